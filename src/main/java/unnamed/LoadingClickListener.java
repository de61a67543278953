package unnamed;

import android.view.View;

/**
 * The click listener of the unlock page's buttons (kind 0: go Pro, 1: watch the ad, 2: close); the page's onClick
 * tells them apart by the view id.
 */
public final class LoadingClickListener implements View.OnClickListener {
    public final LoadingFragment fragment;
    public final int kind;

    public LoadingClickListener(LoadingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
