/*
 * Lets the user create a new work plan, or edit one passed in the intent as "workPlan", and hands
 * the finished form to the presenter for saving. initData first fills the pickers and the
 * attachment list. It then sets character limits and remaining-count labels, and fills the form
 * with defaults (add mode) or from the plan (edit mode). Shared fields such as selectedUserIds,
 * levelIndex, statusIndex and the attachment adapter are written by pickers, result callbacks and
 * presenter callbacks, and the toolbar save button reads them again to build the request.
 * Attachments come from the gallery, the camera or file selection and go to the presenter for
 * upload or loading, while refreshAttachList appends a path to the list that save sends.
 */
package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import ando.file.selector.FileSelectResult;
import ando.file.selector.FileSelector;
import ando.file.selector.FileType;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.duke.dfileselector.activity.DefaultSelectorActivity;
import com.duke.dfileselector.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.talrivex.moduleworkdynamic.R2;
import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.talrivex.moduleworkdynamic.di.DaggerCreateWorkPlanComponent;
import com.talrivex.moduleworkdynamic.mvp.presenter.CreateWorkPlanPresenter;
import com.talrivex.moduleworkdynamic.mvp.ui.adapter.FileAdapter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

/**
 * 创建/编辑工作计划
 */
@Route(path = "/workdynamic/CreateWorkPlanActivity")
public class CreateWorkPlanActivity extends BaseActivity<CreateWorkPlanPresenter> implements AttachmentView {

