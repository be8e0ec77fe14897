/*
 * Static recipes for circulated files: a new empty ArrayList and a FileCirculatedListAdapter
 * wrapping the list passed in; the factories in this package call them.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.FileCirculatedListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public abstract class FileCirculatedModule {

    static List<FileCirculated> provideFileCirculatedList() {
        return new ArrayList<>();
    }

    static FileCirculatedListAdapter provideFileCirculatedAdapter(List<FileCirculated> list) {
        return new FileCirculatedListAdapter(list);
    }
}
