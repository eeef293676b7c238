/*
 * getContext returns null until onCreate has run. The default bus is installed here, before any
 * EventBus.getDefault call creates one, because installDefaultEventBus throws once a default
 * exists.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import app.eventbus.index.SubscriberIndex;

/**
 * The app's Application: keeps its context for code without one, and installs the default
 * EventBus built with the generated subscriber index.
 */
public class AppContextHolder extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
    }
}
