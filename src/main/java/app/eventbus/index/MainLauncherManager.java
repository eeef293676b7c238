/*
 * One shared instance holds the launchable apps; getApps returns an empty list until refresh has
 * run.
 */
package app.eventbus.index;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import app.base.AppContextHolder;

/**
 * Holds the apps that the launcher shows: every activity that answers MAIN/LAUNCHER.
 */
public class MainLauncherManager {
    private static final MainLauncherManager instance = new MainLauncherManager();
    private List<ResolveInfo> apps = new ArrayList<>();

    public static MainLauncherManager getInstance() {
        return instance;
    }

    public List<ResolveInfo> getApps() {
        return apps;
    }

    public void refresh() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Replaces the list instead of filling it, so a list taken earlier from getApps keeps its
        // old contents. Needs AppContextHolder's context to be set.
        apps = AppContextHolder.getContext().getPackageManager().queryIntentActivities(intent, 0);
    }
}
