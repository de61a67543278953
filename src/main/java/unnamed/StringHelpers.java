package unnamed;

import org.json.JSONObject;

/**
 * Small string helpers the shrinker outlined from several callers: a decoded text joined with a value, logged or
 * read from a JSON object.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** The decoded text followed by the value (an error message of the AI Looks page). */
    public static String buildMessage(String encoded, String key, String value, StringBuilder builder) {
        builder.append(StringDecoder.decode(encoded, key));
        builder.append(value);
        return builder.toString();
    }

    /** Logs the decoded text followed by the count under the tag. */
    public static void logCount(String encoded, String key, StringBuilder builder, int count, String tag) {
        builder.append(StringDecoder.decode(encoded, key));
        builder.append(count);
        Logger2.debug(tag, builder.toString());
    }

    /**
     * The int the JSON object holds under the decoded name, scaled by the slider position (a value of 50 is the full
     * effect at 100%): what an AI Looks parameter gives at that position.
     */
    public static float scaledParam(String encoded, String key, JSONObject params, int percent) {
        // as AiLooksEditController.scaleDouble
        return params.optInt(StringDecoder.decode(encoded, key)) / 50.0F * percent / 100.0F;
    }

    /** The decoded text followed by the number. */
    public static String appendNumber(String encoded, String key, StringBuilder builder, int number) {
        builder.append(StringDecoder.decode(encoded, key));
        builder.append(number);
        return builder.toString();
    }

    /** Stores the flag under the decoded name and applies the edit. */
    public static void putFlag(String encoded, String key, android.content.SharedPreferences.Editor editor, boolean flag) {
        editor.putBoolean(StringDecoder.decode(encoded, key), flag).apply();
    }
}
