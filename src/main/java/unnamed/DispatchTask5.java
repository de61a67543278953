/*
 * Handles back presses for many screens through one callback class, choosing the action from tag,
 * while target holds the screen or function to act on. Tags 0 to 11 each cast target to one
 * fragment type and call its back-handling method. Any other tag treats target as a function and
 * passes this callback to it. Some branches disable the callback, so later back presses go to the
 * next enabled handler instead.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.PointF;

public final class DispatchTask5 extends androidx.activity.OnBackPressedCallback {
    public final int tag;
    public final Object target;

    public DispatchTask5(Object target, int tag) {
        // Starts enabled, so it handles back presses as soon as it is registered.
        super(true);
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        Object obj = this.target;
        switch (this.tag) {
            case 0:
                // A tag that does not match the target's type throws ClassCastException here, and
                // in every other branch.
                ToolListFragment toolPanel = (ToolListFragment) obj;
                toolPanel.setupListeners();
                setEnabled(false);
                return;
            case 1:
                FaceEditFragment faceEdit = (FaceEditFragment) obj;
                faceEdit.refreshEditor();
                return;
            case 2:
                BlurEditFragment blurEdit = (BlurEditFragment) obj;
                blurEdit.exitEditor();
                return;
            case 3:
                FaceliftFragment facelift = (FaceliftFragment) obj;
                facelift.exitOrConfirm();
                return;
            case 4:
                ImpressionFragment impression = (ImpressionFragment) obj;
                impression.handleBack();
                return;
            case 5:
                FaceEditFragment2 faceEdit2 = (FaceEditFragment2) obj;
                faceEdit2.handleBackPress();
                return;
            case 6:
                SliderFragment slider = (SliderFragment) obj;
                slider.setupListeners();
                setEnabled(false);
                return;
            case 7:
                FaceRefineFragment faceRefine = (FaceRefineFragment) obj;
                faceRefine.handleBack();
                return;
            case 8:
                RetakeFragment retake = (RetakeFragment) obj;
                retake.finishEditing();
                return;
            case 9:
                FaceliftFragment2 facelift2 = (FaceliftFragment2) obj;
                facelift2.toggleEditPanel();
                return;
            case 10:
                // Disabled before the back calls below, so any back dispatch they trigger skips
                // this callback.
                setEnabled(false);
                String adjustTag = AdjustFragment.TAG;
                AdjustFragment adjustFragment = (AdjustFragment) obj;
                // the page size from before the page is put back and laid out again
                SplashActivity2 activity = (SplashActivity2) adjustFragment.presenter;
                MultiLayerEditor editor = activity.session;
                // The int casts truncate the saved values; for example, 1079.8 becomes 1079.
                editor.setWidth((int) activity.savedWidth);
                editor.setHeight((int) activity.savedHeight);
                editor.requestRender(1);
                ((BaseEditFragment2) activity.view).onBackPressed();
                adjustFragment.host.onBackPressed();
                return;
            case 11:
                String effectTag = EffectGridFragment.TAG;
                EffectGridFragment effectGrid = (EffectGridFragment) obj;
                Presenter controller = effectGrid.presenter;
                PointF[][] res = ModePoints.forPosition(effectGrid.selectedPosition);
                Context context = controller.context;
                FitBuilder value = new FitBuilder();
                // A missing context aborts before anything is changed or saved.
                if (context == null) {
                    throw new IllegalArgumentException(Strings.decode("", ""));
                }
                // the page's photos are laid out in the chosen layout (as EditToolClickListener does with FitBuilder)
                value.context = context;
                value.session = EditorUtils.currentPage();
                value.setPoints(res);
                ((BaseEditFragment2) controller.view).onScaleChanged(1);
                // Stores the chosen position together with the current photo count before leaving
                // the screen.
                AppPrefs.saveResourceName(effectGrid.appContext, EditorUtils.getPhotoCount(), effectGrid.selectedPosition);
                setEnabled(false);
                effectGrid.host.onBackPressed();
                return;
            default:
                ((Function1) obj).invoke(this);
                return;
        }
    }
}
