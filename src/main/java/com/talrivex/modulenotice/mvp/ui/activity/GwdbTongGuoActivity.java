/*
 * Screen for entering an approval opinion or handling feedback on a document, optionally picking
 * one next recipient, and adding a hand-drawn signature before sending it to the presenter.
 * initData reads the intent extras, sets the visible parts and makes the originator the default
 * recipient. onActivityResult replaces that recipient with the contact picker's choice, or records
 * the path returned by the signature pad. onViewClicked checks the input and ends in
 * presenter.approve (feedback mode) or presenter.reject (through the confirm dialog). The parallel
 * lists userIds and userNames, together with bookId and returnToSender, are the state that both
 * submit methods read.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.king.signature.PaintActivity;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeSettingView;
import com.talrivex.modulenotice.di.DaggerGwdbTongGuoComponent;
import com.talrivex.modulenotice.mvp.presenter.GwdbTongGuoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbDetailInfo;

/**
 * The presenter reaches this screen through the NoticeSettingView callbacks below: loading,
 * messages, finish, opening the signature pad and the settings prompt.
 */
public class GwdbTongGuoActivity extends BaseActivity<GwdbTongGuoPresenter> implements NoticeSettingView {

    @BindView(R2.id.publicToolbar)
    TitleBar publicToolbar;

    @BindView(R2.id.laySelectUser)
    TextView laySelectUser;

    @BindView(R2.id.laySign)
    TextView laySign;
    @BindView(R2.id.ivSign)
    ImageView ivSign;

    @BindView(R2.id.rcvSignUser)
    RecyclerView rcvSignUser;

    @BindView(R2.id.btnSubmit)
    Button btnSubmit;

    @BindView(R2.id.etDealContent)
    EditText etDealContent;

    @BindView(R2.id.tvLiuZhuan)
    TextView tvLiuZhuan;    // 即将流向 | 驳回到

    @BindView(R2.id.tvManagerPosition)
    TextView tvManagerPosition;
    @BindView(R2.id.tvManagerName)
    TextView tvManagerName;

    /**
     * Filled by the ARouter injection in initView; initData needs it to resolve currentUserId.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    private LoadingDialog loadingDialog;

    /**
     * onActivityResult uses these codes to tell results apart, while code 1 belongs to the
     * settings screen opened in forwardToSetting, so neither code may be changed to 1.
     */
    int REQUEST_SELECT_USER = 100;
    int REQUEST_SIGN = 101;
    private LinearLayout banliLayout;
    private LinearLayout userListLayout;
    private RelativeLayout signLayout;
    private TextView auditTextView;

    /**
     * Read from the intent; true gives the pass title and shows the recipient picker when
     * paperType is 0; false gives the reject or dispute layout.
     */
    boolean isTongGuo;
    /**
     * In feedback mode the submit button skips the confirm dialog and goes to submitFeedback and
     * presenter.approve.
     */
    private boolean isCheckFeedback;

    /**
     * bookId is sent as the submission's govId; it starts as the notice's govId and becomes the
     * picker's curBookId after a normal pick. govId is the intent value compared with "6447" and
     * "6927".
     */
    private String bookId, selectUserIds, govId;
    /**
     * userNames and userIds are index-aligned, so the same index is the same person; both submit
     * methods read only index 0.
     */
    private List<String> userNames = new ArrayList<>();
    private List<String> userIds = new ArrayList<>();
    /**
     * One department per selected user, joined with commas, in the same order as userNames; the
     * confirm text uses it, and the grid rebuild splits it again.
     */
    String deptNames = "", selectedUserNames = "";

    /**
     * The adapter is given this same list instance, so the code changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    List<Object> signUsers = new ArrayList<>();

    String noticeId, originatorId, noticeName, noticeGovId, deptName;

    GwdbDetailInfo notice;

    /**
     * Set to true by initData, by choosing the picker's default entry, or by picking exactly one
     * user whose id equals originatorId.
     */
    boolean returnToSender; //是否流转到起草人 是则置为True
    /**
     * Resolved in initData; picked users with this id are dropped, and if it equals originatorId,
     * submitNextUser sends type 3.
     */
    String currentUserId = null;

