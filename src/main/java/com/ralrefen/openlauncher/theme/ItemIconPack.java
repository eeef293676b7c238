/*
 * Immutable pair of a package name and its visible label, as ActivityNavigator.loadIconPacks
 * builds it from the package manager.
 */
package com.ralrefen.openlauncher.theme;

/**
 * An installed theme or icon pack package.
 */
public class ItemIconPack {
    private final String packageName;
    private final String name;

    public ItemIconPack(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
