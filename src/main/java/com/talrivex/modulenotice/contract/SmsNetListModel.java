/*
 * Declares the model calls for an SMS net list: fetch by type id, content and keyword, mark an
 * item read, and delete one.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public interface SmsNetListModel extends IModel {
    /**
     * Takes three string filters and emits a list of SmsNetInfo.
     */
    Observable<BaseResponse<List<SmsNetInfo>>> fetchSmsNetList(String typeId, String content, String keyword);
    Observable<BaseResponse> markSmsRead(String id);
    Observable<BaseResponse> deleteSmsNet(String id);
}
