/*
 * Lets a user propose corrections to one contact's directory record, and lets the user view or
 * audit such a proposal. initData picks the mode from recordId. With no recordId it builds a
 * submit form seeded from the User passed in the intent, and the toolbar's right button checks the
 * edits and hands a parameter map to SendErrorInfoPresenter.submitErrorInfo. With a recordId it
 * disables every edit control and asks the presenter to loadErrorRecord; the record comes back
 * through refreshView. Both paths end in fillInfo, which fills the preview rows and the three-step
 * progress strip from the shared fields oldUser, currentUser, status and the review texts.
 * Single-field edits share one MaterialDialog, whose tag, set by onViewClicked, tells the input
 * callback which field to update.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.contract.UserErrorView;
import com.talrivex.modulecontacts.di.SendErrorInfoComponent;
import com.talrivex.modulecontacts.di.SendErrorInfoComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.SendErrorInfoPresenter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDeptManagerInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

/**
 * Reached through the ARouter path below. mPresenter is the SendErrorInfoPresenter injected in
 * setupActivityComponent. UserErrorView is the set of callbacks the presenter drives: showLoading,
 * refreshView, hideNoticeButton and the others near the end of the class.
 */
@Route(
        path = "/contacts/SendErrorInfoActivity"
)
public class SendErrorInfoActivity extends BaseActivity<SendErrorInfoPresenter> implements UserErrorView{

    //审计建议：1审核中 2通过 3拒绝

    @BindView(3348)
    TitleBar publicToolbar;
    @BindView(3533)
    TextView tvDpetPre;//部门名称preview
    @BindView(3547)
    TextView tvNamePre;//姓名preview
    @BindView(3523)
    TextView tvCodePre;//drpm编号preview
    @BindView(3515)
    TextView tvBaldricPre;//腰带号preview
    @BindView(3536)
    TextView tvEquipmentPre;//装备号preview
    @BindView(3552)
    TextView tvPhonePre;//手机号preview
    @BindView(3555)
    TextView tvPositionPre;//职位preview
    @BindView(3570)
    TextView tvTel1Pre;//电话preview
    @BindView(3571)
    TextView tvTel2Pre;//备用电话preview
    @BindView(3538)
    TextView tvFaxPre;//办公传真preview
    @BindView(3534)
    TextView tvEmailPre;//个人邮箱preview
    @BindView(3559)
    TextView tvRoomNumPre;//房间号preview
    @BindView(3563)
    TextView tvStep1;
    @BindView(3564)
    TextView tvStep2;
    @BindView(3565)
    TextView tvStep3;
    @BindView(3057)
    ImageView ivStep1;
    @BindView(3058)
    ImageView ivStep2;
    @BindView(3059)
    ImageView ivStep3;
    @BindView(3520)
    TextView tvCardPre;//身份证preview
    @BindView(3513)
    TextView tvAgePre;//年龄preview
    @BindView(3562)
    TextView tvSexPre;//性别preview
    @BindView(3576)
    TextView tvUnitPre;//原工作单位preview
    @BindView(3553)
    TextView tvPoliticalPre;//原政治面貌preview
    @BindView(3514)
    TextView tvArmyPre;//原是否退役preview
    @BindView(3512)
    TextView tvAddressPre;//户籍地址preview
    /**
     * Each ivInput* icon opens an editor through onViewClicked. View mode hides all of them in
     * initData, so their handlers only run in submit mode.
     */
    @BindView(3030)
    ImageView ivInputName;//联系人姓名输入
    @BindView(2817)
    Button btnAgree;
    @BindView(2820)
    Button btnDisagree;
    @BindView(3031)
    ImageView ivInputPhone;//电话输入
    @BindView(3033)
    ImageView ivInputPosition;//职位输入
    @BindView(3036)
    ImageView ivInputTel1;//电话输入
    @BindView(3037)
    ImageView ivInputTel2;//备用电话输入
    @BindView(3028)
    ImageView ivInputFax;//办公传真输入
    @BindView(3026)
    ImageView ivInputEmail;//电子邮箱输入
    @BindView(3034)
    ImageView ivInputRoomNum;//门牌号输入
    @BindView(3024)
    ImageView ivInputCard;//身份证输入
    @BindView(3035)
    ImageView ivInputSex;//性别输入
    @BindView(3038)
    ImageView ivInputUnit;//原工作单位输入
    @BindView(3032)
    ImageView ivInputPolitical;//原政治面貌输入
    @BindView(3021)
    ImageView ivInputArmy;//原是否退役输入
    @BindView(3020)
    ImageView ivInputAddress;//户籍地址输入
    /**
     * This class only ever makes the field rows such as layName VISIBLE, never hides them. A row
     * appears once its field holds a changed value, either from an editor dialog or from
     * fillInfo(false).
     */
    @BindView(3130)
    LinearLayout layName;//姓名
    @BindView(3113)
    LinearLayout layDpet;//部门名称
    @BindView(3105)
    LinearLayout layCode;//drpm编号
    @BindView(3099)
    LinearLayout layBaldric;//腰带号
    @BindView(3118)
    LinearLayout layEquipment;//装备号
    @BindView(3134)
    LinearLayout layPhone;//电话
    @BindView(3136)
    LinearLayout layPosition;//职位
    @BindView(3148)
    LinearLayout layTel1;//电话
    @BindView(3147)
    LinearLayout layStaute;//填出审核进度
    @BindView(3139)
    View layReviewResult;//审核结果
    @BindView(3111)
    View layDeptChoose;//选择部门
    @BindView(3112)
    View layDeptManagerInfo;//部门管理人员信息
    @BindView(3529)
    TextView tvDeptManagerName;//管理人员
    @BindView(3149)
    LinearLayout layTel2;//备用电话
    @BindView(3120)
    LinearLayout layFax;//办公传真
    @BindView(3114)
    LinearLayout layEmail;//邮箱
    @BindView(3142)
    LinearLayout layRoomNum;//门牌号
    @BindView(3126)
    LinearLayout layIdCard;//身份证
    @BindView(3096)
    LinearLayout layAge;//年龄
    @BindView(3146)
    LinearLayout laySex;//性别
    @BindView(3151)
    LinearLayout layUnit;//原工作单位
    @BindView(3135)
    LinearLayout layPolitical;//原政治面貌
    @BindView(3097)
    LinearLayout layArmy;//原是否退役
    @BindView(3095)
    LinearLayout layAddress;//户籍地址
    @BindView(3101)
    LinearLayout layBookInfo;//通讯录信息,查看模式时，隐藏
    @BindView(3539)
    TextView tvGovName;//通讯录名称
    @BindView(3525)
    TextView tvCreateTime;//通讯录创建时间
    @BindView(3542)
    TextView tvManager;//通讯录管理人员
    /**
     * Its tag carries the chosen department id. onActivityResult sets it from the picker, and
     * fillInfo(false) sets it from currentUser. The submit handler reads it back and treats a
     * missing tag as "keep the original department".
     */
    @BindView(3532)
    TextView tvDpetEdit;//部门名称edit变更
    @BindView(2925)
    EditText etNameEdit;//姓名edit变更
    @BindView(2921)
    EditText etCodeEdit;//drpm编号edit变更
    @BindView(2943)
    EditText etbaldricEdit;//腰带号edit变更
    @BindView(2923)
    EditText etEquipmentEdit;//装备号edit变更
    @BindView(2927)
    EditText etPhoneEdit;//电话edit变更
    @BindView(2929)
    EditText etPositionEdit;//职位edit变更
    @BindView(2935)
    EditText etTel1Edit;//电话edit变更
    @BindView(2936)
    EditText etTel2Edit;//备用电话edit变更
    @BindView(2924)
    EditText etFaxEdit;//办公传真edit变更
    @BindView(2922)
    EditText etEmailEdit;//个人邮箱编辑edit变更
    @BindView(2933)
    EditText etRoomNumEdit;//办公地址编辑edit变更
    /**
     * Required on submit: an empty reason stops submission with a toast. View mode hides it and
     * shows the stored reason in tvSubmitReason instead.
     */
    @BindView(2931)
    EditText etReason;//变更理由编辑
    /**
     * Read by both audit buttons. Blank text is sent as an empty remark.
     */
    @BindView(2932)
    EditText etReviewSuggest;//审核建议编辑
    @BindView(3140)
    LinearLayout layReviewSuggest;//审核建议
    @BindView(3566)
    TextView tvSubmiTime;
    @BindView(3567)
    TextView tvSubmitReason;
    @BindView(3557)
    TextView tvReviewTime;
    @BindView(3556)
    TextView tvReviewResult;
    @BindView(2920)
    EditText etCardEdit;//身份证
    /**
     * The sex, political status and veteran fields are TextViews, not EditTexts. They are filled
     * only by the single-choice list dialogs in onViewClicked, or by fillInfo(false) in view mode.
     */
    @BindView(2934)
    TextView etSexEdit;//性别
    @BindView(2937)
    EditText etUnitEdit;//原工作单位
    @BindView(2928)
    TextView etPoliticalEdit;//原政治面貌
    @BindView(2919)
    TextView etArmyEdit;//原是否退役
    @BindView(2917)
    EditText etAddressEdit;//户籍地址
    @BindView(3049)
    ImageView ivReviewResult;//审核结果图式
    /**
     * Hidden in initData and refreshView whenever isExemptCode returns false. This class never
     * shows it again.
     */
    @BindView(3170)
    LinearLayout llCodeRoot;//腰带号码和装备号码根布局
    @BindView(3526)
    TextView tvCreateUser;
    @BindView(3521)
    TextView tvChangeUserInfo;
    /**
     * Hidden in view mode, where the department row cannot be tapped to pick another department.
     */
    @BindView(3050)
    ImageView ivRightArrow;


