package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand.ExpandImageView;

/**
 * The shrinker's merged class of small callbacks of several screens; {@code kind} picks the one.
 * Kind 0: the crop page's SelectionEvent (the item its save asked for in the AI flow is unlocked: the save goes on)
 * and the help of the AI impression page (ResultFragment.onConfirm: the page goes on to its face detection, as it
 * does when the help was seen before); the target tells them apart. Kind 1: the OK button of the crop page's
 * no-network dialog (ConfirmDialog.positiveListener, a Function1 of the dialog): it closes the dialog. Kind 2: the
 * crop page's zoom bar in expand mode (PercentageSeekBar, 100 to 200 %): the expand view's proportional scale follows
 * it and the apply button shows above 100. Kind 3: the portrait list of the gallery (GalleryAdapter.listener): once
 * the picture the screen opened with is drawn, the view hands the shared-element transition over (its helper) and
 * forgets the picture, as GalleryClearCallback does for the grid lists. Kind 9: the end of an edit page's exit
 * transition (BaseEditFragment2.onDestroyView): the canvas hidden while the picture flew shows again.
 * Kind 4 and 7 are never called: TaskRunnable2 posts them from its kinds 21 and 20, which nothing constructs.
 * Kind 8 (ProUnlockFragment) and the trial page's kind 2 are never called: their purchase calls stay in comments.
 * Kind 9 without a target (DummyActivity's callback of AdManager.initialize) does nothing: the code gives it nothing
 * to act on, and SplashActivity's same call hands a callback that does nothing (IndexedSupplier 25).
 */
public final class ActionCallback implements Function0, Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionCallback(int kind) {
        this(kind, null, null);
    }

    public ActionCallback(Object target, int kind) {
        this(kind, target, null);
    }

    public ActionCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** Called without an argument (a dialog's button, the end of an animation): the same callback. */
    @Override
    public final Object invoke() {
        return invoke(null);
    }

    /** Called with an argument (a dialog, the zoom bar's value, an event). */
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                if (target instanceof CropImageActivity) {
                    // the crop page's SelectionEvent: the item that its save button asked for in the AI flow
                    // (AdUnlockFragment with the save's EditRequest) is unlocked, so the save goes on
                    ((CropImageActivity) target).saveCrop();
                    return Unit.INSTANCE;
                }
                // the AI impression page's help (shown instead of the face detection the first time the page
                // opens): its button goes on as onActivityCreated does once the help was seen
                ImpressionFragment page = (ImpressionFragment) extra;
                if (ConfigurationUtils.isConnected(page.requireContext())) {
                    page.hideOverlays();
                    FaceDetectionHelper.detectFacesAsync(page.appContext, page.sourceBitmap, new FaceDetectLambda(page, 5));
                } else {
                    page.showNoStorageDialog();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CropImageActivity activity = (CropImageActivity) target;
                ConfirmDialog dialog = activity.confirmDialog;
                if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                    dialog.dismissAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // the zoom bar's value (100 to 200 %): 100 leaves the photo filling the frame, nothing to expand;
                // 150 is the page's 0.75 (resetToDefault, updateRatioUi), so each 25 % takes an eighth off
                CropImageActivity activity = (CropImageActivity) target;
                int value = (Integer) arg;
                ExpandImageView expandView = activity.expandView;
                if (expandView != null) {
                    expandView.applyProportionalScale(1.0F - (value - 100) / 200.0F);
                }
                ViewUtils.setVisible(activity.applyButton, value > 100);
                return Unit.INSTANCE;
            }
            case 3: {
                GalleryMultiSelectGroupView view = (GalleryMultiSelectGroupView) target;
                GalleryAdapter adapter = (GalleryAdapter) extra;
                CallbackDispatcher helper = view.helper;
                if (helper != null) {
                    helper.invoke(GalleryAdapter.TEXT != null ? GalleryAdapter.TEXT : "");
                }
                view.helper = null;
                adapter.selectedUri = null;
                adapter.listener = null;
                return Unit.INSTANCE;
            }
            case 9: {
                if (target instanceof TransitionHelper) {
                    // an edit page's exit transition ended: the flying picture goes and the editor's canvas, hidden
                    // while it flew, shows again, as at the end of the enter transition (EnterTransitionEndListener)
                    TransitionHelper helper = (TransitionHelper) target;
                    helper.canvasView.setOnAnimationEndListener(null);
                    helper.finish(true, false, 0L);
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
