/*
 * View with one callback that receives a tip string for the empty state.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface EmptyStateView extends IView {

    void refreshEmptyView(String tip);
}
