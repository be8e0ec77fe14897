/*
 * Shows the user's stored face image and a list of access regions, and lets the user replace the
 * image or apply for regions. initData binds the views, sets up the region list, then asks the
 * presenter to load the regions and the current image; the results come back through
 * reFreshRegionList and reFreshCurrentService. A new image comes either from the gallery picker or
 * from the camera. A camera shot saved at photoUri is cropped by UCrop before its Uri string is
 * passed to mPresenter.removeServiceImage. The regions field keeps the full list while the adapter
 * shows only the first three until expanded, and both the expand toggle and the apply-all button
 * read that field.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.base.BaseActivity;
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
import com.talrivex.modulemine.mvp.contract.CurrentServiceView;
import com.talrivex.modulemine.component.CurrentServiceComponent;
import com.talrivex.modulemine.component.CurrentServiceComponentImpl;
import com.talrivex.modulemine.mvp.presenter.CurrentServicePresenter;
import com.talrivex.modulemine.mvp.ui.adapter.CurrentServiceRegionAdapter;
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
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceImage;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceRegion;

/**
 * 通行服务界面
 */
@Route(path = "/mine/CurrentServiceActivity")
public class CurrentServiceActivity extends BaseActivity<CurrentServicePresenter> implements CurrentServiceView, View.OnClickListener {

    private TitleBar titleBar;
    private ShadowLayout defaultLayout;
    private FrameLayout portraitLayout;
    private TextView infoText, recordText;
    private LinearLayout applyAllContainer;
    private ShadowLayout applyAllButton;
    private TextView photoText, moreLessText;
    /**
     * Full region list from the last reFreshRegionList call; it stays null until that callback
     * arrives, and the expand and apply-all handlers read it directly.
     */
    private List<CurrentServiceRegion> regions;
    private RecyclerView areaRecycler;
    private ImageView portraitImage;
    private CurrentServiceRegionAdapter regionAdapter;
    /**
     * Where the camera app writes its shot; set in takePhoto and read again when request 123
     * returns, so it must still hold the same value in onActivityResult.
     */
    private Uri photoUri;


