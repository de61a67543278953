package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

public final class ProxyHandler implements OnPaidEventListener, ObservableOnSubscribe {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final Object extra;

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 14 constructor: kotlinx-coroutines future builder)
    /*
    public ProxyHandler(CoroutineContext owner, CoroutineStart arg, Function2 extra) {
        this.kind = 14;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }
    */

    public ProxyHandler(Object owner, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }

    @Override // unnamed.ResultDeliverer
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            // kept as it was, not compiled: nothing constructs kinds 12, 13 or the default kind as an
            // ObservableOnSubscribe (no Observable.create over a ProxyHandler; HostRefHolder, ServiceConfig,
            // ImageOverlayView, SourceHolder exist nowhere)
            /*
            case 12:
                HostRef hostRef = (HostRefHolder) this.owner;
                hostRef.getClass();
                ArrayList arrayList = (ArrayList) this.arg;
                FeedbackUtils.retainValidItems(arrayList);
                ImageEditorFragment imageEditorFragment = (ImageEditorFragment) this.extra;
                boolean z2;
                if (imageEditorFragment == null || !imageEditorFragment.hasImage()) {
                    z2 = false;
                } else {
                    Uri uri = imageEditorFragment.imageUri;
                    if (uri != null) {
                        Context context = hostRef.context;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapUtils.decodeBounds(context, options, uri);
                        // true when the image bounds could not be decoded
                        z2 = options.outHeight == -1 || options.outWidth == -1 || options.outMimeType == null;
                    } else {
                        z2 = false;
                    }
                }
                emitter.onNext(Boolean.valueOf(z2));
                return;
            case 13:
                ServiceConfig serviceConfig = (ServiceConfig) this.owner;
                serviceConfig.getClass();
                String tag = ServiceConfig.KEY;
                ImageOverlayView imageOverlayView = (ImageOverlayView) this.arg;
                imageOverlayView.releaseResources();
                GalleryItem galleryItem = (GalleryItem) this.extra;
                imageOverlayView.setItem(galleryItem);
                boolean z3 = false;
                try {
                    MultiLayerEditor editor = serviceConfig.serviceLocator;
                    int i2 = imageOverlayView.activeIndex;
                    if (i2 > -1 && i2 < editor.layerTags.size()) {
                        editor.layerTags.remove(i2);
                        editor.layerTags.add(i2, galleryItem);
                    }
                    if (i2 > -1 && i2 < editor.layers.size()) {
                        ImageOverlayView layer = (ImageOverlayView) editor.layers.get(i2);
                        if (layer != null) {
                            layer.cropState = new ProgressCallback();
                        }
                    }
                    imageOverlayView.cachePath = null;
                    z3 = imageOverlayView.loadImage();
                    Logger2.log(tag, Strings.concat("", "") + z3);
                } catch (OutOfMemoryError e) {
                    imageOverlayView.releaseResources();
                    System.gc();
                    Logger2.log(tag, ViewUtils2.describe(e));
                    if (!z3) {
                        z3 = imageOverlayView.loadImage();
                    }
                    Logger2.log(tag, Strings.concat("", "") + z3);
                }
                if (z3) {
                    serviceConfig.serviceLocator.ensureBackground();
                }
                if (!z3) {
                    emitter.onError(new Exception(Strings.concat("", "")));
                } else {
                    emitter.onNext(Boolean.valueOf(z3));
                }
                return;
            default:
                SourceHolder sourceHolder = (SourceHolder) this.owner;
                BaseActivity baseActivity = (BaseActivity) this.extra;
                MainActivity mainActivity = (MainActivity) (ActivityRef) sourceHolder.value;
                mainActivity.getClass();
                mainActivity.runOnUiThread(new ProgressVisibilityTask(mainActivity, 0));
                ArrayList arrayList2 = new ArrayList();
                ArrayList<String> stringArrayListExtra = ((Intent) this.arg).getStringArrayListExtra(Strings.concat("", ""));
                int size = stringArrayListExtra.size();
                int i3 = 0;
                String str;
                do {
                    str = SourceHolder.TAG;
                    if (i3 >= size) {
                        break;
                    }
                    Uri parse = Uri.parse(UriUtils.stripProcessingSuffix(stringArrayListExtra.get(i3)));
                    i3++;
                    try {
                        baseActivity.grantUriPermission(Strings.concat("", ""), parse, 1);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    GalleryItem galleryItem2 = FeedbackUtils.toMediaInfo(parse);
                    arrayList2.add(galleryItem2);
                    Logger2.log(str, Strings.concat("", "") + parse + Strings.concat("", "") + galleryItem2);
                } while (arrayList2.size() != 20);
                Logger2.log(str, Strings.concat("", "") + arrayList2.toString());
                if (arrayList2.size() <= 0) {
                    Logger2.log(str, Strings.concat("", ""));
                    emitter.onError(new FileNotFoundException(Strings.concat("", "")));
                    emitter.onComplete();
                } else {
                    emitter.onNext(arrayList2);
                    emitter.onComplete();
                }
                return;
            */
            default:
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 17-19: datatransport SQLiteEventStore persist / read rows / dropped-event counts)
    /*
    @Override // unnamed.ResultMapper
    public final Object apply(Object obj) {
        Object valueOf;
        Object valueOf2;
        DropReason dropReason = DropReason.CACHE_FULL;
        Object obj2 = this.extra;
        Object obj3 = this.arg;
        Object obj4 = this.owner;
        switch (this.kind) {
            case 17:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                LogEventStore logEventStore = (LogEventStore) obj4;
                long simpleQueryForLong = logEventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * logEventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreLimits limits = logEventStore.limits;
                long j = limits.maxSize;
                EventRecord eventRecord = (EventRecord) obj3;
                String str = eventRecord.transportName;
                if (simpleQueryForLong >= j) {
                    logEventStore.recordDrop(1L, dropReason, str);
                    valueOf = -1L;
                } else {
                    gc transportContext = (gc) obj2;
                    Long findContextId = LogEventStore.findContextId(sQLiteDatabase, transportContext);
                    if (findContextId != null) {
                        valueOf2 = findContextId;
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("backend_name", transportContext.a);
                        contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(transportContext.c)));
                        contentValues.put("next_request_ms", (Integer) 0);
                        byte[] bArr = transportContext.b;
                        if (bArr != null) {
                            contentValues.put("extras", Base64.encodeToString(bArr, 0));
                        }
                        valueOf2 = Long.valueOf(sQLiteDatabase.insert("transport_contexts", null, contentValues));
                    }
                    long longValue = ((Long) valueOf2).longValue();
                    dL encodedPayload = eventRecord.payload;
                    byte[] bArr2 = encodedPayload.b;
                    boolean z = bArr2.length <= limits.maxBlobSize;
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("context_id", Long.valueOf(longValue));
                    contentValues2.put("transport_name", str);
                    contentValues2.put("timestamp_ms", Long.valueOf(eventRecord.eventMillis));
                    contentValues2.put("uptime_ms", Long.valueOf(eventRecord.uptimeMillis));
                    contentValues2.put("payload_encoding", encodedPayload.a.a);
                    contentValues2.put("code", eventRecord.code);
                    contentValues2.put("num_attempts", (Integer) 0);
                    contentValues2.put("inline", Boolean.valueOf(z));
                    contentValues2.put("payload", z ? bArr2 : new byte[0]);
                    contentValues2.put("product_id", eventRecord.productId);
                    contentValues2.put("pseudonymous_id", eventRecord.pseudonymousId);
                    contentValues2.put("experiment_ids_clear_blob", eventRecord.experimentIdsClear);
                    contentValues2.put("experiment_ids_encrypted_blob", eventRecord.experimentIdsEncrypted);
                    long insert = sQLiteDatabase.insert("events", null, contentValues2);
                    if (!z) {
                        int ceil = (int) Math.ceil((double) bArr2.length / limits.maxBlobSize);
                        for (int i = 1; i <= ceil; i++) {
                            byte[] copyOfRange = Arrays.copyOfRange(bArr2, (i - 1) * limits.maxBlobSize, Math.min(i * limits.maxBlobSize, bArr2.length));
                            ContentValues contentValues3 = new ContentValues();
                            contentValues3.put("event_id", Long.valueOf(insert));
                            contentValues3.put("sequence_num", Integer.valueOf(i));
                            contentValues3.put("bytes", copyOfRange);
                            sQLiteDatabase.insert("event_payloads", null, contentValues3);
                        }
                    }
                    for (Iterator iterator1 = Collections.unmodifiableMap(eventRecord.metadata).entrySet().iterator(); iterator1.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator1.next();
                        ContentValues contentValues4 = new ContentValues();
                        contentValues4.put("event_id", Long.valueOf(insert));
                        contentValues4.put("name", (String) entry.getKey());
                        contentValues4.put("value", (String) entry.getValue());
                        sQLiteDatabase.insert("event_metadata", null, contentValues4);
                    }
                    valueOf = Long.valueOf(insert);
                }
                return valueOf;
            case 18:
                LogEventStore logEventStore2 = (LogEventStore) obj4;
                logEventStore2.getClass();
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long j4 = cursor.getLong(0);
                    boolean z2 = cursor.getInt(7) != 0;
                    EventRecordBuilder builder = new EventRecordBuilder();
                    builder.metadata = new HashMap();
                    String string = cursor.getString(1);
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = string;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (z2) {
                        String string2 = cursor.getString(4);
                        kL encoding = string2 == null ? LogEventStore.DEFAULT_ENCODING : new kL(string2);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new dL(encoding, blob);
                    } else {
                        String string3 = cursor.getString(4);
                        kL encoding2 = string3 == null ? LogEventStore.DEFAULT_ENCODING : new kL(string3);
                        Cursor query = logEventStore2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j4)}, null, null, "sequence_num");
                        byte[] bArr3;
                        try {
                            ArrayList arrayList = new ArrayList();
                            int i2 = 0;
                            while (query.moveToNext()) {
                                byte[] blob2 = query.getBlob(0);
                                arrayList.add(blob2);
                                i2 += blob2.length;
                            }
                            bArr3 = new byte[i2];
                            int i3 = 0;
                            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                byte[] bArr4 = (byte[]) arrayList.get(i4);
                                System.arraycopy(bArr4, 0, bArr3, i3, bArr4.length);
                                i3 += bArr4.length;
                            }
                        } finally {
                            query.close();
                        }
                        builder.payload = new dL(encoding2, bArr3);
                    }
                    if (!cursor.isNull(6)) {
                        builder.code = Integer.valueOf(cursor.getInt(6));
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = Integer.valueOf(cursor.getInt(8));
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    EventRecord eventRecord2 = builder.build();
                    gc transportContext2 = (gc) obj2;
                    Rb persistedEvent = new Rb(j4, transportContext2, eventRecord2);
                    ((ArrayList) obj3).add(persistedEvent);
                }
                return null;
            default:
                LogEventStore logEventStore3 = (LogEventStore) obj4;
                logEventStore3.getClass();
                Cursor cursor2 = (Cursor) obj;
                while (cursor2.moveToNext()) {
                    String string4 = cursor2.getString(0);
                    int i5 = cursor2.getInt(1);
                    DropReason dropReason2 = DropReason.REASON_UNKNOWN;
                    if (i5 != 0) {
                        if (i5 == 1) {
                            dropReason2 = DropReason.MESSAGE_TOO_OLD;
                        } else if (i5 == 2) {
                            dropReason2 = dropReason;
                        } else if (i5 == 3) {
                            dropReason2 = DropReason.PAYLOAD_TOO_BIG;
                        } else if (i5 == 4) {
                            dropReason2 = DropReason.MAX_RETRIES_REACHED;
                        } else if (i5 == 5) {
                            dropReason2 = DropReason.INVALID_PAYLOD;
                        } else if (i5 == 6) {
                            dropReason2 = DropReason.SERVER_ERROR;
                        } else {
                            DelayHelper.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(i5));
                        }
                    }
                    long j5 = cursor2.getLong(2);
                    HashMap hashMap = (HashMap) obj3;
                    if (!hashMap.containsKey(string4)) {
                        hashMap.put(string4, new ArrayList());
                    }
                    ((List) hashMap.get(string4)).add(new DroppedEvent(j5, dropReason2));
                }
                Iterator iterator = ((HashMap) obj3).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) iterator.next();
                    String str2 = (String) entry2.getKey();
                    List unmodifiableList = Collections.unmodifiableList((List) entry2.getValue());
                    DroppedEventGroup newDroppedEventGroup = new DroppedEventGroup(str2, unmodifiableList);
                    ((ArrayList) ((DroppedEventCounts) obj2).events).add(newDroppedEventGroup);
                }
                long now = logEventStore3.clock.now();
                SQLiteDatabase database = logEventStore3.getDatabase();
                database.beginTransaction();
                GlobalState globalState;
                try {
                    Cursor rawQuery = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        rawQuery.moveToNext();
                        globalState = new GlobalState(rawQuery.getLong(0), now);
                    } finally {
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                ((DroppedEventCounts) obj2).globalState = globalState;
                long simpleQueryForLong2 = logEventStore3.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * logEventStore3.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long j6 = StoreLimits.DEFAULT.maxSize;
                StorageLimit storageLimit = new StorageLimit(simpleQueryForLong2, j6);
                ((DroppedEventCounts) obj2).stateHolder = new StateHolder(storageLimit);
                ((DroppedEventCounts) obj2).sourceId = (String) logEventStore3.sourceSupplier.get();
                return new DroppedEventReport((GlobalState) ((DroppedEventCounts) obj2).globalState, Collections.unmodifiableList((ArrayList) ((DroppedEventCounts) obj2).events), (StateHolder) ((DroppedEventCounts) obj2).stateHolder, (String) ((DroppedEventCounts) obj2).sourceId);
        }
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer DefaultDrmSessionManager scheme records list)
    /*
    @Override // unnamed.RecordBuilder
    public final RecordSequence buildRecords(int i, RecordArray recordArray, int[] iArr) {
        RecordsBuilder newBuilder = DefaultDrmConstants.newBuilder();
        for (int i2 = 0; i2 < recordArray.length; i2++) {
            newBuilder.add(new RecordEntry(i, recordArray, i2, (RecordSink) this.owner, iArr[i2], (String) this.arg, (String) this.extra));
        }
        return newBuilder.build();
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (datatransport SQLiteEventStore persist in a transaction)
    /*
    @Override // unnamed.Executable
    public final Object execute() {
        StoreHolder storeHolder = (StoreHolder) this.owner;
        LogEventStore logEventStore = (LogEventStore) storeHolder.store;
        logEventStore.getClass();
        gc transportContext = (gc) this.arg;
        EventRecord eventRecord = (EventRecord) this.extra;
        String str = "TRuntime." + "SQLiteEventStore";
        if (Log.isLoggable(str, 3)) {
            Log.d(str, "Storing event with priority=" + transportContext.c + ", name=" + eventRecord.transportName + " for destination " + transportContext.a);
        }
        Long l = (Long) logEventStore.runInTransaction(new ProxyHandler(logEventStore, eventRecord, transportContext, 17));
        l.getClass();
        storeHolder.scheduler.schedule(transportContext, 1, false);
        return null;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 14 and default: kotlinx-coroutines future / WorkManager executeAsync completers)
    /*
    @Override // unnamed.TokenAwaiter
    public final Object awaitToken(FutureCompleter completer) {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.extra;
        int i2 = 0;
        Object obj3 = this.owner;
        switch (i) {
            case 14:
                AppHolder appHolder = AppHolder.KEY;
                CoroutineContext coroutineContextHolder = (CoroutineContext) obj3;
                CoroutineContextElement element = (CoroutineContextElement) coroutineContextHolder.get(appHolder);
                DispatchRunnable4 dispatchRunnable4 = new DispatchRunnable4(element, 24);
                kB directExecutor = kB.INSTANCE;
                s0 pendingFuture = completer.pendingFuture;
                if (pendingFuture != null) {
                    pendingFuture.addListener(dispatchRunnable4, directExecutor);
                }
                CoroutineScope scopeOf = AnimatorFactory.scopeOf(coroutineContextHolder);
                CancellableInvokeCoroutine coroutine = new CancellableInvokeCoroutine((Function2) obj2, completer, null);
                return Strings.launch(scopeOf, null, (CoroutineStart) obj, coroutine, 1);
            default:
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                FlagListener flagListener = new FlagListener(atomicBoolean, i2);
                kB directExecutor2 = kB.INSTANCE;
                s0 pendingFuture2 = completer.pendingFuture;
                if (pendingFuture2 != null) {
                    pendingFuture2.addListener(flagListener, directExecutor2);
                }
                ((TaskExecutor2) obj3).execute(new Worker(atomicBoolean, completer, (Function0) obj2, 21));
                return (String) obj;
        }
    }
    */

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.extra;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                AdBannerController adBannerController = (AdBannerController) obj3;
                Context context = (Context) obj;
                String adUnitId = adBannerController.getAdUnitId(context);
                ResponseInfo responseInfo = ((AdView) obj2).getResponseInfo();
                adBannerController.logAdValue(context, adValue, adUnitId, responseInfo != null ? responseInfo.getMediationAdapterClassName() : null, "BANNER");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                Context context2 = (Context) obj;
                InterstitialManager interstitialAdController = (InterstitialManager) obj3;
                interstitialAdController.logAdValue(context2, adValue, interstitialAdController.getAdUnitId(context2), ((InterstitialAd) obj2).getResponseInfo().getMediationAdapterClassName(), "INTERSTITIAL");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                Context context3 = (Context) obj;
                Intrinsics.checkNotNull(context3);
                NativeAdLoader nativeAdLoader = (NativeAdLoader) obj3;
                String adUnitId2 = nativeAdLoader.getAdUnitId(context3);
                ResponseInfo responseInfo2 = ((NativeAd) obj2).getResponseInfo();
                nativeAdLoader.logAdValue(context3, adValue, adUnitId2, responseInfo2 != null ? responseInfo2.getMediationAdapterClassName() : null, "NATIVE_CARD");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                AppLifecycleState appLifecycleState = (AppLifecycleState) obj3;
                Context context4 = (Context) obj;
                appLifecycleState.logAdValue(context4, adValue, appLifecycleState.getAdUnitId(context4), ((AppOpenAd) obj2).getResponseInfo().getMediationAdapterClassName(), "OPEN");
                return;
            // kept as it was, not compiled: nothing builds the default kind, the rewarded ad's paid-event listener (its target,
            // named SplashActivity here, is the rewarded slot; the slot, LifecycleDelegate, sets no paid-event listener)
            /*
            default:
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                Context context5 = (Context) obj;
                SplashActivity splashActivity = (SplashActivity) obj3;
                splashActivity.logAdValue(context5, adValue, splashActivity.getAdUnitId(context5), ((RewardedAd) obj2).getResponseInfo().getMediationAdapterClassName(), "REWARDED");
                return;
            */
            default:
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 5, 6 and default: Firebase Remote Config realtime connection and activate continuations, Tasks timeout)
    /*
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Task forResult;
        switch (this.kind) {
            case 5:
                DashPrioritizedPacketQueue dashPrioritizedPacketQueue = (DashPrioritizedPacketQueue) this.owner;
                dashPrioritizedPacketQueue.getClass();
                Task task2 = (Task) this.arg;
                if (!task2.isSuccessful()) {
                    forResult = Tasks.forException(new ProcessException("Firebase Installations failed to get installation auth token for config update listener connection.", task2.getException()));
                } else {
                    Task task3 = (Task) this.extra;
                    if (!task3.isSuccessful()) {
                        forResult = Tasks.forException(new ProcessException("Firebase Installations failed to get installation ID for config update listener connection.", task3.getException()));
                    } else {
                        try {
                            URL url = null;
                            try {
                                url = new URL(dashPrioritizedPacketQueue.buildUrl(dashPrioritizedPacketQueue.namespace));
                            } catch (MalformedURLException unused) {
                                Log.e("FirebaseRemoteConfig", "URL is malformed");
                            }
                            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                            String str = ((Kb) task2.getResult()).a;
                            dashPrioritizedPacketQueue.configureConnection(httpURLConnection, (String) task3.getResult(), str);
                            return Tasks.forResult(httpURLConnection);
                        } catch (IOException e) {
                            return Tasks.forException(new ProcessException("Failed to open HTTP stream connection", e));
                        }
                    }
                }
                return forResult;
            case 6:
                boolean isSuccessful = task.isSuccessful();
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.owner;
                if (isSuccessful) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                } else if (((AtomicBoolean) this.arg).getAndSet(true)) {
                    ((CancellationTokenSource) this.extra).cancel();
                }
                return Tasks.forResult(null);
            default:
                RemoteConfigController remoteConfigController = (RemoteConfigController) this.owner;
                remoteConfigController.getClass();
                Task task4 = (Task) this.arg;
                if (!task4.isSuccessful() || task4.getResult() == null) {
                    return Tasks.forResult(Boolean.FALSE);
                }
                ConfigResult configResult = (ConfigResult) task4.getResult();
                Task task5 = (Task) this.extra;
                if (task5.isSuccessful()) {
                    ConfigResult configResult2 = (ConfigResult) task5.getResult();
                    if (configResult2 != null && configResult.fingerprint.equals(configResult2.fingerprint)) {
                        return Tasks.forResult(Boolean.FALSE);
                    }
                }
                ConfigHolder configHolder = remoteConfigController.holder;
                configHolder.getClass();
                return Tasks.call(configHolder.executor, new ConfigFetchTask(0, configHolder, configResult)).onSuccessTask(configHolder.executor, new TaggedCallback(7, configHolder, configResult)).continueWith(remoteConfigController.callbackExecutor, new ResultHandler(remoteConfigController));
        }
    }
    */
}
