package unnamed;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * The GL chain of the face tools (face beauty, retouch): the photo pass (0), then at index 3 the BeautyEffectFilter
 * that renders the reshape/retouch items for the faces' {@link PositionParams} ({@code faceParams}, one per face; the
 * retouch values are read from the first), then the pass that draws to the view (4). Indices 1 and 2 are passes these
 * tools leave empty. {@code showOriginal} draws the photo without the effect (compare); {@code useFaceParams} sends
 * {@code faceParams} to the effect before each frame.
 */
public final class FaceEffect extends BaseRenderer {
    public static final int EFFECT_INDEX = 3;

    public boolean showOriginal;
    public boolean useFaceParams;
    public List faceParams;

    public FaceEffect(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    @Override
    public void onInit() {
        clearFilters();
        addFilter(new ShaderFilter(context, 0));
        addFilter(null);
        addFilter(null);
        addFilter(new BeautyEffectFilter(context, true, true));
        addFilter(new ShaderFilter(context, 0));
    }

    /** The BeautyEffectFilter of the chain, or null before the chain is built. */
    public BeautyEffectFilter getEffect() {
        GlFilter filter = getFilter(EFFECT_INDEX);
        return filter instanceof BeautyEffectFilter ? (BeautyEffectFilter) filter : null;
    }

    /** True when the effect carries more than the slider values: a skin colour is applied. */
    public boolean isModified() {
        BeautyEffectFilter effect = getEffect();
        return effect != null && effect.skinColorEnabled && effect.skinColorType != null;
    }

    @Override
    public void drawFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GlFilter input = getFilter(0);
        GlFilter output = getFilter(EFFECT_INDEX + 1);
        if (input == null || output == null) {
            return;
        }
        int texture = input.processFrame(frame, textureId, vertexBuffer, textureBuffer);
        BeautyEffectFilter effect = getEffect();
        if (!showOriginal && !showCompare && !bypassed && effect != null) {
            if (useFaceParams && faceParams != null) {
                effect.setFaces(faceParams);
            }
            texture = effect.processFrame(frame, texture, vertexBuffer, textureBuffer);
        }
        output.draw(texture, cubeBuffer, textureBuffer);
    }
}
