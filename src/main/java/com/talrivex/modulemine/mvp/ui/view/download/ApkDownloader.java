/*
 * A shared instance holds the application context and URL set by init. start copies them into a
 * worker thread, which streams the download into the app's external downloads folder and posts the
 * result to the main thread. There it either opens the installer through a content URI or shows a
 * failure toast. init must be called first, and start is ignored while a download is running.
 */
package com.talrivex.modulemine.mvp.ui.view.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's package in the background and then asks the system to install it,
 * handing the file over through the module's file provider.
 */
public final class ApkDownloader {
    public static final String AUTHORITY = "com.talrivex.modulemine.fileProvider";
    private static final ApkDownloader INSTANCE = new ApkDownloader();
    private Context context;
    private String url;
    private volatile boolean running;

    private ApkDownloader() {
    }

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String url) {
        // Holding the application context means the singleton keeps no reference to the activity
        // after it finishes.
        this.context = activity.getApplicationContext();
        this.url = url;
    }

    public void start() {
        if (running || context == null || url == null) {
            return;
        }
        running = true;
        // Local copies fix this download's context and URL even if init is called again while it
        // runs.
        Context appContext = context;
        String from = url;
        new Thread(() -> {
            File apk = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "zwt-update.apk");
            boolean done = download(from, apk);
            // Cleared before the result is handled, so another start is accepted once writing ends
            // or fails.
            running = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (done) {
                    install(appContext, apk);
                } else {
                    ToastUtils.showShort("下载失败，请稍后重试");
                }
            });
        }, "apk-download").start();
    }

    private static boolean download(String url, File target) {
        target.getParentFile().mkdirs();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A status outside 200–299 or a missing body counts as failure.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    private static void install(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
