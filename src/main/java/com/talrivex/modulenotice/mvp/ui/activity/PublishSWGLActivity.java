/*
 * Builds and submits a received-document form made of several required text fields, a picked time,
 * up to three attachments and three lists of people chosen on a contact screen. Taps go through
 * onViewClicked to the contact screen, the presenter's file request or the date picker. Results
 * return through onActivityResult, which fills the shared lists files, approveItems, nibanItems
 * and chaosongItems and the matching id strings. One SelectedItemAdapter class draws both File and
 * Map entries and rebuilds the id strings when a row is deleted. submit checks permission and
 * every field, then passes a nested parameter map and file paths to the presenter.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.duke.dfileselector.activity.DefaultSelectorActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeSelectView;
import com.talrivex.modulenotice.di.PublishSWGLComponent;
import com.talrivex.modulenotice.di.PublishSWGLComponent2;
import com.talrivex.modulenotice.mvp.presenter.PublishSWGLPresenter;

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
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

/**
 * @Description: 收文管理
 **/
@Deprecated
@Route(path = "/notice/PublishSWGLActivity")
public class PublishSWGLActivity extends BaseActivity<PublishSWGLPresenter> implements NoticeSelectView {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    @BindView(R2.id.layDataStart)
    LinearLayout layDataStart;
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tvDataStart)
    TextView tvDataStart;
    @BindView(R2.id.ivFuJian)
    ImageView ivFuJian;
    @BindView(R2.id.rcvFujian)
    RecyclerView rcvFujian;
    @BindView(R2.id.tvFuJianSize)
    TextView tvFuJianSize;

    @BindView(R2.id.et_swxh)
    EditText etswxh;
    @BindView(R2.id.et_fwjg)
    EditText etfwjg;
    @BindView(R2.id.et_ljwh)
    EditText etljwh;

    @BindView(R2.id.ivUserApprove)
    ImageView ivUserApprove;
    @BindView(R2.id.rcvUserApprove)
    RecyclerView rcvUserApprove;

    @BindView(R2.id.ivUserNiban)
    ImageView ivUserNiban;
    @BindView(R2.id.rcvUserNiban)
    RecyclerView rcvUserNiban;

    @BindView(R2.id.ivUserChaosong)
    ImageView ivUserChaosong;
    @BindView(R2.id.rcvUserChaosong)
    RecyclerView rcvUserChaosong;

    /**
     * Whatever its id suggests, tapping this button runs submit through onViewClicked.
     */
    @BindView(R2.id.btnLoginByPwd)
    Button btnLoginByPwd;
    @BindView(R2.id.layPublish)
    LinearLayout layPublish;

    /**
     * Hint bar that initPermissionHint shows when operating is not allowed; its tag holds the
     * number dialed when it is tapped.
     */
    @BindView(R2.id.layNotOperate)
    LinearLayout layNotOperate;
    @BindView(R2.id.tvCall)
    TextView tvCall;

    /**
     * All four adapters share one class, and each wraps one of the lists below; the delete handler
     * reaches back into those lists and the id strings.
     */
    SelectedItemAdapter attachmentAdapter;
    SelectedItemAdapter approveAdapter;
    SelectedItemAdapter nibanAdapter;
    SelectedItemAdapter chaosongAdapter;

    /**
     * Set by the ARouter injector called in initView and possibly null, so every use here checks
     * it first.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    /**
     * Book id used for the permission check and sent as GovId; set in initData and replaced by
     * curBookId from every contact selection result.
     */
    private String bookId;
    /**
     * Keeps its default false unless the service grants permission, and submit refuses to go on
     * while it is false.
     */
    boolean canOperate;
    private TimePickerView datePicker;
    LoadingDialog loadingDialog;

    /**
     * onActivityResult matches these codes to decide which list a contact result fills; they must
     * stay distinct from each other and from 255, which that method treats as a file selection.
     */
    int approveRequestCode = 100;
    int chaosongRequestCode = 101;
    int nibanRequestCode = 102;
    /**
     * submit requires all three to be non-empty. The approve string grows on each addition, the
     * other two are taken whole from results, and all three are rebuilt when a row is deleted.
     */
    private String approveIds;
    private String nibanIds;
    private String chaosongIds;
    /**
     * Upper bound on attachments; selectFiles derives the remaining room from it.
     */
    int maxFileCount = 3;

    /**
     * Typed as Object because the adapter draws File entries in this list and Map entries in the
     * other three. The Map entries are also what submit sends. The adapters keep these list
     * objects, so they must be changed in place and never reassigned.
     */
    List<Object> files = new ArrayList<>();
    List<Object> approveItems = new ArrayList<>();
    List<Object> nibanItems = new ArrayList<>();
    List<Object> chaosongItems = new ArrayList<>();

    // keeps the publish bar above the soft keyboard
    KeyboardUtils.OnSoftInputChangedListener keyboardListener = new KeyboardUtils.OnSoftInputChangedListener() {
        @Override
        public void onSoftInputChanged(int keyboardHeight) {
            // Padding is skipped while layPublish is not bound.
            if (layPublish != null) {
                // Only the part of the keyboard height beyond the bar's own height becomes
                // padding, clamped at zero. A 600 px keyboard with a 120 px bar gives 480. A
                // hidden keyboard gives 0 - 120 = -120, which becomes 0.
                int bottom = keyboardHeight - layPublish.getHeight();
                if (bottom < 0) {
                    bottom = 0;
                }
                layPublish.setPadding(0, 0, 0, bottom);
            }
        }
    };


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it.
        PublishSWGLComponent2.Builder builder = PublishSWGLComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Runs the generated injector that fills contactsInfoService, which initPermissionHint and
        // fillUserInfo rely on.
        ARouter.getInstance().inject(this);
        return R.layout.notice_activity_publish_swgl;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Takes the intent extra first, then the current book id from AppPrefs, then the changed
        // book id. All three can be empty, which leaves bookId empty.
        bookId = getIntent().getStringExtra("bookId");
        if (TextUtils.isEmpty(bookId)) {
            bookId = AppPrefs.getCurBookId();
        }
        if (TextUtils.isEmpty(bookId)) {
            bookId = AppPrefs.getCurChangeBookId();
        }

        // Unregistered in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this, keyboardListener);

        publicToolbar.setTitle("创建收文处理签");


        // Each list gets the same horizontal setup; the adapter is handed the list object itself,
        // so later changes only need notifyDataSetChanged.
        attachmentAdapter = new SelectedItemAdapter(files);
        LinearLayoutManager imgLayoutManager = new LinearLayoutManager(this);
        imgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvFujian, imgLayoutManager);
        rcvFujian.setAdapter(attachmentAdapter);

        approveAdapter = new SelectedItemAdapter(approveItems);
        LinearLayoutManager layoutShenGouUsers = new LinearLayoutManager(this);
        layoutShenGouUsers.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvUserApprove, layoutShenGouUsers);
        rcvUserApprove.setAdapter(approveAdapter);

        nibanAdapter = new SelectedItemAdapter(nibanItems);
        LinearLayoutManager layoutShenParticipateUsers = new LinearLayoutManager(this);
        layoutShenParticipateUsers.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvUserNiban, layoutShenParticipateUsers);
        rcvUserNiban.setAdapter(nibanAdapter);

        chaosongAdapter = new SelectedItemAdapter(chaosongItems);
        LinearLayoutManager layoutShenNotifyUsers = new LinearLayoutManager(this);
        layoutShenNotifyUsers.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvUserChaosong, layoutShenNotifyUsers);
        rcvUserChaosong.setAdapter(chaosongAdapter);

        // Runs last because it needs both bookId and the injected service.
        initPermissionHint();

    }

    private void initPermissionHint() {
        // Hidden by default and shown below only when permission is refused.
        layNotOperate.setVisibility(View.GONE);
        layNotOperate.setOnClickListener(v -> {
            // The tag is either the manager's mobile or the AppPrefs.get400Tel number set below.
            // An unset or empty tag calls PhoneUtils.callHotline instead of dialing.
            String tel = (String) layNotOperate.getTag();
            if (TextUtils.isEmpty(tel)) {
                PhoneUtils.callHotline(this);
            } else {
                PhoneUtils.dial(this, tel);
            }
        });
        // With no service, canOperate stays false while the bar stays hidden, so submit toasts
        // whatever tvCall already holds.
        if (contactsInfoService != null) {
            canOperate = contactsInfoService.isCanOperateByGovId(bookId, "收文管理");
            if (!canOperate) {
                layNotOperate.setVisibility(View.VISIBLE);
            }
            // Message and tag prefer the book manager's mobile. Without one they use
            // AppPrefs.get400Tel, and if that is empty too the message has no number and the tag
            // is empty.
            String tel = contactsInfoService.getBookManagerMobile(bookId);
            if (!TextUtils.isEmpty(tel)) {
                layNotOperate.setTag(tel);
                tvCall.setText("未开通，请联系管理员开通，联系电话：" + tel);
            } else {
                String hotline = AppPrefs.get400Tel();
                tvCall.setText("未开通，请联系管理员开通" + (TextUtils.isEmpty(hotline) ? "" : (",联系电话：" + hotline)));
                layNotOperate.setTag(hotline);
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once, not cancelable, with a light 0.1 dim, and reused on later
        // calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loadingDialog != null) {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick leaves every list as it was.
        if (resultCode == RESULT_OK) {
            // The extras are parallel lists. Ids, dept ids and dept names are split on commas,
            // phones on semicolons, and names arrive as a list; index i of each describes one
            // person. For example, ids "11,12", phones "138;139" and names [A, B] give Id 11 with
            // Mobile 138 and Id 12 with Mobile 139.
            if (requestCode == approveRequestCode) {
                // Each contact result moves bookId to the book chosen there, and that value is
                // later sent as GovId.
                bookId = data.getStringExtra("curBookId");
                String ids = data.getStringExtra("selectUserIds");
                List<String> names = data.getStringArrayListExtra("selectUserNameList");
                String phones = data.getStringExtra("selectUserPhones");
                String deptIds = data.getStringExtra("selectDeptIds");
                String deptNames = data.getStringExtra("selectDeptNames");
                List<String> idList = new ArrayList<>();
                List<String> phoneList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();
                if (!TextUtils.isEmpty(ids)) {
                    String[] idarray = ids.split(",");
                    for (int i = 0; i < idarray.length; i++) {
                        idList.add(idarray[i]);
                    }
                    String[] phoneArray = phones.split(";");
                    for (int i = 0; i < phoneArray.length; i++) {
                        phoneList.add(phoneArray[i]);
                    }
                    String[] deptIdArray = deptIds.split(",");
                    for (int i = 0; i < deptIdArray.length; i++) {
                        deptIdList.add(deptIdArray[i]);
                    }
                    String[] deptNameArray = deptNames.split(",");
                    for (int i = 0; i < deptNameArray.length; i++) {
                        deptNameList.add(deptNameArray[i]);
                    }
                }
                // Approvers are appended to the existing list rather than replacing it. A person
                // whose Mobile matches an existing entry is skipped with a toast. Every other
                // person gets Type "0", which the delete handler uses to find this list.
                for (int i = 0; i < names.size(); i++) {
                    boolean hasAdded = false;
                    for (int j = 0; j < approveItems.size(); j++) {
                        Map map = (Map) approveItems.get(j);
                        if (((String) map.get("Mobile")).equals(phoneList.get(i))) {
                            hasAdded = true;
                            break;
                        }
                    }
                    if (hasAdded) {
                        ToastUtils.showShort("已添加此审批人，请重新选择");
                        continue;
                    }

                    Map map = new HashMap<>();
                    map.put("Name", names.get(i));
                    map.put("DepartName", deptNameList.get(i));
                    map.put("Type", "0");
                    map.put("DeptId", deptIdList.get(i));
                    map.put("Mobile", phoneList.get(i));
                    map.put("Id", idList.get(i));
                    approveItems.add(map);
                    // Each addition extends approveIds with a comma and the id, so two additions
                    // with ids 11 and 12 add ",11,12".
                    approveIds += "," + idList.get(i);
                }
                approveAdapter.notifyDataSetChanged();
            } else if (requestCode == chaosongRequestCode) {
                bookId = data.getStringExtra("curBookId");
                // Unlike the approve branch, chaosongIds takes the returned id string unchanged
                // and the list is rebuilt from scratch.
                chaosongIds = data.getStringExtra("selectUserIds");
                List<String> names = data.getStringArrayListExtra("selectUserNameList");
                String phones = data.getStringExtra("selectUserPhones");
                String deptIds = data.getStringExtra("selectDeptIds");
                String deptNames = data.getStringExtra("selectDeptNames");
                List<String> idList = new ArrayList<>();
                List<String> phoneList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();
                if (!TextUtils.isEmpty(chaosongIds)) {
                    String[] idarray = chaosongIds.split(",");
                    for (int i = 0; i < idarray.length; i++) {
                        idList.add(idarray[i]);
                    }
                    String[] phoneArray = phones.split(";");
                    for (int i = 0; i < phoneArray.length; i++) {
                        phoneList.add(phoneArray[i]);
                    }
                    String[] deptIdArray = deptIds.split(",");
                    for (int i = 0; i < deptIdArray.length; i++) {
                        deptIdList.add(deptIdArray[i]);
                    }
                    String[] deptNameArray = deptNames.split(",");
                    for (int i = 0; i < deptNameArray.length; i++) {
                        deptNameList.add(deptNameArray[i]);
                    }
                }
                // The old entries are dropped and each returned person is added with Type "1".
                chaosongItems.clear();
                for (int i = 0; i < names.size(); i++) {
                    Map map = new HashMap<>();
                    map.put("Name", names.get(i));
                    map.put("DepartName", deptNameList.get(i));
                    map.put("Type", "1");
                    map.put("DeptId", deptIdList.get(i));
                    map.put("Mobile", phoneList.get(i));
                    map.put("Id", idList.get(i));
                    chaosongItems.add(map);
                }
                chaosongAdapter.notifyDataSetChanged();
            } else if (requestCode == nibanRequestCode) {
                bookId = data.getStringExtra("curBookId");
                // Parsed like the other branches, but nibanIds is the returned string unchanged,
                // the list is replaced, and entries get Type "2".
                nibanIds = data.getStringExtra("selectUserIds");
                List<String> names = data.getStringArrayListExtra("selectUserNameList");
                String phones = data.getStringExtra("selectUserPhones");
                String deptIds = data.getStringExtra("selectDeptIds");
                String deptNames = data.getStringExtra("selectDeptNames");
                List<String> idList = new ArrayList<>();
                List<String> phoneList = new ArrayList<>();
                List<String> deptIdList = new ArrayList<>();
                List<String> deptNameList = new ArrayList<>();
                if (!TextUtils.isEmpty(nibanIds)) {
                    String[] idarray = nibanIds.split(",");
                    for (int i = 0; i < idarray.length; i++) {
                        idList.add(idarray[i]);
                    }
                    String[] phoneArray = phones.split(";");
                    for (int i = 0; i < phoneArray.length; i++) {
                        phoneList.add(phoneArray[i]);
                    }
                    String[] deptIdArray = deptIds.split(",");
                    for (int i = 0; i < deptIdArray.length; i++) {
                        deptIdList.add(deptIdArray[i]);
                    }
                    String[] deptNameArray = deptNames.split(",");
                    for (int i = 0; i < deptNameArray.length; i++) {
                        deptNameList.add(deptNameArray[i]);
                    }
                }
                nibanItems.clear();
                for (int i = 0; i < names.size(); i++) {
                    Map map = new HashMap<>();
                    map.put("Name", names.get(i));
                    map.put("DepartName", deptNameList.get(i));
                    map.put("Type", "2");
                    map.put("DeptId", deptIdList.get(i));
                    map.put("Mobile", phoneList.get(i));
                    map.put("Id", idList.get(i));
                    nibanItems.add(map);
                }
                nibanAdapter.notifyDataSetChanged();
            } else if (requestCode == 255) {
                // Returns early on an empty selection. Otherwise each path not already present,
                // compared by absolute path, is added as a File. The count limit is applied only
                // when the selector is launched in selectFiles.
                List<String> mSelectedList = DefaultSelectorActivity.getDataFromIntent(data);
                if (com.duke.dfileselector.util.ListUtils.isEmpty(mSelectedList))
                    return;
                for (int i = 0; i < mSelectedList.size(); i++) {
                    boolean hasAdded = false;
                    for (int j = 0; j < files.size(); j++) {
                        if (((File) files.get(j)).getAbsolutePath().equals(mSelectedList.get(i))) {
                            hasAdded = true;
                        }
                    }
                    if (!hasAdded) {
                        files.add(new File(mSelectedList.get(i)));
                    }
                }
                attachmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in initData before the activity is torn down.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    @OnClick({R2.id.ivUserApprove, R2.id.ivUserNiban, R2.id.ivUserChaosong, R2.id.ivFuJian,R2.id.btnLoginByPwd, R2.id.layDataStart})
    public void onViewClicked(View view) {
        // Taps that ClickFilter flags are ignored before any picker or submit can start.
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        int id = view.getId();
        if (id == R.id.ivFuJian) {
            // The selector launch itself happens in selectFiles, this view's NoticeSelectView
            // method.
            mPresenter.requestFileSelect();
        } else if (id == R.id.ivUserApprove) {
            // The approve and niban pickers open in single-select mode, each with its own request
            // code, and results come back in onActivityResult.
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withBoolean("isSingleSelect", true)
                    .navigation(this, approveRequestCode);
        } else if (id == R.id.ivUserNiban) {
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withBoolean("isSingleSelect", true)
                    .navigation(this, nibanRequestCode);
        } else if (id == R.id.ivUserChaosong) {
            // The chaosong picker is not single-select and receives the current chaosongIds under
            // selectUserIds, which fits the branch that replaces the whole list.
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds", chaosongIds)
                    .navigation(this, chaosongRequestCode);
        } else if (id == R.id.btnLoginByPwd) {
            submit();
        } else if (id == R.id.layDataStart) {
            showDatePicker();
        }

    }

    private void showDatePicker() {
        KeyboardUtils.hideSoftInput(this);
        // Built once and reused. Its callback writes the chosen time in yyyy-MM-dd HH:mm, the same
        // pattern used below to read it back.
        if (datePicker == null) {
            datePicker = PickerDialogs.buildDateTimePicker(this, "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvDataStart.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
                }
            });
        }
        // Opens at the time already shown if it parses with that pattern, otherwise at the current
        // time.
        Calendar selectedDate = Calendar.getInstance();
        String dateStart = tvDataStart.getText().toString().trim();
        if (!TextUtils.isEmpty(dateStart)) {
            Date date = TimeUtils.string2Date(dateStart, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
            if (date != null) {
                selectedDate.setTime(date);
            }
        }
        datePicker.setDate(selectedDate);
        datePicker.show();
    }

    private void submit() {
        // Permission is checked before any field, and the toast repeats the hint text set in
        // initPermissionHint.
        if (!canOperate) {
            ToastUtils.showShort(tvCall.getText().toString());
            return;
        }
        String swxh = etswxh.getText().toString().trim();
        String fwjg = etfwjg.getText().toString().trim();
        String ljwh = etljwh.getText().toString().trim();

        // Despite its name, subject holds the picked time text, which is sent as ReceiveTime.
        String subject = tvDataStart.getText().toString().trim();
        String title = etTitle.getText().toString().trim();

        // Checks stop at the first missing value in this order: the three text fields, the time,
        // the title, then the approve, niban and chaosong id strings.
        if (TextUtils.isEmpty(swxh)) {
            ToastUtils.showShort("请输入收文序号");
            return;
        }
        if (TextUtils.isEmpty(fwjg)) {
            ToastUtils.showShort("请输入发文机关");
            return;
        }
        if (TextUtils.isEmpty(ljwh)) {
            ToastUtils.showShort("请输入来件文号");
            return;
        }
        if (TextUtils.isEmpty(subject)) {
            ToastUtils.showShort("请选择收文时间");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(approveIds)) {
            ToastUtils.showShort("请选择领导人");
            return;
        }
        if (TextUtils.isEmpty(nibanIds)) {
            ToastUtils.showShort("请选择拟办人员");
            return;
        }
        if (TextUtils.isEmpty(chaosongIds)) {
            ToastUtils.showShort("请选择科(室)人员");
            return;
        }

        // Attachments are passed to the presenter as absolute path strings, separate from the map.
        ArrayList<String> filePaths = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            filePaths.add(((File) files.get(i)).getAbsolutePath());
        }
        Map<String, Object> subjectParam = new HashMap<>();
        // fillUserInfo writes the sender fields into subjectParam. It returns false, after its own
        // toast, when the user cannot be found, and then nothing is sent.
        if (fillUserInfo(subjectParam)) {
            Map<String, Object> params = new HashMap<>();

            subjectParam.put("Ordinal", swxh);
            subjectParam.put("SendName", fwjg);
            subjectParam.put("TextNo", ljwh);
            subjectParam.put("ReceiveTime", subject);
            subjectParam.put("Title", title);
            subjectParam.put("IsSort", true);
            // The document fields, including the sender fields, go under ReceiveOfficialDocuments.
            // The three person lists go under their own keys, each item being the Map built in
            // onActivityResult with Name, DepartName, Type, DeptId, Mobile and Id.
            params.put("ReceiveOfficialDocuments", subjectParam);
            // Items are copied into new lists, but the Map objects inside are the same ones the
            // adapters hold.
            List approveList = new ArrayList();
            for (int i = 0; i < approveItems.size(); i++) {
                Map m = (Map) approveItems.get(i);
                approveList.add(m);
            }
            params.put("ReceiveOfficialDocumentsItem", approveList);
            List nibanList = new ArrayList();
            for (int i = 0; i < nibanItems.size(); i++) {
                Map m = (Map) nibanItems.get(i);
                nibanList.add(m);
            }
            params.put("ProposedCommentsItem", nibanList);
            List chaosongList = new ArrayList();
            for (int i = 0; i < chaosongItems.size(); i++) {
                Map m = (Map) chaosongItems.get(i);
                chaosongList.add(m);
            }
            params.put("DeptReceiveOfficialDocumentsItem", chaosongList);

            mPresenter.submitForm(params, filePaths);
        }
    }

    /**
     * Looks up the current user by the phone stored in AppPrefs within bookId. On success it
     * writes GovId and the originator's dept id, dept name, mobile and name into map and returns
     * true. A null service or an unknown user shows the same toast and returns false.
     */
    private boolean fillUserInfo(Map<String, Object> map) {
        if (contactsInfoService != null) {
            User user = contactsInfoService.getUserInfoByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone());
            if (user != null) {
                map.put("GovId", bookId);
                map.put("OriginatorsDepartId", user.getDeptId());
                map.put("OriginatorsDeptName", user.getDeptName());
                map.put("OriginatorsMobile", user.getMobile());
                map.put("Name", user.getName());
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

    @Override
    public void selectFiles() {
        // Room left is maxFileCount minus attached files. With 1 attached, the selector is started
        // with 2 as its last argument. At 3 or more, only a toast is shown.
        if (maxFileCount - files.size() <= 0) {
            ToastUtils.showShort("最多只能选择" + maxFileCount + "个文件");
        } else {
            DefaultSelectorActivity.startActivityForResult(this, false, true, maxFileCount - files.size());
        }
    }

    @Override
    public FragmentActivity getActivity() {
        // Gives users of the view interface this activity as the host for screens and dialogs.
        return this;
    }

    /**
     * Row adapter shared by attachments and people; it edits the activity's lists and id strings
     * directly when a row's delete button is tapped.
     */
    class SelectedItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public SelectedItemAdapter(List<Object> data) {
            super(R.layout.notice_adapter_qingjia_fujian_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Both heads start gone. A File row then shows iv_head, and a Map row shows tv_head
            // with a text avatar.
            helper.setGone(R.id.iv_head, false);
            helper.setGone(R.id.tv_head, false);
            if (item instanceof File) {
                helper.setGone(R.id.iv_head, true);
                File file = (File) item;
                int index = file.getAbsolutePath().lastIndexOf("/");
                String name = file.getAbsolutePath().substring(index + 1);
                // Long names keep only their last 15 characters behind "...", so
                // "quarterly_report_final.pdf" (26 characters) shows as "...eport_final.pdf".
                if (name.length() > 15) {
                    name = "..." + name.substring(name.length() - 15);
                }
                helper.setText(R.id.tvName, name);
                // The second line shows a File's size and a person's department name.
                helper.setText(R.id.tvState, MiscUtils.formatFileSize(file.length()));
            } else if (item instanceof Map) {
                helper.setGone(R.id.tv_head, true);
                Map map = (Map) item;
                String name = (String) map.get("Name");
                String deptName = (String) map.get("DepartName");
                String type = (String) map.get("Type");
                helper.setText(R.id.tvName, name);
                helper.setText(R.id.tvState, deptName);
                bindAvatar(helper.getAdapterPosition(), name, helper.getView(R.id.tv_head));
            }
            // Removes the row's position from the list that matches its kind: files for a File,
            // and for a Map, Type "0" means approve, "1" means chaosong and anything else means
            // niban. Then that list's id string is rebuilt from the Ids that remain.
            helper.getView(R.id.ivDel).setOnClickListener(v -> {
                if (item instanceof File) {
                    // Also clears the size label after an attachment is removed.
                    files.remove(helper.getAdapterPosition());
                    tvFuJianSize.setText("");
                } else if (item instanceof Map) {
                    String Type = (String) ((Map) item).get("Type");
                    if (Type.equals("0")) {
                        approveItems.remove(helper.getAdapterPosition());
                        // approveIds gets a comma before every id, so remaining ids 7 and 9 give
                        // ",7,9" and an empty list gives "".
                        approveIds = "";
                        for (int i = 0; i < approveItems.size(); i++) {
                            approveIds += "," + ((Map) approveItems.get(i)).get("Id");
                        }
                    } else if (Type.equals("1")) {
                        chaosongItems.remove(helper.getAdapterPosition());
                        // chaosongIds puts commas only between ids, so 7 and 9 give "7,9".
                        chaosongIds = "";
                        for (int i = 0; i < chaosongItems.size(); i++) {
                            String recipientId = (String) ((Map) chaosongItems.get(i)).get("Id");
                            chaosongIds += recipientId;
                            if (i != chaosongItems.size() - 1) {
                                chaosongIds += ",";
                            }
                        }
                    } else {
                        nibanItems.remove(helper.getAdapterPosition());
                        nibanIds = "";
                        for (int i = 0; i < nibanItems.size(); i++) {
                            // Same "7,9" form as chaosongIds, produced by skipping the comma
                            // before the first id.
                            nibanIds += (i == 0 ? "" : ",") + ((Map) nibanItems.get(i)).get("Id");
                        }
                    }
                }
                // Redraws all rows, since positions after the removed one have shifted.
                notifyDataSetChanged();
            });

        }

        /**
         * The circle color is entry position % 10 of public_colorList, so position 13 uses entry
         * 3; the array therefore needs at least ten parseable colors. The text is the name's last
         * character, and an empty or null name is set unchanged.
         */
        private void bindAvatar(int position, String name, TextView view) {
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            int colorIndex = position % 10;
            String[] colorLists = mContext.getResources().getStringArray(R.array.public_colorList);
            int tagColor = Color.parseColor(colorLists[colorIndex]);
            drawable.getPaint().setColor(tagColor);
            view.setBackgroundDrawable(drawable);
            if (!TextUtils.isEmpty(name)) {
                int length = name.length();
                if (length > 0) {
                    name = name.substring(length - 1);
                }
            }
            view.setText(name);
        }

    }


}