    /**
     * Created in initData. showLoading and hideLoading therefore need initData to have run before
     * the presenter calls them.
     */
    LoadingDialog loadingDialog;


    /*填写信息错误*/
    String recordId;
    /**
     * The contact as it currently stands. In submit mode it is the serialized userInfo extra;
     * refreshView replaces it with a User rebuilt from the record's oldInfo JSON. Almost every
     * method calls its getters, so it has to be set before fillInfo, the submit handler or any
     * editor dialog runs.
     */
    User oldUser;
    /**
     * The proposed values. Submit mode only gives it an empty User. refreshView fills it from the
     * record, and fillInfo(false) compares it with oldUser field by field.
     */
    User currentUser;
    /**
     * Stays 0 until refreshView copies the record's value. fillInfo draws the progress strip only
     * when it is above 0, wires the audit buttons only at 1 (pending), and shows the result panel
     * for 2 (approved) or 3 (rejected).
     */
    int status;//审核记录（未处理，已通过、已拒绝）状态
    /**
     * These review texts, like createContactName below, are copied from the record in refreshView
     * just before fillInfo(false) displays them.
     */
    String createTime;
    String remark;
    String auditTime;
    String auditRemark;
    String createContactName;
    /**
     * Read from the extra isReviewOperate, default false. It only matters in view mode, where true
     * shows the submitter line and, at status 1, wires the agree and disagree buttons.
     */
    boolean reviewOperate;//true：审核；false：提交
    /**
     * The one text-input dialog, built once in initData. onViewClicked reuses its builder for each
     * field and sets the tag that the input callback branches on.
     */
    MaterialDialog dialog;
    /**
     * The age field and its icon are not ButterKnife-bound. initData looks them up by id.
     */
    private EditText etAgeEdit;
    private ImageView ivInputBtnAge;
    /**
     * The directory id. It starts as the extra bookId and refreshView replaces it with the
     * record's govId. It feeds the isExemptCode checks, the picker extras, the submitted GovId and
     * the service lookup in getCurrentUser.
     */
    private String govId;

    /**
     * The choices for the political status picker. onViewClicked finds the preselected index by
     * searching this array for the current or the original value.
     */
    private final String[] politicalOptions = new String[]{ "", "", "", "", "", "", "", "", "", "", "", "", "" };




    //为0时隐藏标题栏右侧按钮文字
    int isWarn = 1;

