package unnamed;

/**
 * The drawing parameters of one makeup look (a PresetItem's): the blend mode, the colour (#RRGGBB, empty for the
 * texture's own) and the per-point values the makeup renderer takes (null: the layer keeps its own).
 */
public final class FilterParams {
    public int mode;
    public String colorHex;
    public int[] values;
}
