/*
 * View contract that picks files and exposes its FragmentActivity.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface NoticeSelectView extends IView {
    void selectFiles();
    FragmentActivity getActivity();

}
