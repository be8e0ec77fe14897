/*
 * Shows a driver licence's holder name and card number, and lets the user open, edit or delete it
 * or upload a new licence photo. Each onResume asks the presenter to load the licence, and the
 * result comes back through refreshLicense. A new photo comes either from the camera, which goes
 * through compressImages before upload, or from the single-image gallery picker, which compresses
 * through its own engine. Both paths record the final path in selectedPaths and pass it to
 * submitLicense. initData must run before any click or loading call, because it finds the views
 * and builds the loading dialog.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.contract.AttachmentView;
import com.talrivex.moduleattendance.di.component.DaggerMyDriverLicenseComponent;
import com.talrivex.moduleattendance.mvp.presenter.MyDriverLicensePresenter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements AttachmentView so the presenter can push licence data and loading state back, and
 * acts as its own click listener for the licence card, edit and delete views.
 */
public class MyDriverLicenseActivity extends BaseActivity<MyDriverLicensePresenter> implements AttachmentView, View.OnClickListener {


    private TitleBar titleBar;

    private ConstraintLayout licenseLayout;
    private TextView userNameView;
    private TextView cardNumView;
    private TextView editView;
    private TextView deleteView;

    private LoadingDialog loadingDialog;

    /**
     * Holds uploaded image paths in the order they were chosen. Each path is both key and value,
     * so picking the same file twice keeps only one entry.
     */
    Map<String, String> selectedPaths = new LinkedHashMap<>();


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // BaseActivity inflates this layout, and initViews looks the views up in it afterwards.
        return R.layout.attendance_activity_my_driver_license;
    }

    /**
     * 请求驾驶证信息
     */
    private void requestLicense() {
        // The presenter comes from Dagger injection and may be absent, in which case the load is
        // skipped instead of throwing.
        if (mPresenter != null) {
            mPresenter.loadLicense();
        }
    }

    /**
     * 初始化 加载dialog
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so back cannot dismiss it while a request is running. The low dim amount
        // leaves the screen behind it almost undimmed.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        licenseLayout.setOnClickListener(this);
        editView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    /**
     * 上传图片
     */
    private void selectPhoto(boolean isOpenCamera) {
        // true opens the camera and false opens the gallery picker.
        if (isOpenCamera) {
            ImageCameraWrapper builder = Album.camera(this).image();
            // The shot is written to a random JPG name under the app image directory, so each
            // photo gets its own file.
            builder.filePath(AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())));
            builder.onResult(path -> {
                List<String> list = new ArrayList<>();
                list.add(path);
                // The camera result goes through compressImages, and the upload happens in that
                // method's success callback, not here.
                compressImages(list);

                //图库中添加图片
                MediaScanner mediaScanner = new MediaScanner(MyDriverLicenseActivity.this);
                // Scanning registers the original shot with the media store so that it appears in
                // the system gallery.
                mediaScanner.scan(list);
            });
            builder.start();
        } else {
            // The gallery is limited to images, one pick at most and no camera tile. Sandbox
            // copying and compression are handled by the configured engines.
            PictureSelectionModel model = PictureSelector.create(MyDriverLicenseActivity.this)
                    .openGallery(SelectMimeType.ofImage());
            model.setImageEngine(GlideImageEngine.getInstance());
            model.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
            model.setSandboxFileEngine(new PictureResultHandler());
            model.setCompressEngine(new LubanCompressEngine());
            model.setMaxSelectNum(1);
            model.isDisplayCamera(false);
            // An empty list means nothing is preselected, so each time the picker opens it starts
            // fresh.
            model.setSelectedData(new ArrayList<>());
            model.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // For entries where either of these two values is 0, both values are read back
                    // from the file, but only when the PictureMimeType.isHasImage check on getMimeType() passes.
                    for (LocalMedia media : result) {
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo extraInfo = MediaUtils.getImageSize(MyDriverLicenseActivity.this, media.getPath());
                                media.setWidth(extraInfo.getWidth());
                                media.setHeight(extraInfo.getHeight());
                            }
                        }
                    }
                    // An empty result sends nothing. Otherwise only the first item is used, which
                    // matches the maximum of one.
                    if (!result.isEmpty()) {
                        LocalMedia localMedia = result.get(0);
                        String path = localMedia.getAvailablePath();
                        // Only a raw content URI that was neither cropped nor compressed is
                        // re-parsed as a Uri. Every other available path is used as returned.
                        if (PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed()) {
                            path = Uri.parse(path).toString();
                        }

                        selectedPaths.put(path, path);
                        if (mPresenter != null) {
                            // Uploads straight from the picker result, unlike the camera path,
                            // which uploads only after compressImages finishes.
                            mPresenter.submitLicense(path);
                        }

                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here: the views must be found before bindClickListeners attaches listeners
        // to them.
        initViews();
        initLoadingDialog();
        bindClickListeners();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this activity, which injects
        // mPresenter.
        DaggerMyDriverLicenseComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("我的驾驶证");

        licenseLayout = findViewById(R.id.ctlLicense);


        userNameView = findViewById(R.id.tvUserName);
        cardNumView = findViewById(R.id.tvNumber);

        editView = findViewById(R.id.tvEdit);
        deleteView = findViewById(R.id.tvDelete);


    }

    @Override
    public void showLoading() {
        // The guards prevent a double show, and they also skip calls that arrive before initData
        // has created the dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a showing dialog, so an extra hideLoading call does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before handing the text to the framework's snackbar helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The upload view offers a two-item chooser: position 0 is the gallery and position 1 is
        // the camera.
        if (id == R.id.flUpload) {
            String[] items = new String[]{"相册选择","拍照"};
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.items(items);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence s) {
                    if(position == 0){
                        selectPhoto(false);
                    }else if(position == 1){
                        selectPhoto(true);
                    }
                }
            });
            builder.show();
        } else if (id == R.id.ctlLicense) {
            // The card opens the detail screen with mode "2" and the edit link opens it with mode
            // "3". DriverLicenseDetailActivity decides what each mode does.
            DriverLicenseDetailActivity.actionStart(this, "2");
        } else if (id == R.id.tvEdit) {
            DriverLicenseDetailActivity.actionStart(this, "3");
        } else if (id == R.id.tvDelete) {//删除
            // Deletion happens only when the user presses the positive button. Closing the dialog
            // any other way does nothing.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("确定要删除驾驶证吗?");
            builder.positiveText("确定");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (mPresenter != null) {
                        mPresenter.deleteLicense();
                    }
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the shown data is refreshed after returning from the detail
        // or edit screen.
        requestLicense();
    }

    @Override
    public void refreshLicense(@Nullable MyLicenseInfo info) {
        // A null result leaves the previous texts in place rather than clearing the screen.
        if (info != null) {
            userNameView.setText(info.getUserName());
            cardNumView.setText(info.getCardNum());
        }
    }

    @Override
    public void refreshAttachList(String url) {
        TextUtils.isEmpty(url);
    }

    private void compressImages(List<String> list) {
        // Luban compresses into the app image directory. It skips files of 800 KB or less
        // (ignoreBy is in KB), and the filter excludes empty paths and GIFs.
        Luban.with(this)
                .load(list)
                .ignoreBy(800)
                .setTargetDir(ZwtUtils.getImageDir())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        // Each result file is recorded and uploaded as soon as it is ready. With
                        // the camera's one-item list, this runs once per shot.
                        selectedPaths.put(compressFile.getAbsolutePath(), compressFile.getAbsolutePath());

                        mPresenter.submitLicense(compressFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // On failure nothing is uploaded and the user only sees a short toast.
                        com.blankj.utilcode.util.ToastUtils.showShort("图片压缩失败");
                    }
                }).launch();
    }
}
