/*
 * Lazily computed values for a generated serial descriptor, with kind choosing which of three
 * values invoke returns. Kind 0 returns the child serializers and kind 1 the type-parameter
 * descriptors. Any other kind returns the descriptor's hash code. All three read the owner's
 * generated serializer or its cached type-parameter descriptors.
 */
package unnamed;

import java.util.ArrayList;

public final class DescriptorSupplier implements ValueProvider {

    public final int kind;
    public final GeneratedDescriptor owner;

    public DescriptorSupplier(GeneratedDescriptor owner, int i) {
        kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                ValueSerializer[] typeParametersSerializers;
                // Falls back to the shared empty array when there is no generated serializer or it
                // reports no children, so callers never see null.
                PluginSerializer b = owner.generatedSerializer;
                if (b != null && (typeParametersSerializers = b.childSerializers()) != null) {
                    return typeParametersSerializers;
                }
                typeParametersSerializers = Matrices.emptySerializers;
                return typeParametersSerializers;
            }
            case 1 -> {
                PluginSerializer b = owner.generatedSerializer;
                ValueSerializer[] typeParametersSerializers;
                // Without a serializer or type parameters, null goes to toDescriptorArray; with
                // two type parameters the list holds their two descriptors in declaration order.
                if (b == null || (typeParametersSerializers = b.typeParametersSerializers()) == null) {
                    return DescriptorArrays.toDescriptorArray(null);
                }
                // The list is sized to the parameter count up front, since exactly one descriptor
                // is added per serializer.
                ArrayList arrayList = new ArrayList(typeParametersSerializers.length);
                for (ValueSerializer serializer : typeParametersSerializers) {
                    arrayList.add(serializer.getDescriptor());
                }
                return DescriptorArrays.toDescriptorArray(arrayList);
            }
            default -> {
                GeneratedDescriptor descriptor = owner;
                // Forces the lazy type-parameter descriptors and combines them with the owner to
                // produce the hash.
                return RuntimeChecks.descriptorHashCode(descriptor, (SerializationDescriptor[]) ((LazyHolder) descriptor.typeParameterDescriptors).getValue());
            }
        }
    }
}
