/*
 * Drives a contact-structure list screen. loadContacts refills the injected dataList from the
 * model and redraws the injected adapter. It then chains refreshWorkStates, which patches each
 * listed User's online state in place, and loadRoleList, which builds a mobile-to-role map from
 * the cached Book for the view. The remaining methods are one-shot model calls whose results go to
 * the view, to ARouter navigation or to PhoneUtils: opening a contact's detail, recording a call
 * after a contact lookup, fetching an attachment once storage permission is granted, and adding a
 * member. Each subscriber here observes on the main thread, where dataList and the adapter are
 * changed.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.BookContactView;
import com.talrivex.modulecontacts.contract.ContactEditModel;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureDataAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ContactStructurePresenter extends BasePresenter<ContactEditModel, BookContactView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Injected list whose contents loadContacts replaces and whose User entries refreshWorkStates
     * edits in place; each change is followed by adapter.notifyDataSetChanged().
     */
    @Inject
    List<Object> dataList;
    @Inject
    ContactStructureDataAdapter adapter;
    /**
     * May arrive null; downloadAttachment then builds one from the view's activity before
     * requesting permission.
     */
    @Inject
    RxPermissions rxPermissions;

    @Inject
    public ContactStructurePresenter(ContactEditModel model, BookContactView view) {
        super(model, view);
    }

    /**
     * Runs base teardown first, then clears the injected error handler and application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Gathers the id of every User row in dataList except those whose id is 办公电话, skipping any
     * non-User rows.
     */
    public void refreshWorkStates() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof User) {
                User user = (User) dataList.get(i);
                if (!user.getId().equals("办公电话")) {
                    ids.add(user.getId());
                }
            }
        }
        // With no ids, or below with no base URL for the view's book, it returns without sending a
        // request.
        if (ids.size() <= 0) return;

        String contactUrl = BookRepository.getInstance().getDynamicBaseUrl(mRootView.getBook_id());
        if (TextUtils.isEmpty(contactUrl)) return;

        Map<String, Object> param = new HashMap<>();
        param.put("ids", ids);
        // This request is not bound to the view's lifecycle, so the callback checks mRootView for
        // null before using it.
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(ContactApi.class).queryJobOnline(contactUrl + "/v2/UserApi/QueryJobOnlineByIds#url_ignore", param)
                .subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, Object>>>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<List<Map<String, Object>>> baseResponse) {
                if (baseResponse.isSuccess()) {
                    // Set once any user is updated, so the adapter is redrawn only when something
                    // changed.
                    boolean hasNewer = false;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof User) {
                            User user = (User) dataList.get(i);
                            if (!user.getId().equals("办公电话")) {
                                for (int j = 0; j < baseResponse.getResult().size(); j++) {
                                    Map<String, Object> result = baseResponse.getResult().get(j);
                                    // Gson parses JSON numbers in an untyped map as Double, hence
                                    // the cast and Math.round: an id of 1024.0 becomes "1024" and
                                    // a jobOnline of 1.0 becomes "1".
                                    String userId = String.valueOf(Math.round((double) result.get("id")));
                                    String workState = String.valueOf(Math.round((double) result.get("jobOnline")));
                                    String workStateText = (String) result.get("OnlineText");
                                    if (user.getId().equals(userId)) {
                                        user.setWorkState(workState);
                                        user.setWorkStateTitle(workStateText);
                                        hasNewer = true;
                                        // Takes the first result entry whose id matches this user;
                                        // later entries with the same id are ignored.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (hasNewer) {
                        adapter.notifyDataSetChanged();
                        if (ContactStructurePresenter.this.mRootView != null) ContactStructurePresenter.this.mRootView.moveAdapterPrePosition();
                    }
                }
            }
        });
    }


    public void loadContacts(String bookId, String filterText, boolean showMessageLimit, boolean isFirst) {
        // Bound to the view's lifecycle, so the result is dropped once the view goes away.
        mModel.queryContactSummary(bookId, filterText, showMessageLimit, isFirst).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object[]>(errorHandler) {
                    @Override
                    public void onNext(Object[] objects) {
                        // The model emits an Object[] with the total count in slot 0 and the row
                        // list in slot 1; a different shape fails these casts.
                        int totalCount = (int) objects[0];
                        List<Object> dataList = (List<Object>) objects[1];

                        // Clears and refills the injected instance rather than swapping the
                        // reference, so the adapter, which reads this same instance, sees the new
                        // rows.
                        ContactStructurePresenter.this.dataList.clear();
                        ContactStructurePresenter.this.dataList.addAll(dataList);
                        adapter.notifyDataSetChanged();

                        ContactStructurePresenter.this.mRootView.refreshAdapterFooterView(totalCount);
                        // Work states are fetched only after the list is filled, because
                        // refreshWorkStates reads its ids from dataList.
                        refreshWorkStates();
                        loadRoleList(bookId);
                    }
                });
    }

    /**
     * Navigates to the detail screen only when the model reports that the member exists. The empty
     * onError skips the default error handling, so a failed lookup shows nothing.
     */
    public void openContactDetail(String member, String bookId) {
        mModel.isMemberExist(member).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
            @Override
            public void onNext(Boolean existed) {
                if (existed) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_phone", member);
                    bundle.putString("user_bookId", bookId);
                    bundle.putBoolean("jumpToMainPage", true);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/ContactDetailActivity")
                            .with(bundle).navigation(ContactStructurePresenter.this.mRootView.getActivity());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 根据号码查询联系人后上传通话记录或发送通话事件
     */
    public void shareContactCard(boolean upload, String bookId, String recordID, String number, String startTime, String endTime, String cacheLabel) {
        // Looks up the contact by number. In upload mode it uploads the call record and then
        // submits the contact's name; otherwise it only posts a call event. It is not
        // lifecycle-bound.
        mModel.queryContactDetail(bookId, number).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        if (upload) {
                            PhoneUtils.uploadCallRecord(bookId, recordID, number, user.getName(), user.getUserId(), startTime, endTime, cacheLabel);
                            submitContactName(user.getUserId(), user.getName(), cacheLabel);
                        } else {
                            PhoneUtils.postCallEvent(recordID, number, user.getName(), startTime, endTime, bookId);
                        }
                    }
                });
    }

    /**
     * Returns when no user token is stored; an empty name is sent as 未识别, and the response is
     * ignored.
     */
    private void submitContactName(String userId, String name, String tag) {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) return;
        if (TextUtils.isEmpty(name)) name = "未识别";

        mModel.updateUserStatus(userId, name, tag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }

    /**
     * Sends the view a map from mobile to role list, where 0 marks the book's manager and 1 any
     * other department leader. It returns without calling the view when the id is empty or the
     * book is not cached.
     */
    private void loadRoleList(String bookId) {
        if (TextUtils.isEmpty(bookId)) return;
        Book book = BookRepository.getInstance().getBookById(bookId);
        if (book == null) return;
        String adminMobile = book.getManagerMobile();
        // Each department's managerName holds a JSON array of objects carrying a Mobile key, which
        // is parsed with this type.
        Type type = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        Map<String, List<Integer>> roleIds = new HashMap<>(); //记录单位的领导和成员
        List<Integer> curRoles = new ArrayList<>();
        // Each leader gets a fresh list. A group with leaders A (the manager) and B maps A to [0]
        // and B to [1]. A mobile found in several groups keeps the last group's list.
        for (Group group : book.getDeptList()) {
            if (!TextUtils.isEmpty(group.getManagerName())) {
                List<Map<String, String>> leaders = new Gson().fromJson(group.getManagerName(), type);
                for (Map<String, String> leaderMap : leaders) {
                    curRoles = new ArrayList<>();
                    String mobile = leaderMap.get("Mobile");
                    if (!TextUtils.isEmpty(mobile) && mobile.equals(adminMobile)) {
                        curRoles.add(0);
                    } else if (!TextUtils.isEmpty(mobile)) {
                        curRoles.add(1);
                    }
                    if (!TextUtils.isEmpty(mobile))
                        roleIds.put(mobile, curRoles);
                }
            }
        }

        // Ensures the manager has an entry: a book whose manager leads no department still gets
        // managerMobile mapped to [0].
        if (!roleIds.containsKey(adminMobile)) {
            curRoles = new ArrayList<>();
            curRoles.add(0);
            roleIds.put(adminMobile, curRoles);
        }
        if (mRootView != null) mRootView.refreshRoleListToView(roleIds);
    }

    /**
     * 附件下载或预览方法
     */
    public void downloadAttachment(String json, boolean needLoading) {

        // When no instance was injected, falls back to a permissions instance tied to the current
        // activity.
        if (rxPermissions == null) rxPermissions = new RxPermissions(mRootView.getActivity());
        // The model request runs only after external storage is granted. Both kinds of refusal,
        // with or without never-ask-again, send the view to settings with the same message.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ContactStructurePresenter.this.mModel.deleteBook(json).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
                    // The loading indicator is shown only with needLoading, but doFinally hides it
                    // after success, error or disposal either way.
                    if (needLoading && ContactStructurePresenter.this.mRootView != null) ContactStructurePresenter.this.mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (ContactStructurePresenter.this.mRootView != null) ContactStructurePresenter.this.mRootView.hideLoading();
                        }).compose(RxLifecycleUtils.bindToLifecycle(ContactStructurePresenter.this.mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // On success the response message is treated as a file path: with
                                // needLoading the view opens it, otherwise MediaScanner scans it.
                                if (baseResponse.isSuccess()) {
                                    if (needLoading) {
                                        if (ContactStructurePresenter.this.mRootView != null) {
                                            ContactStructurePresenter.this.mRootView.openFileByPath(json, baseResponse.getMsg());
                                        }
                                    } else {
                                        new com.yanzhenjie.mediascanner.MediaScanner(ContactStructurePresenter.this.mRootView.getActivity()).scan(baseResponse.getMsg());
                                    }
                                } else {
                                    ToastUtils.showShort(baseResponse.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                if (ContactStructurePresenter.this.mRootView != null) ContactStructurePresenter.this.mRootView.forwardToSetting("政务通需要存储权限才可以查看附件,请前往设置");
            }

            @Override
            public void onRequestPermissionFailure(List<String> list) {
                if (ContactStructurePresenter.this.mRootView != null) ContactStructurePresenter.this.mRootView.forwardToSetting("政务通需要存储权限才可以查看附件,请前往设置");
            }
        }, rxPermissions, errorHandler);
    }

    /**
     * Submits the form. On success the view is told the added name; otherwise the server message
     * is toasted, or 添加失败 when that message is empty.
     */
    public void addMember(Map<String, Object> params, String name) {
        mModel.submitContactForm(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isSuccess()) {
                            if (ContactStructurePresenter.this.mRootView != null) ContactStructurePresenter.this.mRootView.addSuccess(name);
                        } else {
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMsg()) ? "添加失败" : response.getMsg());
                        }
                    }


                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Keeps the default error handling and then hides the view's loading
                        // indicator; the success path does not hide it here.
                        super.onError(t);
                        if (ContactStructurePresenter.this.mRootView != null) ContactStructurePresenter.this.mRootView.hideLoading();
                    }
                });
    }
}
