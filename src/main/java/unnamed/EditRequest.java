package unnamed;

/**
 * A request to unlock one locked item or tool (the unlock and pro pages read it as their ConfigItem):
 * the item (itemData), how it may be unlocked (mode: 2 pro only, 3 by an ad), its label, and where it came from.
 */
public final class EditRequest extends ConfigItem {
    public ItemData itemData;
    public int mode;
    public String label;
    public String source;
    public String from;
    public String message;
    public String name;
    public String coverUrl;
    public String previewUrl;
    public String featurePath;
}
