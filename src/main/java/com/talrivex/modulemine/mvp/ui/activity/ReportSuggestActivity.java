/*
 * Feedback screen where the user writes a description, picks one of five question types in a
 * three-column grid, optionally adds a contact and one picture, and sends. The question types live
 * in questionTypes as string maps whose isSelect flag is "1" or "0". The grid's tap handler keeps
 * exactly one flagged, and the send handler takes the first flagged title. Picking a picture goes
 * through PictureSelector with a custom permission dialog. SelectPictureResultListener stores the
 * local path and asks the presenter to upload it, and refreshHeaderImg takes the uploaded url,
 * keeps it for sending and shows it in ivPic.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.contract.HeaderImageView;
import com.talrivex.modulemine.component.DaggerReportSuggestComponent;
import com.talrivex.modulemine.component.ReportSuggestComponent;
import com.talrivex.modulemine.mvp.presenter.ReportSuggestPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import android.app.Activity;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionResultCallback;

/**
 * refreshHeaderImg from HeaderImageView is where this screen receives the url of the uploaded
 * feedback picture.
 */
public class ReportSuggestActivity extends BaseActivity<ReportSuggestPresenter> implements HeaderImageView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.etQuestion)
    EditText etQuestion;
    @BindView(R2.id.etContactWay)
    EditText etContactWay;
    @BindView(R2.id.laySelectPic)
    View laySelectPic;
    @BindView(R2.id.rcvList)
    RecycleViewMaxHeight rcvList;
    @BindView(R2.id.ivPic)
    ImageView ivPic;
    /**
     * Created first thing in initData, so later callbacks that show or hide loading find it set.
     */
    LoadingDialog loadingDialog;
    QuestionTypeAdapter questionTypeAdapter;
    /**
     * Holds five maps with keys title and isSelect. The tap handler edits them through
     * adapter.getData() and the send handler reads them here. Both reach the same map objects, so
     * a flag set by a tap is seen at send time.
     */
    List<Map<String, String>> questionTypes;
    /**
     * Local path of the last picked picture, null until a pick; refreshHeaderImg uses it as the
     * placeholder image.
     */
    String picturePath;
    /**
     * Uploaded url sent with the feedback; it stays empty until an upload succeeds, so feedback
     * without a picture sends an empty string.
     */
    String headerImgUrl = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_report_suggest;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, and a dim of 0.1 keeps the screen visible behind it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        publicToolbar.setTitle("意见和反馈");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("发送");
        // The description is checked before the type, so an empty description is reported first
        // even when no type is chosen either.
        publicToolbar.getRightView().setOnClickListener(v -> {
            String question = etQuestion.getText().toString().trim();
            if (TextUtils.isEmpty(question)) {
                ToastUtils.showShort("请输入问题描述");
                return;
            }
            String questionType = "";
            // Takes the first entry flagged "1". For example, after tapping the second cell the
            // loop stops at index 1 and questionType becomes its title; with no tap every flag is
            // "0" and questionType stays empty.
            for (int i = 0; i < questionTypes.size(); i++) {
                if (questionTypes.get(i).get("isSelect").equals("1")) {
                    questionType = questionTypes.get(i).get("title");
                    break;
                }
            }
            if (TextUtils.isEmpty(questionType)) {
                ToastUtils.showShort("请选择问题类型");
                return;
            }
            // The contact is optional and may be sent empty.
            mPresenter.submitSuggestion(questionType, question, etContactWay.getText().toString().trim(), headerImgUrl);
        });

        // All five types start unselected, so the user must tap one before sending. The send
        // handler reads this list only when tapped, by which time it has been built here.
        questionTypes = new ArrayList<>();
        Map<String, String> map1 = new HashMap<>();
        map1.put("title", "软件bug");
        map1.put("isSelect", "0");
        questionTypes.add(map1);
        Map<String, String> map2 = new HashMap<>();
        map2.put("title", "功能建议");
        map2.put("isSelect", "0");
        questionTypes.add(map2);
        Map<String, String> map3 = new HashMap<>();
        map3.put("title", "内容建议");
        map3.put("isSelect", "0");
        questionTypes.add(map3);
        Map<String, String> map4 = new HashMap<>();
        map4.put("title", "账号相关");
        map4.put("isSelect", "0");
        questionTypes.add(map4);
        Map<String, String> map5 = new HashMap<>();
        map5.put("title", "其他问题");
        map5.put("isSelect", "0");
        questionTypes.add(map5);
        questionTypeAdapter = new QuestionTypeAdapter(questionTypes);
        // Three columns, so the five cells lay out as a row of three and a row of two.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvList, new GridLayoutManager(this, 3));
        rcvList.setAdapter(questionTypeAdapter);
        questionTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // only the tapped question type stays selected
                for (int i = 0; i < questionTypeAdapter.getData().size(); i++) {
                    questionTypeAdapter.getData().get(i).put("isSelect", "0");
                }
                questionTypeAdapter.getData().get(position).put("isSelect", "1");
                // Redraws every cell, not just the tapped one, so the previously red cell turns
                // gray again.
                questionTypeAdapter.notifyDataSetChanged();
            }
        });

        // Each tap builds a new selector and a new dialog holder, so no dialog state carries over
        // between taps.
        laySelectPic.setOnClickListener(v -> {
            // holder for a dialog shared with the permission interceptor
            MaterialDialog[] dialogs = new MaterialDialog[]{null};
            // The gallery offers images only.
            PictureSelectionModel pictureSelectorInstance = PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
            pictureSelectorInstance.setImageEngine(GlideImageEngine.getInstance());
            pictureSelectorInstance.setSandboxFileEngine(new PictureResultHandler());
            pictureSelectorInstance.setCompressEngine(new LubanCompressEngine());
            pictureSelectorInstance.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
            // At most one picture and no camera tile, which is why the result listener reads only
            // the first item.
            pictureSelectorInstance.setMaxSelectNum(1);
            pictureSelectorInstance.isDisplayCamera(false);
            pictureSelectorInstance.setPermissionsInterceptListener(new PermissionInterceptListener(this, dialogs));
            // An empty preselection, so an earlier pick is not shown as already selected.
            pictureSelectorInstance.setSelectedData(new ArrayList());
            // Results go to SelectPictureResultListener, which records the path and starts the
            // upload.
            pictureSelectorInstance.forResult(new SelectPictureResultListener(this));
        });
    }

    @Override
    public void refreshHeaderImg(String url) {
        // An empty url means the upload failed; headerImgUrl and the shown picture keep their
        // previous values.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("上传图片失败");
        } else {
            // The raw url is kept for sending before ZwtUtils.fixUrl builds the display url. If
            // fixUrl returns empty, the url is still sent but nothing is shown.
            headerImgUrl = url;
            String imageUrl = ZwtUtils.fixUrl(url);
            if (!TextUtils.isEmpty(imageUrl)) {
                // With no local path, only the remote url is loaded.
                if (TextUtils.isEmpty(picturePath)) {
                    com.jess.arms.http.imageloader.ImageLoader imageLoader = mPresenter.getImageLoader();
                    ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                    builder.setUrl(imageUrl);
                    builder.setImageView(ivPic);
                    imageLoader.loadImage(this, builder.build());
                } else {
                    // With a local path, the picked file is both placeholder and error image, so
                    // it appears at once and stays if the remote load fails.
                    Drawable drawable = Drawable.createFromPath(picturePath);
                    com.jess.arms.http.imageloader.ImageLoader imageLoader = mPresenter.getImageLoader();
                    ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                    builder.setUrl(imageUrl);
                    builder.setImageView(ivPic);
                    builder.setPlaceholder(drawable);
                    builder.setErrorDrawable(drawable);
                    imageLoader.loadImage(this, builder.build());
                }
                // ivPic becomes visible only once a load has been requested.
                ivPic.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app-wide component plus this activity as module; inject
        // supplies the mPresenter used for sending, uploading and loading images.
        ReportSuggestComponent.Builder builder = DaggerReportSuggestComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        // Relies on the dialog made at the start of initData.
        loadingDialog.show();
    }


    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Draws each question type as a cell: the title text, a red background when isSelect is "1"
     * and gray otherwise. It draws from the same maps the activity edits.
     */
    class QuestionTypeAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

        public QuestionTypeAdapter(@Nullable List<Map<String, String>> data) {
            super(R.layout.mine_adapter_qeustion_type_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, @Nullable Map<String, String> item) {
            helper.setText(R.id.tvQuestionType, item.get("title"));
            if (item.get("isSelect").equals("1")) {
                helper.setBackgroundRes(R.id.layQuestionType, R.drawable.mine_bg_red_corner);
            } else {
                helper.setBackgroundRes(R.id.layQuestionType, R.drawable.mine_bg_gray_corner);
            }
        }
    }

    /**
     * Asks for the picture selector's permissions itself: it first explains why in a dialog, kept in
     * the holder the caller shares, and requests them when the user agrees.
     */
    static class PermissionInterceptListener implements OnPermissionsInterceptListener {
        private final Activity activity;
        /**
         * One-element holder shared with the click handler that built this listener; it keeps the
         * explanation dialog currently shown.
         */
        private final MaterialDialog[] dialogs;

        PermissionInterceptListener(Activity activity, MaterialDialog[] dialogs) {
            this.activity = activity;
            this.dialogs = dialogs;
        }

        @Override
        public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
            // Closes a dialog still open from an earlier request before replacing it, so only one
            // explanation shows at a time.
            if (dialogs[0] != null && dialogs[0].isShowing()) {
                dialogs[0].dismiss();
            }
            // Confirming asks PermissionChecker for the permissions and reports granted or denied
            // through call. Cancelling reports denied at once without asking.
            dialogs[0] = new MaterialDialog.Builder(activity)
                    .title("权限说明")
                    .content("用于浏览相册,上传图片等场景")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> PermissionChecker.getInstance().requestPermissions(fragment, permissionArray,
                            new PermissionResultCallback() {
                                @Override
                                public void onGranted() {
                                    call.onCall(permissionArray, true);
                                }

                                @Override
                                public void onDenied() {
                                    call.onCall(permissionArray, false);
                                }
                            }))
                    .onNegative((dialog, which) -> call.onCall(permissionArray, false))
                    .show();
        }

        @Override
        public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
            // Reports whether the requested permissions are already granted, checked by
            // PermissionChecker against the fragment's context.
            return PermissionChecker.isCheckSelfPermission(fragment.getContext(), permissionArray);
        }
    }

    /** Takes the picture picked for feedback: remembers its path and uploads it. */
    static class SelectPictureResultListener implements OnResultCallbackListener<LocalMedia> {
        /**
         * Kept to set picturePath and to reach the presenter.
         */
        private final ReportSuggestActivity activity;

        SelectPictureResultListener(ReportSuggestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // An empty result changes nothing.
            if (result.isEmpty()) {
                return;
            }
            // Only the first item matters, since at most one can be selected.
            LocalMedia media = result.get(0);
            String path = media.getAvailablePath();
            // A content path that was neither cropped nor compressed goes through Uri.parse before
            // use; cropped or compressed files keep the path getAvailablePath returned.
            if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
                path = Uri.parse(path).toString();
            }
            // Stored before the upload starts, so refreshHeaderImg can show the local file while
            // the remote copy loads.
            activity.picturePath = path;
            // Without a presenter the path is kept but nothing is uploaded.
            if (activity.mPresenter != null) {
                activity.mPresenter.uploadHeaderImage(path);
            }
        }

        @Override
        public void onCancel() {
        }
    }
}
