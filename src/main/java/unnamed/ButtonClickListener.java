package unnamed;

import android.view.View;

/**
 * Click listeners; kind 2: SubscriptionFragment's root view takes the clicks so that they don't reach the page below.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final PhotoResultFragment f$0;

    public ButtonClickListener(PhotoResultFragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }

    public ButtonClickListener(int i) {
        this(null, i);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 2:
                return;
            // kept as it was, not compiled: nothing constructs kinds 0 and 1 (PhotoResultFragment sets its close button
            // itself; its mode is a ResultPageHost and its binding has no panel)
            /*
            case 0:
                PhotoResultFragment this$0 = this.f$0;
                ActionHandler actionHandler = this$0.mode;
                if (actionHandler != null) {
                    actionHandler.handle();
                }
                this$0.getBinding().panel.dismiss();
                return;
            default:
                ActionHandler it = this.f$0.mode;
                if (it == null) {
                    return;
                }
                it.handle();
                return;
            */
            default:
        }
    }
}
