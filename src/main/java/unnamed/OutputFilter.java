package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;

/**
 * The last pass of a photo filter chain (PhotoFilterRenderer, FilterGroupFilter, GpuFilterRenderer, EffectFilter):
 * draws the processed texture to the screen with the view's pan/zoom matrix, mirrored when the photo is; nothing is
 * drawn while output is off.
 */
public class OutputFilter extends GlFilter {
    public boolean mirrored;
    private final float[] drawMatrix = new float[16];

    public OutputFilter(Context context) {
        super(context, null, null);
    }

    public void setOutputEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        setOutputEnabled(enabled);
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    @Override
    public boolean draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (!enabled) {
            return false;
        }
        if (!mirrored) {
            return super.draw(textureId, cubeBuffer, textureBuffer);
        }
        float[] viewMatrix = matrix;
        System.arraycopy(viewMatrix, 0, drawMatrix, 0, 16);
        android.opengl.Matrix.scaleM(drawMatrix, 0, -1.0f, 1.0f, 1.0f);
        matrix = drawMatrix;
        try {
            return super.draw(textureId, cubeBuffer, textureBuffer);
        } finally {
            matrix = viewMatrix;
        }
    }

    /** Draws the texture to the screen (the name the filter chains use). */
    public boolean render(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return draw(textureId, cubeBuffer, textureBuffer);
    }

    public boolean drawTexture(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return draw(textureId, cubeBuffer, textureBuffer);
    }
}
