/*
 * Loads the newspapers for a province and city on an IO thread and delivers them on the main
 * thread. A successful response becomes the screen's tabs, a failed one shows the server's
 * message, and errors go to the RxErrorHandler. Loading shows on subscribe and hides when the
 * stream ends.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.zwtcontacts.mvp.contract.newslist.NewsListContractModel;
import com.talrivex.zwtcontacts.mvp.contract.newslist.NewsListContractView;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** Loads the newspapers and hands them to the screen as tabs. */
public class NewsListPresenter extends BasePresenter<NewsListContractModel, NewsListContractView> {
    private final RxErrorHandler errorHandler;

    public NewsListPresenter(NewsListContractModel model, NewsListContractView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    public void loadNews(String province, String city) {
        // The first subscribeOn puts the request on IO; the later main-thread one is where
        // doOnSubscribe runs, so showLoading happens on the main thread.
        mModel.loadNewspapers(province, city)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally can run after the view has been released, hence the null check.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, String>>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Map<String, String>>> response) {
                        if (response.isSuccess()) {
                            mRootView.setupTabs(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
