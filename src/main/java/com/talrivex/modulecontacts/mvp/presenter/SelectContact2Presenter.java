/*
 * Loads the contact cards of the currently selected book that match a keyword and hands them to
 * the view. searchContacts reads the book id from app preferences, queries the model on an IO
 * thread and delivers the items on the main thread until the activity is destroyed; errors go to
 * the error handler.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactItemModel;
import com.talrivex.modulecontacts.contract.ContactListView;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 应用通讯录选择卡片列表
 */
public class SelectContact2Presenter extends BasePresenter<ContactItemModel, ContactListView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public SelectContact2Presenter(ContactItemModel model, ContactListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 始化联系人卡片列表
     */
    public void searchContacts(String keyWord) {
        // The book id is read on every call, so a change of the stored book applies to the next
        // search without recreating the presenter.
        mModel.queryContactItems(AppPrefs.getCurBookId(), keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<ContactItem>>(errorHandler) {
                    @Override
                    public void onNext(List<ContactItem> contactItems) {
                        // Guards against a view that has already detached when the result lands.
                        if(mRootView != null) {
                            mRootView.refreshAdapter(contactItems);
                        }
                    }
                });
    }
}
