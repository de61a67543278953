package unnamed;

/**
 * One look of the AI Looks tool ready to draw (DefaultItems.toPresetItems): its key in the look configs, the folder of
 * its texture files, its name, the number of animation frames, its opacity (0..100, 0 = the default), its drawing
 * parameters and an extra key.
 */
public final class PresetItem {
    public String key;
    public String texture;
    public String textInfo;
    public int frameCount;
    public int alpha;
    public FilterParams filterParams;
    public String extra;
}
