/*
 * View contract for the presenter. It refreshes the meeting, room-list, background-image and
 * scan-face views, shows and hides a progress dialog, and reports region state with an IP. It also
 * hands out a ContactsInfoService, so the presenter can reach contacts through the view.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingMultipleItem;

public interface MeetingHomeView extends IView {
	void refreshMeetingView(boolean isHaveRegion, boolean isEnterRegion, String ip, String name);

	void refreshMeetingHomeView(MeetingInfo meetingInfo);

	void refreshMeetingRoomHomeView(List<MeetingMultipleItem> meetingList);

	void refreshBackImage(String backImgUrl);

	void refreshScanFaceView(boolean isHaveRegion, boolean isEnterRegion, String meetingStateIp);

	void showProgressDialog();

	void hideProgressDialog();

	ContactsInfoService getContactsInfoService();

	void isHaveRegion(boolean isRegion, String IP);
}
