/*
 * Screen for entering or viewing one lost-item record. initData reads the intent extras, binds the
 * views, and sets up two attachment grids and the title bar's submit action. What can be edited
 * depends on the "mode" extra and on whether a flag code and review permission are present. Images
 * are picked one at a time in pickMedia and handed to the presenter's loadAttachment with a tag;
 * refreshAttachList appends returned paths to fileList or photoList for the adapters to show.
 * Submitting validates the fields, builds a parameter map and passes it to the presenter's
 * addLostFound.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.contract.AttachmentView;
import com.talrivex.modulemeeting.di.DaggerLostThingsAddComponent;
import com.talrivex.modulemeeting.mvp.presenter.LostThingsAddPresenter;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements AttachmentView so the presenter can toggle loading, open files and add attachments on
 * this screen.
 */
public class LostThingsAddActivity extends BaseActivity<LostThingsAddPresenter> implements AttachmentView {
    private TitleBar titleBar;
    private EditText contentEdit, mobileEdit,ownerEdit;
    private LinearLayout sideLayout, fileUploadLayout,photoLayout;
    private RecyclerView fileRecyclerView,photoRecyclerView;
    private CheckBox stateCheckBox;
    private AttachAdapter fileAdapter,photoAdapter;
    private LoadingDialog loadingDialog;
    /**
     * initData handles only "add" and "detail" for mode; any other value keeps the layout's
     * default state. attachJson and receiveAttachJson are JSON arrays whose objects each carry a
     * "url" key.
     */
    private String mode, attachJson,receiveAttachJson;//传入参数
    /**
     * A non-empty flagCode removes the submit title in add mode and forces detail mode read-only.
     * A non-empty thingId makes submit also send id, owner, claim photos and status.
     */
    private String flagCode, govId, thingId;
    /**
     * Read from the "isCanReview" extra, defaulting to false; detail mode is editable only when
     * this is true and no flag code is set.
     */
    private boolean canReview;
    /**
     * ARouter fills this in initView; if it stays null, non-image attachments are not opened.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;

    /**
     * Backing lists of the two adapters. refreshAttachList and the detail-mode JSON parsing append
     * here and then notify the adapter built from the same list.
     */
    ArrayList<String> fileList = new ArrayList<>();
    ArrayList<String> photoList = new ArrayList<>();

    /**
     * getStringExtra returns null for an absent extra, so these empty defaults are replaced,
     * possibly by null, in initData.
     */
    private String initialContent = "";
    private String initialMobile = "";
    private String initialOwner = "";

