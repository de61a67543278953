/*
 * Runs one of several actions on a target object. An integer kind, fixed at construction, picks
 * the action, and a single boolean changes meaning with the kind. Kind 1 refreshes a
 * ResourceRepository's lists; when something was loaded, it registers the repository for
 * prefetching, posts the cached bundled JSON to its handler and may start a download of a fresh
 * copy. Kind 2 pulls a crop editor's image back so it covers the crop frame, kind 4 reports
 * completion to an image load task's listener, and kind 5 tears down a transition overlay. Any
 * other kind makes run() return without doing anything.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.animation.TransitionCanvasView;

/**
 * Holds no state beyond its three final fields, so one instance can be run more than once, and
 * each run reads the target's state as it is at that moment.
 */
public final class ActionRunnable4 implements Runnable {
    /**
     * Selects the branch taken in run(); only the values 1, 2, 4 and 5 do anything.
     */
    public final int type;
    /**
     * Cast in run() to the type each kind expects: ResourceRepository, CropEditorView,
     * ImageLoadTask or TransitionHelper. Passing the wrong type for a kind fails with
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object target;
    /**
     * Meaning per kind: for 1, force a full reload; for 2, animate the correction rather than
     * apply it at once; for 4, the value handed to applyChanges; for 5, keep the canvas animator
     * and bitmap (true) or cancel and drop them (false).
     */
    public final boolean flag;

