package com.talrivex.workplatform.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.workplatform.contract.PermissionView;
import com.talrivex.workplatform.contract.WorkInfoModel;
import com.talrivex.workplatform.menu.model.ModuleManager;
import com.talrivex.workplatform.menu.model.WorkAppManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Lists the modules of the current unit with the user's permission and unread count of each. Without
 * the unit among the user's units, every known module is listed as not usable.
 */
public class SwjAllFuncModulePresenter extends BasePresenter<WorkInfoModel, PermissionView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public SwjAllFuncModulePresenter(WorkInfoModel model, PermissionView rootView) {
        super(model, rootView);
    }

    public void loadModules() {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            WorkAppManager.getInstance().setPowerList(new JsonList());
            show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", AppPrefs.getUserPhone());
        Observable.zip(mModel.queryWorkList(params).map(body -> JsonMap.parse(body.string())),
                mModel.queryAppList().map(body -> JsonMap.parse(body.string())),
                (power, unread) -> {
                    if (!power.getBoolean("success")) {
                        return Collections.singletonList(power.getString("msg"));
                    }
                    WorkAppManager.getInstance().setPowerList(power.getJsonMap("result").getList("goveList"));
                    WorkAppManager.getInstance().setUnreadCounts(unread.getJsonMap("result"));
                    return Collections.<String>emptyList();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    @Override
                    public void onNext(List<String> refusal) {
                        if (!refusal.isEmpty()) {
                            mRootView.showMessage(refusal.get(0));
                        }
                        show();
                    }
                });
    }

    private void show() {
        String govId = AppPrefs.getCurBookId();
        WorkAppManager manager = WorkAppManager.getInstance();
        JsonList powers = manager.getUnit(govId).getList("newapplicationpowerList");
        List<FuncModuleInfo> modules = new ArrayList<>();
        for (FuncModuleInfo module : ModuleManager.getInstance().getAllModules().values()) {
            boolean listed = powers.isEmpty();
            for (int i = 0; i < powers.size(); i++) {
                listed |= powers.getJsonMap(i).getString("id").equals(module.getPermissionId());
            }
            if (listed) {
                module.setCanUseModule(manager.canUse(govId, module.getPermissionId()));
                module.setUnReadNoticeCount(manager.unreadCount(govId, module.getPermissionId()));
                modules.add(module);
            }
        }
        mRootView.showModules(modules, !manager.getUnit(govId).isEmpty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
