package unnamed;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.PointF;

public final class DispatchTask5 extends androidx.activity.OnBackPressedCallback {
    public final int tag;
    public final Object target;

    public DispatchTask5(Object obj, int i) {
        super(true);
        this.tag = i;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        Object obj = this.target;
        switch (this.tag) {
            case 0:
                ToolListFragment toolPanel = (ToolListFragment) obj;
                toolPanel.setupListeners();
                setEnabled(false);
                return;
            // nothing constructs kind 1 (the AI face page's back handling): kept as it was, not compiled
            /*
            case 1:
                FaceEditFragment faceEdit = (FaceEditFragment) obj;
                faceEdit.refreshEditor();
                return;
            */
            case 2:
                BlurEditFragment blurEdit = (BlurEditFragment) obj;
                blurEdit.exitEditor();
                return;
            // nothing constructs kind 3 (FaceliftFragment2 uses kind 9): kept as it was, not compiled
            /*
            case 3:
                FaceliftFragment facelift = (FaceliftFragment) obj;
                facelift.exitOrConfirm();
                return;
            */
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
                setEnabled(false);
                String adjustTag = AdjustFragment.TAG;
                AdjustFragment adjustFragment = (AdjustFragment) obj;
                SplashActivity2 activity = (SplashActivity2) adjustFragment.controller;
                activity.editor.setWidth(activity.savedWidth);
                activity.editor.setHeight(activity.savedHeight);
                activity.editor.applySize(activity.savedWidth, activity.savedHeight);
                ((BaseEditFragment2) (SizeListener) activity.listener).onBackPressed();
                adjustFragment.host.onBackPressed();
                return;
            case 11:
                String effectTag = EffectGridFragment.TAG;
                EffectGridFragment effectGrid = (EffectGridFragment) obj;
                BaseController controller = (EffectController) effectGrid.controller;
                PointF[][] res = ModePoints.forPosition(effectGrid.selectedPosition);
                Context context = controller.context;
                WarpRequest value = new WarpRequest();
                if (context == null) {
                    throw new IllegalArgumentException(MessageText.build("", ""));
                }
                value.context = context;
                value.page = EditorUtils.getCurrentPage();
                value.applyPoints(res);
                ((BaseEditFragment2) (ScaleListener) controller.listener).onScaleChanged(1);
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
