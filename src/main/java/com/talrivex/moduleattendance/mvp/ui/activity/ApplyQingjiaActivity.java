/*
 * Builds a leave-request form. The user picks a leave type, start and end times, an optional image
 * attachment, and people chosen on a contact-selection screen. submitLeave then validates these
 * fields and hands a nested map plus attachment paths to the presenter. The bookId extra switches
 * the form between the ordinary leave layout and a location-reason layout, which hides the type,
 * duration, attachment and copy sections and shows a work-proxy section. The people lists are
 * plain List<Object> fields shared by reference with QingjiaItemAdapter instances.
 * onActivityResult fills them from selector results, and the presenter fills the leader list
 * through refreshUserLabel or refreshUserLabelWithMulti and the duration field through
 * refreshTimeLongView.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.duke.dfileselector.activity.DefaultSelectorActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.QingjiaView;
import com.talrivex.moduleattendance.di.AttendanceComponent4;
import com.talrivex.moduleattendance.mvp.presenter.ApplyQingjiaPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.picker.PickerOption;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

/**
 * Screen for entering one leave request. It implements QingjiaView so the presenter can push
 * auditor lists, computed durations, loading state and messages back into the form.
 */
public class ApplyQingjiaActivity extends BaseActivity<ApplyQingjiaPresenter>
    implements QingjiaView {
  /**
   * Each adapter wraps one of the list fields below directly, so code that changes a list must
   * notify that list's adapter before the change shows on screen.
   */
  QingjiaItemAdapter proxyAdapter;
  QingjiaItemAdapter chaosongAdapter;
  QingjiaItemAdapter leaderAdapter;

  LoadingDialog loadingDialog;

  /**
   * Set by the ARouter inject call at the start of initView. fillUserInfo and queryUsersByPhone
   * use it to look up the current user's contact records by stored phone and bookId.
   */
  @Autowired( name = "/contacts/service/ContactsInfoService")
  ContactsInfoService contactsInfoService;

  @BindView(R2.id.publicToolbar)
  TitleBar publicToolbar;
  @BindView(R2.id.ivFuJian)
  ImageView ivFuJian;
  @BindView(R2.id.tvFuJianSize)
  TextView tvFuJianSize;
  @BindView(R2.id.rcvFuJian)
  RecyclerView rcvFujian;
  @BindView(R2.id.ivUserApprove)
  ImageView ivUserApprove;
  @BindView(R2.id.rcvUserApprove)
  RecyclerView rcvUserApprove;
  @BindView(R2.id.ivUserChaosong)
  ImageView ivUserChaosong;
  @BindView(R2.id.rcvUserChaosong)
  RecyclerView rcvUserChaosong;
  @BindView(R2.id.btnLoginByPwd)
  Button btnLoginByPwd;
  @BindView(R2.id.et_qingjia_content)
  EditText etQingjiaContent;
  @BindView(R2.id.tvContentNum)
  TextView tvContentNum;
  @BindView(R2.id.et_time_long)
  EditText etTimeLong;

  /**
   * Request codes passed to the contact selector; onActivityResult compares against them to decide
   * which list receives the returned people.
   */
  int REQUEST_APPROVE = 100;
  int REQUEST_CHAOSONG = 101;
  int REQUEST_PROXY = 102;
  int REQUEST_LEADER = 103;

  /**
   * Comes from the launching intent and selects the form layout; the approve, proxy and copy
   * selector results overwrite it with the selector's curBookId extra.
   */
  private String bookId;
  /**
   * Ids of the people picked for each role. leaderIds also gates submission: submitLeave requires
   * it to be non-empty when the leader section is visible, and the two prefill methods set fixed
   * literal values so that prefilled auditors pass that check.
   */
  private String approveIds;
  private String chaosongIds;
  private String proxyIds;
  private String leaderIds;
  /**
   * Phone and department of the first prefilled auditor. The leader-selection click compares the
   * single listed leader's Mobile against leaderMobile to decide whether to pass these as selector
   * defaults.
   */
  private String leaderMobile;
  private String leaderDeptId;

  /**
   * Lists shared by reference with the adapters. attachList holds File or LocalMedia items. The
   * people lists hold Map<String,Object> rows with keys such as Name, DepartName, DepartId, Mobile
   * and, depending on the role, Type, Position or UserId.
   */
  List<Object> attachList = new ArrayList<>();
  List<Object> approveList = new ArrayList<>();
  List<Object> proxyList = new ArrayList<>();
  List<Object> chaosongList = new ArrayList<>();
  List<Object> leaderList = new ArrayList<>();

  /**
   * Injection runs first so contactsInfoService is set before initData uses it. The local night
   * mode follows MiscUtils.isDarkMode, and the returned layout id is the one inflated for this
   * screen.
   */
  @Override public int initView(Bundle savedInstanceState) {
    ARouter.getInstance().inject(this);
    if (MiscUtils.isDarkMode(this)) {
      getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
      getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
    return R.layout.attendance_activity_apply_qingjia;
  }

  @Override public void setupActivityComponent(AppComponent appComponent) {
    AttendanceComponent4.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  /**
   * Looks up the views not bound through ButterKnife, wires each horizontal list to its adapter,
   * configures the layout for bookId, and asks the presenter for the default auditors.
   */
  @Override public void initData(Bundle savedInstanceState) {
    Intent intent = getIntent();
    bookId = intent.getStringExtra("bookId");

    // These views are found by id rather than @BindView. They must be assigned before the bookId
    // branch below, which toggles their visibility.
    tvReason = (TextView) findViewById(R.id.tv_reason);
    llAttach = (LinearLayout) findViewById(R.id.ll_attach);
    llChaosong = (LinearLayout) findViewById(R.id.ll_chaosong);
    llProxy = (LinearLayout) findViewById(R.id.ll_proxy);
    ivProxy = (ImageView) findViewById(R.id.ivProxy);
    rcvUserProxy = (RecyclerView) findViewById(R.id.rcvUserProxy);
    llLeader = (LinearLayout) findViewById(R.id.ll_leader);
    rcvUserLeader = (RecycleViewMaxHeight) findViewById(R.id.rcvUserLeader);
    llLeaderRoot = (LinearLayout) findViewById(R.id.ll_leader_root);
    ivUserLeader = (ImageView) findViewById(R.id.ivUserLeader);
    tvLeader = (TextView) findViewById(R.id.tv_leader);

    proxyAdapter = new QingjiaItemAdapter(proxyList);
    RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
    ((LinearLayoutManager) linearLayoutManager).setOrientation(RecyclerView.HORIZONTAL);
    ArmsUtils.configRecyclerView(rcvUserProxy, linearLayoutManager);
    rcvUserProxy.setNestedScrollingEnabled(false);
    rcvUserProxy.setAdapter(proxyAdapter);

    chaosongAdapter = new QingjiaItemAdapter(chaosongList);
    linearLayoutManager = new LinearLayoutManager(this);
    ((LinearLayoutManager) linearLayoutManager).setOrientation(RecyclerView.HORIZONTAL);
    ArmsUtils.configRecyclerView(rcvUserChaosong, linearLayoutManager);
    rcvUserChaosong.setAdapter(chaosongAdapter);

    leaderAdapter = new QingjiaItemAdapter(leaderList);
    leaderAdapter.setDeletable(true);
    leaderAdapter.setSelectType("selectLeader");
    linearLayoutManager = new LinearLayoutManager(this);
    ((LinearLayoutManager) linearLayoutManager).setOrientation(RecyclerView.HORIZONTAL);
    ArmsUtils.configRecyclerView(rcvUserLeader, linearLayoutManager);
    rcvUserLeader.setAdapter(leaderAdapter);

    // With no bookId neither branch runs, so the sections keep the visibility the layout declares.
    if (!TextUtils.isEmpty(bookId)) {

      // For bookId "5192" the form becomes a location-reason entry: the leave type, duration,
      // attachment and copy sections are hidden and the work-proxy section is shown. The proxy
      // click, submitLeave and both time pickers test the same value.
      if (bookId.equals("5192")) {
        layType.setVisibility(View.GONE);
        layTimeLong.setVisibility(View.GONE);
        tvReason.setText("地点事由：");
        etQingjiaContent.setHint("请输入地点事由");
        llAttach.setVisibility(View.GONE);
        llChaosong.setVisibility(View.GONE);
        llProxy.setVisibility(View.VISIBLE);
      } else {
        layType.setVisibility(View.VISIBLE);
        layTimeLong.setVisibility(View.VISIBLE);
        tvReason.setText("请假事由：");
        etQingjiaContent.setHint("请输入请假事由");
        llAttach.setVisibility(View.VISIBLE);
        llChaosong.setVisibility(View.VISIBLE);
        llProxy.setVisibility(View.GONE);
      }
    }

    // Paired with the unregister call in onDestroy; the listener pads layPublish so it stays above
    // the soft keyboard.
    KeyboardUtils.registerSoftInputChangedListener(this, keyboardListener);
    publicToolbar.setTitle("请假申请");

    attachAdapter = new QingjiaItemAdapter(attachList);
    linearLayoutManager = new LinearLayoutManager(this);
    ((LinearLayoutManager) linearLayoutManager).setOrientation(RecyclerView.HORIZONTAL);
    ArmsUtils.configRecyclerView(rcvFujian, linearLayoutManager);
    rcvFujian.setAdapter(attachAdapter);

    approveAdapter = new QingjiaItemAdapter(approveList);
    linearLayoutManager = new LinearLayoutManager(this);
    ((LinearLayoutManager) linearLayoutManager).setOrientation(RecyclerView.HORIZONTAL);
    ArmsUtils.configRecyclerView(rcvUserApprove, linearLayoutManager);
    rcvUserApprove.setAdapter(approveAdapter);

    // The answers arrive through refreshUserLabel or refreshUserLabelWithMulti, and each of them
    // replaces leaderList.
    if (mPresenter != null) mPresenter.loadQingjiaUsers(bookId);
  }

  private QingjiaItemAdapter attachAdapter;
  private QingjiaItemAdapter approveAdapter;

  /**
   * Dispatches taps on the form's clickable views. ClickFilter drops rapid repeat taps, and the
   * keyboard is hidden before any picker or screen opens.
   */
  @OnClick({ R2.id.ivFuJian, R2.id.ivUserApprove, R2.id.ivUserChaosong, R2.id.btnLoginByPwd,
      R2.id.layType, R2.id.layDataStart, R2.id.layDataEnd, R2.id.ivProxy, R2.id.ivUserLeader})
  public void onViewClicked(View view) {
    if (ClickFilter.isDoubleClick()) {
      return;
    }
    KeyboardUtils.hideSoftInput(this);
    int viewId = view.getId();
    if (viewId == R.id.ivFuJian) {
      selectAttachments();
    } else if (viewId == R.id.ivUserApprove) {
      // Approver selection is single-select, and the REQUEST_APPROVE result is appended to
      // approveList rather than replacing it.
      ARouter.getInstance()
          .build("/contacts/SelectContact3Activity")
          .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          .withBoolean("isSingleSelect", true)
          .navigation(this, REQUEST_APPROVE);
    } else if (viewId == R.id.ivUserChaosong) {
      // Joins the UserId values of the current copy recipients, for example rows with ids 7 and 9
      // give "7,9" once the trailing comma is removed. The selector then opens with them
      // preselected, and its REQUEST_CHAOSONG result replaces the whole list.
      StringBuilder stringBuilder = new StringBuilder();
      for (Iterator iterator = chaosongAdapter.getData().iterator(); iterator.hasNext(); ) {
        Map<String, Object> map = (Map) iterator.next();
        stringBuilder.append((String) map.get("UserId"));
        stringBuilder.append(",");
      }
      if (stringBuilder.length() > 0) {
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
      }
      ARouter.getInstance()
          .build("/contacts/SelectContact3Activity")
          .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          .withString("selectUserIds", stringBuilder.toString())
          .navigation(this, REQUEST_CHAOSONG);
    } else if (viewId == R.id.btnLoginByPwd) {
      submitLeave();
    } else if (viewId == R.id.layType) {
      showTypePicker();
    } else if (viewId == R.id.layDataStart) {
      showStartTimePicker();
    } else if (viewId == R.id.layDataEnd) {
      showEndTimePicker();
    } else if (viewId == R.id.ivProxy) {
      // The proxy selector opens only when bookId is set.
      if (!TextUtils.isEmpty(bookId)) {
        if (bookId.equals("5192")) {
          //地点事务
          List<User> userInfos = queryUsersByPhone();
          // With several matching user records the selector opens unrestricted. With exactly one,
          // it is limited to that record's department. With none, nothing opens.
          if (userInfos.size() > 1) {
            ARouter.getInstance()
                .build("/contacts/SelectContact3Activity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withBoolean("isSingleSelect", true)
                .navigation(ApplyQingjiaActivity.this, REQUEST_PROXY);
          } else if (userInfos.size() == 1) {
            ARouter.getInstance()
                .build("/contacts/SelectContact3Activity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withBoolean("isSingleSelect", true)
                .withString("selectDeptId", userInfos.get(0).getDeptId())
                .navigation(ApplyQingjiaActivity.this, REQUEST_PROXY);
          }
        } else {
          ARouter.getInstance()
              .build("/contacts/SelectContact3Activity")
              .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
              .withBoolean("isSingleSelect", true)
              .navigation(ApplyQingjiaActivity.this, REQUEST_PROXY);
        }
      }
    } else if (viewId == R.id.ivUserLeader) {
      // Builds the leader selector's arguments: defaults for a prefilled auditor, the ids already
      // chosen, and, for a single user record, a department restriction.
      String selectDeptId = "";
      String userPhone = "";
      String userDeptId = "";
      List<User> userInfos = queryUsersByPhone();
      // Defaults are passed only when exactly one leader is listed and its Mobile equals
      // leaderMobile. For example, after refreshUserLabel stores the auditor's phone, userPhone
      // becomes that phone and userDeptId becomes leaderDeptId. A mismatch resets userPhone to
      // empty.
      if (leaderAdapter.getData().size() == 1 && !TextUtils.isEmpty(leaderMobile)) {
        userPhone = (String) ((Map) leaderList.get(0)).get("Mobile");
        if (leaderMobile.equals(userPhone)) {
          userDeptId = leaderDeptId;
        } else {
          userPhone = "";
        }
      }

      StringBuilder stringBuilder = new StringBuilder();
      // Only rows carrying a real UserId contribute. Prefilled auditor rows have no UserId key, so
      // they are skipped, and the literal string "null" is filtered out as well.
      for (Iterator iterator = leaderAdapter.getData().iterator(); iterator.hasNext(); ) {
        Map<String, Object> map = (Map) iterator.next();
        String userId = (String) map.get("UserId");
        if (!TextUtils.isEmpty(userId) && !"null".equals(userId)) {
          stringBuilder.append(userId);
          stringBuilder.append(",");
        }
      }
      if (stringBuilder.length() > 0) {
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
      }

      // With several user records the selector opens across departments. With one record it may be
      // scoped to that record's department. With no record nothing happens.
      if (userInfos.size() > 1) {
        // leaders prefilled by refreshUserLabel are not passed as a selection
        if ("123".equals(leaderIds)) {
          stringBuilder = new StringBuilder();
        }
        ARouter.getInstance()
            .build("/contacts/SelectContact3Activity")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withString("selectUserIds", stringBuilder.toString())
            .withString("defaultUserPhone", userPhone)
            .withString("defaultUserDeptId", userDeptId)
            .navigation(this, REQUEST_LEADER);
      } else if (userInfos.size() == 1) {
        if ("123".equals(leaderIds)) {
          stringBuilder = new StringBuilder();
        }
        // When more than one leader is already listed, the department restriction is dropped so
        // that picks can come from other departments.
        if (leaderAdapter.getData().size() > 1) {
          selectDeptId = "";
        } else {
          selectDeptId = userInfos.get(0).getDeptId();
        }
        ARouter.getInstance()
            .build("/contacts/SelectContact3Activity")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withString("defaultUserPhone", userPhone)
            .withString("defaultUserDeptId", userDeptId)
            .withString("selectUserIds", stringBuilder.toString())
            .withString("selectDeptId", selectDeptId)
            .navigation(this, REQUEST_LEADER);
      }
    }
  }

  /**
   * Returns the current user's contact records for the active bookId; both callers branch on the
   * size of the list.
   */
  private List<User> queryUsersByPhone() {
    return contactsInfoService.getUserByPhoneAndGAovId(AppPrefs.getUserPhone(), bookId);
  }

  /**
   * Checks the form in a fixed order and stops at the first failure with a toast. The order is:
   * leave type if visible, both times, a positive span, duration if visible, reason, proxy if
   * visible, leader if visible. It then collects attachment paths and builds the request map.
   */
  private void submitLeave() {
    tvType.getText().toString().trim();
    String leaveType = (String) tvType.getTag();
    String dateStart = tvDataStart.getText().toString().trim();
    String dateEnd = tvDataEnd.getText().toString().trim();
    String timeLong = etTimeLong.getText().toString().trim();
    String qingjiaContent = etQingjiaContent.getText().toString().trim();
    if (layType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(leaveType)) {
      ToastUtils.showShort("请选择请假类型");
      return;
    }
    if (TextUtils.isEmpty(dateStart) || TextUtils.isEmpty(dateEnd)) {
      ToastUtils.showShort("请选择请假时间");
      return;
    }
    final SimpleDateFormat simpleDateFormat =
        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    // Span between the end and start text in whole minutes (unit 60000 ms). For example, 09:00 to
    // 10:30 on the same day gives 90, and equal start and end give 0, which is rejected.
    long longTime =
        TimeUtils.getTimeSpan(dateEnd, dateStart, simpleDateFormat, 60000);
    if (longTime <= 0) {
      ToastUtils.showShort("请选择正确的请假时间");
      return;
    }
    // Converts the span to hours, for example 90 minutes gives 1.5.
    float fLongTime = (float) longTime / 60F;
    if (fLongTime <= 0) {
      ToastUtils.showShort("请选择正确的请假时间");
      return;
    }

    if (layTimeLong.getVisibility() == View.VISIBLE && TextUtils.isEmpty(timeLong)) {
      ToastUtils.showShort("请输入请假时长");
      return;
    }

    if (TextUtils.isEmpty(qingjiaContent)) {
      if ("5192".equals(bookId)) {
        ToastUtils.showShort("请填写地点事由");
      } else {
        ToastUtils.showShort("请填写请假事由");
      }
      return;
    }

    // The proxy and leader checks read section visibility, so they apply only in layouts where
    // those sections are shown.
    if (llProxy.getVisibility() == View.VISIBLE) {
      if (TextUtils.isEmpty(proxyIds)) {
        ToastUtils.showShort("请选择日常工作领导");
        return;
      }
    }
    if (llLeaderRoot.getVisibility() == View.VISIBLE) {
      if (TextUtils.isEmpty(leaderIds)) {
        ToastUtils.showShort("请选择审核领导");
        return;
      }
    }

    // A File item contributes its absolute path. A LocalMedia item contributes its available path,
    // which is run through Uri.parse when it is a content URI that was neither cropped nor
    // compressed.
    ArrayList<String> paths = new ArrayList<>();
    for (int i = 0; i < attachList.size(); i++) {
      Object obj = attachList.get(i);
      if (obj instanceof File) {
        paths.add(((File) obj).getAbsolutePath());
      } else {
        if (obj instanceof LocalMedia) {
          LocalMedia localMedia = (LocalMedia) obj;
          String path = localMedia.getAvailablePath();
          boolean isContent = PictureMimeType.isContent(path);
          path = isContent && !localMedia.isCut() && !localMedia.isCompressed()
              ? Uri.parse(path).toString()
              : path;
          paths.add(path);
        }
      }
    }
    // fillUserInfo adds the applicant's identity fields. It returns false after a toast when the
    // contacts service or the user record is missing, and that aborts the submission.
    Map<String, Object> leave = new HashMap<>();
    if (fillUserInfo(leave)) {
      Map<String, Object> params = new HashMap<>();
      // Type and leaveHours are sent only when the type row is visible, which is not the case in
      // the location-reason layout; the hours sent are the text of the duration field.
      if (layType.getVisibility() == View.VISIBLE) {
        leave.put("Type", leaveType);
        leave.put("leaveHours", timeLong);
      }
      leave.put("BeginTime", dateStart);
      leave.put("EndTime", dateEnd);
      leave.put("Remark", qingjiaContent);
      leave.put("leaveLabel", leaveLabel);
      params.put("Leave", leave);
      // Approvals lists the copy recipients first and the leaders after them. Proxy rows go
      // separately, under WorkAgentInfo.
      List<Map<String, Object>> approvals = new ArrayList<>();
      for (int i = 0; i < chaosongList.size(); i++) {
        approvals.add((Map<String, Object>) chaosongList.get(i));
      }
      List<Map<String, Object>> proxys = new ArrayList<>();
      for (int i = 0; i < proxyList.size(); i++) {
        proxys.add((Map<String, Object>) proxyList.get(i));
      }

      for (int i = 0; i < leaderList.size(); i++) {
        approvals.add((Map<String, Object>) leaderList.get(i));
      }
      params.put("Approvals", approvals);
      // Only the first proxy row is sent, and the proxy result handler keeps at most one row
      // anyway.
      if (llProxy.getVisibility() == View.VISIBLE) {
        params.put("WorkAgentInfo", proxys.get(0));
      }
      mPresenter.submitQingjia(params, paths);
    }
  }

  /**
   * Looks up the applicant by bookId and stored phone and copies GovId, DepartId, DeptName, Mobile
   * and Name into leave. It returns false after a toast if the service or the user is missing.
   */
  private boolean fillUserInfo(Map<String, Object> leave) {
    if (contactsInfoService != null) {
      User user = contactsInfoService.getUserInfoByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone());
      if (user != null) {
        leave.put("GovId", bookId);
        leave.put("DepartId", user.getDeptId());
        leave.put("DeptName", user.getDeptName());
        leave.put("Mobile", user.getMobile());
        leave.put("Name", user.getName());
      } else {
        ToastUtils.showShort("没有相关信息，请稍后重试！");
        return false;
      }
    } else {
      ToastUtils.showShort("没有相关信息，请稍后重试！");
      return false;
    }

    return true;
  }

  /**
   * Handles contact-selector results and does nothing unless the result is RESULT_OK. Each branch
   * splits parallel delimited strings (ids, department ids and department names on commas, phones
   * on semicolons) and pairs them by index with selectUserNameList.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_APPROVE) {

        //选择审批人
        bookId = data.getStringExtra("curBookId");
        // Index i in every list must describe the same person. For example, ids "4,8" with phones
        // "a;b" make person 0 the one with id 4 and phone a.
        String selectUserIds = data.getStringExtra("selectUserIds");
        List<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
        String selectUserPhones = data.getStringExtra("selectUserPhones");
        String selectDeptIds = data.getStringExtra("selectDeptIds");
        String selectDeptNames = data.getStringExtra("selectDeptNames");
        List<String> selectUserIdList = new ArrayList<>();
        List<String> selectUserPhoneList = new ArrayList<>();
        List<String> selectDeptIdList = new ArrayList<>();
        List<String> selectDeptNameList = new ArrayList<>();
        if (!TextUtils.isEmpty(selectUserIds)) {
          String[] selectUserIdArray = selectUserIds.split(",");
          int len = selectUserIdArray.length;
          for (int i = 0; i < len; i++) {
            selectUserIdList.add(selectUserIdArray[i]);
          }

          String[] selectUserPhoneArray = selectUserPhones.split(";");
          len = selectUserPhoneArray.length;
          for (int i = 0; i < len; i++) {
            selectUserPhoneList.add(selectUserPhoneArray[i]);
          }
          String[] selectDeptIdArray = selectDeptIds.split(",");
          len = selectDeptIdArray.length;
          for (int i = 0; i < len; i++) {
            selectDeptIdList.add(selectDeptIdArray[i]);
          }
          String[] selectDeptNameArray = selectDeptNames.split(",");
          len = selectDeptNameArray.length;
          for (int i = 0; i < len; i++) {
            selectDeptNameList.add(selectDeptNameArray[i]);
          }
        }

        // Approvers accumulate across selections. A pick whose Mobile matches an existing row is
        // skipped with a toast; any other pick is appended with Type "0", which the adapter's
        // delete handler uses to remove it from approveList.
        for (int i = 0; i < selectUserNameList.size(); i++) {

          boolean isExist = false;

          for (int j = 0; j < approveList.size(); j++) {
            String mobile = (String) ((Map) approveList.get(j)).get("Mobile");
            if (mobile.equals(selectUserPhoneList.get(i))) {
              isExist = true;
              break;
            }
          }

          if (isExist) {
            ToastUtils.showShort("已添加此审批人，请重新选择");
            continue;
          }

          Map<String, Object> userMap = new HashMap<>();
          userMap.put("Name", selectUserNameList.get(i));
          userMap.put("DepartName", selectDeptNameList.get(i));
          userMap.put("Type", "0");
          userMap.put("DepartId", selectDeptIdList.get(i));
          userMap.put("Mobile", selectUserPhoneList.get(i));

          approveList.add(userMap);

          approveIds = approveIds + "," + selectUserIdList.get(i);
        }
        approveAdapter.notifyDataSetChanged();
      } else if (requestCode == REQUEST_PROXY) {

        //选择日常工作领导
        bookId = data.getStringExtra("curBookId");
        String selectUserIds = data.getStringExtra("selectUserIds");
        List<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
        String selectUserPhones = data.getStringExtra("selectUserPhones");
        String selectDeptIds = data.getStringExtra("selectDeptIds");
        String selectDeptNames = data.getStringExtra("selectDeptNames");
        String selectPositions = data.getStringExtra("position");
        List<String> selectUserIdList = new ArrayList<>();
        List<String> selectUserPhoneList = new ArrayList<>();
        List<String> selectDeptIdList = new ArrayList<>();
        List<String> selectDeptNameList = new ArrayList<>();
        if (!TextUtils.isEmpty(selectUserIds)) {
          String[] selectUserIdArray = selectUserIds.split(",");
          int len = selectUserIdArray.length;
          for (int i = 0; i < len; i++) {
            selectUserIdList.add(selectUserIdArray[i]);
          }

          String[] selectUserPhoneArray = selectUserPhones.split(";");
          len = selectUserPhoneArray.length;
          for (int i = 0; i < len; i++) {
            selectUserPhoneList.add(selectUserPhoneArray[i]);
          }
          String[] selectDeptIdArray = selectDeptIds.split(",");
          len = selectDeptIdArray.length;
          for (int i = 0; i < len; i++) {
            selectDeptIdList.add(selectDeptIdArray[i]);
          }
          String[] selectDeptNameArray = selectDeptNames.split(",");
          len = selectDeptNameArray.length;
          for (int i = 0; i < len; i++) {
            selectDeptNameList.add(selectDeptNameArray[i]);
          }
        }

        // Proxy holds a single person: the list is cleared before each add, so after the loop it
        // holds only the last pick that is not a duplicate. Its rows carry no Type and
        // proxyAdapter is not deletable, so their delete icon stays hidden.
        for (int i = 0; i < selectUserNameList.size(); i++) {

          boolean isExist = false;

          for (int j = 0; j < proxyList.size(); j++) {
            String mobile = (String) ((Map) proxyList.get(j)).get("Mobile");
            if (mobile.equals(selectUserPhoneList.get(i))) {
              isExist = true;
              break;
            }
          }

          if (isExist) {
            ToastUtils.showShort("已添加此人，请重新选择");
            continue;
          }

          Map<String, Object> userMap = new HashMap<>();
          userMap.put("Name", selectUserNameList.get(i));
          userMap.put("DepartName", selectDeptNameList.get(i));
          userMap.put("DepartId", selectDeptIdList.get(i));
          userMap.put("Mobile", selectUserPhoneList.get(i));
          // One position string from the result is stored on every picked row.
          userMap.put("Position", selectPositions);

          proxyList.clear();

          proxyList.add(userMap);

          proxyIds = proxyIds + "," + selectUserIdList.get(i);
        }
        proxyAdapter.notifyDataSetChanged();
      } else if (requestCode == REQUEST_CHAOSONG) {

        //选择抄送人
        bookId = data.getStringExtra("curBookId");
        chaosongIds = data.getStringExtra("selectUserIds");
        List<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
        String selectUserPhones = data.getStringExtra("selectUserPhones");
        String selectDeptIds = data.getStringExtra("selectDeptIds");
        String selectDeptNames = data.getStringExtra("selectDeptNames");
        List<String> selectUserIdList = new ArrayList<>();
        List<String> selectUserPhoneList = new ArrayList<>();
        List<String> selectDeptIdList = new ArrayList<>();
        List<String> selectDeptNameList = new ArrayList<>();
        if (!TextUtils.isEmpty(chaosongIds)) {
          selectUserIdList.addAll(Arrays.asList(chaosongIds.split(",")));
          String[] selectUserPhoneArray = selectUserPhones.split(";");
          int len = selectUserPhoneArray.length;
          for (int i = 0; i < len; i++) {
            selectUserPhoneList.add(selectUserPhoneArray[i]);
          }
          String[] selectDeptIdArray = selectDeptIds.split(",");
          len = selectDeptIdArray.length;
          for (int i = 0; i < len; i++) {
            selectDeptIdList.add(selectDeptIdArray[i]);
          }
          String[] selectDeptNameArray = selectDeptNames.split(",");
          len = selectDeptNameArray.length;
          for (int i = 0; i < len; i++) {
            selectDeptNameList.add(selectDeptNameArray[i]);
          }
        }

        // Copy recipients are replaced rather than merged, because the selector was opened with
        // the current ids preselected. Type "1" routes deletes to chaosongList, and UserId lets
        // the next selection preselect these rows.
        chaosongList.clear();
        for (int i = 0; i < selectUserNameList.size(); i++) {
          Map<String, Object> userMap = new HashMap<>();
          userMap.put("Name", selectUserNameList.get(i));
          userMap.put("DepartName", selectDeptNameList.get(i));
          userMap.put("Type", "1");
          userMap.put("DepartId", selectDeptIdList.get(i));
          userMap.put("Mobile", selectUserPhoneList.get(i));
          userMap.put("UserId", selectUserIdList.get(i));
          chaosongList.add(userMap);
        }
        chaosongAdapter.notifyDataSetChanged();
      } else if (requestCode == 255) {
        // nothing to handle for this request code
      } else if (requestCode == REQUEST_LEADER) {

        //选择领导
        leaderIds = data.getStringExtra("selectUserIds");
        List<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
        String selectUserPhones = data.getStringExtra("selectUserPhones");
        String selectDeptIds = data.getStringExtra("selectDeptIds");
        String selectDeptNames = data.getStringExtra("selectDeptNames");
        String selectPositions = data.getStringExtra("position");

        List<String> selectUserIdList = new ArrayList<>();
        List<String> selectUserPhoneList = new ArrayList<>();
        List<String> selectDeptIdList = new ArrayList<>();
        List<String> selectDeptNameList = new ArrayList<>();
        if (!TextUtils.isEmpty(leaderIds)) {
          selectUserIdList.addAll(Arrays.asList(leaderIds.split(",")));
          String[] selectUserPhoneArray = selectUserPhones.split(";");
          int len = selectUserPhoneArray.length;
          for (int i = 0; i < len; i++) {
            selectUserPhoneList.add(selectUserPhoneArray[i]);
          }
          String[] selectDeptIdArray = selectDeptIds.split(",");
          len = selectDeptIdArray.length;
          for (int i = 0; i < len; i++) {
            selectDeptIdList.add(selectDeptIdArray[i]);
          }
          String[] selectDeptNameArray = selectDeptNames.split(",");
          len = selectDeptNameArray.length;
          for (int i = 0; i < len; i++) {
            selectDeptNameList.add(selectDeptNameArray[i]);
          }
        }

        // Leaders are replaced wholesale. The rows carry UserId but no Type, so deletes go through
        // the selectLeader branch of the adapter.
        leaderList.clear();
        for (int i = 0; i < selectUserNameList.size(); i++) {
          Map<String, Object> userMap = new HashMap<>();
          userMap.put("Name", selectUserNameList.get(i));
          userMap.put("DepartName", selectDeptNameList.get(i));
          userMap.put("DepartId", selectDeptIdList.get(i));
          userMap.put("Mobile", selectUserPhoneList.get(i));
          userMap.put("Position", selectPositions);
          userMap.put("UserId", selectUserIdList.get(i));
          leaderList.add(userMap);
        }

        leaderAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Shows presenter messages as a snackbar; a null message fails checkNotNull first.
   */
  @Override public void showMessage(String message) {
    checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * The dialog is created on first use and reused afterwards. It is not cancelable, so a back
   * press does not dismiss it.
   */
  @Override public void showLoading() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(ApplyQingjiaActivity.this);
      loadingDialog.setCancelable(false);
      loadingDialog.getWindow().setDimAmount(0.1f);
    }
    loadingDialog.show();
  }

  @Override public void launchActivity(Intent intent) {
    checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override public void killMyself() {
    finish();
  }

  /**
   * Puts the presenter's computed duration into the editable field; submitLeave sends whatever
   * text the field holds as leaveHours.
   */
  @Override public void refreshTimeLongView(Integer timeLong) {
    etTimeLong.setText(timeLong + "");
  }

  /**
   * Replaces leaderList with one auditor row and sets leaderIds to a fixed literal, so the leader
   * check in submitLeave passes without a manual selection. The row has no UserId and its
   * DepartName is the auditor's position. A null input or an auditor without a name returns early
   * and leaves the list untouched.
   */
  public void refreshUserLabel(QingjiaUserInfo qingjiaUserInfo) {
    if (null == qingjiaUserInfo || TextUtils.isEmpty(qingjiaUserInfo.getAuditName())) return;
    leaderIds = "123";
    Map<String, Object> userMap = new HashMap<>();
    userMap.put("Name", qingjiaUserInfo.getAuditName());
    userMap.put("DepartName", qingjiaUserInfo.getPosition());
    userMap.put("Mobile", qingjiaUserInfo.getAuditMobile());
    leaderMobile = qingjiaUserInfo.getAuditMobile();
    leaderDeptId = qingjiaUserInfo.getAuditDeptId();
    userMap.put("Position", qingjiaUserInfo.getPosition());

    leaderList.clear();
    leaderList.add(userMap);

    leaderAdapter.notifyDataSetChanged();
  }

  /**
   * Replaces leaderList with auditors in ascending getAuditStep order and skips any without a
   * name; the sort reorders the caller's list in place. leaderIds is set to a fixed literal only
   * for non-empty input. leaderMobile and leaderDeptId are taken from the first sorted entry, and
   * only if that entry has a name.
   */
  @Override public void refreshUserLabelWithMulti(List<QingjiaUserInfo> qingjiaAuditorInfo) {
    if (null == qingjiaAuditorInfo) return;

    leaderList.clear();

    Collections.sort(qingjiaAuditorInfo, new Comparator<QingjiaUserInfo>() {
      @Override public int compare(QingjiaUserInfo o1, QingjiaUserInfo o2) {
        // Subtraction comparator: for example steps 2 and 1 give 1, so the step-1 auditor sorts
        // first.
        return o1.getAuditStep() - o2.getAuditStep();
      }
    });

    if (!qingjiaAuditorInfo.isEmpty()) {
      leaderIds = "13";
    }

    for (int i = 0; i < qingjiaAuditorInfo.size(); i++) {
      QingjiaUserInfo qingjiaUserInfo = qingjiaAuditorInfo.get(i);
      if (TextUtils.isEmpty(qingjiaUserInfo.getAuditName())) continue;
      Map<String, Object> userMap = new HashMap<>();
      userMap.put("Name", qingjiaUserInfo.getAuditName());
      userMap.put("DepartName", qingjiaUserInfo.getPosition());
      userMap.put("Mobile", qingjiaUserInfo.getAuditMobile());
      userMap.put("Position", qingjiaUserInfo.getPosition());
      leaderList.add(userMap);

      if (i == 0) {
        leaderMobile = qingjiaUserInfo.getAuditMobile();
        leaderDeptId = qingjiaUserInfo.getAuditDeptId();
      }
    }

    leaderAdapter.notifyDataSetChanged();
  }

  /**
   * Removes the keyboard listener registered in initData before the activity is torn down.
   */
  @Override protected void onDestroy() {
    KeyboardUtils.unregisterSoftInputChangedListener(getWindow());

    super.onDestroy();
  }

  /**
   * Renders one row layout for both attachments and people. File and LocalMedia items show a file
   * name and size; Map items show a name, a department and a colored initial avatar. The delete
   * icon removes the item from the activity's lists, chosen by item class, by Type value or by
   * selectType.
   */
  class QingjiaItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private String selectType;
    private boolean deletable = false;

    public QingjiaItemAdapter(List<Object> data) {
      super(R.layout.attendance_adapter_qingjia_fujian_item, data);
    }

    public void setSelectType(String selectType) {
      this.selectType = selectType;
    }

    /**
     * Both head views are hidden first and the one matching the item kind is shown again, since a
     * recycled row may have displayed the other kind.
     */
    @Override protected void convert(BaseViewHolder helper, final Object item) {
      helper.setGone(R.id.iv_head, false);
      helper.setGone(R.id.tv_head, false);
      if (item instanceof File) {
        helper.setGone(R.id.iv_head, true);
        File file = (File) item;
        // Shows only the file name. Names longer than 15 characters keep their last 15 behind
        // "...", so a 20-character name shows characters 6 to 20.
        int start = file.getAbsolutePath().lastIndexOf("/");
        String showName = file.getAbsolutePath().substring(start + 1);
        if (showName.length() > 15) {
          showName = "..." + showName.substring(showName.length() - 15);
        }
        helper.setText(R.id.tvName, showName);
        String fileLength = MiscUtils.formatFileSize(file.length());
        helper.setText(R.id.tvState, fileLength);
      } else if (item instanceof Map) {
        helper.setGone(R.id.tv_head, true);
        Map<String, Object> userMap = (Map<String, Object>) item;
        String name = (String) userMap.get("Name");
        String departName = (String) userMap.get("DepartName");
        String type = (String) userMap.get("Type");

        // Rows with a Type (approver "0" or copy "1") always show the delete icon. Rows without
        // one show it only on a deletable adapter, which in this screen is the leader adapter.
        if (TextUtils.isEmpty(type)) {
          if (deletable) {
            helper.setVisible(R.id.ivDel, true);
          } else {
            helper.setVisible(R.id.ivDel, false);
          }
        } else {
          helper.setVisible(R.id.ivDel, true);
        }
        helper.setText(R.id.tvName, name);
        helper.setText(R.id.tvState, departName);
        // The avatar color depends on the row position, not on the person, so it can change when
        // rows are removed.
        bindAvatar(helper.getAdapterPosition(), name, helper.getView(R.id.tv_head));
      } else if (item instanceof LocalMedia) {
        helper.setGone(R.id.iv_head, true);
        LocalMedia localMedia = (LocalMedia) item;
        String showName = localMedia.getFileName();
        if (showName.length() > 15) {
          showName = "..." + showName.substring(showName.length() - 15);
        }
        helper.setText(R.id.tvName, showName);

        String path = localMedia.getAvailablePath();
        boolean isContent = PictureMimeType.isContent(path);
        path = isContent && !localMedia.isCut() && !localMedia.isCompressed()
            ? Uri.parse(path).toString()
            : path;

        File file = new File(path);
        String fileLength = MiscUtils.formatFileSize(FileUtils.getLength(file));
        helper.setText(R.id.tvState, fileLength);
      }
      // The click listener is attached again on every bind. It removes the item by its current
      // adapter position and then redraws the whole list.
      helper.getView(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (item instanceof File || item instanceof LocalMedia) {
            // Removing an attachment also clears the size summary text.
            attachList.remove(helper.getAdapterPosition());
            tvFuJianSize.setText("");
          } else if (item instanceof Map) {
            String type = (String) ((Map<String, Object>) item).get("Type");

            if (!TextUtils.isEmpty(type)) {
              if (type.equals("0")) {
                approveList.remove(helper.getAdapterPosition());
              } else if (type.equals("1")) {
                chaosongList.remove(helper.getAdapterPosition());
              }
            } else {
              if (!TextUtils.isEmpty(selectType) && selectType.equals("selectLeader")) {
                // Leader rows are removed through the adapter. When the last one goes, leaderIds
                // is cleared so that submitLeave asks for a leader again.
                leaderAdapter.remove(helper.getAdapterPosition());
                if (leaderList.isEmpty()) {
                  leaderIds = null;
                }
              }
            }
          }

          notifyDataSetChanged();
        }
      });
    }

    public void setDeletable(boolean deletable) {
      this.deletable = deletable;
    }

    /**
     * Takes the background color from R.array.public_colorList at the position modulo 10, so the
     * array needs at least 10 entries; for example position 12 uses index 2. The text is the last
     * character of the name, or the name as given when it is empty or null.
     */
    private void bindAvatar(int position, String userName, TextView tv) {
      ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
      drawable.getPaint()
          .setColor(Color.parseColor(mContext.getResources().getStringArray(R.array.public_colorList)[position % 10]));
      tv.setBackgroundDrawable(drawable);

      String name = userName;

      if (!TextUtils.isEmpty(name)) {
        int len = name.length();
        if (len > 0) {
          name = name.substring(len - 1);
        }
      }

      tv.setText(name);
    }
  }

  /**
   * Builds the picker once and reuses it. A selection writes the start text and, when an end time
   * is already set, asks the presenter to recompute the duration. That request is skipped when
   * bookId is "5192" or the span in seconds is not positive.
   */
  private void showStartTimePicker() {
    KeyboardUtils.hideSoftInput(this);
    if (null == startTimePicker) {
      startTimePicker = PickerDialogs.buildDateTimePicker(ApplyQingjiaActivity.this, "",
          new OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {//选中事件回调
              tvDataStart.setText(
                  TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm",
                      Locale.getDefault())));
              String endTime = tvDataEnd.getText().toString();
              if (!TextUtils.isEmpty(endTime)) {

                long diff = TimeUtils.getTimeSpan(endTime, tvDataStart.getText().toString(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()),
                    1000);
                if ("5192".equals(bookId) || diff <= 0) return;
                mPresenter.loadLeaveDuration(tvDataStart.getText().toString(), tvDataEnd.getText().toString(),
                    bookId);
              }
            }
          });
    }

    // The picker opens on the current start value when it parses, and on the current time
    // otherwise.
    Calendar calendar = Calendar.getInstance();
    String timeText = tvDataStart.getText().toString().trim();
    if (!TextUtils.isEmpty(timeText)) {
      // 转为时间，再转为 Calendar，这样 Picker 默认会定位到这个位置
      Date date = TimeUtils.string2Date(timeText, new SimpleDateFormat("yyyy-MM-dd HH:mm",
          Locale.getDefault()));
      if (date != null) calendar.setTime(date);
    }

    startTimePicker.setDate(calendar);
    startTimePicker.show();
  }

  /**
   * Mirrors the start picker, so either picker can trigger loadLeaveDuration once both times are
   * filled in.
   */
  private void showEndTimePicker() {
    KeyboardUtils.hideSoftInput(this);
    if (null == endTimePicker) {
      endTimePicker = PickerDialogs.buildDateTimePicker(ApplyQingjiaActivity.this, "",
          new OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {//选中事件回调
              tvDataEnd.setText(
                  TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm",
                      Locale.getDefault())));
              String startTime = tvDataStart.getText().toString();
              if (!TextUtils.isEmpty(startTime)) {
                long diff = TimeUtils.getTimeSpan(tvDataEnd.getText().toString(), startTime,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()),
                    1000);
                if ("5192".equals(bookId) || diff <= 0) return;
                mPresenter.loadLeaveDuration(tvDataStart.getText().toString(), tvDataEnd.getText().toString(),
                    bookId);
              }
            }
          });
    }

    Calendar calendar = Calendar.getInstance();
    String timeText = tvDataEnd.getText().toString().trim();
    if (!TextUtils.isEmpty(timeText)) {
      // 转为时间，再转为 Calendar，这样 Picker 默认会定位到这个位置
      Date date = TimeUtils.string2Date(timeText, new SimpleDateFormat("yyyy-MM-dd HH:mm",
          Locale.getDefault()));
      if (date != null) calendar.setTime(date);
    }

    endTimePicker.setDate(calendar);

    endTimePicker.show();
  }

  /**
   * Builds the option picker once, passing typeList with the name and code arrays. The two arrays
   * pair by index and must keep the same length and order; for example index 2 pairs 病假 with code
   * "3". A selection stores the name as text and the code as the tag, which submitLeave reads as
   * the leave type.
   */
  private void showTypePicker() {
    KeyboardUtils.hideSoftInput(this);
    if (null == typePicker) {
      String[] leaveTypeNames = {
          "事假", "调休", "病假", "年假", "产假", "陪产假", "婚假", "例假", "丧假", "哺乳假", "公事外出", "工伤假",
          "探亲假", "育儿假", "节育假", "陪护假"
      };
      String[] leaveTypecodes = {
          "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
          "15", "16",
      };

      typePicker = PickerDialogs.buildOptionPickerFromArrays((ApplyQingjiaActivity.this),
          "",
          (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String[] options = PickerDialogs.getSelectedOptions(options1, typeList);
            String log = options[0];
            String code = options[1];

            this.tvType.setText(log);
            this.tvType.setTag(code);
            this.typeIndex = options1;

            this.tvType.setHint("");
          }, typeList, leaveTypeNames, leaveTypecodes, 0);

      // When the picker is first built and a tag already exists, the matching index is restored so
      // the picker opens on the earlier choice.
      if (tvType.getTag() != null) {
        String code = (String) tvType.getTag();
        for (int i = 0; i < typeList.size(); i++) {
          if (code.equals(typeList.get(i).getCode())) {
            typeIndex = i;
            break;
          }
        }
      }
    }

    // typeIndex holds the last pick, so reopening the picker starts on it.
    typePicker.setSelectOptions(typeIndex);
    typePicker.show();
  }

  @Override public FragmentActivity getActivity() {
    return this;
  }

  /**
   * Opens the gallery for a single image without a camera entry, with the Glide image engine, the
   * Luban compress engine and PictureResultHandler as the sandbox file engine. A result replaces
   * any earlier attachment.
   */
  private void selectAttachments() {
    PictureSelectionModel selector =
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage());
    selector.setImageEngine(GlideImageEngine.getInstance());
    selector.setSandboxFileEngine(new PictureResultHandler());
    selector.setCompressEngine(new LubanCompressEngine());
    selector.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
    selector.setMaxSelectNum(1);
    selector.isDisplayCamera(false);
    selector.setSelectedData(new ArrayList());

    selector.forResult(new OnResultCallbackListener<LocalMedia>() {
      @Override public void onResult(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
          // A zero width or height is filled in by reading the image size from its path.
          if (media.getWidth() == 0 || media.getHeight() == 0) {
            if (PictureMimeType.isHasImage(media.getMimeType())) {
              MediaExtraInfo extraInfo = MediaUtils.getImageSize(ApplyQingjiaActivity.this, media.getPath());
              media.setWidth(extraInfo.getWidth());
              media.setHeight(extraInfo.getHeight());
            }
          }
        }

        if (!result.isEmpty()) {
          LocalMedia localMedia = result.get(0);
          String path = localMedia.getAvailablePath();
          boolean isContent = PictureMimeType.isContent(path);
          path = isContent && !localMedia.isCut() && !localMedia.isCompressed()
              ? Uri.parse(path).toString()
              : path;

          // Only one attachment is kept: the list is cleared before the add, which matches the
          // single-image limit.
          attachList.clear();
          attachList.add(localMedia);
          attachAdapter.notifyDataSetChanged();

          File file = new File(path);
          long length = FileUtils.getLength(file);
          // The summary shows the attachment count, which is always 1 here, and the formatted size
          // of the chosen file.
          tvFuJianSize.setText("(" + "有" + attachList.size() + "个附件，共" + MiscUtils.formatFileSize(length) + ")");
        }
      }

      @Override public void onCancel() {
      }
    });
  }

  private KeyboardUtils.OnSoftInputChangedListener keyboardListener = new KeyboardUtils.OnSoftInputChangedListener() {
    @Override
    public void onSoftInputChanged(int keyboardHeight) {
      // Pads the bottom by the keyboard height minus the bar's own height, floored at 0. For
      // example, a keyboard of 800 and a bar of 120 give a padding of 680, and a closed keyboard
      // gives 0.
      if (layPublish != null) {
        int padding = keyboardHeight - layPublish.getHeight();
        if (padding < 0) padding = 0;
        layPublish.setPadding(0, 0, 0, padding);
      }
    }
  };

  /**
   * Starts the file selector screen for a result, with false as its second argument.
   */
  public void selectFiles() {
    DefaultSelectorActivity.startActivityForResult(ApplyQingjiaActivity.this, false);
  }

  @BindView(R2.id.layDataStart)
  LinearLayout layDataStart;
  @BindView(R2.id.layDataEnd)
  LinearLayout layDataEnd;
  private ImageView ivProxy;
  private RecyclerView rcvUserProxy;
  private ImageView ivUserLeader;
  private RecycleViewMaxHeight rcvUserLeader;
  private LinearLayout llProxy;
  private LinearLayout llLeaderRoot;
  private LinearLayout llLeader;
  private LinearLayout llAttach;
  private LinearLayout llChaosong;
  @BindView(R2.id.tvDataStart)
  TextView tvDataStart;
  @BindView(R2.id.tvDataEnd)
  TextView tvDataEnd;
  private TextView tvReason;
  @BindView(R2.id.layTimeLong)
  LinearLayout layTimeLong;
  private TextView tvLeader;

  /**
   * The pickers are built on first show and reused afterwards. typeIndex is the option preselected
   * when the type picker opens, and typeList is the option list handed to the type picker's
   * builder.
   */
  private OptionsPickerView typePicker;
  private TimePickerView startTimePicker;
  private TimePickerView endTimePicker;
  private int typeIndex = 0;
  private List<PickerOption> typeList = new ArrayList<>();
  private int leaveLabel;
  @BindView(R2.id.tv_type)
  TextView tvType;
  @BindView(R2.id.layType)
  LinearLayout layType;
  @BindView(R2.id.layPublish)
  LinearLayout layPublish;
}
