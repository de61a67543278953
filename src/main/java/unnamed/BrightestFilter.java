package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * A pass of the photo filter renderer's adjustment stage (FilterList): it draws the brightness and exposure of the photo's
 * FilterProperty and leaves itself out while those are at their neutral values.
 */
public final class BrightestFilter extends GlFilter implements Listener {
    public final float[] values = {0.0F, 0.0F};
    public final int[] valueLocations = new int[2];

    public BrightestFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        enabled = false;
    }

    @Override
    public void onInit() {
        super.onInit();
        for (int i = 0; i < valueLocations.length; i++) {
            valueLocations[i] = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
        }
    }

    @Override
    public void onEvent(FilterProperty property) {
        if (property == null) {
            return;
        }
        values[0] = property.brightness;
        values[1] = property.exposure;
        enabled = Math.abs(property.brightness - 0.0F) > 1.0E-4F || Math.abs(property.exposure - 0.0F) > 1.0E-4F;
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        for (int i = 0; i < valueLocations.length; i++) {
            if (valueLocations[i] >= 0) {
                GLES20.glUniform1f(valueLocations[i], values[i]);
            }
        }
    }
}