    /**
     * Injects first, so contactsInfoService is filled by the Autowired injector before any click
     * can reach getCurrentUser. It then returns the layout resource for BaseActivity to inflate.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        return R.layout.contacts_activity_send_error_info;
    }

    /**
     * Reads the intent extras and builds the loading dialog and the shared input dialog. It then
     * branches on recordId into submit mode or view mode, and finally sets the edit icons' look
     * and the visibility of four optional rows. View mode calls mPresenter directly, so the
     * component must already be injected.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // Turns on keyboard handling in ImmersionBar so the soft keyboard can resize the page and
        // not cover the lower form fields.
        ImmersionBar.with(this).keyboardEnable(true);

        // These four rows are not bound by ButterKnife, so they are looked up here. This must
        // happen before the govId check at the end of this method uses them.
        llTel2 = (LinearLayout) findViewById(R.id.ll_tel2);
        llFax = (LinearLayout) findViewById(R.id.ll_fax);
        llEmail = (LinearLayout) findViewById(R.id.ll_email);
        llRoomNum = (LinearLayout) findViewById(R.id.ll_room_num);

        ivInputBtnAge = (ImageView) findViewById(R.id.ivInputBtnAge);
        etAgeEdit = (EditText) findViewById(R.id.etAgeEdit);
        ivInputBtnAge.setOnClickListener(this::onViewClicked);


        // In submit mode every field falls back to userInfo, so the caller must pass it. recordId
        // decides the mode below: empty or missing means submit, anything else means view.
        govId = getIntent().getStringExtra("bookId");
        getIntent().getStringExtra("bookName");
        oldUser = (User) getIntent().getSerializableExtra("userInfo");
        recordId = getIntent().getStringExtra("recordId");
        // Defaults to false, so a caller that omits the extra gets the submitter's read-only view,
        // not the auditor's.
        reviewOperate = getIntent().getBooleanExtra("isReviewOperate", false);



        // Not cancelable, so the user cannot dismiss it while a presenter request is running. A
        // dim amount of 0.1 keeps the page faintly visible behind it.
        loadingDialog = new LoadingDialog(SendErrorInfoActivity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);

        // When isExemptCode(govId) is true, the ll_laocheng section with the extra personal fields
        // is shown. Otherwise that section and the code/baldric/equipment row are hidden. The
        // toolbar's right text color also differs between the two cases.
        if (ZwtUtils.isExemptCode(govId)) {
            ll_laocheng.setVisibility(View.VISIBLE);
            publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_4C776D));
        } else {
            ll_laocheng.setVisibility(View.GONE);
            llCodeRoot.setVisibility(View.GONE);
            publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        }

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(SendErrorInfoActivity.this);
        // One callback serves every text field. The dialog's tag is the id of the icon that opened
        // it, and it selects the branch. Each branch writes the trimmed input into the matching
        // edit box, reveals that row, and labels the preview with the original value, such as
        // "原姓名：" plus the old name.
        dialogBuilder.input("请输入", null, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                String modify = charSequence.toString().trim();
                // The tag is always set, by builder.tag(view.getId()) in onViewClicked, before the
                // dialog is shown. Sex, veteran and political status use their own list dialogs
                // and never reach this callback.
                int tag = (int) materialDialog.getTag();

                // Name, code, baldric, equipment and phone drop empty input, so the previous edit
                // and the row's visibility stay as they were.
                if (tag == R.id.ivInputName) {
                    if (TextUtils.isEmpty(modify)) {
                        return;
                    }
                    etNameEdit.setText(modify);
                    layName.setVisibility(View.VISIBLE);
                    tvNamePre.setText("原姓名：" + oldUser.getName());
                } else if (tag == R.id.ivInputCode) {
                    if (TextUtils.isEmpty(modify)) {
                        return;
                    }
                    etCodeEdit.setText(modify);
                    layCode.setVisibility(View.VISIBLE);
                    tvCodePre.setText("原DRPM编号：" + oldUser.getCode());
                } else if (tag == R.id.ivInputBaldric) {
                    if (TextUtils.isEmpty(modify)) {
                        return;
                    }
                    etbaldricEdit.setText(modify);
                    layBaldric.setVisibility(View.VISIBLE);
                    tvBaldricPre.setText("原腰带号：" + oldUser.getBaldric());
                } else if (tag == R.id.ivInputEquipment) {
                    if (TextUtils.isEmpty(modify)) {
                        return;
                    }
                    etEquipmentEdit.setText(modify);
                    layEquipment.setVisibility(View.VISIBLE);
                    tvEquipmentPre.setText("原装备号：" + oldUser.getEquipment());
                } else if (tag == R.id.ivInputPhone) {
                    if (TextUtils.isEmpty(modify)) {
                        return;
                    }
                    // A phone number that fails RegexUtils.isMobileExact is dropped without any
                    // message, and the earlier edit stays.
                    if (!RegexUtils.isMobileExact(modify)) {
                        return;
                    }
                    etPhoneEdit.setText(modify);
                    layPhone.setVisibility(View.VISIBLE);
                    tvPhonePre.setText("原手机号：" + oldUser.getMobile());
                } else if (tag == R.id.ivInputPosition) {
                    // Position, both telephones, fax, room number, age, unit and address accept
                    // any text. Empty input clears the edit box but still reveals the row; on
                    // submit, an empty edit falls back to the original value.
                    etPositionEdit.setText(modify);
                    layPosition.setVisibility(View.VISIBLE);
                    tvPositionPre.setText("原职务：" + oldUser.getPosition());
                } else if (tag == R.id.ivInputTel1) {
                    etTel1Edit.setText(modify);
                    layTel1.setVisibility(View.VISIBLE);
                    tvTel1Pre.setText("原电话：" + oldUser.getTel());
                } else if (tag == R.id.ivInputTel2) {
                    etTel2Edit.setText(modify);
                    layTel2.setVisibility(View.VISIBLE);
                    tvTel2Pre.setText("原备用电话：" + oldUser.getTel1());
                } else if (tag == R.id.ivInputFax) {
                    etFaxEdit.setText(modify);
                    layFax.setVisibility(View.VISIBLE);
                    tvFaxPre.setText("原办公传真：" + oldUser.getFax());
                } else if (tag == R.id.ivInputEmail) {
                    // An address that fails RegexUtils.isEmail is dropped without any message.
                    if (!RegexUtils.isEmail(modify)) {
                        return;
                    }
                    etEmailEdit.setText(modify);
                    layEmail.setVisibility(View.VISIBLE);
                    tvEmailPre.setText("原电子邮箱：" + oldUser.getEmail());
                } else if (tag == R.id.ivInputRoomNum) {
                    etRoomNumEdit.setText(modify);
                    layRoomNum.setVisibility(View.VISIBLE);
                    tvRoomNumPre.setText("原门牌号：" + oldUser.getRoomNum());
                } else if (tag == R.id.ivInputCard) {
                    // The identity number must be 15 or 18 characters long. A 16-character entry,
                    // for example, shows a toast at the top of the screen and keeps the earlier
                    // edit. Empty input passes this check and clears the field.
                    if (!TextUtils.isEmpty(modify) && modify.length() != 15 && modify.length() != 18) {
                        Toast toast = Toast.makeText(getApplicationContext(), "请输入正确的身份证号", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                        return;
                    }
                    etCardEdit.setText(modify);
                    layIdCard.setVisibility(View.VISIBLE);
                    tvCardPre.setText("原身份证号：" + oldUser.getIdentityCard());
                } else if (tag == R.id.ivInputBtnAge) {
                    etAgeEdit.setText(modify);
                    layAge.setVisibility(View.VISIBLE);
                    tvAgePre.setText("原年龄：" + oldUser.getAge());
                } else if (tag == R.id.ivInputUnit) {
                    etUnitEdit.setText(modify);
                    layUnit.setVisibility(View.VISIBLE);
                    tvUnitPre.setText("原工作单位：" + oldUser.getWorkUnit());
                } else if (tag == R.id.ivInputAddress) {
                    etAddressEdit.setText(modify);
                    layAddress.setVisibility(View.VISIBLE);
                    tvAddressPre.setText("原户籍地址：" + oldUser.getHomeAddress());
                }
            }
        });
        // Built only once. Each call to onViewClicked changes the title, content, input type and
        // tag on the builder before showing it.
        dialogBuilder.positiveText("确定");
        dialogBuilder.negativeText("取消");
        dialog = dialogBuilder.build();

        publicToolbar.setTitle("信息纠错");

        // Submit mode starts here. currentUser is only a placeholder, and the right toolbar button
        // becomes the submit action.
        if (TextUtils.isEmpty(recordId)) {//若null，进入员工提交填写信息模式；若为recordId，则进入信息查看模式
            currentUser = new User();
            publicToolbar.setRightTitle("提交");
            // Each field takes its trimmed edit text, or the oldUser value when the edit is empty,
            // so untouched fields keep their current values. Department, name and phone must end
            // up non-empty. The merged values must then differ from oldUser, and a reason must be
            // given, before any request is built.
            publicToolbar.getRightView().setOnClickListener(v -> {
                //部门
                String departId = (String) tvDpetEdit.getTag();
                String departName = tvDpetEdit.getText().toString().trim();
                //未选择新部门时为原部门id，否则为空
                String noChange;
                if (TextUtils.isEmpty(departId)) {
                    departId = oldUser.getDeptId();
                    departName = oldUser.getDeptName();
                    noChange = departId;
                } else {
                    noChange = "";
                }
                if (TextUtils.isEmpty(departId)) {
                    ToastUtils.showShort("请选择部门");
                    return;
                } else if (departId.contains("-")) {
                    departId = "0";
                }
                //姓名
                String name = etNameEdit.getText().toString().trim();
                // Apart from the department, only name and phone block submission when both the
                // edit and the original value are empty.
                if (TextUtils.isEmpty(name)) {
                    name = oldUser.getName();
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                //手机号
                String phone = etPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    phone = oldUser.getMobile();
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                //drpm编号
                String code = etCodeEdit.getText().toString().trim();
                // Code, baldric, equipment and every field after them have no required check. Each
                // simply takes the original value when its edit is empty.
                if (TextUtils.isEmpty(code)) {
                    code = oldUser.getCode();
                }
                //腰带号
                String baldric = etbaldricEdit.getText().toString().trim();
                if (TextUtils.isEmpty(baldric)) {
                    baldric = oldUser.getBaldric();
                }
                //装备号
                String equipment = etEquipmentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(equipment)) {
                    equipment = oldUser.getEquipment();
                }
                ZwtUtils.isExemptCode(govId);
                //职位
                String position = etPositionEdit.getText().toString().trim();
                if (TextUtils.isEmpty(position)) {
                    position = oldUser.getPosition();
                }
                //电话
                String tel1 = etTel1Edit.getText().toString().trim();
                if (TextUtils.isEmpty(tel1)) {
                    tel1 = oldUser.getTel();
                }
                //备用电话
                String tel2 = etTel2Edit.getText().toString().trim();
                if (TextUtils.isEmpty(tel2)) {
                    tel2 = oldUser.getTel1();
                }
                //办公传真
                String fax = etFaxEdit.getText().toString().trim();
                if (TextUtils.isEmpty(fax)) {
                    fax = oldUser.getFax();
                }
                //电子邮箱
                String email = etEmailEdit.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    email = oldUser.getEmail();
                }
                //门牌号
                String roomNum = etRoomNumEdit.getText().toString().trim();
                if (TextUtils.isEmpty(roomNum)) {
                    roomNum = oldUser.getRoomNum();
                }
                //身份证
                String cardNum = etCardEdit.getText().toString().trim();
                if (TextUtils.isEmpty(cardNum)) {
                    cardNum = oldUser.getIdentityCard();
                }
                //年龄
                String age = etAgeEdit.getText().toString().trim();
                // getAge here yields a String, so the merged age is compared as text in the check
                // below.
                if (age.isEmpty()) {
                    age = oldUser.getAge();
                }
                //性别
                String sex = etSexEdit.getText().toString().trim();
                if (TextUtils.isEmpty(sex)) {
                    sex = oldUser.getSex();
                }
                //原工作单位
                String workUnit = etUnitEdit.getText().toString().trim();
                if (workUnit.isEmpty()) {
                    workUnit = oldUser.getWorkUnit();
                }
                //政治面貌
                String political = etPoliticalEdit.getText().toString().trim();
                if (political.isEmpty()) {
                    political = oldUser.getPolitical();
                }
                //是否复员退役
                String bury = etArmyEdit.getText().toString().trim();
                if (bury.isEmpty()) {
                    bury = oldUser.getVeteranType();
                }
                //户籍地址
                String address = etAddressEdit.getText().toString().trim();
                if (address.isEmpty()) {
                    address = oldUser.getHomeAddress();
                }


                // True when any merged value differs from oldUser. With no edits every value
                // equals the original, so the result is false and submission stops with a toast.
                // Picking a department empties noChange, and that alone makes it true. Each equals
                // is called on a merged value, which is an oldUser getter result whenever its edit
                // is empty.
                boolean isChange = !((noChange.equals(oldUser.getDeptId())//部门
                        && name.equals(oldUser.getName())//姓名
                        && phone.equals(oldUser.getMobile())//手机号
                        && position.equals(oldUser.getPosition())//职位
                        && tel1.equals(oldUser.getTel())//电话
                        && tel2.equals(oldUser.getTel1())//备用电话
                        && fax.equals(oldUser.getFax())//办公传真
                        && email.equals(oldUser.getEmail())//电子邮箱
                        && roomNum.equals(oldUser.getRoomNum())//门牌号
                        && cardNum.equals(oldUser.getIdentityCard())//身份证
                        && age.equals(oldUser.getAge())//年龄
                        && sex.equals(oldUser.getSex())//性别
                        && workUnit.equals(oldUser.getWorkUnit())//原工作单位
                        && political.equals(oldUser.getPolitical())//原政治面貌
                        && bury.equals(oldUser.getVeteranType())//原是否退役
                        && address.equals(oldUser.getHomeAddress()))//户籍地址
                        && code.equals(oldUser.getCode())//drpm编号
                        && baldric.equals(oldUser.getBaldric())//腰带号
                        && equipment.equals(oldUser.getEquipment()));//装备号
                if (!isChange) {//是否真正改变了联系人信息
                    ToastUtils.showShort("请修改联系人信息后，再提交");
                    return;
                }
                //变更理由
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请填写变更理由");
                    return;
                }

                // The submitter is looked up through the injected service. A null result means
                // there is no service or no matching contact; the handler then shows a retry toast
                // and sends nothing.
                User createUser = getCurrentUser();
                if (createUser != null) {
                    // Map keys differ from the field names in places: tel1 and tel2 go under
                    // Telephone and Telephone1, the room number under Address, and the reason
                    // under Remark.
                    Map<String, Object> params = new HashMap<>();
                    params.put("GovId", govId);
                    params.put("TargetContactId", oldUser.getId());
                    params.put("CreateContactId", createUser.getId());
                    params.put("DepartId", departId);
                    params.put("DepartName", departName);
                    params.put("Name", name);
                    params.put("Mobile", phone);
                    params.put("Position", position);
                    params.put("Telephone", tel1);
                    params.put("Telephone1", tel2);
                    params.put("Fax", fax);
                    params.put("Email", email);
                    params.put("Address", roomNum);
                    params.put("Remark", reason);
                    // The extra personal fields are added only when isExemptCode(govId) is true.
                    // The map built here never includes the age value.
                    if (ZwtUtils.isExemptCode(govId)) {
                        params.put("identityCard", cardNum);
                        // Sex code: an empty label gives 0, "男" gives 1, and any other text gives
                        // 2.
                        params.put("sex", sex.isEmpty() ? 0 : sex.equals("男") ? 1 : 2);
                        params.put("workUnit", workUnit);
                        params.put("political", political);
                        // Veteran code: "否" gives 0, "退役士兵" gives 1, "军政后退役军官" gives 2, and
                        // anything else, including an empty label, gives 3.
                        params.put("veteranType", bury.equals("否") ? 0 : bury.equals("退役士兵") ? 1 :
                                bury.equals("军政后退役军官") ? 2 : 3);
                        params.put("homeAddress", address);
                    }
                    // govId is passed separately even though the map also carries it as GovId.
                    mPresenter.submitErrorInfo(govId, params);
                } else {
                    ToastUtils.showShort("没有相关信息，请稍后重试！");
                }

            });

            // With isCreate true, the previews show the original values with no "原…" prefix. The
            // prefix is added only once a field is edited.
            fillInfo(true);

            // Opens the directory picker in department-only mode, with request code 123.
            // onActivityResult matches that code and copies the first chosen department into
            // tvDpetEdit.
            layDeptChoose.setOnClickListener(v -> ARouter.getInstance()//启动单选通讯录
                    .build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("govid", govId)
                    .withBoolean("isOnlySelectGroup", true)
                    .navigation(this, 123));
        } else {//查看模式：

            // Auditors do not see the progress strip and get the submitter line instead. The
            // submitter's own view keeps the strip, and its right button calls
            // dismissNotice(recordId).
            if (reviewOperate) {//审核版
                layStaute.setVisibility(View.GONE);
                tvCreateUser.setVisibility(View.VISIBLE);
            } else {//非审核版
                publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_981f24));
                // The presenter can answer through hideNoticeButton, which blanks this button's
                // title.
                publicToolbar.getRightView().setOnClickListener(v -> mPresenter.dismissNotice(recordId));
            }
            // Every edit box is disabled and every edit icon hidden, so the record is read-only.
            // The values arrive later through refreshView.
            ivRightArrow.setVisibility(View.GONE);

            etNameEdit.setEnabled(false);
            ivInputName.setVisibility(View.GONE);

            etCodeEdit.setEnabled(false);
            ivInputCode.setVisibility(View.GONE);
            etbaldricEdit.setEnabled(false);
            ivInputBaldric.setVisibility(View.GONE);
            etEquipmentEdit.setEnabled(false);
            ivInputEquipment.setVisibility(View.GONE);

            etPhoneEdit.setEnabled(false);
            ivInputPhone.setVisibility(View.GONE);
            etPositionEdit.setEnabled(false);
            ivInputPosition.setVisibility(View.GONE);
            etTel1Edit.setEnabled(false);
            ivInputTel1.setVisibility(View.GONE);
            etTel2Edit.setEnabled(false);
            ivInputTel2.setVisibility(View.GONE);
            etFaxEdit.setEnabled(false);
            ivInputFax.setVisibility(View.GONE);
            etEmailEdit.setEnabled(false);
            ivInputEmail.setVisibility(View.GONE);
            etRoomNumEdit.setEnabled(false);
            ivInputRoomNum.setVisibility(View.GONE);
            //老城区新增信息
            etCardEdit.setEnabled(false);
            ivInputCard.setVisibility(View.GONE);
            etAgeEdit.setEnabled(false);
            ivInputBtnAge.setVisibility(View.GONE);
            etSexEdit.setEnabled(false);
            ivInputSex.setVisibility(View.GONE);
            etUnitEdit.setEnabled(false);
            ivInputUnit.setVisibility(View.GONE);
            etPoliticalEdit.setEnabled(false);
            ivInputPolitical.setVisibility(View.GONE);
            etArmyEdit.setEnabled(false);
            ivInputArmy.setVisibility(View.GONE);
            etAddressEdit.setEnabled(false);
            ivInputAddress.setVisibility(View.GONE);

            // The reason input is replaced by the stored reason and submit time, which fillInfo
            // fills once status is above 0.
            etReason.setVisibility(View.GONE);
            layBookInfo.setVisibility(View.GONE);
            tvSubmitReason.setVisibility(View.VISIBLE);
            tvSubmiTime.setVisibility(View.VISIBLE);

            // The load is asynchronous. refreshView receives the record and calls fillInfo(false);
            // until then the screen shows only what the layout and this method set.
            mPresenter.loadErrorRecord(recordId);
        }
        // On API 21 and above, one ColorStateList tints all 18 edit icons. Below that, a tinted
        // copy of contacts_img_change_info is set on the same 18 icons.
        if (ZwtUtils.isExemptCode(null)) {//适配颜色
            //21以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.public_color_4C776D));
                ivInputEmail.setImageTintList(colorStateList);
                ivInputFax.setImageTintList(colorStateList);
                ivInputName.setImageTintList(colorStateList);
                ivInputCode.setImageTintList(colorStateList);
                ivInputBaldric.setImageTintList(colorStateList);
                ivInputEquipment.setImageTintList(colorStateList);
                ivInputPhone.setImageTintList(colorStateList);
                ivInputPosition.setImageTintList(colorStateList);
                ivInputRoomNum.setImageTintList(colorStateList);
                ivInputTel1.setImageTintList(colorStateList);
                ivInputTel2.setImageTintList(colorStateList);
                ivInputCard.setImageTintList(colorStateList);
                ivInputBtnAge.setImageTintList(colorStateList);
                ivInputSex.setImageTintList(colorStateList);
                ivInputUnit.setImageTintList(colorStateList);
                ivInputPolitical.setImageTintList(colorStateList);
                ivInputArmy.setImageTintList(colorStateList);
                ivInputAddress.setImageTintList(colorStateList);
            } else{
                //着色
                Drawable vector = getTintedDrawable(this, R.drawable.contacts_img_change_info, R.color.public_color_4C776D);
                ivInputEmail.setImageDrawable(vector);
                ivInputFax.setImageDrawable(vector);
                ivInputName.setImageDrawable(vector);
                ivInputCode.setImageDrawable(vector);
                ivInputBaldric.setImageDrawable(vector);
                ivInputEquipment.setImageDrawable(vector);
                ivInputPhone.setImageDrawable(vector);
                ivInputPosition.setImageDrawable(vector);
                ivInputRoomNum.setImageDrawable(vector);
                ivInputTel1.setImageDrawable(vector);
                ivInputTel2.setImageDrawable(vector);
                ivInputCard.setImageDrawable(vector);
                ivInputBtnAge.setImageDrawable(vector);
                ivInputSex.setImageDrawable(vector);
                ivInputUnit.setImageDrawable(vector);
                ivInputPolitical.setImageDrawable(vector);
                ivInputArmy.setImageDrawable(vector);
                ivInputAddress.setImageDrawable(vector);
            }
        } else {
            // This branch sets the plain image on 11 icons only; the other seven keep their
            // current image.
            ivInputEmail.setImageResource(R.drawable.contacts_img_change_info);
            ivInputFax.setImageResource(R.drawable.contacts_img_change_info);
            ivInputName.setImageResource(R.drawable.contacts_img_change_info);
            ivInputCode.setImageResource(R.drawable.contacts_img_change_info);
            ivInputBaldric.setImageResource(R.drawable.contacts_img_change_info);
            ivInputEquipment.setImageResource(R.drawable.contacts_img_change_info);
            ivInputPhone.setImageResource(R.drawable.contacts_img_change_info);
            ivInputPosition.setImageResource(R.drawable.contacts_img_change_info);
            ivInputRoomNum.setImageResource(R.drawable.contacts_img_change_info);
            ivInputTel1.setImageResource(R.drawable.contacts_img_change_info);
            ivInputTel2.setImageResource(R.drawable.contacts_img_change_info);
        }
        // The backup telephone, email, fax and room rows are hidden only when govId equals the
        // empty string. A null govId or any other value shows them.
        if ("".equals(govId)) {
            llTel2.setVisibility(View.GONE);
            llEmail.setVisibility(View.GONE);
            llFax.setVisibility(View.GONE);
            llRoomNum.setVisibility(View.GONE);
        } else {
            llTel2.setVisibility(View.VISIBLE);
            llEmail.setVisibility(View.VISIBLE);
            llFax.setVisibility(View.VISIBLE);
            llRoomNum.setVisibility(View.VISIBLE);
        }
    }

    /*填充表格信息*/
    private void fillInfo(boolean isCreate) {

        // Submit mode copies the original values into the previews. View mode compares oldUser
        // with currentUser one field at a time.
        if (isCreate) {
            tvDpetPre.setText(oldUser.getDeptName());
            tvNamePre.setText(oldUser.getName());
            tvCodePre.setText(oldUser.getCode());
            tvBaldricPre.setText(oldUser.getBaldric());
            tvEquipmentPre.setText(oldUser.getEquipment());
            tvPhonePre.setText(oldUser.getMobile());
            tvPositionPre.setText(oldUser.getPosition());
            tvTel1Pre.setText(oldUser.getTel());
            tvTel2Pre.setText(oldUser.getTel1());
            tvFaxPre.setText(oldUser.getFax());
            tvEmailPre.setText(oldUser.getEmail());
            tvRoomNumPre.setText(oldUser.getRoomNum());
            //老城区新增信息
            tvCardPre.setText(oldUser.getIdentityCard());
            tvAgePre.setText(oldUser.getAge());
            tvSexPre.setText(oldUser.getSex());
            tvUnitPre.setText(oldUser.getWorkUnit());
            tvPoliticalPre.setText(oldUser.getPolitical());
            tvArmyPre.setText(oldUser.getVeteranType());
            tvAddressPre.setText(oldUser.getHomeAddress());
        } else {
            // For each field, equal values show the original plainly. Different values reveal the
            // row, prefix the preview with "原…", and put the proposed value into the disabled edit
            // box. Every oldUser getter used here must return non-null, or its equals call throws.
            if (oldUser.getDeptId().equals(currentUser.getDeptId())) {
                tvDpetPre.setText(oldUser.getDeptName());
            } else {
                layDpet.setVisibility(View.VISIBLE);
                tvDpetPre.setText("原部门：" + oldUser.getDeptName());
                tvDpetEdit.setText(currentUser.getDeptName());
                // Mirrors what the department picker does in submit mode, so tvDpetEdit holds both
                // the proposed name and its id.
                tvDpetEdit.setTag(currentUser.getDeptId());
            }

            if (oldUser.getName().equals(currentUser.getName())) {
                tvNamePre.setText(oldUser.getName());
            } else {
                layName.setVisibility(View.VISIBLE);
                tvNamePre.setText("原姓名：" + oldUser.getName());
                etNameEdit.setText(currentUser.getName());
            }
            if (oldUser.getCode().equals(currentUser.getCode())) {
                tvCodePre.setText(oldUser.getCode());
            } else {
                layCode.setVisibility(View.VISIBLE);
                tvCodePre.setText("原DRPM编号：" + oldUser.getCode());
                etCodeEdit.setText(currentUser.getCode());
            }
            if (oldUser.getBaldric().equals(currentUser.getBaldric())) {
                tvBaldricPre.setText(oldUser.getBaldric());
            } else {
                layBaldric.setVisibility(View.VISIBLE);
                tvBaldricPre.setText("原腰带号：" + oldUser.getBaldric());
                etbaldricEdit.setText(currentUser.getBaldric());
            }
            if (oldUser.getEquipment().equals(currentUser.getEquipment())) {
                tvEquipmentPre.setText(oldUser.getEquipment());
            } else {
                layEquipment.setVisibility(View.VISIBLE);
                tvEquipmentPre.setText("原装备号：" + oldUser.getEquipment());
                etEquipmentEdit.setText(currentUser.getEquipment());
            }


            if (oldUser.getMobile().equals(currentUser.getMobile())) {
                tvPhonePre.setText(oldUser.getMobile());
            } else {
                layPhone.setVisibility(View.VISIBLE);
                tvPhonePre.setText("原手机号：" + oldUser.getMobile());
                etPhoneEdit.setText(currentUser.getMobile());
            }
            if (oldUser.getPosition().equals(currentUser.getPosition())) {
                tvPositionPre.setText(oldUser.getPosition());
            } else {
                layPosition.setVisibility(View.VISIBLE);
                tvPositionPre.setText("原职务：" + oldUser.getPosition());
                etPositionEdit.setText(currentUser.getPosition());
            }
            if (oldUser.getTel().equals(currentUser.getTel())) {
                tvTel1Pre.setText(oldUser.getTel());
            } else {
                layTel1.setVisibility(View.VISIBLE);
                tvTel1Pre.setText("原电话：" + oldUser.getTel());
                etTel1Edit.setText(currentUser.getTel());
            }
            if (oldUser.getTel1().equals(currentUser.getTel1())) {
                tvTel2Pre.setText(oldUser.getTel1());
            } else {
                layTel2.setVisibility(View.VISIBLE);
                tvTel2Pre.setText("原备用电话：" + oldUser.getTel1());
                etTel2Edit.setText(currentUser.getTel1());
            }
            if (oldUser.getFax().equals(currentUser.getFax())) {
                tvFaxPre.setText(oldUser.getFax());
            } else {
                layFax.setVisibility(View.VISIBLE);
                tvFaxPre.setText("原办公传真：" + oldUser.getFax());
                etFaxEdit.setText(currentUser.getFax());
            }
            if (oldUser.getEmail().equals(currentUser.getEmail())) {
                tvEmailPre.setText(oldUser.getEmail());
            } else {
                layEmail.setVisibility(View.VISIBLE);
                tvEmailPre.setText("原电子邮箱：" + oldUser.getEmail());
                etEmailEdit.setText(currentUser.getEmail());
            }
            if (oldUser.getRoomNum().equals(currentUser.getRoomNum())) {
                tvRoomNumPre.setText(oldUser.getRoomNum());
            } else {
                layRoomNum.setVisibility(View.VISIBLE);
                tvRoomNumPre.setText("原门牌号：" + oldUser.getRoomNum());
                etRoomNumEdit.setText(currentUser.getRoomNum());
            }
            //老城区新增信息
            if (oldUser.getIdentityCard().equals(currentUser.getIdentityCard())) {
                tvCardPre.setText(oldUser.getIdentityCard());
            } else {
                layIdCard.setVisibility(View.VISIBLE);
                tvCardPre.setText("原身份证号：" + oldUser.getIdentityCard());
                etCardEdit.setText(currentUser.getIdentityCard());
            }
            if (oldUser.getAge().equals(currentUser.getAge())) {
                tvAgePre.setText(oldUser.getAge());
            } else {
                layAge.setVisibility(View.VISIBLE);
                tvAgePre.setText("原年龄：" + oldUser.getAge());
                etAgeEdit.setText(currentUser.getAge());
            }
            if (oldUser.getSex().equals(currentUser.getSex())) {
                tvSexPre.setText(oldUser.getSex());
            } else {
                laySex.setVisibility(View.VISIBLE);
                tvSexPre.setText("原性别：" + oldUser.getSex());
                etSexEdit.setText(currentUser.getSex());
            }
            if (oldUser.getWorkUnit().equals(currentUser.getWorkUnit())) {
                tvUnitPre.setText(oldUser.getWorkUnit());
            } else {
                layUnit.setVisibility(View.VISIBLE);
                tvUnitPre.setText("原工作单位：" + oldUser.getWorkUnit());
                etUnitEdit.setText(currentUser.getWorkUnit());
            }
            if (oldUser.getPolitical().equals(currentUser.getPolitical())) {
                tvPoliticalPre.setText(oldUser.getPolitical());
            } else {
                layPolitical.setVisibility(View.VISIBLE);
                tvPoliticalPre.setText("原政治面貌：" + oldUser.getPolitical());
                etPoliticalEdit.setText(currentUser.getPolitical());
            }
            if (oldUser.getVeteranType().equals(currentUser.getVeteranType())) {
                tvArmyPre.setText(oldUser.getVeteranType());
            } else {
                layArmy.setVisibility(View.VISIBLE);
                tvArmyPre.setText("原是否退役军人：" + oldUser.getVeteranType());
                etArmyEdit.setText(currentUser.getVeteranType());
            }
            if (oldUser.getHomeAddress().equals(currentUser.getHomeAddress())) {
                tvAddressPre.setText(oldUser.getHomeAddress());
            } else {
                layAddress.setVisibility(View.VISIBLE);
                tvAddressPre.setText("原户籍地址：" + oldUser.getHomeAddress());
                etAddressEdit.setText(currentUser.getHomeAddress());
            }

        }


        // The title set here can be cleared again below for auditors and for finished records,
        // since those steps run later.
        if (isWarn == 0) {
            publicToolbar.setRightTitle("提醒审核");
        }
        //审核进度标识
        if (status > 0) {
            tvSubmitReason.setText(TextUtils.isEmpty(remark) ? "" : remark);
            tvSubmiTime.setText("提交时间：" + createTime);
            ivStep1.setImageResource(R.drawable.contacts_img_error_info_staute1_red);
            tvStep1.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
            ivStep2.setImageResource(R.drawable.contacts_img_error_info_staute2_red);
            tvStep2.setTextColor(getResources().getColor(R.color.public_color_CE2A20));

            // Auditors see who submitted the record, and the right toolbar title is blanked for
            // them.
            if (reviewOperate) {
                tvCreateUser.setText("提交人：" + createContactName);
                publicToolbar.setRightTitle("");
            }
            // Listeners are attached only for a pending record opened for review. Both buttons
            // send the suggestion, the stored user name and the reviewer's contact id, with result
            // "2" for agree and "3" for disagree.
            if (status == 1 && reviewOperate) {

                //审核建议
                layReviewSuggest.setVisibility(View.VISIBLE);

                // A missing reviewer contact stops the audit with the same retry toast used on
                // submit.
                btnAgree.setOnClickListener(v -> {
                    String content = etReviewSuggest.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        content = "";
                    }
                    User currentContact = getCurrentUser();
                    if (currentContact != null) {
                        mPresenter.auditContact(recordId, "2", AppPrefs.getUserName(), content, currentContact.getId());
                    } else {
                        ToastUtils.showShort("没有相关信息，请稍后重试！");
                    }
                });
                btnDisagree.setOnClickListener(v -> {
                    String content = etReviewSuggest.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        content = "";
                    }
                    User currentContact = getCurrentUser();
                    if (currentContact != null) {
                        mPresenter.auditContact(recordId, "3", AppPrefs.getUserName(), content, currentContact.getId());
                    } else {
                        ToastUtils.showShort("没有相关信息，请稍后重试！");
                    }
                });
            }

