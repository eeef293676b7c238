/*
 * Runnable holding one SplashActivity; when run it calls SplashActivity.onInitComplete with that
 * activity.
 */
package app.action;

import com.ralrefen.openlauncher.activity.start.SplashActivity;

public final class SplashInitRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashInitRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity.onInitComplete(activity);
    }
}
