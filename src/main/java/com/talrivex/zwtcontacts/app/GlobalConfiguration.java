/*
 * Adds app-wide hooks to the arms framework: an application delegate and a global HTTP handler.
 * The request side stamps client headers on outgoing calls. The response side decrypts the result
 * field of the contact-list endpoints, and for JSON replies with success false and code "-1" it
 * raises a per-URL failure count and starts a background login check across cached servers. The
 * request side reads that count and redirects a URL that reaches ten failures to a fixed local
 * address.
 */
package com.talrivex.zwtcontacts.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.ErrorResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public final class GlobalConfiguration implements ConfigModule {
    /**
     * Static and shared by all instances; true while a checkUserState thread runs, so a new check
     * is skipped while one is in flight.
     */
    static volatile boolean isCheckingUserState =false;
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> arrayList) {
        arrayList.add(new ZwtAppDelegate());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> arrayList) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> arrayList) {

    }

    /**
     * Counts failures per full request URL, query string included; every read and write holds the
     * lock on the map itself.
     */
    HashMap<String,Integer> failedRequestCounts=new HashMap<>();
    {
        failedRequestCounts.clear();
        isCheckingUserState=false;
    }
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        {
            builder.globalHttpHandler(new com.jess.arms.http.GlobalHttpHandler() {




                @Override
                public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, okhttp3.Response originalResponse) {
                    String requestPath = originalResponse.request().url().url().getPath();
                    try {
                        if(!TextUtils.isEmpty(requestPath)&&(requestPath.contains("GetAllContactsList")||requestPath.contains("GetDiffInfo")||requestPath.contains("GetContactsListByGov"))){
                            JSONObject jsonObject=  new JSONObject(httpResult);
                            // getBoolean throws when success is missing or not boolean-like; that
                            // lands in the catch below, and the original response is returned.
                            if(jsonObject.getBoolean("success")){
                                Object result =jsonObject.get("result");
                                // A String result is decrypted and parsed back as an array when
                                // the text starts with '[', otherwise as an object, so callers
                                // receive plain JSON in place of the string.
                                if(result instanceof String){//result是字符串,需要解密
                                   String decryptData= ZwtUtils.decrypt((String)result);
                                    if(decryptData.startsWith("[")){
                                        jsonObject.put("result",new JSONArray(decryptData));
                                    }else {
                                        jsonObject.put("result",new JSONObject(decryptData));
                                    }
                                    // The body is rebuilt from the edited JSON with no content
                                    // type and an empty Content-Encoding header.
                                    return   originalResponse.newBuilder().body(okhttp3.ResponseBody.create(null,jsonObject.toString())).addHeader(
                                            "Content-Encoding", "").build();
                                }else {
                                    return   originalResponse.newBuilder().body(okhttp3.ResponseBody.create(originalResponse.body().contentType(),httpResult)).addHeader(
                                            "Content-Encoding", "").build();
                                }


                            }else {
                                return  handleErrorResponse(jsonObject,httpResult,originalResponse);

                            }

                        }else {
                            // Other endpoints are examined only when the body declares a JSON
                            // content type; a missing or different type returns the response
                            // untouched.
                            MediaType mediaType = originalResponse.body().contentType();
                            if(mediaType==null)
                                return originalResponse;
                            if(mediaType.toString().contains("application/json")){
                                JSONObject jsonObject=  new JSONObject(httpResult);
                                if(jsonObject.getBoolean("success")){
                                    return originalResponse;

                                }else {
                                    return  handleErrorResponse(jsonObject,httpResult,originalResponse);
                                }

                            }else {
                                return originalResponse;
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return originalResponse;
                }

                @Override
                public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                    AppPrefs.getBookAreakey();
                    synchronized (failedRequestCounts) {
                        // Example: after ten "-1" replies for the same URL its count is 10, so the
                        // eleventh request is sent to a fixed local address instead.
                        if( failedRequestCounts.containsKey(request.url().toString())&& failedRequestCounts.get(request.url().toString())>=10){
                            return request.newBuilder().url("http://localhost/").build();
                        }
                    }
                    // When a proxy is detected, a ValueHolder event is posted to the app/mainPage
                    // tag and a bare request to a fixed host replaces the real one, without the
                    // headers below.
                    if(ZwtUtils.isProxyEnabled()){
                        //代理模式
                        EventBus.getDefault().post(new ValueHolder(10008), "app/mainPage");
                        return new Request.Builder().url("http://zwtgov.com").build();
                    }else {
                        boolean isOpenCID=AppPrefs.isAlertWindowCanShow();
                        // Builds on chain.request() and sets the client, device, login and push
                        // headers from AppPrefs and ZwtUtils; device is Pad on large screens and
                        // phone otherwise, and isOpenCID is 1 or 0.
                        return chain.request().newBuilder().header("version_code", "6.4.0").header("source_type", "web").header("uuid", ZwtUtils.getDeviceId()).header("token", AppPrefs.getUserToken()).header("X-Plateform", "android").header("device", ZwtUtils.isLargeScreen(context) ? "Pad" : "phone").header("push_device_token", AppPrefs.getPushToken()).header("push_device_type", "3").header("lastLoginDevice", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()).header("lastLoginVersion", DeviceUtils.getSDKVersionName()).header("isOpenCID", isOpenCID ? "1" : "0").header("govId",AppPrefs.getHeaderGovId()).header("authKey",AppPrefs.getAuthKey()).build();

                    }

                }
            });
        }
    }

    /**
     * Called for JSON replies whose success is false. Code "-1" counts a failure for the URL,
     * starts checkUserState and returns a copy whose JSON also carries requestUrl; any other code
     * returns the original response.
     */
    private Response handleErrorResponse(JSONObject jsonObject, String httpResult, okhttp3.Response originalResponse) throws JSONException {
        ErrorResponse errorResponse=GsonUtils.fromJson(httpResult,ErrorResponse.class);
        if(errorResponse!=null) {
            if("-1".equals(errorResponse.getCode())){
                String urlPath=originalResponse.request().url().toString();
                synchronized (failedRequestCounts) {
                    if(!failedRequestCounts.containsKey(urlPath)){
                        failedRequestCounts.put(urlPath,1);
                    }else {
                        failedRequestCounts.put(urlPath,failedRequestCounts.get(urlPath)+1);
                    }
                }
                checkUserState();
                jsonObject.put("requestUrl",urlPath);
                return originalResponse.newBuilder().body(okhttp3.ResponseBody.create(null,jsonObject.toString())).addHeader(
                        "Content-Encoding", "").build();
            }

        }else {
            // When Gson yields null, the counters of every URL are reset, not just this one.
            synchronized (failedRequestCounts) {
                failedRequestCounts.clear();
            }
        }
        return originalResponse;
    }

    /**
     * The flag is tested and set under the class lock, so two callers cannot both start a check.
     */
    private void checkUserState() {
        synchronized (GlobalConfiguration.class) {
            if(isCheckingUserState){
                return;
            }
            isCheckingUserState=true;
        }
        new Thread(() -> {
            String token=AppPrefs.getUserToken();
            // Without a saved token no server is asked and nothing is marked invalid.
            if(!TextUtils.isEmpty(token)){
                OkHttpClient client=new OkHttpClient();
                    //逐个服务器检查当前设备的登录状态
                    boolean ztAllResult = false;
                    List<Map<String ,Object>> ztList =   ZwtUtils.getCachedRecords();
                    for(Map<String ,Object> item :ztList ){
                        try {

                            // Each cached record supplies Protocol and Host; the trimmed reply
                            // body is compared with this device's id.
                            String url= (String) item.get("Protocol")+"://"+(String) item.get("Host")+"/V1/Login/CheckIsInvalid?mobile="+AppPrefs.getUserPhone();
                            Request request = new Request.Builder().url(url).build();
                            Response response = client.newCall(request).execute();

                            if (response.isSuccessful() && response.body() != null) {
                                String deviceId = response.body().string().trim();
                                // A different, non-empty id moves on to the next server; a
                                // matching or empty reply counts as a pass and ends the loop.
                                if(!ZwtUtils.getDeviceId().equals(deviceId)&&deviceId!=null&&!deviceId.trim().isEmpty()){
                                    continue;
                                }
                                //通过了登录验证
                                ztAllResult = true;
                                break;
                            }
                            response.close();

                        }catch (Exception e){
                            e.printStackTrace();
                            Log.e("checkUserState","",e);
                            ztAllResult = true;
                            break;
                        }
                    }
                // Only when no server passed, including when the record list is empty, is the
                // invalid flag saved and a ValueHolder event posted to mine/page.
                if(!ztAllResult) {
                    AppPrefs.setZwtAllServerInvalid("1");
                    EventBus.getDefault().post(new ValueHolder(30004), "mine/page");
                }


            }
            isCheckingUserState=false;
        }).start();
    }

}
