/*
 * Serializes UIntValue as a plain int through an inline element described as kotlin.UInt of INT
 * kind. The stored int is written and read back as it is, with no conversion or range check here.
 */
package unnamed;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        descriptor = DescriptorFactory.of(PrimitiveKind.INT, "kotlin.UInt");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        int unsignedInt = decoder.decodeInlineElement(descriptor).decodeInt();
        return new UIntValue(unsignedInt);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        int internalValue = ((UIntValue) value).data;
        encoder.encodeInlineElement(descriptor).encodeInt(internalValue);
    }
}
