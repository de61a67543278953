package unnamed;
import android.text.TextUtils;

import java.io.File;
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

// Downloads resource packs and checks whether their local files are complete.
public final class ResourceRepository implements ResourceLifecycle, PickerListener {
    public static volatile ResourceRepository instance;
    public static final String TAG = StringCodec.decode("", "");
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
    public ResourceCallback resourceCallback;
    public ProgressListener progressListener;
    public LoadListener loadListener;
    public WeakReference contextRef;
    public final List pendingItems = Utils.newList();
    public final CopyOnWriteArrayList downloadListeners = new CopyOnWriteArrayList<>();
    public final LinkedHashMap downloadQueue = new LinkedHashMap<>();
    public final HashMap downloadProgress = new HashMap<>();
    public final CopyOnWriteArrayList stateListeners = new CopyOnWriteArrayList<>();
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
    public final int appVersionCode;
    public final ConnectivityWatcher connectivityWatcher;
    public final RepositoryHandler handler;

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
        SessionConfig.INSTANCE.getClass();
        PickerManager.getInstance().addListener(this);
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
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        appVersionCode = AppInfo.getVersionCode(AppContext.get());
        connectivityWatcher = new ConnectivityWatcher(AppContext.get(), new RepositoryLambda(this, 22));
        connectivityWatcher.stateListener = new RepositoryRunnable(this, 2);
        stateListeners.add(new DefaultDownloadListener());
        initLists();
        handler = new RepositoryHandler(this, AppContext.get().getMainLooper(), 2);
    }

    public static ResourceRepository getInstance() {
        if (instance == null) {
            synchronized (ResourceRepository.class) {
                if (instance == null) {
                    instance = new ResourceRepository();
                }
            }
        }
        return instance;
    }

    /** The resource packs are checked for updates again (off the caller's way: each download runs by itself). */
    public final void refreshAsync(boolean force) {
        refreshCategories();
    }

    /** Back in the foreground: the resource packs are checked for updates again. */
    public final void refreshCategories() {
        downloadPrimaryPack(this);
        downloadSecondaryPack(this);
        downloadTertiaryPack(this);
        downloadQuaternaryPack(this);
        downloadQuinaryPack(this);
    }

    // Each download method posts message 240 when offline and skips a download already in progress.
    public static void downloadPrimaryPack(ResourceRepository repository) {
        String s = StringCodec.decode("", "");
        AppLog.d(TAG, s);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isAvailable(AppContext.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = PRIMARY_PACK_FILE;
        if (!getInternalFile(fileName).exists()) {
            Prefs.putInt(AppContext.get(), 0, StringCodec.decode("", ""));
        }
        AtomicBoolean flag = repository.primaryPackDownloading;
        if (flag.get()) {
            return;
        }
        String target = AtomicFlags.markAndReturn(flag, true, fileName);
        Downloader.download(ResourcePaths.buildUrl(StringCodec.decode("", "")), target, new RepositoryLambda(repository, 20));
    }

    public static void downloadSecondaryPack(ResourceRepository repository) {
        String s = StringCodec.decode("", "");
        AppLog.d(TAG, s);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isAvailable(AppContext.get())) {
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
        String target = AtomicFlags.markAndReturn(flag, true, fileName);
        Downloader.download(ResourcePaths.secondaryPackUrl, target, new RepositoryLambda(repository, 3));
    }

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

    public static void downloadTertiaryPack(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isAvailable(AppContext.get())) {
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
        String target = AtomicFlags.markAndReturn(flag, true, fileName);
        Downloader.download(ResourcePaths.tertiaryPackUrl, target, new RepositoryLambda(repository, 4));
    }

    public static boolean isFileSizeMatching(long l, String s) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        File fileStreamPath = AppContext.get().getFileStreamPath(s);
        return fileStreamPath != null && fileStreamPath.exists() && l != 0L && fileStreamPath.length() == l;
    }

    public static void downloadQuaternaryPack(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isAvailable(AppContext.get())) {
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
        String target = AtomicFlags.markAndReturn(flag, true, fileName);
        Downloader.download(ResourcePaths.quaternaryPackUrl, target, new RepositoryLambda(repository, 29));
    }

    public static boolean isCachedFileComplete(String s) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        return isFileSizeMatching(Prefs.getLong(AppContext.get(), s), s);
    }

    public static void downloadQuinaryPack(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isAvailable(AppContext.get())) {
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
        String target = AtomicFlags.markAndReturn(flag, true, fileName);
        Downloader.download(ResourcePaths.quinaryPackUrl, target, new RepositoryRunnable(repository, 3));
    }

    // Checks that an item's files are present; when its index lists a missing file the archive is extracted again.
    public static boolean isPackComplete(ConfigItem o) {
        if (o != null) {
            String name = o.name;
            if (name != null) {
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
                        for (int i = 1; i <= o.count; i++) {
                            String itemName = o.name;
                            StringBuilder builder = new StringBuilder();
                            String frameName = Utils.indexedName(i, o.name, builder);
                            boolean exists;
                            if (!TextUtils.isEmpty(itemName) && !TextUtils.isEmpty(frameName)) {
                                String basePath = ResourcePaths.basePath;
                                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                                ResourcePaths.init(AppContext.get());
                                String framesDir = ResourcePaths.frameSequenceRoot + StringCodec.decode("", "") + itemName;
                                exists = new File(framesDir, frameName).exists();
                            } else {
                                exists = false;
                            }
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
                            if (TextUtils.isEmpty(item.name)) {
                                return false;
                            }
                            String path = ResourcePaths.folderDir(item.name);
                            return new File(path, StringCodec.decode("", "")).exists();
                        }
                        if (o instanceof LayoutItem) {
                            dirPath = ResourcePaths.layoutDir(name);
                        } else {
                            dirPath = null;
                        }
                    }
                }
                if (dirPath == null) {
                    return false;
                }
                File file = new File(dirPath);
                if (!file.exists() || !file.isDirectory()) {
                    return false;
                }
                String[] names = file.list();
                if (names == null || names.length <= 1) {
                    return false;
                }
                File indexFile = new File(file, StringCodec.decode("", ""));
                File archiveFile = new File(file, StringCodec.decode("", ""));
                if (!indexFile.exists() || !archiveFile.exists()) {
                    return false;
                }
                String content = FileUtils.readText(indexFile, StringCodec.decode("", ""));
                if (content != null) {
                    try {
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
                        return Archives.extract(archiveFile, archiveFile.getParentFile());
                    }
                    return true;
                }
                return true;
            }
        }
        return false;
    }
}
