/*
 * View contract a presenter drives to show equipment or an empty-state message, and to open or
 * close a loading dialog.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public interface MeetingRoomView extends IView {
    void refreshEquList(List<MeetingRoomInfo.EquJsonStrBean> list);

    void refreshEmptyView(String emptyMsg);

    void showLoadingDialog();

    void hideLoadingDialog();
}
