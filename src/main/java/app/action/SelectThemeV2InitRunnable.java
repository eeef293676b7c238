/*
 * Runnable holding one SelectThemeActivityV2; when run it calls
 * SelectThemeActivityV2.onInitComplete with that activity.
 */
package app.action;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV2;

public final class SelectThemeV2InitRunnable implements Runnable {
    public final SelectThemeActivityV2 activity;

    public SelectThemeV2InitRunnable(SelectThemeActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SelectThemeActivityV2.onInitComplete(activity);
    }
}
