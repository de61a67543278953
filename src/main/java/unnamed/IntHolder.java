/*
 * Mutable, serializable box for one int whose toString is the bare decimal number.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int iValue;

    @NonNull
    @Override
    public final String toString() {
        return String.valueOf(iValue);
    }
}
