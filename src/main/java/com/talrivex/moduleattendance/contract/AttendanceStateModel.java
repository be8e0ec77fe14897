package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceStateInfo;

/**
* <p>描述：签到</p>
*/
public interface AttendanceStateModel extends IModel {

    /**
     * 考勤打卡
     *
     * @param govId
     */
    Observable<BaseResponse> checkInAttendance(String govId);

    /**
     * 获取指定考勤
     */
    Observable<AttendanceStateInfo> getAttendanceStateByParams(Map<String, String> params);

    /**
     * 获取考勤信息
     */
    Observable<AttendanceStateInfo> getTodayAttendanceState();


    /**
     * 获取考勤信息
     */
    Observable<AttendanceStateInfo> getAttendanceState();
}
