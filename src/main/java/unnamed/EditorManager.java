package unnamed;

import java.util.ArrayList;

/**
 * The state of the current editing session, shared by the editor screens: the layers and items being
 * edited, the session (MultiLayerEditor) and the flags of what was done and what is pending.
 */
public final class EditorManager {
    public static final String LOG_TAG = Strings.decode("", "");

    private static EditorManager instance;

    public final ArrayList<EditItem> items = new ArrayList<>();
    public final ArrayList<EditItem> allItems = new ArrayList<>();
    public final ArrayList<EditItem> stickerItems = new ArrayList<>();
    public final ArrayList<EditItem> stickers = new ArrayList<>();
    public final ArrayList<EditItem> textItems = new ArrayList<>();
    public final ArrayList filterItems = new ArrayList();
    public final ArrayList otherItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public final ArrayList layers = new ArrayList();
    public final ArrayList<EditItem> customStickerItems = new ArrayList<>();
    public final ArrayList usedItems = new ArrayList();
    public final ArrayList layerViews = new ArrayList();
    public final ArrayList textStickers = new ArrayList();

    /** The background layer of the session. */
    public EditItem backgroundItem;
    /** The page being edited. */
    public MultiLayerEditor currentPage;
    /** The editing session. */
    public MultiLayerEditor editSession;
    /** The item the user selected; null when none. */
    public EditItem selectedItem;
    /** The key read once from the settings (see EditorUtils.storedKey). */
    public String cachedKey;
    public String currentPath;
    public int currentTab;
    public int selectedIndex = -1;

    public boolean acneApplied;
    public boolean active;
    public boolean aiCropApplied;
    public boolean applied;
    public boolean autoRetouchUsed;
    public boolean busy;
    public boolean changed;
    public boolean collageDirty;
    public boolean collageMode;
    public boolean collageRefreshPending;
    public boolean cropApplied;
    public boolean eraserUsed;
    public boolean externalEditMode;
    public boolean faceEdited;
    public boolean featureUsed1;
    public boolean featureUsed2;
    public boolean featureUsed3;
    public boolean featureUsed4;
    public boolean featureUsed5;
    public boolean featureUsed6;
    public boolean featureUsed7;
    public boolean featureUsed8;
    public boolean featureUsed9;
    public boolean featureUsed10;
    public boolean featureUsed11;
    public boolean featureUsed12;
    public boolean freeMode;
    public boolean hasActiveConfig;
    public boolean hasLoaded;
    public boolean hasSession;
    public boolean imagesChanged;
    public boolean isDarkTheme;
    public boolean isFreeMode;
    public boolean isModified;
    public boolean manualRetouchUsed;
    public boolean modified;
    public boolean multiMode;
    public boolean multiSelect;
    public boolean needConfirmSave;
    public boolean needsRefresh;
    public boolean pendingChanges;
    public boolean pendingDiscard;
    public boolean pendingSave;
    public boolean photoDirty;
    public boolean primaryProcessed;
    public boolean ratioChanged;
    public boolean ratioDismissed;
    public boolean refreshPending;
    public boolean resetRequested;
    public boolean resultSaved;
    public boolean saved;
    public boolean secondaryProcessed;
    public boolean singleImage;
    public boolean singleMode;
    public boolean skipCanvasFit;
    public boolean usesItems;

    private EditorManager() {
    }

    public static synchronized EditorManager getInstance() {
        if (instance == null) {
            instance = new EditorManager();
        }
        return instance;
    }

    public static EditorManager instance() {
        return getInstance();
    }

    public static EditorManager current() {
        return getInstance();
    }

    public static EditorManager session() {
        return getInstance();
    }

    /** The editing session of the current editor. */
    public static MultiLayerEditor getSession() {
        return getInstance().editSession;
    }

    /** The multi-layer editor of the page being edited (the session when no page is set). */
    public MultiLayerEditor getLayerEditor() {
        return currentPage != null ? currentPage : editSession;
    }

    public MultiLayerEditor getMultiLayerEditor() {
        return getLayerEditor();
    }

    public EditItem getSelectedItem() {
        return selectedItem;
    }

    /** Selects the item (it stays in the lists). */
    public void attachItem(EditItem item) {
        selectedItem = item;
        selectedIndex = items.indexOf(item);
    }

    public void selectItem(EditItem item) {
        attachItem(item);
    }

    /** Adds an item to the items of the page. */
    public void addItem(EditItem item) {
        if (item != null && !items.contains(item)) {
            items.add(item);
        }
    }

    /** Keeps the item among all items of the session. */
    public void registerItem(EditItem item) {
        if (item != null && !allItems.contains(item)) {
            allItems.add(item);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    /** The page being edited. */
    public MultiLayerEditor getPage() {
        return currentPage;
    }
}
