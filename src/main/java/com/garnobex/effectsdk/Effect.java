/*
 * Declares the Java side of a native effect-rendering library, with every operation a static
 * native method that takes item ids, parameter names, landmark arrays, textures or bitmaps, most
 * of them returning an int. Loading the class loads both native libraries, so no call can reach
 * native code before that step. Named constants give status values and log levels, and nativeLog
 * writes native messages to the Android log.
 */
package com.garnobex.effectsdk;

import android.graphics.Bitmap;
import android.util.Log;

import unnamed.LogCallback;

public class Effect {
    private static final String TAG = "EffectSDK";
    private static LogCallback s_logCallback;
    static {
        // Runs once when the class initializes, loading lua before EffectSDK; if either library is
        // missing, UnsatisfiedLinkError fails class initialization and later uses of Effect fail
        // as well.
        System.loadLibrary("lua");
        System.loadLibrary("EffectSDK");
    }
    /**
     * Status values run from -1 (unknown) through 8 (not initialized), with 0 meaning OK; the Java
     * code here never produces them itself.
     */
    public static final int EFFECT_STATUS_UNKNOWN = -1;
    public static final int EFFECT_STATUS_OK = 0;
    public static final int EFFECT_STATUS_NO_CONTEXT = 1;
    public static final int EFFECT_STATUS_GL_NOTSUPPORT = 2;
    public static final int EFFECT_STATUS_ERROR_PARAM = 3;
    public static final int EFFECT_STATUS_EMPTY_DATA = 4;
    public static final int EFFECT_STATUS_EMPTY_PATH = 5;
    public static final int EFFECT_STATUS_ERROR_JSON = 6;
    public static final int EFFECT_STATUS_ERROR_INDEX = 7;
    public static final int EFFECT_STATUS_NOT_INIT = 8;
    /**
     * Log levels rise in severity from 0 (trace) to 5 (critical), and 6 turns logging off;
     * EffectSetLogLevel also takes an int level.
     */
    public static final int LOG_LEVEL_TRACE = 0;
    public static final int LOG_LEVEL_DEBUG = 1;
    public static final int LOG_LEVEL_INFO = 2;
    public static final int LOG_LEVEL_WARN = 3;
    public static final int LOG_LEVEL_ERROR = 4;
    public static final int LOG_LEVEL_CRITICAL = 5;
    public static final int LOG_LEVEL_OFF = 6;

    native public static int EffectInitContext();
    native public static int EffectReleaseContext();

    native public static int EffectBindItems(int itemId, int[] renderers);
    /**
     * The SetAll forms take no itemId, while their counterparts further down take the itemId as
     * their first argument.
     */
    native public static int EffectSetAll3DPoints(float[] landmark3D);
    native public static int EffectSetAll3DPointsNormalize(float[] landmark3D);
    /**
     * Each Normalize variant takes a float array where the plain landmark and human-point forms
     * take int arrays; the 3D point forms take floats either way.
     */
    native public static int EffectSetAllHumanPoints(int[] landmarks);
    native public static int EffectSetAllHumanPointsNormalize(float[] landmarks);
    native public static int EffectSetAllLandmarks(int[] landmarks);
    native public static int EffectSetAllLandmarksNormalize(float[] landmarks);
    native public static int EffectSetAllRotation(float[] rotationVec);
    native public static int EffectSetCacheDir(String cacheDir);
    native public static int EffectSetItemsQueue(int itemId, int[] itemQueue);
    native public static int EffectSet3DPoints(int itemId, float[] landmark3D);
    native public static int EffectSet3DPointsNormalize(int itemId, float[] landmark3D);
    native public static int EffectSetHumanPoints(int itemId, int[] landmarks);
    native public static int EffectSetHumanPointsNormalize(int itemId, float[] landmarks);
    native public static int EffectSetLandmarks(int itemId, int[] landmarks);
    native public static int EffectSetLandmarksNormalize(int itemId, float[] landmarks);
    native public static int EffectSetParamb(int itemId, String paramName, boolean value);
    native public static int EffectSetTex(int textureId, String path, Bitmap bitmap);
    native public static int EffectSetRotation(int itemId, float[] rotationVec);
    native public static int EffectSetParams(int itemId, String paramName, String value);
    native public static int EffectSetParamf(int itemId, String paramName, float value);
    native public static int EffectSetParamfv(int itemId, String paramName, float[] values);
    /**
     * Takes the item's description as raw bytes, while the other item calls address items by an
     * int itemId, and EffectDestroyAllItems takes no id.
     */
    native public static int EffectCreateItem(byte[] subItems);
    native public static int EffectDestroyItem(int itemId);
    native public static int EffectDestroyAllItems();
    /**
     * Each render call takes a trailing int array alongside its input, whether that input is a
     * texture id with its size or a bitmap.
     */
    native public static int EffectRenderTexture(int textureId, int width, int height, int rotationMode, int flipX, int[] outparanm);
    native public static int EffectRenderBitmap(Bitmap inBitmap, Bitmap outBitmap, int[] outparanm);
    native public static int EffectRenderBitmapTexture(Bitmap inBitmap, int width, int height, int[] outparanm);
    native public static int EffectResetAiResource();
    native public static int EffectSetImageMatting(Bitmap bitmap);
    native public static int EffectSetSkinSegMask(Bitmap bitmap);
    native public static int EffectSetHumanSegMask(Bitmap bitmap);
    native public static void EffectSetLogLevel(int level);
    native public static void EffectEnableAsync(boolean enable);
    native public static int EffectSetHairSegMask(Bitmap bitmap);
    native public static int EffectSetOccuMask(Bitmap bitmap);
    native public static int EffectSetHumanCutOut(Bitmap bitmap);
    native public static Bitmap EffectCropBitmap(Bitmap bitmap);
    native public static String EffectGetVersion();
    native public static int EffectRenderTextureBitmap(int textureId, int width, int height, Bitmap outBitmap, int[] outparam);
    native public static int EffectSetChinEnhance(Bitmap bitmap);

    native public static float[] EffectGetParamfv(int itemId, String paramName);
    native public static float EffectGetParamf(int itemId, String paramName);
    native public static String EffectGetParams(int itemId, String paramName);
    native public static int[] EffectGetAllUpdateLandmarks();
    native public static float[] EffectGetAllUpdateLandmarksNormalize();
    native public static int[] EffectGetUpdateLandmarks(int faceIdx);

    // 用于翻转关键点坐标
    native public static float[] EffectFlipLandmarks(int width, int height, float[] landmarks);

    native public static int EffectSetParamfWithFaceID(int itemId, int landIdx, String key, float value);
    native public static int EffectSetParamfWithHumanID(int itemId, int landIdx, String key, float value);

    // 根据人脸index获取F系列参数
    native public static float EffectGetParamfWithFaceID(int itemId, int landIdx, String key);
    // 根据骨骼Index获取F系列参数
    native public static float EffectGetParamfWithHumanID(int itemId, int landIdx, String key);
    // 根据骨骼Index获取S系列参数
    native public static String EffectGetParamsWithHumanID(int itemId, int landIdx, String key);

    native public static void registerLogCallback();

    /**
     * Public and static so that native code can call it without an instance; each message is
     * logged at debug level under the EffectSDK tag with a C++: prefix.
     */
    public static void nativeLog(String message) {
        Log.d(TAG, "C++: " + message);
    }

    public static void setLogCallback(LogCallback callback) {
    }

}
