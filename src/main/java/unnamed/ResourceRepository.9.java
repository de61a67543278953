package unnamed;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

// Holds the categorized resource item lists, loads them from the local JSON
// manifest files and downloads item files.
public final class ResourceRepository implements Lifecycle, PickerListener {
    public static final String TAG = Strings.decode("", "");
    public static final String GROUPS_FILE = Strings.decode("", "");
    public static final String RESOURCES_FILE = Strings.decode("", "");
    public static final String EFFECTS_FILE = Strings.decode("", "");
    public static final String PACKS_FILE = Strings.decode("", "");
    public static final String BANNERS_FILE = Strings.decode("", "");
    public static final String FILTERS_FILE = Strings.decode("", "");
    public static final String FONTS_FILE = Strings.decode("", "");
    public static final String STICKERS_FILE = Strings.decode("", "");
    public RepositoryWorker worker;
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList<>();
    public final HashMap keyMap = new HashMap<>();
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final AtomicBoolean downloading;
    public final CopyOnWriteArrayList pendingItems;
    public final CopyOnWriteArrayList downloadedListeners;
    public final List defaultItems;
    public final List remoteItems;
    public final List fontItems;
    public final List cachedItems;
    public final List allResources;
    public final List enabledResources;
    public final List enabledPacks;
    public final List effectItems2;
    public final List enabledEffects;
    public final List allFilters;
    public final List enabledFilters;
    public final List effectItems3;
    public final List allStickers;
    public final List enabledStickers;
    public final List brushItems;
    public final List animationItems;
    public final List effectFeatured;
    public final List groupItems;
    public final List enabledGroups;
    public final List cutoutItems;
    public final List lutItems;
    public final List auxItems;
    public final List extraItems;
    public final HashMap itemsByKey;
    public final int appVersionCode;
    public final DispatchHandler handler;

    public final void loadResources() {
        List enabledResources = this.enabledResources;
        List allResources = this.allResources;
        HashMap keyMap = this.keyMap;
        // Rebuild the key map whenever it does not hold all of its entries.
        if (keyMap.size() != 41) {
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
                SharedPreferences.Editor editor = NetworkUtils.getItemPreferences(TransitionUtils.getAppContext()).edit();
                for (int i = 0; i < length; i++) {
                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    if (itemObject != null) {
                        JsonResource item = new JsonResource(itemObject);
                        if (appVersionCode >= item.minVersionCode) {
                            if (resetRequired && item.shouldReset()) {
                                editor.putBoolean(item.key, false);
                                editor.putLong(item.key + Strings.decode("", ""), 0L);
                            }
                            allResources.add(item);
                            if (isResourceAvailable(item)) {
                                enabledResources.add(item);
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(allResources, new ItemComparator(12));
                Collections.sort(enabledResources, new ItemComparator(13));
                handler.obtainMessage(65).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Downloads the listed items one after another; files already present
    // with the expected size are only registered.
    public final boolean downloadItems(ArrayList list) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            return false;
        }
        boolean empty = list.isEmpty();
        String tag = TAG;
        if (empty) {
            Logger2.log(tag, Strings.decode("", ""));
            return false;
        }
        AtomicBoolean flag = downloading;
        if (flag.get()) {
            Logger2.log(tag, Strings.decode("", ""));
            return true;
        }
        flag.set(true);
        DownloadItem item = (DownloadItem) list.get(0);
        DownloadRegistry registry = DownloadRegistryProvider.getInstance();
        String key = item.key;
        registry.tracker.track(key);
        File fileStreamPath = TransitionUtils.getAppContext().getFileStreamPath(item.key);
        if (fileStreamPath.exists()) {
            long length = fileStreamPath.length();
            int size = item.size;
            if (length == size) {
                onFileReady(item.key);
                String versionKey = item.key;
                int storedVersion = AppPrefs.getItemVersion(TransitionUtils.getAppContext(), versionKey);
                int version = item.version;
                if (storedVersion < version) {
                    String newVersionKey = item.key;
                    AppPrefs.putItemVersion(TransitionUtils.getAppContext(), version, newVersionKey);
                }
                String sizeKey = item.key;
                if (AppPrefs.getItemSize(TransitionUtils.getAppContext(), sizeKey) != size) {
                    String newSizeKey = item.key;
                    AppPrefs.putItemSize(TransitionUtils.getAppContext(), size, newSizeKey);
                }
                if (list.size() > 1) {
                    list.remove(0);
                    flag.set(false);
                    downloadItems(list);
                    return true;
                }
                onDownloadsFinished(list);
                flag.set(false);
                return true;
            }
        }
        if (fileStreamPath.exists()) {
            fileStreamPath.delete();
        }
        DownloadHelperService.download(FeedbackUtils.withFileScheme(item.url), fileStreamPath.getAbsolutePath(), new DownloadDataHolder(this, list));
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
                SharedPreferences.Editor editor = NetworkUtils.getItemPreferences(TransitionUtils.getAppContext()).edit();
                for (int i = 0; i < length; i++) {
                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    if (itemObject != null) {
                        ResourceGroup group = new ResourceGroup(itemObject);
                        if (appVersionCode >= group.minVersionCode) {
                            AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
                            TransitionUtils.getAppContext();
                            if (FeedbackUtils.isWithin(group.start, group.end)) {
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
            if (json != null) {
                JSONObject object = new JSONObject(json);
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), object.optInt(Strings.decode("", "")),
                        Strings.decode("", ""));
                JSONArray jsonArray = object.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                cutoutItems.clear();
                lutItems.clear();
                SharedPreferences.Editor editor = NetworkUtils.getItemPreferences(TransitionUtils.getAppContext()).edit();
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
                SharedPreferences.Editor editor = NetworkUtils.getItemPreferences(TransitionUtils.getAppContext()).edit();
                for (int index = 0; index < length; index++) {
                    JSONObject itemObject = jsonArray.optJSONObject(index);
                    if (itemObject != null) {
                        ConfigItem item = new EffectItem2(itemObject);
                        if (appVersionCode >= item.minVersionCode) {
                            boolean reset = resetRequired && item.shouldReset();
                            if (reset) {
                                editor.putBoolean(item.key, false);
                                editor.putLong(item.key + Strings.decode("", ""), 0L);
                            }
                            effectItems2.add(item);
                            // Items that are not enabled are listed only when usable and their files are present.
                            if (!item.enabled) {
                                if (!reset) {
                                    AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
                                    if (NetworkUtils.isItemLocked(TransitionUtils.getAppContext(), item.key)
                                            && !NetworkUtils.isUnlocked(TransitionUtils.getAppContext())) {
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
                handler.obtainMessage(113).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemUsed(final String str) {
        final boolean found;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            SharedPreferences.Editor editor = AppPrefs.getPreferences(TransitionUtils.getAppContext()).edit();
            editor.putLong(str + Strings.decode("", ""), currentTimeMillis);
            editor.apply();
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
                Collections.sort(list, new SortComparator(6));
            }
            if (str.startsWith(Strings.decode("", ""))) {
                TaskExecutor.execute(new ResourceLoadTask(this, 0));
                return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            FeedbackUtils.reportException(e2);
        }
    }
}
