/*
 * Drives the theme selection screen under Robolectric. Each test builds the activity with setup(),
 * works its exposed views (vp, tvStart, cbFullscreen, llBack), then checks the "settings" and
 * "fonts" preferences, the next started activity and whether the screen is finishing. The main
 * looper is idled explicitly wherever the activity defers work, so posted tasks and page layout
 * run before the assertions.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.adapter.ThemeAdapter;

@RunWith(RobolectricTestRunner.class)
public class SelectThemeActivityTest {
    /**
     * Read from the same application the activity runs in, so values the activity writes to
     * "settings" are visible to the assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);

    /**
     * Assumes the pager is backed by a ThemeAdapter; any other adapter type throws
     * ClassCastException here.
     */
    private static ThemeAdapter adapter(SelectThemeActivity activity) {
        return (ThemeAdapter) activity.vp.getAdapter();
    }

    @Test
    public void firstRunListsThemePackageFirstAndStartStoresItAfterOneSecond() {
        ResolveInfo theme = new ResolveInfo();
        theme.activityInfo = new ActivityInfo();
        theme.activityInfo.packageName = "com.example.theme";
        theme.nonLocalizedLabel = "Example";
        // Registering one match for this action makes the activity find a single installed theme
        // package, expected as the first of three list items.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.launcher.ios11.iphonex.THEME"), theme);
        SelectThemeActivity activity = Robolectric.buildActivity(SelectThemeActivity.class).setup().get();
        assertEquals(3, adapter(activity).getCount());
        assertEquals("com.example.theme", adapter(activity).getItems().get(0).getId());
        assertEquals("Example", adapter(activity).getItems().get(0).getName());

        // The click alone stores nothing; the null check just below shows the package name is
        // written only after the main looper advances one second.
        activity.tvStart.performClick();
        assertNull(settings.getString("theme_package_name", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("com.example.theme", settings.getString("theme_package_name", null));
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startOnAndroidStyleStoresItAndOpensHome() {
        SelectThemeActivity activity = Robolectric.buildActivity(SelectThemeActivity.class).setup().get();
        // Page 1 holds the Android style entry, which stores theme_style 1 and the Roboto font;
        // with no theme package installed, the stored package name is the app's own.
        activity.vp.setCurrentItem(1);
        activity.cbFullscreen.setChecked(true);
        activity.tvStart.performClick();
        assertEquals(1, settings.getInt("theme_style", -1));
        assertEquals("Roboto", app.getSharedPreferences("fonts", Context.MODE_PRIVATE).getString("font_style", null));
        assertTrue(settings.getBoolean("fullscreen", false));
        assertEquals(app.getPackageName(), settings.getString("theme_package_name", null));
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromSettingsApplyFlagsChangeAndBackClosesEveryForm() {
        // The isSettings extra turns the button into "apply", which only sets theme_changed and
        // finishes without opening Home.
        Intent intent = new Intent().putExtra("isSettings", true);
        SelectThemeActivity activity = Robolectric.buildActivity(SelectThemeActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.select_theme_apply), activity.tvStart.getText().toString());
        activity.tvStart.performClick();
        assertTrue(settings.getBoolean("theme_changed", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // The three forms are subclasses of SelectThemeActivity, so all expose llBack; each must
        // finish with popup_in_left as the pending enter animation.
        for (Class<? extends SelectThemeActivity> form : List.of(SelectThemeActivity.class, SelectThemeActivityV2.class, SelectThemeActivityV3.class)) {
            activity = Robolectric.buildActivity(form, intent).setup().get();
            activity.llBack.performClick();
            assertTrue(form.getSimpleName(), activity.isFinishing());
            assertEquals(R.anim.popup_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        }
    }

    @Test
    public void pagingSelectsPageAndFullscreenBoxHidesItsNavigationBar() {
        SelectThemeActivity activity = Robolectric.buildActivity(SelectThemeActivity.class).setup().get();
        // Idling first lets the pager lay out its pages, so the child count below sees both
        // attached pages.
        shadowOf(Looper.getMainLooper()).idle();
        activity.vp.setCurrentItem(1);
        activity.cbFullscreen.setChecked(true);
        assertEquals(2, activity.vp.getChildCount());
        for (int i = 0; i < activity.vp.getChildCount(); i++) {
            View page = activity.vp.getChildAt(i);
            // Pages are told apart by their label, not by child index, because the pager's child
            // order need not follow adapter position.
            boolean android = ((TextView) page.findViewById(R.id.tvName)).getText().toString().equals(activity.getString(R.string.select_theme_android_style));
            int picture = android ? R.drawable.select_theme_android_selected : R.drawable.select_theme_ios_unselect;
            // Drawables loaded from one resource are separate objects that share a constant state,
            // so the states are compared rather than the drawables.
            assertSame(ResourcesCompat.getDrawable(activity.getResources(), picture, null).getConstantState(),
                    ((ImageView) page.findViewById(R.id.ivScreen)).getDrawable().getConstantState());
            // With fullscreen checked, the selected Android page hides its navigation bar while
            // the unselected iOS page keeps it visible.
            assertEquals(android ? View.GONE : View.VISIBLE, page.findViewById(R.id.ivNavigationBar).getVisibility());
        }
    }
}
