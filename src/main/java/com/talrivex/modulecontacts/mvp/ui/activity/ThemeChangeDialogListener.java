/*
 * Dialog callback that applies the font size level chosen on ChangeThemeActivity. It saves the
 * level through AppPrefs.setTheme and sets AutoSizeConfig's private font scale to 1.1, 1.35 or 1.5
 * for levels 0, 1 and 2. It then waits half a second and relaunches the app.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.autosize.AutoSizeConfig;

class ThemeChangeDialogListener implements MaterialDialog.SingleButtonCallback {
    final ChangeThemeActivity activity;

    ThemeChangeDialogListener(ChangeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The level is saved before the branches, so a level outside 0–2 is still stored but
        // leaves the font scale unchanged.
        AppPrefs.setTheme(activity.fontSizeLevel);
        if (activity.fontSizeLevel == 0) {
            AppPrefs.setTheme(0);
            AutoSizeConfig.getInstance().setPrivateFontScale(1.1f);
        } else if (activity.fontSizeLevel == 1) {
            AppPrefs.setTheme(1);
            AutoSizeConfig.getInstance().setPrivateFontScale(1.35f);
        } else if (activity.fontSizeLevel == 2) {
            AppPrefs.setTheme(2);
            AutoSizeConfig.getInstance().setPrivateFontScale(1.5f);
        }
        try {
            Thread.sleep(500);
            AppUtils.relaunchApp(true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
