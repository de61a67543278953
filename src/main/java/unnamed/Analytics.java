package unnamed;

/** Analytics events of the steps of the online (AI) features: each is sent as an event of that name. */
public final class Analytics {
    private Analytics() {
    }

    public static void logFailure(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logServerError(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logException(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logProcess(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logRequestError(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logStepSuccess(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logStepStart(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logNetworkError(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logTimeout(String event) {
        ViewUtils2.logEvent(event);
    }

    /** The name of a resource entry in the app's language (names: language code -> name); its key when none is given. */
    public static String resolveName(android.content.Context context, org.json.JSONObject names, String key) {
        if (names != null) {
            String name = names.optString(ViewUtils2.getShortLanguage(context), "");
            if (!name.isEmpty()) {
                return name;
            }
        }
        return key;
    }
}
