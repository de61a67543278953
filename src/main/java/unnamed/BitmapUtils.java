/*
 * Loads, resizes, rotates, blurs, masks, compresses and recycles Android bitmaps through static
 * helpers. The size-aware loaders call decodeUri twice. The first call only reads the dimensions,
 * then decodeUriWithRetry decodes the pixels: it doubles the sample size after an out-of-memory
 * error and can apply the EXIF orientation through applyExifRotation. Allocation goes through
 * createBitmapSafe, which retries after asking for garbage collection. applyMatrix,
 * transformBitmap, rotateBitmap and the blur helpers build on it and shrink their target when it
 * yields null. The one-line methods at the end forward to the main ones under other names and
 * overloads.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import androidx.exifinterface.media.ExifInterface;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.stackblur.StackBlur;

/**
 * Every method is static; the INSTANCE and instance fields exist only for callers that want an
 * object reference.
 */
public final class BitmapUtils {

  /**
   * Log tag passed to each Logger2 and ExceptionFactory call in this class.
   */
  public static final String TAG = Strings.decode("", "");

  public static final BitmapUtils INSTANCE = new BitmapUtils();
  /**
   * Both fields refer to the same object, so either name may be used.
   */
  public static final BitmapUtils instance = INSTANCE;

  /**
   * Shrinks the bitmap so that its longer side fits maxSize, using the factor from computeScale,
   * and returns null for an invalid bitmap. Example: a 4000×3000 bitmap with maxSize 2000 gets
   * factor 0.5 and comes back as 2000×1500. The source is never recycled here, so the caller still
   * owns it.
   */
  public static final Bitmap resizeBitmap(Bitmap sourceBitmap, int maxSize, boolean enhance) {
    if (!isValidBitmap(sourceBitmap)) return null;

    Intrinsics.checkNotNull(sourceBitmap);
    int width = sourceBitmap.getWidth();
    int height = sourceBitmap.getHeight();
    Matrix matrix = new Matrix();
    float scale = computeScale(width, height, maxSize, enhance);
    // A factor of 0.85 or more is treated as close enough to full size, so a mutable ARGB_8888
    // copy is returned instead of a scaled bitmap. A factor of zero or less, as with maxSize 0,
    // takes the same path. If the copy throws, the source object itself is returned.
    if (scale >= 0.85f || scale <= 0.0f) {
      try {
        Logger2.debug(TAG, Strings.decode("", "") + sourceBitmap.getWidth()
            + Strings.decode("", "") + sourceBitmap.getHeight() + Strings.decode("", "") + maxSize);
        return sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
      } catch (Exception e) {
        ExceptionFactory.appendMessageAndLog("", "", new StringBuilder(), e.getMessage(), TAG);
        return sourceBitmap;
      }
    }

    matrix.postScale(scale, scale);

    try {
      // Passing true filters the pixels while scaling; the output takes the size of the source
      // mapped through the matrix.
      return Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
      Logger2.debug(TAG, Strings.decode("", ""));
      // On out-of-memory, the fallback asks for half the target size: 4000×3000 at 0.5 becomes
      // 1000×750.
      return Bitmap.createScaledBitmap(
              sourceBitmap, (int) (scale * sourceBitmap.getWidth() / 2), (int) (scale * sourceBitmap.getHeight() / 2), true);
    }
  }

