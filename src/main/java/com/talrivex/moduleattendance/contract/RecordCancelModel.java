package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * 刷卡记录注销
 */
public interface RecordCancelModel extends IModel {

    /**
     * 删除刷卡记录
     *
     * @param cardRecordId
     */
    Observable<BaseResponse<Object>> deleteRecord(long cardRecordId);
}
