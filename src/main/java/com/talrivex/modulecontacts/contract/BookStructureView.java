/*
 * View contract whose single callback redraws the structure navigation from a given Book.
 */
package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

/**
 * 书籍结构视图接口，定义书籍结构相关的视图操作
 */
public interface BookStructureView extends IView {
    void refreshStructureNavigateView(Book book);

}
