/*
 * Looks up ContactEnter entries for a govId by keyword, type and page through
 * AttendanceApi.getDeviceMember, returning the Retrofit observable as is.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.ContactModel2;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ContactEnter;

public class SearchContactEnterModel extends BaseModel implements ContactModel2 {
    Gson gson;
    Application application;

    public SearchContactEnterModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<ContactEnter>>> getContactEnterList(String govId, String keyword, int type, int page) {
        // All four arguments go to getDeviceMember unchanged, so filtering by type and paging
        // happen on the server side.
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getDeviceMember(govId, keyword, type, page);
    }
}
