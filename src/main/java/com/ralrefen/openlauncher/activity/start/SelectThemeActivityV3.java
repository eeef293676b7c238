package com.ralrefen.openlauncher.activity.start;

import android.os.Bundle;
import android.view.View;

import app.action.SelectThemeV3ClickListener;
import app.action.SelectThemeV3Runnable;

/**
 * The theme screen under another name, with its own back click and init runnable.
 */
public class SelectThemeActivityV3 extends SelectThemeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llBack.setOnClickListener(new SelectThemeV3ClickListener(this));
        vp.post(new SelectThemeV3Runnable(this));
    }

    public static void onViewClick(SelectThemeActivityV3 activity, View view) {
        SelectThemeActivity.onBackClick(activity, view);
    }

    public static void onPosted(SelectThemeActivityV3 activity) {
        SelectThemeActivity.onInitComplete(activity);
    }
}
