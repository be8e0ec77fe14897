/*
 * Runs the screen for writing a circulated notice, or for forwarding a loaded one to contacts or
 * to email addresses. Chosen images are kept in a LinkedHashMap keyed by path and attachments in a
 * list. Pickers, previews and loaded data all add to or remove from these, and refreshPicCount and
 * refreshFileCount keep the count badges in step. When a noticeId extra is present, the editor
 * becomes read-only and the presenter loads the notice. refreshViewByData then copies its content,
 * images and files into that same state and sets notice, which switches the title-bar action from
 * publishing to forwarding. That action checks the input and passes fresh copies of the lists to
 * the presenter.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.duke.dfileselector.activity.DefaultSelectorActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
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
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.NoticeDetailView;
import com.talrivex.modulenotice.di.PublishNoticeComponent;
import com.talrivex.modulenotice.mvp.presenter.PublishNoticePresenter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.ItemAction;
import com.yanzhenjie.album.api.widget.Widget;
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
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

@Route(path = "/notice/PublishActivity")
public class PublishNoticeActivity extends BaseActivity<PublishNoticePresenter> implements NoticeDetailView {

    @BindView(3702)
    TitleBar publicToolbar;
    @BindView(3260)
    LinearLayout choiceGroupLinear;
    @BindView(3691)
    EditText publicNoticEdit;
    @BindView(3478)
    RelativeLayout layFileCount;
    @BindView(3913)
    TextView tvFileCount;
    @BindView(3490)
    RelativeLayout layPicCount;
    @BindView(3932)
    TextView tvPicCount;
    @BindView(3417)
    ImageView ivCamera;
    @BindView(3434)
    ImageView ivPicture;
    @BindView(3422)
    ImageView ivFile;
    @BindView(4026)
    TextView tvWordNum;
    @BindView(3501)
    LinearLayout laySelectMembers;
    @BindView(3945)
    TextView tvSelectCount;
    /**
     * Filled by ARouter.inject in initView; openFileByPath checks it for null before use, so a
     * missing service only stops files from opening.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    @BindView(3708)
    RecyclerView rcvEmail;
    @BindView(3712)
    RecyclerView rcvSelectFile;
    @BindView(3365)
    FrameLayout flMengban;
    @BindView(4053)
    FrameLayout vMainContainer;

    /**
     * Wraps attachFiles itself, so adds and removes on that list show up once refreshFileCount
     * notifies the adapter.
     */
    FileSelectAdapter fileAdapter;
    EmailAddressAdapter emailAdapter;

    /**
     * Request code passed to the contact picker and matched again in onActivityResult.
     */
    int selectContactRequestCode = 100;
    /**
     * Set from the contact picker result, or in email forwarding from the loaded notice and the
     * receiverId extra; both go to the presenter unchanged.
     */
    private String curBookId, selectUserIds;
    /**
     * Null while writing a new notice; refreshViewByData sets it, and from then on a non-null
     * value selects the forward path and hides the file delete icons.
     */
    private Notice notice;
    LoadingDialog loadingDialog;

    /**
     * Key and value are the same path, so the same path added twice keeps one entry, and iteration
     * follows insertion order.
     */
    Map<String, String> selectedImages = new LinkedHashMap<>();
    List<String> attachFiles = new ArrayList<>();
    List<String> emailAddresses = new ArrayList<>();
    /**
     * Created on the first layout pass of laySelectMembers; showSelectedMembers applies them to
     * every member cell it builds.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    private LinearLayout.LayoutParams squareLayoutParams;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Injection runs here, before the layout is inflated, so appInfoService is set by the time
        // any handler uses it.
        ARouter.getInstance().inject(this);
        return R.layout.notice_activity_publish_notice;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Lets the layout move with the soft keyboard so the editor stays visible while typing.
        ImmersionBar.with(this).keyboardEnable(true);
        String noticeid = this.getIntent().getStringExtra("noticeId");
        boolean isSendEmail = this.getIntent().getBooleanExtra("isSendEmail", false);
        String selectuserIds = this.getIntent().getStringExtra("receiverId");
        publicToolbar.setTitle("发起文件传阅");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("");
        // A loaded notice means forwarding, which reuses its content; otherwise the typed text is
        // published as a new notice.
        publicToolbar.getRightView().setOnClickListener(view -> {
            if (notice != null) {
                //转发流程
                String curEditToEmails = "";
                // Email forwarding takes its recipients from the notice's governId and the
                // receiverId extra instead of the contact picker.
                if (isSendEmail) {
                    curBookId = notice.getGovernId();
                    selectUserIds = selectuserIds;
                    for (int i = 0; i < emailAddresses.size(); i++) {
                        boolean validEmail = RegexUtils.isEmail(emailAddresses.get(i));
                        if (!validEmail) {
                            ToastUtils.showShort("请输入正确的邮箱地址");
                            return;
                        }
                        curEditToEmails += emailAddresses.get(i);
                        if (i != emailAddresses.size() - 1) curEditToEmails += ";";
                    }
                } else {
                    // Forwarding to contacts needs ids from the contact picker, which opens on its
                    // own when the screen starts.
                    if (TextUtils.isEmpty(selectUserIds)) {
                        ToastUtils.showShort("请先选择联系人");
                        return;
                    }
                }
                String content = notice.getContent();
                ArrayList<String> imgUrls = new ArrayList<>();
                // Only the map values are sent; they match the keys, because every put uses the
                // same path for both.
                for (Map.Entry<String, String> entry : selectedImages.entrySet()) {
                    imgUrls.add(entry.getValue());
                }
                // A new list is built, so later edits to attachFiles do not change the list handed
                // to the presenter.
                ArrayList<String> attachFilesCopy = new ArrayList<>();
                for (int i = 0; i < attachFiles.size(); i++) {
                    attachFilesCopy.add(attachFiles.get(i));
                }
                mPresenter.forwardNotice(curBookId, selectUserIds, content, imgUrls, attachFilesCopy, curEditToEmails, isSendEmail);
            } else {
                // Contacts are checked before content, so with both missing only the contact
                // message is shown.
                if (TextUtils.isEmpty(selectUserIds)) {
                    ToastUtils.showShort("请先选择联系人");
                    return;
                }
                // Trimmed before the emptiness check, so text made only of whitespace counts as
                // empty.
                String content = publicNoticEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("动态内容不能为空");
                    return;
                }

                ArrayList<String> imgUrls = new ArrayList<>();
                for (Map.Entry<String, String> entry : selectedImages.entrySet()) {
                    imgUrls.add(entry.getValue());
                }
                ArrayList<String> attachFilesCopy = new ArrayList<>();
                for (int i = 0; i < attachFiles.size(); i++) {
                    attachFilesCopy.add(attachFiles.get(i));
                }
                mPresenter.publishNotice(curBookId, selectUserIds, content, imgUrls, attachFilesCopy);
            }

        });

        initMengban();

        // Member cell sizes depend on the measured width, which is known only after layout; the
        // listener removes itself after its first call.
        laySelectMembers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Four equal cells share the width after 20dp is taken off; e.g. 1080px at density
                // 3 gives (1080 - 60) / 4 = 255px.
                int itemWidth = (int) ((laySelectMembers.getWidth() - ScreenUtils.getScreenDensity() * 20) / 4);
                itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemLayoutParams.rightMargin = (int) (ScreenUtils.getScreenDensity() * 5);
                // Square cells let the OvalShape background draw as a circle.
                squareLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                // 确保只执行一次
                laySelectMembers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        final int maxLength = 5000;
        tvWordNum.setText(String.valueOf(maxLength));

        // Caps the editor at maxLength chars, counting UTF-16 units, and truncates pasted text
        // instead of rejecting all of it.
        InputFilter maxLengthFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Room left after the replaced range is removed; e.g. 4998 chars with nothing
                // selected leaves 2, so a 5-char paste keeps its first 2.
                int remain = maxLength - (dest.length() - (dend - dstart));
                int sourceLength = end - start;

                // The toast shows whenever input is cut short or dropped, before the filter
                // decides how much to keep.
                if (remain < sourceLength) {
                    ToastUtils.showShort("最多支持" + maxLength + "个字符");
                }

                if (remain <= 0) {
                    return "";
                }
                // Returning null accepts the input unchanged.
                if (remain >= sourceLength) {
                    return null;
                }
                int cutIndex = start + remain;
                // Keeps a surrogate pair whole: if the last kept char starts a pair, it is dropped
                // as well, and an empty result is returned if nothing is left.
                if (Character.isHighSurrogate(source.charAt(cutIndex - 1))) {
                    --cutIndex;
                    if (cutIndex == start) {
                        return "";
                    }
                }
                return source.subSequence(start, cutIndex);
            }
        };

        publicNoticEdit.setFilters(new InputFilter[]{maxLengthFilter});
        publicNoticEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEditTextChanged();
                // Counts the editor's full text after the change, so the label shows the chars
                // still allowed.
                int remainingCharacters = maxLength - publicNoticEdit.getText().length();
                tvWordNum.setText(String.valueOf(remainingCharacters));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fileAdapter = new FileSelectAdapter(attachFiles);
        ArmsUtils.configRecyclerView(rcvSelectFile, new LinearLayoutManager(this));
        rcvSelectFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener((adapter, view, position) ->
        {

            String url = fileAdapter.getItem(position);
            // Paths under /storage/ are treated as local files and opened directly; any other
            // entry goes to the presenter's openAttachment.
            if (url.startsWith("/storage/")) {
                openFileByPath(null, url);
            } else {
                mPresenter.openAttachment(fileAdapter.getItem(position));
            }

        });

        loadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed by the user; only hideLoading closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        // A noticeId means forwarding an existing notice: content stays read-only, and no images
        // or files can be added.
        if (!TextUtils.isEmpty(noticeid)) {
            publicNoticEdit.setFocusable(false);
            publicNoticEdit.setLongClickable(false);
            publicNoticEdit.setTextIsSelectable(false);
            ivCamera.setVisibility(View.GONE);
            ivPicture.setVisibility(View.GONE);
            ivFile.setVisibility(View.GONE);
            tvWordNum.setVisibility(View.GONE);
            if (isSendEmail) {
                choiceGroupLinear.setVisibility(View.GONE);
                rcvEmail.setVisibility(View.VISIBLE);
                // Email mode starts with one blank row, so the adapter always shows at least one
                // field.
                emailAddresses.add("");
                emailAdapter = new EmailAddressAdapter(emailAddresses);
                // Vertical scrolling is turned off for the email list's layout manager.
                ArmsUtils.configRecyclerView(rcvEmail, new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                rcvEmail.setAdapter(emailAdapter);
            } else {
                // In contact-forward mode the contact picker opens at once through the normal
                // click handler.
                choiceGroupLinear.performClick();
            }

            // The loaded notice arrives later through refreshViewByData.
            mPresenter.loadNotice(noticeid);
        }
    }

    private void onEditTextChanged() {
    }

    /**
     * Draws up to four coloured circles, each showing part of a member's name, and a count badge
     * when more members are selected.
     */
    private void showSelectedMembers(List<String> userNameList) {
        laySelectMembers.removeAllViews();
        // A null list clears the row and hides the badge.
        if (userNameList == null) {
            tvSelectCount.setVisibility(View.INVISIBLE);
            return;
        }
        TextView textView = null;
        for (int i = 0; i < userNameList.size(); i++) {
            //外层
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            linearLayout.setLayoutParams(itemLayoutParams);

            // Only the first four names get circles; the loop stops there.
            if (i >= 4) {
                break;
            }
            //外层里包裹的TextView
            textView = new TextView(this);
            textView.setLayoutParams(squareLayoutParams);

            textView.setTextColor(getResources().getColor(R.color.public_white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setGravity(Gravity.CENTER);

            ShapeDrawable circularDrawable = new ShapeDrawable(new OvalShape());
            // Each circle's colour is taken by position from the notice_colorList string array.
            int bgColor = Color.parseColor(getResources().getStringArray(R.array.notice_colorList)[i % 10]);
            circularDrawable.getPaint().setColor(bgColor);
            textView.setBackgroundDrawable(circularDrawable);

            String displayName = userNameList.get(i).trim();
            if (!TextUtils.isEmpty(displayName)) {
                int nameLength = displayName.length();
                // Long names show their last three chars in a smaller size, e.g. a 5-char name
                // shows chars 3 to 5 at 13; names under 3 chars use 16.
                if (nameLength >= 3) {
                    // 当名字长度大于等于3个字时，显示字体为13sp
                    textView.setTextSize(13.0f);
                    if (nameLength > 3) {
                        // 当名字大于3个字时，截取后三位显示
                        displayName = displayName.substring(displayName.length() - 3);
                    }
                } else {
                    // 当名字长度小于3个字时，显示字体为16sp
                    textView.setTextSize(16.0f);
                }
            }
            textView.setText(displayName);

            //添加头像
            linearLayout.addView(textView);

            laySelectMembers.addView(linearLayout);
        }

        // The badge appears only when there are more names than the four circles can show.
        if (userNameList.size() > 4) {
            tvSelectCount.setVisibility(View.VISIBLE);
            if (userNameList.size() > 99) {
                tvSelectCount.setText("");
            } else {
                tvSelectCount.setText("" + userNameList.size() + "");
            }
        } else {
            tvSelectCount.setVisibility(View.INVISIBLE);
        }
    }

    private void initMengban() {
        // The overlay and the container's focus follow the saved flag for the operation tip.
        boolean isShow = AppPrefs.isMengBanMessageOperateTip();
        vMainContainer.setFocusableInTouchMode(isShow);
        vMainContainer.setFocusable(isShow);
        flMengban.setVisibility(isShow ? View.VISIBLE : View.GONE);
        flMengban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.setMengBanMessageOperateTip(false);
                flMengban.setVisibility(View.GONE);
            }
        });
        //只显示一次
        AppPrefs.setMengBanMessageOperateTip(false);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this view; this injection supplies mPresenter.
        PublishNoticeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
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
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * One handler serves the contact picker, the camera and gallery, the image preview, the file
     * picker and the file list toggle.
     */
    @OnClick({3260, 3417, 3434, 3422, 3490, 3478})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.choice_group_linear) {
            ARouter.getInstance().
                    build("/contacts/SelectContact3Activity")
                    //标识 选择通讯录人员
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds", selectUserIds)
                    .navigation(this, selectContactRequestCode);
        } else if (view.getId() == R.id.ivCamera || view.getId() == R.id.ivPicture) {
            // Caps images at three: with three already chosen, size 3 > 2 blocks any further
            // picking.
            if (selectedImages.size() > 2) {
                ToastUtils.showShort("最多只支持上传三张图片");
                return;
            }
            selectPhoto(view.getId() == R.id.ivPicture ? false : true);
        } else if (view.getId() == R.id.layPicCount) {
            // Opens a preview of the chosen images; images can be unchecked only while writing a
            // new notice.
            ArrayList<String> selectedImagesTmp = new ArrayList<>();
            ArrayList<String> selectedImagesKeyTmp = new ArrayList<>();
            for (Map.Entry<String, String> entry : selectedImages.entrySet()) {
                selectedImagesKeyTmp.add(entry.getValue());
                selectedImagesTmp.add(entry.getValue());
            }
            Widget.Builder widgetBuilder = Widget.newDarkBuilder(this);
            widgetBuilder.title(notice == null ? "" : "");
            Album.gallery(this)
                    .checkedList(selectedImagesTmp)
                    .currentPosition(0)
                    .checkable(notice == null)
                    .onResult((Action<ArrayList<String>>) result -> {
                        // Equal sizes mean nothing was unchecked, so the map stays as it is.
                        if (selectedImagesTmp.size() == result.size()) return;
                        // Each image that no longer appears in the result is removed from
                        // selectedImages by its key.
                        for (int i = 0; i < selectedImagesTmp.size(); i++) {
                            String selected = selectedImagesTmp.get(i);
                            String selectedKey = selectedImagesKeyTmp.get(i);
                            boolean isDelete = true;
                            for (int j = 0; j < result.size(); j++) {
                                if (selected.equals(result.get(j))) {
                                    isDelete = false;
                                    break;
                                }
                            }
                            if (isDelete) {
                                selectedImages.remove(selectedKey);
                            }
                        }
                        refreshPicCount();
                    })
                    .itemLongClick(new ItemAction<String>() {
                        @Override
                        public void onAction(Context context, String item) {
                        }
                    })
                    .widget(widgetBuilder.build())
                    .start();

        } else if (view.getId() == R.id.ivFile) {
            // The presenter calls back into selectFiles, which enforces the file limit.
            mPresenter.requestFileSelect();
        } else if (view.getId() == R.id.layFileCount) {
            // The tag remembers whether the list is open; no tag counts as closed, so the first
            // tap shows the list.
            boolean flag = false;
            if (layFileCount.getTag() != null) {
                flag = (boolean) layFileCount.getTag();
            }
            if (flag) {
                layFileCount.setTag(!flag);
                rcvSelectFile.setVisibility(View.GONE);
            } else {
                layFileCount.setTag(!flag);
                rcvSelectFile.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @param it boolean ->  true 调用相机   false 使用相册
     */
    private void selectPhoto(boolean it) {
        // A camera photo goes through compression before being added, while gallery picks use the
        // picker's own compress engine.
        if (it) {
            //相机
            Album.camera(this)
                    .image()
                    .filePath(com.yanzhenjie.album.util.AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())))
                    .onResult((Action<String>) result -> {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(result);
                        compressAndAddImages(paths);
                        // Asks the media scanner to index the new photo file so other apps can see
                        // it.
                        new MediaScanner(this).scan(paths);
                    })
                    .start();
        } else {
            //相册
            PictureSelectionModel matisse = PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
            matisse.setImageEngine(GlideImageEngine.getInstance());
            matisse.setSandboxFileEngine(new PictureResultHandler());
            matisse.setCompressEngine(new LubanCompressEngine());
            matisse.setPermissionDescriptionListener(new PermissionExplainer("", "用于浏览相册,上传图片等场景"));
            // Only the remaining slots can be picked, e.g. one image already chosen allows two
            // more.
            matisse.setMaxSelectNum(3 - selectedImages.size()); //设置多选 最大支持几张
            matisse.isDisplayCamera(false);
            matisse.setSelectedData(new ArrayList());

            matisse.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // Media reported as 0 wide or 0 high get their real size read from the file
                    // before they are used.
                    for (LocalMedia media : result) {
                        if ((media.getWidth() == 0 || media.getHeight() == 0)
                                && PictureMimeType.isHasImage(media.getMimeType())) {
                            MediaExtraInfo mPublicImageSize = MediaUtils.getImageSize(PublishNoticeActivity.this, media.getPath());
                            media.setWidth(mPublicImageSize.getWidth());
                            media.setHeight(mPublicImageSize.getHeight());
                        }
                    }
                    for (LocalMedia media : result) {
                        String curpath = media.getAvailablePath();
                        // Content URIs that were neither cropped nor compressed are parsed with
                        // Uri.parse before being stored.
                        if (PictureMimeType.isContent(curpath) && !media.isCut() && !media.isCompressed()) {
                            curpath = Uri.parse(curpath).toString();
                        }
                        // The path becomes both key and value; a path that is already chosen is
                        // not added twice.
                        selectedImages.put(curpath, curpath);
                        refreshPicCount();
                    }

                }

                @Override
                public void onCancel() {
                }
            });

        }
    }

    /**
     * Compresses the given images into the image directory and adds each result to selectedImages
     * as it finishes.
     */
    private void compressAndAddImages(List<String> imgSrcs) {

        // ignoreBy sets Luban's size threshold, in KB, for files that are left uncompressed; the
        // filter also skips empty paths and GIFs.
        Luban.Builder builder = Luban.with(this).load(imgSrcs).ignoreBy(800)
                .setTargetDir(ZwtUtils.getImageDir())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        //不压缩gif
                        if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                            return false;
                        }
                        return true;
                    }
                });

        builder.setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, File file) {
                // The path stored is the one Luban passes back, so a compressed image is stored
                // under its new path.
                selectedImages.put(file.getAbsolutePath(), file.getAbsolutePath());
                refreshPicCount();
            }

            @Override
            public void onError(int index, Throwable e) {
                // A failed image is not added; only the toast is shown.
                ToastUtils.showShort("图片压缩失败");
            }
        });
        builder.launch();

    }

    /**
     * Shows the image count badge only while at least one image is chosen.
     */
    private void refreshPicCount() {
        if (selectedImages.size() > 0) {
            tvPicCount.setText(selectedImages.size() + "");
            layPicCount.setVisibility(View.VISIBLE);
        } else {
            layPicCount.setVisibility(View.GONE);
        }
    }

    private void refreshFileCount() {
        if (attachFiles.size() > 0) {
            tvFileCount.setText(attachFiles.size() + "");
            layFileCount.setVisibility(View.VISIBLE);
        } else {
            layFileCount.setVisibility(View.GONE);
        }
        // Notifies the adapter, so callers that change attachFiles only need this one call.
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the loaded notice and copies its content, image URLs and attachments into the editor
     * and the lists; the map drops any repeated URLs.
     */
    @Override
    public void refreshViewByData(Notice notice) {
        this.notice = notice;
        publicNoticEdit.setText(notice.getContent());
        for (int i = 0; i < this.notice.getImgUrls().size(); i++) {
            selectedImages.put(this.notice.getImgUrls().get(i), this.notice.getImgUrls().get(i));
        }
        refreshPicCount();
        for (int i = 0; i < this.notice.getAttachFiles().size(); i++) {
            attachFiles.add(this.notice.getAttachFiles().get(i));
        }
        refreshFileCount();
    }

    /**
     * Lists attachments by their last path segment; while writing a new notice each row has a
     * delete icon.
     */
    class FileSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public FileSelectAdapter(List<String> data) {
            super(R.layout.notice_adapter_file_select_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // With no slash, lastIndexOf gives -1 and the whole string is shown.
            String pStr = item.substring(item.lastIndexOf("/") + 1);
            helper.setText(R.id.tvName, pStr + "");
            // The delete icon is toggled by whether a notice is loaded; removing an item also
            // refreshes the count and the list.
            if (notice == null) {
                helper.setGone(R.id.iv_head, true);
                helper.getView(R.id.iv_head).setOnClickListener(view -> {
                    getData().remove(helper.getAdapterPosition());
                    refreshFileCount();
                });
            } else {
                helper.setGone(R.id.iv_head, false);
            }
        }
    }

    /**
     * Edits the recipient addresses for email forwarding, one EditText per row, with an add or
     * delete icon at the end of each row.
     */
    class EmailAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EmailAddressAdapter(List<String> data) {
            super(R.layout.notice_adapter_email_address_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.etEmail, item);

            ((EditText) helper.getView(R.id.etEmail)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the typed text back into the adapter's data at this row's position,
                    // where the send handler reads it.
                    getData().set(helper.getAdapterPosition(), s.toString());
                }
            });

            // Only the last row shows the add icon, except at position 8; with nine rows the last
            // shows delete, so at most nine addresses can be entered.
            if (helper.getAdapterPosition() == getData().size() - 1 && helper.getAdapterPosition() != 8) {
                helper.setImageResource(R.id.ivOperate, R.drawable.notice_ic_add_idcard);
            } else {
                helper.setImageResource(R.id.ivOperate, R.drawable.public_img_delete_edit_text);
            }

            helper.getView(R.id.ivOperate).setOnClickListener(view -> {
                // The add icon appends a blank row and every other icon removes its row; the whole
                // list then redraws.
                if (helper.getAdapterPosition() == getData().size() - 1 && helper.getAdapterPosition() != 8) {
                    getData().add("");
                } else {
                    getData().remove(helper.getAdapterPosition());
                }
                notifyDataSetChanged();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == selectContactRequestCode) {
                // The contact picker returns the book id, the user ids, and the names that
                // showSelectedMembers draws.
                curBookId = data.getStringExtra("curBookId");
                selectUserIds = data.getStringExtra("selectUserIds");
                List<String> list = data.getStringArrayListExtra("selectUserNameList");
                showSelectedMembers(list);
            } else if (requestCode == 255) {
                List<String> imgList = DefaultSelectorActivity.getDataFromIntent(data);
                // Results from DefaultSelectorActivity are read here; an empty result is ignored.
                if (com.duke.dfileselector.util.ListUtils.isEmpty(imgList)) return;
                Toast.makeText(getApplicationContext(), "" + imgList.size() + "", Toast.LENGTH_SHORT)
                        .show();
                // Paths already attached are skipped, so picking the same file again does not add
                // it twice.
                for (int i = 0; i < imgList.size(); i++) {
                    if (!attachFiles.contains(imgList.get(i)))
                        attachFiles.add(imgList.get(i));
                }
                refreshFileCount();
            }
        }
    }


    @Override
    public void selectFiles() {
        // Caps attachments at three; the picker is told how many slots are left, e.g. one file
        // attached allows two more.
        if (attachFiles.size() > 2) {
            ToastUtils.showShort("最多只支持上传三个文件");
            return;
        }
        DefaultSelectorActivity.startActivityForResult(this, false, true, 3 - attachFiles.size());
    }

    @Override
    public void openFileByPath(String source, String targetPath) {
        // A non-empty source replaces that entry in attachFiles with targetPath, so the list then
        // holds the new path.
        if (!TextUtils.isEmpty(source)) {
            attachFiles.set(attachFiles.indexOf(source), targetPath);
            fileAdapter.notifyDataSetChanged();
        }
        // The file opens only if the AppInfoService was found at injection.
        if (appInfoService != null) {
            appInfoService.openFileByX5(this.getActivity(), targetPath);
        }
    }
}
