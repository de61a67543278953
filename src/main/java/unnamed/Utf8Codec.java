/*
 * Converts between Java strings and UTF-8 bytes held in ByteBuffers for a MessageCodec, passing
 * null through unchanged in both directions.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class Utf8Codec implements MessageCodec {
    public static final Charset UTF8 = Charset.forName("UTF8");
    public static final Utf8Codec INSTANCE = new Utf8Codec();

    public static String decodeUtf8(ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return null;
        }
        int remaining = byteBuffer.remaining();
        byte[] bArr = new byte[remaining];
        int i = 0;
        // An array-backed buffer is decoded straight from its backing array starting at
        // arrayOffset, with no copy; any other buffer has its remaining bytes copied out, which
        // moves its position forward.
        if (byteBuffer.hasArray()) {
            bArr = byteBuffer.array();
            i = byteBuffer.arrayOffset();
        } else {
            byteBuffer.get(bArr);
        }
        return new String(bArr, i, remaining, UTF8);
    }

    public static ByteBuffer encodeUtf8(String str) {
        if (str == null) {
            return null;
        }
        byte[] bytes = str.getBytes(UTF8);
        // The direct buffer is sized exactly to the encoded length; for example, "é" needs 2
        // bytes.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(bytes.length);
        allocateDirect.put(bytes);
        return allocateDirect;
    }

    @Override
    public final ByteBuffer encodeMessage(Object obj) {
        return encodeUtf8((String) obj);
    }

    @Override
    public final Object decodeMessage(ByteBuffer byteBuffer) {
        return decodeUtf8(byteBuffer);
    }
}
