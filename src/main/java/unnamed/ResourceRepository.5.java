package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

// Loads and refreshes item lists from cached JSON files or bundled assets, and checks
// whether an item passes a filter specification.
public final class ResourceRepository implements Lifecycle, PickerListener {
    public static final String logTag = Strings.decode("", "");
    public static final String indexFile = Strings.decode("", "");
    public static final String pathTypeH = Strings.decode("", "");
    public static final String fourthListFileName = Strings.decode("", "");
    public static final String pack7File = Strings.decode("", "");
    public static final String cachedListFile = Strings.decode("", "");
    public static final String configFile = Strings.decode("", "");
    public static final String pathTypeF = Strings.decode("", "");
    public static final String pathTypeG = Strings.decode("", "");
    public static final String pack16File = Strings.decode("", "");
    public static final String pathTypeI = Strings.decode("", "");
    public static final String pathTypeJ = Strings.decode("", "");
    public static final String pack18File = Strings.decode("", "");
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listeners2 = new CopyOnWriteArrayList();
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
    public final CopyOnWriteArrayList downloadedListeners;
    public final CopyOnWriteArrayList frameGroups;
    public final List allItems;
    public final List categoryItems;
    public final List packageItems;
    public final List fontItems;
    public final List effectItems2;
    public final List stickerItems;
    public final List effectItems;
    public final List cutoutItems;
    public final List brushItems;
    public final List enabledItems;
    public final List templateItems;
    public final List allEffects;
    public final List allStickers;
    public final List enabledStickers;
    public final List effectFeatured;
    public final List bannerFeatured;
    public final List enabledFilters;
    public final Map fileIndex;
    public final AtomicBoolean downloadingR;
    public final HashMap itemMap;
    public final AtomicBoolean loadingFlagR;
    public final AtomicBoolean downloadingAssetFlag;
    public final List enabledPacks;
    public final AtomicBoolean loadingFlagO;
    public final AtomicBoolean downloadingL2;
    public final AtomicBoolean isRunningK;
    public final AtomicBoolean loadingFlagS;
    public final ArrayList cachedItems2;
    public final AtomicBoolean isRunningL;
    public final AtomicBoolean downloadingW;
    public final AtomicBoolean loadingFlagP;
    public final List fileListQ2;
    public final List allCategories;
    public final List enabledCategories;
    public final List fileListJ;
    public final List fileListP2;
    public final DispatchHandler handler;
    public final int appVersionCode;

    public final void loadFilteredItems() {
        ArrayList tempV;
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
                        if (FeedbackUtils.isCountryAllowed(config.tags, config.labels)) {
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
        if (!ConfigurationUtils.isEnabled(TransitionUtils.getAppContext())) {
            this.handler.sendEmptyMessage(240);
        } else {
            if (this.downloadingAssetFlag.get()) {
                return;
            }
            this.downloadingAssetFlag.set(true);
            String configPath = getInternalFile(configFile).getAbsolutePath();
            NetworkModule.enqueue(Analytics.primaryDirectory, configPath, new PurchaseUpdateListener(this, 19));
        }
    }

    public final void loadItemsB0() {
        ArrayList tempB0;
        try {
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
        TaskExecutor.executor.execute(new ResourceLoadTask(this, 3));
    }

    public final void loadItemsX() {
        ArrayList tempX;
        try {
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
        String suffix = ListUtils.claimAndResolve(this.categoryLoading, true, pathTypeH);
        NetworkModule.enqueue(Analytics.secondaryDirectory, suffix, new PurchaseUpdateListener(this, 18));
    }

    public final void loadItemsW() {
        ArrayList tempW;
        try {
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
                        if (FeedbackUtils.isCountryAllowed(config.tags, config.labels)) {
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

                JSONArray array = root.optJSONArray(Strings.decode("", ""));
                if (array != null) {
                    HashMap hashMap = new HashMap<>();
                    int count = array.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            String name = item.optString(Strings.decode("", ""));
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
        this.listeners2.addIfAbsent(callback);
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

            tempMap = Matrices.parseMap(root, this.appVersionCode);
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
            this.handler.obtainMessage(263).sendToTarget();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void addListener(ViewCallback listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void loadItemsA0() {
        ArrayList tempA0;
        try {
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

    public final boolean matchesFilter(ItemFilterSpec spec) {
        boolean result = true;
        if (spec == null) {
            return true;
        }
        JSONObject it = spec.frameGroupFilter;
        boolean matched;
        if (it != null) {
            matched = isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.getFrameGroupItems()));
        } else {
            matched = true;
        }
        it = spec.itemsVFilter;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsV));
        }
        it = spec.itemsWFilter;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsW));
        }
        it = spec.brushFilter;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.b0List));
        }
        it = spec.itemsAFilter;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsA0));
        }
        it = spec.downloadedFilter;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.downloadedListeners));
        }
        it = spec.itemsYFilter;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsY));
        }
        it = spec.c0Filter;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.c0List));
        }
        it = spec.itemsXFilter;
        if (it != null && matched) {
            matched &= isPresentInDirectory(findConfigByName(it.optString(Strings.decode("", "")), this.itemsX));
        }
        JSONObject filterB = spec.templateFilter;
        if (filterB != null && matched) {
            filterB.optString(Strings.decode("", ""));
            String cvLoaderName = filterB.optString(Strings.decode("", ""));

            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            Context context = TransitionUtils.getAppContext();

            // Fill the item cache from all template packages on first use
            ArrayList cvRoot = this.cachedItems2;
            if (cvRoot.size() <= 0) {
                cvRoot.clear();
                ArrayList collectionList = new ArrayList();
                ArrayList categoryMap = TemplateLoader.loadRawItems(context);
                ArrayList collectionRoot = TemplateLoader.buildCategories(context, null);
                if (collectionRoot.size() > 0) {
                    collectionList.addAll(categoryMap);
                    collectionList.addAll(collectionRoot);
                    int listSize = collectionList.size();
                    for (int i = 0; i < listSize; i++) {
                        PackageInfo2 packageInfo2 = (PackageInfo2) collectionList.get(i);
                        ArrayList packageItems = packageInfo2.items;
                        if (packageItems != null) {
                            cvRoot.addAll(packageItems);
                        }
                    }
                }
            }

            ResourceItem targetItem = findItemByName(cvLoaderName, cvRoot);
            List arrayList = TemplateLoader.shortKeys;
            if (targetItem != null) {
                ItemMetadata filterInfo = targetItem.filterProperty;
                if (!targetItem.getName().startsWith(Strings.decode("", ""))
                        || targetItem.getName().equals(Strings.decode("", ""))
                        || PathUtils2.isValidPath(targetItem.filterProperty.config.path)) {
                    if (!targetItem.getName().startsWith(Strings.decode("", ""))
                            && targetItem.config != null) {
                        getInstance();
                        String itemKey = targetItem.config.key + targetItem.fileName;
                        if (isKeyRegistered(itemKey)
                                || (targetItem.optional
                                        ? !PathUtils2.isValidPath(filterInfo.config.downloadPath)
                                        : !PathUtils2.hasMatchingSuffix(filterInfo.config.weight, Strings.decode("", "")))) {
                            result = false;
                        }
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
            return matched & result;
        }
        return matched;
    }
}
