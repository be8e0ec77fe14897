/*
 * Model for the list of contact tag groups: each method obtains MineApiService from the repository
 * manager and hands the caller's map to one endpoint, loading ContactsTag.ChildrenBean items,
 * creating a mark or deleting one, without changing the request or the response.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.ContactsTagChildModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;

/**
 * 标记分组列表-Model
 */
public class ContactLableListModel extends BaseModel implements ContactsTagChildModel {
    Gson gson;
    Application application;

    public ContactLableListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ContactsTag.ChildrenBean>>> getContactsTagChildren(Map<String, String> map) {
        // Returns the group children via getContactTags; the map is passed through as is.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getContactTags(map);
    }

    @Override
    public Observable<BaseResponse> updateContactsTagChild(Map<String, Object> map) {
        // Routes to createContactMark, taking an Object-valued map so non-string fields can be
        // sent.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).createContactMark(map);
    }

    @Override
    public Observable<BaseResponse> addContactsTagChild(Map<String, String> map) {
        // Routes to deleteContactMark, the endpoint ContactLableDetailModel.addContactsTag also
        // uses.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).deleteContactMark(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
