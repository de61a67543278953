package unnamed;

/**
 * The renderer the body tool (BodyShapeEditFragment) puts behind its ReshapeTextureView: the mesh-warp chain of
 * ReshapeRenderer; {@code protect} starts it with the background kept unwarped.
 */
public class BodyRenderer extends ReshapeRenderer {
    public BodyRenderer(boolean protect) {
        this.protectState = protect ? 1 : 0;
    }
}
