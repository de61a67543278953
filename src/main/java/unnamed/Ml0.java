/*
 * Answers whether a message class is supported and supplies an Ll0 for it.
 */
package unnamed;

public interface Ml0 {
    boolean isSupported(Class<?> messageType);

    Ll0 messageInfoFor(Class<?> messageType);
}
