package unnamed;

public interface MessageInfoFactory2 {
   boolean isSupported(Class<?> messageType);

   Zy0 messageInfoFor(Class<?> messageType);
}
