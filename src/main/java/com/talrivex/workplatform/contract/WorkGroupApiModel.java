package com.talrivex.workplatform.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnHandleCountInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;

import okhttp3.ResponseBody;

/**
 * What the workbench tab asks of its model: the unit permissions, the unread and OA statistics counts,
 * the workbench groups (stored per unit) and the units' service-expiry tips.
 */
public interface WorkGroupApiModel extends IModel {
    Observable<ResponseBody> queryGroupWorkList(Map<String, String> map, String area);

    Observable<BaseResponse<PlatformUnHandleCountInfo>> queryUnHandleCount();

    Observable<BaseResponse> queryWorkInfo(String userId, String code);

    Observable<ResponseBody> queryGroupInfo(String area);

    Observable<List<WorkGroup>> queryWorkGroups(String organId);

    Observable<BaseResponse<List<WorkGroup>>> fetchWorkGroups(String organId);

    Observable<BaseResponse<List<ExpirationEntity>>> queryExpirations(String area, String key);
}
