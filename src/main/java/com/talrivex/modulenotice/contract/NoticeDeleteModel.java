/*
 * Model contract with one call that deletes a notice item by record id.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeDeleteModel extends IModel {
    Observable<BaseResponse> deleteNoticeItem(String recordId);
}
