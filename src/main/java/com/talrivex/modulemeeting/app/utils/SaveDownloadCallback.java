/*
 * Completes a SaveSubscriber's download. On success it reports the subscriber's URL and the
 * precomputed save path to its callback, ignoring the File the manager passes in. On error it
 * shows a toast, and progress and cancellation are ignored.
 */
package com.talrivex.modulemeeting.app.utils;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import me.jessyan.armscomponent.commonres.utils.FileDownloadManager;

class SaveDownloadCallback implements FileDownloadManager.DownloadCallback {

	final SaveSubscriber subscriber;
	final String savedPath;

	SaveDownloadCallback(SaveSubscriber subscriber, String savedPath) {
		this.subscriber = subscriber;
		this.savedPath = savedPath;
	}

	@Override
	public void onSuccess(File file) {
		if (subscriber.callback != null) {
			subscriber.callback.onSaved(subscriber.url, savedPath);
		}
	}

	@Override
	public void onError(Throwable e) {
		ToastUtils.showShort("保存失败，所需权限未开启。尝试调用系统默认处理程序");
	}

	@Override
	public void onProgress(long progress, long total) {
	}

	@Override
	public void onCanceled() {
	}
}
