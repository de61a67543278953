/*
 * Holds the field names a JSON reader matches; each name's position is the index selectName
 * returns, so reordering changes what callers match.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class EditorFilterKeys {
	public static final JsonReader.Options keys = JsonReader.Options.of(
		"nm",
		"c",
		"o",
		"fillEnabled",
		"r",
		"hd"
	);
}
