/*
 * Fragment that shows one text view from layout R.layout.dg. Once its view exists, it looks up the
 * view with id gl, attaches a ClickHandler2 built with this fragment and applies
 * ViewUtils.capitalizeFirst to it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class TextFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = Strings.decode("", "");
    public TextView textView;

    @Override
    public final String getTrackingName() {
        return FRAGMENT_TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dg;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView = (TextView) view.findViewById(R.id.gl);
        view.findViewById(R.id.gl).setOnClickListener(new ClickHandler2(this, 10));
        ViewUtils.capitalizeFirst(textView, requireContext());
    }
}
