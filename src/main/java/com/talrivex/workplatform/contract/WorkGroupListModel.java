package com.talrivex.workplatform.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;

import okhttp3.ResponseBody;

/** What the "all functions" list of workbench groups asks of its model. */
public interface WorkGroupListModel extends IModel {
    Observable<ResponseBody> queryWorkList(Map<String, String> map);

    Observable<List<WorkGroup>> queryWorkGroups(String organId);

    Observable<ResponseBody> queryAppList();

    Observable<BaseResponse<List<WorkGroup>>> fetchWorkGroups(String organId);
}
