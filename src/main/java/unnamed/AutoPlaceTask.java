/*
 * Loads a picked image into a new FilterLayer and places it on the canvas clear of visible items.
 * onPreExecute shows progress and creates the layer in the shared sticker field. doInBackground
 * sizes the layer to the canvas or to the cropped photo's aspect, loads the first GalleryItem and
 * moves the layer off any overlap. onPostExecute adds and selects it in EditorManager and updates
 * the toolbar. Because doInBackground uses the layer that onPreExecute creates, onPreExecute has
 * to run first.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class AutoPlaceTask extends BackgroundTask2 {
    public final EditImageFragment owner;
    public int width;
    public int height;
    /**
     * Null until onPreExecute runs; all three callbacks share it.
     */
    public FilterLayer sticker;

    public AutoPlaceTask(EditImageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        GalleryItem[] galleryItems = (GalleryItem[]) params;
        Rect canvasRect = PhotoSaveManager.canvasRect;
        this.width = canvasRect.width();
        this.height = canvasRect.height();
        this.sticker.setCanvasWidth(this.width);
        this.sticker.canvasHeight = this.height;
        int bitmapWidth = this.width;
        int bitmapHeight = this.height;
        // In transform plus crop mode the layer's layout box shrinks to the current photo's aspect
        // ratio while staying inside the canvas.
        if (EditorUtils.isTransformMode() && EditorUtils.isCropMode()) {
            PhotoMaskView photoMaskView = EditorUtils.currentPhoto();
            float aspectRatio = 0.0f;
            if (photoMaskView != null) {
                float maskAspectRatio;
                int apertureWidth;
                // A rotation that is not a multiple of 180 degrees swaps the image sides, so a
                // 4000x3000 image turned 90 degrees gives 3000/4000 = 0.75.
                if (photoMaskView.rotation % 180.0f != 0.0f) {
                    maskAspectRatio = photoMaskView.imageHeight;
                    apertureWidth = photoMaskView.imageWidth;
                } else {
                    maskAspectRatio = photoMaskView.imageWidth;
                    apertureWidth = photoMaskView.imageHeight;
                }

                aspectRatio = maskAspectRatio / apertureWidth;
            }
            // A photo wider than the canvas keeps the width and shortens the height: a 1080x1920
            // canvas (ratio 0.5625) with ratio 0.75 gives 1080x1440. A narrower photo keeps the
            // height instead.
            if (aspectRatio > (float) bitmapWidth / bitmapHeight) {
                bitmapHeight = (int) ((float) bitmapWidth / aspectRatio);
            } else {
                bitmapWidth = (int) ((float) bitmapHeight * aspectRatio);
            }
        }

        this.sticker.layoutWidth = bitmapWidth;
        this.sticker.layoutHeight = bitmapHeight;
        // Only the first gallery item is loaded; on failure the placement step is skipped and
        // false reaches onPostExecute.
        boolean result = this.sticker.loadImage(galleryItems[0], false);
        if (result) {
            FilterLayer item = this.sticker;
            ArrayList stickerRects = new ArrayList<>();
            ArrayList items = EditorManager.getInstance().items;
            if (items != null) {
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    // Every editor item is cast to FilterLayer, so any other item type would throw
                    // here; hidden items are left out of the overlap checks.
                    EditItem stickerItem = (FilterLayer) items.get(index);
                    if (stickerItem.isVisible()) {
                        stickerRects.add(stickerItem);
                    }
                }
            }

            PhotoMaskView photoMaskView = EditorUtils.currentPhoto();
            RectF maskRect = null;
            if (photoMaskView != null) {
                maskRect = photoMaskView.getBounds();
            }

            RectF boundingRect;
            // The placement area is the current photo's bounds, or the whole canvas when no photo
            // is current, inset below by 12dp on every side.
            if ((boundingRect = maskRect) == null) {
                boundingRect = new RectF(0.0f, 0.0f, this.width, this.height);
            }

            maskRect = boundingRect;
            EditImageFragment bottomSheet = this.owner;
            float padding = ViewUtils2.dpToPx(bottomSheet.context, 12.0f);
            float minX = maskRect.left + padding;
            float minY = maskRect.top + padding;
            float maxX = maskRect.right - padding;
            float maxY = maskRect.bottom - padding;
            boundingRect = item.getBounds();
            PointF designCenter = item.getCenter();
            float itemWidthHalf = boundingRect.width() / 2.0f;
            float itemHeightHalf = boundingRect.height() / 2.0f;
            // With nothing visible to avoid, the layer stays at its loaded center.
            if (stickerRects.isEmpty()) {
                return result;
            }
            PointF finalPosition;
            float itemWidth;
            PointF fallbackPosition;
            int i;
            search:
            {
                // Overlap is tested with a size of 70% of the larger side, so a 200x100 layer is
                // checked with 140.
                itemWidth = Math.max(boundingRect.width(), boundingRect.height()) * 0.7F;
                if (!EditImageFragment.overlapsAny(designCenter.x, designCenter.y, itemWidth, stickerRects)) {
                    return result;
                }

                i = stickerRects.size();
                fallbackPosition = designCenter;
                // Ring spacing is 50dp plus 8 per visible item, with the added part capped at
                // 80dp. With 5 items at density 2 that is 100 + 40 = 140 px, giving rings at 140,
                // 280 and 420 px.
                float startDistance = ViewUtils2.dpToPx(bottomSheet.context, 50.0F);
                float step = Math.min((float) i * 8.0F, ViewUtils2.dpToPx(bottomSheet.context, 80.0F));
                float currentDistance = startDistance + step;
                float[] directions = new float[]{0.0F, 45.0F, 90.0F, 135.0F, 180.0F, 225.0F, 270.0F, 315.0F};
                int ring = 1;

                // Try up to three rings of eight directions around the center before using a grid cell
                while (ring <= 3) {
                    float ringDistance = (float) ring * currentDistance;
                    int directionCount = directions.length;

                    for (int j = 0; j < directionCount; ++j) {
                        float angleDeg = directions[j];
                        // Eight headings 45 degrees apart are tried on each ring, nearest ring
                        // first.
                        double angleRad = (float) Math.toRadians(angleDeg);
                        float gridX = designCenter.x + (float) Math.cos(angleRad) * ringDistance;
                        float gridY = designCenter.y + (float) Math.sin(angleRad) * ringDistance;
                        // Each candidate center is clamped so the layer's half-size stays inside
                        // the padded area.
                        gridX = Math.max(minX + itemWidthHalf, Math.min(maxX - itemWidthHalf, gridX));
                        gridY = Math.max(minY + itemHeightHalf, Math.min(maxY - itemHeightHalf, gridY));
                        if (!EditImageFragment.overlapsAny(gridX, gridY, itemWidth, stickerRects)) {
                            finalPosition = new PointF(gridX, gridY);
                            // The first clear candidate wins, and the labeled break skips the grid
                            // fallback.
                            break search;
                        }
                    }

                    ++ring;
                }

                // After all 24 ring candidates overlap, the padded area is split into a 5x5 grid
                // and a cell is picked from the item count. With 3 items, column is 21 % 5 = 1 and
                // row is 33 % 5 = 3. This cell is used without an overlap check.
                float cellWidth = (maxX - minX - itemWidthHalf * 2.0F) / 5.0F;
                float cellHeight = (maxY - minY - itemHeightHalf * 2.0F) / 5.0F;
                int columnIndex = i * 7 % 5;
                int rowIndex = i * 11 % 5;
                float gridX = minX + itemWidthHalf + (float) columnIndex * cellWidth + cellWidth / 2.0F;
                float gridY = minY + itemHeightHalf + (float) rowIndex * cellHeight + cellHeight / 2.0F;
                gridX = Math.max(minX + itemWidthHalf, Math.min(maxX - itemWidthHalf, gridX));
                gridY = Math.max(minY + itemHeightHalf, Math.min(maxY - itemHeightHalf, gridY));
                finalPosition = new PointF(gridX, gridY);
            }

            // fallbackPosition still holds the original center, so the delta is the full move.
            float deltaX = finalPosition.x - fallbackPosition.x;
            float deltaY = finalPosition.y - fallbackPosition.y;
            // A move of 1 pixel or less on both axes is skipped.
            if (Math.abs(deltaX) > 1.0F || Math.abs(deltaY) > 1.0F) {
                item.translate(deltaX, deltaY);
            }
        }

        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean resultFlag = (Boolean) result;
        EditImageFragment bottomSheet = this.owner;
        ((EditImageActivity) (ImageEditView) bottomSheet.activity).finishLoading();
        // A null or false result leaves the editor untouched once progress is hidden.
        if (resultFlag != null && resultFlag) {
            this.sticker.setDisplayMode(2);
            EditorManager.getInstance().addItem(this.sticker);
            EditorManager.getInstance().clearSelection();
            EditorManager.getInstance().setSelected(this.sticker);
            EditorManager.getInstance().modified = true;
            // update() runs while the border is hidden, and the border is switched on only
            // afterward.
            if (EditorUtils.isTransformMode()) {
                this.sticker.selected = true;
                this.sticker.showBorder = false;
                this.sticker.update();
                this.sticker.selected = true;
                this.sticker.showBorder = true;
                if (EditorUtils.isCropMode()) {
                    BaseImageEditor imageEditor = EditorUtils.currentPhoto();
                    // The photo refresh is skipped while AppState reports processing.
                    if (imageEditor != null && !AppState.isProcessing()) {
                        imageEditor.refresh();
                    }

                    EditorUtils.refreshCropIfActive();
                    EditorUtils.updateVisibleItems();
                }

                ArrayList items = EditorManager.getInstance().items;
                int size = items.size();
                for (int index = 0; index < size; ++index) {
                    EditItem item = (EditItem) items.get(index);
                    item.setDisplayMode(1);
                }

                // If the toolbar fragment is already added, it only drops its selected item;
                // otherwise it is shown with a single string argument.
                if (((EditImageActivity) (ImageEditView) bottomSheet.activity).isFragmentAdded(PhotoToolbarFragment.class)) {
                    PhotoToolbarFragment f = (PhotoToolbarFragment) Navigator2.findFragment((EditImageActivity) (ImageEditView) bottomSheet.activity, PhotoToolbarFragment.class);
                    if (f != null) {
                        f.removeSelectedItem();
                    }
                } else {
                    Bundle args = new Bundle();
                    args.putString(StringCipher.decode("", ""), StringCipher.decode("", ""));
                    ((EditImageActivity) (ImageEditView) bottomSheet.activity).showFragment(PhotoToolbarFragment.class, args, false, true);
                }
            }

            EditorUtils.touchSession();
            ((EditImageActivity) (ImageEditView) bottomSheet.activity).requestFullRender();
        }
    }

    /**
     * Runs first: shows progress and creates the layer that doInBackground fills.
     */
    @Override
    public final void onPreExecute() {
        ((EditImageActivity) (ImageEditView) owner.activity).showLoadingProgress();
        this.sticker = new FilterLayer();
    }
}
