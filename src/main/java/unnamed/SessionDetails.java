/*
 * Immutable value holding a session's id, the first session's id, an index and a start time in
 * microseconds. Its equals, hashCode and toString are all built from these four fields, so two
 * instances with the same values behave as one map or set key.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long sessionStartTimestampUs;

    /**
     * Both ids are checked for null before any field is set, and a null id throws. The index and
     * the timestamp accept any value.
     */
    public SessionDetails(String currentSessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        Intrinsics.checkNotNullParameter(currentSessionId, "sessionId");
        Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = currentSessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SessionDetails) {
            SessionDetails details = (SessionDetails) other;
            if (!Intrinsics.areEqual(this.sessionId, details.sessionId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.firstSessionId, details.firstSessionId)) {
                return false;
            }
            if (this.sessionIndex != details.sessionIndex) {
                return false;
            }
            if (this.sessionStartTimestampUs != details.sessionStartTimestampUs) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31: ((hash(sessionId)*31 + hash(firstSessionId))*31 +
        // sessionIndex)*31 + Long.hashCode(timestamp). Long.hashCode XORs the high and low 32
        // bits, and int overflow simply wraps.
        int result = this.sessionId.hashCode() * 31;
        result = (result + this.firstSessionId.hashCode()) * 31;
        result += this.sessionIndex;
        return (result * 31) + Long.hashCode(this.sessionStartTimestampUs);
    }

    @Override
    public final String toString() {
        // Produces, for example, SessionDetails(sessionId=a, firstSessionId=b, sessionIndex=2,
        // sessionStartTimestampUs=1000).
        StringBuilder builder = new StringBuilder("SessionDetails(sessionId=");
        builder.append(this.sessionId);
        builder.append(", firstSessionId=");
        builder.append(this.firstSessionId);
        builder.append(", sessionIndex=");
        builder.append(this.sessionIndex);
        builder.append(", sessionStartTimestampUs=");
        builder.append(this.sessionStartTimestampUs);
        builder.append(')');
        return builder.toString();
    }
}
