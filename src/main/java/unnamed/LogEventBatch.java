package unnamed;

import android.content.DialogInterface;

/** Cancel button of the settings page's test dialogs (kind 2: entry 40, kind 3: entry 39): closes the dialog. */
public final class LogEventBatch implements DialogInterface.OnClickListener {
    public final int kind;

    public LogEventBatch(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
