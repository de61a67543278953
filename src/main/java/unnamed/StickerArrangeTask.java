/*
 * Turns up to maxCount gallery images into new FilterLayer items off the main thread. onPreExecute
 * must run first, because it fills the size and count fields the background step reads. Each
 * loaded item is placed in the least crowded cell of a 3x3 grid laid over the photo, counting the
 * existing selectable items. On the main thread the items are added to the editor and the first is
 * selected. The photo toolbar fragment is then shown or updated.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class StickerArrangeTask extends BackgroundTask2 {
    public final EditImageFragment host;
    public final ArrayList items;
    /**
     * These size and count fields are written in onPreExecute and read in doInBackground.
     */
    public int canvasWidth;
    public int canvasHeight;
    public int fitWidth;
    public int maxCount;
    public int fitHeight;

    public StickerArrangeTask(EditImageFragment host, ArrayList items) {
        super();
        this.host = host;
        this.items = items;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ArrayList<FilterLayer> added = new ArrayList<FilterLayer>();

        // maxCount is never above items.size(), so get stays in range. Images whose setImage
        // returns false are dropped.
        for (int index = 0; index < maxCount && !future.isCancelled(); ++index) {
            GalleryItem imageItem = (GalleryItem) this.items.get(index);
            FilterLayer item = new FilterLayer();
            item.setCanvasWidth(this.canvasWidth);
            item.canvasHeight = this.canvasHeight;
            item.layoutWidth = this.fitWidth;
            item.layoutHeight = this.fitHeight;

            if (item.setImage(imageItem, false)) {
                added.add(item);
            }
        }

        if (!added.isEmpty() && !future.isCancelled()) {
            if (!added.isEmpty()) {
                PhotoMaskView canvas = EditorUtils.currentPhoto();
                // With no photo or no photo bounds, the grid covers the whole canvas.
                RectF area = canvas != null ? canvas.getBounds() : null;
                if (area == null) {
                    area = new RectF(0.0F, 0.0F, (float) this.canvasWidth, (float) this.canvasHeight);
                }

                // The grid is inset 15dp from each side of the area.
                float margin = Analytics2.dpToPx(this.host.context, 15.0F);
                float left = area.left + margin;
                float top = area.top + margin;
                float right = area.right - margin;
                float bottom = area.bottom - margin;
                // The floor of 1 keeps the cell size positive when the margins are wider than the
                // area. An inset width of 900 gives cells 300 wide.
                float width = Math.max(1.0F, right - left);
                float height = Math.max(1.0F, bottom - top);
                float cellWidth = width / 3.0F;
                float cellHeight = height / 3.0F;
                // the nine cells of a 3 x 3 grid over the photo: {column, row}
                int[][] cells = {{0, 0}, {1, 0}, {2, 0}, {0, 1}, {1, 1}, {2, 1}, {0, 2}, {1, 2}, {2, 2}};
                // Indexed like cells, so a cell's index is row*3+column.
                int[] cellCounts = new int[9];
                ArrayList existing = EditorManager.getInstance().allItems;
                if (existing != null) {
                    int size = existing.size();
                    for (int index = 0; index < size; index++) {
                        EditItem other = (EditItem) existing.get(index);
                        // Only selectable items that are not among the new ones count toward
                        // crowding.
                        if (!added.contains(other) && other.selectable) {
                            PointF pivot = other.getPivot();
                            // Pivots outside the grid clamp to the edge cells: an x offset of 650
                            // with cells 300 wide gives column 2, and any negative offset gives 0.
                            int column = Math.min(2, Math.max(0, (int) ((pivot.x - left) / cellWidth)));
                            int row = Math.min(2, Math.max(0, (int) ((pivot.y - top) / cellHeight)));

                            for (int cell = 0; cell < 9; cell++) {
                                int[] coords = cells[cell];
                                if (coords[0] == column && coords[1] == row) {
                                    cellCounts[cell]++;
                                    break;
                                }
                            }
                        }
                    }
                }

                for (int index = 0; index < added.size() && !future.isCancelled(); index++) {
                    FilterLayer item = added.get(index);
                    // The count is rechecked for each new item, because each placement raises one
                    // cell's count.
                    int minCount = cellCounts[0];

                    for (int cell = 1; cell < 9; ++cell) {
                        int count = cellCounts[cell];
                        if (count < minCount) {
                            minCount = count;
                        }
                    }

                    // first cell holding the fewest items
                    int target = 0;
                    // Ties go to the lowest index, so the scan prefers top rows and then left
                    // columns.
                    for (int cell = 0; cell < 9; cell++) {
                        if (cellCounts[cell] == minCount) {
                            target = cell;
                            break;
                        }
                    }

                    int[] coords = cells[target];
                    int column = coords[0];
                    int row = coords[1];
                    float centerX = ((float) column + 0.5F) * cellWidth + left;
                    float centerY = ((float) row + 0.5F) * cellHeight + top;
                    int count = cellCounts[target];
                    float offsetX = 0.0F;
                    float offsetY = 0.0F;
                    // spread items that share a cell around its center
                    if (count > 0) {
                        float step = Analytics2.dpToPx(this.host.context, 30.0F);
                        switch (count % 8) {
                            case 0:
                                offsetX = step;
                                break;
                            case 1:
                                offsetY = step;
                                break;
                            case 2:
                                offsetX = -step;
                                break;
                            case 3:
                                offsetY = -step;
                                break;
                            case 4:
                                offsetX = step;
                                offsetY = step;
                                break;
                            case 5:
                                offsetX = -step;
                                offsetY = step;
                                break;
                            case 6:
                                offsetX = -step;
                                offsetY = -step;
                                break;
                            case 7:
                                offsetX = step;
                                offsetY = -step;
                                break;
                            default:
                                break;
                        }
                    }

                    float targetX = centerX + offsetX;
                    float targetY = centerY + offsetY;
                    RectF bounds = item.getBounds();
                    float halfWidth = bounds.width() / 2.0F;
                    float halfHeight = bounds.height() / 2.0F;
                    // The target is clamped so the item's bounds stay inside the inset area. An
                    // item wider than the area is pinned to left + halfWidth, because the outer
                    // max wins.
                    float clampedX = Math.max(left + halfWidth, Math.min(right - halfWidth, targetX));
                    float clampedY = Math.max(top + halfHeight, Math.min(bottom - halfHeight, targetY));
                    PointF pivot = item.getPivot();
                    float dx = clampedX - pivot.x;
                    float dy = clampedY - pivot.y;
                    // Moves of one pixel or less are skipped.
                    if (Math.abs(dx) > 1.0F || Math.abs(dy) > 1.0F) {
                        item.translate(dx, dy);
                    }

                    // Counts this item, so the next new item sees the cell as fuller.
                    cellCounts[target]++;
                }
            }
        }

        // The list is returned even when it is empty or the task was cancelled; onPostExecute
        // handles both.
        return added;
    }

    @Override
    public final void onPostExecute(Object result) {
        ArrayList<FilterLayer> photos = (ArrayList<FilterLayer>) result;
        if (photos != null && !photos.isEmpty()) {
            // Each item is unlocked for its refresh and locked again afterwards, and is left
            // active.
            for (EditItem photo : photos) {
                EditorManager.getInstance().addItem(photo);
                photo.active = true;
                photo.locked = false;
                photo.refresh();
                photo.active = true;
                photo.locked = true;
            }

            // Only the first new item ends up selected.
            FilterLayer selected = photos.get(0);
            EditorManager.getInstance().clearSelection();
            EditorManager.getInstance().selectItem(selected);

            // In transform mode, every editor item, old and new, gets setRotation(1).
            if (EditorUtils.isTransformMode()) {
                ArrayList items = EditorManager.getInstance().allItems;

                for (Object item : items) {
                    ((EditItem) item).setRotation(1);
                }
            }

            EditorUtils.getItemCount();
            // If the toolbar fragment is missing, it is shown with a bundle. If it is already
            // added, its selected item is removed instead.
            if (!((EditImageActivity) this.host.activity).isFragmentAdded(PhotoToolbarFragment.class)) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                ((EditImageActivity) this.host.activity).showFragment(PhotoToolbarFragment.class, bundle, false, true);
            } else {
                PhotoToolbarFragment fragment = (PhotoToolbarFragment) Navigator2.findFragment(
                        (EditImageActivity) this.host.activity,
                        PhotoToolbarFragment.class
                );

                if (fragment != null) {
                    fragment.removeSelectedItem();
                }
            }

            ((EditImageActivity) this.host.activity).setEditViewMode(1);
        }

        ((EditImageActivity) this.host.activity).finishLoading();
    }

    @Override
    public final void onPreExecute() {
        ((EditImageActivity) this.host.activity).showLoadingProgress();
        // Both the canvas size and the fit size start from PhotoSaveManager.canvasRect.
        Rect canvasRect = PhotoSaveManager.canvasRect;
        this.canvasWidth = canvasRect.width();
        this.canvasHeight = canvasRect.height();
        this.fitWidth = canvasRect.width();
        this.fitHeight = canvasRect.height();
        // In transform and crop mode, the fit box takes the photo's aspect, with width and height
        // swapped at quarter-turn angles. A 1000x1000 box and a 2000x1000 unrotated image give
        // aspect 2, so fitHeight becomes 500.
        if (EditorUtils.isTransformMode() && EditorUtils.isCropMode()) {
            PhotoMaskView canvas = EditorUtils.currentPhoto();
            if (canvas != null) {
                float aspect;
                if (canvas.rotation % 180.0F == 0.0F) {
                    aspect = (float) canvas.imageWidth / (float) canvas.imageHeight;
                } else {
                    aspect = (float) canvas.imageHeight / (float) canvas.imageWidth;
                }

                float fitAspect = (float) this.fitWidth / (float) this.fitHeight;
                if (aspect > fitAspect) {
                    this.fitHeight = (int) ((float) this.fitWidth / aspect);
                } else {
                    this.fitWidth = (int) ((float) this.fitHeight * aspect);
                }
            }
        }

        // At most 10 items may exist in total. With 7 existing and 5 picked, remaining is 3 and
        // maxCount is 3. When more than 10 already exist, remaining is negative and maxCount is 0.
        int remaining = 10 - EditorUtils.getItemCount();
        this.maxCount = Math.max(0, Math.min(Math.min(this.items.size(), 10), remaining));
    }
}
