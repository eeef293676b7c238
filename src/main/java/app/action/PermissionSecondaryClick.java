/*
 * Shared listener that forwards each tap to PermissionActivity.onSecondaryClick;
 * PermissionActivity attaches it to tvSkip on the runtime step.
 */
package app.action;

import android.view.View;

import com.ralrefen.openlauncher.activity.start.PermissionActivity;

public final class PermissionSecondaryClick implements View.OnClickListener {
    public static final PermissionSecondaryClick instance = new PermissionSecondaryClick();

    private PermissionSecondaryClick() {}

    @Override
    public final void onClick(View v) {
        PermissionActivity.onSecondaryClick(v);
    }
}
