/*
 * Declares one reactive call that emits the details of a single Book for an id.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

public interface BookModel extends IModel {

    Observable<Book> queryBookDetail(String id);
}
