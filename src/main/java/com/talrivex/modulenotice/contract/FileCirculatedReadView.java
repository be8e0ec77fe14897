/*
 * Declares what a circulated-document reading screen offers its presenter: its activity, redrawing
 * from data, opening files, turning input on and off, and showing a loading dialog.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public interface FileCirculatedReadView extends IView {
    FragmentActivity getActivity();
    void showViewByData(FileCirculated readInfo);
    void openFileByPath(String cloneFileKey,String fileName);
    void disableView();
    void enableView();
    /**
     * Receives the read flag together with two int counts, mark and markSum.
     */
    void refreshReadedBtnView(boolean isRead,int mark,int markSum);
    /**
     * Refreshes a loading state keyed by a clone file key.
     */
    void refreshLodingView(String cloneFileKey);

    void showLoadingDialog();

    void hideLoadingDialog();
}
