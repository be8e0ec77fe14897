/*
 * Fetches one page of file-circulation entries matching searchContent and adds pinyin data from
 * each sender name before passing the page on. The request Observable is wrapped with
 * Observable.just and then awaited with blockingFirst inside flatMap. So the HTTP call runs on,
 * and blocks, whatever thread the chain is subscribed on. The emitted response is a new object
 * that holds only the success flag and the result list.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.app.util.NoticeFilter;
import com.talrivex.modulenotice.contract.FileCirculatedPageModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public class SearchFileCirculNewModel extends BaseModel implements FileCirculatedPageModel {

    Gson gson;

    Application application;

    public SearchFileCirculNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponseFileCirculated<List<FileCirculated>>> getFileCirculatedPage(int pageNum, int pageSize, String searchContent) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(NoticeApi.class).getFileCirculatedList(pageNum, pageSize, searchContent)).flatMap(new Function<Observable<BaseResponseFileCirculated<List<FileCirculated>>>, ObservableSource<BaseResponseFileCirculated<List<FileCirculated>>>>() {
            @Override
            public ObservableSource<BaseResponseFileCirculated<List<FileCirculated>>> apply(@NonNull Observable<BaseResponseFileCirculated<List<FileCirculated>>> baseResponseFileCirculatedObservable) throws Exception {

                // Only success and result are copied; every other field of the server reply stays
                // unset on this new object.
                BaseResponseFileCirculated<List<FileCirculated>> response = new BaseResponseFileCirculated<>();
                // blockingFirst throws if the request errors or emits nothing, and a throw inside
                // this function turns into an error on the returned stream.
                BaseResponseFileCirculated<List<FileCirculated>> baseResponseFileCirculated = baseResponseFileCirculatedObservable.blockingFirst();

                response.setSuccess(baseResponseFileCirculated.isSuccess());

                List<FileCirculated> infos = baseResponseFileCirculated.getResult();

                // The loop reads the result directly, so it expects a non-null list even when the
                // reply reports failure.
                for (int i = 0; i < infos.size(); i++) {
                    FileCirculated info = infos.get(i);
                    NoticeFilter.setPinyinInfo(info, info.getSenderName());
                }

                response.setResult(infos);

                return Observable.fromArray(response);
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
