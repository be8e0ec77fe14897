/*
 * A singleton that streams an OkHttp response body into a file on an IO thread while a
 * FileDownloadDialog shows progress, and reports the outcome to a DownloadCallback on the main
 * thread. attach must run before download: it creates the main-thread handler and the
 * CompositeDisposable, captures the owner's application context and fragment manager, and
 * registers the manager as a lifecycle observer so ON_DESTROY triggers release. Cancelling the
 * dialog sets a volatile flag that the copy loop checks after every chunk; a cancelled copy
 * deletes the partial file and emits nothing. Progress is posted through the handler to the
 * dialog, found by tag, and to the callback.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import me.jessyan.armscomponent.commonres.dialog.FileDownloadDialog;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import timber.log.Timber;

public class FileDownloadManager implements LifecycleObserver {

    /**
     * Main-looper handler created by attach; progress updates go through it, and release drops any
     * posts still pending.
     */
    private Handler handler;
    /**
     * Weak references so the singleton does not keep the screen alive; in download the context
     * serves only as a check that the owner was not destroyed.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<FragmentManager> fragmentManagerRef;
    private WeakReference<FileDownloadDialog> dialogRef;
    private CompositeDisposable disposables;
    /**
     * Volatile because the cancel listener and doOnDispose write it on the main thread while the
     * copy loop reads it on an IO thread.
     */
    private volatile boolean cancelled = false;

    public interface DownloadCallback {
        void onSuccess(File file);

        void onError(Throwable e);

        void onProgress(long downloaded, long total);

        void onCanceled();
    }

    /**
     * The dialog is shown under this tag, and notifyProgress and dismissDialog find it again by
     * the same tag.
     */
    private String dialogTag = "FileDownloadManager_tag";

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final FileDownloadManager INSTANCE = new FileDownloadManager();
    }

    public static FileDownloadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs on ON_DESTROY; after it, contextRef yields null, so download reports "Context is null"
     * until attach is called again.
     */
    private void release() {
        dismissDialog();
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        contextRef.clear();
        dialogRef.clear();
        fragmentManagerRef.clear();
    }

    /**
     * Precondition: attach has been called, since the handler, disposables and references used
     * here are only set there.
     */
    public void download(ResponseBody responseBody, File file, DownloadCallback callback) {
        if (responseBody == null || file == null) {
            if (callback != null) {
                callback.onError(new IllegalArgumentException("ResponseBody or File is null"));
            }
            return;
        }
        // Reset because the singleton keeps the flag between downloads; a cancel from an earlier
        // download would otherwise stop this one at its first chunk.
        cancelled = false;
        Timber.d("downloadFile......");
        Context context = contextRef.get();
        FragmentManager fragmentManager = fragmentManagerRef.get();
        if (context == null) {
            if (callback != null) {
                callback.onError(new IllegalStateException("Context is null"));
            }
            return;
        }
        FileDownloadDialog downloadDialog = new FileDownloadDialog();
        dialogRef = new WeakReference<>(downloadDialog);
        // Cancel stops further writes through the flag, disposes running work and tells the caller
        // via onCanceled.
        downloadDialog.setCancelListener(() -> {
            cancelled = true;
            if (disposables != null && !disposables.isDisposed()) {
                disposables.clear();
            }
            if (callback != null) {
                callback.onCanceled();
            }
        });

        // OkHttp returns -1 when the length is unknown, and that value is passed through as the
        // progress total.
        long totalSizeBytes = responseBody.contentLength();

        Disposable d = Single.<File>create(emitter -> {
            Source source = null;
            BufferedSink sink = null;
            try {
                source = responseBody.source();
                sink = Okio.buffer(Okio.sink(file));
                // Reading straight into the sink's own buffer avoids an extra copy;
                // emitCompleteSegments then writes the full segments to the file.
                Buffer sinkBuffer = sink.buffer();

                long readCount;
                long totalReadBytes = 0;
                // Each read takes at most 8192 bytes, so a 20000-byte body needs at least three
                // reads, each posting a progress update with the running total.
                final long SEGMENT_SIZE = 8192L;
                while ((readCount = source.read(sinkBuffer, SEGMENT_SIZE)) != -1) {
                    if (!cancelled) {
                        sink.emitCompleteSegments();
                        totalReadBytes += readCount;
                        long finalTotalReadBytes = totalReadBytes;
                        // Posted to the main thread because the dialog and callback touch UI; the
                        // effectively final copy above lets the lambda capture the running total.
                        handler.post(() -> notifyProgress(finalTotalReadBytes, totalSizeBytes, callback));
                    } else {
                        // 删除文件
                        if (file.exists()) {
                            // On cancel the partial file is removed and the loop ends without
                            // emitting, so neither onSuccess nor onError fires.
                            file.delete();
                        }
                        break;
                    }
                }
                if (!cancelled) {
                    // Closing flushes the last partial segment to disk before success is reported.
                    sink.close();
                    emitter.onSuccess(file);
                }
            } catch (Exception e) {
                // tryOnError does not route the error to RxJava's global handler when the
                // subscription is already disposed, for example after a cancel.
                emitter.tryOnError(e);
                Timber.e(e);
            } finally {
                // Runs on every path; the sink is closed before the source.
                try {
                    if (sink != null) {
                        sink.close();
                    }
                    if (source != null) {
                        source.close();
                    }
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    // Disposal from release or from the cancel listener also sets the flag, so the
                    // IO loop stops writing.
                    cancelled = true;
                    dismissDialog();
                })
                .doFinally(() -> dismissDialog())
                .subscribe(fileParam -> {
                    dismissDialog();
                    if (callback != null) {
                        callback.onSuccess(fileParam);
                    }
                }, throwable -> {
                    dismissDialog();
                    if (callback != null) {
                        callback.onError(throwable);
                    }
                });
        // Tracked so both the cancel listener and release can dispose this download.
        disposables.add(d);
        // The dialog is shown after subscribing, through the fragment manager captured in attach.
        downloadDialog.show(fragmentManager, dialogTag);
    }

    /**
     * Finds the dialog by tag in the fragment manager rather than through dialogRef.
     */
    private void notifyProgress(long downloaded, long total, DownloadCallback callback) {
        FileDownloadDialog downloadDialog = (FileDownloadDialog) fragmentManagerRef.get()
                .findFragmentByTag(dialogTag);
        if (downloadDialog != null) {
            downloadDialog.updateProgress(downloaded, total);
        }
        if (callback != null) {
            callback.onProgress(downloaded, total);
        }
    }

    private FileDownloadManager() {
    }

    /**
     * Replaces the handler, disposables and references of any earlier attach; call it from the
     * screen that should host the dialog.
     */
    public FileDownloadManager attach(LifecycleOwner owner) {
        handler = new Handler(Looper.getMainLooper());
        disposables = new CompositeDisposable();

        if (owner instanceof FragmentActivity) {
            // isAtLeast(INITIALIZED) is false only for a DESTROYED owner, which yields a null
            // context so download fails early; for an activity, its support fragment manager hosts
            // the dialog.
            Context context = ((owner.getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) ? ((FragmentActivity) owner).getApplicationContext() : null;
            contextRef = new WeakReference<>(context);
            fragmentManagerRef = new WeakReference<>(((FragmentActivity) owner).getSupportFragmentManager());
        } else if (owner instanceof Fragment) {
            Context context = ((owner.getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) ? ((Fragment) owner).requireContext().getApplicationContext() : null;
            contextRef = new WeakReference<>(context);
            // For a fragment, the child fragment manager hosts the dialog, which ties it to that
            // fragment.
            fragmentManagerRef = new WeakReference<>(((Fragment) owner).getChildFragmentManager());
        }
        // 在主线程注册生命周期观察者
        handler.post(() -> owner.getLifecycle().addObserver(this));
        return this;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    /**
     * Registered from attach, so destroying the owner disposes the download and clears every
     * reference.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        release();
    }

    /**
     * Dismisses only a dialog that is still showing, so the repeated calls from the success,
     * error, dispose and finally paths are harmless; dismissAllowingStateLoss also works after
     * state has been saved.
     */
    private void dismissDialog() {
        FileDownloadDialog downloadDialog = (FileDownloadDialog) fragmentManagerRef.get()
                .findFragmentByTag(dialogTag);
        if (downloadDialog != null && downloadDialog.getDialog() != null
                && downloadDialog.getDialog().isShowing()) {
            downloadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Hashes the input's bytes in the platform default charset and returns 64 lowercase hex
     * characters; a null input returns null.
     */
    public static String sha256Hex(String input) {
        if (input == null) {
            return null;
        }

        try {
            // 获取 SHA-256 的 MessageDigest 实例
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");

            // 计算输入字符串的 SHA-256 散列值
            byte[] hashBytes = messageDigest.digest(input.getBytes());

            // 将字节数组转换为十六进制字符串
            StringBuilder hexStringBuilder = new StringBuilder();
            for (byte b : hashBytes) {
                // Masking turns the signed byte into 0..255: byte -1 becomes 255 and gives "ff",
                // while byte 10 gives "a", which the check below pads to "0a".
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) {
                    hexStringBuilder.append('0');
                }
                hexStringBuilder.append(hex);
            }

            return hexStringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            // 处理异常情况
            e.printStackTrace();
            // Returns null when the platform lacks the SHA-256 algorithm.
            return null;
        }
    }
}
