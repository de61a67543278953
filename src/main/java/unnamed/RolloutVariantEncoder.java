/*
 * Stateless encoder, shared through INSTANCE, that writes a rollout record into a data encoder
 * context under four fixed field names. These hold the variant object, the parameter key, the
 * parameter value and the template version as a long.
 */
package unnamed;

import java.io.IOException;

public final class RolloutVariantEncoder implements Encoder2 {
    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
    public static final EncoderField rolloutVariantField = EncoderField.of("rolloutVariant");
    public static final EncoderField parameterKeyField = EncoderField.of("parameterKey");
    public static final EncoderField parameterValueField = EncoderField.of("parameterValue");
    public static final EncoderField templateVersionField = EncoderField.of("templateVersion");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        RolloutData data = (RolloutData) value;
        DataEncoderContext context = (DataEncoderContext) target;
        // The value must be a RolloutDataImpl, and any other RolloutData fails this cast with a
        // ClassCastException.
        RolloutDataImpl record = (RolloutDataImpl) data;
        RolloutVariantInfo variant = record.variant;
        context.add(RolloutVariantEncoder.rolloutVariantField, variant);
        String parameterKey = record.parameterKey;
        context.add(parameterKeyField, parameterKey);
        context.add(parameterValueField, record.parameterValue);
        context.addLong(templateVersionField, record.templateVersion);
    }
}
