/*
 * Binds one SelectThemeActivityV3 to a click listener, so the back view can route clicks to the
 * static onBackClick, which must be given the activity explicitly.
 */
package app.action;

import android.view.View;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;

/**
 * Forwards every click, with the captured activity and clicked view, to
 * SelectThemeActivityV3.onBackClick.
 */
public final class SelectThemeV3BackClick implements View.OnClickListener {
    public final SelectThemeActivityV3 activity;

    public SelectThemeV3BackClick(SelectThemeActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SelectThemeActivityV3.onBackClick(activity, v);
    }
}
