/*
 * Singleton helper that looks up one field of a JSON object and returns its primitive content as a
 * string.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class JsonContentReader {
    public static final JsonContentReader INSTANCE = new JsonContentReader();

    private JsonContentReader() {
    }

    public final String getContentStringValue(zb0 json, String key) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            // Any exception from the lookup, the cast or the primitive conversion yields null
            // instead of propagating.
            Object value = SectionArray.getField(json, key);
            return JsonPrimitiveAccessor.asPrimitive((SerializedValue) value).getContent();
        } catch (Exception exception) {
            return null;
        }
    }
}
