/*
 * Presenter for the meeting home screen. It fills an injected mixed list and its adapter, and
 * pushes server results to the view. loadHomeData clears the list, seeds two summary placeholders,
 * and queries the home summary. On success it overwrites those placeholders and chains into
 * loadLostItems for page one. Later pages come through the adapter's load-more state. The other
 * methods each make one request and report to the view: room options, meeting info, region check,
 * and the scan-face state reached through checkCurBookManager.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulemeeting.contract.MeetingHomeModel;
import com.talrivex.modulemeeting.contract.MeetingHomeView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingHomeInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingHomeLostBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingMultipleItem;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingManagePresenter extends BasePresenter<MeetingHomeModel, MeetingHomeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Shared screen list. It holds two MeetingHomeInfo entries at positions 0 and 1, then a header
     * string and the lost-item entries appended page by page.
     */
    @Inject
    List<Object> items;
    /**
     * Load-more state and refreshes go through this adapter after every change to items.
     */
    @Inject
    MeetingManageAdapter adapter;

    @Inject
    public MeetingManagePresenter(MeetingHomeModel model, MeetingHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Drops the error handler reference once the base teardown has run, so it is not held past the
     * presenter's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Requests one page of lost items and appends it after whatever is already in items. Page "1"
     * is treated as a fresh start: it disables load-more while in flight and adds the header row.
     */
    public void loadLostItems(final Map<String, String> params) {
        // Captured once so the subscribe and finally callbacks compare against the same page
        // value.
        String page = params.get("page");

        // The first subscribeOn moves the network call to the io scheduler. The later mainThread
        // subscribeOn only decides where the doOnSubscribe step runs, so adapter calls stay on the
        // UI thread.
        mModel.queryHomeLost(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Blocks a load-more scroll from firing a second request while the first
                        // page is still loading.
                        if ("1".equals(page)) {
                            adapter.setEnableLoadMore(false);
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on success, error or disposal, so page one always turns load-more
                        // back on.
                        if ("1".equals(page)) {
                            adapter.setEnableLoadMore(true);
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MeetingHomeLostBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MeetingHomeLostBean> response) {
                        if (response.isSuccess()) {
                            // An empty page adds nothing, not even the header, and just marks the
                            // end.
                            if (response.getResult().getValue().size() > 0) {
                                // The header string goes in only before the first page's rows, so
                                // it appears once.
                                if ("1".equals(params.get("page"))) {
                                    items.add("失物信息");
                                }
                                items.addAll(response.getResult().getValue());
                                // 10 matches the page size loadHomeData sends. For example, 7 rows
                                // means no further page and loadMoreEnd, while exactly 10 calls
                                // loadMoreComplete so another page may be asked for.
                                if (response.getResult().getValue().size() < 10) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // A non-success response is treated as the end of the list rather than
                            // retried.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // After the shared error handler reports the failure, load-more is ended
                        // so the footer does not keep spinning.
                        adapter.loadMoreEnd();
                    }
                });
    }

    /**
     * 检测当前用户是否为当前通讯录的管理员
     */
    public void checkCurBookManager(String targetId) {
        // Resets the scan-face view to its default before deciding. A remote failure therefore
        // leaves this reset state in place.
        if (mRootView != null) {
            mRootView.refreshScanFaceView(false, false, "");
        }

        if (mRootView != null) {
            if (mRootView.getContactsInfoService() != null) {
                if (mRootView != null) {
                    // A local manager check short-circuits the remote query. Managers get the
                    // first flag set, while others only get the second flag if the server reports
                    // success.
                    if (mRootView.getContactsInfoService().isCurBookManager(targetId, AppPrefs.getUserPhone())) {
                        mRootView.refreshScanFaceView(true, false, targetId);
                    } else {
                        //不是管理员时，远程查询扫脸状态
                        refreshScanFace(targetId);
                    }
                }
            }
        }
    }


    /**
     * Clears items, then adds two placeholders with type "0" and "1", an empty time and zero
     * counts, so the summary rows show before the network answers. Load-more stays off until the
     * page-one finally step in loadLostItems turns it back on.
     */
    public void loadHomeData(String sgjFlagCode, String gorverId) {
        items.clear();
        adapter.setEnableLoadMore(false);
        for (int i = 0; i < 2; i++) {
            MeetingHomeInfo homeInfo = new MeetingHomeInfo();
            homeInfo.setType(i + "");
            homeInfo.setTime("");
            homeInfo.setAttending("0");
            homeInfo.setReviewing("0");
            items.add(homeInfo);
        }
        adapter.notifyDataSetChanged();

        // The summary request uses the stored current book id as governId, not the gorverId
        // argument. That argument is only forwarded to the lost-item query.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("governId", AppPrefs.getCurBookId());
            if (!TextUtils.isEmpty(sgjFlagCode)) {
                jsonObject.put("sgjFlagCode", sgjFlagCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The model receives the token and a JSON string rather than separate fields.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        params.put("jsonStr", jsonObject.toString());
        mModel.queryMap(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, String>> response) {
                        if (response.isSuccess()) {
                            Map<String, String> map = response.getResult();

                            if (mRootView != null) {
                                mRootView.refreshMeetingView(map.get("apply").equalsIgnoreCase("true"), map.get("review").equalsIgnoreCase("true"), map.get("newest"), map.get("newCount"));
                            }

                            // The response reuses positions 0 and 1 by cast, relying on the
                            // placeholders added above still sitting there. Row 0 takes
                            // passedCount and newCount. Row 1 takes leisure and occupy. Both share
                            // lastTime.
                            for (int i = 0; i < 2; i++) {
                                MeetingHomeInfo homeInfo = (MeetingHomeInfo) items.get(i);
                                homeInfo.setType(i + "");
                                homeInfo.setTime(map.get("lastTime"));
                                if (i == 0) {
                                    homeInfo.setAttending(map.get("passedCount"));
                                    homeInfo.setReviewing(map.get("newCount"));
                                } else {
                                    homeInfo.setAttending(map.get("leisure"));
                                    homeInfo.setReviewing(map.get("occupy"));
                                }
                            }

                            // The background is replaced only when the server sends a non-empty
                            // image address. Otherwise the current one is kept.
                            String picUrl = map.get("backImage");
                            if (!TextUtils.isEmpty(picUrl)) {
                                if (mRootView != null) {
                                    mRootView.refreshBackImage(picUrl);
                                }
                            }

                            adapter.notifyDataSetChanged();

                            // Chains the first lost-item page only after a successful summary. Its
                            // rows land after the two summary rows and the header.
                            Map<String, String> params = new HashMap<>();
                            params.put("page", "1");
                            params.put("size", "10");
                            params.put("govId", gorverId);
                            if (!TextUtils.isEmpty(sgjFlagCode)) {
                                params.put("sgjFlagCode", sgjFlagCode);
                            }
                            loadLostItems(params);
                        }
                    }
                });
    }

    /**
     * 获取会议室会议选择列表
     *
     * @param govId
     */
    public void loadMeetingRoomHome(String govId, String sgjFlagCode) {
        // The region flag is sent only when non-empty, so the server sees it missing rather than
        // blank.
        Map<String, String> params = new HashMap<>();
        params.put("govId", govId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            params.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.queryMeetingItems(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingMultipleItem>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<MeetingMultipleItem>> homeMeetingInfoBaseResponse) {
                        // A failed response only shows the server message as a toast. Transport
                        // errors go to the shared error handler instead.
                        if (homeMeetingInfoBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshMeetingRoomHomeView(homeMeetingInfoBaseResponse.getResult());
                            }
                        } else {
                            ToastUtils.showShort(homeMeetingInfoBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取会议主页信息
     *
     * @param govId
     */
    public void loadMeetingHomeInfo(String govId, String sgjFlagCode) {
        // Unlike the other loaders, this request shows no loading indicator.
        Map<String, String> params = new HashMap<>();
        params.put("govId", govId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            params.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.queryMeetingInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MeetingInfo>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<MeetingInfo> meetingInfoBaseResponse) {
                        if (meetingInfoBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshMeetingHomeView(meetingInfoBaseResponse.getResult());
                            }
                        } else {
                            ToastUtils.showShort(meetingInfoBaseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * 判断对应的区域中是否有会议数据
     *
     * @param token
     * @param region
     */
    public void checkHaveRegion(String token, String region, final String regionId) {
        // The token argument is sent under the govId key, and region under sgjFlagCode when it is
        // non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("govId", token);
        if (!TextUtils.isEmpty(region)) {
            map.put("sgjFlagCode", region);
        }
        mModel.queryMeetingList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showProgressDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideProgressDialog();
                        }
                    }
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingBean>>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<List<MeetingBean>> listBaseResponse) {
                // The view gets true only for a successful response with a non-empty list. A null
                // or empty result, a failed response and a transport error all report false.
                // regionId is passed back unchanged in every case.
                if (listBaseResponse.isSuccess()) {
                    List<MeetingBean> meetingBeans = listBaseResponse.getResult();
                    if (meetingBeans != null && !meetingBeans.isEmpty()) {
                        if (mRootView != null) {
                            mRootView.isHaveRegion(true, regionId);
                        }
                    } else {
                        if (mRootView != null) {
                            mRootView.isHaveRegion(false, regionId);
                        }
                    }
                } else {
                    if (mRootView != null) {
                        mRootView.isHaveRegion(false, regionId);
                    }
                }
            }


            // Reports false after the shared handler has shown the error, so the caller always
            // gets an answer.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (mRootView != null) {
                    mRootView.isHaveRegion(false, regionId);
                }
            }
        });
    }

    /**
     * Asks the server for the scan-face state of the given id. Only a successful response changes
     * the view, setting the second flag.
     */
    private void refreshScanFace(String govId) {
        mModel.queryScanFace(govId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess() && mRootView != null) {
                            mRootView.refreshScanFaceView(false, true, govId);
                        }
                    }

                    // super is not called, so failures bypass the shared error handler and the
                    // view keeps the reset state from checkCurBookManager.
                    @Override
                    public void onError(Throwable throwable) {
                        //忽略错误，不交给统一错误处理
                    }
                });
    }
}
