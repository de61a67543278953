/*
 * Editor screen for choosing a photo frame. It builds a category strip and a flat thumbnail strip
 * from the repository's frame list. A thumbnail tap or a repository key callback selects a frame
 * and loads its picture and mask into the FrameEditorView off the main thread. An overlay is shown
 * when NetworkUtils.isProItem is true and ConfigurationUtils.isOnline is false. The category tab,
 * the thumbnail selection and selectedIndex are kept in step by hand. The fragment registers with
 * ResourceRepository in onViewCreated and unregisters in onDestroyView; initData saves the framed
 * image through the presenter and FrameSaver.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView;

public class FrameEditorFragment extends BaseEditFragment<FrameView, FrameEditorStep> implements FrameView, PickerListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewCallback {
    public static final String TAG18 = Strings.decode("", "");
    /**
     * Every frame of every category in one list; its selectedIndex is the highlighted thumbnail.
     */
    public FrameThumbAdapter thumbAdapter;
    public View noneButton;
    public RecyclerView frameList;
    public RecyclerView thumbList;
    /**
     * One item per frame group; its selectedIndex is the highlighted tab, updated by
     * syncCategoryTab and the list rebuilds.
     */
    public FrameCategoryAdapter categoryAdapter;
    public LinearLayoutManager frameLayoutManager;
    public LinearLayoutManager thumbLayoutManager;
    public FrameLayout frameContainer;
    public FrameEditorView frameEditor;
    public int frameCount;
    public TexturePackItem placeholderFrame;
    public boolean pendingRefresh;
    /**
     * Frames whose pack download was started by a tap; onPathSelected only selects keys found
     * here.
     */
    public final ArrayList recentFrames = new ArrayList();
    /**
     * Set while the chosen frame is pro and isOnline is false; it keeps the overlay shown and
     * makes initData skip saving.
     */
    public boolean frameLocked = false;
    /**
     * Position of the last frame applied by a tap or key callback, -1 before any; onFrameClicked
     * ignores a tap on this same position.
     */
    public int selectedIndex = -1;
    public int framePadding;
    public boolean adWatched;
    public boolean hasFrames;
    /**
     * Key of the frame that made the screen locked; a preference change under this key re-runs the
     * pro check.
     */
    public String pendingFrameName;

    // Selects the category tab that contains the frame at the given position
    public static void syncCategoryTab(FrameEditorFragment fragment, int position) {
        // Positions at or past the thumbnail count are ignored. The tab is the first category
        // whose key equals the frame's group, and with no match it falls back to tab 0. Scrolling
        // and redrawing happen only when the tab actually changes.
        if (fragment.thumbAdapter.getItemCount() > position) {
            int categoryIndex = 0;
            for (int i = 0; i < fragment.categoryAdapter.items.size(); i++) {
                if (fragment.categoryAdapter.getItem(i) != null && fragment.thumbAdapter.items.get(position) != null && TextUtils.equals(fragment.categoryAdapter.getItem(i).key, ((ConfigItem) fragment.thumbAdapter.items.get(position)).group)) {
                    categoryIndex = i;
                    break;
                }
            }
            if (categoryIndex != fragment.categoryAdapter.selectedIndex) {
                fragment.scrollToIndex(categoryIndex);
                FrameCategoryAdapter category2 = fragment.categoryAdapter;
                category2.selectedIndex = categoryIndex;
                category2.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onItemClicked(int i, String str) {
    }

    @Override
    public final void onFlagChanged(String str, boolean flag) {
        FrameThumbAdapter adapter = thumbAdapter;
        if (adapter != null) {
            // Selects the thumbnail with this key; the flag itself is not used.
            adapter.selectByKey(str);
        }
    }

    @Override
    public final int getMenuType() {
        // Returns a pixel dimension, which computeLayoutSize subtracts from the available height.
        return getAppResources().getDimensionPixelSize(R.dimen.ru);
    }

    @Override
    public final int getTitleResId() {
        return R.string.le;
    }

    @Override
    public final String getScreenName() {
        return TAG18;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ct;
    }

    @Override
    public final void initData() {
        // While locked, no save happens: the selected item goes to trackEvent and the method
        // returns.
        if (this.frameLocked) {
            FrameThumbAdapter baseAdapter = this.thumbAdapter;
            ConfigItem config = (ConfigItem) baseAdapter.items.get(baseAdapter.selectedIndex);
            trackEvent(config, Strings.decode("", ""));
            return;
        }
        handleEditIntent();
        FrameThumbAdapter adapter = this.thumbAdapter;
        if (adapter != null) {
            int selectedIndex = adapter.selectedIndex;
            // Logs the selected frame's key before saving; a missing item or key only skips the
            // logging.
            if (selectedIndex >= 0) {
                ArrayList list = adapter.items;
                Object sticker = ListHelper.getAt(selectedIndex, list);
                ConfigItem config2 = (ConfigItem) sticker;
                if (config2 != null) {
                    Object key = config2.key;
                    String key2 = (String) key;
                    if (key2 != null) {
                        ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Frame, key2);
                        ViewUtils2.flush();
                    }
                }
            }
        }
        FrameEditorStep step = (FrameEditorStep) presenter;
        FrameView view = (FrameView) step.view;
        FrameEditorFragment fragment = (FrameEditorFragment) view;
        FrameEditorView frameEditorView = fragment.frameEditor;
        if (frameEditorView != null) {
            String name = frameEditorView.getFrameName();
            // A frame name equal to this fixed string opens FrameEditorFragment instead of saving.
            if (TextUtils.equals(name, Strings.decode("", ""))) {
                ((BaseEditFragment2) view).openPage(FrameEditorFragment.class);
                return;
            }
            Context context = step.context;
            // The first save creates the shared FrameSaver with size 32; later saves reuse it and
            // only set ImageSaver.maxSize back to 32.
            if (FrameSaver.instance == null) {
                FrameSaver.instance = new FrameSaver(context, 32);
            } else {
                ImageSaver.maxSize = 32;
            }
            FrameSaver system = FrameSaver.instance;
            // Each save gets a new output path and the current frame view as its source, and the
            // presenter is passed for both startSave arguments.
            system.outputPath = BitmapFileUtils.createDefaultFilePath();
            system.source = frameEditorView;
            system.autoOpen = true;
            system.startSave(step, step);
        }
    }

    @Override
    public final void setupListeners() {
        // The exit-confirm check comes first, so the page switch below runs only while that dialog
        // is not visible.
        boolean visible = FragmentVisibility.isFragmentVisible(this.host, ExitConfirmDialogFragment.class);
        if (visible) {
            openPage(ExitConfirmDialogFragment.class);
            return;
        }
        FrameEditorStep step = (FrameEditorStep) this.presenter;
        FrameView view = (FrameView) step.view;
        ((BaseEditFragment2) view).openPage(FrameEditorFragment.class);
        int index = 6;
        if (isIntentTarget(index)) {
            ((EditImageActivity) this.host).getClass();
        }
    }

    @Override
    public final Presenter createPresenter() {
        Presenter step = new FrameEditorStep();
        EditorUtils.resetPhotoTransform();
        return step;
    }

    // Scrolls the category list so that the given item ends up centred
    public final void scrollToIndex(int position) {
        // Negative positions are ignored.
        if (position >= 0) {
            try {
                this.frameList.scrollToPosition(position);
                // scrollToPosition only brings the item on screen. This converts its adapter
                // position into a child index so its view can be measured, and if it is not among
                // the laid-out children the centring step is skipped.
                int pos = position - this.frameLayoutManager.findFirstVisibleItemPosition();
                if (pos >= 0 && pos < this.frameLayoutManager.getChildCount()) {
                    View childAt = this.frameList.getChildAt(pos);
                    // Offset that moves the item's centre to the list's centre. Example: left 300,
                    // list width 1000, item width 100 gives 300 - 500 + 50 = -150, a scroll of 150
                    // px back.
                    int left = ((childAt.getLeft() - (this.frameList.getWidth() / 2)) + (childAt.getWidth() / 2));
                    this.frameList.smoothScrollBy(left, 0);
                }
            } catch (Exception ex) {
                // Exceptions while scrolling are only printed and never reach the caller.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onPathSelected(String str) {
        // Only a key in recentFrames is selected, matched without regard to case; an empty list or
        // no match does nothing.
        ArrayList list = this.recentFrames;
        if (list.size() > 0) {
            int size = list.size();
            Object obj = null;
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                ConfigItem p = (ConfigItem) list.get(i);
                if (!str.equalsIgnoreCase(p.key)) {
                    i++;
                } else {
                    obj = p;
                    break;
                }
            }
            if (obj != null) {
                FrameThumbAdapter adapter = this.thumbAdapter;
                if (adapter != null) {
                    adapter.selectByKey(str);
                }
            }
        }
    }

    public final void loadFrameImage(ConfigItem config) {
        // Needs a frame view and an item with a non-empty key; otherwise nothing loads and no
        // loading indicator appears.
        if (this.frameEditor != null && config != null && !TextUtils.isEmpty(config.key)) {
            showLoading();
            // the frame pack is unzipped in its texture folder: its frame picture and its mask (file names are hidden
            // strings) are handed to the frame view, which loads them on its next frame
            final FrameEditorView editorView = this.frameEditor;
            final String frameKey = config.key;
            // The callable runs on RxJava's io scheduler. Its value, error and completion are
            // delivered on the main thread to ScrollToItemAction variants 0, 1 and 2.
            io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
                        String dir = ResourcePaths.getTextureDir(frameKey);
                        String framePath = dir + java.io.File.separator + Strings.decode("", "");
                        String maskPath = dir + java.io.File.separator + Strings.decode("", "");
                        editorView.applyFrame(framePath, maskPath, frameKey, true);
                        return Boolean.TRUE;
                    })
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ScrollToItemAction(this, 0), new ScrollToItemAction(this, 1), new ScrollToItemAction(this, 2));
        }
    }

    public final void onFrameClicked(int position) {
        // Ignores -1, a tap on the position already applied, and positions past the end of the
        // list.
        if (position != -1) {
            FrameThumbAdapter baseAdapter2 = this.thumbAdapter;
            if (baseAdapter2 != null && this.selectedIndex != position && position <= baseAdapter2.getItemCount() - 1) {
                ConfigItem config2 = (ConfigItem) this.thumbAdapter.items.get(position);
                // Items whose checksum is null do nothing when tapped, not even the analytics
                // event.
                if (config2.checksum != null) {
                    Object key = config2.key;
                    String key2 = (String) key;
                    ViewUtils2.logEvent(AnalyticsEvent2.EditClick_Frame, key2);
                    ResourceRepository repo = ResourceRepository.getInstance();
                    String key3 = config2.key;
                    // A key already registered in the repository is only logged; the tap does not
                    // select it.
                    boolean registered = ResourceRepository.isKeyRegistered(key3);
                    if (registered) {
                        String tag = Strings.decode("", "");
                        Logger2.log(TAG18, tag);
                    } else {
                        boolean complete = ResourceRepository.isPackComplete(config2);
                        // An incomplete pack is queued in recentFrames and downloaded, and nothing
                        // is selected now; selecting it is left to a later key callback.
                        if (!complete) {
                            this.recentFrames.add(config2);
                            ResourceRepository repo2 = ResourceRepository.getInstance();
                            repo2.startDownload(config2, false);
                        } else {
                            boolean allowed = NetworkUtils.isProItem(appContext, config2.key);
                            // Locked only when the item is pro and isOnline is false; a pro frame
                            // with isOnline true, or any non-pro frame, is applied unlocked.
                            if (!allowed || ConfigurationUtils.isOnline(appContext)) {
                                this.frameLocked = false;
                                this.pendingFrameName = null;
                            } else {
                                this.frameLocked = true;
                                this.pendingFrameName = config2.key;
                            }
                            // The highlight moves before the image loads, so the tap shows at once
                            // while loading runs in the background.
                            FrameThumbAdapter colorAdapter = this.thumbAdapter;
                            colorAdapter.selectedIndex = position;
                            colorAdapter.notifyDataSetChanged();
                            loadFrameImage(config2);
                            // The overlay uses the item at the adapter's selectedIndex, which was
                            // just set to this position.
                            if (this.frameLocked) {
                                FrameThumbAdapter lockedAdapter = this.thumbAdapter;
                                int index2 = lockedAdapter.selectedIndex;
                                Object overlay = lockedAdapter.items.get(index2);
                                ConfigItem s = (ConfigItem) overlay;
                                showOverlay(s, null);
                            } else {
                                hideOverlays();
                            }
                            // From here on the duplicate-tap check sees this position, and the
                            // none button loses its selected state.
                            this.selectedIndex = position;
                            View unselectButton = this.noneButton;
                            if (unselectButton != null) {
                                unselectButton.setSelected(false);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final String getTitleText() {
        return Strings.decode("", "");
    }

    @Override
    public final float getScale() {
        // An empty preview gives scale 1; otherwise ExceptionFactory.computeScale derives it from
        // the density, the factor 2 and the preview's height and width.
        if (this.previewSize.isEmpty()) {
            return 1.0f;
        }
        float width = this.previewSize.width();
        float height = this.previewSize.height();
        Context context = this.appContext;
        float density = ViewUtils2.getDensity(context);
        return ExceptionFactory.computeScale(density, 2.0f, height, width);
    }

    @Override
    public final String getCountText() {
        return getString(R.string.le);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Recycles the frame view's three bitmaps and empties its rects, then clears and hides the
        // container it was inflated into.
        if (this.frameContainer != null) {
            FrameEditorView view = this.frameEditor;
            if (view != null) {
                BitmapUtils.recycleBitmaps(view.overlayBitmap, view.backgroundBitmap, view.maskBitmap);
                view.maskRect.setEmpty();
                view.spareRect.setEmpty();
                view.spareRect2.setEmpty();
                view.bounds.setEmpty();
            }
            this.frameContainer.removeAllViews();
            FrameLayout frameContainer = this.frameContainer;
            ViewUtils.setVisible(frameContainer, false);
        }
        // Removes the overlay and undoes both repository registrations made in onViewCreated, so
        // repository callbacks stop reaching this fragment.
        hideOverlays();
        ResourceRepository repo = ResourceRepository.getInstance();
        ResourceRepository.getInstance().removeListener((PickerListener) this);
        ResourceRepository repo2 = ResourceRepository.getInstance();
        repo2.removeObserver(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        String str = this.pendingFrameName;
        // A change under the locked frame's key re-runs the pro check; if the item is no longer
        // pro, the lock and the overlay are dropped.
        boolean bl = TextUtils.equals(str, key);
        if (bl) {
            String str2 = Strings.decode("", "");
            String merged = str2 + key;
            Logger2.log(TAG18, merged);
            Context context = this.appContext;
            boolean allowed = NetworkUtils.isProItem(context, key);
            if (!allowed) {
                this.frameLocked = false;
                hideOverlays();
            }
        } else {
            // A change under this one fixed key unlocks only if isOnline is now true.
            boolean matches = TextUtils.equals(Strings.decode("", ""), key);
            if (matches && ConfigurationUtils.isOnline(this.appContext)) {
                this.frameLocked = false;
                hideOverlays();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.frameList = (RecyclerView) view.findViewById(R.id.a4k);
        this.thumbList = (RecyclerView) view.findViewById(R.id.p0);
        View findViewById = view.findViewById(R.id.gj);
        this.noneButton = findViewById;
        ClickListener2 onSingleClickListener = new ClickListener2(this, 13);
        findViewById.setOnClickListener(onSingleClickListener);
        // The frame view is inflated into the layer from getBackgroundLayer, after any views left
        // there are removed; with no layer, frameEditor stays null and frames cannot load.
        FrameLayout frameLayout = getBackgroundLayer();
        this.frameContainer = frameLayout;
        if (frameLayout != null) {
            ViewUtils.setVisible(frameLayout, true);
            if (this.frameContainer.getChildCount() > 0) {
                this.frameContainer.removeAllViews();
            }
            LayoutInflater from = LayoutInflater.from(getContext());
            View inflated = from.inflate(R.layout.h5, this.frameContainer, true);
            this.frameEditor = (FrameEditorView) inflated.findViewById(R.id.p1);
        }
        ResourceRepository repo = ResourceRepository.getInstance();
        List frameItems = repo.frameItems;
        // the repository's frame list is flat: its categories are the frames' groups
        ArrayList copy = FrameCategory.groupFrames(frameItems);
        View sliderView2 = this.sliderView;
        ViewUtils.setVisible(sliderView2, false);
        Context requireContext = requireContext();
        FrameCategoryAdapter adapter = new FrameCategoryAdapter(requireContext, copy);
        this.categoryAdapter = adapter;
        this.frameList.setAdapter(adapter);
        Context context = this.appContext;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
        this.frameLayoutManager = layoutManager;
        this.frameList.setLayoutManager(layoutManager);
        // Concatenates the categories' frames in category order; syncCategoryTab maps a thumbnail
        // back to its tab through the frame's group.
        ArrayList allStickers = new ArrayList();
        Iterator stickerIterator = copy.iterator();
        while (true) {
            boolean hashNext = stickerIterator.hasNext();
            if (!hashNext) {
                break;
            }
            Object category = stickerIterator.next();
            FrameCategory group = (FrameCategory) category;
            if (group.frames != null) {
                allStickers.addAll(group.frames);
            }
        }
        // placeholderFrame gets a fixed key and, when any category exists, the first category's
        // group; it is not added to either list here.
        TexturePackItem config = new TexturePackItem();
        this.placeholderFrame = config;
        String decoded = Strings.decode("", "");
        this.placeholderFrame.key = decoded;
        boolean unlocked = copy.isEmpty();
        if (!unlocked) {
            Object category2 = copy.get(0);
            FrameCategory s = (FrameCategory) category2;
            this.placeholderFrame.group = s.key;
        }
        Context context3 = this.appContext;
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context3, 0, false);
        this.thumbLayoutManager = layoutManager2;
        this.thumbList.setLayoutManager(layoutManager2);
        Context context2 = this.appContext;
        int spacing = ViewUtils2.dpToPx(context2, 4.0f);
        // spacing between the thumbnails and at both ends of the list
        SpacingDecoration2 decoration = new SpacingDecoration2(spacing, spacing, spacing);
        this.thumbList.addItemDecoration(decoration);
        Strings.decode("", "");
        FrameThumbAdapter adapter2 = new FrameThumbAdapter(R.layout.fk, 1, allStickers);
        this.thumbAdapter = adapter2;
        this.thumbList.setAdapter(adapter2);
        // a tap on a frame thumbnail chooses that frame
        RecyclerViewHelper.getOrCreate(this.thumbList).adapterObserver = (parent, holder, position, itemView) -> onFrameClicked(position);
        RecyclerViewHelper recycler = RecyclerViewHelper.getOrCreate(this.frameList);
        // Category taps go to ScrollToItemAction variant 3, and thumbnail scrolling is watched by
        // ScrollStateListener.
        ScrollToItemAction adapterObserver = new ScrollToItemAction(this, 3);
        recycler.adapterObserver = adapterObserver;
        ScrollStateListener listener = new ScrollStateListener(this);
        this.thumbList.addOnScrollListener(listener);
        // Applies the first thumbnail at start; with an empty list the bounds check in
        // onFrameClicked makes this do nothing.
        onFrameClicked(0);
        Context context4 = this.appContext;
        this.framePadding = ViewUtils2.dpToPx(context4, 15.0f);
        ResourceRepository repository4 = ResourceRepository.getInstance();
        // Both registrations are undone in onDestroyView.
        ResourceRepository.getInstance().addListener((PickerListener) this);
        repository4.addObserver(this);
        // TaskEvent notifications go to ChangeHandler variant 5, bound to the view's lifecycle
        // owner.
        EventBus2.bus.observe(TaskEvent.class).observe(getViewLifecycleOwner(), new ChangeHandler(this, 5));
    }

    @Override
    public final Rect computeLayoutSize(int i, int i2) {
        // Example: available height 2000, with a menu of 300, a toolbar of 150 and bottom padding
        // of 50, gives a 1500-tall rect at the origin, as wide as requested.
        int menuType = getMenuType();
        Context context = this.appContext;
        int toolbarHeight = ViewUtils.getToolbarHeight(context);
        int i5 = menuType + toolbarHeight;
        Context context3 = this.appContext;
        int bottomPadding = ViewUtils.getBottomPadding(context3);
        i5 += bottomPadding;
        Rect rect = new Rect(0, 0, i, i2 - i5);
        return rect;
    }

    @Override
    public final void onItemSelected(String str) {
        // Handles only keys starting with a fixed prefix; the key is matched exactly in the
        // thumbnail list and an unknown key is ignored.
        if (this.thumbAdapter != null && str != null && str.startsWith(Strings.decode("", ""))) {
            FrameThumbAdapter adapter = this.thumbAdapter;
            ArrayList list = adapter.items;
            int i = 0;
            int i2 = list.size();
            while (true) {
                if (i >= i2) {
                    i = -1;
                    break;
                }
                ConfigItem p = (ConfigItem) list.get(i);
                boolean currentItem = TextUtils.equals(p.key, str);
                if (currentItem) {
                    break;
                } else {
                    i++;
                }
            }
            // Unlike onFrameClicked, this applies the frame directly, with no checksum,
            // registration, download or same-position checks.
            if (i != -1) {
                this.selectedIndex = i;
                FrameThumbAdapter adapter3 = this.thumbAdapter;
                adapter3.selectedIndex = i;
                adapter3.notifyDataSetChanged();
                ConfigItem config = (ConfigItem) this.thumbAdapter.items.get(i);
                loadFrameImage(config);
                Context context = this.appContext;
                // Same lock rule as onFrameClicked, applied to the incoming key.
                boolean allowed = NetworkUtils.isProItem(context, str);
                if (!allowed || ConfigurationUtils.isOnline(this.appContext)) {
                    this.frameLocked = false;
                    this.pendingFrameName = null;
                } else {
                    this.frameLocked = true;
                    this.pendingFrameName = str;
                }
                if (this.frameLocked) {
                    FrameThumbAdapter adapter2 = this.thumbAdapter;
                    int index = adapter2.selectedIndex;
                    ConfigItem item = (ConfigItem) adapter2.items.get(index);
                    showOverlay(item, null);
                } else {
                    hideOverlays();
                }
                View unselectButton = this.noneButton;
                if (unselectButton != null) {
                    unselectButton.setSelected(false);
                }
            }
        }
    }

    @Override
    public final void onStateChanged(int event, boolean state) {
        // Event 7 with state true rebuilds the categories and thumbnails from the repository's
        // current frames, then removes this observer.
        if (event == 7 && state) {
            String str = Strings.decode("", "");
            Logger2.log(TAG18, str);
            ResourceRepository repo = ResourceRepository.getInstance();
            List frameItems = repo.frameItems;
            ArrayList list = FrameCategory.groupFrames(frameItems);
            ArrayList allStickers = new ArrayList();
            FrameThumbAdapter colorAdapter = this.thumbAdapter;
            // Without a thumbnail adapter the lists are left alone, but the observer is still
            // removed.
            if (colorAdapter != null) {
                FrameCategoryAdapter categoryAdapter = this.categoryAdapter;
                if (categoryAdapter != null) {
                    categoryAdapter.items = list;
                    categoryAdapter.notifyDataSetChanged();
                }
                for (Object item : list) {
                    FrameCategory group = (FrameCategory) item;
                    if (group.frames != null) {
                        allStickers.addAll(group.frames);
                    }
                }
                // The thumbnail list is replaced, but selectedIndex in both places keeps its old
                // value.
                colorAdapter.setItems(allStickers);
            }
            ResourceRepository repository2 = ResourceRepository.getInstance();
            repository2.removeObserver(this);
        }
    }
}
