/*
 * Receives the downloaded body, decides where it goes on disk and starts the write. Stream errors
 * go to the RxErrorHandler through the parent class, since only onNext is overridden. If the
 * target path already exists, it is reported at once without writing. Any exception raised while
 * naming the file or starting the download ends in a failure toast.
 */
package com.talrivex.modulemeeting.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.jess.arms.base.BaseActivity;

import java.io.File;

import me.jessyan.armscomponent.commonres.utils.FileDownloadManager;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

class SaveSubscriber extends ErrorHandleSubscriber<ResponseBody> {

	final BaseActivity activity;
	final String url;
	final FileSaver.SaveCallback callback;

	SaveSubscriber(RxErrorHandler rxErrorHandler, BaseActivity activity, String url, FileSaver.SaveCallback callback) {
		super(rxErrorHandler);
		this.activity = activity;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void onNext(ResponseBody responseBody) {
		if (responseBody != null) {
			try {
				String savePath = null;
				String secondDir = ZwtUtils.getCacheFileName(activity);
				String firstDir = ZwtUtils.getImageDir();

				// The cache file name becomes a subfolder only when it is non-empty.
				final String dir = TextUtils.isEmpty(secondDir) ? firstDir : firstDir + File.separator + secondDir;

				// If the folder cannot be made or the url has no slash, savePath stays null and
				// the empty check below shows the failure toast.
				if (FileUtils.createOrExistsDir(dir) && url.lastIndexOf('/') != -1) {
					String origin;
					if (url.indexOf("/Files/") != -1) {
						origin = url.substring(url.indexOf("/Files/"));
					} else if (url.indexOf("/files/") != -1) {
						origin = url.substring(url.indexOf("/files/"));
					} else {
						origin = Uri.parse(url).getPath();
					}

					// Local file name: readable name built from the server path, or the SHA-256 hex of that path
					String hexString;
					if (ZwtUtils.getFileSaveOption(activity)) {
						int index = origin.lastIndexOf("/");
						// An origin with no dot in its last segment has no suffix to drop.
						String subStr = origin.lastIndexOf(".") > index ? origin.substring(origin.lastIndexOf(".")) : "";
						// For example, take origin /Files/docs/report.pdf. The suffix is .pdf, so
						// the last segment gives report. The folder part /Files/docs loses its
						// slashes and Files and becomes docs, so the name is reportdocs.
						hexString = (origin.substring(index + 1).replace(subStr, "") + origin.substring(0, index).replace("/", "").replace("Files", "").replace("files", "")).replace("#url_ignore", "");
					} else {
						hexString = FileSaver.sha256Hex(origin.replace("#url_ignore", ""));
					}
					// The extension comes from the url itself, not from origin.
					savePath = dir + File.separator + hexString + "." + FileUtils.getFileExtension(url).replace("#url_ignore", "");
				}

				if (TextUtils.isEmpty(savePath)) {
					ToastUtils.showShort("保存失败");
					return;
				}

				File file = new File(savePath);
				// An existing file counts as already saved, so the callback fires with the same
				// path and nothing is rewritten.
				if (file.exists()) {
					if (callback != null)
						callback.onSaved(url, savePath);
					return;
				}

				FileDownloadManager manager = FileDownloadManager.getInstance();
				manager.attach(activity);
				manager.download(responseBody, new File(savePath), new SaveDownloadCallback(this, savePath));
			} catch (Exception ex) {
				ex.printStackTrace();
				ToastUtils.showShort("保存失败");
			}
		}
	}

}
