/*
 * init loads the Resources of the package that SettingsStore names, which is this app's own
 * package by default; release drops them.
 */
package com.ralrefen.openlauncher.theme;

import android.content.pm.PackageManager;
import android.content.res.Resources;

import app.base.AppContextHolder;
import app.eventbus.index.SettingsStore;
import app.util.AppLogger;

/**
 * Holds the resources of the theme package that SettingsStore names, the icon pack in use.
 */
public final class IconPackManager {
    private static Resources iconPack;

    private IconPackManager() {}

    public static void init() {
        try {
            iconPack = AppContextHolder.getContext().getPackageManager()
                    .getResourcesForApplication(SettingsStore.getInstance().getThemePackageName());
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and iconPack keeps its previous value, which is
            // null if init never succeeded.
            AppLogger.logException("icon pack", e);
        }
    }

    public static void release(boolean clear) {
        iconPack = null;
    }
}
