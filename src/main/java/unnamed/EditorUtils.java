/*
 * Static helpers that read and change the editing session held by the EditorManager singleton.
 * That session holds the selected item, the per-type item lists (textItems, imageItems,
 * photoItems, filterItems, layerItems) next to allItems, the current MultiLayerEditor page, and
 * the single crop overlay kept in backgroundItem. Accessors narrow the selection, or the page's
 * active layer, to one type and return null otherwise. Mutators such as removeItem,
 * duplicateLayer, clearFilterItems and clearSession keep the type lists and allItems in step. The
 * crop overlay is built by startCrop for non-premium users, and cancelCrop, resizeCrop and
 * resizeCropIfActive select the background item instead for premium users; restorePhotoState
 * clones the pending states that backupPhotoState stored, so the two run as a pair.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

/**
 * Static helpers that mediate between the views and the EditorManager session.
 */
public abstract class EditorUtils {
    /**
     * The three tags share one value, decoded once when the class is loaded, so logging through
     * any of them uses the same string.
     */
    public static final String TAG = StringCodec.decode("", "");
    public static final String logTag = TAG;
    public static final String tag = TAG;

    /**
     * Returns the selection only when it is an ImageEditView2; null covers both "nothing selected"
     * and "another kind of item selected", so callers cannot tell these apart.
     */
    public static ImageEditView2 currentImageItem() {
        EditItem editItem = EditorManager.getInstance().getSelectedItem();
        if (editItem != null && editItem instanceof ImageEditView2) {
            return (ImageEditView2) editItem;
        }
        return null;
    }

    /**
     * Same narrowing as currentImageItem but for StickerLayer2; instanceof is already false for
     * null, so a missing selection yields null.
     */
    public static StickerLayer2 currentStickerLayer() {
        EditItem editItem = EditorManager.getInstance().getSelectedItem();
        if (editItem instanceof StickerLayer2) {
            return (StickerLayer2) editItem;
        }
        return null;
    }

    /**
     * Goes through the current page, not the selection: the page's active layer is returned even
     * while a text or sticker is selected, and null only when there is no page.
     */
    public static PhotoMaskView currentPhoto() {
        MultiLayerEditor currentPage = currentPage();
        if (currentPage != null) {
            return currentPage.getActiveLayer();
        }
        return null;
    }

    /**
     * Current select item
     *
     * @return = null : non select
     */
    public static EditItem currentItem() {
        // The selection is owned by EditorManager and read fresh on each call; none of these
        // helpers cache it.
        return EditorManager.getInstance().getSelectedItem();
    }

    /** The selected item when it is a text (null otherwise). */
    public static TextSticker currentTextSession() {
        // Text-typed view of the selection; currentTextSession is what createTextItem checks to
        // reuse an existing text instead of building a new one.
        EditItem selected = EditorManager.getInstance().getSelectedItem();
        return selected instanceof TextSticker ? (TextSticker) selected : null;
    }

    /**
     * Lazy cache: the preference is read once and kept in EditorManager.cachedKey. A missing key
     * leaves the cache null, so the preferences are read again on every call until a value is
     * stored.
     */
    public static String storedKey() {
        EditorManager instance = EditorManager.getInstance();
        if (instance.cachedKey == null) {
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            instance.cachedKey = SettingsStore.getPreferences(TransitionUtils.getAppContext()).getString(StringCodec.decode("", ""), null);
        }
        return instance.cachedKey;
    }

    /**
     * The preference key is built from AppState.mode, so each mode keeps its own value; 1.0 is
     * returned when nothing was saved under that key. savePreferredScale writes under keys built
     * the same way.
     */
    public static float readScale(Context context, boolean useFirstKey) {
        if (useFirstKey) {
            SharedPreferences preferences = AppPrefs.getPreferences(context);
            int mode = AppState.mode;
            return preferences.getFloat(AppendHelper.append("", "", new StringBuilder(), mode), 1.0F);
        }
        SharedPreferences preferences = AppPrefs.getPreferences(context);
        int mode = AppState.mode;
        return preferences.getFloat(AppendHelper.append("", "", new StringBuilder(), mode), 1.0F);
    }

