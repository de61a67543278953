package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A page of the editor opened over the canvas (by EditImageActivity.showFragment). The back key closes it:
 * it removes itself from its activity.
 */
public abstract class EditorToolFragment extends Fragment {
    public void close() {
        FragmentActivity activity = getActivity();
        if (activity != null && isAdded()) {
            Navigator2.removeFragment(activity, getClass());
        }
    }
}
