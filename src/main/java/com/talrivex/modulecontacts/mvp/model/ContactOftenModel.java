/*
 * Talks to the server about a user's frequent contacts through ContactApi: one call posts a list
 * of ids and the other fetches the top contacts. Both calls build their target by appending a
 * fixed path to a base URL the caller supplies. Nothing is cached, and each returned Observable is
 * the Retrofit call itself, which runs when subscribed.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactOftenModel2;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactOften;

public class ContactOftenModel extends BaseModel implements ContactOftenModel2 {
    Gson gson;
    Application application;

    public ContactOftenModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> addOftenContacts(List<String> ids, String url) {
        // The fixed path, including its "#url_ignore" suffix, is appended to url exactly as given,
        // so a url ending in a slash produces a double slash.
        String uploadUrl = url + "/v2/TelCall/Del#url_ignore";
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).postIdListToUrl(ids, uploadUrl);

    }

    @Override
    public Observable<BaseResponse<List<ContactOften>>> queryOftenContacts(String url) {
        // Same rule as above: the caller's base URL plus a fixed path, requested only when the
        // returned Observable is subscribed.
        String fetchUrl = url + "/v2/UserApi/GetTopContacts#url_ignore";
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getOftenContacts(fetchUrl);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
