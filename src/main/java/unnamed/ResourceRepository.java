/*
 * Holds the app's downloadable resource catalogs in one lazily created instance. Static download
 * helpers check the network, skip a transfer whose AtomicBoolean is already set, and fetch a
 * config JSON into internal storage. Load methods read such a file (some fall back to a bundled
 * asset), drop entries that need a newer app version, sort the rest into list fields and post a
 * numbered message to the main-thread handler. isPackComplete and its helpers test an item's files
 * on disk, while startDownload, enqueueDownload and enqueueItems turn items into DownloadTask2
 * batches for ResourceCache. Listeners are registered through DownloadStatusManager or the
 * listeners list.
 */
package unnamed;
import android.text.TextUtils;

import java.io.File;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import java.util.Comparator;
import java.util.Objects;
import java.util.Iterator;
import android.app.Activity;

// Downloads resource packs and checks whether their local files are complete.
public final class ResourceRepository implements ResourceLifecycle, PickerListener {
    /**
     * The one shared repository, built on first use by getInstance. It is volatile, so a thread
     * that reads it as non-null also sees every field the constructor wrote before the assignment.
     */
    public static volatile ResourceRepository instance;
    /**
     * Log tag of the pack and config download helpers and of downloadItems; enqueueDownload,
     * startDownload and the startDownload* helpers log under logTag instead.
     */
    public static final String TAG = StringCodec.decode("", "");
    /**
     * Internal-storage file names, one per resource kind. The pack download helpers look them up
     * with getInternalFile to learn whether a saved copy exists before they fetch a new one.
     */
    public static final String STICKER_FILE = StringCodec.decode("", "");
    public static final String FILTER_FILE = StringCodec.decode("", "");
    public static final String FONT_FILE = StringCodec.decode("", "");
    public static final String FRAME_FILE = StringCodec.decode("", "");
    public static final String BACKGROUND_FILE = StringCodec.decode("", "");
    public static final String SECONDARY_PACK_FILE = StringCodec.decode("", "");
    public static final String EFFECT_FILE = StringCodec.decode("", "");
    public static final String PRIMARY_PACK_FILE = StringCodec.decode("", "");
    public static final String ADJUST_FILE = StringCodec.decode("", "");
    public static final String QUATERNARY_PACK_FILE = StringCodec.decode("", "");
    public static final String BRUSH_FILE = StringCodec.decode("", "");
    public static final String COLLAGE_FILE = StringCodec.decode("", "");
    public static final String TEMPLATE_FILE = StringCodec.decode("", "");
    public static final String TEXT_FILE = StringCodec.decode("", "");
    public static final String CUTOUT_FILE = StringCodec.decode("", "");
    public static final String LUT_FILE = StringCodec.decode("", "");
    public static final String GRADIENT_FILE = StringCodec.decode("", "");
    public static final String PATTERN_FILE = StringCodec.decode("", "");
    public static final String OVERLAY_FILE = StringCodec.decode("", "");
    public static final String MOSAIC_FILE = StringCodec.decode("", "");
    public static final String DOODLE_FILE = StringCodec.decode("", "");
    public static final String BLEND_FILE = StringCodec.decode("", "");
    public static final String SHAPE_FILE = StringCodec.decode("", "");
    public static final String BANNER_FILE = StringCodec.decode("", "");
    public static final String TERTIARY_PACK_FILE = StringCodec.decode("", "");
    public static final String NEON_FILE = StringCodec.decode("", "");
    public static final String GLITCH_FILE = StringCodec.decode("", "");
    public static final String SKY_FILE = StringCodec.decode("", "");
    public static final String HAIR_FILE = StringCodec.decode("", "");
    public static final String QUINARY_PACK_FILE = StringCodec.decode("", "");
    public static final String MAKEUP_FILE = StringCodec.decode("", "");
    public static final String LIGHT_FILE = StringCodec.decode("", "");
    public static final String TEXTURE_FILE = StringCodec.decode("", "");
    public static final String SPLASH_FILE = StringCodec.decode("", "");
    public static final String EMOJI_FILE = StringCodec.decode("", "");
    public static final String MASK_FILE = StringCodec.decode("", "");
    public static final String BORDER_FILE = StringCodec.decode("", "");
    public static final String LAYOUT_FILE = StringCodec.decode("", "");
    public static final String POSTER_FILE = StringCodec.decode("", "");
    public static final String DRIP_FILE = StringCodec.decode("", "");
    public static final String MOTION_FILE = StringCodec.decode("", "");
    public static final String CARTOON_FILE = StringCodec.decode("", "");
    public ProgressListener progressListener;
    public WeakReference contextRef;
    public final List pendingItems = Utils.newList();
    /**
     * Copy-on-write list: adding or removing a listener copies the backing array, so an iteration
     * works on a fixed snapshot and doesn't throw ConcurrentModificationException while another
     * thread changes the set.
     */
    public final CopyOnWriteArrayList downloadListeners = new CopyOnWriteArrayList<>();
    /**
     * Keeps its entries in insertion order, unlike the plain HashMap on the next line.
     */
    public final LinkedHashMap downloadQueue = new LinkedHashMap<>();
    public final HashMap downloadProgress = new HashMap<>();
    public final CopyOnWriteArrayList stateListeners = new CopyOnWriteArrayList<>();
    /**
     * One busy flag per download. A helper returns while its flag is set; otherwise the flag is
     * handed to InlineHelpers.flagAndGet with true, or set directly, before the transfer starts,
     * so a repeated request during a running one is dropped.
     */
    public final AtomicBoolean stickerLoading = new AtomicBoolean(false);
    public final AtomicBoolean filterLoading = new AtomicBoolean(false);
    public final AtomicBoolean fontLoading = new AtomicBoolean(false);
    public final AtomicBoolean frameLoading = new AtomicBoolean(false);
    public final AtomicBoolean backgroundLoading = new AtomicBoolean(false);
    public final AtomicBoolean secondaryPackDownloading = new AtomicBoolean(false);
    public final AtomicBoolean effectLoading = new AtomicBoolean(false);
    public final AtomicBoolean primaryPackDownloading = new AtomicBoolean(false);
    public final AtomicBoolean adjustLoading = new AtomicBoolean(false);
    public final AtomicBoolean quaternaryPackDownloading = new AtomicBoolean(false);
    public final AtomicBoolean brushLoading = new AtomicBoolean(false);
    /**
     * Fields declared without an initializer are assigned in the constructor; Java requires each
     * final field to be assigned exactly once before the constructor finishes.
     */
    public final AtomicBoolean collageLoading;
    public final AtomicBoolean templateLoading;
    public final AtomicBoolean textLoading;
    public final AtomicBoolean cutoutLoading;
    public final AtomicBoolean lutLoading;
    public final AtomicBoolean gradientLoading;
    public final AtomicBoolean patternLoading;
    public final AtomicBoolean overlayLoading;
    public final AtomicBoolean mosaicLoading;
    public final AtomicBoolean doodleLoading;
    public final AtomicBoolean tertiaryPackDownloading;
    public final AtomicBoolean blendLoading;
    public final AtomicBoolean shapeLoading;
    public final AtomicBoolean bannerLoading;
    public final AtomicBoolean neonLoading;
    public final AtomicBoolean quinaryPackDownloading;
    public final AtomicBoolean glitchLoading;
    public final AtomicBoolean skyLoading;
    public final AtomicBoolean hairLoading;
    public final AtomicBoolean makeupLoading;
    public final AtomicBoolean lightLoading;
    public final AtomicBoolean textureLoading;
    public final AtomicBoolean splashLoading;
    public final AtomicBoolean emojiLoading;
    public final AtomicBoolean maskLoading;
    public final AtomicBoolean borderLoading;
    public final AtomicBoolean layoutLoading;
    public final AtomicBoolean posterLoading;
    public final AtomicBoolean dripLoading;
    public final ArrayList recentItems;
    public final CopyOnWriteArrayList stickerListeners;
    public final CopyOnWriteArrayList filterListeners;
    public final HashMap itemCache;
    public final CopyOnWriteArrayList fontListeners;
    public final CopyOnWriteArrayList frameListeners;
    public final CopyOnWriteArrayList backgroundListeners;
    public final CopyOnWriteArrayList effectListeners;
    public final CopyOnWriteArrayList adjustListeners;
    public final CopyOnWriteArrayList brushListeners;
    public final CopyOnWriteArrayList collageListeners;
    public final CopyOnWriteArrayList templateListeners;
    public final CopyOnWriteArrayList textListeners;
    public final CopyOnWriteArrayList cutoutListeners;
    public final CopyOnWriteArrayList lutListeners;
    public final CopyOnWriteArrayList gradientListeners;
    public final List stickers;
    public final List filters;
    public final List fonts;
    /**
     * Turned into a synchronized map in the constructor: single get and put calls lock on the map,
     * but iterating over it still needs an explicit synchronized block on the map itself.
     */
    public final Map itemStates;
    public final List frames;
    public final List backgrounds;
    public final List effects;
    public final List adjusts;
    public final List brushes;
    public final List collages;
    public final List templates;
    public final List texts;
    public final List cutouts;
    public final List luts;
    public final List gradients;
    public final List patterns;
    public final List overlays;
    public final List mosaics;
    public final List doodles;
    public final List blends;
    public final List shapes;
    public final List banners;
    public final List neonItems;
    public final List glitches;
    public final List skies;
    public final List hairStyles;
    public final List makeups;
    public final List lights;
    public final List textures;
    public final List splashes;
    public final List emojis;
    public final List masks;
    public final List borders;
    public final List layouts;
    public final List posters;
    public final List drips;
    public final List motions;
    public final List cartoons;
    public final List portraits;
    public final List bodies;
    public final List palettes;
    public final List magicItems;
    public final List retouches;
    public final List scenes;
    public final List tattoos;
    public final List bokehItems;
    public final List sketches;
    public final HashMap categoryMap;
    /**
     * Read once in the constructor. The list loaders compare each entry's width or minVersionCode
     * with it and drop entries that need a newer app.
     */
    public final int appVersionCode;
    public final ConnectivityWatcher connectivityWatcher;
    /**
     * Main-looper handler that receives the numbered messages the loaders and download helpers
     * post, such as 240 when the network is down.
     */
    public final DispatchHandler handler;

