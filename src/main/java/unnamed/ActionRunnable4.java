package unnamed;
import kotlinx.coroutines.Dispatchers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.animation.TransitionCanvasView;

public final class ActionRunnable4 implements Runnable {
    public final int type;
    public final Object target;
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
                String bundledPath = ResourceRepository.bundledAssetPath;
                ResourceRepository repository = (ResourceRepository)target;
                AtomicBoolean loading = repository.loading;
                if(!loading.get()) {
                    loading.set(true);
                    if(value || repository.effectMap.isEmpty()) {
                        repository.loadEffectMap();
                        repository.loadEffectsConfig();
                    }

                    boolean changed;
                    if(!value && !repository.secondaryItems.isEmpty()) {
                        changed = false;
                    }
                    else {
                        repository.loadSecondaryItems();
                        changed = true;
                    }

                    if(value || repository.primaryAssets.isEmpty()) {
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

                    if(value || repository.fontFiles.isEmpty() || repository.fontItems.isEmpty()) {
                        repository.loadFontItems();
                        changed = true;
                    }

                    if(value || repository.stickerItems.isEmpty()) {
                        repository.loadStickers();
                        changed = true;
                    }

                    if(value || repository.templateFiles.isEmpty()) {
                        repository.loadTemplates();
                        changed = true;
                    }

                    if(value || repository.enqueueDownload.isEmpty()) {
                        repository.loadGroups();
                        changed = true;
                    }

                    if(value || repository.packList.isEmpty()) {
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

                    if(value || repository.mainFiles.isEmpty()) {
                        repository.loadMainList();
                        changed = true;
                    }

                    if(value || repository.gradients.isEmpty()) {
                        repository.loadGradients();
                        changed = true;
                    }

                    if(value || repository.tools.isEmpty()) {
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

                    if(value || repository.secondaryAssets.isEmpty()) {
                        repository.loadSecondaryAssets();
                        changed = true;
                    }

                    if(value || repository.enabledCategories.isEmpty()) {
                        repository.loadFirstListFromFile();
                        changed = true;
                    }

                    if(value || repository.featuredStickers.isEmpty()) {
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

                    if(value || repository.backgroundItems.isEmpty()) {
                        repository.loadBackgrounds();
                        changed = true;
                    }

                    if(value || repository.filteredItems.isEmpty()) {
                        repository.loadFilteredItems();
                        changed = true;
                    }

                    if(value || repository.overlayItems.isEmpty()) {
                        repository.loadOverlays();
                        changed = true;
                    }

                    if(value || repository.textureItems.isEmpty()) {
                        repository.loadTextures();
                        changed = true;
                    }

                    if(value || repository.downloadedListeners.isEmpty()) {
                        repository.loadDownloadedListeners();
                        changed = true;
                    }

                    if(value || repository.patternItems.isEmpty()) {
                        repository.loadPatterns();
                        changed = true;
                    }

                    if(value || repository.shapeItems.isEmpty()) {
                        repository.loadShapes();
                        changed = true;
                    }

                    if(value || repository.brushItems.isEmpty()) {
                        repository.loadBrushes();
                        changed = true;
                    }

                    if(value || repository.layoutItems.isEmpty()) {
                        repository.loadLayouts();
                        changed = true;
                    }

                    if(value || repository.asyncItems.isEmpty()) {
                        repository.loadAsyncItems();
                    }

                    if(value || repository.packDownloadQueue.isEmpty()) {
                        repository.loadPackQueue();
                        changed = true;
                    }

                    if(value || repository.downloadedItems.isEmpty()) {
                        repository.loadDownloadedItems();
                    }

                    if(value || repository.textFiles.isEmpty()) {
                        repository.loadTexts();
                        changed = true;
                    }

                    if(changed) {
                        CopyOnWriteArrayList listeners = GlobalRegistry.listeners;
                        if(!listeners.contains(repository)) {
                            listeners.add(repository);
                        }

                        if(GlobalRegistry.instance == null && !listeners.isEmpty()) {
                            Dispatchers dispatcher = Dispatchers.INSTANCE;
                            GlobalRegistry.instance = Strings.launch(AnimatorFactory.create(Dispatchers.getIO()), null, null, new PrefetchCoroutine(2, null), 3);
                        }

                        Handler handler = repository.handler;
                        handler.obtainMessage(1).sendToTarget();
                        try {
                            File file = ResourceRepository.getInternalFile(bundledPath);
                            if(file.exists()) {
                                String json = CacheDirProvider.readText(file, Strings.decode("", ""));
                                handler.obtainMessage(209, new JSONObject(json)).sendToTarget();
                            }
                        }
                        catch(Exception exception) {
                            exception.printStackTrace();
                            FeedbackUtils.reportException(exception);
                        }

                        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                        if(!ConfigurationUtils.isNetworkAvailable(TransitionUtils.getAppContext())) {
                            handler.sendEmptyMessage(240);
                        }
                        else {
                            AtomicBoolean downloading = repository.downloading;
                            // refresh when the local file is missing or older than 8 hours
                            if(!downloading.get() && (!ResourceRepository.getInternalFile(bundledPath).exists() || System.currentTimeMillis()
                                    - AppPrefs.getPreferences(TransitionUtils.getAppContext()).getLong(Strings.decode("", ""), 0L)
                                    >= 28800000L)) {
                                String message = Strings.decode("", "");
                                Logger2.logMessage(ResourceRepository.logTag, message);
                                downloading.set(true);
                                String absolutePath = ResourceRepository.getInternalFile(bundledPath).getAbsolutePath();
                                NetworkModule.enqueue(ResourcePaths.buildUrl(bundledPath), absolutePath, new TaggedCallback(4, repository, absolutePath));
                            }
                        }
                    }

                    loading.set(false);
                }

                return;
            }
            case 2: {
                CropEditorView cropEditorView = (CropEditorView)target;
                if(cropEditorView.skewH == 0.0f && cropEditorView.skewV == 0.0f) {
                    Matrix inverse = new Matrix();
                    Matrix imageMatrix = cropEditorView.imageMatrix;
                    imageMatrix.invert(inverse);
                    RectF mapped = new RectF();
                    RectF cropBounds = cropEditorView.cropBounds;
                    inverse.mapRect(mapped, cropBounds);
                    RectF imageBounds = cropEditorView.imageBounds;
                    if(imageBounds.contains(mapped)) {
                        if(cropEditorView.needsRefresh) {
                            cropEditorView.updateCropInfo();
                            cropEditorView.needsRefresh = false;
                        }

                        return;
                    }

                    Matrix startMatrix = new Matrix(imageMatrix);
                    Matrix endMatrix = new Matrix(imageMatrix);
                    if(mapped.width() > imageBounds.width() || mapped.height() > imageBounds.height()) {
                        float scale = CropEditorView.calcCoverScale(imageBounds, mapped);
                        endMatrix.preScale(scale, scale, mapped.centerX(), mapped.centerY());
                    }

                    endMatrix.invert(inverse);
                    inverse.mapRect(mapped, cropBounds);
                    if(!imageBounds.contains(mapped)) {
                        PointF offset = new PointF();
                        CropEditorView.calcOverflowOffset(imageBounds, mapped, offset);
                        endMatrix.preTranslate(offset.x, offset.y);
                    }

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
            case 3: {
                String tag = EditImageActivity.TAG;
                ((EditImageActivity)target).updateState(value);
                return;
            }
            case 4: {
                ImageLoadTask imageLoadTask = (ImageLoadTask)target;
                if(imageLoadTask.listener != null) {
                    imageLoadTask.listener.setProgress(100);
                    imageLoadTask.listener.applyChanges(value);
                }

                return;
            }
            case 5: {
                TransitionHelper transitionHolder = (TransitionHelper)target;
                transitionHolder.canvasView.setVisibility(8);
                transitionHolder.animator = null;
                transitionHolder.listener = null;
                String tag = TransitionHelper.TAG;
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
