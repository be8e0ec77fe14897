package com.talrivex.moduleworkdynamic.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleworkdynamic.mvp.contract.WorkDynamicModelContract;
import com.talrivex.moduleworkdynamic.mvp.contract.WorkDynamicView;
import com.talrivex.moduleworkdynamic.mvp.ui.adapter.WorkDynamicAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.UnReadCountInfo;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the paged work plan list and the unread counts. adapter and workPlans are never
 * assigned in this class, so they must be set before loadWorkPlans runs.
 */
public class WorkDynamicPresenter extends BasePresenter<WorkDynamicModelContract, WorkDynamicView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    WorkDynamicAdapter adapter;


    List<WorkPlan.RowsBean> workPlans;

    /**
     * The next page for a load-more. It starts at 1 and goes up by one after each non-empty page.
     */
    private int currentPage = 1;
    List<UnReadCountInfo> unReadCountInfos = new ArrayList<>();

    public WorkDynamicPresenter(WorkDynamicModelContract model, WorkDynamicView rootView) {
        super(model, rootView);
    }

    public List<UnReadCountInfo> getUnReadCountInfos() {
        return unReadCountInfos;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Rebuilds unReadCountInfos from the cached JSON. An empty or missing value leaves the list
     * empty. Otherwise the JSON must parse to an object whose items list is not null.
     */
    public void loadUnReadCount() {
        unReadCountInfos.clear();
        String unReadCountJson = AppPrefs.getAllBookUnReadCount();
        if (!TextUtils.isEmpty(unReadCountJson)) {
            Type type = new TypeToken<UnReadCountInfo>() {
            }.getType();
            UnReadCountInfo unReadCountInfo = new Gson().fromJson(unReadCountJson, type);
            unReadCountInfos.addAll(unReadCountInfo.getItems());
        }
    }

    public void loadWorkPlans(boolean isRefresh, String govBookId) {
        // A refresh always asks for page 1. A load-more asks for currentPage.
        final int page = isRefresh ? 1 : currentPage;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("govBookId", govBookId);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // isOnlyShowShareMe chooses which list is queried. Both queries take the same token and
        // JSON text.
        Observable<BaseResponse<WorkPlan>> observable =
                mRootView.isOnlyShowShareMe() ?
                        mModel.queryWorkPlanList(AppPrefs.getUserToken(), jsonObject.toString()) :
                        mModel.queryWorkPlanStatistics(AppPrefs.getUserToken(), jsonObject.toString());

        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();//显示进度条
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Must mirror the doOnSubscribe branch so that load-more is turned back on
                    // only after a refresh.
                    if (mRootView != null && isRefresh) {
                        mRootView.hideLoading();//隐藏进度条
                        adapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WorkPlan>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<WorkPlan> response) {
                        if (response.isSuccess()) {
                            // A non-empty page replaces the list on refresh and is appended on
                            // load-more. Example: after a refresh fills page 1, currentPage is 2,
                            // so the next load-more asks for page 2.
                            if (response.getResult().getRows().size() > 0) {
                                if (isRefresh) {
                                    currentPage = 1;
                                    workPlans.clear();
                                }

                                workPlans.addAll(response.getResult().getRows());

                                if (isRefresh) {
                                    // Appending keeps the same list instance, so
                                    // notifyDataSetChanged is enough there.
                                    adapter.setNewData(workPlans);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                currentPage++;
                            } else {
                                // An empty first page clears the list and then at once asks for
                                // page 2 as a load-more. An empty page 2 then ends paging and
                                // shows the empty view.
                                if (isRefresh) {
                                    currentPage = 1;
                                    workPlans.clear();
                                    adapter.setNewData(workPlans);
                                    adapter.loadMoreComplete();

                                    // recursive invoking
                                    currentPage++;
                                    loadWorkPlans(false, govBookId);
                                } else {
                                    // An empty load-more page marks the end of the data.
                                    adapter.loadMoreEnd();
                                    mRootView.refreshEmptyView("^_^\u6ca1\u6709\u4efb\u4f55\u6570\u636e");
                                }
                            }

                            // This runs for every successful response, whether the page was empty
                            // or not.
                            mRootView.refreshHeaderView(response.getResult().getLevel_statistics());
                        } else if (!isRefresh) {
                            adapter.loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error text goes into the empty view after the base handler has run.
                        super.onError(t);
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                        mRootView.refreshEmptyView(t.getMessage());
                    }
                });
    }
}
