/*
 * Click listener that SelectThemeActivity puts on its back row when opened from settings; each tap
 * calls onBackClick for the held activity.
 */
package app.action;

import android.view.View;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivity;

public final class SelectThemeBackClick implements View.OnClickListener {
    public final SelectThemeActivity activity;

    public SelectThemeBackClick(SelectThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SelectThemeActivity.onBackClick(activity, v);
    }
}
