/*
 * Screen for composing a platform SMS to selected contacts: it counts characters and message
 * segments, and allows a send only when permission, remaining quota and recipient count all pass.
 * initData resolves the book id and wires the length filter, text watcher, time picker and
 * confirmation dialog. It then calls loadSmsCount and evaluates send permission. The view callback
 * refreshViewBySmsCount stores smsRemainCount and the bracketed signature. Recipients come from
 * the intent or from the contact picker result (request 123) and are drawn as up to four round
 * name tiles. Publishing checks each condition in order and fills the shared confirmation dialog,
 * whose positive button passes book, recipients, content, scheduled time and reply flag to the
 * presenter.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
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
import android.view.Window;
import android.widget.Button;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.SmsNoticeView;
import com.talrivex.modulenotice.di.DaggerSendSmsInternetComponent;
import com.talrivex.modulenotice.mvp.presenter.SendSmsInternetPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

/**
 * <p>Description:  平台短信 </p>
 * <p> 1.短信是以用户为单位
 */

@Route(path = "/notice/SendSmsInternetActivity")
public class SendSmsInternetActivity extends BaseActivity<SendSmsInternetPresenter> implements SmsNoticeView {

    @BindView(R2.id.choice_group_linear)
    LinearLayout choiceGroupLinear;
    @BindView(R2.id.publicToolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.ivHelp)
    ImageView ivHelp;
    @BindView(R2.id.layNotOperate)

