/*
 * Supplies the region list as an RxJava Observable straight from MeetingApi.getRegionList, passing
 * the request map unchanged. The class holds no state between calls. gson and application are
 * injectable fields that its methods do not read.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import com.talrivex.modulemeeting.contract.MeetingListModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

public class MeetingRegionModel extends BaseModel implements MeetingListModel {

    Gson gson;
    Application application;

    public MeetingRegionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MeetingBean>>> queryMeetingList(Map<String, String> map) {
        // Fetches the Retrofit service from the repository manager on every call and returns its
        // Observable without any mapping or status check.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getRegionList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
