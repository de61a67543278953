package unnamed;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

// import androidx.appcompat.widget.StarCheckView;  (only the uncompiled kind 7 used it)

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Material SideSheetBehavior import of kind 18; not in material 1.2.1)
/*
import com.google.android.material.sidesheet.SideSheetBehavior;
*/
import com.google.android.material.textfield.TextInputLayout;

import dev.hardstone.common.core.activity.PolicyActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView;

/**
 * Runs one of many unrelated actions, chosen by type. The target must be of the class its case
 * casts to, or a ClassCastException is thrown. Any unlisted type goes to the default branch.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // These hold results from cases 24 and 25. A null or zero value means nothing is written.
        String pendingValue = null;
        Map snapshot = null;
        int cutoutResult = 0;
        switch (this.type) {
            case 0:
                ImpressionTask cacheHolder = (ImpressionTask) this.target;
                String str = cacheHolder.getPath();
                // The path may be null. It is cleared whether or not a file was deleted.
                if (str != null) {
                    PathUtils2.deleteFile(new File(str));
                }
                cacheHolder.path = null;
                return;
            // kept as it was, not compiled: nothing constructs kind 1 (MainActivity tab select over ActivityHolder, which exists nowhere)
            /*
            case 1:
                BaseActivity baseActivity = (BaseActivity) ((ActivityHolder) target).activity;
                MainActivity mainActivity = (MainActivity) baseActivity;
                mainActivity.selectTab(0);
                return;
            */
            case 2:
                SubscriptionFragment playerDialogFragment = (SubscriptionFragment) target;
                // Touches the binding only while the fragment is added. Otherwise the run is a
                // no-op. Visibility 0 is VISIBLE.
                if (playerDialogFragment.isAdded()) {
                    View closeButton = playerDialogFragment.getBinding().closeButton;
                    Intrinsics.checkNotNullExpressionValue(closeButton, "closeButton");
                    closeButton.setVisibility(View.VISIBLE);
                    playerDialogFragment.shouldExit = true;
                    return;
                }
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: ExoPlayer NetworkTypeObserver / bandwidth meter; kinds 4-6: InMobi SDK and its flush task)
            /*
            case 3:
                NetworkMonitorTask networkMonitorTask = (NetworkMonitorTask) target;
                NetworkMonitor monitor = (NetworkMonitor) networkMonitorTask.monitorRef.get();
                // The monitor may already be gone, and then nothing is sampled.
                if (monitor == null) {
                    return;
                }
                int type = networkMonitorTask.signalSource.readSignal();
                NetworkState state = monitor.state;
                synchronized (state) {
                    int currentType = state.lastCategory;
                    // Acts only when no category is recorded yet or updates are forced. It also
                    // needs a category change or a country code that is still unresolved.
                    if (currentType == 0 || state.forced) {
                        if (currentType != type || state.countryCode == null) {
                            state.lastCategory = type;
                            // Categories 0, 1 and 8 are recorded but never sampled.
                            if (type != 1 && type != 0 && type != 8) {
                                // The country code is resolved once. The telephony network country
                                // is preferred, with the default locale's country as fallback.
                                if (state.countryCode == null) {
                                    Context context = state.context;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = CaseUtils.normalizeCountry(networkCountryIso);
                                    } else {
                                        countryCode = CaseUtils.normalizeCountry(Locale.getDefault().getCountry());
                                    }
                                    state.countryCode = countryCode;
                                }
                                state.signalLevel = state.signalFor(type);
                                // Throws NullPointerException if clock is null. The time itself
                                // comes from elapsedRealtime.
                                state.clock.getClass();
                                long elapsedMs = SystemClock.elapsedRealtime();
                                // The first sample gets an interval of 0 because there is no
                                // earlier timestamp. Later samples get the milliseconds since the
                                // previous one.
                                state.recordSample(state.sampleCount > 0 ? (int) (elapsedMs - state.lastElapsedMs) : 0, state.accumulatedMs, state.signalLevel);
                                state.lastElapsedMs = elapsedMs;
                                // Accumulators and the window are reset so the next interval
                                // starts empty.
                                state.accumulatedMs = 0;
                                state.stableMs = 0;
                                state.unstableMs = 0;
                                SampleWindow sampleWindow = state.window;
                                sampleWindow.samples.clear();
                                sampleWindow.head = -1;
                                sampleWindow.count = 0;
                                sampleWindow.total = 0;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 4:
                com.inmobi.media.O4.a((com.inmobi.media.O4) target);
                return;
            case 5:
                FlushTask.flush((FlushTask) target);
                return;
            case 6:
                com.inmobi.media.Oe.a((com.inmobi.media.Oe) target);
                return;
            */
            // kept as it was, not compiled: in the build nothing constructs kind 7 (only RatingDialog.kt, in no list, posts it; StarRowController and StarCheckView exist nowhere)
            /*
            case 7:
                StarRowController starRowController = (StarRowController) this.target;
                ArrayList stars = (ArrayList) starRowController.stars;
                // Resets only when stars exist and nothing is selected. With an empty list, the
                // range passed is 0 to -1.
                if (stars != null && starRowController.selectedIndex < 0) {
                    starRowController.insideBitmap = false;
                    for (Object obj : stars) {
                        StarCheckView starCheckView = (StarCheckView) obj;
                        if (starCheckView != null) {
                            starCheckView.setCheck(false);
                        }
                    }
                    starRowController.updateRange(0, stars.size() - 1, true);
                    return;
                }
                return;
            */
            // kept as it was, not compiled: nothing constructs kinds 8-9 (PendingCounter exists nowhere; PolicyActivity has no delayed task)
            /*
            case 8:
                PendingCounter pendingCounter = (PendingCounter) this.target;
                pendingCounter.pendingCount--;
                return;
            case 9:
                PolicyActivity.handleDelayedTask((PolicyActivity) this.target);
                return;
            */
            case 10:
                ResultFragment2 resultFragment2 = (ResultFragment2) this.target;
                resultFragment2.startRevealAnimation();
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 11: androidx ProcessLifecycleOwner delayed pause/stop; lifecycle-process is served)
            /*
            case 11:
                AppLifecycleOwner appLifecycleOwner = (AppLifecycleOwner) this.target;
                // With nothing resumed, ON_PAUSE is sent and flagged first. ON_STOP then follows
                // only when nothing is started and that pause was sent, so stop never precedes
                // pause.
                if (appLifecycleOwner.resumedCount == 0) {
                    appLifecycleOwner.isFirstResume = true;
                    appLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (appLifecycleOwner.startedCount == 0 && appLifecycleOwner.isFirstResume) {
                    appLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    appLifecycleOwner.isFirstStart = true;
                    return;
                }
                return;
            */
            // kept as it was, not compiled: nothing constructs kind 12 (BottomSheetFragment exists nowhere)
            /*
            case 12:
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.target;
                // Runs only while the fragment is added and has a view. The sheet only ever grows.
                if (bottomSheetFragment.isAdded() && bottomSheetFragment.getView() != null) {
                    int header = bottomSheetFragment.getBinding().header.getHeight();
                    int footer = bottomSheetFragment.getBinding().footer.getHeight();
                    int sheetHeight = bottomSheetFragment.getBinding().sheet.getHeight();
                    // For example, header 400, footer 100 and 16dp at density 2 give 332. This is
                    // applied only if the sheet is shorter than that.
                    int newHeight = (header - footer) + ViewUtils2.dpToPx(bottomSheetFragment.context, 16.0f);
                    if (newHeight > sheetHeight) {
                        ViewGroup.LayoutParams layoutParams = bottomSheetFragment.getBinding().sheet.getLayoutParams();
                        layoutParams.height = newHeight;
                        bottomSheetFragment.getBinding().sheet.setLayoutParams(layoutParams);
                        return;
                    }
                    return;
                }
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 13: Material RadialViewGroup layout update; material is served)
            /*
            case 13:
                RoundedShapeLayout roundedShapeLayout = (RoundedShapeLayout) this.target;
                roundedShapeLayout.updateWillNotDraw();
                return;
            */
            case 14:
                RefineEditorView refineEditorView = (RefineEditorView) this.target;
                // The source rect is the bitmap's size, or 0 by 0 when there is no bitmap.
                RectF rectF = new RectF(0.0f, 0.0f, refineEditorView.sourceBitmap != null ? refineEditorView.sourceBitmap.getWidth() : 0.0f, refineEditorView.sourceBitmap != null ? refineEditorView.sourceBitmap.getHeight() : 0.0f);
                Matrix fitMatrix = refineEditorView.fitMatrix;
                // setRectToRect overwrites the copy. The animation runs from the current fitMatrix
                // to a matrix that centres the bitmap in viewRect.
                Matrix targetMatrix = new Matrix(fitMatrix);
                targetMatrix.setRectToRect(rectF, refineEditorView.viewRect, Matrix.ScaleToFit.CENTER);
                refineEditorView.animator = AnimatorFactory.animateMatrix(fitMatrix, targetMatrix, new ClickListenerHost(refineEditorView, 18));
                return;
            case 15:
                // FaceRefineFragment drops a face's refine results off the main thread
                DownloadState faceState = (DownloadState) this.target;
                kotlin.io.FilesKt.deleteRecursively(new File(faceState.cacheDir()));
                return;
            case 16:
                ModeDialogFragment modeDialogFragment = (ModeDialogFragment) this.target;
                modeDialogFragment.resetView();
                return;
            case 17:
                RetakeRequest retakeRequest = (RetakeRequest) this.target;
                PathUtils2.deleteFile(new File(retakeRequest.getPath()));
                retakeRequest.path = null;
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 18: Material SideSheetBehavior state settle)
            /*
            case 18:
                LayoutCacheEntry entry = (LayoutCacheEntry) this.target;
                // Clears the pending flag before the stored state is applied.
                entry.dirty = false;
                SideSheetBehavior sheet = (SideSheetBehavior) entry.behavior;
                Navigator navigator = sheet.i;
                if (navigator != null && navigator.isNavigable()) {
                    entry.apply(entry.state);
                } else if (sheet.h == 2) {
                    sheet.w(entry.state);
                }
                return;
            */
            case 19:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Application application = splashActivity.getApplication();
                // Without an application, nothing is submitted.
                if (application != null) {
                    IoScheduler.execute(new ActionRunnable2(application, 22));
                    return;
                }
                return;
            // kept as it was, not compiled: nothing constructs kind 20 (UploadTask); library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 21: Material TextInputLayout relayout)
            /*
            case 20:
                UploadTask task = (UploadTask) this.target;
                try {
                    // finish runs even when upload throws. The exception still propagates.
                    task.upload();
                } finally {
                    task.finish();
                }
                return;
            case 21:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.d.requestLayout();
                return;
            */
            // kept as it was, not compiled: nothing in the build constructs kind 22 (only ToastRunnable, out of the
            // build, and VideoSink, in no list)
            /*
            case 22:
                // the toast's display time is over: it is taken off the window
                ((ToastRunnable) this.target).toast.cancel();
                return;
            */
            // kept as it was, not compiled: nothing constructs kind 23 (ExportTask exists nowhere)
            /*
            case 23:
                ExportTask.commit((ExportTask) this.target);
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 24-25: Firebase Crashlytics user-metadata save)
            /*
            case 24:
                ComponentSet componentSet = (ComponentSet) this.target;
                // Reads and unmarks under the lock, so a marked value is taken only once. The save
                // happens outside the lock.
                synchronized ((AtomicMarkableReference) componentSet.pending) {
                    if (((AtomicMarkableReference) componentSet.pending).isMarked()) {
                        pendingValue = (String) ((AtomicMarkableReference) componentSet.pending).getReference();
                        ((AtomicMarkableReference) componentSet.pending).set(pendingValue, false);
                        cutoutResult = 1;
                    }
                }

                if (cutoutResult != 0) {
                    ((KeyValueStore) componentSet.store).save((String) componentSet.key, pendingValue);
                }
                return;
            case 25:
                LazyBinding lazyBinding = (LazyBinding) this.target;
                ((AtomicReference) lazyBinding.pendingClear).set(null);
                synchronized (lazyBinding) {
                    if (((AtomicMarkableReference) lazyBinding.snapshotRef).isMarked()) {
                        SnapshotHolder snapshotHolder = (SnapshotHolder) ((AtomicMarkableReference) lazyBinding.snapshotRef).getReference();
                        // Copies entries under the holder's lock. Later edits to the holder then
                        // cannot change the map being saved.
                        synchronized (snapshotHolder) {
                            snapshot = Collections.unmodifiableMap(new HashMap<>(snapshotHolder.entries));
                        }
                        ((AtomicMarkableReference) lazyBinding.snapshotRef).set(((AtomicMarkableReference) lazyBinding.snapshotRef).getReference(), false);
                    }
                }
                // Saves outside the lock, and only when a marked snapshot was taken.
                if (snapshot != null) {
                    ComponentSet owner = (ComponentSet) lazyBinding.componentSet;
                    ((KeyValueStore) owner.store).saveMap((String) owner.key, snapshot, lazyBinding.version);
                    return;
                }
                return;
            */
            case 26:
                View view = (View) target;
                Object systemService = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                ((InputMethodManager) systemService).showSoftInput(view, 1);
                return;
            // kept as it was, not compiled: nothing constructs kinds 27-28 (ReadyTask, CleanupTask exist nowhere)
            /*
            case 27:
                ReadyTask.start((ReadyTask) target);
                return;
            case 28:
                CleanupTask.close((LazyHolder) target);
                return;
            */
            default:
                // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (default kind: InMobi SDK)
                /*
                com.inmobi.media.W9.a((com.inmobi.media.W9) target);
                */
        }
    }
}
