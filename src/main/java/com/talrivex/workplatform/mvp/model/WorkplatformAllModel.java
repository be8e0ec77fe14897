/*
 * Backs the full work application list with server requests and a Realm cache of each
 * organization's groups. queryWorkList and queryAppList return raw Retrofit bodies.
 * fetchWorkGroups downloads the organization's configuration and replaces its cached groups and
 * app items in one transaction. It adds a group built from the statistics entries and answers with
 * the cache as read back through queryWorkGroups. Gson and Application are set later by
 * WorkplatformAllModelMembersInjector.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.workplatform.contract.WorkGroupListModel;
import com.talrivex.workplatform.mvp.model.db.WorkGroupRepository;
import com.talrivex.workplatform.mvp.model.remote.api.WorkPlatformApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkPlatformData;

import okhttp3.ResponseBody;

public class WorkplatformAllModel extends BaseModel implements WorkGroupListModel {
    Gson gson;
    Application application;

    public WorkplatformAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> queryWorkList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getWorkList(map);
    }

    @Override
    public Observable<List<WorkGroup>> queryWorkGroups(String organId) {
        // Observable.just runs the repository query at call time, so each call reflects the cache
        // at that moment, not at subscription.
        return Observable.just(WorkGroupRepository.getInstance().queryWorkGroups(organId));
    }

    @Override
    public Observable<ResponseBody> queryAppList() {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getAppList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<WorkGroup>>> fetchWorkGroups(String organId) {
        // Status fields are always copied, while the group list is set only on success. Any
        // exception during the cache rewrite reaches subscribers as an error after the transaction
        // is rolled back.
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getWorkPlatformData(organId)
                .flatMap(new Function<BaseResponse<WorkPlatformData>, ObservableSource<BaseResponse<List<WorkGroup>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<WorkGroup>>> apply(@NonNull BaseResponse<WorkPlatformData> baseResult) throws Exception {
                        BaseResponse<List<WorkGroup>> groupsResponse = new BaseResponse<>();
                        groupsResponse.setSuccess(baseResult.isSuccess());
                        groupsResponse.setCode(baseResult.getCode());
                        groupsResponse.setMsg(baseResult.getMsg());
                        if (baseResult.isSuccess()) {
                            Realm realm = Realm.getDefaultInstance();
                            // The try covers the whole write, so any failure cancels the
                            // transaction and closes this Realm instance before rethrowing.
                            try {
                            realm.beginTransaction();//开始事物
                            // Old app items and groups for organId are removed first, so entries
                            // missing from this response drop out of the cache.
                            RealmQuery query = realm.where(WorkAppItemBean.class);
                            query.equalTo("govId", organId);
                            query.findAll().deleteAllFromRealm();

                            RealmQuery groupQuery = realm.where(WorkGroup.class);
                            groupQuery.equalTo("govId", organId);
                            groupQuery.findAll().deleteAllFromRealm();

                            final WorkPlatformData platformData = baseResult.getResult();
                            // A null payload cancels the deletes above and closes the realm
                            // before reading back, so the stored groups are returned.
                            if (null == platformData) {
                                realm.cancelTransaction();
                                realm.close();
                                groupsResponse.setResult(queryWorkGroups(organId).blockingFirst());
                                return Observable.just(groupsResponse);
                            }
                            // Keys join an id, organId and a source digit. Example: group id "7"
                            // in organ "g1" gets "7g11". App "5" gets "5g11" in list, "5g12" in
                            // myAppList and "5g13" as a statistics item, so one app in several
                            // lists keeps separate keys.
                            for (final WorkGroup group : platformData.getDefaultConfig()) {
                                group.setGovId(organId);
                                group.setGroupType("1");
                                group.setOnlyKey(group.getApplicationGroupId() + organId+"1");
                                // appType mirrors the key digit: 1 for list entries, 2 for
                                // myAppList and 3 for statistics items.
                                for (WorkAppItemBean itemBean : group.getList()) {
                                    itemBean.setGovId(organId);
                                    itemBean.setOnlyKey(itemBean.getApplicationId()+organId+"1");
                                    itemBean.setAppType("1");
                                }
                                for (WorkAppItemBean itemBean : group.getMyAppList()) {
                                    itemBean.setGovId(organId);
                                    itemBean.setOnlyKey(itemBean.getApplicationId()+organId+"2");
                                    itemBean.setAppType("2");
                                }
                                realm.insertOrUpdate(group);
                            }
                            // Only a non-empty statistics list produces the extra group. It has
                            // groupType "2" and the fixed key "-1" + organId + "2", for example
                            // "-1g12", so repeated refreshes address the same group.
                            if (!platformData.getStatisticsConfig().isEmpty()) {
                                WorkGroup group = new WorkGroup();
                                group.setName("协同办公");
                                group.setShow(true);
                                group.setGroupType("2");
                                group.setGovId(organId);
                                group.setOnlyKey("-1" + organId+"2");
                                List<WorkAppItemBean> appItemBeans = new ArrayList<>();
                                for (WorkAppItemBean itemBean : platformData.getStatisticsConfig()) {
                                    itemBean.setOnlyKey(itemBean.getApplicationId()+organId+"3");
                                    itemBean.setAppType("3");
                                    itemBean.setGovId(organId);
                                    // Every statistics item copies the response-wide showMore
                                    // flag.
                                    itemBean.setShowMore(platformData.isShowMore());
                                    appItemBeans.add(itemBean);
                                }
                                // The same RealmList becomes both list and myAppList, so both
                                // relations hold the same items.
                                RealmList<WorkAppItemBean> workAppItemBeans = new RealmList<>();
                                workAppItemBeans.addAll(appItemBeans);
                                group.setList(workAppItemBeans);
                                group.setMyAppList(workAppItemBeans);
                                realm.insertOrUpdate(group);
                            }
                            realm.commitTransaction();
                            realm.close();
                            } catch (Exception e) {
                                // cancelTransaction needs an open transaction, and the exception
                                // may have been raised when none was open.
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                                realm.close();
                                // Rethrowing from the flatMap function makes RxJava deliver the
                                // exception to the subscriber's onError instead of emitting a
                                // response.
                                throw e;
                            }
                            // Reached only after a successful commit; the result is the list read
                            // back from the cache for organId.
                            groupsResponse.setResult(queryWorkGroups(organId).blockingFirst());
                        }
                        return Observable.just(groupsResponse);
                    }

                });

    }
}
