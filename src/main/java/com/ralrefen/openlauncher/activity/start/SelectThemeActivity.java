/*
 * Theme picker shown at first run or from settings. It fills a ViewPager with a card for each
 * package that ActivityNavigator.loadIconPacks finds for the theme intent, at first run only, then
 * adds built-in iOS-style and Android-style cards, and applies the card on screen when tvStart is
 * tapped. The isSettings extra picks the layout, with a back bar from settings and a swipe title
 * otherwise, and decides whether applying restarts the launcher. Page changes and the fullscreen
 * box report to ThemeAdapter, and SelectThemeInitRunnable selects page 0 once onCreate has
 * returned.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import app.action.SelectThemeBackClick;
import app.action.SelectThemeInitRunnable;
import app.adapter.ThemeAdapter;
import app.base.AppContextHolder;
import app.eventbus.index.ActivityNavigator;
import app.eventbus.index.SettingsStore;
import app.eventbus.index.MainLauncherManager;
import app.util.AppLogger;
import app.util.FontPreferences;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrefen.openlauncher.model.SelectThemeItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.ralrefen.openlauncher.theme.ThemeSettings;
import com.huyanh.base.dao.BaseTypeface;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import java.io.File;
import java.util.ArrayList;

public class SelectThemeActivity extends AppCompatActivity {
    @BindView(R.id.rlActionbar)
    RelativeLayout rlActionbar;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvMsg)
    TextViewExt tvMsg;
    @BindView(R.id.tvTitleSwipe)
    TextViewExt tvTitleSwipe;
    @BindView(R.id.tvStart)
    TextViewExt tvStart;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.cbFullscreen)
    AppCompatCheckBox cbFullscreen;
    @BindView(R.id.pb)
    ProgressBar pb;
    private ThemeAdapter adapter;
    /**
     * Set from the isSettings extra; when the intent has no extras the lookup throws and is
     * ignored, leaving false.
     */
    private boolean fromSettings = false;

    /**
     * Same steps as PermissionActivity.openMainScreen: refresh the launcher manager, then start
     * home.
     */
    private void returnToLauncher() {
        MainLauncherManager.getInstance().refresh();
        ActivityNavigator.startHome(this);
    }

    @Override
    public void onBackPressed() {
        // The slide-out animation is used only when the screen was opened from settings.
        super.onBackPressed();
        if (fromSettings) {
            overridePendingTransition(R.anim.popup_in_left, R.anim.popup_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_theme);
        ButterKnife.bind(this);

        cbFullscreen.setTypeface(BaseTypeface.getRegular());

        try {
            Bundle extras = getIntent().getExtras();
            fromSettings = extras.getBoolean("isSettings", false);
        } catch (Exception ignored) {
        }

        if (fromSettings) {
            tvStart.setText(getString(R.string.select_theme_apply));
            rlActionbar.setVisibility(View.VISIBLE);
            tvTitleSwipe.setVisibility(View.GONE);

            llBack.setOnClickListener(new SelectThemeBackClick(this));
        } else {
            rlActionbar.setVisibility(View.GONE);
            tvTitleSwipe.setVisibility(View.VISIBLE);
        }

        adapter = new ThemeAdapter(this);

        // Theme package cards are offered only at first run; from settings just the two built-in
        // cards appear.
        if (!fromSettings) {
            ArrayList<ItemIconPack> items = new ArrayList<>();
            ActivityNavigator.loadIconPacks(this, items, new Intent("com.launcher.ios11.iphonex.THEME"));

            for (ItemIconPack item : items) {
                // Defaults used when the package's font or preview can't be loaded.
                Typeface typeface = BaseTypeface.STYLE.Roboto.getRegular();
                Resources resources = null;
                try {
                    // Stays null when the package's resources can't be read, leaving the card with
                    // the default font and no preview.
                    resources = AppContextHolder.getContext().getPackageManager().getResourcesForApplication(item.getPackageName());
                } catch (Exception ignored) {
                }
                Drawable preview = null;
                if (resources != null) {
                    try {
                        // The package's raw font_regular is copied to
                        // files/fonts/regular_<package>.tff and loaded from there; if the name is
                        // missing, getIdentifier gives 0, openRawResource throws and the Roboto
                        // default is kept.
                        int fontResId = resources.getIdentifier("font_regular", "raw", item.getPackageName());
                        // Makes the fonts folder before the copy; it is repeated for each package
                        // and does nothing once the folder exists.
                        new File(AppContextHolder.getContext().getFilesDir().getPath() + "/fonts/").mkdirs();
                        String fontPath = AppContextHolder.getContext().getFilesDir().getPath() + "/fonts/regular_" + item.getPackageName() + ".tff";
                        FileUtils.copyToFile(resources.openRawResource(fontResId), fontPath);
                        typeface = Typeface.createFromFile(new File(fontPath));
                    } catch (Exception e) {
                        AppLogger.logError("create typeface theme: " + e.getMessage());
                    }

                    try {
                        preview = ResourcesCompat.getDrawable(resources, resources.getIdentifier("img_1", "drawable", item.getPackageName()), null);
                    } catch (Exception e) {
                        AppLogger.logError("select theme preview: " + e.getMessage());
                    }
                }
                // The card id is the package name; only one preview is set, and the other three
                // drawables are null.
                adapter.getItems().add(new SelectThemeItem(item.getPackageName(), item.getName(), preview, null, null, null, typeface));
            }
        }

        // Built-in cards use ids "0" and "1" and come after any theme package cards.
        adapter.getItems().add(new SelectThemeItem("0", this.getString(R.string.select_theme_ios_style),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_unselected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_unselect, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_selected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_selected, null),
                BaseTypeface.STYLE.San_Francisco_Pro.getRegular()));
        adapter.getItems().add(new SelectThemeItem("1", this.getString(R.string.select_theme_android_style),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_unselect_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_unselect, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_selected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_selected, null),
                BaseTypeface.STYLE.Roboto.getRegular()));


        vp.setAdapter(adapter);
        vp.setClipToPadding(false);
        // Left and right padding in pixels, with clipping off and a 30 px page margin, let the
        // neighbouring cards show at the edges.
        vp.setPadding(150, 0, 180, 0);
        vp.setPageMargin(30);
        vp.setOffscreenPageLimit(1);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the adapter's selection on the page in view.
                adapter.select(position);
            }
        });
        // Posted so that select(0) runs after onCreate returns and the pager has its adapter.
        vp.post(new SelectThemeInitRunnable(this));

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SelectThemeItem item = adapter.getItems().get(vp.getCurrentItem());
                // Id "1" selects the Android style with Roboto; any other id, including theme
                // package names and "0", selects style 0 with San Francisco Pro.
                if (item.getId().equals("1")) {
                    SettingsStore.getInstance().setThemeStyle(1);
                    FontPreferences.getInstance().setFontStyle(BaseTypeface.STYLE.Roboto.name());
                } else {
                    SettingsStore.getInstance().setThemeStyle(0);
                    FontPreferences.getInstance().setFontStyle(BaseTypeface.STYLE.San_Francisco_Pro.name());
                }
                // The fullscreen choice is stored only here; toggling the box earlier just updates
                // the preview.
                SettingsStore.getInstance().setFullscreen(cbFullscreen.isChecked());

                // This branch stores the card's id as the theme package name, then after one
                // second with the progress bar shown reloads the icon packs, returns home and
                // finishes.
                if (item.getIdInt() == -1) {
                    pb.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> {
                        SettingsStore.getInstance().setThemePackageName(item.getId());
                        IconPackManager.release(true);
                        ThemeSettings.get().usingBack(true);
                        IconPackManager.init();

                        returnToLauncher();
                        finish();
                    }, 1000);
                } else {
                    // Built-in styles set the theme package to this app. From settings only the
                    // theme-changed flag is set, and the screen closes without restarting the
                    // launcher; at first run the launcher home is opened.
                    SettingsStore.getInstance().setThemePackageName(getPackageName());
                    IconPackManager.release(true);
                    if (fromSettings) {
                        SettingsStore.getInstance().setThemeChanged(true);
                    } else {
                        pb.setVisibility(View.VISIBLE);
                        returnToLauncher();
                    }
                    finish();
                }

            }
        });

        // The stored value is set before the listener is attached, so it doesn't call the adapter.
        cbFullscreen.setChecked(SettingsStore.getInstance().isFullscreen());
        cbFullscreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the current page index and the new state to the adapter.
                adapter.setFullscreen(vp.getCurrentItem(), isChecked);
            }
        });
    }

    /**
     * Static bridges used by the app.action runnable and back-click classes.
     */
    public static void onInitComplete(SelectThemeActivity activity) {
        activity.selectFirstPage();
    }

    public static void onBackClick(SelectThemeActivity activity, View view) {
        activity.handleBack(view);
    }

    /**
     * The back row behaves like the system back button, including the settings slide-out.
     */
    private void handleBack(View view) {
        onBackPressed();
    }

    private void selectFirstPage() {
        adapter.select(0);
    }
}
