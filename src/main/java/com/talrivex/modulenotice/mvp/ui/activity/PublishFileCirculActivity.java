/*
 * Screen for sending a document circulation, in one of two ways: composing a new one from typed
 * text, pictures, files and chosen contacts, or forwarding an existing one, loaded by noticeId, to
 * contacts or to email addresses. initView injects the routed services and picks the layout;
 * initData then resolves bookId, wires the Send button, the 5000-character limit and the lists,
 * and checks last whether the account may operate. Picks come back through onActivityResult or
 * library callbacks and go to the presenter for upload. refreshUploadFile, refreshUploadImage and
 * refreshViewByData fill attachFilePaths and selectedPictures, which Send reads, and a set
 * circulatedFile chooses the forward call over the publish call.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import ando.file.selector.FileSelectResult;
import ando.file.selector.FileSelector;
import ando.file.selector.FileType;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.duke.dfileselector.activity.DefaultSelectorActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.FileCirculatedDetailView;
import com.talrivex.modulenotice.di.DaggerPublishFileCirculComponent;
import com.talrivex.modulenotice.mvp.presenter.PublishFileCirculPresenter;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.api.GalleryWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

import timber.log.Timber;

/**
 * 发起传阅
 */
@Route(path = "/notice/PublishFileCirculActivity")
public class PublishFileCirculActivity extends BaseActivity<PublishFileCirculPresenter> implements FileCirculatedDetailView {

    /**
     * Filled by ARouter.inject in initView; the name must equal the route path used by the
     * generated injector.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;

    @Autowired(name = "/workplatform/service/FuncModuleInfoService")
    FuncModuleInfoService funcModuleInfoService;

    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.ivFile)
    ImageView ivFile;
    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    @BindView(R.id.choice_group_linear)
    LinearLayout choiceGroupLinear;
    /**
     * Request code for the contact picker; onActivityResult matches it before reading the
     * selection.
     */
    int selectContactRequestCode = 100;
    @BindView(R.id.publicToolbar)
    TitleBar publicToolbar;
    @BindView(R.id.publicNoticEdit)
    EditText publicNoticEdit;
    @BindView(R.id.vMainContainer)
    FrameLayout vMainContainer;
    @BindView(R.id.flMengban)
    FrameLayout flMengban;
    @BindView(R.id.layNotOperate)
    LinearLayout layNotOperate;
    @BindView(R.id.tvCall)
    TextView tvCall;

    /**
     * Defaults to false and is only set in initNotOperateView; while false, Send toasts the notice
     * text instead of sending.
     */
    boolean canOperate;

    /**
     * Built on the first layout of laySelectMembers and applied by showSelectedMembers to each
     * chip, so both are null until that layout has run.
     */
    private LinearLayout.LayoutParams memberItemParams;
    private LinearLayout.LayoutParams memberCircleParams;
    @BindView(R.id.laySelectMembers)
    LinearLayout laySelectMembers;
    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;

    @BindView(R.id.rcvSelectFile)
    RecyclerView rcvSelectFile;
    @BindView(R.id.rcvEmail)
    RecyclerView rcvEmail;
    //选择的文件
    List<String> attachFilePaths = new ArrayList<>();
    /**
     * Backs the email rows in forward-by-email mode; each row writes its own index, and Send joins
     * the entries with semicolons.
     */
    List<String> emailAddresses = new ArrayList<>();
    @BindView(R.id.layFileCount)
    RelativeLayout layFileCount;
    @BindView(R.id.tvFileCount)
    TextView tvFileCount;
    @BindView(R.id.layPicCount)
    RelativeLayout layPicCount;
    @BindView(R.id.tvPicCount)
    TextView tvPicCount;

    @BindView(R.id.tvWordNum)
    TextView tvWordNum;

