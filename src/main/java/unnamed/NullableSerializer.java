/*
 * Wraps another KSerializer so null values can be written and read. On encode a null becomes an
 * explicit null; on decode the not-null mark decides whether the wrapped serializer runs at all.
 * Equality and hashing follow the wrapped serializer alone, so two wrappers around equal
 * serializers are equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class NullableSerializer implements KSerializer {

   public final KSerializer serializer;
   public final NullableDescriptor descriptor;


   public NullableSerializer(KSerializer serializer) {
      // Rejects a null serializer before anything is stored.
      Intrinsics.checkNotNullParameter(serializer, "serializer");
      this.serializer = serializer;
      // Built once here; getDescriptor returns this same object on every call.
      this.descriptor = new NullableDescriptor(serializer.getDescriptor());
   }

   @Override
   public final Object deserialize(Decoder2 decoder) {
      // When the mark says null, nothing more is read and null is returned.
      return decoder.decodeNotNullMark()?decoder.decodeSerializableValue(this.serializer):null;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherClass = other.getClass();
         if(NullableSerializer.class == otherClass) {
            NullableSerializer nullable = (NullableSerializer)other;
            return Intrinsics.areEqual(this.serializer, nullable.serializer);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final int hashCode() {
      return this.serializer.hashCode();
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Non-null values go straight to the wrapped serializer with no extra marker.
      if(value != null) {
         encoder.encodeSerializableValue(this.serializer, value);
      } else {
         encoder.encodeNull();
      }

   }
}
