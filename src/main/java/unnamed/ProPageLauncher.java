package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** For Pro users the Pro badge opens the store's subscription page, where the subscription is managed. */
public final class ProPageLauncher {
    private ProPageLauncher() {
    }

    public static void open(Activity activity) {
        Uri uri = Uri.parse(Strings.decode("", "")).buildUpon()
                .appendQueryParameter(Strings.decode("", ""), activity.getPackageName()).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
