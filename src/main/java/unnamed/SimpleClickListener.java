package unnamed;

import android.view.View;

/**
 * A click listener with no target (kind 3: LegalTextFragment's root): it consumes the click so that it does not
 * reach the views below the page.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
