package app.action;

import android.view.View;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;

/**
 * Forwards every click, with the captured activity and clicked view, to
 * SelectThemeActivityV3.onViewClick.
 */
public final class SelectThemeV3ClickListener implements View.OnClickListener {
    public final SelectThemeActivityV3 activity;

    public SelectThemeV3ClickListener(SelectThemeActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SelectThemeActivityV3.onViewClick(activity, v);
    }
}
