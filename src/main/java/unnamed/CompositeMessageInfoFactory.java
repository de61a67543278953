/*
 * Delegates to factories in array order, and the first one that supports a type handles it.
 * factories must be set before use. With an empty array, isSupported returns false and
 * messageInfoFor throws UnsupportedOperationException.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory2 {
  public MessageInfoFactory2[] factories;

  @Override
  public boolean isSupported(Class messageType) {
      for (MessageInfoFactory2 messageInfoFactory : this.factories) {
          if (messageInfoFactory.isSupported(messageType)) {
              return true;
          }
      }

    return false;
  }

  @Override
  public MessageInfo messageInfoFor(Class messageType) {

      for (MessageInfoFactory2 messageInfoFactory : this.factories) {
          if (messageInfoFactory.isSupported(messageType)) {
              return messageInfoFactory.messageInfoFor(messageType);
          }
      }

    StringBuilder message = new StringBuilder();
    message.append("No factory is available for message type: ");
    message.append(messageType.getName());
    throw new UnsupportedOperationException(message.toString());
  }
}
