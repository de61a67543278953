package unnamed;

/** Told when a crop ratio is picked in the ratio list (AspectRatioAdapter): its key, width:height and whether the preset size is used. */
public interface ToolbarHost2 {
    void onRatioSelected(String ratioName, int width, int height, boolean usePresetSize);
}
