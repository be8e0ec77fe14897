/*
 * Receives the downloaded file body and works out where the file should live on disk. It then
 * either reports a copy already present there or hands the body to FileDownloadManager for
 * writing. FileSaveCallback reads the fragment, url and listener fields back when the write ends.
 * Errors from the request itself go to the RxErrorHandler given to the constructor.
 */
package com.talrivex.modulenotice.app.util;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.jess.arms.base.BaseFragment;
import com.talrivex.modulenotice.app.util.NoticeUtils.OnFileSavedListener;

import java.io.File;

import me.jessyan.armscomponent.commonres.utils.FileDownloadManager;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

class SaveFileSubscriber extends ErrorHandleSubscriber<ResponseBody> {
    final BaseFragment fragment;
    final String url;
    final OnFileSavedListener listener;

    SaveFileSubscriber(RxErrorHandler rxErrorHandler, BaseFragment fragment, String url, OnFileSavedListener listener) {
        super(rxErrorHandler);
        this.fragment = fragment;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        if (responseBody != null) {
            try {

                // The target directory is the image directory, plus a subfolder named after the
                // cache file name when one is set.
                String cacheFileName = ZwtUtils.getCacheFileName(fragment.requireContext());
                String baseDir = ZwtUtils.getImageDir();
                if (cacheFileName != null && cacheFileName.length() > 0) {
                    baseDir = baseDir + File.separator + cacheFileName;
                }
                String fileName = null;
                // fileName stays null, and the save ends in a failure toast, when the directory
                // cannot be created or the URL has no slash.
                if (FileUtils.createOrExistsDir(baseDir) && url.lastIndexOf('/') != -1) {
                    String path;
                    // Keeps the URL from the first "/Files/" (or else "/files/") segment onward,
                    // so the host part does not affect the name. Other URLs use only the parsed
                    // URI path.
                    if (url.indexOf("/Files/") != -1) {
                        path = url.substring(url.indexOf("/Files/"));
                    } else if (url.indexOf("/files/") != -1) {
                        path = url.substring(url.indexOf("/files/"));
                    } else {
                        Uri uri = Uri.parse(url);
                        path = uri.getPath();
                    }
                    // With this option on, the name is readable: the base name without its suffix,
                    // followed by the directory segments with slashes, "Files" and "files"
                    // removed. For example, "/Files/a/b/report.pdf" gives suffix ".pdf", name
                    // "report" and directories "ab", so the result is "reportab".
                    if (ZwtUtils.getFileSaveOption(fragment.requireContext())) {
                        int lastPathIndex = path.lastIndexOf("/");
                        int lastIndex = path.lastIndexOf(".");
                        String suffix = lastIndex > lastPathIndex ? path.substring(lastIndex) : "";
                        String realFileName = path.substring(lastPathIndex + 1).replace(suffix, "");
                        String pathname = path.substring(0, lastPathIndex).replace("/", "").replace("Files", "").replace("files", "");
                        fileName = realFileName + pathname;
                        fileName = fileName.replace("#url_ignore", "");
                    } else {
                        // Otherwise the name is the SHA-256 hex of the path, so the same path
                        // always gives the same file name.
                        fileName = NoticeUtils.sha256Hex(path.replace("#url_ignore", ""));
                    }
                    // The extension is taken from the full URL with the "#url_ignore" marker
                    // removed. fileName then becomes the full target path.
                    String fileExtension = FileUtils.getFileExtension(url);
                    fileExtension = fileExtension.replace("#url_ignore", "");
                    fileName = baseDir + File.separator + fileName + "." + fileExtension;
                }
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtils.showShort("保存失败");
                }else{
                    File file = new File(fileName);
                    // An existing file at the derived path counts as already saved, so the
                    // listener is called and the new body is not written.
                    if(file.exists()){
                        listener.onFileSaved(url, fileName);
                        return;
                    }
                    // The manager is a shared instance that is attached to this fragment before
                    // each write. FileSaveCallback then reports success, or falls back to opening
                    // the URL.
                    FileDownloadManager fileDownloadManager = FileDownloadManager.getInstance();
                    fileDownloadManager.attach(fragment);
                    fileDownloadManager.download(responseBody, file, new FileSaveCallback(this,fileName));
                }
            } catch (Exception e) {
                // Any failure while building the path or starting the write ends in a generic
                // failure toast.
                e.printStackTrace();
                ToastUtils.showShort("保存失败");
            }
        }
    }
}
