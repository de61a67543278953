/*
 * GL filter program with two color uniforms and one alpha uniform, whose locations are looked up
 * after base initialization and then given defaults.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class DualColorProgram extends GlFilter {
    public int color1Location;
    public int color2Location;
    public int alphaLocation;

    public DualColorProgram(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public final void onInit() {
        // Runs after the base initialization. The defaults written below are black (0, 0, 0) for
        // the first color, white (1, 1, 1) for the second and 1 for alpha.
        super.onInit();
        this.color1Location = GLES20.glGetUniformLocation(this.programId, Strings.resolve("", ""));
        this.color2Location = GLES20.glGetUniformLocation(this.programId, Strings.resolve("", ""));
        this.alphaLocation = GLES20.glGetUniformLocation(this.programId, Strings.resolve("", ""));
        setVec3Uniform(this.color1Location, new float[]{0.0f, 0.0f, 0.0f});
        setVec3Uniform(this.color2Location, new float[]{1.0f, 1.0f, 1.0f});
        setFloatUniform(1.0f, this.alphaLocation);
    }
}
