/*
 * Fetches lists of face images from the model and passes them to the view. verifyFace sends a
 * request for a given type. On a successful reply it chains into loadFaceImages to fetch the full
 * list; otherwise it shows the reply's message. loadFaceImages and queryFaceImages both end in
 * reFreshFaceImageList: the first passes every record, and the second passes the records matching
 * the caller's parameters. Each request shows the loading indicator when subscribed, hides it when
 * the stream ends, and is cut off on the activity's DESTROY event.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.DingMealsFaceView;
import com.talrivex.modulemine.mvp.contract.DingMealsModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.DingMealsFace;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FaceIdentifyPresenter extends BasePresenter<DingMealsModel, DingMealsFaceView> {
    /**
     * Holds govId, read from AppPrefs once when the presenter is built. A later change of the
     * stored book id does not reach this map.
     */
    private Map<String, String> govParams = new HashMap<>();
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public FaceIdentifyPresenter(DingMealsModel model, DingMealsFaceView view) {
        super(model, view);
        govParams.put("govId", AppPrefs.getCurBookId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * type is passed straight to the model. This call shows no list itself; a list is shown only
     * by the loadFaceImages request it starts on success.
     */
    public void verifyFace(String type) {
        mModel.getDingMealsByType(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // No later subscribeOn moves this callback, so it runs on the thread that
                    // calls verifyFace, unlike in the two loaders below.
                    if (mRootView != null) {
                        ((DingMealsFaceView) mRootView).showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        ((DingMealsFaceView) mRootView).hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // This starts a second, separate request, which has its own loading
                            // indicator and lifecycle binding.
                            loadFaceImages();
                        } else {
                            // A failed reply shows the reply's message and does not reload the
                            // images.
                            if (mRootView != null) {
                                ((DingMealsFaceView) mRootView).showMessage(response.getMsg());
                            }
                        }
                    }

                });
    }

    public void loadFaceImages() {
        mModel.getDingMealsAll()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        ((DingMealsFaceView) mRootView).showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        ((DingMealsFaceView) mRootView).hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<DingMealsFace>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<DingMealsFace>> response) {
                        // A failed reply or a missing view leaves the view untouched.
                        if (response.isSuccess() && mRootView != null) {
                            ((DingMealsFaceView) mRootView).reFreshFaceImageList(response.getResult());
                        }
                    }

                });
    }


    /**
     * Follows the same flow as loadFaceImages, except that the model call takes the caller's
     * filter parameters; the result goes to the same view method.
     */
    public void queryFaceImages(Map<String, String> params) {
        mModel.getDingMeals(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        ((DingMealsFaceView) mRootView).showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        ((DingMealsFaceView) mRootView).hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<DingMealsFace>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<DingMealsFace>> response) {
                        if (response.isSuccess() && mRootView != null) {
                            ((DingMealsFaceView) mRootView).reFreshFaceImageList(response.getResult());
                        }
                    }

                });
    }

}
