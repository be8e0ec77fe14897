/*
 * Activity lifecycle hook that logs each callback through Timber and, on an activity's first
 * start, wires its title bar, styles the system bars and applies a font scale. An "isInitToolbar"
 * boolean extra on the activity's intent marks the setup as done, so later onStart calls return
 * early. onActivityDestroyed removes that extra, so an intent that is reused begins unmarked. Back
 * button wiring and ImmersionBar styling apply only to BaseActivity subclasses, while the AutoSize
 * font scale step runs for any activity that gets past the flag check.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.armscomponent.commonsdk.R;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

import timber.log.Timber;

public class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks
{
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        Timber.d(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        Timber.d(activity + " - onActivityDestroyed");
        activity.getIntent().removeExtra("isInitToolbar");
        // 设置完, 还原为 false, 不影响下次调用
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        Timber.d(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        Timber.d(activity + " - onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        Timber.d(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        Timber.d(activity + " - onActivityStarted, isBaseActivity" + (activity instanceof BaseActivity));

        // Returning here skips everything below, the font scale included, so the whole setup runs
        // once per intent rather than on every onStart.
        if (activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            return;
        }
        activity.getIntent().putExtra("isInitToolbar", true);

        if (activity instanceof BaseActivity) {
            TypedValue typedValue = new TypedValue();
            // Views are found by resource name, so a layout with no view named public_toolbar, or
            // no public_titleBar_id_left_view inside it, gets no back button wiring.
            View toolbar = ArmsUtils.findViewByName(activity.getApplicationContext(), activity, "public_toolbar");
            if (toolbar != null) {
                View toolbar_back = ArmsUtils.findViewByName(activity.getApplicationContext(), toolbar, "public_titleBar_id_left_view");
                if (toolbar_back != null) {
                    Object tag = toolbar.getTag();
                    View left_button = ArmsUtils.findViewByName(activity.getApplicationContext(), toolbar, "public_titleBar_id_left_view");
                    // A String tag equal to "ignore_click" on the toolbar leaves the back view's
                    // click listener untouched; any other tag, or no tag at all, binds the click
                    // to onBackPressed.
                    if (tag instanceof String) {
                        if (!"ignore_click".equals(tag)) {
                            left_button.setOnClickListener(v -> activity.onBackPressed());
                        }
                    } else {
                        left_button.setOnClickListener(v -> activity.onBackPressed());
                    }

                }
            }

            // Only MODE_NIGHT_YES counts as night here, so follow-system or other modes still get
            // dark status and navigation icons.
            boolean isInNightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
            // The theme's colorPrimary is resolved into typedValue.data and used below as the
            // status and navigation bar color.
            activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            if (activity != null) {
                Class cls = activity.getClass();
                if (cls != null) {
                    // An activity whose simple class name is ContactDetailActivity always gets
                    // dark status bar text and is not given a status bar color; every other
                    // BaseActivity gets colorPrimary and night-dependent status text.
                    if ("ContactDetailActivity".equals(cls.getSimpleName())) {
                        com.gyf.immersionbar.ImmersionBar.with(activity)
                                .titleBar(toolbar)
                                .statusBarDarkFont(true, 0.2f)
                                .navigationBarColorInt(typedValue.data)
                                .navigationBarDarkIcon(!isInNightMode, 0.2f)
                                .init();
                    } else {
                        com.gyf.immersionbar.ImmersionBar.with(activity)
                                .titleBar(toolbar)
                                .statusBarDarkFont(!isInNightMode, 0.2f)
                                .statusBarColorInt(typedValue.data)
                                .navigationBarColorInt(typedValue.data)
                                .navigationBarDarkIcon(!isInNightMode, 0.2f)
                                .init();
                    }
                }
            }
        }
        try {
            me.jessyan.autosize.AutoSizeConfig.getInstance().setExcludeFontScale(true);
            // The stored theme picks the private font scale: 0 gives 1.1, 1 gives 1.35 and 2 gives
            // 1.5, while a negative value or anything above 2 leaves the scale as it was; for
            // example theme 1 sets 1.35.
            int theme = AppPrefs.getTheme();
            if (theme > -1) {
                if (theme == 0) {
                    me.jessyan.autosize.AutoSizeConfig.getInstance().setPrivateFontScale(1.1f);
                } else if (theme == 1) {
                    me.jessyan.autosize.AutoSizeConfig.getInstance().setPrivateFontScale(1.35f);
                } else if (theme == 2) {
                    me.jessyan.autosize.AutoSizeConfig.getInstance().setPrivateFontScale(1.5f);
                }
            }
        } catch (Exception e) {
            // Any failure in this block, including from AppPrefs, is printed and swallowed, so the
            // activity still finishes starting.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        Timber.d(activity + " - onActivityStopped");
    }
}
