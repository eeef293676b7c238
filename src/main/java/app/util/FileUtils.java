/*
 * Static helpers that copy a stream into a file and ask the system for a file picker.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() {}

    /**
     * Copies the whole stream to the file at path, replacing it, and closes both.
     */
    public static void copyToFile(InputStream in, String path) throws IOException {
        // Both streams close when the block ends, even if a read or write throws. The file is
        // truncated on opening, so a failure part way leaves it partial.
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the stream, and only the bytes read in this round
            // are written.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Asks the system to pick a file of any type; the result comes back to the activity that
     * context is, with requestCode.
     */
    public static void pickFile(Context context, int requestCode) {
        // context must be an Activity, because it is cast to one to start the request; any other
        // Context throws ClassCastException.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
