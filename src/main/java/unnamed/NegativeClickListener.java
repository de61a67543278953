package unnamed;

import android.content.DialogInterface;
import android.os.Process;

/** The "close" button of the not-genuine dialog: the app ends. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Process.killProcess(Process.myPid());
    }
}
