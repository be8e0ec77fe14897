/*
 * Declares one reactive query that emits the list of books for a given group id.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

public interface BookListModel extends IModel {

    Observable<List<Book>> queryBookList(String groupId);
}
