/*
 * Defers a file-picker request so it can be posted or run later; the context must be an Activity,
 * because FileUtils.pickFile casts it.
 */
package app.util;

import android.content.Context;

/**
 * Captures a context and request code, and passes both to FileUtils.pickFile when run.
 */
public final class PickFileRunnable implements Runnable {
    public final Context context;
    public final int requestCode;

    public PickFileRunnable(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        FileUtils.pickFile(context, requestCode);
    }
}
