package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The "get the genuine app" button: opens the app's store page (packageText) and closes the screen. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final String packageText;
    public final Activity activity;

    public PositiveClickListener(String packageText, Activity activity) {
        this.packageText = packageText;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageText)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }
}
