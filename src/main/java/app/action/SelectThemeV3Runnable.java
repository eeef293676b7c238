package app.action;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;

/**
 * Calls SelectThemeActivityV3.onPosted for the captured activity each time it is run.
 */
public final class SelectThemeV3Runnable implements Runnable {
    public final SelectThemeActivityV3 activity;

    public SelectThemeV3Runnable(SelectThemeActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SelectThemeActivityV3.onPosted(activity);
    }
}
