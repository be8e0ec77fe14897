/*
 * Model contract with one call that marks notices read, by notice type and an int type.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeReadModel extends IModel {
    Observable<BaseResponse> markNoticeRead(String noticeType, int type);
}
