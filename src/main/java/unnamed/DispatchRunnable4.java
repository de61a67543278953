package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (InMobi SDK imports of kinds 18-19)
/*
import com.inmobi.ads.InMobiAudio;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
*/

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;
import java.util.zip.ZipInputStream;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.ImpressionEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditBottomMenu;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        int i = 0;
        switch (kind) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: androidx FragmentManager listener pass); kept as it was, not compiled: nothing constructs kind 1 (a second save task: ImageSaveTask, SaveCounter and PairRunnable exist nowhere; the result page saves through PhotoSaveManager.startSave)
            /*
            case 0:
                androidx.fragment.app.w manager = (androidx.fragment.app.w) obj;
                ArrayList arrayList = manager.o;
                int size = arrayList.size();
                while (i < size) {
                    Object obj2 = arrayList.get(i);
                    i++;
                    ((FragmentCallback) obj2).getClass();
                }
                return;
            case 1:
                ImageSaveTask saveTask = (ImageSaveTask) obj;
                ImageSaveActivity imageSaveActivity = saveTask.activity;
                SaveCounter saveCounter = SaveCounter.getInstance();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                int saveCount = saveCounter.saveCount;
                if (saveCount > 15) {
                    ErrorReporter.report(new Throwable(AppendHelper.append("",
                            "", new StringBuilder(), saveCount)));
                }
                TaskDispatcher dispatcher = AppDispatchers.DEFAULT;
                ImageSaveActivity context = saveTask.context;
                String logTag = EditorUtils.logTag;
                if (EditorManager.getInstance().featureUsed1) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed2) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed3) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed4) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed5) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed6) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorUtils.anyItemActive()) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (!EditorManager.getInstance().usedItems.isEmpty()) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed7) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed8) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed9) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed10) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed11) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                if (EditorManager.getInstance().featureUsed12) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Freestyle, StringCipher.decode("", ""));
                }
                saveTask.publishProgress(10);
                try {
                    saveTask.publishProgress(15);
                    String[] result = saveTask.saveImage(saveTask.targetSize);
                    String str = result[0];
                    saveTask.saveResult = str;
                    if (str != null && str.equals(StringCipher.decode("", ""))) {
                        saveTask.savedPath = result[1];
                    }
                    if (LocaleHelper.isContentUri(saveTask.savedPath)) {
                        ResultUtils.notifyGalleryUri(context, Uri.parse(saveTask.savedPath), null);
                    } else {
                        ResultUtils.notifyGalleryPath(context, saveTask.savedPath);
                    }
                    if (imageSaveActivity != null) {
                        ImageSaveTask pendingTask = imageSaveActivity.saveTask;
                        if (pendingTask != null) {
                            imageSaveActivity.runOnUiThread(new PairRunnable(28, imageSaveActivity, pendingTask));
                        }
                    }
                    return;
                } catch (OutOfMemoryError e) {
                    Logger2.log(ImageSaveTask.TAG, StringCipher.decode("", ""));
                    System.gc();
                    System.gc();
                    int i2 = saveTask.sizeIndex;
                    Integer[] numArr = BitmapFileUtils.EMPTY_INTEGERS;
                    if (i2 < numArr.length) {
                        saveTask.targetSize = numArr[i2];
                        saveTask.handler.sendEmptyMessage(1);
                    } else if (imageSaveActivity != null) {
                        ImageSaveTask pendingTask = imageSaveActivity.saveTask;
                        if (pendingTask != null) {
                            imageSaveActivity.runOnUiThread(new PairRunnable(28, imageSaveActivity, pendingTask));
                        }
                    }
                    e.printStackTrace();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            */
            case 2:
                TouchGestureDetector touchGestureDetector = (TouchGestureDetector) obj;
                try {
                    Field declaredField = touchGestureDetector.rotationDetector.getClass().getDeclaredField(StringCipher.decode("", ""));
                    declaredField.setAccessible(true);
                    declaredField.set(touchGestureDetector.rotationDetector, 2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: InMobi SDK)
            /*
            case 3:
                com.inmobi.media.G1.a((com.inmobi.media.G1) obj);
                return;
            */
            case 4:
                int[] iArr = new int[1];
                DecryptingImageLoader decryptingImageLoader = (DecryptingImageLoader) obj;
                iArr[0] = decryptingImageLoader.textureId;
                GLES20.glDeleteTextures(1, iArr, 0);
                decryptingImageLoader.textureId = -1;
                return;
            // kept as it was, not compiled: nothing constructs kind 5 (a tone curve reset over Curve, which exists nowhere)
            /*
            case 5:
                while (true) {
                    EditParams editParams = (EditParams) obj;
                    if (i >= editParams.state.selectiveParams.size()) {
                        return;
                    }
                    SelectiveParam selectiveParam = (SelectiveParam) editParams.state.selectiveParams.valueAt(i);
                    if (selectiveParam != null && selectiveParam.textureId != -1) {
                        Curve curve = selectiveParam.curve;
                        if (curve.isChanged()) {
                            GlUtils.deleteTexture(selectiveParam.textureId);
                            selectiveParam.textureId = -1;
                        }
                    }
                    i++;
                }
            */
            case 6:
                ((Runnable) obj).run();
                return;
            case 7:
                PatternHolder patternHolder = (PatternHolder) obj;
                ImageView imageView = (ImageView) patternHolder.view;
                synchronized (patternHolder.lock) {
                    try {
                        imageView.setVisibility(View.GONE);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                return;
            // kept as it was, not compiled: nothing constructs kind 8 (the bottom menu put back on its first tab; its
            // TabHolder and MenuTabType stand here as TabLayout.Tab and TabType)
            /*
            case 8:
                ImageEditBottomMenu imageEditBottomMenu = (ImageEditBottomMenu) obj;
                TabHolder tab = imageEditBottomMenu.tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                }
                imageEditBottomMenu.selectTabType(MenuTabType.FIRST_TAB);
                return;
            */
            case 9:
                ImageEditViewGroup imageEditViewGroup = (ImageEditViewGroup) obj;
                GPUImageView gpuImageView = imageEditViewGroup.getGpuImageView();
                if (gpuImageView != null) {
                    FilterGroup2 filterGroup2 = gpuImageView.filter;
                    if (filterGroup2 != null) {
                        filterGroup2.destroy();
                        gpuImageView.filter = null;
                    }
                    ImageProcessor gpuImage = gpuImageView.gpuImage;
                    gpuImage.renderer.clear();
                    gpuImage.currentImage = null;
                }
                imageEditViewGroup.getSideFrameEnd().removeAllViews();
                return;
            case 10:
                String str2 = ImageFreeActivity.TAG;
                ((ImageFreeActivity) obj).restoreMainMenu(false);
                return;
            // kept as it was, not compiled: nothing constructs kinds 11-12 (the gallery's GalleryCallback, which exists nowhere; GalleryFragment has no listener)
            /*
            case 11:
                String str3 = ImageGalleryActivity.TAG;
                BaseActivity2 baseActivity2 = ((ImageGalleryActivity) obj).delegate;
                ((GalleryCallback) baseActivity2).getClass();
                return;
            case 12:
                String str4 = GalleryFragment.TAG;
                ((GalleryCallback) ((GalleryFragment) obj).listener).getClass();
                return;
            */
            case 13:
                ImageSaveActivity imageSaveActivity2 = (ImageSaveActivity) obj;
                SaveActivityBinding binding = imageSaveActivity2.binding;
                if (!ViewUtils.isVisibleState(binding.statusView)) {
                    SaveActivityBinding binding2 = imageSaveActivity2.binding;
                    ViewUtils.setVisible(binding2.overlayView, false);
                    return;
                }
                return;
            case 14:
                String str5 = ImageStitchActivity.TAG2;
                ImageStitchActivity imageStitchActivity = (ImageStitchActivity) obj;
                String string = imageStitchActivity.getString(R.string.qb);
                String reporterTag = ErrorReporter.TAG;
                CommonUtils.showToast(string);
                imageStitchActivity.finishWithError();
                return;
            case 15:
                int i3 = ImpressionEditorView.DEFAULT_FLAGS;
                ImpressionEditorView impressionEditorView = (ImpressionEditorView) obj;
                Bitmap bitmap = impressionEditorView.sourceBitmap;
                RectF rectF = new RectF(0.0f, 0.0f, bitmap != null ? bitmap.getWidth() : 0.0f, bitmap != null ? bitmap.getHeight() : 0.0f);
                Matrix matrix = impressionEditorView.drawMatrix;
                Matrix matrix2 = new Matrix(matrix);
                matrix2.setRectToRect(rectF, impressionEditorView.displayRect, Matrix.ScaleToFit.CENTER);
                impressionEditorView.animatorSet = AnimatorFactory.animateMatrix(matrix, matrix2, new ClickListenerHost(impressionEditorView, 9));
                return;
            // kept as it was, not compiled: nothing constructs kind 16 (TempFileHolder exists nowhere)
            /*
            case 16:
                TempFileHolder holder = (TempFileHolder) obj;
                holder.getClass();
                PathUtils2.deleteFile(new File(holder.getFilePath()));
                holder.path = null;
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 17-19: InMobi SDK audio/unified id)
            /*
            case 17:
                InMobiAudio.a((InMobiAudio) obj);
                return;
            case 18:
                InMobiUnifiedIdService.a((InMobiUserDataModel) obj);
                return;
            case 19:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) obj);
                return;
            */
            case 20:
                ItemLongPressTask task = (ItemLongPressTask) obj;
                EditorManager editorManager = task.editorManager;
                try {
                    task.triggered = true;
                    MultiLayerEditor editor = editorManager.getMultiLayerEditor();
                    if (editor != null && (editorManager.getSelectedItem() instanceof MultiLayerEditor)) {
                        boolean isSingleLayer = editor.isSingleLayer();
                        ItemView itemView = task.itemView;
                        if (!isSingleLayer) {
                            PhotoMaskView activeLayer = editor.getActiveLayer();
                            activeLayer.selected = true;
                            activeLayer.highlighted = true;
                            task.pressedLayer = activeLayer;
                            editor.isLocked = true;
                            String str6 = EditorUtils.logTag;
                            EditorManager.getInstance().editingLayer = activeLayer;
                            editorManager.addItem(BlurredPathLayer.copy(activeLayer));
                            if (itemView != null) {
                                itemView.onTextEditStart(editorManager.getMultiLayerEditor());
                            }
                            task.complete();
                            return;
                        }
                        ItemViewActionChangedListener listener = itemView.actionListener;
                        if (listener != null) {
                            listener.onSingleLongPressItemViewAction(itemView);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    Logger2.logError(ItemLongPressTask.TAG, StringCipher.decode("", ""), th);
                    return;
                }
            case 21:
                ItemView itemView2 = (ItemView) obj;
                itemView2.adjustEnabled = true;
                itemView2.postInvalidateOnAnimation();
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 22: InMobi SDK); kept as it was, not compiled: nothing constructs kind 23 (an EffectGridFragment scroll)
            /*
            case 22:
                com.inmobi.media.J4.a((com.inmobi.media.J4) obj);
                return;
            case 23:
                String str7 = EffectGridFragment.TAG24;
                EffectGridFragment effectGridFragment = (EffectGridFragment) obj;
                if (effectGridFragment.isAdded()) {
                    LinearLayoutManager layoutManager = effectGridFragment.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(effectGridFragment.adapter.selectedPosition, ViewUtils2.dpToPx(effectGridFragment.attachedContext, 28.0f));
                    }
                }
                return;
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 24: kotlinx-coroutines future completer's job cancel; its constructor in ProxyHandler kind 14 is the same library copy)
            /*
            case 24:
                FunctionReference0 functionReference0 = (FunctionReference0) obj;
                if (functionReference0 != null) {
                    functionReference0.accept(null);
                    return;
                }
                return;
            */
            case 25:
                ((PhotoViewFragment) obj).dismiss();
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 26-27: lottie closes the composition's stream after loading it; lottie is served, nothing of the app constructs them)
            /*
            case 26:
                PathUtils.closeQuietly((ByteArrayInputStream) obj);
                return;
            case 27:
                PathUtils.closeQuietly((ZipInputStream) obj);
                return;
            */
            // kept as it was, not compiled: nothing constructs kind 28 (AnimatedValue exists nowhere)
            /*
            case 28:
                AnimatedValue animatedValue = (AnimatedValue) obj;
                Semaphore semaphore = animatedValue.semaphore;
                ValueListener valueListener = animatedValue.listener;
                if (valueListener != null) {
                    try {
                        semaphore.acquire();
                        valueListener.onUpdate(animatedValue.source.current());
                        return;
                    } catch (InterruptedException unused) {
                        return;
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            */
            default:
                // kept as it was, not compiled: nothing constructs the default kind (the DeferredAction of the tree is an ad callback without execute())
                /*
                ((DeferredAction) obj).execute();
                */
                return;
        }
    }
}
