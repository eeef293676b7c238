package subscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.eventbus.index.MessageEvent;
import app.util.AppLogger;

public class MessageSubscriber {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        AppLogger.log("MessageSubscriber: " + event.getMessage());
    }
}
