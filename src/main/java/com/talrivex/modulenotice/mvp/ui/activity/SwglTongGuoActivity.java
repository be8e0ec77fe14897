/*
 * Screen where the handler of an incoming, outgoing or submitted document approves it or rejects
 * it, optionally with a signature and a choice of next handlers. initData reads the document
 * detail, handling user and options from the Intent, sets titles and visibility per govId and
 * pageType, and asks the presenter for audit data; refreshAuditUser and refershChoiceMode fill the
 * auditUsers list shown by SelectUserAdapter. The contact picker (selectUserRequestCode) and
 * signature pad (signRequestCode) report back through onActivityResult, which updates the
 * selection fields and signPath. submitAudit then validates the opinion, signature and next
 * handlers, builds the request map and passes it to the presenter with the approval or rejection
 * URL.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.king.signature.PaintActivity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeAuditView;
import com.talrivex.modulenotice.di.SwglComponentFactory;
import com.talrivex.modulenotice.di.SwglTongGuoComponent;
import com.talrivex.modulenotice.mvp.presenter.SwglTongGuoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;
import timber.log.Timber;

/**
 * @describe 公文处理签审批页面（通过或驳回）
 */

public class SwglTongGuoActivity extends BaseActivity<SwglTongGuoPresenter> implements NoticeAuditView {

