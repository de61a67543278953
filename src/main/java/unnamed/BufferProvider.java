/*
 * Single-method interface whose implementations hand back a BufferResult each time get is called.
 */
package unnamed;

public interface BufferProvider {
    BufferResult get();
}
