/*
 * Loads a paged contact list from the model into the shared items list that the injected adapter
 * shows. A refresh asks for page 1 and replaces the list, while a load-more asks for the current
 * page and appends to it. The fields page and refreshSerial carry state between calls. A refresh
 * bumps the serial so that a load-more answering late is ignored. A refresh with no rows clears
 * the list and chains straight into a load-more. Only a refresh shows the loading view and turns
 * off load-more while it runs.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.contract.ContactModel2;
import com.talrivex.moduleattendance.contract.ContactView;
import com.talrivex.moduleattendance.mvp.ui.adapter.SearchContactEnterAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ContactEnter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchContactEnterPresenter extends BasePresenter<ContactModel2, ContactView> {
    @Inject
    SearchContactEnterAdapter adapter;
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<Object> items;
    /**
     * Next page a load-more will request. A non-empty refresh sets it to 1 and then advances it,
     * so afterwards it is 2; each non-empty load-more adds one more.
     */
    int page;
    /**
     * Counts refreshes, so a load-more that started before the latest refresh is dropped.
     */
    private int refreshSerial;

    @Inject
    public SearchContactEnterPresenter(ContactModel2 model, ContactView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 拉取联系人数据
     *
     * @param isRefresh 是否刷新
     */
    public void loadContacts(boolean isRefresh, String govId, String keyword, int type) {
        // For example, a refresh always sends 1, while a load-more after one full refresh and one
        // full load-more sends 3.
        int loadType = isRefresh ? 1 : page;//刷新时请求第一页,否则请求当前页码
        if (isRefresh) {
            refreshSerial++;
        }
        // Captured per call so the callbacks can tell whether a refresh was started after this
        // request was sent.
        int serial = refreshSerial;
        mModel.getContactEnterList(govId, keyword, type, loadType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                        // Keeps the adapter from firing a load-more while the first page is being
                        // replaced; doFinally turns it back on.
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // A load-more leaves the loading view and the load-more switch alone, because
                    // it never changed them.
                    if (mRootView != null && isRefresh) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ContactEnter>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ContactEnter>> listBaseResponse) {
                        // Only load-mores are dropped when stale; a refresh result is always
                        // applied.
                        if (!isRefresh && serial != refreshSerial) {
                            return;
                        }
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getRows().size() > 0) {
                                if (isRefresh) {
                                    // Together with the increment below, this leaves page at 2
                                    // after a refresh.
                                    page = 1;
                                    items.clear();
                                }
                                items.addAll(listBaseResponse.getRows());
                                if (isRefresh) {
                                    // A refresh hands the list to the adapter; a load-more has
                                    // already appended to the same list and only notifies.
                                    adapter.setNewData(items);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                page++;
                            } else {
                                //刷新没有数据时清空列表,再接着加载下一页
                                if (isRefresh) {
                                    page = 1;
                                    items.clear();
                                    adapter.setNewData(items);
                                    adapter.loadMoreComplete();
                                    page++;
                                    // Page is now 2 and the serial is unchanged, so this load-more
                                    // counts as current. If it is also empty, it ends paging and
                                    // shows the empty message.
                                    loadContacts(false, govId, keyword, type);
                                } else {
                                    // An empty load-more means there are no more pages, so the
                                    // footer is marked finished.
                                    adapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }
                            }
                        } else if (!isRefresh) {
                            // A failed load-more keeps the rows already loaded; a failed refresh
                            // shows the server message instead.
                            adapter.loadMoreFail();
                        } else if (mRootView != null) {
                            mRootView.refreshEmptyView(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error handler runs first. A failed refresh shows the error message
                        // in place of the list; a failed load-more marks the footer as failed.
                        if (!isRefresh) {
                            // A load-more error that arrives after a newer refresh must not mark
                            // the new list's footer as failed.
                            if (serial == refreshSerial) {
                                adapter.loadMoreFail();
                            }
                        } else if (mRootView != null) {
                            mRootView.refreshEmptyView(t.getMessage());
                        }
                    }

                });
    }


}
