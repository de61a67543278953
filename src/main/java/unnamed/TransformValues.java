package unnamed;

/** Scale and translation of the GL image transform, animated by AnimatedTransformUpdater. */
public final class TransformValues {
    public float scale;
    public float translateX;
    public float translateY;

    public TransformValues(float scale, float translateX, float translateY) {
        this.scale = scale;
        this.translateX = translateX;
        this.translateY = translateY;
    }
}
