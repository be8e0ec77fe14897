/*
 * View contract that refreshes a MeetingBean region list and shows or hides a loading indicator.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;

public interface DeviceListView extends IView {
	void refreshRegionList(List<MeetingBean> meetingBeans);

	void showDeviceLoading();

	void hideDeviceLoading();
}
