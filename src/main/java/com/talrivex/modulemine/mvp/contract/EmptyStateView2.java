/*
 * View contract whose only call shows an empty state with a message.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface EmptyStateView2 extends IView {

    public void refreshEmptyView(String msg);

}
