/*
 * Builds the collage preview for a set of page templates and loads each page's image into it. The
 * constructor settles the session aspect ratio and picks a slot-layout XML by template count.
 * layoutViews then sizes and inflates the container, syncPages pairs each template with a
 * StickerLayer2 layer in EditorManager and appends one PageEntry per layer, and startLoading hands
 * every entry to the executor. onPageLoaded counts completions, while updateLayouts and
 * applyFitTransforms fit bitmaps and stickers to the container size. The pages list, pageTemplates
 * and the EditorManager layers are indexed in lockstep, and container must exist before any method
 * that reads its layout params.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParserException;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.DoodleView;

public final class  ImagePageLoader {


    public final Object lock = new Object();
    /**
     * pendingCount is the number of page loads startLoading expects, and loadedCount is advanced
     * by onPageLoaded; startLoading resets both together.
     */
    public int pendingCount, loadedCount;

    /**
     * Inflated by layoutViews. Its layout params hold the preview size that ensurePager,
     * syncPages, updateLayouts and applyFitTransforms read, so layoutViews must run before them.
     */
    public ViewGroup container;

    public PhotoPager pager;
    public LinearLayout thumbnailStrip;
    public RelativeLayout pageLayout;
    public View overlayView;

    /**
     * Screen size in portrait order (height is the longer side) minus computeReservedHeight; both
     * layoutViews and updateScaleFromPrefs write these fields.
     */
    public int screenHeight, screenWidth;
    /**
     * Size of the preview area after fitting the session aspect ratio into the usable screen.
     */
    public int previewHeight, previewWidth;

    public final ImageFreeActivity activity;
    public final ImageEditorFragment editor;

    /**
     * Overwritten entry by entry at the end of syncPages, so that index i matches layer i and
     * pages entry i.
     */
    public ArrayList<TemplateInfo> pageTemplates;
    /**
     * Single-element array holding the slot layout chosen by template count; it is null for counts
     * outside 1 to 20.
     */
    public final int[] layoutResIds;

    public final MessageHandler handler;
    public final ItemView backView;
    public final DoodleView doodleView;
    /**
     * needsReload makes syncPages carry dirty template transforms across and is cleared at the end
     * of every syncPages call; recycled is set by recycleBitmaps.
     */
    public boolean needsReload, recycled;

    public final Executor executor;

    /**
     * Appended to in syncPages, one entry per layer; recycleBitmaps locks on this list while
     * freeing bitmaps.
     */
    public final ArrayList<PageEntry> pages = new ArrayList<>();
    /**
     * Replaced by the session's saved items when present; applyFitTransforms restores these only
     * into an empty store.
     */
    public ArrayList<EditItem> pendingItems = new ArrayList<>();
    public static final String LOG_TAG = Strings.decode("", "");

    public ImagePageLoader(boolean changeScale,  final ImageFreeActivity activity,
                           ArrayList<TemplateInfo> templates, MessageHandler handler,
                           ItemView backView, DoodleView doodleView) {
        this.activity = activity;
        this.pageTemplates = templates;
        this.handler = handler;
        this.backView = backView;
        this.executor = ExecutorHolder.executor;

        activity.getWindow().setFormat(PixelFormat.OPAQUE);

        EditorManager session = EditorManager.getInstance();

        // With changeScale, fill-screen is switched on and the ratio is recomputed from the
        // screen; the 1.0 set first is overwritten by updateScaleFromPrefs.
        if (changeScale) {
            session.fillScreen=true;
            session.aspectRatio= 1.0f;
            updateScaleFromPrefs();
        }
        // A stored value of exactly 1.0, which is also the default when the key is absent,
        // triggers another measurement and save.
        if (AppPrefs.getPreferences(activity).getFloat(Strings.decode("", ""), 1.0f) == 1.0f) {

            updateScaleFromPrefs();

        }
        if (session.savedItems != null) {
            pendingItems = session.savedItems;
        }
        // the collage background editor the free collage screen shares (EditorHolder)
        editor = EditorHolder.getInstance().editor;

        // Template counts 1 to 20 each map to one slot layout; syncPages reads only element 0.
        layoutResIds = switch (pageTemplates.size())
        {
            case 1 -> new int[]{R.xml.c};
            case 2 -> new int[]{R.xml.n};
            case 3 -> new int[]{R.xml.p};
            case 4 -> new int[]{R.xml.q};
            case 5 -> new int[]{R.xml.r};
            case 6 -> new int[]{R.xml.s};
            case 7 -> new int[]{R.xml.t};
            case 8 -> new int[]{R.xml.u};
            case 9 -> new int[]{R.xml.v};
            case 10 -> new int[]{R.xml.d};
            case 11 -> new int[]{R.xml.e};
            case 12 -> new int[]{R.xml.f};
            case 13 -> new int[]{R.xml.g};
            case 14 -> new int[]{R.xml.h};
            case 15 -> new int[]{R.xml.i};
            case 16 -> new int[]{R.xml.j};
            case 17 -> new int[]{R.xml.k};
            case 18 -> new int[]{R.xml.l};
            case 19 -> new int[]{R.xml.m};
            case 20 -> new int[]{R.xml.o};
            default -> null;
        };
        this.doodleView = doodleView;
    }




    /**
     * Synchronized, so concurrent completions cannot lose an increment. The log shows the counts
     * before this increment. Message 3 goes out once loadedCount reaches pendingCount, and again
     * on any later call because the test is >=.
     */
    public final synchronized void onPageLoaded() {

        Logger2.debug(LOG_TAG, Strings.decode("", "") + loadedCount + Strings.decode("", "") + pendingCount);
        loadedCount++;
        if (loadedCount >= pendingCount) {
           handler.sendEmptyMessage(3);
        }
    }




    /**
     * Sets recycled, detaches every view from the container, then recycles each page bitmap that
     * is not already recycled while holding the pages lock. It clears the list afterwards, so a
     * second call finds nothing to free.
     */
    public final void recycleBitmaps() {
        recycled = true;

       if (container != null) {
            container.removeAllViews();
        }

        if (pages != null) {
            synchronized (pages) {
                for (PageEntry pageEntry : pages) {
                    if (pageEntry != null) {
                        if (pageEntry.bitmap != null) {
                            Bitmap bitmap = pageEntry.bitmap;
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            pageEntry.bitmap = null;
                        }
                    }
                }
                pages.clear();
            }
        }
    }

    /**
     * Vertical space taken from the screen height: two dimension resources plus the navigation bar
     * height, plus the toolbar height when the user is not ad-free. layoutViews and
     * updateScaleFromPrefs both subtract it, so they agree on the usable height.
     */
    public final int computeReservedHeight() {
        float topMargin = activity.getResources().getDimension(R.dimen.sf);
        float navH = ViewUtils.getNavBarHeight(activity);
        float bottomSafetyReserve = activity.getResources().getDimension(R.dimen.ack);
        // room for the banner ad that users without Pro see
        float statusH = !NetworkUtils.isAdFree(activity)
                ? ViewUtils.getToolbarHeight(activity)
                : 0.0f;

        return (int) (topMargin + navH + bottomSafetyReserve + statusH);
    }

    /**
     * Creates the pager only once; later calls do nothing. It copies the container's size onto the
     * editor canvas and refreshes the editor only when layers exist.
     */
    public final void ensurePager() {
        if (pager == null) {
            int minWidth = container.getLayoutParams().width;
            int minHeight = container.getLayoutParams().height;

            pager = new PhotoPager(activity, 1);
            Paint p1 = new Paint();
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(
                    0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            editor.setCanvasWidth(minWidth);
            editor.canvasHeight = minHeight;
            if (!EditorManager.getInstance().layers.isEmpty()) {
                editor.refresh();
            }
        }
    }


    /**
     * Computes the preview size and inflates a fresh container for it. With fillScreen the preview
     * takes the whole usable area. Otherwise it keeps the session ratio (width over height) and is
     * limited by whichever side runs out first. Example: a usable area of 1080 by 2000 (0.54) with
     * ratio 1.0 gives 1080 by 1080, while ratio 0.5 gives 1000 by 2000.
     */
    public final void layoutViews() {
        float targetRatio = EditorManager.getInstance().aspectRatio;
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;

        screenHeight = TransitionUtils.getAppContext().getResources().getDisplayMetrics().heightPixels;
        screenWidth = TransitionUtils.getAppContext().getResources().getDisplayMetrics().widthPixels;
        // Swapping makes height the longer side, so landscape devices produce the same numbers as
        // portrait.
        if (screenHeight < screenWidth) {
            int tmp = screenHeight;
            screenHeight = screenWidth;
            screenWidth = tmp;
        }

        screenHeight -= computeReservedHeight();

        previewHeight = 0;
        previewWidth = 0;
        if (EditorManager.getInstance().fillScreen) {
            previewWidth = screenWidth;
            previewHeight = screenHeight;

        } else {
            // A target narrower than the usable area is limited by height; otherwise it is limited
            // by width.
            if (targetRatio < (float) screenWidth / (float) screenHeight) {
                previewHeight = screenHeight;
                previewWidth = (int) ((float) screenHeight * targetRatio);
            } else {
                previewWidth = screenWidth;
                previewHeight = (int) ((float) screenWidth / targetRatio);
            }
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        container = (ViewGroup) inflater.inflate(R.layout.at, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.width = previewWidth;
        p.height = previewHeight;
        container.setLayoutParams(p);

        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewParams.width = previewWidth;
        viewParams.height = previewHeight;

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParams.width = previewWidth;
        imageParams.height = previewHeight;

        if (doodleView != null) {
            doodleView.setLayoutParams(imageParams);
        }

        // The save manager's canvas size follows the preview only when a back view exists.
        if (backView != null) {
            backView.setLayoutParams(viewParams);
            PhotoSaveManager.getInstance(activity).updateCanvasSize(previewWidth, previewHeight);
        }

        pageLayout = container.findViewById(R.id.z8);

        ViewGroup.LayoutParams param = pageLayout.getLayoutParams();
        param.width = previewWidth;
        param.height = previewHeight;
        pageLayout.setLayoutParams(param);
        pageLayout.removeAllViews();

        overlayView = container.findViewById(R.id.j6);
        thumbnailStrip = container.findViewById(R.id.dc);
        thumbnailStrip.removeAllViews();
    }


    /**
     * Makes the EditorManager layers, pageTemplates and pages agree. Layers are rebuilt from the
     * slot layout when their count differs from the template count. Afterwards pageTemplates takes
     * each layer's listener and one PageEntry is appended per layer. If the editor has neither a
     * source nor a pending one, the first layer is requested as its source.
     */
    @SuppressWarnings("unchecked")
    public final void syncPages() {
        // With needsReload, a dirty listener on layer i is replaced by template i while keeping
        // the listener's transform; this needs at least as many templates as layers.
        if (needsReload) {
            String tag = EditorUtils.TAG;
            ArrayList<EditItem> items = EditorManager.getInstance().layers;

            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    StickerLayer2 entry = (StickerLayer2) items.get(i);
                    if (entry.listener.dirty) {
                        TemplateInfo captured = pageTemplates.get(i);
                        captured.transform = entry.listener.transform;
                        entry.listener = captured;
                    }
                }
            }
        }

        String tag = EditorUtils.TAG;
        // On a count mismatch, selected items are removed and one new layer per template is added,
        // built from the slot layout and the container size.
        if (EditorManager.getInstance().layers.size() != pageTemplates.size()) {
            EditorUtils.removeSelectedItems();

            if (!pageTemplates.isEmpty()) {
                ImageFreeActivity act = activity;
                int resId         = layoutResIds[0];
                int pageCount     = pageTemplates.size();
                int slotCount     = TemplateLoader2.count;
                RelativePoint[] entries = new RelativePoint[pageCount];
                try {
                    // Slots are read in XML order, and the i-th template gets the i-th slot. A
                    // parse or read failure is only printed.
                    ArrayList<TemplateSlot> slots = TemplateLoader2.loadSlots(act, resId);
                    int index = 0;
                    for (TemplateSlot slot : slots) {
                        int slotId = slot.id;
                        RelativePoint params = new RelativePoint();
                        // Slot positions and sizes are stored as percentages.
                        params.angle = slot.angle;
                        // For example, a stored size of 40 becomes 0.4, the fraction of the
                        // container side that updateLayouts fits the image to.
                        params.size  = slot.size / 100.0f;
                        params.x     = slot.x / 100.0f;
                        params.y     = slot.y / 100.0f;
                        entries[index] = params;
                        index++;
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                for (int i = 0; i < pageTemplates.size(); i++) {
                    StickerLayer2 entry = new StickerLayer2();
                    entry.viewWidth  = container.getLayoutParams().width;
                    entry.viewHeight = container.getLayoutParams().height;
                    entry.imageSize  = entries[i];
                    entry.listener   = pageTemplates.get(i);
                    // The slot angle is added to both rotation and lastScale.
                    int angle = entry.imageSize.angle;
                    entry.rotation   += (float) angle;
                    entry.lastScale  += (float) angle;
                    // -1 marks the layer as not yet fitted, so updateLayouts sets its scale
                    // outright instead of rescaling it.
                    entry.displayScale = -1.0f;

                    EditorManager.getInstance().addItem(entry);
                }
            }

            EditorManager store = EditorManager.getInstance();
            // removeAll then addAll moves the sticker items and then the text items to the end of
            // items, with text items last.
            ArrayList<EditItem> allItems = store.items;
            ArrayList<EditItem> selected = store.stickerItems;
            allItems.removeAll(selected);
            allItems.addAll(selected);
            ArrayList<EditItem> all = store.textItems;
            allItems.removeAll(all);
            allItems.addAll(all);

            EditorUtils.setItemFlag(true);
        }

        needsReload = false;

        // pageTemplates entry i is overwritten with layer i's listener, and a PageEntry is
        // appended with screenWidth passed for both sizes. pages is appended to here, never
        // cleared.
        for (int i = 0; i < EditorManager.getInstance().layers.size(); i++) {
            StickerLayer2 entry = (StickerLayer2) EditorManager.getInstance().layers.get(i);
            pageTemplates.set(i, entry.listener);
            pages.add(new PageEntry(screenWidth, screenWidth, entry));

        }

        if (editor.source == null && editor.pendingSource == null
                && EditorManager.getInstance().layers.size() > 0) {
            editor.setSourceRequest((StickerLayer2) EditorManager.getInstance().layers.get(0));
        }

    }


    /**
     * Wraps the entry with this loader, the phase and the flag in an ItemSelectRunnable and hands
     * it to the executor from ExecutorHolder.
     */
    public final void submitLoad(final PageEntry ps, final int phase, final boolean refreshTemplates) {
        ItemSelectRunnable task = new ItemSelectRunnable(this, ps, phase,
                refreshTemplates, 0);
        executor.execute(task);
    }


    /**
     * Resets the counters to the page count and submits each page. With no pages there is nothing
     * to count, so it refreshes the editor if it has a source and sends message 3 at once. Any
     * throwable is logged and reported as message 4.
     */
    public final void startLoading(final int phase) {

        final Handler mainLoop = handler;
        try {
            pendingCount = pages.size();
            loadedCount = 0;
            if (pendingCount == 0) {
                final ImageEditorFragment editor = this.editor;
                try {
                    if (editor != null && editor.source != null) {
                        editor.refresh();
                    }
                    mainLoop.sendEmptyMessage(3);
                } catch (Throwable t) {
                    Logger2.error(LOG_TAG, Strings.decode("", ""), t);
                    mainLoop.sendEmptyMessage(4);
                }
                return;
            }
            for (PageEntry ps : pages) {
                submitLoad(ps, phase, false);
            }
        } catch (Throwable t) {
            Logger2.error(LOG_TAG, Strings.decode("", ""), t);
            mainLoop.sendEmptyMessage(4);
        }

    }


    /**
     * Synchronized on this loader, the same monitor onPageLoaded uses. It removes only the first
     * match from pages, pageTemplates and the layers, then selects and deselects the entry's item
     * through EditorUtils. The template's gallery item is dropped from the session images, and
     * imageCount is decremented only if that item was actually in the list.
     */
    public final synchronized void removePage(PageEntry entry) {
        // Entries are matched by identity in each list.
        Iterator<PageEntry> pi = pages.iterator();
        while (pi.hasNext()) {
            if (pi.next() == entry) { pi.remove(); break; }
        }

        Iterator<TemplateInfo> ti = pageTemplates.iterator();
        while (ti.hasNext()) {
            if (ti.next() == entry.template) { ti.remove(); break; }
        }


        String tag = EditorUtils.TAG;
        Iterator<EditItem> ci = EditorManager.getInstance().layers.iterator();
        while (ci.hasNext()) {
            StickerLayer2 li = (StickerLayer2) ci.next();
            if (li.listener == entry.template) { ci.remove(); break; }
        }

        EditorUtils.selectItem(entry.item);
        EditorUtils.deselect();

        EditorManager session = EditorManager.getInstance();
        GalleryItem processed = entry.template.item;
        ArrayList images = session.images;
        if (images != null && images.remove(processed)) {
            session.imageCount--;
        }
    }

    /**
     * Measures the usable screen ratio (portrait width over height after the reserved space) and
     * saves the raw value to preferences. It then stores the rounded value as the session aspect
     * ratio.
     */
    public final void updateScaleFromPrefs() {
        HostActivity host = activity;

        screenHeight = host.getResources().getDisplayMetrics().heightPixels;
        screenWidth = host.getResources().getDisplayMetrics().widthPixels;
        if (screenHeight < screenWidth) {
            int tmp = screenHeight;
            screenHeight = screenWidth;
            screenWidth = tmp;
        }
        screenHeight -= computeReservedHeight();

        float measured = (screenWidth * 1.0f) / (screenHeight);
        SharedPreferences prefs = AppPrefs.getPreferences(host);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(Strings.decode("", ""), measured);
        editor.apply();

        // Round the measured ratio up to the next supported aspect ratio, at most 1:1.
        float finalRatio;
        // Example: 1080 by 1600 usable gives 0.675, which lies in this range and becomes
        // 0.71428573.
        if (0.75f < measured && measured <= 1.0f) {
            finalRatio = 1.0f;
        } else if (0.71428573f < measured && measured <= 0.75f) {
            finalRatio = 0.75f;
        } else if (0.6666667f < measured && measured <= 0.71428573f) {
            finalRatio = 0.71428573f;
        } else if (0.6f < measured && measured <= 0.6666667f) {
            finalRatio = 0.6666667f;
        } else if (0.5625f < measured && measured <= 0.6f) {
            finalRatio = 0.6f;
        } else if (measured <= 0.5625f) {
            finalRatio = 0.5625f;
        } else {
            // Reached only when the measured ratio exceeds 1.0, which is capped at 1.0.
            finalRatio = 1.0f;
        }

        EditorManager.getInstance().aspectRatio = finalRatio;
    }


    public final void invalidateView() {
        if (pager != null) {
            pager.invalidate();
        }
    }

    /**
     * Fits each layer's page bitmap to its slot at the current container size. Layer i is paired
     * with pages entry i, so pages must hold at least as many entries as there are layers, in the
     * same order. Layers whose page has no bitmap are left unchanged.
     */
    public final void updateLayouts() {
        int minWidth = container.getLayoutParams().width;
        int minHeight = container.getLayoutParams().height;

        String tag = EditorUtils.TAG;
        int idx = 0;
        ArrayList<EditItem> checked = EditorManager.getInstance().layers;

        for (EditItem screenItem : checked) {
            StickerLayer2 entry = (StickerLayer2) screenItem;
            PageEntry ps = pages.get(idx);

            Bitmap thumb = ps.bitmap;


            if (thumb != null) {
                TemplateInfo info = entry.listener;


                entry.borderWidth = pages.get(idx).item.borderWidth;
                // A dirty template is cleared and its layer marked unfitted, so the scale below is
                // reset rather than carried over.
                if (info.dirty) {
                    info.dirty = false;
                    entry.displayScale = -1.0f;
                }

                float bitmapRatio = (float) thumb.getHeight() / thumb.getWidth();
                float containerH = minHeight;
                float containerW = minWidth;
                float handleSize = entry.handleSize;

                // Fit the bitmap to its slot along the dimension that limits it.
                float f;
                // Bitmaps taller than the container's proportions are fitted by height, others by
                // width. The border term (handleSize times baseScale times borderWidth) is added
                // to the bitmap side before dividing. Example: a 1000 by 1000 container, a 500 by
                // 1000 bitmap (ratio 2 > 1), slot size 0.5 and a zero border term give f = 500 /
                // 1000 = 0.5. Multiplying by 1 + 2/10 then gives 0.6.
                if (bitmapRatio > containerH / containerW) {
                    f = entry.imageSize.size * containerH;
                    float handle1 = handleSize * entry.baseScale *
                            entry.borderWidth + thumb.getHeight();
                    f = f / handle1;
                    f = f * (thumb.getHeight() * 1.0f / thumb.getWidth() / 10.0f + 1.0f);

                } else {
                    f = entry.imageSize.size * containerW;

                    float handle2 = handleSize *
                            entry.baseScale * entry.borderWidth + thumb.getWidth();
                    f = f / handle2;
                    f = f * (thumb.getWidth() * 1.0f / thumb.getHeight() / 10.0f + 1.0f);
                }
                float prevLook = entry.displayScale;
                // A first fit sets the scale to f. Later fits multiply the existing scale by f
                // over the previous fit, which keeps any extra zoom. Example: a previous fit of
                // 0.6, a scale of 0.9 and a new fit of 0.3 give 0.45.
                if (prevLook == -1) {
                    entry.scale = f;
                } else {
                    entry.scale = f / prevLook * entry.scale;
                }
                entry.displayScale = f;

                // Offsets are scaled by the new container size over the size recorded on the
                // layer, and the new size is then recorded so the next call scales from it.
                float oldOffsetRatioW = (containerW / entry.viewWidth);
                float oldOffsetRatioH = (containerH / entry.viewHeight);
                entry.translateX = (entry.translateX * oldOffsetRatioW);
                entry.translateY = (entry.translateY * oldOffsetRatioH);
                entry.viewWidth = minWidth;
                entry.viewHeight = minHeight;
                entry.setBitmap(thumb, pages.get(idx).item.borderColor);
            }
            idx++;
        }
    }

    /**
     * Restores pending items if the store is empty, then clamps text stickers and image items
     * into the canvas and rescales them to the current container size, reporting progress
     * for each item.
     */
    public final void applyFitTransforms() {
        int progress = 0;

        // Pending items are restored only into an empty store, but the list is cleared either way,
        // so they are offered once.
        if (pendingItems != null && !pendingItems.isEmpty()) {
            String tag = EditorUtils.TAG;

            if (EditorManager.getInstance().items.isEmpty()) {
                for (EditItem item : pendingItems) {
                    item.setSelected(false);
                    EditorManager.getInstance().addItem(item);
                }
            }
            pendingItems.clear();
        }

        String tag = EditorUtils.TAG;
        for (EditItem item : EditorManager.getInstance().items) {

            // Only text stickers and image items are moved. Every item, moved or not, still
            // reports a status of 21 plus its position, starting at 21.
            if (item instanceof TextSticker || item instanceof ImageEditView2) {
                float posX    = item.getCenterX();
                float posY    = item.getCenterY();

                // Clamps the item's center into the current canvas before any rescaling.
                if (posX < 0)       item.postTranslate(-posX, 0);
                if (posX > item.canvasWidth)  item.postTranslate(item.canvasWidth - posX, 0);
                if (posY < 0)       item.postTranslate(0, -posY);
                if (posY > item.canvasHeight) item.postTranslate(0, item.canvasHeight - posY);

                float oldLeft = item.getCenterX();
                float oldTop = item.getCenterY();
                float newRelW = this.container.getLayoutParams().width;
                float newRelH = this.container.getLayoutParams().height;

                // Offsets and fitScale use the old canvas size, so they must be computed before
                // setCanvasWidth and setCanvasHeight overwrite it. Example: going from 1000 by
                // 1000 to 800 by 1200 with a center at (500, 500) gives offsets (-100, 100), which
                // move the center to (400, 600). fitScale is 800 / 1000 = 0.8, applied about the
                // old center.
                float sizeScaleX = newRelW / item.canvasWidth;
                float sizeScaleY = newRelH / item.canvasHeight;
                float offsetX = (sizeScaleX - 1.0f) * oldLeft;
                float offsetY = (sizeScaleY - 1.0f) * oldTop;

                float fitScale = Math.min(newRelW, newRelH)/Math.min
                        (item.canvasWidth, item.canvasHeight);

                item.setCanvasWidth(this.container.getLayoutParams().width);
                item.setCanvasHeight(this.container.getLayoutParams().height);
                item.postScale(fitScale, oldLeft, oldTop);

                EditItem base  = item;
                if (base instanceof TextSticker)
                {

                    TextSticker ts = (TextSticker) base;
                    // Vertical text rebuilds its layouts instead of being translated by the
                    // offsets.
                    if(ts.isVertical())
                    {
                        ts.rebuildLayouts(true);
                    }else {
                        item.postTranslate(offsetX, offsetY);
                    }

                }
                else {
                    item.postTranslate(offsetX, offsetY);
                }



            }


            int status = progress + 21;
            handler.sendStatus(status);
            progress++;
        }
    }}
