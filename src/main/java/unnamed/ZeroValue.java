/*
 * Value object whose instances all compare equal and hash as the long 0; toString appends 0 to a
 * fixed prefix.
 */
package unnamed;

public final class ZeroValue extends FlowUtils {
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || (other instanceof ZeroValue);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long j = 0;
        // Long.hashCode of 0 is 0, which stays consistent with equals treating every instance as
        // one value.
        return Long.hashCode(j);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder().append(Strings.get("", "")).append(0L);
        return ColorMath.joinString(sb, "", "");
    }
}
