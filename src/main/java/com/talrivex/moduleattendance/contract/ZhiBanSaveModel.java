package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoAdd;

/**
 * <p>描述：签到</p>
 */
public interface ZhiBanSaveModel extends IModel {
    /**
     * 保存新建班次信息
     */
    Observable<BaseResponse<List<ZhiBanBiao>>> saveZhiBanBiao(ZhiBanBiaoAdd zhiBanBiaoAdd);
}
