/*
 * OpenGL filter that feeds its shader a 3x3 convolution kernel and texel size uniforms. onInit
 * looks up the uniform locations, pushes texel sizes only if they are already known, and uploads a
 * kernel built from kernelScale. setRadius rebuilds and re-uploads the kernel, and
 * onOutputSizeChanged recomputes texel sizes from viewWidth. Kernel uploads are passed to
 * runOnDraw as TextureCoords objects rather than set directly.
 */
package unnamed;

import android.opengl.GLES20;

public final class ConvolutionFilter2 extends LookupTextureFilter {
    public int texelHeightLocation;
    public int texelWidthLocation;
    public float[] kernel;
    public int matrixLocation;

    public ConvolutionFilter2(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final void onInit() {
        super.onInit();
        int glGetUniformLocation = GLES20.glGetUniformLocation(programId, "texelWidth");
        this.texelWidthLocation = glGetUniformLocation;
        this.texelHeightLocation = GLES20.glGetUniformLocation(programId, "texelHeight");
        float f = this.texelWidth;
        // A texelWidth of 0 means no output size has been seen yet, so both texel uniforms wait
        // for onOutputSizeChanged.
        if (f != 0.0f) {
            setFloatUniform(f, glGetUniformLocation);
            setFloatUniform(this.texelHeight, this.texelHeightLocation);
        }
        int glGetUniformLocation2 = GLES20.glGetUniformLocation(programId, "convolutionMatrix");
        this.matrixLocation = glGetUniformLocation2;
        float[] fArr = this.kernel;
        this.kernel = fArr;
        // glGetUniformLocation returns -1 when the program has no such uniform; the upload is then
        // skipped.
        if (glGetUniformLocation2 != -1) {
            runOnDraw(new TextureCoords(glGetUniformLocation2, 5, fArr));
        }
        float f2 = this.kernelScale;
        this.kernelScale = f2;
        float f3 = -f2;
        // 3x3 kernel scaled by kernelScale
        float[] fArr2 = {f3 * 2.0f, f3, 0.0f, f3, 1.0f, f2, 0.0f, f2, f2 * 2.0f};
        this.kernel = fArr2;
        if (this.matrixLocation == -1) {
            return;
        }
        runOnDraw(new TextureCoords(this.matrixLocation, 5, fArr2));
    }

    @Override
    public final void onOutputSizeChanged(int i, int i2) {
        super.onOutputSizeChanged(i, i2);
        float f = this.viewWidth;
        this.viewWidth = f;
        // Both texel sizes divide viewWidth by an output dimension; for example viewWidth 1 and
        // outputWidth 720 gives about 0.00139.
        this.texelWidth = f / this.outputWidth;
        this.texelHeight = f / this.outputHeight;
        setFloatUniform(this.texelWidth, this.texelWidthLocation);
        setFloatUniform(this.texelHeight, this.texelHeightLocation);
    }

    public float viewWidth;
    public float texelHeight;
    public float texelWidth;

    public float kernelScale;

    @Override
    public final void setRadius(float radius) {
        // The radius is truncated to an int before being passed to clamp with bounds 0 and 4, so
        // 2.7 enters as 2.
        float f = LookupTextureFilter.clamp((int) radius, 0.0f, 4.0f);
        this.kernelScale = f;
        float f2 = -f;
        float[] fArr = {f * -2.0f, f2, 0.0f, f2, 1.0f, f, 0.0f, f, 2.0f * f};
        this.kernel = fArr;
        if (this.matrixLocation == -1) {
            return;
        }
        runOnDraw(new TextureCoords(this.matrixLocation, 5, fArr));
    }

}
