package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * The photo filter of the editor's GPU preview (ImageEditRenderer.gpuFilter, ImageEditViewGroup): it draws the input
 * with four more textures (the photo, its thumbnail, the crop picture and a mask: inputImageTexture2..5 of the
 * shaders, sampled at inputTextureCoordinate2..5), placed by the vertex shader's uMVPMatrix = view x projection x the
 * edit state's transform (setTransformMatrix, ActionRunnable kind 10). aspect, cropAlpha, cropRatio and the zoom step
 * go to the fragment shader's uniforms of those names when it has them.
 */
public final class GpuImageFilter extends FilterGroup2 {
    public int secondTextureId = -1;
    public int thirdTextureId = -1;
    public int fourthTextureId = -1;
    public int fifthTextureId = -1;
    public int maskTextureId = -1;
    public float[] mvpMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] transformMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public float aspect = 1.0f;
    public float cropAlpha = 1.0f;
    public float cropRatio;
    /** The edit state the filter draws (its crop and zoom). */
    public ImageEditState editState;

    private int mvpLocation = -1;
    private int aspectLocation = -1;
    private int cropAlphaLocation = -1;
    private int cropRatioLocation = -1;
    private int zoomLocation = -1;
    private final int[] coordinateLocations = {-1, -1, -1, -1};
    private final int[] samplerLocations = {-1, -1, -1, -1};
    private final FloatBuffer coordinates;

    public GpuImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(transformMatrix, 0);
        Matrix.setIdentityM(mvpMatrix, 0);
        float[] texture = TextureRotationUtil.TEXTURE_NO_ROTATION;
        coordinates = ByteBuffer.allocateDirect(texture.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        coordinates.put(texture).position(0);
    }

    @Override
    public void onInit() {
        super.onInit();
        int program = getProgram();
        mvpLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        for (int i = 0; i < 4; i++) {
            coordinateLocations[i] = GLES20.glGetAttribLocation(program, "inputTextureCoordinate" + (i + 2));
            samplerLocations[i] = GLES20.glGetUniformLocation(program, "inputImageTexture" + (i + 2));
        }
        aspectLocation = GLES20.glGetUniformLocation(program, "aspect");
        cropAlphaLocation = GLES20.glGetUniformLocation(program, "cropAlpha");
        cropRatioLocation = GLES20.glGetUniformLocation(program, "cropRatio");
        zoomLocation = GLES20.glGetUniformLocation(program, "zoom");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        applyMatrix(mvpMatrix);
    }

    /** The photo the filter draws (texture 2). */
    public void setBitmap(Bitmap bitmap) {
        runOnDraw(() -> secondTextureId = upload(bitmap, secondTextureId));
    }

    /** The photo's thumbnail (texture 3). */
    public void setThumbnail(Bitmap bitmap) {
        runOnDraw(() -> thirdTextureId = upload(bitmap, thirdTextureId));
    }

    /** The crop picture drawn over the photo (texture 4, at cropAlpha). */
    public void setCropBitmap(Bitmap bitmap) {
        runOnDraw(() -> fourthTextureId = upload(bitmap, fourthTextureId));
    }

    public void setEditState(ImageEditState state) {
        this.editState = state;
    }

    /** The edit state's transform: the model-view-projection matrix is made again with it (on the GL thread). */
    public void setTransformMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, transformMatrix, 0, Math.min(matrix.length, transformMatrix.length));
        float[] viewProjection = new float[16];
        Matrix.multiplyMM(viewProjection, 0, viewMatrix, 0, projectionMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, viewProjection, 0, transformMatrix, 0);
        applyMatrix(mvpMatrix);
    }

    /** Gives the vertex shader its model-view-projection matrix. */
    public void applyMatrix(float[] matrix) {
        if (mvpLocation >= 0) {
            setUniformMatrix4f(mvpLocation, matrix);
        }
    }

    @Override
    public void setZoom(int zoom, boolean redraw) {
        super.setZoom(zoom, redraw);
        if (zoomLocation >= 0) {
            setFloat(zoomLocation, zoom);
        }
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        int[] textures = {secondTextureId, thirdTextureId, fourthTextureId, fifthTextureId >= 0 ? fifthTextureId : maskTextureId};
        for (int i = 0; i < 4; i++) {
            if (coordinateLocations[i] >= 0) {
                coordinates.position(0);
                GLES20.glEnableVertexAttribArray(coordinateLocations[i]);
                GLES20.glVertexAttribPointer(coordinateLocations[i], 2, GLES20.GL_FLOAT, false, 0, coordinates);
            }
            if (samplerLocations[i] >= 0 && textures[i] >= 0) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
                GLES20.glUniform1i(samplerLocations[i], 3 + i);
            }
        }
        if (aspectLocation >= 0) {
            GLES20.glUniform1f(aspectLocation, aspect);
        }
        if (cropAlphaLocation >= 0) {
            GLES20.glUniform1f(cropAlphaLocation, cropAlpha);
        }
        if (cropRatioLocation >= 0) {
            GLES20.glUniform1f(cropRatioLocation, cropRatio);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int[] textures = {secondTextureId, thirdTextureId, fourthTextureId, fifthTextureId, maskTextureId};
        for (int texture : textures) {
            if (texture >= 0) {
                GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            }
        }
        secondTextureId = thirdTextureId = fourthTextureId = fifthTextureId = maskTextureId = -1;
    }

    /** Loads the bitmap into the texture (a new one when there is none yet); -1 for an unusable bitmap. */
    private static int upload(Bitmap bitmap, int texture) {
        if (bitmap == null || bitmap.isRecycled()) {
            return texture;
        }
        return OpenGlUtils.loadTexture(bitmap, texture >= 0 ? texture : OpenGlUtils.NO_TEXTURE, false);
    }
}
