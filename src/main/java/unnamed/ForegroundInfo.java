/*
 * Immutable value holding a notification id, the notification and a foreground service type, with
 * equality, hashing and a readable string built from all three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mNotificationId;

    public final Notification mNotification;

    public final int mForegroundServiceType;

    public ForegroundInfo(int i, Notification notification, int i2) {
        this.mNotificationId = i;
        this.mNotification = notification;
        this.mForegroundServiceType = i2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class; the two int fields are compared first, so the
        // notification's equals runs only when both match.
        if (o != null && ForegroundInfo.class == o.getClass()) {
            ForegroundInfo foregroundInfo = (ForegroundInfo) o;
            if (this.mNotificationId != foregroundInfo.mNotificationId) {
                return false;
            }
            if (this.mForegroundServiceType != foregroundInfo.mForegroundServiceType) {
                return false;
            }
            return this.mNotification.equals(foregroundInfo.mNotification);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals; for id 1 and type 0 the prefix is
        // (1*31+0)*31 = 961, and the notification's hash is added to it.
        return (((this.mNotificationId * 31) + this.mForegroundServiceType) * 31) + this.mNotification.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ForegroundInfo{mNotificationId=");
        sb.append(this.mNotificationId);
        sb.append(", mForegroundServiceType=");
        sb.append(this.mForegroundServiceType);
        sb.append(", mNotification=");
        sb.append(this.mNotification);
        sb.append('}');
        return sb.toString();
    }
}
