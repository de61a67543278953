package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The how-to page of an editor tool (the help button of the body reshape, wrinkle, removal and adjust pages opens it
 * through Navigator2.open with the tool's guide type and title): shows the title over the guide art; the close button
 * or the back of the tool closes it.
 */
public class GuideFragment extends Fragment {
    public static final String TAG = Strings.decode("", "");
    public TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.guide_title);
        Bundle args = getArguments();
        String title = args != null ? args.getString(Strings.decode("", "")) : null;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        view.findViewById(R.id.guide_close).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Navigator2.removeFragment(activity, GuideFragment.class);
            }
        });
    }
}
