/*
 * Model contract for driving license approval: fetching the user's license info, submitting an
 * update, and querying the status with a token. Each call is a BaseResponse observable.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;

/**
 * <p>描述：驾驶证审批相关</p>
 */
public interface LicenseModel extends IModel {

    /**
     * 获取我的驾驶证信息
     */
    Observable<BaseResponse<MyLicenseInfo>> getMyLicenseInfo();

    /**
     * The update is passed as a map of string keys to string values, and the response payload is a
     * string.
     */
    Observable<BaseResponse<String>> updateDrivingLicense(Map<String, String> user);

    /**
     * 获取我的驾驶证信息
     */
    Observable<BaseResponse<String>> getLicenseStatus(String token);


}
