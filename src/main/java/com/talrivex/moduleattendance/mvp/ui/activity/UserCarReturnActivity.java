/*
 * Shows a car-use record for return and lets the user enter the remaining fuel or charge and
 * attach one photo before submitting. actionStart passes the record id as the "flowId" extra.
 * initData reads that id, binds the views, builds the loading dialog and listeners, then asks the
 * presenter for the record, which answers through refreshDetailView. A photo comes either from the
 * camera, compressed with Luban first, or from the gallery picker. Both paths hand a local path to
 * the presenter's loadAttachments, and the uploaded URL comes back through refreshAttachList.
 * Submit checks the reading and pictureUrl, then sends both with the id to submitReturn.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.contract.UseCarDetailView;
import com.talrivex.moduleattendance.di.component.DaggerUserCarReturnComponent;
import com.talrivex.moduleattendance.mvp.presenter.UserCarReturnPresenter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarDetailInfo;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserCarReturnActivity extends BaseActivity<UserCarReturnPresenter> implements UseCarDetailView, View.OnClickListener {

    /**
     * Record id taken from the intent. 0 means no id was passed, and then no detail is requested.
     */
    private int flowId;
    private LoadingDialog loadingDialog;
    private TitleBar publicToolbar;

    private TextView tvHeader;
    private TextView tvUserName;
    private TextView tvDeptName;
    private TextView tvPassengers;
    private TextView tvDateStart;
    private TextView tvDateEnd;
    private TextView tvAddressStart;
    private TextView tvAddressEnd;
    private TextView tvQingjiaContent;
    private TextView tvQingjiaRemarks;
    private TextView tvCarInformation;
    private EditText etOil;
    private ImageView ivOil;
    private LinearLayout llOilTip;
    private FrameLayout flUpload;
    private Button btnSubmit;
    /**
     * URL of the uploaded photo as reported by the presenter. It is null until an upload finishes,
     * and submit is refused while it is null or empty.
     */
    private String pictureUrl;

    /**
     * Entry point for other screens. The id travels as the "flowId" int extra, which readIntent
     * reads back.
     */
    public static void actionStart(Context context, int flowId) {
        Intent intent = new Intent(context, UserCarReturnActivity.class);
        intent.putExtra("flowId", flowId);
        context.startActivity(intent);
    }

    /**
     * Needs both the injected presenter and a non-zero flowId. Otherwise nothing is loaded and the
     * detail views keep their layout text.
     */
    private void requestDetail() {
        if (mPresenter != null) {
            if (flowId != 0) {
                mPresenter.loadReturnDetail(flowId);
            }
        }
    }

    /**
     * The dialog is not cancelable, so Back cannot dismiss it while it shows. The window dim is
     * lowered to 0.1 so the screen stays mostly visible behind it.
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.setDimAmount(0.1f);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Forces this activity's night mode to match MiscUtils.isDarkMode, overriding the app-wide
        // setting, before the layout id is returned for inflation.
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        return R.layout.attendance_activity_user_car_return;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here. flowId must be read before requestDetail runs. Views must be bound
        // before listeners are set on them and before the presenter can call back into
        // refreshDetailView.
        readIntent();
        bindViews();
        initLoadingDialog();
        bindClickListeners();

        requestDetail();
    }

    private void bindClickListeners() {
        flUpload.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The generated Dagger component supplies mPresenter, and this activity is passed to the
        // module as the view.
        DaggerUserCarReturnComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .recordDetailModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Guarded so repeated calls do not show the dialog twice, and so calls made before
        // initLoadingDialog are ignored.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so an extra hideLoading has no effect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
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

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, which requestDetail treats as no record.
            flowId = intent.getIntExtra("flowId", 0);
        }
    }

    /**
     * Views are looked up by hand. The address ids keep the layout's spelling, tvAddresStart and
     * tvAddresEnd, while the fields are spelled tvAddressStart and tvAddressEnd.
     */
    private void bindViews() {
        tvHeader = (TextView) findViewById(R.id.tv_header);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvDeptName = (TextView) findViewById(R.id.tvDeptName);
        tvPassengers = (TextView) findViewById(R.id.tvPassengers);
        tvDateStart = (TextView) findViewById(R.id.tvDateStart);
        tvDateEnd = (TextView) findViewById(R.id.tvDateEnd);
        tvAddressStart = (TextView) findViewById(R.id.tvAddresStart);
        tvAddressEnd = (TextView) findViewById(R.id.tvAddresEnd);
        tvQingjiaContent = (TextView) findViewById(R.id.tvQingjiaContent);
        tvQingjiaRemarks = (TextView) findViewById(R.id.tvQingjiaRemarks);


        etOil = (EditText) findViewById(R.id.etOil);
        ivOil = (ImageView) findViewById(R.id.ivOil);
        llOilTip = (LinearLayout) findViewById(R.id.llOilTip);

        tvCarInformation = (TextView) findViewById(R.id.tvCarInformation);
        publicToolbar = (TitleBar) findViewById(R.id.public_toolbar);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        flUpload = (FrameLayout) findViewById(R.id.flUpload);

        publicToolbar.setTitle("用车归还");
    }

    /**
     * Draws a round colored badge holding the last character of the name. The color comes from
     * public_colorList at position modulo 10: position 0 uses the first entry and position 13 the
     * fourth. For the name "Lee" the badge shows "e", and a null or empty name leaves the badge
     * text empty.
     */
    private void setAvatar(int position, String userName, TextView textView) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());

        String[] colorList = getResources().getStringArray(R.array.public_colorList);
        int color = Color.parseColor(colorList[position % 10]);
        shapeDrawable.getPaint().setColor(color);
        textView.setBackground(shapeDrawable);

        String headVal = userName;
        if (!TextUtils.isEmpty(headVal)) {
            int length = headVal.length();
            headVal = length > 0 ? headVal.substring(length - 1) : headVal;
        }
        textView.setText(headVal);
    }

    @Override
    public void refreshDetailView(UseCarDetailInfo useCarDetailInfo) {
        // The requester's badge always uses color index 0.
        setAvatar(0, useCarDetailInfo.getUserName(), tvHeader);
        tvUserName.setText(useCarDetailInfo.getUserName());
        tvDeptName.setText(useCarDetailInfo.getDepartName());
        tvPassengers.setText(useCarDetailInfo.getPassengers());
        tvDateStart.setText(MiscUtils.formatDate(useCarDetailInfo.getBeginTime(), null, "yyyy-MM-dd HH:mm"));
        tvDateEnd.setText(MiscUtils.formatDate(useCarDetailInfo.getEndTime(), null, "yyyy-MM-dd HH:mm"));
        tvAddressStart.setText(useCarDetailInfo.getStartPlace());
        tvAddressEnd.setText(useCarDetailInfo.getArrivePlace());
        tvQingjiaContent.setText(useCarDetailInfo.getRemark());

        // Remarks and car information are written only when present; otherwise the layout's own
        // text stays in place.
        if (useCarDetailInfo.getRemarks() != null) {
            tvQingjiaRemarks.setText(useCarDetailInfo.getRemarks());

        }

        if (!TextUtils.isEmpty(useCarDetailInfo.getBrandNumber())) {
            // Shows the brand number followed by the passenger limit. For example, a limit of 4
            // ends the text with "限乘4人".
            tvCarInformation.setText(useCarDetailInfo.getBrandNumber() + "限乘" + useCarDetailInfo.getLimitNumber() + "人");
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The upload frame opens a two-item chooser: index 0 picks from the gallery and index 1
        // takes a photo.
        if (id == R.id.flUpload) {
            String[] playValues = {"相册选择", "拍照"};
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.items(playValues);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    if (position == 0) {
                        selectPhoto(false);
                    } else if (position == 1) {
                        selectPhoto(true);
                    }
                }
            });
            builder.show();
        } else if (id == R.id.btnSubmit) {
            // The checks run in order, so with both values missing only the reading prompt
            // appears. The reading is trimmed first, so spaces alone count as empty.
            if (TextUtils.isEmpty(etOil.getText().toString().trim())) {
                ToastUtils.showShort("请填写剩余油量/电量");
                return;
            }
            if (TextUtils.isEmpty(pictureUrl)) {
                ToastUtils.showShort("请上传上传油量/电量照片");
                return;
            }
            if (mPresenter != null) {
                // The reading is sent as trimmed text, not as a number. Picture is the stored URL
                // before ZwtUtils.fixUrl is applied.
                Map<String, Object> parmas = new HashMap<>();
                parmas.put("Id", flowId);
                parmas.put("OilQuantity", etOil.getText().toString().trim());
                parmas.put("Picture", pictureUrl);

                mPresenter.submitReturn(parmas);
            }
        }
    }

    /**
     * Called once an upload has finished. Storing the URL is what unblocks submit. Only the
     * displayed copy goes through ZwtUtils.fixUrl.
     */
    @Override
    public void refreshAttachList(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        llOilTip.setVisibility(View.GONE);
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        ImageConfigImpl.Builder requestBuilder = ImageConfigImpl.newBuilder();
        requestBuilder.setUrl(ZwtUtils.fixUrl(pictureUrl));
        requestBuilder.setImageView(ivOil);
        imageLoader.loadImage(this, requestBuilder.build());
    }

    /**
     * 打开相册或者照相机选择照片
     *
     * @param camera true 时拍照,否则从相册选择
     */
    private void selectPhoto(boolean camera) {
        // The camera writes to a new random JPG path under the app image dir. On success that
        // single path is compressed and uploaded, and MediaScanner is run on it so the device
        // media store picks up the new photo.
        if (camera) {
            Album.camera(UserCarReturnActivity.this)
                    .image()
                    .filePath(AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())))
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String value) {
                            List<String> files = new ArrayList<>();
                            files.add(value);
                            compressAndUpload(files);
                            MediaScanner mediaScanner = new MediaScanner(UserCarReturnActivity.this);
                            mediaScanner.scan(files);
                        }
                    })
                    .start();
        } else {
            // The gallery picker allows one image, hides its camera tile and starts with nothing
            // preselected. It uses Glide for display, Luban for compression and
            // PictureResultHandler as the sandbox file engine.
            PictureSelectionModel pictureSelector = PictureSelector
                    .create(this)
                    .openGallery(SelectMimeType.ofImage());
            pictureSelector.setImageEngine(GlideImageEngine.getInstance());
            pictureSelector.setSandboxFileEngine(new PictureResultHandler());
            pictureSelector.setCompressEngine(new LubanCompressEngine());
            pictureSelector.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));

            pictureSelector.setMaxSelectNum(1);
            pictureSelector.isDisplayCamera(false);
            pictureSelector.setSelectedData(new ArrayList<>());
            pictureSelector.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // Items whose width or height came back as 0 are measured from the file, but
                    // only if their type is an image.
                    for (LocalMedia localMedia : result) {
                        // 图片宽高缺失时重新读取
                        if ((localMedia.getWidth() == 0
                                || localMedia.getHeight() == 0)
                                && PictureMimeType.isHasImage(localMedia.getMimeType())) {
                            MediaExtraInfo imageInfo = MediaUtils.getImageSize(
                                    UserCarReturnActivity.this,
                                    localMedia.getPath());
                            localMedia.setWidth(imageInfo.getWidth());
                            localMedia.setHeight(imageInfo.getHeight());
                        }
                    }
                    // Only the first result is uploaded; an empty result does nothing.
                    if (!result.isEmpty()) {
                        LocalMedia localMedia = result.get(0);
                        String fullPath = localMedia.getAvailablePath();
                        // A content URI that was neither cropped nor compressed is passed through
                        // Uri.parse and toString before upload. Any other path goes through
                        // unchanged.
                        if (PictureMimeType.isContent(fullPath)
                                && !localMedia.isCut()
                                && !localMedia.isCompressed()) {
                            fullPath = Uri.parse(fullPath).toString();
                        }

                        // The upload result arrives later through refreshAttachList.
                        if (mPresenter != null) {
                            mPresenter.loadAttachments(fullPath);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Compresses camera photos before uploading them. Luban leaves files under 800 KB uncompressed
     * and writes its output to the app image dir. The predicate returns false for empty paths and
     * for names ending in .gif in any case, for example "a.GIF", so those files are not
     * compressed.
     */
    private void compressAndUpload(List<String> files) {
        Luban.with(this)
                .load(files)
                .ignoreBy(800)
                .setTargetDir(ZwtUtils.getImageDir())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // Every compressed file triggers its own upload. A failed compression is
                        // told in a toast and leaves pictureUrl unset, so submit stays blocked.
                        mPresenter.loadAttachments(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        ToastUtils.showShort("图片压缩失败");
                    }
                }).launch();
    }
}
