/*
 * View contract for settings: go to the sign page, expose the activity, and forward to settings
 * with a flag.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface NoticeSettingView extends IView {
    void jumpToSignPage();
    FragmentActivity getActivity();
    void forwardToSetting(String flag);
}
