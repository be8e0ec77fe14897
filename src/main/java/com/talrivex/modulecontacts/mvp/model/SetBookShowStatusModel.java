/*
 * Posts a list of field maps to an endpoint built from urlKey and returns the raw response body,
 * leaving parsing to the caller.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactExportFileModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class SetBookShowStatusModel extends BaseModel implements ContactExportFileModel {

    Gson gson;
    Application application;

    public SetBookShowStatusModel(com.jess.arms.integration.IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<ResponseBody> exportContactFile(String urlKey,List<Map<String, Object>> list) {
        ContactApi contactApi = mRepositoryManager.obtainRetrofitService(ContactApi.class);
        // The list is passed unchanged to postContactList. urlKey gets the path appended with no
        // separator, so a trailing slash on it yields a double slash.
        return contactApi.postContactList(urlKey + "/v1/user/AddUserGovSortConfig#url_ignore",list);
    }
}
