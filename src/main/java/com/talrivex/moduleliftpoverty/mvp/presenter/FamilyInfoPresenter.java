/*
 * Fetches the members of one family from the model and hands the view either the member list or
 * the server's message. getFamilyMembers builds a JSON body holding the family id and runs the
 * request on an IO thread. The loading view is shown when the request is subscribed, and the
 * response is delivered on the main thread. The subscription is bound to the view's lifecycle.
 * onDestroy runs the base onDestroy first and then nulls the framework fields.
 */
package com.talrivex.moduleliftpoverty.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleliftpoverty.mvp.contract.FamilyInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RequestUtils;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyMemberInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyInfoPresenter extends BasePresenter<FamilyInfoContract.FamilyInfoModel, FamilyInfoContract.FamilyInfoView> {

    /**
     * None of these four framework objects is assigned in this class. Only mErrorHandler is read,
     * as the handler passed to the subscriber, and all four are nulled in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    com.jess.arms.integration.AppManager mAppManager;

    public FamilyInfoPresenter(FamilyInfoContract.FamilyInfoModel model, FamilyInfoContract.FamilyInfoView rootView) {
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
     * Requests the members of familyId. On success the view gets (list, null); on failure it gets
     * (null, message), so it can tell the cases apart by which argument is null.
     */
    public void getFamilyMembers(int familyId){

        JSONObject jsonObject = new JSONObject();
        // put declares JSONException, so it must be caught; if it were thrown, the body would be
        // sent without the id.
        try {
            jsonObject.put("id", familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The first subscribeOn puts the network call on an IO thread. The later subscribeOn makes
        // the doOnSubscribe above it run on the main thread, so showLoading can touch the view.
        mModel.getFamilyMemberList(RequestUtils.getCommonParam(), jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->onFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed as Object, so the response is cast back,
                        // unchecked, to the list type the model returns.
                        handleResponse((BaseResponse<List<FamilyMemberInfo>>)o);
                    }

                    public void handleResponse(BaseResponse<List<FamilyMemberInfo>> response){
                        if(response.isSuccess()){
                            if(mRootView != null){
                                mRootView.showFamilyMembers(response.getResult(),null);
                            }
                        }else{
                            mRootView.showFamilyMembers(null,response.getMsg());
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Called through doFinally after completion, error or disposal; its body is empty, so nothing
     * happens at that point.
     */
    private static void onFinish() throws Exception {
    }

}