  /**
   * Builds a white ARGB_8888 bitmap whose alpha is the inverse of the source's alpha. The canvas
   * is filled white, then the source is drawn with DST_OUT, which keeps the destination scaled by
   * one minus the source alpha. A pixel with source alpha 255 becomes fully transparent and one
   * with alpha 0 stays opaque white. A null or recycled source gives null.
   */
  public static final Bitmap invertAlpha(Bitmap bitmap) {
    if (bitmap == null || bitmap.isRecycled()) return null;

    int w = bitmap.getWidth();
    int h = bitmap.getHeight();

    Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(out);
    Paint paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRect(0, 0, w, h, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    canvas.drawBitmap(bitmap, 0, 0, paint);
    paint.setXfermode(null);

    return out;
  }

  /**
   * Common guard: a null, recycled or zero-sized bitmap is rejected before its pixels are used.
   */
  public static final boolean isValidBitmap(Bitmap bmp) {
    return bmp != null && !bmp.isRecycled() && bmp.getWidth() > 0 && bmp.getHeight() > 0;
  }

  /**
   * Opens the URI through the content resolver and decodes it with the caller's options. When
   * options.inJustDecodeBounds is set, this only fills outWidth and outHeight and returns null.
   * Each failure is logged and returns null. The file-not-found, I/O, null-pointer, security and
   * illegal-state cases also store a numeric code in AppState.threadState.
   */
  public static final Bitmap decodeUri(Context context, BitmapFactory.Options options, Uri uri) {
    // A null URI returns null without touching the thread state.
    if (uri == null) {
      Logger2.debug(TAG, Strings.decode("", ""));
      return null;
    }

    Bitmap bitmap = null;
    InputStream is = null;
    try {
      is = context.getContentResolver().openInputStream(uri);
      // If the data cannot be decoded, BitmapFactory returns null rather than throwing, and that
      // null is what this method returns.
      bitmap = BitmapFactory.decodeStream(is, null, options);
      Intrinsics.checkNotNull(is);
      is.close();
    } catch (FileNotFoundException e) {
      Logger2.debug(TAG, ViewUtils2.stackTraceToString(e));
      // FileNotFoundException must be caught before IOException because it is a subclass; both
      // branches store the same code, 768.
      AppState.threadState.set(768);
      e.printStackTrace();
      return null;
    } catch (IOException e) {
      AppState.threadState.set(768);
      Logger2.debug(TAG, ViewUtils2.stackTraceToString(e));
      e.printStackTrace();
      return null;
    } catch (NullPointerException e) {
      AppState.threadState.set(770);
      Logger2.debug(TAG, ViewUtils2.stackTraceToString(e));
      e.printStackTrace();
      return null;
    } catch (SecurityException e) {
      AppState.threadState.set(771);
      Logger2.debug(TAG, ViewUtils2.stackTraceToString(e));
      e.printStackTrace();
      return null;
    } catch (IllegalStateException e) {
      AppState.threadState.set(776);
      Logger2.debug(TAG, ViewUtils2.stackTraceToString(e));
      e.printStackTrace();
      return null;
    } catch (Throwable t) {
      // This branch catches any other throwable, including out-of-memory errors raised during
      // decoding, and stores the same code as IllegalStateException.
      AppState.threadState.set(776);
      Logger2.debug(TAG, ViewUtils2.stackTraceToString(t));
      t.printStackTrace();
      return null;
    } finally {
      // The finally block closes the stream on the error paths as well; on success it was already
      // closed once in the try block.
      if (is != null) {
        try {
          is.close();
        } catch (Exception e) {
          Logger2.debug(TAG, ViewUtils2.stackTraceToString(e));
          e.printStackTrace();
        }
      }
    }

    return bitmap;
  }

  /**
   * Same as decodeUriWithRetry with the EXIF orientation always applied.
   */
  public static final Bitmap decodeUriScaled(Context context, Uri uri, BitmapFactory.Options options, int retries) {
    return decodeUriWithRetry(context, uri, options, retries, true);
  }

  /**
   * Decodes with decodeUri and, if applyExif is set, rotates by the EXIF orientation. After an
   * out-of-memory error it doubles options.inSampleSize and tries again, until a bitmap comes back
   * or retries falls below zero. A null from decodeUri ends the loop at once, and the
   * null-pointer, security and other exception branches return null. Example: with retries 2 and
   * inSampleSize 1, the attempts use samples 1, 2 and 4.
   */
  public static final Bitmap decodeUriWithRetry(Context context, Uri uri, BitmapFactory.Options options, int retries, boolean applyExif) {
    Bitmap bitmap = null;
    do {
      try {
        bitmap = decodeUri(context, options, uri);
        if (bitmap == null) break;

        if (applyExif) {
          bitmap = applyExifRotation(context, uri, bitmap);
        }
      } catch (OutOfMemoryError e) {
        System.gc();
        e.printStackTrace();
        // The shift changes the caller's own options object, so after this call returns it keeps
        // the larger sample size. The new value also goes into the log message.
        Logger2.debug(TAG, ColorMath.buildWithInt("", "", new StringBuilder(), options.inSampleSize <<= 1));
        retries--;
      } catch (NullPointerException e) {
        e.printStackTrace();
        return null;
      } catch (SecurityException e) {
        e.printStackTrace();
        return null;
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    } while (bitmap == null && retries >= 0);
    return bitmap;
  }

  /**
   * Loads a bitmap from the app's assets. Before opening, the path goes through
   * StringUtils.replace with a fixed string and an empty replacement. An empty or null path, or an
   * IOException while opening, gives null.
   */
  public static Bitmap loadAssetBitmap(Context context, String assetPath) {
    if (TextUtils.isEmpty(assetPath)) return null;

    Intrinsics.checkNotNull(assetPath);
    String strAsset = StringUtils.replace(assetPath, Strings.decode("", ""), "");
    AssetManager manager = context.getResources().getAssets();
    Bitmap bitmap = null;
    try {
      InputStream inputStream = manager.open(strAsset);
      // Data that is not an image makes decodeStream return null, and that null is passed back to
      // the caller.
      bitmap = BitmapFactory.decodeStream(inputStream);
      inputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  /**
   * Decodes a URI at a size chosen by a memory budget rather than by pixel dimensions. A
   * bounds-only pass estimates the ARGB size at 4 bytes per pixel, in whole megabytes. The budget
   * is CommonUtils.getMemoryLimit() times 0.16, 0.12 or 0.086, chosen by total memory, divided by
   * sourceScale. When the image is over budget, each side is shrunk by the square root of the
   * ratio, so the area fits.
   */
  public static Bitmap decodeUriDownsampled(Context context, Uri uri, int flags) {
    float sourceScale = 1.0f;
    // Without the 4 bit in flags, the budget is divided by 8: flags 0 gives an eighth of the
    // memory that flags 4 gets.
    if ((flags & 4) == 0) {
      sourceScale = 8.0f;
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    String str = TAG;
    // Allows five attempts. Each out-of-memory error lowers retries by one, and the method gives
    // up with null once it falls below zero.
    int retries = 4;
    Bitmap bitmap = null;
    // grows after each out-of-memory failure to lower the target density
    float densityScale = 1.0f;
    while (true) {
      try {
        ContentResolver resolver = context.getContentResolver();
        Intrinsics.checkNotNull(uri);
        // The descriptor is opened inside the loop, so each attempt reads the bounds and the
        // pixels from a fresh descriptor.
        ParcelFileDescriptor openFileDescriptor = resolver.openFileDescriptor(uri, Strings.decode("", ""));
        Intrinsics.checkNotNull(openFileDescriptor);
        FileDescriptor fd = openFileDescriptor.getFileDescriptor();
        // The first pass reads only the dimensions. The sRGB color space set here stays in options
        // for the real decode below.
        options.inJustDecodeBounds = true;
        options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        float memoryLimit = CommonUtils.getMemoryLimit();
        float totalMemory = AnimatorFactory.getTotalMemory();
        // Example: if getMemoryLimit() returns 512 and total memory is above 3072, the budget is
        // 512 × 0.16 = 81.92, or 10.24 when sourceScale is 8.
        float maxMegabytes = memoryLimit * (totalMemory > 3072.0f ? 0.16f
            : totalMemory > 2048.0f ? 0.12f : 0.086f) / sourceScale;
        // Integer division truncates: a 4000×3000 image is 48,000,000 bytes, which counts as 45
        // megabytes.
        int megabytes = outWidth * outHeight * 4 / 1024 / 1024;
        // The limit and ratio are read again only for the log line; they do not affect the decode.
        float memoryLimit2 = CommonUtils.getMemoryLimit();
        float totalMemory2 = AnimatorFactory.getTotalMemory();
        float memoryRatio = totalMemory2 > 3072.0f ? 0.16f : totalMemory2 > 2048.0f ? 0.12f : 0.086f;
        Logger2.debug(str, Strings.decode("", "") + maxMegabytes
            + Strings.decode("", "") + megabytes
            + Strings.decode("", "") + outWidth
            + Strings.decode("", "") + outHeight
            + Strings.decode("", "") + memoryLimit2
            + Strings.decode("", "") + memoryRatio);
        float downscale;
        if (megabytes > maxMegabytes) {
          // Example: 45 against a budget of 10.24 gives sqrt(4.39) ≈ 2.10, so 4000×3000 decodes to
          // about 1908×1431.
          downscale = (float) Math.sqrt(megabytes / maxMegabytes);
        } else {
          downscale = 1.0f;
        }
        options.inJustDecodeBounds = false;
        // BitmapFactory scales during decode by inTargetDensity divided by inDensity. Using one
        // million as the base keeps the fractional factor accurate once it is stored as an int.
        // densityScale shrinks the target further on later attempts.
        options.inDensity = 1000000;
        options.inTargetDensity = (int) (1.0E6f / downscale / densityScale);
        bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
        // A null decode returns null at once without retrying; only out-of-memory errors lead to
        // another attempt.
        if (bitmap == null) {
          return null;
        }
        // A density of zero removes the density recorded by the scaled decode, so later drawing
        // does not rescale the bitmap again.
        bitmap.setDensity(0);
        bitmap = applyExifRotation(context, uri, bitmap);
        openFileDescriptor.close();
      } catch (OutOfMemoryError e) {
        System.gc();
        e.printStackTrace();
        Logger2.debug(str, Strings.decode("", "") + densityScale);
        // Across the five attempts densityScale runs 1.0, 1.2, 1.44, 1.728, 2.0736, each making
        // the output smaller than the one before.
        densityScale *= 1.2f;
        retries--;
      } catch (Exception e) {
        ExceptionFactory.appendMessageAndLog("", "", new StringBuilder(), e.getMessage(), str);
        e.printStackTrace();
        return null;
      } catch (Error e) {
        ExceptionFactory.appendMessageAndLog("", "", new StringBuilder(), e.getMessage(), str);
        e.printStackTrace();
        return null;
      }
      if (bitmap != null || retries < 0) {
        return bitmap;
      }
    }
  }

  /**
   * Loads a bitmap in two passes, bounded on both axes by the larger of reqWidth and reqHeight. A
   * bounds-only decodeUri comes first, then calculateInSampleSize with that square target, then
   * decodeUriWithRetry with two retries. Example: a 4000×3000 image with a 1080×720 request uses
   * target 1080 and sample 2, so it decodes to 2000×1500.
   */
  public static final Bitmap decodeUriToSize(Context context, int reqWidth, int reqHeight, Uri imageUri,
      boolean applyExif) {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      decodeUri(context, options, imageUri);
      int origHeight = options.outHeight;
      int origWidth = options.outWidth;
      // When the bounds pass fails, BitmapFactory leaves outWidth and outHeight at -1, so this
      // check returns null before any sampling.
      if (origWidth < 0 || origHeight < 0) {
        Logger2.debug(TAG, Strings.decode("", ""));
        return null;
      }
      int requestedSize = Math.max(reqWidth, reqHeight);
      options.inSampleSize = calculateInSampleSize(requestedSize, requestedSize, origWidth, origHeight);
      options.inJustDecodeBounds = false;
      Bitmap retVal = decodeUriWithRetry(context, imageUri, options, 2, applyExif);
      if (retVal != null) {
        return retVal;
      }
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Loads a file at a size near reqWidth by reqHeight, each side checked on its own, with the EXIF
   * orientation always applied. An empty path or a missing file gives null.
   */
  public static final Bitmap decodeFileToSize(Context context, int reqWidth, int reqHeight, String filePath) {
    if (!TextUtils.isEmpty(filePath)) {
      try {
        File file = new File(filePath);
        if (!file.exists()) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // An exception in the bounds pass is only logged; the -1 size check below then returns
        // null.
        try {
          decodeUri(context, options, Uri.fromFile(file));
        } catch (Exception e) {
          Logger2.debug(TAG, ViewUtils2.stackTraceToString(e));
          e.printStackTrace();
        }

        int origHeight = options.outHeight;
        int origWidth = options.outWidth;
        if (origWidth < 0 || origHeight < 0) return null;

        int inSampleSize = calculateInSampleSize(reqWidth, reqHeight, origWidth, origHeight);
        // Because && binds tighter than ||, the sample is halved when the sampled height falls
        // below reqHeight, or when the sampled width falls below reqWidth and the sample is at
        // least 2. Example: 4000×1000 with a 1000×1000 request gets sample 2 and is halved back to
        // 1. A halved value of 0 is treated by BitmapFactory the same as 1.
        if (Float.compare(origHeight / (float) inSampleSize, reqHeight) < 0
            || Float.compare(origWidth / (float) inSampleSize, reqWidth) < 0 && inSampleSize >= 2) {
          inSampleSize /= 2;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap retVal = decodeUriWithRetry(context, filePath != null ? Uri.fromFile(new File(filePath)) : null, options, 2, true);
        if (retVal != null) {
          return retVal;
        }
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * Works like decodeUriToSize with the EXIF orientation always applied. It also passes the
   * caller's Bitmap.Config through both passes and rejects a zero size as well as -1.
   */
  public static Bitmap decodeUriWithConfig(Context context, int reqWidth, int reqHeight, Uri imageUri,
      Bitmap.Config bmpConfig) {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      options.inPreferredConfig = bmpConfig;
      decodeUri(context, options, imageUri);
      int origHeight = options.outHeight;
      int origWidth = options.outWidth;
      if (origWidth > 0 && origHeight > 0) {
        int requestedSize = Math.max(reqWidth, reqHeight);
        options.inSampleSize = calculateInSampleSize(requestedSize, requestedSize, origWidth, origHeight);
        options.inJustDecodeBounds = false;
        Bitmap retVal = decodeUriWithRetry(context, imageUri, options, 2, true);
        if (retVal != null) {
          return retVal;
        }
      }
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Starts an asynchronous Lottie load from a zip file and returns true as soon as the task
   * exists, not when the animation is ready. A missing or unopenable file gives false. zipPath
   * doubles as the cache key for LottieCompositionFactory. The same listener class is registered
   * twice, with 0 on success and with 1 on failure.
   */
  public static final boolean loadLottieZip(LottieAnimationView animationView, View view, String zipPath) {
    File file = new File(zipPath);
    ZipInputStream zipStream = null;
    if (file.exists()) {
      try {
        FileInputStream inputStream = new FileInputStream(file);
        zipStream = new ZipInputStream(inputStream);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
    }

    if (zipStream == null) {
      return false;
    }

    LottieTask<LottieComposition> task = LottieCompositionFactory.fromZipStream(zipStream, zipPath);
    task.addListener(new ZipLoadListener(animationView, view, 0));
    task.addFailureListener(new ZipLoadListener(animationView, view, 1));
    return true;
  }

  /**
   * With checkFlag false, nothing is recycled and true is returned. Otherwise a live bitmap is
   * recycled and the method reports whether it now is; a null or already recycled bitmap gives
   * false.
   */
  public static final boolean recycleBitmap(Bitmap bitmap, boolean checkFlag) {
    if (!checkFlag) return true;

    if (bitmap == null || bitmap.isRecycled()) return false;

    bitmap.recycle();
    return bitmap.isRecycled();
  }

  /**
   * Null entries and already recycled ones are skipped, so listing the same bitmap twice has no
   * further effect.
   */
  public static final void recycleAll(Bitmap... bitmaps) {
    if (bitmaps.length == 0) return;
    for (Bitmap bitmap : bitmaps) {
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
  }

  /**
   * Reads the EXIF orientation, then redraws the bitmap rotated and possibly mirrored. Only
   * orientations with a non-zero rotation produce a new bitmap. Values 2 and 4, which only mirror,
   * and unknown values return the input object unchanged. The input is never recycled, so after a
   * rotation the caller owns both bitmaps.
   */
  public static Bitmap applyExifRotation(Context context, Uri imageUri, Bitmap bitmap) {
    if (imageUri != null) {
      try {
        String uriString = imageUri.toString();
        int exifOrientation;
        // A URI whose string starts with a fixed prefix has its EXIF read from the decoded path;
        // any other URI is read through a content-resolver stream.
        if (StringUtils.startsWith(uriString, Strings.decode("", ""), false)) {
          String path = Uri.decode(imageUri.getEncodedPath());
          Intrinsics.checkNotNull(path);
          exifOrientation = new ExifInterface(path).getAttributeInt(Strings.decode("", ""), 0);
        } else {
          InputStream stream = context.getContentResolver().openInputStream(imageUri);
          Intrinsics.checkNotNull(stream);
          exifOrientation = new ExifInterface(stream).getAttributeInt(Strings.decode("", ""), 0);
        }
        int rotation;
        boolean flipH, flipV;
        // Example: orientation 6 rotates by 90, so a 4000×3000 bitmap comes back 3000×4000.
        // Orientations 5 and 7 mirror horizontally and also rotate by 270 and 90.
        switch (exifOrientation) {
          case 2: rotation = 0; flipH = true; flipV = false; break;
          case 3: rotation = 180; flipH = false; flipV = false; break;
          case 4: rotation = 0; flipH = false; flipV = true; break;
          case 5: rotation = 270; flipH = true; flipV = false; break;
          case 6: rotation = 90; flipH = false; flipV = false; break;
          case 7: rotation = 90; flipH = true; flipV = false; break;
          case 8: rotation = 270; flipH = false; flipV = false; break;
          default: rotation = 0; flipH = false; flipV = false;
        }
        if (rotation != 0) {
          Matrix matrix = new Matrix();
          // preScale applies the mirror before postRotate turns the mirrored image.
          matrix.preScale(flipH ? -1.0f : 1.0f, flipV ? -1.0f : 1.0f);
          matrix.postRotate(rotation);
          // A rotating matrix gives an output sized to the rotated bounds, so width and height
          // swap for 90 and 270.
          Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
          return rotated;
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return bitmap;
  }

  /**
   * Blurs with StackBlur using the application context; any exception gives null, which callers
   * here check for.
   */
  public static final Bitmap blurBitmap(Bitmap bitmap, int radius) {
    Context appContext = TransitionUtils.getAppContext();
    StackBlur blur = new StackBlur(appContext, bitmap);

    try {
      return blur.blur(radius);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Finds the smallest rectangle holding every pixel whose alpha exceeds threshold. It copies all
   * pixels into one int array and scans row by row. right and bottom hold the last matching column
   * and row, not one past them, so a single pixel at (5,7) gives Rect(5,7,5,7). A non-ARGB_8888
   * bitmap, a bitmap with no match, and an out-of-memory error on the array all give an empty
   * Rect.
   */
  public static final Rect getOpaqueBounds(Bitmap bitmap, int threshold) {
    Rect rect = new Rect();
    if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) return rect;

    int w = bitmap.getWidth();
    int h = bitmap.getHeight();

    int minX = 0;
    int minY = 0;
    int maxX = 0;
    int maxY = 0;
    boolean found = false;
    try {
      // One int per pixel: a 4000×3000 bitmap needs 48,000,000 bytes here.
      int[] pixels = new int[w * h];
      bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          int pixel = pixels[(y * w) + x];
          // Alpha is the top byte of the ARGB int, so threshold 0 counts any pixel that is not
          // fully transparent.
          int alpha = (pixel >> 24) & 0xff;
          if (alpha > threshold) {
            // The first matching pixel sets both the minimum and the maximum; later ones only
            // widen them.
            if (!found) {
              minX = x;
              maxX = minX;
            } else {
              if (x < minX) {
                minX = x;
              }
              if (x > maxX) {
                maxX = x;
              }
            }

            if (!found) {
              minY = y;
              maxY = minY;
            } else {
              if (y < minY) {
                minY = y;
              }
              if (y > maxY) {
                maxY = y;
              }
            }
            found = true;
          }
        }
      }
    } catch (OutOfMemoryError e) {
      Logger2.debug(TAG, Strings.decode("", ""));
      return rect;
    }

    rect.left = minX;
    rect.top = minY;
    rect.right = maxX;
    rect.bottom = maxY;

    return rect;
  }

  /**
   * Returns the longer side clamped to the range 1440 to 2560: 1000×800 gives 1440, 2000×1500
   * gives 2000, and 4000×3000 gives 2560.
   */
  public static final int clampMaxSize(int width, int height) {
    return Math.min(Math.max(Math.max(width, height), 1440), 2560);
  }

  /**
   * Doubles the sample size while half the image still exceeds the request on either axis, and
   * stops at the first power of two where both halved sides fit. A non-positive request, or an
   * image already within it, gives 1. Example: 4000×3000 with 1000×1000 gives 2, so it decodes to
   * 2000×1500.
   */
  public static final int calculateInSampleSize(int reqWidth, int reqHeight, int width, int height) {
    int inSampleSize = 1;
    if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
      int halfHeight = height / 2;
      int halfWidth = width / 2;
      while (halfHeight / inSampleSize > reqHeight || halfWidth / inSampleSize > reqWidth) {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }

  /**
   * Compares the full sides rather than the halves, so the decoded image itself fits within the
   * request. Example: 4000×3000 with 1000×1000 gives 4, so it decodes to 1000×750, where
   * calculateInSampleSize gives 2.
   */
  public static final int calculateSampleSize(int reqWidth, int reqHeight, int width, int height) {
    int inSampleSize = 1;
    if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
      while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }

  /**
   * Returns the factor that brings the longer side down to maxSize, capped at 1. With enhance,
   * elongated images keep more detail: a side ratio above 1.95 multiplies the factor by 1.6, and
   * above 1.45 by 1.2. Example: 4000×2000 with maxSize 2000 gives 0.5, or 0.5 × 1.6 = 0.8 with
   * enhance.
   */
  public static final float computeScale(int width, int height, int maxSize, boolean enhance) {
    float scale;
    if (width >= height && width > maxSize) {
      scale = (float) maxSize / width;
      if (enhance) {
        if ((float) width / height > 1.95f) {
          scale *= 1.6f;
        } else if ((float) width / height > 1.45f) {
          scale *= 1.2f;
        }
      }
    } else if (height <= width || height <= maxSize) {
      scale = 1.0f;
    } else {
      scale = (float) maxSize / height;
      if (enhance) {
        if ((float) height / width > 1.95f) {
          scale *= 1.6f;
        } else if ((float) height / width > 1.45f) {
          scale *= 1.2f;
        }
      }
    }
    // The log records the inputs and the factor before it is capped at 1.
    StringBuilder sb = new StringBuilder();
    ColorMath.appendInt("", "kpIOELTS", sb, width);
    ColorMath.appendInt("", "", sb, height);
    ColorMath.appendInt("", "", sb, maxSize);
    String str = sb.append(Strings.decode("", "")).append(scale).toString();
    Logger2.debug(TAG, str);

    return Math.min(1.0f, scale);
  }

  /**
   * Writes the bitmap as a JPEG, starting at quality 100 and lowering it by 10 until the encoded
   * size is at most maxSizeBytes. Example: if 100 gives 900 KB against a 500 KB limit, it tries
   * 90, 80 and so on, and keeps the first that fits. If none fits, it keeps the quality-20 result.
   * The destination is replaced and its parent folders are created.
   */
  public static final boolean compressToFile(int maxSizeBytes, String destPath, Bitmap bitmap) {
    if (!isValidBitmap(bitmap)) {
      Logger2.debug(TAG, Strings.decode("", ""));
      return false;
    }

    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    Intrinsics.checkNotNull(bitmap);
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    byte[] result = stream.toByteArray();
    int quality = 100;
    while (result.length > maxSizeBytes) {
      stream.reset();
      quality = Math.max(20, quality - 10);
      // The bitmap is checked again before each re-encode; if it has become invalid, false is
      // returned and nothing is written.
      if (!isValidBitmap(bitmap)) {
        Logger2.debug(TAG, Strings.decode("", ""));
        return false;
      }
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
      result = stream.toByteArray();
      // Quality 20 is the floor, so the loop ends after that pass whether or not the size fits.
      if (quality == 20) break;
    }

    File file = new File(destPath);
    if (file.exists()) {
      // An existing file at the destination is removed before writing.
      file.delete();
    }

    File parentDir = file.getParentFile();
    if (parentDir != null && !parentDir.exists()) {
      parentDir.mkdirs();
    }

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      BufferedOutputStream bos = new BufferedOutputStream(fos);
      // Flushing pushes the buffered bytes into fos, which the finally block closes.
      bos.write(stream.toByteArray());
      bos.flush();
      return true;
    } catch (IOException e) {
      // On a write failure, the destination path is passed to PathUtils2.delete and false is
      // returned.
      PathUtils2.delete(destPath);
      Logger2.debug(TAG, Strings.decode("", ""));
      return false;
    } finally {
      try {
        stream.close();
      } catch (IOException e2) {
        e2.printStackTrace();
      }
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e2) {
          e2.printStackTrace();
        }
      }
    }
  }

  /**
   * Shrinks the bitmap uniformly so both sides fit maxSize, then writes it with compressToFile.
   * The value named quality is passed on as compressToFile's size limit in bytes. Example:
   * 4000×3000 with maxSize 2000 uses min(0.5, 0.667) = 0.5 and writes 2000×1500.
   */
  public static final boolean scaleAndSave(Bitmap srcBitmap, int quality, int maxSize, String destPath) {
    if (!isValidBitmap(srcBitmap)) return false;

    int w = srcBitmap.getWidth();
    int h = srcBitmap.getHeight();
    Bitmap bitmap = null;
    if (w <= maxSize && h <= maxSize) {
      bitmap = null;
    } else {
      float scale = Math.min((float) maxSize / w, (float) maxSize / h);
      bitmap = Bitmap.createScaledBitmap(srcBitmap, (int) (srcBitmap.getWidth() * scale),
          (int) (srcBitmap.getHeight() * scale), true);
    }

    // When no scaled copy was made, because the bitmap already fits, the source is written as it
    // is.
    if (isValidBitmap(bitmap)) {
      return compressToFile(quality, destPath, bitmap);
    } else {
      String str = Strings.decode("", "");
      Logger2.debug(TAG, str);
      return compressToFile(quality, destPath, srcBitmap);
    }
  }

  /**
   * Turns an ALPHA_8 mask into an ARGB_8888 bitmap with the same alpha. Drawing an alpha-only
   * bitmap paints it in the paint's color, here opaque white. Other configs, a bitmap
   * BitmapUtils2.isUsableBitmap rejects, and any exception all give null.
   */
  public static Bitmap convertAlpha8ToArgb(Bitmap alphaBitmap) {
    String str = TAG;

    try {
      if (BitmapUtils2.isUsableBitmap(alphaBitmap) && alphaBitmap.getConfig() == Bitmap.Config.ALPHA_8) {
        Bitmap argbBitmap = Bitmap.createBitmap(alphaBitmap.getWidth(), alphaBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(argbBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        canvas.drawBitmap(alphaBitmap, 0.0f, 0.0f, paint);
        return argbBitmap;
      } else {
        Logger2.debug(str, Strings.decode("", ""));
        return null;
      }
    } catch (Exception e) {
      Logger2.error(str, Strings.decode("", ""), e);
      return null;
    }
  }

  /**
   * Allocates a bitmap up to three times and calls System.gc() twice before each retry. Every
   * throwable is caught, so a failed allocation, a null config or an invalid size such as zero
   * width all end in null after three attempts.
   */
  public static final Bitmap createBitmapSafe(int width, int height, Bitmap.Config config) {
    Bitmap result = null;
    // delay drops to 0 once an allocation has succeeded; while it stays 1, the next attempt runs.
    int delay = 1;
    String str = TAG;
    try {
      Intrinsics.checkNotNull(config);
      result = Bitmap.createBitmap(width, height, config);
      delay = 0;
    } catch (Throwable e) {
      e.printStackTrace();
      Logger2.debug(str, Strings.decode("", ""));
    }
    if (result == null || delay != 0) {
      System.gc();
      System.gc();
      try {
        Intrinsics.checkNotNull(config);
        result = Bitmap.createBitmap(width, height, config);
        delay = 0;
      } catch (Throwable e) {
        e.printStackTrace();
        Logger2.debug(str, Strings.decode("", ""));
      }
    }

    if (result == null || delay != 0) {
      System.gc();
      System.gc();
      try {
        Intrinsics.checkNotNull(config);
        result = Bitmap.createBitmap(width, height, config);
      } catch (Throwable e) {
        e.printStackTrace();
        StringBuilder sb = new StringBuilder();
        ColorMath.appendInt("", "", sb, width);
        // The last failure logs the requested width and height.
        ExceptionFactory.appendIntAndLog("", "", sb, height, str);
      }
    }

    return result;
  }

  /**
   * Renders the source through stickerMatrix, scaled so that the transformed bitmap's longer side
   * matches the larger of outWidth and outHeight. An identity matrix with matching sizes returns
   * the source object itself. Example: if Matrices.getScale reports 0.5 for a source whose longer
   * side is 1000, that side becomes 500, and with a 2000×1000 output the extra scale is 4.
   */
  public static final Bitmap transformBitmap(Bitmap sourceBitmap, Matrix stickerMatrix, int outWidth,
      int outHeight) {
    if (stickerMatrix.isIdentity() && sourceBitmap.getWidth() == outWidth && sourceBitmap.getHeight() == outHeight) {
      return sourceBitmap;
    }

    // Working on a copy leaves the caller's matrix unchanged, even though both the scaling here
    // and applyMatrix's halving modify the matrix they are given.
    Matrix localMatrix = new Matrix(stickerMatrix);
    float scale = Matrices.getScale(localMatrix);
    float w = sourceBitmap.getWidth() * scale;
    float h = sourceBitmap.getHeight() * scale;
    float scaleUp = Math.max(outWidth, outHeight) / Math.max(w, h);
    localMatrix.postScale(scaleUp, scaleUp);
    Bitmap result = null;
    int factor = 1;
    // After an out-of-memory error or another exception, the matrix is shrunk again with a
    // doubling factor, and these shrinks compound: two failures leave it at 1/2 × 1/4 = 1/8 of its
    // first scale. An IllegalArgumentException ends the loop and returns result, which is still
    // null.
    while (true) {
      try {
        result = applyMatrix(sourceBitmap, localMatrix);
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
        factor *= 2;
        float localFactor = 1.0f / factor;
        localMatrix.postScale(localFactor, localFactor);
        continue;
      } catch (IllegalArgumentException e2) {
        e2.printStackTrace();
      } catch (Exception e3) {
        e3.printStackTrace();
        factor *= 2;
        float localFactor = 1.0f / factor;
        localMatrix.postScale(localFactor, localFactor);
        continue;
      }
      Intrinsics.areEqual(result, sourceBitmap);
      return result;
    }
  }

  /**
   * Draws the bitmap rotated about its center onto a new ARGB_8888 bitmap. h is used as the output
   * width and w as the output height, so a 4000×3000 bitmap rotated by 90 gives 3000×4000, while
   * 180 keeps 4000×3000. The matrix moves the center to the origin, rotates, then moves it to the
   * center of the output.
   */
  public static final Bitmap rotateBitmap(Bitmap baseBitmap, int rotation) {
    int h;
    int w;
    if (rotation % 180 != 0) {
      h = baseBitmap.getHeight();
      w = baseBitmap.getWidth();
    } else {
      h = baseBitmap.getWidth();
      w = baseBitmap.getHeight();
    }
    Matrix matrix = new Matrix();
    matrix.postTranslate(-baseBitmap.getWidth() / 2.0f, -baseBitmap.getHeight() / 2.0f);
    matrix.postRotate(rotation);
    matrix.postTranslate(h / 2.0f, w / 2.0f);
    Bitmap newBitmap = null;
    try {
      newBitmap = createBitmapSafe(h, w, Bitmap.Config.ARGB_8888);
    } catch (OutOfMemoryError oom) {
      oom.printStackTrace();
    } catch (NullPointerException np) {
      np.printStackTrace();
    }

    // If allocation fails, a half-size bitmap is tried and a 0.5 scale is added so that the whole
    // picture still fits.
    if (newBitmap == null) {
      try {
        newBitmap = createBitmapSafe(h / 2, w / 2, Bitmap.Config.ARGB_8888);
        matrix.postScale(0.5f, 0.5f);
      } catch (OutOfMemoryError oom) {
        oom.printStackTrace();
      } catch (NullPointerException np) {
        np.printStackTrace();
      }
    }
    // Returns null when even the half-size bitmap cannot be allocated.
    if (newBitmap == null) return null;

    Canvas canvas = new Canvas(newBitmap);
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    canvas.drawBitmap(baseBitmap, matrix, paint);
    return newBitmap;
  }

  /**
   * A page background made from a photo (ImageRenderer, ImageEditorFragment): the photo drawn through matrix (its
   * orientation and the layer's transform) and by scale (0 < scale < 1: smaller), then softened by level (the blur
   * level of the blur background: each step halves the size, so that the picture looks blurred when drawn stretched).
   * step is the caller's own orientation or scale step, which matrix already carries.
   */
  public static final Bitmap transformBitmap(Bitmap source, int level, int step, Matrix matrix, float scale) {
    if (source == null || source.isRecycled()) {
      return source;
    }
    // A copy keeps the caller's matrix unchanged while the scale and the softening are appended.
    Matrix drawMatrix = matrix != null ? new Matrix(matrix) : new Matrix();
    // A scale outside the open range 0 to 1, including 1 itself, is ignored.
    if (scale > 0.0f && scale < 1.0f) {
      drawMatrix.postScale(scale, scale);
    }
    // level is clamped to 0..4, so the extra shrink is at most 1/16: level 2 gives 1/4, and level
    // 9 acts like 4.
    int halvings = Math.max(0, Math.min(level, 4));
    if (halvings > 0) {
      float soften = 1.0f / (1 << halvings);
      drawMatrix.postScale(soften, soften);
    }
    // When nothing was added, the source object itself is returned, so the result may be the very
    // same bitmap as the input.
    return drawMatrix.isIdentity() ? source : applyMatrix(source, drawMatrix);
  }

  /**
   * Draws the whole bitmap into a new one sized to its bounds under the matrix. Example: a
   * 1000×500 bitmap rotated by 90 maps to a 500×1000 area and gets a bitmap of that size. When
   * allocation fails, the caller's stickerMatrix is halved in place and the allocation retried, up
   * to three times; after that the original bitmap is returned.
   */
  public static final Bitmap applyMatrix(Bitmap orgBmp, Matrix stickerMatrix) {
    int w = orgBmp.getWidth();
    int h = orgBmp.getHeight();
    Rect srcRect = new Rect(0, 0, w, h);
    RectF dstRect = new RectF(0.0f, 0.0f, w, h);
    Bitmap.Config config = orgBmp.getConfig();
    // getConfig() returns null for formats outside the public configs, and ARGB_8888 is used then.
    if (config == null) {
      config = Bitmap.Config.ARGB_8888;
    }
    Bitmap newBitmap = null;
    if (!stickerMatrix.isIdentity()) {
      int scaleAttempt = 0;
      RectF newRect = new RectF();
      while (scaleAttempt < 3) {
        stickerMatrix.mapRect(newRect, dstRect);
        newBitmap = createBitmapSafe(Strings.roundToInt(newRect.width()),
            Strings.roundToInt(newRect.height()), config);
        if (newBitmap == null) {
          stickerMatrix.postScale(0.5f, 0.5f);
          scaleAttempt++;
        } else {
          Canvas canvas = new Canvas(newBitmap);
          // Translating by the negative mapped corner before applying the matrix puts the mapped
          // rectangle at (0,0), so no pixels fall at negative coordinates.
          canvas.translate(-newRect.left, -newRect.top);
          canvas.concat(stickerMatrix);
          Paint paint = new Paint(3);
          canvas.drawBitmap(orgBmp, srcRect, dstRect, paint);
          break;
        }
      }
    } else {
      // An identity matrix gives a plain copy. If the original config cannot be allocated,
      // ARGB_4444, at 2 bytes per pixel, is tried; if that fails too, the original bitmap itself
      // is returned.
      newBitmap = createBitmapSafe(w, h, config);
      if (newBitmap == null) {
        config = Bitmap.Config.ARGB_4444;
        newBitmap = createBitmapSafe(w, h, config);

      }
      if (newBitmap == null) return orgBmp;

      Canvas canvas2 = new Canvas(newBitmap);
      canvas2.drawBitmap(orgBmp, srcRect, dstRect, null);
    }

    // Whenever no new bitmap was made, the caller gets orgBmp back.
    return (newBitmap == null || newBitmap.equals(orgBmp)) ? orgBmp : newBitmap;
  }

  /**
   * Draws the bitmap scaled separately on x and y into a new ARGB_8888 bitmap, with sizes
   * truncated to int. Example: 1000×500 at 0.5 and 2 gives 500×1000. An invalid input comes back
   * as it is, and a failed allocation gives null.
   */
  public static final Bitmap scaleBitmapXY(Bitmap srcBitmap, float xScale, float yScale, boolean enhance) {
    if (!isValidBitmap(srcBitmap)) {
      return srcBitmap;
    }

    Intrinsics.checkNotNull(srcBitmap);
    Bitmap newBitmap = createBitmapSafe((int) (srcBitmap.getWidth() * xScale),
        (int) (srcBitmap.getHeight() * yScale), Bitmap.Config.ARGB_8888);
    if (newBitmap == null) return null;
    Canvas canvas = new Canvas(newBitmap);
    Matrix transform = new Matrix();
    transform.postScale(xScale, yScale);
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    canvas.drawBitmap(srcBitmap, transform, paint);
    return newBitmap;
  }

  /**
   * Builds a blurred background. The bitmap's size, after any orientation swap, is cropped to
   * aspectRatio, and the crop's shorter side is scaled to a target size. The bitmap is then drawn
   * through matrix, centered, and blurred. quality chooses target and radius: 1 gives 256 and 4, 2
   * gives 64 and 4, 3 gives 32 and 12, 4 gives 32 and 25, and others give 64 and 25. Quality 0
   * keeps the full size and skips the blur; quality -1 returns null.
   */
  public static final Bitmap createBlurredThumbnail(Bitmap bitmap, int quality, int orientation,
      Matrix matrix, float aspectRatio) {
    Bitmap bitmap2 = null;
    float downscaleTarget;
    int blurRadius;
    switch (quality) {
      case 1: downscaleTarget = 256.0f; blurRadius = 4; break;
      case 2: downscaleTarget = 64.0f; blurRadius = 4; break;
      case 3: downscaleTarget = 32.0f; blurRadius = 12; break;
      case 4: downscaleTarget = 32.0f; blurRadius = 25; break;
      default: downscaleTarget = 64.0f; blurRadius = 25;
    }

    if (bitmap == null || quality == -1 || !isValidBitmap(bitmap)) {
      return null;
    }

    float aspectRatio2 = aspectRatio;
    String msg = Strings.decode("", "") + aspectRatio2;
    Logger2.debug(TAG, msg
    );

    float width = bitmap.getWidth();
    float height = bitmap.getHeight();

    // For orientations that are not multiples of 180, width and height are swapped, so the crop
    // follows the upright image.
    if (orientation % 180 != 0) {
      width = bitmap.getHeight();
      height = bitmap.getWidth();
    }

    float cropWidth = width;
    float cropHeight = height;
    // Example: a 4000×3000 bitmap with aspectRatio 1 is cropped to 3000×3000; at quality 2 the
    // scale is 64/3000, giving a 64×64 thumbnail.
    if (width / height > aspectRatio2) {
      cropWidth = height * aspectRatio2;
    } else {
      cropHeight = width / aspectRatio2;
    }

    // An aspectRatio of 0 makes cropWidth 0, so the method returns null here.
    if (cropHeight == 0 || cropWidth == 0) {
      return null;
    }

    float resizeScale = 1.0f;
    if (quality != 0) {
      resizeScale = downscaleTarget / Math.min(cropWidth, cropHeight);
    }

    int thumbWidth = Strings.roundToInt(cropWidth * resizeScale);
    int thumbHeight = Strings.roundToInt(cropHeight * resizeScale);
    float scale = 1.0f;
    Bitmap thumbnail = createBitmapSafe(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
    if (thumbnail != null) {
      // scale maps the crop's shorter side onto the thumbnail's, so when the half-size fallback is
      // used the drawing shrinks with it.
      scale = Math.min(thumbWidth, thumbHeight) / Math.min(cropWidth, cropHeight);
    } else {
      int thumbWidth2 = thumbWidth / 2;
      int thumbHeight2 = thumbHeight / 2;
      thumbnail = createBitmapSafe(thumbWidth2, thumbHeight2, Bitmap.Config.ARGB_8888);
      scale = Math.min(thumbWidth2, thumbHeight2) / Math.min(cropWidth, cropHeight);
    }

    if (thumbnail != null) {
      Canvas canvas = new Canvas(thumbnail);
      Matrix fillMatrix = new Matrix(matrix);
      // preTranslate centers the source on the origin before matrix applies; the scale and the
      // move to the canvas center follow. The image's center therefore lands at the thumbnail's
      // center.
      fillMatrix.preTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
      fillMatrix.postScale(scale, scale);
      fillMatrix.postTranslate(canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
      canvas.drawBitmap(bitmap, fillMatrix, null);

      if (quality != 0) {
        thumbnail = blurBitmap(thumbnail, blurRadius);
      }

      // If the blurred result is the input object itself, a copy is returned instead. On
      // out-of-memory, the copy falls back to RGB_565 and then to a half-size scaled copy. A null
      // blur result is returned as null.
      if (bitmap.equals(thumbnail)) {
        try {
          Logger2.debug(TAG, Strings.decode("", ""));
          return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } catch (OutOfMemoryError e) {
          e.printStackTrace();
          Logger2.debug(TAG, Strings.decode("", ""));
          Bitmap copy = null;
          try {
            copy = bitmap.copy(Bitmap.Config.RGB_565, false);
          } catch (OutOfMemoryError oom566) {
            oom566.printStackTrace();
            Logger2.debug(TAG, Strings.decode("", ""));
            copy = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
          }
          bitmap2 = copy;
        }
      } else {
        bitmap2 = thumbnail;
      }
    }
    return bitmap2;
  }

  /**
   * Uses the same quality table as createBlurredThumbnail, applied to the whole bitmap without
   * cropping or orientation: the shorter side becomes the target size before blurring. Example:
   * 4000×3000 at quality 3 is reduced to about 43×32 and blurred with radius 12.
   */
  public static final Bitmap blurScaled(Bitmap orgBmp, int quality, boolean enhance) {
    String str = TAG;

    float scaleTarget;
    int blurRadius;
    if (quality != 1) {
      if (quality != 2) {
        if (quality == 3) {
          scaleTarget = 32.0f;
          blurRadius = 12;
        } else if (quality != 4) {
          scaleTarget = 64.0f;
          blurRadius = 25;
        } else {
          scaleTarget = 32.0f;
          blurRadius = 25;
        }
      } else {
        scaleTarget = 64.0f;
        blurRadius = 4;
      }
    } else {
      scaleTarget = 256.0f;
      blurRadius = 4;
    }

    int origWidth = orgBmp.getWidth();
    int origHeight = orgBmp.getHeight();
    float resizeScale = 1.0f;
    if (quality != 0) {
      resizeScale = scaleTarget / Math.min(origWidth, origHeight);
    }
    int newWidth = Strings.roundToInt(origWidth * resizeScale);
    int newHeight = Strings.roundToInt(origHeight * resizeScale);
    Bitmap newBmp = createBitmapSafe(newWidth, newHeight, Bitmap.Config.ARGB_8888);
    if (newBmp == null) return null;

    // Quality 0 with enhance set blurs at full size with radius 25. Quality 0 without enhance
    // skips the blur and returns an ARGB_8888 copy, falling back to RGB_565 and then to half size
    // on out-of-memory.
    if (enhance || quality != 0) {
      Paint paint = new Paint(3);
      Canvas orgCanvas = new Canvas(newBmp);
      orgCanvas.drawBitmap(orgBmp, null, new RectF(0.0f, 0.0f, newBmp.getWidth(), newBmp.getHeight()), paint);
      Bitmap blurredBmp = blurBitmap(newBmp, blurRadius);
      if (blurredBmp != null) {
        if (enhance) {
          orgBmp.equals(blurredBmp);
        }
        return blurredBmp;
      }
    } else {
      try {
        Logger2.debug(str, Strings.decode("", ""));
        return orgBmp.copy(Bitmap.Config.ARGB_8888, false);
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
        Logger2.debug(str, Strings.decode("", ""));
        Bitmap copy = null;
        try {
          copy = orgBmp.copy(Bitmap.Config.RGB_565, false);
        } catch (OutOfMemoryError oom) {
          oom.printStackTrace();
          Logger2.debug(str, Strings.decode("", ""));
          copy = Bitmap.createScaledBitmap(orgBmp, orgBmp.getWidth() / 2, orgBmp.getHeight() / 2, true);
        }
        return copy;
      }
    }
    // A null blur result ends here with null.
    return null;
  }

  /**
   * Fills a width×height bitmap with the R.drawable.dj tile repeated. Example: a 50×50 tile on a
   * 1000×800 output gives scaleX 1 and scaleY 0.8, so the scale is 1, with 20 tiles across and 16
   * down. An invalid tile, a failed allocation or an out-of-memory error gives null.
   */
  public static final Bitmap createTiledPattern(Context context, int width, int height) {
    try {
      Bitmap tileBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.dj);
      if (isValidBitmap(tileBitmap)) {
        int sourceWidth = tileBitmap.getWidth();
        int sourceHeight = tileBitmap.getHeight();

        // the tile covers a twentieth of the larger side ratio
        float scaleX = (float) width / (sourceWidth * 20);
        float scaleY = (float) height / (sourceHeight * 20);
        float patternScale = scaleX > scaleY ? scaleX : scaleY;

        Matrix patternMatrix = new Matrix();
        patternMatrix.postScale(patternScale, patternScale);
        Bitmap result = createBitmapSafe(width, height, Bitmap.Config.ARGB_8888);
        if (isValidBitmap(result)) {
          Paint paint = new Paint();
          paint.setAntiAlias(true);
          paint.setFilterBitmap(true);
          paint.setDither(true);

          Intrinsics.checkNotNull(result);

          Canvas bitmapCanvas = new Canvas(result);
          // Because the canvas is scaled, the rectangle is given in tile space: width and height
          // divided by the scale, rounded up so the scaled drawing covers the whole output.
          bitmapCanvas.setMatrix(patternMatrix);
          BitmapShader patternShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
          int tileWidth = (int) Math.ceil(width / patternScale);
          int tileHeight = (int) Math.ceil(height / patternScale);
          Rect patternRect = new Rect(0, 0, tileWidth, tileHeight);
          paint.setShader(patternShader);
          bitmapCanvas.drawRect(patternRect, paint);
          return result;
        }
      }
    } catch (OutOfMemoryError oom) {
      oom.printStackTrace();
      System.gc();
    }
    return null;
  }

  /**
   * Keeps bitmap's pixels only where the mask has alpha. The mask is first stretched over the
   * output, then bitmap is drawn with SRC_IN, which multiplies its pixels by the mask's alpha. The
   * output is ARGB_8888 at bitmap's size.
   */
  public static final Bitmap applyMask(Bitmap bitmap, Bitmap bmpMask) {
    Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    canvas.drawBitmap(bmpMask, new Rect(0, 0, bmpMask.getWidth(), bmpMask.getHeight()),
        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    return result;
  }

  /**
   * Any throwable, out-of-memory included, gives null.
   */
  public static final Bitmap decodeResourceSafe(Resources res, int resId) {
    try {
      return BitmapFactory.decodeResource(res, resId);
    } catch (Throwable t) {
      t.printStackTrace();
      return null;
    }
  }

  /**
   * Renders a drawable resource at its intrinsic size. A drawable with no intrinsic size reports
   * -1, and createBitmap rejects that size.
   */
  public static final Bitmap drawableToBitmap(Context context, int resId) {
    Intrinsics.checkNotNull(context);
    Drawable drawable = ColorCompat.getDrawable(context, resId);
    Intrinsics.checkNotNull(drawable);
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(bitmap);
    // The drawable keeps these bounds after the call.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);

    return bitmap;
  }

  /**
   * Returns a mutable copy in the same config, or ARGB_8888 when getConfig() is null. An invalid
   * bitmap or a failed copy gives null.
   */
  public static final Bitmap copyBitmap(Bitmap bitmap) {
    Bitmap retvalBitmap = null;

    if (isValidBitmap(bitmap)) {
      try {
        Intrinsics.checkNotNull(bitmap);
        Bitmap.Config config =
            bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        retvalBitmap = bitmap.copy(config, true);
      } catch (OutOfMemoryError oome) {
        ExceptionFactory.appendMessageAndLog("", "", new StringBuilder(), oome.getMessage(), TAG);
        oome.printStackTrace();
        return null;
      } catch (Exception e) {
        ExceptionFactory.appendMessageAndLog("", "", new StringBuilder(), e.getMessage(), TAG);
        e.printStackTrace();
        return null;
      }
    }

    return retvalBitmap;
  }

  public static final Bitmap drawableToBitmapSized(Drawable drawable, int width, int height) {
    Bitmap bitmap = null;
    try {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // setBounds leaves the drawable sized to width×height after the call. An out-of-memory error
      // asks for garbage collection and returns null; a non-positive size makes createBitmap throw
      // IllegalArgumentException, which also gives null.
      drawable.setBounds(0, 0, width, height);
      drawable.draw(canvas);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
      System.gc();
      return null;
    } catch (IllegalArgumentException ex) {
      ex.printStackTrace();
      return null;
    }
    return bitmap;
  }

  /**
   * Unlike copyBitmap, this falls back to RGB_565, not ARGB_8888, when the config is unknown.
   */
  public static final Bitmap.Config getConfigOrDefault(Bitmap bitmap) {
    if (bitmap.getConfig() == null) {
      return Bitmap.Config.RGB_565;
    }

    Bitmap.Config config2 = bitmap.getConfig();
    Intrinsics.checkNotNull(config2);
    return config2;
  }

  /**
   * A null URI gives 0. A URI with a fixed prefix is answered from EXIF through
   * exifRotationFromPath, in degrees. Any other URI queries the content resolver for one column
   * and returns that int from the first row. No cursor gives 0, a row count other than one gives
   * -1, and any throwable gives 0.
   */
  public static final int readExifOrientation(Context context, Uri uri) {
    if (uri == null) {
      return 0;
    }

    Cursor cursor = null;
    try {
      String uriString = uri.toString();
      if (StringUtils.startsWith(uriString, Strings.decode("", ""), false)) {
        return exifRotationFromPath(Uri.decode(uri.getEncodedPath()));
      }
      String[] projection = {Strings.decode("", "")};
      cursor = context.getContentResolver().query(uri, projection, null, null, null);
      if (cursor == null) {
        return 0;
      } else if (cursor.getCount() != 1) {
        return -1;
      }

      cursor.moveToFirst();
      return cursor.getInt(0);
    } catch (Throwable t) {
      t.printStackTrace();
      String str = Strings.decode("", "");
      String str2 = TAG;
      Logger2.error(str2, str, t);
      return 0;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

  }

  /**
   * Maps EXIF orientations to degrees: 6 and 7 give 90, 3 gives 180, and 5 and 8 give 270. The
   * mirror-only values 2 and 4, the value 1, a missing tag and any read error give 0. Unlike
   * applyExifRotation, mirroring is dropped here.
   */
  public static final int exifRotationFromPath(String filePath) {
    try {
      Intrinsics.checkNotNull(filePath);
      ExifInterface exifReader = new ExifInterface(filePath);
      int exifOrientation = exifReader.getAttributeInt(Strings.decode("", ""), 0);
      switch (exifOrientation) {
        case 6:
        case 7:
          return 90;
        case 3:
          return 180;
        case 8:
        case 5:
          return 270;
        default:
          return 0;
      }
    } catch (Throwable t) {
      t.printStackTrace();
      String str = Strings.decode("", "");
      String str2 = TAG;
      Logger2.error(str2, str, t);
      return 0;
    }
  }

  /**
   * Reads the dimensions without decoding pixels and swaps them when the orientation is 90 or 270,
   * so the result describes the upright image. Example: a 4000×3000 photo with EXIF orientation 6
   * gives Size2(3000, 4000) rather than Size2(4000, 3000).
   */
  public static final Size2 getImageSize(Context context, Uri uri) {
    if (uri == null) return null;

    int orientation = readExifOrientation(context, uri);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    try {
      InputStream stream = context.getContentResolver().openInputStream(uri);
      BitmapFactory.decodeStream(stream, null, options);
    } catch (Exception e) {
      String filePath = LocaleHelper.resolveFilePath(context, uri);
      if (filePath == null) {
        filePath = FeedbackUtils.copyUriToTempFile(context, uri);
      }
      if (filePath == null) return null;
      BitmapFactory.decodeFile(filePath, options);
    }
    int height2 = options.outHeight;
    int width2 = options.outWidth;
    // outMimeType stays null when the data is not a decodable image, so the missing type rejects
    // the input along with the -1 sizes.
    if (height2 == -1 || width2 == -1 || options.outMimeType == null) {
      return null;
    }
    int rotation = orientation % 180;
    return rotation != 0 ? new Size2(height2, width2) : new Size2(width2, height2);
  }

  public static final Size2 getImageSizeFromPath(String filePath) {
    // Path version of getImageSize: the orientation comes from EXIF, and an unreadable file gives
    // null.
    int orientation = exifRotationFromPath(filePath);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);
    int height2 = options.outHeight;
    int width2 = options.outWidth;
    if (height2 == -1 || width2 == -1 || options.outMimeType == null) return null;

    int rotation = orientation % 180;
    return rotation != 0 ? new Size2(height2, width2) : new Size2(width2, height2);
  }

  // The callers name several of the methods above differently (one method, several decompiled names).

  public static boolean isValid(Bitmap bitmap) {
    return isValidBitmap(bitmap);
  }

  public static boolean isUsable(Bitmap bitmap) {
    return isValidBitmap(bitmap);
  }

  public static boolean isAlive(Bitmap bitmap) {
    return isValidBitmap(bitmap);
  }

  public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
    return createBitmapSafe(width, height, config);
  }

  public static Bitmap create(int width, int height, Bitmap.Config config) {
    return createBitmapSafe(width, height, config);
  }

  public static Bitmap decodeDrawable(Context context, int resId) {
    return drawableToBitmap(context, resId);
  }

  public static Bitmap fromDrawable(Drawable drawable, int width, int height) {
    return drawableToBitmapSized(drawable, width, height);
  }

  public static Bitmap decodeResource(Resources res, int resId) {
    return decodeResourceSafe(res, resId);
  }

  public static Bitmap scale(Bitmap bitmap, float xScale, float yScale, boolean enhance) {
    return scaleBitmapXY(bitmap, xScale, yScale, enhance);
  }

  public static Bitmap scaleBitmap(Bitmap bitmap, float xScale, float yScale, boolean enhance) {
    return scaleBitmapXY(bitmap, xScale, yScale, enhance);
  }

  /**
   * Overloads are chosen by argument type: an int maxSize reaches resizeBitmap, while two float
   * factors reach scaleBitmapXY.
   */
  public static Bitmap scale(Bitmap bitmap, int maxSize, boolean enhance) {
    return resizeBitmap(bitmap, maxSize, enhance);
  }

  public static Bitmap downsample(Bitmap bitmap, int maxSize, boolean enhance) {
    return resizeBitmap(bitmap, maxSize, enhance);
  }

  public static Bitmap decodeBounds(Context context, BitmapFactory.Options options, Uri uri) {
    return decodeUri(context, options, uri);
  }

  public static Bitmap decodeFromUri(Context context, BitmapFactory.Options options, Uri uri) {
    return decodeUri(context, options, uri);
  }

  /**
   * This overload takes the URI before the options and adds an int retries, so it applies the EXIF
   * orientation through decodeUriScaled rather than calling the single-pass decodeUri.
   */
  public static Bitmap decodeUri(Context context, Uri uri, BitmapFactory.Options options, int retries) {
    return decodeUriScaled(context, uri, options, retries);
  }

  public static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options, int retries) {
    return decodeUriScaled(context, uri, options, retries);
  }

  /**
   * The four-argument decodeBitmap always applies the EXIF orientation; the five-argument one lets
   * the caller choose.
   */
  public static Bitmap decodeBitmap(Context context, Uri uri, BitmapFactory.Options options, int retries) {
    return decodeUriScaled(context, uri, options, retries);
  }

  public static Bitmap decodeBitmap(Context context, Uri uri, BitmapFactory.Options options, int retries, boolean applyExif) {
    return decodeUriWithRetry(context, uri, options, retries, applyExif);
  }

  public static Bitmap decodeWithFallback(Context context, Uri uri, BitmapFactory.Options options, int retries, boolean applyExif) {
    return decodeUriWithRetry(context, uri, options, retries, applyExif);
  }

  public static Bitmap decodeSampled(Context context, Uri uri, BitmapFactory.Options options, int retries, boolean applyExif) {
    return decodeUriWithRetry(context, uri, options, retries, applyExif);
  }

  public static Bitmap loadScaled(Context context, int reqWidth, int reqHeight, Uri uri, boolean applyExif) {
    return decodeUriToSize(context, reqWidth, reqHeight, uri, applyExif);
  }

  /**
   * The int-size overload of decodeFromUri reaches decodeUriToSize, while the options overload
   * reaches the single-pass decodeUri.
   */
  public static Bitmap decodeFromUri(Context context, int reqWidth, int reqHeight, Uri uri, boolean applyExif) {
    return decodeUriToSize(context, reqWidth, reqHeight, uri, applyExif);
  }

  public static Bitmap decode(Context context, int reqWidth, int reqHeight, Uri uri, boolean applyExif) {
    return decodeUriToSize(context, reqWidth, reqHeight, uri, applyExif);
  }

  public static Bitmap loadBitmap(Context context, int reqWidth, int reqHeight, Uri uri, Bitmap.Config config) {
    return decodeUriWithConfig(context, reqWidth, reqHeight, uri, config);
  }

  public static Bitmap loadFromUri(Context context, Uri uri, int flags) {
    return decodeUriDownsampled(context, uri, flags);
  }

  public static Bitmap loadFromPath(Context context, String assetPath) {
    return loadAssetBitmap(context, assetPath);
  }

  public static boolean recycle(Bitmap bitmap, boolean checkFlag) {
    return recycleBitmap(bitmap, checkFlag);
  }

  /**
   * A single bitmap with a boolean selects recycleBitmap; any other list of bitmaps goes to
   * recycleAll.
   */
  public static void recycle(Bitmap... bitmaps) {
    recycleAll(bitmaps);
  }

  public static void recycleBitmaps(Bitmap... bitmaps) {
    recycleAll(bitmaps);
  }

  public static int readRotation(Context context, Uri uri) {
    return readExifOrientation(context, uri);
  }

  public static int getRotation(Context context, Uri uri) {
    return readExifOrientation(context, uri);
  }

  public static int getMaxSize(int width, int height) {
    return clampMaxSize(width, height);
  }

  public static int maxSize(int width, int height) {
    return clampMaxSize(width, height);
  }

  public static int computeMaxSide(int width, int height) {
    return clampMaxSize(width, height);
  }

  public static Bitmap copy(Bitmap bitmap) {
    return copyBitmap(bitmap);
  }

  /**
   * The matrix and output-size arguments select the matrix-based transformBitmap, not the
   * level-and-scale overload.
   */
  public static Bitmap transform(Bitmap bitmap, Matrix matrix, int outWidth, int outHeight) {
    return transformBitmap(bitmap, matrix, outWidth, outHeight);
  }

  public static Size2 readImageSize(String filePath) {
    return getImageSizeFromPath(filePath);
  }

  public static Size2 getSizeFromPath(String filePath) {
    return getImageSizeFromPath(filePath);
  }

  public static Size2 readImageSize(Context context, Uri uri) {
    return getImageSize(context, uri);
  }

  public static Size2 getSizeFromUri(Context context, Uri uri) {
    return getImageSize(context, uri);
  }

  public static Bitmap.Config getSafeConfig(Bitmap bitmap) {
    return getConfigOrDefault(bitmap);
  }

  public static Bitmap.Config getConfig(Bitmap bitmap) {
    return getConfigOrDefault(bitmap);
  }

  /**
   * Both createPreview and createBitmapForContext return the tiled pattern from
   * createTiledPattern.
   */
  public static Bitmap createPreview(Context context, int width, int height) {
    return createTiledPattern(context, width, height);
  }

  public static Bitmap createBitmapForContext(Context context, int width, int height) {
    return createTiledPattern(context, width, height);
  }

  public static Bitmap convertAlpha(Bitmap alphaBitmap) {
    return convertAlpha8ToArgb(alphaBitmap);
  }

  public static Bitmap blur(Bitmap bitmap, int radius) {
    return blurBitmap(bitmap, radius);
  }

  public static Bitmap rotate(Bitmap bitmap, int rotation) {
    return rotateBitmap(bitmap, rotation);
  }

  public static float getDownscaleRatio(int width, int height, int maxSize, boolean enhance) {
    return computeScale(width, height, maxSize, enhance);
  }
}
