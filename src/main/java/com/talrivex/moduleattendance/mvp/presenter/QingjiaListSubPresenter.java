/*
 * Pages four lists into one shared items list and QingjiaListAdapter, from getLeaveRecords,
 * getApprovalRecords, getMyApplyList and getMyApprovalList. loadList picks one of four private
 * fetch methods from the view's isSelectable flag and the kind string. Each fetch requests page 1
 * on a refresh or pageIndex on a load-more, appends the returned rows and advances pageIndex. The
 * adapter's footer is driven through loadMoreComplete, loadMoreEnd and loadMoreFail, and load-more
 * is switched off while a refresh is in flight. loadVehicleButtons and revokeApproval feed the
 * view's button controls.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.RecordCancelModel;
import com.talrivex.moduleattendance.contract.VehicleStateView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.talrivex.moduleattendance.mvp.ui.adapter.QingjiaListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ShenpiQingjiaInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ShenpiUseCarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleButtonBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// 请假、用车列表及其审批列表的分页加载
public class QingjiaListSubPresenter extends BasePresenter<RecordCancelModel, VehicleStateView> {
    /**
     * Receives stream errors for loadVehicleButtons and revokeApproval. The four list fetches
     * override onError without calling super, so their errors never reach it.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Source of the app component from which every list fetch and loadVehicleButtons build the
     * AttendanceApi service.
     */
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Next page to request on a load-more. All four fetch methods share it, and only a refresh
     * that gets a successful response resets it. A refresh itself always asks for page 1, whatever
     * this holds.
     */
    int pageIndex = 1;

    /**
     * Backing list shared with the adapter. A refresh clears it in place and hands it to
     * setNewData, and a load-more appends to it and calls notifyDataSetChanged. Appended rows
     * therefore show only while the adapter holds this same list.
     */
    List<Object> items;
    /**
     * Footer and data target for every fetch. It must be set before loadList, since the refresh
     * path touches it as soon as the request is subscribed.
     */
    QingjiaListAdapter adapter;

    public QingjiaListSubPresenter(RecordCancelModel presentModel, VehicleStateView view) {
        super(presentModel, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler and application references after the base teardown.
        this.mErrorHandler = null;
        this.mApplication = null;
    }


    private void fetchQingjiaList(boolean forceRefresh, String keyword, String govId) {
        // Nothing is requested while no view is attached.
        if(mRootView == null){
            return;
        }
        // Example: after a refresh and two successful load-mores pageIndex is 4. Another load-more
        // asks for page 4, while a refresh asks for page 1.
        int pageNum = forceRefresh ? 1 : pageIndex;
        // The request runs on io. The second subscribeOn places doOnSubscribe on the main thread,
        // so showLoading and setEnableLoadMore touch views there.
        ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getLeaveRecords(govId, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows loading and switches off load-more, so reaching the
                    // list end cannot start a page request while page 1 is pending.
                    if (forceRefresh) {
                        mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so load-more comes back on
                    // after every refresh that ends while a view is attached.
                    if (mRootView != null && forceRefresh) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<QingjiaInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<QingjiaInfo>> listBaseResponse) {
                        // An unsuccessful response leaves items and pageIndex as they were; a
                        // load-more answered so is marked failed, a refresh shows the message.
                        if (listBaseResponse.isSuccess() ) {
                            // A refresh with rows resets pageIndex to 1 and clears items before
                            // appending, then increments, so the next load-more asks for page 2. A
                            // load-more with rows just appends and increments by one.
                            if (listBaseResponse.getRows() != null && listBaseResponse.getRows().size() > 0) {
                                if (forceRefresh) {
                                    pageIndex = 1;
                                    items.clear();
                                }
                                items.addAll(listBaseResponse.getRows());
                                if (forceRefresh) {
                                    adapter.setNewData(items);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // Ends the footer's loading state so the adapter can trigger the
                                // next load-more.
                                adapter.loadMoreComplete();
                                pageIndex++;
                            } else {
                                if (forceRefresh) {
                                    // 首页为空时清空列表并继续加载下一页
                                    pageIndex = 1;
                                    items.clear();
                                    adapter.setNewData(items);
                                    adapter.loadMoreComplete();
                                    pageIndex++;
                                    // Trace: a refresh gets no rows, pageIndex becomes 2 and page
                                    // 2 is requested as a load-more. If that page is empty too,
                                    // the footer ends and the no-data text shows.
                                    fetchQingjiaList(false, keyword, govId);
                                } else {
                                    // A load-more with no rows ends paging. The footer shows its
                                    // no-more state, the view gets the no-data text, and pageIndex
                                    // stays where it was.
                                    adapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }

                                }

                            }
                        } else if (!forceRefresh) {
                            adapter.loadMoreFail();
                        } else if (mRootView != null) {
                            mRootView.refreshEmptyView(listBaseResponse.getMsg());
                        }

                    }

                    // Overrides onError without calling super, so the empty-view text and a failed
                    // load-more footer are the only report here. pageIndex is unchanged, so the
                    // retry of the load-more asks for the same page again.
                    @Override
                    public void onError(Throwable t) {
                        if (!forceRefresh) {
                            adapter.loadMoreFail();
                        }
                        if(mRootView!= null){
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }

                    }

                });
    }

    /**
     * Same paging as the leave list, against getMyApplyList. Its UseCarInfo rows go into the same
     * items list, and only a refresh removes rows left there by another list kind.
     */
    private void fetchUseCarList(boolean forceRefresh, String keyword, String govId) {
        int pageNum = forceRefresh ? 1 : pageIndex;
        ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getMyApplyList(govId, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (forceRefresh) {
                        // Refresh-only loading state, as in the other fetch methods.
                        mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null && forceRefresh) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UseCarInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<UseCarInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess() ) {
                            if (listBaseResponse.getRows() != null && listBaseResponse.getRows().size() > 0) {
                                if (forceRefresh) {
                                    pageIndex = 1;
                                    items.clear();
                                }
                                // items is typed List<Object>, so this method's UseCarInfo rows
                                // share it with the other kinds' rows.
                                items.addAll(listBaseResponse.getRows());
                                if (forceRefresh) {
                                    adapter.setNewData(items);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                // Advances to the page after the one just appended.
                                pageIndex++;
                            } else {
                                if (forceRefresh) {
                                    // 首页为空时清空列表并继续加载下一页
                                    pageIndex = 1;
                                    items.clear();
                                    adapter.setNewData(items);
                                    adapter.loadMoreComplete();
                                    pageIndex++;
                                    // An empty first page falls through to page 2 as a load-more
                                    // here too, so the same two-request trace applies.
                                    fetchUseCarList(false, keyword, govId);
                                } else {
                                    adapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }

                                }

                            }
                        } else if (!forceRefresh) {
                            // An unsuccessful load-more leaves pageIndex unchanged, so the
                            // footer's retry asks for the same page.
                            adapter.loadMoreFail();
                        } else if (mRootView != null) {
                            mRootView.refreshEmptyView(listBaseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Mirrors the leave-list handler: mErrorHandler is bypassed, and pageIndex
                        // is kept for the retry.
                        if (!forceRefresh) {
                            adapter.loadMoreFail();
                        }
                        if(mRootView!= null){
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }

                    }

                });
    }


    /**
     * Pages getMyApprovalList with ShenpiUseCarInfo rows, using the shared pageIndex and items.
     */
    private void fetchShenpiUseCarList(boolean forceRefresh, String keyword, String govId) {
        int pageNum = forceRefresh ? 1 : pageIndex;
        ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getMyApprovalList(govId, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (forceRefresh) {
                        // Loading shows only with a view attached, but load-more is switched off
                        // either way, so a pending refresh still blocks a page request.
                        if(mRootView!= null){
                            mRootView.showLoading();
                        }
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null && forceRefresh) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShenpiUseCarInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShenpiUseCarInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess() ) {
                            // Success alone is not enough to append: a successful but empty page
                            // ends paging or, on a refresh, chains to page 2.
                            if (listBaseResponse.getRows() != null && listBaseResponse.getRows().size() > 0) {
                                if (forceRefresh) {
                                    pageIndex = 1;
                                    items.clear();
                                }
                                items.addAll(listBaseResponse.getRows());
                                if (forceRefresh) {
                                    adapter.setNewData(items);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                // pageIndex moves only after rows have been added, so an empty or
                                // failed page never skips a number.
                                pageIndex++;
                            } else {
                                if (forceRefresh) {
                                    // 首页为空时清空列表并继续加载下一页
                                    pageIndex = 1;
                                    items.clear();
                                    adapter.setNewData(items);
                                    adapter.loadMoreComplete();
                                    pageIndex++;
                                    fetchShenpiUseCarList(false, keyword, govId);
                                } else {
                                    adapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }

                                }

                            }
                        } else if (!forceRefresh) {
                            adapter.loadMoreFail();
                        } else if (mRootView != null) {
                            // A refresh that gets an unsuccessful response keeps the earlier items
                            // on screen and passes the server message to the empty view.
                            mRootView.refreshEmptyView(listBaseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!forceRefresh) {
                            adapter.loadMoreFail();
                        }
                        if(mRootView!= null){
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }

                    }

                });
    }

    /**
     * Routes by view mode and kind. isSelectable picks the use-car lists over the leave lists, and
     * kind "0" picks the user's own list over the approval list. govId is the filter sent to the
     * API as its govId. Neither kind nor the view may be null.
     */
    public void loadList(boolean forceRefresh, String kind,String keyword,String govId) {
        // Read on every call, so the view's mode at call time decides the list. The same pageIndex
        // carries across a change of mode.
        boolean canCancel = mRootView.isSelectable();
        if (canCancel) {
            // Any kind other than "0" selects the approval endpoint of the chosen pair.
            if (kind.equals("0")) {
                fetchUseCarList(forceRefresh,keyword,govId);
            } else {
                fetchShenpiUseCarList(forceRefresh,keyword,govId);
            }
        } else {
            if (kind.equals("0")) {
                fetchQingjiaList(forceRefresh,keyword,govId);
            } else {
                fetchShenpiQingjiaList(forceRefresh,keyword,govId);
            }
        }


    }

    /**
     * Pages getApprovalRecords with ShenpiQingjiaInfo rows. loadList reaches it when the view is
     * not selectable and kind is not "0".
     */
    private void fetchShenpiQingjiaList(boolean forceRefresh, String keyword, String govId) {
        int pageNum = forceRefresh ? 1 : pageIndex;
        ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getApprovalRecords(govId, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (forceRefresh) {
                        mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null && forceRefresh) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShenpiQingjiaInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ShenpiQingjiaInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess() ) {
                            if (listBaseResponse.getRows() != null && listBaseResponse.getRows().size() > 0) {
                                // Resetting pageIndex here means a refresh restarts the count even
                                // when a load-more had advanced it.
                                if (forceRefresh) {
                                    pageIndex = 1;
                                    items.clear();
                                }
                                items.addAll(listBaseResponse.getRows());
                                if (forceRefresh) {
                                    adapter.setNewData(items);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                pageIndex++;
                            } else {
                                if (forceRefresh) {
                                    // 首页为空时清空列表并继续加载下一页
                                    pageIndex = 1;
                                    items.clear();
                                    // setNewData hands the emptied list to the adapter before the
                                    // chained request, so the old rows disappear at once rather
                                    // than when page 2 arrives.
                                    adapter.setNewData(items);
                                    adapter.loadMoreComplete();
                                    pageIndex++;
                                    // The chained call passes false, so it reads pageIndex, now 2,
                                    // instead of asking for page 1 again.
                                    fetchShenpiQingjiaList(false, keyword, govId);
                                } else {
                                    adapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }

                                }

                            }
                        } else if (!forceRefresh) {
                            // An unsuccessful load-more leaves items and pageIndex untouched and
                            // only marks the footer failed.
                            adapter.loadMoreFail();
                        } else if (mRootView != null) {
                            mRootView.refreshEmptyView(listBaseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a load-more has a footer to mark failed. On a refresh the empty
                        // view carries the error text alone.
                        if (!forceRefresh) {
                            adapter.loadMoreFail();
                        }
                        if(mRootView!= null){
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }

                    }

                });
    }

    /**
     * Fetches the button configuration for govId and passes the result to showButtons. There is no
     * loading view here. Errors go to mErrorHandler because onError is not overridden, and an
     * unsuccessful response toasts the server message.
     */
    public void loadVehicleButtons(String govId) {
        ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getButtonStatus(govId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VechicleButtonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<VechicleButtonBean> vechicleButtonBeanBaseResponse) {
                        if (vechicleButtonBeanBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.showButtons(vechicleButtonBeanBaseResponse.getResult());
                            }
                        } else {
                            ToastUtils.showShort(vechicleButtonBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes record itemId through the model. On success the view's button is set to the
     * itemState the caller passed in. The server's message is toasted whether or not the call
     * succeeded.
     */
    public void revokeApproval(long itemId, int itemState) {
        mModel.deleteRecord(itemId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after success, error or disposal, if a view is still attached.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> base) {
                        // An unsuccessful response leaves the button state as it was.
                        if (base.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.setButtonState(itemState);
                            }
                        }
                        ToastUtils.showShort(base.getMsg() );
                    }
                });

    }
}
