package unnamed;
import kotlin.jvm.internal.Intrinsics;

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
    public boolean contextReady;
    public String currentKey;
    public Bitmap matteBitmap;
    public boolean matteDirty;
    public float[][] landmarks;
    public int itemHandle = -1;
    public int renderPasses = -1;
    public final int[] renderTextures = {-1, -1};
    public int faceCount = -1;
    public boolean landmarksDirty = true;

    public BeautyEffectRenderer(Context context) {
        super(context, Strings.j("", ""), Strings.j("", ""));
        Intrinsics.checkNotNullParameter(context, Strings.j("", ""));
        appContext = Strings.j("", "");
        initEffect();
        loadModel();
    }

    @Override
    public final int drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        Intrinsics.checkNotNullParameter(vertexBuffer, "vertexBuffer");
        Intrinsics.checkNotNullParameter(textureBuffer, "textureBuffer");
        if (contextReady && renderPasses > 0) {
            int rendered = Effect.EffectRenderTexture(width, height, textureId, width, height, renderTextures);
            if (rendered > 0) {
                return rendered;
            }
        }
        return textureId;
    }

    @Override
    public final int drawFrameFiltered(GlFrame frame, int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        Intrinsics.checkNotNullParameter(vertexBuffer, "vertexBuffer");
        Intrinsics.checkNotNullParameter(textureBuffer, "textureBuffer");
        return drawFrame(textureId, vertexBuffer, textureBuffer);
    }

    @Override
    public final void release() {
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

        DataHolder holder = FaceDetectionState.dataHolder;
        if (!holder.hasEntries()) {
            if (faceCount > 0) {
                faceCount = -1;
                landmarks = null;
                landmarksDirty = true;
            }
            return;
        }

        int faces = ((SparseArray) holder.secondary).size();
        boolean countChanged = faces != faceCount;
        if (countChanged) {
            faceCount = faces;
            landmarks = new float[faces][];
        }
        if (!landmarksDirty && !countChanged) return;

        boolean updated = countChanged;
        for (int i = 0; i < faces; i++) {
            FaceInfo2 face = FaceDetectionState.dataHolder.getLandmarkHolder(i);
            float[] points = face.landmarks;
            if (points == null || face.width <= 0 || face.height <= 0) continue;

            float[] normalized;
            float width = (float) face.width;
            float height = (float) face.height;
            if (width <= 0.0f || height <= 0.0f) {
                StringBuilder sb = new StringBuilder();
                TextBuilders.l(width, "", "", sb);
                String message = sb.append(Strings.j("", "")).append(height).toString();
                Log.e(LOG_TAG, message);
                normalized = points.clone();
            } else {
                // Interleaved x/y pairs, scaled into the 0..1 range.
                normalized = new float[points.length];
                int last = Strings.t(0, points.length - 1, 2);
                if (last >= 0) {
                    int i0 = 0;
                    while (true) {
                        normalized[i0] = Cw.Q(points[i0] / width, 0.0f, 1.0f);
                        int i1 = i0 + 1;
                        if (i1 < points.length) {
                            normalized[i1] = Cw.Q(points[i1] / height, 0.0f, 1.0f);
                        }
                        if (i0 == last) break;
                        i0 = i0 + 2;
                    }
                }
            }

            if (landmarks[i] == null || !Arrays.equals((float[]) landmarks[i], normalized)) {
                landmarks[i] = normalized.clone();
                updated = true;
            }
        }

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
        int count = Effect.EffectInitContext();
        if (count != 0) {
            String message = TextFormat.j("", "", new StringBuilder(), count);
            Log.e(LOG_TAG, message);
            return;
        }
        Effect.EffectSetLogLevel(6);
        contextReady = true;
        updateLandmarks();
    }

    public final void loadModel() {
        String TAG = LOG_TAG;
        if (!contextReady || itemHandle > 0) return;
        String assetPath = MODEL_ASSET;

        byte[] bytes;
        try {
            InputStream source = context.getAssets().open(assetPath);
            Intrinsics.checkNotNullExpressionValue(source, "open(...)");
            jz0 source2 = TransitionUtils.bufferSource(TransitionUtils.inputStreamSource(source));

            try {
                bytes = source2.readBytes();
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
            Log.e(TAG, TextBuilders.i("", "", assetPath, new StringBuilder()), e);
            bytes = null;
        }

        if (bytes == null) {
            Log.e(TAG, Strings.j("", ""));
            return;
        }
        itemHandle = Effect.EffectCreateItem(bytes);
        if (itemHandle <= 0) {
            Log.e(TAG, Strings.j("", ""));
            itemHandle = -1;
        }
        renderTextures[0] = itemHandle;
    }
}
