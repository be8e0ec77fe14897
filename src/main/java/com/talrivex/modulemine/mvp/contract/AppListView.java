/*
 * The same two Book-plus-FuncModuleInfo refresh callbacks as AppListAllView, plus getGovIds, which
 * lets a caller read a String from the view.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public interface AppListView extends IView {

    void refreshAppList(Book book, List<FuncModuleInfo> list);

    void refreshAppListAll(Book book, List<FuncModuleInfo> list);

    String getGovIds();
}
