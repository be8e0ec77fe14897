/*
 * Submits a batch of selected contacts to the server. It delegates to the
 * addWorkSchedulingContacts call of the Retrofit ContactApi service obtained from the repository
 * manager.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactBatchModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class SelectContact4Model extends BaseModel implements ContactBatchModel {
    Gson gson;
    Application application;

    public SelectContact4Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> submitContactBatch(List list) {
        // No conversion happens here: the caller's list goes straight into the request, and the
        // call starts when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).addWorkSchedulingContacts(list);
    }
}
