package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** "More options" page of Settings (item 15), shown over the settings list in R.id.pa; back closes it.
 *  Its entries are not known from the callers, so the page holds only its title bar. */
public class OptionsFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = Strings.decode("", "");

    @Override
    public final String getTrackingName() {
        return TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_options;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.options_back).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.options_back) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
