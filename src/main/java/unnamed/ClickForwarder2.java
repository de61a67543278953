/*
 * Click listener that forwards every click to its ClickTarget host. Both branches of the caseId
 * switch make the same onClick call, so caseId does not change the outcome.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder2 implements View.OnClickListener {
    public final ClickTarget host;
    public final int caseId;

    public ClickForwarder2(ClickTarget host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (this.caseId) {
            case 0:
                host.onClick(view);
                break;
            default:
                host.onClick(view);
                break;
        }
    }
}
