/*
 * Refreshes the empty state by message type and toggles a progress dialog.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

public interface ProgressEmptyView extends IView {
	void refreshEmptyView(String msgType);

	void showProgressDialog();

	void hideProgressDialog();
}
