/*
 * Turns calls (a declaration name and a method name, with or without a payload), responses and
 * arbitrary messages into ByteBuffers, and decodes responses back.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MessageCodec2 {
    ByteBuffer encodeCall(String declName, String methodName) throws IOException;
    ByteBuffer encodeCallWithPayload(String declName, String methodName, Object arg) throws IOException;
    ByteBuffer encodeResponse(Response response);
    ByteBuffer encodeMessage(Object message) throws IOException;
    Response decodeResponse(ByteBuffer buffer);
}
