/*
 * Model contract for actions on the user's driving license: fetching its info, removing one
 * attachment by access id, cancelling it, and deleting it. Each call emits a BaseResponse.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;

/**
 * <p>描述：驾驶证操作相关</p>
 */
public interface LicenseActionModel extends IModel {

    /**
     * 获取我的驾驶证信息
     */
    Observable<BaseResponse<MyLicenseInfo>> getLicenseInfo();


    /**
     * 删除附件
     *
     * @param accessId
     */
    Observable<BaseResponse<Object>> removeAttachment(String accessId);

    /**
     * 获取我的驾驶证信息
     */
    Observable<BaseResponse<Object>> cancelLicense();

    /**
     * Unlike cancelLicense, this call's response carries a MyLicenseInfo payload.
     */
    Observable<BaseResponse<MyLicenseInfo>> deleteLicense();
}
