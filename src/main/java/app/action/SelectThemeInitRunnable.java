/*
 * Runnable that SelectThemeActivity posts to its ViewPager in onCreate; running it makes the held
 * activity select the first theme page.
 */
package app.action;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivity;

public final class SelectThemeInitRunnable implements Runnable {
    public final SelectThemeActivity activity;

    public SelectThemeInitRunnable(SelectThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SelectThemeActivity.onInitComplete(activity);
    }
}
