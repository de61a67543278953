package unnamed;

/** State shared by a renderer's passes between frames: dirty when the transform changed and must be re-applied. */
public class RenderState {
    public boolean dirty = true;
}
