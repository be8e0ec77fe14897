package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

// 用户错误记录Model层
public interface UserErrorRecordModel extends IModel{
    // 获取用户错误记录
    Observable<BaseResponse<List<UserErrorRecord>>> fetchUserErrorRecords(String token, String userId);
}
