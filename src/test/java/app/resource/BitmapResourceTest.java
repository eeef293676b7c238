/*
 * Checks that recycle reaches the single bitmap and every bitmap in the list, that an empty
 * resource recycles without error, and that a null key is refused.
 */
package app.resource;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.holder.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class BitmapResourceTest {
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void recycleRecyclesEveryBitmapAndNullKeyIsRefused() {
        Bitmap single = bitmap(), first = bitmap(), second = bitmap();
        BitmapResource resource = BitmapResource.newBuilder(new CacheKey("key")).setBitmap(new BitmapHolder<>(single))
                .setBitmaps(Arrays.asList(new BitmapHolder<>(first), null, new BitmapHolder<>(second))).build();
        resource.recycle();
        assertTrue(single.isRecycled() && first.isRecycled() && second.isRecycled());

        BitmapResource.of(new CacheKey("empty")).recycle();
        // A null key must end in NullPointerException somewhere in newBuilder or build.
        assertThrows(NullPointerException.class, () -> BitmapResource.newBuilder(null).build());
    }
}
