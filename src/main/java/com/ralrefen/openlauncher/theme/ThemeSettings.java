/*
 * One shared instance; usingBack stores its flag under "using_back" in the "theme" preferences
 * file, and apply writes it in the background.
 */
package com.ralrefen.openlauncher.theme;

import android.content.Context;

import app.base.AppContextHolder;

/**
 * Settings of the applied theme, kept in SharedPreferences.
 */
public class ThemeSettings {
    private static final ThemeSettings instance = new ThemeSettings();

    public static ThemeSettings get() {
        return instance;
    }

    public void usingBack(boolean usingBack) {
        AppContextHolder.getContext().getSharedPreferences("theme", Context.MODE_PRIVATE).edit()
                .putBoolean("using_back", usingBack).apply();
    }
}
