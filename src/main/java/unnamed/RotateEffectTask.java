/*
 * Resets the current photo to its first source off the main thread: angle zero, no flips, crop
 * invalidated. Crop and adjustments are either restored or replaced with fresh ones. Pixel filters
 * and edit parameters are then reapplied to rebuild the bitmap and its geometry. On the main
 * thread the presenter re-rotates and re-flips by the saved transform that mode picks, refreshes
 * active text stickers and reselects the photo. The result is an Integer status: 0 on success, 768
 * when the photo has no source, 263 when there is no photo, and 260 when the result is null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class RotateEffectTask extends BackgroundTask2 {
    public final BackgroundTaskManager manager;
    /**
     * Cleared at the end of onPostExecute, so the presenter is reached at most once.
     */
    public TaskListener onPostExecute;
    /**
     * A bit set and a selector. Bits 1 and 4 keep effects. Modes 1 and 2 reapply the transform
     * read with true, mode 3 the one read with false, and any other value reapplies none.
     */
    public final int mode;

    public RotateEffectTask(BackgroundTaskManager manager, TaskListener listener, int mode) {
        super();
        this.manager = manager;
        this.onPostExecute = listener;
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // When cancelled, only the transform save is skipped; the reset below still runs.
        if (!future.isCancelled()) {
            PhotoMaskView current = EditorUtils.currentPhoto();
            if (current != null) {
                // the rotation and flips before the reset (read back in onPostExecute, EditorUtils.getRotationQuarter(false))
                current.saveTransform(false);
            }
        }
        int mode = this.mode;
        // Mode 2 gives 2&1=0 and 2&4=0, so effects are dropped; mode 3 gives 3&1=1, so they are
        // kept.
        boolean keepEffects = (mode & 1) == 1 || (mode & 4) == 4;
        PhotoMaskView layer = EditorUtils.currentPhoto();
        int result;
        if (layer != null) {
            PhotoMaskView canvas = layer;
            // the photo as it was first opened
            GalleryItem imageItem = layer.origin;
            if (imageItem == null) {
                String message = StringDecoder.decode("", "");
                AppLog.debug(BackgroundTaskManager.TAG, message);
                // The photo exists but has no source to return to.
                result = 768;
            } else {
                canvas.setMediaInfo(imageItem);
                // Angle, both flips and the crop are cleared before the bitmap is rebuilt, so the
                // new size is measured unrotated.
                canvas.setRotationAngle(0.0F);
                canvas.flipH = false;
                canvas.flipV = false;
                canvas.invalidateCrop();
                if (keepEffects) {
                    // the crop and adjustments kept by EditorUtils.backupPhotoState
                    EditorUtils.restorePhotoState();
                } else {
                    // Dropping effects swaps in a fresh filter and fresh edit parameters, which
                    // the update block below then applies.
                    canvas.cachePixelBuffer = new ProgressCallback();
                    canvas.editParams = new EditParams();
                }
                // Marks the photo as changed even when the update block ends in a reload.
                canvas.modified = true;
                String message = StringDecoder.decode("", "");
                String tag = BaseImageEditor.LOG_TAG;
                AppLog.debug(tag, message);
                ProgressCallback filter = canvas.cachePixelBuffer;
                BitmapCache holder = canvas.thumbnailSource;
                update:
                {
                    Bitmap bitmap;
                    if (filter != null) {
                        // A handle of -1 makes the photo reload itself and skips the rest of the
                        // bitmap and geometry update.
                        if (holder.handle == -1L) {
                            canvas.reload();
                            break update;
                        }
                        // The filter works on the holder's bitmap; its output is what the edit
                        // parameters start from.
                        bitmap = filter.apply(holder.getBitmap());
                        AppLog.debug(tag, StringDecoder.decode("", "") + bitmap);
                    } else {
                        bitmap = null;
                    }
                    if (canvas.editParams != null) {
                        if (holder.handle == -1L) {
                            canvas.reload();
                            break update;
                        }
                        if (BitmapUtils.isValid(bitmap)) {
                            // A bitmap without a config is first copied as mutable with the config
                            // getSafeConfig picks, before the edit parameters touch it.
                            if (bitmap.getConfig() == null) {
                                bitmap = bitmap.copy(BitmapUtils.getSafeConfig(bitmap), true);
                            }
                            bitmap = canvas.editParams.apply(bitmap);
                        } else {
                            // An unusable filter result is ignored, and the edit parameters work
                            // straight on the holder's bitmap.
                            bitmap = canvas.editParams.apply(holder.getBitmap());
                        }
                        AppLog.debug(tag, StringDecoder.decode("", "") + bitmap);
                        // The edited bitmap becomes the holder's current image.
                        holder.setCurrent(bitmap);
                    }
                    // Keeps the on-screen size when the pixel width changes: a width of 2000
                    // rebuilt at 1000 gives a pre-scale of 2.0.
                    if (canvas.imageWidth != bitmap.getWidth()) {
                        float scale = (float) canvas.imageWidth / bitmap.getWidth();
                        canvas.matrix.preScale(scale, scale);
                    }
                    canvas.imageWidth = bitmap.getWidth();
                    int height = canvas.imageHeight = bitmap.getHeight();
                    // corners followed by the center of the image
                    float[] points = canvas.points;
                    // Ten floats as x,y pairs: top-left, top-right, bottom-right, bottom-left,
                    // then the center.
                    points[0] = 0.0F;
                    points[1] = 0.0F;
                    int width = canvas.imageWidth;
                    float right = width;
                    points[2] = right;
                    points[3] = 0.0F;
                    points[4] = right;
                    float bottom = height;
                    points[5] = bottom;
                    points[6] = 0.0F;
                    points[7] = bottom;
                    points[8] = right / 2.0F;
                    points[9] = bottom / 2.0F;
                    // Takes the smaller of the two ratios so the whole image fits the canvas: a
                    // 1080x1920 canvas and a 2000x1000 image give min(0.54, 1.92) = 0.54.
                    canvas.fitScale = Math.min(canvas.canvasWidth * 1.0 / width * 1.0,
                            canvas.canvasHeight * 1.0F / (bottom * 1.0F));
                    // Maps the corners and center through the matrix into screen space.
                    canvas.matrix.mapPoints(canvas.mappedPoints, canvas.points);
                    AppLog.debug(tag, StringDecoder.decode("", "") + holder);
                }
                // Sits outside the labeled block, so the angle is zeroed on the reload paths too.
                layer.setRotationAngle(0.0F);
                // the layer's image-source record (ImageSource: loadFromCanvas / loadFromUri / commit) exists nowhere in
                // the tree and nothing reads it; setMediaInfo above already points the photo at its first source
                /*
                ImageSource source = layer.imageSource;
                Uri uri = source.uri;
                if (uri == null) {
                    source.loadFromCanvas(canvas);
                } else {
                    source.loadFromUri(uri);
                    source.commit();
                }
                */
                layer.setState(2);
                // The photo was reset and its state set to 2.
                result = 0;
            }
        } else {
            // There is no current photo to reset.
            result = 263;
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        // A null result is treated as status 260.
        Integer code = (Integer) result;
        if (code == null) {
            code = 260;
        }
        // When cancelled, the presenter is not called, but the cleanup at the end still runs.
        if (!future.isCancelled()) {
            TaskListener listener = this.onPostExecute;
            if (listener != null) {
                int value = code;
                // The listener must be an ImageEditPresenter whose view is an EditImageActivity,
                // or these casts throw.
                ImageEditPresenter presenter = (ImageEditPresenter) listener;
                String message = ColorMath.appendInt("", "", new StringBuilder(), value);
                AppLog.debug(ImageEditPresenter.TAG, message);
                ((EditImageActivity) presenter.view).finishLoading();
                EditImageActivity activity = (EditImageActivity) presenter.view;
                activity.setBusy(false);
                // The crop is reset to the canvas rectangle before any rotation or flip is
                // reapplied.
                presenter.resetCrop(false, 7, ViewUtils.getCanvasRect(presenter.context));
                int mode = this.mode;
                int rotationCount;
                boolean flipHorizontally;
                boolean flipVertically;
                if (mode != 1 && mode != 2) {
                    rotationCount = 0;
                    flipHorizontally = false;
                    flipVertically = false;
                } else {
                    rotationCount = EditorUtils.getRotationQuarter(true);
                    flipHorizontally = EditorUtils.isFlippedH(true);
                    flipVertically = EditorUtils.isFlipped(true);
                }
                // Mode 3 overrides the earlier branch and reads the transform with false, the one
                // saved at the start of doInBackground.
                if (mode == 3) {
                    rotationCount = EditorUtils.getRotationQuarter(false);
                    flipHorizontally = EditorUtils.isFlippedH(false);
                    flipVertically = EditorUtils.isFlipped(false);
                }
                // A count of 3 rotates the presenter by 270 degrees.
                presenter.rotate(rotationCount * 90);
                // a quarter turn swaps the horizontal and vertical axes
                if (flipHorizontally) {
                    // With a count of 1 or 3, a saved horizontal flip is reapplied as a vertical
                    // flip, and a vertical one as horizontal.
                    if (rotationCount % 2 == 1) {
                        presenter.flipVertical();
                    } else {
                        presenter.flipHorizontal();
                    }
                }
                if (flipVertically) {
                    if (rotationCount % 2 == 1) {
                        presenter.flipHorizontal();
                    } else {
                        presenter.flipVertical();
                    }
                }
                String logTag = EditorUtils.logTag;
                ArrayList editItems = EditorManager.getInstance().editItems;
                int size = editItems.size();
                int index = 0;
                // The index is advanced before the continue, so skipping an item cannot stall the
                // loop. Only active TextSticker items get refreshLayout.
                while (index < size) {
                    Object entry = editItems.get(index);
                    index++;
                    EditItem item = (EditItem) entry;
                    if (item.active) {
                        // (the frame-item kind tested beside the text items exists nowhere among the editor's items)
                        if (!(item instanceof TextSticker)) {
                            String itemTag = EditorUtils.logTag;
                            continue;
                        }
                        item.refreshLayout();
                    }
                }
                ((EditImageActivity) presenter.view).refreshItemView();
                ((EditImageActivity) presenter.view).updateUndoRedoState();
                PhotoMaskView photo = EditorUtils.currentPhoto();
                // The photo's ref becomes the only selected item.
                if (photo != null && photo.ref != null) {
                    presenter.selectedItems.clear();
                    presenter.selectedItems.add(photo.ref);
                }
            }
        }

        // These run even when cancelled or when there is no listener, which releases the presenter
        // and the manager's static task.
        this.onPostExecute = null;
        BackgroundTaskManager.instance = null;
    }
}
