/*
 * Presenter that loads the news tab list from the model, keeps its first entry apart as headerTab
 * and puts the rest into tabList, then notifies the EditNewsTabAdapter. Scheduling and the view
 * hookup come from RxUtils.applySchedulers, and errors go to the RxErrorHandler.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.module_news.contract.EditNewsTabService;
import com.talrivex.module_news.contract.EditNewsTabView;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EditNewsTabPresenter extends BasePresenter<EditNewsTabService, EditNewsTabView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * tabList and adapter must be set before loadTabs runs. headerTab stays null until a
     * successful response contains at least one row.
     */
    List<Map<String, String>> tabList;
    EditNewsTabAdapter adapter;
    Map<String, String> headerTab;

    public EditNewsTabPresenter(EditNewsTabService model, EditNewsTabView rootView) {
        super(model, rootView);
    }

    public Map<String, String> getHeaderTab(){
        return headerTab;
    }

    public void loadTabs() {
        mModel.fetchNewsTabs()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, String>>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Map<String, String>>> listBaseResponse) {
                        // tabList is cleared for every response, so a failed status leaves it
                        // empty while headerTab keeps its earlier value.
                        tabList.clear();
                        if (listBaseResponse.isSuccess()) {
                            // the first row is held apart from the adapter's list
                            if (listBaseResponse.getRows().size() > 0){
                                // remove(0) changes the response's own list: rows [A, B, C] give
                                // headerTab A and tabList [B, C].
                                headerTab = listBaseResponse.getRows().remove(0);
                            }
                            tabList.addAll(listBaseResponse.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }


}
