/*
 * GL filter that sets two texture inputs, texel size and an intensity uniform before each draw.
 * onInit looks up the uniform locations and onPreDraw sends the current values, so onInit must run
 * first.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class TexelOffsetFilter extends GlFilter {
    public float intensity;
    public int intensityLocation;

    public int offsetX;

    public int offsetY;

    public int offsetXLocation;

    public int offsetYLocation;

    public int texelHeightLocation;

    public int texelWidthLocation;

    public TexelOffsetFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override // GlFilter
    public final void onInit() {
        super.onInit();
        // A name absent from the shader yields location -1, and OpenGL ES silently ignores
        // glUniform calls on -1.
        this.offsetXLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.offsetYLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.intensityLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        // Intensity is reset to 0 on every init, so callers must set it afterwards.
        this.intensity = 0.0f;
        this.texelWidthLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.texelHeightLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
    }

    @Override // GlFilter
    public final void onPreDraw() {
        super.onPreDraw();
        GlUtils.bindTextureUnit(this.offsetXLocation, this.offsetX, 1);
        GlUtils.bindTextureUnit(this.offsetYLocation, this.offsetY, 2);
        // Texel width is one output pixel in texture coordinates; for example, an output width of
        // 1080 gives about 0.000926.
        GLES20.glUniform1f(this.texelWidthLocation, 1.0f / this.outputWidth);
        GLES20.glUniform1f(this.texelHeightLocation, 1.0f / this.outputHeight);
        GLES20.glUniform1f(this.intensityLocation, this.intensity);
    }
}
