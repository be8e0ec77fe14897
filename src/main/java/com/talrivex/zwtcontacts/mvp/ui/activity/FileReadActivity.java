/*
 * Shows a document or image in MyTbsReadView, taking a local path or web address from the fileUrl
 * extra and an optional original address from fileNetUrl. onCreate checks the QbSdk kernel
 * version: with none it hands netUrl to an external browser and closes; otherwise showFile
 * displays a local path at once or, after the storage permission, downloads the address through
 * ApiService into ZwtUtils.getImageDir() and displays the saved copy. netUrl is shared by
 * onCreate, showFile and the download button, which is shown only when netUrl carries
 * isShare=true. A loading dialog covers the download, and its subscription is disposed in
 * onDestroy.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.model.config.api.ApiService;
import com.talrivex.zwtcontacts.mvp.ui.view.MyTbsReadView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

/**
 * 腾讯X5浏览文档、图片
 */
@Route(path = "/app/FileReadActivity")
public class FileReadActivity extends AppCompatActivity {
    /**
     * Still null if onCreate finished early on an empty fileUrl, which is why onDestroy and
     * openFileByPath check it.
     */
    private MyTbsReadView readView;//浏览器视图
    private String filePath;//文件路径
    /**
     * Overwritten by filePath when filePath is a web address; opened by tvDownload and by the
     * no-kernel fallback.
     */
    private String netUrl;//原文件网络路径
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can cancel a download that is still running.
     */
    private Disposable downloadDisposable;
    private TextView tvTitle;
    private TextView tvDownload;
    private TextView tvLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor("#ffffff").init();
        setContentView(R.layout.activity_file_read);

        filePath = getIntent().getStringExtra("fileUrl");
        netUrl=getIntent().getStringExtra("fileNetUrl");
        // A missing or empty fileUrl closes the screen before any view lookup or dialog setup.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        readView = findViewById(R.id.fileView);
        tvTitle = findViewById(R.id.tvTitle);
        tvDownload = findViewById(R.id.tvDownload);
        tvLeft = findViewById(R.id.tvLeft);
        tvLeft.setOnClickListener(v -> finish());

        initLoadingDialog();

        int version = QbSdk.getTbsVersion(this);
        timber.log.Timber.tag("parade").d("x5内核版本号:" + version);

        // Any address starting with http, https included, becomes netUrl, replacing whatever
        // fileNetUrl held.
        if (filePath.startsWith("http") || filePath.startsWith("https")) {
            netUrl=filePath;
        }
        // Example: a netUrl ending in ?isShare=true shows tvDownload; a missing or different value
        // hides it.
        String isShare=MiscUtils.getUrlParam(netUrl,"isShare");
        if("true".equals(isShare)){
            tvDownload.setVisibility(View.VISIBLE);
        }else{
            tvDownload.setVisibility(View.GONE);
        }

        // Without a kernel version, netUrl (if any) goes to an external browser and this screen
        // closes at once.
        if (version == 0) {
            QbSdk.reset(this);
            if (!TextUtils.isEmpty(netUrl)) {
                openInBrowser(netUrl);
            }
            finish();
        } else {
            showFile();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a running download, and its doFinally then hides the loading dialog.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        if (readView != null) {
            readView.onStop();
        }
    }

    /**
     * The title is built from the field this.filePath, the original address, while the view shows
     * the filePath argument, the saved copy; for a download of a/b/doc.pdf the title reads
     * doc.pdf.
     */
    public void openFileByPath(String path, String filePath) {
        if (readView != null) {
            tvTitle.setText(FileUtils.getFileName(this.filePath));
            readView.display(filePath);
        }
    }

    /**
     * 如果是网址则先下载再显示，如果是本地文件则直接显示
     */
    private void showFile() {
        // Web addresses go through the permission request and download; anything else is treated
        // as a local path and shown directly.
        if (filePath.startsWith("http") || filePath.startsWith("https")) {
            downloadWithPermission(filePath);
        } else {
            if (null != readView) {
                tvTitle.setText(FileUtils.getFileName(filePath));
                readView.display(filePath);
            }
        }

        // The button always opens netUrl, not the local copy, and is visible only when
        // isShare=true.
        tvDownload.setOnClickListener(v -> openInBrowser(netUrl));
    }

    /**
     * 下载文件
     */
    private void downloadFile(String url) {
        // The "#url_ignore" suffix goes only on the request; the saved name comes from url without
        // its query.
        // doOnSubscribe sits between the two subscribeOn calls, so showLoading runs on the main
        // thread while the download runs on io. doFinally hides the dialog after success, error or
        // dispose.
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiService.class).downloadFile(url + "#url_ignore")
                .flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception{
                        BaseResponse response = new BaseResponse();
                        if (null != responseBody) {
                            String targetPath = null;
                            if (FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                                // Example: a/b/report.pdf?x=1 is cut to a/b/report.pdf, and the
                                // part from the last slash, /report.pdf, is appended to the image
                                // dir.
                                String cleanUrl = url.indexOf('?') != -1 ? url.substring(0, url.indexOf('?')) : url;
                                int index = cleanUrl.lastIndexOf('/');
                                if (index != -1) {
                                    targetPath = ZwtUtils.getImageDir() + cleanUrl.substring(index);
                                }
                            }
                            // targetPath stays null when the dir can't be made or url has no slash;
                            // that is reported as a save failure.
                            if (TextUtils.isEmpty(targetPath)) {
                                response.setMsg("保存失败");
                            } else {
                                // On success the message field carries the saved path, which
                                // onNext hands to openFileByPath; on failure the same field holds
                                // the error text.
                                if (FileIOUtils.writeFileFromIS(targetPath, responseBody.byteStream())) {
                                    response.setMsg(targetPath);
                                    response.setSuccess(true);
                                } else {
                                    response.setMsg("保存失败");
                                }
                            }
                        } else {
                            response.setMsg("下载失败");
                        }
                        // Exactly one BaseResponse is emitted per download, whether it succeeded
                        // or not.
                        return Observable.fromArray(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> FileReadActivity.this.hideLoading())
                .doOnSubscribe(disposable -> downloadDisposable = disposable)
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        // A failure only shows a toast; the screen stays open with nothing
                        // displayed.
                        if (response.isSuccess()) {
                            openFileByPath(null,response.getMsg());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Needs an app that handles a browsable VIEW intent for this Uri; startActivity throws
     * ActivityNotFoundException when none does.
     */
    private void openInBrowser(String strUrl) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(strUrl);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Only the success callback starts the download; the two list callbacks do nothing.
     */
    private void downloadWithPermission(String url) {
        com.jess.arms.utils.PermissionUtil.RequestPermission callback = new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                downloadFile(url);
            }


            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        };
        // PermissionUtil.externalStorage asks for the storage permission through this
        // RxPermissions and reports the outcome to callback.
        RxPermissions rxPermissions = new RxPermissions(this);
        com.jess.arms.utils.PermissionUtil.externalStorage(callback, rxPermissions, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the dialog stays up until hideLoading, which doFinally calls once the
        // download ends or is disposed.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    private void showLoading() {
        // Both helpers check isShowing, so repeated calls never stack a second show or dismiss a
        // hidden dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
