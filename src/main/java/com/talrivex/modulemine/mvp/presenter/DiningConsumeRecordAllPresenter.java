/*
 * Pages a dining consumption record list into an adapter. queryParams carries govId and type,
 * fixed in the constructor, plus page and years, which are rewritten on each loadRecords call.
 * page is the next page to fetch, and records is the list the adapter displays; the response
 * handler is the only place that changes either. adapter and records are used without null checks,
 * so they must be assigned before loadRecords runs. deleteRecords reloads from page one after a
 * successful delete.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulemine.mvp.contract.DiningRecordModel;
import com.talrivex.modulemine.mvp.contract.RecordFilterView;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DiningConsumeRecordAllPresenter extends BasePresenter<DiningRecordModel, RecordFilterView> {
  RxErrorHandler errorHandler;
  Application application;
  ImageLoader imageLoader;
  AppManager appManager;
  DiningConsumeRecordAdapter adapter;
  /**
   * Cleared on a reload and appended to on each non-empty page.
   */
  List<DiningConsumeRecord> records;
  private Map<String, String> queryParams;

  /**
   * Next page for a plain load-more; reset to 1 on a reload and incremented after each non-empty
   * page.
   */
  private int page = 1;

  public DiningConsumeRecordAllPresenter(DiningRecordModel model,
                                      RecordFilterView rootView) {
    super(model, rootView);
    if (queryParams == null) {
      queryParams = new HashMap<>();
    }
    queryParams.put("govId", AppPrefs.getCurBookId());
    queryParams.put("type", "2");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }

  /**
   * showLoading means a full reload: the select view is collapsed, the loading indicator is shown
   * and load-more is disabled. showLast reloads from page 1 silently. With both false, the next
   * page is appended.
   */
  public void loadRecords(boolean showLoading, boolean showLast) {

    if (showLoading) {
      //当选择重新加载时，收起条目
      if (mRootView != null) {
        mRootView.showOrHideSelectView(false);
      }
    }
    // Example: after a reload returns rows, page is 2, so the next loadRecords(false, false)
    // requests page 2.
    int currPage = showLoading || showLast ? 1 : page;
    queryParams.put("page", "" + currPage);
    if (mRootView != null) {
      queryParams.put("years", mRootView.getSelectedTimeString());
    }else {
      // With no view attached, the month filter falls back to the current month, formatted as
      // yyyyMM.
      String yyyymm = TimeUtils.date2String(Calendar.getInstance().getTime(), "yyyyMM");
      queryParams.put("years", yyyymm);
    }
    mModel.getDiningRecords(queryParams)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          if(showLoading){
            if (mRootView != null) mRootView.showLoading();
            adapter.setEnableLoadMore(false);
          }

        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (mRootView != null && showLoading) {
            if (mRootView != null) mRootView.hideLoading();
            adapter.setEnableLoadMore(true);
          }
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<List<DiningConsumeRecord>>>(errorHandler) {
          @Override
          public void onNext(@NonNull BaseResponse<List<DiningConsumeRecord>> listBaseResponse) {
            if (listBaseResponse.getRows().size() > 0) {
              if (showLoading || showLast) {
                page = 1;
                records.clear();
              }
              records.addAll(listBaseResponse.getRows());
              if (showLoading) {
                adapter.setNewData(records);
              } else {
                adapter.notifyDataSetChanged();
              }
              adapter.loadMoreComplete();
              page++;
            } else {
              // A plain page with no rows ends load-more and shows the empty message.
              if (!showLast && !showLoading) {
                adapter.loadMoreEnd();
                if (mRootView != null) {
                  mRootView.refreshEmptyView("^_^没有任何数据");
                }
              } else {
                // A reload that returns nothing clears the list, leaves page at 2 and issues a
                // plain load; if that also comes back empty, the branch above ends paging and
                // shows the empty view.
                page = 1;
                records.clear();
                adapter.setNewData(records);
                adapter.loadMoreComplete();
                page++;
                loadRecords(false, false);
              }
            }
            if (mRootView != null) {
              mRootView.isDeleteEnable(false);
            }
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            // After the error handler reports the failure, the adapter's load-more footer switches
            // to its failed state.
            adapter.loadMoreFail();
          }
        });
  }

  /**
   * A success reloads from page 1 with loadRecords(true, true); a failed response is dropped
   * without a message.
   */
  public void deleteRecords(Map<String, String> param) {
    mModel.deleteDiningRecord(param)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          if (mRootView != null) mRootView.showLoading();
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (mRootView != null) mRootView.hideLoading();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
          @Override
          public void onNext(@NonNull BaseResponse<String> baseResponse) {
            if (baseResponse.isSuccess()) {
              loadRecords(true,true);
            }
          }
        });
  }


}
