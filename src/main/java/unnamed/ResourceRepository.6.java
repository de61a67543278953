package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class ResourceRepository implements Lifecycle, Callback3 {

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
    public final HashMap keyMap = new HashMap<>();
    public final CopyOnWriteArrayList assetGroups;
    public final CopyOnWriteArrayList configItems;
    public final CopyOnWriteArrayList downloadedListeners;
    public final CopyOnWriteArrayList entryList;
    public final CopyOnWriteArrayList catalogItems;
    public final CopyOnWriteArrayList sortedEntries;
    public final CopyOnWriteArrayList fileDownloadQueue;
    public final CopyOnWriteArrayList frameGroups;
    public final CopyOnWriteArrayList packDownloadQueue;
    public final HashMap taskMap;
    public final MessageHandler handler;
    public final BillingQueue adManager;
    public final List cachedItems;
    public final Map fileIndex;
    public final List fontItems;
    public final List availableFontItems;
    public final List effectItems;
    public final List brushItems;
    public final List allStickers;
    public final List allGradientItems;
    public final List gradientItems;
    public final int appVersionCode;
    public final AtomicBoolean frameLoading = new AtomicBoolean(false);
    public final AtomicBoolean downloading;
    public final AtomicBoolean isRunningM;
    public final AtomicBoolean loadTList;
    public final AtomicBoolean isRunningN;
    public final AtomicBoolean downloadingF2;
    public final AtomicBoolean downloadingG2;
    public final AtomicBoolean isRunningO;
    public final AtomicBoolean downloadingI2;
    public final AtomicBoolean downloadingJ2;
    public final AtomicBoolean downloadingK2;
    public final AtomicBoolean downloadingL2;
    public ProductInfo2 currentAd;
    public WeakReference activityRef;

    public final void loadSortedEntries() {
        ArrayList resultList = null;

        try {
            File configFile = getInternalFile(sortedEntriesFileName);
            String rawContent = configFile.exists() ? AlarmScheduler.readFile(configFile, Strings.decode("", "")) : null;

            if (TextUtils.isEmpty(rawContent)) {
                AiPhotoEditorApplication appInstance = AiPhotoEditorApplication.instance;
                rawContent = MiscUtils.getAllJson(
                        AppContextHolder.getAppContext().getAssets(),
                        Strings.decode("", "")
                );
            }

            if (rawContent == null) return;

            JSONObject rootObject = new JSONObject(rawContent);

            AiPhotoEditorApplication ctxInstance = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
                    rootObject.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            JSONArray contentArray = rootObject.getJSONArray(
                    Strings.decode("", "")
            );
            int length = contentArray.length();

            resultList = new ArrayList<JsonModel>();

            for (int i = 0; i < length; i++) {
                JSONObject item = contentArray.optJSONObject(i);
                if (item != null) {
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
            String contentText = configFile.exists() ? AlarmScheduler.readFile(configFile, Strings.decode("", "")) : null;

            if (TextUtils.isEmpty(contentText)) {
                AiPhotoEditorApplication shadowApp = AiPhotoEditorApplication.instance;
                contentText = MiscUtils.getAllJson(
                        AppContextHolder.getAppContext().getAssets(),
                        Strings.decode("", "")
                );
            }

            if (contentText == null) {
                return;
            }

            JSONObject outerObj = new JSONObject(contentText);

            AiPhotoEditorApplication appHelper = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
                    outerObj.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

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
            queuePackDownloadTasks();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadFileDownloadQueue() {
        List<JsonModel> queueItems = null;

        try {
            File cacheFile = getInternalFile(fileQueueFileName);
            String jsonText = null;

            if (cacheFile.exists()) {
                jsonText = AlarmScheduler.readFile(cacheFile, Strings.decode("", ""));
            }

            if (jsonText == null) {
                return;
            }

            JSONObject rootObj = new JSONObject(jsonText);

            AiPhotoEditorApplication helper = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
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
                content = AlarmScheduler.readFile(
                        sourceFile,
                        Strings.decode("", "")
                );
            }

            if (content == null) {
                return;
            }

            JSONObject rootObject = new JSONObject(content);
            AiPhotoEditorApplication env = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
                    rootObject.optInt(Strings.decode("", "")),
                    Strings.decode("", "")
            );

            JSONArray configArray = rootObject.getJSONArray(
                    Strings.decode("", "")
            );
            int total = configArray.length();

            catalogList.clear();
            configList.clear();

            SharedPreferences prefs = ContextUtils.getPrefs(AppContextHolder.getAppContext());
            SharedPreferences.Editor editor = prefs.edit();

            for (int i = 0; i < total; i++) {
                JSONObject entry = configArray.optJSONObject(i);
                if (entry == null) continue;

                ConfigItemV3 model = new ConfigItemV3(entry);
                if (appVersionCode >= model.minVersionCode) {
                    catalogList.add(model);
                    if (model.enabled || ContextUtils.hasFullAccess(AppContextHolder.getAppContext()) && isPackComplete(model)) {
                        configList.add(model);
                    }
                }
            }

            editor.commit();

            Collections.sort(catalogList, new SortComparator(29));
            Collections.sort(configList, new ItemComparator(0));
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
                    ? AlarmScheduler.readFile(resFile, Strings.decode("", ""))
                    : null;

            if (rawData == null) {
                return;
            }

            JSONObject rootObj = new JSONObject(rawData);

            AiPhotoEditorApplication ctx = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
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
                    ? AlarmScheduler.readFile(configFile, Strings.decode("", ""))
                    : null;

            if (fileData == null) {
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                fileData = MiscUtils.getAllJson(
                        AppContextHolder.getAppContext().getAssets(),
                        Strings.decode("", "")
                );
            }

            if (fileData == null) {
                return;
            }

            JSONObject rootObj = new JSONObject(fileData);

            AiPhotoEditorApplication ctx = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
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
                    AppContextHolder.getAppContext();
                    if (ErrorReporter.isCountryAllowed(entry.tagsList, entry.labelsList)) {
                        parsedList.add(entry);
                    }
                }
            }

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
            File configFile = getInternalFile(assetGroupsFileName);
            String fileContents = configFile.exists()
                    ? AlarmScheduler.readFile(configFile, Strings.decode("", ""))
                    : null;
            if (fileContents == null) {
                AiPhotoEditorApplication shadow = AiPhotoEditorApplication.instance;
                fileContents = MiscUtils.getAllJson(
                        AppContextHolder.getAppContext().getAssets(),
                        Strings.decode("", "")
                );
            }

            if (fileContents == null) {
                return;
            }

            JSONObject rootObject = new JSONObject(fileContents);
            AiPhotoEditorApplication env = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(AppContextHolder.getAppContext(),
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
                    AppContextHolder.getAppContext();
                    if (ErrorReporter.isCountryAllowed(configItem.tagsList, configItem.labelsList)) {
                        parsedList.add(configItem);
                    }
                }
            }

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
        List<ConfigItemV5> tempAvailableItems = availableFontItems;
        List<ConfigItemV5> tempFontItems = fontItems;

        try {
            File resourceFile = getInternalFile(fontFileName);
            String jsonContent = resourceFile.exists()
                    ? AlarmScheduler.readFile(resourceFile, Strings.decode("", ""))
                    : null;

            if (jsonContent == null) {
                return;
            }

            JSONObject rootObj = new JSONObject(jsonContent);

            AiPhotoEditorApplication appInstance = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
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

            boolean resetRequired = ContextUtils.isResetRequired(AppContextHolder.getAppContext());
            SharedPreferences prefs =
                    ContextUtils.getPrefs(AppContextHolder.getAppContext());
            SharedPreferences.Editor prefEditor = prefs.edit();

            for (int i = 0; i < length; i++) {
                JSONObject entry = itemArray.optJSONObject(i);
                if (entry == null) continue;

                ConfigItemV5 item = new ConfigItemV5(entry);
                item.priority = 6;
                item.extraFlag = entry.optBoolean(
                        Strings.decode("", "")
                );

                if (appVersionCode >= item.minVersionCode) {
                    AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                    AppContextHolder.getAppContext();
                    if (ErrorReporter.isCountryAllowed(item.tagsList, item.labelsList)) {
                        // Reset the stored flags for this item if needed
                        if (resetRequired && item.isTypeOne()) {
                            prefEditor.putBoolean(item.key, false);
                            prefEditor.putLong(item.key +
                                    Strings.decode("", ""), 0L);
                        }

                        tempFontItems.add(item);

                        if (item.enabled || isPackComplete(item)) {

                            tempAvailableItems.add(item);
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
            handler.obtainMessage(49).sendToTarget();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void loadDownloadedItems() {
        String jsonData = null;
        List<JsonModel> parsedList = null;

        try {
            File file = getInternalFile(downloadedItemsFileName);
            if (file.exists()) {
                jsonData = AlarmScheduler.readFile(
                        file,
                        Strings.decode("", "")
                );
            }

            if (jsonData == null) return;

            JSONObject rootObj = new JSONObject(jsonData);

            AiPhotoEditorApplication appRef = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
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
            File configFile = getInternalFile(configItemsFileName);
            if (configFile.exists()) {
                jsonContent = AlarmScheduler.readFile(
                        configFile,
                        Strings.decode("", "")
                );
            }

            if (jsonContent == null) return;

            JSONObject rootObject = new JSONObject(jsonContent);

            AiPhotoEditorApplication appInstance = AiPhotoEditorApplication.instance;
            Analytics.putIntForKey(
                    AppContextHolder.getAppContext(),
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

        activityRef = new WeakReference<>(activity);
        BillingQueue billingQueue = adManager;

        PageInfo pageInfo = billingQueue.findPage(key);
        if (pageInfo == null) return false;

        String configType = ConfigKeys.defaultKey;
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

        ProductInfo2 productInfo = Logger8.resolveProduct(pageInfo, configType, adId);
        currentAd = productInfo;

        if (productInfo == null) return false;

        billingQueue.show(activity, pageInfo, productInfo.unitId);
        return true;
    }

    public final void checkRequiredItems(ArrayList list) {
        String[] requiredKeys = {Strings.decode("", ""), Strings.decode("", "")};
        int keyIndex = 0;
        // Every required key has to be present in the list before the event is sent
        nextKey:
        while (keyIndex < 2) {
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
        if (isEligible()) {
            EventTracker.getInstance().track(Strings.decode("", ""));
            TaskRunnable task = new TaskRunnable(7);
            handler.post(task);
        }
    }

    public final void refreshItem(JsonModel item) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        startDownload(item, !ContextUtils.hasFullAccess(AppContextHolder.getAppContext()));
    }

    @Override
    public final void onPathSelected(String configPath) {
    }

}
