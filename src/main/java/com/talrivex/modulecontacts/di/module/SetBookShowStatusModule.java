/*
 * Static providers: a new empty ArrayList of Book per call, and a SetBookShowStatusAdapter over
 * the list it is given; abstract, so not instantiated directly.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

public abstract class SetBookShowStatusModule {
    static List<Book> provideBookList() {
        return new ArrayList<>();
    }

    static SetBookShowStatusAdapter provideSetBookShowStatusAdapter(List<Book> list) {
        return new SetBookShowStatusAdapter(list);
    }
}
