/*
 * Immutable value holding a session id, a timestamp and a map of extra custom keys, with
 * value-based equality, hashing and a readable toString.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class EventMetadata {
    public final Map additionalCustomKeys;
    public final String sessionId;
    public final long timestamp;

    public EventMetadata(String sessionId, long timestamp, Map additionalCustomKeys) {
        Intrinsics.checkNotNullParameter(additionalCustomKeys, "additionalCustomKeys");
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventMetadata)) {
            return false;
        }
        EventMetadata eventMetadata = (EventMetadata) other;
        // Two instances are equal only when session id, timestamp and custom-key map all match;
        // areEqual treats two null session ids as equal.
        if (Intrinsics.areEqual(this.sessionId, eventMetadata.sessionId)) {
            if (!(this.timestamp == eventMetadata.timestamp)) {
                return false;
            }
            if (Intrinsics.areEqual(this.additionalCustomKeys, eventMetadata.additionalCustomKeys)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the session id's hash, times 31, with the timestamp through hashCombineLong, then
        // adds the map's hash, so all three fields affect the result.
        int m = MiscUtils2.hashCombineLong(this.sessionId.hashCode() * 31, 31, this.timestamp);
        return this.additionalCustomKeys.hashCode() + m;
    }

    @Override
    public final String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
    }
}
