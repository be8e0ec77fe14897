/*
 * Feeds a paged vehicle list into a VehiclleListAdapter and loads action-button state for a govId.
 * loadVehicles keeps state across calls: vehicleList holds every loaded item, vehicleAdapter
 * displays it, and currentPage is the next page a load-more asks for. A refresh asks for page 1
 * and restarts from there. During a refresh, loading is shown and load-more is disabled until the
 * request ends. Both requests deliver on the main thread and are not bound to the view lifecycle,
 * so each view call checks mRootView for null.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.ScanModel;
import com.talrivex.moduleattendance.contract.VehicleButtonView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.talrivex.moduleattendance.mvp.ui.adapter.VehiclleListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleButtonBean;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CarInfoListPresenter extends BasePresenter<ScanModel, VehicleButtonView> {
    /**
     * Used by loadButtonStatus's subscriber. loadVehicles overrides onError, so its network errors
     * do not reach this handler.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;


    /**
     * vehicleAdapter and vehicleList must both be set before the first loadVehicles call, because
     * the response handling uses them without null checks.
     */
    VehiclleListAdapter vehicleAdapter;
    List<VechicleInfoBean> vehicleList;
    /**
     * Holds the next page to request on a load-more. It starts at 1 and changes only inside
     * loadVehicles' success handling.
     */
    int currentPage = 1;

    public CarInfoListPresenter(ScanModel model, VehicleButtonView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void loadVehicles(boolean isRefresh, String govId) {
        // A refresh always requests page 1; a load-more requests currentPage. For example, after a
        // refresh that returned 100 items, currentPage is 2, so the next load-more asks for page
        // 2.
        int page = 0;
        if (isRefresh) {
            page = 1;
        } else {
            page = currentPage;
        }
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getVechicleInfoStatusList(govId, page, 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows the loading indicator and blocks load-more, so a
                    // load-more cannot start while page 1 is being replaced.
                    if (isRefresh) {
                        if (mRootView != null)
                            mRootView.showLoading();//显示下拉刷新的进度条
                        vehicleAdapter.setEnableLoadMore(false);//在请求数据过程中禁止上拉加载更多
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This undoes the refresh-only changes made in doOnSubscribe. A load-more
                    // request leaves the adapter's load-more state to the response handlers below.
                    if (mRootView != null && isRefresh) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        vehicleAdapter.setEnableLoadMore(true);//数据请求完成后重新设置启用上拉加载更多
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VechicleInfoBean>>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<VechicleInfoBean>> response) {
                        if (response.isSuccess()) {
                            if (response.getResult() == null || response.getResult().size() <= 0) {
                                // When a refresh comes back empty, the list is cleared and shown
                                // empty, currentPage goes from 1 to 2, and a load-more for page 2
                                // starts at once. If page 2 is also empty, the else branch ends
                                // load-more and shows the no-data text, so that text only appears
                                // after an empty non-refresh page.
                                if (isRefresh) {
                                    currentPage = 1;
                                    vehicleList.clear();
                                    vehicleAdapter.setNewData(vehicleList);
                                    vehicleAdapter.loadMoreComplete();
                                    currentPage++;
                                    loadVehicles(false, govId);
                                } else {
                                    vehicleAdapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }
                            } else {
                                // A refresh resets currentPage and clears the list before adding,
                                // then replaces the adapter data. A load-more appends and only
                                // notifies the adapter.
                                if (isRefresh) {
                                    currentPage = 1;
                                    vehicleList.clear();
                                }
                                vehicleList.addAll(response.getResult());
                                if (isRefresh) {
                                    vehicleAdapter.setNewData(vehicleList);
                                } else {
                                    vehicleAdapter.notifyDataSetChanged();
                                }
                                vehicleAdapter.loadMoreComplete();
                                // Tracing the page count: a refresh returning 40 items keeps
                                // currentPage at 1 and ends load-more, because 40 < 100. Returning
                                // 100 items moves currentPage to 2. After that, every non-empty
                                // load-more page increments currentPage whatever its size, because
                                // currentPage is no longer 1.
                                if (currentPage == 1 && response.getResult().size() < 100) {//页面不足一页时禁止上拉加载更多，此时碰到正好是完整一页的数据也没关系，忽略这点损失
                                    vehicleAdapter.loadMoreEnd();
                                } else {
                                    currentPage++;//不足一页以外的情况,增加页码
                                }
                            }
                        } else if (!isRefresh) {
                            vehicleAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Overriding onError without calling super replaces the default
                        // ErrorHandleSubscriber handling. A failed load-more is marked failed, and
                        // either kind of request puts an error message in the empty view.
                        if (!isRefresh) {
                            vehicleAdapter.loadMoreFail();
                        }
                        if (mRootView != null) {
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }
                    }
                });
    }


    public void loadButtonStatus(String govId) {
        // The button state goes to showButtons as returned. A failed response shows the server
        // message, and errors go to errorHandler.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).getButtonStatus(govId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VechicleButtonBean>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResponse<VechicleButtonBean> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.showButtons(response.getResult());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }


}
