/*
 * Fetches a list of User records through MeetingApi.getReviewUsers for the UserListModel contract.
 * The caller's token and JSON string pass through, and the service Observable comes back as is.
 * The class keeps no state of its own.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import com.talrivex.modulemeeting.contract.UserListModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

public class MeetingRulerModel extends BaseModel implements UserListModel {

    /**
     * Injection targets only; getUserList never reads them.
     */
    Gson gson;
    Application application;

    public MeetingRulerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<User>>> getUserList(String token, String jsonStr) {
        // token and jsonStr are forwarded in that order. Swapping them changes the request.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getReviewUsers(token, jsonStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
