/*
 * Serves one remote action for the contacts tab. performContactAction obtains ContactApi from the
 * repository manager and returns its loginByQrCode observable for the user and book unchanged.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactActionModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * 通讯录首页model
 */
public class ContactTabModel extends BaseModel implements ContactActionModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ContactTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object>> performContactAction(String userId, String bookId) {
        // No request is made until the caller subscribes to the returned observable.
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).loginByQrCode(userId, bookId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
