/*
 * Shared listener that forwards each tap to PermissionActivity.onPrimaryClick; one instance serves
 * all views because it holds no state.
 */
package app.action;

import android.view.View;

import com.ralrefen.openlauncher.activity.start.PermissionActivity;

public final class PermissionPrimaryClick implements View.OnClickListener {
    public static final PermissionPrimaryClick instance = new PermissionPrimaryClick();

    private PermissionPrimaryClick() {}

    @Override
    public final void onClick(View v) {
        PermissionActivity.onPrimaryClick(v);
    }
}
