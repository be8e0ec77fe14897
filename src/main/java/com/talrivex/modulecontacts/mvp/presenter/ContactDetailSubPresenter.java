/*
 * Loads one book's detail through the model and keeps the latest emitted Book in a field that
 * getBook returns. The request is asynchronous, so getBook returns null until the first result
 * arrives. onDestroy clears the error handler after the base cleanup.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.BookModel;
import com.talrivex.modulecontacts.contract.ContactTabView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ContactDetailSubPresenter extends BasePresenter<BookModel, ContactTabView> {
    RxErrorHandler errorHandler;

    AppManager appManager;
    Application application;
    ImageLoader imageLoader;
    RxPermissions rxPermissions;
    /**
     * Written only by loadBook's subscriber on the main thread and read by getBook.
     */
    Book        book;

    public ContactDetailSubPresenter(BookModel model, ContactTabView rootView) {
        super(model, rootView);
    }

    /**
     * Each call replaces book when its result arrives. Results that come after the view's
     * lifecycle ends the subscription are not stored.
     */
    public void loadBook(String bookId) {

        mModel.queryBookDetail(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Book>(errorHandler) {
                    @Override
                    public void onNext(Book book) {
                        ContactDetailSubPresenter.this.book = book;
                    }
                });
    }

    public Book getBook() {
        return book;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
