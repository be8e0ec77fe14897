/*
 * Loads notice lists from local storage or the server, keeps the default Realm in step with server
 * results, and deletes notices both remotely and locally. loadNoticeList chooses its source from
 * recordId. A value of -1 always asks the server. A value of 0 first reads cached read notices
 * through NoticeCache and asks the server only when none are found. Any other value gets an empty
 * local list and so also goes to the server. Each successful server list is tagged with the area
 * key and copied into Realm before it is emitted. submitNoticeForm removes the given ids from
 * Realm only after the server reports success.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeListModel3;
import com.talrivex.modulenotice.mvp.model.local.NoticeCache;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeModel extends BaseModel implements NoticeListModel3 {

    @Inject
    Gson gson;
    @Inject
    Application application;

    public NoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Integer> getUnreadCount() {
        // The count is read when this method is called, not on subscribe, so the Observable
        // carries that snapshot.
        final Integer count = NoticeCache.getInstance().getUnreadNoticeCount();
        return Observable.just(count);
    }

    @Override
    public Observable<BaseResponse<List<Notice>>> loadNoticeList(final String areaKey, String baseUrl, String appToken, final String recordId, boolean isOld, final String usedForGet) {
        // recordId must not be null, because equals is called on it before any branch is chosen.
        if (recordId.equals("-1")) {
            // The server receives the record id inside a JSON string, for example
            // {"recordId":"-1"}, along with the token and usedForGet.
            JSONObject jb = new JSONObject();
            try {
                jb.put("recordId", recordId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String url = baseUrl + "/v1/Notice/GetALL#url_ignore";
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getNoticeListByUrl(url, appToken, jb.toString(), usedForGet).flatMap(new Function<BaseResponse<Map<String, List<Notice>>>, ObservableSource<BaseResponse<List<Notice>>>>() {
                @Override
                public ObservableSource<BaseResponse<List<Notice>>> apply(BaseResponse<Map<String, List<Notice>>> response) throws Exception {
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setSuccess(response.isSuccess());
                    baseResponse.setCode(response.getCode());
                    baseResponse.setMsg(response.getMsg());
                    // The list comes from the rows entry of the result map. If the result map is
                    // null, this line throws, and the exception reaches the subscriber as an
                    // error.
                    baseResponse.setResult((List) response.getResult().get("rows"));
                    if (baseResponse.isSuccess()) {
                        // Saving happens inside the mapping step, before the response is emitted,
                        // so subscribers see the list only after it is in Realm.
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            List<Notice> results = (List<Notice>) baseResponse.getResult();
                            // Each item is stamped with areaKey before the copy, so the stored
                            // rows carry the area they were loaded for.
                            for (Notice mItem : results) {
                                mItem.setAreaKey(areaKey);
                            }
                            realm.copyToRealm(results, new ImportFlag[0]);
                            realm.commitTransaction();
                        } finally {
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                            realm.close();
                        }
                    }
                    return Observable.fromArray(baseResponse);
                }
            });
        } else {
            return Observable.create(new ObservableOnSubscribe<List<Notice>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Notice>> emitter) throws Exception {
                    List<Notice> data = new ArrayList<>();
                    // Only recordId 0 reads the cache. usedForGet 2 calls getReadNoticesByArea,
                    // and any other value calls getReadNoticesNotOfType, both with 4003 and the
                    // area key.
                    if (recordId.equals("0")) {
                        if ("2".equals(usedForGet)) {
                            data = NoticeCache.getInstance().getReadNoticesByArea(4003, areaKey);
                        } else {
                            data = NoticeCache.getInstance().getReadNoticesNotOfType(4003, areaKey);
                        }
                    }
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            }).flatMap(new Function<List<Notice>, ObservableSource<BaseResponse<List<Notice>>>>() {
                @Override
                public ObservableSource<BaseResponse<List<Notice>>> apply(List<Notice> data) throws Exception {
                    // A non-empty local result is wrapped as a successful response with code 0 and
                    // an empty message, and no network call is made.
                    if (data.size() > 0) {
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setSuccess(true);
                        baseResponse.setCode("0");
                        baseResponse.setMsg("");
                        baseResponse.setResult(data);
                        return Observable.fromArray(baseResponse);
                    } else {
                        // An empty local result falls back to the same server request and Realm
                        // save as the -1 branch.
                        JSONObject jb = new JSONObject();
                        try {
                            jb.put("recordId", recordId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final String url = baseUrl + "/v1/Notice/GetALL#url_ignore";
                        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getNoticeListByUrl(url, appToken, jb.toString(), usedForGet).flatMap(new Function<BaseResponse<Map<String, List<Notice>>>, ObservableSource<BaseResponse<List<Notice>>>>() {
                            @Override
                            public ObservableSource<BaseResponse<List<Notice>>> apply(BaseResponse<Map<String, List<Notice>>> response) throws Exception {
                                BaseResponse baseResponse = new BaseResponse();
                                baseResponse.setSuccess(response.isSuccess());
                                baseResponse.setCode(response.getCode());
                                baseResponse.setMsg(response.getMsg());
                                // This is the same rows extraction as the -1 branch, so a null
                                // result map also surfaces here as an error.
                                baseResponse.setResult((List) response.getResult().get("rows"));
                                if (baseResponse.isSuccess()) {
                                    Realm realm = Realm.getDefaultInstance();
                                    try {
                                        realm.beginTransaction();
                                        List<Notice> results = (List<Notice>) baseResponse.getResult();
                                        for (Notice mItem : results) {
                                            mItem.setAreaKey(areaKey);
                                        }
                                        realm.copyToRealm(results, new ImportFlag[0]);
                                        realm.commitTransaction();
                                    } finally {
                                        if (realm.isInTransaction()) {
                                            realm.cancelTransaction();
                                        }
                                        realm.close();
                                    }
                                }
                                return Observable.fromArray(baseResponse);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public Observable<BaseResponse> submitNoticeForm(String baseUrl, Map<String, String> params, final String recordId, boolean isOld) {
        // The delete is posted to the DeleteNoticeS path under baseUrl. The params map carries the
        // request body, and recordId is used only for the local delete.
        final String url = baseUrl + "/v1/Notice/DeleteNoticeS#url_ignore";
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).postStringsToUrl(url, params).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse response) throws Exception {
                // Local rows are deleted only when the server reports success, so Realm stays
                // unchanged after a failed response.
                if (response.isSuccess()) {
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    RealmQuery<Notice> rq = realm.where(Notice.class);
                    // recordId may hold several ids separated by commas. For example, 12,15
                    // matches the rows with recordId 12 and 15 in one query.
                    rq.in("recordId", recordId.split(","));
                    rq.findAll().deleteAllFromRealm();
                    realm.commitTransaction();
                    realm.close();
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
