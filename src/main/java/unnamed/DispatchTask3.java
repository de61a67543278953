package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.Handler;

import androidx.work.impl.WorkDatabase;

import com.garnobex.effectsdk.Effect;
// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Mintegral mediation adapter import of kind 10)
/*
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
*/
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (InMobi SDK imports of kinds 9, 15, 18 and default)
/*
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
*/

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BeautyEditorSurfaceView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BlurEditorSurfaceView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FaceliftEditorSurfaceView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.removal.ObjectRemoval;

/**
 * Runs one of several deferred tasks; taskId selects which one and how the four
 * stored objects are interpreted.
 */
public final class DispatchTask3 implements Runnable {

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public DispatchTask3(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.taskId = kind;
        this.primary    = primary;
        this.secondary  = secondary;
        this.tertiary   = tertiary;
        this.quaternary = quaternary;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 12 constructor: file copy jobs that nothing in the app constructs)
    /*
    public DispatchTask3(FileSource sourceA, CopyCallback tertiary,
                        FileSink quaternary, File primary) {
        this.taskId     = 12;
        this.secondary  = sourceA;
        this.tertiary   = tertiary;
        this.quaternary = quaternary;
        this.primary    = primary;
    }
    */

    public final int taskId;

    @Override
    public final void run() {
        switch (this.taskId) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: file copy job that nothing in the app constructs)
            /*
            case 0: {
                CopyCallback callback = (CopyCallback) this.tertiary;
                CopyJob.execute((File) this.primary, (CopyJob) this.secondary, callback, (FileCopier) this.quaternary);
                break;
            }
            */
            case 1: {
                // Static read kept so the view class is initialized before rendering.
                int mode = BeautyEditorSurfaceView.DEFAULT_VALUE;
                BaseRenderer renderer = ((BeautyEditorSurfaceView) this.primary).renderer.filterManager;
                boolean isFaceEffect = renderer instanceof FaceEffect;
                Bitmap outputBitmap = (Bitmap) this.tertiary;
                Function1 callback = (Function1) this.quaternary;
                if (isFaceEffect) {
                    FaceEffect faceEffect = (FaceEffect) renderer;
                    Object compositFilter = faceEffect.getFilter(3);
                    int retouchFilterId = compositFilter != null ? ((BeautyEffectFilter) compositFilter).retouchItem : -1;
                    Bitmap inputBitmap = (Bitmap) this.secondary;
                    if (retouchFilterId != -1) {
                        Object compositFilter2 = faceEffect.getFilter(3);
                        int retouchFilterId2 = compositFilter2 != null ? ((BeautyEffectFilter) compositFilter2).retouchItem : -1;
                        int filterIds[] = {retouchFilterId2};
                        Effect.EffectRenderBitmap(inputBitmap, outputBitmap, filterIds);
                        callback.invoke(outputBitmap);
                        return;
                    } else {
                        Object compositFilter3 = faceEffect.getFilter(3);
                        int reshapeFilterId = compositFilter3 != null ? ((BeautyEffectFilter) compositFilter3).reshapeItem : -1;
                        if (reshapeFilterId != -1) {
                            Object compositFilter4 = faceEffect.getFilter(3);
                            int reshapeFilterId2 = compositFilter4 != null ? ((BeautyEffectFilter) compositFilter4).reshapeItem : -1;
                            int effectIds[] = {reshapeFilterId2};
                            Effect.EffectRenderBitmap(inputBitmap, outputBitmap, effectIds);
                            callback.invoke(outputBitmap);
                            return;
                        }
                    }
                }
                callback.invoke(outputBitmap);
                return;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 2: Play Billing queryProductDetailsAsync)
            /*
            case 2: {
                List productIdsList = (List) this.primary;
                String productType = (String) this.secondary;
                BillingHelper billingUtil = (BillingHelper) this.tertiary;
                NullChecks.checkParameter(billingUtil, "this$0");
                if (!productIdsList.isEmpty()) {
                    ArrayList productsList = new ArrayList();
                    Iterator iterator = productIdsList.iterator();
                    while (iterator.hasNext()) {
                        ProductSpec product = new ProductSpec();
                        String productId = (String) iterator.next();
                        product.productId = productId;
                        product.productType = productType;
                        if ("first_party".equals(productType)) {
                            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                        }
                        if (product.productId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                        productsList.add(new ProductEntry(product));
                    }
                    ValueHolder holder = new ValueHolder(21, false);
                    if (productsList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    HashSet set = new HashSet();
                    int productsListSize = productsList.size();
                    for (int index = 0; index < productsListSize; index++) {
                        ProductEntry item = (ProductEntry) productsList.get(index);
                        String type = item.productType;
                        if (!"play_pass_subs".equals(type)) {
                            set.add(type);
                        }
                    }
                    if (set.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    holder.value = zzai.zzj(productsList);
                    TypedHolder2 parameters = new TypedHolder2(holder);
                    BillingConnection billingClient = (BillingConnection) billingUtil.billingClient;
                    if (billingClient == null) {
                        NullChecks.throwUninitialized("mBillingClient");
                        throw null;
                    }
                    ProductDetailsCallback callback = new ProductDetailsCallback(0, billingUtil, (ProductDetailsCallback) this.quaternary);
                    if (!billingClient.isReady()) {
                        AdEvent adEventobject = BillingCodes.serviceUnavailable;
                        billingClient.logEvent(BillingLogger.build(2, 7, adEventobject));
                        callback.deliver(adEventobject, new ArrayList());
                        return;
                    } else if (!billingClient.supportsProductDetails) {
                        zzb.zzk("BillingClient", "Querying product details is not supported.");
                        AdEvent adEventobject1 = BillingCodes.unsupported;
                        billingClient.logEvent(BillingLogger.build(20, 7, adEventobject1));
                        callback.deliver(adEventobject1, new ArrayList());
                        return;
                    } else {
                        if (billingClient.callWithTimeout(new QueryTask(billingClient, parameters, callback, 1), 30000L, new ActionRunnable(billingClient, callback, false, 21), billingClient.getExecutor()) == null) {
                            AdEvent currentResult = billingClient.getCurrentResult();
                            billingClient.logEvent(BillingLogger.build(25, 7, currentResult));
                            callback.deliver(currentResult, new ArrayList());
                        }
                        return;
                    }
                }
                return;
            }
            */
            case 3: {
                int mode = BlurEditorSurfaceView.DEFAULT_VALUE;
                FilterRenderer blurRenderer = ((BlurEditorSurfaceView) this.primary).renderer;
                Bitmap bitmap2 = (Bitmap) this.tertiary;
                CountDownCallback callback = (CountDownCallback) this.quaternary;
                Bitmap inputBitmap = (Bitmap) this.secondary;
                if (blurRenderer == null) {
                    new Canvas(bitmap2).drawBitmap(inputBitmap, 0.0F, 0.0F, null);
                    callback.invoke(bitmap2);
                    return;
                } else {
                    BaseRenderer filterManager = blurRenderer.filterManager;
                    if (filterManager instanceof EffectFilter) {
                        BeautyEffectRenderer effectHandle = ((EffectFilter) (filterManager)).effectHandle;
                        if ((effectHandle != null ? effectHandle.renderPasses : -1) > 0) {
                            int effectId = effectHandle != null ? effectHandle.itemHandle : -1;
                            int passes = effectHandle != null ? effectHandle.renderPasses : -1;
                            int effectIds[] = {effectId, passes};
                            Effect.EffectRenderBitmap(inputBitmap, bitmap2, effectIds);
                            callback.invoke(bitmap2);
                            return;
                        }
                    }
                    new Canvas(bitmap2).drawBitmap(inputBitmap, 0.0F, 0.0F, null);
                    callback.invoke(bitmap2);
                }
                break;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 4: ExoPlayer AudioTrack release; kind 5: datatransport upload scheduler)
            /*
            case 4: {
                AudioTrack audioTrack = (AudioTrack) this.primary;
                WindowHost windowHost = (WindowHost) this.secondary;
                Handler handler = (Handler) this.tertiary;
                TaskRunnable3 taskRunnable3 = (TaskRunnable3) this.quaternary;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    if (windowHost != null) {
                        Thread thread = handler.getLooper().getThread();
                        if (thread.isAlive()) {
                            handler.post(new HandlerTask(26, windowHost, taskRunnable3));
                        }
                    }
                    // The shared executor is shut down once the last user is gone.
                    synchronized (ExecutorPool.LOCK) {
                        int remainingUsers = ExecutorPool.refCount - 1;
                        ExecutorPool.refCount = remainingUsers;
                        if (remainingUsers == 0) {
                            ExecutorPool.executor.shutdown();
                            ExecutorPool.executor = null;
                        }
                    }
                }
            }
            case 5: {
                EventRequest request = (EventRequest) this.secondary;
                String backendName = request.backendName;
                ScheduleCallback callback = (ScheduleCallback) this.tertiary;
                EventPayload event = (EventPayload) this.quaternary;
                EventScheduler eventScheduler = (EventScheduler) this.primary;
                eventScheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    Backend backend = eventScheduler.backends.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        IllegalArgumentException exception = new IllegalArgumentException(message);
                        callback.complete(exception);
                        return;
                    } else {
                        EventPayload encodedEvent1 = ((BackendFactory) backend).create(event);
                        StoreRef store = eventScheduler.store;
                        ProxyHandler proxyHandler = new ProxyHandler(eventScheduler, request, encodedEvent1, 7);
                        LogEventStore databaseManager = (LogEventStore) store;
                        databaseManager.runInTransaction(proxyHandler);
                        callback.complete(null);
                        return;
                    }
                } catch (Exception e6) {
                    String message = "Error scheduling event " + e6.getMessage();
                    logger.warning(message);
                    callback.complete(e6);
                    return;
                }
            }
            */
            case 6: {
                HistoryRecord historyRecord = (HistoryRecord) this.primary;
                Bitmap inputObj = historyRecord.getBitmap();
                Bitmap resultBitmap = (Bitmap) this.secondary;
                Bitmap maskBitmap = BitmapUtils.create(resultBitmap.getWidth(), resultBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                boolean maskIsOk = BitmapUtils.isValid(maskBitmap);
                String LOG_TAG = RemovalEditorFragment.LOG_TAG;
                // -1 unless the removal ran; 0 means success.
                int resultCode = -1;
                if (!maskIsOk || inputObj == null || !BitmapUtils.isValid(inputObj)) {
                    System.gc();
                    Logger2.log(6, LOG_TAG, Strings.format("", ""));
                } else {
                    Logger2.log(3, LOG_TAG, Strings.format("", ""));
                    NullChecks.checkNotNull(maskBitmap);
                    resultCode = ObjectRemoval.remove(inputObj, resultBitmap, maskBitmap);
                }
                final RemovalEditorFragment removalEditorFragment = (RemovalEditorFragment) this.tertiary;
                if (resultCode == 0) {
                    HistoryItem historyItem = new HistoryItem(false, false);
                    Bitmap obj7 = maskBitmap;
                    RemovalEditorView removalEditorView = removalEditorFragment.getEditorView();
                    Bitmap obj8 = removalEditorView != null ? removalEditorView.getRemovePathsBitmap() : null;
                    historyRecord.save(historyItem, obj7, obj8);
                    RemovalEditorView removeEditView = (RemovalEditorView) this.quaternary;
                    removeEditView.loadHistoryBitmap();
                }
                LogHelper.logWithResult("", "", new StringBuilder(), resultCode, LOG_TAG);
                removalEditorFragment.setProcessing(false);
                EventBus2.bus.get(EventLoad.class).post(new EventLoad(resultCode == 0));
                break;
            }
            case 7: {
                int mode = FaceliftEditorSurfaceView.mode;
                FilterRenderer filterRenderer = ((FaceliftEditorSurfaceView) this.primary).renderer;
                Bitmap outputBitmap = (Bitmap) this.tertiary;
                Function1 callback = (Function1) this.quaternary;
                Bitmap inputBitmap = (Bitmap) this.secondary;
                if (filterRenderer == null) {
                    new Canvas(outputBitmap).drawBitmap(inputBitmap, 0.0F, 0.0F, null);
                    callback.invoke(outputBitmap);
                    return;
                } else {
                    BaseRenderer filterManager = filterRenderer.filterManager;
                    if (filterManager instanceof GpuFilterRenderer) {
                        BeautyEffectFilter beautyEffectFilter = ((GpuFilterRenderer) filterManager).filter;
                        int retouchFilterId = beautyEffectFilter != null ? beautyEffectFilter.retouchItem : -1;
                        int reshapeFilterId = beautyEffectFilter != null ? beautyEffectFilter.reshapeItem : -1;
                        if (retouchFilterId > 0 || reshapeFilterId > 0) {
                            int effectIds[] = retouchFilterId > 0 && reshapeFilterId > 0 ? new int[]{retouchFilterId, reshapeFilterId} : retouchFilterId > 0 ? new int[]{retouchFilterId} : new int[]{reshapeFilterId};
                            Effect.EffectRenderBitmap(inputBitmap, outputBitmap, effectIds);
                            callback.invoke(outputBitmap);
                            return;
                        }
                    } else if (filterManager instanceof FilterGroupFilter) {
                        BeautyEffectFilter beautyEffectFilter = ((FilterGroupFilter) filterManager).secondFilter;
                        int skinColorFilterId = beautyEffectFilter != null ? beautyEffectFilter.skinColorItem : -1;
                        if (skinColorFilterId > 0) {
                            int effectIds[] = {skinColorFilterId};
                            Effect.EffectRenderBitmap(inputBitmap, outputBitmap, effectIds);
                            callback.invoke(outputBitmap);
                            return;
                        }
                    }
                    new Canvas(outputBitmap).drawBitmap(inputBitmap, 0.0F, 0.0F, null);
                    callback.invoke(outputBitmap);
                }
                break;
            }
            case 8: {
                StitchActivity host = (StitchActivity) this.primary;
                ArrayList items = (ArrayList) this.secondary;
                Rect area = (Rect) this.tertiary;
                ImageStitchActivity stitchActivity = (ImageStitchActivity) this.quaternary;
                CollageRenderer collageRenderer = host.stitchLayout;
                collageRenderer.getClass();
                if (items.size() < 2) {
                    Logger2.log(6, CollageRenderer.TAG, Strings.format("", ""));
                    return;
                }
                collageRenderer.pendingItems = items;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                AtomicInteger remaining = new AtomicInteger(0);
                if (collageRenderer.items.isEmpty() || collageRenderer.contentHeight <= 0 || collageRenderer.contentWidth <= 0) {
                    int itemsSize = items.size();
                    int growStage = 0;
                    for (int itemIndex = 0; itemIndex < itemsSize; itemIndex++) {
                        StitchItem stitchItem = new StitchItem();
                        stitchItem.activeIndex = itemIndex;
                        stitchItem.setMediaInfo((GalleryItem) items.get(itemIndex));
                        int measure = stitchItem.layoutItem(area, collageRenderer.orientation, growStage, itemsSize);
                        if (measure <= 0) {
                            stitchActivity.onStitchReady(false);
                            return;
                        } else {
                            collageRenderer.items.add(stitchItem);
                            growStage += measure;
                            ExecutorHolder.EXECUTOR.execute(new StitchTask(collageRenderer, stitchItem, remaining, cancelled, 1));
                        }
                    }

                    if (collageRenderer.orientation == 1) {
                        collageRenderer.contentHeight = area.height();
                        collageRenderer.contentWidth = growStage;
                    } else {
                        collageRenderer.contentWidth = area.width();
                        collageRenderer.contentHeight = growStage;
                    }
                } else {
                    ArrayList collageItems = collageRenderer.items;
                    int collageItemsSize = collageItems.size();
                    int collageItemIndex = 0;
                    while (collageItemIndex < collageItemsSize) {
                        StitchItem collageItem = (StitchItem) collageItems.get(collageItemIndex);
                        ExecutorHolder.EXECUTOR.execute(new StitchTask(collageRenderer, collageItem, remaining, cancelled, 0));
                        ++collageItemIndex;
                    }
                }

                // Waits for the stitch tasks to signal completion.
                // (a task that ended before this wait was reached has already been counted: no wait then)
                int total = collageRenderer.items.size();
                synchronized (collageRenderer.lock) {
                    try {
                        while (remaining.get() < total && !cancelled.get()) collageRenderer.lock.wait();
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
                stitchActivity.onStitchReady(!cancelled.get());
                return;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 9, 10: InMobi / Mintegral SDK initialisation; kinds 11, 12: file copy jobs that nothing in the app constructs)
            /*
            case 9:
                InMobiSdk.a((Context) this.primary, (SdkInitializationListener) this.secondary, (String) this.tertiary, (JSONObject) this.quaternary);
                break;
            case 10:
                MintegralMediationAdapter.a((MintegralMediationAdapter) this.primary, (Map) this.secondary, (Context) this.tertiary, (InitializationCompleteCallback) this.quaternary);
                break;
            case 11: {
                File sources = (File) this.primary;
                File dest = (File) this.secondary;
                FileSink callback = (FileSink) this.tertiary;
                File tempDir = (File) this.quaternary;
                FileTransfer.merge(sources, dest, callback, tempDir);
                break;
            }
            case 12: {
                FileSource source = (FileSource) this.secondary;
                CopyCallback callback = (CopyCallback) this.tertiary;
                FileSink sink = (FileSink) this.quaternary;
                File workingDir = (File) this.primary;
                FileTransfer.transfer(source, callback, sink, workingDir);
                break;
            }
            */
            // kept as it was, not compiled: kind 13 resets a rendered effect of the second reshape view copy (beautify/widget/reshape, ReshapeFilter), which stays out
            /*
            case 13: {
                int reshapeTextureViewMode = ReshapeTextureView.DEFAULT_MODE;
                BaseRenderer renderer = ((ReshapeTextureView) this.primary).renderer.filterManager;
                ReshapeCallback callback = (ReshapeCallback) this.quaternary;
                Bitmap resetedBitmap = (Bitmap) this.tertiary;
                if (renderer instanceof ReshapeFilter) {
                    ReshapeFilter reshapeFilter = (ReshapeFilter) renderer;
                    if (reshapeFilter.getEffectId() != -1) {
                        int effectIds[] = {reshapeFilter.getEffectId()};
                        Effect.EffectRenderBitmap((Bitmap) this.secondary, resetedBitmap, effectIds);
                        callback.invoke(resetedBitmap);
                        return;
                    }
                }
                callback.invoke(resetedBitmap);
                break;
            }
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 14: WorkManager Schedulers; kinds 15, 18, default: InMobi SDK; kind 16: Firebase Crashlytics custom keys; kind 17: ad SDK initialisation)
            /*
            case 14: {
                List schedulers = (List) this.primary;
                Iterator it = schedulers.iterator();
                while (it.hasNext()) {
                    WorkScheduler scheduler = (WorkScheduler) it.next();
                    scheduler.schedule(((ScheduleRequest) this.secondary).id);
                }
                WorkSchedulers.scheduleWorkers((TaskConfig) this.tertiary, (WorkDatabase) this.quaternary, schedulers);
                break;
            }
            case 15: {
                com.inmobi.media.h loader = (com.inmobi.media.h) this.primary;
                AdConfig adConfig = (AdConfig) this.secondary;
                com.inmobi.media.Te requestContainer = (com.inmobi.media.Te) this.tertiary;
                com.inmobi.media.z5 loadCallback = (com.inmobi.media.z5) this.quaternary;
                com.inmobi.media.Se.b(loader, adConfig, requestContainer, loadCallback);
                return;
            }
            case 16: {
                ComponentSet componentSet = (ComponentSet) this.primary;
                String reference = (String) ((AtomicMarkableReference) componentSet.nameRef).getReference();
                String key = (String) this.secondary;
                BundleWriter writer = (BundleWriter) componentSet.writer;
                if (reference != null) {
                    writer.putString(key, (String) ((AtomicMarkableReference) componentSet.nameRef).getReference());
                }
                Map params = (Map) this.tertiary;
                if (!params.isEmpty()) {
                    writer.putMap(key, params, false);
                }
                List exampleParams = (List) this.quaternary;
                if (!exampleParams.isEmpty()) {
                    writer.putList(key, exampleParams);
                    return;
                }
                break;
            }
            case 17: {
                Context mContext = (Context) this.primary;
                String accountID = (String) this.secondary;
                SdkInitializer sdkInitializer = (SdkInitializer) this.tertiary;
                LazyHolder initCallback = (LazyHolder) this.quaternary;
                SdkInitializer.start(mContext, accountID, sdkInitializer, initCallback);
                break;
            }
            case 18: {
                com.inmobi.media.f7 fetcher = (com.inmobi.media.f7) this.primary;
                Context context = (Context) this.secondary;
                String requestPayload = (String) this.tertiary;
                com.inmobi.media.Y6 fetchCallback = (com.inmobi.media.Y6) this.quaternary;
                com.inmobi.media.f7.a(fetcher, context, requestPayload, fetchCallback);
                return;
            }
            default: {
                String analyticsType = (String) this.primary;
                com.inmobi.media.s8 analytics = (com.inmobi.media.s8) this.secondary;
                JSONObject eventData = (JSONObject) this.tertiary;
                String eventName = (String) this.quaternary;
                com.inmobi.media.s8.a(analyticsType, analytics, eventData, eventName);
                break;
            }
            */
        }
    }
}
