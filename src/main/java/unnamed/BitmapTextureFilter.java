/*
 * Draws a bitmap as a third texture on top of the two inputs of MultiTextureFilter, using a blend
 * shader picked per item and inverse transform matrices sent to the shader on every frame.
 * applyState turns an ItemState into a shader choice and three inverted 4x4 matrices. It then
 * resends the held bitmaps through their setters and fills empty textures with 10x10 placeholders.
 * Bitmap uploads reach the GL thread through runOnDraw. onInit looks up the uniform and attribute
 * locations, and onDraw binds the texture and uploads the matrices and two alpha values. textureId
 * and the inherited texture ids use -1 to mean no texture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.renderscript.Matrix4f;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class BitmapTextureFilter extends MultiTextureFilter {
    public Bitmap sourceBitmap;
    public FloatBuffer vertexBuffer;
    public int positionHandle;
    public int textureHandle;
    /**
     * Last blend mode applied, starting at -1, so the first applyState whose mode is not -1 always
     * sets a shader.
     */
    public int rotationMode;
    public int textureId;
    /**
     * Inverse of the item matrix after aspect scaling and translation; onDraw uploads it to the
     * shader.
     */
    public float[] transformMatrix;
    public int transformMatrixHandle;
    public float[] overlayMatrix;
    public int overlayMatrixHandle;
    /**
     * The two alpha uniforms both start at 1 and are uploaded unchanged in onDraw.
     */
    public float alpha;
    public int alphaHandle;
    public float[] extraMatrix;
    public int extraMatrixHandle;
    public float secondAlpha;
    public int secondAlphaHandle;

    static {
        TextDecoder.decode("", "");
    }

    /**
     * Starts with shader index 91, the same one applyState falls back to for unknown blend modes,
     * and with all three texture ids at -1.
     */
    public BitmapTextureFilter(Context context) {
        super(context, TextDecoder.decode("", ""), GPUImageNativeLibrary.c(91));
        this.firstTextureId = -1;
        this.initBuffers();
        this.secondTextureId = -1;
        this.initBuffers();
        this.textureId = -1;
        this.rotationMode = -1;
        this.transformMatrix = new float[16];
        this.overlayMatrix = new float[16];
        this.extraMatrix = new float[16];
        this.alpha = 1.0F;
        this.secondAlpha = 1.0F;
    }

    /**
     * Bitmaps that BitmapDecoder.isValid rejects are ignored. The upload is queued with runOnDraw,
     * so it runs at the next draw on the GL thread. BitmapRunnable is told whether the replaced
     * bitmap was under 11x11, which holds for the 10x10 placeholders applyState creates.
     */
    public final void setBitmap(Bitmap bitmap) {
        if (BitmapDecoder.isValid(bitmap)) {
            Bitmap previous = this.sourceBitmap;
            // Whether the previous bitmap is a placeholder smaller than 11x11 pixels
            boolean wasPlaceholder = BitmapDecoder.isAvailable(previous) && previous.getWidth() < 11 && previous.getHeight() < 11;
            this.sourceBitmap = bitmap;
            this.runOnDraw(new BitmapRunnable(this, bitmap, wasPlaceholder, 0));
        }

    }

    /**
     * Does nothing for a null state or a state without a matrix. The fragment shader is replaced
     * only when the blend mode differs from rotationMode: modes 1 to 15 each pick their own shader
     * index, and any other value falls back to 91.
     */
    public final void applyState(ItemState state) {
        if (state != null) {
            float[] matrix = state.matrix;
            if (matrix != null) {
                String shader;
                if (this.rotationMode != state.blendMode) {
                    this.rotationMode = state.blendMode;
                    switch (state.blendMode) {
                        case 1:
                            shader = GPUImageNativeLibrary.c(24);
                            break;
                        case 2:
                            shader = GPUImageNativeLibrary.c(38);
                            break;
                        case 3:
                            shader = GPUImageNativeLibrary.c(21);
                            break;
                        case 4:
                            shader = GPUImageNativeLibrary.c(23);
                            break;
                        case 5:
                            shader = GPUImageNativeLibrary.c(53);
                            break;
                        case 6:
                            shader = GPUImageNativeLibrary.c(56);
                            break;
                        case 7:
                            shader = GPUImageNativeLibrary.c(80);
                            break;
                        case 8:
                            shader = GPUImageNativeLibrary.c(76);
                            break;
                        case 9:
                            shader = GPUImageNativeLibrary.c(46);
                            break;
                        case 10:
                            shader = GPUImageNativeLibrary.c(81);
                            break;
                        case 11:
                            shader = GPUImageNativeLibrary.c(29);
                            break;
                        case 12:
                            shader = GPUImageNativeLibrary.c(74);
                            break;
                        case 13:
                            shader = GPUImageNativeLibrary.c(82);
                            break;
                        case 14:
                            shader = GPUImageNativeLibrary.c(10);
                            break;
                        case 15:
                            shader = GPUImageNativeLibrary.c(5);
                            break;
                        default:
                            shader = GPUImageNativeLibrary.c(91);
                    }

                    this.fragmentShader = shader;
                }

                // Works on a copy, so state.matrix is left unchanged. The aspect scale stretches
                // one axis: imageRatio 2 with viewRatio 1 scales y by 2, while imageRatio 0.5 with
                // viewRatio 1 scales x by 2.
                matrix = new float[16];
                System.arraycopy(state.matrix, 0, matrix, 0, 16);
                if (state.imageRatio > state.viewRatio) {
                    MatrixConst.scale(matrix, 1.0F, state.imageRatio);
                } else {
                    MatrixConst.scale(matrix, 1.0F / state.imageRatio, 1.0F);
                }

                MatrixConst.translate(matrix, state.translateX, state.translateY);
                // The shader receives the inverse, which maps output positions back into the
                // item's own space.
                Matrix4f transform = new Matrix4f(matrix);
                transform.inverse();
                this.transformMatrix = transform.getArray();
                // The overlay matrix gets only an x scale by 1/imageRatio and a zero translation.
                // The extra matrix is handled only when an overlay matrix exists; otherwise both
                // keep their previous values.
                float[] source = state.overlayMatrix;
                if (source != null) {
                    matrix = new float[16];
                    System.arraycopy(source, 0, matrix, 0, 16);
                    MatrixConst.scale(matrix, 1.0F / state.imageRatio, 1.0F);
                    MatrixConst.translate(matrix, 0.0F, 0.0F);
                    Matrix4f overlay = new Matrix4f(matrix);
                    overlay.inverse();
                    this.overlayMatrix = overlay.getArray();
                    source = state.extraMatrix;
                    if (source != null) {
                        matrix = new float[16];
                        System.arraycopy(source, 0, matrix, 0, 16);
                        MatrixConst.scale(matrix, 1.0F / state.imageRatio, 1.0F);
                        MatrixConst.translate(matrix, 0.0F, 0.0F);
                        Matrix4f extra = new Matrix4f(matrix);
                        extra.inverse();
                        this.extraMatrix = extra.getArray();
                    }
                }

                // After the matrices change, the held bitmaps are resent through their setters.
                // The second bitmap is resent only when the first one is available.
                if (BitmapDecoder.isAvailable(this.firstBitmap)) {
                    this.setFirstBitmap(this.firstBitmap);
                    if (BitmapDecoder.isAvailable(this.secondBitmap)) {
                        this.setSecondBitmap(this.secondBitmap);
                    }
                }

                if (BitmapDecoder.isAvailable(this.sourceBitmap)) {
                    Bitmap bitmap = this.sourceBitmap;

                    this.setBitmap(bitmap);
                }

                // Runs only when an input bitmap is present. Each texture still at -1 that has no
                // bitmap of its own gets a blank 10x10 ARGB_8888 bitmap, so all three textures
                // have an image. Being under 11x11, these bitmaps count as placeholders in
                // setBitmap.
                if (BitmapDecoder.isAvailable(this.inputBitmap)) {
                    this.setInputBitmap(this.inputBitmap);
                    // Textures without a bitmap get a blank 10x10 placeholder
                    if (this.firstTextureId == -1) {
                        if (!BitmapDecoder.isAvailable(this.firstBitmap)) {
                            this.setFirstBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
                        }
                    }

                    if (this.secondTextureId == -1) {
                        if (!BitmapDecoder.isAvailable(this.secondBitmap)) {
                            this.setSecondBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
                        }
                    }

                    if (this.textureId == -1) {
                        if (!BitmapDecoder.isAvailable(this.sourceBitmap)) {
                            Bitmap placeholder = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

                            this.setBitmap(placeholder);
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void onInit() {
        super.onInit();
        // Locations are looked up after super.onInit has set programId. A source bitmap that was
        // set earlier and is not recycled goes through setBitmap again, which queues its upload
        // for this program.
        this.positionHandle = GLES20.glGetAttribLocation(this.programId, TextDecoder.decode("", ""));
        this.textureHandle = GLES20.glGetUniformLocation(this.programId, TextDecoder.decode("", ""));
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = this.sourceBitmap;

            this.setBitmap(bitmap);
        }

        this.transformMatrixHandle = GLES20.glGetUniformLocation(this.programId, TextDecoder.decode("", ""));
        this.overlayMatrixHandle = GLES20.glGetUniformLocation(this.programId, TextDecoder.decode("", ""));
        this.extraMatrixHandle = GLES20.glGetUniformLocation(this.programId, TextDecoder.decode("", ""));
        this.alphaHandle = GLES20.glGetUniformLocation(this.programId, TextDecoder.decode("", ""));
        this.secondAlphaHandle = GLES20.glGetUniformLocation(this.programId, TextDecoder.decode("", ""));
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        // Binds textureId as a 2D texture (3553) on the active unit and points the sampler uniform
        // at unit 6.
        GLES20.glActiveTexture('蓆');
        GLES20.glBindTexture(3553, this.textureId);
        GLES20.glUniform1i(this.textureHandle, 6);
        ((Buffer) this.vertexBuffer).position(0);
        // Feeds two floats per vertex (5126 is GL_FLOAT) from vertexBuffer, with the position
        // reset to 0 so reading starts at the first vertex.
        GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 0, (Buffer) this.vertexBuffer);
        GLES20.glUniformMatrix4fv(this.transformMatrixHandle, 1, false, this.transformMatrix, 0);
        GLES20.glUniformMatrix4fv(this.overlayMatrixHandle, 1, false, this.overlayMatrix, 0);
        GLES20.glUniformMatrix4fv(this.extraMatrixHandle, 1, false, this.extraMatrix, 0);
        GLES20.glUniform1f(this.alphaHandle, this.alpha);
        GLES20.glUniform1f(this.secondAlphaHandle, this.secondAlpha);
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        // Fits the image ratio into the output with an orthographic projection that widens one
        // axis. Example: aspectRatio 1.5, rotation 0 and a 1000x1000 output give outputRatio 1, so
        // y spans -1.5 to 1.5 and x stays -1 to 1. With rotation 2 or 4 the ratio becomes 0.667,
        // and x spans -1.5 to 1.5 instead.
        this.outputWidth = width;
        this.outputHeight = height;
        float ratio = this.aspectRatio;
        // Rotations 2 and 4 invert the aspect ratio
        if (this.rotation == 2 || this.rotation == 4) {
            ratio = 1.0F / ratio;
        }

        float outputRatio = (float) width / (float) height;
        if (ratio > outputRatio) {
            Matrix.orthoM(this.projectionMatrix, 0, -1.0F, 1.0F, -ratio / outputRatio, ratio / outputRatio, -1.0F, 1.0F);
        } else {
            Matrix.orthoM(this.projectionMatrix, 0, -outputRatio / ratio, outputRatio / ratio, -1.0F, 1.0F, -1.0F, 1.0F);
        }

        float[] mvp = this.mvpMatrix;

        // Multiplies the projection by the model matrix and writes the result into the existing
        // mvpMatrix array.
        Matrix.multiplyMM(mvp, 0, this.projectionMatrix, 0, this.modelMatrix, 0);
        this.mvpMatrix = this.mvpMatrix;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Deletes the texture and resets the id to -1, which applyState checks before creating a
        // placeholder.
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        this.textureId = -1;
    }

    @Override
    public final void initBuffers() {
        super.initBuffers();
        float[] coordinates = Logger3.textureCoordinates(1, false, false);
        // 32 bytes hold 8 floats, that is four vertices of two coordinates each, in native byte
        // order for a direct buffer. flip sets the position back to 0 for reading.
        FloatBuffer buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coordinates);
        ((Buffer) buffer).flip();
        this.vertexBuffer = buffer;
    }
}
