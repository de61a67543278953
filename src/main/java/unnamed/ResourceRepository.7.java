package unnamed;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceRepository implements Listener, Callback3 {
    public static final String logTag = StringDecoder.decode("", "");
    public static final String keyD = StringDecoder.decode("", "");
    public static final String eListFileName = StringDecoder.decode("", "");
    public static final String fourthListFileName = StringDecoder.decode("", "");
    public static final String cachedListFile = StringDecoder.decode("", "");
    public static final String configFile = StringDecoder.decode("", "");
    public static final String primaryDownloadPath = StringDecoder.decode("", "");
    public static final String primaryListFile = StringDecoder.decode("", "");
    public Downloader callback;
    public final List emptyList = ListFactory.create();
    public final CopyOnWriteArrayList listeners2 = new CopyOnWriteArrayList<>();
    public final AtomicBoolean downloadingL2;
    public final AtomicBoolean downloading;
    public final AtomicBoolean downloadingM2;
    public final AtomicBoolean downloadingR;
    public final AtomicBoolean finished;
    public final ArrayList cachedItems2;
    public final CopyOnWriteArrayList observers;
    public final List allFilters;
    public final List allEffects;
    public final List allPacks;
    public final List allStickers;
    public final List enabledFilters;
    public final List enabledStickers;
    public final List brushItems;
    public final List fileListJ;
    public final List effectItems2;
    public final List effectItems3;
    public final List fontItems;
    public final List defaultItems;
    public final List cachedItems;
    public final List allItems2;
    public final List colorItems;
    public final List fileListK2;
    public final List fileListL2;
    public final List fileListO2;
    public final List fileListP2;
    public final List featuredItems;
    public final List fileListY;
    public final int appVersionCode;
    public final MessageHandler handler;

    public final void loadMainList() {
        List colorList = this.colorItems;
        List allList = this.allItems2;
        try {
            File cfg = getInternalFile(cachedListFile);
            String fileContent;
            if (cfg.exists()) {
                fileContent = AlarmScheduler.readText(cfg, StringDecoder.decode("", ""));
            } else {
                fileContent = null;
            }
            if (fileContent != null) {
                JSONObject root = new JSONObject(fileContent);
                PrefsHelper.putInt(AppContextHolder.getAppContext(), root.optInt(StringDecoder.decode("", "")),
                        StringDecoder.decode("", ""));
                JSONArray entries = root.getJSONArray(StringDecoder.decode("", ""));
                int length = entries.length();
                allList.clear();
                colorList.clear();
                SharedPreferences.Editor editor = ContextUtils.getPreferences(AppContextHolder.getAppContext()).edit();
                for (int index = 0; index < length; index++) {
                    JSONObject entry = entries.optJSONObject(index);
                    if (entry != null) {
                        JsonModel item = new ListedDownloadItem(entry);
                        if (appVersionCode >= item.width) {
                            allList.add(item);
                            // disabled items are only listed for pro users once fully downloaded
                            if (!item.enabled) {
                                if (!ContextUtils.isPro(AppContextHolder.getAppContext()) || !isPackComplete(item)) {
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
                handler.obtainMessage(29).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startDownload(JsonModel item, boolean fromUser) {
        try {
            if (item != null) {
                String key = item.key;
                if (key != null) {
                    if (!key.equals(StringDecoder.decode("", ""))
                            && !key.equals(StringDecoder.decode("", ""))) {
                        boolean registered = isKeyRegistered(key);
                        String tag = logTag;
                        if (registered) {
                            Logger4.log(tag, key.concat(StringDecoder.decode("", "")));
                            return;
                        }
                        if (fromUser && item.type == 1) {
                            ContextUtils.recordKey(AppContextHolder.getAppContext(), key);
                            ContextUtils.recordTime(AppContextHolder.getAppContext(), key, System.currentTimeMillis());
                        }
                        String directory;
                        boolean needsUnzip;
                        String targetPath;
                        if (item instanceof RemotePackItem) {
                            directory = FileUtils2.getRemotePackDir(key);
                            needsUnzip = true;
                            targetPath = null;
                        } else if (item instanceof ConfigItemV5) {
                            directory = FileUtils2.getConfigDir(key);
                            needsUnzip = true;
                            targetPath = null;
                        } else {
                            boolean isResource = item instanceof JsonResource;
                            needsUnzip = false;
                            if (isResource) {
                                if (item instanceof ItemEntry2) {
                                    ItemEntry2 entry = (ItemEntry2) item;
                                    ArrayList requests = new ArrayList<>();
                                    String remotePath = entry.remotePath;
                                    String entryDir = FileUtils2.getResourceDir(remotePath != null
                                            ? remotePath.substring(remotePath.lastIndexOf(StringDecoder.decode("", "")) + 1) : entry.key);
                                    TextStyle style = entry.textStyle;
                                    if (style != null && !TextUtils.isEmpty(style.downloadUrl)) {
                                        String stylePath = BundleUtils.builderOf(entryDir).append(StringDecoder.decode("", "")).append(style.getLocalName()).toString();
                                        requests.add(new DownloadRequest(style.downloadUrl, stylePath, null, false));
                                    }
                                    if (!isTaskComplete(entry)) {
                                        String entryPath = BundleUtils.builderOf(FileUtils2.getResourceDir(entry.key)).append(StringDecoder.decode("", "")).append(entry.getFileName())
                                                .toString();
                                        requests.add(new DownloadRequest(entry.checksum, entryPath, null, false));
                                    }
                                    enqueueItems(entry.remotePath, requests);
                                    return;
                                }
                                directory = FileUtils2.getResourceDir(key);
                                targetPath = BundleUtils.builderOf(directory).append(StringDecoder.decode("", "")).append(((JsonResource) item).getFileName()).toString();
                            } else {
                                if (item instanceof FontPackItem) {
                                    enqueueDownload((FontPackItem) item, true);
                                    return;
                                }
                                if (item instanceof EffectItem2) {
                                    EffectItem2 effect = (EffectItem2) item;
                                    String effectKey = effect.key;
                                    String effectDir = FileUtils2.getEffectDir(effectKey);
                                    String prefix = effect.checksum;
                                    ArrayList requests = new ArrayList<>();
                                    for (int index = 1; index <= effect.count; index++) {
                                        File file = new File(effectDir, effectKey + index);
                                        if (!ContainsUtils.isFilePresentWith(file.getAbsolutePath(), StringDecoder.decode("", ""))) {
                                            requests.add(new DownloadRequest(new StringBuilder().append(prefix).append(index)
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
                                    String packDir = FileUtils2.getFilterDir(packKey);
                                    String prefix = filterPack.checksum;
                                    ArrayList requests = new ArrayList<>();
                                    for (int index = 1; index <= filterPack.count; index++) {
                                        File file = new File(packDir, packKey + index);
                                        if (!ContainsUtils.isFilePresent(file.getAbsolutePath())) {
                                            requests.add(new DownloadRequest(AppendHelper.appendAndBuild(new StringBuilder().append(prefix).append(index), "",
                                                    ""), file.getAbsolutePath(), packKey + index, false));
                                        }
                                    }
                                    enqueueItems(packKey, requests);
                                    return;
                                }
                                if (item instanceof EffectPackItem) {
                                    EffectPackItem effectPack = (EffectPackItem) item;
                                    String packKey = effectPack.key;
                                    String packDir = FileUtils2.getEffectPackDir(packKey);
                                    String prefix = effectPack.checksum;
                                    ArrayList requests = new ArrayList<>();
                                    for (int index = 1; index <= effectPack.count; index++) {
                                        File file = new File(packDir, packKey + index);
                                        if (!ContainsUtils.isFilePresent(file.getAbsolutePath())) {
                                            requests.add(new DownloadRequest(AppendHelper.appendAndBuild(new StringBuilder().append(prefix).append(index), "",
                                                    ""), file.getAbsolutePath(), packKey + index, false));
                                        }
                                    }
                                    enqueueItems(packKey, requests);
                                    return;
                                }
                                if (item instanceof ArchivePackItem) {
                                    String archiveKey = item.key;
                                    if (archiveKey != null && item.checksum != null) {
                                        if (isKeyRegistered(archiveKey)) {
                                            Logger4.log(tag, archiveKey.concat(StringDecoder.decode("", "")));
                                            return;
                                        }
                                        String archiveDir = FileUtils2.getArchiveDir(archiveKey);
                                        File file = new File(archiveDir, StringDecoder.decode("", ""));
                                        if (file.exists()) {
                                            File parentFile = file.getParentFile();
                                            if (parentFile != null) {
                                                File[] files = parentFile.listFiles();
                                                if (files != null) {
                                                    int count = files.length;
                                                    if (count == 1) {
                                                        // extract on a background scheduler, deliver the result on the main scheduler
                                                        Boolean extracted = FileUtils.extract(file, parentFile);
                                                        MultiTypeHolder source = new MultiTypeHolder(extracted, 28);
                                                        BackgroundScheduler scheduler = FeatureFlags2.ioScheduler();
                                                        TaskScheduler mainScheduler = MainScheduler.mainThread();
                                                        Digester onResult = new Digester(archiveKey, file, 1);
                                                        ConsumerObserver observer = new ConsumerObserver(onResult, 1);
                                                        try {
                                                            BaseObserver deliveringObserver = new ScheduledObserver(observer, mainScheduler);
                                                            try {
                                                                ScheduledObserver subscribingObserver = new ScheduledObserver(deliveringObserver, source);
                                                                deliveringObserver.attach(subscribingObserver);
                                                                TaskHandle handle = scheduler.schedule(subscribingObserver);
                                                                DisposableSlot slot = (DisposableSlot) subscribingObserver.slot;
                                                                HandleUtils.replace(slot, handle);
                                                                return;
                                                            } catch (NullPointerException e) {
                                                                throw e;
                                                            } catch (Throwable e) {
                                                                ErrorUtils.rethrowIfFatal(e);
                                                                Throwable failure = new NullPointerException("subscribeActual failed");
                                                                failure.initCause(e);
                                                                throw failure;
                                                            }
                                                        } catch (NullPointerException e) {
                                                            throw e;
                                                        } catch (Throwable e) {
                                                            ErrorUtils.rethrowIfFatal(e);
                                                            Throwable failure = new NullPointerException("subscribeActual failed");
                                                            failure.initCause(e);
                                                            throw failure;
                                                        }
                                                    }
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
                                        String url = item.checksum;
                                        ArrayList requests = new ArrayList<>();
                                        requests.add(new DownloadRequest(url, file.getAbsolutePath(), null, true));
                                        enqueueItems(archiveKey, requests);
                                    }
                                    return;
                                }
                                if (item instanceof ColorPackItem) {
                                    directory = FileUtils2.getColorDir(key);
                                    needsUnzip = true;
                                    targetPath = null;
                                } else if (item instanceof EffectItem) {
                                    directory = FileUtils2.getEffectItemDir();
                                    targetPath = BundleUtils.builderOf(directory).append(item.key).toString();
                                } else if (item instanceof SoundPackItem) {
                                    directory = FileUtils2.getSoundDir();
                                    targetPath = BundleUtils.builderOf(directory).append(item.key).toString();
                                } else if (item instanceof FramePackItem) {
                                    directory = FileUtils2.getFrameDir(((FramePackItem) item).title2);
                                    targetPath = BundleUtils.builderOf(directory).append(item.key).toString();
                                } else if (item instanceof ModelPackItem) {
                                    directory = FileUtils2.getModelDir();
                                    targetPath = BundleUtils.builderOf(directory).append(item.key).toString();
                                } else if (!(item instanceof TexturePackItem)) {
                                    needsUnzip = true;
                                    directory = null;
                                    targetPath = null;
                                } else {
                                    directory = FileUtils2.getTextureDir(key);
                                    needsUnzip = true;
                                    targetPath = null;
                                }
                            }
                        }
                        if (isPackComplete(item)) {
                            CacheRegistry.getInstance().onAlreadyDownloaded(key);
                            return;
                        }
                        if (directory == null) {
                            CacheRegistry.getInstance().onUnavailable(key, true);
                            return;
                        }
                        ArrayList requests = new ArrayList<>();
                        if (needsUnzip) {
                            targetPath = directory.concat(StringDecoder.decode("", ""));
                        }
                        if (item instanceof TextStickerState) {
                            TextStickerState sticker = (TextStickerState) item;
                            if (!TextUtils.isEmpty(sticker.extraUrl)) {
                                String extraPath = BundleUtils.builderOf(directory).append(StringDecoder.decode("", "")).append(sticker.key).toString();
                                requests.add(new DownloadRequest(sticker.extraUrl, extraPath, null, needsUnzip));
                            }
                            if (sticker.type != -1) {
                                String dataPath = BundleUtils.builderOf(FileUtils2.getResourceDir(null)).append(StringDecoder.decode("", "")).append(sticker.getDataFileName()).toString();
                                requests.add(new DownloadRequest(item.checksum, dataPath, null, needsUnzip));
                                ContextUtils.recordKey(AppContextHolder.getAppContext(), null);
                                if (sticker.shouldRecordTime()) {
                                    ContextUtils.recordTime(AppContextHolder.getAppContext(), null, System.currentTimeMillis());
                                }
                            }
                        } else {
                            String url = item.checksum;
                            if (url != null) {
                                requests.add(new DownloadRequest(url, targetPath, null, needsUnzip));
                            }
                        }
                        enqueueItems(key, requests);
                        return;
                    }
                    ContextUtils.recordKey(AppContextHolder.getAppContext(), key);
                    ContextUtils.recordTime(AppContextHolder.getAppContext(), key, System.currentTimeMillis());
                }
            }
        } catch (Throwable undeclared) {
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
                fileContent = AlarmScheduler.readText(cfg, StringDecoder.decode("", ""));
            } else {
                fileContent = null;
            }
            if (fileContent != null) {
                JSONObject root = new JSONObject(fileContent);
                PrefsHelper.putInt(AppContextHolder.getAppContext(), root.optInt(StringDecoder.decode("", "")),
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
                            AppContextHolder.getAppContext();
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
            synchronized (featuredItems) {
                snapshot = new ArrayList<>(featuredItems);
            }
            int size = snapshot.size();
            int index = 0;
            while (index < size) {
                Object element = snapshot.get(index);
                index++;
                ProjectItem project = (ProjectItem) element;
                String path = FileUtils2.getProjectPath(AppContextHolder.getAppContext(), project.folder, project.fileName);
                String versionKey = StringDecoder.decode("", "") + project.key;
                // skip projects whose stored version is current and whose file is present
                if (PrefsHelper.getInt(AppContextHolder.getAppContext(), versionKey) >= project.version && ContainsUtils.isFilePresent(path)) {
                    continue;
                }
                requests.add(new DownloadRequest(project.checksum, path, project.key, true));
                PrefsHelper.putInt(AppContextHolder.getAppContext(), project.version, versionKey);
            }
            CacheRegistry.getInstance().submit(requests);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
        }
    }

    public final boolean loadEffectsConfig() {
        boolean busy = downloading.get();
        String tag = logTag;
        if (busy) {
            Logger4.log(tag, StringDecoder.decode("",
                    ""));
            return true;
        }
        File cfg = getInternalFile(configFile);
        String json;
        if (cfg.exists()) {
            json = AlarmScheduler.readText(cfg, StringDecoder.decode("", ""));
        } else {
            json = null;
        }
        try {
            // fall back to the bundled asset when no stored config exists
            if (json == null) {
                json = LifecycleScopes.getAllJson(AppContextHolder.getAppContext().getAssets(), StringDecoder.decode("", ""));
            }
            if (json != null) {
                JSONObject root = new JSONObject(json);
                int version = root.optInt(StringDecoder.decode("", ""));
                if (version < 1) {
                    downloadResource();
                    String bundledJson = LifecycleScopes.getAllJson(AppContextHolder.getAppContext().getAssets(), StringDecoder.decode("", ""));
                    if (bundledJson == null) {
                        return false;
                    }
                    root = new JSONObject(bundledJson);
                    version = root.optInt(StringDecoder.decode("", ""));
                }
                SharedPreferences.Editor editor = PrefsHelper.getPreferences(AppContextHolder.getAppContext()).edit();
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
                        int savedVersion = PrefsHelper.getSavedVersion(AppContextHolder.getAppContext(), itemKey);
                        if (item.remotePath != null) {
                            if (savedVersion >= itemVersion) {
                                String fileKey = item.key;
                                if (isFileSizeMatching(item.fileSize, fileKey)) {
                                    continue;
                                }
                            }
                            if (item.checksum != null) {
                                pending.add(item);
                                File streamFile = AppContextHolder.getAppContext().getFileStreamPath(item.key);
                                if (streamFile.exists() && savedVersion > 0 && savedVersion < itemVersion) {
                                    Executors2.background.execute(new TaskRunnable3(13, item, streamFile));
                                }
                                editor.remove(StringDecoder.decode("", "") + item.key);
                            }
                        }
                    }
                }
                editor.commit();
                if (pending.isEmpty()) {
                    return true;
                }
                return downloadNext(pending);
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
                fileContent = AlarmScheduler.readText(cfg, StringDecoder.decode("", ""));
            } else {
                fileContent = null;
            }
            if (fileContent != null) {
                JSONObject root = new JSONObject(fileContent);
                PrefsHelper.putInt(AppContextHolder.getAppContext(), root.optInt(StringDecoder.decode("", "")),
                        StringDecoder.decode("", ""));
                JSONArray entries = root.getJSONArray(StringDecoder.decode("", ""));
                int length = entries.length();
                sectionItems.clear();
                enabledSections.clear();
                SharedPreferences.Editor editor = ContextUtils.getPreferences(AppContextHolder.getAppContext()).edit();
                for (int index = 0; index < length; index++) {
                    JSONObject entry = entries.optJSONObject(index);
                    if (entry != null) {
                        SecondaryAssetItem section = new SecondaryAssetItem(entry);
                        if (appVersionCode >= section.width) {
                            AppContextHolder.getAppContext();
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
}
