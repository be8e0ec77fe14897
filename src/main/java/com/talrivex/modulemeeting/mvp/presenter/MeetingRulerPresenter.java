/*
 * Loads the users of one meeting id into the injected users list, which the adapter redraws from.
 * loadUsers packs the id and an optional flag code into a JSON string and sends it with the stored
 * user token. The request runs on io while the refresh indicator shows on the main thread. On
 * success the list contents are replaced, and an empty result or an error ends in the view's empty
 * state.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.EmptyView;
import com.talrivex.modulemeeting.contract.UserListModel;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRulerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingRulerPresenter extends BasePresenter<UserListModel, EmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    MeetingRulerAdapter adapter;
    /**
     * loadUsers clears and refills this list in place on every successful response; the list
     * itself is never replaced.
     */
    @Inject
    List<User> users;

    @Inject
    public MeetingRulerPresenter(UserListModel model, EmptyView rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown so the handler reference does not outlive the view.
        this.errorHandler = null;
    }

    public void loadUsers(String msId, String sgjFlagCode) {
        JSONObject localJSONObject = new JSONObject();
        try {
            // The meeting id goes under the key "id". A JSONException is only printed, and
            // whatever was written before it is still sent.
            localJSONObject.put("id", msId);
            if (!TextUtils.isEmpty(sgjFlagCode)) {
                localJSONObject.put("sgjFlagCode", sgjFlagCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token and the JSON string are passed to the model as two separate arguments rather
        // than wrapped in a map.
        mModel.getUserList(AppPrefs.getUserToken(), localJSONObject.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //显示进度条
                    if (mRootView != null) {
                        // The second subscribeOn below makes this hook run on the main thread,
                        // while the request itself runs on io.
                        mRootView.showLoading();//显示下拉刷新的进度条
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //隐藏进度条
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<User>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<User>> listBaseResponse) {
                        // A response that is not successful changes nothing. A successful empty
                        // one still clears the old users before the empty view is shown.
                        if (listBaseResponse.isSuccess()) {
                            users.clear();
                            if (listBaseResponse.getResult().size() > 0) {
                                users.addAll(listBaseResponse.getResult());
                            } else {
                                mRootView.refreshEmptyView("^_^没有任何数据");
                            }
                            // Called after both branches so the adapter reflects the clear even
                            // when nothing was added.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Shows the error message as the empty-state text once the error handler
                        // has processed it.
                        mRootView.refreshEmptyView(t.getMessage());
                    }
                });
    }

}
