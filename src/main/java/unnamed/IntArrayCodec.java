/*
 * Serializer for a boxed int array, built on a generic array serializer. Writing emits each int as
 * an inline element, and reading appends decoded ints to a growable UIntArrayBuffer. The shared
 * DEFAULT instance uses UnsignedIntSerializer for its elements.
 */
package unnamed;

public final class IntArrayCodec extends ArraySerializerBase {
    public static final IntArrayCodec DEFAULT = new IntArrayCodec(UnsignedIntSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object array) {
        int[] storage = ((UIntArrayBox) array).storage;
        NullChecks.checkNotNullParameter(storage, "$this$collectionSize");
        return storage.length;
    }

    @Override
    public final void readElement(ValueReader reader, int index, Object builder) {
        UIntArrayBuffer arrayBuilder = (UIntArrayBuffer) builder;
        NullChecks.checkNotNullParameter(arrayBuilder, "builder");
        int value = reader.readInline(descriptor, index).readInt();
        // Capacity is grown before the write, so the append at index size never runs past the end
        // of values.
        ArrayBuilders.ensureCapacity(arrayBuilder);
        arrayBuilder.values[arrayBuilder.size++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        int[] storage = ((UIntArrayBox) array).storage;
        NullChecks.checkNotNullParameter(storage, "$this$toBuilder");
        UIntArrayBuffer arrayBuilder = new UIntArrayBuffer();
        // The buffer starts on the box's own array, with size set to its full length, before
        // capacity for 10 is requested.
        arrayBuilder.values = storage;
        arrayBuilder.size = storage.length;
        arrayBuilder.ensureCapacity(10);
        return arrayBuilder;
    }

    @Override
    public final Object empty() {
        int[] values = new int[0];
        return new UIntArrayBox(values);
    }

    @Override
    public final void writeContent(ValueWriter writer, Object array, int size) {
        int[] storage = ((UIntArrayBox) array).storage;
        NullChecks.checkNotNullParameter(writer, "encoder");
        // Only the first size elements are written, so size must not exceed the storage length.
        for(int index = 0; index < size; ++index) {
            writer.writeInline(descriptor, index).writeInt(storage[index]);
        }
    }

    public IntArrayCodec(ElementSerializer serializer) {
        super(serializer);
    }
}
