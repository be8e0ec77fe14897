package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;

/**
 * <p>描述：请假条审批相关</p>
 */
public interface QingjiaInfoModel extends IModel {

    /**
     * 审批请假条
     */
    Observable<BaseResponse> submitApproval(Map<String, Object> requestMap);

    /**
     * 请假条审批人
     *
     * @param govId
     * @param leaveId
     */
    Observable<BaseResponse<List<QingjiaUserInfo>>> getUserInfoList(String govId, String leaveId);
}
