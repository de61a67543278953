/*
 * Static helpers plus a shared UTF-8 charset and empty byte array; the static initializer also
 * builds a zero-length ByteArrayDecoder and sets its limit to 0, rethrowing a DecodeException as
 * IllegalArgumentException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTE_ARRAY;

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static int hashLong(long l) {
        // Folds the high 32 bits into the low ones, e.g. 0x100000001L gives 0x100000000L, whose
        // int cast is 0.
        return (int) (l ^ (l >>> 32));
    }

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        ByteArrayDecoder buffer = new ByteArrayDecoder(EMPTY_BYTE_ARRAY, 0, 0, false);
        try {
            buffer.setLimit(0);
        } catch (DecodeException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
