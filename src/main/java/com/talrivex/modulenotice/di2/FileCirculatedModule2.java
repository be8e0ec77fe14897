/*
 * Holds the static builders the factories call: one for a new empty FileCirculated list and one
 * for a search adapter wrapping a given list.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public abstract class FileCirculatedModule2 {
    static List<FileCirculated> createList() {
        return new ArrayList<>();
    }

    static SearchFileCirculAdapter createAdapter(List<FileCirculated> list){
        return new SearchFileCirculAdapter(list);
    }
}