    @BindView(R2.id.btnSubmit)
    Button btnSubmit;
    @BindView(R2.id.etDealContent)
    EditText etDealContent;//审批意见
    @BindView(R2.id.iv_sign)
    ImageView ivSign;
    @BindView(R2.id.laySelectUser)
    TextView laySelectUser;
    @BindView(R2.id.laySign)
    TextView laySign;
    @BindView(R2.id.rcv_sign_user)
    RecyclerView rcvSignUser;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tv_liuzhuan)
    TextView tvLiuZhuan;
    @BindView(R2.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R2.id.tv_manager_position)
    TextView tvManagerPosition;//职位
    @BindView(R2.id.tv_audit_text)
    TextView tvAuditText;//意见提示文字

    /**
     * Unit id from the "govId" extra, or AppPrefs.getCurBookId() when that is empty; compared
     * against fixed ids such as "6927", "6447", "6650" and "477" to switch per-unit titles,
     * defaults and checks.
     */
    private String govId;
    /**
     * 审批通过与否的状态
     */
    boolean isPass;
    /***
     * 选择下一步审核人的当前请求码
     */
    int selectUserRequestCode = 100;
    /**
     * 选择签名的请求码
     */
    int signRequestCode = 101;
    /**
     * Network path of an already stored signature, from the "signImgPathNet" extra or
     * refreshSingImagePath; when set it is sent as Signature and alone satisfies the signature
     * check in submitAudit.
     */
    String signImgPath;
    /**
     * Local file path returned by PaintActivity under "path"; passed to submitSignature separately
     * from the request map.
     */
    String signPath;
    /**
     * Forwarded unchanged to the contact picker as "isShowCommonUse".
     */
    private boolean showCommonUse;
    /**
     * When false the signature area is hidden and submitAudit no longer demands a signature.
     */
    private boolean showSign = true;
    /**
     * Built non-cancelable in initLoadingDialog; showLoading and hideLoading check isShowing, so
     * repeated calls neither stack nor fail.
     */
    private LoadingDialog loadingDialog;
    String approvalUrl;
    String rejectUrl;
    SwglDetailInfo noticeInfo;
    /**
     * 是否是已经审批完毕的
     */
    boolean isEnd;
    /**
     * With pageType 1 this stops refreshAuditUser from prefilling a next handler and makes
     * submitAudit refuse to proceed until selectUserPhones is set.
     */
    private boolean mustTransfer;//必须转发
    /**
     * 选择用户的时候，判断是不是选择默认用户的
     */
    boolean selectDefaultUser;
    /**
     * Its tag holds the quick message that a click appends to the opinion text.
     */
    private TextView quickButton;
    /**
     * 限制是否可以选择多个审核人
     */
    boolean singleSelect = true;
    private LinearLayout userListLayout;
    private RelativeLayout signLayout;

    /**
     * Mobile and dept id are built with + "", so a null value becomes the string "null" rather
     * than null.
     */
    String originatorMobile;
    String originatorName;
    String originatorDeptId;
    String originatorDeptName;
    /**
     * Comma-separated user ids from the picker, rebuilt after the current user is filtered out.
     */
    private String selectUserIds;
    /**
     * Phones from the picker, semicolon-separated when several, or the originator's mobile when
     * the default entry was picked; compared with currentUserMobile to block self-forwarding.
     */
    private String selectUserPhones;
    /**
     * Comma-separated dept ids; in single-select submit it is parsed as an int only when isNumeric
     * accepts it, otherwise 0 is sent.
     */
    private String selectDeptIds;
    /**
     * selectUserNames and selectUserUniqueIds are parallel to the local phone, dept and id lists
     * in onActivityResult: index i must describe the same person in every list, which is why
     * self-filtering removes the same index from all of them.
     */
    private List<String> selectUserNames = new ArrayList<>();
    private List<String> selectUserUniqueIds = new ArrayList<>();
    /**
     * 1 收文 2 发文 3 呈文
     */
    int pageType;
    /**
     * Backing list shared with auditUserAdapter; entries are Map<String, String> keyed NextName,
     * NextDeptId, NextMobile and optionally userId, and in multi-select the whole list is sent as
     * "next".
     */
    List<Object> auditUsers = new ArrayList<>();
    SelectUserAdapter auditUserAdapter;

    /**
     * 当前用户的手机号，防止选择自己提交
     */
    private String currentUserMobile;
    /**
     * Set by the generated ARouter injector during initView; when null, contactsUserId stays null
     * and no selected user is filtered out as the current user.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle; the bounds are strict, so an edge touch counts as outside. Example: a 300x50
     * field at (0,100) keeps the keyboard for a touch at (150,120) but hides it for (150,160).
     */
    private boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * On ACTION_DOWN the keyboard is hidden when the tap leaves the focused EditText, then normal
     * dispatch runs; other actions follow the window-then-onTouchEvent route that Activity uses by
     * default.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Accepts an optional sign followed by any number of digits, so "-5" and "42" match while a
     * list such as "12,34" does not.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * Injection runs first so contactsInfoService is available before initData; the local night
     * mode follows MiscUtils.isDarkMode before the layout id is returned.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.notice_activity_gwdb_tong_guo;
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    /**
     * Shown only while approving and when the document defines quick button text; the quick
     * message is kept as the view tag for onViewClicked.
     */
    private void updateQuickButton() {
        if (noticeInfo.getBaseInfo().getQuickButton() != null && isPass) {
            quickButton.setVisibility(View.VISIBLE);
            quickButton.setText(noticeInfo.getBaseInfo().getQuickButton());
            quickButton.setTag(noticeInfo.getBaseInfo().getQuickButtonMsg());
        } else {
            quickButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userListLayout = findViewById(R.id.llUserList);
        // Both the "notice" and "user" extras are dereferenced without null checks below, so the
        // caller must supply them.
        isPass = getIntent().getBooleanExtra("isTongGuo", false);//是否作为同意操作
        quickButton = findViewById(R.id.tvQuickBtn);
        noticeInfo = (SwglDetailInfo) getIntent().getSerializableExtra("notice");
        signLayout = findViewById(R.id.rlSign);
        // Defaults to true, so without the extra the next-handler selector stays hidden.
        isEnd = getIntent().getBooleanExtra("isEnd", true);
        User managerUser = (User) getIntent().getSerializableExtra("user");
        signImgPath = getIntent().getStringExtra("signImgPathNet");//返回的签名的图片的地址
        // Defaults to 1, the incoming document type, which also drives getHandlerTitle.
        pageType = getIntent().getIntExtra("pageType", 1);
        showCommonUse = getIntent().getBooleanExtra("isShowCommonUse", false);//是否显示常用人员
        govId = getIntent().getStringExtra("govId");//单位ID
        if (TextUtils.isEmpty(govId)) {
            govId = AppPrefs.getCurBookId();
        }
        showSign = getIntent().getBooleanExtra("showSign", true);
        String id = noticeInfo.getBaseInfo().getId() + "";//待办的公文的id
        originatorMobile = noticeInfo.getBaseInfo().getOriginatorsMobile() + "";
        originatorName = noticeInfo.getBaseInfo().getName();
        String noticeGovId = noticeInfo.getBaseInfo().getGovId() + "";
        originatorDeptId = noticeInfo.getBaseInfo().getOriginatorsDepartId() + "";
        originatorDeptName = noticeInfo.getBaseInfo().getOriginatorsDeptName();
        mustTransfer = noticeInfo.getBaseInfo().isMustTransfer();//是否需要选人
        initLoadingDialog();
        updateQuickButton();
        int curType = noticeInfo.getBaseInfo().getCurType();
        // For govId "6927", approving an incoming document whose curType is 2 pre-fills a standard
        // opinion and moves the cursor to its end.
        if ("6927".equals(govId) && pageType == 1 && isPass && curType == 2) {
            etDealContent.setText("同意，抓好落实，阅");
            etDealContent.setSelection(etDealContent.getText().toString().length());
        }
        if ("6927".equals(govId) && pageType == 1) {
            tvAuditText.setText(noticeInfo.getBaseInfo().getAuditText());
        }

        // Focuses the opinion box and opens the keyboard so the handler can type at once.
        if (!etDealContent.hasFocus()) {
            etDealContent.setFocusable(true);
            etDealContent.setFocusableInTouchMode(true);
            etDealContent.requestFocus();
            if (!KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.showSoftInput();
            }
        }

        publicToolbar.setTitle(noticeInfo.getBaseInfo().getPageTitle());
        approvalUrl = noticeInfo.getBaseInfo().getApprovalUrl();
        rejectUrl = noticeInfo.getBaseInfo().getRejectUrl();
        noticeInfo.getBaseInfo().getCompleteUrl();
        noticeInfo.getBaseInfo().getUpdateTransmitUrl();
        noticeInfo.getBaseInfo().getCreateTransmitUrl();

        String handlerTitle = getHandlerTitle();
        // Example: pageType 2 with isPass false gives "发文处理签-驳回", while govId "6927" ends in "-争议"
        // instead.
        String pass = isPass ? handlerTitle + "-通过" : handlerTitle + (govId.equals("6927") ? "-争议" : "-驳回");
        publicToolbar.setTitle(pass);
        // The next-handler selector appears only for an unfinished document being approved on an
        // incoming or outgoing page; its visibility later decides whether submitAudit adds next
        // handlers at all.
        if ((!isEnd) && isPass && (pageType == 1 || pageType == 2)) {
            laySelectUser.setVisibility(View.VISIBLE);
        } else {
            laySelectUser.setVisibility(View.GONE);
        }

        // Until the picker returns, the originator is the selected next handler.
        selectDefaultUser = true;

        //默认选中发起人
        selectUserUniqueIds.clear();
        selectUserUniqueIds.add(originatorMobile);
        selectUserNames.clear();
        selectUserNames.add(originatorName);

        // When rejecting, govId "6927" hides the target list, while other units show it labelled
        // as the reject target and hide the picker.
        if (isPass) {
            tvLiuZhuan.setText("下一步办理人");
        } else {
            if (govId.equals("6927")) {
                tvLiuZhuan.setVisibility(View.GONE);
                userListLayout.setVisibility(View.GONE);
            } else {
                laySelectUser.setVisibility(View.GONE);
                tvLiuZhuan.setVisibility(View.VISIBLE);
                userListLayout.setVisibility(View.VISIBLE);
                tvLiuZhuan.setText("驳回到");
            }
        }

        // Requests this document's audit data from the presenter; type is 1 when approving and 2
        // when rejecting.
        Map<String, Object> param = new HashMap<>();
        param.put("id", noticeInfo.getBaseInfo().getId());
        param.put("mobile", AppPrefs.getUserPhone());
        param.put("type", isPass ? 1 : 2);
        mPresenter.submitAudit(param, pageType);

        // Shows the stored signature when one was passed in, so the handler need not draw it
        // again.
        if (!TextUtils.isEmpty(signImgPath)) {
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(signImgPath));
            builder.setImageView(ivSign);
            builder.setImageWidth(R.drawable.notice_img_load_error);
            imageLoader.loadImage(this, builder.build());
        }

        /**
         * 部分单位：可选择多个下一步办理人
         */
        if (laySelectUser.getVisibility() == View.VISIBLE && govId.equals("6650") && (pageType == 1 || pageType == 2)) {
            singleSelect = false;
        } else if (laySelectUser.getVisibility() == View.VISIBLE && govId.equals("6927") && pageType == 1) {
            singleSelect = false;
        } else if (laySelectUser.getVisibility() == View.VISIBLE && govId.equals("477") && (pageType == 1 || pageType == 2)) {
            singleSelect = false;
        }
        auditUserAdapter = new SelectUserAdapter(auditUsers);
        // In single-select mode showDelete is true, which in convert hides the delete icon;
        // multi-select shows it.
        auditUserAdapter.setShowDelete(singleSelect);
        // Deleting an entry removes it from auditUsers through the adapter, so it is no longer
        // sent as a next handler.
        auditUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    auditUserAdapter.remove(position);
                }
            }
        });
        // govId "6447" hides the signature on incoming and outgoing pages regardless of showSign;
        // submitAudit skips the signature check for the same case.
        if ("6447".equals(govId) && (pageType == 1 || pageType == 2)) {
            signLayout.setVisibility(View.GONE);
        } else {
            signLayout.setVisibility(showSign ? View.VISIBLE : View.GONE);
        }
        // Selected users appear three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ArmsUtils.configRecyclerView(rcvSignUser, layoutManager);
        rcvSignUser.setAdapter(auditUserAdapter);
        // The position line is hidden when empty, otherwise shown with a trailing colon before the
        // name.
        if (TextUtils.isEmpty(managerUser.getPosition())) {
            tvManagerPosition.setVisibility(View.GONE);
        } else {
            tvManagerPosition.setVisibility(View.VISIBLE);
            tvManagerPosition.setText(managerUser.getPosition() + "：");
        }
        tvManagerName.setText(managerUser.getName());
    }

    @Override
    public void refershChoiceMode(boolean isSingle) {
        // The flag is inverted: isSingle true switches this screen to multi-select, and the
        // adapter is redrawn so delete icons match.
        singleSelect = !isSingle;
        auditUserAdapter.setShowDelete(singleSelect);
        auditUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAuditUser(Map<String, Object> map) {
        // Replaces the list with one entry built from the server map; ContactId is formatted with
        // DecimalFormat("#"), so a numeric 12345.0 becomes "12345". Its mobile is kept as
        // currentUserMobile so the user cannot later forward to it.
        auditUsers.clear();
        Map<String, String> param = new HashMap<>();
        param.put("NextName", (String) map.get("Name"));
        param.put("NextDeptId", (String) map.get("DepartId"));
        param.put("NextMobile", (String) map.get("Mobile"));
        currentUserMobile = (String) map.get("Mobile");//用于做选择人员时候，不可以转给自己
        param.put("userId", new DecimalFormat("#").format(map.get("ContactId")));//针对于用户ID来说，在这则代表审核人的ID
        param.put("userMobile", currentUserMobile);

        // When an incoming document must be transferred nothing is prefilled, leaving the list
        // empty so the handler has to pick someone.
        if (mustTransfer && pageType == 1) {
        } else {
            auditUsers.add(param);
            auditUserAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 提示后跳转到应用设置页
     */
    @Override
    public void forwardToSetting(String alert) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(alert);
        builder.canceledOnTouchOutside(false);
        builder.positiveText("确定");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (getActivity() != null) {
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivityForResult(localIntent, 1);
                }
            }
        });
        builder.show();
    }

    @Override
    public void jumpToSignPage() {
        Intent intent = new Intent(this, PaintActivity.class);
        intent.putExtra("background", Color.WHITE);//画布背景色
        intent.putExtra("crop", true);//是否裁剪
        intent.putExtra("fontSize", 50);//画笔大小
        intent.putExtra("format", "PNG");//jpg或者png
        intent.putExtra("lineLength", 6);
        startActivityForResult(intent, signRequestCode);
    }

    @Override
    public void showLoading() {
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Builds the Dagger component with this view as module argument and injects the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SwglTongGuoComponent.Builder builder = SwglComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.swglTongGuoModule(this);
        SwglTongGuoComponent swglTongGuoComponent = builder.build();
        swglTongGuoComponent.inject(this);
    }

    /***
     * 更新签名图片的地址
     * @param imgPath 签名图片地址
     */
    public void refreshSingImagePath(String imgPath) {
        this.signImgPath = imgPath;
    }

    @OnClick({R2.id.laySelectUser, R2.id.laySign, R2.id.btnSubmit, R2.id.tvQuickBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.laySelectUser) {
            StringBuilder sb = new StringBuilder();
            List<Object> data = auditUserAdapter.getData();
            // Joins the userId of each listed entry with commas, skipping the lone originator
            // entry on incoming pages. Example: entries with userId 7 and 9 give "7,9". In
            // single-select mode the picker gets no preselected ids.
            for (Map<String, String> userMap : (List<Map<String, String>>) (List) data) {
                if (pageType == 1 && data.size() == 1 && originatorMobile.equals(userMap.get("NextMobile"))) {
                    continue;
                }
                sb.append(userMap.get("userId"));
                sb.append(",");
            }
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            String selectIds;
            if (singleSelect) {
                selectIds = "";
            } else {
                selectIds = sb.toString();
            }
            // FLAG_ACTIVITY_SINGLE_TOP plus the request code route the picker's answer back into
            // onActivityResult.
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withBoolean("isSingleSelect", singleSelect)
                    .withBoolean("isShowDefault", true)
                    .withString("selectUserIds", selectIds)//针对于用户ID来说，在这则代表审核人的ID
                    .withString("defaultUserName", "发起人(主办人)：" + originatorName)
                    .withBoolean("isShowCommonUse", showCommonUse)
                    .withString("govid", govId)
                    .navigation(this, selectUserRequestCode);
        } else if (id == R.id.laySign) {
            // The presenter checks permissions before the signature pad opens through
            // jumpToSignPage.
            mPresenter.requestSignPermission();
        } else if (id == R.id.btnSubmit) {
            submitAudit();
        } else if (id == R.id.tvQuickBtn) {
            // The tag was set from the quick message in updateQuickButton and is appended after
            // any existing text.
            String tag = (String) quickButton.getTag();
            if (!TextUtils.isEmpty(tag)) {
                etDealContent.append(tag);
            }
        }
    }

    /**
     * 开始处理审核
     */
    private void submitAudit() {
        String dealContent = etDealContent.getText().toString().trim();

        // The opinion is required unless govId is "6447"; a tag on the text box adds extra wording
        // to the prompt.
        if (!"6447".equals(govId) && TextUtils.isEmpty(dealContent)) {
            ToastUtils.showShort(etDealContent.getTag() != null ? "请输入审批意见" + etDealContent.getTag() : "请输入审批意见");
            return;
        }
        /**
         * 该单位的收文、发文不强制手写签名
         */
        if ("6447".equals(govId) && (pageType == 1 || pageType == 2)) {
        } else {
            if (TextUtils.isEmpty(signPath) && TextUtils.isEmpty(signImgPath) && showSign) {
                ToastUtils.showShort("请手写签名");
                return;
            }
        }
        // Conclusion and Instruction both carry the same opinion text; Signature stays empty
        // unless a stored image path exists.
        Map<String, Object> auditMap = new HashMap<>();
        auditMap.put("Id", noticeInfo.getBaseInfo().getId());
        auditMap.put("Conclusion", dealContent);//审批意见
        auditMap.put("Instruction", dealContent);//下一步指令
        auditMap.put("Signature", "");//签名
        auditMap.put("MulitiplieNextAudit", !singleSelect);//是否启用多个审核人
        if (!TextUtils.isEmpty(signImgPath)) {
            auditMap.put("Signature", signImgPath);
        }

        // Next handlers are only added when the selector is visible; otherwise the map carries no
        // next-handler keys.
        if (laySelectUser.getVisibility() == View.VISIBLE) {
            if (pageType == 1 && mustTransfer && TextUtils.isEmpty(selectUserPhones)) {
                ToastUtils.showShort("请选择下一步审核人");
                return;
            }
            if (singleSelect) {//单选
                // Single-select: with no selection, or one equal to the current user's mobile, the
                // next handler is sent as null; the default choice sends the originator, and a
                // picked user sends its phone, numeric dept id or 0, and first name.
                if (TextUtils.isEmpty(selectUserPhones) || selectUserPhones.equals(currentUserMobile)) {
                    auditMap.put("NextMobile", null);
                    auditMap.put("NextDeptId", null);
                    auditMap.put("NextName", null);
                } else {
                    if (selectDefaultUser) {
                        auditMap.put("NextMobile", originatorMobile);
                        auditMap.put("NextDeptId", originatorDeptId);
                        auditMap.put("NextName", originatorName);
                    } else {
                        Timber.tag("arms").d(isNumeric(selectDeptIds) ? "是" : "否");
                        auditMap.put("NextMobile", selectUserPhones);
                        auditMap.put("NextDeptId", isNumeric(selectDeptIds) ? Integer.parseInt(selectDeptIds) : 0);
                        auditMap.put("NextName", selectUserNames.get(0));
                    }
                }
            } else {//可多选
                // Multi-select: an empty list blocks submission; a single entry that is the
                // current user sends nulls and an empty "next" array, otherwise the whole adapter
                // list is sent as "next".
                if (auditUserAdapter.getData().isEmpty()) {
                    ToastUtils.showShort("请选择下一步审核人");
                    return;
                }
                if (auditUserAdapter.getData().size() == 1 && !TextUtils.isEmpty(currentUserMobile) &&
                        ((String) ((Map) auditUserAdapter.getData().get(0)).get("NextMobile")).equals(currentUserMobile)) {
                    auditMap.put("NextMobile", null);
                    auditMap.put("NextDeptId", null);
                    auditMap.put("NextName", null);
                    auditMap.put("next", new Object[0]);
                } else {
                    auditMap.put("next", auditUserAdapter.getData());
                }
            }
        }
        if (mPresenter != null) {
            /**
             * 同意与驳回请求的接口不同
             */
            mPresenter.submitSignature(auditMap, signPath, isPass ? approvalUrl : rejectUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the return from the settings page, checked regardless of resultCode;
        // storage permission is requested again and the result is only reported by toast.
        if (requestCode == 1) {
            PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    ToastUtils.showShort("授权成功,请重新签名");
                }

                @Override
                public void onRequestPermissionFailure(List<String> deniedList) {
                    ToastUtils.showShort("您没有打开存储权限，将无法签名");
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskList) {
                    ToastUtils.showShort("您没有打开存储权限，将无法签名");
                }
            }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == selectUserRequestCode) {
                List<String> userIds = new ArrayList<>();
                List<String> phones = new ArrayList<>();
                List<String> deptIds = new ArrayList<>();
                List<String> deptNames = new ArrayList<>();
                // The picker reports whether its default originator entry was chosen; that path
                // skips the filtering and id rebuilding below.
                selectDefaultUser = data.getBooleanExtra("isSelectDefault", false);

                //点击选择的时候，将发起人保存，展示在这个主办人的人员
                if (selectDefaultUser) {
                    selectUserNames.clear();
                    selectUserNames.add(originatorName);

                    selectUserUniqueIds.clear();
                    selectUserUniqueIds.add(originatorMobile);

                    deptIds.add(originatorDeptId);
                    deptNames.add(originatorDeptName);
                    phones.add(originatorMobile);
                    selectUserPhones = phones.get(0);
                } else {
                    // Ids and dept ids are split on ",", phones on ";". Example: phones "a;b" and
                    // ids "7,9" give two people at indexes 0 and 1 in every list.
                    selectUserIds = data.getStringExtra("selectUserIds");
                    selectUserPhones = data.getStringExtra("selectUserPhones");
                    selectDeptIds = data.getStringExtra("selectDeptIds");
                    String selectDeptNames = data.getStringExtra("selectDeptNames");

                    selectUserNames.clear();
                    List<String> userNameList = data.getStringArrayListExtra("selectUserNameList");
                    this.selectUserNames.addAll(userNameList);

                    selectUserUniqueIds.clear();
                    List<String> uniqueIdList = data.getStringArrayListExtra("selectUserUniqueIdList");
                    this.selectUserUniqueIds.addAll(uniqueIdList);

                    if (!TextUtils.isEmpty(selectUserIds)) {
                        String[] userIdsTemp = selectUserIds.split(",");
                        for (int i = 0; i < userIdsTemp.length; i++) {
                            userIds.add(userIdsTemp[i]);
                        }
                    }
                    if (!TextUtils.isEmpty(selectUserPhones)) {
                        phones.addAll(Arrays.asList(selectUserPhones.split(";")));
                    }
                    if (!TextUtils.isEmpty(selectDeptIds)) {
                        deptIds.addAll(Arrays.asList(selectDeptIds.split(",")));
                    }
                    if (!TextUtils.isEmpty(selectDeptNames)) {
                        String[] deptNamesTemp = selectDeptNames.split(",");
                        for (int i = 0; i < deptNamesTemp.length; i++) {
                            deptNames.add(deptNamesTemp[i]);
                        }
                    }

                    selectUserUniqueIds.size();
                    boolean timeToExit = false;
                    //过滤掉当前用户自己
                    String contactsUserId = null;
                    if (contactsInfoService != null) {
                        contactsUserId = contactsInfoService.getUserIdByContactPhoneAndGovId(govId, AppPrefs.getUserPhone());
                    }
                    // Walks backwards so removing index i does not shift indexes still to be
                    // visited; every parallel list loses the same index to stay aligned.
                    for (int i = selectUserUniqueIds.size() - 1; i >= 0; i--) {
                        if (selectUserUniqueIds.get(i).equals(contactsUserId)) {
                            selectUserUniqueIds.remove(i);
                            selectUserNames.remove(i);
                            phones.remove(i);
                            deptIds.remove(i);
                            userIds.remove(i);
                            deptNames.remove(i);
                            timeToExit = true;
                        }
                    }

                    // If nothing remains, a dialog explains whether the only choice was the user
                    // themself or nothing was chosen; its negative button reopens the picker via
                    // performClick, and the current list is left unchanged.
                    if (selectUserUniqueIds.size() <= 0) {
                        if (timeToExit) {
                            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
                            dialogBuilder.cancelable(false);
                            dialogBuilder.content("不能转发给自己");
                            dialogBuilder.positiveText("知道了");
                            dialogBuilder.negativeText("重选");
                            dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    laySelectUser.performClick();
                                }
                            });
                            dialogBuilder.show();
                        } else {
                            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
                            dialogBuilder.cancelable(false);
                            dialogBuilder.content("您没有选择任何联系人，请选择联系人");
                            dialogBuilder.positiveText("取消");
                            dialogBuilder.negativeText("去选择");
                            dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    laySelectUser.performClick();
                                }
                            });
                            dialogBuilder.show();
                        }
                        return;
                    }

                    // Blocks a mandatory transfer on an incoming page when the chosen phone is the
                    // current user's.
                    if (pageType == 1 && mustTransfer && selectUserPhones.equals(currentUserMobile)) {
                        ToastUtils.showShort("不能转办给此人");
                        return;
                    }

                    /**
                     * 拼接成id，选择人转发
                     */
                    selectUserIds = "";
                    for (int i = 0; i < userIds.size(); i++) {
                        selectUserIds += userIds.get(i);
                        if (i != userIds.size() - 1) {
                            selectUserIds += ",";
                        }
                    }

                    // A single remaining person who is the originator is handled as the default
                    // choice, so submit and the list use originator data.
                    if (selectUserUniqueIds.size() == 1 && phones.get(0).equals(originatorMobile)) {
                        selectDefaultUser = true;
                    }
                }

                // In multi-select, picking phones already present as NextMobile in any entry
                // leaves the list as it is; otherwise the list is replaced below.
                if (singleSelect) {
                    auditUsers.clear();
                } else {
                    for (int i = 0; i < auditUserAdapter.getData().size(); i++) {
                        Map<String, String> dataMap = (Map<String, String>) auditUserAdapter.getData().get(i);
                        String nextMobile = dataMap.get("NextMobile");
                        if (selectUserPhones.equals(nextMobile)) {
                            return;
                        }
                    }
                }
                // Rebuilds one entry per name from the parallel lists; userId is only stored for
                // picked users, not for the default originator.
                auditUsers.clear();
                for (int i = 0; i < selectUserNames.size(); i++) {
                    Map<String, String> param = new HashMap<>();
                    param.put("NextName", selectUserNames.get(i));
                    param.put("DepartName", deptNames.get(i));
                    param.put("NextDeptId", deptIds.get(i));
                    param.put("NextMobile", phones.get(i));
                    if (!selectDefaultUser) {
                        param.put("NextMobile", phones.get(i));
                        param.put("userId", userIds.get(i));
                    }
                    auditUsers.add(param);
                }
                auditUserAdapter.notifyDataSetChanged();
            } else if (requestCode == signRequestCode) {
                // The drawn signature's path is kept for submit and previewed in the signature
                // view.
                signPath = data.getStringExtra("path");

                if (!TextUtils.isEmpty(signPath)) {
                    ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                    ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                    builder.setUrl(ZwtUtils.fixUrl(signPath));
                    builder.setImageView(ivSign);
                    builder.setImageWidth(R.drawable.notice_img_load_error);
                    imageLoader.loadImage(this, builder.build());
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Renders auditUsers entries: a Map shows its NextName, and a File shows its shortened name
     * and formatted size. setGone(id, true) makes a view visible, so the delete icon shows and
     * becomes clickable only when showDelete is false.
     */
    class SelectUserAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        private boolean showDelete = true;

        public SelectUserAdapter(List<Object> items) {
            super(R.layout.notice_adapter_gwdb_select_user_item, items);
        }

        public void setShowDelete(boolean flag) {
            this.showDelete = flag;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Object item) {
            helper.setGone(R.id.iv_head, false);
            helper.setGone(R.id.tv_head, false);
            if (showDelete) {
                helper.setGone(R.id.ivDel, false);
            } else {
                helper.setGone(R.id.ivDel, true);
                helper.addOnClickListener(R.id.ivDel);
            }
            if (item instanceof File) {
                helper.setGone(R.id.iv_head, true);
                File file = (File) item;
                int index = file.getAbsolutePath().lastIndexOf("/");
                String fileName = file.getAbsolutePath().substring(index + 1);
                // Long names keep their last 15 characters. Example: "document_final_version.pdf"
                // (26 chars) becomes "...nal_version.pdf".
                if (fileName.length() > 15) {
                    fileName = "..." + fileName.substring(fileName.length() - 15);
                }
                helper.setText(R.id.tvName, fileName);
                helper.setText(R.id.tvState, MiscUtils.formatFileSize(file.length()));
            } else if (item instanceof Map) {
                helper.setGone(R.id.iv_head, true);
                Map<String, String> userInfo = (Map<String, String>) item;
                String nextName = userInfo.get("NextName");
                String nextDeptId = userInfo.get("NextDeptId");
                String nextMobile = userInfo.get("NextMobile");
                helper.setText(R.id.tvName, nextName);
            }
        }
    }

    /**
     * pageType 1 or any value other than 2 and 3 yields the incoming title.
     */
    String getHandlerTitle() {
        String name = "收文处理签";
        if (pageType == 1) {
            name = "收文处理签";
        } else if (pageType == 2) {
            name = "发文处理签";
        } else if (pageType == 3) {
            name = "呈文处理签";
        }
        return name;
    }

    /**
     * Lets NoticeAuditView callers use this screen as their FragmentActivity.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
