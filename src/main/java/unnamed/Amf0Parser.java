/*
 * Decodes AMF0-encoded values from a ByteScratchBuffer, moving its read position forward as each
 * value is consumed. readAmfValue switches on the one-byte type marker and recurses through
 * readAmfEcmaArray and its object and strict-array branches, each of which reads a fresh marker
 * before every element. readAmfString supplies both keys and string values. Elements whose marker
 * is unknown come back as null and are left out of their container.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class Amf0Parser extends BaseTrack {
    public static HashMap readAmfEcmaArray(ByteScratchBuffer byteScratchBuffer) {
        // A 32-bit count precedes the key/value pairs; a pair whose value decodes to null still
        // consumes its key.
        int count = byteScratchBuffer.readInt();
        // The count only sizes the map: a count of 1,000,000 with 20 bytes left gives an initial
        // capacity of 20.
        HashMap hashMap = new HashMap(initialCapacity(count, byteScratchBuffer));
        for (int i = 0; i < count; i++) {
            String key = readAmfString(byteScratchBuffer);
            Serializable value = readAmfValue(byteScratchBuffer.readUnsignedByte(), byteScratchBuffer);
            if (value != null) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    public static Serializable readAmfValue(int type, ByteScratchBuffer byteScratchBuffer) {
        if (type == 0) {
            // Marker 0: the next 8 bytes, read as a long, are reinterpreted bit for bit as a
            // double.
            return Double.longBitsToDouble(byteScratchBuffer.readLong());
        }
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 8) {
                        if (type != 10) {
                            if (type != 11) {
                                return null;
                            }
                            // Marker 11: a millisecond timestamp stored as a double and truncated
                            // to long, followed by a 2-byte time-zone field that is skipped
                            // unread.
                            Date date = new Date((long) Double.longBitsToDouble(byteScratchBuffer.readLong()));
                            byteScratchBuffer.skip(2);
                            return date;
                        }
                        // Marker 10: a 32-bit count of values with no keys, each carrying its own
                        // marker.
                        int count = byteScratchBuffer.readInt();
                        ArrayList arrayList = new ArrayList(initialCapacity(count, byteScratchBuffer));
                        for (int i = 0; i < count; i++) {
                            int elementType = byteScratchBuffer.readUnsignedByte();
                            Serializable element = readAmfValue(elementType, byteScratchBuffer);
                            if (element != null) {
                                arrayList.add(element);
                            }
                        }
                        return arrayList;
                    }
                    return readAmfEcmaArray(byteScratchBuffer);
                }
                // Marker 3: key/value pairs with no count. The loop reads a key first, so the key
                // that precedes end marker 9 is consumed before the map is returned.
                HashMap hashMap = new HashMap();
                while (true) {
                    String key = readAmfString(byteScratchBuffer);
                    int valueType = byteScratchBuffer.readUnsignedByte();
                    if (valueType == 9) {
                        return hashMap;
                    }
                    Serializable value = readAmfValue(valueType, byteScratchBuffer);
                    if (value != null) {
                        hashMap.put(key, value);
                    }
                }
            }
            // Marker 2: a length-prefixed string.
            return readAmfString(byteScratchBuffer);
        }
        // Marker 1: a single byte, true only when it equals exactly 1.
        return byteScratchBuffer.readUnsignedByte() == 1;
    }

    public static String readAmfString(ByteScratchBuffer byteScratchBuffer) {
        // The 16-bit unsigned prefix caps a string at 65535 bytes. skip moves the position past
        // the text before the bytes are decoded with the platform default charset.
        int length = byteScratchBuffer.readUnsignedShort();
        int i = byteScratchBuffer.position;
        byteScratchBuffer.skip(length);
        return new String(byteScratchBuffer.data, i, length);
    }

    // every element takes at least one byte, so the capacity never exceeds the bytes left
    private static int initialCapacity(int count, ByteScratchBuffer byteScratchBuffer) {
        // Both clamps turn a position past the end, or a negative count, into 0 rather than an
        // exception from the collection constructor.
        int remaining = Math.max(0, byteScratchBuffer.data.length - byteScratchBuffer.position);
        return Math.max(0, Math.min(count, remaining));
    }

    public Amf0Parser(Object source, int id) {
        super(source, id);
    }

    public long duration;
    public long[] keyframeFilePositions;
    public long[] keyframeTimes;
}
