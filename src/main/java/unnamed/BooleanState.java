/*
 * Holds a single boolean as a SaveResult and compares by value, so two instances are equal exactly
 * when their flags match. hashCode uses Boolean.hashCode, so equal instances hash alike, and
 * toString places the flag between two decoded strings.
 */
package unnamed;

public final class BooleanState extends SaveResult {
    public final boolean flag;

    public BooleanState(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.flag);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test makes null and every other SaveResult type compare unequal.
        return (other instanceof BooleanState) && this.flag == ((BooleanState) other).flag;
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = new StringBuilder().append(StringCipher.decode("", "")).append(this.flag);
        String decrypted = StringCipher.decode("", "");
        return sbAppend.append(decrypted).toString();
    }
}
