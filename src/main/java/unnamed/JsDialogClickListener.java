/*
 * Forwards a JavaScript dialog button click, together with the pending `JsResult`, to a static
 * handler picked by `action`. Action 0 calls `b`, action 1 calls `c`, and any other value calls
 * `a`, each with the dialog and the clicked button index.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {


    public JsDialogClickListener(final JsResult result, final int action) {
        this.action = action;
        this.jsResult = result;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                com.inmobi.media.Xb.b(this.jsResult, dialog, which);
                break;
            case 1:
                com.inmobi.media.Xb.c(this.jsResult, dialog, which);
                break;
            default:
                com.inmobi.media.Xb.a(this.jsResult, dialog, which);
                break;
        }
    }

    public final int action;
    public final JsResult jsResult;
}
