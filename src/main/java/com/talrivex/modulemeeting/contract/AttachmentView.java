/*
 * View contract that exposes its FragmentActivity and offers callbacks to refresh a record's
 * attachment list and to open a picked file.
 */
package com.talrivex.modulemeeting.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface AttachmentView extends IView {
	FragmentActivity getActivity();

	void refreshAttachList(String path, String recordID);

	void openFileByPath(String currentPickPath, String url);
}
