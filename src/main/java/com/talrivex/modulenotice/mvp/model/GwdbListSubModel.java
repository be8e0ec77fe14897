/*
 * Model that loads one of four document lists and converts the typed response into a list of plain
 * Objects, so callers can treat every list the same way. The type argument picks the endpoint, and
 * the params map is forwarded as the query. The conversion keeps the status, code, message and
 * totals of the original response.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.SwglListModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbInfo;

public class GwdbListSubModel extends BaseModel implements SwglListModel {

    Gson gson;
    Application application;

    public GwdbListSubModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<List<Object>>> fetchSwglList(Map<String, Object> params, int type) {
        // type 1, 2 and 3 pick the receive, send and petition lists; every other value, including
        // 0 or a negative number, falls through to the paper list.
        Observable<BaseResponse<List<GwdbInfo>>> observable;
        if(type == 1) {
            observable = mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                    listNewReceiveDocuments(params);
        }else if(type == 2) {
            observable = mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                    listNewSendDocuments(params);
        }else if(type == 3) {
            observable = mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                    listNewPetitionDocuments(params);
        }else {
            observable = mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                    listNewPaperDocuments(params);
        }

        // The flatMap rebuilds the response rather than casting it, since a List<GwdbInfo> is not
        // a List<Object> in Java generics.
        return observable
                .flatMap(new Function<BaseResponse<List<GwdbInfo>>, ObservableSource<BaseResponse<List<Object>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Object>>> apply( BaseResponse<List<GwdbInfo>> ret) throws Exception {

                        List<Object> list = new ArrayList<>();
                        BaseResponse<List<Object>> response = new BaseResponse<>();
                        response.setSuccess(ret.isSuccess());
                        response.setCode(ret.getCode());
                        response.setMsg(ret.getMsg());
                        // rows is set to the new list before it is filled; because the same
                        // reference is shared, the later additions still show up in the response.
                        response.setRows(list);
                        response.setTotal(ret.getTotal());
                        response.setTotalCount(ret.getTotalCount());
                        // Rows are copied only on success, so a failed response emits an empty
                        // list rather than null; a success with three items gives rows holding
                        // those three in order.
                        if (ret.isSuccess()) {
                            list.addAll(ret.getRows());
                        }
                        return Observable.fromArray(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
