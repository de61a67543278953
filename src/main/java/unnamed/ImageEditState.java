/*
 * Carries the geometry of one image edit: crop and transform matrices as 4x4 OpenGL arrays, zoom,
 * translation, flip, rotation, and the image and crop aspect ratios. computeMatrix derives the
 * image aspect ratio from the loaded bitmap or from the bounds of the source Uri, then builds
 * cropMatrix so the crop ratio fits inside it. The constructor runs reset, so a new state starts
 * with cropMatrix, matrix and baseMatrix all null. clone deep-copies those three arrays. The Uri,
 * crop rect and bitmaps are transient, so serialization keeps only the other fields, filterName
 * among them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.Matrix;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class ImageEditState implements Cloneable, Serializable {
    /**
     * Final and never replaced, so the shallow copy in clone leaves the original and the copy
     * sharing this array.
     */
    public final float[] tempMatrix = new float[16];
    public float[] matrix;
    /**
     * The constructor's reset overwrites this initializer with null, and computeMatrix allocates a
     * fresh identity array.
     */
    public float[] cropMatrix = new float[16];
    public float zoom = 1.0f;
    public float translateY;
    public float translateX;
    public float[] baseMatrix;
    public float aspect = 1.0f;
    public float flip = 1.0f;
    public float rotation;
    public float scale;
    public float maxZoom = 100.0f;
    public float imageRatio;
    public float cropRatio;
    public int orientation = -1;

    public transient Uri originalUri;
    public transient Rect cropRect;
    public transient Bitmap cropBitmap;
    public transient Bitmap thumbUri;
    public transient Bitmap bitmap;

    public String filterName;

    /**
     * imageRatio is derived only while it is 0, and a live bitmap wins over the Uri. If neither
     * gives a ratio, the method returns with cropMatrix left as identity and the offsets
     * untouched.
     */
    public final void computeMatrix(Context context) {
        this.cropMatrix = new float[16];
        Matrix.setIdentityM(this.cropMatrix, 0);
        if (this.imageRatio == 0.0f) {
            Bitmap bitmap = this.bitmap;
            if (bitmap == null || bitmap.isRecycled()) {
                Uri uri = this.originalUri;
                if (uri != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapUtils.decodeBounds(context, options, uri);
                    int rotation = BitmapUtils.getRotation(context, this.originalUri);
                    float f = options.outWidth;
                    float f2 = options.outHeight;
                    // Example: bounds of 4000x3000 give 1.333, and a rotation of 90 turns that
                    // into 0.75.
                    float ratio = f / f2;
                    this.imageRatio = ratio;
                    // Sideways images swap width and height
                    if (rotation % 180 != 0) {
                        this.imageRatio = 1.0f / ratio;
                    }
                }
            } else {
                this.imageRatio = (float) this.bitmap.getWidth() / this.bitmap.getHeight();
            }
        }
        float f3 = this.imageRatio;
        if (f3 == 0.0f) {
            return;
        }
        // A crop ratio of 0 is replaced by 1.
        if (this.cropRatio == 0.0f) {
            this.cropRatio = 1.0f;
        }
        // A crop wider than the image stretches along y, otherwise along x. Example: imageRatio 2
        // and cropRatio 1 take the else branch: scale x by 2, translate x by (1 - 2)/2 = -0.5,
        // then scale x by 1.
        if (this.cropRatio > f3) {
            MatrixUtils.scale(this.cropMatrix, 1.0f, this.cropRatio / f3);
            MatrixUtils.translate(this.cropMatrix, 0.0f, -((this.cropRatio / this.imageRatio) - 1.0f) / 2.0f);
            MatrixUtils.scale(this.cropMatrix, 1.0f, 1.0f / this.cropRatio);
        } else {
            MatrixUtils.scale(this.cropMatrix, f3 / this.cropRatio, 1.0f);
            MatrixUtils.translate(this.cropMatrix, (1.0f - (this.imageRatio / this.cropRatio)) / 2.0f, 0.0f);
            MatrixUtils.scale(this.cropMatrix, this.cropRatio, 1.0f);
        }
        // The offsets are zeroed whenever the matrix is rebuilt, so any earlier pan is dropped.
        this.translateY = 0.0f;
        this.translateX = 0.0f;
    }

    /**
     * Ratios, flip, rotation, filterName and the bitmaps are left as they are; only the matrices,
     * zoom, translation and tempMatrix change.
     */
    public final void reset() {
        this.cropMatrix = null;
        this.matrix = null;
        this.baseMatrix = null;
        this.zoom = 1.0f;
        Matrix.setIdentityM(this.tempMatrix, 0);
        this.translateX = 0.0f;
        this.translateY = 0.0f;
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // super.clone() shares arrays and bitmaps by reference. The three matrices are copied
        // below, and each null one becomes a fresh identity matrix in the copy.
        ImageEditState adjustState = (ImageEditState) super.clone();
        float[] cropSource = this.cropMatrix;
        if (cropSource != null) {
            adjustState.cropMatrix = (float[]) cropSource.clone();
        } else {
            float[] identity = new float[16];
            Matrix.setIdentityM(identity, 0);
            adjustState.cropMatrix = identity;
        }
        float[] matrixSource = this.matrix;
        if (matrixSource != null) {
            adjustState.matrix = (float[]) matrixSource.clone();
        } else {
            float[] identity2 = new float[16];
            Matrix.setIdentityM(identity2, 0);
            adjustState.matrix = identity2;
        }
        float[] baseSource = this.baseMatrix;
        if (baseSource != null) {
            adjustState.baseMatrix = (float[]) baseSource.clone();
        } else {
            float[] identity3 = new float[16];
            Matrix.setIdentityM(identity3, 0);
            adjustState.baseMatrix = identity3;
        }
        return adjustState;
    }

    @Override // java.lang.Object
    public final boolean equals(Object adjustState) {
        if (this == adjustState) {
            return true;
        }
        if (adjustState == null || getClass() != adjustState.getClass()) {
            return false;
        }
        ImageEditState adjustState2 = (ImageEditState) adjustState;
        // Every check from here on must hold for equality.
        if (!(this.orientation == adjustState2.orientation && Float.compare(adjustState2.aspect, this.aspect) == 0 && Float.compare(1.0f, 1.0f) == 0 && Float.compare(adjustState2.cropRatio, this.cropRatio) == 0 && Float.compare(adjustState2.imageRatio, this.imageRatio) == 0 && Float.compare(adjustState2.zoom, this.zoom) == 0 && Float.compare(adjustState2.translateX, this.translateX) == 0 && Float.compare(adjustState2.translateY, this.translateY) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(adjustState2.flip, this.flip) == 0 && Float.compare(adjustState2.rotation, this.rotation) == 0 && Float.compare(adjustState2.scale, this.scale) == 0 && Arrays.equals(this.cropMatrix, adjustState2.cropMatrix) && Arrays.equals(this.matrix, adjustState2.matrix) && Arrays.equals(this.baseMatrix, adjustState2.baseMatrix))) {
            return false;
        }
        Uri uri = this.originalUri;
        if (!Objects.equals(uri, adjustState2.originalUri)) {
            return false;
        }
        Rect rect = this.cropRect;
        if (!Objects.equals(rect, adjustState2.cropRect) || !Arrays.equals(this.tempMatrix, adjustState2.tempMatrix)) {
            return false;
        }
        Bitmap preView = this.cropBitmap;
        if (!Objects.equals(preView, adjustState2.cropBitmap)) {
            return false;
        }
        Bitmap bitmap = this.bitmap;
        if (!Objects.equals(bitmap, adjustState2.bitmap)) {
            return false;
        }
        Bitmap bitmap2 = this.thumbUri;
        if (!Objects.equals(bitmap2, adjustState2.thumbUri)) {
            return false;
        }
        return true;
    }

    public ImageEditState() {
        reset();
    }
}
