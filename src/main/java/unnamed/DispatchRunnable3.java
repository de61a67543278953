package unnamed;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (appcompat SearchView internals import of kind 27)
/*
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
*/
// import androidx.appcompat.widget.StarCheckView;  (only the uncompiled kinds used it)
// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (constraintlayout 2 MotionLayout import of kind 22)
/*
import androidx.constraintlayout.motion.widget.MotionLayout;
*/
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ByteDance SDK import of kind 6)
/*
import com.bytedance.sdk.openadsdk.core.NCs.DK.aAs;
*/
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import unnamed.BaseEditorActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.AnimationCompareView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.LoadingEnhancerAnimationView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

public final class DispatchRunnable3 implements Runnable {
    public final Object target;
    public final int type;

    public DispatchRunnable3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AcneTouchListener acneTouchListener = (AcneTouchListener) this.target;
                if (acneTouchListener.popup != null) {
                    acneTouchListener.cursor.removeCallbacks(acneTouchListener.moveRunnable);
                    CircleCursor circleCursor = acneTouchListener.cursor;
                    circleCursor.fadeStopped = true;
                    circleCursor.fadeAlpha = 1.0f;
                    circleCursor.postInvalidate();
                    if (acneTouchListener.popup.isShowing()) {
                        acneTouchListener.popup.update(acneTouchListener.offset.x, acneTouchListener.radius, -1, -1);
                    } else {
                        acneTouchListener.popup.showAtLocation(acneTouchListener.acneView, 51, acneTouchListener.offset.x, acneTouchListener.radius);
                    }
                }
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 1: Glide ActiveResources reference-queue cleaner)
            /*
            case 1:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                while (true) {
                    try {
                        TrackedReference trackedReference = (TrackedReference) ((ReferenceQueue) referenceCleaner.queue).remove();
                        referenceCleaner.handleReference(trackedReference);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            */
            case 2:
                AnimationCompareView animationCompareView = (AnimationCompareView) this.target;
                RectF rectF = animationCompareView.imageBounds;
                animationCompareView.updateAnimators((int) rectF.top, (int) rectF.bottom);
                ValueAnimator valueAnimator = animationCompareView.secondAnimator;
                if (valueAnimator != null) {
                    valueAnimator.setIntValues((int) animationCompareView.imageBounds.bottom, (int) animationCompareView.imageBounds.top);
                }
                animationCompareView.showResult = false;
                animationCompareView.firstAnimator.start();
                return;
            case 3:
                ListAutoScroller listAutoScroller = (ListAutoScroller) this.target;
                if (listAutoScroller.scrollRunning) {
                    boolean scrollPending = listAutoScroller.scrollPending;
                    FadeAnimation fadeAnimation = listAutoScroller.scrollState;
                    if (scrollPending) {
                        listAutoScroller.scrollPending = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        fadeAnimation.startTime = currentAnimationTimeMillis;
                        fadeAnimation.endTime = -1L;
                        fadeAnimation.pauseTime = currentAnimationTimeMillis;
                        fadeAnimation.endAlpha = 0.5f;
                    }
                    if ((fadeAnimation.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= fadeAnimation.endTime + fadeAnimation.fadeOutDuration) && listAutoScroller.shouldScroll()) {
                        boolean touchActive = listAutoScroller.touchActive;
                        View view = listAutoScroller.listView;
                        if (touchActive) {
                            listAutoScroller.touchActive = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        if (fadeAnimation.pauseTime != 0) {
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float alphaAt = fadeAnimation.alphaAt(currentAnimationTimeMillis2);
                            long elapsed = currentAnimationTimeMillis2 - fadeAnimation.pauseTime;
                            fadeAnimation.pauseTime = currentAnimationTimeMillis2;
                            int scrollDelta = (int) (((alphaAt * 4.0f) + ((-4.0f) * alphaAt * alphaAt)) * ((float) elapsed) * fadeAnimation.endScale);
                            listAutoScroller.listWrapper.scrollListBy(scrollDelta);
                            view.postOnAnimation(this);
                            return;
                        }
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    listAutoScroller.scrollRunning = false;
                    return;
                }
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 4: material BottomSheetBehavior settling; kind 5: Firebase Remote Config fetch; kind 6: ByteDance SDK video timer)
            /*
            case 4:
                LayoutCacheEntry layoutCacheEntry = (LayoutCacheEntry) this.target;
                layoutCacheEntry.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) layoutCacheEntry.sheet;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (bottomSheetBehavior.state == 2) {
                        bottomSheetBehavior.setStateInternal(layoutCacheEntry.state);
                        return;
                    }
                    return;
                } else {
                    layoutCacheEntry.applyState(layoutCacheEntry.state);
                    return;
                }
            case 5:
                RemoteConfigClient remoteConfigClient = (RemoteConfigClient) this.target;
                boolean fetchStarted;
                synchronized (remoteConfigClient) {
                    fetchStarted = remoteConfigClient.tryBeginFetch();
                    if (fetchStarted) {
                        synchronized (remoteConfigClient) {
                            remoteConfigClient.fetching = true;
                        }
                    }
                }
                if (fetchStarted) {
                    ConfigMetadata metadata = remoteConfigClient.store.load();
                    if (new Date(remoteConfigClient.clock.currentTimeMillis()).before(metadata.expireTime)) {
                        remoteConfigClient.fallback();
                        return;
                    }
                    RemoteConfigManager manager = (RemoteConfigManager) remoteConfigClient.manager;
                    Task remoteTask = manager.fetchRemote();
                    Task localTask = manager.fetchLocal();
                    Task[] pendingTasks = {Tasks.whenAllComplete(remoteTask, localTask).continueWithTask(remoteConfigClient.executor, new ProxyHandler(remoteConfigClient, remoteTask, localTask, 5))};
                    Tasks.whenAllComplete(pendingTasks).continueWith(remoteConfigClient.executor, new TaggedCallback(10, remoteConfigClient, pendingTasks[0]));
                    return;
                }
                return;
            case 6:
                aAs player = (aAs) this.target;
                if (TimerHelper.getTimer(player) != null) {
                    long lgt = player.lgt();
                    if (lgt > 0 && player.lG() && TimerHelper.getLastTime(player) != Long.MIN_VALUE) {
                        try {
                            if (TimerHelper.getLastTime(player) == lgt) {
                                if (!TimerHelper.isWaiting(player) && TimerHelper.getAccumulated(player) >= 400) {
                                    TimerHelper.setRange(player, 701, 800);
                                    TimerHelper.setRunning(player, true);
                                }
                                TimerHelper.setElapsed(player, TimerHelper.getAccumulated(player) + TimerHelper.getInterval(player));
                            } else {
                                if (TimerHelper.isWaiting(player)) {
                                    TimerHelper.setLastTime(player, TimerHelper.getBase(player) + TimerHelper.getAccumulated(player));
                                    TimerHelper.setRange(player, 702, 800);
                                    TimerHelper.getBase(player);
                                    TimerHelper.flush(player);
                                }
                                TimerHelper.setElapsed(player, 0L);
                                TimerHelper.setRunning(player, false);
                            }
                        } catch (Throwable e) {
                            e.getMessage();
                        }
                    }
                    if (player.kEa() > 0) {
                        if (TimerHelper.getLastTime(player) != lgt) {
                            TimerHelper.setWindow(player, lgt, player.kEa());
                        }
                        TimerHelper.markChecked(player, lgt);
                    }
                    if (!player.fFV()) {
                        if (TimerHelper.getHandler(player) != null) {
                            TimerHelper.getHandler(player).postDelayed(this, TimerHelper.getInterval(player));
                            return;
                        }
                        return;
                    } else {
                        TimerHelper.setWindow(player, player.kEa(), player.kEa());
                        return;
                    }
                }
                return;
            */
            case 7:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                if (dialogFragment.getDialog() != null) dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            // kept as it was, not compiled: nothing constructs kind 8 (OverlayView, a view whose background drawable is dropped, exists nowhere)
            /*
            case 8:
                OverlayView overlayView = (OverlayView) this.target;
                overlayView.background = null;
                overlayView.drawableStateChanged();
                return;
            */
            case 9:
                try {
                    File file = new File((String) this.target);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                    if (!file.isDirectory()) {
                        file.mkdirs();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 10: androidx.fragment pending operations)
            /*
            case 10:
                androidx.fragment.app.h pendingHost = (androidx.fragment.app.h) this.target;
                if (!pendingHost.b.isEmpty()) {
                    pendingHost.e();
                    return;
                }
                return;
            */
            case 11:
                LoadingEnhancerAnimationView loadingEnhancerAnimationView = ((LoadingDialog) this.target).enhancerView;
                if (BitmapUtils.isAlive(loadingEnhancerAnimationView.bitmapCopy)) {
                    ValueAnimator valueAnimator2 = loadingEnhancerAnimationView.animator;
                    if (valueAnimator2 == null || !valueAnimator2.isRunning()) {
                        loadingEnhancerAnimationView.startAnimation();
                        return;
                    }
                    return;
                }
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 12: androidx.fragment manager)
            /*
            case 12:
                ((androidx.fragment.app.w) this.target).z(true);
                return;
            */
            // kept as it was, not compiled: nothing constructs kind 13 (the tree's ScheduledTask has no scheduled flag or dispatch step)
            /*
            case 13:
                ScheduledTask scheduledTask = (ScheduledTask) this.target;
                scheduledTask.scheduled = false;
                scheduledTask.dispatch();
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 14: gpuimage GPUImageToneCurveFilter tone-curve texture upload)
            /*
            case 14:
                LookupFilter lookupFilter = (LookupFilter) this.target;
                if (!lookupFilter.released) {
                    GLES20.glActiveTexture(33987);
                    GLES20.glBindTexture(3553, lookupFilter.textureIds[0]);
                    if (lookupFilter.redCurve.size() >= 256 && lookupFilter.greenCurve.size() >= 256 && lookupFilter.blueCurve.size() >= 256 && lookupFilter.rgbCurve.size() >= 256) {
                        // 256x2 RGBA texture: row 0 holds the combined curve, row 1 the per-channel curves.
                        byte[] lookupTable = new byte[2048];
                        for (int level = 0; level < 256; level++) {
                            lookupTable[level * 4] = (byte) (((int) Math.min(Math.max(((Float) lookupFilter.rgbCurve.get(level)).floatValue() + level, 0.0f), 255.0f)) & 255);
                            lookupTable[(level * 4) + 1] = (byte) (((int) Math.min(Math.max(((Float) lookupFilter.rgbCurve.get(level)).floatValue() + level, 0.0f), 255.0f)) & 255);
                            lookupTable[(level * 4) + 2] = (byte) (((int) Math.min(Math.max(((Float) lookupFilter.rgbCurve.get(level)).floatValue() + level, 0.0f), 255.0f)) & 255);
                            lookupTable[(level * 4) + 3] = -1;
                            lookupTable[(level * 4) + 1024] = (byte) (((int) Math.min(Math.max(((Float) lookupFilter.redCurve.get(level)).floatValue() + level, 0.0f), 255.0f)) & 255);
                            lookupTable[(level * 4) + 1025] = (byte) (((int) Math.min(Math.max(((Float) lookupFilter.greenCurve.get(level)).floatValue() + level, 0.0f), 255.0f)) & 255);
                            lookupTable[(level * 4) + 1026] = (byte) (((int) Math.min(Math.max(((Float) lookupFilter.blueCurve.get(level)).floatValue() + level, 0.0f), 255.0f)) & 255);
                            lookupTable[(level * 4) + 1027] = -1;
                        }
                        GLES20.glTexImage2D(3553, 0, 6408, 256, 2, 0, 6408, 5121, ByteBuffer.wrap(lookupTable));
                        return;
                    }
                    return;
                }
                return;
            */
            // kept as it was, not compiled: nothing constructs kinds 15-16 (15: a SyncTask gate, 16: a TextureHolder's texture, which exist nowhere)
            /*
            case 15:
                SyncTask syncTask = (SyncTask) this.target;
                synchronized (syncTask.gate) {
                    syncTask.gate.open();
                    syncTask.gate.notify();
                }
                return;
            case 16:
                TextureHolder textureHolder = (TextureHolder) this.target;
                GLES20.glDeleteTextures(1, new int[]{textureHolder.textureId}, 0);
                textureHolder.textureId = -1;
                return;
            */
            // the editor's item selection change (ItemView posts it after telling EditImageActivity onSelectedItemChanged)
            case 17:
                ItemView itemView = (ItemView) this.target;
                if (itemView.actionListener != null) {
                    if (itemView.newSelected instanceof TextSticker) {
                        itemView.drawTextBorder = true;
                        itemView.invalidate();
                    }
                    ItemViewActionChangedListener itemActionListener = itemView.actionListener;
                    EditItem previousItem = itemView.lastSelected;
                    EditItem selectedItem = itemView.newSelected;
                    BaseEditorActivity editorActivity = (EditImageActivity) itemActionListener;
                    String selectionMessage = StringHelper.join("", "") + selectedItem;
                    Logger.debug(EditImageActivity.TAG, selectionMessage);
                    if (FragmentChecker.isFragmentAdded(editorActivity, TextInputFragment.class)) {
                        if ((TextInputFragment) Navigator2.findFragment(editorActivity, TextInputFragment.class) != null) {
                            String panelTag = EditorUtils.TAG;
                            if (selectedItem instanceof TextSticker && ((TextSticker) selectedItem).isEditable()) {
                                EditorManager.getInstance().attachItem(selectedItem);
                            }
                        }
                    } else {
                        BasePresenter presenter = (EditImageFragment) editorActivity.presenter;
                        String editorTag = EditorUtils.TAG;
                        if (selectedItem instanceof MultiLayerEditor) {
                            ((EditImageActivity) (ImageEditView) presenter.view).showCollageMenu();
                        } else {
                            ((EditImageActivity) (ImageEditView) presenter.view).hideCollageMenu(false);
                        }
                        // a selection: the filter page reloads (items not locked), the picker scrolls to the page's photo, the
                        // text page follows the new text (an unused old text goes), the transform page's ruler takes the photo's angle
                        if (selectedItem != null) {
                            if (FragmentChecker.isFragmentAdded(editorActivity, FilterEditFragment.class)) {
                                FilterEditFragment toolFragment = (FilterEditFragment) Navigator2.findFragment(editorActivity, FilterEditFragment.class);
                                if (toolFragment != null && !EditorManager.getInstance().itemsLocked) {
                                    toolFragment.setLoading2(true);
                                }
                            }
                            if (FragmentChecker.isFragmentAdded(editorActivity, GalleryFragment.class)) {
                                GalleryFragment galleryFragment = (GalleryFragment) Navigator2.findFragment(editorActivity, GalleryFragment.class);
                                PhotoMaskView mediaItem = EditorUtils.currentPhoto();
                                if (EditorUtils.isPhotoItem(mediaItem)) {
                                    GalleryMultiSelectGroupView groupView = galleryFragment.galleryView;
                                    if (groupView != null) {
                                        GalleryItem mediaFile = mediaItem.ref;
                                        if (mediaFile != null && groupView.getMultiSelectEnabled() && groupView.getGridView() != null) {
                                            int position = 0;
                                            GalleryMultiCheckAdapter mediaAdapter = groupView.getGridAdapter();
                                            if (mediaAdapter != null) {
                                                ArrayList mediaList = mediaAdapter.items;
                                                if (mediaList != null) {
                                                    position = mediaList.indexOf(mediaFile);
                                                } else {
                                                    position = -1;
                                                }
                                            }
                                            if (position != -1) {
                                                RecyclerView recyclerView = groupView.getGridView();
                                                recyclerView.smoothScrollToPosition(position);
                                            }
                                        }
                                    }
                                }
                            }
                            if (previousItem instanceof TextSticker && selectedItem instanceof TextSticker) {
                                Fragment textEditFragment = Navigator2.findFragment(editorActivity, TextEditFragment.class);
                                if (textEditFragment != null) {
                                    TextEditFragment editFragment = (TextEditFragment) textEditFragment;
                                    TextSticker selectedSticker = (TextSticker) selectedItem;
                                    editFragment.syncEditText();
                                }
                                if (previousItem != selectedItem && !EditorUtils.textFontMissing(editorActivity, previousItem)) {
                                    EditorUtils.removeItem(previousItem);
                                }
                            }
                            if (selectedItem instanceof MultiLayerEditor) {
                                Fragment rotateFragment = Navigator2.findFragment(editorActivity, TransformFragment.class);
                                if (rotateFragment != null) {
                                    TransformFragment rotate = (TransformFragment) rotateFragment;
                                    PhotoMaskView photoItem = ((MultiLayerEditor) selectedItem).getSelectedPhoto();
                                    if (photoItem != null) {
                                        if (photoItem.cornerPoints == null) {
                                            photoItem.cornerPoints = Matrices.getValues(photoItem.matrix);
                                        }
                                        // Map the rotation into the ruler's range around the nearest right angle.
                                        float remainder = photoItem.rotation % 90.0f;
                                        float angle = remainder > 45.0f ? remainder - 90.0f : remainder;
                                        rotate.scaleMarkBar.setMarkValue(angle);
                                    }
                                }
                            } else {
                                Navigator2.removeFragment(editorActivity, TransformFragment.class);
                            }
                        }
                    }
                }
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 18: androidx.lifecycle LiveData postValue)
            /*
            case 18:
                PendingValue pendingValue = (PendingValue) this.target;
                Object pending;
                synchronized (pendingValue.lock) {
                    pending = pendingValue.value;
                    pendingValue.value = PendingValue.NONE;
                }
                pendingValue.dispatch(pending);
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 19: media3 frame processor release)
            /*
            case 19:
                RenderTarget renderTarget = (RenderTarget) this.target;
                for (RenderSlot renderSlot : renderTarget.slots) {
                    renderSlot.setActive(true);
                    BlurHolder blurHolder = renderSlot.blurHolder;
                    if (blurHolder != null) {
                        blurHolder.recycle(renderSlot.bufferId);
                        renderSlot.blurHolder = null;
                        renderSlot.texture = null;
                    }
                }
                Builder builder = renderTarget.builder;
                Extractor extractor = (Extractor) builder.extractor;
                if (extractor != null) {
                    extractor.release();
                    builder.extractor = null;
                }
                builder.source = null;
                return;
            */
            // kept as it was, not compiled: nothing constructs kind 20 (GestureController has no locked/pendingFlush/flow)
            /*
            case 20:
                TouchTracker touchTracker = (TouchTracker) this.target;
                if (touchTracker.moved) {
                    GestureController gestureController = (GestureController) touchTracker.gesture.controller;
                    if (!gestureController.locked) {
                        gestureController.pendingFlush = true;
                        FlowUtils flowUtils = gestureController.flow;
                        if (flowUtils != null) {
                            flowUtils.flush();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            */
            case 21:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 22: constraintlayout 2 MotionLayout state cache)
            /*
            case 22:
                ((MotionLayout) this.target).mStateCache.apply();
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 23: recyclerview FastScroller hide animation)
            /*
            case 23:
                AnimationHolder animationHolder = (AnimationHolder) this.target;
                int animState = animationHolder.state;
                ValueAnimator valueAnimator3 = animationHolder.animator;
                if (animState != 1) {
                    if (animState != 2) {
                        return;
                    }
                } else {
                    valueAnimator3.cancel();
                }
                animationHolder.state = 3;
                valueAnimator3.setFloatValues((Float) valueAnimator3.getAnimatedValue(), 0.0f);
                valueAnimator3.setDuration(500L);
                valueAnimator3.start();
                return;
            */
            // kept as it was, not compiled: nothing constructs kinds 24-25 (24: a resumable DownloadTask copy loop, 25: a star-rating SelectionState; both classes exist nowhere)
            /*
            case 24:
                DownloadTask downloadTask = (DownloadTask) this.target;
                long written = 0;
                long total = -1;
                try {
                    written = downloadTask.output.position();
                    downloadTask.input.seek(written);
                    total = downloadTask.input.length();
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = downloadTask.input.read(buffer);
                        if (read == -1) {
                            synchronized (downloadTask.lock) {
                                if (!Thread.currentThread().isInterrupted() && !downloadTask.cancelled && downloadTask.output.position() == downloadTask.input.length()) {
                                    downloadTask.output.flush();
                                }
                            }
                            downloadTask.progress = 100;
                            downloadTask.notifyProgress(downloadTask.progress);
                            break;
                        }
                        synchronized (downloadTask.lock) {
                            // Stop copying once the thread is interrupted or the task is cancelled.
                            if (Thread.currentThread().isInterrupted() || downloadTask.cancelled) {
                                break;
                            }
                            downloadTask.output.write(read, buffer);
                        }
                        written += read;
                        downloadTask.reportProgress(written, total);
                    }
                } catch (Throwable th) {
                    try {
                        downloadTask.failures.incrementAndGet();
                        DownloadTask.logError(th);
                    } finally {
                        downloadTask.closeStreams();
                        downloadTask.reportProgress(written, total);
                    }
                    return;
                }
                downloadTask.closeStreams();
                downloadTask.reportProgress(written, total);
                return;
            case 25:
                SelectionState selectionState = (SelectionState) this.target;
                ArrayList checkViews = (ArrayList) selectionState.items;
                if (checkViews != null && selectionState.position < 0) {
                    selectionState.pending = false;
                    int count = checkViews.size();
                    for (int k = 0; k < count; k++) {
                        StarCheckView starCheckView = (StarCheckView) checkViews.get(k);
                        if (starCheckView != null) {
                            starCheckView.setCheck(false);
                        }
                    }
                    selectionState.select(0, checkViews.size() - 1, true);
                    return;
                }
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 26: library reference tracker entry removal; nothing constructs kind 26)
            /*
            case 26:
                TrackedEntry trackedEntry = (TrackedEntry) this.target;
                trackedEntry.tracker.remove(trackedEntry);
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 27: appcompat SearchView soft input)
            /*
            case 27:
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) this.target;
                if (searchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.mHasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            */
            case 28:
                ((SwitchButton) this.target).setPressed(false);
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (default: OkHttp TaskRunner worker)
            /*
            default:
                while (true) {
                    DispatchQueue dispatchQueue = (DispatchQueue) this.target;
                    DispatchItem dispatchItem;
                    synchronized (dispatchQueue) {
                        dispatchItem = dispatchQueue.nextItem();
                    }
                    if (dispatchItem == null) {
                        return;
                    }
                    DispatchTarget dispatchTarget = dispatchItem.target;
                    DispatchQueue dispatchQueue2 = (DispatchQueue) this.target;
                    boolean isLoggable = DispatchQueue.logger.isLoggable(Level.FINE);
                    long nanoTime;
                    if (isLoggable) {
                        WorkerPool startPool = dispatchTarget.owner.pool;
                        nanoTime = System.nanoTime();
                        ResultUtils.log(dispatchItem, dispatchTarget, "starting");
                    } else {
                        nanoTime = -1L;
                    }
                    try {
                        DispatchQueue.dispatchItem(dispatchQueue2, dispatchItem);
                    } catch (Throwable th2) {
                        try {
                            ((ThreadPoolExecutor) dispatchQueue2.pool.executor).execute(this);
                            throw th2;
                        } finally {
                            if (isLoggable) {
                                WorkerPool failedPool = dispatchTarget.owner.pool;
                                ResultUtils.log(dispatchItem, dispatchTarget, "failed a run in " + ResultUtils.formatDuration(System.nanoTime() - nanoTime));
                            }
                        }
                    }
                    if (isLoggable) {
                        WorkerPool finishedPool = dispatchTarget.owner.pool;
                        ResultUtils.log(dispatchItem, dispatchTarget, "finished run in " + ResultUtils.formatDuration(System.nanoTime() - nanoTime));
                    }
                }
            */
        }
    }
}
