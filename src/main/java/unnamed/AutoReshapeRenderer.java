package unnamed;

/**
 * The body tool's renderer in automatic mode: the same mesh-warp chain, its body amounts set by
 * ReshapeTextureView.setAutoBodyParams (the amounts the automatic sliders picked).
 */
public class AutoReshapeRenderer extends ReshapeRenderer {
    public AutoReshapeRenderer(BodyParams autoBodyParams) {
        this.bodyParams = autoBodyParams;
    }
}
