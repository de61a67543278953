/*
 * Serializer for JSON primitives under the descriptor name
 * "kotlinx.serialization.json.JsonPrimitive". serialize sends the wb0 singleton to
 * SliderProvider.serializer and every other Db0 value to BlendModeProvider.serializer. deserialize
 * reads one element from the decoder and accepts it only if it is a Db0.
 */
package unnamed;

public final class Gb0 implements ic0 {
    public static final Gb0 INSTANCE = new Gb0();
    public static final kI0 descriptor = MiscUtils.buildDescriptorWithoutBuilder("kotlinx.serialization.json.JsonPrimitive", LayoutGravity.NO_GRAVITY, new iI0[0]);

    @Override
    public final iI0 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(fL encoder, Object value) {
        Db0 primitive = (Db0) value;
        ResultUtils.f(encoder);
        if (primitive instanceof wb0) {
            encoder.h(SliderProvider.serializer, wb0.INSTANCE);
        } else {
            encoder.h(BlendModeProvider.serializer, (sb0) primitive);
        }
    }

    @Override
    public final Object deserialize(Ux decoder) {
        JsonObjectBase element = ResultUtils.e(decoder).m();
        if (element instanceof Db0) {
            return (Db0) element;
        }
        // Any other element fails with code -1, naming its class and including the element's text.
        throw CacheDirProvider.create(-1, "Unexpected JSON element, expected JsonPrimitive, had " + Uz0.describeClass(element.getClass()), element.toString());
    }
}
