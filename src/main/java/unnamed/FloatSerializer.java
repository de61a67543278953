/*
 * Serializer for Float values that hands each value straight to the encoder's or decoder's float
 * primitive and reports one shared descriptor named kotlin.Float.
 */
package unnamed;

public final class FloatSerializer implements KSerializer {

    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        PrimitiveDescriptor floatDescriptor = new PrimitiveDescriptor("kotlin.Float", LayoutGravity.END);
        descriptor = floatDescriptor;
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {

        return decoder.decodeFloat();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object val) {

        // Any Number is accepted and narrowed to float; a null or non-Number value throws.
        encoder.encodeFloat(((Number) val).floatValue());
    }
}
