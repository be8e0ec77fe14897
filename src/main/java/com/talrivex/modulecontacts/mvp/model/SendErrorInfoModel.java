/*
 * Handles contact-error feedback: submitting, fetching, updating and deleting a record. Three
 * methods pass their argument straight to one ContactApi call each and return that call's
 * Observable. updateErrorRecord first looks up the locally stored contact for the phone number
 * kept in AppPrefs. It posts the update only when that contact has an id; otherwise it answers
 * itself without a request.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.UserErrorModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.model.cache.ContactRealmDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public class SendErrorInfoModel extends BaseModel implements UserErrorModel {

    Gson gson;
    Application application;

    public SendErrorInfoModel(com.jess.arms.integration.IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The Retrofit service is fetched from the repository manager on each call; params go
     * unchanged to auditContactInfo.
     */
    @Override
    public Observable<BaseResponse> submitErrorRecord(Map<String, String> params) {
        ContactApi contactApi = mRepositoryManager.obtainRetrofitService(ContactApi.class);
        return contactApi.auditContactInfo(params);
    }

    @Override
    public Observable<BaseResponse<UserErrorRecord>> queryErrorRecord(final String id) {
        ContactApi contactApi = mRepositoryManager.obtainRetrofitService(ContactApi.class);
        return contactApi.getModifyContactInfo(id);
    }

    /**
     * Builds a two-step chain: a local lookup that always emits exactly one User, then a flatMap
     * that chooses between a locally built response and the network post.
     */
    @Override
    public Observable<BaseResponse> updateErrorRecord(final String urlKey,Map<String, Object> params) {
        return Observable.create(new ObservableOnSubscribe<User>() {
            @Override
            public void subscribe(ObservableEmitter<User> emitter) throws Exception {
                User user = ContactRealmDao.getInstance().findUserByMobile(AppPrefs.getUserPhone());
                // A missing contact is replaced by a new User because RxJava 2 rejects null items;
                // the branch below then handles it like any contact whose id is null or empty.
                if (user == null) {
                    emitter.onNext(new User());
                } else {
                    emitter.onNext(user);
                }
                emitter.onComplete();
            }
        }).flatMap(new Function<User, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(User user) throws Exception {
                // With no id, no request is made: the caller gets a response marked successful
                // that carries a fixed message instead of a server answer.
                if (TextUtils.isEmpty(user.getId())) {
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setSuccess(true);
                    baseResponse.setMsg("由于权限问题，您不能提交此次反馈");
                    return Observable.fromArray(baseResponse);
                }
                ContactApi contactApi = mRepositoryManager.obtainRetrofitService(ContactApi.class);
                // The path is appended directly to urlKey, and params are posted unchanged.
                return contactApi.postUpdate(urlKey + "/v2/ModifyTheError/ModifyContactInfo#url_ignore",params);
            }
        });
    }

    @Override
    public Observable<BaseResponse> deleteErrorRecord(String id) {
        ContactApi contactApi = mRepositoryManager.obtainRetrofitService(ContactApi.class);
        return contactApi.warnContactInfo(id);
    }
}
