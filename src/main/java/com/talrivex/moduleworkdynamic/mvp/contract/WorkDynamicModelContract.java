/*
 * Model contract for the work-plan list. Both queries take a tab and a page number as strings and
 * return the plan data wrapped in a BaseResponse Observable.
 */
package com.talrivex.moduleworkdynamic.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

public interface WorkDynamicModelContract extends IModel {

    Observable<BaseResponse<WorkPlan>> queryWorkPlanList(String tab, String pageNo);

    Observable<BaseResponse<WorkPlan>> queryWorkPlanStatistics(String tab, String pageNo);

}
