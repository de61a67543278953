/*
 * Tells whether a serial descriptor is one of the four unsigned integer descriptors.
 */
package unnamed;

import java.util.Set;

public abstract class UnsignedTypeUtils {
   public static final Set unsignedTypes = StringJoiner.setOf(new SerialDescriptorArg[]{UIntSerializer.descriptor, ULongSerializer.descriptor, UByteSerializer.descriptor, UShortSerializer.DESCRIPTOR});

   public static final boolean isUnsigned(SerialDescriptorArg descriptor) {
      Preconditions3.checkNotNullParameter(descriptor, "<this>");
      // Both conditions must hold: the descriptor is inline and is a member of the set under the
      // set's equality.
      return descriptor.isInline() && unsignedTypes.contains(descriptor);
   }
}
