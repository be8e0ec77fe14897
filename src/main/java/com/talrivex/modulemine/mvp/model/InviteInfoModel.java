/*
 * Exposes visitor requests from MineApiService. fetchVisitorRecords and fetchVisitorResult return
 * the getVisitors and launchInvitation calls unchanged, while fetchVisitorHistory runs addVisitor
 * and fetchVisitorList runs deleteVisitor, each then reloading records through
 * fetchVisitorRecords. The reload runs inside flatMap with blockingFirst, so the caller receives
 * one response holding the refreshed rows, and a network error in either request ends the stream
 * with that error.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.VisitorModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

public class InviteInfoModel extends BaseModel implements VisitorModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public InviteInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<VisitorItemBean>>> fetchVisitorRecords(Map<String, String> commandParams) {
        // Records arrive in the response's rows field, which is what both reload paths copy.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getVisitors(commandParams);
    }

    @Override
    public Observable<BaseResponse<String>> fetchVisitorResult(Map<String, String> commandParams) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).launchInvitation(commandParams);
    }

    @Override
    public Observable<BaseResponse<List<VisitorItemBean>>> fetchVisitorHistory(Map<String, String> commandParams) {
        // If addVisitor fails, a failed response is returned. Otherwise page 1 of the records is reloaded.
        Observable<BaseResponse<String>> observable = mRepositoryManager.obtainRetrofitService(MineApiService.class).addVisitor(commandParams);
        return observable.flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<List<VisitorItemBean>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<VisitorItemBean>>> apply(@NonNull BaseResponse<String> stringBaseResponse) throws Exception {
                BaseResponse<List<VisitorItemBean>> response = new BaseResponse<>();
                // A failed add returns only success false; the server's message is not copied.
                if (!stringBaseResponse.isSuccess()) {
                    response.setSuccess(false);
                    return Observable.fromArray(response);
                }
                // The reload builds a new map holding only page "1", so none of the caller's
                // parameters are reused; this local map hides the method's own commandParams.
                Map<String, String> commandParams = new HashMap<>();
                commandParams.put("page", "1");
                BaseResponse<List<VisitorItemBean>> baseResponse = fetchVisitorRecords(commandParams).blockingFirst();
                if (baseResponse.isSuccess()) {
                    // Only the rows are copied, and only when the reload succeeds.
                    response.setRows(baseResponse.getRows());
                }
                response.setSuccess(baseResponse.isSuccess());
                return Observable.fromArray(response);
            }
        });
    }

    @Override
    public Observable<BaseResponse<List<VisitorItemBean>>> fetchVisitorList(Map<String, String> commandParams) {
        // Same pattern as fetchVisitorHistory: if deleteVisitor fails, a failed response is returned.
        // Otherwise page 1 is reloaded and success reflects the reload.
        Observable<BaseResponse<String>> observable = mRepositoryManager.obtainRetrofitService(MineApiService.class).deleteVisitor(commandParams);
        return observable.flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<List<VisitorItemBean>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<VisitorItemBean>>> apply(@NonNull BaseResponse<String> stringBaseResponse) throws Exception {
                BaseResponse<List<VisitorItemBean>> response = new BaseResponse<>();
                // As in the add path, a failed delete returns success false without the server's
                // message.
                if (!stringBaseResponse.isSuccess()) {
                    response.setSuccess(false);
                    return Observable.fromArray(response);
                }
                Map<String, String> commandParams = new HashMap<>();
                // Again only page "1" is sent, whatever the delete request's parameters were.
                commandParams.put("page", "1");
                BaseResponse<List<VisitorItemBean>> baseResponse = fetchVisitorRecords(commandParams).blockingFirst();
                if (baseResponse.isSuccess()) {
                    response.setRows(baseResponse.getRows());
                }
                response.setSuccess(baseResponse.isSuccess());
                return Observable.fromArray(response);
            }
        });
    }
}