    /**
     * Request code given to the file selector in selectFiles; onActivityResult forwards any result
     * with this code to the stored fileSelector, whatever its result code.
     */
    public static final int FILE_SELECT_CODE = 10111;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.ll_date_container)
    LinearLayout llDateContainer;
    @BindView(R2.id.tv_important_level)
    TextView tvImportantLevel;
    @BindView(R2.id.ll_level_container)
    LinearLayout llLevelContainer;
    @BindView(R2.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R2.id.ll_work_status_container)
    LinearLayout llWorkStatusContainer;
    @BindView(R2.id.et_work_content)
    EditText etWorkContent;
    @BindView(R2.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R2.id.et_work_summary)
    EditText etWorkSummary;
    @BindView(R2.id.tv_summary_num)
    TextView tvSummaryNum;
    @BindView(R2.id.et_work_remark)
    EditText etWorkRemark;
    @BindView(R2.id.tv_remark_num)
    TextView tvRemarkNum;
    @BindView(R2.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R2.id.ll_share_to)
    LinearLayout llShareTo;
    @BindView(R2.id.ll_summary_and_remark)
    LinearLayout llSummaryAndRemark;
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    /**
     * Each gallery, compressed or fallback image path is stored as both key and value; the
     * LinkedHashMap keeps insertion order, and a repeated path replaces its entry instead of
     * adding a second one.
     */
    Map<String, String> uploadedPaths = new LinkedHashMap<>();
    private LoadingDialog loadingDialog;
    /**
     * Built once in initPickers; their selection callbacks write levelIndex or statusIndex and the
     * matching text view, and the save handler later reads those text views.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView levelPicker, statusPicker;
    private com.bigkoo.pickerview.view.TimePickerView datePicker;
    private FileSelector fileSelector;
    private FileAdapter fileAdapter;
    private RecyclerView attachRecycler;
    private RelativeLayout attachLayout;
    /**
     * Null in add mode; when set, initData and initPickers fill the form from it, and save calls
     * updateWorkPlan with its id.
     */
    private WorkPlan.RowsBean workPlan;
    /**
     * Both are comma-joined with the trailing comma removed; they stay null until edit-mode
     * loading or the contact picker result sets them.
     */
    private String selectedUserIds, selectedUserNames; //勾选的用户ID和用户名称
    /**
     * Positions in levelNames and statusNames; they stay 0 unless initPickers finds the plan's
     * names, and serve as the pickers' first selection and as the add-mode default text.
     */
    private int levelIndex, statusIndex;
    private List<String> levelNames = new ArrayList<>();
    private List<String> statusNames = new ArrayList<>();
    /**
     * Comes from the intent extra "govId", or from AppPrefs.getCurBookId() when that extra is
     * empty; it is passed to contact lookups, the contact picker and both save calls.
     */
    private String govId;

    @Override
    public void hideLoading() {
        // The null check is needed because loadingDialog is created only at the end of initData.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true);
        attachLayout = findViewById(com.talrivex.moduleworkdynamic.R.id.rlAttach);
        attachRecycler = findViewById(com.talrivex.moduleworkdynamic.R.id.recyclerAttach);
        Intent intent = getIntent();
        // A missing extra gives null, and null selects add mode throughout the activity.
        workPlan = (WorkPlan.RowsBean) intent.getSerializableExtra("workPlan");
        govId = intent.getStringExtra("govId");
        if (TextUtils.isEmpty(govId)) {
            govId = AppPrefs.getCurBookId();
        }
        // Must run before the mode branch below, because it fills levelNames, statusNames,
        // levelIndex and statusIndex, and add mode reads levelNames.get(levelIndex).
        initPickers();
        // Creates fileAdapter, which edit mode fills with existing attachments and the save
        // handler reads.
        initAttachList();
        publicToolbar.getRightView().setTextColor(getResources().getColor(com.talrivex.moduleworkdynamic.R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("保存");
        // Save handler: rejects blank content, then reads date, level and status from the text
        // views, so whatever the pickers last showed is what gets sent.
        publicToolbar.getRightView().setOnClickListener(v -> {
            String content = etWorkContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("工作安排内容不能为空");
                return;
            }
            String beginTime = tvDate.getText().toString();
            // The code from WorkPlan.levelDataToCode becomes a string by concatenation with an
            // empty string.
            String levelCode = WorkPlan.levelDataToCode(tvImportantLevel.getText().toString()) + "";
            if (workPlan == null) {//添加安排
                // New plans send an empty string instead of null when nobody was chosen; the edit
                // call below passes selectedUserIds unchanged, so it can still be null there.
                if (TextUtils.isEmpty(selectedUserIds)) {
                    selectedUserIds = "";
                }
                mPresenter.addWorkPlan(govId, beginTime, levelCode, selectedUserIds, content, fileAdapter.getData());
            } else {//编辑安排
                String levelName = tvImportantLevel.getText().toString();
                String statusName = tvWorkStatus.getText().toString();
                String statusCode = WorkPlan.statusDataToCode(tvWorkStatus.getText().toString()) + "";
                String summary = etWorkSummary.getText().toString().trim();
                String remark = etWorkRemark.getText().toString().trim();
                // Edit sends both codes and display names for level and status, plus summary,
                // remark, the selected user names and the whole current attachment list.
                mPresenter.updateWorkPlan(workPlan.getId(), beginTime, levelCode, levelName, statusCode, statusName, content, summary, remark, selectedUserIds, selectedUserNames, fileAdapter.getData(),govId);
            }
        });
        //启用文本内容监听
        etWorkContent.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // destLen is the text left once the replaced range is removed, and total is the
                // room still free. Example: with 4998 chars kept and a 3-char paste, total is 2,
                // the toast shows, and only the first 2 chars are accepted.
                int destLen = dest.length() - (dend - dstart);
                int sourceLen = end - start;
                int total = 5000 - destLen;
                if (total < sourceLen) ToastUtils.showShort("最多支持5000个字符");
                // Returning "" rejects the input outright, while returning null keeps the input
                // unchanged, as InputFilter defines.
                if (total <= 0) return "";
                if (total >= sourceLen) return null; // 输入范围没有超过总数
                end = start + total;   // 还可以输入的数
                // When the cut would keep only the high half of a surrogate pair, one more char is
                // dropped so a character such as an emoji is not split; if that leaves nothing,
                // the input is rejected.
                if (Character.isHighSurrogate(source.charAt(end - 1))) { // 看看流一个字符的头是不是一个有效的高位
                    if (--end == start) return ""; // 取头取死了，直接返回空
                }
                return source.subSequence(start, end);
            }
        }});
        // The remaining count is computed from the EditText's whole text, so it also updates when
        // edit mode fills the field with setText.
        etWorkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int total = 5000 - etWorkContent.getText().length();
                tvContentNum.setText(String.valueOf(total));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same trimming filter as the content field, also capped at 5000 chars.
        etWorkSummary.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int destLen = dest.length() - (dend - dstart);
                int sourceLen = end - start;
                int total = 5000 - destLen;
                if (total < sourceLen) ToastUtils.showShort("最多支持5000个字符");
                if (total <= 0) return "";
                if (total >= sourceLen) return null; // 输入范围没有超过总数
                end = start + total;   // 还可以输入的数
                if (Character.isHighSurrogate(source.charAt(end - 1))) { // 看看流一个字符的头是不是一个有效的高位
                    if (--end == start) return ""; // 取头取死了，直接返回空
                }
                return source.subSequence(start, end);
            }
        }});
        // Remaining-count label for the summary, computed from its full text after each change.
        etWorkSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int total = 5000 - etWorkSummary.getText().length();
                tvSummaryNum.setText(String.valueOf(total));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same trimming logic with a lower cap of 400 chars; with 398 chars kept and 5 typed, only
        // the first 2 are accepted.
        etWorkRemark.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int destLen = dest.length() - (dend - dstart);
                int sourceLen = end - start;
                int total = 400 - destLen;
                if (total < sourceLen) ToastUtils.showShort("最多支持400个字符");
                if (total <= 0) return "";
                if (total >= sourceLen) return null; // 输入范围没有超过总数
                end = start + total;   // 还可以输入的数
                if (Character.isHighSurrogate(source.charAt(end - 1))) { // 看看流一个字符的头是不是一个有效的高位
                    if (--end == start) return ""; // 取头取死了，直接返回空
                }
                return source.subSequence(start, end);
            }
        }});
        // Remaining-count label for the 400-char remark field.
        etWorkRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int total = 400 - etWorkRemark.getText().length();
                tvRemarkNum.setText(String.valueOf(total));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Add mode hides status, summary and remark, which addWorkPlan does not send; both indexes
        // are 0 here because initPickers skips its lookup without a plan.
        if (workPlan == null) {
            publicToolbar.setTitle("添加安排");
            llWorkStatusContainer.setVisibility(View.GONE);
            llSummaryAndRemark.setVisibility(View.GONE);
            etWorkContent.setMinHeight(SizeUtils.dp2px(300.0F));
            // Uses the same yyyy-MM-dd format that the date picker writes and that initPickers
            // parses.
            tvDate.setText(TimeUtils.date2String(Calendar.getInstance().getTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
            tvImportantLevel.setText(levelNames.get(levelIndex));
            tvWorkStatus.setText(statusNames.get(statusIndex));
            tvShareNum.setText("0人");
        } else {
            //前面参与人员
            String shareToIds = workPlan.getUserIds();
            // Stored user ids are resolved against the contacts for this govId, and ids with no
            // match are dropped (all of them when the service is absent). Example: "a,b,c" with b
            // unknown keeps the ids of a and c and shows "2人".
            StringBuilder sbUserIds = new StringBuilder();
            StringBuilder sbUserNames = new StringBuilder();
            if (!TextUtils.isEmpty(shareToIds)) {
                String[] userIds = shareToIds.split(",");
                for (String userId : userIds) {
                    if(contactsInfoService!=null){
                        User user = contactsInfoService.getFirstUserByUserIdAndGovId(userId, govId);
                        if (user != null) {
                            sbUserIds.append(user.getId()).append(",");
                            sbUserNames.append(user.getName()).append(",");
                        }
                    }
                }
            }
            // Strips the trailing commas; if nothing resolved, selectedUserIds stays null and
            // tvShareNum keeps its layout text.
            if (sbUserIds.length() > 0) {
                sbUserIds.deleteCharAt(sbUserIds.length() - 1);
                selectedUserIds = sbUserIds.toString();
                tvShareNum.setText(selectedUserIds.split(",").length + "人");
                sbUserNames.deleteCharAt(sbUserNames.length() - 1);
                selectedUserNames = sbUserNames.toString();
            }

            //已有的附件
            String attachFiles = workPlan.getAttachFiles();
            if (!TextUtils.isEmpty(attachFiles)) {
                // The stored comma list becomes adapter entries; a value without commas gives a
                // single entry.
                fileAdapter.addData(Arrays.asList(attachFiles.split(",")));
            }

            llWorkStatusContainer.setVisibility(View.VISIBLE);
            llSummaryAndRemark.setVisibility(View.VISIBLE);
            // 170dp here versus 300dp in add mode, where summary and remark are hidden.
            etWorkContent.setMinHeight(SizeUtils.dp2px(170.0F));
            tvDate.setText(workPlan.getBeginTime());
            // Level and status text come straight from the plan, not from levelNames, so they show
            // as stored even when no list entry matches.
            tvImportantLevel.setText(workPlan.getLevelName());
            tvWorkStatus.setText(workPlan.getStatusName());
            etWorkContent.setText(workPlan.getContent());
            etWorkSummary.setText(workPlan.getSummary());
            etWorkRemark.setText(workPlan.getRemark());
            publicToolbar.setTitle("工作安排和完成情况");
        }
        // Created last, so showLoading and hideLoading ignore calls made before this point;
        // setCancelable(false) keeps the back key from dismissing it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    /**
     * Builds the date, level and status pickers and, in edit mode, points each at the plan's
     * current values.
     */
    private void initPickers() {
        // The lists are appended to rather than replaced, so a second call would duplicate their
        // entries.
        levelNames.addAll(Arrays.asList(WorkPlan.levelList));
        statusNames.addAll(Arrays.asList(WorkPlan.statusList));

        Calendar startDate = Calendar.getInstance();
        if (workPlan != null) {
            // Edit mode opens the date picker at the plan's begin date; the level and status
            // indexes are found by exact name match and stay 0 when no name matches.
            startDate.setTime(TimeUtils.string2Date(workPlan.getBeginTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
            for (int i = 0; i < levelNames.size(); i++) {
                if (levelNames.get(i).equals(workPlan.getLevelName())) {
                    levelIndex = i;
                    break;
                }
            }
            for (int i = 0; i < statusNames.size(); i++) {
                if (statusNames.get(i).equals(workPlan.getStatusName())) {
                    statusIndex = i;
                    break;
                }
            }
        }
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 1, 1);

        //时间选择器
        com.bigkoo.pickerview.builder.TimePickerBuilder datePickerBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
            }
        });
        // The type array turns on only the year, month and day wheels, matching the yyyy-MM-dd
        // text written on selection.
        datePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(0xFFFF0000)
                .setCancelColor(0xFF888888)
                .setDate(startDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true);
        datePicker = datePickerBuilder.build();
        // In dialog mode the picker content is pinned to the bottom at full width with the
        // library's slide animation; getDialog and getWindow can return null, so both steps are
        // guarded.
        Dialog mDialog = datePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示，可以自己设置
            }
        }

        //重要程度
        com.bigkoo.pickerview.builder.OptionsPickerBuilder levelPickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                levelIndex = options1;
                tvImportantLevel.setText(levelNames.get(levelIndex));
            }
        });
        // The custom layout supplies its own buttons: finish calls returnData, which triggers
        // onOptionsSelect above, and then dismisses. The lambdas read levelPicker, which is
        // assigned after build(), so they work only once clicks arrive after that point.
        // setSelectOptions preselects levelIndex.
        levelPickerBuilder
                .setLayoutRes(com.talrivex.moduleworkdynamic.R.layout.workdynamic_pickerview_option_single_item, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(com.talrivex.moduleworkdynamic.R.id.tv_cancel).setOnClickListener(v1 -> levelPicker.dismiss());
                        v.findViewById(com.talrivex.moduleworkdynamic.R.id.tv_finish).setOnClickListener(v12 -> {
                            levelPicker.returnData();
                            levelPicker.dismiss();
                        });
                    }
                }).setContentTextSize(18).setDividerColor(getResources().getColor(com.talrivex.moduleworkdynamic.R.color.public_color_0F79FD)).setDividerType(WheelView.DividerType.WRAP)
                .setSelectOptions(levelIndex);
        levelPicker = levelPickerBuilder.build();
        // Wheel positions match levelNames, so options1 in the callback indexes that list
        // directly.
        levelPicker.setPicker(levelNames);
        //进度列表
        com.bigkoo.pickerview.builder.OptionsPickerBuilder statusPickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                statusIndex = options1;
                tvWorkStatus.setText(statusNames.get(statusIndex));
            }
        });
        // Same custom-button pattern as the level picker, wired to statusPicker and preselected at
        // statusIndex.
        statusPickerBuilder
                .setLayoutRes(com.talrivex.moduleworkdynamic.R.layout.workdynamic_pickerview_option_single_item, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(com.talrivex.moduleworkdynamic.R.id.tv_cancel).setOnClickListener(v1 -> statusPicker.dismiss());
                        v.findViewById(com.talrivex.moduleworkdynamic.R.id.tv_finish).setOnClickListener(v12 -> {
                            statusPicker.returnData();
                            statusPicker.dismiss();
                        });
                    }
                }).setContentTextSize(18).setDividerColor(getResources().getColor(com.talrivex.moduleworkdynamic.R.color.public_color_0F79FD)).setDividerType(WheelView.DividerType.WRAP)
                .setSelectOptions(statusIndex);
        statusPicker = statusPickerBuilder.build();
        // Wheel positions match statusNames, so options1 indexes that list directly.
        statusPicker.setPicker(statusNames);
    }

    /*初始化附件列表*/
    private void initAttachList() {
        attachRecycler.setLayoutManager(new LinearLayoutManager(this));
        attachRecycler.setNestedScrollingEnabled(false);
        // Entries are plain path strings; both save calls send this adapter's data list.
        fileAdapter = new FileAdapter(com.talrivex.moduleworkdynamic.R.layout.workdynamic_adapter_fujian_item);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // A tap hands the stored path string to the presenter to open it.
                String filePath = fileAdapter.getData().get(position);
                mPresenter.openAttachment(filePath, true);
            }
        });
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                int id = v.getId();
                // Only the delete icon is handled; removing the entry also removes it from the
                // data that save sends.
                if (id == com.talrivex.moduleworkdynamic.R.id.ivDel) {
                    fileAdapter.remove(position);
                }
            }
        });
        attachRecycler.setAdapter(fileAdapter);
    }

    /**
     * camera true takes a new photo; false picks images from the gallery; both routes end in
     * presenter uploads.
     */
    private void selectPhoto(boolean camera) {
        if (camera) {
            ImageCameraWrapper albumAction = Album.camera(this).image();
            // The photo is written to a random JPG name in the app image directory; after capture
            // it is compressed and uploaded, and the new file is media-scanned.
            albumAction.filePath(AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())));

            albumAction.onResult(new com.yanzhenjie.album.Action<String>() {
                @Override
                public void onAction(String path) {
                    List<String> paths = new ArrayList<>();
                    paths.add(path);
                    compressImages(paths);
                    new MediaScanner(CreateWorkPlanActivity.this).scan(paths);
                }
            });
            albumAction.start();
        } else {
            PictureSelectionModel pictureSelectorModel = PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage());
            pictureSelectorModel.setImageEngine(GlideImageEngine.getInstance());
            pictureSelectorModel.setSandboxFileEngine(new PictureResultHandler());
            pictureSelectorModel.setCompressEngine(new LubanCompressEngine());
            pictureSelectorModel.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
            pictureSelectorModel.isDisplayCamera(false);
            pictureSelectorModel.setSelectedData(new ArrayList<>());

            pictureSelectorModel.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    for (LocalMedia m : result) {
                        // Images that come back with a zero width or height get their size read
                        // from the file before paths are taken.
                        if ((m.getWidth() == 0 || m.getHeight() == 0) && PictureMimeType.isHasImage(m.getMimeType())) {
                            MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(CreateWorkPlanActivity.this, m.getPath());
                            m.setWidth(imageExtraInfo.getWidth());
                            m.setHeight(imageExtraInfo.getHeight());
                        }
                    }
                    for (LocalMedia m : result) {
                        String mediaPath;
                        // Content URIs that were neither cropped nor compressed are kept as URI
                        // strings; otherwise getAvailablePath is used as is.
                        if (PictureMimeType.isContent(m.getAvailablePath()) && !m.isCut() && !m.isCompressed()) {
                            mediaPath = Uri.parse(m.getAvailablePath()).toString();
                        } else {
                            mediaPath = m.getAvailablePath();
                        }
                        uploadedPaths.put(mediaPath, mediaPath);
                        // Each selected image is uploaded on its own; mPresenter is checked for
                        // null before use.
                        if (mPresenter != null) mPresenter.uploadFile(mediaPath);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // ARouter injection fills the @Autowired services before the layout is used; either may
        // stay null, which is why later uses check them.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Forces the activity's night mode to match MiscUtils.isDarkMode, whatever the app-wide
        // setting is.
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return com.talrivex.moduleworkdynamic.R.layout.workdynamic_activity_create_work_plan;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Contact picker result (started with code 123 in onViewClicked): the ids are taken as
            // sent, and the names are counted for the label and joined with commas.
            if (requestCode == 123) {
                selectedUserIds = data.getStringExtra("selectUserIds");
                List<String> selectListNames = data.getStringArrayListExtra("selectUserNameList");
                // A null names list shows 0人, though selectedUserIds has already been replaced
                // with whatever the intent held.
                if (selectListNames == null) {
                    tvShareNum.setText("0人");
                } else {
                    tvShareNum.setText(selectListNames.size() + "人");
                    StringBuilder sbNames = new StringBuilder();
                    for (String name : selectListNames) {
                        sbNames.append(name).append(",");
                    }
                    // An empty names list leaves selectedUserNames at its previous value.
                    if (sbNames.length() > 0) {
                        sbNames.deleteCharAt(sbNames.length() - 1);
                        selectedUserNames = sbNames.toString();
                    }
                }
            }else if (requestCode == 255) {//补充收集上一个界面选择的文件路径
                // Only the first returned path is handed to the presenter's loadAttachment.
                List<String> selectedFilepath = DefaultSelectorActivity.getDataFromIntent(data);
                if(ListUtils.isEmpty(selectedFilepath)){
                    return;
                }
                mPresenter.loadAttachment(selectedFilepath.get(0));
            }
        }
        // Checked outside the RESULT_OK block, so the selector also receives non-OK results.
        if (requestCode == FILE_SELECT_CODE) {
            if (fileSelector != null) {
                fileSelector.obtainResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R2.id.ll_date_container, R2.id.ll_level_container, R2.id.ll_share_to, R2.id.ll_work_status_container,
            R2.id.rlAttach})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.talrivex.moduleworkdynamic.R.id.ll_date_container) {
            // The soft keyboard is hidden before each bottom picker is shown.
            KeyboardUtils.hideSoftInput(this);
            datePicker.show();
        } else if (id == com.talrivex.moduleworkdynamic.R.id.ll_level_container) {
            KeyboardUtils.hideSoftInput(this);
            levelPicker.show();
        } else if (id == com.talrivex.moduleworkdynamic.R.id.ll_share_to) {
            // Opens the contact selector for result code 123 with the current ids and govId;
            // onActivityResult reads the reply.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds", selectedUserIds)
                    .withString("govid", govId)
                    .navigation(this, 123);
        } else if (id == com.talrivex.moduleworkdynamic.R.id.ll_work_status_container) {
            KeyboardUtils.hideSoftInput(this);
            statusPicker.show();
        } else if (id == com.talrivex.moduleworkdynamic.R.id.rlAttach) {
            // Item positions map to gallery (0), camera (1) and file selection (2); the file
            // branch goes through the presenter's permission request instead of opening a selector
            // here.
            String[] items = new String[]{"相册选择", "拍照", "文件选择"};
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.items(items);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    if (which == 0) {
                        selectPhoto(false);
                    } else if (which == 1) {
                        selectPhoto(true);
                    } else if (which == 2) {
                        mPresenter.requestFilePermission();
                    }
                }
            });
            builder.show();
        }
    }

    @Override
    public void openFileByPath(String path, String filePath) {
        // The extension picks the viewer: jpeg, jpg and png in any letter case open in a read-only
        // gallery titled 附件查看, and other files go to appInfoService.openFileByX5 when that service
        // was injected; otherwise nothing happens.
        String ext = FileUtils.getFileExtension(filePath);
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        if ("jpeg".equalsIgnoreCase(ext) || "jpg".equalsIgnoreCase(ext) || "png".equalsIgnoreCase(ext)) {
            com.yanzhenjie.album.api.BasicGalleryWrapper<GalleryWrapper, String, String, String> galleryBuilder = Album.gallery(this);
            galleryBuilder.checkable(false);
            galleryBuilder.checkedList(new ArrayList<>(paths));

            com.yanzhenjie.album.api.BasicAlbumWrapper albumAction = (GalleryWrapper) galleryBuilder;
            Widget.Builder widgetBuilder = Widget.newLightBuilder(this);
            widgetBuilder.title("附件查看");
            albumAction.widget(widgetBuilder.build());
            ((GalleryWrapper) albumAction).start();
        } else {
            if (appInfoService != null) {
                appInfoService.openFileByX5(this.getActivity(), filePath);
            }
        }
    }

    @Override
    public void refreshAttachList(String filePath) {
        // Appends one entry without checking for duplicates, so the same path can appear twice.
        fileAdapter.addData(filePath);
    }

    @Override
    public void selectFiles() {
        ando.file.selector.FileSelectOptions formatOption = new ando.file.selector.FileSelectOptions();
        FileType.Companion fileTypesOption = FileType.Companion;
        FileType fileTypes = FileType.WORD;
        fileTypesOption.supplement(fileTypes, ZwtUtils.previewExtensions);
        formatOption.setFileType(fileTypes);

        FileSelector.Builder builder = FileSelector.with(this, null);
        builder.setMaxCount(1);
        String[] MIMES = {"application/*"};
        builder.setMimeTypes(MIMES);
        // The same code onActivityResult checks before passing the result to
        // fileSelector.obtainResult.
        builder.setRequestCode(FILE_SELECT_CODE);
        builder.applyOptions(new ando.file.selector.FileSelectOptions[]{formatOption});
        builder.callback(new ando.file.selector.FileSelectCallBack() {
            @Override
            public void onSuccess(List<FileSelectResult> results) {
                // Only the first result is uploaded, through the presenter, with this activity
                // passed along.
                if (mPresenter != null && results != null && !results.isEmpty()) {
                    mPresenter.uploadSelectedFiles(CreateWorkPlanActivity.this, results.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows a toast only when the error carries a non-empty message; otherwise the
                // failure is silent.
                if (e != null) {
                    String msg = e.getLocalizedMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
        // Stored so onActivityResult can pass the returned intent to obtainResult.
        fileSelector = builder.choose();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module argument and injects
        // mPresenter and the other injected members.
        DaggerCreateWorkPlanComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Skips the call until initData has created the dialog, and skips it when the dialog is
        // already open.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before the snackbar is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public FragmentActivity getActivity() {
        // Gives the presenter and openFileByX5 this activity as a FragmentActivity.
        return this;
    }

    private void compressImages(List<String> paths) {
        // Compresses camera photos into the image directory and uploads each result, falling back
        // to the original file when compression fails.
        top.zibin.luban.Luban.Builder luban = top.zibin.luban.Luban.with(this);
        luban.load(paths);
        // ignoreBy(800) is the size threshold Luban uses to skip compression; output goes to the
        // same image directory as camera shots.
        luban.ignoreBy(800);
        luban.setTargetDir(ZwtUtils.getImageDir());
        luban.filter(new top.zibin.luban.CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Returns false for empty paths and .gif files so Luban does not compress them.
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        luban.setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onSuccess(int index, File file) {
                // index identifies the source in paths; the compressed file's absolute path is
                // recorded and then uploaded.
                uploadedPaths.put(file.getAbsolutePath(), file.getAbsolutePath());
                mPresenter.uploadFile(file.getAbsolutePath());
            }

            @Override
            public void onError(int index, Throwable e) {
                // Compression failed, so the original file is recorded and uploaded instead.
                String original = paths.get(index);
                uploadedPaths.put(original, original);
                mPresenter.uploadFile(original);
            }

            @Override
            public void onStart() {
            }
        });
        luban.launch();
    }
}
