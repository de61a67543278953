/*
 * Sticker picker panel. Clicking an item builds an ImageEditView2, loads its bitmap from the
 * item's uri, sizes and places it on the editing canvas, adds it to the editor, and moves its uri
 * to the front of a recent list. Subclasses give the name and item for each position. onCreateView
 * finds the host's canvas view, freeView or editViewGroup, and addStickerToCanvas redraws it after
 * adding a sticker.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;

public abstract class StickerPanel extends BaseOverlayFragment implements AdapterView.OnItemClickListener {

    public final Context context;
    public RecyclerView recyclerView;
    public ItemView freeView;
    public ImageEditViewGroup editViewGroup;

    public StickerPanel() {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        this.context = TransitionUtils.getAppContext();
    }

    /**
     * Shared by all panels and created empty in the static block.
     */
    public static final ArrayList stickerCategories;
    public static final ArrayList stickerIds;
    public static final ArrayList stickerTags;
    public static final ArrayList stickerPaths;
    public static final ArrayList stickerUris;

    public abstract String getStickerName(int index);

    public abstract ParcelableItem getStickerItem(int index);

    /**
     * Returns with no effect when item is null or has an empty name.
     */
    public final void addStickerToCanvas(int index, ParcelableItem item) {
        if (item == null) return;
        if (TextUtils.isEmpty(item.getName())) return;

        // The subclass name with the position added, for example "heart" at 3 gives "heart3". It
        // is used for analytics, for filterName and for the uri's name parameter.
        String name = getStickerName(index) + index;

        ViewUtils2.logEvent(AnalyticsEvent2.EditClick_Sticker,name);

        Uri uri = item.getUri();

        float ratio = item.ratio;

        int flags = item.flags;

        Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + name);

        ImageEditView2 sticker = new ImageEditView2();
        sticker.setOverlayType(flags);
        Rect canvas = PhotoSaveManager.canvasRect;
        int canvasW = canvas.width();
        int canvasH = canvas.height();
        sticker.setCanvasWidth(canvasW);
        sticker.canvasHeight = canvasH;

        // In crop mode with a photo item, the layout fits the photo's aspect ratio inside the
        // canvas. Width and height swap unless rotation is a multiple of 180. Example: canvas
        // 1000x800 and photo 2000x1000 at 0 degrees give 1000x500. At 90 degrees the ratio is 0.5,
        // so the layout is 400x800.
        if (EditorUtils.isCropMode()) {
            PhotoMaskView photoItem = EditorUtils.currentPhoto();
            if (EditorUtils.isPhotoItem(photoItem)) {
                float photoW;
                float photoH;
                if (photoItem.rotation % 180.0F == 0) {
                    photoW = photoItem.imageWidth;
                    photoH = photoItem.imageHeight;
                } else {
                    photoW = photoItem.imageHeight;
                    photoH = photoItem.imageWidth;
                }
                float ratioPhoto = photoW / photoH;
                float canvasRatio = (float) canvasW / (float) canvasH;

                if (ratioPhoto > canvasRatio) {
                    sticker.layoutWidth = canvasW;
                    sticker.layoutHeight = (int) ((float) canvasW / ratioPhoto);
                } else {
                    sticker.layoutWidth = (int) ((float) canvasH * ratioPhoto);
                    sticker.layoutHeight = canvasH;
                }
            } else {
                sticker.layoutWidth = canvasW;
                sticker.layoutHeight = canvasH;
            }
        } else {
            sticker.layoutWidth = canvasW;
            sticker.layoutHeight = canvasH;
        }

        sticker.filterName = name;

        // All the steps below, including adding the sticker, need a non-null uri. With a null uri
        // the method does nothing more.
        if (uri != null) {
            sticker.sourceUri = uri;
            sticker.imageUri = uri;
            // Any old cache is cleared before a new cache, with caching on, replaces it.
            if (sticker.imageCache != null) {
                Logger2.log(ImageEditView2.TAG, StringDecoder.decode("", ""));
                sticker.imageCache.clear();
            }
            sticker.imageCache = new BitmapCache();
            sticker.imageCache.cacheEnabled = true;
            Bitmap bitmap;

            // Picks one of three loaders by checking the path's ending and then the uri's scheme.
            String path = sticker.imageUri.getEncodedPath();

            if (path.endsWith(StringDecoder.decode("", ""))) {
                bitmap = BitmapIo.loadBitmap(path);
            } else {
                if (StringDecoder.decode("", "").equals(uri.getScheme())) {
                    String sourceParam = uri.getQueryParameter(StringDecoder.decode("", ""));
                    String sizeParam = uri.getQueryParameter(StringDecoder.decode("", ""));

                    // Defaults to 100 dp in pixels. A size parameter that is not numeric makes
                    // Integer.parseInt throw NumberFormatException.
                    int size = ViewUtils2.dpToPx(sticker.context, 100.0F);
                    if (!TextUtils.isEmpty(sizeParam)) {
                        size = Integer.parseInt(sizeParam);
                    }
                    // Without a source parameter the bitmap stays null, fails the check below, and
                    // the method returns.
                    if (sourceParam != null) {
                        bitmap = IoScheduler.loadBitmap(sticker.context, sourceParam, size);
                    } else {
                        bitmap = null;
                    }
                } else {
                    bitmap = UriBitmapLoader.load(sticker.context, sticker.imageUri);
                }
            }

            // If loading fails, the method logs and returns before the sticker is added anywhere.
            if (BitmapUtils.isValid(bitmap)) {
                sticker.applyEdit(bitmap, true);
            } else {
                Logger2.log(ImageEditView2.TAG, StringDecoder.decode("", ""));
                return;
            }

            // Sizing uses the bitmap read back from the cache after applyEdit, not the loaded one.
            bitmap = sticker.imageCache.getBitmap();

            if (!BitmapUtils.isValid(bitmap)) {
                Logger2.log(ImageEditView2.TAG, StringDecoder.decode("", ""));
                return;
            }

            String uriString = sticker.imageUri.toString();
            // A zero ratio falls back to a default size picked from the sticker's uri.
            float stickerRatio = ratio;
            if (ratio == 0.0F) {
                if (uriString.contains(StringDecoder.decode("", ""))) {
                    stickerRatio = 0.43F;
                } else if (uriString.contains(StringDecoder.decode("", ""))) {
                    stickerRatio = 0.35F;
                } else {
                    stickerRatio = 0.13F;
                }
            }

            sticker.imageWidth = bitmap.getWidth();
            sticker.imageHeight = bitmap.getHeight();
            // The longer side of the bitmap is scaled to canvasWidth times the ratio. Canvas 1000,
            // ratio 0.13 and a 400x200 bitmap give a scale of 0.325. Padding 13 then becomes
            // (int)(13/0.325) = 40, so it still shows 13 pixels once scaled.
            sticker.scale = sticker.canvasWidth * stickerRatio / Math.max(sticker.imageWidth, sticker.imageHeight);
            sticker.padding = (int) (sticker.padding / sticker.scale);
            sticker.matrix.reset();
            // With a pending position, the sticker is scaled first and then moved there, so that
            // offset is not scaled.
            if (sticker.pendingIndex != -1 && sticker.pendingOffset != -1) {
                sticker.matrix.postScale((float) sticker.scale, (float) sticker.scale);
                sticker.matrix.postTranslate(sticker.pendingIndex, sticker.pendingOffset);
            } else if (uriString.contains(StringDecoder.decode("", ""))) {
                // Moves the image so its right edge sits at canvasWidth, then scales about
                // (canvasWidth, 0), which keeps it pinned to the top-right corner.
                sticker.matrix.postTranslate(sticker.canvasWidth - sticker.imageWidth, 0.0F);
                sticker.matrix.postScale((float) sticker.scale, (float) sticker.scale, sticker.canvasWidth, 0.0F);
            } else {
                int offsetX = 0;
                int offsetY = 0;
                // In transform mode these offsets center the sticker's canvas inside the current
                // canvas rect.
                if (EditorUtils.isTransformMode() && !canvas.isEmpty()) {
                    offsetX = (int) ((canvas.width() - sticker.canvasWidth) / 2.0F);
                    offsetY = (int) ((canvas.height() - sticker.canvasHeight) / 2.0F);
                }

                try {
                    // The range of x positions that keeps the scaled image, padding, border and
                    // corner radius inside the canvas. Example: width 1000, padding 40, border 0,
                    // scale 0.325, image 400 wide and radius 10 give 23 to 847. If the range is
                    // empty, the sticker is centered.
                    int minX = (int) ((sticker.padding + sticker.borderWidth) * sticker.scale + sticker.cornerRadiusPx);
                    int maxX = (int) (sticker.canvasWidth - (sticker.padding + sticker.borderWidth + sticker.imageWidth) * sticker.scale - sticker.cornerRadiusPx);

                    if (maxX < minX) {
                        minX = (int) ((sticker.canvasWidth - sticker.imageWidth * sticker.scale) / 2.0);
                        maxX = minX;
                    }

                    float translateX = offsetX + MathUtils.randomInt(minX, maxX);
                    // The sticker is always centered vertically, and only x is random.
                    float translateY = (float) (offsetY + sticker.canvasHeight / 2.0F - sticker.imageHeight * sticker.scale / 2.0);
                    sticker.matrix.postScale((float) sticker.scale, (float) sticker.scale);
                    sticker.matrix.postTranslate(translateX, translateY);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    StringBuilder message = new StringBuilder();
                    message.append(StringDecoder.decode("", ""));
                    StringBuilders.appendInt(message, sticker.canvasWidth, "", "");
                    FormatUtils.appendFloat(sticker.imageWidth, "", "", message);
                    Logger2.log(ImageEditView2.TAG,
                            message.append(sticker.imageHeight).append(StringDecoder.decode("", "")).append(stickerRatio)
                            .toString());
                }
            }

            // points holds four corners and then the center at indices 8 and 9, in image space,
            // widened by padding and border on every side. W and H are the previous extents.
            float[] corners = sticker.points;
            float W = corners[2] - corners[0];
            float H = corners[5] - corners[1];
            float scaledW = sticker.imageWidth + (sticker.padding + sticker.borderWidth) * 2;
            float scaledH = sticker.imageHeight + (sticker.padding + sticker.borderWidth) * 2;
            corners[0] = corners[1] = -(sticker.padding + sticker.borderWidth);
            corners[2] = corners[0] + scaledW;
            corners[3] = corners[1];
            corners[4] = corners[2];
            corners[5] = corners[1] + scaledH;
            corners[6] = corners[0];
            corners[7] = corners[5];
            corners[8] = corners[0] + scaledW / 2.0F;
            corners[9] = corners[1] + scaledH / 2.0F;

            // When there were previous extents, the preTranslate keeps the center in place. Old
            // 400x200 and new 480x280 give preTranslate(-40, -40).
            if (W != 0.0F && H != 0.0F) {
                sticker.matrix.preTranslate((W - scaledW) / 2.0F, (H - scaledH) / 2.0F);
            }

            // mappedPoints takes the corners and center through the matrix to canvas positions.
            sticker.matrix.mapPoints(sticker.mappedPoints, sticker.points);
            sticker.needsReload = false;
            sticker.saveMode(2);
            EditorUtils.addItem(sticker);
            EditorUtils.deselect();
            EditorUtils.registerItem(sticker);
            // In transform mode the sticker is committed at once and pushed to the undo history,
            // and an EditChangedEvent tells listeners about the edit.
            if (EditorUtils.isTransformMode()) {
                sticker.selected = true;
                sticker.hidden = false;
                sticker.refreshLayout();
                sticker.selected = true;
                sticker.hidden = true;
                sticker.commit();
                Session.getInstance().addAction(new HistoryCommand(new HistoryActionList(sticker.list)));
                EventBus2.instance.get(EditChangedEvent.class).post(new EditChangedEvent());
            }

            // Each parameter is added only if the uri lacks it. The stored ratio is the item's own
            // value, which may be 0, not the fallback stickerRatio.
            Uri.Builder builder = uri.buildUpon();
            if (uri.getQueryParameter(StringDecoder.decode("", "")) == null) {
                builder.appendQueryParameter(StringDecoder.decode("", ""), String.valueOf(ratio));
            }

            if (uri.getQueryParameter(StringDecoder.decode("", "")) == null) {
                builder.appendQueryParameter(StringDecoder.decode("", ""), String.valueOf(flags));
            }

            if (uri.getQueryParameter(StringDecoder.decode("", "")) == null) {
                builder.appendQueryParameter(StringDecoder.decode("", ""), name);
            }

            uri = builder.build();

            // Most recently used stickers first, at most 40 entries.
            ArrayList recent = ItemList.uris;
            // The whole rebuilt uri, parameters included, is compared, and a match is moved to the
            // front instead of added twice.
            if (recent.contains(uri)) {
                recent.remove(recent.indexOf(uri));
                recent.add(0, uri);
            } else {
                recent.add(0, uri);
            }

            // One removal is enough, since each call adds at most one entry.
            if (recent.size() > 40) {
                recent.remove(40);
            }

            EditorUtils.setItemFlag(true);
            // Redraws whichever canvas view onCreateView found for this host.
            if (this.host instanceof ImageFreeActivity) {
                if (freeView != null) {
                    freeView.invalidate();
                }
            }
            if (editViewGroup != null) {
                editViewGroup.invalidateViews(15);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Which view is looked up depends on the host activity's type.
        if (this.host instanceof ImageFreeActivity) {
            freeView = ((ImageFreeActivity) this.host).itemView;
        } else if (this.host instanceof EditImageActivity) {
            editViewGroup = this.host.findViewById(R.id.mo);
            ItemView itemView = this.host.findViewById(R.id.s8);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Clicks are ignored while editViewGroup is processing and its counter is not active.
        if (editViewGroup != null && editViewGroup.isProcessing() && !editViewGroup.getCounterActive()) {
            return;
        }
        addStickerToCanvas(position, getStickerItem(position));
    }

    static {
        StringDecoder.decode("", "");
        stickerCategories = new ArrayList();
        stickerIds = new ArrayList();
        stickerTags = new ArrayList();
        stickerPaths = new ArrayList();
        stickerUris = new ArrayList();
    }
}
