package unnamed;

import java.util.Map;

/** The localised texts of a filter pack (FontPackItem): language code -> LocalizedText. */
public final class ResourceMap {
    public Map secondary;
}
