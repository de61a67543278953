/*
 * Kotlin Short serializer: serialize narrows any Number to a short, and a single static descriptor
 * named kotlin.Short is shared.
 */
package unnamed;

public final class ShortSerializer implements KSerializer {
   public static final ShortSerializer INSTANCE = new ShortSerializer();
   public static final vw0 DESCRIPTOR;

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Narrowing keeps the low 16 bits, so Integer 70000 encodes as 4464.
      encoder.encodeShort(((Number)value).shortValue());
   }

   static {
      DESCRIPTOR = new vw0("kotlin.Short", sw0.k);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.B();
   }
}
