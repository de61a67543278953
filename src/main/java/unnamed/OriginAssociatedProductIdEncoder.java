/*
 * Writes a PrivacyRequest event's originAssociatedProductId into the encoder context under the
 * field of that name. The shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements Encoder2 {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final EncoderField ORIGIN_ASSOCIATED_PRODUCT_ID = EncoderField.of("originAssociatedProductId");

    @Override
    public final void encode(Object value, Object obj) throws IOException {
        // Both arguments are cast unchecked; any other types raise ClassCastException.
        Event event = (Event) value;
        DataEncoderContext context = (DataEncoderContext) obj;
        Integer productId = ((PrivacyRequest) event).originAssociatedProductId;
        context.add(ORIGIN_ASSOCIATED_PRODUCT_ID, productId);
    }
}
