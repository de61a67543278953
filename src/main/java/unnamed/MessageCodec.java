/*
 * Turns objects into ByteBuffers and turns them back, as two inverse operations.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encode(Object obj);

    Object decode(ByteBuffer buffer);
}
