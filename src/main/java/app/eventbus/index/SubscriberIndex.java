/*
 * Builds a fixed table at class load that tells EventBus which handler each of four subscriber
 * classes has: one method named onMessageEvent that takes a MessageEvent and runs on the main
 * thread. EventBus calls getSubscriberInfo with a subscriber's class and gets that entry back.
 */
package app.eventbus.index;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.WidgetChoose;
import com.ralrefen.openlauncher.service.OverlayService;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;
import subscriber.MessageSubscriber;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

// Maps each subscriber class to its event handler methods so EventBus can skip reflection.
public class SubscriberIndex implements SubscriberInfoIndex {

    /**
     * Filled only by the static block below, before any lookup can run, and never changed
     * afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        // The method is named by string, so renaming onMessageEvent in a listed class breaks this
        // entry; true asks EventBus to also check that class's superclass.
        register(new SimpleSubscriberInfo(MessageSubscriber.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMessageEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(Home.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMessageEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(WidgetChoose.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMessageEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(OverlayService.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMessageEvent", MessageEvent.class, ThreadMode.MAIN),
        }));
    }

    private static void register(SubscriberInfo info) {
        // Keyed by exact class, so registering the same class twice keeps only the later entry.
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> clazz) {
        // Returns null for any class not registered above, including subclasses of listed ones.
        return subscriberInfos.get(clazz);
    }
}
