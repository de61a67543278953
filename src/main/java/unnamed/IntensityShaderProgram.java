/*
 * Texture overlay filter that finds one uniform location after the base program is set up, and on
 * each draw passes that location and its intensity value to GlUtils.bindTextureUnit.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class IntensityShaderProgram extends TextureOverlayFilter {
    public int uniformLocation;
    public int intensity;

    @Override
    public void onInit() {
        super.onInit();
        // Looked up after super.onInit; GL returns -1 if the name is not an active uniform of the
        // program.
        this.uniformLocation = GLES20.glGetUniformLocation((int)this.programId, (String) Strings.decode("", ""));
    }

    @Override
    public void onDraw() {
        super.onDraw();
        // Runs after the base draw, with the fixed argument 2.
        GlUtils.bindTextureUnit((int)this.uniformLocation, (int)this.intensity, (int)2);
    }

    public IntensityShaderProgram(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }
}
