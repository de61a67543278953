/*
 * Serializer for UShortValue that writes its value as an inline short under the descriptor named
 * kotlin.UShort, built on ShortSerializer, and reads it back by wrapping the decoded short.
 */
package unnamed;

public final class UShortSerializer implements KSerializer {
    /**
     * Holds no state, so one shared INSTANCE serves every use.
     */
    public static final UShortSerializer INSTANCE;
    public static final PrimitiveDescriptor DESCRIPTOR;

    static {
        INSTANCE = new UShortSerializer();
        DESCRIPTOR = DescriptorFactory.create(ShortSerializer.INSTANCE, "kotlin.UShort");
    }

    @Override
    public final Object deserialize(final Decoder2 decoder) {
        return new UShortValue(decoder.decodeInline(DESCRIPTOR).decodeShort());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        encoder.encodeInline(DESCRIPTOR).encodeShort(((UShortValue) o).value);
    }
}
