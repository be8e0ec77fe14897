/*
 * Manages the user's face images. The screen loads the stored faces through the presenter and
 * shows them in a three-column grid, with an empty placeholder item at the end. It lets the user
 * add a new face from the gallery or the camera, and each chosen or captured image ends up as a
 * path or URI string passed to mPresenter.verifyFace. Camera shots go through a 1:1 UCrop step
 * first; cameraImageUri carries the capture target from takePicture to onActivityResult. Three
 * layouts (plain, result list and no data) are switched between the list callback, the add icon
 * and taps on the placeholder. Deleting a face asks for confirmation and sends its id to the
 * presenter.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.component.FaceIdentifyComponent2;
import com.talrivex.modulemine.mvp.contract.DingMealsFaceView;
import com.talrivex.modulemine.mvp.presenter.FaceIdentifyPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.FaceImageAdapter;
import com.talrivex.modulemine.mvp.ui.view.GridSpacingItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.mine.bean.DingMealsFace;

import org.jetbrains.annotations.NotNull;

public class FaceIdentifyActivity extends BaseActivity<FaceIdentifyPresenter> implements DingMealsFaceView, View.OnClickListener {


    /**
     * Set just before launching the camera and read when request code 123 returns, to crop the
     * captured file. It keeps its last value between shots.
     */
    private Uri cameraImageUri;
    private ShadowLayout photoButton;
    private ShadowLayout startButton;
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private FaceImageAdapter faceAdapter;
    private TextView footerView;
    private LinearLayout identifyResultLayout;
    private LinearLayout identifyPlainLayout;
    private LinearLayout noDataLayout;
    private ImageView addImageView;


    /**
     * Asks for storage permission and, on success, opens the image-only gallery with at most one
     * selection, no camera tile and an empty preselection. A denial does nothing.
     */
    private void choosePicture() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PictureSelectionModel mPictureSelector = PictureSelector.create(FaceIdentifyActivity.this).openGallery(SelectMimeType.ofImage());
                mPictureSelector.setImageEngine(GlideImageEngine.getInstance());
                mPictureSelector.setSandboxFileEngine(new PictureResultHandler());
                mPictureSelector.setCompressEngine(new LubanCompressEngine());
                mPictureSelector.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
                mPictureSelector.setMaxSelectNum(1);
                mPictureSelector.isDisplayCamera(false);
                mPictureSelector.setSelectedData(new ArrayList<LocalMedia>());

                mPictureSelector.forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Fills in any missing dimensions for image items before use.
                        for (LocalMedia media : result) {

                            // Images without a known width or height get their size read from the file
                            if ((media.getWidth() == 0 || media.getHeight() == 0) &&
                                    PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo size = MediaUtils.getImageSize(FaceIdentifyActivity.this, media.getPath());
                                media.setWidth(size.getWidth());
                                media.setHeight(size.getHeight());
                            }

                        }
                        // Only the first result is used, which fits the limit of one selection. A
                        // cancel or an empty result sends nothing to the presenter.
                        if (!result.isEmpty()) {
                            LocalMedia localMedia = result.get(0);
                            String path = localMedia.getAvailablePath();
                            // Content URIs that were neither cropped nor compressed are sent in
                            // their URI string form. Other paths, such as a cropped or compressed
                            // file, are passed as getAvailablePath returned them.
                            if (PictureMimeType.isContent(path) && !localMedia.isCut()
                                    && !localMedia.isCompressed()) {
                                path = Uri.parse(path).toString();
                            }
                            if (null != mPresenter)
                                mPresenter.verifyFace(path);
                        }
                    }
                });
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDenied) {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionsDenied) {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());

    }

    /**
     * Asks for camera permission. On success it starts an image-capture intent that writes into a
     * new temporary file, under request code 123. If no app can handle the intent, or the file
     * cannot be created, nothing happens. Either kind of denial shows a toast asking the user to
     * enable the permission.
     */
    private void takePicture() {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = createImageFile();
                    if (photoFile != null) {
                        // From Android 7.0 onward, plain file URIs may not be passed to another
                        // app, so the file is wrapped through the FileProvider authority instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cameraImageUri = FileProvider.getUriForFile(FaceIdentifyActivity.this, "com.talrivex.modulemine.fileProvider", photoFile);
                        } else {
                            cameraImageUri = Uri.fromFile(photoFile);
                        }
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        startActivityForResult(cameraIntent, 123);
                    }
                }
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDenied) {
                ToastUtils.showShort("请开启权限后重试");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionsDenied) {
                ToastUtils.showShort("请开启权限后重试");
            }

        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory. The name is "JPEG_", a
     * yyyyMMdd_HHmmss timestamp and an underscore, followed by the random part that createTempFile
     * adds. Returns null if creation fails, which takePicture treats as "do not launch".
     */
    private File createImageFile() {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timestamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * The three buttons share this activity's onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        startButton.setOnClickListener(this);
        addImageView.setOnClickListener(this);
        photoButton.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Set a GridLayoutManager with 3 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Spacing of 19 dp horizontally and vertically between the three columns, converted to
        // pixels for the decoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                3, SizeUtils.dp2px(19), SizeUtils.dp2px(19)));
        faceAdapter = new FaceImageAdapter(R.layout.mine_item_identify_result);
        recyclerView.setAdapter(faceAdapter);
        // The footer is inflated with the RecyclerView as its parent but not attached to it, so it
        // gets the right layout params before the adapter adds it below the items.
        footerView = (TextView) getLayoutInflater().inflate(R.layout.mine_face_identify_item_footer, recyclerView, false);
        faceAdapter.addFooterView(footerView);
        recyclerView.setNestedScrollingEnabled(false);

        faceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last data item, with an empty address, opens the plain layout.
                // That item is normally the placeholder added in reFreshFaceImageList. With 2
                // faces, the list holds 3 items, and position 2 is the one that reacts.
                if (position == faceAdapter.getData().size() - 1) {
                    if ((TextUtils.isEmpty(faceAdapter.getData().get(position).getAddress()))) {
                        identifyPlainLayout.setVisibility(View.VISIBLE);
                        identifyResultLayout.setVisibility(View.GONE);
                    }
                }

            }
        });

        faceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only the tvTextBg child starts a delete. The position is captured now and used
                // when the user confirms.
                if (view.getId() == R.id.tvTextBg) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(FaceIdentifyActivity.this);
                    builder.content("是否删除?");
                    builder.positiveText("确定");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The request carries only the face id, turned into a string, under
                            // the key "id".
                            DingMealsFace deleteFace = faceAdapter.getData().get(position);
                            //删除头像
                            Map<String, String> params = new HashMap<>();
                            params.put("id", deleteFace.getId() + "");
                            if (null != mPresenter)
                                mPresenter.queryFaceImages(params);
                        }
                    });
                    builder.negativeText("取消");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_face_identify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are looked up by hand here, and they must all exist before initRecyclerView and
        // bindClickListeners use them.
        titleBar = findViewById(R.id.public_toolbar);
        identifyResultLayout = findViewById(R.id.ll_identify_result);
        identifyPlainLayout = findViewById(R.id.ll_identify_plain);
        photoButton = findViewById(R.id.btn_photo);
        startButton = findViewById(R.id.btn_start);
        noDataLayout = findViewById(R.id.ll_no_data);
        addImageView = findViewById(R.id.iv_add);
        titleBar.setTitle(getString(R.string.mine_face_identify));
        recyclerView = findViewById(R.id.recycler_identify_result);

        initRecyclerView();
        bindClickListeners();
        //加载人脸图片列表
        if (null != mPresenter)
            mPresenter.loadFaceImages();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph with this activity as the DingMealsFaceView, then injects
        // it.
        FaceIdentifyComponent2.builder()
                .appComponent(appComponent)
                .dingMealsFaceView(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A finished crop comes back under UCrop.REQUEST_CROP. This branch dereferences the result
        // URI and the file array of the image directory.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(intent);
            //清理Cropper 的临时文件
            File dirPathFile = new File(ZwtUtils.getImageDir());
            File[] cropFiles = dirPathFile.listFiles();
            // Deletes earlier crop files from the image directory. It keeps any file whose path
            // appears inside the new result URI and touches only names containing "zwtCropImage",
            // which is the prefix the camera branch gives its crop outputs.
            for (int i = 0; i < cropFiles.length; i++) {
                String fileName = cropFiles[i].getPath();
                if (!resultUri.toString().contains(fileName)) {
                    if (fileName.contains("zwtCropImage"))//只删除Cropper的临时文件
                        cropFiles[i].delete();
                }
            }
            //检查人脸
            mPresenter.verifyFace(resultUri.toString());
        } else if (requestCode == 123 && resultCode == RESULT_OK) {//拍照
            // A photo returned under code 123 is cropped from cameraImageUri into a new
            // zwtCropImage file in the image directory. The crop has a 1:1 aspect ratio and is at
            // most 500 by 500 pixels. Its result comes back through the UCrop.REQUEST_CROP branch
            // above.
            UCrop.of(cameraImageUri, Uri.fromFile(new File(ZwtUtils.getImageDir(), "zwtCropImage" + System.currentTimeMillis() + ".jpg")))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(500, 500)
                    .start(this);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop failure is shown to the user as a toast with the error text.
            final Throwable cropError = UCrop.getError(intent);
            ToastUtils.showShort("cropError：" + cropError.toString());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // btn_start takes a photo, btn_photo picks from the gallery, and iv_add only switches to
        // the plain layout.
        if (id == R.id.btn_start) {
            takePicture();
        } else if (id == R.id.btn_photo) {
            choosePicture();
        } else if (id == R.id.iv_add) {
            identifyPlainLayout.setVisibility(View.VISIBLE);
            identifyResultLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void reFreshFaceImageList(@NotNull List<DingMealsFace> faceList) {
        // With no faces, the plain layout and the list are hidden and the no-data layout is shown;
        // the result layout's visibility is left as it was.
        if (faceList.isEmpty()) {
            identifyPlainLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            identifyPlainLayout.setVisibility(View.GONE);
            identifyResultLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Copies the faces into a new list and appends an empty DingMealsFace as a trailing
            // placeholder, which the item-click handler reacts to. Two faces become three items.
            List<DingMealsFace> faceImageList = new ArrayList();
            faceImageList.addAll(faceList);
            faceImageList.add(new DingMealsFace());
            faceAdapter.replaceData(faceImageList);
        }

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
