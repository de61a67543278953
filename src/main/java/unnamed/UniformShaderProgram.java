/*
 * GL filter that, after base initialisation, looks up one uniform and sets it to 0.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class UniformShaderProgram extends GlFilter {
    public int uniformLocation;

    @Override
    public final void onInit() {
        // The base init runs first so that programId refers to the built program before the
        // lookup.
        super.onInit();
        this.uniformLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        setFloatUniform(0.0f, this.uniformLocation);
    }

    public UniformShaderProgram(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }
}
