/*
 * One shared instance reads and writes the "settings" preferences file through the application
 * context, so AppContextHolder must have run onCreate before any call.
 */
package app.eventbus.index;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.AppContextHolder;

/**
 * The launcher's settings, kept in SharedPreferences.
 */
public class SettingsStore {
    private static final SettingsStore instance = new SettingsStore();

    public static SettingsStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Looked up on every call instead of kept in a field, so building the instance does not
        // need the context.
        return AppContextHolder.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * The package whose theme is used; the app's own package means a built-in style.
     */
    public String getThemePackageName() {
        // An unset value falls back to this app's own package name.
        return prefs().getString("theme_package_name", AppContextHolder.getContext().getPackageName());
    }

    public void setThemePackageName(String packageName) {
        // apply writes to disk in the background, while readers in this process see the new value
        // at once.
        prefs().edit().putString("theme_package_name", packageName).apply();
    }

    /**
     * 0: iOS style, 1: Android style.
     */
    public void setThemeStyle(int style) {
        prefs().edit().putInt("theme_style", style).apply();
    }

    public boolean isFullscreen() {
        // False until it is set.
        return prefs().getBoolean("fullscreen", false);
    }

    public void setFullscreen(boolean fullscreen) {
        prefs().edit().putBoolean("fullscreen", fullscreen).apply();
    }

    public void setThemeChanged(boolean changed) {
        prefs().edit().putBoolean("theme_changed", changed).apply();
    }
}
