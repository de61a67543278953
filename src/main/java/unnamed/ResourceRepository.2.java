package unnamed;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class ResourceRepository implements RepositoryLifecycle, PickerListener {
    public static final String TAG = StringCipher.decode("", "");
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
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final AtomicBoolean bannerLoading = new AtomicBoolean(false);
    public final AtomicBoolean layoutConfigLoading = new AtomicBoolean(false);
    public final AtomicBoolean aiStyleConfigLoading = new AtomicBoolean(false);
    public final AtomicBoolean effectConfigLoading = new AtomicBoolean(false);
    public final AtomicBoolean filterConfigLoading;
    public final AtomicBoolean groupLoading;
    public final AtomicBoolean catalogLoading;
    public final AtomicBoolean homeLoading;
    public final AtomicBoolean stickerConfigLoading;
    public final AtomicBoolean backgroundConfigLoading;
    public final AtomicBoolean brushConfigLoading;
    public final AtomicBoolean textureConfigLoading;
    public final AtomicBoolean patternConfigLoading;
    public final AtomicBoolean frameConfigLoading;
    public final AtomicBoolean shapeConfigLoading;
    public final AtomicBoolean overlayConfigLoading;
    public final AtomicBoolean fontConfigLoading;
    public final AtomicBoolean templateConfigLoading;
    public final CopyOnWriteArrayList pendingDownloads;
    public final CopyOnWriteArrayList downloadingUrls;
    public final CopyOnWriteArrayList downloadingItems;
    public final CopyOnWriteArrayList failedDownloads;
    public final CopyOnWriteArrayList queuedItems;
    public final CopyOnWriteArrayList completedItems;
    public final CopyOnWriteArrayList retryItems;
    public final List allPacks;
    public final List enabledPacks;
    public final List allEffects;
    public final Map fileIndex;
    public final List enabledEffects;
    public final List allStickers;
    public final List enabledStickers;
    public final List allCategories;
    public final List enabledCategories;
    public final List featuredItems;
    public final List defaultItems;
    public final List fontItems;
    public final List fontByLabel;
    public final List pendingItems;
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
    public final List recentItems;
    public final List favoriteItems;
    public final List hotItems;
    public final List newItems;
    public final int appVersionCode;
    public final ApiResponse adManager;
    public final DispatchHandler handler;

    public static void refreshState(ResourceRepository repository) {
        repository.refreshResources();
    }

    // A task counts as complete when its target file (or unpacked file) is already on disk.
    public static boolean isDownloadComplete(ItemEntry2 item) {
        if (item != null) {
            FontInfo font = item.font;
            if (font != null) {
                String path;
                if (item.index == -1) {
                    path = item.fileName;
                } else {
                    if (item.fileName == null) {
                        String url = item.url;
                        if (url != null) {
                            item.fileName = url.substring(url.lastIndexOf(StringCipher.decode("", "")) + 1);
                        }
                    }
                    path = ResourcePaths.getDownloadDirectory(item.dirPath) + File.separator + item.fileName;
                }
                if (!TextUtils.isEmpty(path)) {
                    if (TextUtils.isEmpty(font.extension)) {
                        if (!item.flagged && item.index != -1) {
                            return isTaskComplete(item);
                        }
                        return true;
                    }
                    String resourceUrl = item.resourceUrl;
                    String directoryPath = ResourcePaths.getDownloadDirectory(resourceUrl != null ? resourceUrl.substring(resourceUrl.lastIndexOf(StringCipher.decode("", "")) + 1) : item.dirPath);
                    File directory = new File(directoryPath);
                    if (directory.exists() && directory.isDirectory() && !TextUtils.isEmpty(font.extension)) {
                        File target = new File(directory, font.buildFileName());
                        if (font.id == -1 || item.flagged || item.index == -1) {
                            return target.exists();
                        }
                        if (target.exists() && isTaskComplete(item)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }

    public static void downloadStickerConfig(ResourceRepository repository) {
        String message = StringCipher.decode("", "");
        Logger2.log(TAG, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = STICKER_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.stickerConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.STICKER_CONFIG_URL, path, new BatchTask(repository, 9));
    }

    public static ArrayList parseStringArray(JSONObject jsonObject) {
        JSONArray array = jsonObject.optJSONArray(StringCipher.decode("", ""));
        ArrayList list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    public static void downloadFontConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = FONT_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.fontConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.FONT_CONFIG_URL, path, new BatchTask(repository, 16));
    }

    public static void downloadFrameConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = FRAME_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.frameConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.FRAME_CONFIG_URL, path, new BatchTask(repository, 1));
    }

    public static boolean isDownloadActive(String key) {
        DownloadStatusManager manager = DownloadStatusProvider.getInstance();
        Integer status;
        if (key == null) {
            status = null;
        } else {
            status = (Integer) manager.statusMap.get(key);
        }
        return status != null && status.intValue() != -1;
    }

    public static void removePickerListener(PickerListener listener) {
        DownloadStatusManager manager = DownloadStatusProvider.getInstance();
        manager.listeners.remove(listener);
    }

    public static void downloadBackgroundConfig(ResourceRepository repository) {
        String message = StringCipher.decode("", "");
        Logger2.log(TAG, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = BACKGROUND_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.backgroundConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.BACKGROUND_CONFIG_URL, path, new ConfigTask(repository, 4));
    }

    public static boolean areBundledFilesPresent() {
        return isCachedFileComplete(StringCipher.decode("", "")) && isCachedFileComplete(StringCipher.decode("", ""));
    }

    public static void downloadFilterConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        AtomicBoolean loading = repository.filterConfigLoading;
        if (loading.get()) {
            return;
        }
        loading.set(true);
        String configFile = FILTER_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        String absolutePath = getResourceFile(configFile).getAbsolutePath();
        NetworkModule.enqueue(ResourcePaths.FILTER_CONFIG_URL, absolutePath, new BatchTask(repository, 6));
    }

    public static boolean isBundledFilePresent() {
        return isCachedFileComplete(StringCipher.decode("", ""));
    }

    public static void downloadEffectConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = EFFECT_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.effectConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.EFFECT_CONFIG_URL, path, new BatchTask(repository, 14));
    }

    public static boolean fileExistsIn(String s, String s2) {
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
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        AtomicBoolean loading = repository.templateConfigLoading;
        if (loading.get()) {
            return;
        }
        loading.set(true);
        String absolutePath = ContextHolder.getAppContext().getFileStreamPath(TEMPLATE_CONFIG_FILE).getAbsolutePath();
        NetworkModule.enqueue(ResourcePaths.TEMPLATE_CONFIG_URL, absolutePath, new BatchTask(repository, 24));
    }

    public static void downloadBrushConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = BRUSH_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.brushConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.BRUSH_CONFIG_URL, path, new BatchTask(repository, 26));
    }

    public static void downloadTextureConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = TEXTURE_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.textureConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.TEXTURE_CONFIG_URL, path, new BatchTask(repository, 5));
    }

    public static void downloadAiStyleConfig(ResourceRepository repository) {
        String message = StringCipher.decode("", "");
        Logger2.log(TAG, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConnectivityHelper.isNetworkAvailable(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = AI_STYLE_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.aiStyleConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.buildUrl(StringCipher.decode("", "")), path, new BatchTask(repository, 7));
    }

    public static Context getContext() {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        return ContextHolder.getAppContext();
    }

    public static void addPickerListener(PickerListener listener) {
        String message = StringCipher.decode("", "") + listener;
        Logger2.log(TAG, message);
        DownloadStatusProvider.getInstance().addListener(listener);
    }

    public static boolean areFramesPresent(ConfigItem configItem) {
        for (int i = 1; i <= configItem.count; i++) {
            String key = configItem.key;
            StringBuilder sb = new StringBuilder();
            String fileName = NameBuilder.appendIndex(i, configItem.key, sb);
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
            String fileName = NameBuilder.appendIndex(i, configItem.key, sb);
            boolean exists;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(fileName)) {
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
        if (remoteItemConfig.bundled) {
            for (int i = 1; i <= remoteItemConfig.count; i++) {
                String key = remoteItemConfig.key;
                String fileName = ColorMath.appendIndexed("", "", new StringBuilder(), i);
                boolean present;
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(fileName)) {
                    String directory = ResourcePaths.getDirectoryPath(key);
                    present = PathUtils2.isDirectoryWritable(new File(directory, fileName).getAbsolutePath());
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
        while (true) {
            if (i > remoteItemConfig.count) {
                return true;
            }
            if (!isIndexedDownloaded(remoteItemConfig, i)) {
                break;
            }
            i++;
        }
        return false;
    }

    public static boolean areNumberedFilesPresent(ConfigItem configItem) {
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

    public static boolean isPresentInDirectory(RemoteConfigEntry entry) {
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
        if (TextUtils.equals(status, StringCipher.decode("", ""))) {
            status = StringCipher.decode("", "");
        } else if (TextUtils.equals(status, StringCipher.decode("", ""))) {
            status = StringCipher.decode("", "");
        }
        UiRunnable runnable = new UiRunnable(status, 4);
        repository.handler.post(runnable);
    }

    public static boolean isDirectoryNonEmptyWith(AppInfoJson appInfoJson) {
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

    public static void downloadPatternConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = PATTERN_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.patternConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.PATTERN_CONFIG_URL, path, new ConfigTask(repository, 0));
    }

    public static void reloadState(ResourceRepository repository) {
        repository.reloadDownloads();
    }

    public static void downloadLayoutConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = LAYOUT_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.layoutConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.buildUrl(StringCipher.decode("", "")), path, new BatchTask(repository, 28));
    }

    public static void downloadOverlayConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = OVERLAY_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.overlayConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.OVERLAY_CONFIG_URL, path, new BatchTask(repository, 12));
    }

    public static void downloadShapeConfig(ResourceRepository repository) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!NetworkUtils.isConnected(ContextHolder.getAppContext())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String configFile = SHAPE_CONFIG_FILE;
        if (!getResourceFile(configFile).exists()) {
            AppPrefs.putInt(ContextHolder.getAppContext(), 0, StringCipher.decode("", ""));
        }
        AtomicBoolean loading = repository.shapeConfigLoading;
        if (loading.get()) {
            return;
        }
        String path = DownloadFlags.markAndGetPath(loading, true, configFile);
        NetworkModule.enqueue(ResourcePaths.SHAPE_CONFIG_URL, path, new BatchTask(repository, 25));
    }
}
