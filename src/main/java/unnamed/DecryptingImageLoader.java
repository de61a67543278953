/*
 * Loads an overlay texture for a GPU filter from the path in a FilterState and hands the decoded
 * bitmap to the overlay filter. applyState is the entry point. It ignores null or invalid states
 * and repeated paths, then picks a decode route from sourceType and from whether the path contains
 * a file separator. Each route decodes twice, once for bounds and once for pixels, and calls
 * bitmapCache between the two passes. The decoded bitmap is kept through a soft reference in
 * bitmapCache, and onDestroy drops that reference once the bitmap is recycled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.ref.SoftReference;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class DecryptingImageLoader extends TextureOverlayFilter implements ExposureFilter {
    /**
     * Shared by applyState and onDestroy: it is consulted between the bounds pass and the pixel
     * pass, and it keeps the soft reference to a decoded bitmap.
     */
    public final EncryptedBitmapLoader bitmapCache = new EncryptedBitmapLoader();
    /**
     * The last accepted state; its path is compared with each new state so that the same path is
     * not decoded again.
     */
    public FilterState currentRequest;
    /** The texture of the current request was decoded and is drawn. */
    public boolean isLoaded;

    public DecryptingImageLoader(final Context context) {
        super(context, Strings.combine("", ""), GPUImageNativeLibrary.c(34));
    }

    @Override
    public final void applyState(final FilterState filterState) {
        Bitmap bitmap;
        if (filterState == null || filterState.isInvalid()) {
            return;
        }
        else {
            // TextUtils.equals also matches two null paths. A repeated path returns here whether
            // its earlier decode succeeded or failed.
            if (this.currentRequest != null && TextUtils.equals(this.currentRequest.path, filterState.path)) {
                return;
            }
        }
        // Stored before decoding, so a path whose decode fails is still remembered, and a later
        // call with the same path returns early at the check above.
        this.currentRequest = filterState;
        final String path = filterState.path;
        final int sourceType = filterState.sourceType;
        final EncryptedBitmapLoader bitmapCache = this.bitmapCache;
        final Context context = this.context;
        // A null or empty path is logged under the cache class's name and gives no bitmap, so the
        // method ends with isLoaded false.
        if (TextUtils.isEmpty(path)) {
            Log.e(EncryptedBitmapLoader.class.getSimpleName(), "getBitmap failed: uri == null");
            bitmap = null;
        }
        else {
            // The first decode in each branch only measures the image because inJustDecodeBounds
            // starts true; the flag is cleared before the second decode, which produces pixels.
            final BitmapFactory.Options bitmapDecodeOptions = new BitmapFactory.Options();
            bitmapDecodeOptions.inSampleSize = 1;
            bitmapDecodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmapDecodeOptions.inJustDecodeBounds = true;
            // Paths with a file separator are routed by sourceType; any other path is treated as
            // an asset name.
            if (path.contains(File.separator)) {
                if (sourceType == 3) {
                    // The library is loaded before the first decrypt2 call and the static flag is
                    // then set, so later calls skip the load.
                    if (!GPUImageNativeLibrary.a) {
                        AppHolder.getInstance();
                        Matrices.loadLibrary(AppContext.get(), "gpuimage-library");
                        GPUImageNativeLibrary.a = true;
                    }
                    byte[] bytes;
                    try {
                        bytes = GPUImageNativeLibrary.decrypt2(context, path);
                    }
                    catch (Throwable t) {
                        AppHolder.getInstance();
                        Matrices.loadLibrary(AppContext.get(), "gpuimage-library");
                        bytes = GPUImageNativeLibrary.decrypt2(context, path);
                    }
                    BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                    // Runs after the bounds pass, so the options it receives already hold the
                    // measured size before the pixel pass.
                    bitmapCache.reuseBitmap(bitmapDecodeOptions);
                    bitmapDecodeOptions.inJustDecodeBounds = false;
                    bitmap = BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                }
                else if (sourceType == 2) {
                    if (!GPUImageNativeLibrary.a) {
                        AppHolder.getInstance();
                        Matrices.loadLibrary(AppContext.get(), "gpuimage-library");
                        GPUImageNativeLibrary.a = true;
                    }
                    byte[] bytes;
                    try {
                        bytes = GPUImageNativeLibrary.decrypt(context, path);
                    }
                    catch (Throwable t) {
                        AppHolder.getInstance();
                        Matrices.loadLibrary(AppContext.get(), "gpuimage-library");
                        bytes = GPUImageNativeLibrary.decrypt(context, path);
                    }
                    BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                    bitmapCache.reuseBitmap(bitmapDecodeOptions);
                    bitmapDecodeOptions.inJustDecodeBounds = false;
                    bitmap = BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                }
                else if (sourceType == 4) {
                    // Unlike types 2, 3 and 5, this route neither loads the library first nor
                    // retries on failure.
                    final byte[] bytes = GPUImageNativeLibrary.b(context, path);
                    BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                    bitmapCache.reuseBitmap(bitmapDecodeOptions);
                    bitmapDecodeOptions.inJustDecodeBounds = false;
                    bitmap = BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                }
                else if (sourceType == 5) {
                    if (!GPUImageNativeLibrary.a) {
                        AppHolder.getInstance();
                        Matrices.loadLibrary(AppContext.get(), "gpuimage-library");
                        GPUImageNativeLibrary.a = true;
                    }
                    byte[] bytes;
                    try {
                        bytes = GPUImageNativeLibrary.decrypt4(context, path);
                    }
                    catch (Throwable t) {
                        AppHolder.getInstance();
                        Matrices.loadLibrary(AppContext.get(), "gpuimage-library");
                        bytes = GPUImageNativeLibrary.decrypt4(context, path);
                    }
                    BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                    bitmapCache.reuseBitmap(bitmapDecodeOptions);
                    bitmapDecodeOptions.inJustDecodeBounds = false;
                    bitmap = BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                }
                else {
                    // Any other sourceType decodes the path as a URI, converting it once for each
                    // pass.
                    BitmapUtils2.decodeUri(context, bitmapDecodeOptions, UriUtils.toUri(path));
                    bitmapCache.reuseBitmap(bitmapDecodeOptions);
                    bitmapDecodeOptions.inJustDecodeBounds = false;
                    bitmap = BitmapUtils2.decodeUri(context, bitmapDecodeOptions, UriUtils.toUri(path));
                }
            }
            else {
                String assetName = path;
                // Only a trailing ".png" is stripped, so "frame.png" is looked up as "frame" and
                // other extensions are kept as given.
                if (path.endsWith(".png")) {
                    assetName = path.substring(0, path.lastIndexOf("."));
                }
                final byte[] bytes = GPUImageNativeLibrary.aesDecrypt(context, context.getAssets(), assetName);
                BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
                bitmapCache.reuseBitmap(bitmapDecodeOptions);
                bitmapDecodeOptions.inJustDecodeBounds = false;
                bitmap = BitmapUtils2.decodeBytes(bytes, bitmapDecodeOptions);
            }
            if (bitmap != null) {
                final SoftReference<Bitmap> bitmapRef = bitmapCache.mBitmapRef;
                // Stored only when there is no live reference, so a bitmap still held softly is
                // not replaced by the new one.
                if (bitmapRef == null || bitmapRef.get() == null) {
                    bitmapCache.mBitmapRef = new SoftReference<Bitmap>(bitmap);
                }
            }
        }
        // A bitmap that fails isValid clears isLoaded but leaves currentRequest set, so the same
        // path is not tried again.
        if (!BitmapUtils2.isValid(bitmap)) {
            this.isLoaded = false;
            return;
        }
        this.isLoaded = true;
        // The runnable is queued through runOnDraw before the overlay bitmap is set.
        this.runOnDraw(new DispatchRunnable4(this, 4));
        this.setOverlayBitmap(bitmap);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The reference is cleared only when its bitmap reports recycled; a live bitmap stays
        // referenced after destroy.
        if (this.bitmapCache != null) {
            final SoftReference<Bitmap> bitmapRef = this.bitmapCache.mBitmapRef;
            if (bitmapRef != null && BitmapUtils2.isRecycled(bitmapRef.get())) {
                this.bitmapCache.mBitmapRef = null;
            }
        }
    }
}
