/*
 * View contract that reports a collect state with its type, exposes the activity, and can redraw
 * or go to the sign page.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface NoticeCollectView extends IView {
    void isCollect(boolean payId,int type);
    FragmentActivity getActivity();
    void jumpToSignPage();
    void showViewByData();
}
