/*
 * Immutable holder for one theme page: a name, a typeface and up to four drawables that
 * ThemeAdapter shows.
 */
package com.ralrefen.openlauncher.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * One page of the theme screen. The id is "0" or "1" for a built-in style, or a theme package
 * name; a package theme carries only its preview, in the first drawable.
 */
public class SelectThemeItem {
    private final String id;
    private final String name;
    /**
     * For a package theme this field holds the preview and the other three drawables are null;
     * ThemeAdapter checks unselected for null to tell the two cases apart.
     */
    private final Drawable unselectedNavigationBar;
    private final Drawable unselected;
    private final Drawable selectedNavigationBar;
    private final Drawable selected;
    private final Typeface typeface;

    public SelectThemeItem(String id, String name, Drawable unselectedNavigationBar, Drawable unselected,
                           Drawable selectedNavigationBar, Drawable selected, Typeface typeface) {
        this.id = id;
        this.name = name;
        this.unselectedNavigationBar = unselectedNavigationBar;
        this.unselected = unselected;
        this.selectedNavigationBar = selectedNavigationBar;
        this.selected = selected;
        this.typeface = typeface;
    }

    public String getId() {
        return id;
    }

    /**
     * The id as a number, or -1 when it is not one (a package theme).
     */
    public int getIdInt() {
        try {
            // For example, "1" gives 1. A dotted package name, or a null id, makes parseInt throw
            // NumberFormatException, which becomes -1. Any other numeric string still parses to
            // its own value.
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getName() {
        return name;
    }

    public Drawable getUnselectedNavigationBar() {
        return unselectedNavigationBar;
    }

    public Drawable getUnselected() {
        return unselected;
    }

    public Drawable getSelectedNavigationBar() {
        return selectedNavigationBar;
    }

    public Drawable getSelected() {
        return selected;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
