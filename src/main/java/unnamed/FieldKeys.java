/*
 * Prebuilt key sets for a streaming JSON reader: one matches "ef", the other "ty" at index 0 or
 * "v" at index 1.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FieldKeys {
    public static final JsonReader.Options PRIMARY_KEY = JsonReader.Options.of("ef");
    public static final JsonReader.Options TYPE_KEY = JsonReader.Options.of("ty", "v");
}
