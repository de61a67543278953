package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * The adjust pass of the photo filter group (FilterGroup): the filter's own tone adjustment, drawn at params'
 * strength, scaled by the filter's strength unless params is fixed.
 */
public final class AdjustFilter extends GlFilter implements ExposureFilter {
    public AdjustParams params;
    public float strength = 1.0F;
    public int strengthLocation = -1;

    public AdjustFilter(Context context) {
        super(context, null, null);
    }

    @Override
    public void onInit() {
        super.onInit();
        strengthLocation = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
    }

    @Override
    public void applyState(FilterState state) {
        if (state == null) {
            return;
        }
        float percent = params != null ? params.intensity / 100.0F : 1.0F;
        strength = params != null && params.fixed ? percent : percent * state.strength;
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        if (strengthLocation >= 0) {
            GLES20.glUniform1f(strengthLocation, strength);
        }
    }
}
