/*
 * View contract for a book list screen: it receives a list of Book items to display and exposes a
 * FuncModuleInfoService to its caller.
 */
package com.talrivex.modulecontacts.contract;

import java.util.List;

import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public interface BookListView extends IView {
    void refreshView(List<Book> list);

    FuncModuleInfoService getFuncModuleInfoService();
}
