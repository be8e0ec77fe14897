/*
 * Serves the work platform screens with data from the WorkPlatformApi Retrofit service and a local
 * Realm store. Several queries build their URL from a caller-supplied base URL, a fixed path and a
 * '#url_ignore' suffix. fetchWorkGroups replaces the stored groups and apps for one govId with the
 * server's configuration inside one Realm transaction. It then reads them back through
 * queryWorkGroups, so on success the emitted list comes from the database. queryExpirations merges
 * the server's expiration list with stored showTime values and prunes rows that are no longer
 * returned. Each Realm instance is opened and closed inside a single mapping call.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.workplatform.contract.WorkGroupModel;
import com.talrivex.workplatform.mvp.model.remote.api.WorkPlatformApi;
import com.talrivex.workplatform.mvp.model.db.WorkGroupRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnHandleCountInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkPlatformData;

import okhttp3.ResponseBody;

public class WorkPlatformModel extends BaseModel implements WorkGroupModel {
    Gson gson;
    Application application;

    public WorkPlatformModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * With baseUrl "B" the request goes to "B/v1/User/GetAllJurisdiction_new#url_ignore", and mp
     * is passed along with it.
     */
    @Override
    public Observable<ResponseBody> queryGroupWorkList(Map<String, String> mp, String baseUrl) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getAllJurisdiction
                (baseUrl + "/v1/User/GetAllJurisdiction_new#url_ignore", mp);
    }

    @Override
    public Observable<BaseResponse<PlatformUnHandleCountInfo>> queryUnHandleCount() {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getUnHandleCount();
    }

    @Override
    public Observable<BaseResponse> queryWorkInfo(String flag, String clientId) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getWorkInfo(flag, clientId);
    }

    /**
     * Same URL scheme as queryGroupWorkList, using the "/v2/userApi/GetNotReadCount" path.
     */
    @Override
    public Observable<ResponseBody> queryGroupInfo(String baseUrl) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getNotReadCount(baseUrl + "/v2/userApi/GetNotReadCount#url_ignore");
    }

    /**
     * Observable.just takes a value that is already computed, so the repository query runs on the
     * calling thread when this method is called, not on subscribe. The Observable then emits that
     * one list.
     */
    @Override
    public Observable<List<WorkGroup>> queryWorkGroups(String govId) {
        return Observable.just(WorkGroupRepository.getInstance().queryWorkGroups(govId));
    }

    /**
     * Turns the platform-data response into a group-list response. Success, code and msg are
     * copied as they are, and on success the local store is rewritten before the result is
     * attached.
     */
    @Override
    public Observable<BaseResponse<List<WorkGroup>>> fetchWorkGroups(final String govId) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getWorkPlatformData(govId)
                .flatMap(new Function<BaseResponse<WorkPlatformData>, ObservableSource<BaseResponse<List<WorkGroup>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<WorkGroup>>> apply(@NonNull BaseResponse<WorkPlatformData> platformDataBaseResponse) throws Exception {
                        BaseResponse<List<WorkGroup>> response = new BaseResponse<>();
                        response.setSuccess(platformDataBaseResponse.isSuccess());
                        response.setCode(platformDataBaseResponse.getCode());
                        response.setMsg(platformDataBaseResponse.getMsg());
                        // On a failed response nothing touches Realm, and the copy is emitted with
                        // no result set.
                        if (platformDataBaseResponse.isSuccess()) {

                            // This Realm instance is confined to the thread running this mapping
                            // call and is closed on each exit path below.
                            Realm realm = Realm.getDefaultInstance();
                            try {

                            // Every path that calls realm.beginTransaction() must also end the transaction and reach
                            // realm.close(). The early return below cancels the transaction and closes for that
                            // reason.
                            realm.beginTransaction();
                            //删除当前政务云所有的应用和分组
                            RealmQuery<WorkAppItemBean> workAppItemBeanRealmQuery = realm.where(WorkAppItemBean.class);
                            // Both deletes run before anything new is written. Any app or group
                            // for this govId that the server no longer sends is gone after the
                            // commit, and other govIds are untouched.
                            workAppItemBeanRealmQuery.equalTo("govId", govId);
                            workAppItemBeanRealmQuery.findAll().deleteAllFromRealm();


                            RealmQuery<WorkGroup> workGroupRealmQuery = realm.where(WorkGroup.class);
                            workGroupRealmQuery.equalTo("govId", govId);
                            workGroupRealmQuery.findAll().deleteAllFromRealm();


                            WorkPlatformData platformData = platformDataBaseResponse.getResult();
                            // This check runs after the deletes above. The deletes are cancelled
                            // there, so a successful response with no result returns the groups
                            // stored before for govId.
                            if (platformData == null) {
                                //如果为空 则从数据库返回
                                realm.cancelTransaction();
                                realm.close();
                                List<WorkGroup> workGroups = queryWorkGroups(govId).blockingFirst();
                                response.setResult(workGroups);
                                return Observable.just(response);
                            }

                            // Server-defined groups get groupType "1". Each app is written from
                            // getList with appType "1" and from getMyAppList with appType "2".
                            List<WorkGroup> list = platformData.getDefaultConfig();
                            for (WorkGroup workGroup : list) {
                                workGroup.setGovId(govId);
                                workGroup.setGroupType("1");
                                // onlyKey joins the group id, the govId and a suffix: group id 7
                                // with govId "g1" gives "7g11".
                                String key = workGroup.getApplicationGroupId() + govId + "1";
                                workGroup.setOnlyKey(key);
                                for (WorkAppItemBean bean : workGroup.getList()) {
                                    // The trailing digit keeps copies of one application apart.
                                    // App 5 under govId "g1" gets "5g11" here and "5g12" in the
                                    // loop below, so the two copies carry different keys.
                                    bean.setOnlyKey(bean.getApplicationId() + govId + "1");
                                    bean.setAppType("1");
                                    bean.setGovId(govId);
                                }
                                for (WorkAppItemBean bean : workGroup.getMyAppList()) {
                                    bean.setOnlyKey(bean.getApplicationId() + govId + "2");
                                    bean.setAppType("2");
                                    bean.setGovId(govId);
                                }
                                // insertOrUpdate writes the group together with the apps in both
                                // of its lists, after the fields above were set on them.
                                realm.insertOrUpdate(workGroup);
                            }

                            // Apps the server left out of the groups are gathered into one extra
                            // group of type "3" with show set to false. Its key "-1" + govId + "3"
                            // ends differently from the default groups' keys, which end in "1".
                            if (!platformData.getNosetConfig().isEmpty()) {
                                WorkGroup group = new WorkGroup();
                                group.setName("未分配应用");
                                group.setShow(false);
                                group.setGroupType("3");
                                group.setGovId(govId);
                                group.setOnlyKey("-1" + govId + "3");

                                List<WorkAppItemBean> apps = new ArrayList<>();
                                for (WorkAppItemBean bean : platformData.getNosetConfig()) {
                                    // Suffix "4" keeps these copies apart from the same
                                    // application stored under the other suffixes.
                                    bean.setOnlyKey(bean.getApplicationId() + govId + "4");
                                    bean.setAppType("4");
                                    bean.setGovId(govId);
                                    apps.add(bean);
                                }
                                // One RealmList serves as both list and myAppList, so both hold
                                // the same apps.
                                RealmList<WorkAppItemBean> workAppItemBeans = new RealmList();
                                workAppItemBeans.addAll(apps);
                                group.setList(workAppItemBeans);
                                group.setMyAppList(workAppItemBeans);
                                realm.insertOrUpdate(group);
                            }

                            // The statistics apps form a visible group of type "2" with key "-1" +
                            // govId + "2". Each of its apps gets appType "3", key suffix "3" and
                            // the response's showMore flag.
                            if (!platformData.getStatisticsConfig().isEmpty()) {
                                WorkGroup group = new WorkGroup();
                                group.setName("协同办公");
                                group.setShow(true);
                                group.setGroupType("2");
                                group.setGovId(govId);
                                group.setOnlyKey("-1" + govId + "2");

                                List<WorkAppItemBean> apps = new ArrayList<>();
                                for (WorkAppItemBean bean : platformData.getStatisticsConfig()) {
                                    bean.setOnlyKey(bean.getApplicationId() + govId + "3");
                                    bean.setAppType("3");
                                    bean.setGovId(govId);
                                    bean.setShowMore(platformData.isShowMore());
                                    apps.add(bean);
                                }
                                RealmList<WorkAppItemBean> workAppItemBeans = new RealmList();
                                workAppItemBeans.addAll(apps);
                                group.setList(workAppItemBeans);
                                group.setMyAppList(workAppItemBeans);
                                realm.insertOrUpdate(group);
                            }

                            // Commit and close happen before the read-back below, so the read-back
                            // runs after the new rows are committed.
                            realm.commitTransaction();
                            realm.close();
                            } catch (Exception e) {
                                // beginTransaction sits inside the try, so an exception can arrive
                                // with no open transaction. The check avoids cancelling one that
                                // does not exist, while an open one is rolled back with its
                                // deletes.
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                                realm.close();
                                // Rethrowing from inside flatMap turns the failure into onError on
                                // the returned Observable, and the stored data stays as it was
                                // before the transaction.
                                throw e;
                            }
                            // The result is the database read for govId, not the server objects,
                            // so callers see the rows just rewritten.
                            List<WorkGroup> workGroups = queryWorkGroups(govId).blockingFirst();
                            response.setResult(workGroups);
                        }
                        return Observable.just(response);
                    }
                });
    }

    /**
     * Fetches expiration notices from baseUrl + "/v2/userapi/CheckGovExpireTip#url_ignore" and
     * syncs them into Realm under areaKey.
     */
    @Override
    public Observable<BaseResponse<List<ExpirationEntity>>> queryExpirations(String baseUrl, final String areaKey) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).checkGovExpireTip(baseUrl + "/v2/userapi/CheckGovExpireTip#url_ignore")
                .flatMap(new Function<BaseResponse<List<ExpirationEntity>>, ObservableSource<BaseResponse<List<ExpirationEntity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<ExpirationEntity>>> apply(@NonNull BaseResponse<List<ExpirationEntity>> listBaseResponse) throws Exception {
                        BaseResponse<List<ExpirationEntity>> response = new BaseResponse<>();
                        response.setSuccess(listBaseResponse.isSuccess());
                        response.setCode(listBaseResponse.getCode());
                        response.setMsg(listBaseResponse.getMsg());
                        // The paired realm.beginTransaction() and realm.commitTransaction() calls run even when the response
                        // failed, in which case nothing is written between them.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        List<ExpirationEntity> result = listBaseResponse.getResult();
                        if (listBaseResponse.isSuccess()) {
                            response.setResult(result);

                            // Each server entry looks for a stored row with the same id. When one
                            // exists, its showTime is copied over and areaKey is set, so the
                            // stored showTime outlives the insertOrUpdate that follows. Entries
                            // with no stored row are written as received.
                            for (ExpirationEntity expirationEntity : result) {
                                RealmQuery<ExpirationEntity> id = realm.where(ExpirationEntity.class);
                                id.equalTo("id", expirationEntity.getId());
                                ExpirationEntity first = id.findFirst();
                                if (first != null) {
                                    expirationEntity.setShowTime(first.getShowTime());
                                    expirationEntity.setAreaKey(areaKey);
                                }
                                realm.insertOrUpdate(expirationEntity);
                            }
                            //去除已经不再到期的数据
                            RealmQuery<ExpirationEntity> where = realm.where(ExpirationEntity.class);
                            where.equalTo("areaKey", areaKey);
                            // Prunes stored rows for areaKey whose id is missing from the new
                            // result. With stored ids 1, 2, 3 and result ids 2, 3, the row with id
                            // 1 is deleted.
                            RealmResults<ExpirationEntity> models = where.findAll();
                            for (ExpirationEntity expirationEntity : models) {
                                boolean needDelete = true;
                                for (ExpirationEntity expirationEntity1 : result) {
                                    // Scans the whole result once for each stored row, so the cost
                                    // grows with the product of the two counts.
                                    if(expirationEntity.getId() == expirationEntity1.getId()){
                                        needDelete = false;
                                        break;
                                    }
                                }
                                if (needDelete){
                                    expirationEntity.deleteFromRealm();
                                }
                            }
                        }
                        realm.commitTransaction();
                        realm.close();
                        // Emits the server response itself as the single item.
                        return Observable.fromArray(listBaseResponse);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
