package unnamed;

/**
 * The colour sets of one style preset (ResourceConfig, read from the preset's json): the main colours and their
 * opacity, the fill, stroke, shadow, glow and gradient colours, and the pattern (its name, type, opacity, colours).
 */
public final class StyleColors {
    public int[] mainColors;
    public int mainAlpha = 100;
    public int[] fillColors;
    public int[] strokeColors;
    public int[] shadowColors;
    public String patternName;
    public int patternType;
    public int patternAlpha = 100;
    public int[] patternColors;
    public int[] glowColors;
    public int[] gradientColors;
}
