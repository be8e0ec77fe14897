/*
 * Static builders behind the search-file factories: a new empty FileCirculated list on each call,
 * and a SearchFileCirculAdapter over the list given.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public abstract class SearchFileCirculModule {

    static List<FileCirculated> createList(){
        return new ArrayList<>();
    }

    static SearchFileCirculAdapter createAdapter(List<FileCirculated> list){

        return new SearchFileCirculAdapter(list);
    }
}
