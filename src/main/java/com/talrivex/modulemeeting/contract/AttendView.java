/*
 * View callbacks a presenter drives: refresh the device and time lists, report whether a region
 * exists, show an error dialog with a message-type flag, and go back home.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.AttentDevice;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;

public interface AttendView extends IView {
	void refershAttendDeviceView(List<AttentDevice> deviceList);

	void refreshTimeList(JsonList jsonList);

	void backToMeetingHome();

	void isHaveRegion(boolean isHaveRegion);

	void showErrorDialog(String info, boolean msgType);
}