            // A status of 2 or 3 is a decided record. The right title is cleared, and the result
            // panel shows the audit time.
            if (status > 1) {  //不显示篡改提示符
                publicToolbar.setRightTitle("");
                layReviewResult.setVisibility(View.VISIBLE);
                tvReviewTime.setText("审核时间：" + auditTime);
                //未处理，已通过、已拒绝
                switch (status) {
                    case 2: //审核通过
                        tvReviewResult.setText(TextUtils.isEmpty(auditRemark) ? "" : auditRemark);
                        tvReviewResult.setTextColor(getResources().getColor(R.color.public_color_06CB7E));
                        ivReviewResult.setImageResource(R.drawable.contacts_img_error_info_deal_already_agree);

                        ivStep1.setImageResource(R.drawable.contacts_img_error_info_staute_suc);
                        tvStep1.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
                        ivStep2.setImageResource(R.drawable.contacts_img_error_info_staute_suc);
                        tvStep2.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
                        tvStep2.setText("审核通过");
                        ivStep3.setImageResource(R.drawable.contacts_img_error_info_staute_suc);
                        tvStep3.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
                        break;
                    // A rejection marks step 1 as done and step 2 as failed, and leaves step 3's
                    // icon and color unchanged. A status above 3 matches no case and shows only
                    // the audit time.
                    case 3: //审核拒绝
                        tvReviewResult.setText(TextUtils.isEmpty(auditRemark) ? "" : auditRemark);
                        tvReviewResult.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
                        ivReviewResult.setImageResource(R.drawable.contacts_img_error_info_deal_already_disagree);
                        ivStep1.setImageResource(R.drawable.contacts_img_error_info_staute_suc);
                        tvStep1.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
                        ivStep2.setImageResource(R.drawable.contacts_img_error_info_staute_error);
                        tvStep2.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
                        tvStep2.setText("审核拒绝");
                        break;
                }
            }
        }

        // The directory header is filled only when oldUser carries a book creation time. TimeUtils
        // parses it with its default pattern, and it is shown as yyyy-MM-dd.
        if ((oldUser != null) && (!TextUtils.isEmpty(oldUser.getBookCreateTime()))) {
            tvGovName.setText("【" + oldUser.getGovName() + "】");
            if (TextUtils.isEmpty(oldUser.getBookCreateTime())) {
                tvCreateTime.setText("");
            } else {
                String time = TimeUtils.date2String(TimeUtils.string2Date(oldUser.getBookCreateTime()),
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                tvCreateTime.setText(time);
            }
            tvManager.setText(oldUser.getBookManagerName() + " " + oldUser.getBookManagerPosition());
            // Only the first department-manager entry is shown. A null or empty list leaves the
            // manager row as the layout set it.
            if (oldUser.getBookDeptManagerInfoList() != null && oldUser.getBookDeptManagerInfoList().size() > 0) {
                layDeptManagerInfo.setVisibility(View.VISIBLE);
                BookDeptManagerInfo bookDeptManagerInfo = oldUser.getBookDeptManagerInfoList().get(0);
                tvDeptManagerName.setText(bookDeptManagerInfo.getBookDeptManagerName() + " "
                        + bookDeptManagerInfo.getBookDeptManagerDeptName() + " "
                        + bookDeptManagerInfo.getBookDeptManagerPosition());
            }
        }
    }

    /**
     * Filled by the ARouter injector during initView. It stays null if the route lookup fails, and
     * getCurrentUser checks for that.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    /**
     * Finds the signed-in user's contact in this directory by govId and the phone saved in
     * AppPrefs. It returns null when the service is missing or has no match. Both submit and audit
     * stop with a toast on null.
     */
    private User getCurrentUser() {

        User user = null;
        if (contactsInfoService != null) {
            user = contactsInfoService.getUserInfoByContactPhoneAndGovId(govId, AppPrefs.getUserPhone());
        }

        return user;
    }

    /**
     * Found by id in initData; this class toggles them only in the govId check at the end of that
     * method.
     */
    private LinearLayout llTel2;
    private LinearLayout llFax;
    private LinearLayout llEmail;
    private LinearLayout llRoomNum;
    /**
     * Shown or hidden by isExemptCode in both initData and refreshView.
     */
    @BindView(3185)
    LinearLayout ll_laocheng;
    /**
     * These three edit icons are declared here but bound the same way as the others. The code row
     * they belong to lives inside llCodeRoot.
     */
    @BindView(3025)
    ImageView ivInputCode;
    @BindView(3022)
    ImageView ivInputBaldric;
    @BindView(3027)
    ImageView ivInputEquipment;


    /**
     * Builds the Dagger component and hands this activity to the module. inject then fills the
     * injected members, including mPresenter, which both modes of initData use.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SendErrorInfoComponent.Builder builder = SendErrorInfoComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    /**
     * Needs initData to have created loadingDialog first.
     */
    @Override
    public void showLoading() {

        loadingDialog.show();

    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * A null message makes Preconditions.checkNotNull throw before any snackbar is shown.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * A null intent makes Preconditions.checkNotNull throw; otherwise ArmsUtils starts the
     * activity.
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Lets the presenter close this screen, for example after a request finishes.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Called by the presenter to blank the right toolbar title, which is the dismiss-notice button
     * in the submitter's view mode.
     */
    @Override
    public void hideNoticeButton() {
        publicToolbar.setRightTitle("");
    }

    /**
     * Handles only request code 123 with RESULT_OK, which is the department picker started from
     * layDeptChoose. Any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//接收从通讯录中选择的部门信息
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {

                String departIds = data.getStringExtra("selectDeptIds");
                String departNames = data.getStringExtra("selectDeptNames");

                // Both extras are comma-separated lists, and only the first entry of each is used.
                // For example, "d1,d2" and "A,B" select id d1 named A. If either extra is missing
                // or empty, the current choice is kept.
                if (!TextUtils.isEmpty(departIds) && !TextUtils.isEmpty(departNames)) {//对应内容不为空，不然会出错

                    // The split arrays are assumed to line up, so the first id goes with the first
                    // name.
                    String[] selectedDepartIds = departIds.split(",");
                    String[] selectedDepartName = departNames.split(",");

                    tvDpetEdit.setText(selectedDepartName[0]);
                    tvDpetEdit.setTag(selectedDepartIds[0]);

                    tvDpetPre.setText("原部门：" + oldUser.getDeptName());
                    layDpet.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * The presenter's callback with the loaded record. It rebuilds oldUser from the record's
     * oldInfo JSON and currentUser from the record's own fields, converting display labels into
     * numeric codes, then copies the status and review texts and redraws through fillInfo(false).
     */
    @Override
    public void refreshView(UserErrorRecord details) {
        oldUser = new User();
        currentUser = new User();
        // govId is replaced by the record's directory id before the check, so the extra section
        // follows the record and not the intent.
        if (ZwtUtils.isExemptCode(govId = details.getGovId())) {
            ll_laocheng.setVisibility(View.VISIBLE);
        } else {
            ll_laocheng.setVisibility(View.GONE);
            llCodeRoot.setVisibility(View.GONE);
        }


        //老旧User
        UserErrorRecord oldInfo = new Gson().fromJson(details.getOldInfo(), UserErrorRecord.class);//提示变更处理信息
        oldUser.setDeptId(oldInfo.getDepartId());
        oldUser.setDeptName(TextUtils.isEmpty(oldInfo.getDepartName()) ? "" : oldInfo.getDepartName());
        oldUser.setName(oldInfo.getName());
        oldUser.setMobile(oldInfo.getMobile());
        oldUser.setPosition(oldInfo.getPosition());
        oldUser.setTel(oldInfo.getTelephone());
        oldUser.setTel1(oldInfo.getTelephone1());
        oldUser.setFax(oldInfo.getFax());
        oldUser.setEmail(oldInfo.getEmail());
        oldUser.setRoomNum(oldInfo.getAddress());
        //老城区新增信息
        oldUser.setIdentityCard(oldInfo.getIdentityCard());
        // Age: an empty string gives 0, and anything else goes through Integer.parseInt, so
        // non-numeric text throws NumberFormatException. Sex: "男" gives 1, "女" gives 2, and any
        // other text gives 0.
        oldUser.setAge(oldInfo.getAge().isEmpty() ? 0 : Integer.parseInt(oldInfo.getAge()));
        oldUser.setSex(oldInfo.getSex().equals("男") ? 1 :
                (oldInfo.getSex().equals("女") ? 2 : 0));
        oldUser.setWorkUnit(oldInfo.getWorkUnit());
        // "是" sets veteran to true. The veteran type maps "否" to 0, "退役士兵" to 1, "军政后退役军官" to 2,
        // and anything else to 3.
        oldUser.setVeteran(oldInfo.isVeteran().equals("是") ? true : false);
        oldUser.setVeteranType(oldInfo.getVeteranType().equals("否") ? 0 :
                (oldInfo.getVeteranType().equals("退役士兵") ? 1 :
                        (oldInfo.getVeteranType().equals("军政后退役军官") ? 2 : 3)));
        oldUser.setPolitical(oldInfo.getPolitical());
        oldUser.setHomeAddress(oldInfo.getHomeAddress());


        //变更内容
        currentUser.setDeptId(details.getDepartId());
        // Filled with the same conversions as oldUser, so fillInfo(false) compares like with like,
        // field by field.
        currentUser.setDeptName(details.getDepartName());
        currentUser.setName(details.getName());
        currentUser.setMobile(details.getMobile());
        currentUser.setPosition(details.getPosition());
        currentUser.setTel(details.getTelephone());
        currentUser.setTel1(details.getTelephone1());
        currentUser.setFax(details.getFax());
        currentUser.setEmail(details.getEmail());
        currentUser.setRoomNum(details.getAddress());
        //老城区新增信息
        currentUser.setIdentityCard(details.getIdentityCard());
        // The same age, sex and veteran conversions as above. Every getter read here must return
        // non-null, or isEmpty and equals throw.
        currentUser.setAge(details.getAge().isEmpty() ? 0 : Integer.parseInt(details.getAge()));
        currentUser.setSex(details.getSex().equals("男") ? 1 :
                (details.getSex().equals("女") ? 2 : 0));
        currentUser.setWorkUnit(details.getWorkUnit());
        currentUser.setVeteran(details.isVeteran().equals("是") ? true : false);
        currentUser.setVeteranType(details.getVeteranType().equals("否") ? 0 :
                (details.getVeteranType().equals("退役士兵") ? 1 :
                        (details.getVeteranType().equals("军政后退役军官") ? 2 : 3)));
        currentUser.setPolitical(details.getPolitical());
        currentUser.setHomeAddress(details.getHomeAddress());


        // These fields are copied before fillInfo(false), because fillInfo reads them to build the
        // progress strip and the result panel.
        status = details.getStatus();
        createTime = details.getCreateTime();
        remark = details.getRemark();
        auditTime = details.getAuditTime();
        auditRemark = details.getAuditRemark();
        createContactName = details.getCreateContactName();
        isWarn = details.getIsWarn();
        govId = details.getGovId();

        // Must run after both users are fully built, because fillInfo(false) calls equals on every
        // field of oldUser.
        fillInfo(false);

    }

    /**
     * Wraps the drawable for compat tinting and calls mutate, so the tint does not spread to other
     * drawables that share the same resource state.
     */
    private Drawable tintDrawable(Drawable drawable, int tint) {
        drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint);
        return drawable;
    }

    /**
     * Resolves the color resource to an int before tinting, because DrawableCompat.setTint takes a
     * color value, not a resource id.
     */
    private Drawable getTintedDrawable(Context context, int id, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        return tintDrawable(drawable, ContextCompat.getColor(context, color));
    }


    /**
     * Text fields reuse the shared dialog with the clicked icon's id as its tag, and the callback
     * in initData handles the result. Sex, veteran type and political status each build their own
     * single-choice list dialog.
     */
    @OnClick({3030, 3031, 3033, 3036, 3037, 3028, 3026, 3034, 3024, 3023, 3035, 3038, 3021, 3032, 3020, 3025, 3022,
            3027})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivInputName) {

            // The dialog text shows the original value, or an empty string when the original is
            // empty; this branch uses a plain text keyboard.
            String temp_name = oldUser.getName();
            temp_name = TextUtils.isEmpty(temp_name) ? "" : temp_name;

            MaterialDialog.Builder modifyNameDialogBuilder = dialog.getBuilder();
            modifyNameDialogBuilder.title("修改姓名");
            modifyNameDialogBuilder.content("当前姓名：" + temp_name);
            modifyNameDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyNameDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyNameDialogBuilder.tag(view.getId());
            modifyNameDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputCode) {

            String temp_name = oldUser.getCode();
            temp_name = TextUtils.isEmpty(temp_name) ? "" : temp_name;

            MaterialDialog.Builder modifyNameDialogBuilder = dialog.getBuilder();
            modifyNameDialogBuilder.title("修改DRPM编号");
            modifyNameDialogBuilder.content("当前DRPM编号：" + temp_name);
            modifyNameDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyNameDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyNameDialogBuilder.tag(view.getId());
            modifyNameDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputBaldric) {

            String temp_name = oldUser.getBaldric();
            temp_name = TextUtils.isEmpty(temp_name) ? "" : temp_name;

            MaterialDialog.Builder modifyNameDialogBuilder = dialog.getBuilder();
            modifyNameDialogBuilder.title("修改腰带号");
            modifyNameDialogBuilder.content("当前腰带号：" + temp_name);
            modifyNameDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyNameDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyNameDialogBuilder.tag(view.getId());
            modifyNameDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputEquipment) {

            String temp_name = oldUser.getEquipment();
            temp_name = TextUtils.isEmpty(temp_name) ? "" : temp_name;

            MaterialDialog.Builder modifyNameDialogBuilder = dialog.getBuilder();
            modifyNameDialogBuilder.title("修改装备号");
            modifyNameDialogBuilder.content("当前装备号：" + temp_name);
            modifyNameDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyNameDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyNameDialogBuilder.tag(view.getId());
            modifyNameDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputPhone) {

            String temp_phone = oldUser.getMobile();
            temp_phone = TextUtils.isEmpty(temp_phone) ? "" : temp_phone;

            MaterialDialog.Builder modifyPhoneDialogBuilder = dialog.getBuilder();
            modifyPhoneDialogBuilder.title("修改手机号");
            modifyPhoneDialogBuilder.content("当前手机号：" + temp_phone);
            modifyPhoneDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            // The phone, both telephones and fax use a phone keyboard. Only the phone number is
            // checked with a regex in the callback.
            modifyPhoneDialogBuilder.inputType(InputType.TYPE_CLASS_PHONE);
            modifyPhoneDialogBuilder.tag(view.getId());
            modifyPhoneDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputPosition) {

            String temp_position = oldUser.getPosition();
            temp_position = TextUtils.isEmpty(temp_position) ? "" : temp_position;

            MaterialDialog.Builder modifyPositionDialogBuilder = dialog.getBuilder();
            modifyPositionDialogBuilder.title("修改职务");
            modifyPositionDialogBuilder.content("当前职务：" + temp_position);
            modifyPositionDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyPositionDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyPositionDialogBuilder.tag(view.getId());
            modifyPositionDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputTel1) {

            String temp_tel1 = oldUser.getTel();
            temp_tel1 = TextUtils.isEmpty(temp_tel1) ? "" : temp_tel1;

            MaterialDialog.Builder modifyTel1DialogBuilder = dialog.getBuilder();
            modifyTel1DialogBuilder.title("修改电话");
            modifyTel1DialogBuilder.content("当前电话：" + temp_tel1);
            modifyTel1DialogBuilder.contentColor(getResources().getColor(R.color.public_color_CE2A20));
            modifyTel1DialogBuilder.inputType(InputType.TYPE_CLASS_PHONE);
            modifyTel1DialogBuilder.tag(view.getId());
            modifyTel1DialogBuilder.show();
        } else if (view.getId() == R.id.ivInputTel2) {

            String temp_tel2 = oldUser.getTel1();
            temp_tel2 = TextUtils.isEmpty(temp_tel2) ? "" : temp_tel2;

            MaterialDialog.Builder modifyTel2DialogBuilder = dialog.getBuilder();
            modifyTel2DialogBuilder.title("修改备用电话");
            modifyTel2DialogBuilder.content("当前备用电话：" + temp_tel2);
            modifyTel2DialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyTel2DialogBuilder.inputType(InputType.TYPE_CLASS_PHONE);
            modifyTel2DialogBuilder.tag(view.getId());
            modifyTel2DialogBuilder.show();
        } else if (view.getId() == R.id.ivInputFax) {

            String temp_fax = oldUser.getFax();
            temp_fax = TextUtils.isEmpty(temp_fax) ? "" : temp_fax;

            MaterialDialog.Builder modifyFaxDialogBuilder = dialog.getBuilder();
            modifyFaxDialogBuilder.title("修改办公传真");
            modifyFaxDialogBuilder.content("当前办公传真：" + temp_fax);
            modifyFaxDialogBuilder.contentColor(getResources().getColor(R.color.public_color_CE2A20));
            modifyFaxDialogBuilder.inputType(InputType.TYPE_CLASS_PHONE);
            modifyFaxDialogBuilder.tag(view.getId());
            modifyFaxDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputEmail) {

            String temp_Email = oldUser.getEmail();
            temp_Email = TextUtils.isEmpty(temp_Email) ? "" : temp_Email;

            MaterialDialog.Builder modifyEmailDialogBuilder = dialog.getBuilder();
            modifyEmailDialogBuilder.title("修改电子邮箱");
            modifyEmailDialogBuilder.content("当前电子邮箱：" + temp_Email);
            modifyEmailDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyEmailDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyEmailDialogBuilder.tag(view.getId());
            modifyEmailDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputRoomNum) {

            String temp_room_num = oldUser.getRoomNum();
            temp_room_num = TextUtils.isEmpty(temp_room_num) ? "" : temp_room_num;

            MaterialDialog.Builder modifyRooNumDialogBuilder = dialog.getBuilder();
            modifyRooNumDialogBuilder.title("修改门牌号");
            modifyRooNumDialogBuilder.content("当前门牌号：" + temp_room_num);
            modifyRooNumDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyRooNumDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyRooNumDialogBuilder.tag(view.getId());
            modifyRooNumDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputCard) {//身份证输入

            String temp_card = oldUser.getIdentityCard();
            temp_card = TextUtils.isEmpty(temp_card) ? "" : temp_card;

            MaterialDialog.Builder modifyRooNumDialogBuilder = dialog.getBuilder();
            modifyRooNumDialogBuilder.title("修改身份证号");
            modifyRooNumDialogBuilder.content("当前身份证号：" + temp_card);
            modifyRooNumDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyRooNumDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyRooNumDialogBuilder.tag(view.getId());
            modifyRooNumDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputBtnAge) {//年龄输入

            String temp_Age = oldUser.getAge();
            temp_Age = TextUtils.isEmpty(temp_Age) ? "" : temp_Age;

            MaterialDialog.Builder modifyRooNumDialogBuilder = dialog.getBuilder();
            modifyRooNumDialogBuilder.title("修改年龄");
            modifyRooNumDialogBuilder.content("当前年龄：" + temp_Age);
            modifyRooNumDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            // Age uses a numeric keyboard, but the callback stores the text unchecked.
            modifyRooNumDialogBuilder.inputType(InputType.TYPE_CLASS_NUMBER);
            modifyRooNumDialogBuilder.tag(view.getId());
            modifyRooNumDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputUnit) {//原工作单位输入

            String temp_unit = oldUser.getWorkUnit();
            temp_unit = TextUtils.isEmpty(temp_unit) ? "" : temp_unit;

            MaterialDialog.Builder modifyRooNumDialogBuilder = dialog.getBuilder();
            modifyRooNumDialogBuilder.title("修改工作单位");
            modifyRooNumDialogBuilder.content("原工作单位：" + temp_unit);
            modifyRooNumDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyRooNumDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyRooNumDialogBuilder.tag(view.getId());
            modifyRooNumDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputAddress) {//户籍地址输入

            String temp_address = oldUser.getHomeAddress();
            temp_address = TextUtils.isEmpty(temp_address) ? "" : temp_address;

            MaterialDialog.Builder modifyRooNumDialogBuilder = dialog.getBuilder();
            modifyRooNumDialogBuilder.title("修改户籍地址");
            modifyRooNumDialogBuilder.content("当前户籍地址：" + temp_address);
            modifyRooNumDialogBuilder.contentColor(getResources().getColor(R.color.public_color_959292));
            modifyRooNumDialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
            modifyRooNumDialogBuilder.tag(view.getId());
            modifyRooNumDialogBuilder.show();
        } else if (view.getId() == R.id.ivInputSex) {//性别输入

            // The preselected item comes from the current edit if one exists, otherwise from the
            // original value. "男" maps to 0 and "女" to 1, which are list positions; any other
            // value gives -1, meaning nothing is preselected.
            String temp_sex = etSexEdit.getText().toString().trim();
            String temp_o_sex = oldUser.getSex();
            int sex = -1;
            if (!temp_sex.isEmpty()) {
                sex = temp_sex.equals("男") ? 0 : (temp_sex.equals("女") ? 1 : -1);
            } else {
                sex = temp_o_sex.equals("男") ? 0 : (temp_o_sex.equals("女") ? 1 : -1);
            }

            // A fresh list dialog each time. Selecting an item fills etSexEdit and reveals the
            // row; the shared text dialog is not involved.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.items(new String[]{"男", "女"});
            builder.itemsCallbackSingleChoice(sex, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    laySex.setVisibility(View.VISIBLE);
                    etSexEdit.setText(text);
                    tvSexPre.setText("原性别：" + oldUser.getSex());
                    return false;
                }
            });
            builder.positiveText("确定");
            builder.negativeText("取消");
            builder.build().show();

        } else if (view.getId() == R.id.ivInputArmy) {//是否退伍军人输入

            // Preselection index for the four items below: "否" 0, "退役士兵" 1, "军政后退役军官" 2,
            // "专业技术退役军官" 3, and -1 for anything else.
            String temp_army = etArmyEdit.getText().toString().trim();
            String temp_o_army = oldUser.getVeteranType();
            int sex = -1;
            if (!temp_army.isEmpty()) {
                sex = temp_army.equals("否") ? 0 :
                        (temp_army.equals("退役士兵") ?
                                1 : temp_army.equals("军政后退役军官") ? 2 : temp_army.equals("专业技术退役军官") ? 3 : -1);
            } else {
                sex = temp_o_army.equals("否") ? 0 :
                        (temp_o_army.equals("退役士兵") ?
                                1 : temp_o_army.equals("军政后退役军官") ? 2 : temp_o_army.equals("专业技术退役军官") ? 3 : -1);
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            // The selected label is stored as display text. The submit handler maps it to a code,
            // and any label it does not list goes out as 3.
            builder.items(new String[]{"否", "退役士兵", "军政后退役军官", "专业技术退役军官"});
            builder.itemsCallbackSingleChoice(sex, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    etArmyEdit.setText(text);
                    layArmy.setVisibility(View.VISIBLE);
                    tvArmyPre.setText("原是否退役军人：" + oldUser.getVeteranType());
                    return false;
                }
            });
            builder.positiveText("确定");
            builder.negativeText("取消");
            builder.build().show();
        } else if (view.getId() == R.id.ivInputPolitical) {//政治面貌输入

            // Searches politicalOptions for the current edit, or for the original value when the
            // edit is empty. The first match gives the index; -1 means no match, or both values
            // are empty.
            String temp_army = etPoliticalEdit.getText().toString().trim();
            String temp_o_army = oldUser.getPolitical();
            int sex = -1;
            if (!temp_army.isEmpty()) {
                for (int i = 0; i < politicalOptions.length; i++) {
                    if (temp_army.equals(politicalOptions[i])) {
                        sex = i;
                        break;
                    }
                }
            } else if (!temp_o_army.isEmpty()) {
                for (int i = 0; i < politicalOptions.length; i++) {
                    if (temp_o_army.equals(politicalOptions[i])) {
                        sex = i;
                        break;
                    }
                }
            }

            // The picker lists politicalOptions as they stand, and the chosen text goes into
            // etPoliticalEdit unchanged.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.items(politicalOptions);
            builder.itemsCallbackSingleChoice(sex, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    etPoliticalEdit.setText(text);
                    layPolitical.setVisibility(View.VISIBLE);
                    tvPoliticalPre.setText("原政治面貌：" + oldUser.getPolitical());
                    return false;
                }
            });
            builder.positiveText("确定");
            builder.negativeText("取消");
            builder.build().show();
        }
    }


}
