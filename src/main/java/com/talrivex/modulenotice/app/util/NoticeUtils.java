/*
 * Helpers for notice screens: saving a remote file behind a storage-permission request, hashing
 * strings to SHA-256 hex for file names, and opening a URL in an external app. Saving runs through
 * saveFileWithPermission, then downloadFile, then SaveFileSubscriber on the main thread, then
 * FileSaveCallback, which reports the stored path through OnFileSavedListener.
 */
package com.talrivex.modulenotice.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.PermissionUtil;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class NoticeUtils {

    /**
     * The download starts only after external-storage permission is granted. A denial only shows a
     * toast, with a different message when the user chose not to be asked again. The fragment must
     * be attached, because requireContext is called here.
     */
    public static void saveFileWithPermission(BaseFragment<?> fragment, String url, OnFileSavedListener listener) {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                downloadFile(fragment, url, listener);
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                ToastUtils.showShort("存储权限获取失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskAgainPermission) {
                ToastUtils.showShort("存储权限已被拒绝，请在设置中开启");
            }
        }, new RxPermissions(fragment), com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(fragment.requireContext()).rxErrorHandler());
    }

    private static void downloadFile(BaseFragment<?> fragment, String url, OnFileSavedListener listener) {
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(fragment.requireContext());
        NoticeApi noticeApi = appComponent.repositoryManager().obtainRetrofitService(NoticeApi.class);
        // The request runs on the io scheduler and the body arrives on the main thread, where
        // SaveFileSubscriber builds the target path and starts the write.
        noticeApi.downloadFile(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveFileSubscriber(appComponent.rxErrorHandler(), fragment, url, listener));
    }

    public interface OnFileSavedListener {
        /**
         * called when file saved.
         *
         * @param url      url
         * @param filePath file path
         */
        void onFileSaved(String url, String filePath);
    }

    /**
     * Returns null for null input or when SHA-256 is unavailable. Otherwise it returns a
     * 64-character lower-case hex string.
     */
    public static String sha256Hex(String str) {
        if (str == null) {
            return null;
        }
        byte[] digest;
        try {
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the platform default charset, so the hash of non-ASCII text depends
            // on that charset.
            digest = messageDigest.digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte aDigest : digest) {
            // Masking with 0xFF maps negative bytes to 0–255, and single digits are left-padded:
            // byte 0x0A gives "a", which is written as "0a".
            String temp = Integer.toHexString(aDigest & 0xFF);
            if (temp.length() == 1) {
                builder.append('0');
            }
            builder.append(temp);
        }
        return builder.toString();
    }

    public static void openUrl(Context context, String url) {
        try {
            Uri uriUrl = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            // Checking for a handler first means a toast is shown instead of startActivity
            // failing.
            if (launchBrowser.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(launchBrowser);
            } else {
                ToastUtils.showShort("没有找到可以处理该链接的应用");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("无法打开链接");
        }
    }
}
