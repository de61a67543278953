/*
 * Value holder for a session id, with equality, hash and string form all derived from that single
 * field.
 */
package unnamed;

public final class SessionDetails2 {
    public final String sessionId;

    public SessionDetails2(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionDetails2)) {
            return false;
        }
        SessionDetails2 other = (SessionDetails2) o;
        // Intrinsics.areEqual counts two null ids as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sessionId, other.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on sessionId directly, so a null id makes this throw
        // NullPointerException.
        return sessionId.hashCode();
    }

    @Override
    public final String toString() {
        // The label printed is SessionDetails, not the class's own name.
        return StringBuilderUtils.appendAndClose(new StringBuilder("SessionDetails(sessionId="), sessionId, ')');
    }
}
