/*
 * Drives a circulated-file detail screen. loadDetail fetches the record and its contacts,
 * refreshReadStatus splits the contacts by read state for the view and member adapter,
 * withdrawFile sends the record id with the user token, and openFile checks storage permission
 * before FileOpenPermissionCallback marks the file read. withdrawFile needs fileCirculated from a
 * successful loadDetail, and refreshReadStatus works on the contactList that loadDetail refills.
 * unreadContacts is injected, so any other holder of that list sees what refreshReadStatus writes
 * into it.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.FileCirculatedReadModel;
import com.talrivex.modulenotice.contract.FileCirculatedReadView;
import com.talrivex.modulenotice.mvp.ui.adapter.FileReaderMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class FilecirculDetailPresenter extends BasePresenter<FileCirculatedReadModel, FileCirculatedReadView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    RxPermissions rxPermissions;
    @Inject
    FileReaderMemberAdapter memberAdapter;
    FileCirculated fileCirculated;
    /**
     * Owned list of every contact, cleared and refilled in place on each successful load, so a
     * reference taken from getContactList stays current.
     */
    List<FilecirculDetailInfo.ContactListBean> contactList=new ArrayList<>();
    /**
     * Injected list that refreshReadStatus rebuilds in place; getUnreadContacts does not read it.
     */
    @Inject
    List<FilecirculDetailInfo.ContactListBean> unreadContacts;
    @Inject
    public FilecirculDetailPresenter(FileCirculatedReadModel model, FileCirculatedReadView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released on destroy, so exitApp and new requests must run before this.
        this.errorHandler = null;
        this.appManager = null;
    }

    /**
     *
     * @param notifyUpdate 不通知列表刷新
     * @param isNotUpdateReadState 不修改已读状态
     */
    public void loadDetail(String viewId, boolean showLoading, String recordId,
                           boolean notifyUpdate,
                           boolean isNotUpdateReadState,
                           boolean useCache) {
        // recordId and isNotUpdateReadState travel as one JSON string; a JSONException is only
        // printed and the request still goes out with whatever was put.
        JSONObject otherParam = new JSONObject();
        try {
            otherParam.put("recordId", recordId);
            otherParam.put("isNotUpdateReadState", isNotUpdateReadState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.fetchReadDetail(viewId, AppPrefs.getUserToken(), otherParam.toString(),useCache)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FilecirculDetailInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<FilecirculDetailInfo> response) {
                        if (response.isSuccess()) {
                            // Posts event 20002 carrying the recordId on the notice/page tag only
                            // when notifyUpdate is false.
                            if (!notifyUpdate) {
                                ValueHolder holder = new ValueHolder(20002);
                                holder.payload = recordId;
                                EventBus.getDefault().post(holder,"notice/page");
                            }
                            FilecirculDetailInfo data = response.getResult();
                            // An empty recordId in the returned info is treated as no data.
                            if (!TextUtils.isEmpty(data.getInfo().getRecordId())) {
                                // fileCirculated is taken from the first successful load only, so
                                // later reloads refresh the contacts but do not call
                                // showViewByData again.
                                if (fileCirculated == null) {
                                    fileCirculated = data.getInfo();
                                    mRootView.showViewByData(fileCirculated);
                                }
                                contactList.clear();
                                contactList.addAll(data.getContactList());
                                // Passes true here, so unreadContacts first collects the contacts
                                // whose read status is false.
                                refreshReadStatus(true);
                                mRootView.refreshLodingView("");
                            } else {
                                if (showLoading) {
                                    mRootView.refreshLodingView("无相关信息");
                                }else{
                                    ToastUtils.showShort("无相关信息");
                                }
                            }
                        } else {
                            // Failures follow the same split as loading: shown in the loading view
                            // when loading was shown, toasted otherwise.
                            if (showLoading) {
                                mRootView.refreshLodingView(response.getMsg());
                            }else{
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super lets the RxErrorHandler handle the error; the loading view then
                        // shows the network-error text even when showLoading was false.
                        super.onError(t);
                        mRootView.refreshLodingView("网络错误");
                    }
                });
    }

    public FileCirculated getFileCirculated() {
        return fileCirculated;
    }

    /**
     * Builds a fresh list of contacts whose read status is false straight from contactList.
     */
    public List<FilecirculDetailInfo.ContactListBean> getUnreadContacts(){
        List<FilecirculDetailInfo.ContactListBean> beans=new ArrayList<>();
        for (int i = 0; i < contactList.size(); i++) {
            if (!contactList.get(i).isReadStatus()) {
                beans.add(contactList.get(i));
            }
        }
        return beans;
    }

    public List<FilecirculDetailInfo.ContactListBean> getContactList() {
        return contactList;
    }

    public void exitApp() {
        // When at most one activity is on the AppManager stack, it starts the app's launch
        // activity again through AppUtils on the package name.
        if (appManager.getActivityList().size() <= 1) {
            AppUtils.launchApp(AppUtils.getAppPackageName());
        }
    }

    /**
     * Precondition: a successful loadDetail must have set fileCirculated, whose record id is sent
     * with the user token.
     */
    public void withdrawFile() {
        String token=AppPrefs.getUserToken();
        Map map = new HashMap();
        map.put("token", token);
        map.put("id", fileCirculated.getRecordId());
        // Goes through the model's submitRead; the view is disabled while it runs and enabled
        // again in doFinally, and the server message is toasted whatever the result.
        mModel.submitRead(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.disableView();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.enableView();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        ToastUtils.showShort(response.getMsg());
                    }
                });

    }

    /**
     * 刷新文件的阅读状态
     */
    public void refreshReadStatus(boolean isRead) {
        // Returns early on an empty list, leaving unreadContacts, the view and the adapter
        // untouched.
        if (contactList.size() <= 0) return;
        unreadContacts.clear();
        for (int i = 0; i < contactList.size(); i++) {
            // Collects contacts whose status differs from isRead. Example with isRead true and
            // contacts A read, B and C unread: unreadContacts becomes [B, C] and the view gets
            // (true, 2, 3).
            if (contactList.get(i).isReadStatus() != isRead) {
                unreadContacts.add(contactList.get(i));
            }
        }
        mRootView.refreshReadedBtnView(isRead, unreadContacts.size(), contactList.size());
        // If none differ, e.g. all three read, the view still gets (true, 0, 3), then the mode
        // flips to false and unreadContacts takes all contacts, so the adapter gets false.
        if (unreadContacts.size() == 0) {
            isRead = !isRead;
            unreadContacts.addAll(contactList);
        }
        memberAdapter.setSelectMode(isRead);
        memberAdapter.notifyDataSetChanged();
    }


    public void openFile(String filePath,boolean openInApp) {
        // Requests external-storage permission through rxPermissions; the callback keeps this
        // presenter, the path and the in-app flag for the later markRead.
        PermissionUtil.externalStorage(new FileOpenPermissionCallback(this,filePath,openInApp)
                , rxPermissions, errorHandler);
    }

    /**
     * Package-level accessors let FileOpenPermissionCallback and FileOpenResponseSubscriber reach
     * mModel and mRootView.
     */
    FileCirculatedReadModel getModel() {
        return mModel;
    }

    FileCirculatedReadView getRootView() {
        return mRootView;
    }
}
