/*
 * Model contract with one call that updates a notice's status by id.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeStatusModel extends IModel {
    Observable<BaseResponse> updateNoticeStatus(String id);
}
