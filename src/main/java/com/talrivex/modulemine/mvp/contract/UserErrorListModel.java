/*
 * One model call taking a token and a user ID string, emitting a BaseResponse with a List of
 * UserErrorRecord as an RxJava Observable.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public interface UserErrorListModel extends IModel {

    /**
     * 查询异常纪录list
     */
    Observable<BaseResponse<List<UserErrorRecord>>> getUserErrorRecordList(String token, String userId);

}
