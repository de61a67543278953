/*
 * Copies the strength from FilterState in applyState and uploads it as a float uniform before each
 * draw, using the location onInit looks up.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * The vignette pass of the photo filter group (FilterGroup): the filter's darkened corners, at the filter's strength.
 */
public final class VignetteFilter extends GlFilter implements ExposureFilter {
    public float strength = 1.0F;
    /**
     * Stays -1 before onInit or if the program lacks the uniform; onPreDraw then skips the upload.
     */
    public int strengthLocation = -1;

    public VignetteFilter(Context context) {
        super(context, null, null);
    }

    @Override
    public void onInit() {
        super.onInit();
        strengthLocation = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
    }

    @Override
    public void applyState(FilterState state) {
        // A null state keeps the previous strength.
        if (state == null) {
            return;
        }
        strength = state.strength;
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        if (strengthLocation >= 0) {
            GLES20.glUniform1f(strengthLocation, strength);
        }
    }
}