    public ActionRunnable4(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean value = this.flag;
        Object target = this.target;
        switch(this.type) {
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (kind 0: a pattern view model's visibility event)
            /*
            case 0: {
                PatternHolder holder = (PatternHolder)target;
                holder.getClass();
                String tag = DefaultValues.tag;
                SimpleSubscriber subscriber = ((WrapperModel)holder.wrapper).model;
                if(subscriber.visible != value) {
                    subscriber.visible = value;
                    VisibilityChanged event = new VisibilityChanged(value);
                    subscriber.dispatcher.dispatch(23, event);
                }

                return;
            }
            */
            case 1: {
                // Read up front because the same bundled path names both the local cached file
                // read below and the download URL built further down.
                String bundledPath = ResourceRepository.bundledAssetPath;
                ResourceRepository repository = (ResourceRepository)target;
                AtomicBoolean loading = repository.loading;
                // The loading flag is only cleared at the very end of this block, so a run that
                // arrives while a reload is in progress returns without loading anything.
                if(!loading.get()) {
                    loading.set(true);
                    // Each list of the repository is read again from its config file when forced or still empty.
                    // The repository's lists and loaders stand under other names than the ones this routine used:
                    // where a loader's name tells its list the check reads that list; the repository's other loaders
                    // (b0/X/W/A0 lists, sorted entries, file queue, catalog, asset groups, configs, resources, font
                    // groups) take the places of the rest, whose names tell nothing of them, so every loader that
                    // reloadAll() runs is run here too.
                    if(value || repository.itemMap.isEmpty()) {
                        // Forcing (value true) short-circuits every emptiness check below, so each
                        // loader reruns even when its list already holds data.
                        repository.loadMapE0();
                        repository.loadEffectsConfig();
                    }

                    // changed is set by this first check and by most later loaders. When it stays
                    // false, nothing after the loaders runs except clearing the loading flag; for
                    // example, with value false and every checked list already filled, no
                    // registration, handler message or download check happens.
                    boolean changed;
                    if(!value && !repository.b0List.isEmpty()) {
                        changed = false;
                    }
                    else {
                        repository.loadItemsB0();
                        changed = true;
                    }

                    if(value || repository.fileListP2.isEmpty()) {
                        repository.loadPrimaryAssets();
                        changed = true;
                    }

                    if(value || repository.defaultItems.isEmpty() || repository.allItems.isEmpty()) {
                        repository.loadRemoteConfig();
                        changed = true;
                    }

                    if(value || repository.cachedItems.isEmpty()) {
                        repository.loadLocalItems();
                        changed = true;
                    }

                    if(value || repository.fileIndex.isEmpty()) {
                        repository.loadNestedMap();
                        changed = true;
                    }

                    if(value || repository.availableFontItems.isEmpty() || repository.fontItems.isEmpty()) {
                        repository.loadFontItems();
                        changed = true;
                    }

                    if(value || repository.itemsX.isEmpty()) {
                        repository.loadItemsX();
                        changed = true;
                    }

                    if(value || repository.configItems.isEmpty()) {
                        repository.loadConfigItems();
                        changed = true;
                    }

                    if(value || repository.enabledGroups.isEmpty()) {
                        repository.loadGroups();
                        changed = true;
                    }

                    if(value || repository.enabledPacks.isEmpty()) {
                        repository.loadPackListFromFile();
                        changed = true;
                    }

                    if(value || repository.allPacks.isEmpty()) {
                        repository.loadEffects();
                        changed = true;
                    }

                    if(value || repository.effectItems2.isEmpty()) {
                        repository.loadBanners2();
                        changed = true;
                    }

                    if(value || repository.featuredItems.isEmpty()) {
                        repository.loadSecondListFromFile();
                        changed = true;
                    }

                    if(value || repository.effectItems3.isEmpty()) {
                        repository.loadThirdListFromFile();
                        changed = true;
                    }

                    if(value || repository.enabledFilters.isEmpty()) {
                        repository.loadFourthListFromFile();
                        changed = true;
                    }

                    if(value || repository.enabledStickers.isEmpty()) {
                        repository.loadBundledAssets();
                        changed = true;
                    }

                    if(value || repository.allItems2.isEmpty()) {
                        repository.loadMainList();
                        changed = true;
                    }

                    if(value || repository.gradientItems.isEmpty()) {
                        repository.loadGradientItems();
                        changed = true;
                    }

                    if(value || repository.allStickers.isEmpty()) {
                        repository.loadTools();
                        changed = true;
                    }

                    if(value || repository.animationItems.isEmpty()) {
                        repository.loadFrames();
                        changed = true;
                    }

                    if(value || repository.effectFeatured.isEmpty()) {
                        repository.loadEffects2();
                        changed = true;
                    }

                    if(value || repository.fileListL2.isEmpty()) {
                        repository.loadSecondaryAssets();
                        changed = true;
                    }

                    if(value || repository.enabledCategories.isEmpty()) {
                        repository.loadFirstListFromFile();
                        changed = true;
                    }

                    if(value || repository.featuredItems.isEmpty()) {
                        repository.loadStickers2();
                        changed = true;
                    }

                    if(value || repository.lutItems.isEmpty()) {
                        repository.loadBanners();
                        changed = true;
                    }

                    if(value || repository.filters.isEmpty()) {
                        repository.loadFilters();
                        changed = true;
                    }

                    if(value || repository.frameGroups.isEmpty()) {
                        repository.loadFrameGroups();
                        changed = true;
                    }

                    if(value || repository.itemsW.isEmpty()) {
                        repository.loadItemsW();
                        changed = true;
                    }

                    if(value || repository.itemsV.isEmpty()) {
                        repository.loadFilteredItems();
                        changed = true;
                    }

                    if(value || repository.itemsA0.isEmpty()) {
                        repository.loadItemsA0();
                        changed = true;
                    }

                    if(value || repository.sortedEntries.isEmpty()) {
                        repository.loadSortedEntries();
                        changed = true;
                    }

                    if(value || repository.downloadedListeners.isEmpty()) {
                        repository.loadDownloadedModels();
                        changed = true;
                    }

                    if(value || repository.fileDownloadQueue.isEmpty()) {
                        repository.loadFileDownloadQueue();
                        changed = true;
                    }

                    if(value || repository.catalogItems.isEmpty()) {
                        repository.loadCatalogItems();
                        changed = true;
                    }

                    if(value || repository.assetGroups.isEmpty()) {
                        repository.loadAssetGroups();
                        changed = true;
                    }

                    if(value || repository.allResources.isEmpty()) {
                        repository.loadResources();
                        changed = true;
                    }

                    if(value || repository.groupItems.isEmpty()) {
                        repository.loadFontGroups();
                    }

                    if(value || repository.packDownloadQueue.isEmpty()) {
                        repository.loadPackDownloadQueue();
                        changed = true;
                    }

                    if(value || repository.downloadedItems.isEmpty()) {
                        repository.loadDownloadedItems();
                    }

                    if(value || repository.textItems.isEmpty()) {
                        repository.loadTexts();
                        changed = true;
                    }

                    // Only after something was reloaded: listener registration, the handler
                    // messages and the freshness check below are all skipped otherwise.
                    if(changed) {
                        CopyOnWriteArrayList listeners = GlobalRegistry.listeners;
                        // The contains check keeps the repository from being added twice to the
                        // shared copy-on-write listener list.
                        if(!listeners.contains(repository)) {
                            listeners.add(repository);
                        }

                        // One shared coroutine is launched on the IO dispatcher the first time a
                        // listener exists; while GlobalRegistry.instance stays non-null, later
                        // runs reuse it instead of launching another.
                        if(GlobalRegistry.instance == null && !listeners.isEmpty()) {
                            Dispatchers dispatcher = Dispatchers.INSTANCE;
                            GlobalRegistry.instance = Strings.launch(AnimatorFactory.create(Dispatchers.getIO()), null, null, new PrefetchCoroutine(2, null), 3);
                        }

                        Handler handler = repository.handler;
                        // Messages reach this handler in the order they are sent here: 1 first,
                        // then 209 carrying the parsed JSON when the cached file exists, then
                        // possibly 240.
                        handler.obtainMessage(1).sendToTarget();
                        // Reading and parsing the cached file is best effort. Any exception,
                        // malformed JSON included, is printed and reported, and the network step
                        // below still runs.
                        try {
                            File file = ResourceRepository.getInternalFile(bundledPath);
                            if(file.exists()) {
                                String json = CacheDirProvider.readText(file, Strings.decode("", ""));
                                // The JSONObject travels as the message's obj, so the handler
                                // receives the content already parsed rather than as text.
                                handler.obtainMessage(209, new JSONObject(json)).sendToTarget();
                            }
                        }
                        catch(Exception exception) {
                            exception.printStackTrace();
                            FeedbackUtils.reportException(exception);
                        }

                        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                        // Without a network connection the handler gets message 240 and no
                        // download is attempted; the loading flag is still cleared afterwards.
                        if(!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
                            handler.sendEmptyMessage(240);
                        }
                        else {
                            // A timestamp that was never stored reads as 0. Its difference from
                            // the current time is then far above 28800000 ms (8 × 3600 × 1000), so
                            // the file counts as stale.
                            AtomicBoolean downloading = repository.downloading;
                            // refresh when the local file is missing or older than 8 hours
                            if(!downloading.get() && (!ResourceRepository.getInternalFile(bundledPath).exists() || System.currentTimeMillis()
                                    - AppPrefs.getPreferences(TransitionUtils.getAppContext()).getLong(Strings.decode("", ""), 0L)
                                    >= 28800000L)) {
                                String message = Strings.decode("", "");
                                Logger2.logMessage(ResourceRepository.logTag, message);
                                // Set before enqueueing, so a later run that finds it set skips
                                // starting another download of the same file.
                                downloading.set(true);
                                // The download targets the same internal file that is read above,
                                // and that absolute path is passed to the TaggedCallback together
                                // with the repository.
                                String absolutePath = ResourceRepository.getInternalFile(bundledPath).getAbsolutePath();
                                NetworkModule.enqueue(ResourcePaths.buildUrl(bundledPath), absolutePath, new TaggedCallback(4, repository, absolutePath));
                            }
                        }
                    }

                    // Cleared only after the download check, so any run arriving during the whole
                    // sequence is ignored rather than queued.
                    loading.set(false);
                }

                return;
            }
            // Works in the image's own coordinates. The crop frame is mapped through the inverse
            // of the image matrix and compared with the image bounds. If it falls outside, an end
            // matrix is built that first scales the image up enough to cover the frame, then
            // shifts it to close any remaining gap.
            case 2: {
                CropEditorView cropEditorView = (CropEditorView)target;
                // Only the unskewed case is worked out here; with any skew, the view's
                // applyCropTransform does the whole correction, and the flag still chooses its
                // mode.
                if(cropEditorView.skewH == 0.0f && cropEditorView.skewV == 0.0f) {
                    Matrix inverse = new Matrix();
                    Matrix imageMatrix = cropEditorView.imageMatrix;
                    imageMatrix.invert(inverse);
                    RectF mapped = new RectF();
                    RectF cropBounds = cropEditorView.cropBounds;
                    inverse.mapRect(mapped, cropBounds);
                    RectF imageBounds = cropEditorView.imageBounds;
                    // Already covered, so the image stays as it is; crop info is only recomputed
                    // when an earlier change marked it stale.
                    if(imageBounds.contains(mapped)) {
                        if(cropEditorView.needsRefresh) {
                            cropEditorView.updateCropInfo();
                            cropEditorView.needsRefresh = false;
                        }

                        return;
                    }

                    // startMatrix keeps the current state for the animation's first frame, while
                    // endMatrix is edited into the target state.
                    Matrix startMatrix = new Matrix(imageMatrix);
                    Matrix endMatrix = new Matrix(imageMatrix);
                    // Scaling is needed when the frame is larger than the image in either
                    // direction; a frame mapping to 120 × 80 over a 100 × 100 image overflows in
                    // width. preScale acts in image coordinates, so the pivot is the frame's
                    // centre there.
                    if(mapped.width() > imageBounds.width() || mapped.height() > imageBounds.height()) {
                        float scale = CropEditorView.calcCoverScale(imageBounds, mapped);
                        endMatrix.preScale(scale, scale, mapped.centerX(), mapped.centerY());
                    }

                    // The scale changed what the frame maps to, so it is mapped again before the
                    // offset is worked out; the old rectangle would give a shift for the unscaled
                    // matrix.
                    endMatrix.invert(inverse);
                    inverse.mapRect(mapped, cropBounds);
                    if(!imageBounds.contains(mapped)) {
                        // calcOverflowOffset writes the needed shift into offset, and preTranslate
                        // applies it in image coordinates like the scale above.
                        PointF offset = new PointF();
                        CropEditorView.calcOverflowOffset(imageBounds, mapped, offset);
                        endMatrix.preTranslate(offset.x, offset.y);
                    }

                    // With value true the change is animated from startMatrix to endMatrix.
                    // Otherwise the image matrix takes the end state at once, stale crop info is
                    // refreshed after the matrix is final, and the view is redrawn.
                    if(value) {
                        cropEditorView.setupMatrixAnimator(startMatrix, endMatrix, true);
                        cropEditorView.matrixAnimator.start();
                    }
                    else {
                        imageMatrix.set(endMatrix);
                        if(cropEditorView.needsRefresh) {
                            cropEditorView.updateCropInfo();
                            cropEditorView.needsRefresh = false;
                        }

                        cropEditorView.invalidate();
                    }
                }
                else {
                    cropEditorView.applyCropTransform(value);
                }

                return;
            }
            // a kind that nothing constructs (no caller passes it; EditImageActivity has no updateState): kept as it
            // was, not compiled
            /*
            case 3: {
                String tag = EditImageActivity.TAG;
                ((EditImageActivity)target).updateState(value);
                return;
            }
            */
            case 4: {
                // Finishes a load by pushing progress to 100 before handing value to applyChanges;
                // with no listener attached nothing happens.
                ImageLoadTask imageLoadTask = (ImageLoadTask)target;
                if(imageLoadTask.listener != null) {
                    imageLoadTask.listener.setProgress(100);
                    imageLoadTask.listener.applyChanges(value);
                }

                return;
            }
            case 5: {
                // The canvas is hidden and the helper's animator and listener references are
                // cleared whatever value is.
                TransitionHelper transitionHolder = (TransitionHelper)target;
                transitionHolder.canvasView.setVisibility(View.GONE);
                transitionHolder.animator = null;
                transitionHolder.listener = null;
                String tag = TransitionHelper.TAG;
                // With value false, the canvas's own running animator is cancelled, its end
                // listener removed and the helper's bitmap dropped. A failure in this cleanup is
                // logged and swallowed, so the closing log still runs.
                if(!value) {
                    TransitionCanvasView transitionCanvasView = transitionHolder.canvasView;
                    try {
                        ValueAnimator valueAnimator = transitionCanvasView.animator;
                        if(valueAnimator != null) {
                            valueAnimator.cancel();
                        }

                        transitionCanvasView.setOnAnimationEndListener(null);
                        transitionHolder.animator = null;
                        transitionHolder.bitmap = null;
                        Logger2.log(3, tag, Strings.decode("", ""));
                    }
                    catch(Exception exception) {
                        Logger2.logException(tag, Strings.decode("", ""), exception);
                    }
                }

                // The closing log line includes value, appended through StringBuilders.appendFlag.
                StringBuilder builder = new StringBuilder();
                StringBuilders.appendFlag("", "", builder, value);
                Logger2.log(3, tag, builder.append(Strings.decode("", "")).toString());
                return;
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 6, 7 and default: InMobi SDK internals)
            /*
            case 6: {
                com.inmobi.media.V8.B((com.inmobi.media.V8)target, value);
                return;
            }
            case 7: {
                com.inmobi.media.ab.a((Context)target, value);
                return;
            }
            default: {
                com.inmobi.media.t4.a((com.inmobi.media.t4)target, null, value);
            }
            */
        }
    }
}
