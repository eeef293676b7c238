/*
 * Runs PickFileRunnable on a Robolectric activity and reads the recorded request back from its
 * shadow, checking the code, action, type and category.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickFileRunnableTest {
    @Test
    public void runAsksTheActivityToPickAFileWithTheCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PickFileRunnable(activity, 42).run();
        // Robolectric records the request instead of opening a picker, so the intent can be
        // inspected directly.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(42, request.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("*/*", request.intent.getType());
        assertTrue(request.intent.hasCategory(Intent.CATEGORY_OPENABLE));
    }
}
