/*
 * Turns the preferred font style name into a Typeface loaded from the app's assets.
 */
package com.huyanh.base.dao;

import android.graphics.Typeface;

import app.base.AppContextHolder;
import app.util.FontPreferences;

public class BaseTypeface {
    /**
     * The font styles; each loads assets/fonts/<name>-Regular.ttf.
     */
    public enum STYLE {
        Roboto, San_Francisco_Pro;

        public Typeface getRegular() {
            // Builds a new Typeface from assets on every call, with no caching; createFromAsset
            // throws if the file is missing.
            return Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "fonts/" + name() + "-Regular.ttf");
        }
    }

    /**
     * The regular font of the style that FontPreferences holds.
     */
    public static Typeface getRegular() {
        return STYLE.valueOf(FontPreferences.getInstance().getFontStyle()).getRegular();
    }
}
