/*
 * Runs camera or photo frames through a native effect context and feeds it the face data needed
 * for the effect. The constructor first opens the context and then loads a model asset into an
 * item handle. After that, processFrame sends each texture through EffectRenderTexture, or passes
 * it through unchanged. updateLandmarks reads the shared FaceDetectionState.holder, normalizes
 * each face's points and sends them only when the face count or the points have changed. Every
 * native call is guarded by contextReady, and release tears everything down and resets the cached
 * state.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.ProgressionUtilKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.garnobex.effectsdk.Effect;

import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class BeautyEffectRenderer extends GlFilter {
    public static final String LOG_TAG = Strings.j("", "");
    public static final String MODEL_ASSET = Strings.j("", "");
    public static final String CONFIG_ASSET = Strings.j("", "");
    public static final String SHADER_ASSET = Strings.j("", "");
    /**
     * Becomes true only after EffectInitContext returns 0; every native call in this class checks
     * it first.
     */
    public boolean contextReady;
    public String currentKey;
    public Bitmap matteBitmap;
    public boolean matteDirty;
    public float[][] landmarks;
    /**
     * -1 means no item is loaded; loadModel does nothing while this is positive.
     */
    public int itemHandle = -1;
    public int renderPasses = -1;
    /**
     * Slot 0 receives the item handle in loadModel. The whole array is handed to
     * EffectRenderTexture.
     */
    public final int[] renderTextures = {-1, -1};
    /**
     * -1 means no faces have been seen. Any change in this count reallocates landmarks.
     */
    public int faceCount = -1;
    /**
     * Starts true so that the first detection with faces always pushes landmarks to the native
     * side.
     */
    public boolean landmarksDirty = true;
    public String appContext;

    public BeautyEffectRenderer(Context context) {
        super(context, Strings.j("", ""), Strings.j("", ""));
        Intrinsics.checkNotNullParameter(context, Strings.j("", ""));
        appContext = Strings.j("", "");
        initEffect();
        loadModel();
    }

    @Override
    public final int processFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        Intrinsics.checkNotNullParameter(vertexBuffer, "vertexBuffer");
        Intrinsics.checkNotNullParameter(textureBuffer, "textureBuffer");
        if (contextReady && renderPasses > 0) {
            // The output size is passed both as the render size and as the source size. A positive
            // return is used as the rendered texture id.
            int rendered = Effect.EffectRenderTexture(outputWidth, outputHeight, textureId, outputWidth, outputHeight, renderTextures);
            if (rendered > 0) {
                return rendered;
            }
        }
        // When the context is not ready, no passes are set, or rendering returns a value of 0 or
        // less, the input texture goes out unchanged.
        return textureId;
    }

    @Override
    public final int processFrame(GlFrame frame, int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        Intrinsics.checkNotNullParameter(vertexBuffer, "vertexBuffer");
        Intrinsics.checkNotNullParameter(textureBuffer, "textureBuffer");
        // The frame argument is ignored; this overload behaves exactly like the three-argument
        // version.
        return processFrame(textureId, vertexBuffer, textureBuffer);
    }

    @Override
    public final void release() {
        // Native teardown and the field reset happen only when a context exists, so a later
        // initEffect and loadModel start from a clean state. super.release runs in every case.
        if (contextReady) {
            itemHandle = -1;
            renderPasses = -1;
            renderTextures[1] = -1;
            currentKey = null;
            matteBitmap = null;
            matteDirty = false;
            faceCount = -1;
            landmarks = null;
            landmarksDirty = true;
            Effect.EffectDestroyAllItems();
            Effect.EffectReleaseContext();
            contextReady = false;
        }
        super.release();
    }

    public final void updateLandmarks() {
        Bitmap bitmap;
        if (!contextReady) return;

        // The matte is sent once per change. The dirty flag is cleared even when the bitmap is
        // null or recycled, so a missing bitmap is not retried.
        if (matteDirty) {
            bitmap = matteBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                Effect.EffectSetImageMatting(bitmap);
                matteDirty = false;
            } else {
                matteDirty = false;
            }
        } else {
            bitmap = matteBitmap;
            if (bitmap != null) {
                bitmap.isRecycled();
            }
        }

        FaceDetectionState holder = FaceDetectionState.holder;
        // With no face present, the cached landmarks are cleared only if faces were counted
        // before. Setting them dirty makes the next detection resend them.
        if (!holder.hasFace()) {
            if (faceCount > 0) {
                faceCount = -1;
                landmarks = null;
                landmarksDirty = true;
            }
            return;
        }

        int faces = holder.faces.size();
        // A new face count replaces the array with empty slots, so every face counts as changed.
        boolean countChanged = faces != faceCount;
        if (countChanged) {
            faceCount = faces;
            landmarks = new float[faces][];
        }
        // Nothing is recomputed when the count is unchanged and nothing was marked dirty.
        if (!landmarksDirty && !countChanged) return;

        boolean updated = countChanged;
        for (int i = 0; i < faces; i++) {
            FaceInfo2 face = FaceDetectionState.holder.getLandmarkHolder(i);
            float[] points = face.landmarks;
            // Faces without points or without a positive image size are skipped. Their slot keeps
            // its old value, or null after a reallocation, and a null slot is not sent.
            if (points == null || face.imageWidth <= 0 || face.imageHeight <= 0) continue;

            float[] normalized;
            float width = (float) face.imageWidth;
            float height = (float) face.imageHeight;
            if (width <= 0.0f || height <= 0.0f) {
                StringBuilder sb = new StringBuilder();
                FormatUtils.appendFloat(width, "", "", sb);
                String message = sb.append(Strings.j("", "")).append(height).toString();
                Log.e(LOG_TAG, message);
                normalized = points.clone();
            } else {
                // Interleaved x/y pairs, scaled into the 0..1 range.
                normalized = new float[points.length];
                // Gives the last even index. For example, 5 values give last = 4, and even indexes
                // 0, 2 and 4 are scaled by width while 1 and 3 are scaled by height. An empty
                // array gives -1, so the loop is skipped. With width 1000, an x of 500 becomes 0.5
                // and an x of 1200 is clamped to 1.0.
                int last = ProgressionUtilKt.getProgressionLastElement(0, points.length - 1, 2);
                if (last >= 0) {
                    int i0 = 0;
                    while (true) {
                        normalized[i0] = kotlin.ranges.RangesKt.coerceIn(points[i0] / width, 0.0f, 1.0f);
                        int i1 = i0 + 1;
                        if (i1 < points.length) {
                            normalized[i1] = kotlin.ranges.RangesKt.coerceIn(points[i1] / height, 0.0f, 1.0f);
                        }
                        if (i0 == last) break;
                        i0 = i0 + 2;
                    }
                }
            }

            // The new values are compared with the cached copy, and only a slot that differs is
            // replaced and counts as an update.
            if (landmarks[i] == null || !Arrays.equals((float[]) landmarks[i], normalized)) {
                landmarks[i] = normalized.clone();
                updated = true;
            }
        }

        // If any slot changed, every non-null face is resent by its index, not just the changed
        // ones.
        if (updated) {
            for (int i2 = 0; i2 < faces; i2++) {
                float[] lm = landmarks[i2];
                if (lm != null) {
                    Effect.EffectSetLandmarksNormalize(i2, lm);
                }
            }
        }
        landmarksDirty = false;
    }

    public final void initEffect() {
        if (contextReady) return;
        // A nonzero result is logged and contextReady stays false, so the later calls on this
        // object do nothing.
        int count = Effect.EffectInitContext();
        if (count != 0) {
            String message = StringBuilders.appendInt("", "", new StringBuilder(), count);
            Log.e(LOG_TAG, message);
            return;
        }
        Effect.EffectSetLogLevel(6);
        contextReady = true;
        // Pushes any face data already present in the shared holder once the context is ready.
        updateLandmarks();
    }

    public final void loadModel() {
        String TAG = LOG_TAG;
        // Needs a ready context and avoids loading a second item while one handle is valid.
        if (!contextReady || itemHandle > 0) return;
        String assetPath = MODEL_ASSET;

        byte[] bytes;
        try {
            InputStream source = context.getAssets().open(assetPath);
            Intrinsics.checkNotNullExpressionValue(source, "open(...)");
            okio.BufferedSource source2 = okio.Okio.buffer(okio.Okio.source(source));

            // If reading fails, the source is closed with the failure recorded as suppressed and
            // the error is rethrown. The outer catch then turns it into a log message and null
            // bytes.
            try {
                bytes = source2.readByteArray();
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable t2) {
                    CurveInterpolator.closeWithSuppressed(source2, t);
                    throw t2;
                }
            }
            source2.close();
        } catch (Exception e) {
            Log.e(TAG, StringBuilders.concat("", "", assetPath, new StringBuilder()), e);
            bytes = null;
        }

        if (bytes == null) {
            Log.e(TAG, Strings.j("", ""));
            return;
        }
        itemHandle = Effect.EffectCreateItem(bytes);
        // A handle of 0 or less counts as failure and is stored as -1.
        if (itemHandle <= 0) {
            Log.e(TAG, Strings.j("", ""));
            itemHandle = -1;
        }
        // The slot receives the handle even when loading failed, so in that case it holds -1.
        renderTextures[0] = itemHandle;
    }
}
