/*
 * Model contract for the main tab, where each call returns an RxJava Observable of a BaseResponse
 * built from a string map; addTelCall also takes a separate base URL.
 */
package com.talrivex.zwtcontacts.contract;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface MainTabContract {
    interface Model extends IModel {
        Observable<BaseResponse> submitTelCall(Map<String, String> m);
        Observable<BaseResponse> addTelCall(Map<String, String> m, String url);

        Observable<BaseResponse> fetchMainTabStatus(Map<String, String> m);

        Observable<BaseResponse<Boolean>> checkNewsStatus();

    }
}
