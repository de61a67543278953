/*
 * Background task that produces a scaled bitmap for the editor, either from an in-memory bitmap or
 * from a URI, and hands it to the filter view on the main thread. doInBackground uses the first
 * bitmap argument if it is usable. Otherwise it loads from the URI path, either directly by path
 * or by decoding at the target size, then runs the optional processor and scales the result. When
 * a task holder is set, onPostExecute caches the bitmap under the URI path and passes it to the
 * host view with the current photo's filter property. It then refreshes the compare state and
 * triggers the host's back handling, whether or not loading succeeded.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapLoadTask extends BackgroundTask2 {
    public static final String TAG = Strings.decode("", "");
    public ProxyHandler taskHolder;
    public Context context;
    public ProgressCallback processor;
    public int targetHeight;
    public int targetWidth;
    public Uri uri;

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap originBitmap = ((Bitmap[]) params)[0];
        Uri uri = this.uri;

        // With neither a usable bitmap nor a URI there is nothing to load, so the result is null.
        if (!BitmapUtils.isUsable(originBitmap) && null == uri) {
            return null;
        }

        int maxSize = targetWidth;
        if (BitmapUtils.isUsable(originBitmap)) {
            // An in-memory bitmap skips decoding and the processor; it is only scaled, with false
            // as the last argument where the URI path passes true.
            return ViewUtils.scaleBitmap(originBitmap, targetWidth, targetHeight, false);
        } else {
            String encodedPath = uri.getEncodedPath();
            // Paths ending in the decoded suffix are read directly by path; any other URI is
            // decoded at the target width and height.
            if (encodedPath.endsWith(Strings.decode("", ""))) {
                try {
                    originBitmap = BitmapIo.loadBitmap(encodedPath);
                } catch (OutOfMemoryError e) {
                    Logger2.log(TAG, Strings.decode("", ""));
                    e.printStackTrace();

                    return null;
                }
            } else {
                StringBuilder builder = new StringBuilder();
                // Builds a line from the target width and height and logs it under TAG.
                ColorMath.appendValue("", "", builder, targetWidth);
                StringBuilders.appendAndLog("", "", builder, targetHeight, BitmapLoadTask.TAG);
                Context appContext = this.context;
                Intrinsics.checkNotNullParameter(appContext, "context");
                originBitmap = BitmapUtils.decodeFromUri(appContext, targetWidth, targetHeight, uri, false);
            }
            // A missing or recycled bitmap cannot be processed or drawn, so the result is null.
            if (originBitmap == null || originBitmap.isRecycled()) {
                return null;
            }

            //处理图片
            if (null != processor) {
                // The processor may return a different bitmap; its return value is what gets
                // scaled.
                originBitmap = processor.apply(originBitmap);
            }

            // maxSize was captured from targetWidth before loading, so this scales to the
            // requested width and height.
            return ViewUtils.scaleBitmap(originBitmap, maxSize, this.targetHeight, true);
        }

    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;

        ProxyHandler taskHolder = this.taskHolder;

        if (taskHolder != null) {
            // The holder's fields are cast without checks: owner must be a PhotoEditorFragment
            // whose view is a FilterView, arg a Uri and extra a BitmapCache2, or a
            // ClassCastException follows.
            PhotoEditorFragment fragment = (PhotoEditorFragment) taskHolder.owner;
            FilterView host = (FilterView) fragment.view;

            BaseImageEditor imageEditor = EditorUtils.currentPhoto();
            if (bitmap != null && imageEditor != null) {
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));

                EditParams editParams = imageEditor.editParams;

                Uri uri = (Uri) taskHolder.arg;
                String cacheKey = uri.getEncodedPath() + Strings.decode("", "");

                // Without edit params, a fresh default FilterProperty is used.
                FilterProperty filterProperty = editParams == null ? new FilterProperty() : editParams.filterProperty;

                String message = Strings.decode("", "") + bitmap;
                Logger2.log(PhotoEditorFragment.TAG, message);

                String encodedPath = uri.getEncodedPath();
                ((BitmapCache2) taskHolder.extra).put(bitmap, encodedPath);
                host.onThumbnailReady(cacheKey, filterProperty, bitmap);
                host.showFilterMenu();
            } else {
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                // A missing bitmap or missing current photo is reported as an
                // IllegalStateException rather than thrown.
                FeedbackUtils.reportException(
                        new IllegalStateException(Strings.decode("", "") + imageEditor));
            }

            // Runs after either branch, so the compare state and back handling happen even when
            // loading failed.
            host.updateCompareVisibility();

            ((BaseEditFragment2) host).onBackPressed();
        }
    }

}
