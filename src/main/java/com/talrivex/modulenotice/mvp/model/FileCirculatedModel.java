package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.FileCirculatedListModel;
import com.talrivex.modulenotice.app.util.NoticeFilter;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;
import com.talrivex.modulenotice.mvp.model.local.NoticeCache;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

/**
 * Model for the circulated-file list: paged fetch, server-side record removal and the cached
 * unread count.
 */
public class FileCirculatedModel extends BaseModel implements FileCirculatedListModel {

    Gson gson;
    Application application;

    public FileCirculatedModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponseFileCirculated<List<FileCirculated>>> fetchCirculatedPage(String url, int page, int pageSize, String keyword) {
        return  Observable.just(
                mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                        getFileCirculatedListByUrl(url + "/v2/FileCirculated/GetList#url_ignore", page, pageSize, keyword))
                .flatMap(new Function<Observable<BaseResponseFileCirculated<List<FileCirculated>>>, ObservableSource<BaseResponseFileCirculated<List<FileCirculated>>>>() {
                    @Override
                    public ObservableSource<BaseResponseFileCirculated<List<FileCirculated>>> apply(@NonNull Observable<BaseResponseFileCirculated<List<FileCirculated>>> responseObservable) throws Exception {
                        BaseResponseFileCirculated<List<FileCirculated>> response = new BaseResponseFileCirculated<>();
                        BaseResponseFileCirculated<List<FileCirculated>> nextResp = responseObservable.blockingFirst();
                        // Only the success flag and the result list are carried over; code and
                        // message are dropped.
                        response.setSuccess(nextResp.isSuccess());
                        List<FileCirculated> list = nextResp.getResult();
                        for (int i = 0; i < list.size(); i++) {
                            FileCirculated bean = list.get(i);
                            // Each item goes to NoticeFilter.setPinyinInfo with its sender name
                            // before the list is returned.
                            NoticeFilter.setPinyinInfo(bean, bean.getSenderName());
                        }
                        response.setResult(list);
                        return Observable.fromArray(response);
                    }
                });
    }

    @Override
    public Observable<BaseResponse> readCirculated(String url, Map<String, String> params, String ids, boolean markAll) {

        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                submitStringsToUrl(url + "/v2/FileCirculated/DeleteNoticeS#url_ignore", params)
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            // 成功后删除本地数据
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            RealmQuery<FileCirculated> query = realm.where(FileCirculated.class);
                            query.in("recordId", ids.split(","));
                            query.findAll().deleteAllFromRealm();
                            realm.commitTransaction();
                            realm.close();
                        }
                        return Observable.fromArray(baseResponse);
                    }
                });

    }

    @Override
    public Observable<Integer> fetchUnreadCount( ) {
        // just() reads the count when this method is called, not on subscription, so a late
        // subscriber sees the value from call time.
        return Observable.just(NoticeCache.getInstance().getUnreadFileCount());

    }
}
