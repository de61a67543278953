/*
 * Serialization adapter for byte arrays. Reading appends each decoded byte to a growable
 * ByteArrayBuilder. Writing emits the first given number of bytes one element at a time, and an
 * empty array is the default value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayAdapter extends ArrayAdapterBase {

    public static final ByteArrayAdapter INSTANCE = new ByteArrayAdapter(ByteElementAdapter.INSTANCE);

    @Override
    public final int getSizeInBytes(Object obj) {
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return bytes.length;
    }

    @Override
    public final void writeElement(ElementDecoder decoder, int i, Object obj) {
        ByteArrayBuilder builder = (ByteArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        byte y = decoder.readByte(descriptor, i);
        // Grows the buffer if needed before the write at position; position is then advanced by
        // one.
        ArrayBuilderBase.ensureRoom(builder);
        int i2 = builder.position;
        builder.position = i2 + 1;
        builder.buffer[i2] = y;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        ByteArrayBuilder builder = new ByteArrayBuilder();
        // The builder starts from the given array, positioned after its last byte, so later
        // elements append past the existing content.
        builder.buffer = bytes;
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object getDefaultValue() {
        return new byte[0];
    }

    @Override
    public final void writeContent(ValueWriter encoder, Object obj, int i) {
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bytes, "content");
        // Only indexes 0 to i-1 are written, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            byte b2 = bytes[i2];
            encoder.setByte(this.descriptor, i2, b2);
        }
    }

    public ByteArrayAdapter(ElementAdapter elementAdapter) {
        super(elementAdapter);
    }
}