    @Override
    public void hideLoading() {
        // Dismisses only a showing dialog, so repeated calls are no-ops.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Relies on initView having returned the layout, so the findViewById calls below resolve views
     * of meeting_activity_lost_things_add.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mode = intent.getStringExtra("mode");
        initialContent = intent.getStringExtra("content");
        initialMobile = intent.getStringExtra("mobile");
        attachJson = intent.getStringExtra("attach");
        receiveAttachJson = intent.getStringExtra("receiveAttach");
        initialOwner = intent.getStringExtra("owner");
        flagCode = intent.getStringExtra("sgjFlagCode");
        govId = intent.getStringExtra("govId");

        thingId = intent.getStringExtra("id");
        canReview = intent.getBooleanExtra("isCanReview", false);

        titleBar = findViewById(R.id.public_toolbar);
        contentEdit = findViewById(R.id.et_content);
        mobileEdit = findViewById(R.id.et_mobile);
        sideLayout = findViewById(R.id.ll_side);
        fileUploadLayout = findViewById(R.id.layFileUpload);
        fileRecyclerView = findViewById(R.id.rcvSelectFile);

        photoLayout = findViewById(R.id.layPhoto);
        photoRecyclerView = findViewById(R.id.rcvSelectPhoto);
        stateCheckBox = findViewById(R.id.cb_state);
        ownerEdit = findViewById(R.id.et_lost);
        if (titleBar != null) {
            titleBar.setTitle("失物信息");
            titleBar.setRightColor(ContextCompat.getColor(this, R.color.public_colorAccent));
            // Submit handler. Empty content or mobile shows a toast and returns before anything is
            // sent.
            titleBar.getRightView().setOnClickListener(v -> {
                String content = contentEdit.getText().toString();
                String mobile = mobileEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写失物信息");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请填写联系电话");
                    return;
                }
                // govId is put even when it is null; sgjFlagCode is put only when non-empty.
                Map<String, Object> params = new HashMap<>();
                if (!TextUtils.isEmpty(flagCode)) {
                    params.put("sgjFlagCode", flagCode);
                }
                params.put("content", content);
                params.put("mobile", mobile);
                params.put("govId", govId);
                if (!TextUtils.isEmpty(flagCode)) {
                    params.put("sgjFlagCode", flagCode);
                }

                //附件
                List<Map<String, Object>> fileList = new ArrayList<>();
                // Uses the adapter's current data, so items removed with the delete icon are left
                // out. Each path becomes a {name, url} map; for example
                // "/storage/emulated/0/a.jpg" gives name "a.jpg". The whole list is sent as one
                // Gson JSON string.
                List<String> filePaths = fileAdapter.getData();
                if (filePaths.size() > 0) {
                    for (int i = 0; i < filePaths.size(); i++) {
                        String fileName = FileUtils.getFileName(filePaths.get(i));
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", fileName);
                        map.put("url", filePaths.get(i));
                        fileList.add(map);
                    }
                    params.put("attachment", new Gson().toJson(fileList));
                } else {
                    // An empty list is sent as an empty string, not as "[]".
                    params.put("attachment", "");
                }
                // Only an existing record, one with an "id" extra, adds id, owner, claim photos
                // and status. The extra must parse as a long, or Long.parseLong throws
                // NumberFormatException.
                if(!TextUtils.isEmpty(thingId)){
                    params.put("id",Long.parseLong(thingId));
                    String owner= ownerEdit.getText().toString();
                    // Owner is required when editing. Returning here discards the partly filled
                    // map, so nothing is sent.
                    if (TextUtils.isEmpty(owner)){
                        ToastUtils.showShort("请输入失主信息");
                        return;
                    }
                    if (!TextUtils.isEmpty(owner)){
                        params.put("owner",owner);
                    }
                    //认领附件
                    List<Map<String, Object>> photoList = new ArrayList<>();
                    // Claim photos use the same {name, url} JSON encoding, taken from
                    // photoAdapter's data.
                    List<String> photoPaths = photoAdapter.getData();
                    if (photoPaths.size() > 0) {
                        for (int i = 0; i < photoPaths.size(); i++) {
                            String fileName = FileUtils.getFileName(photoPaths.get(i));
                            Map<String, Object> photoMap = new HashMap<>();
                            photoMap.put("name", fileName);
                            photoMap.put("url", photoPaths.get(i));
                            photoList.add(photoMap);
                        }
                        params.put("receiveAttachment", new Gson().toJson(photoList));
                    } else {
                        params.put("receiveAttachment", "");
                    }
                    // A checked box sends status 1; unchecked sends 0.
                    if(stateCheckBox.isChecked()){
                        params.put("status",1);
                    }else{
                        params.put("status",0);
                    }

                }

                // mPresenter comes from setupActivityComponent; while it is null, submitting does
                // nothing.
                if (mPresenter != null) {
                    mPresenter.addLostFound(params);
                }
            });
        }
        // Non-cancelable, so the back key does not close it; only hideLoading dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);

        // The tag chooses the target list when the result returns: "file" goes to fileList and
        // "photo" to photoList, matching refreshAttachList.
        fileUploadLayout.setOnClickListener(v -> pickMedia("file"));

        photoLayout.setOnClickListener(v -> pickMedia("photo"));

        fileAdapter = new AttachAdapter(fileList);
        // The child-click handler deletes only while the tag is "attach"; the photo adapter uses
        // "receive".
        fileAdapter.setAttachTag("attach");
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            String path = fileAdapter.getItem(position);
            // Paths under /storage/ are local picks and are opened directly. Anything else, such
            // as a url from the "attach" extra, goes to the presenter to download first.
            if (path.startsWith("/storage/")) {
                openFileByPath(null, path);
            } else {
                mPresenter.downloadAndOpenFile(fileAdapter.getItem(position));
            }
        });
        fileAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Fired by the iv_head view registered in convert; it removes the entry at
                        // that position from fileList.
                        if ("attach".equals(fileAdapter.getAttachTag())) {
                            fileAdapter.remove(position);
                        }
                    }
                });
        // Attachments show in a three-column grid.
        fileRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        fileRecyclerView.setAdapter(fileAdapter);


        photoAdapter = new AttachAdapter(photoList);
        photoAdapter.setAttachTag("receive");
        // Claim photos open the same way: local paths directly, others through the presenter.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            String path = photoAdapter.getItem(position);
            if (path.startsWith("/storage/")) {
                openFileByPath(null, path);
            } else {
                mPresenter.downloadAndOpenFile(photoAdapter.getItem(position));
            }
        });
        photoAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if ("receive".equals(photoAdapter.getAttachTag())) {
                            photoAdapter.remove(position);
                        }
                    }
                });
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecyclerView.setAdapter(photoAdapter);

        // Add mode: content and upload are enabled. A flag code blanks the submit title; otherwise
        // it reads "提交".
        if ("add".equals(mode)) {
            contentEdit.setEnabled(true);
            mobileEdit.setFocusable(true);
            fileUploadLayout.setVisibility(View.VISIBLE);
            if(hasFlagCode()){
                titleBar.setRightTitle("");
            }else{
                titleBar.setRightTitle("提交");
            }
        } else if ("detail".equals(mode)) {
            // Detail mode is editable only without a flag code and with review permission: submit
            // title, side section, enabled fields and upload. Otherwise the fields are disabled
            // and the side and upload sections are hidden.
            if(!hasFlagCode()&&canReview){
                titleBar.setRightTitle("提交");
                sideLayout.setVisibility(View.VISIBLE);
                contentEdit.setEnabled(true);
                mobileEdit.setEnabled(true);
                fileUploadLayout.setVisibility(View.VISIBLE);
            }else{
                titleBar.setRightTitle("");
                sideLayout.setVisibility(View.GONE);
                titleBar.setRightTitle("");
                contentEdit.setEnabled(false);
                mobileEdit.setEnabled(false);
                fileUploadLayout.setVisibility(View.GONE);
            }
            // Fields are filled from the extras whether or not they are editable.
            contentEdit.setText(initialContent);
            mobileEdit.setText(initialMobile);
            ownerEdit.setText(initialOwner);
            // Each array element must have a "url". A malformed array or a missing key throws; the
            // exception is printed and parsing stops, and urls added before it stay in fileList.
            if (!TextUtils.isEmpty(attachJson)) {
                try {
                    JSONArray attachArray = new JSONArray(attachJson);
                    for (int i = 0; i < attachArray.length(); i++) {
                        JSONObject attachObj = attachArray.getJSONObject(i);
                        String url = attachObj.getString("url");
                        fileList.add(url);
                    }
                    fileAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Claim photos from "receiveAttach" are parsed the same way into photoList.
            if(!TextUtils.isEmpty(receiveAttachJson)){
                try {
                    JSONArray attachArray = new JSONArray(receiveAttachJson);
                    for (int i = 0; i < attachArray.length(); i++) {
                        JSONObject attachObj = attachArray.getJSONObject(i);
                        String url = attachObj.getString("url");
                        photoList.add(url);
                    }
                    photoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injects before the layout is returned, so appInfoService is set by the time initData
        // runs.
        ARouter.getInstance().inject(this);
        return R.layout.meeting_activity_lost_things_add;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws before ArmsUtils starts anything.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * fileId is ignored; only the extension of the path decides. jpeg, jpg or png in any case,
     * such as "x.PNG", opens a non-selectable gallery of that one image. Any other file goes to
     * appInfoService.openFileByX5, or nothing happens if the service is null.
     */
    @Override
    public void openFileByPath(String fileId, String fileRealPath) {
        String suffixName = FileUtils.getFileExtension(fileRealPath);
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(fileRealPath);
        if (
                ("jpeg".equalsIgnoreCase(suffixName) ||
                        "jpg".equalsIgnoreCase(suffixName) ||
                        "png".equalsIgnoreCase(suffixName))
        ) {
            //大图预览
            com.yanzhenjie.album.Album
                    .gallery(this)
                    .checkable(false)
                    .checkedList(pathList)
                    .widget(
                            Widget.newLightBuilder(this)
                                    .title("附件查看")
                                    .build()
                    )
                    .start();
        } else if (appInfoService != null) {
            appInfoService.openFileByX5(this, fileRealPath);
        }
    }

    /**
     * The tag is the one pickMedia passed to loadAttachment: "file" and "photo" pick a list, and
     * any other tag is ignored.
     */
    @Override
    public void refreshAttachList(String fileRealPath, String attachTag) {
        if ("file".equals(attachTag)) {
            fileList.add(fileRealPath);
            fileAdapter.notifyDataSetChanged();
        } else if ("photo".equals(attachTag)) {
            photoList.add(fileRealPath);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerLostThingsAddComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only if it is not already showing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * A null message throws instead of showing a snackbar.
     */
    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    /**
     * Opens an image-only picker with one item at most, no camera tile and an empty preselection
     * each time. Compression and sandbox copying go through the given engines. attachTag is passed
     * through to the presenter unchanged.
     */
    private void pickMedia(String attachTag) {
        PictureSelectionModel selector = PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage());
        selector.setImageEngine(GlideImageEngine.getInstance());

        selector.setSandboxFileEngine(new PictureResultHandler());
        selector.setCompressEngine(new LubanCompressEngine());
        //permission
        selector.setPermissionDescriptionListener(new PermissionExplainer(
                "权限说明",
                "用于浏览相册,上传图片等场景"));
        selector.setMaxSelectNum(1);
        selector.isDisplayCamera(false);
        selector.setSelectedData(new ArrayList<>());

        selector.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (LocalMedia media : result) {
                    // When the picker reports a zero width or height for an image, reads the real
                    // size from the file and stores it.
                    if ((media.getWidth() == 0 || media.getHeight() == 0) &&
                            PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo mediaExtraInfo = MediaUtils.getImageSize(LostThingsAddActivity.this,
                                media.getPath()
                        );
                        media.setWidth(mediaExtraInfo.getWidth());
                        media.setHeight(mediaExtraInfo.getHeight());
                    }
                }

                for (LocalMedia localMedia : result) {
                    String path = localMedia.getAvailablePath();
                    if (PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed()) {
                        path = Uri.parse(path).toString();
                    }
                    if (mPresenter != null) {
                        // Each selected item goes to the presenter with the caller's tag;
                        // setMaxSelectNum(1) allows at most one.
                        mPresenter.loadAttachment(path, attachTag);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Null and empty flagCode both count as absent.
     */
    private boolean hasFlagCode() {
        return !TextUtils.isEmpty(flagCode);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Inner class so convert can read mode, flagCode and canReview. Each cell shows a path's file
     * name and a delete icon; the icon's visibility follows the same editability rule as initData.
     */
    class AttachAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Empty until initData sets it; the child-click handlers delete only when it matches their
         * expected tag.
         */
        private String attachTag = "";

        public AttachAdapter(List<String> data) {
            super(R.layout.meeting_adapter_file_select_item_gwdb,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            String filePath = item;
            // The name is the text after the last '/'. With no '/', lastIndexOf returns -1, so the
            // whole string is used.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            helper.setText(R.id.tvName, fileName);

            // setGone(id, true) shows iv_head. The icon is visible in add mode and in editable
            // detail mode, and gone in read-only detail mode.
            if("detail".equals(mode)){
                if(!hasFlagCode()&&canReview){
                    helper.setGone(R.id.iv_head,true);
                }else{
                    helper.setGone(R.id.iv_head,false);
                }
            }else{
                helper.setGone(R.id.iv_head,true);
            }

            // Registers iv_head for child clicks, which go to the adapter's onItemChildClick
            // handler that removes the item.
            helper.addOnClickListener(R.id.iv_head);
        }

        public String getAttachTag() {
            return attachTag;
        }

        public void setAttachTag(String attachTag) {
            this.attachTag = attachTag;
        }

    }

}
