/*
 * Gathers frequently used contacts from several servers at once and pushes additions back to the
 * server of each group. loadOftenContacts builds one request per cached server record and merges
 * them with errors delayed, so one failing host does not cut off the others. Each successful page
 * goes into the given adapter, and the adapter data is sorted once all requests end. syncContacts
 * groups mobiles by government id, resolves each id to a host through the ServerArea Realm table
 * with getAreaUrl, and merges the add requests the same way.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactOftenModel2;
import com.talrivex.modulecontacts.contract.ContactProgressView;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactOfterAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmQuery;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactOften;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 这种 presenter 是多数据源， 视图不做区分
 */
public class ContactOftenPresenter extends BasePresenter<ContactOftenModel2, ContactProgressView> {
    /**
     * Handed to every ErrorHandleSubscriber here; cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    AppManager appManager;
    Application application;
    ImageLoader imageLoader;

    public ContactOftenPresenter(ContactOftenModel2 model, ContactProgressView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Nothing happens without a user token or when there are no cached server records.
     */
    public void loadOftenContacts(boolean cached, ContactOfterAdapter adapter, boolean includeDetail, boolean firstPage) {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            return;
        }
        List<Map<String, Object>> entryList = ZwtUtils.getCachedRecords();
        if (entryList.isEmpty()) return;

        final Observable[] requestList = new Observable[entryList.size()];

        for (int i = 0; i < entryList.size(); i++) {
            Map<String, Object> map = entryList.get(i);
            String apiHost = (String) map.get("Protocol") + "://" + (String) map.get("Host");
            requestList[i] = mModel.queryOftenContacts(apiHost);
        }
        // A one-element array so the subscriber can increment a counter captured by the anonymous
        // class. The first successful response replaces the adapter data and later ones append to
        // it.
        int[] pageIndex = {0};

        Observable.mergeArrayDelayError(requestList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (null != mRootView) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .doFinally(() -> {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        Collections.sort(adapter.getData(), new ContactOftenComparator(this));
                        adapter.setNewData(adapter.getData());
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ContactOften>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ContactOften>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (pageIndex[0] == 0) {
                                adapter.setNewData(listBaseResponse.getResult());
                            } else {
                                adapter.addData(listBaseResponse.getResult());
                            }
                            pageIndex[0]++;
                            // After each response, every ContactOften in the adapter is marked
                            // selected, including rows from earlier responses.
                            if (includeDetail) {
                                for (Object object : adapter.getData()) {
                                    if (object instanceof ContactOften) {
                                        ((ContactOften) object).setSelect(true);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A failed response only shows the server message; the counter is not
                            // advanced, so the next success still replaces the data.
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }
                });
    }

    public void syncContacts(Map<String, List<ContactOften>> contactMap, Boolean goChat) {
        // An empty map sends nothing and leaves the loading state untouched.
        int contactSize = contactMap.entrySet().size();
        if (contactSize > 0) {
            Observable[] requestList = new Observable[contactSize];
            List<Observable> tmp = new ArrayList<>();
            for (Map.Entry<String, List<ContactOften>> entry : contactMap.entrySet()) {
                // If no ServerArea matches the key, this is an empty string, and that group's
                // request is built with it as the host.
                String area = getAreaUrl(entry.getKey());
                List<ContactOften> contactOftenList = entry.getValue();
                List<String> mobileList = new ArrayList<>();
                for (ContactOften contactOften : contactOftenList) {
                    mobileList.add(contactOften.getMobile());
                }
                Observable<BaseResponse> response = mModel.addOftenContacts(mobileList, area);
                tmp.add(response);
            }
            // Copies the requests into the array that mergeArrayDelayError takes; tmp holds
            // exactly one request per map entry.
            for (int i = 0; i < tmp.size(); i++) {
                requestList[i] = tmp.get(i);
            }

            Observable.mergeArrayDelayError(requestList)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        if (null != mRootView) {
                            mRootView.showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .doFinally(() -> {
                        if (null != mRootView) {
                            mRootView.hideLoading();
                        }
                    })
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseResponse baseResponse) {
                            // Called for every emitted response whatever its isSuccess flag, so
                            // with three government groups the view can get showProgress up to
                            // three times.
                            if (null != mRootView) {
                                mRootView.showProgress(goChat);
                            }
                        }
                    });


        }
    }

    private String getAreaUrl(String govId) {
        Realm bookRealm = Realm.getDefaultInstance();
        RealmQuery<ServerArea> realmQuery = bookRealm.where(ServerArea.class);
        realmQuery.equalTo("AreaKey", govId);
        ServerArea found = realmQuery.findFirst();
        ServerArea serverArea = null == found ? null : bookRealm.copyFromRealm(found);

        if (null != serverArea) {
            String protocol = serverArea.getProtocol();
            String host = serverArea.getHost();
            bookRealm.close();

            return protocol + "://" + host;
        }

        bookRealm.close();
        return "";

    }

}
