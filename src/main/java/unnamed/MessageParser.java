/*
 * Parses raw bytes into a value and reports the class of that value.
 */
package unnamed;

public interface MessageParser {
    Class getValueClass();
  Object parseFrom(byte[] data);
}
