/*
 * Model contract for a notice list: submitting a form map to a URL with a token, by POST or
 * otherwise, counting unread notices, and loading the notice list by filter, type, title id, day
 * and key.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public interface NoticeListModel3 extends IModel {
    Observable<BaseResponse> submitNoticeForm(String url, Map<String, String> value, String token, boolean isPost);

    Observable<Integer> getUnreadCount();

    Observable<BaseResponse<List<Notice>>> loadNoticeList(String filter, String filterType, String titleId, String dayTime, boolean isFirst, String key);
}
