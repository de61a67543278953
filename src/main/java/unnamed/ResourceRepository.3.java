package unnamed;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceRepository implements RepositoryLifecycle, PickerListener {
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
    public ProductInfo2 currentAd;
    public final CopyOnWriteArrayList listeners2 = new CopyOnWriteArrayList<>();
    public final AtomicBoolean downloadingC = new AtomicBoolean(false);
    public final AtomicBoolean downloadingF = new AtomicBoolean(false);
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
    public final CopyOnWriteArrayList extraListeners;
    public final List allItems;
    public final List allItems2;
    public final List cachedItems;
    public final List enabledFilters;
    public final List allFilters;
    public final List defaultItems;
    public final List downloadedItems;
    public final List lutItems;
    public final List fileListJ;
    public final List adjustItems;
    public final List listCConfig;
    public final List fileListQ;
    public final List fileListR;
    public final List effectItems2;
    public final List fileListN;
    public final List effectItems3;
    public final List cutoutItems;
    public final List stickerItems;
    public final List fileListT;
    public final List fileListU;
    public final List brushItems;
    public final List allEffects;
    public final List bannerItems;
    public final List colorItems;
    public final List fontItems;
    public final List gradientItems;
    public final List animationItems;
    public final List enabledStickers;
    public final List bannerFeatured;
    public final List fileListY;
    public final int appVersionCode;
    public final ApiResponse adManager;
    public final DispatchHandler handler;

    public static void enqueueDownload(RemoteItemConfig item, boolean value) {
        try {
            if (item != null) {
                boolean empty = TextUtils.isEmpty(item.thumbUrl);
                String noGroup = null;
                String tag = logTag;
                if (empty) {
                    if (item.illustrator) {
                        String itemKey = item.key;
                        Logger2.log(tag, Strings.decode("", "") + itemKey);
                        String itemPath = Analytics.getItemDir(itemKey);
                        String checksum1 = item.checksum;
                        ArrayList downloadFiles1 = new ArrayList<>();
                        for (int i = 1; i <= item.count; i++) {
                            File file = new File(itemPath,
                                    MathUtils.appendAndBuild(new StringBuilder().append(itemKey).append(i), "", ""));
                            if (!PathUtils2.checkFile(file.getAbsolutePath())) {
                                downloadFiles1.add(new DownloadTask2(MathUtils.appendAndBuild(new StringBuilder().append(checksum1)
                                        .append(i), "", ""), file.getAbsolutePath(), itemKey + i, true));
                            }
                        }
                        enqueueItems(value ? itemKey : noGroup, downloadFiles1);
                        return;
                    }
                    String itemKey2 = item.key;
                    Logger2.log(tag, Strings.decode("", "") + itemKey2);
                    String itemPath1 = Analytics.getItemDir(itemKey2);
                    String checksum = item.checksum;
                    ArrayList downloadFiles = new ArrayList<>();
                    for (int i = 1; i <= item.count; i++) {
                        File file = new File(itemPath1, itemKey2 + i);
                        if (!PathUtils2.checkFileWith(file.getAbsolutePath(), Strings.decode("", ""))) {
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
                    if (isKeyRegistered(itemKey3)) {
                        Logger2.log(tag, InlineHelpers.builderOf(itemKey3).append(Strings.decode("", "")).toString());
                        return;
                    }
                    String itemPath = Analytics.getItemDir(itemKey3);
                    File b2 = new File(itemPath, MathUtils.appendAndBuild(InlineHelpers.builderOf(itemKey3), "", ""));
                    if (b2.exists()) {
                        File parentFile = b2.getParentFile();
                        if (parentFile != null) {
                            Boolean extracted = FileOps.extractTo(b2, parentFile);
                            MultiTypeHolder source = new MultiTypeHolder(extracted, 28);
                            TaskScheduler scheduler = BackgroundSchedulers.io();
                            DeliveryScheduler scheduler2 = MainThread.scheduler();
                            FileDeleteCallback callback = new FileDeleteCallback(itemKey3, b2, 0);
                            CallableSource callableSource = new CallableSource(callback, 1);
                            try {
                                ObserverBase observer = new ScheduledObserver(callableSource, scheduler2);
                                try {
                                    ScheduledObserver task = new ScheduledObserver(observer, source);
                                    observer.attach(task);
                                    TaskHandle handle = scheduler.schedule(task);
                                    DisposableRef ref = (DisposableRef) task.downstream;
                                    DisposableSlots.set(ref, handle);
                                    return;
                                } catch (NullPointerException re) {
                                    throw re;
                                } catch (Throwable th2) {
                                    FatalErrors.throwIfFatal(th2);
                                    Throwable re = new NullPointerException("subscribeActual failed");
                                    re.initCause(th2);
                                    throw re;
                                }
                            } catch (NullPointerException re) {
                                throw re;
                            } catch (Throwable th) {
                                FatalErrors.throwIfFatal(th);
                                Throwable re = new NullPointerException("subscribeActual failed");
                                re.initCause(th);
                                throw re;
                            }
                        }
                    } else {
                        ArrayList downloadTasks = new ArrayList<>();
                        downloadTasks.add(new DownloadTask2(item.thumbUrl, b2.getAbsolutePath(), itemKey3, true));
                        enqueueItems(value ? itemKey3 : noGroup, downloadTasks);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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
        NetworkModule.download(Analytics.pathTypeIUrl, fileName, new PurchaseUpdateListener(value, 15));
    }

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
        NetworkModule.download(Analytics.pathTypeJUrl, fileName, new PurchaseUpdateListener(value, 17));
    }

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
        NetworkModule.download(Analytics.sFileKeyK2Url, fileName, new PurchaseUpdateListener(value, 21));
    }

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
        NetworkModule.download(Analytics.sFileKeyL2Url, fileName, new PurchaseUpdateListener(value, 10));
    }

    public static void enqueueAsset(RemoteAsset asset) {
        try {
            ArrayList downloadTasks = new ArrayList<>();
            String path = Analytics.getAssetPath(TransitionUtils.getAppContext(), asset.directory, asset.fileName);
            downloadTasks.add(new DownloadTask2(asset.url, path, asset.key, true));
            enqueueItems(null, downloadTasks);
        } catch (Exception e) {
            e.printStackTrace();
            FeedbackUtils.recordException(e);
        }
    }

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
        NetworkModule.download(Analytics.cListUrl, fileName, new PurchaseUpdateListener(value, 27));
    }

    public static void enqueueItems(String downloadGroupId, List downloadItems) {
        ResourceCache configOrNull = CutoutHelper.getConfig();
        Context context = configOrNull.context;
        boolean online = ConnectivityChecks.isOnline(context);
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
        File pickerListener = new File(((DownloadTask2) downloadItems.get(0)).path).getParentFile();
        String noPath = null;
        if (pickerListener != null && (pickerListener.exists() || pickerListener.mkdirs())) {
            listener.onPathSelected(downloadGroupId);
            DownloadCoroutine coroutine = new DownloadCoroutine(configOrNull, downloadGroupId, downloadItems, size, null);
            Strings.launch(configOrNull.scope, null, null, coroutine, 3);
            return;
        }
        String message = ExceptionFactory.buildMessage("", "", pickerListener != null ? pickerListener.getAbsolutePath() : noPath,
                new StringBuilder());
        Logger2.log(ResourceCache.TAG, message);
        listener.onFlagChanged(downloadGroupId, true);
    }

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
        NetworkModule.download(Analytics.g0FileUrl, fileName, new ResourceListener(value, 8));
    }

    public static void enqueuePart(RemoteItemConfig item, int index) {
        if (item != null && item.key != null && item.checksum != null) {
            StringBuilder builder = new StringBuilder();
            String partKey = KeyBuilder.indexedKey(index, item.key, builder);
            if (isKeyRegistered(partKey)) {
                String message = MathUtils.appendAndBuild(InlineHelpers.builderOf(partKey), "", "");
                Logger2.log(logTag, message);
                return;
            }
            String itemPath = Analytics.getItemDir(item.key);
            String url = new StringBuilder().append(item.checksum).append(index).append(item.visible ? "" : Strings.decode("", ""))
                    .toString();
            File file = new File(itemPath, partKey);
            if (PathUtils2.checkFileWith(file.getAbsolutePath(), Strings.decode("", ""))) {
                CutoutHelper.getConfig().markCompleted(partKey);
                return;
            }
            ArrayList downloadTasks = new ArrayList<>();
            downloadTasks.add(new DownloadTask2(url, file.getAbsolutePath(), partKey, false));
            enqueueItems(null, downloadTasks);
        }
    }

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
        NetworkModule.download(Analytics.f0FileUrl, fileName, new ResourceListener(value, 5));
    }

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
        NetworkModule.download(Analytics.cFileUrl, fileName, new PurchaseUpdateListener(value, 2));
    }

    public static boolean isPartDownloaded(RemoteItemConfig item, int index) {
        String itemKey = item.key;
        String partKey = itemKey + index;
        if (!TextUtils.isEmpty(itemKey) && !TextUtils.isEmpty(partKey)) {
            String itemPath = Analytics.getItemDir(itemKey);
            return PathUtils2.checkFileWith(new File(itemPath, partKey).getAbsolutePath(), Strings.decode("", ""));
        }
        return false;
    }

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
        NetworkModule.download(Analytics.getUrl(Strings.decode("", "")), fileName, new PurchaseUpdateListener(value, 23));
    }

    public static boolean isResourceReady(ResourceEntry entry) {
        if (entry instanceof LocalEntry) {
            LocalEntry local = (LocalEntry) entry;
            if (local.builtIn || local.index == -1) {
                return true;
            }
        }
        String dirPath = Analytics.getResourceDir(entry.key);
        boolean isPack = entry instanceof PackEntry;
        if (isPack) {
            dirPath = Analytics.getResourceDir(null);
        }
        File dir = new File(dirPath);
        if (isPack) {
            PackEntry pack = (PackEntry) entry;
            if (TextUtils.isEmpty(pack.packUrl) && pack.index == -1) {
                return true;
            }
            if (!TextUtils.isEmpty(pack.packUrl)) {
                String packDirPath = Analytics.getResourceDir(pack.key);
                File packDir = new File(packDirPath);
                if (!packDir.exists() && !packDir.mkdir()) {
                    return false;
                }
                if (!packDir.isDirectory()) {
                    packDir.delete();
                    return false;
                }
                String[] names = packDir.list();
                if (names == null || names.length <= 0) {
                    return false;
                }
                if (pack.index == -1) {
                    return new File(packDir, pack.key).exists();
                }
                File packFile = new File(packDir, pack.key);
                File entryFile = new File(dir, pack.fileName());
                return packFile.exists() && entryFile.exists();
            }
        }
        if (dir.exists() && dir.isDirectory()) {
            String[] names = dir.list();
            if (names != null && names.length > 0) {
                return new File(dir, entry.fileName()).exists();
            }
        }
        return false;
    }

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
        NetworkModule.download(Analytics.getUrl(Strings.decode("", "")), fileName, new ResourceListener(value, 6));
    }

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
        NetworkModule.download(Analytics.pathTypeFUrl, fileName, new PurchaseUpdateListener(value, 13));
    }

    public static File getInternalFile(String fileName) {
        return TransitionUtils.getAppContext().getFileStreamPath(fileName);
    }

    public static void startDownloadQ(ResourceRepository value) {
        if (!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
            value.handler.sendEmptyMessage(240);
            return;
        }
        if (!ResourceRepository.getInternalFile(ResourceRepository.cachedListFile).exists()) {
            AppPrefs.putIntForKey(TransitionUtils.getAppContext(), 0, Strings.decode("", ""));
        }
        if (value.downloadingR.get()) {
            return;
        }
        String fileName = InlineHelpers.flagAndGet(value.downloadingR, true, ResourceRepository.cachedListFile);
        NetworkModule.download(Analytics.cachedListUrl, fileName, new PurchaseUpdateListener(value, 11));
    }

    public static Integer getCachedTaskId(String key) {
        ResourceCache configOrNull = CutoutHelper.getConfig();
        if (key == null) {
            return null;
        }
        return (Integer) configOrNull.taskIds.get(key);
    }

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
        NetworkModule.download(Analytics.primaryListUrl, fileName, new ResourceListener(value, 7));
    }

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
        NetworkModule.download(Analytics.pathTypeGUrl, fileName, new ResourceListener(value, 1));
    }
}
