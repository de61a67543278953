/*
 * A value key of three strings (scope, path, label), with field-by-field equality, a hash that
 * combines all three, and a string form. Only scope is null-checked at construction.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceKey {
    public final String label;
    public final String path;
    public final String scope;

    public ResourceKey(String scope, String path, String label) {
        Intrinsics.checkNotNullParameter(scope, Strings.concat("", ""));
        Strings.concat("", "");
        Strings.concat("", "");
        this.scope = scope;
        this.path = path;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceKey)) {
            return false;
        }
        ResourceKey key = (ResourceKey) other;
        // The fields are compared with null-aware equality, in the order scope, path, label.
        if (!Intrinsics.areEqual(this.scope, key.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, key.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, key.label)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // scope and label are dereferenced directly, so hashing needs both to be non-null. The
        // scope hash times 31 is mixed with path through ExceptionFactory.mixHash, and the label's
        // hash is added.
        return this.label.hashCode() + ExceptionFactory.mixHash(this.scope.hashCode() * 31, 31, this.path);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Strings.concat("", ""));
        // scope and path are each written through ColorMath.appendPart. The label follows as is,
        // so a null label prints as "null".
        ColorMath.appendPart(this.scope, "", "", sb);
        ColorMath.appendPart(this.path, "", "", sb);
        sb.append((Object) this.label);
        sb.append(Strings.concat("", ""));
        return sb.toString();
    }
}
