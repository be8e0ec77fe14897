/*
 * Shows one leave request and lets the current user approve it, reject it, or pick approvers and
 * send the request on. initView chooses the layout and night mode. initData reads the leave id and
 * data type from intent extras or a deep-link URI, where a URI can also switch the server domain,
 * then asks the presenter for the detail. The presenter answers through refreshDetailView, which
 * fills the header, status icon and approval timeline, then shows either the review panel or the
 * copied-users list. Users picked in the contact screen come back through onActivityResult into
 * fileAdapter, and submitLeave sends those rows with the times cached by refreshDetailView.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.QingjiaDetailView;
import com.talrivex.moduleattendance.di.QingjiaDetailComponent2;
import com.talrivex.moduleattendance.mvp.presenter.QingjiaDetailPresenter;
import com.talrivex.moduleattendance.mvp.ui.adapter.SelectFileOtherAdapter;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaDetailInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.simple.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 请假详情
 */
@Route(path = "/attendance/QingjiaDetailActivity")
public class QingjiaDetailActivity extends BaseActivity<QingjiaDetailPresenter> implements QingjiaDetailView {


    @BindView(R2.id.tvFujian)
    TextView tvFujian;
    @BindView(R2.id.tv_head)
    TextView tv_head;
    @BindView(R2.id.vLineTop)
    View vLineTop;
    @BindView(R2.id.vLineBottom)
    View vLineBottom;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.vDivider)
    View vDivider;
    @BindView(R2.id.tv_header)
    TextView tvHeader;
    @BindView(R2.id.tvUserName)
    TextView tvUserName;
    @BindView(R2.id.tvDeptName)
    TextView tvDeptName;
    @BindView(R2.id.ivStaute)
    ImageView ivStaute;
    @BindView(R2.id.tvQingjiaType)
    TextView tvQingjiaType;
    @BindView(R2.id.tvDateStart)
    TextView tvDateStart;
    @BindView(R2.id.tvDateEnd)
    TextView tvDateEnd;
    @BindView(R2.id.tvWorkLong)
    TextView tvWorkLong;
    @BindView(R2.id.tvQingjiaContent)
    TextView tvQingjiaContent;
    @BindView(R2.id.btnRefuse)
    Button btnRefuse;
    @BindView(R2.id.etReviewContent)
    EditText etReviewContent;
    @BindView(R2.id.btnAgree)
    Button btnAgree;
    @BindView(R2.id.rcvUserChaosong)
    RecyclerView rcvUserChaosong;
    @BindView(R2.id.layCaosong)
    LinearLayout layCaosong;
    @BindView(R2.id.layReview)
    LinearLayout layReview;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvUserApprove)
    RecycleViewMaxHeight rcvUserApprove;
    @BindView(R2.id.layFujian)
    LinearLayout layFujian;

    /**
     * Record id used by loadDetail, approve and submitLeave. It comes from the "leaveId" extra
     * (default 0) and a non-empty URI query value can replace it.
     */
    long leaveId;
    /**
     * Value 0 makes initData load user labels. Value 1 makes refreshDetailView run the
     * pending-audit check and post the page event.
     */
    int dataType;
    /**
     * While false, each refreshDetailView with dataType 1 posts an event. Nothing here sets it to
     * true, so every refresh posts again.
     */
    boolean isRead;

    private String selectedUserIds;//多个审批用户id
    /**
     * beginTime and endTime are set only in refreshDetailView and sent unchanged by submitLeave,
     * so they stay null until the detail has loaded.
     */
    private String beginTime;
    private String endTime;

    /**
     * Launches the contact picker from ivUserLeader; onActivityResult handles only results
     * carrying this code.
     */
    int requestCode = 103;//选择人员

    /**
     * Rebuilt on each refresh that has approvals, and kept so that a later empty result can clear
     * the rows shown before.
     */
    ApprovalAdapter approvalAdapter;
    LookAdapter lookAdapter;

    private LinearLayout leaderRootLayout, publishLayout;
    private TextView proxyText;
    private LinearLayout typeLayout;
    private LinearLayout timeLayout;
    private LinearLayout proxyLayout;
    private TextView reasonText;
    private RecycleViewMaxHeight leaderRecycler;
    private String govId;
    /**
     * Holds the picked approvers as maps with Name, Type, DepartId, Mobile and UserId keys, shown
     * in leaderRecycler. onActivityResult replaces them, submitLeave sends them and the
     * ivUserLeader click reads their UserId values.
     */
    SelectFileOtherAdapter fileAdapter;

    /**
     * Set by refreshUserLabel and passed to the contact picker as the "nextAuditDeptId" extra; it
     * stays null until that callback runs.
     */
    private String nextAuditDeptName;


    /**
     *    {
     *   "Leave": {
     *     "BeginTime": "string",
     *     "EndTime": "string"
     *   },
     *   "Approvals": [
     *     {
     *       "Name": "string",
     *       "Type": "string",
     *       "Mobile": "string"
     *     }
     *   ]
     */
    private void submitLeave() {
        // With no approver rows it shows a toast and stops before any request is built.
        if (fileAdapter.getData().isEmpty()) {
            ToastUtils.showShort("");
            return;
        }
        // Builds the nested shape from the Javadoc: "Leave" holds the id and the two times, and
        // "Approvals" holds the rows.
        Map<String, Object> requestParams = new HashMap<>();
        Map<String, Object> leaveMap = new HashMap<>();
        leaveMap.put("", leaveId);
        leaveMap.put("BeginTime", beginTime);
        leaveMap.put("EndTime", endTime);
        requestParams.put("Leave", leaveMap);
        List<Map<String, Object>> lableList = new ArrayList<>();
        // The raw double cast treats adapter items as maps. Each map is added by reference to the
        // new list, so the request uses the same objects the adapter shows.
        for (Map<String, Object> m : (List<Map<String, Object>>) (List) fileAdapter.getData()) {
            lableList.add(m);
        }
        requestParams.put("Approvals", lableList);
        // The presenter performs the network call; nothing on screen changes here.
        mPresenter.submitLeave(requestParams);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // keyboardEnable lets the immersion bar adjust the layout when the soft keyboard opens
        // over the opinion field.
        ImmersionBar.with(this).keyboardEnable(true);

        // Without extras the defaults are id 0, dataType 0 and isRead false.
        leaveId = getIntent().getLongExtra("leaveId", 0);
        dataType = getIntent().getIntExtra("dataType", 0);
        isRead = getIntent().getBooleanExtra("isRead", false);
        govId = getIntent().getStringExtra("");

        // These views come from findViewById instead of BindView, and the govId branch below needs
        // them looked up first.
        typeLayout = findViewById(R.id.ll_type);
        timeLayout = findViewById(R.id.ll_time);
        reasonText = findViewById(R.id.tv_reason);
        proxyLayout = findViewById(R.id.ll_proxy);
        proxyText = findViewById(R.id.tvProxy);
        publishLayout = findViewById(R.id.layPublish);

        leaderRootLayout = findViewById(R.id.ll_leader_root);
        leaderRecycler = findViewById(R.id.rcvUserLeader);

        // A launch from a URI can override the extras and also change the server the app talks to.
        Uri uri = getIntent().getData();
        if (uri != null) {
            uri.toString();
            String leaveId_ = uri.getQueryParameter("");
            String dataType_ = uri.getQueryParameter("dataType");
            String areaKey = uri.getQueryParameter("areaKey");

            // Scans the cached records for one whose AreaKey equals the query value. The first
            // match sets both the stored service URL and the Retrofit global domain, so loadDetail
            // below goes to that host. Without a match the domain stays as it was.
            List<Map<String, Object>> recordAll = ZwtUtils.getCachedRecords();
            for (Map<String, Object> cdRecord : recordAll) {
                if (cdRecord.get("AreaKey").equals(areaKey)) {
                    String globalUrl = cdRecord.get("Protocol") + "://" + cdRecord.get("Host");
                    AppPrefs.setServiceUrlAndPort(globalUrl);
                    RetrofitUrlManager.getInstance().setGlobalDomain(globalUrl);
                    break;
                }
            }
            // Only non-empty query values replace the extras, and a non-numeric value throws
            // NumberFormatException from Integer.valueOf.
            if (!TextUtils.isEmpty(leaveId_)) {
                leaveId = Integer.valueOf(leaveId_);
            }
            if (!TextUtils.isEmpty(dataType_)) {
                dataType = Integer.valueOf(dataType_);
            }
        }

        publicToolbar.setTitle("");
        // The literal is compared first, so a null govId is allowed and takes the else branch.
        // That one value hides the type, time and attachment rows and shows the work-agent row;
        // every other value does the reverse.
        if ("5192".equals(govId)) {
            typeLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            layFujian.setVisibility(View.GONE);

            reasonText.setText("");
            proxyLayout.setVisibility(View.VISIBLE);
        } else {
            typeLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            layFujian.setVisibility(View.VISIBLE);

            reasonText.setText("");
            proxyLayout.setVisibility(View.GONE);
        }

        // Only dataType 0 asks for user labels. They come back through the refreshUserLabel
        // callbacks, which toggle the next-approver section.
        if (dataType == 0) {
            if (mPresenter != null) {
                mPresenter.loadUserLabels(govId, Long.toString(leaveId));
            }
        }

        // 附件adapter
        fileAdapter = new SelectFileOtherAdapter(R.layout.attendance_adapter_qingjia_fujian_item);
        // The adapter is created before loadDetail and before any click or picker result can touch
        // it. The list is horizontal, with nested scrolling off so the outer page handles
        // scrolling.
        fileAdapter.setShowDelete(true);
        LinearLayoutManager managerLeader = new LinearLayoutManager(this);
        managerLeader.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(leaderRecycler, managerLeader);
        leaderRecycler.setNestedScrollingEnabled(false);
        leaderRecycler.setAdapter(fileAdapter);

        // The detail request runs for every data type, and its result reaches refreshDetailView.
        mPresenter.loadDetail(leaveId);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // ARouter injection runs before the layout id is handed back to BaseActivity.
        ARouter.getInstance().inject(this);
        // The local night mode is set again on each creation from MiscUtils.isDarkMode, so the
        // screen follows that setting rather than the app-wide default.
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.attendance_activity_qingjia_detail;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component injects the presenter with this activity as its view; mPresenter is
        // used only after this has run.
        QingjiaDetailComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws instead of showing an empty snackbar.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCodeParent, int resultCode, Intent data) {
        super.onActivityResult(requestCodeParent, resultCode, data);
        // A cancelled result or another request code leaves the current selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCodeParent == requestCode) {
                // The picker returns parallel data: names as a list, phones separated by
                // semicolons, and department ids, department names and user ids separated by
                // commas.
                selectedUserIds = data.getStringExtra("selectUserIds");
                List<String> userNameList = data.getStringArrayListExtra("selectUserNameList");
                String phones = data.getStringExtra("selectUserPhones");
                String deptIds = data.getStringExtra("selectDeptIds");
                String deptNames = data.getStringExtra("selectDeptNames");

                List<String> phonesArray = new ArrayList<>();
                List<String> deptIdsArray = new ArrayList<>();
                List<String> deptNamesArray = new ArrayList<>();
                List<String> selectUserIdsArray = new ArrayList<>();
                // When no ids come back the arrays stay empty. The loop below indexes them by the
                // position in userNameList, so each array needs at least as many entries as there
                // are names.
                if (!TextUtils.isEmpty(selectedUserIds)) {
                    String[] rr = phones.split(";");
                    for (int i = 0; i < rr.length; i++) {
                        phonesArray.add(rr[i]);
                    }
                    rr = deptIds.split(",");
                    for (int i = 0; i < rr.length; i++) {
                        deptIdsArray.add(rr[i]);
                    }
                    rr = deptNames.split(",");
                    for (int i = 0; i < rr.length; i++) {
                        deptNamesArray.add(rr[i]);
                    }

                    selectUserIdsArray.addAll(Arrays.asList(selectedUserIds.split(",")));
                }


                // 刷新数据
                List<Map<String, Object>> newList = new ArrayList<>();
                // Pairs entries by index. For example, ids "7,9", phones "p1;p2" and departments
                // "3,4" with two names give the rows {UserId 7, Mobile p1, DepartId 3} and {UserId
                // 9, Mobile p2, DepartId 4}.
                for (int i = 0; i < userNameList.size(); i++) {
                    Map<String, Object> label = new HashMap<>();
                    label.put("Name", userNameList.get(i));
                    // Every picked user gets Type "0".
                    label.put("Type", "0");
                    label.put("DepartId", deptIdsArray.get(i));
                    label.put("Mobile", phonesArray.get(i));
                    label.put("UserId", selectUserIdsArray.get(i));

                    newList.add(label);
                }
                // setNewData replaces the whole earlier selection instead of appending to it.
                fileAdapter.setNewData((List) newList);
            }
        }
    }


    @OnClick({R2.id.btnRefuse, R2.id.btnAgree, R2.id.layFujian, R2.id.btnLoginByPwd, R2.id.ivUserLeader})
    public void onViewClicked(View view) {
        // One handler serves all the bound ids and dispatches by comparing view ids with the R
        // ids.
        int id = view.getId();
        if (id == R.id.btnRefuse) {
            String opinion = etReviewContent.getText().toString().trim();
            if ("".equals(opinion)) {
                etReviewContent.setText("");
                opinion = "";
            }
            // Rejection needs a non-empty trimmed opinion; approval further down does not.
            if (TextUtils.isEmpty(opinion)) {
                ToastUtils.showShort("请输入办理意见");
                return;
            }
            // Status code 2 goes to the presenter for rejection.
            mPresenter.approve(leaveId, opinion, 2);
        } else if (id == R.id.btnAgree) {
            String opinion = etReviewContent.getText().toString().trim();
            if (TextUtils.isEmpty(opinion)) {
                etReviewContent.setText("");
                opinion = "";
            }
            // Status code 1 goes to the presenter for approval, even with an empty opinion.
            mPresenter.approve(leaveId, opinion, 1);
        } else if (id == R.id.layFujian) {
            // refreshDetailView stores the attachment URL as this view's tag, so a tap before the
            // detail loads, or on a leave with no attachment, does nothing.
            String url = (String) layFujian.getTag();
            if (TextUtils.isEmpty(url)) {
                return;
            }

            ArrayList<String> images = new ArrayList<>();
            images.add(url);
            // Opens a preview of just this one image: it can't be checked and starts at position
            // 0.
            Album.gallery(this).checkedList(images).checkable(false).currentPosition(0).widget(Widget.newLightBuilder(this).title(" ").build()).start();
        } else if (id == R.id.btnLoginByPwd) {
            // This button sends the selected approvers through submitLeave.
            submitLeave();
        } else if (id == R.id.ivUserLeader) {
            // Joins the current UserIds with commas and drops the trailing comma: rows 7 and 9
            // give "7,9", and no rows give "". The picker gets this string with nextAuditDeptName
            // and returns its result under requestCode.
            StringBuilder builder = new StringBuilder();
            for (Map<String, Object> m : (List<Map<String, Object>>) (List) fileAdapter.getData()) {
                builder.append((String) m.get("UserId"));
                builder.append(",");
            }
            if (builder.length() > 0)
                builder.deleteCharAt(builder.length() - 1);
            ARouter.getInstance().build("/contacts/SelectContact3Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withString("nextAuditDeptId", nextAuditDeptName)
                    .withString("selectUserIds", builder.toString()).navigation(this, requestCode);
        }
    }



    @Override
    public void refreshDetailView() {
        // Returns with nothing changed while the detail or its leave info is still missing.
        if (mPresenter.getDetailInfo() == null || mPresenter.getDetailInfo().getLeaveInfo() == null)
            return;

        QingjiaDetailInfo.LeaveInfoBean bean = mPresenter.getDetailInfo().getLeaveInfo();

        // header
        showAvatar(0, bean.getName(), tvHeader);
        tvUserName.setText(bean.getName());
        tvDeptName.setText(bean.getDeptName());
        proxyText.setText(bean.getWorkAgentName());

        // Status 0 or 1 shows the reviewing image and 2 the agreed image; any other value shows
        // the refused image.
        switch (bean.getStatus()) {
            case 0:
            case 1:
                ivStaute.setImageResource(R.drawable.attendance_img_qingjjia_reviewing);
                break;
            case 2:
                ivStaute.setImageResource(R.drawable.attendance_img_qingjjia_agree);
                break;
            default:
                ivStaute.setImageResource(R.drawable.attendance_img_qingjjia_refuse);
                break;
        }

        tvQingjiaType.setText(bean.getTypeText());
        // The times are cached so submitLeave can resend them.
        beginTime = bean.getBeginTime();
        tvDateStart.setText(beginTime);
        endTime = bean.getEndTime();
        tvDateEnd.setText(endTime);
        // Concatenating with an empty string turns the hours value into text.
        tvWorkLong.setText(bean.getLeaveHours()+"");
        tvQingjiaContent.setText(bean.getRemark());
        String fujianName= "";
        // The file name is whatever follows the last slash, so ".../files/a.jpg" becomes "a.jpg".
        // A URL with no slash gives lastIndexOf -1, and substring(0) keeps the whole string.
        if(!TextUtils.isEmpty(bean.getAccessoryUrl())) {
            int lastIndex=bean.getAccessoryUrl().lastIndexOf("/");
             fujianName = bean.getAccessoryUrl().substring(lastIndex + 1);
        }
        tvFujian.setText(fujianName);
        layFujian.setTag(bean.getAccessoryUrl());

        showAvatar(0, bean.getName(), tv_head);


        // The first timeline row is the applicant, with the creation time and the name in primary
        // colours.
        tvName.setText("");
        tvTime.setText(MiscUtils.formatDate(bean.getCreateTime(), null, ""));
        tvContent.setText(bean.getName());
        vLineBottom.setVisibility(View.VISIBLE);
        tvName.setTextColor(getResources().getColor(R.color.public_text_color_primary));
        tvContent.setTextColor(getResources().getColor(R.color.public_text_color_primary));

        // approval
        List<QingjiaDetailInfo.UserListBean> approvalList = mPresenter.getDetailInfo().getApprovalList();
        // A non-empty list gets a new adapter and a layout manager with vertical scrolling turned
        // off, so the surrounding page scrolls instead of the list.
        if (approvalList != null && approvalList.size() > 0) {
            approvalAdapter = new ApprovalAdapter(approvalList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滚动
                    return false;
                }
            };
            ArmsUtils.configRecyclerView(rcvUserApprove, layoutManager);
            rcvUserApprove.setAdapter(approvalAdapter);
        } else {
            // A null or empty list clears the rows of the old adapter, if there is one, so stale
            // approvals don't stay on screen.
            if (approvalAdapter != null) {
                approvalAdapter.getData().clear();
                approvalAdapter.notifyDataSetChanged();
            }
        }

        // Both panels are hidden first, and at most one of them is shown again below.
        layCaosong.setVisibility(View.GONE);
        layReview.setVisibility(View.GONE);
        boolean needAudit = false;
        if (dataType == 1) {
            if (approvalList != null) {
                // Walks the approvals in order. A status 2 entry ends the walk with needAudit
                // false. The first status 0 entry decides by comparing its mobile with the stored
                // user phone. For example, statuses [1, 0] with a matching phone on the second
                // entry give true, while [2, 0] give false.
                for (int i = 0; i < approvalList.size(); i++) {
                    // 没有处于拒绝状态的审批记录，并且第一个待审核的是自己
                    int status = approvalList.get(i).getStatus();
                    if (status == 2) {
                        break;
                    }
                    if (status == 0) {
                        needAudit = approvalList.get(i).getMobile().equals(AppPrefs.getUserPhone());
                        break;
                    }
                }
            }

            // Posts a ValueHolder on the "attendance/page" tag whenever an unread item of dataType
            // 1 is shown.
            if (!isRead) {
                EventBus.getDefault().post(new ValueHolder(90003), "attendance/page");
            }
        }
        // The review panel takes the place of the copied-users list. Otherwise that list appears
        // only when the detail has entries, laid out horizontally with vertical scrolling off.
        if (needAudit) {
            layReview.setVisibility(View.VISIBLE);
        } else {
            // copy user
            List<QingjiaDetailInfo.UserListBean> lookList = mPresenter.getDetailInfo().getLookList();
            if (lookList != null && lookList.size() > 0) {
                layCaosong.setVisibility(View.VISIBLE);
                lookAdapter = new LookAdapter(lookList);
                LinearLayoutManager managerLook = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滚动
                        return false;
                    }
                };
                managerLook.setOrientation(LinearLayoutManager.HORIZONTAL);
                ArmsUtils.configRecyclerView(rcvUserChaosong, managerLook);
                rcvUserChaosong.setAdapter(lookAdapter);
            } else {
                layCaosong.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Not an override. It sets both next-approver layouts from the single flag and is the only
     * place that sets nextAuditDeptName.
     */
    public void refreshUserLabel(QingjiaUserInfo users) {
        if (users.isShwoNextAudit()) {
            leaderRootLayout.setVisibility(View.VISIBLE);
            publishLayout.setVisibility(View.VISIBLE);
        } else {
            leaderRootLayout.setVisibility(View.GONE);
            publishLayout.setVisibility(View.GONE);
        }

        nextAuditDeptName = users.getNextAuditDeptName();
    }

    /**
     * A null or empty list hides both layouts; otherwise only the first element's flag decides.
     * This path never changes nextAuditDeptName.
     */
    @Override
    public void refreshUserLabelMulti(List<QingjiaUserInfo> users) {
        if (users != null) {
            if (users.isEmpty()) {
                leaderRootLayout.setVisibility(View.GONE);
                publishLayout.setVisibility(View.GONE);
            } else {
                if (users.get(0).isShwoNextAudit()) {
                    leaderRootLayout.setVisibility(View.VISIBLE);
                    publishLayout.setVisibility(View.VISIBLE);
                } else {
                    leaderRootLayout.setVisibility(View.GONE);
                    publishLayout.setVisibility(View.GONE);
                }
            }
        } else {
            leaderRootLayout.setVisibility(View.GONE);
            publishLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Picks the circle colour at position % 10 from public_colorList, so position 13 uses index 3
     * and the array needs at least ten entries. The text is cut to the last character, so "abc"
     * shows "c". A null or empty name is set as it is.
     */
    private void showAvatar(int position, String name, TextView textView) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        String[] colors = getResources().getStringArray(R.array.public_colorList);
        String color = colors[position % 10];
        int c = Color.parseColor(color);
        drawable.getPaint().setColor(c);
        textView.setBackground(drawable);

        if (!TextUtils.isEmpty(name)) {
            int len = name.length();
            if (len > 0)
                name = name.substring(len - 1);
        }
        textView.setText(name);
    }


    /**
     * An inner class, so convert can call the activity's showAvatar.
     */
    class ApprovalAdapter extends BaseQuickAdapter<QingjiaDetailInfo.UserListBean, BaseViewHolder> {
        public ApprovalAdapter(List<QingjiaDetailInfo.UserListBean> list) {
            super(R.layout.attendance_adapter_qingjia_approval_user_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, QingjiaDetailInfo.UserListBean item) {
            // Each row first shows "name(status)" and the opinion in the subdued colour. A row
            // with no transit time then shows the name and the status text in primary colours.
            showAvatar(holder.getAdapterPosition(), item.getName(), holder.getView(R.id.tv_head));
            holder.setText(R.id.tvTime, MiscUtils.formatDate(item.getTransitTime(), null, ""));
            holder.setText(R.id.tvName, item.getName() + "(" + item.getStatusText() + ")");
            holder.setText(R.id.tvContent, item.getOpinion());
            holder.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.public_color_title_sub));
            holder.setTextColor(R.id.tvContent, mContext.getResources().getColor(R.color.public_color_title_sub));
            if (TextUtils.isEmpty(item.getTransitTime())) {
                holder.setText(R.id.tvName, item.getName());
                holder.setText(R.id.tvContent, item.getStatusText());
                holder.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.public_text_color_primary));
                holder.setTextColor(R.id.tvContent, mContext.getResources().getColor(R.color.public_text_color_primary));
            }
            // vLineTop gets the same call on every row; only vLineBottom's call differs, and only
            // on the last row.
            if (holder.getAdapterPosition() == getData().size() - 1) {
                holder.setGone(R.id.vLineTop, true);
                holder.setGone(R.id.vLineBottom, false);
            } else {
                holder.setGone(R.id.vLineTop, true);
                holder.setGone(R.id.vLineBottom, true);
            }
        }
    }

    /**
     * Shows the copied users; read users use the subdued colour and unread users the primary text
     * colour.
     */
    class LookAdapter extends BaseQuickAdapter<QingjiaDetailInfo.UserListBean, BaseViewHolder> {
        public LookAdapter(List<QingjiaDetailInfo.UserListBean> list) {
            super(R.layout.attendance_adapter_qingjia_look_user_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, QingjiaDetailInfo.UserListBean item) {
            showAvatar(holder.getAdapterPosition(), item.getName(), holder.getView(R.id.tv_head));
            holder.setText(R.id.tvName, item.getName());
            holder.setText(R.id.tvState, item.getIsReadText());
            if (item.isIsRead()) {
                holder.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.public_color_title_sub));
                holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.public_color_title_sub));
            } else {
                holder.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.public_text_color_primary));
                holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.public_text_color_primary));
            }
        }
    }


}
