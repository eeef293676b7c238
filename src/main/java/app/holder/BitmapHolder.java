/*
 * Owns one bitmap. close recycles it and clears the field, so a second close does nothing.
 */
package app.holder;

import android.graphics.Bitmap;

import java.io.Closeable;

/**
 * Holds a bitmap until closed; closing recycles it.
 */
public class BitmapHolder<T extends Bitmap> implements Closeable {
    private T bitmap;

    public BitmapHolder(T bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void close() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Both static helpers accept null, and closeAll also skips null entries inside the iterable.
     */
    public static void close(BitmapHolder<?> holder) {
        if (holder != null) {
            holder.close();
        }
    }

    public static void closeAll(Iterable<? extends BitmapHolder<?>> holders) {
        if (holders != null) {
            for (BitmapHolder<?> holder : holders) {
                close(holder);
            }
        }
    }
}
