/*
 * View contract a notice detail presenter drives: toggling interaction, rendering or refreshing a
 * Notice, updating the read button with signed and total counts, loading text and dialogs, opening
 * a file and exposing its FragmentActivity.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public interface NoticeDetailView2 extends IView {
    void disableView();

    void enableView();

    void showViewByData(Notice notice);


    void refreshView(Notice detailInfo);

    void refreshReadedBtnView(boolean showBtn, int curSign, int totalSign);

    void refreshLodingView(String msg);

    void openFileByPath(String url ,String filePath);

    void showLoadingDialog();

    void hideLoadingDialog();

    FragmentActivity getActivity();
}
