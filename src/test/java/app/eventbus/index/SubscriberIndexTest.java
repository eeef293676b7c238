/*
 * Registers four subscribers, posts one event from a background thread, and checks that each
 * subscriber logs it only after the main looper runs.
 */
package app.eventbus.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.WidgetChoose;
import com.ralrefen.openlauncher.service.OverlayService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Set;
import java.util.stream.Collectors;

import subscriber.MessageSubscriber;

@RunWith(RobolectricTestRunner.class)
public class SubscriberIndexTest {
    @Test
    public void postedEventReachesEverySubscriberOnTheMainThread() throws Exception {
        // The plain subscriber is registered by hand; the activities and the service register
        // themselves during setup and create.
        EventBus.getDefault().register(new MessageSubscriber());
        Robolectric.buildActivity(Home.class).setup();
        Robolectric.buildActivity(WidgetChoose.class).setup();
        Robolectric.buildService(OverlayService.class).create();

        Thread poster = new Thread(() -> EventBus.getDefault().post(new MessageEvent("hello")));
        poster.start();
        poster.join();
        // Nothing is logged yet, because delivery is queued for the main thread, which does not
        // run until the test idles it.
        assertTrue(ShadowLog.getLogsForTag("launcher").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Compared as a set, so the order in which subscribers are reached does not matter.
        assertEquals(Set.of("MessageSubscriber: hello", "Home: hello", "WidgetChoose: hello", "OverlayService: hello"),
                ShadowLog.getLogsForTag("launcher").stream().map(log -> log.msg).collect(Collectors.toSet()));
    }
}
