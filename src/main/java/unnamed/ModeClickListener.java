package unnamed;

import android.view.View;

/**
 * The two source buttons of the fit page (SelectiveFragment): kind 0 makes the blurred background from the page's
 * own photo (FitMode.ALPHA), kind 1 from another picture (FitMode.BETA).
 */
public final class ModeClickListener implements View.OnClickListener {
    public final SelectiveFragment fragment;
    public final int kind;

    public ModeClickListener(SelectiveFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.hasChanged = true;
        fragment.setBlurMode(kind == 0 ? FitMode.ALPHA : FitMode.BETA);
    }
}
