/*
 * Single-method contract that takes a byte buffer, an index and a length and returns a byte array.
 */
package unnamed;

public interface ByteCopier {
    byte[] copyFrom(byte[] buffer, int index, int length);
}
