/*
 * Searches a locally held group list by keyword and shows the results grouped under
 * government-name headers. fetchGroups loads groups into mAllGroups, shows them all, and then asks
 * the view to search with its current key. search feeds keywords into a PublishSubject that is
 * debounced by 300 ms and switch-mapped to a filter run on an io thread, and showGroups draws the
 * result into the shared mData. An empty keyword shows every group after resetting each group's
 * filter type. checkRecordPermission asks for microphone access and tells the view whether to open
 * voice input.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.Manifest;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.contract.ContactGroupListModel;
import com.talrivex.modulecontacts.contract.ContactSearchInputView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchGroupAdapter;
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

import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchGroupPresenter extends BasePresenter<ContactGroupListModel, ContactSearchInputView> {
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
    SearchGroupAdapter mAdapter;
    /**
     * Created once by initSearchSubject, and search creates it on demand.
     */
    PublishSubject<String> mSearchSubject;
    @Inject
    RxPermissions mRxPermissions;        //Rxjava 权限

    /**
     * Replaced whole by fetchGroups and read by the filter on an io thread.
     */
    List<Group> mAllGroups = new ArrayList<>();  //所有群组

    @Inject
    public SearchGroupPresenter(ContactGroupListModel model, ContactSearchInputView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * The voice dialog gets true on a grant, and false for both kinds of denial.
     */
    public void checkRecordPermission() {
        PermissionUtil.requestPermission(
                new PermissionUtil.RequestPermission() {             //请求麦克风权限
                    @Override
                    public void onRequestPermissionSuccess() {
                        mRootView.showYuYinDialog(true);
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                        mRootView.showYuYinDialog(false);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> deniedPermissions) {
                        mRootView.showYuYinDialog(false);
                    }
                },
                mRxPermissions,
                mErrorHandler,
                Manifest.permission.RECORD_AUDIO);
    }


    //初始化搜索功能
    public void initSearchSubject() {
        if (mSearchSubject == null) {
            //通过观察者模式实时监听变化, 300ms内无新输入才触发,
            //避免了输入框没有打完字时就开始搜索
            mSearchSubject = PublishSubject.create();
            mSearchSubject.debounce(300, TimeUnit.MILLISECONDS).
                    switchMap(new Function<String, ObservableSource<List<Group>>>() {          //切换为最后next的可观察对象, 与flatmap的区别
                        @Override
                        public ObservableSource<List<Group>> apply(String keyword) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<List<Group>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<Group>> emitter) throws Exception {
                                    List<Group> list = new ArrayList<>();
                                    List<Group> groups = mAllGroups;
                                    // An empty keyword clears the filter type on every shared
                                    // Group object, so the previous search's labels do not linger,
                                    // and then returns all groups.
                                    if (keyword.length() > 0) {
                                        list = SearchFilter.filterGroups(keyword, groups);
                                    } else {
                                        //将已经有类别的群组，初始化类别
                                        for (Group group : groups) {
                                            group.setFilterType("");
                                        }
                                        list.addAll(groups);
                                    }
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }).subscribeOn(Schedulers.io());
                        }
                    })
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<List<Group>>(mErrorHandler) {
                        // Loading is shown when the pipeline is subscribed and hidden after each
                        // result.
                        @Override
                        public void onNext(List<Group> list) {
                            showGroups(list);
                            mRootView.hideLoading();
                        }
                    });
        }
    }

    //1.群组列表请求，会一直保存到私有变量
    public void fetchGroups(String page, String isFavorite) {
        // The request shows loading on the main thread and always hides it in doFinally, whether
        // it succeeds or fails.
        mModel.queryGroupList(page, isFavorite)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Group>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Group> list) {
                        // An empty result keeps the previous groups and skips the automatic
                        // search.
                        if (list.size() > 0) {
                            mAllGroups = new ArrayList<>(list);
                            showGroups(mAllGroups);
                            // Runs after the full list is shown, so the view can reapply its
                            // current key to the new data.
                            mRootView.autoSearchByKey();
                        }
                    }
                });
    }

    //2.显示群列表
    private void showGroups(List<Group> list) {
        // Inserts a header string whenever the government name changes from the previous group.
        // Example: names [A, A, B] give ["A", g1, g2, "B", g3].
        mData.clear();
        String type = "";
        for (int i = 0; i < list.size(); i++) {
            Group user = list.get(i);
            if (!user.getGovName().equals(type)) {
                type = user.getGovName();
                mData.add(type);
            }
            mData.add(user);
        }
        mAdapter.notifyDataSetChanged();
    }


    //3.键盘输入的搜索
    public void search(String keyword) {
        // Builds the pipeline on first use, so search works even if initSearchSubject was never
        // called.
        if (mSearchSubject == null) {
            initSearchSubject();
        }
        mSearchSubject.onNext(keyword);
    }

}
