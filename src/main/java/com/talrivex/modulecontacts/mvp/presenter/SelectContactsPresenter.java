/*
 * Drives a contact selection screen for the current book, whose id is read from AppPrefs on each
 * call. loadStructure fetches the book and hands it to the view for its structure navigation.
 * loadAllContacts and loadContactsByFilter fetch flat lists, write them into the injected contacts
 * list and notify the injected adapter. Every call queries on the io scheduler, delivers on the
 * main thread, is bound to the view's lifecycle and routes errors to errorHandler.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.BookDataModel;
import com.talrivex.modulecontacts.contract.BookStructureView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SelectContactsPresenter extends BasePresenter<BookDataModel, BookStructureView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    /**
     * A shared injected list that both list loaders clear and refill in place.
     */
    @Inject
    List<Object> contacts;
    @Inject
    SelectContactAdapter adapter;

    @Inject
    public SelectContactsPresenter(BookDataModel model, BookStructureView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }


    /**
     * Only the view is updated here; contacts and adapter are left as they are.
     */
    public void  loadStructure (){
        mModel.queryBookById(AppPrefs.getCurBookId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Book>(errorHandler) {
                    @Override
                    public void onNext(Book book) {
                        mRootView.refreshStructureNavigateView(book);
                    }
                });
    }

    public void loadAllContacts (){
        mModel.queryBookTree(AppPrefs.getCurBookId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Object>>(errorHandler) {
                    @Override
                    public void onNext(List<Object> data) {
                        // The list is refilled in place instead of replaced, so every holder of
                        // this injected list sees the new items. notifyDataSetChanged then redraws
                        // the whole adapter.
                        contacts.clear();
                        contacts.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * nodeId and key go unchanged to the model. As in loadAllContacts, the result replaces the
     * whole contents of contacts.
     */
    public void loadContactsByFilter(String nodeId,String key){

        mModel.queryBookContacts(nodeId,key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Object>>(errorHandler) {
                    @Override
                    public void onNext(List<Object> data) {
                        contacts.clear();
                        contacts.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                });
    }
}
