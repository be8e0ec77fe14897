/*
 * View contract that exposes its FragmentActivity and member adapter to the presenter. It takes
 * refreshes for meeting details, a code string and the cancel outcome.
 */
package com.talrivex.modulemeeting.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingMemberAdapter;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;

public interface MeetingDetailView extends IView {
	FragmentActivity getActivity();

	void refreshMeetingInfo(MeetingDetailInfo meetingDetailInfo);

	void refreshCode(String bytes);

	void refreshCancel(boolean b);

	MeetingMemberAdapter getMeetingMemberAdapter();
}
