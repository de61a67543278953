/*
 * Encoder, used through one shared INSTANCE, that writes a ModelData's rolloutId and variantId
 * strings into a DataEncoderContext under the field names rolloutId and variantId. A payload or
 * target of another type throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder2 {
    public static final RolloutAssignmentEncoder INSTANCE;
    public static final FieldDescriptor rolloutIdKey;
    public static final FieldDescriptor variantIdKey;

    static {
        INSTANCE = new RolloutAssignmentEncoder();

        rolloutIdKey = FieldDescriptor.of("rolloutId");

        variantIdKey = FieldDescriptor.of("variantId");
    }

    @Override
    public final void encode(Object _payload, Object _target) throws IOException {
        ModelData _payload2 = (ModelData) _payload;
        DataEncoderContext _target2 = (DataEncoderContext) _target;
        String _tmp = _payload2.rolloutId;
        _target2.add(rolloutIdKey, _tmp);
        String _tmp2 = _payload2.variantId;
        _target2.add(variantIdKey, _tmp2);
    }
}
