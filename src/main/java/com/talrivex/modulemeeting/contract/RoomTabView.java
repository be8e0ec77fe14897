/*
 * One callback that initializes the tab content from a list of MeetingRoomInfo.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public interface RoomTabView extends IView {
	void initTabContent(List<MeetingRoomInfo> meetingRoomList);
}
