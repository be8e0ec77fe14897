/*
 * Searches a locally held user list by keyword and shows the results grouped under government-name
 * headers. fetchUsers loads a page from the model into mAllUsers and replays the current keyword.
 * search pushes keywords into a PublishSubject that is debounced by 300 ms, filtered on an io
 * thread with SearchFilter.filterUsers, and drawn by showUsers into mData. mKeyword and mAllUsers
 * are read across the main thread, a helper thread and io threads. checkRecordPermission requests
 * microphone access for voice input, and shareContact looks up a contact and records either an SMS
 * share or a call event.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.contract.ContactQueryModel;
import com.talrivex.modulecontacts.contract.VoiceInputView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchContactAdapter;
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

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchContactPresenter extends BasePresenter<ContactQueryModel, VoiceInputView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    List<Object> mData;      //adapter的数据源
    @Inject
    SearchContactAdapter mAdapter;
    /**
     * Created lazily by initSearchSubject and set back to null when the pipeline errors, so the
     * next search builds a new one.
     */
    PublishSubject<String> mSearchSubject;
    @Inject
    RxPermissions mRxPermissions;        //Rxjava 权限
    /**
     * Volatile so the io-thread filter sees the list that fetchUsers swaps in on the main thread.
     * The list is always replaced whole, never changed in place.
     */
    volatile List<User> mAllUsers = new ArrayList<>();  //所有用户
    /**
     * Latest keyword, read by the delayed helper thread, by doOnSubscribe and by fetchUsers when
     * it reruns the search.
     */
    private String mKeyword = "";

    @Inject
    public SearchContactPresenter(ContactQueryModel model, VoiceInputView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mData = null;
        this.mAdapter = null;
    }

    /**
     * The explanatory popup is shown only when an activity exists and the permission is not yet
     * granted. Every callback dismisses it.
     */
    public void checkRecordPermission() {
        if (mRootView.getActivity() != null && mRxPermissions != null && !mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            PermissionPopup.getInstance().show(mRootView.getActivity(), "请求麦克风权限用于语音搜索等场景");
        }
        PermissionUtil.requestPermission(
                new PermissionUtil.RequestPermission() {             //请求麦克风权限
                    @Override
                    public void onRequestPermissionSuccess() {
                        if (mRootView != null) {
                            // The voice dialog gets true only on a grant, and false for both kinds
                            // of denial.
                            mRootView.showYuYinDialog(true);
                        }
                        PermissionPopup.getInstance().dismiss();
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                        if (mRootView != null) {
                            mRootView.showYuYinDialog(false);
                        }
                        PermissionPopup.getInstance().dismiss();

                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> deniedPermissions) {
                        if (mRootView != null) {
                            mRootView.showYuYinDialog(false);
                        }
                        PermissionPopup.getInstance().dismiss();
                    }
                },
                mRxPermissions,
                mErrorHandler,
                Manifest.permission.RECORD_AUDIO);
    }


    //初始化搜索功能
    public void initSearchSubject() {
        // Ensures only one search pipeline is built while the subject exists.
        if (mSearchSubject == null) {
            //通过观察者模式实时监听变化, 300ms内无新输入才触发,
            //避免了输入框没有打完字时就开始搜索
            mSearchSubject = PublishSubject.create();
            // Example: typing "a", "ab" and "abc" within 300 ms emits only "abc" to the filter.
            mSearchSubject.debounce(300, TimeUnit.MILLISECONDS).
                    flatMap(new Function<String, ObservableSource<List<User>>>() {
                        @Override
                        public ObservableSource<List<User>> apply(String keyword) throws Exception {
                            // Each debounced keyword is filtered in its own Observable on an io
                            // thread, reading mAllUsers as it stands at that moment.
                            return Observable.create(new ObservableOnSubscribe<List<User>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<User>> emitter) throws Exception {
                                    List<User> list = new ArrayList<>();
                                    List<User> users = mAllUsers;
                                    // With no users loaded, nothing is emitted, so the display and
                                    // the loading state are left as they are.
                                    if (users.size() <= 0) {
                                        return;
                                    }
                                    // An empty keyword emits an empty list, which clears the
                                    // displayed results.
                                    if (!TextUtils.isEmpty(keyword)) {
                                        list = SearchFilter.filterUsers(keyword, users);
                                    }
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }).subscribeOn(Schedulers.io());
                        }
                    })
                    .doOnSubscribe(disposable -> {
                        // Runs once, when the pipeline is subscribed, not once per keyword, and
                        // shows loading only if a keyword is already stored.
                        if (mRootView != null && !TextUtils.isEmpty(mKeyword)) {
                            mRootView.showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<List<User>>(mErrorHandler) {
                        @Override
                        public void onNext(List<User> list) {
                            showUsers(list);
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Dropping the subject makes the next search call initSearchSubject
                            // again.
                            mSearchSubject = null;
                            super.onError(t);
                        }
                    });
        }
    }

    //1.键盘输入的搜索
    public void search(String keyword) {
        // Stored first so the helper thread and fetchUsers use the newest keyword.
        mKeyword = keyword;
        // On the first search, a helper thread also resends mKeyword after 300 ms, so a keyword
        // that changed during that wait is sent again.
        if (mSearchSubject == null) {
            initSearchSubject();
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                        // Locks the same monitor as the block in search, so onNext calls on the
                        // subject from the two threads never overlap, as a PublishSubject
                        // requires.
                        synchronized (SearchContactPresenter.this) {
                            if (mSearchSubject != null) {
                                mSearchSubject.onNext(mKeyword);
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            }.start();
        }
        //触发搜索功能
        synchronized (this) {
            mSearchSubject.onNext(mKeyword);
        }
    }


    //2.获取本页所有的用户
    public void fetchUsers(String page, String isFavorite) {
        // Returns without querying when the view is detached.
        if(mRootView==null){
            return;
        }
        mRootView.hideLoading();
        //加载通讯录列表
        mModel.queryContactsList(page, isFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(mErrorHandler) {
                    @Override
                    public void onNext(List<User> list) {
                        // An empty page keeps the previous users and starts no search. A non-empty
                        // page replaces them and reruns the stored keyword against the new data.
                        if (list.size() > 0) {
                            try {
                                mAllUsers = new ArrayList<>(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mKeyword != null)
                                search(mKeyword);
                        }

                    }
                });
    }

    //3.显示用户列表
    private void showUsers(List<User> list) {
        // Inserts a header string whenever the government name differs from the previous user's.
        // Example: names [X, X, Y] give ["X", u1, u2, "Y", u3]. Headers come out once per group
        // only if the list is already ordered by that name.
        try {
            mData.clear();
            String keyText = "";
            for (int i = 0; i < list.size(); i++) {
                User user = list.get(i);
                if (!user.getGovName().equals(keyText)) {
                    keyText = user.getGovName();
                    mData.add(keyText);
                }
                mData.add(user);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the contact by mobile and id. For SMS, it uploads a call record and then sends a
     * transfer record with the looked-up id and name; otherwise it posts a call event.
     */
    public void shareContact(boolean isSms, String userMobile, String userName, String userId, String deptId, String deptName, String note) {
        mModel.queryContactInfo(userMobile, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        if (isSms) {
                            PhoneUtils.uploadCallRecord(userMobile, userName, userId, user.getName(), user.getUserId(), deptId, deptName, note);
                            sendRecord(user.getUserId(), user.getName(), note);
                        } else {
                            PhoneUtils.postCallEvent(userName, userId, user.getName(), deptId, deptName, userMobile);
                        }
                    }
                });
    }

    //上传记录
    private void sendRecord(String id, String name, String content) {
        // Skips the upload when no user token is stored and substitutes a fixed label for an empty
        // name. The response is ignored, and errors go to the error handler.
        String token = AppPrefs.getUserToken();
        if (TextUtils.isEmpty(token)) return;
        if (TextUtils.isEmpty(name)) name = "未识别";
        mModel.transferContact(id, name, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseRep) {
                    }
                });
    }
}
