package com.talrivex.workplatform.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.workplatform.contract.PlatformListView;
import com.talrivex.workplatform.contract.WorkGroupApiModel;
import com.talrivex.workplatform.menu.model.ModuleManager;
import com.talrivex.workplatform.menu.model.WorkAppManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnHandleCountInfo;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnreadEntity;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Loads the workbench tab of the current unit: the user's units and their permissions, then the
 * unit's groups of modules (the stored ones at once, then the server's), their unread counts, the OA
 * statistics tiles and the service-expiry tips of the user's area.
 */
public class WorkPlatformNewPresenter extends BasePresenter<WorkGroupApiModel, PlatformListView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    private List<WorkGroup> groups = new ArrayList<>();

    public WorkPlatformNewPresenter(WorkGroupApiModel model, PlatformListView rootView) {
        super(model, rootView);
    }

    public void loadWorkbench() {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            WorkAppManager.getInstance().setPowerList(new JsonList());
            mRootView.showWorkApps(new ArrayList<>(), false);
            mRootView.showUnreadTiles(new ArrayList<>());
            mRootView.showExpirations(new ArrayList<>());
            mRootView.hideLoading();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", AppPrefs.getUserPhone());
        mModel.queryGroupWorkList(params, areaUrl())
                .subscribeOn(Schedulers.io())
                .map(body -> JsonMap.parse(body.string()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JsonMap>(mErrorHandler) {
                    @Override
                    public void onNext(JsonMap response) {
                        if (response.getBoolean("success")) {
                            savePermissions(response.getJsonMap("result").getList("goveList"));
                        } else {
                            mRootView.showMessage(response.getString("msg"));
                        }
                        loadGroups();
                        loadStatistics();
                        loadExpirations();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Keeps the units and their permissions, and the user's entry in each unit for the mine tab. Without
     * a current unit yet, the first of the user's units becomes it.
     */
    private void savePermissions(JsonList units) {
        WorkAppManager.getInstance().setPowerList(units);
        if (TextUtils.isEmpty(AppPrefs.getCurBookId()) && !units.isEmpty()) {
            AppPrefs.setCurBookId(units.getJsonMap(0).getString("id"));
        }
        List<User> users = new ArrayList<>();
        for (int i = 0; i < units.size(); i++) {
            JsonMap unit = units.getJsonMap(i);
            User user = new User();
            user.setGovId(unit.getString("id"));
            user.setGovName(unit.getString("name"));
            user.setName(AppPrefs.getUserName());
            user.setMobile(AppPrefs.getUserPhone());
            user.setManager(AppPrefs.getUserPhone().equals(unit.getString("managerMobile")));
            users.add(user);
            if (unit.getString("id").equals(AppPrefs.getCurBookId())) {
                AppPrefs.setCurBookManagerMobile(unit.getString("managerMobile"));
            }
        }
        ModuleManager.getInstance().setUsers(users);
        HashMap<String, Integer> payload = new HashMap<>();
        payload.put("type", 1);
        payload.put("defaultGovIndex", ModuleManager.getInstance().getCurrentPosition());
        ValueHolder holder = new ValueHolder(110003);
        holder.payload = payload;
        EventBus.getDefault().post(holder, "worklatform/page");
    }

    private void loadGroups() {
        String govId = AppPrefs.getCurBookId();
        groups = mModel.queryWorkGroups(govId).blockingFirst();
        showGroups(govId);
        mModel.fetchWorkGroups(govId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<WorkGroup>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<WorkGroup>> response) {
                        if (response.isSuccess()) {
                            groups = response.getResult();
                            showGroups(govId);
                            EventBus.getDefault().post(new ValueHolder(110001), "worklatform/page");
                            loadUnreadCounts(govId);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    private void showGroups(String govId) {
        boolean unitEnabled = !WorkAppManager.getInstance().getUnit(govId).isEmpty();
        mRootView.showWorkApps(WorkAppManager.getInstance().buildItems(govId, groups, false, 0), unitEnabled);
    }

    private void loadUnreadCounts(String govId) {
        mModel.queryGroupInfo(areaUrl())
                .subscribeOn(Schedulers.io())
                .map(body -> JsonMap.parse(body.string()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JsonMap>(mErrorHandler) {
                    @Override
                    public void onNext(JsonMap response) {
                        if (response.getBoolean("success")) {
                            JsonMap counts = response.getJsonMap("result");
                            WorkAppManager.getInstance().setUnreadCounts(counts);
                            AppPrefs.setAllBookUnReadCount(new org.json.JSONObject(counts).toString());
                            showGroups(govId);
                            // the mine tab marks its rows with the same counts
                            ValueHolder holder = new ValueHolder(30010);
                            holder.payload = counts;
                            EventBus.getDefault().post(holder, "mine/page");
                        }
                    }
                });
    }

    private void loadStatistics() {
        mModel.queryUnHandleCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PlatformUnHandleCountInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PlatformUnHandleCountInfo> response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            mRootView.showUnreadTiles(toTiles(response.getResult()));
                        }
                    }
                });
    }

    /**
     * The statistics tiles of the current unit. Unit 6447 and the units of area PY count by what
     * waits for the user's approval or reading; the others by the state of their documents.
     */
    private List<PlatformUnreadEntity> toTiles(PlatformUnHandleCountInfo info) {
        if (info.getItems() != null) {
            for (PlatformUnHandleCountInfo unit : info.getItems()) {
                if (String.valueOf(unit.getGovId()).equals(AppPrefs.getCurBookId())) {
                    info = unit;
                }
            }
        }
        List<PlatformUnreadEntity> tiles = new ArrayList<>();
        if ("6447".equals(AppPrefs.getCurBookId()) || "PY".equals(AppPrefs.getBookAreakey())) {
            tiles.add(new PlatformUnreadEntity("" + info.getDSP(), "待我审"));
            tiles.add(new PlatformUnreadEntity("" + info.getDY(), "待我阅"));
            tiles.add(new PlatformUnreadEntity("" + info.getYBJ(), "我已审"));
            tiles.add(new PlatformUnreadEntity("" + info.getYY(), "我已阅"));
            tiles.add(new PlatformUnreadEntity("" + info.getWSQ(), "我申请的"));
        } else {
            tiles.add(new PlatformUnreadEntity("" + info.getDQS(), "待签收"));
            tiles.add(new PlatformUnreadEntity("" + info.getDB(), "待办"));
            tiles.add(new PlatformUnreadEntity("" + info.getDY(), "待阅"));
            tiles.add(new PlatformUnreadEntity("" + info.getDC(), "待呈"));
            tiles.add(new PlatformUnreadEntity("" + info.getYZB(), "已转办"));
            tiles.add(new PlatformUnreadEntity("" + info.getYY(), "已阅"));
            tiles.add(new PlatformUnreadEntity("" + info.getYBJ(), "已办结"));
            tiles.add(new PlatformUnreadEntity("" + info.getWSQ(), "我申请的"));
        }
        return tiles;
    }

    private void loadExpirations() {
        mModel.queryExpirations(areaUrl(), AppPrefs.getBookAreakey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ExpirationEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ExpirationEntity>> response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            mRootView.showExpirations(response.getResult());
                        }
                    }
                });
    }

    /** Protocol://Host of the current unit's area (the first cached area without one), else the area address. */
    static String areaUrl() {
        List<Map<String, Object>> areas = ZwtUtils.getCachedRecords();
        for (Map<String, Object> area : areas) {
            if (area.get("Host") != null && (areas.size() == 1 || String.valueOf(area.get("AreaKey")).equals(AppPrefs.getBookAreakey()))) {
                return area.get("Protocol") + "://" + area.get("Host");
            }
        }
        return AppPrefs.getAreaUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
