package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;

/**
 * <p>描述：请假条相关</p>
 */
public interface QingjiaModel extends IModel {

    /**
     * 提交请假条
     *
     * @param requestMap
     */
    Observable<BaseResponse> submitQingjia(Map<String, Object> requestMap, ArrayList<String> uploadImagePaths);

    /**
     * 搜索员工
     *
     * @param govId
     */
    Observable<BaseResponse<List<QingjiaUserInfo>>> getQingjiaUsers(String govId);
}
