/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the members this app calls. */
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * The app's text scale. A private font scale above zero sets the scaled density of the app and of the
 * activity in front to density times that scale; an activity marked {@link CancelAdapt} is left alone.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;
    private float privateFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setPrivateFontScale(float privateFontScale) {
        this.privateFontScale = privateFontScale;
        if (privateFontScale > 0) {
            apply(Utils.getApp().getResources().getDisplayMetrics());
            Activity top = ActivityUtils.getTopActivity();
            if (top != null && !(top instanceof CancelAdapt)) {
                apply(top.getResources().getDisplayMetrics());
            }
        }
        return this;
    }

    public float getPrivateFontScale() {
        return privateFontScale;
    }

    private void apply(DisplayMetrics metrics) {
        metrics.scaledDensity = metrics.density * privateFontScale;
    }
}
