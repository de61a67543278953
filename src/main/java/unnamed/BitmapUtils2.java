package unnamed;

import a.bd.jniutils.FaceAttributeUtils;

import android.animation.Animator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public abstract class BitmapUtils2 {

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Play Billing's proxy result handler; nothing sets or reads it)
    /*
    public static ProxyBillingResultHandler proxyHandler;
    */
    public static boolean onMenuKeyChecked;
    public static Method onMenuKeyMethod;
    public static boolean dialogListenerChecked;
    public static Field dialogListenerField;
    public static final Object LOCK = new Object();
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (appcompat/material ThemeEnforcement attribute arrays)
    /*
    public static final int[] APPCOMPAT_CHECK_ATTRS = {R.attr.i6};
    public static final int[] MATERIAL_CHECK_ATTRS = {R.attr.ic};
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (protobuf Utf8.Processor decode/encode)
    /*
    public abstract String decodeBytes(byte[] bytes, int offset, int length) throws DecodeException;

    public abstract int encodeString(String text, byte[] bytes, int offset, int length);
    */

    public static Bitmap decodeByteArraySafe(byte[] data, BitmapFactory.Options options) {
        int attempts = 2;
        Bitmap retVal = null;
        do {
            try {
                retVal = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (retVal == null) {
                    return null;
                }
            } catch (OutOfMemoryError e) {
                System.gc();
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
                options.inSampleSize *= 2;
                attempts--;
            } catch (NullPointerException e) {
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
                return null;
            } catch (SecurityException e) {
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
                return null;
            }
        } while (retVal == null && attempts >= 0);
        if (retVal == null) {
            throw new OutOfMemoryError();
        }
        return retVal;
    }

    public static Bitmap decodeResourceSafe(Resources res, int resId) {
        try {
            return BitmapFactory.decodeResource(res, resId);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap decodeStreamSafe(Context context, BitmapFactory.Options options, Uri uri) {
        InputStream inputStream = null;
        Bitmap decodeStream = null;
        boolean decoded = false;
        try {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                decodeStream = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
                decoded = true;
            } catch (FileNotFoundException e) {
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                DecodeErrors.lastCode.set(768);
                e.printStackTrace();
            } catch (IOException e) {
                DecodeErrors.lastCode.set(768);
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
            } catch (NullPointerException e) {
                DecodeErrors.lastCode.set(770);
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
            } catch (SecurityException e) {
                DecodeErrors.lastCode.set(771);
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
            } catch (IllegalStateException e) {
                DecodeErrors.lastCode.set(776);
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e5) {
                    AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e5));
                    e5.printStackTrace();
                }
            }
            throw th;
        }
        if (decoded) {
            try {
                inputStream.close();
            } catch (Exception e) {
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
            }
            return decodeStream;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                AppLog.log("ImageUtils", KotlinSupport.stackTraceToString(e));
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void deleteTexture(int textureId) {
        int[] textures = new int[1];
        textures[0] = textureId;
        GLES20.glDeleteTextures(1, textures, 0);
        checkGlError("glDeleteTextures");
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (appcompat KeyEventDispatcher.dispatchKeyEvent)
    /*
    public static boolean dispatchKeyEvent(KeyDispatcher keyDispatcher, View decor, Window.Callback window, KeyEvent event) {
        boolean handled = false;
        if (keyDispatcher != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return keyDispatcher.superDispatchKeyEvent(event);
            }
            KeyEvent.DispatcherState state = null;
            boolean result = true;
            if (window instanceof Activity) {
                Activity activity = (Activity) window;
                activity.onUserInteraction();
                Window win = activity.getWindow();
                if (win.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (event.getKeyCode() == 82 && actionBar != null) {
                        if (!onMenuKeyChecked) {
                            try {
                                onMenuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException e) {
                            }
                            onMenuKeyChecked = true;
                        }
                        Method method = onMenuKeyMethod;
                        if (method != null) {
                            try {
                                Object ret = method.invoke(actionBar, event);
                                if (ret != null) {
                                    handled = ((Boolean) ret).booleanValue();
                                }
                            } catch (IllegalAccessException | InvocationTargetException e) {
                            }
                        }
                        if (handled) {
                            return result;
                        }
                    }
                }
                if (!win.superDispatchKeyEvent(event)) {
                    View decorView = win.getDecorView();
                    if (!KeyEventHelper.handleKeyEvent(decorView, event)) {
                        result = event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : state,
                                activity);
                    }
                }
                return result;
            }
            if (window instanceof Dialog) {
                Dialog dialog = (Dialog) window;
                if (!dialogListenerChecked) {
                    try {
                        (dialogListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                    } catch (NoSuchFieldException e) {
                    }
                    dialogListenerChecked = true;
                }
                Field field = dialogListenerField;
                DialogInterface.OnKeyListener listener;
                if (field != null) {
                    try {
                        listener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        listener = null;
                    }
                } else {
                    listener = null;
                }
                if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                    Window win2 = dialog.getWindow();
                    if (!win2.superDispatchKeyEvent(event)) {
                        View decorView = win2.getDecorView();
                        if (!KeyEventHelper.handleKeyEvent(decorView, event)) {
                            result = event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : state,
                                    dialog);
                        }
                    }
                }
                return result;
            }
            if ((decor != null && KeyEventHelper.handleKeyEvent(decor, event)) || keyDispatcher.superDispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }
    */

    public static int blendColors(float ratio, int c1, int c2) {
        if (c1 == c2 || ratio <= 0.0f) {
            return c1;
        }
        if (ratio >= 1.0f) {
            return c2;
        }
        float a1 = ((c1 >> 24) & 255) / 255.0f;
        float r1 = srgbToLinear(((c1 >> 16) & 255) / 255.0f);
        float g1 = srgbToLinear(((c1 >> 8) & 255) / 255.0f);
        float b1 = srgbToLinear((c1 & 255) / 255.0f);
        float r2 = srgbToLinear(((c2 >> 16) & 255) / 255.0f);
        float g2 = srgbToLinear(((c2 >> 8) & 255) / 255.0f);
        float b2 = srgbToLinear((c2 & 255) / 255.0f);
        float alpha = CommonUtils.lerp(((c2 >> 24) & 255) / 255.0f, a1, ratio, a1);
        float red = CommonUtils.lerp(r2, r1, ratio, r1);
        float green = CommonUtils.lerp(g2, g1, ratio, g1);
        float blue = CommonUtils.lerp(b2, b1, ratio, b1);
        float redValue = linearToSrgb(red) * 255.0f;
        float greenValue = linearToSrgb(green) * 255.0f;
        float blueValue = linearToSrgb(blue) * 255.0f;
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int argb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | argb;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room SQLite.execSQL)
    /*
    public static final void executeSql(SqlConnection sqlConnection, String sql) {
        KotlinSupport.checkNotNullParameter(sqlConnection, "<this>");
        KotlinSupport.checkNotNullParameter(sql, "sql");
        SqlStatement statement = sqlConnection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                KotlinSupport.closeFinally(statement, e);
            }
        }
        KotlinSupport.closeFinally(statement, null);
    }
    */

    public static int detectFaceAttributes(Context context, Bitmap bitmap, float[] facePoints) {
        KotlinSupport.checkNotNullParameter(context, "context");
        KotlinSupport.checkNotNullParameter(bitmap, "srcBtp");
        // 检查图片是否有效
        // check if bitmap is valid
        if (BitmapUtils.isValid(bitmap) && BitmapUtils.isValid(bitmap)) {
            try {
                File localFile = context.getFileStreamPath(Strings.value("", ""));
                // only run when the model file exists and is not empty
                if (localFile.exists() && localFile.length() != 0L) {
                    File localFile2 = context.getFileStreamPath(Strings.value("", ""));
                    String modelFilePath2;
                    if (localFile2 != null) {
                        modelFilePath2 = localFile2.getAbsolutePath();
                    } else {
                        modelFilePath2 = null;
                    }
                    KotlinSupport.checkNotNull(modelFilePath2);
                    File modelFile = new File(modelFilePath2);
                    String logTag = Strings.value("", "");
                    boolean exists = modelFile.exists();
                    long modelFileSize = modelFile.length();
                    AppLog.log(logTag, Strings.value("", "") + modelFilePath2
                            + Strings.value("", "") + exists
                            + Strings.value("", "") + modelFileSize);
                    FaceAttributeUtils faceAttributeUtils = FaceAttributeUtils.a;
                    String modelConfigContent = MiscUtils.getAllJson(context.getAssets(), Strings.value("", ""));
                    KotlinSupport.checkNotNullExpressionValue(modelConfigContent, "getAllJson(...)");
                    long faceAttributePtr = faceAttributeUtils.a(context, modelConfigContent, modelFilePath2);
                    AppLog.log(Strings.value("", ""),
                            Strings.value("", "") + faceAttributePtr);
                    int[] face_attribute = new int[6];
                    int resultValue = faceAttributeUtils.run(faceAttributePtr, bitmap, facePoints, face_attribute);
                    String resultTag = Strings.value("", "");
                    String separator = Strings.value("", "");
                    StringBuilder joinToString = new StringBuilder();
                    joinToString.append("");
                    int count = 0;
                    for (int i = 0; i < 6; i++) {
                        int element = face_attribute[i];
                        if (++count > 1) {
                            joinToString.append(separator);
                        }
                        joinToString.append(String.valueOf(element));
                    }
                    joinToString.append("");
                    String resultValueString = joinToString.toString();
                    AppLog.log(resultTag,
                            Strings.value("", "") + resultValue
                            + Strings.value("", "") + resultValueString);
                    return face_attribute[1] == 0 ? 0 : 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
        return -1;
    }

    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT < 29 || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        }
        return ((ColorStateListDrawable) drawable).getColorStateList();
    }

    public static final List buildItemList(Context context, boolean includeFilters) {
        KotlinSupport.checkNotNullParameter(context, "context");
        if (NetworkUtils.isProUser(context)) {
            return EmptyItems.LIST;
        }
        List resultList = kotlin.collections.CollectionsKt.createListBuilder();

        ArrayList stickerItems = new ArrayList<>();
        Set stickerUris = new LinkedHashSet<>();
        String editorTag = EditorUtils.TAG;
        ArrayList stickerSources = EditorManager.getInstance().stickerItems;
        KotlinSupport.checkNotNullExpressionValue(stickerSources, "getStickerItems(...)");
        int stickerCount = stickerSources.size();
        int i = 0;
        while (true) {
            String uri = null;
            if (i >= stickerCount) {
                break;
            }
            Object o = stickerSources.get(i);
            i++;
            EditItem ei = (EditItem) o;
            if (ei.isVisible() && ei instanceof ImageEditView2) {
                ImageEditView2 sticker = (ImageEditView2) ei;
                int overlayType = sticker.overlayType;
                boolean hasPackage = overlayType != 0 && overlayType != -1;
                Uri sourceUri = sticker.sourceUri;
                if (sourceUri != null) {
                    uri = sourceUri.toString();
                }
                if (hasPackage && uri != null && !stickerUris.contains(uri)) {
                    EntryKind kind = EntryKind.STICKER;
                    String content = sticker.filterName;
                    KotlinSupport.checkNotNullExpressionValue(content, "getStickerType(...)");
                    stickerItems.add(new MediaItem(kind, content, uri, null, null, null, 56));
                    stickerUris.add(uri);
                }
            }
        }
        resultList.addAll(stickerItems);

        ArrayList textItems = new ArrayList<>();
        ArrayList mediaList = MediaListProvider.buildMediaList(context);
        String textTag = EditorUtils.TAG;
        ArrayList textSources = EditorManager.getInstance().textItems;
        KotlinSupport.checkNotNullExpressionValue(textSources, "getTextItems(...)");
        int textCount = textSources.size();
        int j = 0;
        while (j < textCount) {
            Object o = textSources.get(j);
            j++;
            EditItem ei = (EditItem) o;
            if (ei.isVisible() && ei instanceof TextSticker) {
                TextSticker text = (TextSticker) ei;
                if (text.hasStyleImage()) {
                    FontInfo header = text.fontStyle;
                    boolean hasPackage = !(header != null && (header.type == 0 || header.type == -1));
                    if (header != null && hasPackage) {
                        EntryKind kind = EntryKind.TEXT_STYLE;
                        String srcId = header.key;
                        KotlinSupport.checkNotNullExpressionValue(srcId, "getPackageId(...)");
                        String name = header.fontName;
                        if (name == null) {
                            name = "";
                        }
                        int sourceRes = header.resId;
                        Integer iRes = sourceRes > 0 ? Integer.valueOf(sourceRes) : null;
                        textItems.add(new MediaItem(kind, srcId, name, null, null, iRes, 24));
                        continue;
                    }
                }
                KotlinSupport.checkNotNull(mediaList);
                int mediaCount = mediaList.size();
                int k = 0;
                Object found;
                do {
                    if (k >= mediaCount) {
                        found = null;
                        break;
                    }
                    found = mediaList.get(k);
                    k++;
                } while (!KotlinSupport.areEqual(((EffectConfig) found).subtitle, text.fontName));
                EffectConfig cfg = (EffectConfig) found;
                if (cfg != null) {
                    int ver = cfg.level;
                    if (ver != 0 && ver != -1) {
                        String subtitle = cfg.subtitle;
                        String summary = cfg.title;
                        String detail = cfg.detail;
                        String code = cfg.code;
                        if (code != null) {
                            EntryKind kind = EntryKind.TEXT_FONT;
                            if (detail == null) {
                                if (summary != null) {
                                    subtitle = summary;
                                }
                            } else {
                                subtitle = detail;
                            }
                            KotlinSupport.checkNotNull(subtitle);
                            textItems.add(new MediaItem(kind, subtitle, code, null, null, null, 56));
                            continue;
                        }
                        EntryKind kind = EntryKind.TEXT_FONT;
                        if (detail == null) {
                            if (summary != null) {
                                subtitle = summary;
                            }
                        } else {
                            subtitle = detail;
                        }
                        KotlinSupport.checkNotNull(subtitle);
                        String subtitle2 = cfg.subtitle;
                        textItems.add(new MediaItem(kind, subtitle, "", null, subtitle2, null, 40));
                    }
                }
            }
        }
        resultList.addAll(textItems);
        ArrayList filterItems = new ArrayList<>();
        String filterTag = EditorUtils.TAG;
        if (EditorUtils.isFreeMode()) {
            collectFreeItems(context, filterItems, false);
        } else {
            collectPhotoItems(context, filterItems, false, includeFilters);
        }
        resultList.addAll(filterItems);
        return kotlin.collections.CollectionsKt.build(resultList);
    }

    public static int loadShader(int type, String code) {
        int[] compiled = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, 35713, compiled, 0);
        if (compiled[0] != 0) {
            return shader;
        }
        Log.d("OpenGlUtils", "loadShader-Compilation\n" + GLES20.glGetShaderInfoLog(shader));
        return 0;
    }

    public static int loadTexture(Bitmap bitmap, int id, boolean recycle) {
        int[] textures = new int[1];
        try {
            if (id == -1) {
                GLES20.glGenTextures(1, textures, 0);
                GLES20.glBindTexture(3553, textures[0]);
                GLES20.glTexParameterf(3553, 10240, GLES20.GL_LINEAR );
                GLES20.glTexParameterf(3553, 10241, GLES20.GL_LINEAR );
                GLES20.glTexParameterf(3553, 10242, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(3553, 10243, GLES20.GL_CLAMP_TO_EDGE);
                GLUtils.texImage2D(3553, 0, bitmap, 0);
            } else {
                GLES20.glBindTexture(3553, id);
                GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
                textures[0] = id;
            }
            if (recycle) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            Log.e("OpenGlUtils", "loadTexture occur exception: " + e);
            e.printStackTrace();
        }
        return textures[0];
    }

    public static String getCountryCode(Context context) {
        String countryCode = AppPrefs.getPreferences(context).getString("ad_country_code", null);
        boolean empty = TextUtils.isEmpty(countryCode);
        String fallback = "";
        if (empty) {
            countryCode = "";
        }
        if (!TextUtils.isEmpty(countryCode)) {
            Log.e("country_code", countryCode.concat(", firebase"));
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    countryCode = telephonyManager.getSimCountryIso();
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = "";
                    }
                } else {
                    countryCode = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                countryCode = "";
            }
            if (!TextUtils.isEmpty(countryCode)) {
                Log.e("country_code", countryCode + ", sim");
            } else {
                try {
                    androidx.core.os.LocaleListCompat locales = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                    if (locales.size() > 0) {
                        countryCode = locales.get(0).getCountry();
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = "";
                        }
                    } else {
                        countryCode = "";
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    countryCode = "";
                }
                if (!TextUtils.isEmpty(countryCode)) {
                    Log.e("country_code", countryCode + ", sysLocal");
                } else {
                    Locale locale = Locale.getDefault();
                    if (locale == null || TextUtils.isEmpty(countryCode = locale.getCountry())) {
                        countryCode = "";
                    }
                    Log.e("country_code", countryCode + ", local");
                }
            }
        }
        return !TextUtils.isEmpty(countryCode) ? countryCode.toUpperCase() : fallback;
    }

    public static int readExifRotation(Context context, Uri imageUri) {
        try {
            if (imageUri.toString().startsWith("file:///")) {
                String imgFilePath = Uri.decode(imageUri.getEncodedPath());
                try {
                    int orientation = new androidx.exifinterface.media.ExifInterface(imgFilePath).getAttributeInt("Orientation", 0);
                    if (orientation == 3) {
                        return 180;
                    }
                    if (orientation == 6) {
                        return 90;
                    }
                    if (orientation == 8) {
                        return 270;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    AppLog.logThrowable("ImageUtils", "get image exit degree occur exception", e);
                }
                return 0;
            }
            Cursor cursor = context.getContentResolver().query(imageUri, new String[]{"orientation"}, null, null, null);
            try {
                if (cursor.getCount() != 1) {
                    return -1;
                }
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return 0;
        }
    }

    public static float srgbToLinear(float c) {
        float f = 0.04045f;
        if (c > 0.04045f) {
            f = ((float) Math.pow((double) ((0.055f + c) / 1.055f), 2.4000000953674316d));
        } else {
            f = c / 12.92f;
        }
        return f;
    }

    public static float linearToSrgb(float c) {
        float f = 0.0031308f;
        if (c > 0.0031308f) {
            f = (float) (Math.pow((double) c, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
        } else {
            f = c * 12.92f;
        }
        return f;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static Bitmap decodeWithRetry(Context context, BitmapFactory.Options options, Uri uri) {
        int attempts = 2;
        Bitmap retVal = null;
        do {
            try {
                retVal = decodeStreamSafe(context, options, uri);
                if (retVal == null) {
                    return null;
                }
            } catch (OutOfMemoryError e) {
                System.gc();
                e.printStackTrace();
                options.inSampleSize *= 2;
                attempts--;
            } catch (NullPointerException e2) {
                e2.printStackTrace();
                return null;
            } catch (SecurityException e3) {
                e3.printStackTrace();
                return null;
            } catch (Exception e4) {
                e4.printStackTrace();
                return null;
            }
        } while (retVal == null && attempts >= 0);
        if (retVal == null) {
            throw new OutOfMemoryError();
        }
        return retVal;
    }

    public static boolean isPropertyHidden(Context context, FilterProperty imageView) {
        if (!NetworkUtils.isProUser(context) && imageView != null) {
            if (!imageView.useCurve && ((imageView.resourceId == 0 || imageView.resourceId == -1))) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static boolean isUsableBitmap( Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /** The callers' other name of {@link #isValidBitmap}. */
    public static boolean isValid(Bitmap bitmap) {
        return isValidBitmap(bitmap);
    }

    public static boolean isValidBitmap( Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            return true;
        }
        return false;
    }

    /** The editor page is open (EditorScreenFragment/EditorSaveFragment set it on entering and clear it on leaving). */
    public static volatile boolean editing;

    public static void setEditing(Context context, boolean value) {
        editing = value;
    }

    /** The device's GL takes the editor's filter renderer (OpenGL ES 2.0 or later): a photo's look can be rendered again. */
    public static boolean isSupported(Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        android.content.pm.ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x20000;
    }

    /** The native face detector can read the bitmap: a usable ARGB_8888 picture (FaceAlbumRepository). */
    public static boolean supportsFaceDetection(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getConfig() == Bitmap.Config.ARGB_8888;
    }

    /** The compare button is held on the editor's page: the photos show their original bitmap (BaseImageEditor). */
    public static boolean showOriginal(Context context) {
        EditItem page = EditorUtils.currentPage();
        return page != null && page.isShowingOriginal;
    }

    public static boolean isEditing() {
        return editing;
    }

    public static final boolean isFilterBlocked(Context context) {
        KotlinSupport.checkNotNullParameter(context, "context");
        String editorTag = EditorUtils.TAG;
        if (!EditorUtils.isFreeMode() && isEditing()) {
            PhotoMaskView editFragment = EditorUtils.currentPhoto();
            if (editFragment != null) {
                EditParams editConfig = editFragment.editParams;
                if (editConfig != null) {
                    FilterProperty editOperation = editConfig.filterProperty;
                    if (editOperation != null) {
                        return !BitmapUtils2.isPropertyHidden(context, editOperation);
                    }
                }
            }
        }
        return false;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx.window ActivityFilter component matching and Room SQLite error)
    /*
    public static boolean matchesRule(Intent intent, ComponentRule ruleComponent) {
        KotlinSupport.checkNotNullParameter(intent, "intent");
        KotlinSupport.checkNotNullParameter(ruleComponent, "ruleComponent");
        ComponentName component = intent.getComponent();
        ComponentRule c = component != null ? new ComponentRule(component) : null;
        boolean componentMatches = componentMatches(c, ruleComponent);
        if (componentMatches) {
            return true;
        }
        if (intent.getComponent() == null) {
            String pkg = intent.getPackage();
            if (pkg != null) {
                String packageName = ruleComponent.packageName;
                if ((pkg.equals(packageName) || matchesWildcard(pkg, packageName))
                        && KotlinSupport.areEqual(ruleComponent.className, "*")) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean componentMatches(ComponentRule objectToCheck, ComponentRule ruleComponent) {
        KotlinSupport.checkNotNullParameter(ruleComponent, "ruleComponent");
        String className = ruleComponent.className;
        String packageName = ruleComponent.packageName;
        if (objectToCheck == null) {
            if (!KotlinSupport.areEqual(packageName, "*") || !KotlinSupport.areEqual(className, "*")) {
                return false;
            }
        } else {
            if (StringSearch.contains(objectToCheck.toString(), "*", false)) {
                throw new IllegalArgumentException("Wildcard can only be part of the rule.");
            }
            String packageName2 = objectToCheck.packageName;
            boolean packageMatches = KotlinSupport.areEqual(packageName2, packageName) || matchesWildcard(packageName2, packageName);
            String className2 = objectToCheck.className;
            boolean classMatches = KotlinSupport.areEqual(className2, className) || matchesWildcard(className2, className);
            if (!packageMatches || !classMatches) {
                return false;
            }
        }
        return true;
    }

    public static boolean matchesWildcard(String name, String pattern) {
        if (!StringSearch.contains(pattern, "*", false)) {
            return false;
        }
        if (pattern.equals("*")) {
            return true;
        }
        if (StringSearch.indexOf(pattern, "*", 0, false, 6) != StringSearch.indexOfFallback(6, pattern, "*")
                || !StringUtils.endsWith(pattern, "*", false)) {
            throw new IllegalArgumentException("Name pattern with a wildcard must only contain a single wildcard in the end");
        }
        final String substring = pattern.substring(0, pattern.length() - 1);
        KotlinSupport.checkNotNullExpressionValue(substring, "substring(...)");
        return StringUtils.startsWith(name, substring, false);
    }

    public static final void throwSqlError(int errorCode, String message) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Error code: " + errorCode);
        if (message != null) {
            sb.append(", message: ".concat(message));
        }
        final String string = sb.toString();
        throw new SQLException(string);
    }
    */

    public static void checkGlError( String op) {
        while (true) {
            int error = GLES20.glGetError();
            if (error == 0) {
                return;
            }
            Log.e("OpenGlUtils", "checkGlError," + op + ": " + error);
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ViewCompat UnhandledKeyEventManager and material ThemeEnforcement)
    /*
    public static boolean trackKeyEvent(View view, KeyEvent event) {
        WeakHashMap keyTags = KeyEventHelper.keyTags;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList trackers = KeyTracker.trackers;
            KeyTracker keyTracker = (KeyTracker) view.getTag(R.id.a_y);
            Reference wr = null;
            if (keyTracker == null) {
                keyTracker = new KeyTracker();
                keyTracker.anchor = null;
                keyTracker.pressedViews = null;
                keyTracker.lastEvent = null;
                view.setTag(R.id.a_y, keyTracker);
            }
            Reference lastEvent = keyTracker.lastEvent;
            if (lastEvent == null || lastEvent.get() != event) {
                keyTracker.lastEvent = new WeakReference<>(event);
                if (keyTracker.pressedViews == null) {
                    keyTracker.pressedViews = new SparseArray<>();
                }
                SparseArray pressedViews = keyTracker.pressedViews;
                if (event.getAction() == 1) {
                    int indexOfKey = pressedViews.indexOfKey(event.getKeyCode());
                    if (indexOfKey >= 0) {
                        wr = (WeakReference) pressedViews.valueAt(indexOfKey);
                        pressedViews.removeAt(indexOfKey);
                    }
                }
                if (wr == null) {
                    wr = (WeakReference) pressedViews.get(event.getKeyCode());
                }
                if (wr != null) {
                    View v = (View) wr.get();
                    if (v != null && v.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) v.getTag(R.id.a_z);
                        if (listeners != null) {
                            int k = listeners.size() - 1;
                            if (k >= 0) {
                                // no listener implementation for this tag exists in the build
                                listeners.get(k).getClass();
                                throw new ClassCastException();
                            }
                        }
                    }
                    return true;
                }
            }
        }

        return false;
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        checkAppCompatTheme(context, set, defStyleAttr, defStyleRes);
        checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    public static void checkAppCompatTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(set, Styleables.THEME_ENFORCEMENT_ATTRS, defStyleAttr, defStyleRes);
        boolean checkMaterial = array.getBoolean(1, false);
        array.recycle();
        if (checkMaterial) {
            TypedValue value = new TypedValue();
            // type 18 is a boolean value
            if (!context.getTheme().resolveAttribute(R.attr.ty, value, true) || value.type == 18 && value.data == 0) {
                checkTheme(context, MATERIAL_CHECK_ATTRS, "Theme.MaterialComponents");
            }
        }
        checkTheme(context, APPCOMPAT_CHECK_ATTRS, "Theme.AppCompat");
    }

    public static void checkTextAppearance(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        TypedArray array = context.obtainStyledAttributes(set, Styleables.THEME_ENFORCEMENT_ATTRS, defStyleAttr, defStyleRes);
        boolean valid = false;
        if (!array.getBoolean(2, false)) {
            array.recycle();
            return;
        }
        check:
        {
            if (textAppearanceIndices.length != 0) {
                TypedArray styled = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
                for (int index : textAppearanceIndices) {
                    if (styled.getResourceId(index, -1) == -1) {
                        styled.recycle();
                        break check;
                    }
                }
                styled.recycle();
                valid = true;
            } else if (array.getResourceId(0, -1) != -1) {
                valid = true;
            }
        }
        array.recycle();
        if (!valid) {
            throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    public static void checkTheme(Context context, int[] themeAttrs, String themeName) {
        TypedArray array = context.obtainStyledAttributes(themeAttrs);
        for (int i = 0; i < themeAttrs.length; i++) {
            if (!array.hasValue(i)) {
                array.recycle();
                throw new IllegalArgumentException(CommonUtils.concat("The style on this component requires your app theme to be ", themeName,
                        " (or a descendant)."));
            }
        }
        array.recycle();
    }
    */

    public static void collectFreeItems(Context context, ArrayList list, boolean resetLocked) {
        String editorTag = EditorUtils.TAG;
        ArrayList freeItems = EditorManager.getInstance().layers;
        KotlinSupport.checkNotNullExpressionValue(freeItems, "getFreeItems(...)");
        int size = freeItems.size();
        int i = 0;
        while (i < size) {
            Object o = freeItems.get(i);
            i++;
            // the free collage's photos
            StickerLayer2 item = o instanceof StickerLayer2 ? (StickerLayer2) o : null;
            if (item == null || item.listener == null) {
                continue;
            }
            EditParams info = item.listener.params;
            if (info != null) {
                FilterProperty property = info.filterProperty;
                if (property == null || isPropertyHidden(context, property)) {
                    continue;
                }
                int resourceId = property.resourceId;
                Bitmap bitmap = resourceId != 0 && resourceId != -1 ? item.bitmapHolder.getBitmap() : null;
                if (list != null) {
                    list.addAll(buildFilterEntries(property, bitmap));
                }
                if (resetLocked) {
                    EditParams current = item.listener.params;
                    FilterReset reset = createFilterReset(current != null ? current.filterIndex : 0, property);
                    if (reset != null) {
                        EditParams target = item.listener.params;
                        if (target != null) {
                            target.filterIndex = reset.filterIndex;
                        }
                        if (target != null) {
                            target.filterProperty = reset.property;
                        }
                    }
                }
            }
        }
    }

    public static FilterCommand collectPhotoItems(Context context, ArrayList list, boolean resetLocked, boolean withPreview) {
        ArrayList photoItems = EditorUtils.getPhotoItems();
        if (photoItems != null) {
            int size = photoItems.size();
            FilterCommand change = null;
            int i = 0;
            while (i < size) {
                Object o = photoItems.get(i);
                i++;
                // the photo layers
                FilterLayer item = o instanceof FilterLayer ? (FilterLayer) o : null;
                if (item == null) {
                    continue;
                }
                EditParams info = item.filterParams;
                if (info != null) {
                    FilterProperty property = info.filterProperty;
                    if (property == null || isPropertyHidden(context, property)) {
                        continue;
                    }
                    int resourceId;
                    Bitmap bitmap;
                    if (withPreview && (resourceId = property.resourceId) != 0 && resourceId != -1) {
                        // a small copy of the photo for the list of Pro items
                        bitmap = BitmapUtils.isValid(item.sourceBitmap) ? BitmapUtils.resizeBitmap(item.sourceBitmap, 240, false) : null;
                    } else {
                        bitmap = null;
                    }
                    if (list != null) {
                        list.addAll(buildFilterEntries(property, bitmap));
                    }
                    if (resetLocked) {
                        EditParams current = item.filterParams;
                        int filterIndex;
                        if (current != null) {
                            filterIndex = current.filterIndex;
                        } else {
                            filterIndex = 0;
                        }
                        FilterReset reset = createFilterReset(filterIndex, property);
                        if (reset != null) {
                            try {
                                property = property.clone();
                            } catch (Throwable e) {
                            }
                            FilterCommand itemChange;
                            if (isEditing()) {
                                itemChange = new FilterCommand(new FilterSnapshot(filterIndex, property),
                                        new FilterSnapshot(reset.filterIndex, reset.property), R.string.kv);
                            } else {
                                itemChange = null;
                            }
                            EditParams target = item.filterParams;
                            if (target != null) {
                                target.filterIndex = reset.filterIndex;
                            }
                            if (target != null) {
                                target.filterProperty = reset.property;
                            }
                            if (isEditing()) {
                                item.updateRender(false);
                            }
                            if (isEditing()) {
                                item.refreshContent();
                            } else {
                                item.refreshContent();
                            }
                            if (itemChange == null) {
                                continue;
                            }
                            change = itemChange;
                        }
                    }
                }
            }
            return change;
        }
        return null;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx.window SplitRule ratio and emoji2 MetadataListReader)
    /*
    public static SplitRatio createRatio(float ratio) {
        Float boxedRatio = ratio;
        CheckMode mode = CheckMode.STRICT;
        CheckLogger logger = CheckLogger.DEFAULT;
        ValueSpec spec = new CheckedValue(boxedRatio, mode, logger);
        Object value = (!((Boolean) new RatioRangeCheck(ratio).invoke(boxedRatio)).booleanValue()
                ? new CheckedValue(boxedRatio) : spec).compute();
        KotlinSupport.checkNotNull(value);
        float floatValue = ((Number) value).floatValue();
        return new SplitRatio("ratio:" + floatValue, floatValue);
    }

    public static MetadataTable readMetadata(MappedByteBuffer buffer) {
        ByteBuffer data = buffer.duplicate();
        data.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) data).position(data.position() + 4);
        int tableCount = data.getShort() & 0xffff;
        if (tableCount > 100) {
            throw sneakyThrow(new IOException("Cannot read metadata."));
        }
        ((Buffer) data).position(data.position() + 6);
        int index = 0;
        int tableIndex = 0;
        long metaOffset;
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1L;
                break;
            }
            int tag = data.getInt();
            ((Buffer) data).position(data.position() + 4);
            metaOffset = data.getInt() & 0xffffffffL;
            ((Buffer) data).position(data.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            int skip = (int) (metaOffset - data.position());
            ((Buffer) data).position(data.position() + skip);
            ((Buffer) data).position(data.position() + 12);
            long entryCount = data.getInt() & 0xffffffffL;
            while (index < entryCount) {
                int tag = data.getInt();
                long entryOffset = data.getInt() & 0xffffffffL;
                data.getInt();
                // 'Emji' and 'emji' entry tags
                if (1164798569 != tag && 1701669481 != tag) {
                    index++;
                    continue;
                }
                ((Buffer) data).position((int) (entryOffset + metaOffset));
                MetadataTable table = new MetadataTable();
                data.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = data.getInt(data.position());
                int position = data.position() + rootOffset;
                table.buffer = data;
                table.position = position;
                int vtableStart = table.vtableStart = position - data.getInt(position);
                table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
                return table;
            }
        }
        throw sneakyThrow(new IOException("Cannot read metadata."));
    }
    */

    public static void removeFragment(androidx.fragment.app.FragmentActivity activity, Class fragmentClass) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(fragment);
            try {
                supportFragmentManager.executePendingTransactions();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public static FilterReset createFilterReset(int filterIndex, FilterProperty property) {
        int resourceId = property.resourceId;
        boolean locked;
        if (resourceId != 0 && resourceId != -1) {
            locked = true;
        } else {
            locked = false;
        }
        boolean curveUsed = property.useCurve;
        if (!locked && !curveUsed) {
            return null;
        }
        try {
            property = property.clone();
        } catch (Throwable e) {
        }
        if (locked) {
            FilterSpec spec = new FilterSpec();
            spec.index = 0;
            property.filterSpec = spec;
            property.resourceId = 0;
            property.filterTitle = null;
            filterIndex = 0;
        }
        if (curveUsed) {
            property.curveName = null;
            property.useCurve = false;
            property.curve = new ToneCurveSettings();
        }
        return new FilterReset(filterIndex, property, locked, curveUsed);
    }

    public static final void setFilterLockVisible(Context context, boolean showLock) {
        KotlinSupport.checkNotNullParameter(context, "context");
        // nothing calls it and no item class holds the lock flag it sets: kept as it was, not compiled
        /*
        PhotoItem item = EditorUtils.getCurrentItem();
        if (item != null && isFilterBlocked(context)) {
            item.showFilterLock = showLock;
        }
        */
    }

    public static void setFragmentVisible(FragmentManager fragmentManager, Class fragmentClass, boolean visible) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (visible) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            try {
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public static void circularReveal(int centerX, int centerY, int radius, View view) {
        if (!view.isAttachedToWindow()) {
            AppLog.log("AnimationUtils", "failed, view is not AttachedToWindow");
            return;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0.0F, radius);
        animator.setDuration(200L);
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    public static List buildFilterEntries(FilterProperty property, Bitmap bitmap) {
        List entries = kotlin.collections.CollectionsKt.createListBuilder();
        int resourceId = property.resourceId;
        if (resourceId != 0 && resourceId != -1) {
            EntryKind kind = EntryKind.FILTER;
            FilterSpec spec = property.filterSpec;
            String id = spec.packageId;
            if (id == null) {
                id = spec.groupName;
                if (id == null) {
                    id = spec.name;
                    if (id == null) {
                        id = "";
                    }
                }
            }
            String title = property.filterTitle;
            String titleText = title == null ? "" : title;
            entries.add(new MediaItem(kind, id, titleText, bitmap, null, null, 48));
        }
        if (property.useCurve) {
            EntryKind kind = EntryKind.CURVE;
            String curveName = property.curveName;
            String curveText = curveName == null ? "" : curveName;
            Integer icon = R.drawable.p2;
            entries.add(new MediaItem(kind, curveText, "", null, null, icon, 24));
        }
        return kotlin.collections.CollectionsKt.build(entries);
    }

    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config) {
        boolean failed = true;
        Bitmap bitmap;
        boolean firstFailed;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
            firstFailed = false;
        } catch (Throwable e) {
            e.printStackTrace();
            bitmap = null;
            firstFailed = true;
        }
        if (bitmap != null && !firstFailed) {
            failed = false;
        } else {
            System.gc();
            System.gc();
            try {
                bitmap = Bitmap.createBitmap(width, height, config);
                failed = false;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null || failed) {
            System.gc();
            System.gc();
            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static Bitmap transformBitmap(Bitmap bitmap, Matrix matrix) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, width, height);
        RectF dstRect = new RectF(0.0F, 0.0F, width, height);
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.RGB_565;
        }
        if (matrix.isIdentity()) {
            Bitmap result = Bitmap.createBitmap(width, height, config);
            new Canvas(result).drawBitmap(bitmap, srcRect, dstRect, null);
            return result;
        }
        RectF mapped = new RectF();
        matrix.mapRect(mapped, dstRect);
        Bitmap result = createBitmapSafe(Math.round(mapped.width()), Math.round(mapped.height()), config);
        if (result == null) {
            AppLog.log("ImageUtils", "Create new bitmap failed when matrix is not identity");
            return bitmap;
        }
        Canvas canvas = new Canvas(result);
        canvas.translate(-mapped.left, -mapped.top);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, srcRect, dstRect, new Paint(3));
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        int width = (int) (bitmap.getWidth() * scaleX);
        int height = (int) (bitmap.getHeight() * scaleY);
        Bitmap scaled;
        boolean failed;
        try {
            scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            failed = false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            failed = true;
            scaled = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            failed = true;
            scaled = null;
        }
        if (scaled == null || failed) {
            System.gc();
            System.gc();
            try {
                scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (scaled == null) {
            return null;
        }
        Canvas canvas = new Canvas(scaled);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        bitmap.recycle();
        return scaled;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    // The callers' other names of the decoders and checks above (DecryptingImageLoader, EncryptedBitmapLoader,
    // ImageEditState, BitmapTextureFilter2, SliderFragment).
    public static Bitmap decodeBytes(byte[] data, BitmapFactory.Options options) {
        return decodeByteArraySafe(data, options);
    }

    public static Bitmap decodeBitmap(byte[] data, BitmapFactory.Options options) {
        return decodeByteArraySafe(data, options);
    }

    public static Bitmap decodeUri(Context context, BitmapFactory.Options options, Uri uri) {
        return decodeStreamSafe(context, options, uri);
    }

    public static Bitmap decodeBounds(Context context, BitmapFactory.Options options, Uri uri) {
        return decodeStreamSafe(context, options, uri);
    }

    public static int getRotation(Context context, Uri imageUri) {
        return readExifRotation(context, imageUri);
    }

    public static boolean isReusable(Bitmap bitmap) {
        return isValidBitmap(bitmap);
    }

    public static boolean isNotRecycled(Bitmap bitmap) {
        return isUsableBitmap(bitmap);
    }

    /** True when there is no live bitmap (none, or already recycled). */
    public static boolean isRecycled(Bitmap bitmap) {
        return !isUsableBitmap(bitmap);
    }

    public static void startReveal(int centerX, int centerY, int radius, View view) {
        circularReveal(centerX, centerY, radius, view);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