    /**
     * 从相册选择图片
     */
    private void pickPhoto() {

        // Storage permission is requested first, and only on success is the gallery picker opened;
        // both denial callbacks are empty, so a refusal does nothing visible.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                final PictureSelectionModel selector = PictureSelector.create(CurrentServiceActivity.this)
                        .openGallery(SelectMimeType.ofImage());
                selector.setImageEngine(GlideImageEngine.getInstance());
                selector.setSandboxFileEngine(new PictureResultHandler());
                selector.setCompressEngine(new LubanCompressEngine());
                selector.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
                // One image at most, no camera tile and no preselected items, so the result list
                // holds zero or one entry.
                selector.setMaxSelectNum(1);
                selector.isDisplayCamera(false);
                selector.setSelectedData(new ArrayList<>());
                // 结果回调
                selector.forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Only entries where x() or l() is 0 and PictureMimeType.isHasImage(n()) holds get these
                            // two values refilled from the MediaExtraInfo read for r().
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                if (PictureMimeType.isHasImage(media.getMimeType())) {
                                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(CurrentServiceActivity.this, media.getPath());
                                    media.setWidth(imageExtraInfo.getWidth());
                                    media.setHeight(imageExtraInfo.getHeight());
                                }
                            }
                        }
                        // Only the first entry is used, which under the one-item limit is the
                        // whole pick.
                        if (!result.isEmpty()) {
                            LocalMedia localMedia = result.get(0);
                            String path = localMedia.getAvailablePath();
                            if (PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed()) {
                                Uri uri = Uri.parse(path);
                                path = uri.toString();
                            }
                            if (mPresenter != null) {
                                // Same presenter call that the crop branch of onActivityResult
                                // uses, so both sources end in one upload path.
                                mPresenter.removeServiceImage(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }
    //拍照
    private void takePhoto() {
        // Camera permission comes first; either kind of denial shows the same toast.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Goes on only when some app can handle ACTION_IMAGE_CAPTURE; otherwise the tap
                // does nothing.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile;
                    photoFile = createImageFile();
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(CurrentServiceActivity.this,
                                    "com.talrivex.modulemine.fileProvider",
                                    photoFile);
                        } else {
                            photoUri = Uri.fromFile(photoFile);
                        }
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // Request code 123 is matched in onActivityResult, which then starts the
                        // crop.
                        startActivityForResult(takePictureIntent, 123);
                    }
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showShort("请开启权限后重试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ToastUtils.showShort("请开启权限后重试");
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss stamp and an underscore, with a random part added by createTempFile. It
     * returns null on IOException, and takePhoto then skips launching the camera.
     */
    private File createImageFile() {
        // Create an image file name 照片名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Two-stage flow: request 123 (camera done) starts UCrop, and the UCrop.REQUEST_CROP result
     * then cleans up and uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            //删除图片
            File fileDir = new File(ZwtUtils.getImageDir());
            File[] files = fileDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String path = files[i].getPath();
                if (!resultUri.toString().contains(path)) {
                    if (path.contains("zwtCropImage")) {
                        files[i].delete();
                    }
                }
            }
            // The crop output Uri string is what the presenter receives.
            mPresenter.removeServiceImage(((Uri) resultUri).toString());
        } else if (requestCode == 123 && resultCode == RESULT_OK) {
            // The zwtCropImage prefix plus the current millis gives each crop a unique name, and
            // the cleanup above keys on that prefix.
            File imageFile = new File(ZwtUtils.getImageDir(), "zwtCropImage" + System.currentTimeMillis() + ".jpg");
            // Square crop from the camera file, capped at 500 by 500 pixels.
            UCrop.of(photoUri, Uri.fromFile(imageFile))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(500, 500)
                    .start(this);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.showShort("cropError："+UCrop.getError(data).toString());
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that come too quickly after the last one are dropped.
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        // The photo text opens the gallery, while the record text, the placeholder and the
        // portrait itself all open the camera.
        if (id == R.id.tv_photo) {
            //照片点击
            pickPhoto();
        } else if (id == R.id.tv_record || id == R.id.sl_default || id == R.id.iv_true_portrait) {
            //录入点击
            takePhoto();
        } else if (id == R.id.tv_more_less) {
            //收起，展开
            if ("close".equals(view.getTag())) {
                moreLessText.setTag("open");
                moreLessText.setText("收起");
                List<CurrentServiceRegion> tempList = new ArrayList<>(regions);
                regionAdapter.addData(tempList.subList(3, tempList.size()));
            } else {
                moreLessText.setTag("close");
                moreLessText.setText("展开更多访问区域");
                List<CurrentServiceRegion> tempList = new ArrayList<>(regions);
                regionAdapter.replaceData(tempList.subList(0, 3));
            }
        } else if (id == R.id.ll_apply_all || id == R.id.sl_apply_all) {
            //一键申请全部
            List<String> list = new ArrayList<>();
            for (int i = 0; i < regions.size(); i++) {
                CurrentServiceRegion currentServiceRegion = regions.get(i);
                if (currentServiceRegion.getStatus() == 0) {
                    String id1 = currentServiceRegion.getId() + "";
                    list.add(id1);
                }
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    sb.append(list.get(i));
                } else {
                    sb.append(list.get(i));
                    sb.append(",");
                }
            }
            // GovId comes from AppPrefs.getCurBookId() and ApplyRegionIds is the joined list; both
            // go to searchRegions.
            Map<String, String> map = new HashMap<>();
            map.put("GovId", AppPrefs.getCurBookId());
            map.put("ApplyRegionIds", sb.toString());
            if (mPresenter != null) {
                mPresenter.searchRegions(map);
            }
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects into this
        // activity, which supplies the presenter this screen calls.
        CurrentServiceComponent.CurrentServiceComponentBuilder builder = CurrentServiceComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.currentServiceView(this);
        CurrentServiceComponent inject = builder.build();
        inject.inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_current_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are bound before the listeners and the adapter, and the presenter loads only after
        // that, because its callbacks use moreLessText and regionAdapter.
        defaultLayout = findViewById(R.id.sl_default);
        infoText = findViewById(R.id.tv_info);
        portraitLayout = findViewById(R.id.sl_true_portrait);
        recordText = findViewById(R.id.tv_record);
        applyAllContainer = findViewById(R.id.ll_apply_all);
        applyAllButton = findViewById(R.id.sl_apply_all);
        photoText = findViewById(R.id.tv_photo);
        moreLessText = findViewById(R.id.tv_more_less);
        areaRecycler = findViewById(R.id.recycler_area);
        portraitImage = findViewById(R.id.iv_true_portrait);
        titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("通行服务");
        bindClickListeners();
        setupRegionList();
        if (mPresenter != null) {
            mPresenter.loadRegionList();
            mPresenter.loadCurrentServiceImage();
        }
    }

    @Override
    public void reFreshRegionList(List<CurrentServiceRegion> regions) {
        //控制唯展示前三个
        this.regions = regions;
        List<CurrentServiceRegion> tempList = new ArrayList<>();
        if (regions.size() > 3) {
            moreLessText.setVisibility(View.VISIBLE);
            tempList.addAll(regions.subList(0, 3));
        } else {
            moreLessText.setVisibility(View.GONE);
            tempList.addAll(regions);
        }
        regionAdapter.replaceData(tempList);
        //区域全部申请过
        boolean hasFinishAll = true;
        for (CurrentServiceRegion item : regions) {
            if (item.getStatus() == 0) {
                hasFinishAll = false;//未申请过
                break;
            }
        }
        if (hasFinishAll) {
            applyAllContainer.setVisibility(View.GONE);
        } else {
            applyAllContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reFreshCurrentService(CurrentServiceImage currentServiceImage) {
        //判断地址为空的情况
        if (!TextUtils.isEmpty(currentServiceImage.getAddress())) {
            String portraitUrl = ZwtUtils.fixUrl(currentServiceImage.getAddress());
            defaultLayout.setVisibility(View.GONE);
            portraitLayout.setVisibility(View.VISIBLE);
            infoText.setText("面部信息已录入");
            recordText.setText("重新录入");
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(portraitUrl);
            builder.setImageView(portraitImage);
            builder.setCircleCrop(true);
            builder.setImageHeight(R.drawable.mine_img_head_default);
            imageLoader.loadImage(this, builder.build());
        } else {
            defaultLayout.setVisibility(View.VISIBLE);
            portraitLayout.setVisibility(View.GONE);
            infoText.setText("暂无面部信息");
            recordText.setText("立即录入");
        }
    }

    /**
     * Every listener is this activity, and onClick dispatches by view id.
     */
    private void bindClickListeners() {
        recordText.setOnClickListener(this);
        photoText.setOnClickListener(this);
        moreLessText.setOnClickListener(this);
        applyAllContainer.setOnClickListener(this);
        applyAllButton.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
        portraitImage.setOnClickListener(this);
    }

    private void setupRegionList() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(CurrentServiceActivity.this);
        areaRecycler.setLayoutManager(manager);
        regionAdapter = new CurrentServiceRegionAdapter(R.layout.mine_item_current_area);
        areaRecycler.setAdapter(regionAdapter);
        // position indexes the adapter's data, which may be the collapsed three, so the item is
        // read from regionAdapter.getData() rather than regions.
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CurrentServiceRegion currentServiceRegion = regionAdapter.getData().get(position);
                if (R.id.tv_status == view.getId()) {
                    //0：待申请
                    int status = currentServiceRegion.getStatus();
                    // Only a tap on the status view of a region with status 0 sends an
                    // application; other statuses are ignored.
                    if (status == 0 && mPresenter != null) {
                        Map<String, String> param = new HashMap<>();
                        param.put("GovId", AppPrefs.getCurBookId());
                        // The single-region request uses the key ApplyRegionId, while apply-all
                        // uses ApplyRegionIds with a comma list.
                        param.put("ApplyRegionId", currentServiceRegion.getId()+"");
                        mPresenter.loadRegions(param);
                    }
                }
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
