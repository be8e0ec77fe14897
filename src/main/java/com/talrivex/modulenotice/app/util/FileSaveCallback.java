/*
 * Handles the outcome of a FileDownloadManager write that SaveFileSubscriber started. On success
 * it reports the path to the subscriber's listener. On error it shows a toast and hands the URL to
 * NoticeUtils.openUrl.
 */
package com.talrivex.modulenotice.app.util;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import me.jessyan.armscomponent.commonres.utils.FileDownloadManager;

class FileSaveCallback implements FileDownloadManager.DownloadCallback {
    final SaveFileSubscriber subscriber;
    final String filePath;

    FileSaveCallback(SaveFileSubscriber saveFileSubscriber, String fileName) {
        this.subscriber = saveFileSubscriber;
        // Receives the full target path that SaveFileSubscriber built, not a bare file name.
        filePath = fileName;
    }

    @Override
    public void onSuccess(File dest) {
        // A null listener skips the report silently.
        if (subscriber.listener != null) {
            subscriber.listener.onFileSaved(subscriber.url, filePath);
        }
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.showShort("保存失败，所需权限未开启。尝试调用系统默认处理程序");
        // Needs the subscriber's fragment to be attached, because requireContext throws otherwise.
        NoticeUtils.openUrl(subscriber.fragment.requireContext(),subscriber.url);
    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onCanceled() {

    }
}
