package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class ResourceRepository implements Lifecycle, PickerListener {
    public static final String listFile = Strings.decode("", "");
    public static final String stickerFile = Strings.decode("", "");
    public static final String bannerFile = Strings.decode("", "");
    public static final String pack7File = Strings.decode("", "");
    public static final String frameFile = Strings.decode("", "");
    public static final String effectFile = Strings.decode("", "");
    public static final String groupFile = Strings.decode("", "");
    public static final String filterFile = Strings.decode("", "");
    public static final String pack14File = Strings.decode("", "");
    public WeakReference listenerRef;
    public final List emptyList = ListFactory.newList();
    public final AtomicBoolean isDownloading = new AtomicBoolean(false);
    public final AtomicBoolean isRunning = new AtomicBoolean(false);
    public final AtomicBoolean isFetching;
    public final AtomicBoolean isUpdating;
    public final AtomicBoolean bannerLoading;
    public final AtomicBoolean groupLoading;

    public final ArrayList cachedItems2;

    public final CopyOnWriteArrayList stickerGroups;
    public final CopyOnWriteArrayList frameGroups;
    public final List cachedItems;
    public final Map fileIndex;

    public final List fontItems;
    public final List groupItems;
    public final List effectItems2;
    public final List bannerItems;
    public final List bannerFeatured;
    public final List colorItems;
    public final List cutoutItems;
    public final List lutItems;
    public final List allStickers;
    public final List brushItems;
    public final List frameItems;
    public final List frameFeatured;
    public final List effectItems;
    public final List effectFeatured;
    public final List featuredItems;
    public final List adjustItems;
    public final List animationItems;
    public final List filterItems;
    public final List filterFeatured;
    public final List textItems;
    public final int appVersionCode;
    public final DispatchHandler handler;

    public final void loadStickers2() {
        List list = featuredItems;
        try {
            File file = getInternalFile(stickerFile);
            String s = null;
            if (file.exists()) {
                s = CacheDirProvider.readText(file, Strings.decode("", ""));
            }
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
                        if (appVersionCode >= o.minVersion) {
                            list.add(o);
                        }
                    }
                }
                Collections.sort(list, new SortComparator(11));
                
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
                        if (appVersionCode >= item.minVersion) {
                            AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                            TransitionUtils.getAppContext();
                            if (FeedbackUtils.isCountryAllowed(item.includedCountries, item.excludedCountries)) {
                                list1.add(item);
                                if (item.featured || NetworkUtils.isConnected(TransitionUtils.getAppContext()) && isPackComplete(item)) {
                                    list.add(item);
                                }
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(list1, new SortComparator(13));
                Collections.sort(list, new SortComparator(14));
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
                        if (appVersionCode >= item.minVersion) {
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
        if (TextUtils.isEmpty(str)){
            return "";
        }
        JsonPayload opLocalizeItem = null;
        if (!TextUtils.isEmpty(str) ) {
            Map map = (Map) fileIndex.get(str);
            if (map != null && !map.isEmpty() ) {
                String s = ViewUtils2.getLanguage(context);
                opLocalizeItem = (JsonPayload) map.get(s);
                // No title for the current language: use the default entry
                if (opLocalizeItem == null || TextUtils.isEmpty(opLocalizeItem.title)) {
                    opLocalizeItem = (JsonPayload) map.get(Strings.decode("", ""));
                }
            }else {
                opLocalizeItem = null;
            }
        }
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
                        configItem.itemType = 10;
                        obj.optBoolean(Strings.decode("" , ""), true);
                        configItem.visible = true;

                        if (appVersionCode >= configItem.minVersion){
                            AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                            TransitionUtils.getAppContext();
                            if (FeedbackUtils.isCountryAllowed(configItem.includedCountries, configItem.excludedCountries)){
                                categories.add(configItem );
                                if (configItem.featured || NetworkUtils.isConnected(TransitionUtils.getAppContext()) && isPackComplete(configItem)) {
                                    featuredItems.add(configItem );
                                }
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(categories, new SortComparator(20));
                Collections.sort(featuredItems , new SortComparator(21));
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
                        GroupItem ti = new GroupItem(groupObj);
                        if (appVersionCode >= ti.minVersion){
                            AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                            TransitionUtils.getAppContext();
                            if (FeedbackUtils.isCountryAllowed(ti.includedCountries, ti.excludedCountries)){
                                List list3 = ti.children;
                                if (list3 != null){
                                    groupItems.addAll(list3);
                                }
                                if (ti.featured){
                                    featuredItems.add(ti);
                                }
                            }
                        }
                    }
                }
                editor.commit();
                Collections.sort(groupItems, new SortComparator(26));
                Collections.sort(featuredItems, new SortComparator(27));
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
            if (s != null) {
                JSONObject jsonObject = new JSONObject(s);
                AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
                int version = jsonObject.optInt(Strings.decode("", ""));
                AppPrefs.putIntForKey(TransitionUtils.getAppContext(), version, Strings.decode("", ""));
                JSONArray jsonArray = jsonObject.getJSONArray(Strings.decode("", ""));
                int length = jsonArray.length();
                featureList.clear();
                finalList.clear();
                NetworkUtils.isWifiConnected(TransitionUtils.getAppContext());
                SharedPreferences sp = NetworkUtils.getPreferences(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = sp.edit();
                for (int i = 0; i < length; ++i) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (obj == null)  continue;
                    SectionConfig item = new SectionConfig(obj);
                    if (appVersionCode < item.minVersion) continue;
                    AiPhotoEditorApplication app2 = AiPhotoEditorApplication.instance;
                    TransitionUtils.getAppContext();
                    if (FeedbackUtils.isCountryAllowed(item.includedCountries, item.excludedCountries)) {
                        List list3 = item.children;
                        if (list3 != null) {
                            featureList.addAll(list3);
                        }
                        if (item.featured) {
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

    public final ArrayList getStickerGroupItems() {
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

    public final void loadGroups() {
        List groupList = this.emptyList;
        List fontGroupList = this.groupItems;
        try {
            AiPhotoEditorApplication app1 = AiPhotoEditorApplication.instance;
            File file = TransitionUtils.getAppContext().getFileStreamPath(groupFile);
            String s = null;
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
                boolean flag = NetworkUtils.isWifiConnected(TransitionUtils.getAppContext());
                SharedPreferences sp = NetworkUtils.getPreferences(TransitionUtils.getAppContext());
                SharedPreferences.Editor editor = sp.edit();
                TransitionUtils.getAppContext();
                String country = FeedbackUtils.getCountryCode();
                if (jsonObject.has(Strings.decode("", ""))) {
                    JSONArray jsonArray = jsonObject.getJSONArray(Strings.decode("", ""));
                    int jsonArraySize = jsonArray.length();
                    for (int i = 0; i < jsonArraySize; ++i) {
                        JSONObject itemJson = jsonArray.optJSONObject(i);
                        if (itemJson != null) {
                            FontGroup fontGroup = new FontGroup();
                            fontGroup.kind = 1;
                            Map map = new HashMap();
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
                                    if (appVersionCode >= fontItem.minVersion) {
                                        // Without a known country every item is kept
                                        boolean countryMatch;
                                        if (TextUtils.isEmpty(country)) {
                                            countryMatch = true;
                                        } else {
                                            ArrayList excluded = fontItem.excludedCountries;
                                            boolean notExcluded = (excluded == null || excluded.size() <= 0) ? true : !excluded.contains(country);
                                            ArrayList included = fontItem.includedCountries;
                                            if (included != null && included.size() > 0) {
                                                notExcluded &= included.contains(country);
                                            }
                                            countryMatch = notExcluded;
                                        }
                                        if (countryMatch) {
                                            if (fontItem.isNew() || flag && fontItem.isUpdated()) {
                                                editor.putBoolean(fontItem.prefKey, false);
                                                editor.putLong(fontItem.prefKey + Strings.decode("", ""), 0L);
                                            }
                                            fontItemList.add(fontItem);
                                            fontNameList.add(fontItem.name);
                                        }
                                    }
                                }
                            }
                            fontGroup.itemNames = fontNameList;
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
                    if (appVersionCode < item.minVersion) continue;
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
