package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView;

/**
 * Shared callback object; {@code tag} selects which behaviour a callback method runs.
 */
// (ColorPickListener, kind 23, is not declared: the only code that builds that kind, ToolbarClickListener, stays out
// of the build and no code gives the kind's color callback.)
public final class TaggedCallback implements NativeAd.OnNativeAdLoadedListener, Downloader, ObservableOnSubscribe, PurchaseResultListener {
    // The error code and sub-code of a playback error as the platform media metrics take them (the third value is
    // the constant the callers pass along; it carries nothing).
    static final class ErrorInfo {
        final int errorCode;
        final int subErrorCode;

        ErrorInfo(int errorCode, int subErrorCode, int unused) {
            this.errorCode = errorCode;
            this.subErrorCode = subErrorCode;
        }
    }

    // One name / value pair of the metadata stored with a logged event.
    static final class MetadataEntry {
        final String name;
        final String value;

        MetadataEntry(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final int tag;
    public final Object first;
    public final Object second;

    public TaggedCallback(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Remote Config: ConfigCacheClient put success continuation)
    /*
    @Override
    public Task then(Object o) {
        ConfigCache cache = (ConfigCache) this.first;
        ConfigSnapshot snapshot = (ConfigSnapshot) this.second;
        synchronized (cache) {
            cache.cachedTask = Tasks.forResult(snapshot);
        }
        return Tasks.forResult(snapshot);
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 27 constructor: WorkManager executeAsync completer)
    /*
    public TaggedCallback(Executor executor, Supplier supplier) {
        this.tag = 27;
        this.first = executor;
        this.second = (Lambda) supplier;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 8-10: Firebase Remote Config fetch and realtime-connection continuations)
    /*
    @Override
    public Object then(Task task) {
        try {
            switch (this.tag) {
                case 8: {
                    FetchHandler handler = (FetchHandler) this.first;
                    Date fetchTime = (Date) this.second;
                    if (task.isSuccessful()) {
                        FetchMetadata metadata = handler.metadata;
                        synchronized (metadata.lock) {
                            metadata.prefs.edit().putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            if (exception instanceof FetchThrottledException) {
                                FetchMetadata metadata = handler.metadata;
                                synchronized (metadata.lock) {
                                    metadata.prefs.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                FetchMetadata metadata = handler.metadata;
                                synchronized (metadata.lock) {
                                    metadata.prefs.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return task;
                }
                case 9: {
                    HashMap customHeaders = (HashMap) this.second;
                    return ((FetchHandler) this.first).fetchIfExpired(task, 0L, customHeaders);
                }
                default: {
                    Task connectionTask = (Task) this.second;
                    RealtimeHttpClient client = (RealtimeHttpClient) this.first;
                    Clock clock = client.clock;
                    boolean connectionFailed = true;
                    InputStream inputStream = null;
                    InputStream errorStream = null;
                    Integer responseCode = null;
                    try {
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
                        client.connection = (HttpURLConnection) connectionTask.getResult();
                        inputStream = client.connection.getInputStream();
                        errorStream = client.connection.getErrorStream();
                        responseCode = client.connection.getResponseCode();
                        if (responseCode == 200) {
                            synchronized (client) {
                                client.retriesRemaining = 8;
                            }
                            client.metadata.setBackoff(0, FetchMetadata.NO_BACKOFF_TIME);
                            (client.streamHandler = client.createStreamHandler(client.connection)).listen();
                        }
                    } catch (IOException e) {
                        if (client.inBackground) {
                            synchronized (client) {
                                client.retriesRemaining = 8;
                            }
                        } else {
                            Log.d("FirebaseRemoteConfig",
                                    "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    } finally {
                        client.closeStreams(inputStream, errorStream);
                        synchronized (client) {
                            client.connectionRunning = false;
                        }
                        if (client.inBackground || responseCode != null && !RealtimeHttpClient.isRetryableStatus(responseCode)) {
                            connectionFailed = false;
                        }
                        if (connectionFailed) {
                            client.recordFailedAttempt(new Date(clock.currentTimeMillis()));
                        }
                        if (!connectionFailed && responseCode.intValue() != 200) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCode);
                            String errorMessage = responseCode.intValue() == 403
                                    ? RealtimeHttpClient.readErrorMessage(client.connection.getErrorStream())
                                    : message;
                            new RealtimeUpdateException(responseCode.intValue(), errorMessage, 0);
                            client.reportError();
                        } else {
                            client.scheduleRetry();
                        }
                    }
                    client.connection = null;
                    client.streamHandler = null;
                    return Tasks.forResult(null);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    */

    @Override
    public void subscribe(ObservableEmitter emitter) {
        try {
            switch (this.tag) {
                case 3: {
                    String downloadDir = ResourcePaths.DOWNLOAD_DIR;
                    String url = ((ConfigItem) this.first).url;
                    StringBuilder builder = new StringBuilder();
                    String name = (String) this.second;
                    String fileName = ColorMath.join(name, "", "");
                    File file = new File(downloadDir, fileName);
                    if (file.exists()) {
                        if (FileOps.extractTo(file, file.getParentFile())) {
                            ResourceCache.getInstance(ContextHolder.getAppContext()).commit(name);
                            if (!PathUtils2.exists(downloadDir + StringDecoder.decode("", ""))) {
                                PathUtils2.deleteFile(file);
                            }
                        } else {
                            file.delete();
                            ResourceCache.getInstance(ContextHolder.getAppContext()).markDeleted(name, true);
                        }
                    } else {
                        ArrayList list = new ArrayList<>();
                        String absolutePath = file.getAbsolutePath();
                        list.add(new DownloadTask2(url, absolutePath, name, true));
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                    return;
                }
                case 5: {
                    PackDetailFragment fragment = (PackDetailFragment) this.first;
                    String message = StringDecoder.decode("", "");
                    String logTag = PackDetailFragment.TAG;
                    Logger.d(logTag, message);
                    fragment.restorePack((Bundle) this.second);
                    if (fragment.pack != null) {
                        if (fragment.items.isEmpty() && ResourceRepository.isResourceReady(fragment.pack)) {
                            RemotePackItem resource = fragment.pack;
                            ArrayList list = new ArrayList<>();
                            String resourceName = resource.name;
                            float ratio = resource.ratio;
                            String resourceDir = ResourcePaths.getResourceDir(resourceName);
                            String configPath = ColorMath.join(resourceDir, "", "");
                            File file = new File(configPath);
                            if (file.exists()) {
                                String content = CacheDirProvider.readText(file, StringDecoder.decode("", ""));
                                if (content != null) {
                                    try {
                                        JSONObject object = new JSONObject(content);
                                        object.optBoolean(StringDecoder.decode("", ""));
                                        JSONArray array = object.optJSONArray(StringDecoder.decode("", ""));
                                        if (array != null) {
                                            for (int i = 0; i < array.length(); i++) {
                                                StickerEntry entry = new StickerEntry();
                                                entry.path = resourceDir + StringDecoder.decode("", "") + array.getString(i);
                                                entry.ratio = ratio;
                                                SelectionState selection = new SelectionState();
                                                PackDetailFragment.resolveSelection(selection, i, resource);
                                                entry.selected = selection.selected;
                                                list.add(entry);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        Logger.d(logTag, StringDecoder.decode("", "") + e);
                                        e.printStackTrace();
                                        // the config may also be a bare array of file names
                                        try {
                                            JSONArray array = new JSONArray(content);
                                            int length = array.length();
                                            for (int i = 0; i < length; i++) {
                                                StickerEntry entry = new StickerEntry();
                                                entry.path = resourceDir + StringDecoder.decode("", "") + array.getString(i);
                                                entry.ratio = ratio;
                                                SelectionState selection = new SelectionState();
                                                PackDetailFragment.resolveSelection(selection, i, resource);
                                                entry.selected = selection.selected;
                                                list.add(entry);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            Logger.d(logTag, StringDecoder.decode("", "").concat(content));
                                            FeedbackUtils.report(e1);
                                        }
                                    } catch (Exception e) {
                                        Logger.d(logTag, StringDecoder.decode("", "").concat(content));
                                        FeedbackUtils.report(e);
                                    } catch (OutOfMemoryError e) {
                                        Logger.d(logTag, StringDecoder.decode("", ""));
                                        System.gc();
                                        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                                        com.bumptech.glide.Glide.get(ContextHolder.getAppContext()).clearMemory();
                                        FeedbackUtils.report(e);
                                    }
                                }
                            }
                            fragment.items = list;
                        }
                        fragment.hasData = fragment.items.isEmpty();
                    }
                    emitter.onNext(fragment.items);
                    emitter.onComplete();
                    return;
                }
                // kind 13 (a picked photo put in the selected grid cell or the background of ImageEditFragment): nothing in the
                // tree builds this kind and its types (EditorState, BackgroundManager, GridContainerItem, SelectionItem) exist nowhere: kept as it was, not compiled
                /*
                case 13: {
                    ImageEditFragment fragment = (ImageEditFragment) this.first;
                    Context context = fragment.context;
                    Uri uri = (Uri) this.second;
                    String path = UriUtils.getRealPathFromUri(context, uri);
                    boolean replaced = false;
                    if (!TextUtils.isEmpty(path == null ? UriUtils.resolveFilePath(context, uri) : path)) {
                        if (EditorState.get().backgroundMode) {
                            BackgroundItem background = BackgroundManager.getInstance().background;
                            background.imageUri = uri;
                            background.refresh();
                        } else {
                            GridContainerItem container = fragment.gridContainer;
                            if (uri != null) {
                                SelectionItem selection = container.selection;
                                selection.setImageUri(uri);
                                selection.refresh();
                            }
                        }
                        fragment.selectedUri = uri;
                        replaced = true;
                    }
                    emitter.onNext(replaced);
                    emitter.onComplete();
                    return;
                }
                */
                case 14: {
                    CutoutBgEditorView editorView = ((CutoutBgFragment) this.first).getEditorView();
                    emitter.onNext(editorView != null && editorView.loadBgImage((Uri) this.second, true));
                    emitter.onComplete();
                    return;
                }
                // kind 15 (AssetPanel loads an asset): nothing in the tree builds this kind and AssetPanel/AssetInfo exist nowhere:
                // kept as it was, not compiled
                /*
                case 15: {
                    AssetPanel panel = (AssetPanel) this.first;
                    AssetInfo asset = (AssetInfo) this.second;
                    synchronized (panel) {
                        String mainPath = ResourcePaths.getAssetDir(asset.name) + StringDecoder.decode("", "");
                        String previewPath = asset.hasPreview
                                ? ResourcePaths.getAssetDir(asset.name) + StringDecoder.decode("", "")
                                : null;
                        panel.assetLoader.load(mainPath, previewPath, asset.name, asset.extra);
                        emitter.onNext(Boolean.TRUE);
                        emitter.onComplete();
                    }
                    return;
                }
                */
                case 16: {
                    // the wrinkle page's presenter: the photo is drawn once through a plain GPUImage filter (offscreen),
                    // then becomes the picture of the page's item (GraphicsItemController.editor)
                    ProcessingPresenter panel = (ProcessingPresenter) this.first;
                    GPUImageFilter filter = new GPUImageFilter();
                    GPUImageRenderer renderer = new GPUImageRenderer(filter);
                    Bitmap bitmap = (Bitmap) this.second;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    renderer.setImageBitmap(bitmap, false);
                    PixelBuffer buffer = null;
                    try {
                        buffer = new PixelBuffer(width, height);
                        buffer.setRenderer(renderer);
                        bitmap = buffer.getBitmap();
                    } catch (Exception e) {
                        // rendering failed; the source bitmap is used as it is
                    } finally {
                        renderer.deleteImage();
                        filter.destroy();
                        if (buffer != null) {
                            buffer.destroy();
                        }
                        System.gc();
                    }
                    GraphicsItemController controller = panel.controller;
                    if (controller.editor == null) {
                        controller.editor = new Editor();
                        EditorManager.getInstance().addItem(controller.editor);
                        controller.editor.editMode = controller.mode;
                    }
                    if (controller.itemState == null) {
                        controller.itemState = controller.editor.initProperty();
                    }
                    Editor item = controller.editor;
                    item.bitmap = bitmap;
                    item.state.sourceBitmap = bitmap;
                    boolean valid = BitmapUtils.isValid(bitmap);
                    String logTag = Editor.TAG;
                    boolean prepared;
                    if (valid) {
                        int viewWidth = item.viewWidth;
                        int viewHeight = item.viewHeight;
                        int targetWidth = item.imageWidth;
                        if (targetWidth > 0) {
                            int targetHeight = item.imageHeight;
                            if (targetHeight > 0) {
                                // the blur background's fit of the photo to the target and its drawing state (BlurDrawer, blur
                                // bitmap and canvas): the wrinkle page's Editor is laid out by the presenter and drawn by the GL
                                // view, and has none of it: kept as it was, not compiled; the item is ready once the photo and
                                // its size are there
                                /*
                                float targetW = targetWidth;
                                float targetH = targetHeight;
                                // fit the view to the target aspect ratio
                                if (targetW / targetH > (float) viewWidth / viewHeight) {
                                    viewHeight = (int) Math.ceil(targetHeight * viewWidth / targetW);
                                } else {
                                    viewWidth = (int) Math.ceil(targetWidth * viewHeight / targetH);
                                }
                                viewHeight++;
                                float heightScale = (float) viewHeight / bitmap.getHeight();
                                viewWidth++;
                                item.scale = Math.max(heightScale, (float) viewWidth / bitmap.getWidth());
                                item.sourceWidth = bitmap.getWidth();
                                float sourceHeight = bitmap.getHeight();
                                float sourceRatio = item.sourceWidth / sourceHeight;
                                BlurDrawer drawer = item.drawer;
                                drawer.targetRatio = (float) item.targetWidth / item.targetHeight;
                                drawer.sourceRatio = sourceRatio;
                                Context itemContext = item.context;
                                drawer.bitmap = bitmap;
                                drawer.setup(itemContext);
                                item.drawer.level = item.blurLevel;
                                if (BitmapUtils.isValid(item.blurBitmap = item.ensureBitmap(item.blurBitmap))) {
                                    if (item.blurCanvas == null) {
                                        Bitmap blurBitmap = item.blurBitmap;
                                        item.blurCanvas = new Canvas(blurBitmap);
                                    }
                                    prepared = true;
                                } else {
                                    Logger.d(logTag, StringDecoder.decode("", ""));
                                    prepared = false;
                                }
                                */
                                prepared = true;
                            } else {
                                prepared = false;
                            }
                        } else {
                            prepared = false;
                        }
                    } else {
                        Logger.d(logTag, StringDecoder.decode("", ""));
                        prepared = false;
                    }
                    // the blur background's mask, level and opacity (BlurDrawer), added to the page's items: the presenter
                    // adds the Editor itself and refreshes the page when `prepared` arrives: kept as it was, not compiled
                    /*
                    BlurBackgroundItem current = controller.blurItem;
                    if (BitmapUtils.isValid(current.maskBitmap = current.ensureBitmap(current.maskBitmap))) {
                        Bitmap mask = current.maskBitmap;
                        current.maskHolder.setBitmap(mask);
                    }
                    if (!controller.blurItem.added) {
                        ItemManager.getInstance();
                        ItemManager.addItem(controller.blurItem);
                    }
                    BackgroundItemBase blurItem = controller.blurItem;
                    if (blurItem != null && !controller.levelLocked) {
                        blurItem.drawer.level = 15;
                        blurItem.blurLevel = 15;
                    }
                    controller.notifyChanged(0);
                    float alpha = 100 / 100.0F;
                    BackgroundItemBase base = controller.blurItem;
                    if (base != null) {
                        base.prepare();
                        BlurDrawer baseDrawer = base.drawer;
                        if (baseDrawer != null) {
                            baseDrawer.alpha = alpha;
                        }
                    }
                    controller.notifyChanged(1);
                    */
                    emitter.onNext(prepared);
                    emitter.onComplete();
                    return;
                }
                default: {
                    // the grid cell swap after a drag (CellDragHandler): nothing in the tree builds a kind that reaches here and its
                    // types (GridCellItem, GridContainerItem, CellLayout, SelectionItem, ItemManager) exist nowhere: kept as it was, not compiled
                    /*
                    GridCellItem dragged = ((CellDragHandler) this.first).draggedCell;
                    GridCellItem target = (GridCellItem) this.second;
                    GridContainerItem container = ItemManager.getGridContainer();
                    if (container != null) {
                        dragged.flipped ^= true;
                        target.flipped ^= true;
                        ArrayList cells = container.cells;
                        GridCellItem firstCell = (GridCellItem) cells.get(0);
                        CellLayout draggedLayout = dragged.layout;
                        dragged.applyLayout(target.layout.getPath(), container.getLayoutWidth(), container.getLayoutHeight(),
                                container.viewWidth, container.viewHeight, true);
                        target.applyLayout(draggedLayout.getPath(), container.getLayoutWidth(), container.getLayoutHeight(),
                                container.viewWidth, container.viewHeight, true);
                        dragged.drawMode = container.isFreeStyle() ? 1 : 2;
                        target.drawMode = container.isFreeStyle() ? 1 : 2;
                        String prefix = StringDecoder.decode("", "");
                        ArrayList cellPaths = container.cellPaths;
                        String message = prefix + cellPaths.size();
                        String logTag = GridContainerItem.TAG;
                        Logger.d(logTag, message);
                        Logger.d(logTag, StringDecoder.decode("", "") + dragged.index);
                        Logger.d(logTag, StringDecoder.decode("", "") + target.index);
                        if (dragged.index > cellPaths.size() - 1 || target.index > cellPaths.size() - 1) {
                            cellPaths.clear();
                            cellPaths.addAll(container.buildCellPaths());
                        }
                        Collections.swap(cellPaths, dragged.index, target.index);
                        Collections.swap(cells, dragged.index, target.index);
                        int draggedIndex = dragged.index;
                        dragged.index = target.index;
                        dragged.swapped = true;
                        dragged.drawMode = 2;
                        dragged.resetState();
                        dragged.updateMatrix();
                        target.index = draggedIndex;
                        target.swapped = true;
                        target.drawMode = 2;
                        target.resetState();
                        target.updateMatrix();
                        SelectionItem selection = container.selection;
                        if (selection.selectedCell == firstCell && (firstCell == dragged || target == firstCell)) {
                            selection.setSelectedCell((GridCellItem) cells.get(0));
                            selection.refresh();
                        }
                        container.selectedIndex = 0;
                    }
                    */
                    emitter.onNext(Boolean.TRUE);
                    emitter.onComplete();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer MediaSourceEventListener dispatch)
    /*
    @Override
    public void accept(Object o) {
        MediaSourceListener listener = (MediaSourceListener) o;
        MediaEventDispatcher dispatcher = (MediaEventDispatcher) this.first;
        int windowIndex = dispatcher.windowIndex;
        LoadInfo loadInfo = (LoadInfo) this.second;
        listener.onFormatChanged(windowIndex, dispatcher.periodId, loadInfo);
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (datatransport SQLiteEventStore loadBatch)
    /*
    @Override
    public Object apply(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        LogEventStore store = (LogEventStore) this.first;
        StoreConfig config = store.config;
        int limit = config.loadBatchSize;
        TransportInfo context = (TransportInfo) this.second;
        ArrayList events = store.loadEvents(db, context, limit);
        for (EventPriority priority : EventPriority.values()) {
            if (priority != context.priority) {
                int size = events.size();
                int remaining = config.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(db, context.withPriority(priority), remaining));
            }
        }

        HashMap metaData = new HashMap<>();
        StringBuilder builder = new StringBuilder("event_id IN (");

        for (int i = 0; i < events.size(); i++) {
            builder.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }

        builder.append(')');
        Cursor c = db.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null);

        try {
            while (c.moveToNext()) {
                long id = c.getLong(0);
                Set set = (Set) metaData.get(id);
                if (set == null) {
                    set = new HashSet<>();
                    metaData.put(id, set);
                }
                set.add(new MetadataEntry(c.getString(1), c.getString(2)));
            }
        } finally {
            c.close();
        }

        ListIterator it = events.listIterator();
        while (it.hasNext()) {
            StoredEvent eventData = (StoredEvent) it.next();
            if (!metaData.containsKey(eventData.id)) {
                continue;
            }
            EventBuilder builder2 = eventData.event.toBuilder();
            long id = eventData.id;
            for (MetadataEntry prop : (Set<MetadataEntry>) metaData.get(id)) {
                builder2.addMetadata(prop.name, prop.value);
            }
            EventData built = builder2.build();
            it.set(new StoredEvent(id, eventData.transport, built));
        }

        return events;
    }
    */

    // nothing constructs this kind: the tab listener of a text style panel (PlayerControlAdapter's view) that no file holds or opens; ToolPanelFragment.java has none of the members it reads: kept as it was, not compiled
    /*
    @Override
    public void onTabChanged(int index) {
        ToolPanelFragment fragment = (ToolPanelFragment) this.first;
        ((PlayerControlAdapter) fragment.controller).selectItem(index, fragment.currentIndex, true);
        OptionAdapter adapter = (OptionAdapter) this.second;
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        fragment.getBinding().resetButton.setSelected(true);
    }
    */

    // the tool menu item click (ToolMenuView/ToolAdapter): nothing in the tree builds this listener and ToolItem,
    // ToolMenuView and ItemCallback exist nowhere: kept as it was, not compiled
    /*
    @Override
    public void onViewEvent(BaseAdapter2 adapter, View view, int position) {
        ToolItem item = (ToolItem) ListUtils2.getOrNull(position, ((ToolAdapter) this.first).items);
        if (item != null) {
            ItemCallback onItemClick = ((ToolMenuView) this.second).onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        }
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase components: traced component factory and library version component)
    /*
    @Override
    public Object createComponent(ServiceContainer container) {
        switch (this.tag) {
            case 6: {
                String name = (String) this.first;
                ServiceComponent component = (ServiceComponent) this.second;
                try {
                    Trace.beginSection(name);
                    return component.factory.createComponent(container);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                Context context = (Context) container.get(Context.class);
                String version = ((ContextVersionReader) this.second).read(context);
                return new VersionInfo((String) this.first, version);
            }
        }
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer MediaMetricsListener.onEvents)
    /*
    @Override
    public void deliver(Object o, EventFlags events) {
        Owner owner = (Owner) this.first;
        MediaPlayerCore player = (MediaPlayerCore) this.second;
        Counters counters = (Counters) o;
        SparseArray eventTimes = owner.eventTimes;
        SparseArray eventsById = new SparseArray<>(events.flags.size());
        for (int i = 0; i < events.flags.size(); i++) {
            int event = events.flagAt(i);
            PlaybackEventTime eventTime = (PlaybackEventTime) eventTimes.get(event);
            eventTime.getClass();
            eventsById.append(event, eventTime);
        }
        counters.getClass();
        if (events.flags.size() == 0) {
            return;
        }
        for (int i = 0; i < events.flags.size(); i++) {
            int event = events.flagAt(i);
            PlaybackEventTime eventTime = (PlaybackEventTime) eventsById.get(event);
            eventTime.getClass();
            if (event == 0) {
                PlaybackTracker tracker = counters.tracker;
                synchronized (tracker) {
                    tracker.listener.getClass();
                    KeyScope previousTimeline = tracker.timeline;
                    tracker.timeline = eventTime.timeline;
                    Iterator iterator = tracker.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        TrackEntry entry = (TrackEntry) iterator.next();
                        if (entry.resolveTimeline(previousTimeline, tracker.timeline) && !entry.isFinishedAt(eventTime)) {
                            continue;
                        }
                        iterator.remove();
                        if (entry.created) {
                            if (entry.id.equals(tracker.currentSessionId)) {
                                tracker.finishSession(entry);
                            }
                            tracker.listener.onSessionFinished(eventTime, entry.id);
                        }
                    }
                    tracker.updateCurrentSession(eventTime);
                }
            } else if (event == 11) {
                PlaybackTracker tracker = counters.tracker;
                int reason = counters.discontinuityReason;
                synchronized (tracker) {
                    tracker.listener.getClass();
                    boolean automatic = reason == 0;
                    Iterator iterator = tracker.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        TrackEntry entry = (TrackEntry) iterator.next();
                        if (entry.isFinishedAt(eventTime)) {
                            iterator.remove();
                            if (entry.created) {
                                boolean equals = entry.id.equals(tracker.currentSessionId);
                                if (automatic && equals) {
                                    boolean autoTransition = entry.autoTransition;
                                }
                                if (equals) {
                                    tracker.finishSession(entry);
                                }
                                tracker.listener.onSessionFinished(eventTime, entry.id);
                            }
                        }
                    }
                    tracker.updateCurrentSession(eventTime);
                }
            } else {
                counters.tracker.updateSessions(eventTime);
            }
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (events.flags.get(0)) {
            PlaybackEventTime eventTime = (PlaybackEventTime) eventsById.get(0);
            eventTime.getClass();
            if (counters.metricsBuilder != null) {
                counters.updateTimeline(eventTime.timeline, eventTime.periodId);
            }
        }
        if (events.flags.get(2) && counters.metricsBuilder != null) {
            player.verifyThread();
            GroupIterator iterator = ((TrackGroups) player.playbackInfo.trackResult.tracks).groups.listIterator(0);
            DrmData drmData;
            search:
            while (true) {
                if (!iterator.hasNext()) {
                    drmData = null;
                    break;
                }
                TrackGroupInfo group = (TrackGroupInfo) iterator.next();
                for (int j = 0; j < group.length; j++) {
                    if (group.selected[j]) {
                        drmData = group.group.formats[j].drmData;
                        if (drmData != null) {
                            break search;
                        }
                    }
                }
            }
            if (drmData != null) {
                PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) counters.metricsBuilder;
                int drmType = 1;
                for (int j = 0; j < drmData.schemeCount; j++) {
                    UUID uuid = drmData.schemes[j].uuid;
                    if (uuid.equals(DrmUuids.WIDEVINE)) {
                        drmType = 3;
                        break;
                    }
                    if (uuid.equals(DrmUuids.PLAYREADY)) {
                        drmType = 2;
                        break;
                    }
                    if (uuid.equals(DrmUuids.CLEARKEY)) {
                        drmType = 6;
                        break;
                    }
                }
                builder.setDrmType(drmType);
            }
        }
        if (events.flags.get(1011)) {
            counters.audioUnderruns++;
        }
        PlayerError error = counters.pendingError;
        if (error != null) {
            boolean manifestError = counters.lastIoDataType == 4;
            int errorCode = error.errorCode;
            ErrorInfo info;
            if (errorCode == 1001) {
                info = new ErrorInfo(20, 0, 4);
            } else {
                boolean rendererError;
                int rendererSupport;
                if (error instanceof PlayerError) {
                    rendererError = error.type == 1;
                    rendererSupport = error.rendererSupport;
                } else {
                    rendererError = false;
                    rendererSupport = 0;
                }
                Throwable cause = error.getCause();
                cause.getClass();
                if (!(cause instanceof IOException)) {
                    if (rendererError && (rendererSupport == 0 || rendererSupport == 1)) {
                        info = new ErrorInfo(35, 0, 4);
                    } else if (rendererError && rendererSupport == 3) {
                        info = new ErrorInfo(15, 0, 4);
                    } else if (rendererError && rendererSupport == 2) {
                        info = new ErrorInfo(23, 0, 4);
                    } else if (cause instanceof CodecInitException) {
                        int diagnosticCode = MediaUtil.parseDiagnosticCode(((CodecInitException) cause).diagnosticInfo);
                        info = new ErrorInfo(13, diagnosticCode, 4);
                    } else if (cause instanceof CodecFailureException) {
                        CodecFailureException failure = (CodecFailureException) cause;
                        info = new ErrorInfo(14, failure.errorCode, 4);
                    } else if (cause instanceof OutOfMemoryError) {
                        info = new ErrorInfo(14, 0, 4);
                    } else if (cause instanceof AudioInitException) {
                        AudioInitException audioInit = (AudioInitException) cause;
                        info = new ErrorInfo(17, audioInit.errorCode, 4);
                    } else if (cause instanceof AudioWriteException) {
                        AudioWriteException audioWrite = (AudioWriteException) cause;
                        info = new ErrorInfo(18, audioWrite.errorCode, 4);
                    } else if (cause instanceof MediaCodec.CryptoException) {
                        int cryptoCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                        int code;
                        switch (MediaUtil.mapDrmErrorCode(cryptoCode)) {
                            case 6002:
                                code = 24;
                                break;
                            case 6003:
                                code = 28;
                                break;
                            case 6004:
                                code = 25;
                                break;
                            case 6005:
                                code = 26;
                                break;
                            default:
                                code = 27;
                                break;
                        }
                        info = new ErrorInfo(code, cryptoCode, 4);
                    } else {
                        info = new ErrorInfo(22, 0, 4);
                    }
                } else if (cause instanceof HttpStatusException) {
                    HttpStatusException statusError = (HttpStatusException) cause;
                    info = new ErrorInfo(5, statusError.responseCode, 4);
                } else if (cause instanceof BadContentTypeException || cause instanceof ContentParseException) {
                    info = new ErrorInfo(manifestError ? 10 : 11, 0, 4);
                } else {
                    boolean httpError = cause instanceof HttpDataSourceError;
                    if (httpError || cause instanceof UdpSourceException) {
                        if (NetworkMonitor.getInstance(counters.context).getNetworkType() == 1) {
                            info = new ErrorInfo(3, 0, 4);
                        } else {
                            Throwable inner = cause.getCause();
                            if (inner instanceof UnknownHostException) {
                                info = new ErrorInfo(6, 0, 4);
                            } else if (inner instanceof SocketTimeoutException) {
                                info = new ErrorInfo(7, 0, 4);
                            } else if (httpError && ((HttpDataSourceError) cause).type == 1) {
                                info = new ErrorInfo(4, 0, 4);
                            } else {
                                info = new ErrorInfo(8, 0, 4);
                            }
                        }
                    } else if (errorCode == 1002) {
                        info = new ErrorInfo(21, 0, 4);
                    } else if (cause instanceof DrmSessionError) {
                        Throwable inner = cause.getCause();
                        inner.getClass();
                        if (inner instanceof MediaDrm.MediaDrmStateException) {
                            int diagnosticCode = MediaUtil.parseDiagnosticCode(
                                    ((MediaDrm.MediaDrmStateException) inner).getDiagnosticInfo());
                            int code;
                            switch (MediaUtil.mapDrmErrorCode(diagnosticCode)) {
                                case 6002:
                                    code = 24;
                                    break;
                                case 6003:
                                    code = 28;
                                    break;
                                case 6004:
                                    code = 25;
                                    break;
                                case 6005:
                                    code = 26;
                                    break;
                                default:
                                    code = 27;
                                    break;
                            }
                            info = new ErrorInfo(code, diagnosticCode, 4);
                        } else if (inner instanceof MediaDrmResetException) {
                            info = new ErrorInfo(27, 0, 4);
                        } else if (inner instanceof NotProvisionedException) {
                            info = new ErrorInfo(24, 0, 4);
                        } else if (inner instanceof DeniedByServerException) {
                            info = new ErrorInfo(29, 0, 4);
                        } else if (inner instanceof UnsupportedDrmError) {
                            info = new ErrorInfo(23, 0, 4);
                        } else if (inner instanceof MissingSchemeDataError) {
                            info = new ErrorInfo(28, 0, 4);
                        } else {
                            info = new ErrorInfo(30, 0, 4);
                        }
                    } else if (cause instanceof FileSourceException && cause.getCause() instanceof FileNotFoundException) {
                        Throwable inner = cause.getCause();
                        inner.getClass();
                        Throwable root = inner.getCause();
                        if (root instanceof ErrnoException && ((ErrnoException) root).errno == OsConstants.EACCES) {
                            info = new ErrorInfo(32, 0, 4);
                        } else {
                            info = new ErrorInfo(31, 0, 4);
                        }
                    } else {
                        info = new ErrorInfo(9, 0, 4);
                    }
                }
            }
            PlaybackErrorEvent build = new PlaybackErrorEvent.Builder()
                    .setTimeSinceCreatedMillis(elapsedRealtime - counters.startTimeMs).setErrorCode(info.errorCode)
                    .setSubErrorCode(info.subErrorCode).setException(error).build();
            ReportTask report = new ReportTask(13, counters, build);
            counters.executor.execute(report);
            counters.reportedEvents = true;
            counters.pendingError = null;
        }
        if (events.flags.get(2)) {
            player.verifyThread();
            TrackGroups tracks = (TrackGroups) player.playbackInfo.trackResult.tracks;
            boolean hasVideo = tracks.containsType(2);
            boolean hasAudio = tracks.containsType(1);
            boolean hasText = tracks.containsType(3);
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !Objects.equals(counters.videoFormat, null)) {
                    counters.videoFormat = null;
                    counters.reportFormatChange(1, elapsedRealtime, null);
                }
                if (!hasAudio && !Objects.equals(counters.audioFormat, null)) {
                    counters.audioFormat = null;
                    counters.reportFormatChange(0, elapsedRealtime, null);
                }
                if (!hasText && !Objects.equals(counters.textFormat, null)) {
                    counters.textFormat = null;
                    counters.reportFormatChange(2, elapsedRealtime, null);
                }
            }
        }
        if (counters.canReport(counters.pendingVideoFormat)) {
            TrackFormat format = (TrackFormat) counters.pendingVideoFormat.format;
            if (format.height != -1) {
                if (!Objects.equals(counters.videoFormat, format)) {
                    counters.videoFormat = format;
                    counters.reportFormatChange(1, elapsedRealtime, format);
                }
                counters.pendingVideoFormat = null;
            }
        }
        if (counters.canReport(counters.pendingAudioFormat)) {
            TrackFormat format = (TrackFormat) counters.pendingAudioFormat.format;
            if (!Objects.equals(counters.audioFormat, format)) {
                counters.audioFormat = format;
                counters.reportFormatChange(0, elapsedRealtime, format);
            }
            counters.pendingAudioFormat = null;
        }
        if (counters.canReport(counters.pendingTextFormat)) {
            TrackFormat format = (TrackFormat) counters.pendingTextFormat.format;
            if (!Objects.equals(counters.textFormat, format)) {
                counters.textFormat = format;
                counters.reportFormatChange(2, elapsedRealtime, format);
            }
            counters.pendingTextFormat = null;
        }
        // map the device network type to a metrics network type
        int networkType;
        switch (NetworkMonitor.getInstance(counters.context).getNetworkType()) {
            case 0:
                networkType = 0;
                break;
            case 1:
                networkType = 9;
                break;
            case 2:
                networkType = 2;
                break;
            case 3:
                networkType = 4;
                break;
            case 4:
                networkType = 5;
                break;
            case 5:
                networkType = 6;
                break;
            case 7:
                networkType = 3;
                break;
            case 9:
                networkType = 8;
                break;
            case 10:
                networkType = 7;
                break;
            default:
                networkType = 1;
                break;
        }
        if (networkType != counters.networkType) {
            counters.networkType = networkType;
            NetworkEvent build2 = new NetworkEvent.Builder().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(elapsedRealtime - counters.startTimeMs).build();
            ReportTask report = new ReportTask(12, counters, build2);
            counters.executor.execute(report);
        }
        player.verifyThread();
        if (player.playbackInfo.playbackState != 2) {
            counters.seeking = false;
        }
        player.verifyThread();
        if (player.playbackInfo.playbackError == null) {
            counters.fatalError = false;
        } else if (events.flags.get(10)) {
            counters.fatalError = true;
        }
        player.verifyThread();
        int playerState = player.playbackInfo.playbackState;
        int state;
        if (counters.seeking) {
            state = 5;
        } else if (counters.fatalError) {
            state = 13;
        } else if (playerState == 4) {
            state = 11;
        } else if (playerState == 2) {
            int previous = counters.playbackState;
            if (previous != 0 && previous != 2 && previous != 12) {
                player.verifyThread();
                if (!player.playbackInfo.playWhenReady) {
                    state = 7;
                } else {
                    player.verifyThread();
                    state = player.playbackInfo.suppressionReason != 0 ? 10 : 6;
                }
            } else {
                state = 2;
            }
        } else if (playerState == 3) {
            player.verifyThread();
            if (!player.playbackInfo.playWhenReady) {
                state = 4;
            } else {
                player.verifyThread();
                state = player.playbackInfo.suppressionReason != 0 ? 9 : 3;
            }
        } else if (playerState == 1 && counters.playbackState != 0) {
            state = 12;
        } else {
            state = counters.playbackState;
        }
        if (counters.playbackState != state) {
            counters.playbackState = state;
            counters.reportedEvents = true;
            PlaybackStateEvent build3 = new PlaybackStateEvent.Builder().setState(counters.playbackState)
                    .setTimeSinceCreatedMillis(elapsedRealtime - counters.startTimeMs).build();
            ReportTask report = new ReportTask(15, counters, build3);
            counters.executor.execute(report);
        }
        if (events.flags.get(1028)) {
            PlaybackTracker tracker = counters.tracker;
            PlaybackEventTime eventTime = (PlaybackEventTime) eventsById.get(1028);
            eventTime.getClass();
            synchronized (tracker) {
                String currentId = tracker.currentSessionId;
                if (currentId != null) {
                    TrackEntry current = (TrackEntry) tracker.sessions.get(currentId);
                    current.getClass();
                    tracker.finishSession(current);
                }
                Iterator iterator = tracker.sessions.values().iterator();
                while (iterator.hasNext()) {
                    TrackEntry entry = (TrackEntry) iterator.next();
                    iterator.remove();
                    if (entry.created) {
                        Counters listener = tracker.listener;
                        if (listener != null) {
                            listener.onSessionFinished(eventTime, entry.id);
                        }
                    }
                }
            }
        }
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (datatransport SQLiteEventStore: delete events / record dropped events)
    /*
    @Override
    public Object execute() {
        if (tag == 24) {
            LogEventStore store = (LogEventStore) ((LogDatabaseHolder) this.first).store;
            store.getClass();
            Iterable event1 = (Iterable) second;
            if (event1.iterator().hasNext()) {
                String query = "DELETE FROM events WHERE _id in " + LogEventStore.toIdList(event1);
                store.getDatabase().compileStatement(query).execute();
            }
            return null;
        }
        LogDatabaseHolder holder = (LogDatabaseHolder) this.first;
        holder.getClass();
        HashMap counter = (HashMap) second;
        Iterator counts = counter.entrySet().iterator();
        while (counts.hasNext()) {
            Map.Entry value = (Map.Entry) counts.next();
            long entry = ((Integer) value.getValue()).intValue();
            DropReason reason = DropReason.INVALID_PAYLOD;
            String key = (String) value.getKey();
            LogEventStore logDao = (LogEventStore) holder.metricsStore;
            logDao.recordDropped(entry, reason, key);
        }
        return null;
    }
    */

    @Override
    public void onPurchaseResult(com.android.billingclient.api.BillingResult result, List purchases) {
        ApiResponse manager = (ApiResponse) this.first;
        manager.handlePurchases(purchases);
        PurchaseResultListener callback = (PurchaseResultListener) this.second;
        if (callback != null) {
            callback.onPurchaseResult(result, purchases);
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (WorkManager executeAsync: completer attached to the executor)
    /*
    @Override
    public Object runSuspend(FutureCompleter completer) {
        AtomicBoolean cancelled = new AtomicBoolean(false);
        FlagRunnable onCancel = new FlagRunnable(cancelled, 1);
        InlineExecutor executor = InlineExecutor.INSTANCE;
        CancellationFuture future = completer.cancellationFuture;
        if (future != null) {
            future.addListener(onCancel, executor);
        }
        CompleterTask task = new CompleterTask(cancelled, completer, (Supplier) this.second);
        ((Executor) this.first).execute(task);
        return Unit.INSTANCE;
    }
    */

    @Override
    public void onFileDownloaded(String result) {
        String appPath = (String) this.second;
        ResourceRepository repository = (ResourceRepository) this.first;
        repository.getClass();
        if (result != null) {
            try {
                String content = CacheDirProvider.readText(new File(appPath), StringDecoder.decode("", ""));
                JSONObject jsonObject = new JSONObject(content);
                AiPhotoEditorApplication context = AiPhotoEditorApplication.instance;
                Context context1 = ContextHolder.getAppContext();
                long currentTime = System.currentTimeMillis();
                SharedPreferences prefs = AppPrefs.get(context1);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(StringDecoder.decode("", ""), currentTime);
                editor.apply();
                repository.handler.obtainMessage(209, jsonObject).sendToTarget();
                CopyOnWriteArrayList listeners = GlobalRegistry.listeners;
                listeners.remove(repository);
                if (listeners.isEmpty()) {
                    kotlinx.coroutines.Job worker = GlobalRegistry.instance;
                    if (worker != null) {
                        worker.cancel(null);
                    }
                    GlobalRegistry.instance = null;
                }
            } catch (Exception e) {
                FeedbackUtils.report(e);
                e.printStackTrace();
            }
        }
        repository.downloading.set(false);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer MediaMetricsListener.onDownstreamFormatChanged)
    /*
    @Override
    public void invoke(Object o) {
        Counters counters = (Counters) o;
        PlaybackEventTime eventTime = (PlaybackEventTime) this.first;
        PeriodId periodId = eventTime.periodId;
        if (periodId != null) {
            LoadInfo loadInfo = (LoadInfo) this.second;
            TrackFormat format = loadInfo.format;
            format.getClass();
            KeyScope timeline = eventTime.timeline;
            String sessionId = counters.tracker.getSessionId(timeline, periodId);
            PendingFormat pending = new PendingFormat(21, format, sessionId);
            switch (loadInfo.trackType) {
                case 0:
                case 2:
                    counters.pendingVideoFormat = pending;
                    break;
                case 1:
                    counters.pendingAudioFormat = pending;
                    break;
                case 3:
                    counters.pendingTextFormat = pending;
                    break;
                default:
                    break;
            }
        }
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (datatransport forwarding event sink)
    /*
    @Override
    public void forward(Payload payload) {
        ((Forwarder) this.first).forward(payload);
        ((Forwarder) this.second).forward(payload);
    }
    */

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAdLoader loader = (NativeAdLoader) this.second;
        loader.loading = false;
        loader.setNativeAd(ad);
        AdLoadCallback callback = (AdLoadCallback) loader.callback;
        Context context = (Context) this.first;
        if (callback != null) {
            callback.onAdLoaded(context);
        }
        ad.setOnPaidEventListener(new ProxyHandler(loader, context, ad, 2));
    }

    // the rewarded ad's reward through AdManager: nothing in the tree builds this listener (LifecycleDelegate shows the
    // rewarded ad with its own reward listener) and AdManager has no reward callback: kept as it was, not compiled
    /*
    @Override
    public void onUserEarnedReward(RewardItem item) {
        AdManager manager = (AdManager) this.second;
        AdHolderBase rewardCallback = manager.rewardCallback;
        if (rewardCallback != null) {
            rewardCallback.onRewarded();
        }
    }
    */

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
