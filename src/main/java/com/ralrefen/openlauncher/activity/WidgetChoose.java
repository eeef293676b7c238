/*
 * Only logs MessageEvents. It registers in onStart and unregisters in onStop, so a stopped
 * instance gets no events.
 */
package com.ralrefen.openlauncher.activity;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import app.eventbus.index.MessageEvent;
import app.util.AppLogger;

public class WidgetChoose extends AppCompatActivity {
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // Reached through SubscriberIndex, on the main thread.
    public void onMessageEvent(MessageEvent event) {
        AppLogger.log("WidgetChoose: " + event.getMessage());
    }
}
