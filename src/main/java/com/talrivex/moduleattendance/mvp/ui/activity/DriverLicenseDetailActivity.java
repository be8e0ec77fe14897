/*
 * Screen for uploading, viewing or editing a driver's license: the license number, a valid-from
 * date, a valid-until date, and photos of the main and side pages. The intent's "type" extra picks
 * the mode, and initData sets up the views, the loading dialog and the click handlers before
 * asking the presenter for saved data. Photos come from the camera, which compresses them here
 * with Luban, or from the gallery. Their paths go to the presenter's loadLicenseStatus with a page
 * tag. refreshAttachList and refreshLicenseData are the view callbacks that fill the page paths
 * and fields. submitLicense checks the form and hands a parameter map to saveLicense.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.talrivex.moduleattendance.contract.LicenseView;
import com.talrivex.moduleattendance.di.DriverLicenseComponent;
import com.talrivex.moduleattendance.di.DriverLicenseDetailComponent;
import com.talrivex.moduleattendance.mvp.presenter.DriverLicenseDetailPresenter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DriverLicenseDetailActivity extends BaseActivity<DriverLicenseDetailPresenter> implements LicenseView, View.OnClickListener {
    /**
     * The order matters: onClick's dialog maps index 0 (album) to a gallery pick and index 1 (take
     * photo) to the camera.
     */
    private String[] chooseOptions = {"相册选择", "拍照"};
    /**
     * Shared parser for the yyyy-MM-dd strings shown in the two date views, used when the pickers
     * compare valid-from and valid-until.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Holds "1" for upload, "2" for view-only or "3" for edit, as setupViewsByType's titles show.
     * Any other value, including null, leaves the layout defaults and still loads saved data.
     */
    private String actionType;

    private TitleBar toolbar;
    private TextView userNameView;
    private TextView validDateView;
    private TextView invalidDateView;
    private TextView mainHintView;
    private TextView sideHintView;
    private EditText numberEdit;
    private LinearLayout validLayout;
    private LinearLayout invalidLayout;
    private LinearLayout bottomLayout;
    private ImageView validImage;
    private ImageView invalidImage;
    private ImageView mainImage;
    private ImageView sideImage;
    private FrameLayout mainFrame;
    private FrameLayout sideFrame;
    private Button submitButton;
    private TextView numberView;
    /**
     * Built lazily on first use and reused, so a second tap reopens the same picker with its
     * earlier state.
     */
    private TimePickerView beginDatePicker;
    private TimePickerView endDatePicker;

    /**
     * Server-side paths of the main and side page photos, set by refreshAttachList or
     * refreshLicenseData. submitLicense requires both and joins them with a comma.
     */
    private String mainImagePath;
    private String sideImagePath;
    private LoadingDialog loadingDialog;

    /**
     * Callers pass "1", "2" or "3" to pick the upload, view or edit mode, which is read back in
     * readIntentType.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, DriverLicenseDetailActivity.class);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The local night mode is set before the layout id is returned, so the inflated layout
        // picks up dark-mode resources.
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.attendance_activity_driver_license_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // readIntentType must run first, because findViews already uses actionType to show or hide
        // the page hints. The view lookups must come before setupViewsByType and
        // bindClickListeners, which use those fields.
        readIntentType();
        findViews();

        setupViewsByType();
        initLoadingDialog();
        bindClickListeners();
        loadLicenseData();
    }

    private void loadLicenseData() {
        // Upload mode starts from an empty form, so only view and edit modes (or an unknown type)
        // fetch the saved license.
        if (!"1".equals(actionType)) {
            if (null != mPresenter) {
                mPresenter.loadMyLicenseInfo();
            }
        }
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        // The dialog can't be dismissed by the user and dims the background only slightly (0.1).
        // It stays up until hideLoading.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    private void bindClickListeners() {
        mainFrame.setOnClickListener(this);
        sideFrame.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        validLayout.setOnClickListener(this);
        invalidLayout.setOnClickListener(this);
    }

    private void readIntentType() {
        Intent intent = getIntent();
        if (null != intent) {
            actionType = intent.getStringExtra("type");
        }
    }

    /**
     * Upload and edit differ only in title and button text. View mode hides the submit bar and the
     * date arrow icons, and shows the number as plain text instead of the edit field.
     */
    private void setupViewsByType() {
        if ("1".equals(actionType)) {
            toolbar.setTitle("上传驾驶证");
            bottomLayout.setVisibility(View.VISIBLE);
            submitButton.setText("提交");
            validImage.setVisibility(View.VISIBLE);
            invalidImage.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.GONE);
            numberEdit.setVisibility(View.VISIBLE);
        } else if ("2".equals(actionType)) {
            bottomLayout.setVisibility(View.GONE);
            toolbar.setTitle("查看驾驶证");
            validImage.setVisibility(View.GONE);
            invalidImage.setVisibility(View.GONE);
            numberView.setVisibility(View.VISIBLE);
            numberEdit.setVisibility(View.GONE);

            validDateView.setTextColor(ContextCompat.getColor(this, R.color.public_color_title_sub));
            invalidDateView.setTextColor(ContextCompat.getColor(this, R.color.public_color_title_sub));
        } else if ("3".equals(actionType)) {
            toolbar.setTitle("编辑驾驶证");
            bottomLayout.setVisibility(View.VISIBLE);
            submitButton.setText("确定修改");
            validImage.setVisibility(View.VISIBLE);
            invalidImage.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.GONE);
            numberEdit.setVisibility(View.VISIBLE);
        }
    }

    private void findViews() {
        userNameView = findViewById(R.id.tvUserName);
        validDateView = findViewById(R.id.tvValid);
        invalidDateView = findViewById(R.id.tvInValid);
        mainHintView = findViewById(R.id.tvMain);
        sideHintView = findViewById(R.id.tvSide);
        numberEdit = findViewById(R.id.etNumber);
        validLayout = findViewById(R.id.llValid);
        validImage = findViewById(R.id.ivValid);
        invalidImage = findViewById(R.id.ivInValid);
        mainImage = findViewById(R.id.ivMain);
        sideImage = findViewById(R.id.ivSide);
        mainFrame = findViewById(R.id.flMain);
        sideFrame = findViewById(R.id.flSide);
        submitButton = findViewById(R.id.btnSubmit);
        bottomLayout = findViewById(R.id.llBottom);
        invalidLayout = findViewById(R.id.llInValid);
        numberView = findViewById(R.id.tvNumber);
        toolbar = findViewById(R.id.public_toolbar);

        // The stored user name is a placeholder; refreshLicenseData later replaces it with the
        // name from the saved record.
        userNameView.setText(AppPrefs.getUserName());

        if ("1".equals(actionType)) {
            mainHintView.setVisibility(View.GONE);
            sideHintView.setVisibility(View.GONE);
        } else {
            mainHintView.setVisibility(View.VISIBLE);
            sideHintView.setVisibility(View.VISIBLE);
        }
    }


    private void showEndDatePicker() {
        // The keyboard is hidden first so it doesn't cover the picker while the number field still
        // has focus.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }

        if (null == endDatePicker) {
            // 选择失效时间
            endDatePicker = PickerDialogs.buildDatePicker(this, "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is shown before the checks, so a date that fails them stays
                    // on screen with only a toast as warning.
                    invalidDateView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));

                    String beginDate = validDateView.getText().toString().trim();
                    if (TextUtils.isEmpty(beginDate)) {
                        ToastUtils.showShort("请选择生效时间");
                    } else {
                        // getTimeSpan returns (valid-until minus valid-from) in seconds, with unit
                        // 1000 ms. The same day gives 0, an earlier day a negative value, and both
                        // cause the toast.
                        long number = TimeUtils.getTimeSpan(invalidDateView.getText().toString().trim(), beginDate, dateFormat, 1000);
                        if (number <= 0) {
                            // 小于等于
                            ToastUtils.showShort("失效时间必须大于生效时间");
                        }
                    }
                }
            });
        }
        endDatePicker.show();
    }

    private void showBeginDatePicker() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }

        if (null == beginDatePicker) {
            // 选择生效时间
            beginDatePicker = PickerDialogs.buildDatePicker(this, "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // limit is (chosen minus now) in seconds. Any date after the current moment is
                    // positive, so the method returns without updating the view.
                    long limit = TimeUtils.getTimeSpan(date, new Date(), 1000);
                    if (limit > 0) {
                        ToastUtils.showShort("选择的生效日期不合法");
                        return;
                    }

                    validDateView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));

                    String endDate = invalidDateView.getText().toString();
                    if (!TextUtils.isEmpty(endDate)) {
                        // This check runs only when a valid-until date is already set. Only a
                        // negative span warns, so a same-day pair passes here.
                        long number = TimeUtils.getTimeSpan(endDate, validDateView.getText().toString().trim(), dateFormat, 1000);
                        if (number < 0) {
                            // 小于生效时间,不合法
                            ToastUtils.showShort("失效时间必须大于生效时间");
                        }
                    }
                }
            });
        }

        beginDatePicker.show();
    }

    private void submitLicense() {
        // The checks run in this order and stop at the first empty field: number, valid-from,
        // valid-until, main photo, side photo. Each failure shows its own toast.
        if (TextUtils.isEmpty(numberEdit.getText().toString().trim())) {
            ToastUtils.showShort("请填写驾驶证号");
            return;
        }
        if (TextUtils.isEmpty(validDateView.getText().toString().trim())) {
            ToastUtils.showShort("请选择生效日期");
            return;
        }

        if (TextUtils.isEmpty(invalidDateView.getText().toString().trim())) {
            ToastUtils.showShort("请选择失效日期");
            return;
        }

        if (TextUtils.isEmpty(mainImagePath)) {
            ToastUtils.showShort("请上传驾驶证主页");
            return;
        }

        if (TextUtils.isEmpty(sideImagePath)) {
            ToastUtils.showShort("请上传驾驶证副页");
            return;
        }

        Map params = new HashMap();
        // Both photo paths go in one comma-separated value, "main,side", which refreshLicenseData
        // splits back into two paths.
        params.put("DrivingLicense", mainImagePath + "," + sideImagePath);
        params.put("BeginTime", validDateView.getText().toString().trim());
        params.put("EndTime", invalidDateView.getText().toString().trim());
        params.put("CardNum", numberEdit.getText().toString().trim());
        if (null != mPresenter) {
            mPresenter.saveLicense(params);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger builder receives the app component and this activity as the module's view.
        // inject then fills mPresenter, which other methods still null-check before use.
        DriverLicenseComponent.Builder builder = DriverLicenseDetailComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flMain) {
            // In view mode, taps on the photo frames and date rows do nothing. Submit needs no
            // check because its bar is hidden in that mode.
            if (!"2".equals(actionType)) {
                new MaterialDialog.Builder(this)
                        .items(chooseOptions)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                if (which == 0) {
                                    // The second argument tags the page, "1" for main and "2" for
                                    // side. It travels through the picker and the presenter so the
                                    // right path is filled in.
                                    selectPhoto(false, "1");
                                } else if (which == 1) {
                                    selectPhoto(true, "1");
                                }
                            }
                        }).show();
            }
        } else if (id == R.id.flSide) {
            if (!"2".equals(actionType)) {
                new MaterialDialog.Builder(this)
                        .items(chooseOptions)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                if (which == 0) {
                                    selectPhoto(false, "2");
                                } else if (which == 1) {
                                    selectPhoto(true, "2");
                                }
                            }
                        }).show();
            }
        } else if (id == R.id.btnSubmit) {
            submitLicense();
        } else if (id == R.id.llValid) {
            if (!"2".equals(actionType)) {
                showBeginDatePicker();
            }
        } else if (id == R.id.llInValid) {
            if (!"2".equals(actionType)) {
                showEndDatePicker();
            }
        }
    }


    @Override
    public void killMyself() {
        finish();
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
    public void showLoading() {
        // These guards keep repeated calls from showing the dialog twice or dismissing one that
        // isn't shown.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void refreshAttachList(String str, String type) {
        // The type tag from selectPhoto decides which path field and image view are updated. Any
        // other tag is ignored.
        if ("1".equals(type)) {
            mainImagePath = str;
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setImageView(mainImage);
            builder.setUrl(ZwtUtils.fixUrl(str));
            builder.setImageHeight(R.drawable.attendance_license_upload_main);
            imageLoader.loadImage(this, builder.build());
        } else if ("2".equals(type)) {
            sideImagePath = str;
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setImageView(sideImage);
            builder.setUrl(ZwtUtils.fixUrl(str));
            builder.setImageHeight(R.drawable.attendance_license_upload_main);
            imageLoader.loadImage(this, builder.build());
        }
    }

    @Override
    public void refreshLicenseData(MyLicenseInfo bean) {
        if (null != bean) {
            // A record without a card number counts as empty, so the form keeps its current
            // contents.
            if (TextUtils.isEmpty(bean.getCardNum())) {
                return;
            }

            userNameView.setText(bean.getUserName());
            numberEdit.setText(bean.getCardNum());
            numberView.setText(bean.getCardNum());
            validDateView.setText(bean.getBeginTimeShow());
            invalidDateView.setText(bean.getEndTimeShow());
            // Index 0 is the main page and index 1 the side page, in the "main,side" form that
            // submitLicense writes. For example, "a.jpg,b.jpg" gives main a.jpg and side b.jpg.
            String[] imagePaths = bean.getDrivingLicense().split(",");

            mainImagePath = imagePaths[0];
            sideImagePath = imagePaths[1];

            if (!TextUtils.isEmpty(mainImagePath)) {
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                builder.setImageView(mainImage);
                builder.setUrl(ZwtUtils.fixUrl(mainImagePath));
                builder.setImageHeight(R.drawable.attendance_license_upload_main);
                imageLoader.loadImage(this, builder.build());
            }

            if (!TextUtils.isEmpty(sideImagePath)) {
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                builder.setImageView(sideImage);
                builder.setUrl(ZwtUtils.fixUrl(sideImagePath));
                builder.setImageHeight(R.drawable.attendance_license_upload_main);
                imageLoader.loadImage(this, builder.build());
            }
        }
    }

    @Override
    public void selectPhoto(boolean pickType, String type) {
        if (pickType) {
            // All three permissions must already be granted, or the camera is not opened on this
            // call.
            boolean isHasPermission = hasPermissions(Manifest.permission.CAMERA
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
            );
            if (!isHasPermission) {
                // The popup explains why the permission is needed while the presenter asks for it,
                // and then this call returns.
                PermissionPopup.getInstance().show(this, "用于拍照上传附件等场景");
                if (null != mPresenter) {
                    mPresenter.requestPhotoPermission(type, true, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                return;
            }

            ImageCameraWrapper takeWidget = Album.camera(this)
                    .image();
            // The photo is written to a random JPG name in the app's image directory, and that
            // path arrives as result.
            takeWidget.filePath(AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())));
            takeWidget.onResult((Action<String>) result -> {
                List<String> paths = new ArrayList<>();
                paths.add(result);
                compressAndUpload(paths, type);

                // The scan registers the original photo file so it appears in the device gallery.
                // The compressed copy is uploaded separately.
                MediaScanner mediaScanner = new MediaScanner(this);
                mediaScanner.scan(paths);
            });
            takeWidget.start();
        } else {
            PictureSelectionModel pictureSelector = PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage());
            pictureSelector.setImageEngine(GlideImageEngine.getInstance());
            pictureSelector.setSandboxFileEngine(new PictureResultHandler());
            pictureSelector.setCompressEngine(new LubanCompressEngine());
            pictureSelector.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));

            // Single pick with no camera tile and no preselected items, so selectList holds at
            // most one image.
            pictureSelector.setMaxSelectNum(1);
            pictureSelector.isDisplayCamera(false);
            pictureSelector.setSelectedData(new ArrayList<>());
            pictureSelector.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> selectList) {
                    for (LocalMedia media : selectList) {
                        // When the picker reports a zero width or height, the size is read from
                        // the image file itself.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo sizeInfo = MediaUtils.getImageSize(DriverLicenseDetailActivity.this, media.getPath());
                                media.setWidth(sizeInfo.getWidth());
                                media.setHeight(sizeInfo.getHeight());
                            }
                        }
                    }
                    if (!selectList.isEmpty()) {
                        LocalMedia selectMedia = selectList.get(0);
                        String videoPath = selectMedia.getAvailablePath();

                        // A content URI that wasn't cropped or compressed is passed as its URI
                        // string. Otherwise getAvailablePath already gives the usable path.
                        if (PictureMimeType.isContent(videoPath) && !selectMedia.isCut() && !selectMedia.isCompressed()) {
                            videoPath = Uri.parse(videoPath).toString();
                        }

                        if (null != mPresenter) {
                            mPresenter.loadLicenseStatus(videoPath, type);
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
    public FragmentActivity getActivity() {
        return this;
    }

    private boolean hasPermissions(String... permissions) {
        // Stops at the first denied permission. An empty argument list returns true.
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void compressAndUpload(List<String> paths, String type) {
        Luban.Builder builder = Luban.with(this);
        builder.load(paths);
        // Luban leaves files under 800 KB as they are and writes compressed copies into the image
        // directory.
        builder.ignoreBy(800);
        builder.setTargetDir(ZwtUtils.getImageDir());
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // GIF images are not compressed
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, File compressedFile) {
                // Called once for each file that passes the filter. With the single camera photo,
                // that means one upload for the page tag.
                mPresenter.loadLicenseStatus(compressedFile.getAbsolutePath(), type);
            }

            @Override
            public void onError(int index, Throwable e) {
                // On failure only a toast is shown, and the page path stays unchanged.
                ToastUtils.showShort("图片压缩失败");
            }
        });
        builder.launch();
    }
}
