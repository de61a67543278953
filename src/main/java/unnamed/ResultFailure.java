/*
 * Serializable wrapper for the non-null Throwable of a failed result. Equality, hash and text all
 * come from the wrapped exception, so two failures are equal only when their exceptions are equal.
 */
package unnamed;

import java.io.Serializable;

public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        RuntimeChecks.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ResultFailure) && RuntimeChecks.areEqual(this.exception, ((ResultFailure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
