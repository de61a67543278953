/*
 * Renderer that loads a bitmap either from a uri or from a sticker layer, transforms it for
 * display, and mirrors its settings into preferences and a saved-state bundle. reloadBitmap is the
 * entry point: with a uri it calls loadBitmap, otherwise it calls processBitmap on the pending
 * layer. Both paths end in BitmapUtils.transformBitmap with the scale read through EditorUtils. A
 * failed load resets the media path, status and background colour both in memory and in AppPrefs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

public final class ImageEditorFragment extends ImageRenderer {
    public static final String logTag = Strings.decode("", "");
    public StickerLayer2 pendingSource;
    /** Blur level (0..4) of the collage background the fit page (SelectiveFragment) sets; -1 while none is chosen. */
    public int intensity = -1;

    @Override // unnamed.ImageRenderer
    public final Bitmap processBitmap(Bitmap sourceBitmap) {
        // Reads the current scale and transform matrix, so callers must set both first, as
        // reloadBitmap does.
        float sampleSize = EditorUtils.readScale(this.context, EditorUtils.isTransformMode());
        return BitmapUtils.transformBitmap(sourceBitmap, this.maxTextureSize, (int) this.scale, this.transformMatrix, sampleSize);
    }

    @Override // unnamed.ImageRenderer
    public final Bitmap loadBitmap(Uri uri) {
        if (uri != null) {
            this.flags = BitmapUtils.readRotation(this.context, uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes only the header, so the width and height are known without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapUtils.decodeBounds(this.context, options, uri);
            this.originalHeight = options.outHeight;
            this.originalWidth = options.outWidth;
            StringBuilder sb = new StringBuilder();
            sb.append(Strings.decode("", ""));
            ColorMath.append(sb, this.originalHeight, "", "");
            sb.append(this.originalWidth);
            String message = sb.toString();
            Logger2.log(logTag, message);
            int height = this.originalHeight;
            // A negative dimension means the header could not be read, and the load goes to the
            // failure branch below.
            if (height >= 0) {
                int width = this.originalWidth;
                if (width >= 0) {
                    // The sample size is computed from the view size against the image size, so
                    // the second decode loads a reduced image.
                    options.inSampleSize = BitmapUtils.calculateInSampleSize(this.viewWidth, this.viewHeight, width, height);
                    options.inJustDecodeBounds = false;
                    Bitmap bitmapPrimary = BitmapUtils.decodeBitmap(this.context, uri, options, 2);
                    if (bitmapPrimary != null) {
                        Matrix matrix = new Matrix();
                        int rotation = this.flags;
                        if (rotation != 0) {
                            matrix.postRotate(rotation, 0.0f, 0.0f);
                        }
                        float sampleSize = EditorUtils.readScale(this.context, EditorUtils.isTransformMode());
                        this.originalBitmap = BitmapUtils.transformBitmap(bitmapPrimary, this.maxTextureSize, this.flags, matrix, sampleSize);
                        return this.originalBitmap;
                    }
                }
            }
        }
        // Failure path, reached when uri is null, a dimension is negative or the decode returned
        // null: it clears the uri, resets and persists mediaPath, sets status 4 and stores -1 as
        // the background colour.
        this.outputUri = null;
        this.mediaPath = Strings.decode("", "");
        AppPrefs.setValue(this.context, this.mediaPath);
        setStatus(4);
        this.bgColor = -1;
        AppPrefs.saveIntOrDefault(this.context, -1, false);
        return null;
    }

    @Override // unnamed.ImageRenderer
    public final void setUri(Uri uri) {
        this.outputUri = uri;
    }

    @Override // unnamed.ImageRenderer
    public final void reloadBitmap() {
        Bitmap loadBitmap;
        if (hasUri()) {
            loadBitmap = loadBitmap(this.outputUri);
        } else {
            // Without a uri, a pending layer with a valid bitmap is the only other source; with
            // neither, originalBitmap stays unchanged.
            StickerLayer2 source = this.pendingSource;
            if (source == null || !BitmapUtils.isValid(source.bitmapHolder.getBitmap())) {
                return;
            }
            // Scale and matrix are copied from the layer first because processBitmap reads them
            // from this object.
            this.scale = this.pendingSource.scale;
            this.transformMatrix.set(this.pendingSource.transformMatrix);
            loadBitmap = processBitmap(this.pendingSource.bitmapHolder.getBitmap());
        }
        this.originalBitmap = loadBitmap;
    }

    /**
     * Keeps mode and the stored counter in step; a failed load sets status 4 through here.
     */
    public final void setStatus(int i) {
        this.mode = i;
        AppPrefs.setPrimaryCounter(this.context, i);
    }

    /**
     * Also drops outputUri, so saveState removes the stored uri key instead of writing the old
     * one.
     */
    public final void setSourceRequest(StickerLayer2 stickerLayer2) {
        this.pendingSource = stickerLayer2;
        this.outputUri = null;
    }

    // keeps the renderer's settings in savedState (the parent writes the same into the bundle it is given)
    public final void saveState() {
        if (this.outputUri != null) {
            this.savedState.putString(Strings.decode("", ""), this.outputUri.toString());
        } else {
            this.savedState.remove(Strings.decode("", ""));
        }
        this.savedState.putInt(Strings.decode("", ""), this.mode);
        this.savedState.putString(Strings.decode("", ""), this.mediaPath);
        // this.uri must be non-null here, since toString is called on it directly.
        this.savedState.putString(Strings.decode("", ""), this.uri.toString());
        this.savedState.putInt(Strings.decode("", ""), this.maxTextureSize);
        this.savedState.putInt(Strings.decode("", ""), this.bgColor);
        this.savedState.putInt(Strings.decode("", ""), this.cachedId);
    }
}
