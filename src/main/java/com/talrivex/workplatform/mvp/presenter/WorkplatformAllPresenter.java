package com.talrivex.workplatform.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.workplatform.contract.AppModuleView;
import com.talrivex.workplatform.contract.WorkGroupListModel;
import com.talrivex.workplatform.menu.model.WorkAppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Lists every group of the current unit (or one group) with all its modules: the stored groups at
 * once, then the server's.
 */
public class WorkplatformAllPresenter extends BasePresenter<WorkGroupListModel, AppModuleView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public WorkplatformAllPresenter(WorkGroupListModel model, AppModuleView rootView) {
        super(model, rootView);
    }

    public void loadGroups(int groupId) {
        String govId = AppPrefs.getCurBookId();
        show(govId, mModel.queryWorkGroups(govId).blockingFirst(), groupId);
        mModel.fetchWorkGroups(govId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<WorkGroup>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<WorkGroup>> response) {
                        if (response.isSuccess()) {
                            show(govId, response.getResult(), groupId);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    private void show(String govId, List<WorkGroup> groups, int groupId) {
        WorkAppManager manager = WorkAppManager.getInstance();
        mRootView.showWorkApps(manager.buildItems(govId, groups, true, groupId), !manager.getUnit(govId).isEmpty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
