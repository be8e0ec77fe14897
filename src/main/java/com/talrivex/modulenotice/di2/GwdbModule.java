/*
 * Static builders for a new empty Object list and for a GwdbListAdapter wrapping the list passed
 * in.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GwdbModule {
    static List<Object> createList() {
        return new ArrayList<>();
    }

    static GwdbListAdapter createAdapter(List<Object> list){
        return new GwdbListAdapter(list);
    }


}
