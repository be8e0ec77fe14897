/*
 * Loads the books of an area into the injected books list for a show/hide settings screen, and
 * lets the caller flip a book's hidden flag. loadBooks queries on the io scheduler, shows and
 * hides loading on the main thread and replaces the list contents on success. updateHideStatus
 * changes both books and the adapter's data at one position and then redraws the adapter.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.BookListModel;
import com.talrivex.modulecontacts.contract.ContactBlankView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SetBookShowStatusChildPresenter extends BasePresenter<BookListModel, ContactBlankView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    List<Book> books;
    @Inject
    SetBookShowStatusAdapter adapter;

    public SetBookShowStatusChildPresenter(BookListModel model, ContactBlankView rootView) {
        super(model, rootView);
    }

    public void loadBooks(String areaId){
        mModel.queryBookList(areaId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (null != mRootView) {
                        mRootView.showLoading();
                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (null != mRootView) {
                        mRootView.hideLoading();//隐藏进度条
                    }

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Book>>(errorHandler) {
                    @Override
                    public void onNext(List<Book> data) {
                        // The list is cleared and refilled in place; the lifecycle binding drops
                        // the result once the view's lifecycle ends.
                        books.clear();
                        books.addAll(data);
                        adapter.notifyDataSetChanged();
                    }


                });
    }

    /**
     * Returns the injected list itself, so later loadBooks calls change what callers hold.
     */
    public List<Book>  getBooks(){
        return books;
    }

    /**
     * hide is stored as the inverse of show, so show=true sets hide to false. position must be
     * valid in both books and adapter.getData(), or List.get throws IndexOutOfBoundsException.
     */
    public void updateHideStatus(boolean show,int position){
        books.get(position).setHide(!show);
        adapter.getData().get(position).setHide(!show);
        adapter.notifyDataSetChanged();
    }

}
