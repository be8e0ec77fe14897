/*
 * Drives a meeting booking form: the user picks a room, date, start and end time, sign-in times,
 * attendees and sign-in devices, and the toolbar's right button checks these and passes them to
 * the presenter's submitMeeting. The choices live in plain String fields that pickers, dialogs, an
 * event-bus subscriber and activity results all write. Whenever date, beginTime and endTime are
 * all non-empty, the presenter is asked to check the slot. initView must run before initData,
 * because it injects the services that initData reads. A non-empty sgjFlagCode, or govId "107901",
 * switches to a variant form with its own rows.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.app.utils.FileSaver;
import com.talrivex.modulemeeting.di.component.DaggerMeetingApplyComponent;
import com.talrivex.modulemeeting.di.MeetingApplyComponent;
import com.talrivex.modulemeeting.contract.AttendView;
import com.talrivex.modulemeeting.holder.BannerImageHolder;
import com.talrivex.modulemeeting.mvp.presenter.MeetingApplyPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MettingTimeAdapter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.meeting.bean.AttentDevice;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;

import org.simple.eventbus.Subscriber;

/**
 * Registered with ARouter under this path, so other modules open it by route. SELECT_TYPE is sent
 * to the region screen as nexPageType when rooms are grouped by region.
 */
@Route(path = "/meeting/ApplyMeetingActivity")
public class MeetingApplyActivity extends BaseActivity<MeetingApplyPresenter> implements AttendView {
    /**
     * 选择会议室类型
     */
    public static final String SELECT_TYPE = "select";
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.et_meeting_title)
    EditText etMeetingTitle;
    @BindView(R2.id.tb_important)
    ToggleButton tbImportant;
    /**
     * Looked up by id in initData rather than bound by ButterKnife, so it is null until then; the
     * options picker's listener writes the chosen text here.
     */
    private TextView tvVpn;
    @BindView(R2.id.et_meeting_content)
    EditText etMeetingContent;
    /**
     * Leader and count inputs belong to the variant form; their text goes into sgjParams on submit
     * and is prefilled from an edited meeting.
     */
    private EditText etMeetingLeader;
    @BindView(3342)
    TextView tvMeetingRoom;
    @BindView(3325)
    TextView tvDate;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_time2)
    TextView tvTime2;
    @BindView(R2.id.tv_time_sign)
    TextView tvTimeSign;
    @BindView(R2.id.tv_time2_sign)
    TextView tvTime2Sign;
    private EditText etInCount;
    @BindView(R2.id.ll_date)
    LinearLayout llDate;
    @BindView(R2.id.ll_meeting_room)
    LinearLayout llMeetingRoom;
    @BindView(2928)
    LinearLayout llDetailInfo;
    @BindView(R2.id.ll_member)
    LinearLayout llMember;
    @BindView(R2.id.tv_select_count)
    TextView tvSelectCount;
    /**
     * Shows the chosen device names as a comma-joined label; refershAttendDeviceView and the
     * device dialog's callback both rewrite it.
     */
    @BindView(R2.id.tv_attend_device)
    TextView tv_attend_device;
    @BindView(R2.id.ll_attend_device)
    LinearLayout ll_attend_device;
    /**
     * 是否开通的提示信息
     */
    @BindView(R2.id.tv_call)
    TextView tvCall;

    /**
     * The rows below come from findViewById in initData, so every method that runs earlier, or
     * where the layout may lack them, null-checks them first.
     */
    private LinearLayout llImportant;

    private LinearLayout llLimitCount;
    private TextView tvLimitCount;
    /**
     * Participant limit sent with submitMeeting. It stays 0 until the limit picker sets a value
     * from 1 to 10, or an edited meeting supplies a non-zero limit.
     */
    private int limitCount;
    private TextView tvRoomName;
    private TextView tvRoomSeatNum;
    private TextView tvCharge;
    private TextView tvRoomAddress;
    private TextView tvRoomIntro;
    private TextView tvRegion;
    private ImageView ivRoomPic;
    private TextView tvRemarkRoom;
    private TextView tvMobileRoom;

    private TextView tvRoomDesc;
    private TextView tvEquipmentMobileRoom;
    private ConstraintLayout cslEquipmentCallRoom;
    private ConstraintLayout cslCallRoom;
    private ImageView ivCallRoom;
    private ImageView ivEquipmentCallRoom;
    private TextView tvRoomStatus;
    /**
     * Form state is held as strings: date is yyyy-MM-dd and the times are HH:mm. An empty string
     * means not chosen, which the submit checks and the picker guards test with TextUtils.isEmpty.
     */
    String roomId = "";
    String roomName = "";
    String date = "";
    String beginTime = "";
    String endTime = "";
    String signBeginTime = "";
    String signEndTime = "";
    String attachTime = "";
    /**
     * Non-null only when an existing meeting is edited. It is read from the intent and drives the
     * prefilled fields, the preselected devices and the meeting id sent on submit.
     */
    MeetingDetailInfo meetingDetail;
    /**
     * The room currently shown. It is replaced from the intent, by an edited meeting's room, by
     * the room list's result and by the event bus, and is read by showRoomInfo and
     * showAttachments.
     */
    private MeetingRoomInfo roomInfo;
    private RecyclerView rvTime, rvDevice;
    private com.bigkoo.pickerview.view.TimePickerView datePicker;
    private OptionsPickerView optionsPicker;
    private List<String> optionTexts;
    /**
     * meetingBeans and optionTexts are kept in the same order by refreshVpnList, so a picker row
     * index addresses both.
     */
    private List<MeetingBean> meetingBeans;
    private MeetingBean selectedBean;
    /**
     * -1 means no option picked yet; the options listener sets it to the chosen row.
     */
    private int selectedIndex = -1;
    private com.bigkoo.pickerview.view.TimePickerView timePicker;

    /**
     * Hour-minute pickers: signTimePicker serves both sign-in fields and attachTimePicker the file
     * upload time.
     */
    private com.bigkoo.pickerview.view.TimePickerView signTimePicker;
    private com.bigkoo.pickerview.view.TimePickerView attachTimePicker;
    /**
     * Parts of the room's comma-separated image URL string, kept from the last showRoomInfo call.
     */
    private String[] imgUrls;
    private LoadingDialog loadingDialog;
    private MettingTimeAdapter timeAdapter;
    /**
     * Sized in a global layout listener from laySelectMembers' width, so they are null until that
     * container has been laid out; showSelectMembers applies them to every attendee tile.
     */
    private LinearLayout.LayoutParams nameParams;
    private LinearLayout.LayoutParams avatarParams;
    private DeviceAdapter deviceAdapter;
    /**
     * Image carousel for the room; it turns in onResume and stops in onStop.
     */
    private ConvenientBanner banner;
    @BindView(2937)
    LinearLayout ll_sign;
    private LinearLayout llFz;
    private View vFz;
    @BindView(2904)
    LinearLayout laySelectMembers;
    /**
     * Block shown only in the variant form, with the video toggle and the leader and count inputs.
     */
    private LinearLayout llSgj;
    private ToggleButton tbVideo;
    /**
     * Comma-separated attendee ids with no trailing comma. It is sent as null when empty and
     * passed to the contact picker to preselect users.
     */
    private String participantIds = "";
    /**
     * A non-empty value makes isSgjMeeting true and also grants canOperate; it is forwarded with
     * every presenter request.
     */
    private String sgjFlagCode;
    private String govId = "";
    /**
     * Set by checkOperatePermission. While false, the submit button only shows the tvCall text as
     * a toast.
     */
    boolean canOperate;
    @BindView(2896)
    LinearLayout layNotOperate;
    /**
     * Filled by ARouter's inject in initView, through the generated syringe class, from these
     * route paths.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    @Autowired(name = "/workplatform/service/FuncModuleInfoService")
    FuncModuleInfoService funcModuleInfoService;
    private ToggleButton tbAttach;
    private TextView tvDesc;
    /**
     * Presenter callback with the booked slots of the chosen room; it is ignored until
     * initTimeList has created the adapter.
     */
    @Override
    public void refreshTimeList(JsonList timeList) {
        if (timeAdapter != null) {
            timeAdapter.setNewData((List) timeList);
        }
    }

    /**
     * Stores the options and builds their display texts in the same order, so the picker's row
     * index maps straight back into meetingBeans. The picker is shown only if initVpnPicker has
     * already built it.
     */
    public void refreshVpnList(List<MeetingBean> dataList) {
        this.meetingBeans = dataList;
        optionTexts = new ArrayList<>();
        for (MeetingBean bean : dataList) {
            optionTexts.add(bean.getText());
        }
        if (optionsPicker != null) {
            optionsPicker.setPicker(optionTexts);
            optionsPicker.show();
        }
    }

    /**
     * Builds the multi-select sign-in device dialog from the presenter's list. An empty list
     * returns early and leaves attendDeviceDialog null, so tapping the device row then only shows
     * a toast. When editing, every device whose serial appears in the saved comma list is
     * preselected: saved "A,C" against devices [A,B,C] gives indexes [0,2].
     */
    @Override
    public void refershAttendDeviceView(List<AttentDevice> deviceBeans) {
        if (deviceBeans.size() == 0) {
            return;
        }

        // The variant form keeps the device row hidden even when devices exist, matching
        // showMeetingDetail.
        if (isSgjMeeting()) {
            ll_attend_device.setVisibility(View.GONE);
        } else {
            ll_attend_device.setVisibility(View.VISIBLE);
        }
        String[] deviceNames = new String[deviceBeans.size()];
        for (int i = 0; i < deviceBeans.size(); i++) {
            deviceNames[i] = deviceBeans.get(i).getDeviceName();
        }

        List<Integer> selectedIndexList = new ArrayList<>();
        //判断哪些设备被选中了(编辑状态)
        if (meetingDetail != null && !TextUtils.isEmpty(meetingDetail.getInfo().getDeviceSn())) {
            String[] splits = meetingDetail.getInfo().getDeviceSn().split(",");
            for (int i = 0; i < deviceBeans.size(); i++) {
                for (int j = 0; j < splits.length; j++) {
                    if (deviceBeans.get(i).getDeviceSn().equals(splits[j])) {
                        selectedIndexList.add(i);
                        break;
                    }
                }
            }
        }
        // Kept in a field because submit maps these indexes back to serials through
        // mPresenter.getAttendDevices(), so both lists must keep the same order.
        selectedDeviceIndexes = selectedIndexList.toArray(new Integer[selectedIndexList.size()]);
        String deviceName = "";
        // The label keeps a trailing comma, e.g. "Door,Hall,".
        for (int i = 0; i < deviceNames.length; i++) {
            for (int j = 0; j < selectedDeviceIndexes.length; j++) {
                if (i == selectedDeviceIndexes[j]) {
                    deviceName += deviceNames[i] + ",";
                    break;
                }
            }
        }
        tv_attend_device.setText(deviceName);

        MaterialDialog.Builder multiCheckBuilder = new MaterialDialog.Builder(this);
        // Not cancelable, so the dialog closes only through the positive button.
        multiCheckBuilder.cancelable(false);
        multiCheckBuilder.title("选择签到设备");
        multiCheckBuilder.items(deviceNames);
        // With alwaysCallMultiChoiceCallback, every toggle fires this, not only the confirm tap.
        // The stored indexes and the label are replaced at once, and returning true lets the
        // toggle stand.
        multiCheckBuilder.itemsCallbackMultiChoice(selectedDeviceIndexes, new MaterialDialog.ListCallbackMultiChoice() {
            @Override
            public boolean onSelection(MaterialDialog materialDialog, Integer[] index, CharSequence[] checks) {
                selectedDeviceIndexes = index;
                String tvContent = "";
                for (int i = 0; i < checks.length; i++) {
                    tvContent += checks[i] + ",";
                }
                tv_attend_device.setText(tvContent);
                return true;
            }
        });
        multiCheckBuilder.alwaysCallMultiChoiceCallback();
        multiCheckBuilder.positiveText("确定");

        // Built but not shown; onViewClicked shows it when the device row is tapped.
        attendDeviceDialog = multiCheckBuilder.build();
    }

    /**
     * Indexes into the presenter's device list chosen in the device dialog; null until
     * refershAttendDeviceView has run with a non-empty list.
     */
    private Integer[] selectedDeviceIndexes;

    /**
     * Builds the Dagger component with this activity as its module and injects the activity's
     * dependencies, including mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        MeetingApplyComponent.Builder builder = DaggerMeetingApplyComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    /**
     * ARouter injection runs first, so the service fields are set before initData reads them. The
     * local night mode then follows the system: 2 is AppCompatDelegate.MODE_NIGHT_YES and 1 is
     * MODE_NIGHT_NO. The returned layout is what the base activity inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        //按夜间模式设置界面
        if (MiscUtils.isDarkMode(this)) {
            this.getDelegate().setLocalNightMode(2);
        } else {
            this.getDelegate().setLocalNightMode(1);
        }

        return R.layout.meeting_activity_meeting_apply;
    }

    /**
     * Reads the extras, finds the views ButterKnife does not bind, wires submit and the pickers,
     * then fills the form. The order matters. showMeetingDetail may replace roomInfo with the
     * edited meeting's room before showRoomInfo draws it. roomId and roomName are copied from
     * roomInfo last, so they override the values showMeetingDetail set.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);
        // govId may be null when the extra is absent; the comparisons with it are written as
        // literal.equals(govId), so null simply fails to match.
        govId = getIntent().getStringExtra("curBookId");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");
        meetingDetail = (MeetingDetailInfo) getIntent().getSerializableExtra("meetingDetail");
        roomInfo = (MeetingRoomInfo) getIntent().getSerializableExtra("roomInfo");

        rvTime = findViewById(R.id.rcyTime);
        rvDevice = findViewById(R.id.gvDevice);
        tbAttach = findViewById(R.id.tb_attach);
        tvRegion = findViewById(R.id.tvRegion);
        tvRoomIntro = findViewById(R.id.tvRoomIntro);
        tvRoomSeatNum = findViewById(R.id.tvRoomSeatNum);
        tvCharge = findViewById(R.id.tvCharge);
        tvRoomAddress = findViewById(R.id.tvRoomAddress);
        tvAttachTime = findViewById(R.id.tv_attach_time);
        llImportant = findViewById(R.id.ll_important);
        llLimitCount = findViewById(R.id.llLimitCount);
        tvLimitCount = findViewById(R.id.tvLimitCount);
        tvRoomName = findViewById(R.id.tvRoomName);
        ivRoomPic = findViewById(R.id.ivRoomPic);
        tvRemarkRoom = findViewById(R.id.tvRemarkRoom);
        tvMobileRoom = findViewById(R.id.tvMobileRoom);
        ivCallRoom = findViewById(R.id.ivCallRoom);
        cslCallRoom = findViewById(R.id.cslCallRoom);
        cslEquipmentCallRoom = findViewById(R.id.cslEquipmentCallRoom);
        tvEquipmentMobileRoom = findViewById(R.id.tvEquipmentMobileRoom);
        ivEquipmentCallRoom = findViewById(R.id.ivEquipmentCallRoom);
        tvRoomDesc = findViewById(R.id.tvRoomDesc);
        llSgj = findViewById(R.id.ll_sgj);
        tbVideo = findViewById(R.id.tb_video);
        etInCount = findViewById(R.id.et_in_count);
        etMeetingLeader = findViewById(R.id.et_meeting_leader);
        tvRoomStatus = findViewById(R.id.tvRoomStatus);
        banner = findViewById(R.id.banner);
        vFz = findViewById(R.id.v_fz);
        llFz = findViewById(R.id.ll_fz);
        layAttachment = findViewById(R.id.layAttachment);
        llAttachmentList = findViewById(R.id.llAttachmentList);

        this.publicToolbar.setTitle("会议申请");
        this.publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("提交");
        // Submit checks permission first, then the title, room, date and both times, each with its
        // own toast. Only when all of these pass are the optional parts assembled and sent.
        publicToolbar.getRightView().setOnClickListener(v -> {
            if(!canOperate){
                ToastUtils.showShort(tvCall.getText().toString());
                return;
            }
            String meetingTitle = etMeetingTitle.getText().toString().trim();
            if (TextUtils.isEmpty(meetingTitle)) {
                Toast.makeText(getApplicationContext(), "请填写会议主题", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(roomId)) {
                Toast.makeText(getApplicationContext(), "请选择会议室", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(date)) {
                Toast.makeText(getApplicationContext(), "请选择会议日期", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
                Toast.makeText(getApplicationContext(), "请选择会议起止时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty attendee string is sent as null rather than as an empty string.
            if (TextUtils.isEmpty(participantIds)) {
                participantIds = null;
            }
            //6650 不使用签到设备
            String deviceSns = "";
            // Maps each chosen index back to its serial in the presenter's list order, giving e.g.
            // "SN1,SN3," with a trailing comma. When govId is "6650" or no device list was loaded,
            // the string stays empty.
            if (!"6650".equals(govId) && mPresenter.getAttendDevices() != null) {
                for (int i = 0; i < mPresenter.getAttendDevices().size(); i++) {
                    for (int j = 0; j < selectedDeviceIndexes.length; j++) {
                        if (i == selectedDeviceIndexes[j]) {
                            deviceSns += mPresenter.getAttendDevices().get(i).getDeviceSn() + ",";
                            break;
                        }
                    }
                }
            }
            // Reset on every submit, so a new meeting sends an empty id and an edit sends the
            // saved one.
            meetingId = "";
            if (meetingDetail != null) {
                meetingId = meetingDetail.getInfo().getId();
            }
            boolean isImportant = tbImportant.isChecked();
            String description = etMeetingContent.getText().toString().trim();
            // Extra fields for the variant form; empty leader or count inputs are sent as an empty
            // string.
            Map<String, Object> sgjParams = new HashMap<>();
            sgjParams.put("videoFlag", tbVideo.isChecked());
            sgjParams.put("participatingLeaders", TextUtils.isEmpty(etMeetingLeader.getText()) ? "" : etMeetingLeader.getText());
            sgjParams.put("participatingCount", TextUtils.isEmpty(etInCount.getText()) ? "" : etInCount.getText());
            mPresenter.submitMeeting(govId, meetingId, meetingTitle, roomId, roomName,
                    date, beginTime, endTime, participantIds, isImportant, description, deviceSns, signBeginTime, signEndTime, attachTime,null, sgjFlagCode, limitCount, sgjParams);
        });
        tvVpn = findViewById(R.id.tv_vpn);
        tvDesc=findViewById(R.id.et_meeting_content_des);
        // Built before anything can open them, because onViewClicked and the time listeners use
        // these pickers directly.
        initTimePickers();
        if (tbAttach != null) {
            tbAttach.setOnCheckedChangeListener((buttonView, isChecked) -> {
            });
        }
        // In the variant form the sgj block is shown and the attendee row and content fields are
        // hidden; in the normal form it is the reverse.
        if (llSgj != null) {
            llSgj.setVisibility(isSgjMeeting() ?View.VISIBLE: View.GONE);
        }
        if (llMember != null) {
            llMember.setVisibility(!isSgjMeeting()?View.VISIBLE: View.GONE);
        }
        if (etMeetingContent != null) {
            etMeetingContent.setVisibility(!isSgjMeeting()?View.VISIBLE: View.GONE);
        }
        if(tvDesc !=null){
            tvDesc.setVisibility(!isSgjMeeting()?View.VISIBLE: View.GONE);
        }

        // Created here so the presenter's showLoading and hideLoading calls have a dialog. Not
        // cancelable, so the user cannot close it while a request runs.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);

        // Only when govId is not "6650" is the sign-in row shown and the device list requested;
        // the answer arrives in refershAttendDeviceView. showMeetingDetail, called afterwards,
        // hides the row again in the variant form.
        if(!"6650".equals(govId)){
            ll_sign.setVisibility(View.VISIBLE);
            mPresenter.loadAttendDevices(govId, sgjFlagCode);
        }else{
            ll_sign.setVisibility(View.GONE);
        }

        checkOperatePermission();
        initVpnPicker();
        initLimitCountPicker();
        //根据所传参数显示基本信息
        showMeetingDetail();
        //根据所传参数显示会议室信息
        showRoomInfo();
        initTimeList();
        // When a room was given, its slots are loaded, and its id and name overwrite whatever
        // showMeetingDetail put into roomId and roomName before the slot is rechecked.
        if (mPresenter != null&&roomInfo!=null) {
            mPresenter.loadTimeList(roomInfo.getId(),sgjFlagCode);
            roomId = roomInfo.getId();
            roomName = roomInfo.getName();
            refreshMeetingInfo();
        }
    }

    /**
     * Builds the single-column options picker. In its custom layout, Finish calls returnData,
     * which fires the listener with the chosen row, and Cancel only dismisses it. The options
     * themselves are set later by refreshVpnList.
     */
    private void initVpnPicker() {
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {//返回的分别是三个级别的选中位置
                selectedIndex = option1;
                // The row index addresses meetingBeans and optionTexts alike, because
                // refreshVpnList builds them in parallel.
                selectedBean = meetingBeans.get(selectedIndex);

                tvVpn.setText(optionTexts.get(selectedIndex));
            }
        };
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, listener);
        builder.setLayoutRes(R.layout.meeting_pickerview_option_single_item, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                View tvCancel = v.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(v1 -> optionsPicker.dismiss());

                View tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(v12 -> {
                    optionsPicker.returnData();
                    optionsPicker.dismiss();
                });
            }
        });
        optionsPicker = builder.build();
    }

    /**
     * Builds four bottom-anchored pickers that share a range from now to 1 February twenty years
     * ahead, since Calendar months start at 0. They cover the date, the meeting times, the sign-in
     * times and the upload time. Each hour-minute picker serves two fields: the view passed to
     * show() comes back as v in onTimeSelect, and its id decides which field is written.
     */
    private void initTimePickers() {

        // Year, month and day columns only.
        boolean[] type = new boolean[]{true, true, true, false, false, false};

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 20, 1, 1);

        //会议日期
        com.bigkoo.pickerview.builder.TimePickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, final View v) {
                // Kept as yyyy-MM-dd, the format submit and the slot check receive.
                MeetingApplyActivity.this.date = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                tvDate.setText(MeetingApplyActivity.this.date);
                // If both times are already chosen, changing the date rechecks the slot with the
                // presenter.
                if (!TextUtils.isEmpty(MeetingApplyActivity.this.date) && !TextUtils.isEmpty(MeetingApplyActivity.this.beginTime) && !TextUtils.isEmpty(MeetingApplyActivity.this.endTime)) {
                    mPresenter.submitMeetingTime(roomId, MeetingApplyActivity.this.date, MeetingApplyActivity.this.beginTime, MeetingApplyActivity.this.endTime,sgjFlagCode, meetingId);
                }
            }
        });

        pickerBuilder.setType(type)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true);

        datePicker = pickerBuilder.build();
        // In dialog mode the picker has its own window. Its container is stretched to full width
        // at the bottom and given the slide animation; the other three pickers repeat this.
        Dialog mDialog = datePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }


        //会议起止时间
        com.bigkoo.pickerview.builder.TimePickerBuilder pickerBuilder1 = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, final View v) {
                //选择当天的时间点，若比当前时间点还小，不能选择
                String selectH = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                if (!TextUtils.isEmpty(MeetingApplyActivity.this.date)) {
                    //已选择了日期，要判断时间
                    long compareTime = TimeUtils.getTimeSpanByNow(date, 60 * 1000);
                    String currentDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
                    if (MeetingApplyActivity.this.date.equals(currentDate) && compareTime < 0) {
                        ToastUtils.showShort("不能小于当前时间");
                        return;
                    }
                }

                // The view given to show() picks the branch: tv_time writes the start and tv_time2
                // writes the end.
                if (v.getId() == R.id.tv_time) {
                    beginTime = selectH;
                    tvTime.setText(selectH);
                    //开始时间晚于结束时间时，结束时间改为开始时间
                    if (!TextUtils.isEmpty(endTime)) {
                        // Both strings are parsed with the same HH:mm pattern onto one base day,
                        // so comparing the millis compares clock times. A start of 15:00 against
                        // an end of 14:00 raises the end to 15:00.
                        long beginHour = TimeUtils.string2Millis(MeetingApplyActivity.this.beginTime, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                        long endHour = TimeUtils.string2Millis(MeetingApplyActivity.this.endTime, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                        if (beginHour > endHour) {
                            endTime = selectH;
                            tvTime2.setText(selectH);
                        }
                    }

                } else if (v.getId() == R.id.tv_time2) {
                    //结束时间早于开始时间时，开始时间改为结束时间
                    endTime = selectH;
                    tvTime2.setText(selectH);

                    // tv_time2 opens only once beginTime is set, so this parse has a value. An end
                    // of 08:00 against a start of 09:00 lowers the start to 08:00.
                    long beginHour = TimeUtils.string2Millis(MeetingApplyActivity.this.beginTime, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    long endHour = TimeUtils.string2Millis(selectH, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    if (beginHour > endHour) {
                        beginTime = selectH;
                        tvTime.setText(selectH);
                    }

                }
                // Every accepted time change with a date set asks the presenter to check the slot
                // again.
                if (!TextUtils.isEmpty(MeetingApplyActivity.this.date) && !TextUtils.isEmpty(MeetingApplyActivity.this.beginTime) && !TextUtils.isEmpty(MeetingApplyActivity.this.endTime)) {
                    mPresenter.submitMeetingTime(roomId, MeetingApplyActivity.this.date, MeetingApplyActivity.this.beginTime, MeetingApplyActivity.this.endTime,sgjFlagCode, meetingId);
                }
            }
        });
        // Hour and minute columns only, shared by the three time pickers.
        boolean[] type2 = new boolean[]{false, false, false, true, true, false};
        pickerBuilder1.setType(type2)//"年", "月", "日", "时", "分", "秒"
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true);

        timePicker = pickerBuilder1.build();
        Dialog mDialog1 = timePicker.getDialog();
        if (mDialog1 != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog1.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        //签到时间
        com.bigkoo.pickerview.builder.TimePickerBuilder pickerBuilder2 = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, final View v) {
                // Sign-in times follow the same clamping as the meeting times, but with no
                // past-time check and no presenter call.
                String selectH = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                if (v.getId() == R.id.tv_time_sign) {
                    signBeginTime = selectH;
                    tvTimeSign.setText(selectH);
                    //签到开始时间晚于结束时间时，结束时间改为开始时间
                    if (!TextUtils.isEmpty(signEndTime)) {
                        if (TimeUtils.string2Millis(selectH, new SimpleDateFormat("HH:mm", Locale.getDefault()))
                                > TimeUtils.string2Millis(signEndTime, new SimpleDateFormat("HH:mm", Locale.getDefault()))) {
                            signEndTime = selectH;
                            tvTime2Sign.setText(selectH);
                        }
                    }

                } else if (v.getId() == R.id.tv_time2_sign) {
                    //签到结束时间早于开始时间时，开始时间改为结束时间
                    signEndTime = selectH;
                    tvTime2Sign.setText(selectH);

                    // tv_time2_sign opens only once signBeginTime is set, so the start here is
                    // always a parsed value.
                    if (TimeUtils.string2Millis(signBeginTime, new SimpleDateFormat("HH:mm", Locale.getDefault()))
                            > TimeUtils.string2Millis(selectH, new SimpleDateFormat("HH:mm", Locale.getDefault()))) {
                        signBeginTime = selectH;
                        tvTimeSign.setText(selectH);
                    }
                }
            }
        });
        pickerBuilder2.setType(type2)//"年", "月", "日", "时", "分", "秒"
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true);

        signTimePicker = pickerBuilder2.build();
        Dialog mDialog2 = signTimePicker.getDialog();
        if (mDialog2 != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            signTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        //文件上传时间
        com.bigkoo.pickerview.builder.TimePickerBuilder pickerBuilder3 = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, final View v) {
                // The upload time is a single field, written only when the picker was opened from
                // tv_attach_time.
                String selectH = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                if (v.getId() == R.id.tv_attach_time) {
                    attachTime = selectH;
                    tvAttachTime.setText(selectH);
                }
            }
        });
        pickerBuilder3.setType(type2)//"年", "月", "日", "时", "分", "秒"
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true);

        attachTimePicker = pickerBuilder3.build();
        Dialog mDialog3 = attachTimePicker.getDialog();
        if (mDialog3 != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            attachTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog3.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    /**
     * Lists the room's booked slots. Nested scrolling is off so the list scrolls with the page.
     * Tapping a row's call icon dials that slot's createUserMobile when it is present.
     */
    private void initTimeList() {
        rvTime.setNestedScrollingEnabled(false);
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new MettingTimeAdapter(R.layout.meeting_item_meeting_room_time);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                if (R.id.ivCall == i) {
                    //拨打电话
                    String phone = ((JsonMap) timeAdapter.getItem(position)).getString("createUserMobile");
                    if (!TextUtils.isEmpty(phone)) {
                        PhoneUtils.dial(view.getContext(), phone);
                    }
                }
            }
        });
        rvTime.setAdapter(timeAdapter);
    }

    /**
     * Built once in initLimitCountPicker and shown from the limit row.
     */
    private OptionsPickerView limitCountPicker;

    /**
     * The options are "1" to "10". The picker returns a zero-based row, so row 0 gives limitCount
     * 1 and row 9 gives 10.
     */
    private void initLimitCountPicker() {
        List<String> counts = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            counts.add(String.valueOf(i));
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder limitCountBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                limitCount = options1 + 1;
                tvLimitCount.setText(String.valueOf(limitCount));
            }
        });
        limitCountBuilder.setLayoutRes(R.layout.meeting_pickerview_option_single_item, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                View ivCancel = v.findViewById(R.id.tv_cancel);
                ivCancel.setOnClickListener(view -> limitCountPicker.dismiss());
                View ivFinish = v.findViewById(R.id.tv_finish);
                ivFinish.setOnClickListener(view -> {
                    limitCountPicker.returnData();
                    limitCountPicker.dismiss();
                });
            }
        });
        limitCountPicker = limitCountBuilder.build();
        limitCountPicker.setPicker(counts);
    }

    /**
     * Starts the intent through the ArmsUtils helper after rejecting a null intent.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Uses the dialog created in initData, so the presenter must not call this before initData has
     * run.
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
     * A null message is rejected before the snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }


    /**
     * 选择会议室完成得到结果
     */
    @Subscriber(tag = "meeting/page")
    void meetingPageEvent(ValueHolder selectMRoom) {
        if (selectMRoom.code == 60005) {
            if (selectMRoom.payload instanceof HashMap) {
                try {
                    Map<String, Object> result = (HashMap<String, Object>) selectMRoom.payload;
                    roomId = (String) result.get("selectMeetingRoomId");
                    roomName = (String) result.get("selectMeetingRoomName");
                    roomInfo = (MeetingRoomInfo) result.get("roomInfo");
                    //根据所传参数显示会议室信息
                    showRoomInfo();
                    //刷新时间点列表
                    mPresenter.loadTimeList(roomInfo.getId(), sgjFlagCode);
                    refreshMeetingInfo();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the room name and the details block. With no room the block stays hidden, except in
     * the variant form. With a room, the tile sizes are computed once layout is done, and the slot
     * is rechecked when the date and both times are set.
     */
    private void refreshMeetingInfo() {
        tvMeetingRoom.setText(roomName);
        if (TextUtils.isEmpty(roomId)) {
            if (isSgjMeeting()) {
                llDetailInfo.setVisibility(View.VISIBLE);
            } else {
                llDetailInfo.setVisibility(View.GONE);
            }
        } else {
            llDetailInfo.setVisibility(View.VISIBLE);
            laySelectMembers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Four avatar columns share the container width. For example, 400 px and ScreenUtils.getScreenDensity()
                    // of 2 give (400 - 40) / 4 = 90 px each. The listener removes itself so this
                    // runs once.
                    int width = (int) ((laySelectMembers.getWidth() - ScreenUtils.getScreenDensity() * 20) / 4);
                    nameParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                    nameParams.rightMargin = (int) (5 * ScreenUtils.getScreenDensity());
                    avatarParams = new LinearLayout.LayoutParams(width, width);
                    laySelectMembers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                mPresenter.submitMeetingTime(roomId, date, beginTime, endTime, sgjFlagCode, meetingId);
            }
        }
    }

    /**
     * Fills the room card from roomInfo and does nothing when it is null. The images come as one
     * comma-separated string: an empty one shows a placeholder, and otherwise each part becomes a
     * carousel page. Tapping a page opens a gallery of all the images at that position.
     */
    private void showRoomInfo() {
        if (roomInfo == null) {
            return;
        }
        tvRoomName.setText(roomInfo.getName());
        tvRoomIntro.setText(roomInfo.getDescribe());
        tvRoomSeatNum.setText(roomInfo.getSeats());
        tvCharge.setText(roomInfo.getPrincipalUserName());
        tvRoomAddress.setText(roomInfo.getAddress());
        tvRoomStatus.setText(roomInfo.getStatusText());
        if (TextUtils.isEmpty(roomInfo.getImgUrl())) {
            ivRoomPic.setImageResource(R.drawable.meeting_img_meeting_bg);
            ivRoomPic.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            ivRoomPic.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // For example, "a.jpg,b.jpg" gives two pages.
            imgUrls = roomInfo.getImgUrl().split(",");
            ArrayList<String> imgs = new ArrayList<String>(Arrays.asList(imgUrls));
            banner.setPages(
                    new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public com.bigkoo.convenientbanner.holder.Holder createHolder(View itemView) {
                            return new BannerImageHolder(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.meeting_room_banner_item;
                        }
                    }, imgs).setPageIndicator(new int[]{R.drawable.meeting_banner_indicator, R.drawable.meeting_banner_indicator_focused}).
                    startTurning();
            // Any exception while opening the gallery is printed and the tap is ignored.
            banner.setOnItemClickListener(position -> {
                try {
                    com.yanzhenjie.album.api.BasicGalleryWrapper<com.yanzhenjie.album.api.GalleryWrapper, String, String, String> mBuilder = Album.gallery(MeetingApplyActivity.this);
                    mBuilder.checkedList(imgs);
                    ((com.yanzhenjie.album.api.GalleryWrapper) mBuilder).checkable(false);
                    ((com.yanzhenjie.album.api.GalleryWrapper) mBuilder).currentPosition(position);
                    ((com.yanzhenjie.album.api.GalleryWrapper) mBuilder).itemClick(new MeetingApplyImageCallback(MeetingApplyActivity.this));
                    ((com.yanzhenjie.album.api.GalleryWrapper) mBuilder).widget(Widget.newLightBuilder(this).build()).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // The three-column device grid is created on the first call; later calls only hand it the
        // new room's data.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(roomInfo.getEquJsonStr());
            rvDevice.setNestedScrollingEnabled(false);
            com.jess.arms.utils.ArmsUtils.configRecyclerView(rvDevice, new GridLayoutManager(this, 3));
            rvDevice.setAdapter(deviceAdapter);
        } else {
            deviceAdapter.setNewData(roomInfo.getEquJsonStr());
        }
        if (tvRegion != null) {
            tvRegion.setText(roomInfo.getRegionName());
        }
        //说明
        if (TextUtils.isEmpty(roomInfo.getDescribe())) {
            tvRemarkRoom.setVisibility(View.GONE);
        } else {
            tvRemarkRoom.setVisibility(View.VISIBLE);
            tvRemarkRoom.setText("说明：" + roomInfo.getDescribe());
        }
        // The variant form shows contact rows for the person in charge and the equipment contact,
        // each dialing its own number, and hides the llFz row that the normal form shows.
        if (isSgjMeeting()) {
            //负责人信息；设备 负责人信息
            tvRoomDesc.setVisibility(View.GONE);
            cslCallRoom.setVisibility(View.VISIBLE);
            vFz.setVisibility(View.GONE);
            llFz.setVisibility(View.GONE);
            { //负责人
                String principalUserName =roomInfo.getPrincipalUserName();
                String principalMobile = roomInfo.getPrincipalMobile();
                // When the name or mobile is missing, the call row is hidden.
                if (!TextUtils.isEmpty(principalUserName) && !TextUtils.isEmpty(principalMobile)) {
                    tvMobileRoom.setText(principalUserName + "(负责人)：" + principalMobile);
                    ivCallRoom.setOnClickListener(v -> PhoneUtils.dial(v.getContext(), principalMobile));
                } else {
                    cslCallRoom.setVisibility(View.GONE);
                }

                //设备负责人
                String equipmentPrincipalUserName = roomInfo.getEquipmentPrincipalUserName();
                String equipmentPrincipalUserMobile = roomInfo.getEquipmentPrincipalUserMobile();
                // The equipment contact row is shown only when both name and mobile are present.
                if (!TextUtils.isEmpty(equipmentPrincipalUserName) && !TextUtils.isEmpty(equipmentPrincipalUserMobile)) {
                    cslEquipmentCallRoom.setVisibility(View.VISIBLE);
                    tvEquipmentMobileRoom.setText(equipmentPrincipalUserName + "(设备负责人)：" + equipmentPrincipalUserMobile);
                    ivEquipmentCallRoom.setOnClickListener(view -> PhoneUtils.dial(view.getContext(), equipmentPrincipalUserMobile));
                }else{
                    cslEquipmentCallRoom.setVisibility(View.GONE);
                }
            }
        } else {
            tvRoomDesc.setVisibility(View.GONE);
            cslCallRoom.setVisibility(View.GONE);
            vFz.setVisibility(View.VISIBLE);
            llFz.setVisibility(View.VISIBLE);
        }
        // Attachments belong to the room, so they are redrawn every time the room changes.
        showAttachments();
    }


    /**
     * Attachment block and its list; both may be absent from the layout, so every use null-checks
     * them.
     */
    private LinearLayout layAttachment;
    private LinearLayout llAttachmentList;

    /**
     * Sets which rows each form variant shows, then, when editing, copies the saved meeting into
     * the fields and views. Sign-in times arrive as yyyy/MM/dd HH:mm:ss and are cut to HH:mm, so
     * "…08:30:00" becomes "08:30". Without meetingDetail only the visibility of the details block
     * is set.
     */
    private void showMeetingDetail() {
        //显示会议基本信息
        if (isSgjMeeting()) {
            if (llImportant != null) {
                llImportant.setVisibility(View.GONE);
            }
            if (ll_attend_device != null) {
                ll_attend_device.setVisibility(View.GONE);
            }
            if (llLimitCount != null) {
                llLimitCount.setVisibility(View.VISIBLE);
            }
            if (ll_sign != null){
                ll_sign.setVisibility(View.GONE);
            }
        } else {
            if (ll_attend_device != null) {
                ll_attend_device.setVisibility(View.VISIBLE);
            }
            if (llImportant != null) {
                llImportant.setVisibility(View.VISIBLE);
            }
            if (llLimitCount != null) {
                llLimitCount.setVisibility(View.GONE);
            }
            if (ll_sign != null){
                ll_sign.setVisibility(View.VISIBLE);
            }
        }
        if (meetingDetail != null) {
            // Set here so the slot checks made from the pickers pass the edited meeting's id.
            meetingId = meetingDetail.getInfo().getId();
            etMeetingTitle.setText(meetingDetail.getInfo().getName());
            etMeetingContent.setText(meetingDetail.getInfo().getDescription());

            roomId = meetingDetail.getInfo().getRoomId();
            roomName = meetingDetail.getInfo().getRoomName();
            date = meetingDetail.getInfo().getDate();
            beginTime = meetingDetail.getInfo().getBeginTime();
            endTime = meetingDetail.getInfo().getEndTime();
            signBeginTime = "";
            if (!TextUtils.isEmpty(meetingDetail.getInfo().getSignInBeginTime())) {
                signBeginTime = TimeUtils.date2String(TimeUtils.string2Date(meetingDetail.getInfo().getSignInBeginTime(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())), new SimpleDateFormat("HH:mm", Locale.getDefault()));
            }
            signEndTime = "";
            if (!TextUtils.isEmpty(meetingDetail.getInfo().getSignInEndTime())) {
                signEndTime = TimeUtils.date2String(TimeUtils.string2Date(meetingDetail.getInfo().getSignInEndTime(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())), new SimpleDateFormat("HH:mm", Locale.getDefault()));
            }
            tvMeetingRoom.setText(meetingDetail.getInfo().getRoomName());
            tvDate.setText(date);
            tvTime.setText(beginTime);
            tvTime2.setText(endTime);
            tvTimeSign.setText(signBeginTime);
            tvTime2Sign.setText(signEndTime);

            //文件上传相关
            {
                attachTime = "";
                tbAttach.setChecked(false);
                //更新UI
                if (!TextUtils.isEmpty(meetingDetail.getInfo().getUploadFileAppointment())) {
                    // The upload time is parsed and re-formatted with the same HH:mm pattern, so
                    // it passes through in normal form; any saved value turns the toggle on.
                    attachTime = TimeUtils.date2String(TimeUtils.string2Date(meetingDetail.getInfo().getUploadFileAppointment(), new SimpleDateFormat("HH:mm", Locale.getDefault())), new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    tbAttach.setChecked(true);
                }
                tvAttachTime.setText(attachTime);
            }
            int limitParticipantsPersonCount = meetingDetail.getInfo().getLimitParticipantsPersonCount();
            // A saved limit of 0 leaves limitCount and its label unchanged.
            if (limitParticipantsPersonCount != 0) {
                if (tvLimitCount != null) {
                    tvLimitCount.setText(String.valueOf(limitParticipantsPersonCount));
                }
                limitCount = limitParticipantsPersonCount;
            }
            //是否重要
            tbImportant.setChecked(!meetingDetail.getInfo().getIsImportant().equals("0"));
            //参会人员
            List<String> names = new ArrayList<>();
            // Builds participantIds by appending "id," for each participant and then dropping the
            // last comma, so ids 7 and 9 give "7,9". The names go to the avatar tiles.
            for (int i = 0; i < meetingDetail.getParticipants().size(); i++) {
                String id = meetingDetail.getParticipants().get(i).getId();
                String name = meetingDetail.getParticipants().get(i).getName();
                participantIds += id + ",";
                names.add(name);
            }
            if (!TextUtils.isEmpty(participantIds)) {
                participantIds = participantIds.substring(0, participantIds.length() - 1);
            }
            llDetailInfo.setVisibility(View.VISIBLE);
            laySelectMembers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Same sizing as in refreshMeetingInfo; here the tiles are drawn in the same
                    // pass, because showSelectMembers needs these params to be set.
                    int width = (int) ((laySelectMembers.getWidth() - ScreenUtils.getScreenDensity() * 20) / 4);
                    nameParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                    nameParams.rightMargin = (int) (5 * ScreenUtils.getScreenDensity());
                    avatarParams = new LinearLayout.LayoutParams(width, width);
                    showSelectMembers(names);
                    laySelectMembers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            if (isSgjMeeting()) {
                tbVideo.setChecked(meetingDetail.getInfo().isVideoFlag());
                etInCount.setText(meetingDetail.getInfo().getParticipatingCount());
                etMeetingLeader.setText(meetingDetail.getInfo().getParticipatingLeaders());
            }
            // The edited meeting's room replaces any room from the intent; initData then copies
            // its id and name into roomId and roomName.
            roomInfo = meetingDetail.getRoomInfo();
        } else {
            if (isSgjMeeting()) {
                llDetailInfo.setVisibility(View.VISIBLE);
            } else {
                llDetailInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Found in initData and written by the upload-time picker and showMeetingDetail.
     */
    private TextView tvAttachTime;

    /**
     * Hides the attachment block when the room has none. Otherwise it adds one tappable row per
     * non-blank comma-separated entry. The list is cleared first, so repeated calls do not add
     * duplicate rows.
     */
    private void showAttachments() {
        if (roomInfo == null || TextUtils.isEmpty(roomInfo.getAttachment())) {
            if (layAttachment != null) {
                layAttachment.setVisibility(View.GONE);
            }
            return;
        }

        String attachment = roomInfo.getAttachment();
        String[] attachmentArray = attachment.split(",");
        // A string made only of commas splits into zero parts: "," yields an empty array and hides
        // the block.
        if (attachmentArray == null || attachmentArray.length == 0) {
            if (layAttachment != null) {
                layAttachment.setVisibility(View.GONE);
            }
            return;
        }
        if (layAttachment != null) {
            layAttachment.setVisibility(View.VISIBLE);
        }

        if (llAttachmentList != null) {
            llAttachmentList.removeAllViews();

            for (String item : attachmentArray) {
                // Blank parts are skipped, so "a.pdf, ,b.pdf" gives two rows.
                if (TextUtils.isEmpty(item.trim())) continue;

                String attachmentUrl = item.trim();
                TextView tvAttachment = new TextView(this);
                String fileName = getFileName(attachmentUrl);
                tvAttachment.setText(fileName);
                tvAttachment.setTextColor(Color.parseColor("#333333"));
                tvAttachment.setTextSize(14);
                tvAttachment.setPadding(0, 16, 0, 16);
                Drawable attachIcon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.fujian_icon);
                if (attachIcon != null) {
                    // The icon bounds are 32 dp converted to pixels for the current screen
                    // density.
                    int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
                    attachIcon.setBounds(0, 0, textSize, textSize);
                    tvAttachment.setCompoundDrawables(attachIcon, null, null, null);
                    tvAttachment.setCompoundDrawablePadding(16);
                }
                tvAttachment.setOnClickListener(v -> openAttachment(attachmentUrl));
                llAttachmentList.addView(tvAttachment);
            }
        }
    }

    /**
     * Returns the text after the last slash: "a/b/doc.pdf" gives "doc.pdf". A string without a
     * slash, or one ending in a slash, is returned whole, and an empty one gives the placeholder
     * name.
     */
    private String getFileName(String url) {
        if (TextUtils.isEmpty(url)) return "未知文件";

        int lastSlashIndex = url.lastIndexOf('/');
        if (lastSlashIndex != -1 && lastSlashIndex < url.length() - 1) {
            return url.substring(lastSlashIndex + 1);
        }
        return url;
    }

    /**
     * FileSaver fetches the file and calls back with a result. jpeg, jpg and png results open in
     * the gallery, matched without regard to case. Anything else goes to
     * appInfoService.openFileByX5, and nothing happens when that service was not injected.
     */
    private void openAttachment(String attachmentUrl) {
        FileSaver.saveWithPermission(this, attachmentUrl, (key, result) -> {
            String extension = FileUtils.getFileExtension(result);
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(result);
            if ("jpeg".equalsIgnoreCase(extension) || "jpg".equalsIgnoreCase(extension) || "png".equalsIgnoreCase(extension)) {
                com.yanzhenjie.album.api.BasicGalleryWrapper<com.yanzhenjie.album.api.GalleryWrapper, String, String, String> mBuilder = Album.gallery(MeetingApplyActivity.this);
                ((com.yanzhenjie.album.api.GalleryWrapper) mBuilder).checkable(false);
                ((com.yanzhenjie.album.api.GalleryWrapper) mBuilder).checkedList(imgs);
                ((com.yanzhenjie.album.api.GalleryWrapper) mBuilder).widget(Widget.newLightBuilder(this)
                        .title("附件查看")
                        .build()).start();
            } else {
                if (appInfoService != null) {
                    appInfoService.openFileByX5(this, result);
                }
            }
        });
    }

    /**
     * Sets canOperate and the blocked banner. A book flagged as having no permission is blocked;
     * otherwise the module service decides for "meeting", and a non-empty sgjFlagCode always
     * allows. When contactsInfoService was not injected, nothing is set and canOperate stays
     * false.
     */
    private void checkOperatePermission(){
        layNotOperate.setVisibility(View.GONE);
        layNotOperate.setOnClickListener(v -> {
            Object tag = layNotOperate.getTag();
            // The tag holds the number to call. An empty or null tag falls back to the hotline.
            if(TextUtils.isEmpty((String) tag)){
                PhoneUtils.callHotline(MeetingApplyActivity.this);
            }else{
                PhoneUtils.dial(MeetingApplyActivity.this, (String) tag);
            }
        });
        if(contactsInfoService!=null){
            if(contactsInfoService.isNoPermissionBookById(govId)){
                canOperate = false;
            }else{
                canOperate = funcModuleInfoService.isCanOperateByGovId(govId,"meeting");
            }
            if(!TextUtils.isEmpty(sgjFlagCode)){
                canOperate = true;
            }
            if(!canOperate){
                layNotOperate.setVisibility(View.VISIBLE);
            }
            // The book manager's mobile is preferred; otherwise the stored service number is
            // shown, or no number at all when that is empty too.
            String mobile = contactsInfoService.getBookManagerMobile(govId);
            if(!TextUtils.isEmpty(mobile)){
                layNotOperate.setTag(mobile);
                tvCall.setText("未开通，请联系管理员开通，联系电话："+mobile);
            }else{
                String servicePhoneNumber = AppPrefs.get400Tel();
                tvCall.setText("未开通，请联系管理员开通"+(TextUtils.isEmpty(servicePhoneNumber)?"":",联系电话："+servicePhoneNumber));
                layNotOperate.setTag(servicePhoneNumber);
            }
        }
    }

    /**
     * True for any non-empty sgjFlagCode or when govId is exactly "107901"; a null govId alone
     * gives false.
     */
    private boolean isSgjMeeting(){
        return !TextUtils.isEmpty(sgjFlagCode)||"107901".equals(govId);
    }
    /**
     * Redraws up to four round avatars labelled with each name, coloured by index from
     * public_colorList. More than four names shows a "...等N人" count capped at "99+": six names
     * give four avatars and "...等6人". A null list clears the tiles and hides the count.
     */
    private void showSelectMembers(List<String> names) {
        laySelectMembers.removeAllViews();
        if (names == null) {
            tvSelectCount.setVisibility(View.INVISIBLE);
            return;
        }
        //颜色数组 public_colorList 按下标取余10取色
        for (int i = 0; i < names.size(); i++) {
            LinearLayout person = new LinearLayout(this);
            person.setOrientation(LinearLayout.VERTICAL);
            person.setGravity(Gravity.CENTER_HORIZONTAL);
            person.setLayoutParams(nameParams);

            // Stops after four tiles, so only the first four colours of the array are ever used.
            if (i >= 4) {
                break;
            }
            //最多四个，后面补省略号
            TextView avatar = new TextView(this);
            avatar.setLayoutParams(avatarParams);
            avatar.setTextColor(getResources().getColor(R.color.public_white));
            avatar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            avatar.setGravity(Gravity.CENTER);
            //根据文字背景
            ShapeDrawable bgDraw = new ShapeDrawable(new OvalShape());//新建一个圆形Shape对象
            bgDraw.getPaint().setColor(Color.parseColor(getResources().getStringArray(R.array.public_colorList)[i%10]));
            avatar.setBackgroundDrawable(bgDraw);
            if (!TextUtils.isEmpty(names.get(i).trim())) {
                String content = names.get(i).trim();
                int len = content.length();
                // Names of three or more characters use 13sp, and longer ones keep only their last
                // three, so a five-character name shows characters three to five. Shorter names
                // use 16sp.
                if (len >= 3) {
                    //文字过长变小点
                    avatar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    if (len > 3) {
                        //截取后三位字符串
                        content = content.substring(len - 3);
                    }
                } else {
                    avatar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                avatar.setText(content);
            }
            person.addView(avatar);

            laySelectMembers.addView(person);
        }

        if (names.size() > 4) {
            tvSelectCount.setVisibility(View.VISIBLE);
            if (names.size() > 99) {
                tvSelectCount.setText("...等99+人");
            } else {
                tvSelectCount.setText("...等" + names.size() + "人");
            }
        } else {
            tvSelectCount.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Id of the edited meeting. It is set by showMeetingDetail, reset on each submit and passed
     * with every slot check.
     */
    private String meetingId;

    /**
     * Each row enforces the order of filling. The times need a date; the end time and both sign-in
     * times also need a start time; the sign-in end needs a sign-in start. Attendees need a date,
     * both times and, unless govId is "6650", both sign-in times.
     */
    @OnClick({R2.id.ll_meeting_room, R2.id.ll_date, R2.id.tv_time, R2.id.tv_time2, R2.id.ll_member, R2.id.ll_attend_device, R2.id.tv_time_sign, R2.id.tv_time2_sign, R2.id.llLimitCount})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_meeting_room) {
            if (mPresenter != null) {
                // The presenter answers in isHaveRegion, which decides which room screen opens.
                mPresenter.checkHaveRegion(govId,sgjFlagCode);
            }
        } else if (view.getId() == R.id.ll_date) {
            KeyboardUtils.hideSoftInput(this);
            datePicker.show();
        } else if (view.getId() == R.id.ll_attend_device) {
            if (attendDeviceDialog == null) {
                Toast.makeText(getApplicationContext(), "没有签到设备", Toast.LENGTH_SHORT).show();
            } else {
                KeyboardUtils.hideSoftInput(this);
                attendDeviceDialog.show();
            }
        } else if (view.getId() == R.id.tv_time) {
            if (TextUtils.isEmpty(date)) {
                Toast.makeText(getApplicationContext(), "请选择会议日期", Toast.LENGTH_SHORT).show();
            } else {
                KeyboardUtils.hideSoftInput(this);
                // The picker title comes from the field's hint. An existing HH:mm value is parsed
                // to preset the wheel, and a malformed one is printed and skipped.
                timePicker.setTitleText(tvTime.getHint().toString());
                if (!TextUtils.isEmpty(tvTime.getText())) {
                    try {
                        String timeS = tvTime.getText().toString();
                        int hour = Integer.parseInt(timeS.split(":")[0]);
                        int minute = Integer.parseInt(timeS.split(":")[1]);
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        timePicker.setDate(calendar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Passing tvTime makes it the v seen by onTimeSelect, which selects the start
                // branch.
                timePicker.show(tvTime);

            }
        } else if (view.getId() == R.id.tv_time2) {
            if (TextUtils.isEmpty(date)) {
                Toast.makeText(getApplicationContext(), "请选择会议日期", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(beginTime)) {
                Toast.makeText(getApplicationContext(), "请选择会议开始时间", Toast.LENGTH_SHORT).show();
            } else {
                timePicker.setTitleText(tvTime2.getHint().toString());
                if (!TextUtils.isEmpty(tvTime2.getText())) {
                    try {
                        String timeS = tvTime2.getText().toString();
                        int hour = Integer.parseInt(timeS.split(":")[0]);
                        int minute = Integer.parseInt(timeS.split(":")[1]);
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        timePicker.setDate(calendar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Passing tvTime2 selects the end branch of the shared time picker.
                timePicker.show(tvTime2);
            }
        } else if (view.getId() == R.id.tv_time_sign) {
            if (TextUtils.isEmpty(date)) {
                Toast.makeText(getApplicationContext(), "请选择会议日期", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(beginTime)) {
                Toast.makeText(getApplicationContext(), "请选择会议开始时间", Toast.LENGTH_SHORT).show();
            } else {
                KeyboardUtils.hideSoftInput(this);
                signTimePicker.setTitleText(tvTimeSign.getHint().toString());
                if (!TextUtils.isEmpty(tvTimeSign.getText())) {
                    // The stored sign-in text is parsed with HH:mm and set on the picker as its
                    // starting value.
                    Date date1 = TimeUtils.string2Date(tvTimeSign.getText().toString(), new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date1);
                    signTimePicker.setDate(calendar);
                }
                signTimePicker.show(tvTimeSign);
            }
        } else if (view.getId() == R.id.tv_time2_sign) {
            if (TextUtils.isEmpty(date)) {
                Toast.makeText(getApplicationContext(), "请选择会议日期", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(beginTime)) {
                Toast.makeText(getApplicationContext(), "请选择会议开始时间", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(signBeginTime)) {
                Toast.makeText(getApplicationContext(), "请选择签到开始时间", Toast.LENGTH_SHORT).show();
            } else {
                signTimePicker.setTitleText(tvTime2Sign.getHint().toString());
                if (!TextUtils.isEmpty(tvTime2Sign.getText())) {
                    Date date1 = TimeUtils.string2Date(tvTime2Sign.getText().toString(), new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date1);
                    signTimePicker.setDate(calendar);
                }
                signTimePicker.show(tvTime2Sign);
            }
        } else if (view.getId() == R.id.ll_member) {

            if (TextUtils.isEmpty(date)) {
                Toast.makeText(getApplicationContext(), "请选择会议日期", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
                Toast.makeText(getApplicationContext(), "请选择会议起止时间", Toast.LENGTH_SHORT).show();
            } else if(!"6650".equals(govId)&&(TextUtils.isEmpty(signBeginTime) || TextUtils.isEmpty(signEndTime))){
                //6650 不使用签到
                Toast.makeText(getApplicationContext(), "请选择签到起止时间", Toast.LENGTH_SHORT).show();
            } else {
                // Opens the contact picker with the current ids preselected; its answer returns to
                // onActivityResult under request code 123.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectContact3Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withString("selectUserIds", participantIds).navigation(MeetingApplyActivity.this, 123);
            }
        } else if (view.getId() == R.id.llLimitCount) {
            if (limitCountPicker != null) {
                limitCountPicker.show();
            }
        }
    }

    /**
     * With regions, the region screen is started without asking for a result, so its choice cannot
     * arrive in onActivityResult. Without regions, the room list is opened for a result under
     * request code 0, with the current room preselected.
     */
    @Override
    public void isHaveRegion(boolean regionHave) {
        if (regionHave) {
            //有区域时先选择区域
            Intent intent = new Intent(this, MeetingRegionActivity.class);
            intent.putExtra("nexPageType", SELECT_TYPE);
            intent.putExtra("govId", govId);
            intent.putExtra("sgjFlagCode", sgjFlagCode);
            launchActivity(intent);
        } else {
            Intent intent = new Intent(this, SelectMeetingRoomActivity.class);
            intent.putExtra("selectMeetingRoomId", roomId);
            intent.putExtra("govId", govId);
            intent.putExtra("sgjFlagCode", sgjFlagCode);
            startActivityForResult(intent, 0);
        }
    }


    /**
     * 选择参会人员或会议室完成得到结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                // The returned ids replace the previous selection entirely rather than adding to
                // it.
                participantIds = data.getStringExtra("selectUserIds");
                //名字
                List<String> names = data.getStringArrayListExtra("selectUserNameList");
                showSelectMembers(names);
                //如果已选择开始结束时间，需要检查时间点
                if (names != null && names.size() > 0) {
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                        mPresenter.checkMeetingTime(govId, date, beginTime, endTime, participantIds,sgjFlagCode);
                    }
                }
            } else if (requestCode == 0) {
                roomId = data.getStringExtra("selectMeetingRoomId");
                roomName = data.getStringExtra("selectMeetingRoomName");
                roomInfo = (MeetingRoomInfo) data.getSerializableExtra("roomInfo");
                //根据所传参数显示会议室信息
                showRoomInfo();
                //刷新时间点列表
                mPresenter.loadTimeList(roomInfo.getId(),sgjFlagCode);
                refreshMeetingInfo();
            }
        }
    }

    @Override
    protected void onResume() {
        // The carousel turns only while the screen is in the foreground, matching the stop in
        // onStop.
        super.onResume();
        if (banner != null) {
            banner.startTurning();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopTurning();
        }
    }

    /**
     * Null while no devices have been delivered; onViewClicked then shows a toast instead of the
     * dialog.
     */
    private MaterialDialog attendDeviceDialog;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, a MeetingManageActivity already in the task is brought forward
     * and the screens above it, this one included, are finished.
     */
    @Override
    public void backToMeetingHome() {
        Intent intent = new Intent(this, MeetingManageActivity.class);
        intent.putExtra("govid",govId);
        intent.putExtra("sgjFlagCode",sgjFlagCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * With clearTime, the date, both meeting times and both sign-in times are emptied in the
     * fields and the views, so they must be picked again. The room, attendees and upload time
     * stay. The message is always shown in a dialog.
     */
    @Override
    public void showErrorDialog(String message, boolean clearTime) {
        //清空已选的日期和时间
        if (clearTime) {
            tvDate.setText("");
            tvTime.setText("");
            tvTime2.setText("");
            tvTimeSign.setText("");
            tvTime2Sign.setText("");
            date = "";
            beginTime = "";
            endTime = "";
            signBeginTime = "";
            signEndTime = "";
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(message);
        builder.positiveText("知道了");
        builder.show();
    }
}
