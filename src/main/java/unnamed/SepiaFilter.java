package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * A pass of the photo filter renderer's adjustment stage (FilterList): it draws the warmth of the photo's, times intensity,
 * FilterProperty and leaves itself out while those are at their neutral values.
 */
public final class SepiaFilter extends GlFilter implements Listener {
    public float intensity;
    public final float[] values = {0.0F};
    public final int[] valueLocations = new int[1];

    public SepiaFilter(Context context, String vertexShader, String fragmentShader) {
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
        values[0] = property.warmth;
        enabled = Math.abs(property.warmth - 0.0F) > 1.0E-4F;
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        for (int i = 0; i < valueLocations.length; i++) {
            if (valueLocations[i] >= 0) {
                GLES20.glUniform1f(valueLocations[i], values[i] * intensity);
            }
        }
    }
}
