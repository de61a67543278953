/*
 * Runs a tool panel that lists ColorItems wrapping ListEntry packs in a RecyclerView and swaps
 * child fragments into container R.id.oh by the selected item type. The crop-ratio and selective
 * types switch to their own fragments, and an entry opens a TemplateListFragment detail for its
 * pack. onViewCreated builds the adapter, restores the tab from the editor mode and applies that
 * item straight away. It also registers with ResourceRepository, and onDestroyView unregisters.
 * pendingIds links download starts in applyItemState to completions in onResourceReady, so a
 * finished download can reopen its detail. initData and setupListeners restore editor state
 * through AppPrefs before relaunching or opening the panel.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

public class ToolPanelFragment extends BaseEditFragment<PanelView, EmptyScreenFragment> implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener, PickerListener, ViewCallback, PanelView {
    public RecyclerView recyclerView;
    public ColorAdapter adapter;
    public String selectedTab = Strings.decode("", "");
    /**
     * Code of the ItemType last applied; initData compares it with ENTRY's code to decide whether
     * to run the offline font check.
     */
    public int currentMode;
    /**
     * Both flags are read from the fragment arguments in onViewCreated and forwarded in the
     * bundles given to child fragments.
     */
    public boolean showBanner = false;
    public boolean showHint = false;
    public View toolbarView;

    public FrameLayout fragmentContainer;
    /**
     * Item view taken from an ImageFreeActivity host; when it is null, applyItemState clears the
     * inherited itemView instead.
     */
    public ItemView editorView;
    /**
     * Raw ListEntry list refilled by ColorUtils2.collect, then wrapped into ColorItems of type
     * ENTRY for the adapter.
     */
    public List itemList = new ArrayList<>();
    public String selectedItemId = "";
    /**
     * Keys of packs whose download this panel started: applyItemState adds them, onFlagChanged and
     * onResourceReady remove them, and onPathSelected reads them.
     */
    public final List pendingIds = MiscUtils2.synchronizedEmptyList();
    /**
     * Gates the reopening of a detail fragment in onResourceReady when a pending download
     * finishes.
     */
    public final boolean refreshOnReturn = true;
    public static final String TAG_LOG = Strings.decode("", "");

    public ToolPanelFragment() {
        new ArrayList<>(4);
    }

    @Override
    public final int getMenuType() {
        // This pixel height is subtracted from the available height in computeLayoutSize.
        return getAppResources().getDimensionPixelSize(R.dimen.rt);
    }

    @Override
    public final int getTitleResId() {
        return R.string.bm;
    }

    @Override
    public final String getScreenName() {
        return TAG_LOG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cs;
    }

    @Override
    public final void initData() {
        // While a photo save is rendering, the call only logs and leaves every state untouched.
        if (PhotoSaveManager.getInstance(appContext).rendering) {
            String s = Strings.decode("", "");
            Logger2.log(TAG_LOG, s);
            return;
        }
        // In entry mode while offline, a selected font for which isConnectedTo reports true is
        // tracked, and the method returns without resetting or relaunching.
        if (this.currentMode == ItemType.ENTRY.code && !NetworkUtils.isOnline(appContext) && isAdded()) {
            ConfigItem font = ResourceRepository.getInstance().findFontById(this.selectedItemId);
            if (font != null && NetworkUtils.isConnectedTo(appContext, font.key)) {
                trackEvent(font, Strings.decode("", ""));
                return;
            }
        }
        String tag = EditorUtils.TAG;
        // An active image editor first saves its state and gets a reset request, so the relaunch
        // below starts from a saved editor.
        if (EditorManager.instance().active) {
            ImageEditorFragment editor = EditorHolder.current().imageEditor;
            if (editor != null) {
                editor.saveState();
            }
            EditorManager.instance().resetRequested = true;
        }
        // Clears the flag and stores the layout level before relaunching this panel class through
        // Navigator2.
        AppPrefs.setFlag(appContext, false);
        AppPrefs.setLevel(appContext, ViewUtils2.getLayoutFlag(appContext));
        Navigator2.launch(host, ToolPanelFragment.class);
    }

    @Override
    public final void setupListeners() {
        EmptyScreenFragment presenter = (EmptyScreenFragment) this.presenter;
        // The labeled block lets a missing editor jump out early while still reaching the
        // invalidate and openPage steps at the end.
        restore:
        {
            // Restoring happens only when the presenter is ready and still holds a view.
            if (presenter.isReady() && presenter.view != null) {
                String tag = EditorUtils.TAG;
                if (EditorManager.instance().active) {
                    ImageEditorFragment editor = EditorHolder.current().imageEditor;
                    // Without an editor the crop/transform handling below is skipped as well
                    if (editor == null) {
                        break restore;
                    }
                    // Each editor field is reloaded from its own preference, with -1 as the tab
                    // default and 2 as the mode default when nothing is stored.
                    editor.lastTab = editor.prefs.getInt(Strings.decode("", ""), -1);
                    String least = editor.prefs.getString(Strings.decode("", ""));
                    // An empty stored string leaves savedUri null instead of parsing an empty URI.
                    if (!TextUtils.isEmpty(least)) {
                        editor.savedUri = Uri.parse(least);
                    } else {
                        editor.savedUri = null;
                    }
                    editor.savedMode = editor.prefs.getInt(Strings.decode("", ""), 2);
                    editor.savedString = editor.prefs.getString(Strings.decode("", ""), Strings.decode("", ""));
                    editor.savedCount = editor.prefs.getInt(Strings.decode("", ""));
                    String least2 = editor.prefs.getString(Strings.decode("", ""));
                    // An empty stored path falls back to the default pattern URI.
                    if (TextUtils.isEmpty(least2)) {
                        editor.savedPathUri = AppPrefs.getDefaultPatternUri(editor.context);
                    } else {
                        editor.savedPathUri = Uri.parse(least2);
                    }
                    int result = editor.prefs.getInt(Strings.decode("", ""), -1);
                    // Mode 8 with a stored index that differs from lastIndex re-selects that
                    // color. For example, lastIndex 3 and a stored 5 calls select(5), while a
                    // stored -1 skips it. lastIndex takes the stored value either way.
                    if (editor.savedMode == 8 && result != -1 && editor.lastIndex != result) {
                        ColorUtils2.select(result);
                    }
                    editor.lastIndex = result;
                    // The restored fields are written back through AppPrefs before applySaved
                    // runs, so both hold the same values.
                    AppPrefs.setIntValue(editor.context, editor.lastTab);
                    AppPrefs.setPrimaryCounter(editor.context, editor.savedMode);
                    AppPrefs.setValue(editor.context, editor.savedString);
                    PrefOutlines.putInt("", "", AppPrefs.getPreferences(editor.context).edit(), editor.savedCount);
                    AppPrefs.setUriValue(editor.context, editor.savedPathUri);
                    AppPrefs.getPreferences(editor.context).edit().putInt(Strings.decode("", ""), editor.lastIndex).apply();
                    editor.applySaved();
                } else {
                    // Without an active editor, the presenter's background layer is restored from
                    // its saved bundle, and its media path is logged before and after.
                    String s = Strings.decode("", "") + presenter.editor.backgroundLayer.mediaPath;
                    String tag15 = EmptyScreenFragment.TAG15;
                    Logger2.log(tag15, s);
                    presenter.editor.backgroundLayer.restoreState(1, presenter.editor.backgroundLayer.savedBundle);
                    String s2 = Strings.decode("", "") + presenter.editor.backgroundLayer.mediaPath;
                    Logger2.log(tag15, s2);
                    MultiLayerEditor editor2 = presenter.editor;
                    ImageRenderer background = editor2.backgroundLayer;
                    PhotoMaskView source = background.source;
                    // A missing source, a locked editor or an index of -1 makes the editor rebuild
                    // its background; otherwise the existing source is set again and rendering is
                    // prepared.
                    if (source == null || editor2.isLocked || background.index == -1) {
                        editor2.ensureBackground();
                    } else {
                        background.setSource(source);
                        background.prepareRender();
                    }
                    // Saves each background value, passing isSingleLayer with the first two and
                    // isTransformMode with the rest.
                    AppPrefs.saveInt(presenter.context, presenter.editor.backgroundLayer.mode, presenter.editor.isSingleLayer());
                    AppPrefs.saveString(presenter.context, presenter.editor.backgroundLayer.mediaPath, presenter.editor.isSingleLayer());
                    AppPrefs.saveIntOrDefault(presenter.context, presenter.editor.backgroundLayer.offset, EditorUtils.isTransformMode());
                    AppPrefs.saveUri(presenter.context, presenter.editor.backgroundLayer.uri, EditorUtils.isTransformMode());
                    AppPrefs.setCount(presenter.context, presenter.editor.backgroundLayer.index);
                    AppPrefs.saveIntSelect(presenter.context, presenter.editor.backgroundLayer.cachedId, EditorUtils.isTransformMode());
                }
                // Transform mode together with crop mode hides the background view and stores
                // index 7.
                if (EditorUtils.isTransformMode() && EditorUtils.isCropMode()) {
                    ((BackgroundView) (PanelView) presenter.view).onHideBackground();
                    AppPrefs.setStoredIndex(presenter.context, 7);
                }
            }
        }
        // Reached on every path, including a ready check that fails and an early exit from the
        // labeled block.
        String tag = EditorUtils.TAG;
        if (EditorManager.instance().active) {
            if (this.host instanceof ImageFreeActivity) {
                ImagePageLoader adapter = ((ImageFreeActivity) this.host).editor;
                if (adapter != null) {
                    adapter.invalidateView();
                }
            }
        }
        openPage(ToolPanelFragment.class);
    }

    @Override
    public final Presenter createPresenter() {
        return new EmptyScreenFragment();
    }

    public final void showDetailFragment(ListEntry selection) {
        if (selection != null) {
            // Detail type is 16 for free packs and 64 for premium ones; onViewCreated maps these
            // same two modes to the entry tab.
            int detailType = 16;
            ConfigItem pack = selection.config;
            if (pack != null && pack.premium) {
                detailType = 64;
            }
            Bundle arg = new Bundle();
            arg.putBoolean(Strings.decode("", ""), this.showBanner);
            arg.putBoolean(Strings.decode("", ""), this.showHint);
            arg.putString(Strings.decode("", ""), selection.name);
            arg.putString(Strings.decode("", ""), selection.folder);
            String s = Strings.decode("", "");
            String str = selection.label;
            arg.putString(s, str == null ? getString(0) : str);
            arg.putInt(Strings.decode("", ""), detailType);
            TemplateListFragment result = new TemplateListFragment();
            result.setArguments(arg);
            FragmentManager manager = getChildFragmentManager();
            // Replaces whatever occupies R.id.oh with the template list, tagged by class name so
            // switchChildFragment can find it by tag.
            BackStackRecord transaction = Outlines.newTransaction(manager, manager);
            transaction.replace(R.id.oh, result, TemplateListFragment.class.getName());
            try {
                // An IllegalStateException from this transaction call is only printed, so the two
                // hide calls below still run.
                transaction.k(true, true);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            BitmapUtils2.setFragmentVisible(getChildFragmentManager(), SelectiveFragment.class, false);
            BitmapUtils2.setFragmentVisible(getChildFragmentManager(), CropRatioFragment.class, false);
        }
    }

    public final void switchChildFragment(Class<?> targetClass, Bundle arg) {
        // Does nothing when the target fragment is already visible.
        if (FragmentVisibility.isFragmentVisibleIn(getChildFragmentManager(), targetClass)) {
            return;
        }
        // The first use instantiates the fragment and adds it under its class name; later uses
        // only make the tagged instance visible again.
        if (getChildFragmentManager().findFragmentByTag(targetClass.getName()) == null) {
            Fragment childFragment = Fragment.instantiate(appContext, targetClass.getName());
            childFragment.setArguments(arg);
            FragmentManager manager = getChildFragmentManager();
            BackStackRecord transaction = Outlines.newTransaction(manager, manager);
            transaction.doAddOp(R.id.oh, childFragment, targetClass.getName(), 1);
            try {
                transaction.k(true, true);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            BitmapUtils2.setFragmentVisible(getChildFragmentManager(), targetClass, true);
        }
        // Collects the three switchable child classes; each one is handed to a FragmentHider built
        // with the target class.
        Object[] fragmentClasses = {CropRatioFragment.class, TemplateListFragment.class, SelectiveFragment.class};
        ArrayList byDefault = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            Object fragmentClass = fragmentClasses[i];
            Objects.requireNonNull(fragmentClass);
            byDefault.add(fragmentClass);
        }
        Collections.unmodifiableList(byDefault).forEach(new FragmentHider(this, targetClass, 0));
        hideOverlays();
    }

    @Override
    public final void onPathSelected(String path) {
        // A path is dropped from the adapter only when this panel is waiting on it and the adapter
        // exists.
        if (this.pendingIds.contains(path) && this.adapter != null) {
            this.adapter.removeItem(path);
        }
    }

    public final void applyItemState(ColorItem item) {
        // Skipped, with only a log line, while the canvas is busy or the fragment is detached.
        if (!isCanvasBusy() && isAdded()) {
            ItemType type = item.type;
            this.currentMode = type.code;
            Bundle arg = new Bundle();
            // The two booleans are always opposites: the first copies showBanner and the second
            // negates it.
            arg.putBoolean(Strings.decode("", ""), this.showBanner);
            arg.putBoolean(Strings.decode("", ""), !this.showBanner);
            ItemView heightView = this.editorView;
            // Clears the pick listener and pick point on the host's item view, or on the inherited
            // itemView if there is none, and redraws it.
            if (heightView != null) {
                heightView.colorPickListener = null;
                heightView.pickPoint = null;
                heightView.invalidate();
            } else {
                ItemView supArrayCopy = this.itemView;
                if (supArrayCopy != null) {
                    supArrayCopy.colorPicker = null;
                    supArrayCopy.pickPoint = null;
                    supArrayCopy.invalidate();
                }
            }
            ViewUtils.setVisible(this.toolbarView, false);
            // Crop ratio and selective each switch to their fragment and return; only ENTRY goes
            // on to the pack handling below.
            if (type == ItemType.CROP_RATIO) {
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                switchChildFragment(CropRatioFragment.class, arg);
                return;
            }
            if (type == ItemType.SELECTIVE) {
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                switchChildFragment(SelectiveFragment.class, arg);
                return;
            }
            ItemType item2 = ItemType.ENTRY;
            if (type == item2) {
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                this.currentMode = item2.code;
                ListEntry colorItem = (ListEntry) item.entry;
                // An active entry whose pack is incomplete has its key queued in pendingIds and
                // its download started. onResourceReady later matches the finished name against
                // this queue.
                if (colorItem.active) {
                    ConfigItem config = colorItem.config;
                    if (!ResourceRepository.isPackComplete(config)) {
                        this.pendingIds.add(config.key);
                        ResourceRepository.getInstance().startDownload(config, false);
                    }
                }
                // The detail opens at once whether or not a download was started.
                showDetailFragment(colorItem);
            }
        } else {
            String s = Strings.decode("", "");
            Logger2.log(TAG_LOG, s);
        }
    }

    @Override
    public final String getTitleText() {
        return Strings.decode("", "");
    }

    @Override
    public final String getCountText() {
        return getString(R.string.kx);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onItemClicked(int currentSelectedPattern, String currentUri) {
    }

    @Override
    public final void onFlagChanged(String path, boolean isFlagRemoved) {
        // Removes the key whether or not it was pending, then drops the path from the adapter if
        // one exists.
        this.pendingIds.remove(path);
        if (this.adapter != null) {
            this.adapter.removeItem(path);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // An EditImageActivity host gets its arrows shown again when the panel view goes away.
        if (this.host != null && (this.host instanceof EditImageActivity)) {
            ((EditImageActivity) this.host).updateArrowVisibility(true, true);
        }
        setLoading(false);
        ResourceRepository value = ResourceRepository.getInstance();
        value.getClass();
        // Undoes both ResourceRepository registrations made in onViewCreated.
        ResourceRepository.removeListener(this);
        ResourceRepository.getInstance().removeObserver(this);
        // Clears the flag that onResume and onViewCreated set to true.
        EditorUtils.setAllItemsFlag(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the flag again on every resume before refreshing.
        EditorUtils.setAllItemsFlag(true);
        refresh();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current photo count under savedIndexKey, after logging it.
        int left = EditorUtils.getPhotoCount();
        String tag = StateKeys.logTag;
        String s = Outlines.concatInt("", "", new StringBuilder(), left);
        Logger2.log(StateKeys.logTag, s);
        outState.putInt(StateKeys.savedIndexKey, left);
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        super.onSharedPreferenceChanged(prefs, key);
        // The parent handles the change first; only one specific key causes a full adapter redraw.
        if (TextUtils.equals(key, Strings.decode("", ""))) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The two flags are read from arguments before the parent's onViewCreated runs, defaulting
        // to false.
        if (getArguments() != null) {
            this.showBanner = getArguments().getBoolean(Strings.decode("", ""), false);
            this.showHint = getArguments().getBoolean(Strings.decode("", ""), false);
        }
        if (this.host instanceof ImageFreeActivity) {
            this.editorView = ((ImageFreeActivity) this.host).itemView;
        }
        // Container and list are looked up before super.onViewCreated, so they are set for
        // anything the parent triggers.
        this.fragmentContainer = view.findViewById(R.id.oh);
        this.recyclerView = view.findViewById(R.id.a6a);
        super.onViewCreated(view, savedInstanceState);
        ResourceRepository.getInstance().getClass();
        ResourceRepository.addListener(this);
        ResourceRepository.getInstance().addObserver(this);
        // When the activity is not ready, the panel is relaunched if there is a host, and the
        // adapter, tab and event setup below are all skipped.
        if (!isActivityReady()) {
            if (this.host != null) {
                Navigator2.launch(this.host, ToolPanelFragment.class);
            }
            return;
        }
        // Reloads the packs and wraps each ListEntry as an ENTRY ColorItem for a new adapter.
        ColorUtils2.reload();
        List<ListEntry> packs = ColorUtils2.collect(new ArrayList<>());
        ArrayList<ColorItem> items = new ArrayList<>();
        for (ListEntry colorItem : packs) {
            items.add(new ColorItem(ItemType.ENTRY, colorItem));
        }
        ColorAdapter value = new ColorAdapter(items);
        this.adapter = value;
        this.recyclerView.setAdapter(value);
        this.adapter.listener = new ItemClickHandler(this, 2);
        this.toolbarView = this.host.findViewById(R.id.vy);
        if (getArguments() != null) {
            this.selectedTab = getArguments().getString(Strings.decode("", ""), this.selectedTab);
            getArguments().getString(Strings.decode("", ""));
        }
        // The mode picks the tab: the current page's background mode, or 4 with no page, or else
        // the active editor's savedMode, which takes precedence. Values 1, 2 and 16 or 64 each
        // select a tab; any other value, such as the default 4, keeps the tab from the arguments.
        MultiLayerEditor editorItem = EditorUtils.currentPage();
        int byDefault = editorItem != null ? editorItem.backgroundLayer.mode : 4;
        if (EditorManager.instance().active) {
            byDefault = EditorHolder.current().imageEditor.savedMode;
        }
        if (byDefault == 1) {
            this.selectedTab = Strings.decode("", "");
        } else if (byDefault == 2) {
            this.selectedTab = Strings.decode("", "");
        } else if (byDefault == 16 || byDefault == 64) {
            this.selectedTab = Strings.decode("", "");
        }
        if (TextUtils.equals(this.selectedTab, Strings.decode("", ""))) {
            ColorAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.selectItem(ItemType.CROP_RATIO.code);
            }
        } else if (TextUtils.equals(this.selectedTab, Strings.decode("", ""))) {
            ColorAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.selectItem(ItemType.SELECTIVE.code);
            }
        } else if (TextUtils.equals(this.selectedTab, Strings.decode("", ""))) {
            ColorAdapter entryAdapter = this.adapter;
            if (entryAdapter != null) {
                List entries = entryAdapter.items;
                // The last used entry name comes from the transform-mode string preference, or
                // from the editor's stored value when an editor is active.
                String previousName = AppPrefs.loadString(appContext, EditorUtils.isTransformMode());
                if (EditorManager.instance().active) {
                    previousName = AppPrefs.getValue(appContext);
                }
                // A name equal to this reserved string skips the search, so index stays -1.
                boolean isDefault = Strings.decode("", "").equals(previousName);
                // Position of the entry that was used last, if any
                int index = -1;
                if (!isDefault) {
                    for (int i = 0; i < entries.size(); i++) {
                        ColorItem entry = (ColorItem) entries.get(i);
                        if (entry.type == ItemType.ENTRY && TextUtils.equals(previousName, ((ListEntry) entry.entry).name)) {
                            index = i;
                            break;
                        }
                    }
                }
                // Only a match after the first position changes the selection; otherwise the
                // adapter keeps its current selectedPosition.
                if (index > 0) {
                    this.adapter.selectItem(index);
                }
            }
        }
        ColorAdapter adapter3 = this.adapter;
        if (adapter3 != null) {
            // The selected item is applied at once, so the child fragment for the restored tab
            // appears; selectedPosition must be a valid index into items.
            int getIndex = adapter3.selectedPosition;
            applyItemState((ColorItem) adapter3.items.get(getIndex));
        }
        EditorUtils.setAllItemsFlag(true);
        // The back-press callback and both event observers are bound to the view lifecycle, so
        // they end with the view.
        this.host.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new DispatchTask5(this, 0));
        EventHub bus = EventBus2.bus;
        bus.eventFlow(ResetEvent.class).observe(getViewLifecycleOwner(), new ResetHandler(this, 0));
        bus.eventFlow(ReloadEvent.class).observe(getViewLifecycleOwner(), new ChangeHandler(this, 0));
    }

    @Override
    public final Rect computeLayoutSize(int width, int height) {
        // Keeps the full width and subtracts menu height, toolbar height and bottom padding. For
        // example, height 2000 with menu 300, toolbar 150 and padding 50 gives a rect 1500 tall.
        int getType = getMenuType();
        int getToolbarHeight = ViewUtils.getToolbarHeight(appContext);
        return new Rect(0, 0, width, (height - getType) - getToolbarHeight - ViewUtils.getBottomPadding(appContext));
    }

    @Override
    public final void onResourceReady(String name) {
        // Only names with a specific prefix are handled; a name equal to lastPath also hides the
        // overlays.
        if (name.startsWith(Strings.decode("", ""))) {
            if (TextUtils.equals(name, lastPath)) {
                hideOverlays();
            }
            // Rebuilds the adapter's items from freshly collected packs so the finished download
            // is shown.
            ColorUtils2.reload();
            this.itemList = ColorUtils2.collect(this.itemList);
            ArrayList<ColorItem> parseFragmentArgs = new ArrayList<>();
            for (ListEntry colorItem : (List<ListEntry>) this.itemList) {
                parseFragmentArgs.add(new ColorItem(ItemType.ENTRY, colorItem));
            }
            this.adapter.setItems(parseFragmentArgs);
            // With downloads pending, the finished name leaves the queue. When the element
            // ListUtils.getAt returns equals that name and the adapter's current selection has the
            // same name, the fresh entry's detail opens once, and only while attached.
            if (this.refreshOnReturn && this.pendingIds.size() > 0) {
                String getAt = (String) ListUtils.getAt(1, this.pendingIds);
                this.pendingIds.remove(name);
                ListEntry asXml = this.adapter.currentSelection();
                if (asXml != null && TextUtils.equals(getAt, name) && TextUtils.equals(asXml.name, name)) {
                    for (ListEntry update : (List<ListEntry>) this.itemList) {
                        if (TextUtils.equals(update.name, name)) {
                            if (isAdded()) {
                                showDetailFragment(update);
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onPageToggled(int index, boolean isVisible) {
        // Page 6 becoming visible rebuilds the list and stops observing the repository; the
        // separate listener stays registered until onDestroyView.
        if (index == 6 && isVisible) {
            ColorUtils2.reload();
            this.itemList = ColorUtils2.collect(this.itemList);
            ArrayList<ColorItem> userRequest = new ArrayList<>();
            for (ListEntry colorItem : (List<ListEntry>) this.itemList) {
                userRequest.add(new ColorItem(ItemType.ENTRY, colorItem));
            }
            this.adapter.setItems(userRequest);
            ResourceRepository.getInstance().removeObserver(this);
        }
    }
}
