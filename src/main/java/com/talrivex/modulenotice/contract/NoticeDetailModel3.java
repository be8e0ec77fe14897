/*
 * Model contract for a notice detail screen where every call returns an Observable: detail lookup,
 * posting a form map to a URL, loading a Notice by form id, fetching a file by path and counting
 * unread items per title.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;

public interface NoticeDetailModel3 extends IModel {
    Observable<BaseResponse<NoticeDetailInfo>> getNoticeDetail(String filter, String sign, String stock, boolean requireSign);

    Observable<BaseResponse> postNoticeForm(String url, Map<String, String> value);

    Observable<Notice> getNotice(String formId, boolean refreshData);

    Observable<BaseResponse> downloadFile(String filePath);

    Observable<Integer> getNoticeUnreadCount(String title);
}
