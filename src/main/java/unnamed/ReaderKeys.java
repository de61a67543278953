/*
 * Precomputed key options that let a Lottie JsonReader match the six listed field names by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ReaderKeys {
   public static final JsonReader.Options KEYS = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
