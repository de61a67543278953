/*
 * Immutable value for one event report: a timestamp, a type string, app and device parts, and
 * optional log and rollouts parts. equals and hashCode always use the first four fields and treat
 * log and rollouts as nullable, so two events match when both hold null or equal values there.
 * toBuilder copies every field into an EventBuilder, so a changed copy can be built from an
 * existing event.
 */
package unnamed;

public final class AnalyticsEvent extends EventReport {
    public final AppInfo app;
    public final DeviceSnapshot device;
    public final EventLog log;
    public final RolloutsState rollouts;
    public final long timestamp;
    public final String type;

    public AnalyticsEvent(long timestamp, String type, AppInfo app, DeviceSnapshot device, EventLog log, RolloutsState rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventReport) {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) ((EventReport) obj);
            // type, app and device are compared by calling equals on this object's values, so
            // these three must be non-null here; timestamp is compared by value.
            if (this.timestamp == analyticsEvent.timestamp && this.type.equals(analyticsEvent.type) && this.app.equals(analyticsEvent.app) && this.device.equals(analyticsEvent.device)) {
                EventLog otherLog = analyticsEvent.log;
                EventLog ownLog = this.log;
                // For log and rollouts, null matches only null and otherwise equals decides. The
                // rollouts check appears in both branches, so either log case ends with the same
                // rollouts comparison.
                if (ownLog == null) {
                    if (otherLog == null) {
                        RolloutsState otherRollouts = analyticsEvent.rollouts;
                        RolloutsState ownRollouts = this.rollouts;
                        if (ownRollouts == null) {
                            if (otherRollouts == null) {
                                return true;
                            }
                        } else if (ownRollouts.equals(otherRollouts)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else if (ownLog.equals(otherLog)) {
                    RolloutsState otherRollouts = analyticsEvent.rollouts;
                    RolloutsState ownRollouts = this.rollouts;
                    if (ownRollouts == null) {
                        if (otherRollouts == null) {
                            return true;
                        }
                    } else if (ownRollouts.equals(otherRollouts)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.timestamp;
        // Each field is folded in as h = (h ^ field) * 1000003, starting from the long timestamp
        // reduced to 32 bits by xoring its two halves. For example, timestamp 1 gives (1 ^
        // 1000003) * 1000003 before type is mixed in.
        int i = (((((((((int) (timestamp ^ (timestamp >>> 32))) ^ 1000003) * 1000003) ^ this.type.hashCode()) * 1000003) ^ this.app.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003;
        EventLog log = this.log;
        int rolloutsHash = 0;
        int logHash;
        // A null log and a null rollouts each add 0, which keeps the hash consistent with equals,
        // where two nulls count as equal.
        if (log == null) {
            logHash = 0;
        } else {
            logHash = log.hashCode();
        }
        i = (i ^ logHash) * 1000003;
        RolloutsState rollouts = this.rollouts;
        if (rollouts != null) {
            rolloutsHash = rollouts.hashCode();
        }
        return i ^ rolloutsHash;
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }

    public final EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.timestamp = this.timestamp;
        builder.type = this.type;
        builder.app = this.app;
        builder.device = this.device;
        builder.log = this.log;
        builder.rollouts = this.rollouts;
        builder.setFields = 1;
        return builder;
    }


}
