/*
 * Single query that takes a string parameter map and emits a BaseResponse wrapping a list of
 * MeetingBean.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;

public interface MeetingListModel extends IModel {
	Observable<BaseResponse<List<MeetingBean>>> queryMeetingList(Map<String, String> param);
}
