/*
 * Immutable value pair of an event type and a timestamp. Its equals, hashCode and toString all use
 * both fields.
 */
package unnamed;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord) obj;
            return this.eventType == eventRecord.eventType && this.eventTimestamp == eventRecord.eventTimestamp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimestamp;
        // Folds the 64-bit timestamp into 32 bits by XOR of its halves, so 2^32 + 5 gives 5 ^ 1 =
        // 4. It then XORs in the type mixed with 1000003.
        return (int) (j ^ (j >>> 32)) ^ ((this.eventType ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventRecord{eventType=");
        sb.append(this.eventType);
        sb.append(", eventTimestamp=");
        // The timestamp and the closing brace are handed to MethodValidator.appendAndClose to
        // finish the text.
        return MethodValidator.appendAndClose(sb, this.eventTimestamp, "}");
    }
}
