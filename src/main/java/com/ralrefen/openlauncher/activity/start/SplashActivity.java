/*
 * Posts SplashInitRunnable to the main thread's queue through a Handler on the current looper, so
 * it runs only after onCreate returns.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.action.SplashInitRunnable;

/**
 * The launcher icon's activity: opens the permission screen once the first frame is posted.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler().post(new SplashInitRunnable(this));
    }

    public static void onInitComplete(SplashActivity activity) {
        // Finishing after starting PermissionActivity takes the splash off the back stack, so
        // pressing back on the permission screen does not return here.
        activity.startActivity(new Intent(activity, PermissionActivity.class));
        activity.finish();
    }
}
