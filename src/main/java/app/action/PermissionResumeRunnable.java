/*
 * Runnable that PermissionActivity.onResume posts with a one-second delay; running it calls
 * resumeRecheck on the activity it holds.
 */
package app.action;

import com.ralrefen.openlauncher.activity.start.PermissionActivity;

public final class PermissionResumeRunnable implements Runnable {
    public final PermissionActivity activity;

    public PermissionResumeRunnable(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PermissionActivity.resumeRecheck(activity);
    }
}
