/*
 * Click listener holding one SelectThemeActivityV2; each tap passes that activity and the tapped
 * view to SelectThemeActivityV2.onBackClick.
 */
package app.action;

import android.view.View;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV2;

public final class SelectThemeV2BackClick implements View.OnClickListener {
    public final SelectThemeActivityV2 activity;

    public SelectThemeV2BackClick(SelectThemeActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SelectThemeActivityV2.onBackClick(activity, v);
    }
}
