package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Mask page of the editor (page 36): a long press on the canvas shows the photo without the mask. */
public class MaskEditFragment extends EditorToolFragment {
    public void showOriginal(boolean show) {
        FragmentActivity activity = getActivity();
        if (activity instanceof EditHostCallback) {
            ((EditHostCallback) activity).showOriginImage(show);
        }
    }
}
