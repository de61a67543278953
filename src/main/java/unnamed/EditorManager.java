package unnamed;

import java.util.ArrayList;

/**
 * The state of the current editing session, shared by the editor screens: the layers and items being
 * edited, the session (MultiLayerEditor) and the flags of what was done and what is pending.
 */
public final class EditorManager {
    public static final String LOG_TAG = Strings.decode("", "");

    private static EditorManager instance;

    public final ArrayList items = new ArrayList();
    public final ArrayList allItems = new ArrayList();
    public final ArrayList stickerItems = new ArrayList();
    public final ArrayList stickers = new ArrayList();
    public final ArrayList textItems = new ArrayList();
    public final ArrayList filterItems = new ArrayList();
    public final ArrayList otherItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public final ArrayList layers = new ArrayList();
    public final ArrayList customStickerItems = new ArrayList();
    public final ArrayList usedItems = new ArrayList();
    public final ArrayList layerViews = new ArrayList();
    public final ArrayList textStickers = new ArrayList();

    /** The background layer of the session. */
    public EditItem backgroundItem;
    /** The page being edited. */
    public MultiLayerEditor currentPage;
    /** The editing session. */
    public MultiLayerEditor editSession;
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
}