    /**
     * Stops at the first visible text item; an empty list, or one where every text reports
     * isVisible() false, gives false.
     */
    public static boolean hasVisibleText() {
        ArrayList textItems = EditorManager.getInstance().textItems;
        if (textItems.size() != 0) {
            int size = textItems.size();
            int i = 0;
            while (i < size) {
                Object item = textItems.get(i);
                i++;
                if (((EditItem) item).isVisible()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True as soon as the overlay object exists, even when it is hidden; isCropActive additionally
     * requires it to be visible.
     */
    public static boolean isEditingCrop() {
        return EditorManager.getInstance().backgroundItem != null;
    }

    /**
     * For premium users the background item is selected rather than hidden. Otherwise the overlay
     * is only hidden and deselected, not removed, so startCrop can show it again without
     * rebuilding it.
     */
    public static void cancelCrop() {
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        if (NetworkUtils.isPremium(TransitionUtils.getAppContext())) {
            selectBackground();
            return;
        }
        EditItem editItem = EditorManager.getInstance().backgroundItem;
        if (editItem != null) {
            editItem.hidden = true;
            editItem.selected = false;
        }
    }

    /**
     * Runs only for non-premium users, in single mode or transform mode, and while
     * AppState.overlayDisabled is false. The first call builds and registers the overlay; later
     * calls only re-show a hidden one and resize it through resizeCropIfActive.
     */
    public static void startCrop(Rect rect, int imageWidth, int imageHeight) {
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isPremium(TransitionUtils.getAppContext()) && (EditorManager.getInstance().singleMode || isTransformMode()) && !AppState.overlayDisabled) {
            EditItem editItem = EditorManager.getInstance().backgroundItem;
            if (editItem == null) {
                BackgroundItem backgroundItem = new BackgroundItem();
                backgroundItem.drawFilter = new PaintFlagsDrawFilter(0, 7);
                backgroundItem.alphaValue = 1.0F;
                (backgroundItem.strokePaint = new Paint(3)).setStyle(Paint.Style.STROKE);
                backgroundItem.setWidth(rect.width());
                backgroundItem.height = rect.height();
                // A zero for either side makes both sides come from the photo's mapped bounds,
                // truncated: startCrop(rect, 0, 800) with bounds 1080.7 x 720.2 stores 1080 x 720.
                // Without a photo the zeros are kept.
                if (imageWidth == 0 || imageHeight == 0) {
                    PhotoMaskView currentPhoto = currentPhoto();
                    if (currentPhoto != null) {
                        RectF mappedBounds = currentPhoto.getMappedBounds();
                        imageWidth = (int) mappedBounds.width();
                        imageHeight = (int) mappedBounds.height();
                    }
                }
                backgroundItem.imageWidth = imageWidth;
                backgroundItem.imageHeight = imageHeight;
                // If refreshBounds reports false the new item is dropped: it is neither stored in
                // the manager nor added, so the next call builds a fresh one.
                if (backgroundItem.refreshBounds()) {
                    EditorManager.getInstance().backgroundItem = backgroundItem;
                    addItem(backgroundItem);
                    MediaHelper.showToast(0, StringCodec.decode("", ""));
                    return;
                }
            } else if (!isCropActive()) {
                editItem.selected = true;
                editItem.hidden = false;
                resizeCropIfActive(rect);
            }
        }
    }

    /**
     * The hint is for non-premium users only, and only while the crop overlay is visible or the
     * session is in single mode.
     */
    public static boolean shouldShowHint(Context context) {
        return !NetworkUtils.isPremium(context) && (isCropActive() || EditorManager.getInstance().singleMode);
    }

    /**
     * Returns true when the page has a background and no GalleryItem in its layer tags has a uri
     * equal to it; false without an editor, without a background, or when a match is found.
     * Example: background U, tags with uris [V, U] gives found at the second tag and false.
     */
    public static boolean isCurrentPageMissing(MultiLayerEditor multiLayerEditor) {
        boolean found = false;
        if (multiLayerEditor != null && multiLayerEditor.getBackground() != null) {
            ArrayList layerTags = multiLayerEditor.getLayerTags();
            int size = layerTags.size();
            int i = 0;
            while (i < size) {
                Object tag = layerTags.get(i);
                i++;
                // equals is called on the background, so a tag whose uri is null simply does not
                // match instead of failing.
                if (multiLayerEditor.getBackground().equals(((GalleryItem) tag).uri)) {
                    found = true;
                    break;
                }
            }
            return !found;
        }
        return false;
    }

    public static boolean hasMultiplePages() {
        // Reads the currentPage field directly rather than through getPage(); two or more layers
        // count as multiple.
        MultiLayerEditor multiLayerEditor = EditorManager.getInstance().currentPage;
        return multiLayerEditor != null && multiLayerEditor.layers.size() > 1;
    }

    public static boolean hasPhoto() {
        return Objects.nonNull(currentPage());
    }

    public static boolean isPhotoItem(EditItem editItem) {
        return editItem != null && editItem instanceof PhotoMaskView;
    }

    /**
     * In single mode the first filter item's mode and filterProperty are compared against every
     * other item; zero or one item, or a null filterProperty on the first, gives true without
     * comparing. Outside single mode the page's hasUniformState decides, and no page gives false.
     */
    public static boolean allSameCrop() {
        if (EditorManager.getInstance().singleMode) {
            ArrayList filterItems = EditorManager.getInstance().filterItems;
            if (filterItems.size() > 1) {
                // Every filterItems entry is cast to StickerLayer2 and its listener.params read,
                // so each entry must have a listener.
                EditParams editParams = ((StickerLayer2) filterItems.get(0)).listener.params;
                int mode = editParams.mode;
                FilterProperty filterProperty = editParams.filterProperty;
                if (filterProperty != null) {
                    for (int i = 1; i < filterItems.size(); i++) {
                        EditParams otherParams = ((StickerLayer2) filterItems.get(i)).listener.params;
                        // Example: modes 1, 1, 2 with equal properties return false at the third
                        // item; the loop stops at the first difference.
                        if (mode != otherParams.mode || !filterProperty.equals(otherParams.filterProperty)) {
                            return false;
                        }
                    }
                }
            }
        } else {
            MultiLayerEditor currentPage = currentPage();
            if (currentPage == null || !currentPage.hasUniformState()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPageReady() {
        MultiLayerEditor currentPage = currentPage();
        return currentPage != null && currentPage.isReady();
    }

    public static boolean isCropMode() {
        MultiLayerEditor currentPage = currentPage();
        // Without a page the mode is taken as 0, so the result is false; only scale mode 7 counts.
        return (currentPage != null ? currentPage.getScaleMode() : 0) == 7;
    }

    public static boolean hasSelection() {
        // Both conditions are required: a set index other than -1 and a non-null item from
        // getSelectedItem.
        return EditorManager.getInstance().selectedIndex != -1 && currentItem() != null;
    }

    public static boolean isTransformMode() {
        MultiLayerEditor multiLayerEditor = EditorManager.getInstance().currentPage;
        // Transform mode is defined here as a current page with a single layer; many helpers below
        // gate on this check.
        return multiLayerEditor != null && multiLayerEditor.isSingleLayer();
    }

    public static boolean textFontMissing(Context context, EditItem editItem) {
        // True only for a TextSticker whose text is non-empty and differs from the default text
        // for this context, that is, text the user changed; any other item gives false.
        if (editItem instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) editItem;
            if (!TextUtils.equals(textSticker.text, TextSticker.getDefaultText(context)) && !TextUtils.isEmpty(textSticker.text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDecorItem(EditItem editItem) {
        // the blur-background item (its own class exists nowhere): the one EditorManager holds as blurItem
        return editItem != null && editItem == EditorManager.getInstance().blurItem;
    }

    public static boolean isCropActive() {
        // Visible overlay: the object must exist and report isVisible(), unlike isEditingCrop.
        EditItem editItem = EditorManager.getInstance().backgroundItem;
        return editItem != null && editItem.isVisible();
    }

    /**
     * Returns true for any non-null item, even one that was in none of the lists. The page is
     * marked dirty and the selection cleared before the item is taken out of its type list or
     * slot, and last out of items and allItems.
     */
    public static boolean removeItem(EditItem editItem) {
        if (editItem != null) {
            EditorManager instance = EditorManager.getInstance();
            String message = StringCodec.decode("", "") + editItem;
            Logger2.info(EditorManager.LOG_TAG, message);
            setItemFlag(true);
            // The selection is compared by identity before anything is removed; it is reset to -1,
            // not shifted.
            if (editItem == instance.getSelectedItem()) {
                instance.selectedIndex = -1;
            }
            // The checks run in order and only the first match applies, so an item is removed from
            // at most one type-specific list or slot.
            if (editItem instanceof TextSticker) {
                instance.textItems.remove(editItem);
            } else {
                boolean isImage = editItem instanceof ImageEditView2;
                ArrayList layerItems = instance.layerItems;
                if (isImage) {
                    instance.imageItems.remove(editItem);
                    layerItems.remove(editItem);
                } else if (isDecorItem(editItem)) {
                    // blurItem, backgroundItem and stickerLayer are single slots, so they are set
                    // to null rather than removed from a list.
                    instance.blurItem = null;
                } else if (editItem instanceof BackgroundItem) {
                    instance.backgroundItem = null;
                } else if (editItem instanceof StickerLayer2) {
                    instance.stickerLayer = null;
                    instance.layers.remove(editItem);
                } else if (editItem instanceof FilterLayer) {
                    instance.photoItems.remove(editItem);
                    layerItems.remove(editItem);
                } else if (isPhotoItem(editItem)) {
                    // Photo layers belong to the page, so the page removes them itself; without a
                    // page the photo only leaves items and allItems.
                    MultiLayerEditor multiLayerEditor = instance.currentPage;
                    if (multiLayerEditor != null) {
                        multiLayerEditor.removeLayer(editItem);
                    }
                }
            }
            instance.items.remove(editItem);
            instance.allItems.remove(editItem);
            return true;
        }
        return false;
    }

    /**
     * Tears the whole session down. Items release their own resources first, while allItems still
     * lists them, then cached bitmaps are recycled and every list, slot, flag and logger state is
     * reset, so the next session starts from defaults.
     */
    public static void clearSession() {
        EditorManager instance = EditorManager.getInstance();
        String message = StringCodec.decode("", "");
        Logger2.info(EditorManager.LOG_TAG, message);
        ArrayList allItems = instance.allItems;
        int size = allItems.size();
        int i = 0;
        // The loop uses the size read before it starts; each item's release() runs before the
        // lists referencing it are cleared below.
        while (i < size) {
            Object item = allItems.get(i);
            i++;
            ((EditItem) item).release();
        }
        androidx.collection.ArrayMap<String, Bitmap> cache = UriBitmapLoader.cache;
        Iterator iterator = cache.entrySet().iterator();
        while (true) {
            Iterator entries = iterator;
            if (!entries.hasNext()) {
                break;
            }
            Bitmap value = (Bitmap) ((java.util.Map.Entry) entries.next()).getValue();
            // Only bitmaps that pass isUsable are recycled; the map is cleared afterwards in any
            // case, so unusable entries are just dropped.
            if (BitmapUtils.isUsable(value)) {
                value.recycle();
            }
        }
        cache.clear();
        UriBitmapLoader.pending.clear();
        String cacheMessage = StringCodec.decode("", "");
        Logger2.info(UriBitmapLoader.logTag, cacheMessage);
        allItems.clear();
        instance.textItems.clear();
        instance.imageItems.clear();
        instance.filterItems.clear();
        instance.photoItems.clear();
        instance.layerItems.clear();
        // The selection index is reset together with the lists it points into, so no stale index
        // survives the session.
        instance.selectedIndex = -1;
        instance.clearState();
        instance.currentPage = null;
        instance.backgroundItem = null;
        instance.stickerLayer = null;
        instance.singleMode = false;
        EditorManager instance2 = EditorManager.getInstance();
        // Every session flag goes back to false and status and pendingTag to null.
        instance2.flagp = false;
        instance2.flagB = false;
        instance2.flagr = false;
        instance2.flagx = false;
        instance2.flagq = false;
        instance2.flagz = false;
        instance2.flagE = false;
        instance2.flagF = false;
        instance2.flagD = false;
        instance2.flags = false;
        instance2.flagA = false;
        instance2.flagy = false;
        instance2.flagI = false;
        instance2.flagJ = false;
        instance2.flagK = false;
        instance2.flagw = false;
        instance2.flagt = false;
        instance2.flagu = false;
        instance2.flagv = false;
        instance2.flagC = false;
        instance2.flagG = false;
        instance2.flagV = false;
        instance2.flagW = false;
        instance2.flagX = false;
        instance2.setStatus(null);
        instance2.pendingTag = null;
        instance2.flagY = false;
        instance2.flagZ = false;
        instance2.flaga0 = false;
        instance2.flagb0 = false;
        instance2.flage0 = false;
        instance2.flagf0 = false;
        instance2.flagg0 = false;
        instance2.flagh0 = false;
        instance2.flagi0 = false;
        instance2.flagj0 = false;
        // The edit logger's queued functions and adjustments are cleared as well.
        EditLogger.pendingFunctions.clear();
        EditLogger.adjustments = null;
        String feedbackTag = FeedbackUtils.TAG;
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        ResourceCache resourceCache = ResourceCache.getInstance(TransitionUtils.getAppContext());
        ArrayList entries = resourceCache.entries;
        // The resource cache list is emptied and then dropped; the null check skips a cache that
        // has no entries list.
        if (entries != null) {
            entries.clear();
            resourceCache.entries = null;
        }
    }

    public static void addItem(EditItem editItem) {
        // Adding goes only through EditorManager; registering is a separate step (registerItem)
        // that callers here run right after.
        EditorManager.getInstance().addItem(editItem);
    }

    public static void releasePage() {
        // Only the page's own resources are released; this method does not clear EditorManager's
        // reference to it.
        MultiLayerEditor currentPage = currentPage();
        if (currentPage != null) {
            currentPage.release();
            String message = StringCodec.decode("", "");
            Logger2.info(TAG, message);
        }
    }

    public static void touchSession() {
        // Marks the session as changed through EditorManager; commit is the same call under
        // another name.
        EditorManager.getInstance().touchSession();
    }

    /** The page's pictures were changed (added, or the gallery page closes): the session is marked changed. */
    public static void commit() {
        touchSession();
    }

    /**
     * Only a photo in mode 7 has a rotation here; otherwise 0. The float rotation is truncated: a
     * lastRotation of 270.6 returns 270.
     */
    public static int getCropDimension(boolean useSaved) {
        PhotoMaskView currentPhoto = currentPhoto();
        if (currentPhoto != null && currentPhoto.mode == 7) {
            return (int) (useSaved ? currentPhoto.savedRotation : currentPhoto.lastRotation);
        }
        return 0;
    }

    /**
     * Copies through clone(); a CloneNotSupportedException is printed and nothing is added. The
     * copy is always added, registered and activated, but attaching and the change event happen
     * only in transform mode.
     */
    public static void duplicateItem(EditItem editItem, boolean detach) {
        if (editItem != null) {
            EditItem copy;
            try {
                copy = editItem.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                copy = null;
            }
            if (copy != null) {
                addItem(copy);
                registerItem(copy);
                copy.setActive(true);
                if (isTransformMode()) {
                    // attach() runs while the copy is enabled but not selected; it is marked
                    // selected only after attaching.
                    copy.enabled = true;
                    copy.selected = false;
                    copy.attach();
                    copy.enabled = true;
                    copy.selected = true;
                    if (copy instanceof BaseShapeView) {
                        // With detach, a BaseShapeView copy is detached and its ItemEvent posted;
                        // otherwise it is attached a second time and the event is dispatched.
                        if (detach) {
                            copy.detach();
                            Session.getInstance().post(new ItemEvent(new ItemList(((BaseShapeView) copy).uniqueId)));
                        } else {
                            copy.attach();
                            Session.getInstance().dispatch(new ItemEvent(new ItemList(((BaseShapeView) copy).uniqueId)));
                        }
                    }
                    // The change event is posted only in transform mode; outside it listeners are
                    // not told about the copy.
                    EventBus2.instance.forClass(EditChangedEvent.class).post(new EditChangedEvent());
                }
            }
        }
    }

    public static boolean isFlipped(boolean useSaved) {
        PhotoMaskView currentPhoto = currentPhoto();
        // Vertical flip of a mode 7 photo, taken from the saved or the last state; false
        // otherwise.
        if (currentPhoto != null && currentPhoto.mode == 7) {
            if (useSaved) {
                return currentPhoto.savedFlipY;
            }
            return currentPhoto.lastFlipY;
        }
        return false;
    }

    /**
     * Unlike duplicateItem, the copy is filed in the type lists: only ImageEditView2 and
     * FilterLayer copies enter imageItems or photoItems and layerItems, while other types reach
     * only allItems. The change event is posted in every mode.
     */
    public static void duplicateLayer(EditItem editItem) {
        if (editItem != null) {
            EditItem copy;
            try {
                copy = editItem.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                copy = null;
            }
            if (copy != null) {
                EditorManager instance = EditorManager.getInstance();
                boolean isImage = copy instanceof ImageEditView2;
                ArrayList layerItems = instance.layerItems;
                if (isImage) {
                    ArrayList imageItems = instance.imageItems;
                    int indexOf = imageItems.indexOf(editItem);
                    // the original moves to the front, the copy is placed before it
                    if (indexOf > 0) {
                        imageItems.remove(indexOf);
                        imageItems.add(0, editItem);
                    }
                    imageItems.add(0, copy);
                    // layerItems receives the copy at the front, but the original's position there
                    // is not changed.
                    layerItems.add(0, copy);
                } else if (copy instanceof FilterLayer) {
                    ArrayList photoItems = instance.photoItems;
                    FilterLayer filterLayer = (FilterLayer) editItem;
                    int indexOf = photoItems.indexOf(filterLayer);
                    if (indexOf > 0) {
                        photoItems.remove(indexOf);
                        photoItems.add(0, filterLayer);
                    }
                    photoItems.add(0, (FilterLayer) copy);
                    layerItems.add(0, copy);
                }
                // The copy is appended at the end of allItems, while the type lists get it at the
                // front.
                instance.allItems.add(copy);
                setItemFlag(true);
                EventBus2.instance.forClass(EditChangedEvent.class).post(new EditChangedEvent());
                registerItem(copy);
                copy.setActive(true);
                if (isTransformMode()) {
                    copy.enabled = true;
                    copy.selected = false;
                    copy.attach();
                    copy.enabled = true;
                    copy.selected = true;
                }
            }
        }
    }

    /**
     * Puts back the states that backupPhotoState stored, so that method must have run first. The
     * stored states are cloned again, keeping the backup intact for another restore; pendingLayout
     * is left untouched.
     */
    public static void restorePhotoState() {
        PhotoMaskView currentPhoto = currentPhoto();
        if (currentPhoto != null) {
            try {
                if (false) {
                    throw (CloneNotSupportedException) null;
                }
                currentPhoto.cachePixelBuffer = (ProgressCallback) currentPhoto.pendingCropState.clone();
                currentPhoto.editParams = (EditParams) currentPhoto.pendingAdjustState.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deselects if the selection is among the filter items, then removes them all from allItems
     * and empties the list. The scan stops at the first match, since one selection can match only
     * once.
     */
    public static void clearFilterItems() {
        EditorManager instance = EditorManager.getInstance();
        String message = StringCodec.decode("", "");
        Logger2.info(EditorManager.LOG_TAG, message);
        EditItem selectedItem = instance.getSelectedItem();
        ArrayList filterItems = instance.filterItems;
        int size = filterItems.size();
        int i = 0;
        while (i < size) {
            Object item = filterItems.get(i);
            i++;
            if ((EditItem) item == selectedItem) {
                instance.selectedIndex = -1;
                break;
            }
        }
        // removeAll runs before clear(), because it needs the list's contents to know what to take
        // out of allItems.
        instance.allItems.removeAll(filterItems);
        filterItems.clear();
    }

    /**
     * Quarter turns from the truncated rotation: 270 gives 3, 450 gives 5 % 4 = 1. Java keeps the
     * sign on %, so -90 gives -1.
     */
    public static int getRotationQuarter(boolean useSaved) {
        return getCropDimension(useSaved) / 90 % 4;
    }

    /**
     * Selection goes through EditorManager.attachItem; false only for a null item.
     */
    public static boolean selectItem(EditItem editItem) {
        if (editItem != null) {
            EditorManager.getInstance().attachItem(editItem);
            return true;
        }
        return false;
    }

    public static boolean isFlippedH(boolean useSaved) {
        PhotoMaskView currentPhoto = currentPhoto();
        // Horizontal flip of a mode 7 photo, from the saved or the last state; false otherwise.
        if (currentPhoto != null && currentPhoto.mode == 7) {
            if (useSaved) {
                return currentPhoto.savedFlipX;
            }
            return currentPhoto.lastFlipX;
        }
        return false;
    }

    // nothing in the tree calls discardTextIfUnused, and the AppState check it reads (shouldRemoveText) exists nowhere: kept as it was, not compiled
    /*
    public static void discardTextIfUnused(EditItem editItem) {
        if (editItem != null) {
            EditorManager instance = EditorManager.getInstance();
            if (editItem instanceof TextSticker) {
                if (AppState.shouldRemoveText()) {
                    instance.textItems.remove(editItem);
                    instance.allItems.remove(editItem);
                } else {
                    editItem.selected = false;
                }
            }
        }
    }
    */

    public static void backupPhotoState() {
        // Runs once per pending cycle: while pendingLayout is true later calls do nothing, so the
        // first backup is kept. The flag is set first, then the crop and adjust states are cloned
        // so later edits do not change the backup.
        PhotoMaskView currentPhoto = currentPhoto();
        if (currentPhoto != null && !currentPhoto.pendingLayout) {
            try {
                if (false) {
                    throw (CloneNotSupportedException) null;
                }
                currentPhoto.pendingLayout = true;
                currentPhoto.pendingCropState = (ProgressCallback) currentPhoto.cachePixelBuffer.clone();
                currentPhoto.pendingAdjustState = (EditParams) currentPhoto.editParams.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * False when there is no background item, since selectItem rejects null.
     */
    public static boolean selectBackground() {
        return selectItem(EditorManager.getInstance().backgroundItem);
    }

    /**
     * A mode 7 photo stores its transform through saveTransform(true). Any other photo records its
     * offset, scale, flips and rotation in the saved fields.
     */
    public static void resetPhotoTransform() {
        PhotoMaskView currentPhoto = currentPhoto();
        if (currentPhoto != null) {
            if (currentPhoto.mode == 7) {
                currentPhoto.saveTransform(true);
                return;
            }
            // Offsets are the top-left implied by the centre: a 400 px wide photo centred at x 300
            // gives savedOffsetX 100.
            currentPhoto.savedOffsetX = currentPhoto.centerX() - currentPhoto.width / 2.0F;
            currentPhoto.savedOffsetY = currentPhoto.centerY() - currentPhoto.height / 2.0F;
            float[] firstValues = currentPhoto.mappedPoints;
            float computeScale = currentPhoto.distance(firstValues[0], firstValues[1], firstValues[2], firstValues[3]);
            float[] secondValues = currentPhoto.mappedPoints;
            // The scale is the larger of two distance() results over consecutive pairs of
            // mappedPoints, points 0 to 1 and points 1 to 2.
            currentPhoto.savedScale = Math.max(computeScale, currentPhoto.distance(secondValues[2], secondValues[3], secondValues[4], secondValues[5]));
            currentPhoto.savedFlipY = currentPhoto.flipV;
            currentPhoto.savedFlipX = currentPhoto.flipH;
            currentPhoto.savedRotation = currentPhoto.rotation;
        }
    }

    public static boolean isMovable(EditItem editItem) {
        // Only shapes and sticker layers can be moved, and only while visible.
        return (editItem instanceof BaseShapeView || editItem instanceof StickerLayer2) && editItem.isVisible();
    }

    /**
     * Walks photoItems in order, deselecting each item until the first selected FilterLayer, which
     * becomes the editing, selected item. Example: [A, B (selected FilterLayer), C] deselects A,
     * picks B and leaves C untouched. With no match every item is deselected and nothing is
     * selected.
     */
    public static void selectStickerBelow() {
        EditorManager editorManager = EditorManager.getInstance();
        ArrayList photoItems = editorManager.photoItems;
        int size = photoItems.size();
        EditItem editItem = null;
        boolean found = false;
        int i = 0;
        while (i < size) {
            Object item = photoItems.get(i);
            i++;
            EditItem current = (EditItem) item;
            if (found) {
                break;
            }
            if (current instanceof FilterLayer && current.selected) {
                found = true;
                current.editing = true;
                // selectedIndex is the position in allItems, not in photoItems, and becomes -1 if
                // the layer is missing there.
                editorManager.selectedIndex = editorManager.allItems.indexOf(current);
                editItem = current;
                continue;
            }
            current.setSelected(false);
        }
        if (found) {
            editorManager.selectItem(editItem);
        }
    }

    public static boolean isEditable(EditItem editItem) {
        // A vertical text is not editable; horizontal texts, images, sticker layers and filter
        // layers are.
        return editItem instanceof TextSticker && !((TextSticker) editItem).isVertical() || editItem instanceof ImageEditView2 || editItem instanceof StickerLayer2 || editItem instanceof FilterLayer;
    }

    /**
     * Same walk as selectStickerBelow but over imageItems and ImageEditView2: earlier items are
     * deselected, later ones untouched.
     */
    public static void selectShapeBelow() {
        EditorManager instance = EditorManager.getInstance();
        ArrayList imageItems = instance.imageItems;
        int size = imageItems.size();
        EditItem editItem = null;
        boolean found = false;
        int i = 0;
        while (i < size) {
            Object item = imageItems.get(i);
            i++;
            EditItem current = (EditItem) item;
            if (found) {
                break;
            }
            if (current instanceof ImageEditView2 && current.selected) {
                found = true;
                current.editing = true;
                instance.selectedIndex = instance.allItems.indexOf(current);
                editItem = current;
                continue;
            }
            current.setSelected(false);
        }
        if (found) {
            instance.selectItem(editItem);
        }
    }

    public static BackgroundItem getPageMeta() {
        MultiLayerEditor currentPage = currentPage();
        if (currentPage != null) {
            // The page's background layer, or null without a page.
            return currentPage.backgroundLayer;
        }
        return null;
    }

    public static void registerItem(EditItem editItem) {
        EditorManager.getInstance().registerItem(editItem);
    }

    public static int getItemCount() {
        return EditorManager.getInstance().getItemCount();
    }

    /**
     * Sets the dirty flag on the page itself; without a page the call does nothing.
     */
    public static void setItemFlag(boolean dirty) {
        EditItem currentPage = currentPage();
        if (currentPage != null) {
            currentPage.dirty = dirty;
        }
    }

    /**
     * If a text is selected it is returned unchanged and nothing below runs. Otherwise a new
     * TextSticker is given defaults, laid out in PhotoSaveManager.canvasRect (fitted to the
     * photo's ratio in transform mode), styled from preferences, given a font with fallbacks,
     * added and registered.
     */
    public static TextSticker createTextItem(Context context, boolean forceDefaultFont) {
        TextSticker textSticker = currentTextSession();
        if (textSticker == null) {
            textSticker = new TextSticker();
            textSticker.maxTextSize = 24;
            textSticker.minTextSize = 12;
            textSticker.textPaint = new android.text.TextPaint(3);
            // -1 is opaque white as an ARGB int; -16777216 further down is opaque black.
            textSticker.textColor = -1;
            textSticker.boldText = false;
            textSticker.textSize = 24;
            textSticker.alignment = Layout.Alignment.ALIGN_NORMAL;
            textSticker.capitalization = 1;
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            textSticker.displayMode = 2;
            textSticker.textAlpha = 255;
            textSticker.backgroundAlpha = 255;
            textSticker.textOpacity = 100;
            textSticker.backgroundOpacity = 100;
            textSticker.letterSpacing = 0;
            textSticker.hasShadow = false;
            textSticker.curveAngle = -20;
            textSticker.curved = false;
            textSticker.outlineColor = -1;
            textSticker.minLayoutWidth = ViewUtils2.dpToPx(textSticker.context, 50.0F);
            textSticker.fullModeMatrix = new Matrix();
            textSticker.minHeight = ViewUtils2.dpToPx(textSticker.context, 35.0F);
            textSticker.cornerRadius = ViewUtils2.dpToPx(textSticker.context, 5.0F);
            textSticker.autoSize = true;
            textSticker.shadowOffsetX = 0;
            textSticker.shadowOffsetY = 0;
            textSticker.shadowColor = -16777216;
            textSticker.outlineEnabled = false;
            textSticker.outlineWidth = 0;
            textSticker.shadowRadius = 0.0F;
            textSticker.backgroundColor = 0;
            textSticker.skewX = 0.0F;
            textSticker.skewY = 0.0F;
            textSticker.textScale = 1.0F;
            textSticker.shadowColors = new int[]{-16777216};
            textSticker.shadowDx = new int[]{5};
            textSticker.shadowDy = new int[]{5};
            textSticker.shadowAlphas = new int[]{255};
            textSticker.underline = false;
            textSticker.strikeThrough = false;
            textSticker.italic = false;
            textSticker.mirrored = false;
            textSticker.textCurvePath = new Path();
            textSticker.pathEnabled = false;
            textSticker.pathType = 0;
            textSticker.curveTextRect = new RectF();
            new RectF();
            textSticker.anchorRatio = 0.5F;
            textSticker.textAreaRect = new RectF();
            textSticker.hasMoved = false;
            textSticker.forceDefaultFont = false;
            textSticker.blurRadius = 5.0F;
            textSticker.fadeRatio = 0.3F;
            textSticker.animationSpeed = 3.3F;
            textSticker.borderRadius = 10.0F;
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textSticker.borderPaint = borderPaint;
            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap);
            textSticker.effectCache = new EffectCache();
            Matrix drawMatrix = new Matrix();
            textSticker.frameMatrix = drawMatrix;
            (textSticker.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setAntiAlias(true);
            textSticker.padding = ViewUtils2.dpToPx(textSticker.context, 10.0F);
            textSticker.textAlpha = 255;
            textSticker.renderCount = 0;
            textSticker.maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
            textSticker.knockoutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            System.currentTimeMillis();
            textSticker.forceDefaultFont = forceDefaultFont;
            textSticker.setText(TextSticker.getDefaultText(context));
            textSticker.context = context;
            Rect canvasRect = PhotoSaveManager.canvasRect;
            // The canvas size is applied first; in transform mode the layout size is then shrunk
            // to the photo's aspect ratio.
            int width = canvasRect.width();
            int height = canvasRect.height();
            textSticker.setWidth(width);
            textSticker.setHeight(height);
            if (isTransformMode()) {
                PhotoMaskView currentPhoto = currentPhoto();
                if (isPhotoItem(currentPhoto)) {
                    float photoWidth;
                    int photoHeight;
                    // a photo rotated by 90 or 270 degrees swaps its sides
                    if (currentPhoto.rotation % 180.0F != 0.0F) {
                        photoWidth = currentPhoto.imageHeight;
                        photoHeight = currentPhoto.imageWidth;
                    } else {
                        photoWidth = currentPhoto.imageWidth;
                        photoHeight = currentPhoto.imageHeight;
                    }
                    // Example: a 4000 x 3000 photo in a 1080 x 1920 canvas gives ratio 1.333 >
                    // 0.5625, so height becomes 1080 / 1.333 = 810 and width stays 1080. Rotated
                    // by 90 the ratio is 0.75, still wider, giving height 1440.
                    float photoRatio = photoWidth / photoHeight;
                    float canvasWidth = width;
                    float canvasHeight = height;
                    if (photoRatio > canvasWidth / canvasHeight) {
                        height = (int) (canvasWidth / photoRatio);
                    } else {
                        width = (int) (canvasHeight * photoRatio);
                    }
                }
            }
            textSticker.layoutWidth = width;
            textSticker.layoutHeight = height;
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(3.0F);
            borderPaint.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 1.0F));
            textSticker.scale = 1.0;
            textSticker.scaleY = false;
            textSticker.scaleX = false;
            textSticker.contentWidth = 0.0F;
            textSticker.contentHeight = 0.0F;
            SharedPreferences preferences = AppPrefs.getPreferences(textSticker.context);
            textSticker.textColor = preferences.getInt(TextSticker.KEY_TEXT_COLOR, -1);
            if (!textSticker.fixedLayout) {
                textSticker.textSize = textSticker.getDefaultTextSize();
            }
            String defaultAlignment = Layout.Alignment.ALIGN_CENTER.toString();
            // Alignment defaults to centre; a stored string that is not an enum constant name
            // makes valueOf throw IllegalArgumentException.
            textSticker.alignment = Layout.Alignment.valueOf(preferences.getString(TextSticker.KEY_ALIGNMENT, defaultAlignment));
            String fontName = textSticker.fontName = StringCodec.decode("", "");
            ItemEntry2 fontInfo = ResourceRepository.getInstance().findFontEntry(fontName);
            String fontKey = fontInfo != null ? fontInfo.key : fontName;
            // The decoded default font is replaced when forceDefaultFont is set, or when it is a
            // pro font and the user is not premium. The next step replaces the name again if
            // TypefaceLoader returns no typeface.
            if (textSticker.forceDefaultFont || fontInfo != null && NetworkUtils.isProItem(textSticker.context, fontKey) && !NetworkUtils.isPremium(textSticker.context)) {
                textSticker.fontName = StringCodec.decode("", "");
            }
            if ((textSticker.typeface = TypefaceLoader.load(textSticker.context, textSticker.fontName)) == null) {
                textSticker.fontName = StringCodec.decode("", "");
            }
            textSticker.initTextPaint();
            textSticker.initStrokePaint();
            textSticker.initShadowPaint();
            // Matrices and point buffers are zeroed before the paints' layout is used, so centring
            // starts from identity.
            textSticker.matrix.reset();
            drawMatrix.reset();
            Arrays.fill(textSticker.matrixValues, 0.0F);
            Arrays.fill(textSticker.points, 0.0F);
            Layout textLayout = textSticker.textLayout;
            if (textLayout != null) {
                if (!textSticker.fixedLayout) {
                    // Centring: canvasHeight 1000 and layout height 200 translate by (1000 - 200)
                    // / 2 = 400.
                    drawMatrix.postTranslate(0.0F, (textSticker.canvasHeight - textLayout.getHeight()) / 2.0F);
                    textSticker.matrix.postTranslate((textSticker.canvasWidth - textSticker.contentWidth) / 2.0F, (textSticker.canvasHeight - textSticker.textLayout.getHeight()) / 2.0F);
                }
                // displayMode was set to 2 above, so unless the calls in between change it, the 5
                // dp padding branch runs and replaces the 10 dp padding.
                int labelMode = textSticker.displayMode;
                if (labelMode == 1) {
                    textSticker.textSize = textSticker.getDefaultTextSize();
                    textSticker.padding = 0;
                } else if (labelMode == 2) {
                    textSticker.padding = ViewUtils2.dpToPx(textSticker.context, 5.0F);
                }
                textSticker.updateBounds(true);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the slop is half a dp in pixels.
                textSticker.touchSlop = TypedValue.applyDimension(1, 0.5F, textSticker.context.getResources().getDisplayMetrics());
                textSticker.interpolator = new DecelerateInterpolator(1.5F);
            }
            textSticker.setTextColor(context.getResources().getColor(R.color.a1g), false);
            // As in duplicateItem, attach() runs with selected false and the text is marked
            // selected afterwards, only in transform mode.
            if (isTransformMode()) {
                textSticker.enabled = true;
                textSticker.selected = false;
                textSticker.attach();
                textSticker.enabled = true;
                textSticker.selected = true;
            }
            EditorManager.getInstance().addItem(textSticker);
            EditorManager.getInstance().registerItem(textSticker);
            // Cleared after adding and registering, so a freshly built text does not count as a
            // change of its own.
            textSticker.dirty = false;
        }
        return textSticker;
    }

    /**
     * Sets the enabled flag, not visibility, on every TextSticker in allItems; other items keep
     * theirs.
     */
    public static void setTextItemsVisible(boolean enabled) {
        ArrayList allItems = EditorManager.getInstance().allItems;
        int size = allItems.size();
        int i = 0;
        while (i < size) {
            Object item = allItems.get(i);
            i++;
            EditItem editItem = (EditItem) item;
            if (editItem instanceof TextSticker) {
                editItem.enabled = enabled;
            }
        }
    }

    public static void ensureInitialized() {
        // Only forces the EditorManager singleton to be created; ensureManager does the same.
        EditorManager.getInstance();
    }

    /**
     * Enables or disables every item except pages and sticker layers, then stores the lock state
     * on the manager.
     */
    public static void setAllItemsFlag(boolean locked) {
        EditorManager instance = EditorManager.getInstance();
        ArrayList allItems = instance.allItems;
        int size = allItems.size();
        int i = 0;
        while (i < size) {
            Object item = allItems.get(i);
            i++;
            EditItem editItem = (EditItem) item;
            if (!(editItem instanceof MultiLayerEditor) && !(editItem instanceof StickerLayer2)) {
                editItem.enabled = !locked;
            }
        }
        instance.itemsLocked = locked;
    }

    /**
     * Collects the GalleryItem behind each filter item's listener, skipping a null listener or
     * item. A null or empty list gives an empty result, never null.
     */
    public static ArrayList collectPageDescriptors() {
        ArrayList list = new ArrayList<>();
        if (EditorManager.getInstance().filterItems != null && !EditorManager.getInstance().filterItems.isEmpty()) {
            ArrayList filterItems = EditorManager.getInstance().filterItems;
            int size = filterItems.size();
            int i = 0;
            while (i < size) {
                Object item = filterItems.get(i);
                i++;
                TemplateInfo templateInfo = ((StickerLayer2) item).listener;
                if (templateInfo != null) {
                    GalleryItem galleryItem = templateInfo.item;
                    if (galleryItem != null) {
                        list.add(galleryItem);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Acts only in transform mode. Sets selected on every BackgroundItem in allItems, not just the
     * manager's backgroundItem.
     */
    public static void setCropOverlays(boolean selected) {
        if (isTransformMode()) {
            EditorManager instance = EditorManager.getInstance();
            if (selected) {
                MultiLayerEditor multiLayerEditor = instance.currentPage;
                if (multiLayerEditor == null || !multiLayerEditor.isSingleLayer()) {
                    return;
                }
            }
            ArrayList allItems = instance.allItems;
            int size = allItems.size();
            int i = 0;
            while (i < size) {
                Object item = allItems.get(i);
                i++;
                EditItem editItem = (EditItem) item;
                if (editItem instanceof BackgroundItem) {
                    editItem.selected = selected;
                }
            }
        }
    }

    public static MultiLayerEditor currentPage() {
        return EditorManager.getInstance().getPage();
    }

    public static void ensureManager() {
        EditorManager.getInstance();
    }

    public static RectF getPhotoRect(PhotoMaskView layer) {
        // Null for anything that is not a photo; otherwise the shape bounds reported by the layer.
        if (!isPhotoItem(layer)) {
            return null;
        }
        return layer.getShapeBounds();
    }

    /**
     * A null item is only logged. Any other item is registered, but only a photo is also selected
     * on the page, and only when a page exists.
     */
    public static void selectAndRegister(EditItem editItem) {
        if (editItem == null) {
            String message = StringCodec.decode("", "");
            Logger2.info(TAG, message);
            return;
        }
        EditorManager.getInstance().registerItem(editItem);
        MultiLayerEditor currentPage = currentPage();
        if (isPhotoItem(editItem) && currentPage != null) {
            currentPage.selectLayer(editItem);
        }
    }

    public static PhotoMaskView getPhotoAt(int index) {
        MultiLayerEditor currentPage = currentPage();
        if (currentPage != null) {
            ArrayList layers = currentPage.layers;
            // Range check: with 3 layers, index 3 or -1 returns null. Each entry is cast to
            // PhotoMaskView.
            if (layers != null && layers.size() > 0 && index >= 0 && index < layers.size()) {
                return (PhotoMaskView) layers.get(index);
            }
        }
        return null;
    }

    /**
     * Writes under the same mode-based keys readScale reads. apply() stores asynchronously, so a
     * read right after still sees the new value only through the in-memory preferences.
     */
    public static void savePreferredScale(Context context, float scale, boolean useFirstKey) {
        if (useFirstKey) {
            SharedPreferences.Editor edit = AppPrefs.getPreferences(context).edit();
            int mode = AppState.mode;
            edit.putFloat(AppendHelper.append("", "", new StringBuilder(), mode), scale);
            edit.apply();
            return;
        }
        SharedPreferences.Editor edit = AppPrefs.getPreferences(context).edit();
        int mode = AppState.mode;
        edit.putFloat(AppendHelper.append("", "", new StringBuilder(), mode), scale);
        edit.apply();
    }

    /**
     * Layer count of the current page; 0 without a page.
     */
    public static int getPhotoCount() {
        MultiLayerEditor currentPage = currentPage();
        if (currentPage != null) {
            return currentPage.layers.size();
        }
        return 0;
    }

    /**
     * Unlike resizeCropIfActive, this also resizes a hidden overlay and then shows and selects it.
     * Single mode takes the image size from the rect; otherwise from the photo's mapped bounds,
     * and keeps the old size without a photo.
     */
    public static void resizeCrop(Rect rect) {
        if (EditorManager.getInstance().singleMode || isTransformMode()) {
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            if (NetworkUtils.isPremium(TransitionUtils.getAppContext())) {
                selectBackground();
                return;
            }
            BackgroundItem backgroundItem = EditorManager.getInstance().backgroundItem;
            if (backgroundItem != null) {
                backgroundItem.setWidth(rect.width());
                backgroundItem.height = rect.height();
                if (EditorManager.getInstance().singleMode) {
                    backgroundItem.imageWidth = rect.width();
                    backgroundItem.imageHeight = rect.height();
                } else {
                    PhotoMaskView currentPhoto = currentPhoto();
                    if (currentPhoto != null) {
                        RectF mappedBounds = currentPhoto.getMappedBounds();
                        backgroundItem.imageWidth = (int) mappedBounds.width();
                        backgroundItem.imageHeight = (int) mappedBounds.height();
                    }
                }
                backgroundItem.refreshBounds();
                backgroundItem.hidden = false;
                backgroundItem.selected = true;
            }
        }
    }

    /**
     * Returns the page's own layer list, so changes by the caller affect the page; null without a
     * page.
     */
    public static ArrayList getPhotoList() {
        MultiLayerEditor currentPage = currentPage();
        if (currentPage != null) {
            return currentPage.layers;
        }
        return null;
    }

    /**
     * Refreshes only enabled texts, images and filter layers; disabled items and other types are
     * skipped.
     */
    public static void updateVisibleItems() {
        ArrayList allItems = EditorManager.getInstance().allItems;
        int size = allItems.size();
        int i = 0;
        while (i < size) {
            Object item = allItems.get(i);
            i++;
            EditItem editItem = (EditItem) item;
            if (editItem.enabled && (editItem instanceof TextSticker || editItem instanceof ImageEditView2 || editItem instanceof FilterLayer)) {
                editItem.refresh();
            }
        }
    }

    /**
     * Width over height of the photo, inverted for a rotation that is not a multiple of 180.
     * Example: 4000 x 3000 gives 1.333, or 0.75 when rotated by 90. Non-photos give 1.0.
     */
    public static float getAspectRatio(PhotoMaskView photoMaskView) {
        if (!isPhotoItem(photoMaskView)) {
            return 1.0F;
        }
        int width = photoMaskView.imageWidth;
        int height;
        float ratio;
        // The height is read only when the width is non-zero (short-circuit); a zero side triggers
        // a size lookup from the file path, then from the uri.
        if (width == 0 || (height = photoMaskView.imageHeight) == 0) {
            Size2 imageSize = photoMaskView.sourcePath != null ? BitmapUtils.getImageSizeFromPath(photoMaskView.sourcePath) : null;
            if (imageSize == null) {
                String feedbackTag = FeedbackUtils.TAG;
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                imageSize = BitmapUtils.getImageSize(TransitionUtils.getAppContext(), photoMaskView.imageUri);
            }
            String message = StringCodec.decode("",
                    "") + imageSize;
            Logger2.info(EditorUtils.TAG, message);
            if (imageSize != null) {
                height = imageSize.height;
                if (height > 0) {
                    width = imageSize.width;
                    // The looked-up size is used only for this result; the photo's own fields stay
                    // zero, so the lookup repeats on every call.
                    ratio = (float) width / height;
                } else {
                    // No size or a non-positive height falls back to a square ratio of 1.0, which
                    // stays 1.0 after rotation.
                    ratio = 1.0F;
                }
            } else {
                ratio = 1.0F;
            }
        } else {
            ratio = (float) width / height;
        }
        if (photoMaskView.rotation % 180.0F != 0.0F) {
            return 1.0F / ratio;
        }
        return ratio;
    }

    /**
     * Resizes only a visible overlay and leaves its hidden and selected flags as they are; premium
     * users get selectBackground instead.
     */
    public static void resizeCropIfActive(Rect rect) {
        if (EditorManager.getInstance().singleMode || isTransformMode()) {
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            if (NetworkUtils.isPremium(TransitionUtils.getAppContext())) {
                selectBackground();
                return;
            }
            BackgroundItem backgroundItem = EditorManager.getInstance().backgroundItem;
            if (backgroundItem != null && backgroundItem.isVisible()) {
                backgroundItem.setWidth(rect.width());
                backgroundItem.height = rect.height();
                if (EditorManager.getInstance().singleMode) {
                    backgroundItem.imageWidth = rect.width();
                    backgroundItem.imageHeight = rect.height();
                } else {
                    PhotoMaskView currentPhoto = currentPhoto();
                    if (currentPhoto != null) {
                        RectF mappedBounds = currentPhoto.getMappedBounds();
                        backgroundItem.imageWidth = (int) mappedBounds.width();
                        backgroundItem.imageHeight = (int) mappedBounds.height();
                    }
                }
                backgroundItem.refreshBounds();
            }
        }
    }

    /**
     * Returns the first edge of the photo's shape path, in list order, that the touch falls on
     * within 1 px; null when the photo has no shape, path or edges.
     */
    public static GuideLine findHitHandle(PhotoMaskView photoMaskView, float touchX, float touchY) {
        ArrayList points;
        if (isPhotoItem(photoMaskView)) {
            LayerBounds photoShape = photoMaskView.shape;
            if (photoShape != null) {
                ShapePath shapePath = photoShape.path;
                if (shapePath != null) {
                    points = shapePath.edges;
                } else {
                    points = null;
                }
                if (points == null || points.size() <= 0) {
                    points = null;
                }
            } else {
                points = null;
            }
        } else {
            points = null;
        }
        if (points != null && points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                GuideLine guideLine = (GuideLine) points.get(i);
                float centerX = guideLine.getCenter().x;
                float centerY = guideLine.getCenter().y;
                float spanY = Math.abs(guideLine.end.y - guideLine.start.y);
                float spanX = Math.abs(guideLine.end.x - guideLine.start.x);
                float slope = guideLine.slope;
                // horizontal lines test the y distance, vertical lines the x distance, others their bounding box
                if (slope != 0.0F && !guideLine.horizontal
                        ? !Float.isNaN(slope) && !guideLine.vertical
                        ? Math.abs(touchX - centerX) <= spanX / 2.0F + 1.0F && Math.abs(touchY - centerY) <= spanY / 2.0F + 1.0F
                        : Math.abs(touchX - centerX) <= 1.0F : Math.abs(touchY - centerY) <= 1.0F) {
                    return guideLine;
                }
            }
        }
        return null;
    }

    public static void refreshCropIfActive() {
        // Only a visible overlay is switched to display mode 2.
        if (isEditingCrop() && isCropActive()) {
            EditorManager.getInstance().backgroundItem.setDisplayMode(2);
        }
    }

    public static RectF getPhotoBounds(PhotoMaskView layer) {
        // The shape's display rect, or null for non-photos or photos without a shape.
        if (isPhotoItem(layer)) {
            LayerBounds photoShape = layer.shape;
            if (photoShape != null) {
                return photoShape.displayRect;
            }
        }
        return null;
    }

    public static float getGlobalScale(Context context) {
        // Transform mode always gives 0; otherwise the saved value, or 1.0 when none is stored.
        if (isTransformMode()) {
            return 0.0F;
        }
        return AppPrefs.getPreferences(context).getFloat(StringCodec.decode("", ""), 1.0F);
    }

    public static float getDefaultScale(Context context) {
        // Only 1 to 20 photos can give a saved value: 0 or 21 photos return 0. A photo count whose
        // resource value is in BlockedModes, or transform mode, also returns 0, and the stored
        // default is 0 too.
        int count = getPhotoCount();
        if (count > 0 && count <= 20) {
            int resourceValue = AppPrefs.getResourceValue(context, count);
            boolean blocked = BlockedModes.modes.contains(resourceValue);
            if (!isTransformMode() && !blocked) {
                return AppPrefs.getPreferences(context).getFloat(StringCodec.decode("", ""), 0.0F);
            }
        }
        return 0.0F;
    }

    public static FilterLayer getStickerItem() {
        // Selection narrowed to FilterLayer; selectedLayer and selectedLayerV2 return the same.
        EditItem editItem = EditorManager.getInstance().getSelectedItem();
        if (editItem instanceof FilterLayer) {
            return (FilterLayer) editItem;
        }
        return null;
    }

    // Other names the callers use for the helpers above.

    public static MultiLayerEditor getCurrentEditor() {
        // The aliases below forward unchanged, so their null and empty results match the helpers
        // they call.
        return currentPage();
    }

    public static MultiLayerEditor getActiveEditor() {
        return currentPage();
    }

    public static MultiLayerEditor getCurrentPage() {
        return currentPage();
    }

    public static EditItem getSelectedItem() {
        return currentItem();
    }

    public static EditItem getCurrentItem() {
        return currentItem();
    }

    public static EditItem getEditItem() {
        return currentItem();
    }

    public static TextSticker getCurrentTextSticker() {
        return currentTextSession();
    }

    public static StickerLayer2 getStickerLayer() {
        return currentStickerLayer();
    }

    /** Nothing is selected any more. */
    public static void deselect() {
        EditorManager.getInstance().clearSelection();
    }

    public static boolean isSingleMode() {
        return EditorManager.getInstance().singleMode;
    }

    public static ArrayList getPhotoItems() {
        return EditorManager.getInstance().photoItems;
    }

    /** The session has changes that are not saved yet. */
    public static void setModified(boolean modified) {
        EditorManager.getInstance().modified = modified;
    }

    public static void clearSelection() {
        deselect();
    }

    public static void setSelectedItem(EditItem editItem) {
        selectItem(editItem);
    }

    public static boolean deleteItem(EditItem editItem) {
        // Same contract as removeItem: true for any non-null item.
        return removeItem(editItem);
    }

    public static boolean hasItems() {
        return getItemCount() > 0;
    }

    public static boolean isMultiSelectMode() {
        return EditorManager.getInstance().multiSelect;
    }

    /** Ends the editing session: every item is released. */
    public static void release() {
        clearSession();
    }

    /** A photo whose image is loaded. */
    public static boolean isValidImage(PhotoMaskView photoMaskView) {
        // A photo whose source bitmap passes BitmapUtils.isValid; false for null or other items.
        return isPhotoItem(photoMaskView) && BitmapUtils.isValid(photoMaskView.sourceBitmap);
    }

    /** The layout mode of the page: 7 a single photo, 2 a collage (0 without a page). */
    public static int getEditMode() {
        MultiLayerEditor page = currentPage();
        return page != null ? page.getScaleMode() : 0;
    }

    /** Puts a copy of the item on the canvas (kept attached). */
    public static void insertItemCopy(EditItem editItem) {
        // The attach and ItemEvent dispatch happen only in transform mode; elsewhere the copy is
        // just added, registered and activated.
        duplicateItem(editItem, false);
    }

    /** The canvas keeps the ratio of the screen area (fill screen) instead of the chosen ratio. */
    public static boolean isRatioLocked() {
        return EditorManager.getInstance().fillScreen;
    }

    /** Selects the photo layer a tool was editing (EditorManager.editingLayer), if any. */
    public static boolean selectEditingItem() {
        return selectItem(EditorManager.getInstance().editingLayer);
    }

    public static StickerLayer2 currentBrush() {
        return currentStickerLayer();
    }

    public static boolean canMove(EditItem editItem) {
        return isMovable(editItem);
    }

    /** The doodle (brush) layer is drawing: it is selected (see resetDoodle). */
    public static boolean isDoodleEnabled() {
        StickerLayer2 brush = currentStickerLayer();
        // False when no sticker layer is selected.
        return brush != null && brush.selected;
    }

    /** The doodle (brush) layer stops drawing: it is deselected. */
    public static void resetDoodle() {
        StickerLayer2 brush = currentStickerLayer();
        if (brush != null) {
            brush.selected = false;
        }
    }

    /** The text item still holds text the user typed, so it stays when another text is selected. */
    public static boolean isTextEditing(android.app.Activity activity, EditItem editItem) {
        // Unlike textFontMissing, the default placeholder text counts here; only null or empty
        // text gives false. The activity is not read.
        return editItem instanceof TextSticker && !android.text.TextUtils.isEmpty(((TextSticker) editItem).text);
    }

    /** A save counts (for the save statistics) when the session has changes. */
    public static boolean shouldTrackSave(Context context) {
        // The context is not read; the result is the session's modified flag.
        return EditorManager.getInstance().modified;
    }

    /** Removes a sticker, recording it (as it was) for undo on the tool page's stack or the main one. */
    public static void deleteSticker(EditItem editItem, boolean subMode) {
        // The undo action captures the item's data before it is removed, so undo can rebuild it.
        // Items other than ImageEditView2 are removed with no undo record.
        if (editItem instanceof ImageEditView2) {
            StickerUpdateAction action = new StickerUpdateAction(new ItemList(((ImageEditView2) editItem).getData()));
            if (subMode) {
                Session.getInstance().addSubAction(action);
            } else {
                Session.getInstance().addAction(action);
            }
        }
        removeItem(editItem);
    }
    // Names the filter / adjust / effect screens use (FilterEditFragment, AdjustFilterFragment, ...).
    /** The photo layer the adjust screen edits (the selected custom photo layer). */
    public static FilterLayer selectedLayer() {
        return getStickerItem();
    }

    public static FilterLayer selectedLayerV2() {
        return getStickerItem();
    }

    /** The page is a collage (several photo cells) rather than one photo. */
    public static boolean isCollage() {
        // Depends on getEditMode, so no page (mode 0) is never a collage.
        return getEditMode() == 2;
    }

    public static void ensureReady() {
        ensureInitialized();
    }

    public static boolean isCollageMode() {
        return isCollage();
    }

    public static boolean isSingleEdit() {
        return isSingleMode();
    }

    public static boolean isMultiSelect() {
        return isMultiSelectMode();
    }

    public static boolean isFreeMode() {
        // Reads the manager's freeMode flag as stored; nothing here changes it.
        return EditorManager.getInstance().freeMode;
    }

    /** The photo being edited (the blur screen's name for currentPhoto). */
    public static PhotoMaskView currentEditor() {
        return currentPhoto();
    }

    public static PhotoMaskView getCurrentPhoto() {
        return currentPhoto();
    }

    public static StickerLayer2 getCurrentSticker() {
        return currentStickerLayer();
    }

    public static MultiLayerEditor getPhotoGroup() {
        return currentPage();
    }

    /**
     * Before a save that opens the result by itself: the current page drops its edit state (the cutout save does
     * the same by hand). Nothing happens without a page.
     */
    public static void resetPageState() {
        // No page means nothing to reset.
        MultiLayerEditor page = currentPage();
        if (page != null) {
            page.resetState();
        }
    }

    /**
     * The transform mode's overlays follow the page again: the background items are selected (shown with their
     * crop overlay) when the page holds a single layer.
     */
    public static void refreshTransformOverlays() {
        // setCropOverlays does nothing outside transform mode, so neither does this.
        setCropOverlays(true);
    }

    /** The rect the page's photos were fitted to (a new canvas ratio): the crop overlay follows it. */
    public static void saveCropRect(Rect rect) {
        // Resizes only a visible overlay; premium users get selectBackground instead.
        resizeCropIfActive(rect);
    }

    /** Whether the page's photo follows the canvas ratio by itself (no ratio chosen yet: the saved ratio index 0). */
    public static boolean isAutoRatio() {
        // The ratio index is looked up separately for transform mode and other modes.
        return AppPrefs.getRatioIndex(TransitionUtils.getAppContext(), isTransformMode()) == 0;
    }

    /** Puts back the items kept before an edit started (cancelling the effect page); nothing when none were kept. */
    public static void restoreItems(java.util.ArrayList savedItems) {
        // Items are added back in list order through addItem only, not registered; each entry must
        // be an EditItem or the cast fails.
        if (savedItems == null) {
            return;
        }
        EditorManager manager = EditorManager.getInstance();
        for (Object each : savedItems) {
            manager.addItem((EditItem) each);
        }
    }

    /** Takes the free collage's pages (EditorManager.layers) off the canvas, each as removeItem does. */
    public static void removeSelectedItems() {
        // A copy is iterated because removeItem takes StickerLayer2 items out of this same list;
        // iterating the live list would throw ConcurrentModificationException.
        for (Object each : new java.util.ArrayList<>(EditorManager.getInstance().layers)) {
            removeItem((EditItem) each);
        }
    }
}
