/*
 * Immutable value pairing a notification id, a foreground service type and the Notification to
 * show, with value equality over all three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final Notification notification;
    public final int foregroundServiceType;
    public final int notificationId;

    /**
     * Argument order is id, type, notification; notification is not checked, and a null one makes
     * equals and hashCode throw NullPointerException.
     */
    public ForegroundInfo(int notificationId, int foregroundServiceType, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ForegroundInfo.class != o.getClass()) {
            return false;
        }
        ForegroundInfo that = (ForegroundInfo) o;
        if (this.notificationId != that.notificationId || this.foregroundServiceType != that.foregroundServiceType) {
            return false;
        }
        return this.notification.equals(that.notification);
    }

    @Override
    public final int hashCode() {
        // Combines fields with multiplier 31: id 1 and type 2 give (1*31+2)*31 = 1023, plus the
        // notification hash.
        return (((this.notificationId * 31) + this.foregroundServiceType) * 31) + this.notification.hashCode();
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + '}';
    }
}
