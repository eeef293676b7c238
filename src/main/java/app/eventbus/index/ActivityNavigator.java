/*
 * Static helpers that start the home screen and collect the apps answering a given intent as
 * ItemIconPack entries.
 */
package app.eventbus.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.theme.ItemIconPack;

import java.util.ArrayList;

public final class ActivityNavigator {
    private ActivityNavigator() {}

    public static void startHome(Activity activity) {
        activity.startActivity(new Intent(activity, Home.class));
    }

    /**
     * Adds one item (package, label) for each installed app that answers the intent.
     */
    public static void loadIconPacks(Context context, ArrayList<ItemIconPack> items, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // Appends to items without clearing them, and adds a package once for each of its matching
        // activities; no match leaves items unchanged.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            items.add(new ItemIconPack(info.activityInfo.packageName, info.loadLabel(pm).toString()));
        }
    }
}
