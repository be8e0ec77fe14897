/*
 * Serves the work platform screens with server calls and a Realm cache. Plain request methods hand
 * back Retrofit observables from WorkPlatformApi. fetchWorkGroups and queryExpirations also
 * rewrite the stored Realm rows for an organization or area, inside one transaction per response.
 * fetchWorkGroups then reads its result back through queryWorkGroups. The Gson and Application
 * fields are set after construction by WorkPlatformNewModelMembersInjector.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.workplatform.contract.WorkGroupApiModel;
import com.talrivex.workplatform.mvp.model.db.WorkGroupRepository;
import com.talrivex.workplatform.mvp.model.remote.api.WorkPlatformApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnHandleCountInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkPlatformData;

import okhttp3.ResponseBody;

public class WorkPlatformNewModel extends BaseModel implements WorkGroupApiModel {
    /**
     * Package-visible so WorkPlatformNewModelMembersInjector can assign it after the constructor
     * runs.
     */
    Gson gson;
    Application application;

    public WorkPlatformNewModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> queryGroupWorkList(Map<String,String> map,String area) {
        // The area prefix starts the path: area "A" gives
        // "A/v1/User/GetAllJurisdiction_new#url_ignore", and map is passed to getAllJurisdiction
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getAllJurisdiction(area+"/v1/User/GetAllJurisdiction_new" + "#url_ignore", map);
    }

    @Override
    public Observable<BaseResponse<PlatformUnHandleCountInfo>> queryUnHandleCount() {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getUnHandleCount();
    }

    @Override
    public Observable<BaseResponse> queryWorkInfo(String userId, String code) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getWorkInfo(userId, code);
    }

    @Override
    public Observable<ResponseBody> queryGroupInfo(String area) {
        // This calls getNotReadCount at area + "/v2/userApi/GetNotReadCount#url_ignore" and
        // exposes the raw body.
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getNotReadCount(area+"/v2/userApi/GetNotReadCount" + "#url_ignore");
    }

    @Override
    public Observable<List<WorkGroup>> queryWorkGroups(String organId) {
        // Observable.just evaluates its argument immediately, so the repository lookup runs when
        // this method is called, not when the observable is subscribed to.
        return Observable.just(WorkGroupRepository.getInstance().queryWorkGroups(organId));
    }

    @Override
    public Observable<BaseResponse<List<WorkGroup>>> fetchWorkGroups(String organId) {
        // Code, message and success flag are always copied into the new response. The group list
        // is filled only on success, and it comes from the cache after the cache has been
        // rewritten.
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getWorkPlatformData(organId)
                .flatMap(new Function<BaseResponse<WorkPlatformData>, ObservableSource<BaseResponse<List<WorkGroup>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<WorkGroup>>> apply(@NonNull BaseResponse<WorkPlatformData> baseResult) throws Exception {
                        BaseResponse<List<WorkGroup>> groupsResponse = new BaseResponse<>();
                        groupsResponse.setSuccess(baseResult.isSuccess());
                        groupsResponse.setCode(baseResult.getCode());
                        groupsResponse.setMsg(baseResult.getMsg());
                        if (baseResult.isSuccess()) {
                            // The deletes and inserts below share one transaction, so this
                            // organization's cached groups are replaced together when it commits.
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();//开始事物
                            // App items are cleared as well as groups, so items of groups the
                            // server no longer returns do not linger under this govId.
                            RealmQuery query = realm.where(WorkAppItemBean.class);
                            query.equalTo("govId", organId);
                            query.findAll().deleteAllFromRealm();

                            RealmQuery groupQuery = realm.where(WorkGroup.class);
                            groupQuery.equalTo("govId", organId);
                            groupQuery.findAll().deleteAllFromRealm();
                            // Every group and both of its app lists are stamped with organId, so
                            // the govId queries above find them on the next refresh.
                            for (final WorkGroup group : baseResult.getResult().getDefaultConfig()) {
                                group.setGovId(organId);
                                for (WorkAppItemBean itemBean : group.getList()) {
                                    itemBean.setGovId(organId);
                                }
                                for (WorkAppItemBean itemBean : group.getMyAppList()) {
                                    itemBean.setGovId(organId);
                                }
                                realm.insertOrUpdate(group);
                            }
                            realm.commitTransaction();
                            realm.close();
                            // Read after commit and close, so callers get the stored rows rather
                            // than the server objects. blockingFirst returns at once because
                            // queryWorkGroups already holds its value.
                            groupsResponse.setResult(queryWorkGroups(organId).blockingFirst());
                        }
                        // On failure the response carries the server's code and message with no
                        // result set.
                        return Observable.just(groupsResponse);
                    }

                });

    }

    @Override
    public Observable<BaseResponse<List<ExpirationEntity>>> queryExpirations(String area, final String key) {
        // Fetches the expiry notices for an area and syncs them into Realm under areaKey key,
        // keeping stored showTime values across refreshes.
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).checkGovExpireTip(area+"/v2/userapi/CheckGovExpireTip" + "#url_ignore")
                .flatMap(new Function<BaseResponse<List<ExpirationEntity>>, ObservableSource<BaseResponse<List<ExpirationEntity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<ExpirationEntity>>> apply(@NonNull BaseResponse<List<ExpirationEntity>> baseResult) throws Exception {
                        BaseResponse<List<ExpirationEntity>> baseResult1 = new BaseResponse<>();
                        baseResult1.setSuccess(baseResult.isSuccess());
                        baseResult1.setCode(baseResult.getCode());
                        baseResult1.setMsg(baseResult.getMsg());
                        // The transaction is opened even when the call failed; in that case it
                        // commits with no changes.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();//开始事物
                        final List<ExpirationEntity> entities = baseResult.getResult();
                        if (baseResult.isSuccess()) {
                            baseResult1.setResult(entities);
                            for (ExpirationEntity entity : entities) {
                                RealmQuery query = realm.where(ExpirationEntity.class);
                                query.equalTo("id", entity.getId());
                                // A stored record with the same id passes on its showTime. Only
                                // such already stored entities get areaKey set to key here; new
                                // ones keep the areaKey they arrived with.
                                ExpirationEntity entity1 = (ExpirationEntity) query.findFirst();
                                if (entity1 != null) {
                                    entity.setShowTime(entity1.getShowTime());
                                    entity.setAreaKey(key);
                                }
                                realm.insertOrUpdate(entity);
                            }
                            // Stored records under key whose id is absent from this response are
                            // removed. Example: stored ids 1, 2, 3 and returned ids 2, 3, 4 delete
                            // record 1.
                            RealmQuery query = realm.where(ExpirationEntity.class);
                            query.equalTo("areaKey", key);
                            RealmResults<ExpirationEntity> entities1 = query.findAll();
                            //删除本次未返回的本地记录
                            for (ExpirationEntity entity1 : entities1) {
                                // Linear scan for each stored record, so the cost grows with the
                                // stored count times the returned count.
                                boolean delete = true;
                                for (ExpirationEntity entity : entities) {
                                    if (entity1.getId() == entity.getId()) {
                                        delete = false;
                                        break;
                                    }
                                }
                                if (delete) {
                                    entity1.deleteFromRealm();
                                }
                            }
                        }
                        realm.commitTransaction();
                        realm.close();
                        // Emits the server response object itself, whose entities now carry any
                        // restored showTime.
                        return Observable.fromArray(baseResult);
                    }

                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
