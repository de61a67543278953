package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Clicks on an edit page's own views (BaseEditFragment2), one per {@code kind}: 15 = the action button of the page's
 * limit prompt bar, which opens the Pro page (ProUnlockFragment) over the editor with the prompt shown as its source.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final BaseEditFragment2 fragment;
    public final int kind;

    public FragmentClickListener(BaseEditFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BaseEditFragment2 page = this.fragment;
        if (!page.isAdded() || !page.isActivityReady()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode("", ""), page.lastPrompt);
        Navigator2.addFragment(page.activity, ProUnlockFragment.class, bundle, android.R.id.content, true);
    }
}
