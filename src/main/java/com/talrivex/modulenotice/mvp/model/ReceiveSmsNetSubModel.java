/*
 * Fetches and deletes the user's message entries through NoticeApi. fetchSmsNetInfo builds the
 * request address from the given base url and sends the paging strings along with the user id read
 * from AppPrefs. deleteSmsNetInfo passes the id straight to deleteReceiveSms.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.SmsNetInfoModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

public class ReceiveSmsNetSubModel extends BaseModel implements SmsNetInfoModel {

    @Inject
    public ReceiveSmsNetSubModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public Observable<BaseResponse<List<SmsNetInfo>>> fetchSmsNetInfo(String url, String curpage, String pagesize) {
        // The fixed path and suffix are appended as-is, so url should have no trailing '/', or the
        // address will contain '//'.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSmsListByUrl(url + "/v2/UserMessageInfo/GetUserMessageList#url_ignore", curpage, pagesize, AppPrefs.getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> deleteSmsNetInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).deleteReceiveSms(id);
    }
}
