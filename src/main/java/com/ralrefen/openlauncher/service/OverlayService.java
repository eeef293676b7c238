/*
 * A started service that logs MessageEvents for its whole life, because it registers in onCreate
 * and unregisters in onDestroy.
 */
package com.ralrefen.openlauncher.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

import app.eventbus.index.MessageEvent;
import app.util.AppLogger;

public class OverlayService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    // Reached through SubscriberIndex, on the main thread.
    public void onMessageEvent(MessageEvent event) {
        AppLogger.log("OverlayService: " + event.getMessage());
    }
}
