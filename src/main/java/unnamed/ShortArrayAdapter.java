/*
 * Serializes short arrays through PrimitiveArrayAdapter, using ShortList as the growable builder
 * while decoding; INSTANCE pairs the adapter with ShortElementSerializer.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArrayAdapter extends PrimitiveArrayAdapter {
    public static final ShortArrayAdapter INSTANCE = new ShortArrayAdapter(ShortElementSerializer.INSTANCE);

    public ShortArrayAdapter(ElementSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] s = (short[]) obj;
        Intrinsics.checkNotNullParameter(s, "<this>");
        return s.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] s = (short[]) obj;
        Intrinsics.checkNotNullParameter(s, "<this>");
        // The builder starts from the given array, with size equal to its length, and asks for
        // room for at least 10 elements.
        ShortList shortList = new ShortList();
        shortList.samples = s;
        shortList.size = s.length;
        shortList.ensureCapacity(10);
        return shortList;
    }

    @Override
    public final void readElement(ValueReader valueReader, int index, Object obj) {
        ShortList shortList = (ShortList) obj;
        Intrinsics.checkNotNullParameter(shortList, "builder");
        // The index goes only to the decoder; the value is always appended at the builder's
        // current size after capacity is ensured.
        short value = valueReader.decodeShort(this.descriptor, index);
        PrimitiveBuilder.ensureCapacityDefault(shortList);
        shortList.samples[shortList.size++] = value;
    }

    @Override
    public final void writeContent(ValueWriter valueWriter, Object obj, int size) {
        short[] s = (short[]) obj;
        Intrinsics.checkNotNullParameter(valueWriter, "encoder");
        Intrinsics.checkNotNullParameter(s, "content");
        // Writes only the first size elements, so size must not exceed the array length.
        for (int i2 = 0; i2 < size; i2++) {
            valueWriter.setShort(this.descriptor, i2, s[i2]);
        }
    }
}
