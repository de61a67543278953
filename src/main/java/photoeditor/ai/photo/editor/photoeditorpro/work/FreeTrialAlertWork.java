/*
 * Runs once on WorkManager's background thread. It gets the notification service, creates a
 * channel on API 26 and later, attaches the app's launch intent as the tap action when there is
 * one, and posts a notification with the app icon that clears itself when tapped. It returns
 * failure only when the service is missing and success after posting.
 */
package photoeditor.ai.photo.editor.photoeditorpro.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.Strings;

/**
 * The reminder that the free trial ends soon: scheduled by Logger8.scheduleFreeTrialAlert when a trial starts
 * (30 s, 15 min or 48 h later); shows one notification that opens the app.
 */
public final class FreeTrialAlertWork extends Worker {

    public FreeTrialAlertWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return Result.failure();
        }
        String channelId = Strings.decode("", "");
        Notification.Builder builder;
        // From API 26 a notification needs a channel, so the channel is created before the builder
        // is made with its id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channelId, Strings.decode("", ""),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions;
            // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 0 take this
            // intent's extras.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(Strings.decode("", ""))
                .setContentText(Strings.decode("", ""))
                .setAutoCancel(true);
        // The notification id is the channel id's hash, so posts under the same channel id replace
        // one another instead of stacking.
        manager.notify(channelId.hashCode(), builder.build());
        return Result.success();
    }
}
