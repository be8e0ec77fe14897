package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.s;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.basic.j;
import com.luck.picture.lib.basic.l;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.h.d_2;
import com.luck.picture.lib.h.e_2;
import com.luck.picture.lib.l.b0;
import com.luck.picture.lib.r.m;
import com.talrivex.zwtcontacts.R;
import com.uuzuche.lib_zxing.activity.b_2;
import com.uuzuche.lib_zxing.activity.a_2;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;

/**
 * Hosts a scanner fragment and returns one result to the caller through setResult, then finishes.
 */
@Route(path = "/app/CaptureCustomActivity")
public class CaptureCustomActivity extends BaseActivity {

    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;

    /**
     * Mirrors the last value passed to b_2.a(boolean). It starts false, so the first tap passes
     * true.
     */
    private boolean flashOn = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_capture_custom;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        publicToolbar.setTitle("二维码/条码");
        View tvSearch = publicToolbar.getRightCustomView().findViewById(R.id.ivSearch);
        tvSearch.setOnClickListener(v -> openAlbum());

        View tvSet = publicToolbar.getRightCustomView().findViewById(R.id.ivSet);
        // Each tap flips flashOn and passes the new value, so the two stay in step.
        tvSet.setOnClickListener(v -> {
            if (!flashOn) {
                b_2.a(true);
                flashOn = true;
            } else {
                b_2.a(false);
                flashOn = false;
            }
        });

        a_2 captureFragment = new a_2();
        // 为二维码扫描界面设置定制化界面
        b_2.a(captureFragment, R.layout.include_my_camera);
        // Live scans and album images share this callback, so every decode path ends in setResult
        // and finish.
        captureFragment.a(scanCallback);
        // The fragment replaces whatever is in fl_my_container, so activity_capture_custom must
        // contain that id.
        s transaction = getSupportFragmentManager().b();
        transaction.b(R.id.fl_my_container, captureFragment);
        transaction.a();
    }

    /**
     * Result contract: result_type 1 carries the decoded text in result_string, and result_type 2
     * carries an empty string. Both use RESULT_OK, so callers must check result_type, not the
     * result code.
     */
    b_2.a_2 scanCallback = new b_2.a_2() {
        @Override
        public void a(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            CaptureCustomActivity.this.setResult(RESULT_OK, resultIntent);
            CaptureCustomActivity.this.finish();
        }

        @Override
        public void a() {

            // result_string is an empty string here, not null.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            CaptureCustomActivity.this.setResult(RESULT_OK, resultIntent);
            CaptureCustomActivity.this.finish();
        }
    };

    private void openAlbum(){

        j picSelector = l.a(this).a(e_2.c());
        picSelector.a(GlideImageEngine.getInstance());
        picSelector.a(new PictureResultHandler());
        picSelector.a(new LubanCompressEngine());
        picSelector.a(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
        // Single pick; only the first item is decoded below.
        picSelector.a(1);
        picSelector.a(false);
        picSelector.a(new ArrayList());

        picSelector.a(new b0<LocalMedia>() {
            @Override
            public void a(ArrayList<LocalMedia> result) {
                // Runs for every item in result; with a single-item selection that is at most one.
                for (LocalMedia media : result) {
                    if ((media.x() == 0 || media.l() == 0) && d_2.i(media.n())) {
                        com.luck.picture.lib.entity.b_2 mediaExtraInfo = m.d(CaptureCustomActivity.this, media.r());
                        media.i(mediaExtraInfo.c());
                        media.f(mediaExtraInfo.b());
                    }
                }
                // An empty result does nothing, and the screen stays open.
                if (!result.isEmpty()) {
                    LocalMedia media = result.get(0);
                    String path = media.a();
                    // The path is reparsed through Uri only when d_2.d accepts it and both A() and
                    // z() are false. Otherwise it passes unchanged.
                    path = (d_2.d(path) && !media.A() && !media.z()) ? Uri.parse(path).toString() : path;

                    analyzeImagePath(path);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Decodes the image at mCropPath and reports through scanCallback. An exception is only
     * printed, no result is set and the screen stays open.
     */
    private void analyzeImagePath(String mCropPath) {
        try {
            b_2.a(mCropPath, scanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate; dark font off gives light status-bar icons.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

}
