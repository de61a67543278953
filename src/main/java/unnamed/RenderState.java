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
}
