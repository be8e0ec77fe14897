package com.talrivex.workplatform.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import okhttp3.ResponseBody;

/** What the "all functions" list of modules asks of its model: the permissions and the unread counts. */
public interface WorkInfoModel extends IModel {
    Observable<BaseResponse> queryWorkInfo(String flag, String clientId);

    Observable<ResponseBody> queryWorkList(Map<String, String> map);

    Observable<ResponseBody> queryAppList();
}
