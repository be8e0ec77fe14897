/*
 * Model contract for the splash step: one call returns a raw ResponseBody from a caller-given base
 * address, and the other returns a BaseResponse from a string map.
 */
package com.talrivex.zwtcontacts.contract;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import okhttp3.ResponseBody;

public interface SplashContract {
     interface Model extends IModel {

          /**
          * 请求权限控制列表接口
          */
          Observable<ResponseBody> fetchJurisdiction(Map<String, String> m,String url);
          Observable<BaseResponse> fetchSplashInfo(Map<String, String> m);
     }
}