    /**
     * Creates the lists and flags, registers with DownloadStatusManager, reads the version code,
     * builds the store client and connectivity watcher, adds a default state listener, requests
     * store offers and, last, creates the handler. Fields that have an initializer at their
     * declaration are set before this body runs, wherever they appear in the class.
     */
    public ResourceRepository() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        collageLoading = new AtomicBoolean(false);
        templateLoading = new AtomicBoolean(false);
        textLoading = new AtomicBoolean(false);
        cutoutLoading = new AtomicBoolean(false);
        lutLoading = new AtomicBoolean(false);
        gradientLoading = new AtomicBoolean(false);
        patternLoading = new AtomicBoolean(false);
        overlayLoading = new AtomicBoolean(false);
        mosaicLoading = new AtomicBoolean(false);
        doodleLoading = new AtomicBoolean(false);
        tertiaryPackDownloading = new AtomicBoolean(false);
        blendLoading = new AtomicBoolean(false);
        shapeLoading = new AtomicBoolean(false);
        bannerLoading = new AtomicBoolean(false);
        neonLoading = new AtomicBoolean(false);
        quinaryPackDownloading = new AtomicBoolean(false);
        glitchLoading = new AtomicBoolean(false);
        skyLoading = new AtomicBoolean(false);
        hairLoading = new AtomicBoolean(false);
        makeupLoading = new AtomicBoolean(false);
        lightLoading = new AtomicBoolean(false);
        textureLoading = new AtomicBoolean(false);
        splashLoading = new AtomicBoolean(false);
        emojiLoading = new AtomicBoolean(false);
        maskLoading = new AtomicBoolean(false);
        borderLoading = new AtomicBoolean(false);
        layoutLoading = new AtomicBoolean(false);
        posterLoading = new AtomicBoolean(false);
        dripLoading = new AtomicBoolean(false);
        recentItems = new ArrayList<>();
        // Registers this repository as a DownloadStatusManager listener, the same call
        // addPickerListener makes for other listeners.
        DownloadStatusManager.getInstance().addListener(this);
        stickerListeners = new CopyOnWriteArrayList<>();
        filterListeners = new CopyOnWriteArrayList<>();
        itemCache = new HashMap<>();
        fontListeners = new CopyOnWriteArrayList<>();
        frameListeners = new CopyOnWriteArrayList<>();
        backgroundListeners = new CopyOnWriteArrayList<>();
        effectListeners = new CopyOnWriteArrayList<>();
        adjustListeners = new CopyOnWriteArrayList<>();
        brushListeners = new CopyOnWriteArrayList<>();
        collageListeners = new CopyOnWriteArrayList<>();
        templateListeners = new CopyOnWriteArrayList<>();
        textListeners = new CopyOnWriteArrayList<>();
        cutoutListeners = new CopyOnWriteArrayList<>();
        lutListeners = new CopyOnWriteArrayList<>();
        gradientListeners = new CopyOnWriteArrayList<>();
        stickers = Utils.newList();
        this.filters = Utils.newList();
        this.fonts = Utils.newList();
        itemStates = Collections.synchronizedMap(new HashMap<>());
        frames = Utils.newList();
        backgrounds = Utils.newList();
        effects = Utils.newList();
        adjusts = Utils.newList();
        brushes = Utils.newList();
        collages = Utils.newList();
        templates = Utils.newList();
        texts = Utils.newList();
        cutouts = Utils.newList();
        luts = Utils.newList();
        gradients = Utils.newList();
        patterns = Utils.newList();
        overlays = Utils.newList();
        mosaics = Utils.newList();
        doodles = Utils.newList();
        blends = Utils.newList();
        shapes = Utils.newList();
        banners = Utils.newList();
        neonItems = Utils.newList();
        glitches = Utils.newList();
        skies = Utils.newList();
        hairStyles = Utils.newList();
        makeups = Utils.newList();
        lights = Utils.newList();
        textures = Utils.newList();
        splashes = Utils.newList();
        emojis = Utils.newList();
        masks = Utils.newList();
        borders = Utils.newList();
        layouts = Utils.newList();
        posters = Utils.newList();
        drips = Utils.newList();
        motions = Utils.newList();
        cartoons = Utils.newList();
        portraits = Utils.newList();
        bodies = Utils.newList();
        palettes = Utils.newList();
        magicItems = Utils.newList();
        retouches = Utils.newList();
        scenes = Utils.newList();
        tattoos = Utils.newList();
        bokehItems = Utils.newList();
        sketches = Utils.newList();
        categoryMap = new HashMap<>();
        groupLoading = new AtomicBoolean(false);
        catalogLoading = new AtomicBoolean(false);
        homeLoading = new AtomicBoolean(false);
        pendingDownloads = new CopyOnWriteArrayList<>();
        downloadingUrls = new CopyOnWriteArrayList<>();
        downloadingItems = new CopyOnWriteArrayList<>();
        failedDownloads = new CopyOnWriteArrayList<>();
        queuedItems = new CopyOnWriteArrayList<>();
        completedItems = new CopyOnWriteArrayList<>();
        retryItems = new CopyOnWriteArrayList<>();
        allPacks = Utils.newList();
        enabledPacks = Utils.newList();
        allEffects = Utils.newList();
        fileIndex = new HashMap<>();
        enabledEffects = Utils.newList();
        allStickers = Utils.newList();
        enabledStickers = Utils.newList();
        allCategories = Utils.newList();
        enabledCategories = Utils.newList();
        featuredItems = Utils.newList();
        defaultItems = Utils.newList();
        fontItems = Utils.newList();
        fontByLabel = Utils.newList();
        brushItems = Utils.newList();
        colorItems = Utils.newList();
        gradientItems = Utils.newList();
        adjustItems = Utils.newList();
        effectItems = Utils.newList();
        effectFeatured = Utils.newList();
        animationItems = Utils.newList();
        enabledFilters = Utils.newList();
        lutItems = Utils.newList();
        stickerItems = Utils.newList();
        frameItems = Utils.newList();
        backgroundItems = Utils.newList();
        filterItems = Utils.newList();
        textureItems = Utils.newList();
        patternItems = Utils.newList();
        overlayItems = Utils.newList();
        shapeItems = Utils.newList();
        templateItems = Utils.newList();
        layoutItems = Utils.newList();
        aiStyleItems = Utils.newList();
        favoriteItems = Utils.newList();
        hotItems = Utils.newList();
        newItems = Utils.newList();
        downloadingR = new AtomicBoolean(false);
        downloadingW = new AtomicBoolean(false);
        downloadingF2 = new AtomicBoolean(false);
        downloadingG2 = new AtomicBoolean(false);
        downloadingI2 = new AtomicBoolean(false);
        downloadingJ2 = new AtomicBoolean(false);
        downloadingK2 = new AtomicBoolean(false);
        downloadingL2 = new AtomicBoolean(false);
        downloadingM2 = new AtomicBoolean(false);
        downloadingP2 = new AtomicBoolean(false);
        downloadingQ2 = new AtomicBoolean(false);
        downloadedListeners = new CopyOnWriteArrayList<>();
        // The same list object goes into both fields: loadDownloadedModels refills it through
        // downloadedListeners and matchesFilter reads it under that name for paramsM, so either
        // name sees the same contents at any moment.
        itemsZ = downloadedListeners;
        extraListeners = new CopyOnWriteArrayList<>();
        allItems = Utils.newList();
        allItems2 = Utils.newList();
        cachedItems = Utils.newList();
        allFilters = Utils.newList();
        downloadedItems = new CopyOnWriteArrayList<>();
        fileListJ = Utils.newList();
        listCConfig = Utils.newList();
        fileListQ = Utils.newList();
        fileListR = Utils.newList();
        effectItems2 = Utils.newList();
        fileListN = Utils.newList();
        effectItems3 = Utils.newList();
        cutoutItems = Utils.newList();
        fileListT = Utils.newList();
        fileListU = Utils.newList();
        bannerItems = Utils.newList();
        bannerFeatured = Utils.newList();
        fileListY = Utils.newList();
        packDownloading = new AtomicBoolean(false);
        effectsDownloading = new AtomicBoolean(false);
        primaryDownloading = new AtomicBoolean(false);
        firstListDownloading = new AtomicBoolean(false);
        bannerDownloading = new AtomicBoolean(false);
        secondListDownloading = new AtomicBoolean(false);
        remoteItems = new CopyOnWriteArrayList<>();
        fontGroups = Utils.newList();
        filterGroups = Utils.newList();
        stickerGroups = new CopyOnWriteArrayList<>();
        effectGroups = Utils.newList();
        backgroundGroups = Utils.newList();
        brushGroups = Utils.newList();
        gradientGroups = Utils.newList();
        colorGroups = Utils.newList();
        assetItems = Utils.newList();
        assetGroups = new CopyOnWriteArrayList<>();
        templateGroups = Utils.newList();
        frameGroups = new CopyOnWriteArrayList<>();
        collageGroups = Utils.newList();
        lutGroups = Utils.newList();
        animationGroups = Utils.newList();
        adjustGroups = Utils.newList();
        layoutGroups = Utils.newList();
        extraItems = Utils.newList();
        extraGroups = Utils.newList();
        itemsA0 = new CopyOnWriteArrayList<>();
        itemsY = new CopyOnWriteArrayList<>();
        c0List = new CopyOnWriteArrayList<>();
        itemsX = new CopyOnWriteArrayList<>();
        itemsW = new CopyOnWriteArrayList<>();
        itemsV = new CopyOnWriteArrayList<>();
        b0List = new CopyOnWriteArrayList<>();
        itemsU = new CopyOnWriteArrayList<>();
        categoryItems = Utils.newList();
        packageItems = Utils.newList();
        enabledItems = Utils.newList();
        itemMap = new HashMap<>();
        loadingFlagR = new AtomicBoolean(false);
        downloadingAssetFlag = new AtomicBoolean(false);
        loadingFlagO = new AtomicBoolean(false);
        isRunningK = new AtomicBoolean(false);
        loadingFlagS = new AtomicBoolean(false);
        cachedItems2 = new ArrayList<>();
        isRunningL = new AtomicBoolean(false);
        loadingFlagP = new AtomicBoolean(false);
        fileListQ2 = Utils.newList();
        fileListP2 = Utils.newList();
        configItems = new CopyOnWriteArrayList<>();
        entryList = new CopyOnWriteArrayList<>();
        catalogItems = new CopyOnWriteArrayList<>();
        sortedEntries = new CopyOnWriteArrayList<>();
        fileDownloadQueue = new CopyOnWriteArrayList<>();
        packDownloadQueue = new CopyOnWriteArrayList<>();
        taskMap = new HashMap<>();
        availableFontItems = Utils.newList();
        allGradientItems = Utils.newList();
        // isDownloading is initialized at its declaration, which runs before this body, so
        // downloading refers to that existing object; downloadItems, isDownloading() and
        // loadEffectsConfig read and set it under the name downloading.
        downloading = isDownloading; // one flag: callers read it as isDownloading
        isRunningM = new AtomicBoolean(false);
        loadTList = new AtomicBoolean(false);
        isRunningN = new AtomicBoolean(false);
        isRunningO = new AtomicBoolean(false);
        finished = new AtomicBoolean(false);
        observers = new CopyOnWriteArrayList<>();
        fileListK2 = Utils.newList();
        fileListL2 = Utils.newList();
        fileListO2 = Utils.newList();
        allCategories2 = Utils.newList();
        fileListZ = Utils.newList();
        allUrls = Utils.newList();
        allResources = Utils.newList();
        enabledResources = Utils.newList();
        groupItems = Utils.newList();
        enabledGroups = Utils.newList();
        auxItems = Utils.newList();
        itemsByKey = new HashMap<>();
        isFetching = new AtomicBoolean(false);
        isUpdating = new AtomicBoolean(false);
        frameFeatured = Utils.newList();
        filterFeatured = Utils.newList();
        textItems = Utils.newList();
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        // The version code fixed here is the threshold the loaders compare entries against for the
        // life of this instance.
        appVersionCode = AppInfo.getVersionCode(AppContext.get());
        // The store client receives this repository as its second argument; requestWithParams,
        // refreshCategories and showAd all go through it.
        adManager = new ApiResponse(AppContext.get(), this);
        // The watcher gets a PurchaseUpdateListener bound to this repository, and its
        // stateListener is then replaced by a RepositoryRunnable on the next line.
        connectivityWatcher = new ConnectivityWatcher(AppContext.get(), new PurchaseUpdateListener(this, 22));
        connectivityWatcher.stateListener = new RepositoryRunnable(this, 2);
        stateListeners.add(new DefaultDownloadListener());
        // Starts the store offer query (requestWithParams) during construction, one step before
        // the handler is created.
        initLists();
        // Created last, on the main looper, so every message sent through it is handled on the
        // main thread.
        handler = new DispatchHandler(this, AppContext.get().getMainLooper(), 2);
    }

    // Each download method posts message 240 when offline and skips a download already in progress.
    public static void downloadPrimaryPack(ResourceRepository repository) {
        // The log line is written before any check, so it appears even when the device is offline.
        String s = StringCodec.decode("", "");
        AppLog.d(TAG, s);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(AppContext.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = PRIMARY_PACK_FILE;
        // Only when no saved copy exists is a stored int reset to 0; with an existing file the
        // stored value is kept while a new copy is fetched.
        if (!getInternalFile(fileName).exists()) {
            Prefs.putInt(AppContext.get(), 0, StringCodec.decode("", ""));
        }
        // The flag belongs to the repository passed in, so this static helper works on whichever
        // instance the caller holds.
        AtomicBoolean flag = repository.primaryPackDownloading;
        if (flag.get()) {
            return;
        }
        // flagAndGet receives the busy flag, true and the file name, and its result is the path
        // the download writes to.
        String target = InlineHelpers.flagAndGet(flag, true, fileName);
        // The address comes from ResourcePaths.buildUrl; the outcome is handled by a
        // PurchaseUpdateListener bound to this repository.
        NetworkModule.download(ResourcePaths.buildUrl(StringCodec.decode("", "")), target, new PurchaseUpdateListener(repository, 20));
    }

    /**
     * Same steps as downloadPrimaryPack, for SECONDARY_PACK_FILE with its own busy flag and the
     * fixed address ResourcePaths.secondaryPackUrl.
     */
    public static void downloadSecondaryPack(ResourceRepository repository) {
        String s = StringCodec.decode("", "");
        AppLog.d(TAG, s);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(AppContext.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = SECONDARY_PACK_FILE;
        if (!getInternalFile(fileName).exists()) {
            Prefs.putInt(AppContext.get(), 0, StringCodec.decode("", ""));
        }
        AtomicBoolean flag = repository.secondaryPackDownloading;
        if (flag.get()) {
            return;
        }
        String target = InlineHelpers.flagAndGet(flag, true, fileName);
        NetworkModule.download(ResourcePaths.secondaryPackUrl, target, new PurchaseUpdateListener(repository, 3));
    }

    // Lets an exception out of a method that declares none: unchecked ones as they are, checked ones wrapped.
    static RuntimeException rethrowUnchecked(Throwable t) {
        // An Error cannot be returned as a RuntimeException, so it is thrown here. Callers write
        // throw rethrowUnchecked(t), so no return statement is needed after the call.
        if (t instanceof Error) {
            throw (Error) t;
        }
        // A RuntimeException comes back unchanged; a checked exception is wrapped in
        // UndeclaredThrowableException, whose getCause returns the original.
        return t instanceof RuntimeException ? (RuntimeException) t : new java.lang.reflect.UndeclaredThrowableException(t);
    }

    // The item of the list with the given name, or null.
    public static ConfigItem findConfigByName(String name, List list) {
        // A null list gives null. Elements that aren't ConfigItem are passed over, and
        // TextUtils.equals counts two nulls as equal, so a null name matches the first item whose
        // name is null.
        if (list != null) {
            for (Object o : list) {
                if (o instanceof ConfigItem && TextUtils.equals(((ConfigItem) o).name, name)) {
                    return (ConfigItem) o;
                }
            }
        }
        return null;
    }

    /**
     * Like findConfigByName, but a null or empty list gives null and the elements are cast to
     * ResourceConfig; an item with a null name makes config.name.equals throw
     * NullPointerException.
     */
    public static ResourceConfig findItemByName(String s, List list) {
        if (list != null && !list.isEmpty()) {
            for (ResourceConfig config : (List<ResourceConfig>) list) {
                if (config.name.equals(s)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Tertiary pack download: no log line, otherwise the same order of checks as the primary pack,
     * writing TERTIARY_PACK_FILE from ResourcePaths.tertiaryPackUrl.
     */
    public static void downloadTertiaryPack(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(AppContext.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = TERTIARY_PACK_FILE;
        if (!getInternalFile(fileName).exists()) {
            Prefs.putInt(AppContext.get(), 0, StringCodec.decode("", ""));
        }
        AtomicBoolean flag = repository.tertiaryPackDownloading;
        if (flag.get()) {
            return;
        }
        String target = InlineHelpers.flagAndGet(flag, true, fileName);
        NetworkModule.download(ResourcePaths.tertiaryPackUrl, target, new PurchaseUpdateListener(repository, 4));
    }

    /**
     * True only when the internal file exists and its length equals l. An expected length of 0
     * gives false even for an empty file, so an unknown size doesn't count as complete. Example: l
     * = 2048 with a 2048-byte file gives true; a 1500-byte partial file gives false.
     */
    public static boolean isFileSizeMatching(long l, String s) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        File fileStreamPath = AppContext.get().getFileStreamPath(s);
        return fileStreamPath != null && fileStreamPath.exists() && l != 0L && fileStreamPath.length() == l;
    }

    /**
     * Quaternary pack download, writing QUATERNARY_PACK_FILE from ResourcePaths.quaternaryPackUrl
     * under quaternaryPackDownloading.
     */
    public static void downloadQuaternaryPack(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(AppContext.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = QUATERNARY_PACK_FILE;
        if (!getInternalFile(fileName).exists()) {
            Prefs.putInt(AppContext.get(), 0, StringCodec.decode("", ""));
        }
        AtomicBoolean flag = repository.quaternaryPackDownloading;
        if (flag.get()) {
            return;
        }
        String target = InlineHelpers.flagAndGet(flag, true, fileName);
        NetworkModule.download(ResourcePaths.quaternaryPackUrl, target, new PurchaseUpdateListener(repository, 29));
    }

    /**
     * The expected length is the long stored in Prefs under the file's own name; when that stored
     * value is 0, isFileSizeMatching returns false whatever the file holds.
     */
    public static boolean isCachedFileComplete(String s) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        return isFileSizeMatching(Prefs.getLong(AppContext.get(), s), s);
    }

    /**
     * Quinary pack download; unlike the other pack helpers its completion callback is a
     * RepositoryRunnable rather than a PurchaseUpdateListener.
     */
    public static void downloadQuinaryPack(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(AppContext.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = QUINARY_PACK_FILE;
        if (!getInternalFile(fileName).exists()) {
            Prefs.putInt(AppContext.get(), 0, StringCodec.decode("", ""));
        }
        AtomicBoolean flag = repository.quinaryPackDownloading;
        if (flag.get()) {
            return;
        }
        String target = InlineHelpers.flagAndGet(flag, true, fileName);
        NetworkModule.download(ResourcePaths.quinaryPackUrl, target, new RepositoryRunnable(repository, 3));
    }

    // Checks that an item's files are present; when its index lists a missing file the archive is extracted again.
    public static boolean isPackComplete(ConfigItem o) {
        // A null item or an item with a null name gives false at the end.
        if (o != null) {
            String name = o.name;
            if (name != null) {
                // IndexedPackItem, AssetItem, BundleItem and LayoutPackItem only choose a
                // directory and go on to the shared index check after the branches; the other
                // known kinds return from their own branch, and an unknown kind ends with dirPath
                // null. The instanceof tests run in order, so a class that extends two of these
                // types takes the first branch that matches.
                boolean isIndexedPack = o instanceof IndexedPackItem;
                JSONArray array = null;
                String dirPath;
                if (isIndexedPack) {
                    dirPath = ResourcePaths.indexedPackDir(name);
                } else if (o instanceof AssetItem) {
                    dirPath = ResourcePaths.assetDir(name);
                } else {
                    if (o instanceof JsonResource) {
                        return isTaskComplete((JsonResource) o);
                    }
                    if (o instanceof RemoteItemConfig) {
                        return areSequencePresent((RemoteItemConfig) o);
                    }
                    if (o instanceof NumberedFileItem) {
                        return areNumberedFilesPresent(o);
                    }
                    if (o instanceof FrameSequenceItem) {
                        // Frames are numbered 1 to count inclusive; a count of 0 or below skips
                        // the loop and the item counts as complete.
                        for (int i = 1; i <= o.count; i++) {
                            String itemName = o.name;
                            StringBuilder builder = new StringBuilder();
                            String frameName = Utils.indexedName(i, o.name, builder);
                            boolean exists;
                            if (!TextUtils.isEmpty(itemName) && !TextUtils.isEmpty(frameName)) {
                                String basePath = ResourcePaths.basePath;
                                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                                // ResourcePaths.init runs before frameSequenceRoot is read, and it
                                // runs again for each frame tested.
                                ResourcePaths.init(AppContext.get());
                                // Each frame lives under frameSequenceRoot joined by a decoded
                                // separator with the item name; the frame's own file name comes
                                // from Utils.indexedName.
                                String framesDir = ResourcePaths.frameSequenceRoot + StringCodec.decode("", "") + itemName;
                                exists = new File(framesDir, frameName).exists();
                            } else {
                                exists = false;
                            }
                            // The first missing frame ends the check with false; later frames
                            // aren't looked at.
                            if (!exists) {
                                return false;
                            }
                        }
                        return true;
                    }
                    if (o instanceof FrameItem) {
                        return areFramesPresent(o);
                    }
                    if (o instanceof AltFrameItem) {
                        return areFramesPresentAlt(o);
                    }
                    if (o instanceof SingleFileItem) {
                        // The shared directory must exist, be a directory and list at least one
                        // entry before the item's own file is looked up; an empty directory gives
                        // false.
                        ConfigItem item = (SingleFileItem) o;
                        String path = ResourcePaths.singleFileDir();
                        File file = new File(path);
                        if (file.exists() && file.isDirectory()) {
                            String[] names = file.list();
                            if (names != null && names.length > 0) {
                                return new File(file, item.name).exists();
                            }
                        }
                        return false;
                    }
                    if (o instanceof BundleItem) {
                        dirPath = ResourcePaths.bundleDir(name);
                    } else {
                        if (o instanceof DirectoryFileItem) {
                            // Same test as the SingleFileItem branch, in the directory
                            // ResourcePaths.directoryFileDir returns.
                            ConfigItem item = (DirectoryFileItem) o;
                            String path = ResourcePaths.directoryFileDir();
                            File file = new File(path);
                            if (file.exists() && file.isDirectory()) {
                                String[] names = file.list();
                                if (names != null && names.length > 0) {
                                    return new File(file, item.name).exists();
                                }
                            }
                            return false;
                        }
                        if (o instanceof LooseFileItem) {
                            // Unlike the two branches above, an empty directory isn't tested for
                            // separately; the file's existence inside it decides.
                            ConfigItem item = (LooseFileItem) o;
                            String path = ResourcePaths.looseFileDir();
                            File file = new File(path);
                            if (file.exists() && file.isDirectory()) {
                                return new File(file, item.name).exists();
                            }
                            return false;
                        }
                        if (o instanceof AppInfoJson) {
                            return isDirectoryNonEmptyWith((AppInfoJson) o);
                        }
                        if (o instanceof FolderItem) {
                            ConfigItem item = (FolderItem) o;
                            // An empty name gives false before any path is built; otherwise one
                            // fixed file inside the item's folder decides.
                            if (TextUtils.isEmpty(item.name)) {
                                return false;
                            }
                            String path = ResourcePaths.folderDir(item.name);
                            return new File(path, StringCodec.decode("", "")).exists();
                        }
                        if (o instanceof LayoutPackItem) {
                            dirPath = ResourcePaths.layoutDir(name);
                        } else {
                            dirPath = null;
                        }
                    }
                }
                // Only the four directory kinds reach here with a path; an unknown kind arrives
                // with null and gives false.
                if (dirPath == null) {
                    return false;
                }
                File file = new File(dirPath);
                if (!file.exists() || !file.isDirectory()) {
                    return false;
                }
                String[] names = file.list();
                // At least two entries are required, since both the index file and the archive
                // must sit in the folder.
                if (names == null || names.length <= 1) {
                    return false;
                }
                File indexFile = new File(file, StringCodec.decode("", ""));
                File archiveFile = new File(file, StringCodec.decode("", ""));
                // A missing index or archive means not complete, and no extraction is tried.
                if (!indexFile.exists() || !archiveFile.exists()) {
                    return false;
                }
                // An index that can't be read as text (null content) leaves the pack counted as
                // complete through the final return true.
                String content = CacheDirProvider.readText(indexFile, StringCodec.decode("", ""));
                if (content != null) {
                    try {
                        // The index is first read as an object that holds a named array; if the
                        // object parses but the key is missing, optJSONArray gives null and the
                        // pack fails the test below.
                        array = new JSONObject(content).optJSONArray(StringCodec.decode("", ""));
                    } catch (JSONException e) {
                        // the index may also be a bare JSON array
                        try {
                            array = new JSONArray(content);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    if (array == null) {
                        return false;
                    }
                    int found = 0;
                    // found is decided per listed name: the inner loop sets it to 1 on a match and
                    // back to 0 for each non-matching entry seen before one, and the outer loop
                    // stops at the first listed name that is absent. Example: index [a, b] with
                    // folder entries [index, archive, a] finds a, misses b and leaves found at 0.
                    // An empty index array also leaves found at 0.
                    for (int index = 0; index < array.length(); index++) {
                        String listed = array.optString(index);
                        for (String present : names) {
                            if (present.equals(listed)) {
                                found = 1;
                                break;
                            }
                            found = 0;
                        }
                        if (found == 0) {
                            break;
                        }
                    }
                    if (found == 0) {
                        String s = StringCodec.decode("", "");
                        AppLog.d(TAG, s);
                        // A missing file leads to extracting the archive into its own folder, and
                        // the outcome of FileOps.extractTo is the answer; Boolean.TRUE.equals
                        // turns a null result into false.
                        return Boolean.TRUE.equals(FileOps.extractTo(archiveFile, archiveFile.getParentFile()));
                    }
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Names of the config files the download*Config helpers fetch into internal storage.
     */
    public static final String LAYOUT_CONFIG_FILE = StringCipher.decode("", "");
    public static final String AI_STYLE_CONFIG_FILE = StringCipher.decode("", "");
    public static final String BANNER_CONFIG_FILE = StringCipher.decode("", "");
    public static final String GROUP_CONFIG_FILE = StringCipher.decode("", "");
    public static final String EFFECT_CONFIG_FILE = StringCipher.decode("", "");
    public static final String CATALOG_CONFIG_FILE = StringCipher.decode("", "");
    public static final String FILTER_CONFIG_FILE = StringCipher.decode("", "");
    public static final String HOME_CONFIG_FILE = StringCipher.decode("", "");
    public static final String STICKER_CONFIG_FILE = StringCipher.decode("", "");
    public static final String BACKGROUND_CONFIG_FILE = StringCipher.decode("", "");
    public static final String TEMPLATE_CONFIG_FILE = StringCipher.decode("", "");
    public static final String BRUSH_CONFIG_FILE = StringCipher.decode("", "");
    public static final String TEXTURE_CONFIG_FILE = StringCipher.decode("", "");
    public static final String FONT_CONFIG_FILE = StringCipher.decode("", "");
    public static final String FRAME_CONFIG_FILE = StringCipher.decode("", "");
    public static final String SHAPE_CONFIG_FILE = StringCipher.decode("", "");
    public static final String PATTERN_CONFIG_FILE = StringCipher.decode("", "");
    public static final String OVERLAY_CONFIG_FILE = StringCipher.decode("", "");
    /**
     * ViewCallback listeners that notifyListeners informs; addListener adds a listener only when
     * it isn't already present.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    /**
     * Busy flag of downloadAiStyleConfig; the flags below without initializers are assigned in the
     * constructor.
     */
    public final AtomicBoolean aiStyleConfigLoading = new AtomicBoolean(false);
    public final AtomicBoolean groupLoading;
    public final AtomicBoolean catalogLoading;
    public final AtomicBoolean homeLoading;
    public final CopyOnWriteArrayList pendingDownloads;
    public final CopyOnWriteArrayList downloadingUrls;
    public final CopyOnWriteArrayList downloadingItems;
    public final CopyOnWriteArrayList failedDownloads;
    public final CopyOnWriteArrayList queuedItems;
    public final CopyOnWriteArrayList completedItems;
    public final CopyOnWriteArrayList retryItems;
    /**
     * allPacks holds the version-fitting entries of the pack list and enabledPacks the ones usable
     * now; loadPackListFromFile rebuilds both, and onItemSelected can add to enabledPacks.
     */
    public final List allPacks;
    public final List enabledPacks;
    public final List allEffects;
    /**
     * Name to (language key to JsonPayload) map built by loadNestedMap and read by
     * getLocalizedName.
     */
    public final Map fileIndex;
    public final List enabledEffects;
    public final List allStickers;
    public final List enabledStickers;
    public final List allCategories;
    public final List enabledCategories;
    public final List featuredItems;
    /**
     * Fallback list of getListForPrefix, which onItemSelected moves RemotePackItem entries into;
     * loadRemoteConfig clears it before rebuilding allItems.
     */
    public final List defaultItems;
    public final List fontItems;
    public final List fontByLabel;
    public final List brushItems;
    public final List colorItems;
    public final List gradientItems;
    public final List adjustItems;
    public final List effectItems;
    public final List effectFeatured;
    public final List animationItems;
    public final List enabledFilters;
    public final List lutItems;
    public final List stickerItems;
    public final List frameItems;
    public final List backgroundItems;
    public final List filterItems;
    public final List textureItems;
    public final List patternItems;
    public final List overlayItems;
    public final List shapeItems;
    public final List templateItems;
    public final List layoutItems;
    public final List aiStyleItems;
    public final List favoriteItems;
    public final List hotItems;
    public final List newItems;
    /**
     * Store client created in the constructor; offer queries, category refreshes and showAd go
     * through it.
     */
    public final ApiResponse adManager;

    /**
     * Static entry point that starts the configFile download through downloadResource.
     */
    public static void refreshState(ResourceRepository repository) {
        repository.downloadResource();
    }

    /** A resource item's download is done when its file (named after its url) is in its download folder. */
    public static boolean isTaskComplete(JsonResource item) {
        String fileName = item.getFileName();
        // Without a file name nothing can be checked, so the download counts as not done.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // An ItemEntry2 that carries a dirPath uses that folder; other resources, or an ItemEntry2
        // without dirPath, use their key as the folder name.
        String folder = item instanceof ItemEntry2 && ((ItemEntry2) item).dirPath != null ? ((ItemEntry2) item).dirPath : item.key;
        return new File(ResourcePaths.getDownloadDirectory(folder), fileName).exists();
    }

    // A task counts as complete when its target file (or unpacked file) is already on disk.
    public static boolean isDownloadComplete(ItemEntry2 item) {
        // A null item, or one without font info, falls through to the final true, so it counts as
        // complete.
        if (item != null) {
            FontInfo font = item.font;
            if (font != null) {
                String path;
                // With index -1 the stored fileName is used as the path; otherwise the path is the
                // download folder of dirPath plus the file name.
                if (item.index == -1) {
                    path = item.fileName;
                } else {
                    if (item.fileName == null) {
                        String url = item.url;
                        if (url != null) {
                            // The missing name is taken from the url after the last occurrence of
                            // a decoded separator; lastIndexOf gives -1 when it's absent, so the
                            // whole url is kept. The result is saved in item.fileName for later
                            // calls.
                            item.fileName = url.substring(url.lastIndexOf(StringCipher.decode("", "")) + 1);
                        }
                    }
                    path = ResourcePaths.getDownloadDirectory(item.dirPath) + File.separator + item.fileName;
                }
                if (!TextUtils.isEmpty(path)) {
                    // No font extension: a plain item falls back to isTaskComplete, while a
                    // flagged item or one with index -1 counts as complete.
                    if (TextUtils.isEmpty(font.extension)) {
                        if (!item.flagged && item.index != -1) {
                            return isTaskComplete(item);
                        }
                        return true;
                    }
                    String resourceUrl = item.resourceUrl;
                    // The font folder is named after the last segment of resourceUrl when there is
                    // one, otherwise after dirPath.
                    String directoryPath = ResourcePaths.getDownloadDirectory(resourceUrl != null ? resourceUrl.substring(resourceUrl.lastIndexOf(StringCipher.decode("", "")) + 1) : item.dirPath);
                    File directory = new File(directoryPath);
                    if (directory.exists() && directory.isDirectory() && !TextUtils.isEmpty(font.extension)) {
                        File target = new File(directory, font.buildFileName());
                        // Font id -1, a flagged item or index -1: the font file alone decides.
                        // Otherwise the font file and the resource file (isTaskComplete) must both
                        // exist.
                        if (font.id == -1 || item.flagged || item.index == -1) {
                            return target.exists();
                        }
                        if (target.exists() && isTaskComplete(item)) {
                            return true;
                        }
                    }
                }
                // A missing folder, an empty path or a failed test above all end here with false.
                return false;
            }
        }
        return true;
    }

    /**
     * Sticker config download: same guard order as the pack helpers, but queued through
     * NetworkModule.enqueue and logged with Logger2; stickerLoading is the busy flag.
     */
    public static void downloadStickerConfig(ResourceRepository repository) {
        String message = StringCipher.decode("", "");
        Logger2.log(TAG, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = STICKER_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.stickerLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.STICKER_CONFIG_URL, path, new PurchaseUpdateListener(repository, 9));
    }

    public static ArrayList parseStringArray(JSONObject jsonObject) {
        // Reads one named array as strings. optString turns non-string values into text, and a
        // missing or empty array gives an empty list rather than null. Callers use indexOf on the
        // result to give listed paths a negative weight.
        JSONArray array = jsonObject.optJSONArray(StringCipher.decode("", ""));
        ArrayList list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /**
     * Font config download into FONT_CONFIG_FILE under fontLoading, completed by a
     * PurchaseUpdateListener.
     */
    public static void downloadFontConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = FONT_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.fontLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.FONT_CONFIG_URL, path, new PurchaseUpdateListener(repository, 16));
    }

    /**
     * Frame config download into FRAME_CONFIG_FILE under frameLoading, completed by a
     * PurchaseUpdateListener.
     */
    public static void downloadFrameConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = FRAME_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.frameLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.FRAME_CONFIG_URL, path, new PurchaseUpdateListener(repository, 1));
    }

    /**
     * Looks the key up in DownloadStatusManager.statusMap. A null key, an absent key or status -1
     * count as not active, and any other status as active. Example: status 0 gives true, -1 gives
     * false.
     */
    public static boolean isDownloadActive(String key) {
        DownloadStatusManager manager = DownloadStatusManager.getInstance();
        Integer status;
        if (key == null) {
            status = null;
        } else {
            status = (Integer) manager.statusMap.get(key);
        }
        return status != null && status.intValue() != -1;
    }

    // the key (a download task key or a resource key) has a download registered/running
    public static boolean isKeyRegistered(String key) {
        return isDownloadActive(key);
    }

    // the bundled model / effect config download (loadEffectsConfig) is under way
    public final boolean isDownloading() {
        return downloading.get();
    }

    /**
     * Counterpart of addPickerListener; removes the listener by equals from the manager's listener
     * collection.
     */
    public static void removePickerListener(PickerListener listener) {
        DownloadStatusManager manager = DownloadStatusManager.getInstance();
        manager.listeners.remove(listener);
    }

    /**
     * Background config download; like downloadQuinaryPack it completes through a
     * RepositoryRunnable.
     */
    public static void downloadBackgroundConfig(ResourceRepository repository) {
        String message = StringCipher.decode("", "");
        Logger2.log(TAG, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = BACKGROUND_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.backgroundLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.BACKGROUND_CONFIG_URL, path, new RepositoryRunnable(repository, 4));
    }

    public static boolean areBundledFilesPresent() {
        // Both bundled files must pass the stored-size check; && skips the second check once the
        // first fails.
        return isCachedFileComplete(StringCipher.decode("", "")) && isCachedFileComplete(StringCipher.decode("", ""));
    }

    public static void downloadFilterConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        // Here the busy flag is tested and set directly before the missing-file reset, and the
        // target path is taken from getInternalFile instead of flagAndGet.
        AtomicBoolean loading = repository.filterLoading;
        if (loading.get()) {
            return;
        }
        loading.set(true);
        String configFile = FILTER_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        String absolutePath = getInternalFile(configFile).getAbsolutePath();
        NetworkModule.enqueue(ResourcePaths.FILTER_CONFIG_URL, absolutePath, new PurchaseUpdateListener(repository, 6));
    }

    public static boolean isBundledFilePresent() {
        // One bundled file checked against the length stored under its name.
        return isCachedFileComplete(StringCipher.decode("", ""));
    }

    /**
     * Effect config download into EFFECT_CONFIG_FILE under effectLoading.
     */
    public static void downloadEffectConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = EFFECT_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.effectLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.EFFECT_CONFIG_URL, path, new PurchaseUpdateListener(repository, 14));
    }

    public static boolean fileExistsIn(String s, String s2) {
        // Both names must be non-empty; s2 is looked up in the parent directory ResourcePaths
        // gives for s. areNumberedFilesPresent calls it with the key and the key followed by a
        // number.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)) {
            String directory = ResourcePaths.getParentDirectory(s);
            return new File(directory, s2).exists();
        }
        return false;
    }

    public static void downloadTemplateConfig(ResourceRepository repository) {
        String message = StringCipher.decode("", "");
        Logger2.log(TAG, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        // Template config download: no missing-file reset; the busy flag is set directly and the
        // target is the stream path of TEMPLATE_CONFIG_FILE.
        AtomicBoolean loading = repository.templateLoading;
        if (loading.get()) {
            return;
        }
        loading.set(true);
        String absolutePath = ContextHolder.getAppContext().getFileStreamPath(TEMPLATE_CONFIG_FILE).getAbsolutePath();
        NetworkModule.enqueue(ResourcePaths.TEMPLATE_CONFIG_URL, absolutePath, new PurchaseUpdateListener(repository, 24));
    }

    /**
     * Brush config download into BRUSH_CONFIG_FILE under brushLoading.
     */
    public static void downloadBrushConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = BRUSH_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.brushLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.BRUSH_CONFIG_URL, path, new PurchaseUpdateListener(repository, 26));
    }

    /**
     * Texture config download into TEXTURE_CONFIG_FILE under textureLoading.
     */
    public static void downloadTextureConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = TEXTURE_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.textureLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.TEXTURE_CONFIG_URL, path, new PurchaseUpdateListener(repository, 5));
    }

    public static void downloadAiStyleConfig(ResourceRepository repository) {
        String message = StringCipher.decode("", "");
        Logger2.log(TAG, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        // The network test here goes through ViewUtils2.isNetworkAvailable instead of
        // ConfigurationUtils.
        if (!ViewUtils2.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = AI_STYLE_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.aiStyleConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        // The address is built by ResourcePaths.buildUrl from a decoded name, as for the primary
        // pack and layout configs.
        NetworkModule.enqueue(ResourcePaths.buildUrl(StringCipher.decode("", "")), path, new PurchaseUpdateListener(repository, 7));
    }

    /**
     * Application context from ContextHolder, for callers that need a Context without holding an
     * activity.
     */
    public static Context getContext() {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        return ContextHolder.getAppContext();
    }

    public static void addPickerListener(PickerListener listener) {
        // Logs the listener's toString before handing it to DownloadStatusManager.
        String message = StringCipher.decode("", "") + listener;
        Logger2.log(TAG, message);
        DownloadStatusManager.getInstance().addListener(listener);
    }

    public static boolean areFramesPresent(ConfigItem configItem) {
        // Files 1 to count inclusive, named by Utils.indexedName from the key, must sit in the
        // cache directory for the key; an empty key fails at the first index and a count below 1
        // gives true.
        for (int i = 1; i <= configItem.count; i++) {
            String key = configItem.key;
            StringBuilder sb = new StringBuilder();
            String fileName = Utils.indexedName(i, configItem.key, sb);
            boolean exists;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(fileName)) {
                String directory = ResourcePaths.getCacheDirectory(key);
                exists = new File(directory, fileName).exists();
            } else {
                exists = false;
            }
            if (!exists) {
                return false;
            }
        }
        return true;
    }

    public static boolean areFramesPresentAlt(ConfigItem configItem) {
        for (int i = 1; i <= configItem.count; i++) {
            String key = configItem.key;
            StringBuilder sb = new StringBuilder();
            String fileName = Utils.indexedName(i, configItem.key, sb);
            boolean exists;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(fileName)) {
                // Same test as areFramesPresent, with the directory from
                // ResourcePaths.getFileDirectory.
                String directory = ResourcePaths.getFileDirectory(key);
                exists = new File(directory, fileName).exists();
            } else {
                exists = false;
            }
            if (!exists) {
                return false;
            }
        }
        return true;
    }

    public static boolean areSequencePresent(RemoteItemConfig remoteItemConfig) {
        // With enabled2 the i-th name comes from ColorMath.appendInt and is tested in the key's
        // directory; otherwise isPartDownloaded tests each numbered part. Either way a count below
        // 1 gives true.
        if (remoteItemConfig.enabled2) {
            for (int i = 1; i <= remoteItemConfig.count; i++) {
                String key = remoteItemConfig.key;
                String fileName = ColorMath.appendInt("", "", new StringBuilder(), i);
                boolean present;
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(fileName)) {
                    String directory = ResourcePaths.getDirectoryPath(key);
                    present = PathUtils2.exists(new File(directory, fileName).getAbsolutePath());
                } else {
                    present = false;
                }
                if (!present) {
                    return false;
                }
            }
            return true;
        }
        int i = 1;
        // Returns true once the index passes count and false at the first part that isn't on disk.
        while (true) {
            if (i > remoteItemConfig.count) {
                return true;
            }
            if (!isPartDownloaded(remoteItemConfig, i)) {
                break;
            }
            i++;
        }
        return false;
    }

    public static boolean areNumberedFilesPresent(ConfigItem configItem) {
        // Names are the key followed by the number: key k with count 3 needs k1, k2 and k3 in the
        // folder of k; the first missing one gives false.
        for (int i = 1; i <= configItem.count; i++) {
            if (!fileExistsIn(configItem.key, configItem.key + i)) {
                return false;
            }
        }
        return true;
    }

    public static int getAppVersionCode(ResourceRepository repository) {
        return repository.appVersionCode;
    }

    public static boolean isPresentInDirectory(ConfigItem entry) {
        // The key, with a decoded substring removed, names a file in the config directory. A null
        // entry or a missing directory gives false; matchesFilter passes the result of
        // findConfigByName, so an unknown name arrives here as null.
        if (entry != null) {
            String directoryPath = ResourcePaths.getConfigDirectory();
            File file = new File(directoryPath);
            if (file.exists() && file.isDirectory()) {
                return new File(file, entry.key.replace(StringCipher.decode("", ""), "")).exists();
            }
        }
        return false;
    }

    public static ApiResponse getStore(ResourceRepository repository) {
        return repository.adManager;
    }

    public static void notifyListeners(ResourceRepository repository, int state, boolean flag) {
        // The loop runs while holding the lock on the listeners list, and an exception from one
        // callback ends the loop for the remaining ones; it is printed and reported.
        synchronized (repository.listeners) {
            try {
                for (ViewCallback callback : (CopyOnWriteArrayList<ViewCallback>) repository.listeners) {
                    if (callback != null) {
                        callback.onStateChanged(state, flag);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FeedbackUtils.reportException(e);
            }
        }
    }

    public static void postStatusMessage(ResourceRepository repository, String status) {
        // Two decoded status values are replaced by others; any other value, such as the item key
        // downloadItems passes on failure, is posted unchanged inside a UiRunnable.
        if (TextUtils.equals(status, StringCipher.decode("", ""))) {
            status = StringCipher.decode("", "");
        } else if (TextUtils.equals(status, StringCipher.decode("", ""))) {
            status = StringCipher.decode("", "");
        }
        UiRunnable runnable = new UiRunnable(status, 4);
        repository.handler.post(runnable);
    }

    public static boolean isDirectoryNonEmptyWith(AppInfoJson appInfoJson) {
        // The base directory named by title2 must exist as a directory with at least one entry;
        // then the file at the item's path inside it decides. A plain file in the directory's
        // place gives false.
        String directoryPath = ResourcePaths.getBaseDirectory(appInfoJson.title2);
        File file = new File(directoryPath);
        if (file.exists()) {
            if (!file.isDirectory()) {
                return false;
            }
            String[] list = file.list();
            if (list != null && list.length > 0) {
                return new File(file, appInfoJson.path).exists();
            }
        }
        return false;
    }

    /**
     * Pattern config download; completes through a RepositoryRunnable.
     */
    public static void downloadPatternConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = PATTERN_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.patternLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.PATTERN_CONFIG_URL, path, new RepositoryRunnable(repository, 0));
    }

    public static void reloadState(ResourceRepository repository) {
        // Static entry point that starts the pathTypeH download through downloadWithKey.
        repository.downloadWithKey();
    }

    /**
     * Layout config download; the address is built from a decoded name by ResourcePaths.buildUrl.
     */
    public static void downloadLayoutConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = LAYOUT_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.layoutLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.buildUrl(StringCipher.decode("", "")), path, new PurchaseUpdateListener(repository, 28));
    }

    /**
     * Overlay config download into OVERLAY_CONFIG_FILE under overlayLoading.
     */
    public static void downloadOverlayConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = OVERLAY_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.overlayLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.OVERLAY_CONFIG_URL, path, new PurchaseUpdateListener(repository, 12));
    }

    /**
     * Shape config download into SHAPE_CONFIG_FILE under shapeLoading.
     */
    public static void downloadShapeConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = SHAPE_CONFIG_FILE;
        if (!getInternalFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.shapeLoading;
        if (loading.get()) {
            return;
        }
        String path = InlineHelpers.flagAndGet(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.SHAPE_CONFIG_URL, path, new PurchaseUpdateListener(repository, 25));
    }

    /**
     * logTag tags the log lines of the helpers below; the other names are internal files, for
     * example remoteConfigPath read by loadRemoteConfig, pathTypeF by loadFilteredItems,
     * cachedListFile by loadMainList and primaryListFile by loadPrimaryAssets.
     */
    public static final String logTag = Strings.decode("", "");
    public static final String remoteConfigPath = Strings.decode("", "");
    public static final String eListFileName = Strings.decode("", "");
    public static final String cachedListFile = Strings.decode("", "");
    public static final String cFileName = Strings.decode("", "");
    public static final String primaryListFile = Strings.decode("", "");
    public static final String pathTypeF = Strings.decode("", "");
    public static final String pathTypeG = Strings.decode("", "");
    public static final String pathTypeI = Strings.decode("", "");
    public static final String pathTypeJ = Strings.decode("", "");
    public static final String sFileKeyK2 = Strings.decode("", "");
    public static final String sFileKeyL2 = Strings.decode("", "");
    public static final String cListFileName = Strings.decode("", "");
    public static final String f0FileName = Strings.decode("", "");
    public static final String g0FileName = Strings.decode("", "");
    public Listener6 downloadListener;
    /**
     * Offer last looked up by showAd; it is assigned before the null test, so after a failed
     * lookup it holds null.
     */
    public ProductInfo2 currentAd;
    public final CopyOnWriteArrayList listeners2 = new CopyOnWriteArrayList<>();
    /**
     * Busy flags of the startDownload* helpers, one per file: downloadingC for startDownloadC,
     * downloadingF for startDownloadF, and so on.
     */
    public final AtomicBoolean downloadingC = new AtomicBoolean(false);
    public final AtomicBoolean downloadingF = new AtomicBoolean(false);
    public final AtomicBoolean downloadingQ = new AtomicBoolean(false);
    public final AtomicBoolean downloadingR;
    public final AtomicBoolean downloadingW;
    public final AtomicBoolean downloadingF2;
    public final AtomicBoolean downloadingG2;
    public final AtomicBoolean downloadingI2;
    public final AtomicBoolean downloadingJ2;
    public final AtomicBoolean downloadingK2;
    public final AtomicBoolean downloadingL2;
    public final AtomicBoolean downloadingM2;
    public final AtomicBoolean downloadingP2;
    public final AtomicBoolean downloadingQ2;
    public final CopyOnWriteArrayList downloadedListeners;
    /** The same effect list under the name AiLooksEditController reads (its paramsM list; matchesFilter's downloaded filter). */
    public final CopyOnWriteArrayList itemsZ;
    public final CopyOnWriteArrayList extraListeners;
    public final List allItems;
    public final List allItems2;
    public final List cachedItems;
    public final List allFilters;
    public final CopyOnWriteArrayList downloadedItems;
    public final List fileListJ;
    public final List listCConfig;
    public final List fileListQ;
    public final List fileListR;
    public final List effectItems2;
    public final List fileListN;
    public final List effectItems3;
    public final List cutoutItems;
    public final List fileListT;
    public final List fileListU;
    public final List bannerItems;
    public final List bannerFeatured;
    public final List fileListY;

    public static void enqueueDownload(RemoteItemConfig item, boolean value) {
        try {
            if (item != null) {
                // Three cases: without thumbUrl and with enabled2 numbered files are queued,
                // without thumbUrl and without enabled2 numbered parts are queued, and with a
                // thumbUrl one archive is extracted when saved and downloaded when not.
                boolean empty = TextUtils.isEmpty(item.thumbUrl);
                String noGroup = null;
                String tag = logTag;
                if (empty) {
                    if (item.enabled2) {
                        String itemKey = item.key;
                        Logger2.log(tag, Strings.decode("", "") + itemKey);
                        String itemPath = ResourcePaths.getItemDir(itemKey);
                        String checksum1 = item.checksum;
                        ArrayList downloadFiles1 = new ArrayList<>();
                        // Parts run from 1 to count; each missing file becomes a task whose
                        // address starts with checksum followed by the part number. Example: key
                        // k, count 3, with k2 already present queues parts 1 and 3.
                        for (int i = 1; i <= item.count; i++) {
                            File file = new File(itemPath,
                                    MathUtils.appendAndBuild(new StringBuilder().append(itemKey).append(i), "", ""));
                            if (!PathUtils2.exists(file.getAbsolutePath())) {
                                downloadFiles1.add(new DownloadTask2(MathUtils.appendAndBuild(new StringBuilder().append(checksum1)
                                        .append(i), "", ""), file.getAbsolutePath(), itemKey + i, true));
                            }
                        }
                        // value true groups the batch under the item key; false passes a null
                        // group id, so ResourceCache gets no group for it.
                        enqueueItems(value ? itemKey : noGroup, downloadFiles1);
                        return;
                    }
                    String itemKey2 = item.key;
                    Logger2.log(tag, Strings.decode("", "") + itemKey2);
                    String itemPath1 = ResourcePaths.getItemDir(itemKey2);
                    String checksum = item.checksum;
                    ArrayList downloadFiles = new ArrayList<>();
                    for (int i = 1; i <= item.count; i++) {
                        File file = new File(itemPath1, itemKey2 + i);
                        // Presence is tested on the path plus a decoded suffix, while the task
                        // writes to the bare path.
                        if (!PathUtils2.exists(file.getAbsolutePath() + Strings.decode("", ""))) {
                            // An item that isn't visible gets one more decoded suffix on each part
                            // address.
                            downloadFiles.add(new DownloadTask2(new StringBuilder().append(checksum).append(i)
                                    .append(item.visible ? "" : Strings.decode("", "")).toString(), file.getAbsolutePath(),
                                    itemKey2 + i, true));
                        }
                    }
                    enqueueItems(value ? itemKey2 : noGroup, downloadFiles);
                    return;
                }
                if (!TextUtils.isEmpty(item.key) && !TextUtils.isEmpty(item.thumbUrl)) {
                    String itemKey3 = item.key;
                    Logger2.log(tag, Strings.decode("", "") + itemKey3);
                    // A download already running under the item key is only logged and left alone.
                    if (isDownloadActive(itemKey3)) {
                        Logger2.log(tag, InlineHelpers.builderOf(itemKey3).append(Strings.decode("", "")).toString());
                        return;
                    }
                    String itemPath = ResourcePaths.getItemDir(itemKey3);
                    File b2 = new File(itemPath, MathUtils.appendAndBuild(InlineHelpers.builderOf(itemKey3), "", ""));
                    // A saved archive is extracted on an io scheduler and the result delivered on
                    // the main thread to FileDeleteCallback; a null parent leaves the method
                    // without queuing anything.
                    if (b2.exists()) {
                        File parentFile = b2.getParentFile();
                        if (parentFile != null) {
                            Single.fromCallable(() -> FileOps.extractTo(b2, parentFile)).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new FileDeleteCallback(itemKey3, b2, 0));
                            return;
                        }
                    } else {
                        ArrayList downloadTasks = new ArrayList<>();
                        // No saved archive yet: one task fetches thumbUrl into it.
                        downloadTasks.add(new DownloadTask2(item.thumbUrl, b2.getAbsolutePath(), itemKey3, true));
                        enqueueItems(value ? itemKey3 : noGroup, downloadTasks);
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable unchanged, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Fetches pathTypeI, the file loadItemsB0 reads, under downloadingI2.
     */
    public static void startDownloadI2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.pathTypeI).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingI2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingI2, true, ResourceRepository.pathTypeI);
        NetworkModule.download(ResourcePaths.pathTypeIUrl, fileName, new PurchaseUpdateListener(value, 15));
    }

    /**
     * Fetches pathTypeJ, the file loadItemsA0 reads, under downloadingJ2.
     */
    public static void startDownloadJ2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.pathTypeJ).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingJ2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingJ2, true, ResourceRepository.pathTypeJ);
        NetworkModule.download(ResourcePaths.pathTypeJUrl, fileName, new PurchaseUpdateListener(value, 17));
    }

    /**
     * Fetches sFileKeyK2, read by loadItemsY, under downloadingK2.
     */
    public static void startDownloadK2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.sFileKeyK2).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingK2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingK2, true, ResourceRepository.sFileKeyK2);
        NetworkModule.download(ResourcePaths.sFileKeyK2Url, fileName, new PurchaseUpdateListener(value, 21));
    }

    /**
     * Fetches sFileKeyL2, read by loadItemsC0, under downloadingL2.
     */
    public static void startDownloadL2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.sFileKeyL2).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingL2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingL2, true, ResourceRepository.sFileKeyL2);
        NetworkModule.download(ResourcePaths.sFileKeyL2Url, fileName, new PurchaseUpdateListener(value, 10));
    }

    public static void enqueueAsset(RemoteAsset asset) {
        try {
            // One task for the asset, without a group id; an exception is printed and recorded
            // rather than thrown.
            ArrayList downloadTasks = new ArrayList<>();
            String path = ResourcePaths.getAssetPath(TransitionUtils.getAppContext(), asset.directory, asset.fileName);
            downloadTasks.add(new DownloadTask2(asset.url, path, asset.key, true));
            enqueueItems(null, downloadTasks);
        } catch (Exception e) {
            e.printStackTrace();
            FeedbackUtils.recordException(e);
        }
    }

    /**
     * Fetches cListFileName from ResourcePaths.cListUrl under downloadingM2.
     */
    public static void startDownloadM2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.cListFileName).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingM2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingM2, true, ResourceRepository.cListFileName);
        NetworkModule.download(ResourcePaths.cListUrl, fileName, new PurchaseUpdateListener(value, 27));
    }

    public static void enqueueItems(String downloadGroupId, List downloadItems) {
        // Batches from startDownload, enqueueDownload, enqueuePart and enqueueAsset pass this
        // gate: offline shows a message and reports failure through onFlagChanged with true, an
        // empty batch reports onEmpty, and otherwise the first task's folder is prepared and the
        // batch submitted as one group.
        ResourceCache configOrNull = ResourceCache.getInstance(ContextHolder.getAppContext());
        Context context = configOrNull.context;
        boolean online = ConfigurationUtils.isOnline(context);
        DownloadStatusListener listener = configOrNull.listener;
        if (!online) {
            FeedbackUtils.showMessageOnUiThread(0, context.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.vl));
            listener.onFlagChanged(downloadGroupId, true);
            return;
        }
        if (downloadItems.isEmpty()) {
            listener.onEmpty(downloadGroupId);
            return;
        }
        int size = downloadItems.size();
        // Only the first task's parent folder is tested and created; the elements must be
        // DownloadTask2, and the folders of later tasks aren't checked here.
        File pickerListener = new File(((DownloadTask2) downloadItems.get(0)).path).getParentFile();
        String noPath = null;
        // exists() short-circuits mkdirs(), so the folder is created only when it is missing.
        if (pickerListener != null && (pickerListener.exists() || pickerListener.mkdirs())) {
            listener.onPathSelected(downloadGroupId);
            configOrNull.submitGroup(downloadGroupId, downloadItems, size);
            return;
        }
        // The folder couldn't be made: its path, or null when there is no parent, is logged and
        // the group reported failed.
        String message = ExceptionFactory.buildMessage("", "", pickerListener != null ? pickerListener.getAbsolutePath() : noPath,
                new StringBuilder());
        Logger2.log(ResourceCache.TAG, message);
        listener.onFlagChanged(downloadGroupId, true);
    }

    /**
     * Fetches g0FileName from ResourcePaths.g0FileUrl under downloadingQ2, completing through a
     * RepositoryRunnable.
     */
    public static void startDownloadQ2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.g0FileName).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingQ2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingQ2, true, ResourceRepository.g0FileName);
        NetworkModule.download(ResourcePaths.g0FileUrl, fileName, new RepositoryRunnable(value, 8));
    }

    public static void enqueuePart(RemoteItemConfig item, int index) {
        // Both key and checksum are needed; otherwise nothing happens.
        if (item != null && item.key != null && item.checksum != null) {
            StringBuilder builder = new StringBuilder();
            String partKey = Utils.indexedName(index, item.key, builder);
            // A download already running under the part key is only logged.
            if (isDownloadActive(partKey)) {
                String message = MathUtils.appendAndBuild(InlineHelpers.builderOf(partKey), "", "");
                Logger2.log(logTag, message);
                return;
            }
            String itemPath = ResourcePaths.getItemDir(item.key);
            String url = new StringBuilder().append(item.checksum).append(index).append(item.visible ? "" : Strings.decode("", ""))
                    .toString();
            File file = new File(itemPath, partKey);
            // The part file with a decoded suffix already exists: ResourceCache marks the part
            // completed instead of fetching it again.
            if (PathUtils2.exists(file.getAbsolutePath() + Strings.decode("", ""))) {
                ResourceCache.getInstance(ContextHolder.getAppContext()).markCompleted(partKey);
                return;
            }
            ArrayList downloadTasks = new ArrayList<>();
            // One ungrouped task writes the part to its bare path.
            downloadTasks.add(new DownloadTask2(url, file.getAbsolutePath(), partKey, false));
            enqueueItems(null, downloadTasks);
        }
    }

    /**
     * Fetches f0FileName under downloadingP2, completing through a RepositoryRunnable.
     */
    public static void startDownloadP2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.f0FileName).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingP2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingP2, true, ResourceRepository.f0FileName);
        NetworkModule.download(ResourcePaths.f0FileUrl, fileName, new RepositoryRunnable(value, 5));
    }

    /**
     * Fetches cFileName under downloadingR.
     */
    public static void startDownloadR(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.cFileName).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingR.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingR, true, ResourceRepository.cFileName);
        NetworkModule.download(ResourcePaths.cFileUrl, fileName, new PurchaseUpdateListener(value, 2));
    }

    public static boolean isPartDownloaded(RemoteItemConfig item, int index) {
        String itemKey = item.key;
        // Part index i of key k is the file k followed by i in the item directory, tested with a
        // decoded suffix appended; an empty key gives false.
        String partKey = itemKey + index;
        if (!TextUtils.isEmpty(itemKey) && !TextUtils.isEmpty(partKey)) {
            String itemPath = ResourcePaths.getItemDir(itemKey);
            return PathUtils2.exists(new File(itemPath, partKey).getAbsolutePath() + Strings.decode("", ""));
        }
        return false;
    }

    /**
     * Logs before the network test, then fetches eListFileName under downloadingF from an address
     * built by ResourcePaths.getUrl.
     */
    public static void startDownloadF(ResourceRepository value) {
        Logger2.log(logTag, Strings.decode("", ""));
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.eListFileName).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingF.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingF, true, ResourceRepository.eListFileName);
        NetworkModule.download(ResourcePaths.getUrl(Strings.decode("", "")), fileName, new PurchaseUpdateListener(value, 23));
    }

    public static boolean isResourceReady(ConfigItem entry) {
        // The entry kinds this tested (LocalEntry: built in / index; PackEntry: pack url, index in the pack, file name)
        // exist nowhere. The one caller (TaggedCallback kind 5, PackDetailFragment) passes its whole pack, a
        // RemotePackItem (index -1): bundled when it has no address, else ready when its folder (by the pack's name,
        // as the page reads it) holds files.
        /*
        if (entry instanceof LocalEntry) {
            LocalEntry local = (LocalEntry) entry;
            if (local.builtIn || local.index == -1) {
                return true;
            }
        }
        */
        String dirPath = ResourcePaths.getResourceDir(entry.key);
        // A RemotePackItem starts from the base resource folder, getResourceDir(null), instead of
        // a folder named by its key.
        boolean isPack = entry instanceof RemotePackItem;
        if (isPack) {
            dirPath = ResourcePaths.getResourceDir(null);
        }
        File dir = new File(dirPath);
        if (isPack) {
            RemotePackItem pack = (RemotePackItem) entry;
            if (TextUtils.isEmpty(pack.url)) {
                return true;
            }
            String packDirPath = ResourcePaths.getResourceDir(pack.name);
            File packDir = new File(packDirPath);
            // A missing pack folder is created; if that fails the pack isn't ready, and a freshly
            // created folder lists no files, so it isn't ready either.
            if (!packDir.exists() && !packDir.mkdir()) {
                return false;
            }
            // Something other than a folder in the pack folder's place is deleted, and the pack
            // reported not ready.
            if (!packDir.isDirectory()) {
                packDir.delete();
                return false;
            }
            String[] names = packDir.list();
            return names != null && names.length > 0;
        }
        // Other entries need their key folder to exist with at least one entry, and then their own
        // file inside it.
        if (dir.exists() && dir.isDirectory()) {
            String[] names = dir.list();
            if (names != null && names.length > 0) {
                return new File(dir, entry.name).exists();
            }
        }
        return false;
    }

    /**
     * Fetches remoteConfigPath, the file loadRemoteConfig reads, under downloadingC.
     */
    public static void startDownloadC(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.remoteConfigPath).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingC.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingC, true, ResourceRepository.remoteConfigPath);
        NetworkModule.download(ResourcePaths.getUrl(Strings.decode("", "")), fileName, new RepositoryRunnable(value, 6));
    }

    /**
     * Fetches pathTypeF, read by loadFilteredItems, under downloadingF2.
     */
    public static void startDownloadF2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.pathTypeF).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingF2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingF2, true, ResourceRepository.pathTypeF);
        NetworkModule.download(ResourcePaths.pathTypeFUrl, fileName, new PurchaseUpdateListener(value, 13));
    }

    public static File getInternalFile(String fileName) {
        // getFileStreamPath resolves the name inside the app's private files directory; a name
        // holding a path separator makes it throw IllegalArgumentException.
        return TransitionUtils.getAppContext().getFileStreamPath(fileName);
    }

    /**
     * Fetches cachedListFile, read by loadMainList, under downloadingQ.
     */
    public static void startDownloadQ(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.cachedListFile).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingQ.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingQ, true, ResourceRepository.cachedListFile);
        NetworkModule.download(ResourcePaths.cachedListUrl, fileName, new PurchaseUpdateListener(value, 11));
    }

    public static Integer getCachedTaskId(String key) {
        ResourceCache configOrNull = ResourceCache.getInstance(ContextHolder.getAppContext());
        // Null for a null key; otherwise the id ResourceCache keeps for the key, or null when it
        // has none.
        if (key == null) {
            return null;
        }
        return (Integer) configOrNull.taskIds.get(key);
    }

    /**
     * Fetches primaryListFile, read by loadPrimaryAssets, under downloadingW; completes through a
     * RepositoryRunnable.
     */
    public static void startDownloadW(ResourceRepository value) {
        Logger2.log(logTag, Strings.decode("", ""));
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.primaryListFile).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingW.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingW, true, ResourceRepository.primaryListFile);
        NetworkModule.download(ResourcePaths.primaryListUrl, fileName, new RepositoryRunnable(value, 7));
    }

    /**
     * Fetches pathTypeG, read by loadItemsW, under downloadingG2.
     */
    public static void startDownloadG2(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.pathTypeG).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingG2.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingG2, true, ResourceRepository.pathTypeG);
        NetworkModule.download(ResourcePaths.pathTypeGUrl, fileName, new RepositoryRunnable(value, 1));
    }

    /**
     * Further internal file names: frameIndexPath is read by loadLocalItems and
     * loadThirdListFromFile, categoryIndexPath by loadPackListFromFile, primaryDownloadPath by
     * loadSecondaryAssets, downloadedItemsPath by loadDownloadedItems, bannerFile by loadBanners2,
     * firstListFileName by loadFirstListFromFile and secondListFileName by loadSecondListFromFile.
     */
    public static final String bundledAssetPath = StringDecoder.decode("", "");
    public static final String frameIndexPath = StringDecoder.decode("", "");
    public static final String packListFile = StringDecoder.decode("", "");
    public static final String typeListFile = StringDecoder.decode("", "");
    public static final String primaryPackFileName = StringDecoder.decode("", "");
    public static final String categoryIndexPath = StringDecoder.decode("", "");
    public static final String effectsFile = StringDecoder.decode("", "");
    public static final String bannerFile = StringDecoder.decode("", "");
    public static final String secondListFileName = StringDecoder.decode("", "");
    public static final String localIndexPath = StringDecoder.decode("", "");
    public static final String primaryDownloadPath = StringDecoder.decode("", "");
    public static final String firstListFileName = StringDecoder.decode("", "");
    public static final String downloadedItemsPath = StringDecoder.decode("", "");
    /**
     * AdListener2 callbacks; addCallback uses addIfAbsent, so a callback is held at most once.
     */
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList<>();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean remoteConfigLoaded = new AtomicBoolean(false);
    public final AtomicBoolean assetsLoaded = new AtomicBoolean(false);
    public final AtomicBoolean downloadedItemsLoaded = new AtomicBoolean(false);
    public final AtomicBoolean localItemsLoaded = new AtomicBoolean(false);
    public final AtomicBoolean categoryIndexDownloading = new AtomicBoolean(false);
    public final AtomicBoolean featuredRequested = new AtomicBoolean(false);
    public final AtomicBoolean categoriesRefreshing = new AtomicBoolean(false);
    public final AtomicBoolean packDownloading;
    public final AtomicBoolean effectsDownloading;
    public final AtomicBoolean primaryDownloading;
    public final AtomicBoolean firstListDownloading;
    public final AtomicBoolean bannerDownloading;
    public final AtomicBoolean secondListDownloading;
    public final CopyOnWriteArrayList remoteItems;
    public final List fontGroups;
    public final List filterGroups;
    public final CopyOnWriteArrayList stickerGroups;
    public final List effectGroups;
    public final List backgroundGroups;
    public final List brushGroups;
    public final List gradientGroups;
    public final List colorGroups;
    public final List assetItems;
    public final CopyOnWriteArrayList assetGroups;
    public final List templateGroups;
    public final CopyOnWriteArrayList frameGroups;
    public final List collageGroups;
    public final List lutGroups;
    public final List animationGroups;
    public final List adjustGroups;
    public final List layoutGroups;
    public final List extraItems;
    public final List extraGroups;

    public static NamedEntry findByName(String name, ArrayList list) {
        // Case-insensitive match on getName; an empty or null name matches nothing. Elements are
        // cast to NamedEntry.
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            NamedEntry entry = (NamedEntry) item;
            if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase(entry.getName())) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Fetches primaryDownloadPath, read by loadSecondaryAssets, under primaryDownloading.
     */
    public static void downloadPrimary(ResourceRepository repository) {
        String message = StringDecoder.decode("", "");
        AppLog.debug(logTag, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.get())) {
            // 240: no network available
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = primaryDownloadPath;
        if (!getInternalFile(fileName).exists()) {
            AppPrefs.putIntForKey(ContextHolder.get(), 0, StringDecoder.decode("", ""));
        }
        AtomicBoolean downloading = repository.primaryDownloading;
        if (downloading.get()) {
            return;
        }
        String targetPath = InlineHelpers.flagAndGet(downloading, true, fileName);
        NetworkModule.download(ResourcePaths.primaryUrl, targetPath, new PurchaseUpdateListener(repository, 8));
    }

    public static ResourceRepository getInstance() {
        // Double-checked locking: the first test keeps later calls free of the lock, and the
        // second, inside it, stops two threads that both saw null from building two repositories;
        // it depends on instance being volatile.
        if (instance == null) {
            synchronized (ResourceRepository.class) {
                if (instance == null) {
                    instance = new ResourceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches firstListFileName, read by loadFirstListFromFile, under firstListDownloading.
     */
    public static void downloadFirstList(ResourceRepository repository) {
        String message = StringDecoder.decode("", "");
        AppLog.debug(logTag, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = firstListFileName;
        if (!getInternalFile(fileName).exists()) {
            AppPrefs.putIntForKey(ContextHolder.get(), 0, StringDecoder.decode("", ""));
        }
        AtomicBoolean downloading = repository.firstListDownloading;
        if (downloading.get()) {
            return;
        }
        String targetPath = InlineHelpers.flagAndGet(downloading, true, fileName);
        NetworkModule.download(ResourcePaths.firstListUrl, targetPath, new RepositoryRunnable(repository, 9));
    }

    /**
     * Fetches categoryIndexPath, read by loadPackListFromFile, under categoryIndexDownloading.
     */
    public static void downloadCategoryIndex(ResourceRepository repository) {
        String message = StringDecoder.decode("", "");
        AppLog.debug(logTag, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(ContextHolder.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = categoryIndexPath;
        if (!getInternalFile(fileName).exists()) {
            AppPrefs.putIntForKey(ContextHolder.get(), 0, StringDecoder.decode("", ""));
        }
        AtomicBoolean downloading = repository.categoryIndexDownloading;
        if (downloading.get()) {
            return;
        }
        String targetPath = InlineHelpers.flagAndGet(downloading, true, fileName);
        NetworkModule.download(ResourcePaths.categoryIndexUrl, targetPath, new PurchaseUpdateListener(repository, 0));
    }

    public final List getListForPrefix(String prefix) {
        // The first decoded prefix that matches wins, so a longer prefix has to be tested before a
        // shorter one it begins with.
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return fontGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return filterGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return stickerGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return effectGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return frameGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return backgroundGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return brushGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return gradientGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return colorGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return assetGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return templateGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return collageGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return lutGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return animationGroups;
        }
        // These two prefixes have no category list; onItemSelected then skips its search there.
        if (prefix.startsWith(StringDecoder.decode("", "")) || prefix.startsWith(StringDecoder.decode("", ""))) {
            return null;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return adjustGroups;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return featuredItems;
        }
        if (prefix.startsWith(StringDecoder.decode("", ""))) {
            return layoutGroups;
        }
        // A key that matches no prefix lands in defaultItems.
        return defaultItems;
    }

    public final void loadDownloadedItems() {
        try {
            // No bundled fallback: without a saved file the list keeps its contents and no message
            // is sent.
            File file = getInternalFile(downloadedItemsPath);
            String json = file.exists() ? CacheDirProvider.readText(file, StringDecoder.decode("", "")) : null;
            if (json == null) return;

            JSONObject root = new JSONObject(json);
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            // The file's top-level int is stored under a decoded key before the entries are read.
            AppPrefs.putIntForKey(ContextHolder.get(), root.optInt(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""));

            // getJSONArray throws when the array is missing, before the list is cleared, so the
            // old contents survive such a file.
            JSONArray array = root.getJSONArray(StringDecoder.decode("", ""));
            int length = array.length();

            CopyOnWriteArrayList list = downloadedItems;
            // downloadedItems is copy-on-write: clear and each add copy the array, and a reader in
            // between sees a partly refilled list.
            list.clear();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    ConfigItem downloadedItem = new FaceDataItem(item);
                    // Entries whose width exceeds the app version are dropped.
                    if (appVersionCode >= downloadedItem.width) {
                        list.add(downloadedItem);
                    }
                }
            }
            // Sorted by the int key IntComparator(2) gives; message 264 then goes to the handler.
            list.sort(Comparator.comparingInt(new IntComparator(2)));
            handler.obtainMessage(264).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemClicked(int progress, String key) {}

    public final List getFeaturedList() {
        // Returns the live list; when it is empty, downloadWithKey is started and the same, still
        // empty list comes back.
        List list = featuredItems;
        if (list.isEmpty()) {
            downloadWithKey();
        }
        return list;
    }

    public final void loadBundledAssets() {
        List assetGroups = this.assetGroups;
        List assetItems = this.assetItems;
        try {
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            // Reads a bundled asset, not a downloaded file; without it the lists are left as they
            // were.
            String json = MiscUtils.getAllJson(ContextHolder.get().getAssets(), StringDecoder.decode("", ""));
            if (json != null) {
                JSONArray array = new JSONObject(json).getJSONArray(StringDecoder.decode("", ""));
                assetItems.clear();
                assetGroups.clear();
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(ContextHolder.get()).edit();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        ConfigItem section = new JsonGradientSection(obj);
                        // Each section that fits the app version goes into both lists, which are
                        // then sorted by different comparators and announced with message 23.
                        if (appVersionCode >= section.width) {
                            assetItems.add(section);
                            assetGroups.add(section);
                        }
                    }
                }
                editor.commit();
                Collections.sort(assetItems, new SortComparator(2));
                Collections.sort(assetGroups, new SortComparator(3));
                handler.obtainMessage(23).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadRemoteConfig() {
        int appVersionCode = this.appVersionCode;
        List allItems = this.allItems;
        Handler handler = this.handler;
        try {
            File remoteFile = getInternalFile(remoteConfigPath);
            // Without a saved remote config nothing changes and no message is sent.
            String json = remoteFile.exists() ? CacheDirProvider.readText(remoteFile, StringDecoder.decode("", "")) : null;
            if (json == null) return;

            // DataHolder2.fromJson parses the text with the app version, giving an index, an
            // optional pack list (extra) and a payload.
            DataHolder2 holder = DataHolder2.fromJson(appVersionCode, json);
            if (remoteFile.exists()) {
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(ContextHolder.get(), holder.index, StringDecoder.decode("", ""));
            }

            ArrayList extra = (ArrayList) holder.extra;
            // With no pack list only message 17 is sent, carrying the holder.
            if (extra != null) {
                // The payload's string array lists the paths whose packs get a negative weight
                // below.
                ArrayList paths = parseStringArray((JSONObject) holder.payload);

                // allItems and defaultItems are cleared before the packs are added back.
                allItems.clear();
                this.defaultItems.clear();

                ArrayList enabledPacks = new ArrayList<>();
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                // When a reset is required, type-one packs get their stored boolean cleared and a
                // companion long set to 0.
                boolean needsReset = NetworkUtils.isResetRequired(ContextHolder.get());
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(ContextHolder.get()).edit();

                ArrayList packs = (ArrayList) holder.extra;
                int size = packs.size();
                int i = 0;
                while (i < size) {
                    Object obj = packs.get(i);
                    i++;
                    ConfigItem pack = (RemotePackItem) obj;
                    if (needsReset && pack.isTypeOne()) {
                        editor.putBoolean(pack.key, false);
                        editor.putLong(pack.key + StringDecoder.decode("", ""), 0L);
                    }

                    if (appVersionCode >= pack.width) {
                        AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                        ContextHolder.get();
                        // Packs that fit the version must also pass the country test on tagsList
                        // and labelsList.
                        if (FeedbackUtils.isCountryAllowed(pack.tagsList, pack.labelsList)) {
                            allItems.add(pack);
                            // A pack is usable when enabled or when its files are complete on
                            // disk.
                            if (pack.enabled || isPackComplete(pack)) {
                                enabledPacks.add(pack);
                                // Example: paths [a, b] and pack.path b give index 1 and weight 1
                                // - 32768 = -32767; a pack whose path isn't listed keeps the
                                // weight it was built with.
                                int weight = paths.indexOf(pack.path);
                                if (weight >= 0) {
                                    // Listed paths get a negative weight
                                    weight -= 32768;
                                    pack.weight = weight;
                                }
                            }
                        }
                    }
                }
                editor.commit();

                Collections.sort(allItems, new SortComparator(18));
                // enabledPacks here is a local list, not the field; it travels to the handler in
                // message 18, followed by message 17 with the holder.
                Collections.sort(enabledPacks, new SortComparator(19));
                handler.obtainMessage(18, enabledPacks).sendToTarget();
            }
            handler.obtainMessage(17, holder).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final List getListForTag(String tag) {
        // Tags map to item lists the same way getListForPrefix maps prefixes to group lists;
        // unmatched tags fall back to allItems.
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return fontItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return filterItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return stickerItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return effectItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return frameItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return backgroundItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return brushItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return gradientItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return colorItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return lutItems;
        }
        if (tag.startsWith(StringDecoder.decode("", ""))) {
            return animationItems;
        }
        // Two tags give null; findItemById then fails inside its try and returns null.
        if (tag.startsWith(StringDecoder.decode("", "")) || tag.startsWith(StringDecoder.decode("", ""))) {
            return null;
        }
        if (tag.startsWith(StringDecoder.decode("", "")) || tag.startsWith(StringDecoder.decode("", ""))) {
            return adjustItems;
        }
        return allItems;
    }

    @Override
    public final void onFlagChanged(String key, boolean notifyUser) {
        // With notifyUser false nothing happens; otherwise one of two messages is shown, chosen by
        // whether the network is up.
        if (notifyUser) {
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            if (ConfigurationUtils.isNetworkAvailable(ContextHolder.get())) {
                FeedbackUtils.showMessageOnUiThread(0,
                        FeedbackUtils.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.gc));
                return;
            }
            FeedbackUtils.showMessageOnUiThread(0,
                    FeedbackUtils.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.gd));
        }
    }

    public final ConfigItem findItemById(String id) {
        // An empty id gives null; otherwise the list getListForTag picks for the id is searched
        // for an exact key.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        try {
            for (ConfigItem item : (List<ConfigItem>) getListForTag(id)) {
                if (TextUtils.equals(item.key, id)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The font of the font list (groupItems) with this key or file name, or null. */
    public final ItemEntry2 findFontEntry(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        synchronized (groupItems) {
            for (Object item : groupItems) {
                if (item instanceof ItemEntry2) {
                    ItemEntry2 entry = (ItemEntry2) item;
                    if (TextUtils.equals(entry.key, name) || TextUtils.equals(entry.getFileName(), name)) {
                        return entry;
                    }
                }
            }
            return null;
        }
    }

    public final ConfigItemV5 findFontById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        synchronized (fontItems) {
            // Searches fontItems under its lock and casts the match to ConfigItemV5, the type
            // loadFontItems puts there.
            for (Object item : fontItems) {
                ConfigItem configItem = (ConfigItem) item;
                if (TextUtils.equals(configItem.key, id)) {
                    return (ConfigItemV5) configItem;
                }
            }
            return null;
        }
    }

    public final void initLists() {
        // Asks the store for offers under one decoded key.
        requestWithParams(StringDecoder.decode("", ""));
    }

    /** The editor, restoring its images, has the resource lists loaded that are not loaded yet. */
    public final void preload() {
        refreshAsync(false);
    }

    /** The editor, after adding its callback, asks for the store's offers; the answer reaches the callbacks. */
    public final void update() {
        initLists();
    }

    public final void refreshAsync(boolean force) {
        // ActionRunnable4 runs on TaskExecutor.background with force passed through.
        TaskExecutor.background.execute(new ActionRunnable4(1, this, force));
    }

    public final void requestWithParams(String key) {
        // Builds an unmodifiable three-name list; requireNonNull stops at a null name before
        // anything is submitted. The OfferQueryCallback carries key, and adManager runs the query.
        String token = StringDecoder.decode("", "");
        Object[] names = {StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        ArrayList list = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            Object name = names[i];
            Objects.requireNonNull(name);
            list.add(name);
        }
        List params = Collections.unmodifiableList(list);
        OfferQueryCallback callback = new OfferQueryCallback(this, key);
        ApiResponse manager = this.adManager;
        manager.submit(new DispatchTask3(params, token, manager, callback, 2));
    }

    public final void removeCallback(AdListener2 listener) {
        callbacks.remove(listener);
    }

    /** Tab index of each sticker pack in the sticker store, by pack id (set when the store builds its tabs). */
    public final HashMap<String, Integer> slotByPackId = new HashMap<>();
    /**
     * A second name for the same map object; a write through either field is seen through both.
     */
    public final HashMap<String, Integer> packIndexes = slotByPackId;

    /** The sticker packs on the device (enabled or complete ones of the store config), as the sticker store lists them. */
    @SuppressWarnings("unchecked")
    public final List<RemotePackItem> getLocalStoreStickerList() {
        // Returns the live field, not a copy, so later changes by the loaders show up in the
        // caller's list.
        return (List<RemotePackItem>) enabledPacks;
    }

    /** All sticker packs of the store config this app version may show. */
    @SuppressWarnings("unchecked")
    public final List<RemotePackItem> getServerStoreStickerList() {
        // Returns the live allItems list that loadRemoteConfig rebuilds.
        return (List<RemotePackItem>) allItems;
    }

    /** Adds a listener of the repository's state changes (the list {@link #addListener} fills). */
    public final void addObserver(ViewCallback observer) {
        addListener(observer);
    }

    public final void removeObserver(ViewCallback observer) {
        listeners.remove(observer);
    }

    public final void refreshCategories() {
        String message = StringDecoder.decode("", "");
        AppLog.debug(logTag, message);
        ApiResponse manager = this.adManager;
        // Submits a BillingQueryRunnable to the store client.
        manager.submit(new BillingQueryRunnable(manager, 0));
    }

    public final void loadLocalItems() {
        try {
            File localFile = getInternalFile(frameIndexPath);
            // Reads frameIndexPath, falling back to a bundled asset; loadThirdListFromFile parses
            // the same file into other lists.
            String json = localFile.exists() ? CacheDirProvider.readText(localFile, StringDecoder.decode("", "")) : null;

            if (json == null) {
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                json = MiscUtils.getAllJson(ContextHolder.get().getAssets(), StringDecoder.decode("", ""));
            }

            if (json != null) {
                JSONObject root = new JSONObject(json);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(ContextHolder.get(), root.optInt(StringDecoder.decode("", "")),
                        StringDecoder.decode("", ""));

                JSONArray array = root.getJSONArray(StringDecoder.decode("", ""));
                int length = array.length();
                ArrayList validItems = new ArrayList<>();

                for (int i = 0; i < length; i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        ConfigItem config = new LegacyConfigItem(item);
                        if (appVersionCode >= config.width) {
                            AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                            ContextHolder.get();
                            // Entries must fit the app version and pass the country test.
                            if (FeedbackUtils.isCountryAllowed(config.tagsList, config.labelsList)) {
                                validItems.add(config);
                            }
                        }
                    }
                }

                // The array is parsed into validItems first, so cachedItems is cleared and
                // refilled in one locked step only after the whole array was read.
                synchronized (cachedItems) {
                    cachedItems.clear();
                    cachedItems.addAll(validItems);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleShareResult(String key) {
        // For keys other than two decoded ones the cache entry is invalidated and a UiRunnable
        // posted; for those two the entry is invalidated and only a log line written.
        if (!TextUtils.equals(key, StringDecoder.decode("", ""))
                && !TextUtils.equals(key, StringDecoder.decode("", ""))) {
            ResourceCache.getInstance(ContextHolder.getAppContext()).invalidate(key);
            UiRunnable uiRunnable = new UiRunnable(key, 2);
            handler.post(uiRunnable);
            return;
        }
        ResourceCache.getInstance(ContextHolder.getAppContext()).invalidate(key);
        String message = StringDecoder.decode("", "").concat(key);
        AppLog.println(3, logTag, message);
    }

    /**
     * indexFile is read by loadNestedMap, pathTypeH fetched by downloadWithKey, fourthListFileName
     * read by loadFourthListFromFile, pack7File by loadTools, configFile fetched by
     * downloadResource and read by loadEffectsConfig, pack16File read by loadItemsX and pack18File
     * by loadMapE0.
     */
    public static final String indexFile = Strings.decode("", "");
    public static final String pathTypeH = Strings.decode("", "");
    public static final String fourthListFileName = Strings.decode("", "");
    public static final String pack7File = Strings.decode("", "");
    public static final String configFile = Strings.decode("", "");
    public static final String pack16File = Strings.decode("", "");
    public static final String pack18File = Strings.decode("", "");
    public final AtomicBoolean loadingFlagX = new AtomicBoolean(false);
    public final AtomicBoolean isRunningB = new AtomicBoolean(false);
    public final AtomicBoolean loadingFlagC = new AtomicBoolean(false);
    public final AtomicBoolean categoryLoading = new AtomicBoolean(false);
    public final CopyOnWriteArrayList itemsA0;
    public final CopyOnWriteArrayList itemsY;
    public final CopyOnWriteArrayList c0List;
    public final CopyOnWriteArrayList itemsX;
    public final CopyOnWriteArrayList itemsW;
    public final CopyOnWriteArrayList itemsV;
    public final CopyOnWriteArrayList b0List;
    public final CopyOnWriteArrayList itemsU;
    public final List categoryItems;
    public final List packageItems;
    public final List enabledItems;
    public final HashMap itemMap;
    public final AtomicBoolean loadingFlagR;
    public final AtomicBoolean downloadingAssetFlag;
    public final AtomicBoolean loadingFlagO;
    public final AtomicBoolean isRunningK;
    public final AtomicBoolean loadingFlagS;
    public final ArrayList cachedItems2;
    public final AtomicBoolean isRunningL;
    public final AtomicBoolean loadingFlagP;
    public final List fileListQ2;
    public final List fileListP2;

    public final void loadFilteredItems() {
        ArrayList tempV;
        // Parsing and swapping are split: a failure while reading or parsing returns before itemsV
        // is touched, and only a complete parse replaces itemsV and posts message 119.
        try {
            File file = getInternalFile(pathTypeF);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            if (json == null) {
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                // A missing saved file falls back to a bundled asset.
                json = MiscUtils.getAllJson(TransitionUtils.getAppContext().getAssets(), Strings.decode("", ""));
            }
            if (json == null) {
                return;
            }

            JSONObject root = new JSONObject(json);
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), root.optInt(Strings.decode("", "")), Strings.decode("", ""));

            JSONArray list = root.getJSONArray(Strings.decode("", ""));
            int count = list.length();
            tempV = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    ConfigItem config = new ResourceConfig(item);
                    if (this.appVersionCode >= config.minVersionCode) {
                        AiPhotoEditorApplication itemApplication = AiPhotoEditorApplication.instance;
                        TransitionUtils.getAppContext();
                        // Entries must fit minVersionCode and pass the country test.
                        if (FeedbackUtils.isCountryAllowed(config.tagsList, config.labelsList)) {
                            tempV.add(config);
                        }
                    }
                }
            }
            Collections.sort(tempV, new SortComparator(28));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            this.itemsV.clear();
            this.itemsV.addAll(tempV);
            this.handler.obtainMessage(119).sendToTarget();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void downloadResource() {
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        // The gate here is ConfigurationUtils.isEnabled rather than the network test of the static
        // helpers; when it fails message 240 is sent.
        if (!ConfigurationUtils.isEnabled(TransitionUtils.getAppContext())) {
            this.handler.sendEmptyMessage(240);
        } else {
            if (this.downloadingAssetFlag.get()) {
                return;
            }
            this.downloadingAssetFlag.set(true);
            String configPath = getInternalFile(configFile).getAbsolutePath();
            // Fetches configFile, the file loadEffectsConfig reads, under downloadingAssetFlag.
            NetworkModule.enqueue(ResourcePaths.primaryDirectory, configPath, new PurchaseUpdateListener(this, 19));
        }
    }

    public final void loadItemsB0() {
        ArrayList tempB0;
        try {
            // No bundled fallback and no country test; after a full parse b0List is replaced,
            // without a handler message.
            File file = getInternalFile(pathTypeI);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            if (json == null) {
                return;
            }

            JSONObject root = new JSONObject(json);
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), root.optInt(Strings.decode("", "")), Strings.decode("", ""));

            JSONArray list = root.getJSONArray(Strings.decode("", ""));
            int count = list.length();
            tempB0 = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    ConfigItem config = new ResourceConfig(item);
                    if (this.appVersionCode >= config.minVersionCode) {
                        tempB0.add(config);
                    }
                }
            }
            Collections.sort(tempB0, new SortComparator(5));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            this.b0List.clear();
            this.b0List.addAll(tempB0);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void refreshAsync() {
        // Runs ResourceLoadTask on TaskExecutor.executor, a different executor from the one
        // refreshAsync(boolean) uses.
        TaskExecutor.executor.execute(new ResourceLoadTask(this, 3));
    }

    public final void loadItemsX() {
        ArrayList tempX;
        try {
            // Same flow as loadItemsB0, for pack16File into itemsX, sorted by SortComparator(23).
            File file = getInternalFile(pack16File);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            if (json == null) {
                return;
            }

            JSONObject root = new JSONObject(json);
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), root.optInt(Strings.decode("", "")), Strings.decode("", ""));

            JSONArray list = root.getJSONArray(Strings.decode("", ""));
            int count = list.length();
            tempX = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    ConfigItem config = new ResourceConfig(item);
                    if (this.appVersionCode >= config.minVersionCode) {
                        tempX.add(config);
                    }
                }
            }
            Collections.sort(tempX, new SortComparator(23));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            this.itemsX.clear();
            this.itemsX.addAll(tempX);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void downloadWithKey() {
        String msg = Strings.decode("", "");
        Logger2.log(logTag, msg);

        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        // Gated on ConfigurationUtils.isEnabled; then pathTypeH is fetched under categoryLoading,
        // with the stored int reset when no saved copy exists.
        if (!ConfigurationUtils.isEnabled(TransitionUtils.getAppContext())) {
            this.handler.sendEmptyMessage(240);
            return;
        }

        File catalogFile = getInternalFile(pathTypeH);
        if (!catalogFile.exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (this.categoryLoading.get()) {
            return;
        }
        String suffix = InlineHelpers.flagAndGet(this.categoryLoading, true, pathTypeH);
        NetworkModule.enqueue(ResourcePaths.secondaryDirectory, suffix, new PurchaseUpdateListener(this, 18));
    }

    public final void loadItemsW() {
        ArrayList tempW;
        try {
            // Like loadFilteredItems: pathTypeG with a bundled fallback and the country test,
            // replacing itemsW and posting 121.
            File file = getInternalFile(pathTypeG);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            if (json == null) {
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                json = MiscUtils.getAllJson(TransitionUtils.getAppContext().getAssets(), Strings.decode("", ""));
            }
            if (json == null) {
                return;
            }

            JSONObject root = new JSONObject(json);
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), root.optInt(Strings.decode("", "")), Strings.decode("", ""));

            JSONArray list = root.getJSONArray(Strings.decode("", ""));
            int count = list.length();
            tempW = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    ConfigItem config = new ResourceConfig(item);
                    if (this.appVersionCode >= config.minVersionCode) {
                        AiPhotoEditorApplication itemApplication = AiPhotoEditorApplication.instance;
                        TransitionUtils.getAppContext();
                        if (FeedbackUtils.isCountryAllowed(config.tagsList, config.labelsList)) {
                            tempW.add(config);
                        }
                    }
                }
            }
            Collections.sort(tempW, new SortComparator(22));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            this.itemsW.clear();
            this.itemsW.addAll(tempW);
            this.handler.obtainMessage(121).sendToTarget();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void loadNestedMap() {
        try {
            // Builds a name to inner-map index from the saved file or a bundled asset and copies
            // it into fileIndex.
            File file = getInternalFile(indexFile);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            if (json == null) {
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                json = MiscUtils.getAllJson(TransitionUtils.getAppContext().getAssets(), Strings.decode("", ""));
            }

            if (json != null) {
                JSONObject root = new JSONObject(json);
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), root.optInt(Strings.decode("", "")), Strings.decode("", ""));

                // Without the array fileIndex is left as it was.
                JSONArray array = root.optJSONArray(Strings.decode("", ""));
                if (array != null) {
                    HashMap hashMap = new HashMap<>();
                    int count = array.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            String name = item.optString(Strings.decode("", ""));
                            // Entries with an empty name, no inner object, or an inner object
                            // without keys are left out. Example: an entry named x whose inner
                            // object has keys p and q becomes fileIndex[x] = {p to payload, q to
                            // payload}.
                            if (!TextUtils.isEmpty(name)) {
                                JSONObject dimObject = item.optJSONObject(Strings.decode("", ""));
                                if (dimObject != null) {
                                    Iterator<String> keys = dimObject.keys();
                                    HashMap dimHashMap = new HashMap<>();
                                    while (keys.hasNext()) {
                                        String dimKey = keys.next();
                                        dimHashMap.put(dimKey, JsonPayload.parse(dimObject.opt(dimKey)));
                                    }

                                    if (!dimHashMap.isEmpty()) {
                                        hashMap.put(name, dimHashMap);
                                    }
                                }
                            }
                        }
                    }
                    // The new map is built aside and copied in under the fileIndex lock.
                    synchronized (this.fileIndex) {
                        this.fileIndex.clear();
                        this.fileIndex.putAll(hashMap);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addCallback(AdListener2 callback) {
        // addIfAbsent keeps one registration per callback.
        this.callbacks.addIfAbsent(callback);
    }

    /** The items of the list's JSON array by key, leaving out those that need a newer app (as the other lists). */
    public static Map parseMap(JSONObject root, int appVersionCode) {
        HashMap map = new HashMap<>();
        JSONArray array = root.optJSONArray(Strings.decode("", ""));
        if (array == null) {
            return map;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            ConfigItem item = new JsonConfigItem(obj);
            // Entries need a fitting minVersionCode and a non-empty key; a later entry with the
            // same key replaces an earlier one.
            if (appVersionCode >= item.minVersionCode && !TextUtils.isEmpty(item.key)) {
                map.put(item.key, item);
            }
        }
        return map;
    }

    public final void loadMapE0() {
        Map tempMap;
        try {
            File file = getInternalFile(pack18File);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            // isEmpty also sends an empty saved file to the bundled asset.
            if (TextUtils.isEmpty(json)) {
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                json = MiscUtils.getAllJson(TransitionUtils.getAppContext().getAssets(), Strings.decode("", ""));
            }
            if (json == null) {
                return;
            }

            JSONObject root = new JSONObject(json);
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), root.optInt(Strings.decode("", "")), Strings.decode("", ""));

            tempMap = parseMap(root, this.appVersionCode);
            // An empty result leaves itemMap as it was and sends no message.
            if (tempMap.isEmpty()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            this.itemMap.clear();
            this.itemMap.putAll(tempMap);
            // itemMap is replaced and message 263 posted.
            this.handler.obtainMessage(263).sendToTarget();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void addListener(ViewCallback listener) {
        // Null listeners and listeners already present are ignored.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    // Listener registrations under the names the screens use (filter, blur, effect, unlock pages).
    /** A download listener (PickerListener: progress and end of resource downloads). */
    public final void addListener(PickerListener listener) {
        addPickerListener(listener);
    }

    /**
     * Counterpart of addListener(PickerListener).
     */
    public final void removeListener(PickerListener listener) {
        removePickerListener(listener);
    }

    public final void removeListener(ViewCallback listener) {
        this.listeners.remove(listener);
    }

    /**
     * Another name for addPickerListener; removeStatusListener is its counterpart.
     */
    public final void addStatusListener(PickerListener listener) {
        addPickerListener(listener);
    }

    public final void removeStatusListener(PickerListener listener) {
        removePickerListener(listener);
    }

    /** A state listener (ViewCallback: a resource kind finished loading). */
    public final void addProgressListener(ViewCallback listener) {
        addListener(listener);
    }

    public final void removeProgressListener(ViewCallback listener) {
        removeListener(listener);
    }

    /**
     * State listener under a third name; it goes into the same listeners list as
     * addListener(ViewCallback).
     */
    public final void addStateListener(ViewCallback listener) {
        addListener(listener);
    }

    public final void removeStateListener(ViewCallback listener) {
        removeListener(listener);
    }

    /**
     * Static form of the download-listener registration.
     */
    public static void addDownloadListener(PickerListener listener) {
        addPickerListener(listener);
    }

    public static void removeDownloadListener(PickerListener listener) {
        removePickerListener(listener);
    }

    public final void loadItemsA0() {
        ArrayList tempA0;
        try {
            // pathTypeJ without bundled fallback, sorted by ItemComparator(20) into itemsA0; no
            // handler message.
            File file = getInternalFile(pathTypeJ);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            if (json == null) {
                return;
            }

            JSONObject root = new JSONObject(json);
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), root.optInt(Strings.decode("", "")), Strings.decode("", ""));

            JSONArray list = root.getJSONArray(Strings.decode("", ""));
            int count = list.length();
            tempA0 = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    ConfigItem config = new ResourceConfig(item);
                    if (this.appVersionCode >= config.minVersionCode) {
                        tempA0.add(config);
                    }
                }
            }
            Collections.sort(tempA0, new ItemComparator(20));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            this.itemsA0.clear();
            this.itemsA0.addAll(tempA0);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /** The AI Looks page's sixth effect list (paramsN), from the config file the K2 download writes. */
    public final void loadItemsY() {
        loadResourceConfigs(sFileKeyK2, this.itemsY);
    }

    /** The AI Looks page's seventh effect list (paramsO), from the config file the L2 download writes. */
    public final void loadItemsC0() {
        loadResourceConfigs(sFileKeyL2, this.c0List);
    }

    private void loadResourceConfigs(String fileName, CopyOnWriteArrayList target) {
        // Parsed aside: a missing file, a failed read or a parse error returns before target is
        // touched.
        ArrayList configs = new ArrayList<>();
        try {
            File file = getInternalFile(fileName);
            if (!file.exists()) {
                return;
            }
            // readText's result goes straight into JSONObject, so an unreadable file ends in the
            // catch below.
            JSONArray list = new JSONObject(CacheDirProvider.readText(file, Strings.decode("", ""))).getJSONArray(Strings.decode("", ""));
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    ConfigItem config = new ResourceConfig(item);
                    if (this.appVersionCode >= config.minVersionCode) {
                        configs.add(config);
                    }
                }
            }
            Collections.sort(configs, new SortComparator(7));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Both lists use SortComparator(7).
        target.clear();
        target.addAll(configs);
    }

    // spec = an AI look (AiLooksEditController): its resource params in the order the controller applies them
    // (G stickers, I..P the effect lists itemsV, itemsW, b0List, itemsA0, downloadedListeners, itemsY, c0List, itemsX; Q template)
    public final boolean matchesFilter(ConfigItemV4 spec) {
        boolean result = true;
        // No spec means nothing is required.
        if (spec == null) {
            return true;
        }
        JSONObject it = spec.paramsG;
        boolean matched;
        if (it != null) {
            // paramsG is looked up by a decoded field name among the flattened items of
            // frameGroups.
            matched = isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.getFrameGroupItems()));
        } else {
            matched = true;
        }
        it = spec.paramsI;
        // Each later check runs only while matched is still true, so the first missing resource
        // ends the chain; an unknown name gives null, which isPresentInDirectory turns into false.
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsV));
        }
        it = spec.paramsJ;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsW));
        }
        it = spec.paramsK;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.b0List));
        }
        it = spec.paramsL;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsA0));
        }
        it = spec.paramsM;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.downloadedListeners));
        }
        it = spec.paramsN;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsY));
        }
        it = spec.paramsO;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.c0List));
        }
        it = spec.paramsP;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsX));
        }
        // The template part is checked last and only when everything before it was present.
        JSONObject filterB = spec.paramsQ;
        if (filterB != null && matched) {
            filterB.optString(Strings.decode("", ""));
            String cvLoaderName = filterB.optString(Strings.decode("", ""));

            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            Context context = TransitionUtils.getAppContext();

            // Fill the item cache from all template packages on first use
            ArrayList cvRoot = this.cachedItems2;
            // cachedItems2 is filled on the first call and reused afterwards; when buildCategories
            // returns nothing it stays empty and is built again next time.
            if (cvRoot.size() <= 0) {
                cvRoot.clear();
                ArrayList collectionList = new ArrayList();
                ArrayList categoryMap = TemplateLoader.loadRawItems(context);
                ArrayList collectionRoot = TemplateLoader.buildCategories(context, null);
                if (collectionRoot.size() > 0) {
                    // Raw items and built categories are merged and the items of each group
                    // collected; groups without items add nothing.
                    collectionList.addAll(categoryMap);
                    collectionList.addAll(collectionRoot);
                    int listSize = collectionList.size();
                    for (int i = 0; i < listSize; i++) {
                        ItemGroup packageInfo2 = (ItemGroup) collectionList.get(i);
                        ArrayList packageItems = packageInfo2.items;
                        if (packageItems != null) {
                            cvRoot.addAll(packageItems);
                        }
                    }
                }
            }

            CacheEntry targetItem = TemplateLoader.findItemByName(cvLoaderName, cvRoot);
            List arrayList = TemplateLoader.shortKeys;
            if (targetItem != null) {
                FilterProperty filterInfo = targetItem.property;
                // The template passes when its resource key lacks a decoded prefix, equals a
                // decoded key, or has a valid resource path; otherwise the result is false.
                if (!targetItem.property.resource.key.startsWith(Strings.decode("", ""))
                        || targetItem.property.resource.key.equals(Strings.decode("", ""))
                        || PathUtils2.isValidPath(targetItem.property.resource.path)) {
                    // For keys without that prefix that belong to a pack, an active download under
                    // pack key plus index, or an absent file, makes the result false; hasRange
                    // picks whether the resource path or filePath with a decoded suffix is
                    // checked.
                    if (!targetItem.property.resource.key.startsWith(Strings.decode("", ""))
                            && targetItem.pack != null) {
                        getInstance();
                        String itemKey = targetItem.pack.key + targetItem.index;
                        if (isDownloadActive(itemKey)
                                || (targetItem.hasRange
                                        ? !PathUtils2.isValidPath(filterInfo.resource.path)
                                        : !PathUtils2.isValidPath(filterInfo.filePath + Strings.decode("", "")))) {
                            result = false;
                        }
                    }
                } else {
                    result = false;
                }
            } else {
                // No template of that name: the spec doesn't match.
                result = false;
            }
            // & on two booleans gives the same value as &&, just without short-circuiting.
            return matched & result;
        }
        return matched;
    }

    /**
     * fontFileName is read by loadFontItems, gradientFileName by loadGradientItems,
     * frameGroupsFileName by loadFrameGroups, assetGroupsFileName by loadAssetGroups,
     * downloadedItemsFileName by loadDownloadedModels, configItemsFileName by loadConfigItems,
     * catalogItemsFileName by loadCatalogItems, sortedEntriesFileName by loadSortedEntries,
     * packQueueFileName by loadPackDownloadQueue and fileQueueFileName by loadFileDownloadQueue.
     */
    public static final String fontFileName = Strings.decode("", "");
    public static final String gradientFileName = Strings.decode("", "");
    public static final String frameGroupsFileName = Strings.decode("", "");
    public static final String assetGroupsFileName = Strings.decode("", "");
    public static final String downloadedItemsFileName = Strings.decode("", "");
    public static final String configItemsFileName = Strings.decode("", "");
    public static final String catalogItemsFileName = Strings.decode("", "");
    public static final String sortedEntriesFileName = Strings.decode("", "");
    public static final String packQueueFileName = Strings.decode("", "");
    public static final String fileQueueFileName = Strings.decode("", "");

    public final LinkedHashMap cacheMap = new LinkedHashMap<>();
    /**
     * Filled by loadResources with 41 fixed pairs; its size is what tells loadResources whether to
     * build it again.
     */
    public final HashMap keyMap = new HashMap<>();
    public final CopyOnWriteArrayList configItems;
    public final CopyOnWriteArrayList entryList;
    public final CopyOnWriteArrayList catalogItems;
    public final CopyOnWriteArrayList sortedEntries;
    public final CopyOnWriteArrayList fileDownloadQueue;
    public final CopyOnWriteArrayList packDownloadQueue;
    public final HashMap taskMap;
    public final List availableFontItems;
    public final List allGradientItems;
    public final AtomicBoolean downloading;
    public final AtomicBoolean isRunningM;
    public final AtomicBoolean loadTList;
    public final AtomicBoolean isRunningN;
    public final AtomicBoolean isRunningO;
    /**
     * Activity passed to the last showAd call, held weakly so this reference alone doesn't keep it
     * from being collected.
     */
    public WeakReference activityRef;

    public final void loadSortedEntries() {
        ArrayList resultList = null;

        try {
            File configFile = getInternalFile(sortedEntriesFileName);
            // A missing or empty saved file falls back to a bundled asset.
            String rawContent = configFile.exists() ? CacheDirProvider.readText(configFile, Strings.decode("", "")) : null;

            if (TextUtils.isEmpty(rawContent)) {
                AiPhotoEditorApplication appInstance = AiPhotoEditorApplication.instance;
                rawContent = MiscUtils.getAllJson(
                        ContextHolder.getAppContext().getAssets(),
                        Strings.decode("", "")
                );
            }

            if (rawContent == null) return;

            JSONObject rootObject = new JSONObject(rawContent);

            AiPhotoEditorApplication ctxInstance = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    rootObject.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            JSONArray contentArray = rootObject.getJSONArray(
                    Strings.decode("", "")
            );
            int length = contentArray.length();

            resultList = new ArrayList<ConfigItem>();

            for (int i = 0; i < length; i++) {
                JSONObject item = contentArray.optJSONObject(i);
                if (item != null) {
                    // Entries are ConfigItemV4, the type matchesFilter checks; they are sorted by
                    // IntComparator(6), and sortedEntries is replaced after the parse, followed by
                    // message 262.
                    ConfigItemV4 model = new ConfigItemV4(item);
                    if (appVersionCode >= model.minVersionCode) {
                        resultList.add(model);
                    }
                }
            }

            Collections.sort(resultList,
                    Comparator.comparingInt(new IntComparator(6))
            );
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            sortedEntries.clear();
            sortedEntries.addAll(resultList);
            handler.obtainMessage(262).sendToTarget();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadPackDownloadQueue() {
        ArrayList loadedList = null;

        try {
            File configFile = getInternalFile(packQueueFileName);
            String contentText = configFile.exists() ? CacheDirProvider.readText(configFile, Strings.decode("", "")) : null;

            if (TextUtils.isEmpty(contentText)) {
                AiPhotoEditorApplication shadowApp = AiPhotoEditorApplication.instance;
                contentText = MiscUtils.getAllJson(
                        ContextHolder.getAppContext().getAssets(),
                        Strings.decode("", "")
                );
            }

            if (contentText == null) {
                return;
            }

            JSONObject outerObj = new JSONObject(contentText);

            AiPhotoEditorApplication appHelper = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    outerObj.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            // RemoteConfigItem.parseList gets false here and true in loadFileDownloadQueue; an
            // empty result keeps the previous queue.
            loadedList = RemoteConfigItem.parseList(outerObj, false);

            if (loadedList.isEmpty()) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            packDownloadQueue.clear();
            packDownloadQueue.addAll(loadedList);
            handler.obtainMessage(265).sendToTarget();
            // After message 265 the missing pack files are queued right away.
            queuePackDownloadTasks();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadFileDownloadQueue() {
        List<ConfigItem> queueItems = null;

        try {
            File cacheFile = getInternalFile(fileQueueFileName);
            String jsonText = null;

            if (cacheFile.exists()) {
                jsonText = CacheDirProvider.readText(cacheFile, Strings.decode("", ""));
            }

            // No bundled fallback: without a saved file the queue stays as it was.
            if (jsonText == null) {
                return;
            }

            JSONObject rootObj = new JSONObject(jsonText);

            AiPhotoEditorApplication helper = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    rootObj.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            queueItems = RemoteConfigItem.parseList(rootObj, true);

            if (queueItems.isEmpty()) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            fileDownloadQueue.clear();
            fileDownloadQueue.addAll(queueItems);
            handler.obtainMessage(266).sendToTarget();
            // After message 266 the missing files are queued right away.
            queueFileDownloadTasks();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadGradientItems() {
        String content = null;
        List<ConfigItemV3> configList = gradientItems;
        List<ConfigItemV3> catalogList = allGradientItems;

        try {
            File sourceFile = getInternalFile(gradientFileName);
            if (sourceFile.exists()) {
                content = CacheDirProvider.readText(
                        sourceFile,
                        Strings.decode("", "")
                );
            }

            if (content == null) {
                return;
            }

            JSONObject rootObject = new JSONObject(content);
            AiPhotoEditorApplication env = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    rootObject.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            JSONArray configArray = rootObject.getJSONArray(
                    Strings.decode("", "")
            );
            int total = configArray.length();

            // Both lists are cleared once the array is found; an exception from an entry
            // constructor later leaves them holding the entries added so far.
            catalogList.clear();
            configList.clear();

            SharedPreferences prefs = NetworkUtils.getPrefs(ContextHolder.getAppContext());
            SharedPreferences.Editor editor = prefs.edit();

            for (int i = 0; i < total; i++) {
                JSONObject entry = configArray.optJSONObject(i);
                if (entry == null) continue;

                ConfigItemV3 model = new ConfigItemV3(entry);
                if (appVersionCode >= model.minVersionCode) {
                    catalogList.add(model);
                    // && binds tighter than ||: an enabled item is listed with no further test,
                    // while a disabled one needs a pro user and complete files.
                    if (model.enabled || NetworkUtils.isPro(ContextHolder.getAppContext()) && isPackComplete(model)) {
                        configList.add(model);
                    }
                }
            }

            editor.commit();

            Collections.sort(catalogList, new SortComparator(29));
            Collections.sort(configList, new ItemComparator(0));
            // Message 29 is the same one loadMainList sends.
            handler.obtainMessage(29).sendToTarget();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadCatalogItems() {
        ArrayList<ConfigItemV1> tempList = null;

        try {
            File resFile = getInternalFile(catalogItemsFileName);
            String rawData = resFile.exists()
                    ? CacheDirProvider.readText(resFile, Strings.decode("", ""))
                    : null;

            // No bundled fallback; after a full parse catalogItems is replaced without a handler
            // message, and getLocalLipsStoreMakeUpBeanList returns a copy of it.
            if (rawData == null) {
                return;
            }

            JSONObject rootObj = new JSONObject(rawData);

            AiPhotoEditorApplication ctx = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    rootObj.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            JSONArray arrayData = rootObj.getJSONArray(Strings.decode("", ""));
            int count = arrayData.length();

            tempList = new ArrayList<ConfigItemV1>();

            for (int i = 0; i < count; i++) {
                JSONObject item = arrayData.optJSONObject(i);
                if (item != null) {
                    ConfigItemV1 configEntry = new ConfigItemV1(item);
                    if (appVersionCode >= configEntry.minVersionCode) {
                        tempList.add(configEntry);
                    }
                }
            }

            Collections.sort(tempList, new SortComparator(12));
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            catalogItems.clear();
            catalogItems.addAll(tempList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadFrameGroups() {
        ArrayList<ConfigItemV2> parsedList = null;

        try {
            File configFile = getInternalFile(frameGroupsFileName);
            String fileData = configFile.exists()
                    ? CacheDirProvider.readText(configFile, Strings.decode("", ""))
                    : null;

            // Missing saved file: the bundled asset is used.
            if (fileData == null) {
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                fileData = MiscUtils.getAllJson(
                        ContextHolder.getAppContext().getAssets(),
                        Strings.decode("", "")
                );
            }

            if (fileData == null) {
                return;
            }

            JSONObject rootObj = new JSONObject(fileData);

            AiPhotoEditorApplication ctx = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    rootObj.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            JSONArray arrayData = rootObj.getJSONArray(Strings.decode("", ""));
            int total = arrayData.length();

            parsedList = new ArrayList<ConfigItemV2>();
            for (int i = 0; i < total; i++) {
                JSONObject item = arrayData.optJSONObject(i);
                if (item == null) continue;

                ConfigItemV2 entry = new ConfigItemV2(item);
                if (appVersionCode >= entry.minVersionCode) {
                    AiPhotoEditorApplication inner = AiPhotoEditorApplication.instance;
                    ContextHolder.getAppContext();
                    if (FeedbackUtils.isCountryAllowed(entry.tagsList, entry.labelsList)) {
                        parsedList.add(entry);
                    }
                }
            }

            // Sorted by SortComparator(4); frameGroups is replaced and message 123 sent.
            // getFrameGroupItems flattens these groups for matchesFilter.
            Collections.sort(parsedList, new SortComparator(4));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            frameGroups.clear();
            frameGroups.addAll(parsedList);
            handler.obtainMessage(123).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadAssetGroups() {
        ArrayList<ConfigItemV2> parsedList = null;

        try {
            // loadBundledAssets fills assetGroups as well; whichever of the two loaders runs later
            // decides its contents.
            File configFile = getInternalFile(assetGroupsFileName);
            String fileContents = configFile.exists()
                    ? CacheDirProvider.readText(configFile, Strings.decode("", ""))
                    : null;
            if (fileContents == null) {
                AiPhotoEditorApplication shadow = AiPhotoEditorApplication.instance;
                fileContents = MiscUtils.getAllJson(
                        ContextHolder.getAppContext().getAssets(),
                        Strings.decode("", "")
                );
            }

            if (fileContents == null) {
                return;
            }

            JSONObject rootObject = new JSONObject(fileContents);
            AiPhotoEditorApplication env = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(ContextHolder.getAppContext(),
                    rootObject.optInt(Strings.decode("", "")),
                    Strings.decode("", ""));

            JSONArray array = rootObject.getJSONArray(Strings.decode("", ""));
            int count = array.length();

            parsedList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry == null) continue;

                ConfigItemV2 configItem = new ConfigItemV2(entry);
                if (appVersionCode >= configItem.minVersionCode) {
                    AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                    ContextHolder.getAppContext();
                    if (FeedbackUtils.isCountryAllowed(configItem.tagsList, configItem.labelsList)) {
                        parsedList.add(configItem);
                    }
                }
            }

            // Sorted by ItemComparator(14) and announced with message 124.
            Collections.sort(parsedList, new ItemComparator(14));

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            assetGroups.clear();
            assetGroups.addAll(parsedList);
            handler.obtainMessage(124).sendToTarget();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadFontItems() {
        // The local names point at the fields themselves, so the sorts below on fontItems and
        // availableFontItems act on the lists just filled.
        List<ConfigItemV5> tempAvailableItems = availableFontItems;
        List<ConfigItemV5> tempFontItems = fontItems;

        try {
            File resourceFile = getInternalFile(fontFileName);
            String jsonContent = resourceFile.exists()
                    ? CacheDirProvider.readText(resourceFile, Strings.decode("", ""))
                    : null;

            if (jsonContent == null) {
                return;
            }

            JSONObject rootObj = new JSONObject(jsonContent);

            AiPhotoEditorApplication appInstance = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    rootObj.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            ArrayList<String> stringArray = parseStringArray(rootObj);

            JSONArray itemArray = rootObj.getJSONArray(
                    Strings.decode("", "")
            );
            int length = itemArray.length();

            tempFontItems.clear();
            tempAvailableItems.clear();

            boolean resetRequired = NetworkUtils.isResetRequired(ContextHolder.getAppContext());
            SharedPreferences prefs =
                    NetworkUtils.getPrefs(ContextHolder.getAppContext());
            SharedPreferences.Editor prefEditor = prefs.edit();

            for (int i = 0; i < length; i++) {
                JSONObject entry = itemArray.optJSONObject(i);
                if (entry == null) continue;

                ConfigItemV5 item = new ConfigItemV5(entry);
                // Each font item gets priority 6 and an extra flag read from a decoded field of
                // its JSON.
                item.priority = 6;
                item.extraFlag = entry.optBoolean(
                        Strings.decode("", "")
                );

                if (appVersionCode >= item.minVersionCode) {
                    AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                    ContextHolder.getAppContext();
                    if (FeedbackUtils.isCountryAllowed(item.tagsList, item.labelsList)) {
                        // Reset the stored flags for this item if needed
                        if (resetRequired && item.isTypeOne()) {
                            prefEditor.putBoolean(item.key, false);
                            prefEditor.putLong(item.key +
                                    Strings.decode("", ""), 0L);
                        }

                        tempFontItems.add(item);

                        // Usable items, enabled or complete on disk, also go into
                        // availableFontItems.
                        if (item.enabled || isPackComplete(item)) {

                            tempAvailableItems.add(item);
                            // Example: with paths [a, b, c] an item whose path is c gets index 2
                            // and weight 2 - 32768 = -32766; an unlisted item keeps its parsed
                            // weight.
                            int index = stringArray.indexOf(item.path);
                            if (index >= 0) {
                                // Listed items get negative weights, in list order
                                item.weight = index - 32768;
                            }
                        }
                    }
                }
            }

            // Apply changes and sort
            prefEditor.commit();
            Collections.sort(fontItems, new ItemComparator(5));
            Collections.sort(availableFontItems, new ItemComparator(6));
            // Message 49 announces the refilled font lists.
            handler.obtainMessage(49).sendToTarget();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadDownloadedModels() {
        String jsonData = null;
        List<ConfigItem> parsedList = null;

        try {
            // The list behind both downloadedListeners and itemsZ is refilled from
            // downloadedItemsFileName; no bundled fallback and no handler message.
            File file = getInternalFile(downloadedItemsFileName);
            if (file.exists()) {
                jsonData = CacheDirProvider.readText(
                        file,
                        Strings.decode("", "")
                );
            }

            if (jsonData == null) return;

            JSONObject rootObj = new JSONObject(jsonData);

            AiPhotoEditorApplication appRef = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    rootObj.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            JSONArray jsonArray = rootObj.getJSONArray(Strings.decode("", ""));
            int total = jsonArray.length();

            parsedList = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj == null) continue;

                ConfigItemV1 model = new ConfigItemV1(obj);
                if (appVersionCode >= model.minVersionCode) {
                    parsedList.add(model);
                }
            }

            Collections.sort(parsedList, new SortComparator(15));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            downloadedListeners.clear();
            downloadedListeners.addAll(parsedList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadConfigItems() {
        String jsonContent = null;
        ArrayList<ConfigItemV1> resultList = null;

        try {
            // configItemsFileName into configItems, sorted by ItemComparator(15); no handler
            // message.
            File configFile = getInternalFile(configItemsFileName);
            if (configFile.exists()) {
                jsonContent = CacheDirProvider.readText(
                        configFile,
                        Strings.decode("", "")
                );
            }

            if (jsonContent == null) return;

            JSONObject rootObject = new JSONObject(jsonContent);

            AiPhotoEditorApplication appInstance = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(
                    ContextHolder.getAppContext(),
                    rootObject.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            JSONArray itemsArray = rootObject.getJSONArray(
                    Strings.decode("", "")
            );

            int length = itemsArray.length();
            resultList = new ArrayList<>();

            for (int i = 0; i < length; i++) {
                JSONObject item = itemsArray.optJSONObject(i);
                if (item == null) continue;

                ConfigItemV1 model = new ConfigItemV1(item);
                if (appVersionCode >= model.minVersionCode) {
                    resultList.add(model);
                }
            }

            Collections.sort(resultList, new ItemComparator(15));

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            configItems.clear();
            configItems.addAll(resultList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean showAd(Activity activity, String key, String adId) {
        Logger4.log(
                3,
                Strings.decode("", ""),
                Strings.decode("", "") + key + Strings.decode("", "") + adId
        );

        // The activity is stored before the page lookup, so it is replaced even when the call
        // returns false.
        activityRef = new WeakReference<>(activity);
        ApiResponse billingQueue = adManager;

        PageInfo pageInfo = billingQueue.findPage(key);
        // No store page for key: false.
        if (pageInfo == null) return false;

        String configType = ConfigKeys.defaultKey;
        // The offer type defaults to ConfigKeys.defaultKey; one decoded key selects primaryKey,
        // and another selects alternateKey or secondaryKey according to DeviceCheck.getMode().
        if (TextUtils.equals(key, Strings.decode("", ""))) {
            configType = ConfigKeys.primaryKey;
        } else if (TextUtils.equals(key, Strings.decode("", ""))) {
            String baseKey = ConfigKeys.baseKey;
            if (DeviceCheck.getMode() == 1) {
                configType = ConfigKeys.alternateKey;
            } else {
                configType = ConfigKeys.secondaryKey;
            }
        }

        ProductInfo2 productInfo = Logger8.findOfferDetails(pageInfo, configType, adId);
        currentAd = productInfo;

        // No matching offer: false, with currentAd now null.
        if (productInfo == null) return false;

        // Starts the store flow with the page and the offer token and reports true.
        billingQueue.show(activity, pageInfo, productInfo.offerToken);
        return true;
    }

    public final void checkRequiredItems(ArrayList list) {
        String[] requiredKeys = {Strings.decode("", ""), Strings.decode("", "")};
        int keyIndex = 0;
        // Every required key has to be present in the list before the event is sent
        nextKey:
        while (keyIndex < 2) {
            // The labeled continue moves to the next required key as soon as one is found; a key
            // missing from the list ends the method. Elements are cast to ConfigItemV6.
            String requiredKey = requiredKeys[keyIndex];
            int size = list.size();
            int position = 0;
            while (position < size) {
                Object item = list.get(position);
                position++;
                if (TextUtils.equals(((ConfigItemV6) item).key, requiredKey)) {
                    keyIndex++;
                    continue nextKey;
                }
            }
            return;
        }
        // nothing in the tree calls checkRequiredItems; the eligibility check (isEligible) and the one-kind task it posts
        // (a Runnable of kind 7) exist nowhere: kept as it was, not compiled
        /*
        if (isEligible()) {
            EventTracker.logEvent(Strings.decode("", ""));
            TaskRunnable task = new TaskRunnable(7);
            handler.post(task);
        }
        */
    }

    public final void refreshItem(ConfigItem item) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        // fromUser is true for users without pro, so a type-one item gets its shown mark and
        // timestamp only for them.
        startDownload(item, !NetworkUtils.isPro(ContextHolder.getAppContext()));
    }

    @Override
    public final void onPathSelected(String configPath) {
    }

    public static final String keyD = StringDecoder.decode("", "");
    public DownloadCallback callback;
    /**
     * Filled by loadFontGroups with FontGroup objects; it starts empty.
     */
    public final List emptyList = Utils.newList();
    public final AtomicBoolean finished;
    public final CopyOnWriteArrayList observers;
    public final List fileListK2;
    public final List fileListL2;
    public final List fileListO2;

    public final void loadMainList() {
        List colorList = this.colorItems;
        List allList = this.allItems2;
        try {
            // No bundled fallback: without cachedListFile both lists keep their contents.
            File cfg = getInternalFile(cachedListFile);
            String fileContent;
            if (cfg.exists()) {
                fileContent = CacheDirProvider.readText(cfg, StringDecoder.decode("", ""));
            } else {
                fileContent = null;
            }
            if (fileContent != null) {
                JSONObject root = new JSONObject(fileContent);
                Prefs.putInt(ContextHolder.getAppContext(), root.optInt(StringDecoder.decode("", "")),
                        StringDecoder.decode("", ""));
                JSONArray entries = root.getJSONArray(StringDecoder.decode("", ""));
                int length = entries.length();
                allList.clear();
                colorList.clear();
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(ContextHolder.getAppContext()).edit();
                for (int index = 0; index < length; index++) {
                    JSONObject entry = entries.optJSONObject(index);
                    if (entry != null) {
                        ConfigItem item = new ListedDownloadItem(entry);
                        // Each version-fitting entry goes into allItems2; colorItems gets enabled
                        // ones and, for pro users, disabled ones whose files are complete.
                        if (appVersionCode >= item.width) {
                            allList.add(item);
                            // disabled items are only listed for pro users once fully downloaded
                            if (!item.enabled) {
                                if (!NetworkUtils.isPro(ContextHolder.getAppContext()) || !isPackComplete(item)) {
                                    continue;
                                }
                            }
                            colorList.add(item);
                        }
                    }
                }
                editor.commit();
                Collections.sort(allList, new ItemSorter(16));
                Collections.sort(colorList, new ItemSorter(17));
                // Message 29, the same loadGradientItems sends.
                handler.obtainMessage(29).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startDownload(ConfigItem item, boolean fromUser) {
        try {
            if (item != null) {
                String key = item.key;
                if (key != null) {
                    // Two decoded keys aren't downloaded; they only get their shown mark and
                    // timestamp at the end of the method.
                    if (!key.equals(StringDecoder.decode("", ""))
                            && !key.equals(StringDecoder.decode("", ""))) {
                        // A running download under the key is only logged.
                        boolean registered = isDownloadActive(key);
                        String tag = logTag;
                        if (registered) {
                            Logger4.log(tag, key.concat(StringDecoder.decode("", "")));
                            return;
                        }
                        // A user-started download of a type-one item records that it was shown and
                        // when.
                        if (fromUser && item.type == 1) {
                            NetworkUtils.markShown(ContextHolder.getAppContext(), key);
                            NetworkUtils.saveTimestamp(ContextHolder.getAppContext(), key, System.currentTimeMillis());
                        }
                        String directory;
                        boolean needsUnzip;
                        String targetPath;
                        // RemotePackItem and ConfigItemV5 download one archive to unpack into
                        // their own folder.
                        if (item instanceof RemotePackItem) {
                            directory = ResourcePaths.getRemotePackDir(key);
                            needsUnzip = true;
                            targetPath = null;
                        } else if (item instanceof ConfigItemV5) {
                            directory = ResourcePaths.getConfigDir(key);
                            needsUnzip = true;
                            targetPath = null;
                        } else {
                            boolean isResource = item instanceof JsonResource;
                            needsUnzip = false;
                            if (isResource) {
                                // An ItemEntry2 may need two files: its text style file when the
                                // style has an address, and its resource file when isTaskComplete
                                // says it is missing; the batch is grouped under resourceUrl.
                                if (item instanceof ItemEntry2) {
                                    ItemEntry2 entry = (ItemEntry2) item;
                                    ArrayList requests = new ArrayList<>();
                                    String remotePath = entry.resourceUrl;
                                    String entryDir = ResourcePaths.getResourceDir(remotePath != null
                                            ? remotePath.substring(remotePath.lastIndexOf(StringDecoder.decode("", "")) + 1) : entry.key);
                                    TextStyle style = entry.textStyle;
                                    if (style != null && !TextUtils.isEmpty(style.downloadUrl)) {
                                        String stylePath = BundleUtils.builderOf(entryDir).append(StringDecoder.decode("", "")).append(style.getLocalName()).toString();
                                        requests.add(new DownloadTask2(style.downloadUrl, stylePath, null, false));
                                    }
                                    if (!isTaskComplete(entry)) {
                                        String entryPath = BundleUtils.builderOf(ResourcePaths.getResourceDir(entry.key)).append(StringDecoder.decode("", "")).append(entry.getFileName())
                                                .toString();
                                        requests.add(new DownloadTask2(entry.checksum, entryPath, null, false));
                                    }
                                    // An empty batch still goes to enqueueItems, which reports
                                    // onEmpty for it.
                                    enqueueItems(entry.resourceUrl, requests);
                                    return;
                                }
                                // Other resources fetch one file, named by getFileName, into their
                                // key folder.
                                directory = ResourcePaths.getResourceDir(key);
                                targetPath = BundleUtils.builderOf(directory).append(StringDecoder.decode("", "")).append(((JsonResource) item).getFileName()).toString();
                            } else {
                                if (item instanceof RemoteItemConfig) {
                                    // Numbered items go through enqueueDownload, grouped under
                                    // their key.
                                    enqueueDownload((RemoteItemConfig) item, true);
                                    return;
                                }
                                if (item instanceof EffectItem2) {
                                    EffectItem2 effect = (EffectItem2) item;
                                    String effectKey = effect.key;
                                    String effectDir = ResourcePaths.getEffectDir(effectKey);
                                    String prefix = effect.checksum;
                                    ArrayList requests = new ArrayList<>();
                                    // EffectItem2 parts 1 to count are queued when the part with a
                                    // decoded suffix isn't present; an invisible item adds a
                                    // suffix to each address.
                                    for (int index = 1; index <= effect.count; index++) {
                                        File file = new File(effectDir, effectKey + index);
                                        if (!PathUtils2.exists(file.getAbsolutePath() + StringDecoder.decode("", ""))) {
                                            requests.add(new DownloadTask2(new StringBuilder().append(prefix).append(index)
                                                    .append(effect.visible ? "" : StringDecoder.decode("", "")).toString(),
                                                    file.getAbsolutePath(), effectKey + index, false));
                                        }
                                    }
                                    enqueueItems(effectKey, requests);
                                    return;
                                }
                                if (item instanceof FilterPackItem) {
                                    FilterPackItem filterPack = (FilterPackItem) item;
                                    String packKey = filterPack.key;
                                    String packDir = ResourcePaths.getFilterDir(packKey);
                                    String prefix = filterPack.checksum;
                                    ArrayList requests = new ArrayList<>();
                                    // FilterPackItem parts are tested on their bare path, unlike
                                    // the EffectItem2 parts.
                                    for (int index = 1; index <= filterPack.count; index++) {
                                        File file = new File(packDir, packKey + index);
                                        if (!PathUtils2.exists(file.getAbsolutePath())) {
                                            requests.add(new DownloadTask2(AppendHelper.appendAndBuild(new StringBuilder().append(prefix).append(index), "",
                                                    ""), file.getAbsolutePath(), packKey + index, false));
                                        }
                                    }
                                    enqueueItems(packKey, requests);
                                    return;
                                }
                                if (item instanceof EffectPackItem) {
                                    EffectPackItem effectPack = (EffectPackItem) item;
                                    String packKey = effectPack.key;
                                    String packDir = ResourcePaths.getEffectPackDir(packKey);
                                    String prefix = effectPack.checksum;
                                    ArrayList requests = new ArrayList<>();
                                    // EffectPackItem parts follow the FilterPackItem rules in
                                    // their own folder.
                                    for (int index = 1; index <= effectPack.count; index++) {
                                        File file = new File(packDir, packKey + index);
                                        if (!PathUtils2.exists(file.getAbsolutePath())) {
                                            requests.add(new DownloadTask2(AppendHelper.appendAndBuild(new StringBuilder().append(prefix).append(index), "",
                                                    ""), file.getAbsolutePath(), packKey + index, false));
                                        }
                                    }
                                    enqueueItems(packKey, requests);
                                    return;
                                }
                                if (item instanceof ArchivePackItem) {
                                    String archiveKey = item.key;
                                    // An ArchivePackItem needs key and checksum; a running
                                    // download under its key is only logged.
                                    if (archiveKey != null && item.checksum != null) {
                                        if (isDownloadActive(archiveKey)) {
                                            Logger4.log(tag, archiveKey.concat(StringDecoder.decode("", "")));
                                            return;
                                        }
                                        String archiveDir = ResourcePaths.getArchiveDir(archiveKey);
                                        File file = new File(archiveDir, StringDecoder.decode("", ""));
                                        if (file.exists()) {
                                            File parentFile = file.getParentFile();
                                            if (parentFile != null) {
                                                File[] files = parentFile.listFiles();
                                                if (files != null) {
                                                    int count = files.length;
                                                    // The saved archive alone in its folder is extracted
                                                    // on an io scheduler, with FileDeleteCallback
                                                    // receiving the result on the main thread.
                                                    if (count == 1) {
                                                        // extract on a background scheduler, deliver the result on the main scheduler
                                                        Single.fromCallable(() -> FileOps.extractTo(file, parentFile)).subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new FileDeleteCallback(archiveKey, file, 1));
                                                        return;
                                                    }
                                                    // With more files beside the archive, a UiRunnable
                                                    // for the key is posted instead of extracting.
                                                    if (count > 1) {
                                                        UiRunnable runnable = new UiRunnable(archiveKey, 3);
                                                        handler.post(runnable);
                                                        return;
                                                    }
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        // No saved archive: the checksum field is the address of
                                        // one unpacking task grouped under the key.
                                        String url = item.checksum;
                                        ArrayList requests = new ArrayList<>();
                                        requests.add(new DownloadTask2(url, file.getAbsolutePath(), null, true));
                                        enqueueItems(archiveKey, requests);
                                    }
                                    return;
                                }
                                // The remaining kinds pick a folder; the single-file kinds name
                                // the target by the key inside it, and the archive kinds leave the
                                // target to the unpack path below.
                                if (item instanceof ColorPackItem) {
                                    directory = ResourcePaths.getColorDir(key);
                                    needsUnzip = true;
                                    targetPath = null;
                                } else if (item instanceof EffectItem) {
                                    directory = ResourcePaths.getEffectItemDir();
                                    targetPath = BundleUtils.builderOf(directory).append(item.key).toString();
                                } else if (item instanceof SoundPackItem) {
                                    directory = ResourcePaths.getSoundDir();
                                    targetPath = BundleUtils.builderOf(directory).append(item.key).toString();
                                } else if (item instanceof FramePackItem) {
                                    directory = ResourcePaths.getFrameDir(((FramePackItem) item).title2);
                                    targetPath = BundleUtils.builderOf(directory).append(item.key).toString();
                                } else if (item instanceof ModelPackItem) {
                                    directory = ResourcePaths.getModelDir();
                                    targetPath = BundleUtils.builderOf(directory).append(item.key).toString();
                                } else if (!(item instanceof TexturePackItem)) {
                                    needsUnzip = true;
                                    directory = null;
                                    targetPath = null;
                                } else {
                                    directory = ResourcePaths.getTextureDir(key);
                                    needsUnzip = true;
                                    targetPath = null;
                                }
                            }
                        }
                        // Checked after the kind branches: kinds that returned above skip it, and
                        // a complete item is reported as already downloaded.
                        if (isPackComplete(item)) {
                            ResourceCache.getInstance(ContextHolder.getAppContext()).onAlreadyDownloaded(key);
                            return;
                        }
                        if (directory == null) {
                            ResourceCache.getInstance(ContextHolder.getAppContext()).onUnavailable(key, true);
                            return;
                        }
                        ArrayList requests = new ArrayList<>();
                        if (needsUnzip) {
                            // Archive kinds write to their folder plus a decoded suffix.
                            targetPath = directory.concat(StringDecoder.decode("", ""));
                        }
                        // A TextStickerState may queue its extra file and, unless its type is -1,
                        // its data file in the base resource folder, recording the shown mark with
                        // a null key.
                        if (item instanceof TextStickerState) {
                            TextStickerState sticker = (TextStickerState) item;
                            if (!TextUtils.isEmpty(sticker.extraUrl)) {
                                String extraPath = BundleUtils.builderOf(directory).append(StringDecoder.decode("", "")).append(sticker.key).toString();
                                requests.add(new DownloadTask2(sticker.extraUrl, extraPath, null, needsUnzip));
                            }
                            if (sticker.type != -1) {
                                String dataPath = BundleUtils.builderOf(ResourcePaths.getResourceDir(null)).append(StringDecoder.decode("", "")).append(sticker.getDataFileName()).toString();
                                requests.add(new DownloadTask2(item.checksum, dataPath, null, needsUnzip));
                                NetworkUtils.markShown(ContextHolder.getAppContext(), null);
                                if (sticker.isTypeOne()) {
                                    NetworkUtils.saveTimestamp(ContextHolder.getAppContext(), null, System.currentTimeMillis());
                                }
                            }
                        } else {
                            // Other items queue one task from checksum when it isn't null; a null
                            // address leaves an empty batch.
                            String url = item.checksum;
                            if (url != null) {
                                requests.add(new DownloadTask2(url, targetPath, null, needsUnzip));
                            }
                        }
                        enqueueItems(key, requests);
                        return;
                    }
                    NetworkUtils.markShown(ContextHolder.getAppContext(), key);
                    NetworkUtils.saveTimestamp(ContextHolder.getAppContext(), key, System.currentTimeMillis());
                }
            }
        } catch (Throwable undeclared) {
            // A Throwable from the steps above leaves through rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    public final void loadPrimaryAssets() {
        List enabledSections = fileListP2;
        List sectionItems = fileListO2;
        try {
            File cfg = getInternalFile(primaryListFile);
            String fileContent;
            if (cfg.exists()) {
                fileContent = CacheDirProvider.readText(cfg, StringDecoder.decode("", ""));
            } else {
                fileContent = null;
            }
            // No bundled fallback; without primaryListFile both lists keep their contents.
            if (fileContent != null) {
                JSONObject root = new JSONObject(fileContent);
                Prefs.putInt(ContextHolder.getAppContext(), root.optInt(StringDecoder.decode("", "")),
                        StringDecoder.decode("", ""));
                JSONArray entries = root.getJSONArray(StringDecoder.decode("", ""));
                int length = entries.length();
                sectionItems.clear();
                enabledSections.clear();
                Logger4.log(logTag, StringDecoder.decode("", ""));
                for (int index = 0; index < length; index++) {
                    JSONObject entry = entries.optJSONObject(index);
                    if (entry != null) {
                        JsonConfigSection section = new JsonConfigSection(entry);
                        if (appVersionCode >= section.width) {
                            ContextHolder.getAppContext();
                            // Sections must fit the version and lie inside their date window
                            // (ErrorReporter.isActive on startDate and endDate); their items are
                            // pooled into fileListO2 and enabled sections go to fileListP2.
                            if (ErrorReporter.isActive(section.startDate, section.endDate)) {
                                ArrayList items = section.items;
                                if (items != null) {
                                    sectionItems.addAll(items);
                                }
                                if (section.enabled) {
                                    enabledSections.add(section);
                                }
                            }
                        }
                    }
                }
                Collections.sort(sectionItems, new ItemSorter(7));
                Collections.sort(enabledSections, new ItemSorter(8));
                // Sorted by ItemSorter 7 and 8, then message 45.
                handler.obtainMessage(45).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void checkPendingDownloads() {
        try {
            ArrayList requests = new ArrayList<>();
            ArrayList snapshot;
            // Copies featuredItems under its lock and works on the copy.
            synchronized (featuredItems) {
                snapshot = new ArrayList<>(featuredItems);
            }
            int size = snapshot.size();
            int index = 0;
            while (index < size) {
                Object element = snapshot.get(index);
                index++;
                ProjectItem project = (ProjectItem) element;
                String path = ResourcePaths.getProjectPath(ContextHolder.getAppContext(), project.folder, project.fileName);
                String versionKey = StringDecoder.decode("", "") + project.key;
                // skip projects whose stored version is current and whose file is present
                if (AppPrefs.getInt(ContextHolder.getAppContext(), versionKey) >= project.version && PathUtils2.exists(path)) {
                    continue;
                }
                // The new version is stored when the task is queued, before the file arrives.
                // Example: stored 3 and project version 4 queue the file and store 4.
                requests.add(new DownloadTask2(project.checksum, path, project.key, true));
                Prefs.putInt(ContextHolder.getAppContext(), project.version, versionKey);
            }
            // The batch, possibly empty, goes to ResourceCache.submit.
            ResourceCache.getInstance(ContextHolder.getAppContext()).submit(requests);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
        }
    }

    public final boolean loadEffectsConfig() {
        boolean busy = downloading.get();
        String tag = logTag;
        // While a download chain runs, true is returned at once.
        if (busy) {
            Logger4.log(tag, StringDecoder.decode("",
                    ""));
            return true;
        }
        // configFile is read outside the try, so only the parsing below is covered by the
        // JSONException catch.
        File cfg = getInternalFile(configFile);
        String json;
        if (cfg.exists()) {
            json = CacheDirProvider.readText(cfg, StringDecoder.decode("", ""));
        } else {
            json = null;
        }
        try {
            // fall back to the bundled asset when no stored config exists
            if (json == null) {
                json = MiscUtils.getAllJson(ContextHolder.getAppContext().getAssets(), StringDecoder.decode("", ""));
            }
            if (json != null) {
                JSONObject root = new JSONObject(json);
                int version = root.optInt(StringDecoder.decode("", ""));
                // optInt gives 0 for a missing field; a version below 1 starts downloadResource
                // for a fresh copy and continues with the bundled asset.
                if (version < 1) {
                    downloadResource();
                    String bundledJson = MiscUtils.getAllJson(ContextHolder.getAppContext().getAssets(), StringDecoder.decode("", ""));
                    if (bundledJson == null) {
                        return false;
                    }
                    root = new JSONObject(bundledJson);
                    version = root.optInt(StringDecoder.decode("", ""));
                }
                SharedPreferences.Editor editor = Prefs.of(ContextHolder.getAppContext()).edit();
                // The version in use is stored under a decoded key in the same editor that later
                // removes per-item entries.
                editor.putInt(StringDecoder.decode("", ""), version);
                JSONArray entries = root.getJSONArray(StringDecoder.decode("", ""));
                int length = entries.length();
                ArrayList pending = new ArrayList<>(length);
                for (int index = 0; index < length; index++) {
                    JSONObject entry = entries.optJSONObject(index);
                    if (entry != null) {
                        DownloadItem item = new DownloadItem(entry);
                        int itemVersion = item.version;
                        String itemKey = item.key;
                        int savedVersion = AppPrefs.getInt(ContextHolder.getAppContext(), itemKey);
                        // Entries without remotePath are passed over.
                        if (item.remotePath != null) {
                            // An item counts as current when the saved version is at least its
                            // version and the file has the expected size. Example: saved 2, item
                            // 2, matching size is skipped; saved 1, item 2 is queued.
                            if (savedVersion >= itemVersion) {
                                String fileKey = item.key;
                                if (isFileSizeMatching(item.fileSize, fileKey)) {
                                    continue;
                                }
                            }
                            if (item.checksum != null) {
                                pending.add(item);
                                File streamFile = ContextHolder.getAppContext().getFileStreamPath(item.key);
                                // An older copy (saved version above 0 but below the item's) is
                                // handed with its file to TaskRunnable3 on the background
                                // executor.
                                if (streamFile.exists() && savedVersion > 0 && savedVersion < itemVersion) {
                                    TaskExecutor.background.execute(new TaskRunnable3(13, item, streamFile));
                                }
                                // A decoded key prefix plus the item key is removed from
                                // preferences for each queued item.
                                editor.remove(StringDecoder.decode("", "") + item.key);
                            }
                        }
                    }
                }
                editor.commit();
                if (pending.isEmpty()) {
                    return true;
                }
                // The pending items are fetched one after another by downloadItems, whose result
                // is returned.
                return downloadItems(pending);
            }
            return false;
        } catch (JSONException e) {
            Logger4.log(tag, StringDecoder.decode("",
                    "") + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public final void loadSecondaryAssets() {
        List enabledSections = fileListL2;
        List sectionItems = fileListK2;
        try {
            File cfg = getInternalFile(primaryDownloadPath);
            String fileContent;
            if (cfg.exists()) {
                fileContent = CacheDirProvider.readText(cfg, StringDecoder.decode("", ""));
            } else {
                fileContent = null;
            }
            // primaryDownloadPath, fetched by downloadPrimary, feeds fileListK2 with pooled
            // section items and fileListL2 with enabled sections; message 42 follows.
            if (fileContent != null) {
                JSONObject root = new JSONObject(fileContent);
                Prefs.putInt(ContextHolder.getAppContext(), root.optInt(StringDecoder.decode("", "")),
                        StringDecoder.decode("", ""));
                JSONArray entries = root.getJSONArray(StringDecoder.decode("", ""));
                int length = entries.length();
                sectionItems.clear();
                enabledSections.clear();
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(ContextHolder.getAppContext()).edit();
                for (int index = 0; index < length; index++) {
                    JSONObject entry = entries.optJSONObject(index);
                    if (entry != null) {
                        JsonConfigSection section = new JsonConfigSection(entry);
                        if (appVersionCode >= section.width) {
                            ContextHolder.getAppContext();
                            // Sections outside their date window are passed over.
                            if (ErrorReporter.isActive(section.startDate, section.endDate)) {
                                ArrayList items = section.items;
                                if (items != null) {
                                    sectionItems.addAll(items);
                                }
                                if (section.enabled) {
                                    enabledSections.add(section);
                                }
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(sectionItems, new ItemComparator(3));
                Collections.sort(enabledSections, new ItemComparator(4));
                handler.obtainMessage(42).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final List allCategories2;
    public final List fileListZ;
    public final List allUrls;

    public final void queueMissingFileTasks() {
        try {
            ArrayList<DownloadTask2> fileTasks = new ArrayList<>();
            ArrayList itemList;
            // Works on a copy of fontItems taken under its lock; elements are cast to BannerItem2.
            synchronized (fontItems) {
                itemList = new ArrayList<>(fontItems);
            }
            int taskCount = itemList.size();

            for (int i = 0; i < taskCount; i++) {
                BannerItem2 downloadItem = (BannerItem2) itemList.get(i);
                // Check main file
                String mainPath = ResourcePaths.getItemPath(AppContext.get(), downloadItem.key);
                if (!PathUtils2.exists(mainPath)) {
                    fileTasks.add(new DownloadTask2(downloadItem.url, mainPath, downloadItem.key, true));
                }

                // Check the second file when the flag is set
                if (downloadItem.flag == 1) {
                    String fontPath = ResourcePaths.getItemPath(AppContext.get(), downloadItem.key + StringCodec.decode("", ""));
                    if (!PathUtils2.exists(fontPath)) {
                        // The second file's address is the main address with one decoded substring
                        // replaced by another.
                        String fontUrl = downloadItem.url.replace(StringCodec.decode("", ""), StringCodec.decode("", ""));
                        fileTasks.add(new DownloadTask2(fontUrl, fontPath, downloadItem.key, true));
                    }
                }
            }

            // The batch goes to ResourceCache.submit even when empty; loadBanners calls this after
            // refilling its lists.
            ResourceCache.getInstance(ContextHolder.getAppContext()).submit(fileTasks);
        } catch (Exception ex) {
            ex.printStackTrace();
            FeedbackUtils.report(ex);
        }
    }

    public final void loadFirstListFromFile() {
        List targetList = effectItems2;
        List sourceList = allCategories2;
        try {
            File indexFile = getInternalFile(firstListFileName);
            String fileContent = indexFile.exists() ? CacheDirProvider.readText(indexFile, StringCodec.decode("", "")) : null;
            // No bundled fallback; firstListFileName feeds allCategories2 with the children of
            // fitting groups and effectItems2 with enabled groups. loadEffects writes effectItems2
            // too.
            if (fileContent != null) {
                JSONObject jsonRoot = new JSONObject(fileContent);
                Context context = AppContext.get();
                AppPrefs.putInt(context, jsonRoot.optInt(StringCodec.decode("", "")), StringCodec.decode("", ""));
                JSONArray categoryArray = jsonRoot.getJSONArray(StringCodec.decode("", ""));
                int arrayLen = categoryArray.length();
                sourceList.clear();
                targetList.clear();
                Context ctxState = AppContext.get();
                SharedPreferences.Editor stateEditor = NetworkUtils.getPreferences(ctxState).edit();

                for (int i = 0; i < arrayLen; i++) {
                    JSONObject objectItem = categoryArray.optJSONObject(i);
                    if (objectItem == null) continue;
                    JsonItemGroup group = new JsonItemGroup(objectItem);
                    if (appVersionCode < group.width) continue;

                    if (group.children != null) {
                        sourceList.addAll(group.children);
                    }
                    if (!group.enabled) continue;
                    targetList.add(group);
                }
                stateEditor.commit();
                Collections.sort(sourceList, new ItemComparator(10));
                Collections.sort(targetList, new ItemComparator(11));
                // Sorted by ItemComparator 10 and 11, then message 52.
                handler.obtainMessage(52).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void queueFileDownloadTasks() {
        try {
            ArrayList<DownloadTask2> batchTasks = new ArrayList<>();
            ArrayList tempList;
            synchronized (fileDownloadQueue) {
                // Works on a copy of the queue taken under its lock.
                tempList = new ArrayList<>(fileDownloadQueue);
            }
            int listSize = tempList.size();

            for (int i = 0; i < listSize; i++) {
                RemoteConfigItem cfg = (RemoteConfigItem) tempList.get(i);
                String filePath = ResourcePaths.getFilePath(AppContext.get(), cfg.tip);
                if (!PathUtils2.exists(filePath)) {
                    // A missing file is fetched from AppConstants.sessionKey followed by the
                    // description; tip names both the file and the task key.
                    String finalUrl = "" + AppConstants.sessionKey + cfg.description;
                    batchTasks.add(new DownloadTask2(finalUrl, filePath, cfg.tip, true));
                }
            }

            // Nothing is submitted for an empty batch, unlike queueMissingFileTasks.
            if (!batchTasks.isEmpty()) {
                ResourceCache.getInstance(ContextHolder.getAppContext()).submit(batchTasks);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FeedbackUtils.report(ex);
        }
    }

    public final void loadThirdListFromFile() {
        List targetList = effectItems3;
        List sourceList = allEffects;
        try {
            // Reads frameIndexPath, the same file loadLocalItems parses, into FilterPackItem
            // lists: allEffects with each fitting item and effectItems3 with usable ones.
            File indexFile = getInternalFile(frameIndexPath);
            String fileContent = indexFile.exists() ? CacheDirProvider.readText(indexFile, StringCodec.decode("", "")) : null;
            if (fileContent != null) {
                JSONObject jsonRoot = new JSONObject(fileContent);
                Context context = AppContext.get();
                AppPrefs.putInt(context, jsonRoot.optInt(StringCodec.decode("", "")), StringCodec.decode("", ""));
                JSONArray itemsArray = jsonRoot.getJSONArray(StringCodec.decode("", ""));
                int arrayLen = itemsArray.length();
                sourceList.clear();
                targetList.clear();

                boolean hasFeature = NetworkUtils.isResetRequired(AppContext.get());
                Context ctxState = AppContext.get();
                SharedPreferences.Editor stateEditor = NetworkUtils.getPreferences(ctxState).edit();

                for (int i = 0; i < arrayLen; i++) {
                    JSONObject objectItem = itemsArray.optJSONObject(i);
                    if (objectItem == null) continue;

                    ConfigItem item = new FilterPackItem(objectItem);
                    item.visible = true;
                    objectItem.optString(StringCodec.decode("", ""));
                    objectItem.optInt(StringCodec.decode("", ""), 0);

                    if (appVersionCode < item.width) continue;

                    // clearFlag is true when a reset is required and the item is type one; its
                    // stored boolean and companion long are then reset.
                    boolean clearFlag = hasFeature && item.isTypeOne();
                    if (clearFlag) {
                        stateEditor.putBoolean(item.key, false);
                        stateEditor.putLong(item.key + StringCodec.decode("", ""), 0);
                    }
                    sourceList.add(item);

                    // A disabled item is dropped when it's a pro item for a non-pro user whose
                    // flag wasn't just cleared, and otherwise when its frames aren't all in the
                    // cache directory.
                    if (!item.enabled) {
                        Context current = AppContext.get();
                        if (!clearFlag && NetworkUtils.isProItem(current, item.key) && !NetworkUtils.isProUser(AppContext.get())) {
                            continue;
                        }
                        if (!areFramesPresent(item)) continue;
                    }
                    targetList.add(item);
                }
                stateEditor.commit();
                Collections.sort(sourceList, new ItemComparator(16));
                Collections.sort(targetList, new ItemComparator(17));
                // Message 55 follows the sorts.
                handler.obtainMessage(55).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void queuePackDownloadTasks() {
        try {
            ArrayList<DownloadTask2> batchTasks = new ArrayList<>();
            ArrayList tempList;
            synchronized (packDownloadQueue) {
                tempList = new ArrayList<>(packDownloadQueue);
            }
            int listSize = tempList.size();

            for (int i = 0; i < listSize; i++) {
                RemoteConfigItem cfg = (RemoteConfigItem) tempList.get(i);
                // Same as queueFileDownloadTasks, with pack paths from ResourcePaths.getPackPath;
                // loadPackDownloadQueue calls it right after refilling the queue.
                String filePath = ResourcePaths.getPackPath(AppContext.get(), cfg.tip);
                if (!PathUtils2.exists(filePath)) {
                    String finalUrl = "" + AppConstants.sessionKey + cfg.description;
                    batchTasks.add(new DownloadTask2(finalUrl, filePath, cfg.tip, true));
                }
            }

            if (!batchTasks.isEmpty()) {
                ResourceCache.getInstance(ContextHolder.getAppContext()).submit(batchTasks);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FeedbackUtils.report(ex);
        }
    }

    public final void loadFourthListFromFile() {
        List targetList = enabledStickers;
        List sourceList = allStickers;
        try {
            File indexFile = getInternalFile(fourthListFileName);
            String fileContent = indexFile.exists() ? CacheDirProvider.readText(indexFile, StringCodec.decode("", "")) : null;

            // fourthListFileName feeds allStickers with each fitting JsonRecord and
            // enabledStickers with usable ones; loadTools also writes allStickers.
            if (fileContent != null) {
                JSONObject jsonRoot = new JSONObject(fileContent);
                Context context = AppContext.get();
                AppPrefs.putInt(context, jsonRoot.optInt(StringCodec.decode("", "")), StringCodec.decode("", ""));
                JSONArray categoryArray = jsonRoot.getJSONArray(StringCodec.decode("", ""));
                int arrayLen = categoryArray.length();
                sourceList.clear();
                targetList.clear();

                boolean hasFeature = NetworkUtils.isResetRequired(AppContext.get());
                Context ctxState = AppContext.get();
                SharedPreferences.Editor stateEditor = NetworkUtils.getPreferences(ctxState).edit();

                for (int i = 0; i < arrayLen; i++) {
                    JSONObject objectItem = categoryArray.optJSONObject(i);
                    if (objectItem == null) continue;

                    ConfigItem item = new JsonRecord(objectItem);
                    item.visible = true;
                    objectItem.optString(StringCodec.decode("", ""));

                    if (appVersionCode < item.width) continue;

                    boolean clearFlag = hasFeature && item.isTypeOne();
                    if (clearFlag) {
                        stateEditor.putBoolean(item.key, false);
                        stateEditor.putLong(item.key + StringCodec.decode("", ""), 0);
                    }
                    sourceList.add(item);

                    if (!item.enabled) {
                        Context current = AppContext.get();
                        // Same rule as loadThirdListFromFile, but frames are checked with
                        // areFramesPresentAlt in the file directory.
                        if (!clearFlag && NetworkUtils.isProItem(current, item.key) && !NetworkUtils.isProUser(AppContext.get())) {
                            continue;
                        }
                        if (!areFramesPresentAlt(item)) continue;
                    }
                    targetList.add(item);
                }
                stateEditor.commit();
                Collections.sort(sourceList, new SortComparator(24));
                Collections.sort(targetList, new SortComparator(25));
                // Message 39 follows the sorts.
                handler.obtainMessage(39).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadSecondListFromFile() {
        List targetList = enabledFilters;
        List sourceList = allFilters;
        try {
            File indexFile = getInternalFile(secondListFileName);
            String fileContent = indexFile.exists() ? CacheDirProvider.readText(indexFile, StringCodec.decode("", "")) : null;
            // secondListFileName feeds allFilters with each fitting JsonBackedConfig and
            // enabledFilters with usable ones.
            if (fileContent != null) {
                JSONObject jsonRoot = new JSONObject(fileContent);
                Context context = AppContext.get();
                AppPrefs.putInt(context, jsonRoot.optInt(StringCodec.decode("", "")), StringCodec.decode("", ""));
                JSONArray itemsArray = jsonRoot.getJSONArray(StringCodec.decode("", ""));
                int arrayLen = itemsArray.length();
                sourceList.clear();
                targetList.clear();

                NetworkUtils.isResetRequired(AppContext.get());
                Context ctxState = AppContext.get();
                SharedPreferences.Editor stateEditor = NetworkUtils.getPreferences(ctxState).edit();

                for (int i = 0; i < arrayLen; i++) {
                    JSONObject objectItem = itemsArray.optJSONObject(i);
                    if (objectItem == null) continue;

                    ConfigItem item = new JsonBackedConfig(objectItem);
                    item.visible = true;
                    if (appVersionCode < item.width) continue;

                    sourceList.add(item);
                    // A disabled item is kept only for a pro user whose files for it are complete.
                    if (!item.enabled) {
                        Context current = AppContext.get();
                        if (!NetworkUtils.isProUser(current) || !isPackComplete(item)) {
                            continue;
                        }
                    }
                    targetList.add(item);
                }
                stateEditor.commit();
                Collections.sort(sourceList, new SortComparator(9));
                Collections.sort(targetList, new SortComparator(10));
                // Message 26 follows the sorts.
                handler.obtainMessage(26).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadPackListFromFile() {
        List targetList = enabledPacks;
        List sourceList = allPacks;
        try {
            File indexFile = getInternalFile(categoryIndexPath);
            String fileContent = indexFile.exists() ? CacheDirProvider.readText(indexFile, StringCodec.decode("", "")) : null;
            // categoryIndexPath, fetched by downloadCategoryIndex, is rebuilt into allPacks and
            // enabledPacks as RemoteItemConfig items.
            if (fileContent != null) {
                JSONObject jsonRoot = new JSONObject(fileContent);
                Context context = AppContext.get();
                AppPrefs.putInt(context, jsonRoot.optInt(StringCodec.decode("", "")), StringCodec.decode("", ""));
                // Paths listed in the file's string array give negative weights below.
                ArrayList weights = parseStringArray(jsonRoot);
                JSONArray packsArray = jsonRoot.getJSONArray(StringCodec.decode("", ""));
                int arrayLen = packsArray.length();
                sourceList.clear();
                targetList.clear();

                boolean hasFeature = NetworkUtils.isResetRequired(AppContext.get());
                Context ctxState = AppContext.get();
                SharedPreferences.Editor stateEditor = NetworkUtils.getPreferences(ctxState).edit();
                Context ctxPrefs = AppContext.get();
                // A second editor writes AppPrefs' preferences for the one-time referrer steps;
                // both editors are committed after the loop.
                SharedPreferences.Editor prefsEditor = AppPrefs.getPreferences(ctxPrefs).edit();
                boolean isReferrer = !TextUtils.isEmpty(StartupPrefs.savedFirst); // an install referrer was received

                for (int i = 0; i < arrayLen; i++) {
                    JSONObject objectItem = packsArray.optJSONObject(i);
                    if (objectItem == null) continue;

                    RemoteItemConfig item = new RemoteItemConfig(objectItem);
                    if (appVersionCode < item.width) continue;

                    boolean clearFlag = hasFeature && item.isTypeOne();
                    if (clearFlag) {
                        stateEditor.putBoolean(item.key, false);
                        stateEditor.putLong(item.key + StringCodec.decode("", ""), 0);
                    }
                    sourceList.add(item);
                    boolean hasPresence = areSequencePresent(item);

                    // A disabled item is left out when its parts aren't all on disk, or when it's
                    // a pro item for a non-pro user whose flag wasn't just cleared. Listed items
                    // get weight -0x8000 plus their path's index: index 0 gives -32768, index 3
                    // gives -32765.
                    if (!item.enabled && (!hasPresence || (!clearFlag && NetworkUtils.isProItem(AppContext.get(), item.key) && !NetworkUtils.isProUser(AppContext.get())))) {
                        // fall through
                    } else {
                        targetList.add(item);
                        int idx = weights.indexOf(item.path);
                        if (idx >= 0) {
                            item.weight = -0x8000 + idx;
                        }
                    }

                    // The remaining steps run only when an install referrer was saved.
                    if (!isReferrer) continue;

                    // Referrer-specific setup
                    if (i == arrayLen - 1) {
                        // On the last entry, once per install as a stored boolean records, parts
                        // 1, 3 and 4 of a fixed item are deleted where they exist and queued again
                        // with enqueuePart.
                        Context ctxRef = AppContext.get();
                        if (!AppPrefs.getPreferences(ctxRef).getBoolean(StringCodec.decode("", ""), false)) {
                            RemoteItemConfig dummyItem = new RemoteItemConfig();
                            dummyItem.visible = true;
                            dummyItem.key = StringCodec.decode("", "");
                            dummyItem.checksum = AppConstants.sessionKey + StringCodec.decode("", "");
                            dummyItem.thumbUrl = AppConstants.sessionKey + StringCodec.decode("", "");
                            int[] indices = {1, 3, 4};
                            String basePath = ResourcePaths.getResourceDir(StringCodec.decode("", ""));
                            for (int idx : indices) {
                                File staleFile = new File(basePath, StringCodec.decode("", "") + idx + StringCodec.decode("", ""));
                                if (staleFile.exists()) {
                                    staleFile.delete();
                                    enqueuePart(dummyItem, idx);
                                }
                            }
                            prefsEditor.putBoolean(StringCodec.decode("", ""), true);
                        }
                    }
                    // Three decoded keys get a one-time refresh: an existing folder is deleted
                    // recursively and the item queued again without a group; the done mark is
                    // stored even when no folder existed.
                    if (item.key.equals(StringCodec.decode("", "")) || item.key.equals(StringCodec.decode("", "")) || item.key.equals(StringCodec.decode("", ""))) {
                        Context ctxRef2 = AppContext.get();
                        if (!AppPrefs.getPreferences(ctxRef2).getBoolean(StringCodec.decode("", "") + item.key, false)) {
                            File refDir = new File(ResourcePaths.getResourceDir(item.key));
                            if (refDir.exists()) {
                                PathUtils2.deleteRecursively(refDir);
                                enqueueDownload(item, false);
                            }
                            prefsEditor.putBoolean(StringCodec.decode("", "") + item.key, true);
                        }
                    }
                }
                stateEditor.commit();
                prefsEditor.commit();
                Collections.sort(sourceList, new ItemComparator(8));
                Collections.sort(targetList, new ItemComparator(9));
                // Message 81 follows the sorts.
                handler.obtainMessage(81).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * GROUPS_FILE is read by loadGroups, RESOURCES_FILE by loadResources, EFFECTS_FILE by
     * loadEffects and BANNERS_FILE by loadBanners.
     */
    public static final String GROUPS_FILE = Strings.decode("", "");
    public static final String RESOURCES_FILE = Strings.decode("", "");
    public static final String EFFECTS_FILE = Strings.decode("", "");
    public static final String PACKS_FILE = Strings.decode("", "");
    public static final String BANNERS_FILE = Strings.decode("", "");
    public static final String FILTERS_FILE = Strings.decode("", "");
    public static final String FONTS_FILE = Strings.decode("", "");
    public static final String STICKERS_FILE = Strings.decode("", "");
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final List allResources;
    public final List enabledResources;
    public final List groupItems;
    public final List enabledGroups;
    public final List auxItems;
    public final HashMap itemsByKey;

    public final void loadResources() {
        List enabledResources = this.enabledResources;
        List allResources = this.allResources;
        HashMap keyMap = this.keyMap;
        // Rebuild the key map whenever it does not hold all of its entries.
        if (keyMap.size() != 41) {
            // With 41 put calls the size test passes only when the decoded keys are all distinct;
            // otherwise the map is cleared and refilled on each call.
            keyMap.clear();
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""),
                    Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
            keyMap.put(Strings.decode("", ""), Strings.decode("", ""));
        }
        try {
            File file = getInternalFile(RESOURCES_FILE);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            // No bundled fallback; RESOURCES_FILE feeds allResources with each fitting
            // JsonResource and enabledResources with those whose file is on disk.
            if (json != null) {
                JSONObject object = new JSONObject(json);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), object.optInt(Strings.decode("", "")),
                        Strings.decode("", ""));
                JSONArray jsonArray = object.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                allResources.clear();
                enabledResources.clear();
                boolean resetRequired = NetworkUtils.isResetRequired(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(TransitionUtils.getAppContext()).edit();
                for (int i = 0; i < length; i++) {
                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    if (itemObject != null) {
                        JsonResource item = new JsonResource(itemObject);
                        if (appVersionCode >= item.minVersionCode) {
                            // When a reset is required, type-one items get their stored boolean
                            // cleared and their companion long set to 0.
                            if (resetRequired && item.isTypeOne()) {
                                editor.putBoolean(item.key, false);
                                editor.putLong(item.key + Strings.decode("", ""), 0L);
                            }
                            allResources.add(item);
                            if (isTaskComplete(item)) {
                                enabledResources.add(item);
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(allResources, new ItemComparator(12));
                Collections.sort(enabledResources, new ItemComparator(13));
                // Message 65 follows the sorts by ItemComparator 12 and 13.
                handler.obtainMessage(65).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Downloads the listed items one after another; files already present
    // with the expected size are only registered.
    /** The file of {@code key} is on the device: its listeners hear it. */
    public final void onFileReady(String key) {
        // downloadItems calls this for each file it finds with the expected size.
        ResourceCache.getInstance(ContextHolder.getAppContext()).commit(key);
    }

    /** Every file of the download chain is on the device. */
    public final void onDownloadsFinished(ArrayList list) {
        // Casts each element to ConfigItem and reports its key.
        for (Object each : list) {
            onFileReady(((ConfigItem) each).key);
        }
    }

    public final boolean downloadItems(ArrayList list) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        // Offline returns false, without sending message 240.
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            return false;
        }
        boolean empty = list.isEmpty();
        String tag = TAG;
        // An empty list is logged and returns false.
        if (empty) {
            Logger2.log(tag, Strings.decode("", ""));
            return false;
        }
        AtomicBoolean flag = downloading;
        // A chain already running makes this call return true without starting anything.
        if (flag.get()) {
            Logger2.log(tag, Strings.decode("", ""));
            return true;
        }
        flag.set(true);
        // Only the head of the list is handled per round; its key is added to
        // ResourceCache.tracker.
        DownloadItem item = (DownloadItem) list.get(0);
        ResourceCache registry = ResourceCache.getInstance(TransitionUtils.getAppContext());
        String key = item.key;
        registry.tracker.add(key);
        File fileStreamPath = TransitionUtils.getAppContext().getFileStreamPath(item.key);
        if (fileStreamPath.exists()) {
            long length = fileStreamPath.length();
            int size = item.size;
            // Head already present with the expected size: it is reported ready, its stored
            // version and size updated when they differ, and the chain moves on. Example: [a
            // present, b missing] reports a, removes it, then fetches b.
            if (length == size) {
                onFileReady(item.key);
                String versionKey = item.key;
                int storedVersion = AppPrefs.getInt(TransitionUtils.getAppContext(), versionKey);
                int version = item.version;
                if (storedVersion < version) {
                    String newVersionKey = item.key;
                    AppPrefs.putIntForKey(TransitionUtils.getAppContext(), version, newVersionKey);
                }
                String sizeKey = item.key;
                if (AppPrefs.getInt(TransitionUtils.getAppContext(), sizeKey) != size) {
                    String newSizeKey = item.key;
                    AppPrefs.putIntForKey(TransitionUtils.getAppContext(), size, newSizeKey);
                }
                // The flag is cleared before the recursive call so that call isn't turned away as
                // busy.
                if (list.size() > 1) {
                    list.remove(0);
                    flag.set(false);
                    downloadItems(list);
                    return true;
                }
                // The last present item ends the chain through onDownloadsFinished with the
                // remaining one-element list.
                onDownloadsFinished(list);
                flag.set(false);
                return true;
            }
        }
        // A file of the wrong size is deleted before it is fetched again.
        if (fileStreamPath.exists()) {
            fileStreamPath.delete();
        }
        // one step of the chain: the saved file is checked by the next downloadItems round; a failed or wrong-sized
        // file is dropped (its failure posted) and the chain goes on with the rest
        final DownloadItem first = item;
        NetworkModule.download(FeedbackUtils.withFileScheme(item.url), fileStreamPath.getAbsolutePath(), result -> {
            // The flag is cleared first so the next round can run.
            flag.set(false);
            // A null result or a file of the wrong size is deleted, its key posted as a status
            // message and the head dropped; when it was the last item the chain stops without
            // onDownloadsFinished.
            if (result == null || new File(result).length() != first.size) {
                if (result != null) {
                    new File(result).delete();
                }
                postStatusMessage(this, first.key);
                list.remove(0);
                if (!list.isEmpty()) {
                    downloadItems(list);
                }
                return;
            }
            downloadItems(list);
        });
        return true;
    }

    public final void loadGroups() {
        List enabledGroups = this.enabledGroups;
        List groupItems = this.groupItems;
        try {
            File file = getInternalFile(GROUPS_FILE);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            // No bundled fallback; GROUPS_FILE's sections that fit the version and their date
            // window pool their items into groupItems and, when enabled, go to enabledGroups.
            // loadFontGroups writes groupItems too.
            if (json != null) {
                JSONObject object = new JSONObject(json);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), object.optInt(Strings.decode("", "")),
                        Strings.decode("", ""));
                JSONArray jsonArray = object.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                groupItems.clear();
                enabledGroups.clear();
                NetworkUtils.isResetRequired(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(TransitionUtils.getAppContext()).edit();
                for (int i = 0; i < length; i++) {
                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    if (itemObject != null) {
                        JsonConfigSection group = new JsonConfigSection(itemObject);
                        if (appVersionCode >= group.minVersionCode) {
                            AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
                            TransitionUtils.getAppContext();
                            if (ErrorReporter.isActive(group.startDate, group.endDate)) {
                                ArrayList items = group.items;
                                if (items != null) {
                                    groupItems.addAll(items);
                                }
                                if (group.enabled) {
                                    enabledGroups.add(group);
                                }
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(groupItems, new ItemComparator(1));
                Collections.sort(enabledGroups, new ItemComparator(2));
                // Message 97 follows the sorts.
                handler.obtainMessage(97).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadBanners() {
        List lutItems = this.lutItems;
        List cutoutItems = this.cutoutItems;
        try {
            File file = getInternalFile(BANNERS_FILE);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            // BANNERS_FILE's BannerItem entries go into both cutoutItems and lutItems, each sorted
            // by its own ItemSortKey.
            if (json != null) {
                JSONObject object = new JSONObject(json);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), object.optInt(Strings.decode("", "")),
                        Strings.decode("", ""));
                JSONArray jsonArray = object.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                cutoutItems.clear();
                lutItems.clear();
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(TransitionUtils.getAppContext()).edit();
                for (int i = 0; i < length; i++) {
                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    if (itemObject != null) {
                        ConfigItem item = new BannerItem(itemObject);
                        if (appVersionCode >= item.minVersionCode) {
                            cutoutItems.add(item);
                            lutItems.add(item);
                        }
                    }
                }
                editor.commit();
                cutoutItems.sort(Comparator.comparingInt(new ItemSortKey(0)));
                lutItems.sort(Comparator.comparingInt(new ItemSortKey(1)));
                // After message 257 the missing banner files are queued through
                // queueMissingFileTasks.
                handler.obtainMessage(257).sendToTarget();
                queueMissingFileTasks();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadEffects() {
        List enabledEffects = this.enabledEffects;
        List effectItems2 = this.effectItems2;
        try {
            File file = getInternalFile(EFFECTS_FILE);
            String json;
            if (file.exists()) {
                json = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                json = null;
            }
            // EFFECTS_FILE feeds effectItems2 with each fitting EffectItem2 and enabledEffects
            // with usable ones; here the lists keep file order, with no sort.
            if (json != null) {
                JSONObject object = new JSONObject(json);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), object.optInt(Strings.decode("", "")),
                        Strings.decode("", ""));
                JSONArray jsonArray = object.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                effectItems2.clear();
                enabledEffects.clear();
                boolean resetRequired = NetworkUtils.isResetRequired(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(TransitionUtils.getAppContext()).edit();
                for (int index = 0; index < length; index++) {
                    JSONObject itemObject = jsonArray.optJSONObject(index);
                    if (itemObject != null) {
                        ConfigItem item = new EffectItem2(itemObject);
                        if (appVersionCode >= item.minVersionCode) {
                            boolean reset = resetRequired && item.isTypeOne();
                            if (reset) {
                                editor.putBoolean(item.key, false);
                                editor.putLong(item.key + Strings.decode("", ""), 0L);
                            }
                            effectItems2.add(item);
                            // Items that are not enabled are listed only when usable and their files are present.
                            if (!item.enabled) {
                                // A just-reset item skips the pro test; otherwise a pro item needs
                                // a premium user. Either way the numbered files must be present.
                                if (!reset) {
                                    AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
                                    if (NetworkUtils.isProItem(TransitionUtils.getAppContext(), item.key)
                                            && !NetworkUtils.isPremium(TransitionUtils.getAppContext())) {
                                        continue;
                                    }
                                }
                                if (!areNumberedFilesPresent(item)) {
                                    continue;
                                }
                            }
                            enabledEffects.add(item);
                        }
                    }
                }
                editor.commit();
                // Message 113 follows.
                handler.obtainMessage(113).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemSelected(final String str) {
        final boolean found;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            SharedPreferences.Editor editor = AppPrefs.getPreferences(TransitionUtils.getAppContext()).edit();
            // The use time is stored under the key plus a decoded suffix; apply writes it to disk
            // asynchronously.
            editor.putLong(str + Strings.decode("", ""), currentTimeMillis);
            editor.apply();
            // The category list for the key is searched case-insensitively, and the match gets the
            // same timestamp in memory.
            List list = getListForPrefix(str);
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        found = false;
                        break;
                    }
                    ConfigItem next = (ConfigItem) it.next();
                    if (next.key.equalsIgnoreCase(str)) {
                        found = true;
                        next.timestamp = currentTimeMillis;
                        break;
                    }
                }
            } else {
                found = false;
            }
            List list2 = getListForTag(str);
            // An item used for the first time moves from its tag list into its category list.
            if (!found && list2 != null) {
                // A copy of the tag list is iterated; the first item with the key moves by type,
                // the instanceof tests run in order, and the loop stops after it.
                for (final Object element : new ArrayList<>(list2)) {
                    ConfigItem item = (ConfigItem) element;
                    if (!item.key.equalsIgnoreCase(str)) {
                        continue;
                    }
                    if (item instanceof RemotePackItem) {
                        this.defaultItems.add((RemotePackItem) item);
                    } else if (item instanceof ConfigItemV5) {
                        this.cachedItems.add((ConfigItemV5) item);
                    } else if (item instanceof JsonResource) {
                        this.enabledResources.add((JsonResource) item);
                    } else if (item instanceof RemoteItemConfig) {
                        this.enabledPacks.add((RemoteItemConfig) item);
                    } else if (item instanceof EffectItem2) {
                        this.enabledEffects.add((EffectItem2) item);
                    } else if (item instanceof JsonBackedConfig) {
                        this.enabledFilters.add((JsonBackedConfig) item);
                    } else if (item instanceof FilterPackItem) {
                        this.effectItems3.add((FilterPackItem) item);
                    } else if (item instanceof JsonRecord) {
                        this.enabledStickers.add((JsonRecord) item);
                    } else if (item instanceof AdjustmentConfig) {
                        this.animationItems.add((AdjustmentConfig) item);
                    } else if (item instanceof JsonTemplate) {
                        this.effectFeatured.add((JsonTemplate) item);
                    }
                    break;
                }
                // The category list is then sorted by SortComparator(6).
                Collections.sort(list, new SortComparator(6));
            }
            // Keys with one decoded prefix also start ResourceLoadTask on TaskExecutor.
            if (str.startsWith(Strings.decode("", ""))) {
                TaskExecutor.execute(new ResourceLoadTask(this, 0));
                return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // Exceptions are printed and reported, not thrown to the caller.
            FeedbackUtils.reportException(e2);
        }
    }

    /**
     * stickerFile is read by loadStickers2, frameFile by loadFrames, effectFile by loadEffects2,
     * groupFile by loadFontGroups, filterFile by loadFilters and pack14File by loadTexts.
     */
    public static final String listFile = Strings.decode("", "");
    public static final String stickerFile = Strings.decode("", "");
    public static final String frameFile = Strings.decode("", "");
    public static final String effectFile = Strings.decode("", "");
    public static final String groupFile = Strings.decode("", "");
    public static final String filterFile = Strings.decode("", "");
    public static final String pack14File = Strings.decode("", "");
    public WeakReference listenerRef;
    /**
     * The object the constructor also assigns to downloading.
     */
    public final AtomicBoolean isDownloading = new AtomicBoolean(false);
    public final AtomicBoolean isRunning = new AtomicBoolean(false);
    public final AtomicBoolean isFetching;
    public final AtomicBoolean isUpdating;
    public final List frameFeatured;
    public final List filterFeatured;
    public final List textItems;

    public final void loadStickers2() {
        List list = featuredItems;
        try {
            File file = getInternalFile(stickerFile);
            String s = null;
            if (file.exists()) {
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            }
            // No bundled fallback; ItemData entries that fit the version replace featuredItems.
            if (s != null) {
                JSONObject object = new JSONObject(s);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), object.optInt(Strings.decode("", "")), Strings.decode("", ""));
                JSONArray jsonArray = object.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                list.clear();
                for (int i = 0; i < length; i++) {
                    JSONObject object1 = jsonArray.optJSONObject(i);
                    if (object1 != null) {
                        ConfigItem o = new ItemData(object1);
                        if (appVersionCode >= o.minVersionCode) {
                            list.add(o);
                        }
                    }
                }
                Collections.sort(list, new SortComparator(11));
                
                // checkPendingDownloads queues files for the refreshed list before message 58 is
                // sent.
                checkPendingDownloads();
                handler.obtainMessage(58).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadFrames() {
        List list = frameFeatured;
        List list1 = frameItems;
        try {
            File file = getInternalFile(frameFile);
            String s = null;
            if (file.exists()) {
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            }
            // frameFile's AdjustmentConfig entries that fit version and country go into
            // frameItems; frameFeatured gets enabled ones or, when connected, ones complete on
            // disk.
            if (s != null) {
                JSONObject object = new JSONObject(s);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                int version = object.optInt(Strings.decode("", ""));
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), version, Strings.decode("", ""));
                JSONArray jsonArray = object.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                list1.clear();
                list.clear();
                SharedPreferences prefs = NetworkUtils.getPreferences(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = prefs.edit();
                for (int i = 0; i < length; ++i) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (obj != null) {
                        ConfigItem item = new AdjustmentConfig(obj);
                        if (appVersionCode >= item.minVersionCode) {
                            AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                            TransitionUtils.getAppContext();
                            if (FeedbackUtils.isCountryAllowed(item.tagsList, item.labelsList)) {
                                list1.add(item);
                                // && binds tighter than ||, so an enabled item needs no further
                                // test.
                                if (item.enabled || NetworkUtils.isConnected(TransitionUtils.getAppContext()) && isPackComplete(item)) {
                                    list.add(item);
                                }
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(list1, new SortComparator(13));
                Collections.sort(list, new SortComparator(14));
                // Message 129 follows the sorts.
                handler.obtainMessage(129).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadTexts() {
        List fontItems = textItems;
        
        try {
            File file = getInternalFile(pack14File);
            String s = null;
            if (file.exists()) {
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            }
            // Fall back to the bundled asset when no downloaded copy is present
            if (TextUtils.isEmpty(s)) {
                AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
                s = MiscUtils.getAllJson(TransitionUtils.getAppContext().getAssets(), Strings.decode("", ""));
            }
            // MagicVibesItem entries that fit the version replace textItems, sorted by
            // IntComparator(3), then message 268.
            if (s != null) {
                JSONObject object = new JSONObject(s);
                AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                int version = object.optInt(Strings.decode("", ""));
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), version, Strings.decode("", ""));
                JSONArray jsonArray = object.getJSONArray(Strings.decode("", ""));
                int len = jsonArray.length();
                fontItems.clear();
                for (int i = 0; i < len; ++i) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (obj != null) {
                        ConfigItem item = new MagicVibesItem(obj);
                        if (appVersionCode >= item.minVersionCode) {
                            fontItems.add(item);
                        }
                    }
                }
                fontItems.sort(Comparator.comparingInt(new IntComparator(3)));
                handler.obtainMessage(268).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getLocalizedName(Context context, String  str){
        // An empty name gives an empty string.
        if (TextUtils.isEmpty(str)){
            return "";
        }
        JsonPayload opLocalizeItem = null;
        if (!TextUtils.isEmpty(str) ) {
            // fileIndex holds, per name, a map from language key to JsonPayload; the device's
            // short language picks the entry.
            Map map = (Map) fileIndex.get(str);
            if (map != null && !map.isEmpty() ) {
                String s = ViewUtils2.getShortLanguage(context);
                opLocalizeItem = (JsonPayload) map.get(s);
                // No title for the current language: use the default entry
                if (opLocalizeItem == null || TextUtils.isEmpty(opLocalizeItem.title)) {
                    opLocalizeItem = (JsonPayload) map.get(Strings.decode("", ""));
                }
            }else {
                opLocalizeItem = null;
            }
        }
        // Example: fileIndex[x] has an entry for the current language with title T, so x gives T;
        // with no such entry and no titled default, x comes back unchanged.
        if (opLocalizeItem != null  && !TextUtils.isEmpty(opLocalizeItem.title)){
            return opLocalizeItem.title;
        }
        return str;
    }

    public final void loadEffects2(){
        List featuredItems = effectFeatured;
        List categories = effectItems;
        try {
            File file = getInternalFile(effectFile);
            String s = null;
            if (file.exists()){
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            }
            // effectFile's JsonTemplate entries get type 10 and visible true; those fitting
            // version and country go to effectItems, and enabled or connected-and-complete ones to
            // effectFeatured.
            if (s != null){
                JSONObject object1 = new JSONObject(s);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                int version = object1.optInt(Strings.decode("", ""));
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), version, Strings.decode("", ""));
                JSONArray jsonArray = object1.getJSONArray(Strings.decode("", ""));
                int arrayLength = jsonArray.length();
                categories.clear();
                featuredItems.clear();
                SharedPreferences sp = NetworkUtils.getPreferences(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = sp.edit();

                for (int i = 0; i < arrayLength; i++){
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (obj != null){
                        ConfigItem configItem = new JsonTemplate(obj);
                        configItem.type = 10;
                        obj.optBoolean(Strings.decode("" , ""), true);
                        configItem.visible = true;

                        if (appVersionCode >= configItem.minVersionCode){
                            AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                            TransitionUtils.getAppContext();
                            if (FeedbackUtils.isCountryAllowed(configItem.tagsList, configItem.labelsList)){
                                categories.add(configItem );
                                if (configItem.enabled || NetworkUtils.isConnected(TransitionUtils.getAppContext()) && isPackComplete(configItem)) {
                                    featuredItems.add(configItem );
                                }
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(categories, new SortComparator(20));
                Collections.sort(featuredItems , new SortComparator(21));
                // Message 145 follows the sorts.
                handler.obtainMessage(145).sendToTarget();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void loadTools(){
        List featuredItems = brushItems;
        List groupItems = allStickers;
        try {
            File file = getInternalFile(pack7File);
            String s = null;
            if (file.exists()){
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            }
            // pack7File's SectionConfig entries that fit version and country pool their items into
            // allStickers; enabled sections go into brushItems.
            if (s != null){
                JSONObject object = new JSONObject(s);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                int version = object.optInt(Strings.decode("", "")) ;
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), version , Strings.decode("", ""));

                JSONArray array = object.getJSONArray(Strings.decode("", ""));
                int Length  = array.length();
                groupItems.clear();
                featuredItems.clear();
                SharedPreferences sp = NetworkUtils.getPreferences(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = sp.edit();
                for (int j = 0; j < Length; j++){
                    JSONObject groupObj = array.optJSONObject(j);
                    if (groupObj != null){
                        SectionConfig ti = new SectionConfig(groupObj);
                        if (appVersionCode >= ti.minVersionCode){
                            AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                            TransitionUtils.getAppContext();
                            if (FeedbackUtils.isCountryAllowed(ti.tagsList, ti.labelsList)){
                                List list3 = ti.items;
                                if (list3 != null){
                                    groupItems.addAll(list3);
                                }
                                if (ti.enabled){
                                    featuredItems.add(ti);
                                }
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(groupItems, new SortComparator(26));
                Collections.sort(featuredItems, new SortComparator(27));
                // Message 116 follows the sorts.
                handler.obtainMessage(116).sendToTarget();
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void loadBanners2() {
        List finalList = this.bannerFeatured;
        List featureList = this.bannerItems;
        try {
            File file = getInternalFile(bannerFile);
            String s = null;
            if (file.exists()) {
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            }
            // bannerFile's sections that fit version and country pool their items into bannerItems
            // and enabled sections into bannerFeatured, then message 20.
            if (s != null) {
                JSONObject jsonObject = new JSONObject(s);
                AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
                int version = jsonObject.optInt(Strings.decode("", ""));
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), version, Strings.decode("", ""));
                JSONArray jsonArray = jsonObject.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                featureList.clear();
                finalList.clear();
                NetworkUtils.isResetRequired(TransitionUtils.getAppContext());
                SharedPreferences sp = NetworkUtils.getPreferences(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = sp.edit();
                for (int i = 0; i < length; ++i) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (obj == null)  continue;
                    SectionConfig item = new SectionConfig(obj);
                    if (appVersionCode < item.minVersionCode) continue;
                    AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                    TransitionUtils.getAppContext();
                    if (FeedbackUtils.isCountryAllowed(item.tagsList, item.labelsList)) {
                        List list3 = item.items;
                        if (list3 != null) {
                            featureList.addAll(list3);
                        }
                        if (item.enabled) {
                            finalList.add(item);
                        }
                    }
                }
                editor.commit();
                Collections.sort(featureList, new ItemComparator(18));
                Collections.sort(finalList, new ItemComparator(19));
                handler.obtainMessage(20).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** The lips makeup items of the catalog config (ConfigItemV1, loadCatalogItems), as the AI Looks page reads them. */
    public final ArrayList getLocalLipsStoreMakeUpBeanList() {
        // Copies catalogItems, so changes to the result don't reach the field.
        return new ArrayList(catalogItems);
    }

    public final ArrayList getStickerGroupItems() {
        // Flattens the items of each sticker group into a new list; a group whose items are null
        // makes addAll throw NullPointerException.
        CopyOnWriteArrayList list = this.stickerGroups;
        if (list != null) {
            ArrayList newList = new ArrayList();
            for (Object it : list) {
                ConfigItemV2 tp2 = (ConfigItemV2) it;
                List list2 = tp2.items;
                newList.addAll(list2);
            }
            return newList;
        }
        return null;
    }

    public final void loadFontGroups() {
        List groupList = this.emptyList;
        List fontGroupList = this.groupItems;
        try {
            AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
            File file = TransitionUtils.getAppContext().getFileStreamPath(groupFile);
            String s = null;
            // Missing groupFile: the stored int is reset to 0 and a bundled asset is used.
            if (file.exists()) {
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            } else {
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
                s = MiscUtils.getAllJson(TransitionUtils.getAppContext().getAssets(), Strings.decode("", ""));
            }
            if (s != null) {
                JSONObject jsonObject = new JSONObject(s);
                int newVer = jsonObject.optInt(Strings.decode("", ""));
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), newVer, Strings.decode("", ""));
                List fontItemList = new ArrayList();
                List fontGroupList2 = new ArrayList();
                boolean flag = NetworkUtils.isResetRequired(TransitionUtils.getAppContext());
                SharedPreferences sp = NetworkUtils.getPreferences(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = sp.edit();
                TransitionUtils.getAppContext();
                // The country code drives the include and exclude lists below.
                String country = FeedbackUtils.getCountryCode();
                // Without the named array no groups are built, and both lists end up empty.
                if (jsonObject.has(Strings.decode("", ""))) {
                    JSONArray jsonArray = jsonObject.getJSONArray(Strings.decode("", ""));
                    int jsonArraySize = jsonArray.length();
                    for (int i = 0; i < jsonArraySize; ++i) {
                        JSONObject itemJson = jsonArray.optJSONObject(i);
                        if (itemJson != null) {
                            FontGroup fontGroup = new FontGroup();
                            fontGroup.kind = 1;
                            Map map = new HashMap();
                            // Per-language titles of the group become a map from language key to
                            // JsonPayload.
                            JSONObject langObj = itemJson.optJSONObject(Strings.decode("", ""));
                            if (langObj != null) {
                                Iterator keys = langObj.keys();
                                while (keys.hasNext()) {
                                    String key = (String) keys.next();
                                    map.put(key, JsonPayload.parse(langObj.opt(key)));
                                }
                            }
                            fontGroup.localizedTitles = map;
                            fontGroup.groupType = itemJson.optInt(Strings.decode("", ""));
                            itemJson.optBoolean(Strings.decode("", ""));
                            JSONArray fontsArray = itemJson.getJSONArray(Strings.decode("", ""));
                            int fontsSize = fontsArray.length();
                            List fontNameList = new ArrayList();
                            for (int j = 0; j < fontsSize; ++j) {
                                JSONObject fontObj = fontsArray.optJSONObject(j);
                                if (fontObj != null) {
                                    ItemEntry2 fontItem = ItemEntry2.fromJson(fontObj);
                                    if (appVersionCode >= fontItem.minVersionCode) {
                                        // Without a known country every item is kept
                                        boolean countryMatch;
                                        if (TextUtils.isEmpty(country)) {
                                            countryMatch = true;
                                        } else {
                                            // labelsList excludes and tagsList includes: with
                                            // country c an item stays when c isn't in labelsList
                                            // and, if tagsList isn't empty, c is in it. Example:
                                            // tagsList [A] and labelsList [] keep the item only
                                            // for country A.
                                            ArrayList excluded = fontItem.labelsList;
                                            boolean notExcluded = (excluded == null || excluded.size() <= 0) ? true : !excluded.contains(country);
                                            ArrayList included = fontItem.tagsList;
                                            if (included != null && included.size() > 0) {
                                                notExcluded &= included.contains(country);
                                            }
                                            countryMatch = notExcluded;
                                        }
                                        if (countryMatch) {
                                            // Default-type items are reset on each load; type-one
                                            // items only when a reset is required.
                                            if (fontItem.isDefaultType() || flag && fontItem.isTypeOne()) {
                                                editor.putBoolean(fontItem.key, false);
                                                editor.putLong(fontItem.key + Strings.decode("", ""), 0L);
                                            }
                                            fontItemList.add(fontItem);
                                            fontNameList.add(fontItem.name);
                                        }
                                    }
                                }
                            }
                            fontGroup.itemNames = fontNameList;
                            // fontNameList is the same object as itemNames, so groupType 1 and 2
                            // add the default or extra names to the group's own list.
                            if (fontGroup.groupType == 1) {
                                fontNameList.addAll(CommonUtils.getDefaultItems());
                            }
                            if (fontGroup.groupType == 2) {
                                fontGroup.itemNames.addAll(CommonUtils.getExtraItems());
                            }
                            fontGroupList2.add(fontGroup);
                        }
                    }
                }
                editor.commit();
                Collections.sort(fontItemList, new ItemComparator(7));
                // groupItems gets the ItemEntry2 fonts that findFontEntry searches, and emptyList
                // the groups, then message 161.
                fontGroupList.clear();
                fontGroupList.addAll(fontItemList);
                groupList.clear();
                groupList.addAll(fontGroupList2);
                handler.obtainMessage(161).sendToTarget();
                return;
            }
        } catch (Exception e) {
            FeedbackUtils.reportException(e);
            e.printStackTrace();
        }
    }

    public final ArrayList getFrameGroupItems() {
        // Flattens the frame groups' items; matchesFilter searches the result for paramsG.
        CopyOnWriteArrayList list = this.frameGroups;
        if (list != null) {
            ArrayList newList = new ArrayList();
            for (Object it : list) {
                ConfigItemV2 tp2 = (ConfigItemV2) it;
                List list2 = tp2.items;
                newList.addAll(list2);
            }
            return newList;
        }
        return null;
    }

    public final void loadFilters() {
        List filterFeatured = this.filterFeatured;
        List filterItems = this.filterItems;
        try {
            File file = getInternalFile(filterFile);
            String s = null;
            if (file.exists()) {
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            }
            // filterFile's FaceEditItem entries that fit the version go into both filterItems and
            // filterFeatured, each sorted by its own IntComparator, then message 260.
            if (s != null) {
                JSONObject jsonObject = new JSONObject(s);
                AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
                int version = jsonObject.optInt(Strings.decode("", ""));
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), version, Strings.decode("", ""));
                JSONArray jsonArray = jsonObject.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                filterItems.clear();
                filterFeatured.clear();
                SharedPreferences sp = NetworkUtils.getPreferences(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = sp.edit();
                for (int i = 0; i < length; ++i) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (obj == null) continue;
                    ConfigItem item = new FaceEditItem(obj);
                    if (appVersionCode < item.minVersionCode) continue;
                    filterItems.add(item);
                    filterFeatured.add(item);
                }
                editor.commit();
                filterItems.sort(Comparator.comparingInt(new IntComparator(4)));
                filterFeatured.sort(Comparator.comparingInt(new IntComparator(5)));
                handler.obtainMessage(260).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The cast to T is unchecked, so the original Throwable is thrown as it is, checked or not;
     * the declared RuntimeException result is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Reads every resource list again from its saved config file (each loader posts its own handler message). */
    public final void reloadAll() {
        // Runs the loaders in this order on the calling thread; each is wrapped so one failure
        // doesn't stop the rest.
        reloadQuietly(this::loadDownloadedItems);
        reloadQuietly(this::loadBundledAssets);
        reloadQuietly(this::loadRemoteConfig);
        reloadQuietly(this::loadLocalItems);
        reloadQuietly(this::loadFilteredItems);
        reloadQuietly(this::loadItemsB0);
        reloadQuietly(this::loadItemsX);
        reloadQuietly(this::loadItemsW);
        reloadQuietly(this::loadNestedMap);
        reloadQuietly(this::loadMapE0);
        reloadQuietly(this::loadItemsA0);
        reloadQuietly(this::loadSortedEntries);
        // The queue loaders, loadBanners and loadStickers2 also queue downloads for missing files,
        // and loadPackListFromFile may delete files and fetch them again.
        reloadQuietly(this::loadPackDownloadQueue);
        reloadQuietly(this::loadFileDownloadQueue);
        reloadQuietly(this::loadGradientItems);
        reloadQuietly(this::loadCatalogItems);
        reloadQuietly(this::loadFrameGroups);
        reloadQuietly(this::loadAssetGroups);
        reloadQuietly(this::loadFontItems);
        reloadQuietly(this::loadDownloadedModels);
        reloadQuietly(this::loadConfigItems);
        reloadQuietly(this::loadMainList);
        reloadQuietly(this::loadPrimaryAssets);
        // loadEffectsConfig's boolean result is dropped by the Runnable; the call may also start
        // downloadResource or a download chain.
        reloadQuietly(this::loadEffectsConfig);
        reloadQuietly(this::loadSecondaryAssets);
        reloadQuietly(this::loadFirstListFromFile);
        reloadQuietly(this::loadThirdListFromFile);
        reloadQuietly(this::loadFourthListFromFile);
        reloadQuietly(this::loadSecondListFromFile);
        reloadQuietly(this::loadPackListFromFile);
        reloadQuietly(this::loadResources);
        reloadQuietly(this::loadGroups);
        reloadQuietly(this::loadBanners);
        reloadQuietly(this::loadEffects);
        reloadQuietly(this::loadStickers2);
        reloadQuietly(this::loadFrames);
        reloadQuietly(this::loadTexts);
        reloadQuietly(this::loadEffects2);
        reloadQuietly(this::loadTools);
        reloadQuietly(this::loadBanners2);
        reloadQuietly(this::loadFontGroups);
        reloadQuietly(this::loadFilters);
    }

    /** The sticker store's lists: the packs of the store config (allItems) and the usable ones (enabledPacks). */
    public final void loadStickerStore() {
        // Only the store config is read again.
        reloadQuietly(this::loadRemoteConfig);
    }

    private static void reloadQuietly(Runnable loader) {
        // Exception is caught and reported; an Error still propagates.
        try {
            loader.run();
        } catch (Exception e) {
            e.printStackTrace();
            FeedbackUtils.reportException(e);
        }
    }
}
