/*
 * Decodes images from app assets after a native AES decrypt, using one soft-referenced bitmap as a
 * shared decode target. loadBitmap first decodes only the bounds, then checks whether the cached
 * bitmap is mutable, usable and large enough; if so, it hands it to BitmapFactory as inBitmap for
 * the full decode. The first bitmap decoded this way becomes the cached target and stays until the
 * soft reference is cleared or clearBitmapCache drops it. reuseBitmap applies the same check to
 * options whose bounds a caller has already filled.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.SoftReference;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class EncryptedBitmapLoader {
    /**
     * The bitmap is held through a SoftReference, so the collector may reclaim it; every use
     * therefore re-reads get() and checks for null.
     */
    public SoftReference<Bitmap> mBitmapRef;

    // Reuses the cached bitmap as decode target when it is mutable and large enough
    public void reuseBitmap(BitmapFactory.Options options) {
        // Stays 1 byte per pixel for configs other than ARGB_8888, RGB_565 and ARGB_4444.
        int bytesPerPixel = 1;
        options.inMutable = true;
        SoftReference<Bitmap> bitmapRef = this.mBitmapRef;
        Bitmap bitmap2 = null;
        if (bitmapRef != null && bitmapRef.get() != null) {
            SoftReference<Bitmap> lock = this.mBitmapRef;
            synchronized (lock) {
                if (this.mBitmapRef.get() != null && this.mBitmapRef.get().isMutable()) {
                    Bitmap bitmap = this.mBitmapRef.get();
                    if (BitmapUtils.isUsable(bitmap)) {
                        int outWidth = options.outWidth;
                        int inSampleSize = options.inSampleSize;
                        // Size after subsampling uses integer division. Example: 1000x801 at
                        // inSampleSize 2 gives 500x400 = 200000 pixels, or 800000 bytes in
                        // ARGB_8888, and reuse needs an allocation at least that large.
                        int width = outWidth / inSampleSize;
                        int pixelCount = options.outHeight / inSampleSize * width;
                        Bitmap.Config config = bitmap.getConfig();
                        if (config == Bitmap.Config.ARGB_8888) {
                            bytesPerPixel = 4;
                        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                            bytesPerPixel = 2;
                        }
                        if (pixelCount * bytesPerPixel <= bitmap.getAllocationByteCount()) {
                            bitmap2 = this.mBitmapRef.get();
                        }
                    }
                }
            }
        }
        if (bitmap2 != null) {
            options.inBitmap = bitmap2;
        }
    }

    /**
     * Returns null for a null context or an empty path; otherwise it returns the decoded bitmap,
     * which may be the cached one refilled in place.
     */
    public Bitmap loadBitmap(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            Log.e("EncrpytedBitmap", "getBitmap failed: path == null");
            return null;
        }
        Bitmap reusable = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        boolean canReuse = true;
        options.inSampleSize = 1;
        Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;
        options.inPreferredConfig = defaultConfig;
        // The first pass fills only outWidth and outHeight, so the reuse size check can run before
        // any pixels are allocated.
        options.inJustDecodeBounds = true;
        // Encrypted assets are stored without the .png extension
        if (StringUtils.endsWith(path, ".png", false)) {
            path = path.substring(0, StringSearch.lastIndexOf(6, path, "."));
            Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
        }
        // The trimmed path is what gets decrypted, and the same bytes are decoded twice, once for
        // bounds and once for pixels.
        byte[] bytes = GPUImageNativeLibrary.aesDecrypt(context, context.getAssets(), path);
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inMutable = true;
        SoftReference<Bitmap> bitmapRef = this.mBitmapRef;
        if (bitmapRef != null && bitmapRef.get() != null) {
            SoftReference<Bitmap> lock = this.mBitmapRef;
            Intrinsics.checkNotNull(lock);
            // Locks on the reference object itself and re-reads the referent inside, since it can
            // be reclaimed between the outer check and here.
            synchronized (lock) {
                SoftReference<Bitmap> currentRef = this.mBitmapRef;
                Intrinsics.checkNotNull(currentRef);
                if (currentRef.get() != null) {
                    SoftReference<Bitmap> latestRef = this.mBitmapRef;
                    Intrinsics.checkNotNull(latestRef);
                    Bitmap cached = latestRef.get();
                    Intrinsics.checkNotNull(cached);
                    if (cached.isMutable()) {
                        SoftReference<Bitmap> candidateRef = this.mBitmapRef;
                        Intrinsics.checkNotNull(candidateRef);
                        Bitmap candidate = candidateRef.get();
                        if (BitmapUtils.isUsable(candidate)) {
                            int outWidth = options.outWidth;
                            int inSampleSize = options.inSampleSize;
                            int width = outWidth / inSampleSize;
                            int pixelCount = options.outHeight / inSampleSize * width;
                            Intrinsics.checkNotNull(candidate);
                            Bitmap.Config config = candidate.getConfig();
                            // A null config is counted as ARGB_8888, that is 4 bytes per pixel.
                            if (config == null) {
                                config = defaultConfig;
                            }
                            int bytesPerPixel;
                            if (config == defaultConfig) {
                                bytesPerPixel = 4;
                            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                                bytesPerPixel = 2;
                            } else {
                                bytesPerPixel = 1;
                            }
                            // A target that is too small turns reuse off, so the decode allocates
                            // a new bitmap.
                            if (pixelCount * bytesPerPixel > candidate.getAllocationByteCount()) {
                                canReuse = false;
                            }
                        } else {
                            canReuse = false;
                        }
                        if (canReuse) {
                            SoftReference<Bitmap> reuseRef = this.mBitmapRef;
                            Intrinsics.checkNotNull(reuseRef);
                            reusable = reuseRef.get();
                        }
                    }
                }
            }
        }
        // A recycled bitmap cannot be decoded into, so it is skipped.
        if (reusable != null && !reusable.isRecycled()) {
            options.inBitmap = reusable;
        }
        options.inJustDecodeBounds = false;
        Bitmap decodeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (decodeBitmap != null) {
            SoftReference<Bitmap> cachedRef = this.mBitmapRef;
            // Only fills an empty cache, so a later, larger image does not replace the stored
            // target.
            if (cachedRef == null || cachedRef.get() == null) {
                this.mBitmapRef = new SoftReference<>(decodeBitmap);
            }
        }
        return decodeBitmap;
    }
    /** Forgets the cached decode target (the screens call this when they close). */
    public void clearBitmapCache() {
        this.mBitmapRef = null;
    }

    /**
     * Same as clearBitmapCache: only the reference is dropped, and the bitmap is not recycled
     * here.
     */
    public void release() {
        clearBitmapCache();
    }
}
