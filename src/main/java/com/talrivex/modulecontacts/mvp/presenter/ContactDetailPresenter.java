/*
 * Drives a contact-detail screen: each public method starts one RxJava request, either through the
 * model or through a ContactApi Retrofit service aimed at a per-government base URL. Results go
 * back to the view, or out to other pages as tagged EventBus posts of a ValueHolder. The
 * subscribers read errorHandler and appManager, and the URL-based calls read application, when
 * they run; onDestroy clears all three. Calls that need a base URL from BookRepository do nothing
 * at all when that URL is empty. loadContactTabs passes its result map through dismissShownUser
 * before the view sees it, and sendContactInfo continues into reportVisit for recorded calls.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.app.helper.ContactDataHelper;
import com.talrivex.modulecontacts.contract.UserContactModel;
import com.talrivex.modulecontacts.contract.ContactDetailView;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class ContactDetailPresenter extends BasePresenter<UserContactModel, ContactDetailView> {
    /**
     * Handed to every ErrorHandleSubscriber in this class, so failed requests are routed through
     * it rather than handled inline; cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    /**
     * Read only by reloadMine, to inspect and close activities after logout.
     */
    AppManager appManager;
    /**
     * Context from which the app component's repository manager supplies ContactApi for the
     * base-URL calls.
     */
    Application application;
    ImageLoader imageLoader;

    public ContactDetailPresenter(UserContactModel model, ContactDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * Logs out through the model. doFinally runs whether the logout succeeds, fails or is
     * disposed, so preferences are always reset and the "mine/page" event is always posted.
     */
    public void reloadMine() {
        // The logout itself runs on the io scheduler. The later subscribeOn(mainThread) makes
        // doOnSubscribe, and so showLoading, run on the main thread.
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Read before resetToDefaults so the event carries the phone number held at
                    // logout, not the value left after the reset.
                    String userMobile = AppPrefs.getUserPhone();
                    AppPrefs.resetToDefaults();
                    ValueHolder vh = new ValueHolder(30003);
                    vh.payload = userMobile;
                    EventBus.getDefault().post(vh, "mine/page");
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean success) {
                        // The size check guards get(0) against an empty activity list. A false
                        // result leaves every activity open.
                        if (success && appManager.getActivityList().size() > 0) {
                            // keep only the first activity's class alive
                            AppManager manager = appManager;
                            manager.killAll(manager.getActivityList().get(0).getClass());
                        }
                    }
                });
    }

    /**
     * Requests an upload token. On success the returned string is passed to the view as the header
     * image and posted to "contacts/page" in a 50001 ValueHolder; otherwise only the server
     * message is shown.
     */
    public void fetchHeaderImg() {
        mModel.fetchUploadToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            mRootView.refreshHeaderImg(stringBaseResponse.getResult(), true);
                            ValueHolder vh = new ValueHolder(50001);
                            vh.payload = stringBaseResponse.getResult();
                            EventBus.getDefault().post(vh, "contacts/page");
                        } else {
                            mRootView.showMessage(stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Handled exactly like fetchHeaderImg, but the request sends path through updateImgUrl. The
     * view and the "contacts/page" listeners get the server's returned string, not path itself.
     */
    public void uploadHeaderImg(String path) {
        mModel.updateImgUrl(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            mRootView.refreshHeaderImg(stringBaseResponse.getResult(), true);

                            ValueHolder vh = new ValueHolder(50001);
                            vh.payload = stringBaseResponse.getResult();
                            EventBus.getDefault().post(vh, "contacts/page");
                        } else {
                            mRootView.showMessage(stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * bindToLifecycle lets the view's lifecycle pick the disposal event, unlike the explicit
     * DESTROY used elsewhere. dismissShownUser changes the user objects inside the map before
     * initTabContent, so the tabs see the adjusted show flags.
     */
    public void loadContactTabs(String start, boolean includeHidden) {
        mModel.queryContactsByGroup(start, includeHidden)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Map<String, List<User>>>(errorHandler) {
                    @Override
                    public void onNext(Map<String, List<User>> map) {
                        dismissShownUser(map);
                        mRootView.initTabContent(map);
                    }
                });
    }

    /**
     * On success, posts a 50011 ValueHolder to "contacts/page" whose payload array holds online
     * first and govId second.
     */
    public void updateJobOnline(String govId, String online) {
        String baseUrl = BookRepository.getInstance().getDynamicBaseUrl(govId);
        // A government with no known base URL gets no request and no feedback to the view.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(ContactApi.class)
                .updateJobOnline(baseUrl + "/v2/UserApi/UpdateJobOnline#url_ignore", govId, online)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            ValueHolder vh = new ValueHolder(50011);
                            vh.payload = new Object[]{online, govId};
                            EventBus.getDefault().post(vh, "contacts/page");
                        }
                    }
                });
    }

    /*移除工作台展示通道号*/
    private void dismissShownUser(Map<String, List<User>> userList) {
        // The first pass collects users whose show flag is exactly "1" from every group. Only the
        // first collected user's mobile is checked. For example, with groups A:[u1 "1"] and B:[u2
        // "1"], u1's mobile is used, assuming the map iterates A first.
        List<User> workUserList = new ArrayList<>();
        for (Map.Entry<String, List<User>> entry : userList.entrySet()) {
            for (User user : entry.getValue()) {
                if (!TextUtils.isEmpty(user.getShow()) && user.getShow().equals("1")) {
                    workUserList.add(user);
                }
            }
        }
        if (workUserList.size() > 0) {
            String mobile = workUserList.get(0).getMobile(); //只取一个工作人员的mobile
            // Only if that number is in the device contacts are all "1" flags in every group set
            // to "0"; otherwise the map reaches the view unchanged.
            if (ContactDataHelper.hasContact(mRootView.getActivity(), mobile)) {
                for (Map.Entry<String, List<User>> entry : userList.entrySet()) {
                    for (User user : entry.getValue()) {
                        if (!TextUtils.isEmpty(user.getShow()) && user.getShow().equals("1")) {
                            user.setShow("0"); //修改展示标志--不展示通道号
                        }
                    }
                }

                // The registration check starts after the flags are rewritten. It is asynchronous,
                // so the flags are already changed when the caller hands the map to the view,
                // whatever this call returns.
                mModel.checkPhoneRegistered(mobile)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> {
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                        })
                        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                        .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                            @Override
                            public void onNext(Boolean b) {
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        });
            }
        }
    }

    /**
     * Looks up the user for orgId and mobile. If isRecord is true, a call record is uploaded and a
     * visit reported, with path passed on as the visit result; otherwise a call event is posted.
     * The view is not told either way.
     */
    public void sendContactInfo(boolean isRecord, String orgId, String callId, String mobile, String nickname, String callTime, String path) {
        mModel.queryUser(orgId, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        if (isRecord) {
                            PhoneUtils.uploadCallRecord(orgId, callId, mobile, user.getName(), user.getUserId(), nickname, callTime, path);
                            reportVisit(user.getUserId(), user.getName(), path);
                        } else {
                            PhoneUtils.postCallEvent(callId, mobile, user.getName(), nickname, callTime, orgId);
                        }
                    }
                });
    }

    /**
     * Returns without sending when there is no user token. A blank unit name is replaced by a
     * fixed placeholder label before saveContact.
     */
    private void reportVisit(String unitId, String unitName, String result) {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            return;
        }
        if (TextUtils.isEmpty(unitName)) {
            unitName = "未识别";
        }
        mModel.saveContact(unitId, unitName, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }

    /**
     * The parameters are built before the base-URL check, so an unknown government sends nothing,
     * and the Realm and the passed user stay unchanged.
     */
    public void modifyUserInfo(String field, final String content, final User user) {
        Map<String, String> params = new HashMap<>();
        params.put("Field", field);
        params.put("Content", content);
        params.put("ContactId", user.getId());
        params.put("GovId", user.getGovId());

        String baseUrl = BookRepository.getInstance().getDynamicBaseUrl(user.getGovId());
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(ContactApi.class)
                .modifyInfo(baseUrl + "/v2/UserApi/ModifyInfo#url_ignore", params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On success, every Realm User matching both id and govId is updated
                        // inside one transaction. The passed user object is then changed the same
                        // way, so refreshUserList shows the new value without a reload. Only
                        // "address" (stored as room number) and "email" are applied locally; any
                        // other field leaves local data as it was.
                        if (response.isSuccess()) {
                            Realm bookRealm = Realm.getDefaultInstance();
                            bookRealm.beginTransaction();
                            RealmQuery<User> realmQuery = bookRealm.where(User.class);
                            realmQuery.equalTo("id", user.getId());
                            realmQuery.equalTo("govId", user.getGovId());
                            RealmResults<User> users = realmQuery.findAll();

                            for (int i = 0; i < users.size(); i++) {
                                if (field.equals("address")) {
                                    users.get(i).setRoomNum(content);
                                } else if (field.equals("email")) {
                                    users.get(i).setEmail(content);
                                }
                            }
                            bookRealm.commitTransaction();
                            // The Realm instance opened above is closed right after the commit, so
                            // it is not held open between calls.
                            bookRealm.close();

                            if (field.equals("address")) {
                                user.setRoomNum(content);
                            } else if (field.equals("email")) {
                                user.setEmail(content);
                            }
                            if (mRootView != null) {
                                mRootView.refreshUserList(user);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the selectable work-state options for the government and passes the raw list of maps
     * to the view, but only on success while a view is attached.
     */
    public void loadWorkStateItems(String govId) {
        String baseUrl = BookRepository.getInstance().getDynamicBaseUrl(govId);
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(ContactApi.class)
                .getJobOnlineItems(baseUrl + "/v2/Setting/GetJobOnlineItems#url_ignore")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, Object>>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Map<String, Object>>> response) {
                        if (response.isSuccess() && null != mRootView) {
                            mRootView.refreshWorkStateListView(response.getResult());
                        }
                    }
                });
    }

    /**
     * 获取当前用户的工作状态
     */
    public void loadUserWorkState(String orgId, String mobile) {
        // Without a user token nothing happens. The header government id is saved before the
        // base-URL check, so it changes even when no request follows. Uses applySilentSchedulers
        // where the other URL calls use applySchedulers.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            return;
        }
        AppPrefs.setHeaderGovId(orgId);
        String baseUrl = BookRepository.getInstance().getDynamicBaseUrl(orgId);
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(ContactApi.class)
                .getJobOnline(baseUrl + "/v2/UserApi/GetJobOnline#url_ignore", orgId, mobile)
                .compose(RxUtils.applySilentSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> response) {
                        if (response.isSuccess() && null != mRootView) {
                            mRootView.refreshUserWorkState(response.getResult());
                        }
                    }
                });
    }
}
