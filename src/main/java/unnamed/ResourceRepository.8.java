package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourceRepository implements ResourceLifecycle, PickerListener {

    public static final String firstListFileName = StringCodec.decode("", "");
    public static final String secondListFileName = StringCodec.decode("", "");
    public static final String eListFileName = StringCodec.decode("", "");
    public static final String pathTypeI = StringCodec.decode("", "");
    public static final String frameIndexPath = StringCodec.decode("", "");
    public static final String categoryIndexPath = StringCodec.decode("", "");
    public static final String fourthListFileName = StringCodec.decode("", "");

    public final int appVersionCode;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public final List allFilters, enabledFilters, allEffects, enabledEffects, allCategories, enabledCategories;
    public final List allPacks, enabledPacks;
    public final List allStickers, enabledStickers;
    public final List effectItems3;
    public final List allCategories2, effectItems2;
    public final CopyOnWriteArrayList packDownloadQueue;
    public final CopyOnWriteArrayList fileDownloadQueue;

    public final HashMap keyMap = new HashMap<>();
    public final List lutItems;
    public final List brushItems;
    public final List fileListZ;
    public final List allUrls;

    public final CopyOnWriteArrayList itemsW;
    public final CopyOnWriteArrayList itemsY;
    public final List cachedItems;
    public final CopyOnWriteArrayList itemsX;
    public final List fontItems;

    public final DispatchHandler handler;

    public final AtomicBoolean frameLoading = new AtomicBoolean(false);
    public final LinkedHashMap cacheMap = new LinkedHashMap<>();
    public Listener6 downloadListener;

    public final void queueMissingFileTasks() {
        try {
            ArrayList<DownloadTask2> fileTasks = new ArrayList<>();
            ArrayList itemList;
            synchronized (fontItems) {
                itemList = new ArrayList<>(fontItems);
            }
            int taskCount = itemList.size();

            for (int i = 0; i < taskCount; i++) {
                BannerItem2 downloadItem = (BannerItem2) itemList.get(i);
                // Check main file
                String mainPath = Analytics.getItemPath(AppContext.get(), downloadItem.key);
                if (!PathUtils2.fileExists(mainPath)) {
                    fileTasks.add(new DownloadTask2(downloadItem.url, mainPath, downloadItem.key, true));
                }

                // Check the second file when the flag is set
                if (downloadItem.flag == 1) {
                    String fontPath = Analytics.getItemPath(AppContext.get(), downloadItem.key + StringCodec.decode("", ""));
                    if (!PathUtils2.fileExists(fontPath)) {
                        String fontUrl = downloadItem.url.replace(StringCodec.decode("", ""), StringCodec.decode("", ""));
                        fileTasks.add(new DownloadTask2(fontUrl, fontPath, downloadItem.key, true));
                    }
                }
            }

            CutoutHelper.getInstance().enqueue(fileTasks);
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
                tempList = new ArrayList<>(fileDownloadQueue);
            }
            int listSize = tempList.size();

            for (int i = 0; i < listSize; i++) {
                RemoteConfigItem cfg = (RemoteConfigItem) tempList.get(i);
                String filePath = Analytics.getFilePath(AppContext.get(), cfg.tip);
                if (!PathUtils2.fileExists(filePath)) {
                    String finalUrl = "" + AppConstants.sessionKey + cfg.description;
                    batchTasks.add(new DownloadTask2(finalUrl, filePath, cfg.tip, true));
                }
            }

            if (!batchTasks.isEmpty()) {
                CutoutHelper.getInstance().enqueue(batchTasks);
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

                boolean hasFeature = NetworkUtils.shouldResetUnlocks(AppContext.get());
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

                    boolean clearFlag = hasFeature && item.isTypeOne();
                    if (clearFlag) {
                        stateEditor.putBoolean(item.key, false);
                        stateEditor.putLong(item.key + StringCodec.decode("", ""), 0);
                    }
                    sourceList.add(item);

                    if (!item.enabled) {
                        Context current = AppContext.get();
                        if (!clearFlag && NetworkUtils.isPremiumItem(current, item.key) && !NetworkUtils.isProUser(AppContext.get())) {
                            continue;
                        }
                        if (!areFramesPresent(item)) continue;
                    }
                    targetList.add(item);
                }
                stateEditor.commit();
                Collections.sort(sourceList, new ItemComparator(16));
                Collections.sort(targetList, new ItemComparator(17));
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
                String filePath = Analytics.getPackPath(AppContext.get(), cfg.tip);
                if (!PathUtils2.fileExists(filePath)) {
                    String finalUrl = "" + AppConstants.sessionKey + cfg.description;
                    batchTasks.add(new DownloadTask2(finalUrl, filePath, cfg.tip, true));
                }
            }

            if (!batchTasks.isEmpty()) {
                CutoutHelper.getInstance().enqueue(batchTasks);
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

            if (fileContent != null) {
                JSONObject jsonRoot = new JSONObject(fileContent);
                Context context = AppContext.get();
                AppPrefs.putInt(context, jsonRoot.optInt(StringCodec.decode("", "")), StringCodec.decode("", ""));
                JSONArray categoryArray = jsonRoot.getJSONArray(StringCodec.decode("", ""));
                int arrayLen = categoryArray.length();
                sourceList.clear();
                targetList.clear();

                boolean hasFeature = NetworkUtils.shouldResetUnlocks(AppContext.get());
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
                        if (!clearFlag && NetworkUtils.isPremiumItem(current, item.key) && !NetworkUtils.isProUser(AppContext.get())) {
                            continue;
                        }
                        if (!areFramesPresentAlt(item)) continue;
                    }
                    targetList.add(item);
                }
                stateEditor.commit();
                Collections.sort(sourceList, new SortComparator(24));
                Collections.sort(targetList, new SortComparator(25));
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
            if (fileContent != null) {
                JSONObject jsonRoot = new JSONObject(fileContent);
                Context context = AppContext.get();
                AppPrefs.putInt(context, jsonRoot.optInt(StringCodec.decode("", "")), StringCodec.decode("", ""));
                JSONArray itemsArray = jsonRoot.getJSONArray(StringCodec.decode("", ""));
                int arrayLen = itemsArray.length();
                sourceList.clear();
                targetList.clear();

                NetworkUtils.shouldResetUnlocks(AppContext.get());
                Context ctxState = AppContext.get();
                SharedPreferences.Editor stateEditor = NetworkUtils.getPreferences(ctxState).edit();

                for (int i = 0; i < arrayLen; i++) {
                    JSONObject objectItem = itemsArray.optJSONObject(i);
                    if (objectItem == null) continue;

                    ConfigItem item = new JsonBackedConfig(objectItem);
                    item.visible = true;
                    if (appVersionCode < item.width) continue;

                    sourceList.add(item);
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
            if (fileContent != null) {
                JSONObject jsonRoot = new JSONObject(fileContent);
                Context context = AppContext.get();
                AppPrefs.putInt(context, jsonRoot.optInt(StringCodec.decode("", "")), StringCodec.decode("", ""));
                ArrayList weights = parseStringArray(jsonRoot);
                JSONArray packsArray = jsonRoot.getJSONArray(StringCodec.decode("", ""));
                int arrayLen = packsArray.length();
                sourceList.clear();
                targetList.clear();

                boolean hasFeature = NetworkUtils.shouldResetUnlocks(AppContext.get());
                Context ctxState = AppContext.get();
                SharedPreferences.Editor stateEditor = NetworkUtils.getPreferences(ctxState).edit();
                Context ctxPrefs = AppContext.get();
                SharedPreferences.Editor prefsEditor = AppPrefs.getPreferences(ctxPrefs).edit();
                boolean isReferrer = ActivityReferrerHandler.isReferred(AppContext.get());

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

                    if (!item.enabled && (!hasPresence || (!clearFlag && NetworkUtils.isPremiumItem(AppContext.get(), item.key) && !NetworkUtils.isProUser(AppContext.get())))) {
                        // fall through
                    } else {
                        targetList.add(item);
                        int idx = weights.indexOf(item.path);
                        if (idx >= 0) {
                            item.weight = -0x8000 + idx;
                        }
                    }

                    if (!isReferrer) continue;

                    // Referrer-specific setup
                    if (i == arrayLen - 1) {
                        Context ctxRef = AppContext.get();
                        if (!AppPrefs.getFlag(ctxRef, StringCodec.decode("", ""))) {
                            RemoteItemConfig dummyItem = new RemoteItemConfig();
                            dummyItem.visible = true;
                            dummyItem.key = StringCodec.decode("", "");
                            dummyItem.checksum = AppConstants.sessionKey + StringCodec.decode("", "");
                            dummyItem.thumbUrl = AppConstants.sessionKey + StringCodec.decode("", "");
                            int[] indices = {1, 3, 4};
                            String basePath = Analytics.getResourceDir(StringCodec.decode("", ""));
                            for (int idx : indices) {
                                File staleFile = new File(basePath, StringCodec.decode("", "") + idx + StringCodec.decode("", ""));
                                if (staleFile.exists()) {
                                    staleFile.delete();
                                    enqueueIndexed(dummyItem, idx);
                                }
                            }
                            prefsEditor.putBoolean(StringCodec.decode("", ""), true);
                        }
                    }
                    if (item.key.equals(StringCodec.decode("", "")) || item.key.equals(StringCodec.decode("", "")) || item.key.equals(StringCodec.decode("", ""))) {
                        Context ctxRef2 = AppContext.get();
                        if (!AppPrefs.getFlag(ctxRef2, item.key)) {
                            File refDir = new File(Analytics.getResourceDir(item.key));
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
                handler.obtainMessage(81).sendToTarget();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
