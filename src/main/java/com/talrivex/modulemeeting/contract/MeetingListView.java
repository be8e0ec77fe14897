/*
 * One callback the presenter calls to refresh the view with a list of MeetingBean items.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;

public interface MeetingListView extends IView {
	void refreshList(List<MeetingBean> meetingBeans);
}
