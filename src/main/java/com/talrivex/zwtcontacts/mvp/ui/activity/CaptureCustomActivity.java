/*
 * Hosts a CaptureFragment camera scanner inside fl_my_container and returns a decoded code to the
 * caller through setResult. initData wires two toolbar icons: ivSearch opens a one-image gallery
 * picker and ivSet toggles the light through CodeUtils. The live camera scan and a picked image
 * both feed the same scanCallback, which packs result_type (1 for success, 2 for failure) and
 * result_string into the result Intent and then finishes the activity. Failure also uses
 * RESULT_OK, so callers must read result_type, not the result code, to tell the two outcomes
 * apart.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.talrivex.zwtcontacts.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;

@Route(path = "/app/CaptureCustomActivity")
public class CaptureCustomActivity extends BaseActivity {

    /**
     * Assigned and cleared by CaptureCustomActivity_ViewBinding; the fragment transaction below
     * targets the same container id.
     */
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;

    /**
     * Mirrors the last value passed to CodeUtils.isLightEnable(boolean). It starts false, so the first tap passes
     * true.
     */
    private boolean flashOn = false;

    /**
     * BaseActivity inflates this layout, so it must contain fl_my_container and public_toolbar, or
     * the view binding's required lookups fail.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_capture_custom;
    }

    /**
     * Left empty: this screen takes nothing from the AppComponent.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        publicToolbar.setTitle("二维码/条码");
        // Both icons are looked up inside the toolbar's right custom view, so that view must hold
        // ivSearch and ivSet; a null lookup would throw on setOnClickListener.
        View tvSearch = publicToolbar.getRightCustomView().findViewById(R.id.ivSearch);
        tvSearch.setOnClickListener(v -> openAlbum());

        View tvSet = publicToolbar.getRightCustomView().findViewById(R.id.ivSet);
        // Each tap sends the opposite of flashOn to CodeUtils and then stores it, so flashOn
        // matches the light only while nothing else calls isLightEnable.
        tvSet.setOnClickListener(v -> {
            if (!flashOn) {
                CodeUtils.isLightEnable(true);
                flashOn = true;
            } else {
                CodeUtils.isLightEnable(false);
                flashOn = false;
            }
        });

        // The fragment is configured before the commit: setFragmentArgs supplies the custom camera
        // layout and setAnalyzeCallback routes every decode to scanCallback. replace removes any
        // fragment already in the container.
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.include_my_camera);
        captureFragment.setAnalyzeCallback(scanCallback);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_my_container, captureFragment);
        transaction.commit();
    }

    /**
     * Shared by the live scanner and analyzeImagePath, so both routes end the activity the same
     * way, each with RESULT_OK.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            // Example: scanning a code that reads ABC delivers result_type 1 and result_string
            // ABC, and the activity closes.
            CaptureCustomActivity.this.setResult(RESULT_OK, resultIntent);
            CaptureCustomActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {

            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            // Failure still reports RESULT_OK, with result_type 2 and an empty result_string.
            CaptureCustomActivity.this.setResult(RESULT_OK, resultIntent);
            CaptureCustomActivity.this.finish();
        }
    };

    /**
     * Opens the gallery for images only, one selection, no camera tile, starting from an empty
     * selection; the picked image is then decoded through analyzeImagePath.
     */
    private void openAlbum(){

        PictureSelectionModel picSelector = PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
        picSelector.setImageEngine(GlideImageEngine.getInstance());
        picSelector.setSandboxFileEngine(new PictureResultHandler());
        picSelector.setCompressEngine(new LubanCompressEngine());
        picSelector.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
        picSelector.setMaxSelectNum(1);
        picSelector.isDisplayCamera(false);
        picSelector.setSelectedData(new ArrayList());

        picSelector.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Fills width and height from the file for image entries reported with a size of
                // 0; the decode below uses only the path.
                for (LocalMedia media : result) {
                    if ((media.getWidth() == 0 || media.getHeight() == 0) && PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo mediaExtraInfo = MediaUtils.getImageSize(CaptureCustomActivity.this, media.getPath());
                        media.setWidth(mediaExtraInfo.getWidth());
                        media.setHeight(mediaExtraInfo.getHeight());
                    }
                }
                // An empty list leaves the scanner open with no result set. Only the first entry
                // is read, which with a maximum of one selection is the only one.
                if (!result.isEmpty()) {
                    LocalMedia media = result.get(0);
                    String path = media.getAvailablePath();
                    // The path is reparsed through Uri only when it is a content path and the picture
                    // was neither cut nor compressed. Otherwise it passes unchanged.
                    path = (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) ? Uri.parse(path).toString() : path;

                    analyzeImagePath(path);
                }
            }

            // Cancelling the picker keeps the scanner running and sets no result.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Decodes a still image through the same scanCallback, so its outcome reaches the caller
     * exactly as a live scan does. An exception thrown while decoding is only printed, and the
     * activity stays open with no result set.
     */
    private void analyzeImagePath(String mCropPath) {
        try {
            CodeUtils.analyzeBitmap(mCropPath, scanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after creation so the status bar gets light text (dark font off) over this screen.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

}
