package unnamed;

// The AI jobs' progress/failure logging: each call logs the PV analytics event (AnalyticsEvent2.PV) with the
// given value, the way ViewUtils2.logEvent does; the level names only tell the call sites apart.
public final class EventTracker {
    private EventTracker() {
    }

    public static void logEvent(String value) {
        ViewUtils2.logEvent(AnalyticsEvent2.PV, value);
    }

    public static void logDebug(String value) {
        logEvent(value);
    }

    public static void logInfo(String value) {
        logEvent(value);
    }

    public static void logNotice(String value) {
        logEvent(value);
    }

    public static void logWarning(String value) {
        logEvent(value);
    }

    public static void logError(String value) {
        logEvent(value);
    }

    public static void logFatal(String value) {
        logEvent(value);
    }
}
