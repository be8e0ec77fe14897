/*
 * Contract for a view that can show an empty-state message.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

public interface EmptyView extends IView {
    void refreshEmptyView(String emptyMsg);
}
