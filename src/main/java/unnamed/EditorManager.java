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
    /** The free collage's pages (StickerLayer2), in the order of its templates. */
    public final ArrayList layers = new ArrayList();
    public final ArrayList<EditItem> customStickerItems = new ArrayList<>();
    public final ArrayList usedItems = new ArrayList();
    public final ArrayList layerViews = new ArrayList();
    public final ArrayList textStickers = new ArrayList();

    /** The background layer of the session. */
    public BackgroundItem backgroundItem;
    /** The page being edited. */
    public MultiLayerEditor currentPage;
    /** The stitch/collage document of the stitch page. */
    public CollageRenderer collage;
    /** The item the user selected; null when none. */
    public EditItem selectedItem;
    /** The key read once from the settings (see EditorUtils.storedKey). */
    public String cachedKey;
    public String currentPath;
    public int currentTab;
    public int selectedIndex = -1;

    public boolean acneApplied;
    /** Which AI enhance effects were saved into the photo (EffectPresenter). */
    public boolean enhanceStyleA, enhanceStyleB, enhanceStyleC, enhanceStyleD, enhanceStyleE;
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

    // The members the editor base classes read from the session.
    /** Images, photos and layers of the page, by kind. The stickers (ImageEditView2) are one list under two names:
     * EditorUtils calls it imageItems, the sticker page and the editor stickerItems. */
    public final ArrayList imageItems = stickerItems;
    public final ArrayList photoItems = new ArrayList();
    public final ArrayList layerItems = new ArrayList();
    public final ArrayList editItems = new ArrayList();
    public ArrayList savedItems;
    public final ArrayList images = new ArrayList();
    public int imageCount;
    public int currentIndex = -1;
    /** The sticker layer / blur item of the page (null when none). */
    public EditItem stickerLayer;
    public EditItem blurItem;
    /** The photo layer a tool is editing now (the page does not draw it meanwhile). */
    public EditItem editingLayer;
    public float aspectRatio = 1.0F;
    public boolean fillScreen;
    public boolean itemsLocked;
    public boolean edited;
    public boolean optionEnabled;
    public boolean flipHorizontalUsed;
    public boolean flipVerticalUsed;
    public boolean rotateUsed;
    public boolean resizePending;
    public boolean pendingEdits;
    public Object pendingTag;
    public Object status;
    /** Which tools were used in this session (reported when saving). */
    public boolean usedBlendMode;
    public boolean usedBlur;
    public boolean usedBorder;
    public boolean usedBrightness;
    public boolean usedContrast;
    public boolean usedCrop;
    public boolean usedCutout;
    public boolean usedDraw;
    public boolean usedEnhanceA;
    public boolean usedEnhanceB;
    public boolean usedEnhanceC;
    public boolean usedEnhanceD;
    public boolean usedEnhanceE;
    public boolean usedEraser;
    public boolean usedFilter;
    public boolean usedFlip;
    public boolean usedFrame;
    public boolean usedGlow;
    public boolean usedGrain;
    public boolean usedHueShift;
    public boolean usedMask;
    public boolean usedMirror;
    public boolean usedPixelate;
    public boolean usedResize;
    public boolean usedReverse;
    public boolean usedRotate;
    public boolean usedRotateLayer;
    public boolean usedSaturation;
    public boolean usedSepia;
    public boolean usedShadow;
    public boolean usedSlide;
    public boolean usedSmooth;
    public boolean usedSoften;
    public boolean usedSplit;
    public boolean usedStickers;
    public boolean usedTextEffect;
    public boolean usedTint;
    public boolean usedVignette;
    public boolean usedWarmth;
    /** Per-tool flags, reset when the session is cleared. */
    public boolean flagp;
    public boolean flagB;
    public boolean flagr;
    public boolean flagx;
    public boolean flagq;
    public boolean flagz;
    public boolean flagE;
    public boolean flagF;
    public boolean flagD;
    public boolean flags;
    public boolean flagA;
    public boolean flagy;
    public boolean flagI;
    public boolean flagJ;
    public boolean flagK;
    public boolean flagw;
    public boolean flagt;
    public boolean flagu;
    public boolean flagv;
    public boolean flagC;
    public boolean flagG;
    public boolean flagV;
    public boolean flagW;
    public boolean flagX;
    public boolean flagY;
    public boolean flagZ;
    public boolean flaga0;
    public boolean flagb0;
    public boolean flage0;
    public boolean flagf0;
    public boolean flagg0;
    public boolean flagh0;
    public boolean flagi0;
    public boolean flagj0;

    private EditorManager() {
    }

    public CollageRenderer getCollage() {
        // the stitch page's document is made when the page first asks for it
        if (collage == null) {
            collage = new CollageRenderer();
        }
        return collage;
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

    /** The editing session of the current editor: the page being edited. */
    public static MultiLayerEditor getSession() {
        return getInstance().getLayerEditor();
    }

    /** The multi-layer editor of the page being edited. */
    public MultiLayerEditor getLayerEditor() {
        return currentPage;
    }

    public MultiLayerEditor getMultiLayerEditor() {
        return getLayerEditor();
    }

    public EditItem getSelectedItem() {
        return selectedItem;
    }

    /** Selects the item (it stays in the lists): it shows its frame, the one selected before drops it. */
    public void attachItem(EditItem item) {
        if (selectedItem != null && selectedItem != item) {
            selectedItem.setSelected(false);
        }
        selectedItem = item;
        selectedIndex = items.indexOf(item);
        if (item != null) {
            item.setSelected(true);
        }
    }

    public void selectItem(EditItem item) {
        attachItem(item);
    }

    /** Adds an item to the items of the page. */
    public void addItem(EditItem item) {
        if (item != null && !items.contains(item)) {
            items.add(item);
            // a text, a sticker or a collage page also goes to the list of its kind, where EditorUtils.removeItem takes it from
            // (EditorUtils.duplicateLayer adds a sticker the same way: in front)
            if (item instanceof TextSticker) {
                textItems.add(item);
            } else if (item instanceof ImageEditView2) {
                imageItems.add(0, item);
                layerItems.add(0, item);
            } else if (item instanceof StickerLayer2 && !layers.contains(item)) {
                layers.add(item);
            }
            // the added item is the current one: ItemView brings a touched item to the front by removing and adding it
            attachItem(item);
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

    public static EditorManager get() {
        return getInstance();
    }

    /** A copy of the session's edit items as they are now (ImageFreeActivity keeps one when its pages have loaded). */
    public ArrayList<EditItem> snapshot() {
        return new ArrayList<>(items);
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setCurrentPath(String path) {
        currentPath = path;
    }

    /** Forgets the selection and the per-page state. */
    public void clearState() {
        selectedItem = null;
        selectedIndex = -1;
        currentIndex = -1;
        pendingTag = null;
        status = null;
    }

    public void touchSession() {
        changed = true;
    }

    /** A new load starts on the page: its selection and per-page state are forgotten; the page itself stays (the loader fills it next). */
    public void resetEditor() {
        clearState();
    }

    public MultiLayerEditor getEditor() {
        return getLayerEditor();
    }

    public MultiLayerEditor getCurrentEditor() {
        return getLayerEditor();
    }

    public MultiLayerEditor currentEditor() {
        return getLayerEditor();
    }

    public MultiLayerEditor getCurrentSession() {
        return getLayerEditor();
    }

    /** Adds a page; it becomes the page being edited. */
    public void addEditor(MultiLayerEditor editor) {
        if (editor != null && !items.contains(editor)) {
            items.add(editor);
        }
        currentPage = editor;
    }

    public EditItem getCurrentItem() {
        return selectedItem;
    }

    public void setSelected(EditItem item) {
        attachItem(item);
    }

    public void clearSelection() {
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }
        selectedItem = null;
        selectedIndex = -1;
    }

    public void deselect() {
        clearSelection();
    }

    public void removeItem(EditItem item) {
        items.remove(item);
        allItems.remove(item);
        textItems.remove(item);
        imageItems.remove(item);
        layerItems.remove(item);
        if (selectedItem == item) {
            clearSelection();
        }
    }
}
