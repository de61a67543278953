/*
 * A fragment that takes its layout id and its content view's bottom margin from the arguments
 * bundle. Without arguments it falls back to R.layout.hl and a margin of 0. The root view gets a
 * click listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ContentFragment extends BaseFragment {
    @Override
    public final int getLayoutId() {
        int layoutId;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // If a bundle exists but the key is absent, getInt returns 0, not the fallback layout.
            layoutId = arguments.getInt(Strings.decode("", ""));
        } else {
            layoutId = R.layout.hl;
        }

        return layoutId;
    }

    @Override
    public final String getTrackingName() {
        return Strings.decode("", "");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View content = view.findViewById(R.id.afj);
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }

        // Only margin-capable layout params receive the bottom margin from the arguments, which
        // defaults to 0.
        if (params != null) {
            int bottomMargin;
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                bottomMargin = arguments.getInt(Strings.decode("", ""), 0);
            } else {
                bottomMargin = 0;
            }
            params.bottomMargin = bottomMargin;
        }

        content.setLayoutParams(params);
        // Clicks on the whole root view go to ClickListener2, which is given this fragment and 6.
        view.setOnClickListener(new ClickListener2(this, 6));
    }
}
