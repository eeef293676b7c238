/*
 * installDefaultEventBus throws when a default bus already exists, so without this reflective
 * reset every test after the first would fail in onCreate.
 */
package app.base;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric makes a new Application for each test in one class loader: drop the previous
 * test's default bus so that the app installs its own again.
 */
public class TestAppContextHolder extends AppContextHolder {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        super.onCreate();
    }
}
