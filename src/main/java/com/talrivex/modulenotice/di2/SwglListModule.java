/*
 * Static recipes for the SWGL list: a new empty Object list and an SWGLListAdapter that wraps a
 * given list.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SWGLListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SwglListModule {

    static List<Object> provideSwglList() {
        return new ArrayList<>();
    }

    static SWGLListAdapter provideSwglAdapter(List<Object> list) {
        return new SWGLListAdapter(list);
    }
}
