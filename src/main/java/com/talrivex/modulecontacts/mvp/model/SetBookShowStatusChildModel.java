/*
 * Loads the books of one area and applies the current user's saved show/hide choices before
 * emitting them once. The choices come from AppPrefs as a JSON object string keyed by book id,
 * read for the user id also taken from AppPrefs.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.BookListModel;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

import org.json.JSONException;
import org.json.JSONObject;

public class SetBookShowStatusChildModel extends BaseModel implements BookListModel {

    Gson gson;
    Application application;

    public SetBookShowStatusChildModel(com.jess.arms.integration.IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<Book>> queryBookList(String level) {
        return Observable.create(new ObservableOnSubscribe<List<Book>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Book>> emitter) throws Exception {
                List<Book> bookList = BookRepository.getInstance().getBooksByArea(level);
                String bookSwitch = AppPrefs.getBookSwitch(AppPrefs.getUserId());
                try {
                    JSONObject jsonObject = new JSONObject(bookSwitch);
                    // Only books whose id appears as a key are changed. For example, {"b1":true}
                    // with books b1 and b2 calls setHide(true) on b1 and leaves b2 as loaded.
                    for (int i = 0; i < bookList.size(); i++) {
                        Book book = bookList.get(i);
                        if (jsonObject.has(book.getId())) {
                            book.setHide(jsonObject.getBoolean(book.getId()));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                emitter.onNext(bookList);
                emitter.onComplete();
            }
        });
    }
}
