/*
 * Screen for filing a car-use or car-rental request: the user picks passengers, a start and end
 * time, a car, the two places, a reason, approvers and copy recipients, then submits. People are
 * picked on a contact-selection screen opened with a request code. onActivityResult turns its
 * answer into String maps kept in the passengers, approvals and copies lists, which three
 * ApplyUserAdapter instances show and let the user delete from. initData asks the presenter for
 * approvers and tapping the car row asks it for cars; the CarView callbacks refreshApprovalList
 * and refreshCarView fill the approver list and open the car picker. submit checks the form in a
 * fixed order, adds the applicant's details from the contacts service and hands one parameter map
 * to the presenter.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.CarView;
import com.talrivex.moduleattendance.di.AttendanceComponent;
import com.talrivex.moduleattendance.di.DaggerAttendanceComponent2;
import com.talrivex.moduleattendance.mvp.presenter.ApplyUseCarPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.picker.PickerOption;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarApproval;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 用车申请
 */
public class ApplyUseCarActivity extends BaseActivity<ApplyUseCarPresenter> implements CarView {


    /**
     * Its title is set in initData from the isRent extra.
     */
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvPassenger)
    RecyclerView rcvPassenger;
    @BindView(R2.id.ivPassenger)
    ImageView ivPassenger;
    @BindView(R2.id.layDataStart)
    LinearLayout layDataStart;
    @BindView(R2.id.tvDataStart)
    TextView tvDataStart;
    @BindView(R2.id.layDataEnd)
    LinearLayout layDataEnd;
    @BindView(R2.id.tvDataEnd)
    TextView tvDataEnd;
    @BindView(R2.id.layType)
    LinearLayout layType;
    /**
     * Shows the chosen car label, while its tag holds that car's id as a String. submit and
     * showCarTypePicker both read the tag, which stays null until a car is picked.
     */
    @BindView(R2.id.tvType)
    TextView tvType;
    @BindView(R2.id.layAddressStart)
    LinearLayout layAddressStart;
    @BindView(R2.id.etAddressStart)
    EditText etAddressStart;
    @BindView(R2.id.layAddressEnd)
    LinearLayout layAddressEnd;
    @BindView(R2.id.etAddressEnd)
    EditText etAddressEnd;
    /**
     * Required trip reason, sent as Remark; the optional extra note is etRemark, looked up by id
     * in initData.
     */
    @BindView(R2.id.et_qingjia_content)
    EditText etQingjiaContent;
    @BindView(R2.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R2.id.rcv_user_approve)
    RecyclerView rcvUserApprove;
    @BindView(R2.id.ivUserApprove)
    ImageView ivUserApprove;
    @BindView(R2.id.llChaoSong)
    LinearLayout llChaoSong;
    @BindView(R2.id.rcv_user_chaosong)
    RecyclerView rcvUserChaosong;
    @BindView(R2.id.ivUserChaosong)
    ImageView ivUserChaosong;
    /**
     * This button sends the form through submit().
     */
    @BindView(R2.id.btnLoginByPwd)
    Button btnLoginByPwd;
    /**
     * keyboardListener sets this bar's bottom padding so it stays above the soft keyboard.
     */
    @BindView(R2.id.layPublish)
    LinearLayout layPublish;

    /**
     * Organisation id passed in by the caller. It scopes the approver and car requests and the
     * contacts lookup, and is sent as GovId. Every contact-picker result overwrites it with the
     * picker's curBookId.
     */
    private String bookId;
    /**
     * Comma-separated approver ids. submit refuses to send while it is null or empty, and deleting
     * the last approver resets it to null.
     */
    private String approverIds;
    /**
     * Ids last returned by the copy picker, passed back to it so earlier picks show as selected.
     */
    private String copyIds;
    /**
     * Ids from the passenger picker, passed back to it for preselection; submit treats null or
     * empty as no passenger chosen.
     */
    private String passengerIds;
    /**
     * True switches the title to the rental wording and is forwarded in the request map as isRent.
     */
    private boolean isRent;

    /**
     * The generated ARouter syringe fills this field when initView calls inject. If it is null,
     * fillUserInfo fails and nothing is submitted.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    /**
     * Request codes that let onActivityResult tell which picker returned; the three values must
     * stay distinct.
     */
    int approvalRequestCode = 100;
    int copyRequestCode = 101;
    int passengerRequestCode = 102;

    /**
     * One adapter per list below. Each wraps its list directly, so list changes appear after
     * notifyDataSetChanged.
     */
    ApplyUserAdapter passengerAdapter;
    ApplyUserAdapter approvalAdapter;
    ApplyUserAdapter copyAdapter;

    /**
     * Entries are maps built in onActivityResult or refreshApprovalList. Their Type value ("0"
     * passenger, "1" approver, "2" copy) tells the shared adapter which list a delete applies to.
     */
    List<Object> passengers = new ArrayList<>();
    List<Object> approvals = new ArrayList<>();
    List<Object> copies = new ArrayList<>();

    /**
     * Created on the first showLoading and reused afterwards.
     */
    LoadingDialog loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Fills the @Autowired contactsInfoService through the generated syringe, so it must run
        // before fillUserInfo can find the service.
        ARouter.getInstance().inject(this);
        // Sets night mode on this activity's delegate only, following MiscUtils.isDarkMode.
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The returned id is the layout this screen shows.
        return R.layout.attendance_activity_apply_use_car;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves bookId null, and that null goes on to loadApprovalList and the
        // contacts lookup.
        bookId = getIntent().getStringExtra("bookId");
        isRent = getIntent().getBooleanExtra("isRent", false);
        // Paired with the unregister call in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this,keyboardListener);
        if(isRent){
            publicToolbar.setTitle("租车申请");
        }else{
            publicToolbar.setTitle("用车申请");
        }
        // Not a @BindView field, so it is looked up here before submit reads it.
        etRemark = findViewById(R.id.et_qingjia_remark);

        // Each list gets its own horizontal row. Three separate LayoutManagers are needed because
        // one LayoutManager cannot be attached to two RecyclerViews.
        passengerAdapter = new ApplyUserAdapter(passengers);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvPassenger,manager);
        rcvPassenger.setAdapter(passengerAdapter);

        approvalAdapter = new ApplyUserAdapter(approvals);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvUserApprove,manager2);
        rcvUserApprove.setAdapter(approvalAdapter);

        copyAdapter = new ApplyUserAdapter(copies);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvUserChaosong,manager3);
        rcvUserChaosong.setAdapter(copyAdapter);

        // Requests the approvers for bookId once, at start; refreshApprovalList is the CarView
        // callback that adds approvers to the approvals list.
        if (mPresenter != null) {
            mPresenter.loadApprovalList(bookId);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder needs both the app component and this view before build; inject then
        // supplies mPresenter.
        AttendanceComponent.Builder builder = DaggerAttendanceComponent2.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }


    @Override
    public void showLoading() {
        // The dialog is built once; a dim amount of 0.1 leaves the screen behind it almost
        // undimmed.
        if(null == loadingDialog){
            loadingDialog = new LoadingDialog(this);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when showLoading has never run.
        if(null != loadingDialog){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException for a null message before anything is shown.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Called with the soft keyboard's height; it pads the publish bar up by the part of that
     * height the bar does not already cover.
     */
    KeyboardUtils.OnSoftInputChangedListener keyboardListener = new KeyboardUtils.OnSoftInputChangedListener(){
        @Override
        public void onSoftInputChanged(int height) {
            if(null != layPublish){
                // Example: a keyboard height of 800 px and a bar height of 120 px give a padding
                // of 680. When the keyboard closes the height is 0, so h goes negative and is
                // clamped to 0, which removes the padding.
                int h = height - layPublish.getHeight();
                if(h<0){h=0;}
                layPublish.setPadding(0,0,0,h);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the listener registered in initData before super tears the activity down.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    @OnClick({R2.id.ivPassenger, R2.id.layDataStart, R2.id.layDataEnd, R2.id.layType, R2.id.ivUserApprove, R2.id.ivUserChaosong, R2.id.btnLoginByPwd})
    public void onViewClicked(View view) {
        // Taps that ClickFilter reports as double clicks are dropped, so rapid taps do not open
        // two pickers or submit twice.
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        // Hides the keyboard first so it does not cover the picker or screen that opens next.
        KeyboardUtils.hideSoftInput(this);
        int i = view.getId();
        if (i == R.id.ivPassenger) {
            // The current passengerIds are passed to the picker for preselection. The picker's
            // answer comes back to onActivityResult under passengerRequestCode and replaces the
            // passenger list.
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds", passengerIds)
                    .navigation(this, passengerRequestCode);

        } else if (i == R.id.layDataStart) {
            showStartTimePicker();

        } else if (i == R.id.layDataEnd) {
            showEndTimePicker();

        } else if (i == R.id.layType) {//选择车辆类型
            // Fetches the car list on each tap; refreshCarView is the callback that builds the
            // picker from it.
            mPresenter.loadCarList(bookId);

        } else if (i == R.id.ivUserApprove) {
            // Opens the picker in single-select mode with no preselected ids, so each pick adds
            // one approver. onActivityResult rejects an approver who is already in the list.
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withBoolean("isSingleSelect",true)
                    .navigation(this, approvalRequestCode);


        } else if (i == R.id.ivUserChaosong) {
            // Passes copyIds for preselection; the result replaces the whole copy list.
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds", copyIds)
                    .navigation(this, copyRequestCode);


        } else if (i == R.id.btnLoginByPwd) {
            submit();

        }
    }

    /**
     * Reads the form and stops at the first failed check with a toast. Checks run in this order:
     * passenger, start time, end time, end after start, start place, destination, reason,
     * approver. Only then does it build the request map.
     */
    private void submit() {
        String type = tvType.getText().toString().trim();
        // The tag stays null until a car is chosen, and no check here requires a car.
        String typeId = (String) tvType.getTag();
        String startDate = tvDataStart.getText().toString().trim();
        String endDate = tvDataEnd.getText().toString().trim();
        String startAddr = etAddressStart.getText().toString().trim();
        String endAddr = etAddressEnd.getText().toString().trim();
        String reason = etQingjiaContent.getText().toString().trim();
        if(TextUtils.isEmpty(passengerIds)){
            ToastUtils.showShort("请选择乘车人");
            return;
        }
        if(TextUtils.isEmpty(startDate)||TextUtils.isEmpty(endDate)) {
            if(TextUtils.isEmpty(startDate)) {
                ToastUtils.showShort("请选择开始时间");
                return;
            }
            if(TextUtils.isEmpty(endDate)) {
                ToastUtils.showShort("请选择结束时间");
                return;
            }
        }else{//判断结束时间必须的大于开始时间
            // With a unit of 60000 ms, getTimeSpan returns end minus start in whole minutes. For
            // example, 09:00 to 10:30 on the same day gives c = 90; an end equal to the start
            // gives 0 and is rejected.
            long c = TimeUtils.getTimeSpan(endDate,startDate,new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()),60000);
            if (c <= 0) {
                ToastUtils.showShort("请选择正确的结束时间");
                return;
            }
            // Converts the span to hours: 90 minutes gives 1.5.
            float h = c/60.0f;
            if (h <= 0) {
                ToastUtils.showShort("请选择正确的结束时间");
                return;
            }
        }
        if(TextUtils.isEmpty(startAddr)){
            ToastUtils.showShort("请输入出发地点");
            return;
        }
        if(TextUtils.isEmpty(endAddr)){
            ToastUtils.showShort("请输入目的地点");
            return;
        }
        if(TextUtils.isEmpty(reason)){
            ToastUtils.showShort("请输入用车事由");
            return;
        }

        if(TextUtils.isEmpty(approverIds)){
            ToastUtils.showShort("请选择审批人");
            return;
        }

        if(TextUtils.isEmpty(typeId)){
            if(isRent){
                type = "";
            }else{
                type = "";
            }
        }

        // fillUserInfo runs first, so a missing applicant stops the submit before the other keys
        // are added.
        Map<String, Object> params = new HashMap<String, Object>();
        if(!fillUserInfo(params)){
            return;
        }
        params.put("token", AppPrefs.getUserToken());
        params.put("BeginTime", startDate);
        params.put("EndTime", endDate);
        params.put("StartPlace", startAddr);
        params.put("ArrivePlace", endAddr);
        params.put("Remark", reason);
        // Remark carries the required reason and Remarks the optional note from etRemark.
        params.put("Remarks", etRemark.getText().toString().trim());

        // Joins passenger names with "、": names A, B and C give "A、B、C", and a single passenger
        // gets no separator.
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<passengers.size();i++){
            sb.append(((Map<String,String>)passengers.get(i)).get("Name"));
            if(i!=passengers.size()-1){
                sb.append("、");
            }
        }
        // The StringBuffer object itself is stored as the value.
        params.put("Passengers", sb);


        // Approvers are added before copy recipients; their Type and ApprovalIndex entries tell
        // the two groups apart and give their order.
        List<Map<String, String>> listDetail = new ArrayList<>();
        for(int i=0;i<approvals.size();i++){
            Map<String, String> map = (Map<String, String>)approvals.get(i);
            listDetail.add(map);
        }
        for(int i=0;i<copies.size();i++){
            Map<String, String> map = (Map<String, String>)copies.get(i);
            listDetail.add(map);
        }
        params.put("ApprovalInfoModel", listDetail);
        params.put("isRent",isRent);

        // The presenter handles sending the map.
        mPresenter.submitUseCar(params);
    }

    //填充用户基本信息
    private boolean fillUserInfo(Map<String, Object> params) {

        // Succeeds only when the service exists and finds the current user under bookId by the
        // stored phone. Both failures show the same toast and return false, which makes submit
        // stop.
        if (contactsInfoService != null) {
            User user = contactsInfoService.getUserInfoByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone());
            if (user != null) {
                // Uses the current bookId, which a picker result may have changed since the screen
                // opened.
                params.put("GovId", bookId);
                params.put("DepartId", user.getDeptId());
                params.put("DeptName", user.getDeptName());
                params.put("UserId", user.getUserId());
                params.put("Name", user.getName());
                return true;
            } else {
                ToastUtils.showShort("没有相关信息，请稍后重试！");
                return false;
            }
        } else {
            ToastUtils.showShort("没有相关信息，请稍后重试！");
            return false;
        }

    }


    /**
     * Builds the date-time picker on the first call and reuses it. Each show presets it to the
     * time already in tvDataStart, or to now when that text is empty or does not parse as
     * yyyy-MM-dd HH:mm.
     */
    private void showStartTimePicker() {
        KeyboardUtils.hideSoftInput(this);
        if (startTimePicker == null) {
            startTimePicker = PickerDialogs.buildDateTimePicker(this, "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Uses the same pattern that submit parses, so the two must change together.
                    tvDataStart.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
                }
            });
        }
        Calendar beginDate = Calendar.getInstance();
        String str = tvDataStart.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            Date dt = TimeUtils.string2Date(str, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
            if (dt != null) {
                beginDate.setTime(dt);
            }
        }
        startTimePicker.setDate(beginDate);
        startTimePicker.show();
    }

    /**
     * Cached so the start picker is built only once per activity.
     */
    private TimePickerView startTimePicker;

    /**
     * Works like showStartTimePicker but for the end time, with its own cached picker and text
     * field.
     */
    private void showEndTimePicker() {
        KeyboardUtils.hideSoftInput(this);
        if (endTimePicker == null) {
            endTimePicker = PickerDialogs.buildDateTimePicker(this, "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvDataEnd.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
                }
            });
        }
        Calendar beginDate = Calendar.getInstance();
        String str = tvDataEnd.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            Date dt = TimeUtils.string2Date(str, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
            if (dt != null) {
                beginDate.setTime(dt);
            }
        }
        endTimePicker.setDate(beginDate);
        endTimePicker.show();
    }

    private TimePickerView endTimePicker;

    /**
     * Shows one chip per entry with a coloured initial, a name and a department; tapping an
     * entry's delete icon removes it from the list this adapter wraps.
     */
    class ApplyUserAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public ApplyUserAdapter(List<Object> data) {
            super(R.layout.attendance_adapter_qingjia_fujian_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Both avatar views are hidden first because rows are recycled; only Map items show
            // tv_head again.
            helper.setGone(R.id.iv_head, false);
            helper.setGone(R.id.tv_head, false);
            if (item instanceof File) {
            } else {
                if(item instanceof Map){
                    helper.setGone(R.id.tv_head,true);
                    Map<String,String> map = (Map<String,String>)item;
                    String name = map.get("Name");
                    String departName = map.get("DepartName");
                    helper.setText(R.id.tvName,name);
                    helper.setText(R.id.tvState,departName);
                    // The avatar colour follows the row position, so a row's colour can change
                    // after a deletion.
                    bindAvatar(helper.getAdapterPosition(), name, helper.getView(R.id.tv_head));
                }

            }
            // A new listener is set on every bind, replacing the one left by the row's previous
            // item.
            helper.getView(R.id.ivDel).setOnClickListener(v -> {
                if (item instanceof File) {
                } else {
                    if(item instanceof Map){
                        // Type decides which list loses the entry; any value other than "0" or "1"
                        // is treated as a copy recipient.
                        String type = ((Map<String, String>) item).get("Type");
                        if(type.equals("0")){
                            // Removing by adapter position works as a list index because this
                            // adapter wraps the passengers list directly.
                            passengers.remove(helper.getAdapterPosition());
                            if(passengers.isEmpty()){
                                // passengerIds is cleared only when the list empties, and that is
                                // the value submit's passenger check reads.
                                passengerIds = null;
                            }
                        }else if(type.equals("1")){
                            approvals.remove(helper.getAdapterPosition());
                            if(approvals.isEmpty()){
                                approverIds = null;
                            }
                        }else{
                            copies.remove(helper.getAdapterPosition());
                        }
                    }
                }
                // Redraws every row so the remaining rows pick up their new positions.
                notifyDataSetChanged();
            });
        }

        /**
         * The colour index is position modulo 10, so rows 3 and 13 both use entry 3; the colour
         * list needs at least 10 parseable entries. The text is the name's last character, so
         * "Alice" shows "e", and an empty name stays empty.
         */
        private void bindAvatar(int position, String name, final TextView tvHead) {
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            //按位置从颜色列表取色
            String[] colorArray = mContext.getResources().getStringArray(R.array.public_colorList);
            int colorRes = Color.parseColor(colorArray[position % 10]);
            drawable.getPaint().setColor(colorRes);
            tvHead.setBackgroundDrawable(drawable);
            if (!TextUtils.isEmpty(name)) {
                int len = name.length();
                if (len > 0) {
                    name = name.substring(len - 1);
                }
            }
            tvHead.setText(name);
        }
    }

    /**
     * Optional note sent as Remarks; initData looks it up with findViewById.
     */
    private EditText etRemark;


    /**
     * 选择车辆
     */
    private OptionsPickerView carTypePicker;

    /**
     * Option list handed to the picker builder; its listener and the tag lookup below read it.
     */
    private List<PickerOption> carTypes = new ArrayList<>();//车辆类型
    /**
     * Index the car picker opens on. It is reset to 0 on each build and restored from tvType's tag
     * when a matching car exists.
     */
    private int selectedCarTypeIndex = 0;

    /**
     * The picker and its options are rebuilt from the latest car list on every call, and it
     * reopens at the last selected car.
     */
    private void showCarTypePicker(String[] types,String[] typeIds) {
        KeyboardUtils.hideSoftInput(this);
        // Clears the old picker and its options so options from an earlier car list do not mix
        // with the new one.
        carTypePicker = null;
        carTypes.clear();
        selectedCarTypeIndex = 0;
        if (carTypePicker == null) {
            carTypePicker = PickerDialogs.buildOptionPickerFromArrays(this, "", new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Maps the chosen index back through carTypes: result[0] is the label shown in
                    // tvType and result[1] the id kept as its tag.
                    String[] result = PickerDialogs.getSelectedOptions(options1, carTypes);
                    String selectedCarType = result[0];
                    String selectedCarTypeId = result[1];
                    tvType.setText(selectedCarType);
                    tvType.setTag(selectedCarTypeId);
                    selectedCarTypeIndex = options1;
                    tvType.setHint("");
                }
            }, carTypes, types, typeIds
                    , 0);
            // On every build, the index is re-synced to the car id kept in tvType's tag,
            // so the picker opens on the car chosen earlier.
            if (tvType.getTag() != null){
                String carTypeId = (String) tvType.getTag();
                for (int i=0;i<carTypes.size();i++){
                    // If no option matches the stored id, the index stays 0 and the picker opens
                    // on the first car.
                    if (carTypeId.equals(carTypes.get(i).getCode())){
                        selectedCarTypeIndex = i;
                        break;
                    }
                }
            }
        }
        carTypePicker.setSelectOptions(selectedCarTypeIndex);
        carTypePicker.show();
    }

    /**
     * Turns the car list into parallel label and id arrays and opens the picker over them.
     */
    @Override
    public void refreshCarView(List<CarInfo> result) {
        // A null or empty list shows only a toast.
        if (result != null && result.size() > 0) {
            String[] types = new String[result.size()];
            String[] typeIds = new String[result.size()];
            for(int i=0;i<result.size();i++){
                CarInfo carInfo = result.get(i);
                // Example: brand number B12 with a limit of 4 gives the label B12限乘4人. The id
                // becomes a String through concatenation.
                types[i] = carInfo.getBrandNumber() + "限乘" + carInfo.getLimitNumber() + "人";
                typeIds[i] = carInfo.getId() + "";
            }
            showCarTypePicker(types,typeIds);
        } else {
            ToastUtils.showShort("无车辆信息");
        }
    }

    /**
     * Adds the approvers returned for bookId to the approvals list and rebuilds approverIds from
     * them.
     */
    @Override
    public void refreshApprovalList(List<CarApproval> approvalList) {
        // Expects a non-null list; an empty one leaves approvals and approverIds untouched.
        if(!approvalList.isEmpty()){
            StringBuilder sb = new StringBuilder();

            for (CarApproval approval : approvalList) {
                Map<String, Object> map = new HashMap<>();
                map.put("Name",approval.getName());
                map.put("DepartName",approval.getDepartmentName());
                map.put("Type","1");
                map.put("DepartId",approval.getDepartId());
                map.put("UserId","" + approval.getUserId());
                map.put("GovId",bookId);
                // ApprovalIndex continues after entries already present: with none yet, two
                // approvers get "1" and "2".
                map.put("ApprovalIndex","" + (approvals.size()+1));
                approvals.add(map);
                sb.append(approval.getUserId()).append(",");
            }
            if(sb.length() > 0) {
                // Drops the trailing comma, so ids 7 and 9 give "7,9". approverIds is replaced
                // here, not appended to.
                approverIds = sb.deleteCharAt(sb.length() - 1).toString();
            }
            approvalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles what a contact picker returns, chosen by request code: approvers are appended, while
     * copies and passengers are replaced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == approvalRequestCode) {
                // curBookId from the picker replaces bookId for later lookups and for GovId.
                bookId = data.getStringExtra("curBookId");
                String selectUserIds = data.getStringExtra("selectUserIds");

                List<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
                String selectUserPhones = data.getStringExtra("selectUserPhones");
                String selectDeptsIds = data.getStringExtra("selectDeptIds");
                String selectDeptNames = data.getStringExtra("selectDeptNames");
                List<String> selectUserUniqueIdList = data.getStringArrayListExtra("selectUserUniqueIdList");
                List<String> selectUserIdList = new ArrayList<>();
                List<String> selectUserPhoneList = new ArrayList<>();
                List<String> selectDeptIdList = new ArrayList<>();
                List<String> selectDeptNameList = new ArrayList<>();
                // The parallel lists are filled only when ids came back. The loop below reads them
                // with the same index i as the name list, so each extra must list the users in the
                // same order and count.
                if (!TextUtils.isEmpty(selectUserIds)) {
                    String[] userIdArray = selectUserIds.split(",");
                    for (int i = 0; i < userIdArray.length; i++) {
                        selectUserIdList.add(userIdArray[i]);
                    }
                    // Phones are split on semicolons; ids and department names are split on
                    // commas.
                    String[] userPhones = selectUserPhones.split(";");
                    for (int i = 0; i < userPhones.length; i++) {
                        selectUserPhoneList.add(userPhones[i]);
                    }
                    String[] deptIds = selectDeptsIds.split(",");
                    for (int i = 0; i < deptIds.length; i++) {
                        selectDeptIdList.add(deptIds[i]);
                    }
                    String[] deptNames = selectDeptNames.split(",");
                    for (int i = 0; i < deptNames.length; i++) {
                        selectDeptNameList.add(deptNames[i]);
                    }
                }

                for(int i=0;i<selectUserNameList.size();i++){

                    boolean userExists = false;
                    for(int j=0;j<approvals.size();j++){
                        Map<String,String> map = (Map<String, String>) approvals.get(j);
                        // Duplicates are matched on the unique id stored under UserId. A match
                        // shows a toast and skips only that user; the others are still added.
                        if(map.get("UserId").equals(selectUserUniqueIdList.get(i))){
                            userExists = true;
                            break;
                        }
                    }
                    if(userExists){
                        ToastUtils.showShort("已添加此审批人，请重新选择");
                        continue;
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("Name",selectUserNameList.get(i));
                    map.put("DepartName",selectDeptNameList.get(i));
                    map.put("Type","1");
                    map.put("DepartId",selectDeptIdList.get(i));
                    map.put("UserId",selectUserUniqueIdList.get(i));
                    map.put("GovId",bookId);
                    // The index follows the current list size, so new approvers continue the order
                    // after existing ones.
                    map.put("ApprovalIndex","" + (approvals.size()+1));
                    approvals.add(map);

                    // approverIds gets the plain id from selectUserIds at the same index, while
                    // the map keeps the unique id.
                    approverIds = approverIds + "," + selectUserIdList.get(i);
                }
                approvalAdapter.notifyDataSetChanged();

            }else if (requestCode == copyRequestCode) {
                bookId = data.getStringExtra("curBookId");
                // Copy picks replace earlier ones: copyIds is overwritten here, and copies is
                // cleared before being rebuilt.
                copyIds = data.getStringExtra("selectUserIds");

                List<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
                String selectUserPhones = data.getStringExtra("selectUserPhones");
                String selectDeptsIds = data.getStringExtra("selectDeptIds");
                String selectDeptNames = data.getStringExtra("selectDeptNames");
                List<String> selectUserUniqueIdList = data.getStringArrayListExtra("selectUserUniqueIdList");

                List<String> selectUserPhoneList = new ArrayList<>();
                List<String> selectDeptIdList = new ArrayList<>();
                List<String> selectDeptNameList = new ArrayList<>();
                if (!TextUtils.isEmpty(copyIds)) {
                    String[] userPhones = selectUserPhones.split(";");
                    for (int i = 0; i < userPhones.length; i++) {
                        selectUserPhoneList.add(userPhones[i]);
                    }
                    String[] deptIds = selectDeptsIds.split(",");
                    for (int i = 0; i < deptIds.length; i++) {
                        selectDeptIdList.add(deptIds[i]);
                    }
                    String[] deptNames = selectDeptNames.split(",");
                    for (int i = 0; i < deptNames.length; i++) {
                        selectDeptNameList.add(deptNames[i]);
                    }
                }

                copies.clear();
                for(int i=0;i<selectUserNameList.size();i++){

                    Map<String, String> map = new HashMap<>();
                    map.put("Name",selectUserNameList.get(i));
                    map.put("DepartName",selectDeptNameList.get(i));
                    map.put("Type","2");
                    map.put("DepartId",selectDeptIdList.get(i));
                    map.put("UserId",selectUserUniqueIdList.get(i));
                    map.put("GovId",bookId);
                    // Copy indices restart at 1 on each pick because the list was cleared.
                    map.put("ApprovalIndex","" + (i+1));
                    copies.add(map);

                }
                copyAdapter.notifyDataSetChanged();
            }else if (requestCode == passengerRequestCode) {
                bookId = data.getStringExtra("curBookId");
                // passengerIds takes the picker's ids as they are; submit checks only that it is
                // not empty.
                passengerIds = data.getStringExtra("selectUserIds");

                List<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
                String selectUserPhones = data.getStringExtra("selectUserPhones");
                String selectDeptsIds = data.getStringExtra("selectDeptIds");
                String selectDeptNames = data.getStringExtra("selectDeptNames");
                List<String> selectUserUniqueIdList = data.getStringArrayListExtra("selectUserUniqueIdList");

                List<String> selectUserPhoneList = new ArrayList<>();
                List<String> selectDeptIdList = new ArrayList<>();
                List<String> selectDeptNameList = new ArrayList<>();
                if (!TextUtils.isEmpty(passengerIds)) {
                    String[] userPhones = selectUserPhones.split(";");
                    for (int i = 0; i < userPhones.length; i++) {
                        selectUserPhoneList.add(userPhones[i]);
                    }
                    String[] deptIds = selectDeptsIds.split(",");
                    for (int i = 0; i < deptIds.length; i++) {
                        selectDeptIdList.add(deptIds[i]);
                    }
                    String[] deptNames = selectDeptNames.split(",");
                    for (int i = 0; i < deptNames.length; i++) {
                        selectDeptNameList.add(deptNames[i]);
                    }
                }

                // Passenger maps carry Id instead of UserId and have no department id or GovId;
                // submit reads only their Name.
                passengers.clear();
                for(int i=0;i<selectUserNameList.size();i++){

                    Map<String, String> map = new HashMap<>();
                    map.put("Id",selectUserUniqueIdList.get(i));
                    map.put("Name",selectUserNameList.get(i));
                    map.put("DepartName",selectDeptNameList.get(i));
                    map.put("Type","0");
                    passengers.add(map);

                }
                passengerAdapter.notifyDataSetChanged();
            }


        }
    }
}
