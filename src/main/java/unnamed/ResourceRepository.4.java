package unnamed;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class ResourceRepository implements ResourceDownloadListener, DownloadStatusListener {
    public static volatile ResourceRepository instance;
    public static final String logTag = StringDecoder.decode("", "");
    public static final String bundledAssetPath = StringDecoder.decode("", "");
    public static final String frameIndexPath = StringDecoder.decode("", "");
    public static final String remoteConfigPath = StringDecoder.decode("", "");
    public static final String packListFile = StringDecoder.decode("", "");
    public static final String typeListFile = StringDecoder.decode("", "");
    public static final String primaryPackFileName = StringDecoder.decode("", "");
    public static final String categoryIndexPath = StringDecoder.decode("", "");
    public static final String effectsFile = StringDecoder.decode("", "");
    public static final String bannerFile = StringDecoder.decode("", "");
    public static final String secondListFileName = StringDecoder.decode("", "");
    public static final String localIndexPath = StringDecoder.decode("", "");
    public static final String cachedListFile = StringDecoder.decode("", "");
    public static final String primaryDownloadPath = StringDecoder.decode("", "");
    public static final String firstListFileName = StringDecoder.decode("", "");
    public static final String downloadedItemsPath = StringDecoder.decode("", "");
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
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
    public final CopyOnWriteArrayList downloadedItems;
    public final List allItems;
    public final List defaultItems;
    public final List cachedItems;
    public final List fontItems;
    public final List fontGroups;
    public final List filterItems;
    public final List filterGroups;
    public final List stickerItems;
    public final List stickerGroups;
    public final List effectItems;
    public final List effectGroups;
    public final List backgroundItems;
    public final List backgroundGroups;
    public final List brushItems;
    public final List brushGroups;
    public final List gradientItems;
    public final List gradientGroups;
    public final List colorItems;
    public final List colorGroups;
    public final List assetItems;
    public final List assetGroups;
    public final List templateGroups;
    public final List frameItems;
    public final List frameGroups;
    public final List collageGroups;
    public final List lutItems;
    public final List lutGroups;
    public final List animationItems;
    public final List animationGroups;
    public final List adjustItems;
    public final List adjustGroups;
    public final List featuredItems;
    public final List layoutGroups;
    public final List extraItems;
    public final List extraGroups;
    public final int appVersionCode;
    public final ApiResponse adManager;
    public final DispatchHandler handler;

    public static NamedEntry findByName(String name, ArrayList list) {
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

    public static void downloadPrimary(ResourceRepository repository) {
        String message = StringDecoder.decode("", "");
        AppLog.debug(logTag, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(AppContextHolder.get())) {
            // 240: no network available
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = primaryDownloadPath;
        if (!getInternalFile(fileName).exists()) {
            AppPrefs.putIntForKey(AppContextHolder.get(), 0, StringDecoder.decode("", ""));
        }
        AtomicBoolean downloading = repository.primaryDownloading;
        if (downloading.get()) {
            return;
        }
        String targetPath = ListUtils.claimAndGet(downloading, true, fileName);
        NetworkModule.download(ResourceUrls.primaryUrl, targetPath, new PurchaseUpdateListener(repository, 8));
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

    public static void downloadFirstList(ResourceRepository repository) {
        String message = StringDecoder.decode("", "");
        AppLog.debug(logTag, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(AppContextHolder.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = firstListFileName;
        if (!getInternalFile(fileName).exists()) {
            AppPrefs.putIntForKey(AppContextHolder.get(), 0, StringDecoder.decode("", ""));
        }
        AtomicBoolean downloading = repository.firstListDownloading;
        if (downloading.get()) {
            return;
        }
        String targetPath = ListUtils.claimAndGet(downloading, true, fileName);
        NetworkModule.download(ResourceUrls.firstListUrl, targetPath, new ResourceDownloadCallback(repository, 9));
    }

    public static void downloadCategoryIndex(ResourceRepository repository) {
        String message = StringDecoder.decode("", "");
        AppLog.debug(logTag, message);
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(AppContextHolder.get())) {
            repository.handler.sendEmptyMessage(240);
            return;
        }
        String fileName = categoryIndexPath;
        if (!getInternalFile(fileName).exists()) {
            AppPrefs.putIntForKey(AppContextHolder.get(), 0, StringDecoder.decode("", ""));
        }
        AtomicBoolean downloading = repository.categoryIndexDownloading;
        if (downloading.get()) {
            return;
        }
        String targetPath = ListUtils.claimAndGet(downloading, true, fileName);
        NetworkModule.download(ResourceUrls.categoryIndexUrl, targetPath, new PurchaseUpdateListener(repository, 0));
    }

    public final List getListForPrefix(String prefix) {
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
        return defaultItems;
    }

    public final void loadDownloadedItems() {
        try {
            File file = getInternalFile(downloadedItemsPath);
            String json = file.exists() ? FileReadUtils.readText(file, StringDecoder.decode("", "")) : null;
            if (json == null) return;

            JSONObject root = new JSONObject(json);
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            AppPrefs.putIntForKey(AppContextHolder.get(), root.optInt(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""));

            JSONArray array = root.getJSONArray(StringDecoder.decode("", ""));
            int length = array.length();

            CopyOnWriteArrayList list = downloadedItems;
            list.clear();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    ConfigItem downloadedItem = new FaceDataItem(item);
                    if (appVersionCode >= downloadedItem.width) {
                        list.add(downloadedItem);
                    }
                }
            }
            list.sort(Comparator.comparingInt(new IntComparator(2)));
            handler.obtainMessage(264).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDownloadProgress(int progress, String key) {}

    public final List getFeaturedList() {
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
            String json = MiscUtils.getAllJson(AppContextHolder.get().getAssets(), StringDecoder.decode("", ""));
            if (json != null) {
                JSONArray array = new JSONObject(json).getJSONArray(StringDecoder.decode("", ""));
                assetItems.clear();
                assetGroups.clear();
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(AppContextHolder.get()).edit();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        ConfigItem section = new JsonGradientSection(obj);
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
            String json = remoteFile.exists() ? FileReadUtils.readText(remoteFile, StringDecoder.decode("", "")) : null;
            if (json == null) return;

            DataHolder2 holder = DataHolder2.fromJson(appVersionCode, json);
            if (remoteFile.exists()) {
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(AppContextHolder.get(), holder.index, StringDecoder.decode("", ""));
            }

            ArrayList extra = (ArrayList) holder.extra;
            if (extra != null) {
                ArrayList paths = parseStringArray((JSONObject) holder.payload);

                allItems.clear();
                this.defaultItems.clear();

                ArrayList enabledPacks = new ArrayList<>();
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                boolean needsReset = NetworkUtils.needsReset(AppContextHolder.get());
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(AppContextHolder.get()).edit();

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
                        AppContextHolder.get();
                        if (FeedbackUtils.isCountryAllowed(pack.tagsList, pack.labelsList)) {
                            allItems.add(pack);
                            if (pack.enabled || isPackComplete(pack)) {
                                enabledPacks.add(pack);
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
                Collections.sort(enabledPacks, new SortComparator(19));
                handler.obtainMessage(18, enabledPacks).sendToTarget();
            }
            handler.obtainMessage(17, holder).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final List getListForTag(String tag) {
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
        if (tag.startsWith(StringDecoder.decode("", "")) || tag.startsWith(StringDecoder.decode("", ""))) {
            return null;
        }
        if (tag.startsWith(StringDecoder.decode("", "")) || tag.startsWith(StringDecoder.decode("", ""))) {
            return adjustItems;
        }
        return allItems;
    }

    @Override
    public final void onDownloadFailed(String key, boolean notifyUser) {
        if (notifyUser) {
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            if (ConfigurationUtils.isNetworkAvailable(AppContextHolder.get())) {
                FeedbackUtils.showMessageOnUiThread(0,
                        FeedbackUtils.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.gc));
                return;
            }
            FeedbackUtils.showMessageOnUiThread(0,
                    FeedbackUtils.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.gd));
        }
    }

    public final ConfigItem findItemById(String id) {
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

    public final ConfigItemV5 findFontById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        synchronized (fontItems) {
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
        requestWithParams(StringDecoder.decode("", ""));
    }

    public final void refreshAsync(boolean force) {
        TaskExecutor.background.execute(new ActionRunnable4(1, this, force));
    }

    public final void requestWithParams(String key) {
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
        RequestCallback callback = new RequestCallback(1, this, key);
        ApiResponse manager = this.adManager;
        manager.submit(new DispatchTask3(params, token, manager, callback, 2));
    }

    public final void removeCallback(AdListener2 listener) {
        callbacks.remove(listener);
    }

    public final void removeObserver(ViewCallback observer) {
        listeners.remove(observer);
    }

    public final void refreshCategories() {
        String message = StringDecoder.decode("", "");
        AppLog.debug(logTag, message);
        ApiResponse manager = this.adManager;
        manager.submit(new BillingQueryRunnable(manager, 0));
    }

    public final void loadLocalItems() {
        try {
            File localFile = getInternalFile(frameIndexPath);
            String json = localFile.exists() ? FileReadUtils.readText(localFile, StringDecoder.decode("", "")) : null;

            if (json == null) {
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                json = MiscUtils.getAllJson(AppContextHolder.get().getAssets(), StringDecoder.decode("", ""));
            }

            if (json != null) {
                JSONObject root = new JSONObject(json);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(AppContextHolder.get(), root.optInt(StringDecoder.decode("", "")),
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
                            AppContextHolder.get();
                            if (FeedbackUtils.isCountryAllowed(config.tagsList, config.labelsList)) {
                                validItems.add(config);
                            }
                        }
                    }
                }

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
        if (!TextUtils.equals(key, StringDecoder.decode("", ""))
                && !TextUtils.equals(key, StringDecoder.decode("", ""))) {
            CacheRegistry.getInstance().invalidate(key);
            UiRunnable uiRunnable = new UiRunnable(key, 2);
            handler.post(uiRunnable);
            return;
        }
        CacheRegistry.getInstance().invalidate(key);
        String message = StringDecoder.decode("", "").concat(key);
        AppLog.println(3, logTag, message);
    }
}
