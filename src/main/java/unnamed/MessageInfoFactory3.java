/*
 * A singleton that supplies protobuf message layout information for classes generated as
 * GeneratedMessageLite, by asking each class's default instance to build it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public class MessageInfoFactory3 implements MessageInfoFactory
{
    private static final MessageInfoFactory3 instance = new MessageInfoFactory3();

    private MessageInfoFactory3() {}

    public static MessageInfoFactory3 getInstance() {
        return instance;
    }

    @Override
    public boolean isSupported(Class<?> clazz) {
        return GeneratedMessageLite.class.isAssignableFrom(clazz);
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> clazz) {
        // A class that isSupported rejects gets an IllegalArgumentException here instead of a
        // lookup.
        if (!GeneratedMessageLite.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("Unsupported message type: " + clazz.getName());
        } else {
            try {
                return (MessageInfo)GeneratedMessageLite.getDefaultInstance(clazz.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
            } catch (Exception exception) {
                // Any failure while building is wrapped in a RuntimeException that names the
                // class.
                throw new RuntimeException("Unable to get message info for " + clazz.getName(), exception);
            }
        }
    }
}
