/*
 * Holds the bitmap data cached under one CacheKey: a size, a single BitmapHolder, a list of
 * holders and ImageMetadata. Instances come from a BitmapResourceBuilder through newBuilder, or
 * from of(key) as an entry with size 0 and no bitmaps or metadata.
 */
package app.resource;

import android.graphics.Bitmap;

import java.util.List;

import app.common.Preconditions;
import app.holder.BitmapHolder;
import app.image.ImageMetadata;

public class BitmapResource {
    private final CacheKey key;
    private final int size;
    private BitmapHolder<Bitmap> bitmap;
    private List<BitmapHolder<Bitmap>> bitmaps;
    private ImageMetadata meta;

    BitmapResource(BitmapResourceBuilder builder) {
        this.key = Preconditions.checkNotNull(builder.getKey());
        this.size = builder.getSize();
        this.bitmap = builder.getBitmap();
        this.bitmaps = builder.getBitmaps();
        this.meta = builder.getMeta();
    }

    /**
     * Closes both the single holder and the list under the object's lock, then drops them, so
     * afterwards the resource keeps only its key, size and metadata.
     */
    public void recycle() {
        synchronized (this) {
            BitmapHolder.close(bitmap);
            this.bitmap = null;
            BitmapHolder.closeAll(bitmaps);
            this.bitmaps = null;
        }
    }

    private BitmapResource(CacheKey key) {
        this.key = Preconditions.checkNotNull(key);
        this.size = 0;
    }

    public static BitmapResource of(CacheKey key) {
        return new BitmapResource(key);
    }

    public static BitmapResourceBuilder newBuilder(CacheKey key) {
        return new BitmapResourceBuilder(key);
    }

    public ImageMetadata getMeta() {
        return meta;
    }

    public CacheKey getKey() {
        return key;
    }
}
