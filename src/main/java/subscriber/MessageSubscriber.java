/*
 * A plain object, tied to no lifecycle, that logs each MessageEvent from the time it is registered
 * with the bus.
 */
package subscriber;

import app.eventbus.index.MessageEvent;
import app.util.AppLogger;

public class MessageSubscriber {
    // Reached through SubscriberIndex, on the main thread.
    public void onMessageEvent(MessageEvent event) {
        AppLogger.log("MessageSubscriber: " + event.getMessage());
    }
}
