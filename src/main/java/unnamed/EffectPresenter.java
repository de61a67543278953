/*
 * Drives an image enhancement page through its life. onCreate resets the current photo's transform
 * and copies its bitmap into the fragment's compare view. Unless the page is restoring or
 * unconfigured, it then submits an ImageEnhanceTask that is handed the MessageHandler.
 * startProcessing saves the compare view through a shared DragCompareImageProvider, and the
 * processing flag blocks overlapping saves until onFinished, onStart or a failed start clears it.
 * A successful save sets hasChanged, which isAvailable uses to post a message and apply the edit
 * while it restores rotation and flips.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

public final class EffectPresenter extends ImageEditPresenter implements SaveRequest, SaveListener {
    /** The attached page, typed (the base keeps it as Object). */
    public EffectView view;
    public static final String TAG = StringDecoder.decode("", "");
    /**
     * Guards against overlapping saves: set by startProcessing, cleared by onFinished, by
     * onStart(false) or when starting the save throws.
     */
    public final AtomicBoolean processing = new AtomicBoolean(false);
    public final MessageHandler callback;
    public Integer lastSize;
    /**
     * Created on first processing and reused by reprocessBitmap, so reruns share one task object.
     */
    public ImageEnhanceTask task;
    public boolean isLandscape;
    public boolean isRotated;
    /**
     * Set by a successful onFinished; isAvailable then posts a message and calls onApply.
     */
    public boolean hasChanged;
    /**
     * Set whenever processing cannot start because the bitmap is invalid or configuration is
     * missing.
     */
    public boolean failed;

    public EffectPresenter() {
        // The handler is handed to every ImageEnhanceTask this presenter creates.
        this.callback = new MessageHandler(this);
        EditorUtils.resetPhotoTransform();
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        this.view = (EffectView) view;
    }

    /**
     * Maps the mode string saved in the bundle to a mode name; a null bundle, a missing key or an
     * unknown value yields the default set before the switch.
     */
    public static String resolveMode(Bundle bundle) {
        String stringValue = StringDecoder.decode("", "");
        if (bundle != null) {
            String mode = bundle.getString(StringDecoder.decode("", ""));
            if (mode != null) {
                // Each hash case only narrows the search; the equals check confirms the match, and
                // a string that merely shares a hash breaks out to the default.
                switch (mode.hashCode()) {
                    case -1894213576:
                        if (!mode.equals(StringDecoder.decode("", ""))) {
                            break;
                        }

                        stringValue = StringDecoder.decode("", "");
                        return stringValue;
                    case -1296605844:
                        if (!mode.equals(StringDecoder.decode("", ""))) {
                            break;
                        }

                        stringValue = StringDecoder.decode("", "");
                        return stringValue;
                    case -725137197:
                        if (!mode.equals(StringDecoder.decode("", ""))) {
                            break;
                        }

                        stringValue = StringDecoder.decode("", "");
                        return stringValue;
                    case 1872952522:
                        if (!mode.equals(StringDecoder.decode("", ""))) {
                            break;
                        }

                        stringValue = StringDecoder.decode("", "");
                        return stringValue;
                }
            }
        }

        return stringValue;
    }

    /**
     * Restores the photo's transform before leaving: the crop is reset on the canvas rect, the
     * stored quarter turns are reapplied as degrees, and each stored flip is replayed.
     */
    @Override
    public final boolean isAvailable() {
        this.view.onHideDoodle();
        Rect rect = ViewUtils.getCanvasRect(this.context);
        this.resetCrop(false, 7, rect);
        int rotation = EditorUtils.getRotationQuarter(true);
        this.rotate(rotation * 90);
        if (EditorUtils.isFlippedH(true)) {
            // After an odd quarter turn the axes trade places, so with rotation 1 (90 degrees) a
            // stored horizontal flip is applied as flipVertical, while with rotation 2 it stays
            // flipHorizontal.
            if (rotation % 2 == 1) {
                this.flipVertical();
            } else {
                this.flipHorizontal();
            }
        }

        if (EditorUtils.isFlipped(true)) {
            if (rotation % 2 == 1) {
                this.flipHorizontal();
            } else {
                this.flipVertical();
            }
        }

        PhotoMaskView photoMaskView = EditorUtils.currentPhoto();
        if (photoMaskView != null) {
            photoMaskView.resetSavedState();
        }

        // The effect key selects one of four string resources, the fourth for any unmatched key,
        // and the resource is posted in a MessageEvent with code 34.
        if (this.hasChanged) {
            String key = ((EffectFragment) this.view).effectKey;
            Intrinsics.checkNotNull(key);
            int stringResId;
            if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                stringResId = R.string.eh;
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                stringResId = R.string.hp;
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                stringResId = R.string.hm;
            } else {
                stringResId = R.string.hj;
            }

            Session.getInstance().post(new MessageEvent(34, stringResId));
            this.view.onApply();
        }

        this.view.setHintVisible(true);
        this.view.setItemFreezed(false);
        this.view.onScaleChanged(1);
        return true;
    }

    @Override
    public final String getDirPath() {
        String dir = CacheDirProvider.projectDir();
        Intrinsics.checkNotNullExpressionValue(dir, "projectDir(...)");
        return dir;
    }

    @Override
    public final String getFileName() {
        String category = StringDecoder.decode("", "");
        return category;
    }

    /**
     * Starts saving the compare view through the shared DragCompareImageProvider, with this
     * presenter as both request and listener; returns false on every path, including after the
     * save has started.
     */
    public final boolean startProcessing() {
        if (!this.hasSession()) {
            return false;
        } else if (!this.processing.compareAndSet(false, true)) {
            FeedbackUtils.reportException(new UnsupportedOperationException(StringDecoder.decode("", "")));
            return false;
        } else {
            MultiLayerEditor page = EditorUtils.currentPage();
            if (page != null) {
                page.prepareForSave();
            }
            this.view.restorePreviewLayout(false);

            try {
                Context context = this.context;
                // The provider is a lazily created singleton; when it already exists, only
                // ImageSaver.maxSize is set to 34.
                if (DragCompareImageProvider.instance == null) {
                    DragCompareImageProvider.instance = new DragCompareImageProvider(context, 34);
                } else {
                    ImageSaver.maxSize = 34;
                }
                DragCompareImageProvider saver = DragCompareImageProvider.instance;
                DragCompareView compareView = ((EffectFragment) this.view).compareView;
                Intrinsics.checkNotNull(compareView);
                saver.compareView = compareView;
                saver.outputPath = BitmapFileUtils.createDefaultFilePath();
                saver.startSave(this, this);
            } catch (Throwable e) {
                this.processing.set(false);
                throw e;
            }

            return false;
        }
    }

    /**
     * Result 0 marks success; any other value shows an error message and leaves hasChanged as it
     * was.
     */
    @Override
    public final void onFinished(int result, String imagePath) {
        String message = ColorMath.buildMessage("", "", new StringBuilder(), result);
        Logger2.log(TAG, message);
        this.processing.set(false);
        this.view.onUndo();
        if (result != 0) {
            FeedbackUtils.showMessageOnUiThread(1, FeedbackUtils.getAppString(R.string.a30));
        } else {
            this.hasChanged = true;
            EditorManager.getInstance().modified = true;
            String key = ((EffectFragment) this.view).effectKey;
            Intrinsics.checkNotNull(key);
            // The key sets at most one of five style flags; an unmatched key sets none and logs no
            // analytics event.
            String eventValue = null;
            if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                EditorManager.getInstance().enhanceStyleA = true;
                eventValue = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                EditorManager.getInstance().enhanceStyleB = true;
                eventValue = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                EditorManager.getInstance().enhanceStyleC = true;
                eventValue = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                EditorManager.getInstance().enhanceStyleD = true;
                eventValue = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                EditorManager.getInstance().enhanceStyleE = true;
                eventValue = StringDecoder.decode("", "");
            }

            if (eventValue != null) {
                ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Enhance, eventValue);
            }

            Context context = this.context;
            if (DragCompareImageProvider.instance == null) {
                DragCompareImageProvider.instance = new DragCompareImageProvider(context, 34);
            } else {
                ImageSaver.maxSize = 34;
            }
            // The shared provider drops its reference to this page's compare view once the save is
            // done.
            DragCompareImageProvider.instance.compareView = null;
            this.view.openPage(EffectFragment.class);
        }
    }

    /**
     * isEnabled false clears the processing flag so startProcessing can run again; true hides the
     * overlay and doodle.
     */
    @Override
    public final void onStart(boolean isEnabled) {
        if (isEnabled) {
            this.view.hideOverlay();
            this.view.onDoodleHide();
        } else {
            this.processing.set(false);
        }

    }

    @Override
    public final String getTag() {
        return TAG;
    }

    /**
     * Prepares the page: on a fresh start a DeferredTask2 is queued with the context and a cache
     * path, then the current photo is reset to no rotation and no flips before crop starts on the
     * preview bounds.
     */
    @Override
    public final void onCreate(Intent intent, Bundle savedState, Bundle previousState) {
        super.onCreate(intent, savedState, previousState);
        if (previousState == null) {
            Context context = this.context;
            String path = CacheDirProvider.getCacheDir() + StringDecoder.decode("", "");
            ExecutorHolder.executor.execute(new DeferredTask2(8, context, path));
        }

        this.isRotated = EditorUtils.isEditingCrop();
        this.isLandscape = EditorUtils.isCropActive();
        this.view.setHintVisible(false);
        this.view.setItemFreezed(true);
        PhotoMaskView itemView = EditorUtils.currentPhoto();
        Bitmap orgBitmap = null;
        if (itemView != null) {
            orgBitmap = itemView.getSourceBitmap();
            // Zeroing rotation and flips shows the source unturned; isAvailable later reapplies
            // the stored quarter turns and flips.
            itemView.setRotationAngle(0.0F);
            itemView.flipH = false;
            itemView.flipV = false;
            itemView.refreshMatrix();
            itemView.resetSavedState();
        }

        Rect rect = this.view.getPreviewBounds();
        EditorUtils.startCrop(rect, 0, 0);
        String type = resolveMode(savedState);
        // With no valid source bitmap, the page is marked failed and the processing dialog is
        // shown instead.
        if (BitmapUtils.isValid(orgBitmap)) {
            EffectFragment fragment = (EffectFragment) this.view;
            Intrinsics.checkNotNullParameter(orgBitmap, "orgBitmap");
            Logger2.log(EffectFragment.TAG, StringDecoder.decode("", ""));
            if (fragment.isAdded()) {
                DragCompareView compareView = fragment.compareView;
                if (compareView != null) {
                    // Copy the original into the compare view; on OOM the layout setup is skipped
                    copyBitmap:
                    if (BitmapUtils.isValid(orgBitmap)) {
                        try {
                            compareView.leftBitmap = Bitmap.createBitmap(orgBitmap.getWidth(), orgBitmap.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Bitmap copy = compareView.leftBitmap;
                            Intrinsics.checkNotNull(copy);
                            new Canvas(copy).drawBitmap(orgBitmap, 0.0F, 0.0F, null);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                            Logger2.log(DragCompareView.logTag, StringDecoder.decode("", ""));
                            break copyBitmap;
                        }
                        Bitmap widthSource = compareView.leftBitmap;
                        Intrinsics.checkNotNull(widthSource);
                        float width = widthSource.getWidth();
                        Bitmap heightSource = compareView.leftBitmap;
                        Intrinsics.checkNotNull(heightSource);
                        float height = heightSource.getHeight();
                        compareView.sourceRect.set(0.0F, 0.0F, width, height);
                        // The drag handle is a square one fifteenth of the longer side: a 3000 by
                        // 2000 bitmap gives 200.
                        float dragSize = Math.max(width, height) / 15.0F;
                        compareView.handleRect.set(0.0F, 0.0F, dragSize, dragSize);
                        // The handle bitmap is decoded only when missing, so repeated setups reuse
                        // it.
                        if (!BitmapUtils.isValid(compareView.handleBitmap)) {
                            compareView.handleBitmap = BitmapUtils.decodeResource(compareView.getContext().getResources(), R.drawable.a0x);
                        }
                        compareView.updateFitMatrix();
                        compareView.updateBounds();
                        compareView.invalidate();
                    }
                    DragCompareView scaleView = fragment.compareView;
                    if (scaleView != null) {
                        scaleView.setEnableScale(true);
                    }
                    DragCompareView listenerView = fragment.compareView;
                    if (listenerView != null) {
                        listenerView.setViewActionListener(fragment);
                    }
                    if (BitmapUtils.isValid(orgBitmap)) {
                        ViewUtils.setVisible(fragment.compareView, true);
                        ViewUtils.setVisible(fragment.placeholderView, false);
                    }
                }
            }
            // Processing starts only on a fresh create or when the restored state holds no value
            // for the key (default -1), so a restored page does not rerun it.
            if (previousState == null || previousState.getInt(StringDecoder.decode("", ""), -1) == -1) {
                // Without configuration, the page fails and shows the processing dialog rather
                // than submitting a task.
                if (!ConfigurationUtils.isConfigured(TransitionUtils.getAppContext())) {
                    this.failed = true;
                    ((EffectFragment) this.view).showProcessingDialog();
                } else {
                    this.processBitmap(orgBitmap, type);
                }
            }

            this.view.onHideBackground();
            this.view.onDoodleHide();
            return;
        }

        this.failed = true;
        ((EffectFragment) this.view).showProcessingDialog();
    }

    /**
     * Submits a new ImageEnhanceTask for the bitmap and mode on TaskExecutor and shows the preview
     * dialog; an invalid bitmap is reported and marks the page failed.
     */
    public final void processBitmap(Bitmap orgBitmap, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (!BitmapUtils.isValid(orgBitmap)) {
            FeedbackUtils.reportException(new IllegalArgumentException(StringDecoder.decode("", "")));
            this.failed = true;
            ((EffectFragment) this.view).onProcessFailed();
        } else {
            this.task = new ImageEnhanceTask(orgBitmap, this.callback, name);
            TaskExecutor.executor.execute(this.task);
            EffectFragment fragment = (EffectFragment) this.view;
            Logger2.log(EffectFragment.TAG, StringDecoder.decode("", ""));
            fragment.showPreviewDialog();
        }

    }

    /**
     * Works like processBitmap but also checks configuration and reuses an existing task; in that
     * case orgBitmap is only validated and is not passed to the reused task.
     */
    public final void reprocessBitmap(Bitmap orgBitmap, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (!BitmapUtils.isValid(orgBitmap)) {
            FeedbackUtils.reportException(new IllegalArgumentException(StringDecoder.decode("", "")));
            this.failed = true;
            ((EffectFragment) this.view).onProcessFailed();
        } else {
            if (!ConfigurationUtils.isConfigured(TransitionUtils.getAppContext())) {
                this.failed = true;
                ((EffectFragment) this.view).showProcessingDialog();
            } else {
                if (this.task == null) {
                    this.task = new ImageEnhanceTask(orgBitmap, this.callback, name);
                } else {
                    // Reuse the existing task: only the mode and its run state are reset
                    ImageEnhanceTask current = this.task;
                    current.enhanceType = name;
                    current.cancelled = false;
                    current.mode = 0;
                    current.messageSent = false;
                    current.attempts = 0;
                }

                TaskExecutor.executor.execute(this.task);
                EffectFragment fragment = (EffectFragment) this.view;
                Logger2.log(EffectFragment.TAG, StringDecoder.decode("", ""));
                fragment.showPreviewDialog();
            }

        }
    }
}
