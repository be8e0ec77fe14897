/*
 * Takes a downloaded response body and derives a local file name from its source URL. It then
 * either opens an existing copy or passes the body to FileDownloadManager to write, and
 * FileSaveCallback opens the written file. An option read through ZwtUtils picks the naming:
 * either file name plus folder, or the SHA-256 hex of the path. Files go under the image
 * directory, inside a cache subfolder when one is named. Any exception while naming or starting
 * the write becomes a failure toast.
 */
package com.talrivex.workplatform.mvp.ui.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import me.jessyan.armscomponent.commonres.utils.FileDownloadManager;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

class FileSaveSubscriber extends ErrorHandleSubscriber<ResponseBody> {
    final WorkPlatformWebActivityActivity activity;

    final String path;

    FileSaveSubscriber(WorkPlatformWebActivityActivity activity, RxErrorHandler rxErrorHandler, String path) {
        super(rxErrorHandler);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onNext(ResponseBody body) {
        if (body != null) {
            try {
                // Keeps the path from /Files/ or /files/ onward, or else the URL's path. For a URL
                // ending in /Files/doc/report.pdf this keeps /Files/doc/report.pdf.
                String path = this.path.indexOf("/Files/") != -1 ? this.path.substring(this.path.indexOf("/Files/")) : this.path.indexOf("/files/") != -1 ? this.path.substring(this.path.indexOf("/files/")) : Uri.parse(this.path).getPath();
                String filePath = null;
                if (ZwtUtils.getFileSaveOption(activity.getApplicationContext())) {
                    int lastSlash = path.lastIndexOf("/");
                    // For /Files/doc/report.pdf the suffix is .pdf, fileName is report and catalog
                    // is doc, since slashes and Files are removed. That makes filePath reportdoc.
                    // A name with no dot after the last slash gets an empty suffix.
                    String suffix = path.lastIndexOf(".") > lastSlash ? path.substring(path.lastIndexOf(".")) : "";
                    String fileName = path.substring(lastSlash + 1).replace(suffix, "");
                    String catalog = path.substring(0, lastSlash).replace("/", "").replace("Files", "").replace("files", "");
                    filePath = fileName + catalog;
                    filePath = filePath.replace("#url_ignore", "");
                } else {
                    filePath = FileDownloadManager.sha256Hex(path.replace("#url_ignore", ""));
                }
                String cacheDirName = ZwtUtils.getCacheFileName(this.activity.getApplicationContext());
                String prefix = ZwtUtils.getImageDir();
                if (cacheDirName != null && cacheDirName.length() > 0) {
                    prefix = prefix + File.separator + cacheDirName;
                }
                // A failed directory creation only shows a warning; the steps below still run.
                if (!FileUtils.createOrExistsDir(prefix)) {
                    ToastUtils.showShort("目录创建失败，请检查存储权限！");
                }
                // The extension is read from the full source URL, so the example above becomes
                // <prefix>/reportdoc.pdf.
                String localPath = prefix + File.separator + filePath + "." + FileUtils.getFileExtension(this.path).replace("#url_ignore", "");
                if (TextUtils.isEmpty(localPath)) {
                    ToastUtils.showShort("保存失败");
                } else {
                    File file = new File(localPath);
                    // 本地已存在则直接打开
                    if (file.exists()) {
                        // An existing file with this name is opened as it is, and the new body is
                        // not written.
                        this.activity.openFileByPath(this.path, localPath);
                        return;
                    }
                    FileDownloadManager downloadManager = FileDownloadManager.getInstance();
                    downloadManager.attach(this.activity);
                    downloadManager.download(body, file, new FileSaveCallback(this, localPath));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("保存失败");
            }
        }
    }
}
