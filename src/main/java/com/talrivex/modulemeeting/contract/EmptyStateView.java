/*
 * One callback that refreshes the empty-state view for a message type.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

public interface EmptyStateView extends IView {
	void refreshEmptyView(String msgType);
}
