/*
 * Shows one vehicle-use request and lets the current user approve or refuse it. initView injects
 * the routed contacts service and sets night mode. initData reads the intent extras, asks the
 * presenter to load the detail by leaveId and resolves userId. refreshDetailView then reads the
 * result from mPresenter to fill the applicant block, build the approver and copied-user lists,
 * and decide whether the review panel shows. Button clicks send approveCarApplication to the
 * presenter. vehicleId and the tag of tvQingjiaType carry the chosen car, fed by the request
 * detail, the picker or selectCarEvent.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.RecordDetailView;
import com.talrivex.moduleattendance.di.UseCarComponentFactory;
import com.talrivex.moduleattendance.di.UseCarDetailComponent;
import com.talrivex.moduleattendance.mvp.presenter.UseCarDetailActivityPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.picker.PickerOption;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarDetailInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * initData reads leaveId, dataType, status, isRead, govId, isRent and isSelectCar from the intent
 * that opens this screen.
 */
@Route(path = "/attendance/UseCarDetailActivityActivity")
public class UseCarDetailActivityActivity extends BaseActivity<UseCarDetailActivityPresenter> implements RecordDetailView {

    /**
     * 用车申请id
     * leaveId
     */
    long leaveId;
    /**
     * 0 hides the car selector row; 1 enables the approver check in refreshDetailView and the
     * selector click. Defaults to 0 when the extra is absent.
     */
    int dataType;
    /**
     * Status 0 or 1, together with dataType 1, lets the car selector show and open the selection
     * screen.
     */
    int status;
    /**
     * 是否已读
     */
    boolean isRead;
    /**
     * Kept in a field so that a later refresh with no approvers can empty the list shown earlier.
     */
    ApprovalUserAdapter approvalAdapter;
    LookUserAdapter lookAdapter;
    @BindView(R2.id.btnRefuse)
    Button btnRefuse;
    @BindView(R2.id.btnAgree)
    Button btnAgree;
    /**
     * Set by ARouter.inject in initView; initData checks it for null before resolving userId.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    @BindView(R2.id.etReviewContent)
    EditText etReviewContent;
    @BindView(R2.id.layReview)
    LinearLayout layReview;
    @BindView(R2.id.rcvUserChaosong)
    RecyclerView rcvUserChaosong;
    @BindView(R2.id.rcvUserApprove)
    RecycleViewMaxHeight rcvUserApprove;
    /**
     * The current user's id as a string, looked up from the stored phone and govId. It is compared
     * with approver ids to decide on the review panel and is sent with approval calls. Stays null
     * when contactsInfoService is null.
     */
    String userId;
    @BindView(R2.id.layCaosong)
    LinearLayout layCaosong;
    /**
     * Passed to the contacts lookup and to SelectUserCarActivity.
     */
    private String govId;
    /**
     * Its tag holds the id string of the car picked in the picker; refusing sends that tag as the
     * fourth argument.
     */
    @BindView(R2.id.tvQingjiaType)
    TextView tvQingjiaType;
    @BindView(R2.id.publicToolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.ivStaute)
    ImageView ivStaute;
    @BindView(R2.id.tv_head)
    TextView tv_head;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.vLineBottom)
    View vLineBottom;

    @BindView(R2.id.tvHeader)
    TextView tvHeader;
    @BindView(R2.id.tvDeptName)
    TextView tvDeptName;
    @BindView(R2.id.tvUserName)
    TextView tvUserName;
    @BindView(R2.id.tvPassengers)
    TextView tvPassengers;
    @BindView(R2.id.tvQingjiaContent)
    TextView tvQingjiaContent;
    @BindView(R2.id.tvDateStart)
    TextView tvDateStart;
    @BindView(R2.id.tvDateEnd)
    TextView tvDateEnd;
    @BindView(R2.id.tvAddresStart)
    TextView tvAddresStart;
    @BindView(R2.id.tvAddresEnd)
    TextView tvAddresEnd;

    /**
     * Looked up with findViewById in initData rather than bound, so they are null before initData
     * runs.
     */
    private LinearLayout layType,layTypeSelect;
    private TextView tvStatus,tvCarInformation,tvQingjiaRemarks;
    /**
     * isRent hides the car selector, shows 租车 as the car info and skips the vehicle check on
     * agree. isSelectCar makes agree require a vehicle and lets the selector show in the review
     * panel.
     */
    private boolean isRent,isSelectCar;

    LoadingDialog loadingDialog;
    @BindView(R2.id.vLineTop)
    View vLineTop;
    @BindView(R2.id.vDivider)
    View vDivider;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity to recordDetailModule so that the built component can inject
        // mPresenter with this view.
        UseCarDetailComponent.Builder builder = UseCarComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.recordDetailModule(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Assigns contactsInfoService, which initData needs, and sets the local night mode to
        // follow the dark-mode check before the returned layout is used.
        ARouter.getInstance().inject(this);
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.attendance_activity_use_car_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);

        layType = findViewById(R.id.layType);
        layTypeSelect = findViewById(R.id.layTypeSelect);
        tvStatus = findViewById(R.id.tvStatus);
        tvCarInformation = findViewById(R.id.tvCarInformation);
        tvQingjiaRemarks = findViewById(R.id.tvQingjiaRemarks);

        // leaveId defaults to 0 and is used both to load and to approve the request.
        leaveId = getIntent().getLongExtra("leaveId", 0);
        dataType = getIntent().getIntExtra("dataType", 0);
        status = getIntent().getIntExtra("status", 0);
        isRead = getIntent().getBooleanExtra("isRead", false);
        govId=getIntent().getStringExtra("govId");
        isRent=getIntent().getBooleanExtra("isRent",false);
        isSelectCar=getIntent().getBooleanExtra("isSelectCar",false);

        publicToolbar.setTitle("车辆申请详情");

        // For dataType 1, the selector shows only while status is 0 or 1 and the request is not a
        // rental. Any other dataType leaves the layout's default. refreshDetailView may change
        // this again.
        if(dataType==0){
            layTypeSelect.setVisibility(View.GONE);
        }else if(dataType==1){
            if (status==0||status==1) {
                if (isRent){
                    layTypeSelect.setVisibility(View.GONE);
                }else{
                    layTypeSelect.setVisibility(View.VISIBLE);
                }
            }else{
                layTypeSelect.setVisibility(View.GONE);
            }
        }

        // The dialog is not cancelable and only lightly dims the screen; showLoading and
        // hideLoading check it for null first.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);

        // refreshDetailView later reads the loaded detail back through mPresenter.getDetailInfo().
        mPresenter.loadDetail(leaveId);
        if (contactsInfoService != null) {
            userId = contactsInfoService.getUserIdByContactPhoneAndGovId(govId,AppPrefs.getUserPhone());
        }
    }

    @OnClick({R2.id.btnRefuse, R2.id.btnAgree,R2.id.layTypeSelect})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnRefuse) {
            String etReviewContentStr = etReviewContent.getText().toString().trim();
            // Both buttons need a non-blank opinion. Because of the trim, input made only of
            // whitespace is rejected.
            if (TextUtils.isEmpty(etReviewContentStr)) {
                ToastUtils.showShort("请输入办理意见");
                return;
            }
            // Code 3 refuses. The picker tag goes as the fourth argument and is null if nothing
            // was picked.
            mPresenter.approveCarApplication(leaveId, etReviewContentStr, 3, (String) tvQingjiaType.getTag(),userId);
        } else if (id == R.id.btnAgree) {
            String etReviewContentStr = etReviewContent.getText().toString().trim();
            if (TextUtils.isEmpty(etReviewContentStr)) {
                ToastUtils.showShort("请输入办理意见");
                return;
            }
            // Only a non-rental request with isSelectCar needs a vehicle. -1 means none has come
            // from the detail or from selectCarEvent.
            if (!isRent&&vehicleId==-1&&isSelectCar){
                ToastUtils.showShort("请选择车辆");
                return;
            }
            // Code 2 agrees. vehicleId is sent as a string, so "-1" goes out when no vehicle was
            // required.
            mPresenter.approveCarApplication(leaveId, etReviewContentStr, 2, String.valueOf(vehicleId),userId);
        } else if (id == R.id.layTypeSelect) {
            if(dataType==1){
                if (status==0||status==1){
                    // selectCarEvent is the handler here that accepts a chosen vehicle id and
                    // name.
                    SelectUserCarActivity.actionStart(this,govId);
                }
            }
        }
    }

    @Override
    public void refreshDetailView() {

        // If the detail is still null, the whole refresh does nothing.
        if (mPresenter.getDetailInfo() != null) {
            UseCarDetailInfo model = mPresenter.getDetailInfo();

            setAvatar(0, model.getUserName(), tvHeader);
            tvUserName.setText(model.getUserName());
            tvDeptName.setText(model.getDepartName());
            // Statuses 0 and 1 show the reviewing badge, 2 the agreed badge, and any other value
            // the refused badge.
            switch (model.getStatus()){
                case 0:
                case 1: {
                    ivStaute.setImageResource(R.drawable.attendance_img_qingjjia_reviewing);
                    break;
                }
                case 2: {
                    ivStaute.setImageResource(R.drawable.attendance_img_qingjjia_agree);
                    break;
                }
                default: {
                    ivStaute.setImageResource(R.drawable.attendance_img_qingjjia_refuse);
                }
            }
            tvPassengers.setText(model.getPassengers());
            tvDateStart.setText(MiscUtils.formatDate( model.getBeginTime(),null,"yyyy-MM-dd HH:mm"));
            tvDateEnd.setText(MiscUtils.formatDate( model.getEndTime(),null,"yyyy-MM-dd HH:mm"));
            tvAddresStart.setText(model.getStartPlace());
            tvAddresEnd.setText(model.getArrivePlace());
            tvQingjiaContent.setText(model.getRemark());
            // A null remarks value leaves the previous text in place.
            if (model.getRemarks()!=null){
                tvQingjiaRemarks.setText(model.getRemarks());
            }

            // Builds text such as brand "A123", model "X", limit 5 → "A123(X)限乘5人", and leaves out
            // the parentheses when the model is empty. It also seeds vehicleId from the assigned
            // vehicle, so agreeing passes the vehicle check without a new choice.
            if (!TextUtils.isEmpty(model.getBrandNumber())) {
                String carImage="";
                if (!TextUtils.isEmpty(model.getCarModel())){
                    carImage="(" + model.getCarModel() + ")";
                }
                tvCarInformation.setText(model.getBrandNumber()+ carImage + "限乘" + model.getLimitNumber() + "人");
                vehicleId=(int)model.getVehicleId();
            }

            // For a rental request this overrides any car text set above.
            if (isRent){
                tvCarInformation.setText("租车");
            }

            // The first timeline entry is the applicant's own submission and always uses avatar
            // color index 0.
            setAvatar(0, model.getUserName(), tv_head);
            tvName.setText("发起申请");
            tvTime.setText(MiscUtils.formatDate( model.getCreateTime(),null,"MM.dd HH:mm"));
            tvContent.setText(model.getUserName());
            vLineBottom.setVisibility(View.VISIBLE);
            tvName.setTextColor(getResources().getColor(R.color.public_text_color_primary));
            tvContent.setTextColor(getResources().getColor(R.color.public_text_color_primary));

            List<UseCarDetailInfo.DetailsBean> approvalList = new ArrayList<>();
            List<UseCarDetailInfo.DetailsBean> chaosongList = new ArrayList<>();


            List<UseCarDetailInfo.DetailsBean> details = mPresenter.getDetailInfo().getDetails();
            // Keeps the order from getDetails. Type 1 entries are approvers, type 2 are copied
            // users, and all other types are dropped.
            for (int j = 0; j < details.size(); j++) {
                if (details.get(j).getType() == 1) {
                    approvalList.add(details.get(j));
                } else if (details.get(j).getType() == 2) {
                    chaosongList.add(details.get(j));
                }
            }
            if (approvalList.size() > 0) {
                approvalAdapter = new ApprovalUserAdapter(approvalList);
                // Vertical scrolling is turned off so this list does not scroll by itself.
                LinearLayoutManager ll = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ArmsUtils.configRecyclerView(rcvUserApprove, ll);
                rcvUserApprove.setAdapter(approvalAdapter);
            } else {
                // With no approvers, an adapter from an earlier refresh is emptied; its backing
                // list is the earlier approvalList.
                if(approvalAdapter!=null){
                    approvalAdapter.getData().clear();
                    approvalAdapter.notifyDataSetChanged();
                }
            }
            // Both panels start hidden on each refresh and are shown again below only when needed.
            layCaosong.setVisibility(View.GONE);
            layReview.setVisibility(View.GONE);
            boolean isReview = false;

            if(dataType==1){
                if(approvalList.size() > 0) {
                    //查询当前用户是否为第一个未审批（审批状态为0/1）的审批人，若是则显示*审批意见框*


                    for (int j = 0; j < approvalList.size(); j++) {
                        // Walks the approvers in order and stops at the first one that is revoked
                        // (3) or pending (0 or 1). Review shows only if that first pending
                        // approver is the current user. For example, statuses [2,1,0] with the
                        // second approver matching userId give true, while a leading 3 stops with
                        // false.
                        if(approvalList.get(j).getStatus() == 3){
                            //已撤销
                            isReview = false;
                            break;
                        }else if(approvalList.get(j).getStatus() == 0 || approvalList.get(j).getStatus() == 1){
                            //未审批
                            //判断是否是当前用户
                            if (!TextUtils.isEmpty(userId) && approvalList.get(j).getUserId() == Long.valueOf(userId)){
                                isReview = true;
                            }
                            break;
                        }
                    }

                }

                // For an unread item opened with dataType 1, posts code 90003 on the
                // attendance/page tag. selectCarEvent listens on the same tag but ignores every
                // code except 90006.
                if(!isRead){
                    ValueHolder holder = new ValueHolder(90003);
                    EventBus.getDefault().post(holder, "attendance/page");
                }
            }
            // When the current user must review, copied users are not shown. layTypeSelect then
            // follows isSelectCar, overriding what initData set.
            if (isReview) {
                //需要处理审批
                layReview.setVisibility(View.VISIBLE);
                if (isSelectCar) {
                    layTypeSelect.setVisibility(View.VISIBLE);
                }else{
                    layTypeSelect.setVisibility(View.GONE);
                }
            } else {
                //不需要审批，可能有抄送，也可能不显示抄送
                if (chaosongList.size() > 0) {
                    //有抄送的
                    layCaosong.setVisibility(View.VISIBLE);
                    // Copied users are laid out in a horizontal, non-scrolling row.
                    lookAdapter = new LookUserAdapter(chaosongList);
                    LinearLayoutManager ll = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ll.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ArmsUtils.configRecyclerView(rcvUserChaosong, ll);
                    rcvUserChaosong.setAdapter(lookAdapter);
                } else {
                    //不显示抄送
                    layCaosong.setVisibility(View.GONE);
                }
            }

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
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message instead of showing an empty snackbar.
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
     * Timeline rows for approvers. A row with a completeTime shows "name(status)" and the remark
     * in the secondary color. A row without one shows the name and status in the primary color
     * instead.
     */
    class ApprovalUserAdapter extends BaseQuickAdapter<UseCarDetailInfo.DetailsBean, BaseViewHolder> {

        public ApprovalUserAdapter(@Nullable List<UseCarDetailInfo.DetailsBean> data) {
            super(R.layout.attendance_adapter_qingjia_approval_user_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UseCarDetailInfo.DetailsBean item) {

            // The avatar color comes from the row position, so neighbouring approvers get
            // different colors.
            setAvatar(helper.getAdapterPosition(), item.getUserName(), (TextView) helper.getView(R.id.tv_head));
            helper.setText(R.id.tvTime, MiscUtils.formatDate(item.getCompleteTime(), null, "MM.dd HH:mm"));
            helper.setText(R.id.tvName, item.getUserName() + "(" + item.getStatusName() + ")");
            helper.setText(R.id.tvContent, item.getRemark());
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.public_color_title_sub));
            helper.setTextColor(R.id.tvContent, mContext.getResources().getColor(R.color.public_color_title_sub));
            if (TextUtils.isEmpty(item.getCompleteTime())) {
                helper.setText(R.id.tvName, item.getUserName());
                helper.setText(R.id.tvContent, item.getStatusName());
                helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.public_text_color_primary));
                helper.setTextColor(R.id.tvContent, mContext.getResources().getColor(R.color.public_text_color_primary));
            }

            // In this BaseViewHolder, setGone(id, true) makes a view visible. So the top connector
            // shows on every row, and the bottom connector on every row except the last.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                helper.setGone(R.id.vLineTop, true);
                helper.setGone(R.id.vLineBottom, false);
            } else {
                helper.setGone(R.id.vLineTop, true);
                helper.setGone(R.id.vLineBottom, true);
            }
        }
    }

    class LookUserAdapter extends BaseQuickAdapter<UseCarDetailInfo.DetailsBean, BaseViewHolder> {

        public LookUserAdapter(@Nullable List<UseCarDetailInfo.DetailsBean> data) {
            super(R.layout.attendance_adapter_qingjia_look_user_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UseCarDetailInfo.DetailsBean item) {

            setAvatar(helper.getAdapterPosition(), item.getUserName(), (TextView) helper.getView(R.id.tv_head));
            helper.setText(R.id.tvName, item.getUserName());


            helper.setText(R.id.tvState, item.getStatusName());
            // Only copied users with status 1 get the primary text color; all others use the
            // secondary color.
            if (item.getStatus() != 1) {
                helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.public_color_title_sub));
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.public_color_title_sub));
            } else {
                helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.public_text_color_primary));
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.public_text_color_primary));

            }
        }
    }

    /**
     * Draws a colored circle and sets the last character of the name, so "ABC" shows "C". The
     * color is entry position % 10 of public_colorList, so position 13 uses entry 3, and the array
     * needs at least 10 entries. An empty name is set unchanged.
     */
    private void setAvatar(int position, String testName, TextView tvName) {
        ShapeDrawable shapedrawable = new ShapeDrawable(new OvalShape());
        int color = Color.parseColor(getResources().getStringArray(R.array.public_colorList)[position % 10]);
        shapedrawable.getPaint().setColor(color);
        tvName.setBackground(shapedrawable);
        if (!TextUtils.isEmpty(testName)) {
            if (testName.length() > 0) {
                testName = testName.substring(testName.length() - 1);
            }
        }
        tvName.setText(testName);

    }


    //展示选择车辆
    private OptionsPickerView carPicker;
    /**
     * -1 means no vehicle. It is set from the detail's assigned vehicle or by selectCarEvent, and
     * read by the agree check.
     */
    private int vehicleId = -1;
    /**
     * Filled by PickerDialogs from the name and id arrays; each entry's getCode is matched against
     * the tvQingjiaType tag.
     */
    private List<PickerOption> carList = new ArrayList<>();
    /**
     * The picker position that is restored each time the picker opens.
     */
    private int selectedCarIndex = 0;

    /**
     * Builds parallel label and id arrays: brand "A123" with limit 4 and id 7 gives "A123限乘4人" and
     * "7". A null or empty list shows a toast and no picker.
     */
    public void refreshCarView(List<CarInfo> cars) {
        if (cars != null && cars.size() > 0) {
            String[] corArray = new String[cars.size()];
            String[] idArray = new String[cars.size()];
            for (int i = 0; i < cars.size(); i++) {
                CarInfo carInfo = cars.get(i);
                corArray[i] = carInfo.getBrandNumber() +"限乘"+ carInfo.getLimitNumber() + "人";
                idArray[i] = carInfo.getId() + "";
            }
            showCarPicker(corArray, idArray);
        } else {
            ToastUtils.showShort("无车辆信息");
        }
    }

    /**
     * Same as refreshCarView but takes VechicleInfoBean items.
     */
    public void refreshCarViewNew(List<VechicleInfoBean> cars) {
        if (cars != null && cars.size() > 0) {
            String[] corArray = new String[cars.size()];
            String[] idArray = new String[cars.size()];
            for (int i = 0; i < cars.size(); i++) {
                VechicleInfoBean carInfo = cars.get(i);
                corArray[i] = carInfo.getBrandNumber() +"限乘"+ carInfo.getLimitNumber() + "人";
                idArray[i] = carInfo.getId() + "";
            }
            showCarPicker(corArray, idArray);
        } else {
            ToastUtils.showShort("无车辆信息");
        }
    }

    private void showCarPicker(String[] name, String[] id) {

        // Hides the keyboard so it does not cover the picker.
        KeyboardUtils.hideSoftInput(this);

        // The picker is built only once. Later calls reselect the stored index and show the
        // existing picker; the arrays passed in are used only when it is first built.
        if (carPicker == null) {
            carPicker = PickerDialogs.buildOptionPickerFromArrays(this, "", new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Resolves the label and id at the chosen index from carList. It writes them
                    // to tvQingjiaType's text and tag and remembers the index. vehicleId is not
                    // changed here.
                    String[] opt = PickerDialogs.getSelectedOptions(options1, carList);
                    String opName = opt[0];
                    String parentId = opt[1];
                    tvQingjiaType.setText(opName);
                    tvQingjiaType.setTag(parentId);
                    selectedCarIndex = options1;
                    tvQingjiaType.setHint("");
                }
            }, carList, name, id, 0) ;

            //首次选择车辆
            if (tvQingjiaType.getTag() != null) {
                String selectTag = (String) tvQingjiaType.getTag();
                for (int i = 0; i < carList.size(); i++) {
                    if (selectTag.equals(carList.get(i).getCode())) {
                        selectedCarIndex = i;
                        break;
                    }
                }
            }

        }
        // Runs on every call, so reopening the picker starts at the last choice.
        carPicker.setSelectOptions(selectedCarIndex);

        carPicker.show();

    }
    /**
     * Runs on the main thread for the attendance/page tag. Only code 90006 acts: its payload map
     * gives the id that becomes vehicleId and the name shown in tvQingjiaType.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "attendance/page")
    void selectCarEvent(ValueHolder holder) {
        if (holder.code == 90006) {
            Map map = (Map) holder.payload;
            vehicleId=(int)map.get("id");
            String name=(String) map.get("name");
            tvQingjiaType.setText(name);
        }
    }

}
