/*
 * Declares the model calls to list SmsNetInfo entries by source, type and keyword, and to delete
 * one by id.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public interface SmsNetInfoModel extends IModel {
    Observable<BaseResponse<List<SmsNetInfo>>> fetchSmsNetInfo(String source, String type, String keyword);
    /**
     * Yields an untyped BaseResponse, so success is read from the wrapper itself.
     */
    Observable<BaseResponse> deleteSmsNetInfo(String id);
}
