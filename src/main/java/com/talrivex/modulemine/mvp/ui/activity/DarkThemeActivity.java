/*
 * Lets the user choose follow-system, light or dark night mode and stores the choice through
 * AppPrefs. themeMode holds the pending choice; the follow-system toggle and the two option rows
 * update it, and the title bar's right view commits it. When the pick matches what is already in
 * effect, it is saved and the screen closes. Otherwise a non-cancelable dialog asks for a restart,
 * and only on confirm is the pick saved and the app relaunched.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;

public class DarkThemeActivity extends BaseActivity {

    /**
     * Pending choice as an AppCompatDelegate MODE_NIGHT_* constant; it starts from the stored
     * value and changes with each tap on the toggle or the options.
     */
    int themeMode=0;
    private ImageView commonIcon, darkIcon;
    int initialThemeMode=-1;


    /**
     * When following the system, themeMode becomes FOLLOW_SYSTEM; otherwise it takes the concrete
     * mode the screen is showing right now. The icons always show the current real appearance, not
     * the pending pick.
     */
    private void refreshThemeIcons(boolean pIsFollowSystem) {
        boolean isDark = MiscUtils.isDarkMode(this);
        if (pIsFollowSystem) {
            themeMode=AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            if (isDark) {
                themeMode=AppCompatDelegate.MODE_NIGHT_YES;
            } else {
                themeMode=AppCompatDelegate.MODE_NIGHT_NO;
            }
        }
        if (isDark) {
            darkIcon.setVisibility(View.VISIBLE);
            commonIcon.setVisibility(View.GONE);
        } else {
            darkIcon.setVisibility(View.GONE);
            commonIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_dark_theme;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initialThemeMode = AppPrefs.getDarkMde();
        themeMode=initialThemeMode;
        TitleBar titleBar = findViewById(R.id.public_toolbar);
        LinearLayout handleLayout = findViewById(R.id.llHandle);
        ToggleButton toggleButton = findViewById(R.id.tb_change);
        commonIcon = findViewById(R.id.ivCommon);
        darkIcon = findViewById(R.id.ivDark);
        LinearLayout commonLayout = findViewById(R.id.llCommon);
        LinearLayout darkLayout = findViewById(R.id.llDark);
        // The toggle starts checked only when the stored mode is follow-system, and the manual
        // options are hidden in that case.
        boolean isDayNight = themeMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        toggleButton.setChecked(isDayNight);
        handleLayout.setVisibility(isDayNight ? View.GONE : View.VISIBLE);
        refreshThemeIcons(isDayNight);
        titleBar.getRightCustomView().setOnClickListener(v -> {
            //当前应用的夜间模式
            int appNightMode = AppCompatDelegate.getDefaultNightMode();
            boolean hasChanged = false;
            boolean isDarkMode = MiscUtils.isDarkMode(this);
            if (appNightMode != themeMode) {
                if (appNightMode==AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM){
                    if ((isDarkMode&&themeMode==AppCompatDelegate.MODE_NIGHT_YES) || (!isDarkMode&&themeMode==AppCompatDelegate.MODE_NIGHT_NO)) {
                        hasChanged = false;
                    } else {
                        hasChanged = true;
                    }
                } else if (themeMode==AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM){
                    // The code expects the public_day_night string to read "night" or "day" for
                    // the resources in use and compares that with the actual appearance.
                    String currentModeText = getResources().getString(R.string.public_day_night);
                    if ((isDarkMode && "night".equals(currentModeText)) || (!isDarkMode && "day".equals(currentModeText))) {
                        hasChanged = false;
                    }else {
                        hasChanged = true;
                    }
                } else {
                    hasChanged = true;
                }
            }
            if (!hasChanged) {
                // With no visible change, follow-system is both saved and applied at once; an
                // explicit mode is saved from whichever icon is visible, without calling
                // setDefaultNightMode.
                if (toggleButton.isChecked()) {
                    AppPrefs.setDarkMde(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else {
                    if (commonIcon.getVisibility() == View.VISIBLE) {
                        AppPrefs.setDarkMde(AppCompatDelegate.MODE_NIGHT_NO);
                    } else if (darkIcon.getVisibility() == View.VISIBLE) {
                        AppPrefs.setDarkMde(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                }
                finish();
            } else {
                // The dialog cannot be dismissed by back or outside taps, only by its two buttons.
                Window tempWindow = new MaterialAlertDialogBuilder(this)
                        .setMessage("新的设置需要重启" + AppUtils.getAppName() + "才能生效")
                        .setNeutralButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The pick is stored before AppUtils.relaunchApp(true) runs, since the dialog
                            // says the new setting needs a restart to take effect.
                            AppPrefs.setDarkMde(themeMode);
                            try {
                                // Waits 500 ms on the calling thread before dismissing and
                                // relaunching; the pick is already saved at this point.
                                Thread.sleep(500);
                                dialog.dismiss();
                                AppUtils.relaunchApp(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .setCancelable(false)
                        .show()
                        .getWindow();
                // Widens the dialog to 95% of the screen width and centres it, for example 1080 px
                // gives 1026 px.
                if (tempWindow != null) {
                    WindowManager manager = getWindowManager();
                    if (manager == null) return;
                    DisplayMetrics dm = new DisplayMetrics();
                    manager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams attrs = tempWindow.getAttributes();
                    attrs.width = (int) (dm.widthPixels * 0.95); //设置宽度
                    attrs.gravity = Gravity.CENTER;
                    tempWindow.setAttributes(attrs);
                }
            }
        });
        // Choosing dark or light only updates the icons and the pending mode; nothing is saved
        // until the title bar action.
        darkLayout.setOnClickListener(v -> {
            darkIcon.setVisibility(View.VISIBLE);
            commonIcon.setVisibility(View.GONE);
            themeMode= AppCompatDelegate.MODE_NIGHT_YES;
        });
        commonLayout.setOnClickListener(v -> {
            commonIcon.setVisibility(View.VISIBLE);
            darkIcon.setVisibility(View.GONE);
            themeMode=AppCompatDelegate.MODE_NIGHT_NO;
        });
        // Checking the toggle hides the manual options and resets the pending mode through
        // refreshThemeIcons.
        toggleButton.setOnCheckedChangeListener((view, isFollowSystem) -> {
            handleLayout.setVisibility(isFollowSystem ? View.GONE : View.VISIBLE);
            refreshThemeIcons(isFollowSystem);
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
