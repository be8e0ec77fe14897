/*
 * Builds an empty mutable List<Object> and a QingjiaListAdapter around a supplied list; both
 * methods are static and keep no state.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.QingjiaListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假列表
 */
public abstract class QingjiaListModule {
    static List<Object> provideQingjiaList() {
        return new ArrayList<>();
    }

    static QingjiaListAdapter provideQingjiaAdapter(List<Object> list) {
        return new QingjiaListAdapter(list);
    }
}
