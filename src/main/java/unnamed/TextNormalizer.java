package unnamed;

import java.util.Locale;

/** Normalises format keys for case-insensitive matching. */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return text.toLowerCase(Locale.US);
    }
}
