/*
 * Fetches work-plan pages from WorkPlanService through the repository manager and passes tab and
 * page number straight through. The pairing is fixed: queryWorkPlanList calls getShareWorkPlans,
 * and queryWorkPlanStatistics calls getPersonWorkPlans.
 */
package com.talrivex.moduleworkdynamic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleworkdynamic.mvp.contract.WorkDynamicModelContract;
import com.talrivex.moduleworkdynamic.mvp.model.api.WorkPlanService;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

public class WorkDynamicModel extends BaseModel implements WorkDynamicModelContract {
    /**
     * This field and application are filled by WorkDynamicModel_MembersInjector after the
     * constructor returns.
     */
    Gson gson;
    Application application;

    public WorkDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<WorkPlan>> queryWorkPlanList(String tab, String pageNo) {
        return mRepositoryManager.obtainRetrofitService(WorkPlanService.class).getShareWorkPlans(tab,pageNo);
    }

    @Override
    public Observable<BaseResponse<WorkPlan>> queryWorkPlanStatistics(String tab, String pageNo) {
        return mRepositoryManager.obtainRetrofitService(WorkPlanService.class).getPersonWorkPlans(tab,pageNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
