/*
 * Collects a key, a size, a single bitmap, a bitmap list and metadata through chained setters.
 * build passes the builder itself to BitmapResource, which reads the values back through the
 * package-private getters. Setters that are never called leave null, or 0 for size.
 */
package app.resource;

import android.graphics.Bitmap;

import java.util.List;

import app.holder.BitmapHolder;
import app.image.ImageMetadata;

public class BitmapResourceBuilder {
    private final CacheKey key;
    private int size;
    private BitmapHolder<Bitmap> bitmap;
    private List<BitmapHolder<Bitmap>> bitmaps;
    private ImageMetadata meta;

    /**
     * Package-private, so builders are created only inside app.resource, as
     * BitmapResource.newBuilder does in the tests.
     */
    BitmapResourceBuilder(CacheKey key) {
        this.key = key;
    }

    public BitmapResourceBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public BitmapResourceBuilder setBitmap(BitmapHolder<Bitmap> bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public BitmapResourceBuilder setBitmaps(List<BitmapHolder<Bitmap>> bitmaps) {
        // Keeps the caller's list itself, so later changes to it show through.
        this.bitmaps = bitmaps;
        return this;
    }

    public BitmapResourceBuilder setMeta(ImageMetadata meta) {
        this.meta = meta;
        return this;
    }

    public BitmapResource build() {
        return new BitmapResource(this);
    }

    CacheKey getKey() {
        return key;
    }

    int getSize() {
        return size;
    }

    BitmapHolder<Bitmap> getBitmap() {
        return bitmap;
    }

    List<BitmapHolder<Bitmap>> getBitmaps() {
        return bitmaps;
    }

    ImageMetadata getMeta() {
        return meta;
    }
}
