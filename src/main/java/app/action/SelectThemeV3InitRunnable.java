/*
 * Wraps one SelectThemeActivityV3 in a Runnable, so the static onInitComplete can be posted to a
 * view's queue; each run repeats the call.
 */
package app.action;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;

/**
 * Calls SelectThemeActivityV3.onInitComplete for the captured activity each time it is run.
 */
public final class SelectThemeV3InitRunnable implements Runnable {
    public final SelectThemeActivityV3 activity;

    public SelectThemeV3InitRunnable(SelectThemeActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SelectThemeActivityV3.onInitComplete(activity);
    }
}
