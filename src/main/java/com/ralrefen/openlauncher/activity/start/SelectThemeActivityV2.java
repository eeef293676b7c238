/*
 * After super.onCreate has set up the inherited llBack and vp, it sets SelectThemeV2BackClick on
 * llBack, replacing any earlier listener, and posts SelectThemeV2InitRunnable to vp's queue.
 */
package com.ralrefen.openlauncher.activity.start;

import android.os.Bundle;
import android.view.View;

import app.action.SelectThemeV2BackClick;
import app.action.SelectThemeV2InitRunnable;

/**
 * The theme screen under another name, with its own back click and init runnable.
 */
public class SelectThemeActivityV2 extends SelectThemeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llBack.setOnClickListener(new SelectThemeV2BackClick(this));
        vp.post(new SelectThemeV2InitRunnable(this));
    }

    public static void onBackClick(SelectThemeActivityV2 activity, View view) {
        // Both static hooks forward unchanged to SelectThemeActivity, so the behaviour lives
        // there.
        SelectThemeActivity.onBackClick(activity, view);
    }

    public static void onInitComplete(SelectThemeActivityV2 activity) {
        SelectThemeActivity.onInitComplete(activity);
    }
}