    /**
     * Resolved in initData from intent extras, falling back to the saved current book; a contact
     * selection or an email forward overwrites it.
     */
    private String bookId;
    /**
     * Id string returned by the contact picker under selectUserIds and passed to the presenter
     * unchanged; empty means nobody has been chosen.
     */
    private String selectedUserIds;
    LoadingDialog loadingDialog;
    private String areaUrl;
    //已选择要上传的图片
    Map<String, String> selectedPictures = new LinkedHashMap<>();
    /**
     * Non-null once refreshViewByData has run; it switches Send to the forward path and makes the
     * file rows and the gallery view-only.
     */
    private FileCirculated circulatedFile;
    /**
     * Created in initData; refreshFileCount calls notifyDataSetChanged on it, so counts must not
     * be refreshed before initData has run.
     */
    FileAdapter2 fileAdapter;
    EmailAdapter emailAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Services are injected here so they are set when initData later reads them; local night
        // mode follows the app's dark-mode check before the layout is returned.
        ARouter.getInstance().inject(this);
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.notice_activity_publish_file_circul;
    }

    private void setupMaskLayer() {
        boolean showMengban = AppPrefs.isMengBanMessageOperateTip();
        vMainContainer.setFocusableInTouchMode(showMengban);
        vMainContainer.setFocusable(showMengban);
        flMengban.setVisibility(showMengban ? View.VISIBLE : View.GONE);
        flMengban.setOnClickListener(v -> {
            AppPrefs.setMengBanMessageOperateTip(false);
            flMengban.setVisibility(View.GONE);

        });
        // The flag is cleared right away, not only on tap, so the mask appears on at most one
        // opening of this screen; focus on the main container follows the same flag.
        AppPrefs.setMengBanMessageOperateTip(false);
    }

    private FileSelector fileSelector;

    private void refreshFileCount() {
        // Shows the badge with the attachment count, hides it at zero, and redraws the file list
        // in both cases.
        if (attachFilePaths.size() > 0) {
            tvFileCount.setText("" + attachFilePaths.size());
            layFileCount.setVisibility(View.VISIBLE);
        } else {
            layFileCount.setVisibility(View.GONE);
        }
        fileAdapter.notifyDataSetChanged();
    }

    private void refreshPictureCount() {
        // Same badge logic for pictures; there is no picture list to redraw, because the gallery
        // preview reads selectedPictures directly.
        if (selectedPictures.size() > 0) {
            tvPicCount.setText("" + selectedPictures.size());
            layPicCount.setVisibility(View.VISIBLE);
        } else {
            layPicCount.setVisibility(View.GONE);
        }
    }

    private void initNotOperateView() {
        layNotOperate.setVisibility(View.GONE);
        // The tag holds the manager's mobile or the stored hotline number set below; an empty tag
        // falls back to PhoneUtils.callHotline.
        layNotOperate.setOnClickListener(v -> {
            String callPhone = (String) layNotOperate.getTag();
            if (TextUtils.isEmpty(callPhone)) {
                PhoneUtils.callHotline(this);
            } else {
                PhoneUtils.dial(this, callPhone);
            }
        });
        // Without contactsInfoService none of this runs, so canOperate stays false: Send is
        // refused while the banner stays hidden.
        if (contactsInfoService != null) {
            // A book flagged as having no permission is blocked without asking
            // funcModuleInfoService; otherwise the documentCirculation module check decides, and a
            // missing funcModuleInfoService leaves the default false.
            if (contactsInfoService.isNoPermissionBookById(bookId)) {
                canOperate = false;
            } else if (funcModuleInfoService != null) {
                canOperate = funcModuleInfoService.isCanOperateByGovId(bookId, "documentCirculation");
            }
            if (!canOperate) {
                layNotOperate.setVisibility(View.VISIBLE);
            }
            //管理员手机号
            String mobile = contactsInfoService.getBookManagerMobile(bookId);
            // The same text goes into tvCall, which Send also toasts, so the banner, the toast and
            // the tag all name the same number.
            if (!TextUtils.isEmpty(mobile)) {
                layNotOperate.setTag(mobile);
                tvCall.setText("未开通，请联系管理员开通，联系电话：" + mobile);
            } else {
                String tel = AppPrefs.get400Tel();
                tvCall.setText("未开通，请联系管理员开通" + (TextUtils.isEmpty(tel) ? "" : ",联系电话：" + tel));
                layNotOperate.setTag(tel);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);
        // bookId falls back in order: the curBookId extra, then govid, then the saved current book
        // id.
        bookId = getIntent().getStringExtra("curBookId");
        if (TextUtils.isEmpty(bookId)) {
            bookId = getIntent().getStringExtra("govid");
        }
        if (TextUtils.isEmpty(bookId)) {
            bookId = AppPrefs.getCurBookId();
        }
        // A non-empty noticeId means an existing circulation is being forwarded; isSendEmail then
        // picks email recipients over contacts.
        String noticeId = getIntent().getStringExtra("noticeId");
        boolean isSendEmail = getIntent().getBooleanExtra("isSendEmail", false);
        String receiveId = getIntent().getStringExtra("receiverId");
        boolean isPublishFile = getIntent().getBooleanExtra("isPublish", false);
        areaUrl = getIntent().getStringExtra("areaUrl");
        if (isSendEmail) {
            publicToolbar.setTitle("转发邮件");
        } else if (isPublishFile) {
            publicToolbar.setTitle("发起文件传阅");
        } else {
            publicToolbar.setTitle("选择联系人");
        }
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("发送");
        // Send handler: a loaded circulatedFile means forwarding; otherwise a new circulation is
        // published.
        publicToolbar.getRightView().setOnClickListener(v -> {
            // The toast reuses the tvCall text set in initNotOperateView.
            if (!canOperate) {
                ToastUtils.showShort(tvCall.getText().toString());
                return;
            }
            if (circulatedFile != null) {
                String sendMails = "";
                // Email forwarding uses the record's own book id and the receiverId extra as user
                // ids, replacing any contact selection.
                if (isSendEmail) {
                    bookId = circulatedFile.getGovernId();
                    selectedUserIds = receiveId;
                    for (int i = 0; i < emailAddresses.size(); i++) {
                        if (RegexUtils.isEmail(emailAddresses.get(i))) {
                            sendMails += emailAddresses.get(i);
                            if (i != emailAddresses.size() - 1) {
                                sendMails += ";";
                            }
                        } else {
                            ToastUtils.showShort("请输入正确的邮箱地址");
                            return;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(selectedUserIds)) {
                        ToastUtils.showShort("请先选择联系人");
                        return;
                    }
                }

                // Forwarding sends the loaded record's content; the edit box is not read on this
                // path.
                String content = circulatedFile.getContent();
                ArrayList<String> imgUrls = new ArrayList<>();
                // Values come out in LinkedHashMap insertion order, so images keep the order in
                // which they were added.
                for (Map.Entry<String, String> entry : selectedPictures.entrySet()) {
                    imgUrls.add(entry.getValue());
                }
                ArrayList<String> attachments = new ArrayList<>();
                for (int i = 0; i < attachFilePaths.size(); i++) {
                    attachments.add(attachFilePaths.get(i));
                }
                mPresenter.forwardFile(areaUrl, bookId, selectedUserIds, content, imgUrls, attachments, sendMails,isSendEmail);
            } else {
                // Publishing needs both a contact selection and text that is not blank after trim.
                if (TextUtils.isEmpty(selectedUserIds)) {
                    ToastUtils.showShort("请先选择联系人");
                    return;
                }
                String title = publicNoticEdit.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                ArrayList<String> imgUrls = new ArrayList<>();
                for (Map.Entry<String, String> entry : selectedPictures.entrySet()) {
                    imgUrls.add(entry.getValue());
                }
                ArrayList<String> attachments = new ArrayList<>();
                for (int i = 0; i < attachFilePaths.size(); i++) {
                    attachments.add(attachFilePaths.get(i));
                }
                mPresenter.publishFile(bookId, selectedUserIds, title, imgUrls, attachments);
            }
        });


        setupMaskLayer();

        // Chip sizes depend on the row's measured width, which is known only after layout; the
        // listener removes itself so the params are computed once.
        laySelectMembers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Four member chips share the row. Each gets a quarter of the width left after 20
                // * ScreenUtils.getScreenDensity(), which matches four right margins of 5 * ScreenUtils.getScreenDensity(). E.g. width 1080 with
                // ScreenUtils.getScreenDensity() = 3 gives (1080 - 60) / 4 = 255. The chip circles are square at that size.
                int width = (int) ((laySelectMembers.getWidth() - 20 * ScreenUtils.getScreenDensity()) / 4);
                memberItemParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                memberItemParams.rightMargin = (int) (5 * ScreenUtils.getScreenDensity());
                memberCircleParams = new LinearLayout.LayoutParams(width, width);
                laySelectMembers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Limit shared by the input filter and the remaining-count label.
        final int MAX_COUNT = 5000;
        tvWordNum.setText(String.valueOf(MAX_COUNT));
        publicNoticEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // restCount is the room left once the replaced range is taken out, e.g. 4998 chars
                // with nothing selected leave 2.
                int restCount = MAX_COUNT - (dest.length() - (dend - dstart));
                // Toasts whenever the insertion is longer than the room left, even when part of it
                // is kept.
                if (restCount < end - start) {
                    ToastUtils.showShort("最多支持" + MAX_COUNT + "个字符");
                }
                if (restCount <= 0) {
                    return "";
                }
                // null keeps the input as typed; otherwise only the first restCount chars are
                // kept, e.g. pasting 5 chars with room for 2 keeps source from start to start + 2.
                if (restCount >= end - start) {
                    return null;
                } else {
                    int keep = restCount + start;
                    // If the cut would end on a high surrogate, the whole pair is dropped rather
                    // than split; if that leaves nothing, empty is returned.
                    if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                        --keep;
                        if (keep == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, keep);
                }
            }
        }});
        publicNoticEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onContentChanged();

                // The label shows the chars remaining, computed from the full text after each
                // change, e.g. 120 chars typed leave 4880.
                int restCount = MAX_COUNT - publicNoticEdit.getText().length();
                tvWordNum.setText(String.valueOf(restCount));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fileAdapter = new FileAdapter2(attachFilePaths);
        ArmsUtils.configRecyclerView(rcvSelectFile, new LinearLayoutManager(this));
        rcvSelectFile.setAdapter(fileAdapter);
        // Entries under /storage/ are local files and open directly; other entries go to the
        // presenter's openFile.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            String fileName = fileAdapter.getItem(position);
            if (fileName.startsWith("/storage/")) {
                openFileByPath(null, fileName);
            } else {
                mPresenter.openFile(fileAdapter.getItem(position));
            }
        });

        // One non-cancelable dialog, reused by showLoading and hideLoading.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);

        // Forward mode: the text becomes read-only, and the camera, picture and file buttons and
        // the counter are hidden, because the content comes from the loaded record.
        if (!TextUtils.isEmpty(noticeId)) {
            publicNoticEdit.setFocusable(false);
            publicNoticEdit.setLongClickable(false);
            publicNoticEdit.setTextIsSelectable(false);
            ivCamera.setVisibility(View.GONE);
            ivPicture.setVisibility(View.GONE);
            ivFile.setVisibility(View.GONE);
            tvWordNum.setVisibility(View.GONE);
            // Email mode starts with one empty address row in place of the contact chooser; the
            // layout manager turns off vertical scrolling in rcvEmail.
            if (isSendEmail) {
                choiceGroupLinear.setVisibility(View.GONE);
                rcvEmail.setVisibility(View.VISIBLE);
                emailAddresses.add("");
                emailAdapter = new EmailAdapter(emailAddresses);
                ArmsUtils.configRecyclerView(rcvEmail, new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                rcvEmail.setAdapter(emailAdapter);
            } else {
                // Otherwise the contact picker opens at once, through the same click handler as a
                // tap.
                choiceGroupLinear.performClick();
            }
            // Loads the record to forward; Send takes the forward path only after
            // refreshViewByData has set circulatedFile.
            mPresenter.loadFileDetail(areaUrl, noticeId);
        }

        // Runs last so that it reads the bookId resolved above.
        initNotOperateView();
    }

    public void onContentChanged() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contact results and results for code 255 are read only on RESULT_OK; the file selector
        // below is handed every result code, including cancels.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == selectContactRequestCode) {
                // The picker also returns a book id, which replaces bookId for the next send and
                // the next picker launch.
                bookId = data.getStringExtra("curBookId");
                selectedUserIds = data.getStringExtra("selectUserIds");
                List<String> userNames = data.getStringArrayListExtra("selectUserNameList");

                showSelectedMembers(userNames);
            } else if (requestCode == 255) {
                // Only the first chosen path is uploaded; an empty list is ignored.
                List<String> paths = DefaultSelectorActivity.getDataFromIntent(data);
                if (com.duke.dfileselector.util.ListUtils.isEmpty(paths)) {
                    return;
                }
                if (null != mPresenter) {
                    mPresenter.uploadFile(paths.get(0));
                }
            }
        }
        if (requestCode == FILE_SELECT_CODE) {
            if (null != fileSelector) {
                fileSelector.obtainResult(requestCode, resultCode, data);
            }
        }
    }

    private void showSelectedMembers(List<String> userNames) {
        // Old chips are cleared first, so a new selection replaces the row rather than adding to
        // it.
        laySelectMembers.removeAllViews();

        if (userNames == null) {
            tvSelectCount.setVisibility(View.INVISIBLE);
            return;
        }
        // At most four chips are drawn; the loop stops on the fifth name before its container is
        // added, and the count label below covers the rest.
        for (int i = 0; i < userNames.size(); i++) {
            LinearLayout layMemberItem = new LinearLayout(this);
            layMemberItem.setOrientation(LinearLayout.VERTICAL);
            layMemberItem.setGravity(Gravity.CENTER_HORIZONTAL);
            layMemberItem.setLayoutParams(memberItemParams);

            if (i >= 4) {
                break;
            } else {
                TextView tv = new TextView(this);
                tv.setLayoutParams(memberCircleParams);
                tv.setTextColor(getResources().getColor(R.color.public_white));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv.setGravity(Gravity.CENTER);
                ShapeDrawable oval = new ShapeDrawable(new OvalShape());
                // Each chip's circle color comes from the notice_colorList array by position.
                oval.getPaint().setColor(Color.parseColor(getResources().getStringArray(R.array.notice_colorList)[i % 10]));
                tv.setBackgroundDrawable(oval);

                // A name of three or more chars uses size 13 and keeps its last three chars, e.g.
                // abcd shows bcd; a shorter name uses 16; an empty name keeps 17 sp.
                String userName = userNames.get(i).trim();
                if (!TextUtils.isEmpty(userName)) {
                    int userNameLength = userName.length();
                    if (userNameLength >= 3) {
                        tv.setTextSize(13);
                        if (userNameLength > 3) {
                            userName = userName.substring(userNameLength - 3);
                        }
                    } else {
                        tv.setTextSize(16);
                    }
                }
                tv.setText(userName);

                layMemberItem.addView(tv);
            }
            laySelectMembers.addView(layMemberItem);
        }
        // For more than four names the label shows the total, capped as 99+ above 99, e.g. 12
        // names give ...等12人.
        if (userNames.size() > 4) {
            tvSelectCount.setVisibility(View.VISIBLE);
            if (userNames.size() > 99) {
                tvSelectCount.setText("...等99+人");
            } else {
                tvSelectCount.setText("...等" + userNames.size() + "人");
            }
        } else {
            tvSelectCount.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.choice_group_linear, R.id.ivCamera, R.id.ivPicture, R.id.ivFile, R.id.layPicCount, R.id.layFileCount})
    public void onViewClicked(View view) {
        // Passes the current selection, area and book to the picker; its result returns through
        // onActivityResult with selectContactRequestCode.
        if (view.getId() == R.id.choice_group_linear) {
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds", selectedUserIds)
                    .withString("areaUrl", areaUrl)
                    .withString("govid", bookId)
                    .navigation(this, selectContactRequestCode);
        } else if (view.getId() == R.id.ivCamera || view.getId() == R.id.ivPicture) {
            // ivCamera takes a photo, while ivPicture opens the gallery.
            boolean isCamera = view.getId() != R.id.ivPicture;
            selectPhoto(isCamera);
        } else if (view.getId() == R.id.ivFile) {
            mPresenter.requestFileSelection();
        } else if (view.getId() == R.id.layPicCount) {
            // Builds two parallel lists from the same entries: raw values, used to remove by key,
            // and fixUrl values, used to show and compare. Index i in one list matches index i in
            // the other.
            ArrayList<String> selectedPictureUrls = new ArrayList<>();
            ArrayList<String> picturePaths = new ArrayList<>();
            for (Map.Entry<String, String> entry : selectedPictures.entrySet()) {
                picturePaths.add(entry.getValue());
                selectedPictureUrls.add(ZwtUtils.fixUrl(entry.getValue()));
            }
            GalleryWrapper gallery = (GalleryWrapper) com.yanzhenjie.album.Album.gallery(this);
            gallery.checkedList(selectedPictureUrls);
            gallery.currentPosition(0);
            // Pictures can be unchecked only while composing; forwarded pictures are view-only.
            gallery.checkable(circulatedFile == null);
            gallery.onResult((com.yanzhenjie.album.Action<ArrayList<String>>) result -> {
                // The gallery returns the URLs still checked; an unchanged count means nothing was
                // unchecked.
                if (selectedPictureUrls.size() == result.size()) {
                    return;
                }
                // Any shown URL missing from the result is removed from selectedPictures by its
                // raw value, which works because every key equals its value.
                for (int i = 0; i < selectedPictureUrls.size(); i++) {
                    String previewUrl = selectedPictureUrls.get(i);
                    String picturePath = picturePaths.get(i);
                    boolean needDelete = true;
                    for (int j = 0; j < result.size(); j++) {
                        if (previewUrl.equals(result.get(j))) {
                            needDelete = false;
                            break;
                        }
                    }
                    if (needDelete) {
                        selectedPictures.remove(picturePath);
                    }
                }
                refreshPictureCount();
            });
            gallery.itemLongClick(new com.yanzhenjie.album.ItemAction<String>() {
                @Override
                public void onAction(Context context, String url) {
                }
            });
            Widget.Builder widget = Widget.newDarkBuilder(this);
            widget.title(circulatedFile == null ? "删除图片(取消选择)" : "查看图片");
            gallery.widget(widget.build());
            gallery.start();

        } else if (view.getId() == R.id.layFileCount) {
            // The tag stores the expanded state, and no tag counts as collapsed, so the first tap
            // shows the list and the next tap hides it.
            boolean expand = false;
            if (layFileCount.getTag() != null) {
                expand = (boolean) layFileCount.getTag();
            }
            if (expand) {
                layFileCount.setTag(!expand);
                rcvSelectFile.setVisibility(View.GONE);
            } else {
                layFileCount.setTag(!expand);
                rcvSelectFile.setVisibility(View.VISIBLE);
            }
        }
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

    @Override
    public void showLoading() {
        // The isShowing checks make repeated show or hide calls do nothing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph from the app component, with this activity passed to module();
        // inject then fills the activity's injected fields.
        DaggerPublishFileCirculComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }


    @Override
    public void openFileByPath(@Nullable String oldFile, @NonNull String Path) {
        // When oldFile is given, its entry in attachFilePaths is replaced by Path before opening,
        // so the list holds the opened path from then on; oldFile must be present in the list.
        if (!TextUtils.isEmpty(oldFile)) {
            int index = attachFilePaths.indexOf(oldFile);
            attachFilePaths.set(index, Path);
            fileAdapter.notifyDataSetChanged();
        }
        // Without appInfoService the file is not opened.
        if (appInfoService != null) {
            appInfoService.openFileByX5(getActivity(), Path);
        }
    }

    @Override
    public void refreshUploadFile(String fileUrl) {
        // An empty URL is skipped, but the badge and the list still refresh.
        if (!TextUtils.isEmpty(fileUrl)) {
            attachFilePaths.add(fileUrl);
        }
        refreshFileCount();
    }

    @Override
    public void refreshUploadImage(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            // Each picture is keyed by its own path, so adding the same path twice keeps one
            // entry; the gallery preview relies on key equal to value.
            selectedPictures.put(imagePath, imagePath);
        }
        refreshPictureCount();
    }

    @Override
    public void refreshViewByData(FileCirculated result) {
        // Storing the record switches Send to forwarding and makes the file rows and the gallery
        // view-only; its images and attachments are appended to whatever was already selected.
        circulatedFile = result;
        publicNoticEdit.setText(result.getContent());
        for (int i = 0; i < circulatedFile.getImgUrls().size(); i++) {
            selectedPictures.put(circulatedFile.getImgUrls().get(i), circulatedFile.getImgUrls().get(i));
        }
        refreshPictureCount();

        for (int i = 0; i < circulatedFile.getAttachFiles().size(); i++) {
            attachFilePaths.add(circulatedFile.getAttachFiles().get(i));
        }
        refreshFileCount();
    }

    /**
     * Request code the selector uses; onActivityResult routes it to fileSelector.obtainResult,
     * which then calls the callback set in selectFiles.
     */
    public static final int FILE_SELECT_CODE = 10111;

    @Override
    public void selectFiles() {
        ando.file.selector.FileSelectOptions filter = new ando.file.selector.FileSelectOptions();
        FileType.Companion.supplement(FileType.WORD, ZwtUtils.previewExtensions);
        filter.setFileType(FileType.WORD);
        FileSelector.Builder builder = FileSelector.with(this, null);
        builder.setMaxCount(1, "一次最多只能选择一个文件");
        builder.setMaxCount(1);
        builder.setMimeTypes(new String[]{"application/*"});
        builder.setRequestCode(FILE_SELECT_CODE);
        builder.applyOptions(new ando.file.selector.FileSelectOptions[]{filter});
        builder.callback(new ando.file.selector.FileSelectCallBack() {
            @Override
            public void onSuccess(List<FileSelectResult> result) {
                // Only the first result is uploaded, through the presenter.
                if (null != mPresenter && null != result && !result.isEmpty()) {
                    mPresenter.uploadSelectedFile(PublishFileCirculActivity.this, result.get(0));
                }
                Timber.tag("tester2048").d("" + result.size());
            }

            @Override
            public void onError(Throwable e) {
                // An error shows its localized message when it has one.
                if (e != null) {
                    String msg = e.getLocalizedMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }
                Timber.tag("tester2048").d("error");
            }
        });
        // Kept so that onActivityResult can pass the result back to this selector.
        fileSelector = builder.choose();
    }

    @Override
    public void selectPhoto(boolean isCamera) {
        // Camera path: if any of the three permissions is missing, the popup explains the camera
        // use, the presenter is asked to request the permissions, and nothing is captured on this
        // tap.
        if (isCamera) {
            //拍照
            if (!this.hasPermissions(Manifest.permission.CAMERA, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                PermissionPopup.getInstance().show(this, "用于拍照上传附件等场景");
                if (mPresenter != null) {
                    mPresenter.requestPhotoSelection(true, Manifest.permission.CAMERA, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                }
                return;
            }
            // The photo is saved to a random JPG under the image directory, then compressed and
            // uploaded, and the saved file is handed to the media scanner.
            com.yanzhenjie.album.Album.camera(this).image()
                    .filePath(com.yanzhenjie.album.util.AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())))
                    .onResult((com.yanzhenjie.album.Action<String>) path -> {
                        List<String> files = new ArrayList<>();
                        files.add(path);
                        compressImages(files);
                        new com.yanzhenjie.mediascanner.MediaScanner(this).scan(files);
                    }).start();
        } else {
            com.luck.picture.lib.basic.PictureSelectionModel pictureSelectionModel = com.luck.picture.lib.basic.PictureSelector.create(this)
                    .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage());
            pictureSelectionModel.setImageEngine(GlideImageEngine.getInstance());
            pictureSelectionModel.setSandboxFileEngine(new PictureResultHandler());
            pictureSelectionModel.setCompressEngine(new LubanCompressEngine());
            pictureSelectionModel.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
            // One image per pick, no camera tile and nothing preselected; the given engines handle
            // loading, sandbox copying and compression.
            pictureSelectionModel.setMaxSelectNum(1);
            pictureSelectionModel.isDisplayCamera(false);
            pictureSelectionModel.setSelectedData(new ArrayList<>());

            pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // Fills in a missing width or height by reading the image file.
                    for (LocalMedia localMedia : result) {
                        if ((localMedia.getWidth() == 0 || localMedia.getHeight() == 0) && com.luck.picture.lib.config.PictureMimeType.isHasImage(localMedia.getMimeType())) {
                            com.luck.picture.lib.entity.MediaExtraInfo randomSize = com.luck.picture.lib.utils.MediaUtils.getImageSize(PublishFileCirculActivity.this, localMedia.getPath());
                            localMedia.setWidth(randomSize.getWidth());
                            localMedia.setHeight(randomSize.getHeight());
                        }
                    }
                    // Only the first item's available path goes to the presenter for upload.
                    if (!result.isEmpty()) {
                        LocalMedia media = result.get(0);
                        String path = media.getAvailablePath();
                        if (com.luck.picture.lib.config.PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
                            path = Uri.parse(path).toString();
                        }
                        if (PublishFileCirculActivity.this.mPresenter != null) {
                            mPresenter.uploadImage(path);
                        }
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void compressImages(List<String> list) {
        // Compresses the images into the image directory; the filter leaves empty paths and .gif
        // files out of compression.
        top.zibin.luban.Luban.Builder luban = top.zibin.luban.Luban.with(this);
        luban.load(list);
        luban.ignoreBy(800);
        luban.setTargetDir(ZwtUtils.getImageDir());
        luban.filter(new top.zibin.luban.CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        luban.setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, File file) {
                // Each compressed file is uploaded as its own image.
                if (PublishFileCirculActivity.this.mPresenter != null) {
                    mPresenter.uploadImage(file.getAbsolutePath());
                }
            }

            @Override
            public void onError(int i, Throwable throwable) {
                // A failure only shows a toast, and no upload is started from this callback.
                ToastUtils.showShort("图片压缩失败");
            }
        });
        luban.launch();
    }


    /**
     * True only when no permission is denied. An empty list returns true.
     */
    private boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Binds attachment paths or URLs as rows for rcvSelectFile.
     */
    class FileAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

        public FileAdapter2(List<String> list) {
            super(R.layout.notice_adapter_file_select_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Shows the part after the last slash, e.g. /storage/emulated/0/a.pdf gives a.pdf; a
            // string without a slash shows whole.
            String fileName = item.substring(item.lastIndexOf("/") + 1);
            helper.setText(R.id.tvName, "文件：" + fileName);
            // The remove handler exists only while composing; forwarded attachments cannot be
            // removed.
            if (circulatedFile == null) {
                helper.setGone(R.id.iv_head, true);
                helper.getView(R.id.iv_head).setOnClickListener(v -> {
                    // Removes the row at its current adapter position, then refreshes the badge
                    // and redraws.
                    getData().remove(helper.getAdapterPosition());
                    refreshFileCount();
                });
            } else {
                helper.setGone(R.id.iv_head, false);
            }
        }
    }

    /**
     * Editable address rows for forwarding by email, bound to emailAddresses.
     */
    class EmailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public EmailAdapter(List<String> list) {
            super(R.layout.notice_adapter_email_address_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            EditText etEmail = helper.getView(R.id.etEmail);
            // The previous watcher is kept in the view's tag and removed before setText, so
            // filling a reused row does not write its text into the row it showed before, and
            // watchers do not pile up.
            Object oldWatcher = etEmail.getTag(R.id.etEmail);
            if (oldWatcher instanceof TextWatcher) {
                etEmail.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            helper.setText(R.id.etEmail, item);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the edit back into the list at the row's current position, which is
                    // where Send reads it.
                    getData().set(helper.getAdapterPosition(), s.toString());
                }
            };
            etEmail.addTextChangedListener(watcher);
            etEmail.setTag(R.id.etEmail, watcher);
            // The last row shows an add icon and the others a delete icon; at position 8 the last
            // row shows delete, so the add button stops the list at nine rows.
            if (helper.getAdapterPosition() == getData().size() - 1 && helper.getAdapterPosition() != 8) {
                helper.setImageResource(R.id.ivOperate, R.drawable.notice_ic_add_idcard);
            } else {
                helper.setImageResource(R.id.ivOperate, R.drawable.public_img_delete_edit_text);
            }
            helper.getView(R.id.ivOperate).setOnClickListener(v -> {
                if (helper.getAdapterPosition() == getData().size() - 1 && helper.getAdapterPosition() != 8) {
                    // Add appends an empty row and delete removes this row; the full redraw then
                    // rebinds every row's icon and watcher.
                    getData().add("");
                } else {
                    getData().remove(helper.getAdapterPosition());
                }
                notifyDataSetChanged();
            });
        }
    }
}
