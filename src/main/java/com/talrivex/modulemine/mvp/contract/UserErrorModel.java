/*
 * Same shape as UserErrorListModel: a token and user ID in, and a BaseResponse holding a List of
 * UserErrorRecord out, through an RxJava Observable.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public interface UserErrorModel extends IModel {

    /**
     * 查询异常纪录
     */
    Observable<BaseResponse<List<UserErrorRecord>>> getUserErrorRecords(String token, String userId);

}