    LinearLayout layNotOperate;
    @BindView(R2.id.ivArrow)
    ImageView ivArrow;
    @BindView(R2.id.laySelectMembers)
    LinearLayout laySelectMembers;
    @BindView(R2.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R2.id.publicNoticEdit)
    EditText publicNoticEdit;
    @BindView(R2.id.tvMsgRemark)
    TextView tvMsgRemark;
    @BindView(R2.id.tvInputCount)
    TextView tvInputCount;
    @BindView(R2.id.tvInputMsgCount)
    TextView tvInputMsgCount;
    @BindView(R2.id.tvRemainMsgCount)
    TextView tvRemainMsgCount;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.btnPublish)
    Button btnPublish;
    @BindView(R2.id.tvCall)
    TextView tvCall;
    @BindView(R2.id.ivHelpAutoReply)

    ImageView ivHelpAutoReply;
    @BindView(R2.id.laySelectReply)
    LinearLayout laySelectReply;
    @BindView(R2.id.tvDate)
    TextView tvDate;
    @BindView(R2.id.ivSelect)
    ImageView ivSelect;
    @BindView(R2.id.layDateAndTime)
    LinearLayout layDateAndTime;
    @BindView(R2.id.layPublisAtTime)
    RelativeLayout layPublisAtTime;
    @BindView(R2.id.vMainContainer)
    FrameLayout vMainContainer;
    @BindView(R2.id.layReplyTip)
    LinearLayout layReplyTip;
    @BindView(R2.id.flMengban)
    FrameLayout flMengban;
    /**
     * Enforced by the InputFilter installed in initData, which truncates any edit that would push
     * the text past this length.
     */
    private int maxInputLength = 300;  //最多输入的字符数量
    private int smsRemainCount = 0;    //剩余短信数
    /**
     * Recomputed by updateCountTips on every text change and on quota refresh, then multiplied by
     * the recipient count when btnPublish checks the quota.
     */
    private int smsSegmentCount;        //短信标准条数
    @Autowired(name = "/workplatform/service/FuncModuleInfoService")
    FuncModuleInfoService funcModuleInfoService;
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    private LoadingDialog loadingDialog;
    /**
     * Can become null when the intent or picker result lacks the list; showSelectedMembers handles
     * null by clearing the tiles.
     */
    private List<String> selectedUserNames = new ArrayList<>();
    private LinearLayout.LayoutParams memberItemParams;
    private LinearLayout.LayoutParams memberAvatarParams;
    private LinearLayout.LayoutParams memberCountParams;
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    /**
     * selectedUserIds is a comma-separated id string whose split length is the recipient count;
     * bookId falls back through the intent and two stored preferences.
     */
    private String selectedUserIds, bookId;
    MaterialDialog confirmDialog;
    /**
     * Written by the btnPublish branch just before the confirm dialog is shown and read later by
     * the dialog's positive callback.
     */
    String inputContent;

    String meetingId;
    /**
     * Stays false until updateNotOperateView grants it; btnPublish refuses to proceed while it is
     * false.
     */
    boolean canSend;    //是否拥有操作权限

    /**
     * The preference is read and then cleared at once, so the mask appears on this open when the
     * flag was set and not again on later opens.
     */
    private void updateMaskVisibility() {
        boolean isMengBanShow = AppPrefs.isMengBanMassNetOperateTip();
        // The container is made focusable only while the mask is visible.
        vMainContainer.setFocusableInTouchMode(isMengBanShow);
        vMainContainer.setFocusable(isMengBanShow);
        flMengban.setVisibility(isMengBanShow ? View.VISIBLE : View.GONE);
        flMengban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.setMengBanMassNetOperateTip(false);
                flMengban.setVisibility(View.GONE);
            }
        });
        AppPrefs.setMengBanMassNetOperateTip(false);
    }

    //时间选择
    private void showTimePicker() {

        // The range runs from now to the first day of the following year's February, because
        // Calendar months are zero-based and month 1 is February.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 1, 1, 1);

        /*时间选择器*/
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                scheduledTime = TimeUtils.date2String(date);
                // scheduledTime keeps the full date in TimeUtils' default pattern for sending,
                // while the two short strings are only for display.
                String month = TimeUtils.date2String(date, new SimpleDateFormat("MM-dd", Locale.getDefault()));
                String hour = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));

                layDateAndTime.setVisibility(View.VISIBLE);
                tvDate.setText(month);
                tvTime.setText(hour);

                btnPublish.setText("定时发送");

            }
        });
        // Flags follow the label order year, month, day, hour, minute, second, so year and seconds
        // are hidden.
        pvTime.setType(new boolean[]{false, true, true, true, true, false});
        pvTime.setCancelText("清空时间");
        pvTime.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets scheduledTime to empty, which every other branch reads as "send
                // immediately".
                scheduledTime = "";
                layDateAndTime.setVisibility(View.GONE);
                btnPublish.setText("立刻发送");
            }
        });
        pvTime.setSubmitText("完成");

        pvTime.setContentTextSize(18);
        pvTime.setOutSideCancelable(true);
        pvTime.isCyclic(false);
        pvTime.setSubmitColor(Color.RED);
        pvTime.setCancelColor(Color.GRAY);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isDialog(true);
        pvTime.setTitleText("定时发送短信");

        timePicker = pvTime.build();
        Dialog mDialog = timePicker.getDialog();
        // Lays the picker out as a full-width bottom sheet with zero side margins, sliding in from
        // the bottom of the window.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * The banner is hidden first and shown again only when canSend ends up false. If
     * contactsInfoService is null, canSend is left unchanged.
     */
    private void updateNotOperateView() {

        layNotOperate.setVisibility(View.GONE);
        // The tag holds the number set below. An empty tag falls back to the hotline call,
        // otherwise that number is dialled.
        layNotOperate.setOnClickListener(view -> {
            String tel = (String) layNotOperate.getTag();
            if (TextUtils.isEmpty(tel)) {
                PhoneUtils.callHotline(this);
            } else {
                PhoneUtils.dial(this, tel);
            }
        });

        if (contactsInfoService != null) {
            // A book flagged as having no permission denies sending outright. Otherwise the module
            // check for "platformsms" decides, and only when funcModuleInfoService exists.
            if (contactsInfoService.isNoPermissionBookById(bookId))
                canSend = false;
            else if (funcModuleInfoService != null) {
                canSend = funcModuleInfoService.isCanOperateByGovId(bookId, "platformsms");
            }

            if (!canSend) {
                layNotOperate.setVisibility(View.VISIBLE);
            }

            // The book manager's mobile is preferred. Otherwise the stored hotline number is used,
            // and the contact text is omitted when that number is empty too.
            String cellPhone = contactsInfoService.getBookManagerMobile(bookId);
            if (!TextUtils.isEmpty(cellPhone)) {
                layNotOperate.setTag(cellPhone);
                tvCall.setText("未开通，请联系管理员开通" + "，联系电话：" + cellPhone);
            } else {
                String phone = AppPrefs.get400Tel();
                tvCall.setText("未开通，请联系管理员开通" + (TextUtils.isEmpty(phone) ? "" : ",联系电话：" + phone));
                layNotOperate.setTag(phone);
            }
        }

    }

    @Override
    public void showTipDialog(String content) {
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveText("知道了")
                .show();
    }

    /**
     * loadingDialog is created in initData, so showLoading and hideLoading rely on initData having
     * run.
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .keyboardEnable(true);
        // Book id resolution order: intent extra, then the current book preference, then the
        // changed book preference.
        bookId = getIntent().getStringExtra("curBookId");
        if (TextUtils.isEmpty(bookId))
            bookId = AppPrefs.getCurBookId();
        if (TextUtils.isEmpty(bookId))
            bookId = AppPrefs.getCurChangeBookId();

        selectedUserIds = getIntent().getStringExtra("selectUserIds");
        selectedUserNames = getIntent().getStringArrayListExtra("selectUserNameList");
        // A caller-supplied name list fixes the recipients, so the picker row is disabled and the
        // reply tip and scheduling row are hidden.
        if (getIntent().hasExtra("selectUserNameList")) {
            choiceGroupLinear.setEnabled(false);
            ivArrow.setVisibility(View.INVISIBLE);
            layReplyTip.setVisibility(View.GONE);
            layPublisAtTime.setVisibility(View.GONE);
        }

        // A non-empty msgContent is copied into the editor by refreshViewBySmsCount once the quota
        // arrives.
        msgContent = getIntent().getStringExtra("msgContent");

        meetingId = getIntent().getStringExtra("meetingId");

        publicToolbar.setTitle("发送平台短信");
        updateMaskVisibility();
        laySelectMembers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Four avatar slots share the width that is left after subtracting 20 × ScreenUtils.getScreenDensity().
                int imgAvatarWidth = (int) ((laySelectMembers.getWidth() - ScreenUtils.getScreenDensity() * 20) / 4);
                memberItemParams = new LinearLayout.LayoutParams(imgAvatarWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                memberItemParams.rightMargin = (int) (ScreenUtils.getScreenDensity() * 5);
                memberAvatarParams = new LinearLayout.LayoutParams(imgAvatarWidth, imgAvatarWidth);
                memberCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                memberCountParams.topMargin = (int) (ScreenUtils.getScreenDensity() * 3);
                showSelectedMembers(selectedUserNames);
                // Runs once: the layout params built here need a measured width, so the listener
                // removes itself after the first pass.
                laySelectMembers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


        publicNoticEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // keep is the room left after discounting the replaced span. Example: limit 300,
                // 298 chars present, nothing replaced, 5 pasted gives keep 2.
                int keep = maxInputLength - (dest.length() - (dend - dstart));

                if (keep < end - start) {
                    ToastUtils.showShort("最多支持" + maxInputLength + "个字符");
                }

                // No room rejects the insertion, and enough room returns null, which accepts the
                // input unchanged.
                if (keep <= 0) {
                    return "";
                } else if (keep >= end - start) {
                    return null; // keep original
                } else {
                    // keep becomes an end index into source. If the last kept char is a high
                    // surrogate it is dropped so an emoji pair is not split, and nothing is
                    // inserted if that empties the cut.
                    keep += start;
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
                // The count uses the raw length including spaces, while the send path trims the
                // text.
                int len = s.length();
                updateCountTips(smsRemainCount, len, tvMsgRemark.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showTimePicker();

        // ivSelect's tag holds the reply-reminder boolean. It is always set here, because the
        // click toggle and the confirm callback cast it to boolean.
        if (AppPrefs.isAutoReplySmsStatus()) {
            ivSelect.setTag(true);
            ivSelect.setImageResource(R.drawable.notice_checkbox_selected);
        } else {
            ivSelect.setTag(false);
            ivSelect.setImageResource(R.drawable.notice_checkbox_no_selected);
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        // The user id is resolved in the confirm callback with the bookId current at that point.

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.notice_layout_materia_dialog_send_sms, true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The reply flag, content and scheduled time are read when the button is
                        // pressed, so they reflect the last btnPublish validation and picker
                        // choice.
                        boolean autoReply = (boolean) ivSelect.getTag();
                        String myUserId = contactsInfoService != null ? contactsInfoService.getUserIdByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone()) : null;
                        mPresenter.checkAndSendSms(bookId, selectedUserIds, inputContent, scheduledTime, autoReply, meetingId, myUserId);   //校验
                    }
                })
                .negativeText("返回修改");
        // One dialog instance is built once and reused; btnPublish rewrites its custom view and
        // title before each show.
        confirmDialog = builder.build();

        // smsRemainCount stays 0 until refreshViewBySmsCount sets it, so btnPublish rejects sends
        // until then.
        mPresenter.loadSmsCount(bookId);
        updateNotOperateView();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Fills contactsInfoService and funcModuleInfoService through the generated injector for
        // this activity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        if (MiscUtils.isDarkMode(this)) {
            this.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            this.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.notice_activity_send_sms_internet;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSendSmsInternetComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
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
        loadingDialog.show();
    }

    String msgContent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 123 is the request code used when opening the contact picker from
            // choice_group_linear.
            if (requestCode == 123) {
                String pickedBookId = data.getStringExtra("curBookId");
                // Switching to another book discards the pending meeting content, revokes sending
                // until permission is checked again, and reloads the quota for the new book.
                if (!TextUtils.isEmpty(pickedBookId) && !pickedBookId.equals(bookId)) {
                    bookId = pickedBookId;
                    msgContent = null;
                    canSend = false;
                    mPresenter.loadSmsCount(bookId);
                    updateNotOperateView();
                }
                // Recipients are replaced even when the book did not change.
                selectedUserIds = data.getStringExtra("selectUserIds");
                selectedUserNames = data.getStringArrayListExtra("selectUserNameList");
                showSelectedMembers(selectedUserNames);
            }
        }
    }

    @OnClick({R2.id.choice_group_linear, R2.id.ivHelp, R2.id.flMengban, R2.id.btnPublish, R2.id.layPublisAtTime, R2.id.laySelectReply, R2.id.ivHelpAutoReply})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.choice_group_linear) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds", selectedUserIds)
                    .navigation(this, 123);
        } else if (view.getId() == R.id.ivHelp) {
            showTipDialog(getString(R.string.notice_help_mass_net));
        } else if (view.getId() == R.id.btnPublish) {

            // The toast reuses the banner text built by updateNotOperateView, which carries the
            // contact number.
            if (!canSend) {
                ToastUtils.showShort(tvCall.getText().toString());
                return;
            }

            //1,判断剩余短信数
            if (smsRemainCount <= 0) {
                ToastUtils.showShort("平台短信数量不足，请先充值短信数量!");
                return;
            }

            //2.判断发送内容
            inputContent = publicNoticEdit.getText().toString().trim();
            if (TextUtils.isEmpty(inputContent)) {
                ToastUtils.showShort("内容不能为空");
                return;
            }

            //3。判断发送人
            if (TextUtils.isEmpty(selectedUserIds)) {
                ToastUtils.showShort("请先选择联系人");
                return;
            }
            String[] userIds = selectedUserIds.split(",");

            //4.判断接收人数和短信数关系
            int totalCount = userIds.length * smsSegmentCount;
            // Example: 3 recipients with 2 segments need 6 messages; with 5 remaining the tip
            // dialog blocks the send.
            if (totalCount > smsRemainCount) {
                showTipDialog("发送平台短信条数(" + totalCount + "条)超过剩余短信条数(" + smsRemainCount + "条),请编辑后再发送");
                return;
            }

            // After this, the only 【】 pair in the preview text is the signature appended from
            // tvMsgRemark.
            inputContent = inputContent.replaceAll("【", "[");
            inputContent = inputContent.replaceAll("】", "]");

            View confirmDialogView = confirmDialog.getCustomView();
            TextView tvReciverCount = confirmDialogView.findViewById(R.id.tvReciverCount);
            TextView tvSendContent = confirmDialogView.findViewById(R.id.tvSendContent);
            TextView tvSendTip = confirmDialogView.findViewById(R.id.tvSendTip);
            TextView tvAutoReplytip = confirmDialogView.findViewById(R.id.tvAutoReplyTip);
            tvReciverCount.setText("本次发送人数：" + userIds.length + "人");
            // The preview shows content plus signature, matching what updateCountTips counts.
            tvSendContent.setText(inputContent + tvMsgRemark.getText().toString());
            boolean autoReply = (boolean) ivSelect.getTag();
            if (autoReply) {
                tvAutoReplytip.setVisibility(View.VISIBLE);
                tvAutoReplytip.setText("您已选中回复提醒，如果" + userIds.length + "个接收人都回复，将会向您发送" + userIds.length + "条回复提醒短信，请知悉！！");
                tvAutoReplytip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            } else {
                tvAutoReplytip.setVisibility(View.GONE);
            }

            //3.判断是不是定时发送
            if (TextUtils.isEmpty(scheduledTime)) {
                // An empty scheduledTime means an immediate send. Otherwise the chosen time is
                // shown and the dialog is titled as scheduled.
                tvSendTip.setText("*确认后立刻发送");

                // The dialog is shown from the shared builder, so the retitled positive button
                // applies and the custom view updated above is reused.
                MaterialDialog.Builder builder = confirmDialog.getBuilder();
                builder.title("短信发送确认");
                builder.positiveText("立刻发送");
                builder.show();

            } else {
                tvSendTip.setText("*本短信将于：" + scheduledTime + "准时发送");
                MaterialDialog.Builder builder = confirmDialog.getBuilder();
                builder.title("定时发送确认");
                builder.positiveText("定时发送");
                builder.show();
            }

        } else if (view.getId() == R.id.layPublisAtTime) {
            KeyboardUtils.hideSoftInput(this);

            // The picker resets to now only when no time is chosen; otherwise it reopens on the
            // earlier selection.
            if (TextUtils.isEmpty(scheduledTime)) {
                Calendar selectedDate = Calendar.getInstance(); //系统当前时间
                timePicker.setDate(selectedDate);   //设置初始默认时间
            }

            timePicker.show();
        } else if (view.getId() == R.id.laySelectReply) {
            // Flips the boolean tag and the checkbox image together so the confirm dialog and
            // callback read the new state.
            boolean selected = (boolean) ivSelect.getTag();
            ivSelect.setTag(!selected);
            if (selected) {
                ivSelect.setImageResource(R.drawable.notice_checkbox_no_selected);
            } else {
                ivSelect.setImageResource(R.drawable.notice_checkbox_selected);
            }
        } else if (view.getId() == R.id.ivHelpAutoReply) {
            showTipDialog("选中\"回复提醒\"后，如果短信接收人有回复短信，则系统会向您发送一条提醒短信。用于重要短信，批量短信请勿选中！");
        }

    }

    /**
     * Set by the time picker and cleared by its cancel button.
     */
    String scheduledTime = "";  //选中的定时发送时间

    @Override
    public void refreshViewBySmsCount(int smsRemainCount, String companyRemark) {
        // Stored before the counts are redrawn, since updateCountTips displays this value and
        // btnPublish checks it.
        this.smsRemainCount = smsRemainCount;
        // The signature is wrapped in 【】, so its counted length is the remark length plus 2; for
        // example, a 4-char remark counts as 6.
        tvMsgRemark.setText("【" + companyRemark + "】");
        // Without meeting content the current editor length is recounted. Otherwise the content is
        // placed in the editor and counted.
        if (TextUtils.isEmpty(msgContent)) {
            updateCountTips(this.smsRemainCount, publicNoticEdit.length(), tvMsgRemark.getText().toString().length());
        } else {
            publicNoticEdit.setText(msgContent);  //添加会议内容
            updateCountTips(this.smsRemainCount, msgContent.length(), tvMsgRemark.getText().toString().length());

        }
    }

    //选中成员显示
    private void showSelectedMembers(List<String> userNames) {
        // Existing tiles are cleared first, so each call redraws from scratch; a null list also
        // hides the count label.
        laySelectMembers.removeAllViews();
        if (userNames == null) {
            tvSelectCount.setVisibility(View.INVISIBLE);
            return;
        }

        for (int i = 0; i < userNames.size(); i++) {
            LinearLayout layItem = new LinearLayout(this);
            layItem.setOrientation(LinearLayout.VERTICAL);
            layItem.setGravity(Gravity.CENTER_HORIZONTAL);
            layItem.setLayoutParams(memberItemParams);
            // Only the first four names get tiles, and the loop stops at the fifth. The color
            // index i % 10 therefore uses only the first four colors.
            if (i < 4) {
                TextView item = new TextView(this);
                item.setLayoutParams(memberAvatarParams);
                //圆形背景

                item.setTextColor(getResources().getColor(R.color.public_white));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                item.setGravity(Gravity.CENTER);
                ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                shapeDrawable.getPaint().setColor(Color.parseColor(getResources().getStringArray(R.array.notice_colorList)[i % 10]));
                item.setBackgroundDrawable(shapeDrawable);

                // Blank names keep the default 17 sp. Names of 3 or more chars use 13, shorter
                // ones 16, and longer names keep their last three chars, e.g. "abcde" shows "cde".
                String userName = userNames.get(i).trim();
                if (!TextUtils.isEmpty(userName)) {
                    int len = userName.length();
                    if (len >= 3) {
                        item.setTextSize(13);
                        if (len > 3) {
                            userName = userName.substring(userName.length() - 3);
                        }
                    } else
                        item.setTextSize(16);
                }

                item.setText(userName);
                layItem.addView(item);

                laySelectMembers.addView(layItem);
            } else
                break;
        }

        // The total is shown only beyond four names and is capped as "99+" above 99; otherwise the
        // label is hidden.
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

    //字数与短信条数统计
    private void updateCountTips(int smsRemainCount, int smsInputCount, int remarkLen) {
        // Empty input counts as 0, so the signature alone is not counted. Otherwise content and
        // signature lengths are added together.
        int inputCount = smsInputCount == 0 ? 0 : smsInputCount + remarkLen;  //短信内容
        // Up to 70 chars is one segment; beyond that each segment holds 64. Example: 100 chars
        // plus a 6-char signature gives 106, ceil(106/64) = 2, and 71 also gives 2.
        smsSegmentCount = 1;
        if (inputCount > 70) {
            smsSegmentCount = (int) Math.ceil(inputCount / 64.0);
        }

        tvInputCount.setText(inputCount + "");   //短信内容字数
        tvInputMsgCount.setText(smsSegmentCount + ""); //短信标准数
        tvRemainMsgCount.setText(smsRemainCount + "");   //剩余短信数

    }

    /**
     * Returns this activity itself as the FragmentActivity required by SmsNoticeView.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
