/*
 * Shows the phone's contacts and filters them as the user types. requestContactPermission asks for
 * READ_CONTACTS; on success loadContacts fills allUsers and the shown list from the model, a
 * denial shows a tip view, and a permanent denial opens a dialog leading to the app's settings
 * page. search pushes each keyword into a debounced subject whose filter runs on an IO thread
 * against allUsers and replaces the shown list on the main thread. The adapter and displayedUsers
 * are not assigned in this class, so both must be set before any result arrives, since each result
 * clears displayedUsers in place and notifies the adapter.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.Manifest;
import android.app.Application;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.contract.ContactListModel;
import com.talrivex.modulecontacts.contract.PermissionView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchMobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchMobileContactPresenter extends BasePresenter<ContactListModel, PermissionView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    RxPermissions rxPermissions;


    /**
     * Full contact list, volatile because the filter reads it on an IO thread while loadContacts
     * replaces it on the main thread. It is swapped for a new list rather than edited in place, so
     * a running filter pass keeps a consistent snapshot.
     */
    volatile List<User> allUsers = new ArrayList<>();
    /**
     * The list the adapter shows; it is cleared and refilled in place and never reassigned here.
     */
    List<User> displayedUsers;

    SearchMobileContactAdapter adapter;

    /**
     * Created lazily by initSearch; null until the first initSearch or search call.
     */
    PublishSubject<String> querySubject;

    public SearchMobileContactPresenter(ContactListModel model, PermissionView rootView) {
        super(model, rootView);
    }

    private void loadContacts() {

        // The query runs on an IO thread, while the later mainThread subscribeOn makes showLoading
        // run on the main thread. hideLoading sits in doFinally, so it fires on completion, on
        // error and on disposal.
        mModel.queryContactList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                    @Override
                    public void onNext(List<User> userList) {
                        // An empty result leaves both lists unchanged, so the previous contacts
                        // stay on screen.
                        if (userList.size() > 0) {
                            // A fresh copy is assigned instead of editing allUsers, so a filter
                            // already reading the old list on an IO thread is not disturbed.
                            allUsers = new ArrayList<>(userList);

                            displayedUsers.clear();
                            displayedUsers.addAll(allUsers);
                            adapter.notifyDataSetChanged();

                        }
                    }

                });
    }

    /**
     * 单层联系人搜索
     */
    public void initSearch() {
        // Guarded so repeated calls build only one pipeline; search also calls this while the
        // subject is still null.
        if (querySubject == null) {
            querySubject = PublishSubject.create();
            // Keywords sent within 200 ms collapse into the last one, and switchMap drops an
            // unfinished filter when a newer keyword arrives, so only the latest keyword's result
            // reaches the view.
            querySubject
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .switchMap(new Function<String, ObservableSource<List<User>>>() {
                        @Override
                        public ObservableSource<List<User>> apply(final String keyword) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<List<User>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<User>> emitter) throws Exception {
                                    List<User> filteredContacts = new ArrayList<>();
                                    // Reads the volatile field once, so the whole pass uses a
                                    // single list even if loadContacts swaps it meanwhile.
                                    final List<User> source = allUsers;
                                    // Example: "" skips filtering, resets every user's filter type
                                    // and shows all users; "li" shows the users
                                    // SearchFilter.filterUsers returns.
                                    if (keyword.length() > 0) {
                                        filteredContacts = SearchFilter.filterUsers(keyword, source);
                                    } else {
                                        for (User user : source) {
                                            // Resets the filter type an earlier search may have
                                            // set on this user.
                                            user.setFilterType("");
                                        }
                                        filteredContacts.addAll(source);
                                    }
                                    emitter.onNext(filteredContacts);
                                    emitter.onComplete();
                                }
                            }).subscribeOn(Schedulers.io());  // 在IO線程執行過濾
                        }
                    })
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                        @Override
                        public void onNext(List<User> filteredContacts) {
                            // hideLoading is called here rather than in doFinally because this
                            // stream stays open after each result and ends only through the
                            // lifecycle binding.
                            displayedUsers.clear();
                            displayedUsers.addAll(filteredContacts);
                            adapter.notifyDataSetChanged();
                            mRootView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base class teardown.
        this.errorHandler = null;
    }

    /**
     * Queues text for the debounced filter, building the pipeline first if needed.
     */
    public void search(String text) {
        if (querySubject == null) {
            initSearch();
        }
        querySubject.onNext(text);
    }

    public void requestContactPermission() {
        // Granted loads the contacts; denied shows the tip view; denied with never-ask-again shows
        // a dialog offering the app's settings page.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                loadContacts();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                mRootView.showPermissionTipView();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> failedPermissions) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mRootView.getActivity());
                builder.content("该功能需要手机通讯录权限，请开启后重试！");
                builder.positiveText("去设置");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        AppUtils.launchAppDetailsSettings();
                    }
                });
                builder.negativeText("取消");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                // Back presses and outside taps do not close the dialog, so the user has to pick
                // one of the two buttons.
                builder.cancelable(false);
                builder.show();
            }
        }, rxPermissions, errorHandler, Manifest.permission.READ_CONTACTS);
    }


}
