/*
 * Declares create, update, delete and read calls for a UserErrorRecord; each is addressed by fid
 * except create, which posts a string-to-string map.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public interface UserErrorModel extends IModel {
    // 增
    Observable<BaseResponse> submitErrorRecord(Map<String, String> postBody);
    // 改
    Observable<BaseResponse> updateErrorRecord(String fid, Map<String, Object> postBody);
    // 删
    Observable<BaseResponse> deleteErrorRecord(String fid);
    // 查
    Observable<BaseResponse<UserErrorRecord>> queryErrorRecord(String fid);
}
