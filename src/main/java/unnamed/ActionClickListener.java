/*
 * Handles a click for AdjustFilterFragment, and the kind given at construction chooses the action.
 * Kinds 0 and 1 both log a message under the fragment's TAG and then remove the fragment. Every
 * other kind only marks a save as pending on the host.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AdjustFilterFragment host;

    public ActionClickListener(AdjustFilterFragment host, int type) {
        this.kind = type;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        AdjustFilterFragment activity = host;
        // Kinds 0 and 1 run the same steps; any other value, negative ones included, takes the
        // default branch.
        switch (kind) {
            case 0: {
                String mode = AdjustFilterFragment.TAG;
                String message = Strings.decodeIfPresent("", "");
                Logger2.log(AdjustFilterFragment.TAG, message);
                activity.removeFragment(AdjustFilterFragment.class);
                return;
            }
            case 1: {
                String mode = AdjustFilterFragment.TAG;
                String message = Strings.decodeIfPresent("", "");
                Logger2.log(AdjustFilterFragment.TAG, message);
                activity.removeFragment(AdjustFilterFragment.class);
                return;
            }
            default:
                activity.setPendingSave(true);
                return;
        }
    }
}
