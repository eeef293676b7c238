/*
 * One shared instance keeps the font style in the "fonts" preferences file through the application
 * context.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.huyanh.base.dao.BaseTypeface;

import app.base.AppContextHolder;

/**
 * The chosen font style, a BaseTypeface.STYLE name, kept in SharedPreferences.
 */
public class FontPreferences {
    private static final FontPreferences instance = new FontPreferences();

    public static FontPreferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("fonts", Context.MODE_PRIVATE);
    }

    public String getFontStyle() {
        // Defaults to San_Francisco_Pro. A stored value must be a STYLE constant name, because
        // BaseTypeface.getRegular passes it to valueOf, which throws IllegalArgumentException for
        // anything else.
        return prefs().getString("font_style", BaseTypeface.STYLE.San_Francisco_Pro.name());
    }

    public void setFontStyle(String style) {
        prefs().edit().putString("font_style", style).apply();
    }
}
