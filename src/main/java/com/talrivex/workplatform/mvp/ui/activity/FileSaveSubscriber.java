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
    public void onNext(ResponseBody s) {
        if (s != null) {
            try {
                String path = this.path.indexOf("/Files/") != -1 ? this.path.substring(this.path.indexOf("/Files/")) : this.path.indexOf("/files/") != -1 ? this.path.substring(this.path.indexOf("/files/")) : Uri.parse(this.path).getPath();
                String filePath = null;
                if (ZwtUtils.getFileSaveOption(activity.getApplicationContext())) {
                    int index1 = path.lastIndexOf("/");
                    String suffix2 = path.lastIndexOf(".") > index1 ? path.substring(path.lastIndexOf(".")) : "";
                    String fileName = path.substring(index1 + 1).replace(suffix2, "");
                    String catalog2 = path.substring(0, index1).replace("/", "").replace("Files", "").replace("files", "");
                    filePath = fileName + catalog2;
                    filePath = filePath.replace("#url_ignore", "");
                } else {
                    filePath = FileDownloadManager.sha256Hex(path.replace("#url_ignore", ""));
                }
                String catalog3 = ZwtUtils.getCacheFileName(this.activity.getApplicationContext());
                String prefix = ZwtUtils.getImageDir();
                if (catalog3 != null && catalog3.length() > 0) {
                    prefix = prefix + File.separator + catalog3;
                }
                if (!FileUtils.createOrExistsDir(prefix)) {
                    ToastUtils.showShort("目录创建失败，请检查存储权限！");
                }
                String filePath2 = prefix + File.separator + filePath + "." + FileUtils.getFileExtension(this.path).replace("#url_ignore", "");
                if (TextUtils.isEmpty(filePath2)) {
                    ToastUtils.showShort("保存失败");
                } else {
                    File file = new File(filePath2);
                    // 本地已存在则直接打开
                    if (file.exists()) {
                        this.activity.openFileByPath(this.path, filePath2);
                        return;
                    }
                    FileDownloadManager downloadManager = FileDownloadManager.getInstance();
                    downloadManager.attach(this.activity);
                    downloadManager.download(s, file, new FileSaveCallback(this, filePath2));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("保存失败");
            }
        }
    }
}
