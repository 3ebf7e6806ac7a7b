/*
 * Only constructs the NotificationChannel from id, name and importance; it is not registered with
 * NotificationManager here.
 */
package app.ads;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
