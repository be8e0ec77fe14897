/*
 * Declares the reactive data calls for one book: its tree as an untyped Object list, the Book
 * itself by id, and its contacts, each emitted as an RxJava Observable.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

/**
 * 书籍数据模型接口，定义书籍数据操作的方法
 */
public interface BookDataModel extends IModel {

    Observable<List<Object>> queryBookTree(String bookId);
    Observable<Book> queryBookById(String bookId);
    /**
     * isNeedNum is passed as a String rather than a boolean.
     */
    Observable<List<Object>> queryBookContacts(String bookId,String isNeedNum);
}
