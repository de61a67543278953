package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * FaceBeautyFragment's lambdas, one per {@code kind}: 0 the button of its face-detection message (no usable face:
 * the dialog closes and so does the tool); 1 the ProStateEvent observer (the user became Pro: the upgrade prompt
 * goes, the lists drop their pro badges and the apply state is checked again); 2 a tap on a face-part group tab
 * (the group's controls show); 3 a tap on a control of the group (its value shows on the seek bar).
 */
public final class FaceBeautyAction implements Function1, OnItemClickListener {
    public final FaceBeautyFragment fragment;
    public final int kind;

    public FaceBeautyAction(FaceBeautyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        if (kind == 0) {
            if (obj instanceof DialogFragment) {
                ((DialogFragment) obj).dismissAllowingStateLoss();
            }
            fragment.setProgressDialog(null);
            fragment.openPage(FaceBeautyFragment.class);
            return Unit.INSTANCE;
        }
        if (NetworkUtils.isPro(fragment.appContext)) {
            fragment.hidePrompt();
            if (fragment.getFaceAdapter() != null) {
                fragment.getFaceAdapter().notifyDataSetChanged();
            }
            if (fragment.getParamAdapter() != null) {
                fragment.getParamAdapter().notifyDataSetChanged();
            }
            fragment.updateApplyState();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View view) {
        FaceAdapter groups = fragment.getFaceAdapter();
        CategoryAdapter controls = fragment.getParamAdapter();
        if (position < 0 || groups == null || controls == null) {
            return;
        }
        if (kind == 2) {
            if (position == groups.selectedIndex) {
                return;
            }
            groups.select(position);
            controls.selectGroup(position, 0);
            if (fragment.getParamListView() != null) {
                fragment.getParamListView().scrollToPosition(0);
            }
        } else {
            if (position == controls.selectedIndex) {
                return;
            }
            controls.selectedIndex = position;
            controls.notifyDataSetChanged();
        }
        FlatAdjustItem item = controls.getItem(controls.selectedIndex);
        if (item != null) {
            AppUtils.logEvent(AnalyticsEvent2.EditClick_Face, item.tag);
        }
        int face = fragment.getSelectedIndex();
        if (face != -1 && fragment.getFaceControlVars() != null && face < fragment.getFaceControlVars().size()) {
            fragment.updateSeekBars(fragment.getFaceControlVars().get(face), true);
        }
    }
}
