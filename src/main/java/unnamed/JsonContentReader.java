package unnamed;

public final class JsonContentReader {
    public static final JsonContentReader INSTANCE = new JsonContentReader();

    private JsonContentReader() {
    }

    public final String getContentStringValue(zb0 json, String key) {
        kw0.checkNotNullArgument(json, "json");
        kw0.checkNotNullArgument(key, "key");
        try {
            Object value = SectionArray.getField(json, key);
            return JsonPrimitiveAccessor.asPrimitive((SerializedValue) value).getContent();
        } catch (Exception exception) {
            return null;
        }
    }
}
