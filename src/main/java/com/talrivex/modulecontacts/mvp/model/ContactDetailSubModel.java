/*
 * Reads one book's details for the contacts module from BookRepository, through an Observable that
 * does the lookup only when subscribed, emits the book and completes.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.BookModel;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

public class ContactDetailSubModel extends BaseModel implements BookModel {
    Gson gson;
    Application application;

    public ContactDetailSubModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<Book> queryBookDetail(String bookId) {
        return Observable.create(new ObservableOnSubscribe<Book>() {
            @Override
            public void subscribe(ObservableEmitter<Book> emitter) throws Exception {
                // The lookup is repeated on each subscription and runs on the subscribing thread,
                // so a new subscription sees the repository's current data.
                Book book = BookRepository.getInstance().getBookById(bookId);
                emitter.onNext(book);
                emitter.onComplete();
            }
        });
    }
}
