package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * 通讯录操作模型契约接口
 * 定义通讯录操作相关的数据操作
 */
public interface ContactActionModel extends IModel {
    
    /**
     * 处理通讯录操作
     * 
     * @param itemId 项目ID
     * @param action 操作类型
     * @return 返回操作响应
     */
    Observable<BaseResponse<Object>> performContactAction(String itemId, String action);
}
