/*
 * Immutable pair of two non-null strings, kept in constructor order as first and second.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class StringPair {

    @NonNull
    public final String first;

    @NonNull
    public final String second;

    public StringPair(
            @NonNull String first,
            @NonNull String second) {

        super();

        this.first = first;
        this.second = second;
    }
}
