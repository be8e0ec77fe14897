package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarApproval;

/**
 * <p>描述：行车审批相关</p>
 */
public interface CarApprovalModel extends IModel {

    /**
     * 获取行车审批列表
     *
     * @param govId
     */
    Observable<BaseResponse<List<CarApproval>>> getCarApprovals(String govId);

}
