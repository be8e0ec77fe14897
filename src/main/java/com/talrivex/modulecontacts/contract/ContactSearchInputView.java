/*
 * View contract that triggers a search by key, shows the YuYin dialog and exposes its
 * FragmentActivity.
 */
package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface ContactSearchInputView extends IView {
    void autoSearchByKey();

    void showYuYinDialog(boolean isBookEdit);

    FragmentActivity getActivity();
}
