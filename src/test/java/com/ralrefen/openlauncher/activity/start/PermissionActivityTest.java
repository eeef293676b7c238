/*
 * Drives PermissionActivity through its steps by granting permissions in Robolectric's shadows.
 * With everything granted up front it goes home; otherwise it shows the runtime, overlay and
 * notification steps in turn. The recheck posted from onResume moves on to the theme screen once
 * every permission is granted. Each test reads the next started intent to see where the screen
 * went.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void grantRuntime() {
        // Granting these four moves the screen past its runtime step, which the later tests rely
        // on.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    private void grantNotificationAccess() {
        // NotificationManagerCompat takes the package part of each component listed in this
        // setting, so any component of this app's package counts as granted access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
    }

    /** Opens the screen and lets the recheck that onResume posts run. */
    private PermissionActivity open() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private String nextStarted(PermissionActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are compared by class name and implicit ones by action, so one helper
        // serves both.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void allGrantedGoesStraightHome() {
        // With this flag and every grant in place, the screen starts Home during setup, without
        // any idling.
        ReflectionHelpers.setStaticField(PermissionActivity.class, "permissionsGranted", true);
        grantRuntime();
        ShadowSettings.setCanDrawOverlays(true);
        grantNotificationAccess();
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(Home.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runtimeStepRequestsPermissions() {
        PermissionActivity activity = open();
        // With nothing granted, the runtime step shows a message that starts with the app name,
        // and Ok there requests permissions with code 1251.
        assertTrue(activity.runtimeTvMsg.getText().toString().startsWith(activity.getString(R.string.app_name)));
        activity.tvOk.performClick();
        assertEquals(1251, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void drawStepOpensOverlaySetting() {
        grantRuntime();
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "OverlaySettings";
        // Registers a settings activity for the exact overlay intent, with this app's package URI,
        // so the intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + app.getPackageName())), settings);
        PermissionActivity activity = open();
        assertEquals(activity.getString(R.string.permision_activity_draw_title), activity.tvTitle.getText().toString());
        activity.tvOk.performClick();
        // Ok on the overlay step opens that setting for result with code 1252.
        assertEquals(1252, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void notificationStepPollsAfterOkAndSkipOpensThemeScreen() {
        grantRuntime();
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity activity = open();
        activity.tvOk.performClick();
        // Ok on the notification step opens the listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted(activity));
        grantNotificationAccess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once access is granted and a second passes, the screen starts PermissionActivity again,
        // which shows that it keeps polling after Ok.
        assertEquals(PermissionActivity.class.getName(), nextStarted(activity));

        // Skip goes to SelectThemeActivityV3 and finishes the screen.
        activity.tvSkip.performClick();
        assertEquals(SelectThemeActivityV3.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeRecheckWithAllGrantedOpensThemeScreen() {
        // Created with nothing granted; the grants come afterwards, so only the recheck posted
        // from onResume can see them.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        grantRuntime();
        ShadowSettings.setCanDrawOverlays(true);
        grantNotificationAccess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // That recheck opens SelectThemeActivity, not V3, and finishes the screen.
        assertEquals(SelectThemeActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
