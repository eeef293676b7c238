/*
 * Start-up screen that checks storage, camera and phone runtime permissions, drawing over other
 * apps and notification access, then walks the user through the first missing one.
 * checkPermissions returns a step code, and onCreate skips the screen when it returns 0. Each
 * onResume posts a delayed PermissionResumeRunnable that calls recheckPermissions, which either
 * leaves for the theme picker or home, or fades rlAll out, rebinds it through showStep and fades
 * it back in. Settings pages opened from a step are watched by a one-second poll or an app-ops
 * listener that restarts this activity once access appears.
 */
package com.ralrefen.openlauncher.activity.start;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.action.PermissionPrimaryClick;
import app.action.PermissionResumeRunnable;
import app.action.PermissionSecondaryClick;
import app.eventbus.index.ActivityNavigator;
import app.eventbus.index.MainLauncherManager;
import app.eventbus.index.NotificationAccessHelper;
import app.eventbus.index.SettingsStore;
import app.util.AppLogger;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public class PermissionActivity extends AppCompatActivity {
    /**
     * Shared by every instance in the process: each failing checkPermissions call sets it false,
     * and only a full grant in recheckPermissions or the skip button on the notification step set
     * it back to true.
     */
    private static boolean permissionsGranted = true;
    @BindView(R.id.tvTitle)
    TextViewExt tvTitle;
    @BindView(R.id.tvMsg)
    TextViewExt tvMsg;
    @BindView(R.id.tvSkip)
    TextViewExt tvSkip;
    @BindView(R.id.tvOk)
    TextViewExt tvOk;
    @BindView(R.id.runtimeTvMsg)
    TextViewExt runtimeTvMsg;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.ivHelp1)
    ImageView ivHelp1;
    @BindView(R.id.llRuntime)
    LinearLayout llRuntime;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rlOthers)
    RelativeLayout rlOthers;

    /**
     * Starts at -1, which no check returns, so the first recheck that finds something missing
     * always shows a step.
     */
    private int currentStep = -1;
    private Handler handler;
    private final int animDuration = 600;

    // 0 = good, 1: draw, 2: notification, 3 runtime request
    private int checkPermissions() {
        // Runtime permissions come first: from S on READ_PHONE_STATE is needed as well, and any
        // missing one returns 3 before overlay or notification access is looked at.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    return 3;
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    return 3;
                }
            }
        }
        // The order sets priority, so a missing overlay grant returns 1 even when notification
        // access is also missing; below M no overlay grant is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            permissionsGranted = false;
            return 1;
        }
        if (!NotificationAccessHelper.isGranted(this)) {
            permissionsGranted = false;
            return 2;
        }
        return 0;
    }

    // Re-checks every second until the permission is granted, then reopens this screen
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Once access is found the poll is not posted again, so it ends after one restart
            // attempt, and a failing start is ignored; nulling the handler in onDestroy also ends
            // it.
            if (NotificationAccessHelper.isGranted(PermissionActivity.this)) {
                try {
                    Intent intent = new Intent(PermissionActivity.this, PermissionActivity.class);
                    startActivity(intent);
                } catch (Exception e) {

                }
            } else if (handler != null)
                handler.postDelayed(pollRunnable, 1000);
        }
    };

    // Reopens this screen once drawing over other apps is allowed. One listener, so repeated
    // taps watch once, and onDestroy stops it.
    private final AppOpsManager.OnOpChangedListener opChangedListener = new AppOpsManager.OnOpChangedListener() {
        @Override
        public void onOpChanged(String op, String packageName) {
            // Called for changes of the watched op, so the grant is read again, and nothing
            // happens while it is still denied.
            if (Settings.canDrawOverlays(PermissionActivity.this)) {
                Intent i = new Intent(PermissionActivity.this, PermissionActivity.class);
                startActivity(i);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves at once only when every check passes and the shared flag is still set, meaning no
        // earlier check in this process failed without a later grant or skip.
        if (checkPermissions() == 0 && permissionsGranted) {
            openMainScreen();
            finish();
            return;
        }
        handler = new Handler();
        setContentView(R.layout.activity_permission_v3);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.log("onDestroy ----- permissionActivity");
        if (handler != null) {
            // Drops a pending poll, and the null handler keeps a running poll from posting itself
            // again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        ((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(opChangedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views are bound only when onCreate got past its early exit; without them there is
        // nothing to recheck.
        if (pb == null) return;
        pb.setVisibility(View.VISIBLE);
        // Runs each time the screen returns, including from a settings page or the permission
        // dialog, so grants made there are picked up after a one-second wait with the progress bar
        // shown.
        pb.postDelayed(new PermissionResumeRunnable(this), 1000);
    }

    private void showStep() {
        // Rebinds the shared title, message, images and buttons for currentStep, replacing earlier
        // listeners so only this step's actions stay on tvOk and tvSkip. Code 0 needs no view
        // because recheckPermissions leaves the screen on it.
        switch (currentStep) {
            case 0:
                break;
            case 1:
                // Overlay step: the runtime block is hidden, and skip is hidden on this step.
                llRuntime.setVisibility(View.GONE);
                rlOthers.setVisibility(View.VISIBLE);
                tvSkip.setVisibility(View.INVISIBLE);
                tvSkip.setOnClickListener(PermissionPrimaryClick.instance);
                tvTitle.setText(getString(R.string.permision_activity_draw_title));
                ivHelp.setImageResource(R.drawable.permission_draw);
                ivHelp1.setImageResource(R.drawable.permission_draw_1);
                tvMsg.setText(getString(R.string.permision_activity_draw_msg));
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            // Settings opens only when some activity handles the intent, but the
                            // app-ops watch starts either way.
                            if (intent.resolveActivity(getPackageManager()) != null) startActivityForResult(intent, 1252);

                            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getPackageName(), opChangedListener);
                        }
                    }
                });
                break;
            case 2:
                // Notification step, the only one whose skip button is visible.
                llRuntime.setVisibility(View.GONE);
                rlOthers.setVisibility(View.VISIBLE);
                tvSkip.setVisibility(View.VISIBLE);
                tvSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skipping counts as granted for the shared flag, then opens the theme
                        // picker when the stored theme package is this app, and the home screen
                        // otherwise.
                        permissionsGranted = true;
                        if (SettingsStore.getInstance().getThemePackageName().equals(getPackageName())) {
                            Intent intent = new Intent(PermissionActivity.this, SelectThemeActivityV3.class);
                            startActivity(intent);
                        } else {
                            openMainScreen();
                        }
                        finish();
                    }
                });
                tvTitle.setText(getString(R.string.permision_activity_notification_title));
                ivHelp.setImageResource(R.drawable.permission_notification);
                ivHelp1.setImageResource(R.drawable.permission_notification_1);
                tvMsg.setText(getString(R.string.permision_activity_notification_msg));
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationAccessHelper.openSettings(PermissionActivity.this);
                        // Starts the one-second poll that reopens this screen once the permission
                        // is granted. A pending poll is dropped first, so repeated taps keep one.
                        if (handler != null) {
                            handler.removeCallbacks(pollRunnable);
                            handler.post(pollRunnable);
                        }
                    }
                });
                break;
            case 3:
                llRuntime.setVisibility(View.VISIBLE);
                rlOthers.setVisibility(View.GONE);
                tvSkip.setVisibility(View.INVISIBLE);
                tvSkip.setOnClickListener(PermissionSecondaryClick.instance);
                // The xxxxxx placeholder in the message is replaced with the app name.
                runtimeTvMsg.setText(getString(R.string.permision_activity_runtime_msg).replace("xxxxxx", getString(R.string.app_name)));
                // Below S the phone-state row and its divider are hidden, matching
                // checkPermissions, which needs READ_PHONE_STATE only from S.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    rlPhone.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                }
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog pauses this activity, so the onResume recheck reads the
                        // outcome when it closes; MEDIA_CONTENT_CONTROL is requested too, but
                        // checkPermissions does not test it, so it does not decide the step.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.MEDIA_CONTENT_CONTROL}, 1251);
                            else
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MEDIA_CONTENT_CONTROL}, 1251);
                        }
                    }
                });
                break;
        }
    }

    private void recheckPermissions() {
        // Success path: sets the flag, opens the theme picker when the stored theme package is
        // this app or the home screen otherwise, and finishes.
        if (checkPermissions() == 0) {
            permissionsGranted = true;
            if (SettingsStore.getInstance().getThemePackageName().equals(getPackageName())) {
                Intent intent = new Intent(PermissionActivity.this, SelectThemeActivity.class);
                startActivity(intent);
            } else {
                openMainScreen();
            }
            finish();
        } else {
            try {
                pb.setVisibility(View.GONE);
                // The step changes only when the code differs, so a resume with the same
                // permission still missing just hides the progress bar. Example: currentStep is 3,
                // and storage is now granted but overlay is missing, so the code is 1 and step 1
                // is shown.
                if (currentStep != checkPermissions()) {
                    currentStep = checkPermissions();
                    // A fully transparent block is rebound at once and faded in; a visible one
                    // fades out over 600 ms, is rebound when that ends, then fades in, so content
                    // never swaps while shown.
                    if (rlAll.getAlpha() == 0) {
                        showStep();
                        rlAll.animate().setDuration(animDuration).alpha(1f).setListener(null).start();
                    } else {
                        rlAll.animate().setDuration(animDuration).alpha(0f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                showStep();
                                rlAll.animate().setDuration(animDuration).alpha(1f).setListener(null).start();
                            }
                        }).start();
                    }
                }
            } catch (Exception e) {
                // Failures are logged under the onResume tag, since this runs from the resume
                // recheck.
                AppLogger.logException("onResume", e);
            }
        }
    }

    private void openMainScreen() {
        MainLauncherManager.getInstance().refresh();
        ActivityNavigator.startHome(this);
    }

    /**
     * Static bridges called by the app.action listener and runnable classes, which hold no other
     * logic.
     */
    public static void onPrimaryClick(View v) {
        handlePrimaryClick(v);
    }

    public static void onSecondaryClick(View v) {
        handleSecondaryClick(v);
    }

    public static void resumeRecheck(PermissionActivity activity) {
        activity.recheckPermissions();
    }

    private static void handlePrimaryClick(View v) {
    }

    private static void handleSecondaryClick(View v) {
    }
}
