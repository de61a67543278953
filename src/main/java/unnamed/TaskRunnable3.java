package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicMarkableReference;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand.ExpandImageView;

public final class TaskRunnable3 implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public TaskRunnable3(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Crashlytics non-fatal logging constructor)
    /*
    public TaskRunnable3(CrashReportCore core, Throwable throwable) {
        this.taskType = 21;
        Map<Object, Object> emptyMap = Collections.EMPTY_MAP;
        this.target = core;
        this.argument = throwable;
    }
    */

    // kind 28's constructor: nothing calls it, RectViewHelper stands nowhere; kept as it was, not compiled
    /*
    public TaskRunnable3(RectViewHelper helper, View view, Rect rect) {
        this.taskType = 28;
        this.target = view;
        this.argument = rect;
    }
    */

    @Override
    public final void run() {
        int i = 0;
        switch (this.taskType) {
            case 0:
                CircleCursor newCursor = ((CircleCursor) this.target);
                newCursor.fadeStopped = false;
                while (i < 25) {
                    newCursor.fadeAlpha -= 0.04F;
                    newCursor.postInvalidate();
                    if (newCursor.fadeStopped) {
                        break;
                    }
                    try {
                        Thread.sleep(6);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    i++;
                }
                ((MoveRunnable) this.argument).run();
                return;
            // kind 1 is built nowhere in the tree and its relay classes stand under no name here: kept as it was, not compiled
            /*
            case 1:
                ConsumerRelay.deliver((ConsumerRelay) this.target, (Consumer4) this.argument);
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 2: WorkManager SerialExecutor)
            /*
            case 2:
                Runnable runnable = (Runnable) this.argument;
                TaskExecutor2 executor = (TaskExecutor2) this.target;
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            */
            case 3:
                ImageSaveActivity imageSaveActivity = (ImageSaveActivity) this.target;
                imageSaveActivity.startActivity((Intent) this.argument);
                imageSaveActivity.finish();
                return;
            case 4:
                ArrayList galleryItems = (ArrayList) this.target;
                Iterator it = galleryItems.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof GalleryItem) {
                        GalleryItem galleryItem = (GalleryItem) next;
                        if (PathUtils2.isValidPath(galleryItem.path) && !galleryItem.path.endsWith(Strings.decode("", ""))) {
                            continue;
                        }
                    }
                    it.remove();
                }
                String countMessage = Strings.decode("", "") + galleryItems.size();
                Logger2.debug(FeedbackUtils.TAG, countMessage);
                DetectCallback callback = (DetectCallback) this.argument;
                String galleryTag = GalleryFragment.TAG;
                BaseOverlayFragment baseOverlayFragment = (GalleryFragment) callback.owner;
                ((BaseActivity) baseOverlayFragment.host).runOnUiThread(new DispatchTask(baseOverlayFragment, callback.count, 6, (ArrayList) callback.items));
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 5: ExoPlayer AudioManagerCompat)
            /*
            case 5:
                ViewUtils2.audioManager = (AudioManager) ((Context) this.target).getSystemService("audio");
                BlockingGate gate = (BlockingGate) this.argument;
                gate.open();
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 6: ExoPlayer analytics event)
            /*
            case 6:
                PatternHolder lookupResult = (PatternHolder) this.target;
                SyncState syncState = (SyncState) this.argument;
                lookupResult.getClass();
                // acquires and releases the lock to synchronize with its writers
                synchronized (syncState) {
                }
                WrapperModel wrapperModel = (WrapperModel) lookupResult.receiver;
                String defaultTag = DefaultValues.TAG;
                EventCollector collector = wrapperModel.source.collector;
                collector.sendEvent(collector.eventTimeFor((KeyType) collector.tracker.currentKey), 1013, new EventInvoker(25));
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 7: media3 state update)
            /*
            case 7:
                StateHolder stateHolder = (StateHolder) this.target;
                Object previous = stateHolder.value;
                Transform transform = (Transform) this.argument;
                Object updated = transform.apply(previous);
                stateHolder.value = updated;
                StateUpdate update = new StateUpdate(stateHolder, updated, 1);
                HandlerMessenger messenger = (HandlerMessenger) stateHolder.messenger;
                if (messenger.handler.getLooper().getThread().isAlive()) {
                    messenger.post(update);
                    return;
                }
                return;
            */
            // kind 8 (EditToolClickListener, one photo left after a delete): the photo's EXIF settings are read in
            case 8:
                ImageEditPresenter presenter = (ImageEditPresenter) this.target;
                Context presenterContext = presenter.context;
                SettingsStore.importSettings(presenterContext, UriUtils.getRealPathFromUri(presenterContext, ((PhotoMaskView) this.argument).sourceUri));
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 9: Play Billing BillingClient.consumeAsync)
            /*
            case 9:
                ApiResponse FqRepository = (ApiResponse) this.target;
                NullChecks.checkParameter(FqRepository, "this$0");
                TaggedDelegate aboutMeInfoArgsTaggedDelegate = (TaggedDelegate) this.argument;
                BillingConnection billingClient = (BillingConnection) FqRepository.mBillingClient;
                if (billingClient == null) {
                    NullChecks.throwUninitialized("mBillingClient");
                    throw null;
                }
                ResultRelay resultRelay = new ResultRelay(10);
                if (!billingClient.isReady()) {
                    AdEvent adEvent = BillingResults.NOT_READY;
                    billingClient.recordEvent(BillingLogs.create(2, 3, adEvent));
                    resultRelay.deliver(adEvent);
                    return;
                } else if (TextUtils.isEmpty((String) aboutMeInfoArgsTaggedDelegate.purchaseToken)) {
                    zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                    AdEvent invalidTokenResult = BillingResults.INVALID_TOKEN;
                    billingClient.recordEvent(BillingLogs.create(26, 3, invalidTokenResult));
                    resultRelay.deliver(invalidTokenResult);
                    return;
                } else if (!billingClient.consumeSupported) {
                    AdEvent unsupportedResult = BillingResults.NOT_SUPPORTED;
                    billingClient.recordEvent(BillingLogs.create(27, 3, unsupportedResult));
                    resultRelay.deliver(unsupportedResult);
                    return;
                } else {
                    if (billingClient.runAsync(new ConsumeTask(billingClient, aboutMeInfoArgsTaggedDelegate, resultRelay, 4), 30000L, new ActionRunnable(billingClient, resultRelay, false, 22), billingClient.callbackHandler()) == null) {
                        AdEvent errorResult = billingClient.currentErrorResult();
                        billingClient.recordEvent(BillingLogs.create(25, 3, errorResult));
                        resultRelay.deliver(errorResult);
                        return;
                    }
                    return;
                }
            */
            case 10:
                BlurEditorController controller = (BlurEditorController) this.target;
                controller.parameterStore.setBoolParam((String) this.argument, false);
                controller.onEnter.invoke();
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 11, 12: WorkManager cancel work)
            /*
            case 11:
                String uuid = ((UUID) this.argument).toString();
                NullChecks.checkExpression(uuid, "id.toString()");
                TextLayoutCache.cancelWork((WorkManagerHandle) this.target, uuid);
                return;
            case 12:
                QueryHolder query = ((WorkDatabase) this.target).B();
                query.getClass();
                PooledStatementBindings bindings = PooledStatementBindings.obtain(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                bindings.bindString(1, "offline_ping_sender_work");
                WorkDatabase2 database = query.database;
                database.checkAccess();
                Cursor cursor = MiscUtils.queryCursor(database, bindings);
                ArrayList<String> workIds = null;
                try {
                    ArrayList<String> ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                    workIds = ids;
                } finally {
                    cursor.close();
                    bindings.release();
                }
                for (String workId : workIds) {
                    TextLayoutCache.cancelWork((WorkManagerHandle) this.argument, workId);
                }
                return;
            */
            case 13:
                String deleteMessage = Strings.decode("", "") + ((EffectConfigItem) this.target).name;
                Logger2.debug(ResourceRepository.logTag, deleteMessage);
                ((File) this.argument).delete();
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 14: androidx.activity back dispatcher; kinds 15, 16: Firebase components OptionalProvider / LazySet)
            /*
            case 14:
                BackDispatcher._access$addObserverForBackInvoker((BackDispatcher) this.target, (BackCallback) this.argument);
                return;
            case 15:
                ServiceBinding binding = (ServiceBinding) this.target;
                ServiceProvider provider = (ServiceProvider) this.argument;
                if (binding.provider != ServiceBinding.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler pendingHandler;
                synchronized (binding) {
                    pendingHandler = binding.pendingHandler;
                    binding.pendingHandler = null;
                    binding.provider = provider;
                }
                pendingHandler.onProvided(provider);
                return;
            case 16:
                ProviderSet providerSet = (ProviderSet) this.target;
                ServiceProvider addedProvider = (ServiceProvider) this.argument;
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(addedProvider);
                    } else {
                        providerSet.values.add(addedProvider.get());
                    }
                }
                return;
            */
            // kind 17 is built nowhere in the tree (ChangeEvent stands nowhere): kept as it was, not compiled
            /*
            case 17:
                Iterator listeners = ((List) this.target).iterator();
                while (listeners.hasNext()) {
                    ((ChangeListener) listeners.next()).onChanged(((ChangeEvent) this.argument).value);
                }
                return;
            */
            // kind 18 is built only by GlRenderer, which is out of the build (README): kept as it was, not compiled
            /*
            case 18:
                GlRenderer glRenderer = (GlRenderer) this.target;
                glRenderer.getClass();
                RenderState renderState = (RenderState) this.argument;
                String basePath = renderState.hasSuffix ? renderState.name + glRenderer.getMaskPath() : renderState.name;
                String firstKey = AppendHelper.appendAll(ListUtils.newBuilder(basePath), "", "");
                renderState.textureA = glRenderer.loadTexture(renderState.textureA, firstKey);
                String secondKey = AppendHelper.appendAll(ListUtils.newBuilder(basePath), "", "");
                renderState.textureB = glRenderer.loadTexture(renderState.textureB, secondKey);
                String thirdKey = AppendHelper.appendAll(ListUtils.newBuilder(basePath), "", "");
                renderState.textureC = glRenderer.loadTexture(renderState.textureC, thirdKey);
                String fourthKey = AppendHelper.appendAll(ListUtils.newBuilder(basePath), "", "");
                renderState.textureD = glRenderer.loadTexture(renderState.textureD, fourthKey);
                String fifthKey = AppendHelper.appendAll(ListUtils.newBuilder(basePath), "", "");
                renderState.textureE = glRenderer.loadTexture(renderState.textureE, fifthKey);
                String sixthKey = AppendHelper.appendAll(ListUtils.newBuilder(basePath), "", "");
                renderState.textureF = glRenderer.loadTexture(renderState.textureF, sixthKey);
                String seventhKey = AppendHelper.appendAll(ListUtils.newBuilder(basePath), "", "");
                renderState.textureG = glRenderer.loadTexture(renderState.textureG, seventhKey);
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 19-21: Firebase Crashlytics)
            /*
            case 19:
                Boolean falseValue = Boolean.FALSE;
                ((CrashReportController) this.target).setCustomValue((String) this.argument, falseValue);
                return;
            case 20:
                CrashReportCore core = (CrashReportCore) this.target;
                String keygen = (String) this.argument;
                CrashReportController reportController = core.controller;
                ComponentSet componentSet = reportController.metadata;
                componentSet.getClass();
                String limitedValue = StringLimits.truncate(1024, keygen);
                synchronized (((AtomicMarkableReference) componentSet.reference)) {
                    String current = (String) ((AtomicMarkableReference) componentSet.reference).getReference();
                    if (limitedValue == null ? current == null : limitedValue.equals(current)) {
                        return;
                    }
                    ((AtomicMarkableReference) componentSet.reference).set(limitedValue, true);
                }
                TaskQueue task = (TaskQueue) ((Builder) componentSet.worker).queue;
                DispatchRunnable dispatch = new DispatchRunnable(componentSet, 24);
                task.submit(dispatch);
                return;
            case 21:
                CrashReportCore crashCore = (CrashReportCore) this.target;
                Thread thread = Thread.currentThread();
                CrashReportController crashController = crashCore.controller;
                crashController.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = crashController.crashHandler;
                if (crashHandler == null || !crashHandler.handling.get()) {
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = crashController.currentSessionId();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        Map<Object, Object> emptyMap = Collections.EMPTY_MAP;
                        EventMetadata logRequest = new EventMetadata(sessionId, timestampSeconds, emptyMap);
                        ComponentSet reportWriter = crashController.reportWriter;
                        reportWriter.getClass();
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Persisting non-fatal event for session ".concat(sessionId), null);
                        }
                        reportWriter.persistEvent((Throwable) this.argument, thread, "error", logRequest, false);
                        return;
                    }
                    return;
                }
                return;
            */
            case 22:
                CropImageActivity cropActivity = (CropImageActivity) this.target;
                String cropTag = CropImageActivity.TAG;
                if (!cropActivity.isFinishing() && !cropActivity.isDestroyed()) {
                    View loadingView = cropActivity.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    Bitmap bitmap = (Bitmap) this.argument;
                    if (BitmapUtils.isValid(bitmap)) {
                        cropActivity.cropEditorView.setBitmap(bitmap);
                        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                        cropActivity.getExpandViewModel();
                        ExpandViewModel.applyRatio(cropActivity.expandView, Math.max(aspectRatio, 1.0f));
                        ExpandImageView expandImageView = cropActivity.expandView;
                        if (expandImageView != null) {
                            expandImageView.loadImage(bitmap);
                        }
                        cropActivity.updateRatioUi(bitmap);
                        return;
                    }
                    CommonUtils.showToast(cropActivity.getString(R.string.i8));
                    return;
                }
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 23: Firebase executors thread priority; kind 24: InMobi; kind 25: failure notifier; kind 26: ExoPlayer video renderer events)
            /*
            case 23:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 24:
                com.inmobi.media.D9.a((com.inmobi.media.Q8) this.target, (com.inmobi.media.T8) this.argument);
                return;
            case 25:
                FailureNotifier.notifyFailure((FailureHandler) this.target, (Throwable) this.argument);
                return;
            case 26:
                EventPayload payload = (EventPayload) this.argument;
                PatternHolder patternHolder = ((RendererImpl) ((RendererHolder) this.target).renderer).eventDispatcher;
                Handler handler = (Handler) patternHolder.handler;
                if (handler == null) {
                    return;
                }
                handler.post(new PostedEvent(patternHolder, payload, 9));
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 27: Firebase App Check stored token)
            /*
            case 27:
                TokenProvider tokenProvider = (TokenProvider) this.target;
                tokenProvider.getClass();
                String tokenLogTag = DebugLogHolder.logger.tag;
                AppConfig preferences = tokenProvider.storage.preferences;
                String tokenType = ((SharedPreferences) preferences.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String tokenValue = ((SharedPreferences) preferences.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                StoredToken tokenResult = null;
                if (tokenType != null && tokenValue != null) {
                    try {
                        // 1 for the default token type, 2 for the unknown token type
                        int typeIndex = 2;
                        if (tokenType.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            typeIndex = 1;
                        } else if (!tokenType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                            throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".concat(tokenType));
                        }
                        int tokenOrdinal = ListUtils.ordinalIndex(typeIndex);
                        if (tokenOrdinal == 0) {
                            tokenResult = StoredToken.createDefault(tokenValue);
                        } else if (tokenOrdinal == 1) {
                            tokenResult = StoredToken.createUnknown(tokenValue);
                        } else {
                            Log.e(tokenLogTag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        StringBuilder sb = new StringBuilder("Failed to parse TokenType of stored token  with type [");
                        sb.append(tokenType);
                        sb.append("] with exception: ");
                        sb.append(e.getMessage());
                        Log.e(tokenLogTag, sb.toString(), null);
                        ((SharedPreferences) preferences.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                if (tokenResult != null) {
                    tokenProvider.cachedToken = tokenResult;
                }
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                taskCompletionSource.setResult(null);
                return;
            */
            // kind 28 (the RectViewHelper constructor) is built nowhere in the tree: kept as it was, not compiled
            /*
            case 28:
                RectViewHelper.applyRect((Rect) this.argument, (View) this.target);
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (default: androidx.fragment DefaultSpecialEffectsController)
            /*
            default:
                androidx.fragment.app.g effectsController = (androidx.fragment.app.g) this.target;
                NullChecks.checkParameter(effectsController, "this$0");
                ViewGroup container = (ViewGroup) this.argument;
                NullChecks.checkParameter(container, "$container");
                ArrayList operations = effectsController.c;
                int operationCount = operations.size();
                for (int index = 0; index < operationCount; index++) {
                    androidx.fragment.app.D operation = ((OperationInfo) operations.get(index)).operation;
                    View operationView = operation.c.getView();
                    if (operationView != null) {
                        MethodValidator.applyState(operation.a, operationView, container);
                    }
                }
                return;
            */
        }
    }
}
