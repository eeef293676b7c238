/*
 * isGranted checks whether this app's package is among the enabled notification listener packages.
 */
package app.eventbus.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notification access that the permission screen asks for.
 */
public final class NotificationAccessHelper {
    private NotificationAccessHelper() {}

    public static boolean isGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void openSettings(Activity activity) {
        // Only opens the system list and nothing reports the user's choice back, so callers must
        // call isGranted again later.
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
