/*
 * Serializer for kotlin.ULong that writes and reads the value as a signed long through an inline
 * element, keeping all 64 bits, so the largest unsigned value round-trips as -1.
 */
package unnamed;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final PrimitiveDescriptor descriptor = DescriptorFactory.createPrimitive(LongSerializer.INSTANCE, "kotlin.ULong");

    @Override
    public final Object deserialize(Decoder2 decoder2) {
        return new UnsignedLong(decoder2.decodeInlineElement(descriptor).decodeLong());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        long j = ((UnsignedLong) obj).value;
        encoder.encodeInlineElement(descriptor).encodeLong(j);
    }
}
