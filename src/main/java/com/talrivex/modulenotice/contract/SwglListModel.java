/*
 * Model contract that fetches a Swgl list page from a parameter map and the current page number.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface SwglListModel extends IModel {

    /**
     * Each element is typed as Object, so the caller casts it.
     */
    Observable<BaseResponse<List<Object>>> fetchSwglList(Map<String, Object> params, int currentPage);//查询审批管理list

}
