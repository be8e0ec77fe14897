/*
 * Runs the code login for the LoginSetPwdService contract, plus two calls that each wrap one
 * request. submitPassword fetches the server areas for the mobile number and stores them as JSON
 * in AppPrefs and as ServerArea rows in Realm. It may switch the global domain to the first area,
 * then calls LoginByCode with the caller's map. An empty list ends the chain with a 502 response
 * built locally.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulelogin.contract.LoginSetPwdService;
import com.talrivex.modulelogin.mvp.model.api.ModuleLoginApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class LoginVerifyModel extends BaseModel implements LoginSetPwdService {
    Gson gson;
    Application application;

    public LoginVerifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<Map<String, String>>> submitPassword(Map<String, String> map) {
        // Kept for the failure message in the empty case.
        String mobile = map.get("mobile");
        String url = AppPrefs.getAreaUrl();
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .fetchAreaList(url + "/v2/Login/GetArea#url_ignore", mobile)
                .flatMap(new Function<BaseResponse<List<Map<String, Object>>>,
                        ObservableSource<BaseResponse<Map<String, String>>>>() {
                    // Any exception thrown here, such as a missing Sort, becomes an error on the
                    // returned Observable.
                    @Override
                    public ObservableSource<BaseResponse<Map<String, String>>> apply(@NonNull BaseResponse<List<Map<String, Object>>> listBaseResponse) throws Exception {
                        // A null list is treated as empty, because it is passed on, iterated and
                        // sized below.
                        List<Map<String, Object>> resultArea = listBaseResponse.getResult();
                        if (resultArea == null) {
                            resultArea = Collections.emptyList();
                        }
                        //获取当前手机号码的区域信息

                        // 存 SP
                        AppPrefs.setAreaList(GsonUtils.toJson(resultArea));


                        // AppPrefs already holds the new list, so a Realm failure leaves it out of
                        // step with the table, which keeps its old rows.
                        Realm realm = Realm.getDefaultInstance();
                        boolean hasLy = false;
                        try {
                        // Opening inside the try lets the finally block close the instance even
                        // when beginTransaction throws.
                        realm.beginTransaction();
                        //删除所有记录
                        realm.where(ServerArea.class).findAll().deleteAllFromRealm();
                        for (Map<String, Object> areaMap : resultArea) {
                            String AreaKey = (String) areaMap.get("AreaKey");
                            String Protocol = (String) areaMap.get("Protocol");
                            String Host = (String) areaMap.get("Host");
                            String AreaName = (String) areaMap.get("AreaName");
                            String PROTOCOL_HOST = Protocol + "://" + Host;
                            // The cast unboxes a Double, and the int cast below truncates, so 3.0
                            // and 3.7 both give 3.
                            double Sort = (double) areaMap.get("Sort");
                            int sort_int = (int) Sort;
                            ServerArea serverArea = new ServerArea(AreaKey, Protocol, Host, AreaName, PROTOCOL_HOST);
                            serverArea.setSort(sort_int);
                            realm.insertOrUpdate(serverArea);
                            if ("LY".equals(AreaKey)) {
                                hasLy = true;
                            }
                        }
                        realm.commitTransaction();
                        } finally {
                            // After a successful commit no transaction is active, so this cancel
                            // runs only after a failure, undoing the delete and any partial
                            // inserts.
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                            realm.close();
                        }


                        //当local没有包含且包含有值，或有且仅有一个，使用第一个
                        if ((!hasLy && !resultArea.isEmpty()) || resultArea.size() == 1) {
                            // Taken when the list is non-empty and has no LY entry, or when it has
                            // exactly one entry: [A, B] picks A and [LY] picks LY. With an LY
                            // entry among two or more entries, e.g. [LY, B], no branch runs and
                            // the current domain is kept.
                            Map<String, Object> areaMap = resultArea.get(0);
                            String protocol_host = (String) areaMap.get("Protocol") + "://" + (String) areaMap.get("Host");
                            AppPrefs.setServiceUrlAndPort(protocol_host);
                            RetrofitUrlManager.getInstance().setGlobalDomain(protocol_host);
                        }else if (resultArea.isEmpty()){
                            String tel = AppPrefs.get400Tel();
                            // Emitted as the only item in place of the login request, so the
                            // subscriber sees success false and code 502, not an error.
                            BaseResponse<Map<String, String>> baseResponse=new BaseResponse<>();
                            baseResponse.setSuccess(false);
                            baseResponse.setCode("502");
                            baseResponse.setMsg("登录失败，您的手机号" + mobile + "未被授权，或贵单位尚未开通政务通"
                                    + (TextUtils.isEmpty(tel) ? "" : ",请联系" + tel + "开通试用!"));
                            return Observable.fromArray(baseResponse);
                        }
                        // Reached for every non-empty list, with the caller's map sent unchanged.
                        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                                .fetchUserInfo(AppPrefs.getAreaUrl() + "/V2/login/LoginByCode#url_ignore",map);
                    }
                });
    }

    @Override
    public Observable<BaseResponse> verifyPasswordCode(Map<String, String> map) {
        // Both of these methods build their URL from the area URL at call time and return the
        // request without subscribing.
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .submitReset(AppPrefs.getAreaUrl()+"/v2/login/SmsVerifyCode#url_ignore", map);
    }

    @Override
    public Observable<BaseResponse> resetPassword(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .submitRegister(AppPrefs.getAreaUrl()+"/v1/User/CheckSmsVerfiyCode#url_ignore", map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
