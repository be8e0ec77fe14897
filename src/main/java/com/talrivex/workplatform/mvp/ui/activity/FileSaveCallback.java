/*
 * Handles the outcome of a download started by FileSaveSubscriber. On success the subscriber's
 * activity opens the saved file, using the subscriber's source URL and the local path given here.
 * An error shows a failure toast, and cancel and progress events are ignored.
 */
package com.talrivex.workplatform.mvp.ui.activity;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import me.jessyan.armscomponent.commonres.utils.FileDownloadManager;

class FileSaveCallback implements FileDownloadManager.DownloadCallback {
    final FileSaveSubscriber subscriber;

    final String filePath;

    FileSaveCallback(FileSaveSubscriber subscriber, String filePath) {
        this.subscriber = subscriber;
        this.filePath = filePath;
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort("保存失败");
    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onSuccess(File file) {
        // The local path comes from this callback, and the source URL comes from the subscriber
        // that created it.
        this.subscriber.activity.openFileByPath(this.subscriber.path, this.filePath);
    }
}
