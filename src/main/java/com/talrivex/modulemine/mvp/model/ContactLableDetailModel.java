/*
 * Model for the people under one contact tag group: every method obtains MineApiService from the
 * repository manager and forwards the caller's map straight to one endpoint, each interface method
 * being tied to the endpoint named in its body. String maps go to the mark, user list and detail
 * calls, while Object-valued maps carry the rename and add calls so non-string values can be sent.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.ContactsTagModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;

/**
 * 标记分组具体人-model
 */
public class ContactLableDetailModel extends BaseModel implements ContactsTagModel {
    Gson gson;
    Application application;

    public ContactLableDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> addContactsTag(Map<String, String> map) {
        // Routes to deleteContactMark, the same endpoint ContactLableListModel.addContactsTagChild
        // uses.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).deleteContactMark(map);
    }

    @Override
    public Observable<BaseResponse<List<ContactsTagUser>>> getContactsTags(Map<String, String> map) {
        // Loads the group's users as a ContactsTagUser list through getContactUsers.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getContactUsers(map);
    }

    @Override
    public Observable<BaseResponse> updateContactsTag(Map<String, Object> map) {
        // Object-valued map, so non-string values can reach updateContactName.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).updateContactName(map);
    }

    @Override
    public Observable<BaseResponse> deleteContactsTag(Map<String, String> map) {
        // Routes to deleteContactDetails with the string map as given.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).deleteContactDetails(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> moveContactsTag(Map<String, Object> map) {
       // Routes to addContacts with an Object-valued map.
       return mRepositoryManager.obtainRetrofitService(MineApiService.class).addContacts(map);
    }
}
