/*
 * Holds a set of field values in a SmallSortedMap and can write a single field value as a tag
 * followed by its encoded value. makeImmutable2 freezes nested message values and the map itself,
 * after which the wrapper is no longer meant to change. equals and hashCode delegate to the map,
 * so two wrappers compare by their field contents.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MessageWrapper {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Entries live partly in an array part, read through getArrayEntryAt, and partly in overflow
     * maps.
     */
    public final SmallSortedMap fields;
    /**
     * Set once by makeImmutable2; once it is true, later calls return at once.
     */
    public boolean immutable;

    static {
        new MessageWrapper(DEFAULT_FLAGS);
    }

    public MessageWrapper() {
        this.fields = SmallSortedMap.newFieldMap();
    }

    /**
     * Builds an empty wrapper that is already frozen.
     */
    public MessageWrapper(int i) {
        this.fields = SmallSortedMap.newFieldMap();
        makeImmutable2();
        makeImmutable2();
    }

    /**
     * Writes the tag for field number i, then the value encoded according to fieldType; obj must
     * be the boxed type each case casts to, or a ClassCastException is thrown.
     */
    public static void writeField(OutputWriter outputWriter, FieldType fieldType, int i, Object obj) throws IOException {
        // A group has no length prefix: its body sits between a start tag (wire type 3) and an end
        // tag (wire type 4) for the same field number.
        if (fieldType == FieldType.GROUP) {
            Message2 message2 = (Message2) obj;
            outputWriter.writeTag(i, 3);
            message2.writeTo(outputWriter);
            outputWriter.writeTag(i, 4);
            return;
        }
        outputWriter.writeTag(i, fieldType.wireType);
        // The cases follow the declaration order of FieldType's constants, so reordering them
        // would change which encoding each type receives.
        switch (fieldType.ordinal()) {
            case 0:
                // Doubles and floats are written as their raw IEEE bits in 8 and 4 bytes.
                outputWriter.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            case 1:
                outputWriter.writeFixed32NoTag(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            case 2:
                outputWriter.writeUInt64NoTag(((Long) obj).longValue());
                return;
            case 3:
                outputWriter.writeUInt64NoTag(((Long) obj).longValue());
                return;
            case 4:
                outputWriter.writeInt32NoTag(((Integer) obj).intValue());
                return;
            case 5:
                outputWriter.writeFixed64NoTag(((Long) obj).longValue());
                return;
            case 6:
                outputWriter.writeFixed32NoTag(((Integer) obj).intValue());
                return;
            case 7:
                // A boolean takes exactly one byte, 1 or 0.
                outputWriter.writeRawByte(((Boolean) obj).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            case 8:
                // This type accepts either a ByteString or a String.
                if (obj instanceof ByteString) {
                    outputWriter.writeBytesNoTag((ByteString) obj);
                    return;
                } else {
                    outputWriter.writeStringNoTag((String) obj);
                    return;
                }
            case 9:
                ((Message2) obj).writeTo(outputWriter);
                return;
            case 10:
                Message2 message22 = (Message2) obj;
                // The serialized size is written first as a varint, so a reader knows where the
                // nested message ends.
                outputWriter.writeUInt32NoTag(((Delegate) message22).getSerializedSize(null));
                message22.writeTo(outputWriter);
                return;
            case 11:
                if (obj instanceof ByteString) {
                    outputWriter.writeBytesNoTag((ByteString) obj);
                    return;
                }
                // A raw array gets a varint length prefix; for example, a 3-byte array writes 3
                // and then the three bytes.
                byte[] bArr = (byte[]) obj;
                int length = bArr.length;
                outputWriter.writeUInt32NoTag(length);
                outputWriter.writeRawBytes(bArr, 0, length);
                return;
            case 12:
                outputWriter.writeUInt32NoTag(((Integer) obj).intValue());
                return;
            case 13:
                outputWriter.writeInt32NoTag(((Integer) obj).intValue());
                return;
            case 14:
                outputWriter.writeFixed32NoTag(((Integer) obj).intValue());
                return;
            case 15:
                outputWriter.writeFixed64NoTag(((Long) obj).longValue());
                return;
            case 16:
                int intValue = ((Integer) obj).intValue();
                // Zigzag maps signed values to small unsigned ones: 0 becomes 0, -1 becomes 1, 1
                // becomes 2 and -2 becomes 3, so small negatives stay short.
                outputWriter.writeUInt32NoTag((intValue >> 31) ^ (intValue << 1));
                return;
            case 17:
                long longValue = ((Long) obj).longValue();
                // The same zigzag mapping as above, using a 63-bit shift for 64-bit values.
                outputWriter.writeUInt64NoTag((longValue >> 63) ^ (longValue << 1));
                return;
            default:
                return;
        }
    }

    /**
     * Runs only on the first call: it freezes each Delegate value in the array part through its
     * runtime schema and marks it, then wraps the overflow maps and sets both flags.
     */
    public final void makeImmutable2() {
        if (!this.immutable) {
            SmallSortedMap smallSortedMap = this.fields;
            int size = smallSortedMap.entryList.size();
            for (int i = 0; i < size; i++) {
                Map.Entry entry = smallSortedMap.getArrayEntryAt(i);
                if (entry.getValue() instanceof Delegate) {
                    Delegate m = (Delegate) entry.getValue();
                    RuntimeSchema runtimeSchema = RuntimeSchema.INSTANCE;
                    runtimeSchema.schemaFor(m.getClass()).makeImmutable(m);
                    m.markImmutable();
                }
            }
            if (!smallSortedMap.isImmutable) {
                if (smallSortedMap.entryList.size() > 0) {
                    smallSortedMap.getArrayEntryAt(0).getKey().getClass();
                    throw new ClassCastException();
                }
                Iterator iterator = smallSortedMap.getOverflowEntries().iterator();
                if (iterator.hasNext()) {
                    ((Map.Entry) iterator.next()).getKey().getClass();
                    throw new ClassCastException();
                }
            }
            if (!smallSortedMap.isImmutable) {
                // Empty overflow maps are replaced by the shared empty map, and non-empty ones by
                // unmodifiable views.
                smallSortedMap.overflowEntries = smallSortedMap.overflowEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap.overflowEntries);
                smallSortedMap.overflowEntriesDescending = smallSortedMap.overflowEntriesDescending.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap.overflowEntriesDescending);
                smallSortedMap.isImmutable = true;
            }
            this.immutable = true;
        }
    }

    @Override
    public final Object clone() {
        MessageWrapper messageWrapper = new MessageWrapper();
        SmallSortedMap smallSortedMap = this.fields;
        // A wrapper whose map has no entries at all is cloned as a new empty wrapper.
        if (smallSortedMap.entryList.size() <= 0) {
            Iterator iterator = smallSortedMap.getOverflowEntries().iterator();
            if (!iterator.hasNext()) {
                return messageWrapper;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            throw new ClassCastException();
        }
        Map.Entry entry = smallSortedMap.getArrayEntryAt(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageWrapper)) {
            return false;
        }
        // Equality rests only on the field maps, which keeps it consistent with hashCode.
        return this.fields.equals(((MessageWrapper) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
