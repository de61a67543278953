package unnamed;

/** State shared by a renderer's passes between frames: dirty when the transform changed and must be re-applied. */
public class RenderState {
    public boolean dirty = true;
    /** Path prefix of the state's texture files; hasSuffix: the filter's mask path is appended (TaskRunnable2 kinds 7/10). */
    public String name;
    public boolean hasSuffix;
    /** GL texture ids loaded from those files on the GL thread; -1 = none. */
    public int textureA = -1;
    public int textureB = -1;
    public int textureC = -1;
    public int textureD = -1;
    public int textureE = -1;
    public int textureF = -1;
    /** The seventh texture: GlRenderer's params load seven (TaskRunnable3 kind 18). */
    public int textureG = -1;

    /**
     * A makeup layer of the AI Looks tool (LevelState.states): shown when active, its texture (path) and text of
     * the chosen look, the filter params of that look, the animation frames, the opacity (alpha, 0..100),
     * the blend mode and colour, and the strength the slider gives (0..100).
     */
    public boolean active;
    public String texture;
    public String textInfo;
    public FilterParams filterParams;
    /** The layer's per-point values (the look's own ones when its filter params carry none; GlRenderer). */
    public int[] values;
    public String extra;
    public int frameCount;
    public int maxFrames;
    public int alpha = 100;
    public int blendMode;
    public int color;
    public int strength;
    /** The layer's two blend modes (0 = no mask) and which of them applies (GlTextureFilter). */
    public int primaryMode;
    public int secondaryMode;
    public boolean useSecondary;
}
