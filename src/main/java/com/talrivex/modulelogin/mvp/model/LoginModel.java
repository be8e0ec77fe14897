/*
 * Runs the mobile-number login for the RegisterService contract and three calls that each wrap one
 * request. register first fetches the server areas for the number. It replaces the ServerArea rows
 * in Realm and the JSON area list in AppPrefs with that answer, then picks a server domain. Only
 * after that does it send the login request. An empty answer ends the chain with a failure
 * response built locally.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulelogin.contract.RegisterService;
import com.talrivex.modulelogin.mvp.model.api.ModuleLoginApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class LoginModel extends BaseModel implements RegisterService {
    Gson gson;
Application application;
public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        }

@Override
public void onDestroy() {
        super.onDestroy();
        }

    @Override
    public Observable<BaseResponse<Map<String, String>>> register(Map<String, String> map) {
        // Read before the chain starts so that the empty-list failure message can name the number.
        String mobile = map.get("mobile");
        String url=AppPrefs.getAreaUrl();
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .fetchAreaList(url + "/v2/Login/GetArea#url_ignore", mobile)
                .flatMap(new Function<BaseResponse<List<Map<String, Object>>>,
                        ObservableSource<BaseResponse<Map<String, String>>>>() {
                    // Runs once for each area response. Anything thrown here, including the
                    // rethrow below, reaches the subscriber as an error.
                    @Override
                    public ObservableSource<BaseResponse<Map<String, String>>> apply(@NonNull BaseResponse<List<Map<String, Object>>> listBaseResponse) throws Exception {
                        List<Map<String, Object>>  resultArea= listBaseResponse.getResult();
                        //获取当前手机号码的区域信息
                        Realm realm = Realm.getDefaultInstance();
                        // The transaction opens before the try, so the catch always has an active
                        // transaction to cancel. Cancelling restores the deleted rows, but the
                        // AppPrefs area list written inside stays changed.
                        realm.beginTransaction();
                        // Set when any entry has AreaKey "LY"; it decides below whether the first
                        // entry becomes the server.
                        boolean hasLy=false;
                        try {
                        //删除所有记录
                        realm.where(ServerArea.class).findAll().deleteAllFromRealm();
                        String jsonStr = GsonUtils.toJson(resultArea);
                        AppPrefs.setAreaList(jsonStr);
                        for (Map<String, Object> areaMap : resultArea) {
                            String AreaKey = (String) areaMap.get("AreaKey");
                            String Protocol = (String) areaMap.get("Protocol");
                            String Host = (String) areaMap.get("Host");
                            String AreaName = (String) areaMap.get("AreaName");
                            String PROTOCOL_HOST = Protocol + "://" + Host;
                            // The cast unboxes a Double. A missing Sort throws
                            // NullPointerException, which the catch handles.
                            double Sort = (double) areaMap.get("Sort");
                            // Truncates toward zero, so 2.0 and 2.9 both become 2.
                            int sort_int = (int) Sort;
                            ServerArea serverArea = new ServerArea(AreaKey, Protocol, Host, AreaName, PROTOCOL_HOST);
                            serverArea.setSort(sort_int);
                            realm.insertOrUpdate(serverArea);
                            if ("LY".equals(AreaKey)) {
                                hasLy=true;
                            }
                        }
                        realm.commitTransaction();
                        } catch (Throwable t) {
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                            realm.close();
                            // The instance is closed before the rethrow so that a failure does not
                            // leave it open.
                            throw t;
                        }
                        realm.close();
                        //当local没有包含且包含有值，或有且仅有一个，使用第一个
                        if ((!hasLy && !resultArea.isEmpty()) || resultArea.size() == 1) {
                            Map<String, Object> areaMap = resultArea.get(0);
                            String protocol_host = (String) areaMap.get("Protocol") + "://" + (String) areaMap.get("Host");
                            AppPrefs.setServiceUrlAndPort(protocol_host);
                            RetrofitUrlManager.getInstance().setGlobalDomain(protocol_host);
                        } else if (resultArea.isEmpty()) {
                            // Reached only for an empty list. No login request is sent, and a
                            // single response with success false and code 502 is emitted instead.
                            BaseResponse<Map<String, String>> baseResponse = new BaseResponse<>();
                            String tel = AppPrefs.get400Tel();
                            baseResponse.setSuccess(false);
                            baseResponse.setCode("502");
                            baseResponse.setMsg("登录失败，您的手机号" + mobile + "未被授权，或贵单位尚未开通政务通" +
                                    (TextUtils.isEmpty(tel) ? "" : ",请联系" + tel + "开通试用!"));
                            return Observable.fromArray(baseResponse);
                        } else {
                            // Reached when an LY entry is among two or more entries, e.g. [LY, B].
                            // The area URL itself becomes the service URL and the global domain.
                            AppPrefs.setServiceUrlAndPort(AppPrefs.getAreaUrl());
                            RetrofitUrlManager.getInstance().setGlobalDomain(AppPrefs.getAreaUrl());
                        }
                        // Runs only for a non-empty list, after the domain has been chosen.
                        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class).submitAuth(AppPrefs.getAreaUrl()
                                        + "/v2/login/Login#url_ignore",
                                map);
                    }
                });
    }

    /**
     * 功能描述：获得区域列表
     */
    @Override
    public Observable<BaseResponse<List<Map<String, Object>>>> getDeviceList(String serverUrl, String mobile) {
        // The caller passes the full URL here, and nothing from the result is stored.
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .fetchAreaList(serverUrl, mobile);
    }

    @Override
    public Observable<BaseResponse> sendSmsCode(String mobile) {
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .checkMobile(AppPrefs.getAreaUrl() + "/v1/User/CheckDevice#url_ignore", mobile);
    }

    @Override
    public Observable<BaseResponse> checkAccount(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .submitReset(AppPrefs.getAreaUrl()+"/v2/login/SmsVerifyCode#url_ignore", map);
    }


}
