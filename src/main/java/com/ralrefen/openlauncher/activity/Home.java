/*
 * Builds a plain list of app labels from MainLauncherManager's last refresh and, while started,
 * logs each MessageEvent it receives.
 */
package com.ralrefen.openlauncher.activity;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.eventbus.index.MainLauncherManager;
import app.eventbus.index.MessageEvent;
import app.util.AppLogger;

/**
 * The launcher's home screen: lists the apps that MainLauncherManager holds.
 */
public class Home extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        ArrayList<CharSequence> labels = new ArrayList<>();
        // Shows whatever the last refresh stored, and an empty list if refresh never ran. The
        // labels are read only here, so a later refresh is not seen until onCreate runs again.
        for (ResolveInfo app : MainLauncherManager.getInstance().getApps()) {
            labels.add(app.loadLabel(pm));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        setContentView(list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, the mirror of registering after super.onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // Reached through SubscriberIndex, on the main thread.
    public void onMessageEvent(MessageEvent event) {
        AppLogger.log("Home: " + event.getMessage());
    }
}
