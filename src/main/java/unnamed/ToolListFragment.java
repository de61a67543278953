/*
 * Editing screen that lists template packs in a RecyclerView and opens a crop, selective or
 * template-list page in one shared child container. onViewCreated reads the hide flags, registers
 * with ResourceRepository and fills a ColorAdapter with one CONFIG item per loaded pack. It then
 * restores the selection, mapping the page's layer mode to a tool and passing the matching item to
 * selectItem. Picking an incomplete pack records its key in pendingNames and starts its download.
 * Later repository callbacks reload the list and open that pack's detail page if it is still the
 * selected item. Saving and leaving the screen go through the SaveFragment presenter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import photoeditor.ai.photo.editor.photoeditorpro.R.dimen;
import photoeditor.ai.photo.editor.photoeditorpro.R.id;
import photoeditor.ai.photo.editor.photoeditorpro.R.layout;
import photoeditor.ai.photo.editor.photoeditorpro.R.string;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

public class ToolListFragment extends BaseEditFragment<MvpView, SaveFragment> implements
    MvpView, SharedPreferences.OnSharedPreferenceChangeListener,
    PickerListener, ViewCallback {
  public static final String SCREEN_NAME = Strings.decode("", "");
  /**
   * Stays null until onViewCreated gets past the activity check, which is why several callbacks
   * test it first.
   */
  public ColorAdapter adapter;
  public View bottomBar;
  /**
   * Which tool page is chosen; it is written in onSaveInstanceState and read back in
   * onViewStateRestored before restoreSelection runs.
   */
  public String selectedTool;
  /**
   * Both flags come from the fragment arguments; when either is set, usesPreviewLayout and
   * hasPreviewSize report false.
   */
  public boolean hideAdvanced;
  public boolean hideBasic;
  /**
   * Last list returned by ColorUtils2.loadConfigs, passed back into it on each reload.
   */
  public List effectList;
  /**
   * Key of the pack whose detail page was opened last. initData looks it up as a font, and
   * onItemSelected compares loaded paths with it.
   */
  public String lastId;
  /**
   * Keys of packs whose download selectItem started. A key is removed when its pack finishes
   * loading or its flag changes.
   */
  public final List pendingNames;
  // Opens the detail page once the last requested pack has finished loading
  public final boolean autoOpenPending;
  public RecyclerView recyclerView;
  public FrameLayout fragmentContainer;
  /**
   * Code of the ToolKind picked last in selectItem; initData checks it against CONFIG.
   */
  public int editMode;

  public ToolListFragment() {
    selectedTool = Strings.decode("", "");
    new ArrayList(4);
    hideAdvanced = false;
    hideBasic = false;
    effectList = new ArrayList();
    lastId = "";
    pendingNames = Utils.newList();
    autoOpenPending = true;
  }

  @Override
  public final int getMenuType() {
    // A pixel height, which computeLayoutSize subtracts from the parent height.
    return this.getAppResources().getDimensionPixelSize(dimen.rt);
  }

  @Override
  public final String getTitleText() {
    return Strings.decode("", "");
  }

  @Override
  public final String getCountText() {
    return this.getString(string.kx);
  }

  @Override
  public final String getScreenName() {
    return SCREEN_NAME;
  }

  @Override
  public final int getTitleResId() {
    return string.kx;
  }

  @Override
  public final int getLayoutId() {
    return layout.cs;
  }

  @Override
  public final void initData() {
    // When offline, a non-premium user whose last opened pack is a pro font gets an event logged
    // and the save stops here.
    if (this.editMode == ToolKind.CONFIG.code) {
      if (!NetworkUtils.isConnected(this.appContext) && this.isAdded()) {
        ConfigItem font = ResourceRepository.getInstance().findFontById(this.lastId);
        if (font != null && !NetworkUtils.isPremium(this.appContext) && NetworkUtils.isProItem(this.appContext, font.key)) {
          this.trackEvent(font, Strings.decode("", ""));
          return;
        }
      }
    }

    // A pending tag is used once and then cleared; without one, a fixed tag is logged.
    String tag = EditLogger.currentTag;
    if (TextUtils.isEmpty(tag)) {
      tag = Strings.decode("", "");
    } else {
      EditLogger.currentTag = null;
    }

    ViewUtils2.trackEvent(AnalyticsEvent2.EditSave_Fit, tag);

    var presenter = (SaveFragment) this.presenter;
    // While the transform page is visible, that page is opened instead of saving.
    if (FragmentVisibility.isFragmentVisible(((BaseEditFragment2) presenter.view).host,
        TransformFragment.class)) {
      ((BaseEditFragment2) presenter.view).openPage(TransformFragment.class);
      return;
    }

    presenter.view.getClass();
    EditorUtils.deselect();
    ((BaseEditFragment2) presenter.view).setLoading(false);
    Context context = presenter.context;
    // The saver is created once with the argument 9. Later saves only set ImageSaver.maxSize to 9
    // and reuse the existing instance.
    if(BackgroundSaver.instance == null)
    {
        BackgroundSaver.instance = new BackgroundSaver(context, 9);
    }
    else
    {
        ImageSaver.maxSize = 9;
    }
    var saver = BackgroundSaver.instance;
    // Each save gets the presenter's snapshot as callback and a new default output path, and the
    // presenter is passed in for both of startSave's roles.
    saver.callback = presenter.snapshot;
    saver.outputPath = BitmapFileUtils.createDefaultFilePath();
    saver.startSave(presenter, presenter);
  }

  @Override
  public final void setupListeners() {
    String message = Strings.decode("", "");
    Logger2.logDebug(SCREEN_NAME, message);
    var presenter = (SaveFragment) this.presenter;
    var snapshot = presenter.snapshot;
    if (snapshot != null) {
      // Re-runs the presenter's task from its snapshot, if one exists, before reopening this page.
      presenter.runTask(snapshot.first, snapshot.filterProperty, false, false);
    }

    presenter.view.getClass();
    ((BaseEditFragment2) presenter.view).openPage(ToolListFragment.class);
  }

  @Override
  public final Presenter createPresenter() {
    return new SaveFragment();
  }

  @Override
  public final TransitionConfig createConfig() {
    // enter: the photo grows into the preview rect; exit: it starts from the page centred in the preview;
    // both run with the matrix the photo is drawn with and the current photo's bitmap
    return new TransitionConfig(new ImageLayoutFactory(this, 1), new ImageLayoutFactory(this, 0),
        new ImageLayoutFactory(this, 2), new ImageLayoutFactory(this, 0),
        new LazyValueProvider(19), new LazyValueProvider(19), InstantTransition.INSTANCE);
  }

  public final void showDetailFragment(final ItemConfig item) {
    // Null items and calls made while the fragment is detached are ignored, because child
    // transactions need an attached fragment.
    if (item == null || !this.isAdded()) {
      return;
    }
    this.lastId = item.key;

    // The mode passed on is 16, or 64 when the pack's config sets extraFlag; restoreSelection maps
    // both values back to the same tool.
    int sub = 16;
    ConfigItemV5 data = item.config;
    if (data != null) {
      if (data.extraFlag) {
        sub = 64;
      }
    }

    Bundle args = new Bundle();
    args.putBoolean(Strings.decode("", ""), this.hideAdvanced);
    args.putBoolean(Strings.decode("", ""), this.hideBasic);
    args.putString(Strings.decode("", ""), item.key);
    args.putString(Strings.decode("", ""), item.path);
    args.putString(Strings.decode("", ""), item.title == null ? this.getString(0)
        : item.title);
    args.putInt(Strings.decode("", ""), sub);

    TemplateListFragment fragment = new TemplateListFragment();
    fragment.setArguments(args);

    FragmentManager manager = this.getChildFragmentManager();
    androidx.fragment.app.FragmentTransaction tx = manager.beginTransaction();
    // replace swaps out whatever is currently in the container, and the page is tagged with its
    // class name.
    tx.replace(id.oh, fragment, TemplateListFragment.class.getName());
    try {
      // commitAllowingStateLoss allows this after state is saved; an IllegalStateException is only
      // printed and otherwise ignored.
      tx.commitAllowingStateLoss();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }

    BitmapUtils2.setFragmentVisible(this.getChildFragmentManager(), SelectiveFragment.class, false);
    BitmapUtils2.setFragmentVisible(this.getChildFragmentManager(), CropRatioFragment.class, false);
  }

  @Override
  public final boolean usesPreviewLayout() {
    return !this.hideAdvanced && !this.hideBasic;
  }

  @Override
  public final boolean hasPreviewSize() {
    return !this.hideAdvanced && !this.hideBasic;
  }

  public final void showFragment(Class fragmentClass, Bundle args) {
    FragmentManager manager = this.getChildFragmentManager();
    // Nothing is done if the page is already visible in the child fragment manager.
    if (FragmentVisibility.isFragmentVisibleIn(manager, fragmentClass)) {
      return;
    }

    manager = this.getChildFragmentManager();
    // A page is created and tagged on first use and only made visible again afterwards, so args
    // are used only when the page is created.
    if (manager.findFragmentByTag(fragmentClass.getName()) == null) {
      Fragment result = Fragment.instantiate(
          this.appContext
          , fragmentClass.getName()
      );
      result.setArguments(args);
      FragmentManager manager2 = this.getChildFragmentManager();
      androidx.fragment.app.FragmentTransaction tx = manager2.beginTransaction();
      tx.add(id.oh, result, fragmentClass.getName());
      try {
        tx.commitAllowingStateLoss();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    } else {
      FragmentManager manager3 = this.getChildFragmentManager();
      BitmapUtils2.setFragmentVisible(manager3, fragmentClass, true);
    }

    // Each of the three tool page classes is passed to a FragmentHider built with the requested
    // class, and then overlays are hidden.
    Object[] fragments = new Object[]{CropRatioFragment.class, TemplateListFragment.class,
        SelectiveFragment.class};

    List fragmentList = new ArrayList(3);
    for (Object o : fragments) {
      Objects.requireNonNull(o);
      fragmentList.add(o);
    }

    Collections.unmodifiableList(fragmentList).forEach(new FragmentHider(this, fragmentClass, 1));
    this.hideOverlays();
  }

  @Override
  public final void onPathSelected(String path) {
    // Only paths that are still awaited clear the adapter's selection for that path.
    if (this.pendingNames.contains(path)) {
      ColorAdapter ptr = this.adapter;
      if (ptr != null) {
        this.adapter.clearSelection(path);
      }
    }
  }

  @Override
  public final void onItemClicked(final int position, final String name) {

  }

  public final void restoreSelection() {
    int selectedLayer;

    // The layer mode comes from the current page's background layer, or 4 with no page; a restored
    // session uses the saved settings mode instead.
    MultiLayerEditor page = EditorUtils.currentPage();

    if (page != null) {
      selectedLayer = page.backgroundLayer.mode;
    } else {
      selectedLayer = 4;
    }

    if (EditorManager.getSession().restored) {
      selectedLayer = EditorHolder.getInstance().settings.mode;
    }

    // Modes 1, 2, and 16 or 64 each select a tool; any other mode keeps the previous selectedTool.
    if (selectedLayer == 1) {
      this.selectedTool = Strings.decode("", "");
    } else if (selectedLayer == 2) {
      this.selectedTool = Strings.decode("", "");
    } else if (selectedLayer == 16 || selectedLayer == 64) {
      this.selectedTool = Strings.decode("", "");
    }

    if (TextUtils.equals(this.selectedTool, Strings.decode("", ""))) {
      ColorAdapter ptr = this.adapter;

      if (ptr != null) {
        ColorAdapter cropAdapter = this.adapter;
        cropAdapter.setSelectedPosition(ToolKind.CROP.code);
      }
    } else {
      if (TextUtils.equals(this.selectedTool, Strings.decode("", ""))) {
        ColorAdapter ptr = this.adapter;

        if (ptr != null) {
          ColorAdapter blurAdapter = this.adapter;
          blurAdapter.setSelectedPosition(ToolKind.BLUR.code);
        }
      } else {
        if (TextUtils.equals(this.selectedTool, Strings.decode("", ""))) {
          BaseAdapter2 baseAdapter = this.adapter;
          if (baseAdapter != null) {
            List items = baseAdapter.getItems();
            // In a restored session, the value read by getStoredName replaces the one stored for
            // the current transform mode.
            String def =
                AppPrefs.getStoredString(this.appContext, EditorUtils.isTransformMode());
            if (EditorManager.getSession().restored) {
              def = AppPrefs.getStoredName(this.appContext);
            }

            // The search takes the first CONFIG item whose key equals the stored value; when
            // isNone holds, no search is made.
            boolean isNone = Strings.decode("", "").equals(def);
            int model = -1;

            if (!isNone) {
              for (int i = 0; i < items.size(); i++) {
                ColorItem item = (ColorItem) items.get(i);
                if (item.type == ToolKind.CONFIG && TextUtils.equals(def,
                    ((ItemConfig) item.data).key)) {
                  model = i;
                  break;
                }
              }
            }

            if (model > 0) {
              this.adapter.setSelectedPosition(model);
            }
          }
        }
      }
    }

    // The item at the adapter's current position is opened through selectItem, so the shown page
    // follows the selection.
    ColorAdapter ptr = this.adapter;
    if (ptr != null) {
      final int pos = this.adapter.selectedPosition;
      selectItem(
          (ColorItem) this.adapter.items.get(pos)
      );
    }
  }

  public final void selectItem(final ColorItem item) {
    // While the canvas is busy or the fragment is detached, only a debug message is logged.
    if (this.isCanvasBusy() || !this.isAdded()) {
      String message = Strings.decode("", "");
      Logger2.logDebug(SCREEN_NAME, message);
      return;
    }

    ToolKind type = item.type;
    this.editMode = type.code;

    Bundle args = new Bundle();
    args.putBoolean(Strings.decode("", ""), this.hideAdvanced);
    args.putBoolean(Strings.decode("", ""), !this.hideAdvanced);
    // Any pending colour pick on the item view is cancelled and the view redrawn before a tool
    // page opens.
    final ItemView view = this.itemView;
    view.colorPickListener = null;
    view.pickPoint = null;
    view.invalidate();
    ViewUtils.setVisible(this.bottomBar, false);

    // CROP and BLUR open their own pages with args. Only CONFIG goes on to the template flow, and
    // any other kind stops after editMode is recorded.
    if (type == ToolKind.CROP) {
      this.selectedTool = Strings.decode("", "");
      Logger2.logDebug(Strings.decode("", ""), Strings.decode("", ""));
      this.showFragment(CropRatioFragment.class, args);
      return;
    }

    if (type == ToolKind.BLUR) {
      this.selectedTool = Strings.decode("", "");
      Logger2.logDebug(Strings.decode("", ""), Strings.decode("", ""));
      this.showFragment(SelectiveFragment.class, args);
      return;
    }

    ToolKind config = ToolKind.CONFIG;
    if (type != config) {
      return;
    }

    this.selectedTool = Strings.decode("", "");
    Logger2.logDebug(Strings.decode("", ""), Strings.decode("", ""));
    this.editMode = config.code;

    final ItemConfig itemConfig = (ItemConfig) item.data;
    // An incomplete pack is added to pendingNames before its download starts, so onItemSelected
    // can open it once it loads. The detail page opens now either way.
    if (itemConfig.needsDownload) {
      ConfigItem config2 = itemConfig.config;
      if (!ResourceRepository.isPackComplete(config2)) {
        this.pendingNames.add(config2.key);
        ResourceRepository.getInstance().startDownload(config2, false);
      }
    }

    this.showDetailFragment(itemConfig);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Hides both arrows on the hosting activity, then undoes the repository registrations made in
    // onViewCreated.
    final HostActivity ptr = this.host;
    if (ptr != null) {
      ((EditImageActivity) ptr).setArrowsHidden(true, true);
    }

    this.setLoading(false);
    ResourceRepository.getInstance().getClass();
    ResourceRepository.getInstance().removeListener((PickerListener) this);
    ResourceRepository.getInstance().removeObserver(this);

    Presenter presenter;

    // The canvas leaves selection mode as this page goes away; onResume turns it back on.
    presenter = this.presenter;
    if (presenter != null) {
      var savePresenter = (SaveFragment) presenter;
      EditorUtils.setAllItemsFlag(false);
      EditorUtils.deselect();
      MultiLayerEditor page = EditorUtils.currentPage();
      if (page != null) {
        page.hasSelection = false;
      }

      ((BaseEditFragment2) savePresenter.view).onHideDoodle();
      ((BaseEditFragment2) savePresenter.view).onBackPressed();
    }

    if (this.hideAdvanced) {
      EditorUtils.setAllItemsFlag(false);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    Presenter presenter = this.presenter;

    if (presenter != null) {
      var savePresenter = (SaveFragment) presenter;
      // After a successful result the page is reopened; otherwise items are unfrozen and made
      // selectable again.
      if (savePresenter.resultOk) {
        ((BaseEditFragment2) savePresenter.view).openPage(ToolListFragment.class);
      } else {
        ((BaseEditFragment2) savePresenter.view).setItemFreezed(false);
        EditorUtils.setAllItemsFlag(true);
        MultiLayerEditor page = EditorUtils.currentPage();

        if (page != null) {
          page.hasSelection = true;
        }

        ((BaseEditFragment2) savePresenter.view).onDoodleHide();
        ((BaseEditFragment2) savePresenter.view).onBackPressed();
      }
    }

    // With hideAdvanced set, all item flags are set here and cleared in onDestroyView, whichever
    // presenter branch runs.
    if (this.hideAdvanced) {
      EditorUtils.setAllItemsFlag(true);
    }
  }

  @Override
  public final void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);

    // A failure to store the tool is logged and not rethrown.
    try {
      String key = Strings.decode("", "");
      outState.putString(key, this.selectedTool);
    } catch (Exception e) {
      String message = Strings.decode("", "");
      Logger2.logError(SCREEN_NAME, message, e);
    }
  }

  @Override
  public final void onSharedPreferenceChanged(
      final SharedPreferences sharedPreferences, final String key
  ) {
    super.onSharedPreferenceChanged(sharedPreferences, key);
    // Only one preference key triggers a full list refresh.
    if (TextUtils.equals(key, Strings.decode("", ""))) {
      this.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onViewCreated(final View view, final Bundle savedInstanceState) {
    // Flags and container views are set before the base setup runs, so they are already in place
    // for it.
    if (this.getArguments() != null) {
      String key = Strings.decode("", "");
      this.hideAdvanced = this.getArguments().getBoolean(key, false);

      key = Strings.decode("", "");
      this.hideBasic = this.getArguments().getBoolean(key, false);
    }

    this.fragmentContainer = (FrameLayout) view.findViewById(id.oh);
    this.recyclerView = (RecyclerView) view.findViewById(id.a6a);
    super.onViewCreated(view, savedInstanceState);
    EditLogger.currentTag = null;

    ResourceRepository.getInstance().getClass();
    ResourceRepository.getInstance().addListener((PickerListener) this);
    ResourceRepository.getInstance().addObserver(this);

    // If the activity is not ready, the page removes itself from the host and never builds the
    // list, so adapter stays null.
    if (!this.isActivityReady()) {
      HostActivity ptr = this.host;
      if (ptr != null) {
        Navigator2.remove(this.host, ToolListFragment.class);
      }
      return;
    }

    ColorUtils2.init();

    // Each loaded pack becomes a CONFIG item, and adapter clicks go through a DispatchingCallback.
    List configItems = ColorUtils2.loadConfigs(new ArrayList<>());
    List configs = new ArrayList();
    for (Object configObj : configItems) {
      ItemConfig config = (ItemConfig) configObj;
      configs.add(new ColorItem(ToolKind.CONFIG, config));
    }

    this.adapter = new ColorAdapter(configs);
    this.recyclerView.setAdapter(this.adapter);
    this.adapter.listener = new DispatchingCallback(this, 3);
    this.bottomBar = this.host.findViewById(id.vy);

    if (this.getArguments() != null) {
      this.selectedTool = getArguments().getString(Strings.decode("", ""),
          this.selectedTool);
      getArguments().getString(Strings.decode("", ""));
    }

    // On a fresh start the selection is restored now; after recreation, onViewStateRestored does
    // it once the saved tool has been read.
    if (savedInstanceState == null) {
      this.restoreSelection();
    }

    final AppEventBus bus = EventBus2.bus;

    // Reset and config-update events are observed with the view's lifecycle owner.
    bus.of(ResetEvent.class).observe(this.getViewLifecycleOwner(), new ResetHandler(this, 1));
    bus.of(ConfigUpdateEvent.class).observe(this.getViewLifecycleOwner(),
        new ChangeHandler(this, 4));
  }

  @Override
  public final void onViewStateRestored(final Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // The saved tool replaces the current one only when a bundle exists, and it is applied through
    // restoreSelection.
    if (savedInstanceState != null) {
      String key = Strings.decode("", "");
      this.selectedTool = savedInstanceState.getString(key, this.selectedTool);
      this.restoreSelection();
    }
  }

  @Override
  public final Rect computeLayoutSize(int parentWidth, int parentHeight) {
    // The preview height is the parent height minus the menu, toolbar and bottom padding. For
    // example, 2000 - 300 - 150 - 50 gives a rect 1500 pixels high at the origin.
    final int menuHeight = this.getMenuType();
    int toolBar = ViewUtils.getToolbarHeight(this.appContext);
    int raw = parentHeight - menuHeight - toolBar - ViewUtils.getBottomPadding(
        this.appContext);
    return new Rect(0, 0, parentWidth, raw);
  }

  @Override
  public final void onItemSelected(final String path) {
    // Only paths with one prefix are handled. The pack list is rebuilt, and overlays are hidden
    // first if the path is the pack opened last.
    if (path.startsWith(Strings.decode("", ""))) {
      if (TextUtils.equals(path, this.lastId)) {
        this.hideOverlays();
      }

      ColorUtils2.init();
      this.effectList = ColorUtils2.loadConfigs(this.effectList);
      final List items = new ArrayList();
      Iterator iterator = this.effectList.iterator();

      while (true) {
        if (!iterator.hasNext()) {
          this.adapter.replaceItems(items);

          if (!this.autoOpenPending) {
            return;
          }

          if (this.pendingNames.size() <= 0) {
            return;
          }

          // lastName is read before path leaves pendingNames. The detail page opens only if
          // lastName equals path and the adapter's selected item has that key.
          String lastName = (String) ListUtils.getAt(1, this.pendingNames);
          this.pendingNames.remove(path);
          final ItemConfig selected = this.adapter.getSelectedItem();

          ItemConfig config;
          boolean condition;
          if (selected == null) {
            return;
          } else if (!TextUtils.equals((CharSequence) lastName, (CharSequence) path)) {
            return;
          } else {
            condition = TextUtils.equals(selected.key, path);
          }

          if (!condition) {
            return;
          }

          // Open the detail page of the pack that has just been loaded
          iterator = this.effectList.iterator();

          // Finds the first reloaded pack whose key equals path; with no match it just returns.
          while (true) {
            do {
              if (!iterator.hasNext()) {
                return;
              }

              config = (ItemConfig) iterator.next();
            } while (!TextUtils.equals(config.key, path));

            this.showDetailFragment(config);
            return;
          }
        }

        ItemConfig item = (ItemConfig) iterator.next();
        items.add(new ColorItem(ToolKind.CONFIG, item));
      }
    }
  }

  @Override
  public final void onFlagChanged(final String key, boolean value) {
    // A flag change stops waiting for that pack, which drops its auto-open and clears its
    // selection.
    this.pendingNames.remove(key);

    ColorAdapter ptr = this.adapter;
    if (ptr != null) {
      this.adapter.clearSelection(key);
    }
  }

  /** Reads the template packs again and shows them (ResetHandler kind 1: the template list changed). */
  public final void reloadConfigs() {
    if (this.adapter == null) {
      return;
    }
    ColorUtils2.init();
    this.effectList = ColorUtils2.loadConfigs(this.effectList);
    List items = new ArrayList();
    for (Object config : this.effectList) {
      items.add(new ColorItem(ToolKind.CONFIG, (ItemConfig) config));
    }
    this.adapter.replaceItems(items);
  }

  @Override
  public final void onStateChanged(final int type, boolean success) {
    // Only a successful type-6 change reloads the list. The fragment then stops observing the
    // repository, so this reload happens at most once per registration.
    if (type == 6 && success) {
      ColorUtils2.init();
      effectList = ColorUtils2.loadConfigs(effectList);
      List items = new ArrayList();
      Iterator iterator = effectList.iterator();

      while (iterator.hasNext()) {
        ItemConfig item = (ItemConfig) iterator.next();
        items.add(new ColorItem(ToolKind.CONFIG, item));
      }

      adapter.replaceItems(items);
      ResourceRepository.getInstance().removeObserver(this);
    }
  }
}
