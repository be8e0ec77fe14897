/*
 * Saves a remote file to local storage. saveWithPermission asks for external-storage permission;
 * on success, saveFromUrl downloads the URL through the module's Retrofit API on an IO thread. The
 * body is then handed, on the main thread, to a SaveSubscriber, which picks the local path and
 * reports back through SaveCallback. sha256Hex is package-visible so the subscriber can use it to
 * name files.
 */
package com.talrivex.modulemeeting.app.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.PermissionUtil;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class FileSaver {

	public static void saveWithPermission(final BaseActivity<?> activity, final String url, final SaveCallback callback) {
		// If permission is denied, the save never starts: a toast is the only result and the
		// callback is not called.
		PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
			@Override
			public void onRequestPermissionSuccess() {
				saveFromUrl(activity, url, callback);
			}

			@Override
			public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
				ToastUtils.showShort("存储权限获取失败");
			}

			@Override
			public void onRequestPermissionFailure(List<String> list) {
				ToastUtils.showShort("存储权限已被拒绝，请在设置中开启");
			}
		}, new RxPermissions(activity), com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());
	}


	private static void saveFromUrl(BaseActivity<?> activity, String url, SaveCallback callback) {
		com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity);
		appComponent.repositoryManager()
				.obtainRetrofitService(MeetingApi.class)
				.downloadFile(url)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SaveSubscriber(appComponent.rxErrorHandler(), activity, url, callback));

	}

	public interface SaveCallback {

		void onSaved(String url, String localPath);
	}


	/**
	 * Returns null for null input or when SHA-256 is unavailable. Otherwise it returns 64
	 * lowercase hex characters, one pair per digest byte, hashed from the string's bytes in the
	 * platform default charset.
	 */
	static String sha256Hex(String s) {
		if (s == null) {
			return null;
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = digest.digest(s.getBytes());

			StringBuilder stringBuilder = new StringBuilder();
			for (byte bit : bytes) {
				// Masking with 0xFF reads the byte as unsigned, so -1 becomes ff. A single digit
				// such as a gets the leading zero added below and becomes 0a.
				String hex = Integer.toHexString(bit & 0xFF);
				if (hex.length() == 1) {
					stringBuilder.append('0');
				}
				stringBuilder.append(hex);
			}
			return stringBuilder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}
