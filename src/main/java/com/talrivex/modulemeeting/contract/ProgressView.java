/*
 * Empty-state and progress-dialog callbacks, plus access to the host FragmentActivity.
 */
package com.talrivex.modulemeeting.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface ProgressView extends IView {

	FragmentActivity getActivity();

	void refreshEmptyView(String msgType);

	void showProgressDialog();

	void hideProgressDialog();
}
