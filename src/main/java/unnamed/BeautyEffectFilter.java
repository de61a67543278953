/*
 * Applies face reshaping, retouching and skin-color effects to a GL texture through the native
 * Effect engine, working as a face-aware GL filter. The constructor creates the Effect context and
 * turns packaged assets into effect items. setFaces and storeFaceParam push slider values into
 * those items, and renderFaces, reached through processFrame, feeds normalized landmarks from
 * FaceDetectionState.holder to the engine and renders the selected items over the input texture.
 * Item ids, loaded flags, the landmark cache and stored per-face params are shared by these paths.
 * release tears the context down and clears them, after which renderFaces hands textures back
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.garnobex.effectsdk.Effect;

import kotlin.ranges.RangesKt;

import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BeautyEffectFilter extends GlFilter implements FaceAwareFilter {
    /**
     * Capabilities are fixed at construction; renderFaces and applyStoredParams check them
     * together with the loaded flags.
     */
    public final boolean reshapeEnabled;
    public final boolean retouchEnabled;
    /**
     * True only after EffectInitContext returned 0; release does its teardown only while this is
     * set.
     */
    public boolean effectInitialized;
    /**
     * Each loaded flag is set only when the matching EffectCreateItem call returned a positive id.
     */
    public boolean reshapeLoaded;
    public boolean retouchLoaded;
    public boolean skinColorLoaded;
    /**
     * Effect item ids, where -1 means none; every use checks for a value above zero.
     */
    public int reshapeItem = -1;
    public int retouchItem = -1;
    public int skinColorItem = -1;
    /**
     * Per-face PositionParams; a face's position in this list is the face_id sent to the reshape
     * item.
     */
    public List faces;
    /**
     * Number of faces held in landmarks; -1 means nothing is cached, so the next renderFaces with
     * any face counts as a change.
     */
    public int landmarkCount = -1;
    public float[][] landmarks;
    /**
     * Forces renderFaces to re-read landmarks even when the face count is unchanged.
     */
    public boolean landmarksDirty = true;
    /**
     * Set by storeFaceParam; while it is true, applyStoredParams also sends the fixed facelift
     * intensities below.
     */
    public boolean faceliftPending;
    public final float faceliftEyeArea = 0.7f;
    public final float faceliftBrowPeak = 0.5f;
    public final float faceliftFaceMid = 0.7f;
    public final float faceliftContour = 0.8f;
    public final float faceliftMouthArea = 0.7f;
    /**
     * Maps a face id to (param name to clamped Float), in first-insertion order; applyStoredParams
     * re-sends the whole map.
     */
    public final LinkedHashMap paramsByFace = new LinkedHashMap();
    /**
     * Skin color runs only when enabled is set and the type is non-null; renderFaces also requires
     * a non-blank type.
     */
    public boolean skinColorEnabled;
    public float skinColorIntensity = 1.0f;
    public String skinColorType;

    public BeautyEffectFilter(Context context, boolean enableReshape, boolean enableRetouch) {
        // Pass-through shader pair: positions are multiplied by uMVPMatrix and the fragment
        // samples inputTexture unchanged, while the effect work goes through EffectRenderTexture.
        super(context,
                "precision highp float;\nattribute vec4 position;                                  \nattribute vec4 inputTextureCoordinate;                              \nvarying vec2 textureCoordinate;                            \nuniform mat4 uMVPMatrix;                                      \nvoid main() {                                              \n    gl_Position = uMVPMatrix * position;                     \n    textureCoordinate = inputTextureCoordinate.xy;                  \n}                                                          \n",
                "precision mediump float;                                   \nvarying vec2 textureCoordinate;                            \nuniform sampler2D inputTexture;                            \nvoid main() {                                              \n    gl_FragColor = texture2D(inputTexture, textureCoordinate); \n}                                                          \n");
        this.reshapeEnabled = enableReshape;
        this.retouchEnabled = enableRetouch;
        this.tag = "GLImageEffectSDKFilter";
        // With neither capability requested, no context or items are created and renderFaces
        // returns its input.
        if (enableReshape || enableRetouch) {
            if (!this.effectInitialized) {
                // A return code of 0 means success; any other code is logged.
                int code = Effect.EffectInitContext();
                if (code != 0) {
                    Log.e(this.tag, "Failed to initialize Effect context: " + code);
                } else {
                    this.effectInitialized = true;
                }
            }
            if (!enableReshape && !enableRetouch) {
                return;
            }
            if (enableReshape && !this.reshapeLoaded) {
                // readAsset returns null on a read failure; that case only logs and leaves reshape
                // unloaded.
                byte[] reshapeData = readAsset("graphics/reshape.zip");
                if (reshapeData == null) {
                    Log.e(this.tag, "Failed to load reshape asset");
                } else {
                    this.reshapeItem = Effect.EffectCreateItem(reshapeData);
                    if (this.reshapeItem > 0) {
                        this.reshapeLoaded = true;
                    } else {
                        Log.e(this.tag, "Failed to create reshape item");
                    }
                }
            }
            // Retouch loads three assets in order: tool, skin color, then retouch. A missing tool
            // asset stops all three, and a missing skin asset stops the retouch one.
            if (enableRetouch && !this.retouchLoaded) {
                byte[] toolData = readAsset("graphics/tool.zip");
                if (toolData == null) {
                    Log.e(this.tag, "Failed to load tool asset");
                } else {
                    // The tool item's returned id is not kept, so it is not among the ids
                    // renderFaces passes to the engine.
                    Effect.EffectCreateItem(toolData);
                    byte[] skinData = readAsset("graphics/skincolor.zip");
                    if (skinData == null) {
                        Log.e(this.tag, "Failed to load skin asset");
                    } else {
                        // Skin color gets its item here, so it loads only when retouch is
                        // requested.
                        this.skinColorItem = Effect.EffectCreateItem(skinData);
                        if (this.skinColorItem > 0) {
                            this.skinColorLoaded = true;
                        } else {
                            Log.e(this.tag, "Failed to create skin color item");
                        }
                        byte[] retouchData = readAsset("graphics/retouch.zip");
                        if (retouchData == null) {
                            Log.e(this.tag, "Failed to load retouch asset");
                        } else {
                            this.retouchItem = Effect.EffectCreateItem(retouchData);
                            if (this.retouchItem > 0) {
                                this.retouchLoaded = true;
                            } else {
                                Log.e(this.tag, "Failed to create retouch item");
                            }
                        }
                    }
                }
            }
            // At construction nothing is stored and skin color is off, so the first two calls send
            // nothing. resetAiState resets the engine's AI state and empties the landmark cache.
            applyStoredParams();
            applySkinColor();
            resetAiState();
        }
    }

    /**
     * Reads the whole asset into memory; any Exception while opening or reading is logged and
     * turned into null.
     */
    public final byte[] readAsset(String path) {
        try {
            InputStream inputStream = context.getAssets().open(path);
            okio.BufferedSource zipReader = okio.Okio.buffer(okio.Okio.source(inputStream));
            byte[] data;
            try {
                data = zipReader.readByteArray();
            } catch (Throwable e) {
                // Close the source, keeping the read failure as the primary exception
                CurveInterpolator.closeWithSuppressed(zipReader, e);
                // An Exception rethrown here reaches the outer catch and yields null, while an
                // Error escapes to the caller.
                throw e;
            }
            // Closed here only on success; the failure path already closed it above.
            zipReader.close();
            return data;
        } catch (Exception e3) {
            Log.e(this.tag, "Failed to load asset: ".concat(path), e3);
            return null;
        }
    }

    /**
     * Asks the retouch item to redo its preprocessing, resets the engine's AI resources, then
     * empties the landmark cache. Because landmarkCount becomes -1, the next renderFaces with
     * faces rebuilds and re-sends every landmark array.
     */
    public final void resetAiState() {
        if (this.retouchLoaded && this.retouchItem > 0) {
            Effect.EffectSetParams(this.retouchItem, "reset_preprocess", "true");
        }
        Effect.EffectResetAiResource();
        this.landmarkCount = -1;
        this.landmarks = null;
        this.landmarksDirty = true;
    }

    /**
     * Sends one per-face reshape value clamped to [minValue, 1] under a JSON key. For example,
     * face 0, "intensity_eyesize", value 1.4, min -1 sends 1.0 under
     * {"param":"intensity_eyesize","face_id":0}. Only the reshape item is targeted and its loaded
     * state is not checked here, so callers check it.
     */
    public final void setFaceIntensity(int faceId, String param, float value, float minValue) {
        float clamped = clamp(value, minValue);
        String key = "{\"param\":\"" + param + "\",\"face_id\":" + faceId + "}";
        Effect.EffectSetParamf(this.reshapeItem, key, clamped);
    }

    /**
     * Clamps to [0, 1] and sends the same key and value to whichever of the retouch and reshape
     * items are loaded. A null faceId sends the bare param name as a global setting; otherwise the
     * key is the same string setFaceIntensity builds.
     */
    public final void setEffectParam(String param, float value, Integer faceId) {
        float clamped = clamp(value, 0.0f);
        String key = faceId == null ? param : "{\"param\":\"" + param + "\",\"face_id\":" + faceId + "}";
        if (this.retouchLoaded && this.retouchItem > 0) {
            Effect.EffectSetParamf(this.retouchItem, key, clamped);
        }
        if (this.reshapeLoaded && this.reshapeItem > 0) {
            Effect.EffectSetParamf(this.reshapeItem, key, clamped);
        }
    }

    /**
     * Remembers a clamped value per face and param, overwriting an earlier value for the same
     * pair, then re-sends everything. Values stay stored even when the two items are not both
     * loaded, because applyStoredParams sends only when both are.
     */
    public final void storeFaceParam(String param, float value, Integer faceId) {
        this.faceliftPending = true;
        float clamped = clamp(value, 0.0f);
        Map faceParams = (Map) this.paramsByFace.get(faceId);
        if (faceParams == null) {
            faceParams = new LinkedHashMap();
            this.paramsByFace.put(faceId, faceParams);
        }
        faceParams.put(param, Float.valueOf(clamped));
        applyStoredParams();
    }

    /**
     * Pushes the current faces' slider values into the loaded items in three steps: per-face
     * reshape values, then first-face retouch values, then the stored params.
     */
    public final void applyFaceParams() {
        List faceList;
        PositionParams paramsFirst;
        // Reshape needs at least one face, and its global intensity is set to 1 before the
        // per-face values.
        if (this.reshapeLoaded && this.reshapeItem > 0 && (faceList = this.faces) != null && !faceList.isEmpty()) {
            Effect.EffectSetParamf(this.reshapeItem, "intensity_reshape", clamp(1.0f, 0.0f));
            List faces = this.faces;
            if (faces != null) {
                int index = 0;
                for (Object face : faces) {
                    int faceIndex = index + 1;
                    // Reached only if the index counter overflowed int.
                    if (index < 0) {
                        ListUtils2.throwIndexOverflow();
                    }
                    PositionParams params = (PositionParams) face;
                    // Most reshape sliders accept [-1, 1]; intensity_jawline below is the only one
                    // floored at 0.
                    setFaceIntensity(index, "intensity_forehead", params.faceForehead, -1.0f);
                    setFaceIntensity(index, "intensity_lowercourt", params.faceJaw2, -1.0f);
                    setFaceIntensity(index, "intensity_middlecourt", params.faceCheekbone2, -1.0f);
                    setFaceIntensity(index, "intensity_headsmall", params.faceThin, -1.0f);
                    setFaceIntensity(index, "intensity_faceresize", params.faceSize, -1.0f);
                    setFaceIntensity(index, "intensity_facesmall", params.faceSmall, -1.0f);
                    setFaceIntensity(index, "intensity_facewidth", params.faceWidth, -1.0f);
                    setFaceIntensity(index, "intensity_facev", params.faceV, -1.0f);
                    setFaceIntensity(index, "intensity_jaw", params.faceJaw, -1.0f);
                    setFaceIntensity(index, "intensity_facelength", params.faceJawbone2, -1.0f);
                    setFaceIntensity(index, "intensity_jawline", params.faceJawbone, 0.0f);
                    setFaceIntensity(index, "intensity_cheekbone", params.faceCheekbone, -1.0f);
                    setFaceIntensity(index, "intensity_temple", params.faceTemple, -1.0f);
                    setFaceIntensity(index, "intensity_hairline", params.faceForehead2, -1.0f);
                    setFaceIntensity(index, "intensity_eyesize", params.eyeSize, -1.0f);
                    setFaceIntensity(index, "intensity_eyewidth", params.eyeWidth, -1.0f);
                    setFaceIntensity(index, "intensity_eyedistance", params.eyeDistance, -1.0f);
                    setFaceIntensity(index, "intensity_eyeheight", params.eyeHeight, -1.0f);
                    setFaceIntensity(index, "intensity_eyetilt", params.eyeTilt, -1.0f);
                    setFaceIntensity(index, "intensity_eyetail", params.eyeTailUp, -1.0f);
                    setFaceIntensity(index, "intensity_eyeunder", params.eyeDroop, -1.0f);
                    setFaceIntensity(index, "intensity_eyesmiley", params.eyelidDown, -1.0f);
                    setFaceIntensity(index, "intensity_eyepupil", params.eyePupilSize, -1.0f);
                    setFaceIntensity(index, "intensity_eyeinner", params.eyeInnerCorner, -1.0f);
                    setFaceIntensity(index, "intensity_eyeouter", params.eyeTailCorner, -1.0f);
                    setFaceIntensity(index, "intensity_eyeposition", params.eyeLift, -1.0f);
                    setFaceIntensity(index, "intensity_mouthsize", params.lipsSize, -1.0f);
                    setFaceIntensity(index, "intensity_mouthwidth", params.lipsWidth, -1.0f);
                    setFaceIntensity(index, "intensity_mouthheight", params.lipsHeight, -1.0f);
                    setFaceIntensity(index, "intensity_mouththickness", params.lipsThickness, -1.0f);
                    setFaceIntensity(index, "up_intensity_mouththickness", params.lipsThicknessTop, -1.0f);
                    setFaceIntensity(index, "down_intensity_mouththickness", params.lipsThicknessBottom, -1.0f);
                    setFaceIntensity(index, "intensity_mouthsmile", params.lipsSmile, -1.0f);
                    setFaceIntensity(index, "intensity_mouthmshape", params.lipsM, -1.0f);
                    setFaceIntensity(index, "intensity_mouthslant", params.lipsTilt, -1.0f);
                    setFaceIntensity(index, "intensity_nosesize", params.noseSize, -1.0f);
                    setFaceIntensity(index, "intensity_nosewidth", params.noseWing, -1.0f);
                    setFaceIntensity(index, "intensity_nosetip", params.noseTipSize, -1.0f);
                    setFaceIntensity(index, "intensity_noselift", params.noseLift, -1.0f);
                    setFaceIntensity(index, "intensity_nosebridge", params.noseBridge, -1.0f);
                    setFaceIntensity(index, "intensity_noseroot", params.noseRoot, -1.0f);
                    setFaceIntensity(index, "intensity_philtrum", params.philtrum, -1.0f);
                    setFaceIntensity(index, "intensity_brownsize", params.browSize, -1.0f);
                    setFaceIntensity(index, "intensity_browndistance", params.eyebrowDistance, -1.0f);
                    setFaceIntensity(index, "intensity_brownposition", params.eyebrowLift, -1.0f);
                    setFaceIntensity(index, "intensity_browntilt", params.eyebrowTilt, -1.0f);
                    setFaceIntensity(index, "intensity_brownlength", params.eyebrowLength, -1.0f);
                    setFaceIntensity(index, "intensity_brownshape", params.eyebrowLift2, -1.0f);
                    setFaceIntensity(index, "intensity_brownthickness", params.eyebrowWidth, -1.0f);
                    setFaceIntensity(index, "intensity_brownshape", params.browShapeSecondary, -1.0f);
                    index = faceIndex;
                }
            }
        }
        // Retouch uses only the first face's values, each clamped to [0, 1].
        if (this.retouchLoaded && this.retouchItem > 0 && (faceList = this.faces) != null && (paramsFirst = (PositionParams) ListHelper.firstOrNull(faceList)) != null) {
            Effect.EffectSetParamf(this.retouchItem, "intensity_retouch", clamp(1.0f, 0.0f));
            Effect.EffectSetParamf(this.retouchItem, "intensity_brighten_eyes", clamp(paramsFirst.value1, 0.0f));
            Effect.EffectSetParamf(this.retouchItem, "intensity_whiten_eyes", clamp(paramsFirst.value2, 0.0f));
            Effect.EffectSetParamf(this.retouchItem, "intensity_whiten_teeth", clamp(paramsFirst.value3, 0.0f));
            Effect.EffectSetParamf(this.retouchItem, "intensity_skin_matte", clamp(paramsFirst.value6, 0.0f));
            Effect.EffectSetParamf(this.retouchItem, "intensity_skin_details", clamp(paramsFirst.value8, 0.0f));
            Effect.EffectSetParamf(this.retouchItem, "intensity_whiten_skin", clamp(paramsFirst.value9, 0.0f));
        }
        // Sent last, so for a key also set above, the stored value is the last one the engine
        // receives.
        applyStoredParams();
    }

    /**
     * Keeps the list even when it is empty, so later checks see no sliders set; only a non-empty
     * list triggers applyFaceParams.
     */
    @Override
    public final void setFaces(List faces) {
        this.faces = faces;
        if (faces != null) {
            if (this.faces.isEmpty()) {
                faces = null;
            }
            if (faces != null) {
                applyFaceParams();
            }
        }
    }

    @Override
    public final int renderFaces(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Worked case: with every slider at 0, nothing stored and skin color off, all three should
        // flags are false and the input texture comes back unchanged.
        boolean hasReshapeCapability = this.reshapeEnabled;
        boolean hasRetouchCapability = this.retouchEnabled;
        // True when both capabilities are on and both items are loaded. canReshape then adds
        // stored params or a pending facelift, which force reshape and retouch even with all
        // sliders at 0.
        boolean hasReshapeEffect = hasReshapeCapability && this.retouchLoaded && this.retouchItem > 0 && hasRetouchCapability && this.reshapeLoaded && this.reshapeItem > 0;
        boolean canReshape = hasReshapeEffect && (this.faceliftPending || !this.paramsByFace.isEmpty());
        boolean shouldReshape = hasReshapeCapability && this.reshapeLoaded && this.reshapeItem > 0 && (needsReshape(this.faces) || canReshape);
        boolean shouldRetouch = hasRetouchCapability && this.retouchLoaded && this.retouchItem > 0 && (needsRetouch(this.faces) || canReshape);
        boolean shouldApplySkinColor = this.skinColorLoaded && this.skinColorEnabled && this.skinColorType != null;
        String selectedSkinColorType = this.skinColorType;
        // A blank type also disables the skin pass.
        if (selectedSkinColorType != null && kotlin.text.StringsKt.isBlank(selectedSkinColorType)) {
            shouldApplySkinColor = false;
        }
        if (!shouldReshape && !shouldRetouch && !shouldApplySkinColor) {
            return textureId;
        }
        if (shouldReshape || shouldRetouch) {
            FaceDetectionState holder = FaceDetectionState.holder;
            // With reshape or retouch wanted but no detected face, the input comes back as is, and
            // skin color is skipped too.
            if (!holder.hasFace()) {
                // Only a cache that held faces is cleared; it is left marked dirty for the next
                // face.
                if (this.landmarkCount > 0) {
                    this.landmarkCount = -1;
                    this.landmarks = null;
                    this.landmarksDirty = true;
                }
                return textureId;
            }
            int faceCount = holder.faces.size();
            // Also true on the first render after a reset, because landmarkCount is -1; the new
            // array starts with all slots null.
            boolean changed = this.landmarkCount != faceCount;
            if (changed) {
                this.landmarkCount = faceCount;
                this.landmarks = new float[faceCount][];
            }
            // Otherwise the cached arrays are reused: with the face count unchanged, landmarks are
            // read again only after landmarksDirty is set.
            if (this.landmarksDirty || changed) {
                for (int i = 0; i < faceCount; i++) {
                    FaceInfo2 faceInfo = FaceDetectionState.holder.getLandmarkHolder(i);
                    float[] points = faceInfo.landmarks;
                    // Faces without landmarks or with a non-positive image size are skipped and
                    // keep whatever their slot already held.
                    if (points != null && faceInfo.imageWidth > 0 && faceInfo.imageHeight > 0) {
                        float imageWidth = faceInfo.imageWidth;
                        float imageHeight = faceInfo.imageHeight;
                        float[] normalized;
                        if (imageWidth <= 0.0f || imageHeight <= 0.0f) {
                            Log.e(this.tag, "Invalid image dimensions: " + imageWidth + "x" + imageHeight);
                            normalized = (float[]) points.clone();
                        } else {
                            // Points are (x, y) pairs in pixels; scale them into [0, 1]
                            normalized = new float[points.length];
                            // For example, pixel point (540, 960) in a 1080x1920 image gives (0.5,
                            // 0.5), and x = 1200 would be clamped to 1.0. An odd trailing value is
                            // scaled as an x only.
                            for (int pointIndex = 0; pointIndex < points.length; pointIndex += 2) {
                                normalized[pointIndex] = RangesKt.coerceIn(points[pointIndex] / imageWidth, 0.0f, 1.0f);
                                if (pointIndex + 1 < points.length) {
                                    normalized[pointIndex + 1] = RangesKt.coerceIn(points[pointIndex + 1] / imageHeight, 0.0f, 1.0f);
                                }
                            }
                        }
                        float[][] storedLandmarks = this.landmarks;
                        if (storedLandmarks[i] != null) {
                            float[] previousLandmarks = storedLandmarks[i];
                            // A face with unchanged landmarks is skipped without setting changed.
                            if (Arrays.equals(previousLandmarks, normalized)) {
                                continue;
                            }
                        }
                        float[][] targetLandmarks = this.landmarks;
                        ((Object[]) targetLandmarks)[i] = normalized.clone();
                        changed = true;
                    }
                }
                // If any face changed, every cached face is re-sent, not only the changed ones,
                // using its index as the face index.
                if (changed) {
                    for (int faceIndex = 0; faceIndex < faceCount; faceIndex++) {
                        float[] faceLandmarks = this.landmarks[faceIndex];
                        if (faceLandmarks != null) {
                            Effect.EffectSetLandmarksNormalize(faceIndex, faceLandmarks);
                        }
                    }
                }
                this.landmarksDirty = false;
            }
        }
        // Ids are listed as retouch, reshape, skin color, and passed to EffectRenderTexture in
        // that order.
        List itemsToProcess = new ArrayList();
        if (shouldRetouch) {
            itemsToProcess.add(Integer.valueOf(this.retouchItem));
        }
        if (shouldReshape) {
            itemsToProcess.add(Integer.valueOf(this.reshapeItem));
        }
        if (shouldApplySkinColor) {
            itemsToProcess.add(Integer.valueOf(this.skinColorItem));
        }
        if (itemsToProcess.isEmpty()) {
            return textureId;
        }
        int[] itemIds = ListHelper.toIntArray(itemsToProcess);
        // The filter's output size is given as both the input and the output dimensions.
        int resultTexture = Effect.EffectRenderTexture(this.outputWidth, this.outputHeight, textureId, this.outputWidth, this.outputHeight, itemIds);
        // A non-positive result is treated as failure, and the input texture is returned instead.
        return resultTexture > 0 ? resultTexture : textureId;
    }

    /**
     * The vertex and texture buffers are passed on, but renderFaces does not read them; glFrame is
     * not used.
     */
    @Override
    public final int processFrame(GlFrame glFrame, int inputFrame, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        return renderFaces(inputFrame, vertexBuffer, textureBuffer);
    }

    /** Some face has a reshape value set (the face shape, eyes, mouth, nose and brow sliders). */
    static boolean needsReshape(List faces) {
        // A null or empty list means no reshape is needed.
        if (faces == null) {
            return false;
        }
        for (Object face : faces) {
            PositionParams p = (PositionParams) face;
            // These are the same fields applyFaceParams sends, so reshape is driven by exactly the
            // values it would apply.
            float[] values = {p.faceForehead, p.faceJaw2, p.faceCheekbone2, p.faceThin, p.faceSize, p.faceSmall,
                    p.faceWidth, p.faceV, p.faceJaw, p.faceJawbone2, p.faceJawbone, p.faceCheekbone, p.faceTemple,
                    p.faceForehead2, p.eyeSize, p.eyeWidth, p.eyeDistance, p.eyeHeight, p.eyeTilt, p.eyeTailUp,
                    p.eyeDroop, p.eyelidDown, p.eyePupilSize, p.eyeInnerCorner, p.eyeTailCorner, p.eyeLift,
                    p.lipsSize, p.lipsWidth, p.lipsHeight, p.lipsThickness, p.lipsThicknessTop, p.lipsThicknessBottom,
                    p.lipsSmile, p.lipsM, p.lipsTilt, p.noseSize, p.noseWing, p.noseTipSize, p.noseLift, p.noseBridge,
                    p.noseRoot, p.philtrum, p.browSize, p.eyebrowDistance, p.eyebrowLift, p.eyebrowTilt,
                    p.eyebrowLength, p.eyebrowLift2, p.eyebrowWidth, p.browShapeSecondary};
            for (float value : values) {
                if (value != 0.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first face has a retouch value set (eyes, teeth, skin), as applyFaceParams sends them. */
    static boolean needsRetouch(List faces) {
        PositionParams p = faces == null ? null : (PositionParams) ListHelper.firstOrNull(faces);
        // A null or empty list yields false.
        return p != null && (p.value1 != 0.0f || p.value2 != 0.0f || p.value3 != 0.0f || p.value6 != 0.0f
                || p.value8 != 0.0f || p.value9 != 0.0f);
    }

    /**
     * Requires the base filter's initialized flag and at least one of reshape or retouch; a loaded
     * skin color item alone does not count.
     */
    public final boolean isAvailable() {
        return this.initialized && (this.reshapeLoaded || this.retouchLoaded);
    }

    @Override
    public final void release() {
        // Teardown runs only while the Effect context is up, but the base filter is released in
        // every case.
        if (this.effectInitialized) {
            Log.e(this.tag, "release");
            // Ids go to -1 and flags to false so every later check treats the items as absent;
            // faceliftPending and paramsByFace are left as they are.
            this.retouchItem = -1;
            this.reshapeItem = -1;
            this.skinColorItem = -1;
            Effect.EffectDestroyAllItems();
            Effect.EffectReleaseContext();
            this.effectInitialized = false;
            this.reshapeLoaded = false;
            this.retouchLoaded = false;
            this.skinColorLoaded = false;
            this.faces = null;
            this.landmarkCount = -1;
            this.landmarks = null;
            this.landmarksDirty = true;
        }
        super.release();
    }

    /**
     * Sends nothing unless both capabilities are on and both items are loaded; stored values wait
     * in paramsByFace until a later call finds that true.
     */
    public final void applyStoredParams() {
        if (this.retouchEnabled && this.retouchLoaded && this.retouchItem > 0 && this.reshapeEnabled && this.reshapeLoaded && this.reshapeItem > 0) {
            if (this.faceliftPending || !this.paramsByFace.isEmpty()) {
                if (this.faceliftPending) {
                    // Facelift values are global (null faceId) and fixed, and forehead is always
                    // sent as 0.
                    setEffectParam("intensity_facelift_eye_area", this.faceliftEyeArea, null);
                    setEffectParam("intensity_facelift_brow_peak", this.faceliftBrowPeak, null);
                    setEffectParam("intensity_facelift_face_mid", this.faceliftFaceMid, null);
                    setEffectParam("intensity_facelift_forehead", 0.0f, null);
                    setEffectParam("intensity_facelift_contour", this.faceliftContour, null);
                    setEffectParam("intensity_facelift_mouth_area", this.faceliftMouthArea, null);
                }
                for (Map.Entry entry : (Set<Map.Entry>) this.paramsByFace.entrySet()) {
                    // For example, an entry 0 → {"intensity_eyesize": 0.5} sends 0.5 under
                    // {"param":"intensity_eyesize","face_id":0} to both items.
                    int facePosition = ((Number) entry.getKey()).intValue();
                    Map params = (Map) entry.getValue();
                    for (Map.Entry paramEntry : (Set<Map.Entry>) params.entrySet()) {
                        String paramKey = (String) paramEntry.getKey();
                        float paramValue = ((Number) paramEntry.getValue()).floatValue();
                        setEffectParam(paramKey, paramValue, facePosition);
                    }
                }
            }
        }
    }

    /**
     * Sends the type string, then the intensity clamped to [0, 1]; with a null type nothing is
     * sent.
     */
    public final void applySkinColor() {
        if (this.skinColorLoaded && this.skinColorItem > 0 && this.skinColorEnabled) {
            String selectedSkinColorType = this.skinColorType;
            if (selectedSkinColorType != null) {
                Effect.EffectSetParams(this.skinColorItem, "type", selectedSkinColorType);
                Effect.EffectSetParamf(this.skinColorItem, "intensity_skincolor", clamp(this.skinColorIntensity, 0.0f));
            }
        }
    }

    /**
     * Limits value to [floor, 1]: clamp(1.3, 0) is 1.0, clamp(-0.4, -1) is -0.4 and clamp(-0.4, 0)
     * is 0.0. NaN passes through as NaN.
     */
    public static float clamp(float value, float floor) {
        return Math.max(floor, Math.min(1.0f, value));
    }
}
