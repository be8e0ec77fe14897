/*
 * View with a single refreshEmptyView callback taking a text String.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ListEmptyView extends IView {
    void refreshEmptyView(String text);
}
