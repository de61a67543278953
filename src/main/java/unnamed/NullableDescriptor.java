/*
 * Describes the nullable form of a wrapped SerialDescriptor. Structural queries such as elements,
 * names, indices, annotations, kind and inline status forward to the original, while isNullable
 * always answers true and the serial name gains a trailing question mark. Element names are
 * computed once at construction through DescriptorKind.cachedNames. Two wrappers are equal when
 * their originals are equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements SerialDescriptor, SerialDescriptorMarker {
    public final SerialDescriptor original;
    public final Set<String> elementNames;
    public final String serialName;

    public NullableDescriptor(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "original");
        this.original = serialDescriptor;
        // For an original named kotlin.Int, the name becomes kotlin.Int?, computed once here.
        this.serialName = serialDescriptor.getSerialName() + "?";
        this.elementNames = DescriptorKind.cachedNames(serialDescriptor);
    }

    @Override
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.original.getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.original.getElementDescriptor(i);
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // A null name fails here before the original is consulted.
        return this.original.getElementIndex(name);
    }

    @Override
    public final String getElementName(int i) {
        return this.original.getElementName(i);
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final DescriptorKind getKind() {
        return this.original.getKind();
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        return this.elementNames;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    @Override
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public final boolean isNullable() {
        // True even when the original already reports nullable.
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A wrapper is never equal to its own original, since the other object must itself be a
        // NullableDescriptor.
        return (obj instanceof NullableDescriptor) && Intrinsics.areEqual(this.original, ((NullableDescriptor) obj).original);
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 keeps the hash apart from the original's: an original hash of 7 gives
        // 217.
        return this.original.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Uses the original's toString, which can differ from serialName.
        return this.original + "?";
    }
}
