package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoNew;

/**
 * <p>描述：值班表</p>
 */
public interface ZhiBanModel extends IModel {

    /**
    * 获取管理班次列表信息
    */
    Observable<BaseResponse<List<ZhiBanBiaoNew>>> getZhiBanBiaoNewList(Map<String,Object> map, String type, String govId, String month, int page);
    
}
