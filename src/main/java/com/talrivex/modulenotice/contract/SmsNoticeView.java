/*
 * View contract for an SMS notice screen: show a tip dialog, redraw from a count and its prompt
 * text, and expose the activity.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface SmsNoticeView extends IView {
    void showTipDialog(String msg);

    void refreshViewBySmsCount(int count, String countPrompt);

    FragmentActivity getActivity();
}