    /**
     * signPath is the local file returned by the signature pad, and signImageUrl is an existing
     * signature URL from the intent; either one satisfies the signature check on submit.
     */
    String signPath, signImageUrl;
    SignUserAdapter signUserAdapter;

    @OnClick({R2.id.laySelectUser, R2.id.laySign, R2.id.btnSubmit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.laySelectUser) {
            // Opens the single-select contact picker with a default entry labelled with the
            // originator's name; its "isSelectDefault" result extra tells whether that entry was
            // chosen.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withBoolean("isSingleSelect", true)
                    .withBoolean("isShowDefault", true)
                    .withString("defaultUserName", "发起人(主办人)：" + noticeName)
                    .navigation(this, REQUEST_SELECT_USER);

        } else if (id == R.id.laySign) {
            // The presenter decides whether the signature pad opens.
            mPresenter.checkSignPermission();

        } else if (id == R.id.btnSubmit) {
            //提交数据

            if (!isCheckFeedback && isTongGuo && notice.getPaperType() == 0) {
                if (userIds.size() <= 0) {
                    ToastUtils.showShort("请选择联系人");
                    return;
                }
            }

            String content = etDealContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                if (isCheckFeedback) {
                    ToastUtils.showShort("请输入办理情况");
                } else {
                    ToastUtils.showShort("请输入审批意见");
                }
                return;
            }

            // For govId "6447" no signature is required, which matches initData hiding the
            // signature area for the same value.
            if (!"6447".equals(govId)) {
                if (TextUtils.isEmpty(signPath) && TextUtils.isEmpty(signImageUrl)) {
                    ToastUtils.showShort("请手写签名");
                    return;
                }
            }

            if (isCheckFeedback) {
                submitFeedback();
            } else {
                showSubmitConfirm();
            }
        }
    }

    /**
     * Returns true only when the view is an EditText and the touch lies outside its window
     * rectangle. Null or non-EditText views give false. Edges count as outside because the
     * comparisons are strict: for an EditText with left 40 and width 200, a touch at x 240 is
     * outside.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        boolean outside = false;
        if (view != null && view instanceof EditText) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            float touchX = event.getX();
            if (!(touchX > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom)) {
                outside = true;
            }
        }
        return outside;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. Only a down touch outside the focused EditText leads to
        // KeyboardUtils.hideSoftInput, and the event is still passed on normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = this.getCurrentFocus();
            if (this.isTouchOutsideEditText(focusView, event)) {
                KeyboardUtils.hideSoftInput(this);
            }

            return super.dispatchTouchEvent(event);
        } else {
            // Non-down events take the same path Activity.dispatchTouchEvent uses: first the
            // window, then onTouchEvent if nothing consumed them.
            Window window = this.getWindow();
            return window.superDispatchTouchEvent(event) ? true : this.onTouchEvent(event);
        }
    }

    /**
     * Not cancelable, so the user cannot dismiss it while a request runs; showLoading and
     * hideLoading check for null in case they are called before this runs.
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    /**
     * Integer.valueOf throws NumberFormatException if noticeId or bookId is not numeric text; only
     * the first selected recipient is sent.
     */
    private void submitFeedback() {
        int numericNoticeId = Integer.valueOf(noticeId);
        String opinion = etDealContent.getText().toString().trim();
        String userId = userIds.get(0);
        String userName = userNames.get(0);
        // This local shadows the govId field; it holds the recipient's bookId, not the intent's
        // govId.
        int govId = Integer.valueOf(bookId);

        Map<String, Object> params = new HashMap<>();
        params.put("id", numericNoticeId);
        params.put("opinion", opinion);
        params.put("approverId", userId);
        params.put("approverName", userName);
        params.put("govId", govId);
        params.put("paperType", notice.getPaperType());
        // The signature field defaults to an empty string and holds the network URL only when one
        // exists; the local signPath goes to the presenter as a separate argument.
        params.put("signature", "");
        if (!TextUtils.isEmpty(signImageUrl)) {
            params.put("signature", signImageUrl);
        }

        mPresenter.approve(params, signPath);
    }

    /**
     * Right after initData, returnToSender is true and deptNames and selectedUserNames are still
     * empty, so the return text is shown. After picking departments "A,B" and users "X,Y", the
     * text is built from "A,B" and "X,Y" joined by "-". The flag is copied into a local because
     * the anonymous callback can only capture an effectively final variable.
     */
    private void showSubmitConfirm() {

        boolean isReturn = returnToSender;
        String tipMsg = "确定要发送给\"" + deptNames + "-" + selectedUserNames + "\"吗?";
        if (isReturn) {
            tipMsg = "确认返回给发起人吗?";
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.cancelable(false)
                .content(tipMsg)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Submits with the flag as it was when the dialog opened, then closes the
                        // dialog.
                        submitNextUser(isReturn);
                        dialog.dismiss();
                    }
                })
                .neutralText("取消")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });

        // The reselect button appears under the same condition that makes laySelectUser visible in
        // initData.
        if (isTongGuo && notice.getPaperType() == 0) {
            builder.negativeText("重选")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            laySelectUser.performClick();
                            dialog.dismiss();
                        }
                    });
        }

        builder.show();
    }

    /**
     * Builds the Dagger graph with this activity as the module's view and injects mPresenter.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerGwdbTongGuoComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    /**
     * Runs the ARouter field injection that fills contactsInfoService, then returns the layout to
     * inflate.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        return R.layout.notice_activity_gwdb_tong_guo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 returns from the app settings screen opened in forwardToSetting, and it
        // is handled whatever the resultCode. Storage permission is checked again, and the user is
        // only told the outcome, so they must tap sign once more.
        if (requestCode == 1) {
            //重新检查权限
            com.jess.arms.utils.PermissionUtil.externalStorage(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    ToastUtils.showShort("您没有打开存储权限，将无法签名");
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    ToastUtils.showShort("您没有打开存储权限，将无法签名");
                }

                @Override
                public void onRequestPermissionSuccess() {
                    ToastUtils.showShort("授权成功,请重新签名");
                }
            }, new RxPermissions(this), com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
        }

        // The picker and the signature pad results are used only on RESULT_OK; cancelling either
        // keeps the current state.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_USER) {
                returnToSender = data.getBooleanExtra("isSelectDefault", false);
                // Choosing the default entry resets everything to the originator, which matches
                // the defaults set in initData.
                if (returnToSender) {
                    //发起人选择
                    bookId = noticeGovId;
                    userNames.clear();
                    userNames.add(noticeName);

                    userIds.clear();
                    userIds.add(originatorId);
                    selectedUserNames = noticeName;
                    deptNames = deptName;

                } else {
                    //普通选择

                    bookId = data.getStringExtra("curBookId");
                    selectUserIds = data.getStringExtra("selectUserIds");
                    String pickedDeptNames = data.getStringExtra("selectDeptNames");

                    userNames.clear();
                    userNames.addAll(data.getStringArrayListExtra("selectUserNameList"));
                    userIds.clear();
                    userIds.addAll(data.getStringArrayListExtra("selectUserUniqueIdList"));

                    // The picker's comma lists are expected to align by index with
                    // selectUserNameList and selectUserUniqueIdList; the removal loop below
                    // depends on that alignment.
                    List<String> selectIdList = new ArrayList<>();
                    List<String> selectDeptNameList = new ArrayList<>();

                    if (!TextUtils.isEmpty(selectUserIds)) {
                        String[] splitList = selectUserIds.split(",");
                        for (int i = 0; i < splitList.length; i++) {
                            selectIdList.add(splitList[i]);
                        }
                    }

                    if (!TextUtils.isEmpty(pickedDeptNames)) {
                        String[] splitList = pickedDeptNames.split(",");
                        for (int i = 0; i < splitList.length; i++) {
                            selectDeptNameList.add(splitList[i]);
                        }
                    }

                    // Walks backwards so removing index i does not shift entries not yet visited.
                    // For ids [A, me, B]: i=2 keeps B, i=1 removes me, leaving [A, B], and i=0
                    // keeps A.
                    boolean isSendToMyself = false;
                    int size = userIds.size();
                    for (int i = size - 1; i >= 0; i--) {
                        if (userIds.get(i).equals(currentUserId)) {
                            isSendToMyself = true;

                            userIds.remove(i);
                            userNames.remove(i);
                            selectIdList.remove(i);
                            selectDeptNameList.remove(i);
                        }
                    }

                    // After this early return, userIds is already cleared or trimmed but signUsers
                    // is not rebuilt, so the grid still shows the previous recipients.
                    if (userIds.size() <= 0) {
                        if (isSendToMyself) {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                            builder.cancelable(false)
                                    .content("不能转发给自己")
                                    .positiveText("知道了")
                                    .negativeText("重选")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            laySelectUser.performClick();
                                        }
                                    });

                            builder.show();

                        } else {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                            builder.cancelable(false)
                                    .content("您没有选择任何联系人，请选择联系人")
                                    .positiveText("取消")
                                    .negativeText("去选择")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            laySelectUser.performClick();
                                        }
                                    });
                            builder.show();
                        }

                        return;
                    }

                    // Joins the list back into a comma string without a trailing comma; ["1","3"]
                    // becomes "1,3".
                    selectUserIds = "";
                    for (int i = 0; i < selectIdList.size(); i++) {
                        selectUserIds = selectUserIds + selectIdList.get(i);
                        if (i != selectIdList.size() - 1) {
                            selectUserIds = selectUserIds + ",";
                        }
                    }

                    deptNames = "";
                    for (int i = 0; i < selectDeptNameList.size(); i++) {
                        deptNames = deptNames + selectDeptNameList.get(i);
                        if (i != selectDeptNameList.size() - 1) {
                            deptNames = deptNames + ",";
                        }
                    }

                    selectedUserNames = "";
                    for (int i = 0; i < userNames.size(); i++) {
                        selectedUserNames = selectedUserNames + userNames.get(i);
                        if (i != userNames.size() - 1) {
                            selectedUserNames = selectedUserNames + ",";
                        }
                    }

                    // A normal pick of only the originator counts as a return to sender for the
                    // confirm text and submitNextUser.
                    if (userIds.size() == 1) {
                        if (userIds.get(0).equals(originatorId)) {
                            returnToSender = true;
                        }
                    }
                }

                // Rebuilds the grid from the lists; deptList.get(i) requires at least as many
                // departments as user names. In the default branch deptNames is the single
                // deptName, so there is one entry.
                List<String> deptList = new ArrayList<>();
                if (!TextUtils.isEmpty(deptNames)) {
                    String[] splitList = deptNames.split(",");
                    for (int i = 0; i < splitList.length; i++) {
                        deptList.add(splitList[i]);
                    }
                }
                signUsers.clear();

                for (int i = 0; i < userNames.size(); i++) {

                    Map<String, String> userMap = new HashMap<>();
                    userMap.put("Name", userNames.get(i));
                    userMap.put("DepartName", deptList.get(i));
                    userMap.put("userId", userIds.get(i));
                    signUsers.add(userMap);
                }

                signUserAdapter.notifyDataSetChanged();


            } else if (requestCode == REQUEST_SIGN) {
                // signPath is overwritten even when the new path is empty; after that, only
                // signImageUrl can satisfy the signature check.
                signPath = data.getStringExtra("path");

                if (!TextUtils.isEmpty(signPath)) {
                    com.jess.arms.http.imageloader.ImageLoader imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                    ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
                    builder.setUrl(ZwtUtils.fixUrl(signPath)).setImageView(ivSign)
                            .setImageWidth(R.drawable.notice_img_load_error);
                    imageLoader.loadImage(this, builder.build());
                }

            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userListLayout = findViewById(R.id.llUserList);
        banliLayout = findViewById(R.id.llBanli);
        auditTextView = findViewById(R.id.tvAuditText);
        signLayout = findViewById(R.id.rlSign);

        // The "notice" and "user" extras are dereferenced directly, and govId is dereferenced when
        // isTongGuo is false, so a caller must supply them.
        isTongGuo = getIntent().getBooleanExtra("isTongGuo", false);
        isCheckFeedback = getIntent().getBooleanExtra("isCheckFeedback", false);
        notice = (GwdbDetailInfo) getIntent().getSerializableExtra("notice");
        User manager = (User) getIntent().getSerializableExtra("user");
        signImageUrl = getIntent().getStringExtra("signImgPathNet");
        govId = getIntent().getStringExtra("govId");

        String tipText;
        initLoadingDialog();

        noticeId = "" + notice.getId();
        originatorId = "" + notice.getOriginatorsId();
        noticeName = notice.getName();
        noticeGovId = "" + notice.getGovId();
        deptName = notice.getDeptName();


        // Title: pass, dispute when govId is "6927", or reject otherwise; feedback mode overrides
        // it just below.
        if (isTongGuo) {
            tipText = "公文审批-通过";
        } else {
            if (govId.equals("6927")) {
                tipText = "公文审批-争议";
            } else {
                tipText = "公文审批-驳回";
            }
        }
        publicToolbar.setTitle(tipText);


        if (isCheckFeedback) {
            publicToolbar.setTitle("办理情况");

            auditTextView.setText("办理情况");
            banliLayout.setVisibility(View.GONE);

        } else {
            banliLayout.setVisibility(View.VISIBLE);

            auditTextView.setText("审批意见");
        }


        // Pass mode shows the picker only for paperType 0. Reject mode hides the recipient area
        // for "6927" and otherwise shows it as fixed, labelled "驳回到", without a picker.
        if (isTongGuo) {
            if (notice.getPaperType() == 0) {
                laySelectUser.setVisibility(View.VISIBLE);

            } else {
                laySelectUser.setVisibility(View.GONE);
            }

            tvLiuZhuan.setText("即将流向");

        } else {
            if (govId.equals("6927")) {
                tvLiuZhuan.setVisibility(View.GONE);
                userListLayout.setVisibility(View.GONE);

                laySelectUser.setVisibility(View.GONE);
            } else {
                tvLiuZhuan.setVisibility(View.VISIBLE);
                userListLayout.setVisibility(View.VISIBLE);


                laySelectUser.setVisibility(View.GONE);
                tvLiuZhuan.setText("驳回到");
            }

        }

        // The originator is the default recipient, with returnToSender set to true, so a submit
        // works without opening the picker; deptNames and selectedUserNames stay empty.
        bookId = "" + notice.getGovId();


        userIds.clear();
        userIds.add(originatorId);
        userNames.clear();
        userNames.add(noticeName);
        returnToSender = true;
        currentUserId = contactsInfoService.getUserIdByContactPhoneAndGovId(govId, AppPrefs.getUserPhone());

        // The grid starts with the originator alone; convert in SignUserAdapter marks this entry
        // with "(发起人)".
        signUsers.clear();
        Map<String, String> signMap = new HashMap<>();
        signMap.put("Name", noticeName);
        signMap.put("DepartName", deptName);
        signMap.put("userId", originatorId);
        signUsers.add(signMap);

        // Shows the existing network signature; signPath stays null until the user signs again.
        if (!TextUtils.isEmpty(signImageUrl)) {

            com.jess.arms.http.imageloader.ImageLoader imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(signImageUrl)).setImageView(ivSign)
                    .setImageWidth(R.drawable.notice_img_load_error);
            imageLoader.loadImage(this, builder.build());

        }

        // Three-column grid over the shared signUsers list.
        signUserAdapter = new SignUserAdapter(signUsers);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvSignUser, layoutManager);
        rcvSignUser.setAdapter(signUserAdapter);


        // The manager's position is shown with a trailing "：" only when it is not empty.
        if (TextUtils.isEmpty(manager.getPosition())) {
            tvManagerPosition.setVisibility(View.GONE);
        } else {
            tvManagerPosition.setVisibility(View.VISIBLE);
            tvManagerPosition.setText(manager.getPosition() + "：");
        }
        tvManagerName.setText(manager.getName());

        // The signature area is hidden for "6447", matching the check in onViewClicked.
        if ("6447".equals(govId)) {
            signLayout.setVisibility(View.GONE);
        } else {
            signLayout.setVisibility(View.VISIBLE);
        }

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
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Closes this screen; the presenter calls it through the view interface.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Opens the signature pad with these drawing options; the saved image path comes back in the
     * "path" extra under REQUEST_SIGN.
     */
    @Override
    public void jumpToSignPage() {
        Intent intent = new Intent(this, PaintActivity.class);
        intent.putExtra("background", Color.WHITE);
        intent.putExtra("crop", true);
        intent.putExtra("fontSize", 50);
        intent.putExtra("format", "PNG");
        intent.putExtra("lineLength", 6);
        startActivityForResult(intent, REQUEST_SIGN);
    }

    /**
     * The dialog cannot be dismissed by an outside touch. Its positive button opens this app's
     * details page in system settings with request code 1, which onActivityResult uses to recheck
     * storage permission.
     */
    @Override
    public void forwardToSetting(String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(message)
                .canceledOnTouchOutside(false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivityForResult(intent, 1);
                        }
                    }
                });
        builder.show();
    }

    /**
     * Returns this, so the null check in forwardToSetting never fails.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    public void submitNextUser(boolean isReturn) {
        // The current user being the originator overrides both choices. For example, isReturn
        // false with a different current user gives 2, and isReturn true with the current user as
        // originator gives 3. A null currentUserId never gives 3.
        int type = isReturn ? 1 : 2;//type的值 1：驳回到发起人 2：去指定人
        if (currentUserId != null) {
            if (currentUserId.equals(originatorId)) {
                type = 3;  //3：发起人流转公文
            }
        }

        int id = Integer.valueOf(noticeId);
        String opinion = etDealContent.getText().toString().trim();
        String userId = userIds.get(0);
        String userName = userNames.get(0);
        int govId = Integer.valueOf(bookId);

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        params.put("opinion", opinion);
        params.put("approverId", userId);
        params.put("approverName", userName);
        params.put("govId", govId);
        params.put("paperType", notice.getPaperType());
        params.put("signature", "");
        if (!TextUtils.isEmpty(signImageUrl)) {
            params.put("signature", signImageUrl);
        }

        // Every non-feedback submit, in pass or reject mode, ends here.
        mPresenter.reject(params, signPath);
    }


    /**
     * Renders Map entries as people and File entries as named files with sizes; in this screen
     * signUsers receives only Map entries.
     */
    class SignUserAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public SignUserAdapter(List<Object> data) {
            super(R.layout.notice_adapter_gwdb_select_user_item, data);
        }

        /**
         * Fills the oval with colour position % 10, so public_colorList needs at least 10 entries;
         * position 13 uses colour 3. The text is the name's last character, so "ABC" shows "C".
         */
        private void drawAvatar(int position, String realName, TextView tvHead) {
            ShapeDrawable oval = new ShapeDrawable(new OvalShape());
            final String[] colorList = mContext.getResources().getStringArray(R.array.public_colorList);
            int color = (Color.parseColor(colorList[position % 10]));
            oval.getPaint().setColor(color);

            tvHead.setBackgroundDrawable(oval);

            if (!TextUtils.isEmpty(realName)) {
                int subIndex = realName.length() > 0 ? realName.length() - 1 : 0;
                realName = realName.substring(subIndex);
            }
            tvHead.setText(realName);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            // Rows are recycled, so all optional views are hidden first; in this adapter library
            // setGone(id, true) shows a view and false hides it.
            helper.setGone(R.id.iv_head, false);
            helper.setGone(R.id.tv_head, false);
            helper.setGone(R.id.ivDel, false);

            if (item instanceof File) {
                helper.setGone(R.id.iv_head, true);

                File file = (File) item;
                // Keeps only the text after the last "/"; a name longer than 15 characters becomes
                // "..." plus its last 15, so a 20-character name shows as 18 characters.
                int begin = file.getAbsolutePath().lastIndexOf("/");
                String fileName = file.getAbsolutePath().substring(begin + 1);
                if (fileName.length() > 15) {
                    fileName = "..." + fileName.substring(fileName.length() - 15);
                }

                helper.setText(R.id.tvName, fileName);
                helper.setText(R.id.tvState, MiscUtils.formatFileSize(file.length()));

            } else if (item instanceof Map) {
                // 人
                helper.setGone(R.id.tv_head, true);

                Map<String, String> userMap = (Map<String, String>) item;
                String usrName = userMap.get("Name");
                String departName = userMap.get("DepartName");
                String userId = userMap.get("userId");

                helper.setText(R.id.tvName, usrName);

                // Only the originator's entry gets the "(发起人)" label; every other entry hides the
                // state text.
                if (userId.equals(originatorId)) {
                    helper.setGone(R.id.tvState, true);
                    helper.setText(R.id.tvState, "(发起人)");
                } else {
                    helper.setGone(R.id.tvState, false);
                }

                // The colour comes from the adapter position, so an entry can change colour if its
                // position changes.
                drawAvatar(helper.getAdapterPosition(), usrName, helper.getView(R.id.tv_head));
            }

        }
    }
}
