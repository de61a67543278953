/*
 * Click listener that routes a view click into a TransformFragment host, with caseId fixed at
 * construction.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final int caseId;
    public final TransformFragment host;

    public ClickForwarder(TransformFragment host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // caseId 0 opens the TransformFragment page and then logs under that fragment's tag. Every
        // other value passes the clicked view straight to host.onClick.
        switch (this.caseId) {
            case 0:
                host.openPage(TransformFragment.class);
                Logger2.log(TransformFragment.TAG, StringHelper.build("", ""));
                break;
            // Cases 1 through 7 and the default make the identical call, so any nonzero caseId
            // behaves the same way.
            case 1:
                host.onClick(view);
                break;
            case 2:
                host.onClick(view);
                break;
            case 3:
                host.onClick(view);
                break;
            case 4:
                host.onClick(view);
                break;
            case 5:
                host.onClick(view);
                break;
            case 6:
                host.onClick(view);
                break;
            case 7:
                host.onClick(view);
                break;
            default:
                host.onClick(view);
                break;
        }
    }
}
