package app.util;

import android.content.Context;

/**
 * Captures a context and request code, and passes both to FileUtils.handle when run.
 */
public final class ContextIntRunnable implements Runnable {
    public final Context context;
    public final int requestCode;

    public ContextIntRunnable(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        FileUtils.handle(context, requestCode);
    }
}
