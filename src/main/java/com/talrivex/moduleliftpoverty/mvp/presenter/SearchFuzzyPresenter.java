/*
 * Sends typed text to the model's town and village list calls and passes any successful result
 * list straight to the view. Each search method puts the text under the "id" key of a JSON body
 * and runs the call on an IO thread. The loading view is shown on subscribe and hidden however the
 * call ends, and the subscription is bound to the view's lifecycle. Unsuccessful responses reach
 * the view only as a hidden loading view.
 */
package com.talrivex.moduleliftpoverty.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleliftpoverty.mvp.contract.SearchFuzzyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RequestUtils;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFuzzyPresenter extends BasePresenter<SearchFuzzyContract.SearchFuzzyModel, SearchFuzzyContract.SearchFuzzyView> {
    /**
     * None of these four framework objects is assigned in this class. mErrorHandler is handed to
     * each subscriber, and all four are nulled in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    com.jess.arms.integration.AppManager mAppManager;

    public SearchFuzzyPresenter(SearchFuzzyContract.SearchFuzzyModel model, SearchFuzzyContract.SearchFuzzyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends name under the "id" key and passes the raw result to showTowns, which may receive an
     * empty list.
     */
    public void searchTownsByName(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The call runs on an IO thread. doOnSubscribe runs on the main thread because of the
        // later subscribeOn, and doFinally hides the loading view after success, error or
        // disposal.
        mModel.getTownList(RequestUtils.getCommonParam(), jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showTownLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideTownLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed as Object, so the response is cast back,
                        // unchecked, to the town list type.
                        handleResponse((BaseResponse<List<TownInfo>>)o);
                    }

                    // A failed response is ignored: the view gets no call, and only doFinally
                    // hides the loading view.
                    public void handleResponse(BaseResponse<List<TownInfo>> response){
                        if (response.isSuccess()) {
                            if(mRootView != null){
                                mRootView.showTowns(response.getResult());
                            }
                        }
                    }
                });
    }

    private void showTownLoading(Disposable disposable)throws Exception {
        mRootView.showLoading();
    }

    /**
     * Checks the view first, because doFinally also runs on disposal, when the view may already be
     * released.
     */
    private void hideTownLoading()  throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /**
     * Follows the same flow as searchTownsByName against the village list, again sending name
     * under the "id" key.
     */
    public void searchVillagesByName(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mModel.getVillageList(RequestUtils.getCommonParam(), jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showVillageLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideVillageLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<List<VillageInfo>>) o);
                    }

                    // Unsuccessful responses are dropped without any call to the view; an empty
                    // successful list is still passed on.
                    public void handleResponse(BaseResponse<List<VillageInfo>> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.showVillages(response.getResult());
                            }
                        }
                    }

                });
    }

    private void showVillageLoading(Disposable disposable)  throws Exception {
        mRootView.showLoading();
    }

    /**
     * Uses the same guard as hideTownLoading, because doFinally can run after the view has been
     * released.
     */
    private void hideVillageLoading()  throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

}
