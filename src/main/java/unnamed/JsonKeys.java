/*
 * Holds one shared JsonReader.Options built from three key names, so a JSON reader can match
 * object keys by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class JsonKeys {

    public static final JsonReader.Options OPTIONS = JsonReader.Options.of("nm","r","hd");
}
