package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.MonthPlayCardRecord;

/**
 * <p>描述：记月卡张</p>
 */
public interface MonthPlayCardModel extends IModel {

    /**
     * 获取月卡记录
     */
    Observable<BaseResponse<List<MonthPlayCardRecord>>> getMonthPlayCards(Date date);
}
