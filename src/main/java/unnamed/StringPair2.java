/*
 * Immutable pair of two strings with value equality. equals compares both fields through
 * Intrinsics.areEqual, which treats two nulls as equal. hashCode calls hashCode on each field
 * directly, so it needs both strings to be non-null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class StringPair2 {

    public final String first;
    public final String second;

    /**
     * Constructs an instance
     *
     * @param first the first string
     * @param second the second string
     */
    public StringPair2(final String first,
                   final String second) {
        super();

        Strings.j("", "");

        Strings.j("", "");

        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof acts as an exact type check here, because the class is final.
        if (!(obj instanceof StringPair2)) {
            return false;
        }

        final StringPair2 other = (StringPair2) obj;

        if (!Intrinsics.areEqual(first, other.first)) {
            return false;

        } else if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The result works out to 31*h(first) + h(second). For example, "a" (97) and "b" (98) give
        // 31*97 + 98 = 3105.
        result = 31 * result + first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(Strings.j("", ""));
        // first goes through ColorMath.append while second is appended directly.
        ColorMath.append(first, "", "", sb);
        sb.append(second);
        sb.append(Strings.j("", ""));
        return sb.toString();
    }
}
