/*
 * Screen for composing a document-circulation item. The user enters a title, body, sender unit and
 * document number, picks recipients and copy recipients on a contacts screen opened for result,
 * attaches images or files, and chooses an info type and a publicity category. initData wires
 * every widget and dialog. onActivityResult folds the contact and file picker results back into
 * the id and name lists. The presenter does the uploads, the attachment lookups and the final
 * publishGwdb call, and reports back through NoticeFileView methods such as refreshAttachList and
 * openFileByPath. Submitting is gated by canOperate, which setupNotOperateView works out from the
 * injected services for the current bookId.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import ando.file.selector.FileSelectResult;
import ando.file.selector.FileSelector;
import ando.file.selector.FileType;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.duke.dfileselector.activity.DefaultSelectorActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeFileView;
import com.talrivex.modulenotice.di.PublishGwdbComponent;
import com.talrivex.modulenotice.di.PublishGwdbComponentApi;
import com.talrivex.modulenotice.mvp.presenter.PublishGwdbPresenter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonres.utils.PermissionExplainer;
import me.jessyan.armscomponent.commonres.view.image.GlideImageEngine;
import me.jessyan.armscomponent.commonres.view.image.LubanCompressEngine;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.PictureResultHandler;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;
import timber.log.Timber;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * @describe 创建公文流转页面
 */

@Route(path = "/notice/PublishGwdbActivity")
public class PublishGwdbActivity extends BaseActivity<PublishGwdbPresenter> implements NoticeFileView {
    /**
     * Request code handed to FileSelector in selectFiles; onActivityResult sends results with this
     * code to fileSelector.obtainResult.
     */
    public static final int FILE_SELECT_CODE = 10111;

    /**
     * Filled by ARouter.inject in initView through the generated Autowired class. Any of these
     * three services may stay null, and each use below checks for null first.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    @Autowired(name = "/workplatform/service/FuncModuleInfoService")
    FuncModuleInfoService funcModuleInfoService;

    @BindView(R2.id.vMainContainer)
    FrameLayout vMainContainer;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tv_wordNum)
    TextView tvWordNum;
    @BindView(R2.id.public_notic_edit)
    EditText publicNoticEdit;
    /**
     * These three fields are looked up with findViewById in initData instead of being bound, and
     * they are read only on submit.
     */
    private EditText contentEdit;
    private EditText sendNameEdit;//发文单位
    private EditText textNoEdit;//发文字号
    @BindView(R2.id.iv_file_count)
    ImageView ivFileCount;

    @BindView(R2.id.lay_file_count)
    RelativeLayout layFileCount;
    @BindView(R2.id.layFile)
    LinearLayout layFile;
    @BindView(R2.id.choice_group_linear)
    LinearLayout choiceGroupLinear;
    @BindView(R2.id.laySelectMembers)
    LinearLayout laySelectMembers;
    @BindView(R2.id.tv_selectCount)
    TextView tvSelectCount;
    @BindView(R2.id.tv_fileCount)
    TextView tvFileCount;
    @BindView(R2.id.lay_notOperate)
    LinearLayout layNotOperate;
    @BindView(R2.id.tv_call)
    TextView tvCall;
    @BindView(R2.id.rg_select_type)
    RadioGroup rgSelectType;
    @BindView(R2.id.rbtnMult)
    RadioButton rbtnMult;
    @BindView(R2.id.fl_mengban)
    FrameLayout flMengban;
    @BindView(R2.id.rcv_select_file)
    RecyclerView rcvSelectFile;

    @BindView(R2.id.ll_info_review_block)
    LinearLayout llInfoReviewBlock;
    @BindView(R2.id.tv_info_review_title)
    TextView tvInfoReviewTitle;
    @BindView(R2.id.iv_info_review_arrow)
    ImageView ivInfoReviewArrow;
    @BindView(R2.id.ll_info_review_content)
    LinearLayout llInfoReviewContent;
    @BindView(R2.id.choice_group_linear_chaosong)
    LinearLayout choiceGroupLinearChaosong;
    private LinearLayout chaosongContainer;
    @BindView(R2.id.tv_selectCountChaosong)
    TextView tvSelectCountChaosong;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.tv_infoType)
    TextView tvInfoType;
    @BindView(R2.id.tv_publicType)
    TextView tvPublicType;

    /**
     * Request codes for the recipient and copy-recipient pickers; onActivityResult tells the two
     * results apart by them.
     */
    int selectContactRequestCode = 100;
    int copyContactRequestCode = 101;

    /**
     * Avatar sizing shared by both member rows, set by the layout listeners in initData. They stay
     * null until the first layout pass, and refreshSelectedMembers applies them to every avatar
     * cell.
     */
    private LinearLayout.LayoutParams memberItemParams;
    private LinearLayout.LayoutParams memberAvatarParams;

    /**
     * Current contact book id. It starts from the curBookId intent extra, is replaced by each
     * contact-picker result, and is passed to every service lookup and to publishGwdb.
     */
    private String bookId;
    /**
     * 选择的用户id
     */
    private String selectUserIds;
    /**
     * 用户名称列表
     */
    private ArrayList<String> selectUserNames = new ArrayList<>();
    /**
     * 选择部门id
     */
    private String selectDeptIds;
    /**
     * 抄送用户id
     */
    private String copyUserIds;

    /**
     * Unique ids of the chosen recipients, index-aligned with selectUserNames and with the entries
     * of selectUserIds. Their count decides isMutiple on submit, and they are what publishGwdb
     * receives as recipients.
     */
    private ArrayList<String> selectUserUniqueIds = new ArrayList<>();

    /**
     * Copy-recipient names and unique ids, kept index-aligned. onActivityResult drops duplicate
     * unique ids and removes the names at the same positions.
     */
    private ArrayList<String> copyUserNames = new ArrayList<>();
    private ArrayList<String> copyUserUniqueIds = new ArrayList<>();

    /**
     * Set by selectFiles. onActivityResult needs it to hand the selector's result to its callback;
     * before the first selection it is null and such results are ignored.
     */
    private FileSelector fileSelector;
    /**
     * Starts false and only setupNotOperateView can set it true. While it is false, submit only
     * shows the text of tvCall.
     */
    boolean canOperate;

    private MaterialDialog fileSelectDialog;
    /**
     * The adapter is built on attachFiles. After every change to attachFiles, refreshAttachView
     * must run to redraw the grid and the counters.
     */
    AttachFileAdapter fileAdapter;
    ArrayList<String> attachFiles = new ArrayList<>();
    /**
     * Upper bound on attachments. selectFiles refuses to open past it, and refreshAttachView hides
     * the add-file entry once it is reached.
     */
    int maxFileCount = 6;
    LoadingDialog loadingDialog;
    /**
     * Records each image path handed to uploadFile, keyed and valued by that same path, in
     * insertion order.
     */
    Map<String, String> uploadedPaths = new LinkedHashMap<>();

    private OptionsPickerView<String> infoTypePicker;
    private OptionsPickerView<String> publicTypePicker;
    private List<String> infoTypes = Arrays.asList("新增", "修改", "删除");
    private List<String> publicTypes = Arrays.asList("公示公告类", "招标公告类", "行政处罚类");
    /**
     * -1 means nothing has been picked yet. The picker listeners store the chosen wheel position,
     * and both indexes go to publishGwdb as they are.
     */
    private int infoTypeIndex = -1;//信息类型下标
    private int publicTypeIndex = -1;//公示类别下标

    /**
     * Sets up the screen once: reads the extra fields and bookId, sizes member avatars after
     * layout, caps the title length, builds the attachment grid, radio handling, loading and
     * source dialogs and the permission bar, then builds the two pickers. bookId must be read
     * before fillSenderInfo and setupNotOperateView, because both look it up.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true);

        contentEdit = findViewById(R.id.public_notic_content);
        sendNameEdit = findViewById(R.id.public_notice_send_name);
        textNoEdit = findViewById(R.id.public_notice_text_no);
        bookId = getIntent().getStringExtra("curBookId");
        publicToolbar.setTitle("创建公文流转");
        laySelectMembers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Four avatars per row: the container width minus 20 * ScreenUtils.getScreenDensity() is split four ways.
                // For a 1080 px width and ScreenUtils.getScreenDensity() of 3, w = (1080 - 60) / 4 = 255. The listener
                // removes itself, so only the first layout sets the size.
                int w = (int) ((laySelectMembers.getWidth() - 20 * ScreenUtils.getScreenDensity()) / 4F);
                memberItemParams = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
                memberItemParams.rightMargin = (int) (5 * ScreenUtils.getScreenDensity());
                memberAvatarParams = new LinearLayout.LayoutParams(w, w);
                laySelectMembers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        chaosongContainer = findViewById(R.id.laySelectMembersChaosong);
        // Same sizing for the copy-recipient row. Both listeners write the same two fields, so
        // whichever layout pass runs later decides the size used by both rows.
        chaosongContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int w = (int) ((chaosongContainer.getWidth() - 20 * ScreenUtils.getScreenDensity()) / 4F);
                memberItemParams = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
                memberItemParams.rightMargin = (int) (5 * ScreenUtils.getScreenDensity());
                memberAvatarParams = new LinearLayout.LayoutParams(w, w);
                chaosongContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Title limit in characters. tvWordNum starts at the full count, and the watcher below
        // shows how many remain.
        final int MAX_COUNT = 5000;
        tvWordNum.setText(String.valueOf(MAX_COUNT));

        publicNoticEdit.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Room left once the span being replaced is taken out. Example: dest length 4998
                // with nothing replaced and "abcd" typed gives residueCount 2 and sourceLength 4,
                // so a toast shows and only "ab" is kept.
                int residueCount = MAX_COUNT - (dest.length() - (dend - dstart));
                int sourceLength = end - start;
                if (residueCount < sourceLength) {
                    ToastUtils.showShort("最多支持"+MAX_COUNT+"个字符");
                }
                // No room at all, so the whole input is rejected.
                if (residueCount <= 0) {
                    return "";
                }

                // Returning null tells the framework to accept the source unchanged.
                if (residueCount >= sourceLength) {
                    return null;
                }

                int destEnd = start + residueCount;

                // If the cut would end on a high surrogate, step back one so a surrogate pair such
                // as an emoji is not split. If that leaves nothing, insert nothing.
                if (Character.isHighSurrogate(source.charAt(destEnd - 1))) {
                    --destEnd;
                    if (destEnd == start) {
                        return "";
                    }
                }

                return source.subSequence(start, destEnd);
            }
        }});

        publicNoticEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputed from the whole text after each change, so pasted, deleted and typed
                // edits all give the right remaining count.
                int nowCount = MAX_COUNT - (publicNoticEdit.getText().length());
                tvWordNum.setText(String.valueOf(nowCount));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        fileAdapter = new AttachFileAdapter(attachFiles);
        // Three-column grid of attachment names.
        ArmsUtils.configRecyclerView(rcvSelectFile, new GridLayoutManager(this, 3));
        rcvSelectFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            String filePath = fileAdapter.getItem(position);
            // Paths under /storage/ are treated as local files and opened directly. Anything else
            // goes to the presenter as an attachment reference.
            if (filePath.startsWith("/storage/")) {
                openFileByPath(null, filePath);
            } else {
                mPresenter.openAttachment(fileAdapter.getItem(position));
            }
        });
        rgSelectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                // Switching to single mode with at least two ids in selectUserIds asks whether to
                // keep only the first one. With an empty or single selection nothing happens.
                if (resId == R.id.rbtnSingle) {
                    if (!TextUtils.isEmpty(selectUserIds)) {
                        String[] split = selectUserIds.split(",");
                        if ((split.length - 1) > 0) {
                            showSingleMemberDialog();
                        }
                    }
                }
            }
        });
        // Cannot be dismissed with back while presenter work runs; showLoading and hideLoading
        // toggle it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        String[] fileSelectOptions = new String[3];
        fileSelectOptions[0] = "相册选择";
        fileSelectOptions[1] = "拍照";
        fileSelectOptions[2] = "文件选择";
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.items(fileSelectOptions);
        // The item index selects the source: 0 is the gallery, 1 the camera, 2 the file picker
        // through the presenter.
        dialogBuilder.itemsCallback((dialog, view, which, text) -> {
            if (which == 0) {
                selectPhoto(false);
            } else if (which == 1) {
                selectPhoto(true);
            } else if (which == 2) {
                mPresenter.requestFileSelect();
            }
        });
        fileSelectDialog = dialogBuilder.build();
        // Both calls use bookId and the injected services, so they must come after bookId is read.
        fillSenderInfo();
        /**
         * 检查可操作权限
         */
        setupNotOperateView();
        // The review block starts collapsed. Tapping it toggles the content and swaps the arrow
        // icon to match.
        llInfoReviewContent.setVisibility(View.GONE);
        ivInfoReviewArrow.setImageResource(R.drawable.public_img_arrow_down);
        llInfoReviewBlock.setOnClickListener(v -> {
            if (llInfoReviewContent.getVisibility() == View.VISIBLE) {
                llInfoReviewContent.setVisibility(View.GONE);
                ivInfoReviewArrow.setImageResource(R.drawable.public_img_arrow_down);
            } else {
                llInfoReviewContent.setVisibility(View.VISIBLE);
                ivInfoReviewArrow.setImageResource(R.drawable.public_img_arrow_up);
            }
        });
        /**
         * 信息类型选项卡
         */
        OptionsPickerBuilder infoBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvInfoType.setText(infoTypes.get(options1));
            // The picker reports the wheel position. It indexes infoTypes for the label and is
            // kept for submit.
            infoTypeIndex = options1;
        });
        // Custom layout buttons: cancel only dismisses, while finish calls returnData, which fires
        // the listener above, and then dismisses.
        infoBuilder.setLayoutRes(R.layout.notice_pickerview_option_single_item, v -> {
            final View tv_cancel = v.findViewById(R.id.tv_cancel);
            final View tv_finish = v.findViewById(R.id.tv_finish);
            tv_cancel.setOnClickListener(v1 -> infoTypePicker.dismiss());
            tv_finish.setOnClickListener(v12 -> {
                infoTypePicker.returnData();
                infoTypePicker.dismiss();
            });
        });
        infoBuilder.setContentTextSize(18);
        infoBuilder.setDividerColor(getResources().getColor(R.color.public_color_0F79FD));
        infoBuilder.setDividerType(WheelView.DividerType.WRAP);
        // infoTypeIndex is still -1 here, since the pickers are built before any choice is made.
        infoBuilder.setSelectOptions(infoTypeIndex);
        infoTypePicker = infoBuilder.build();
        infoTypePicker.setPicker(infoTypes);
        tvInfoType.setOnClickListener(v -> infoTypePicker.show());

        /**
         * 公示类别选项卡
         */
        OptionsPickerBuilder publicBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvPublicType.setText(publicTypes.get(options1));
            // Same as the info type picker: the position indexes publicTypes and is kept for
            // submit.
            publicTypeIndex = options1;
        });
        publicBuilder.setLayoutRes(R.layout.notice_pickerview_option_single_item, v -> {
            final View tv_cancel = v.findViewById(R.id.tv_cancel);
            final View tv_finish = v.findViewById(R.id.tv_finish);
            tv_cancel.setOnClickListener(v1 -> publicTypePicker.dismiss());
            tv_finish.setOnClickListener(v12 -> {
                publicTypePicker.returnData();
                publicTypePicker.dismiss();
            });
        });
        publicBuilder.setContentTextSize(18);
        publicBuilder.setDividerColor(getResources().getColor(R.color.public_color_0F79FD));
        publicBuilder.setDividerType(WheelView.DividerType.WRAP);
        publicBuilder.setSelectOptions(publicTypeIndex);
        publicTypePicker = publicBuilder.build();
        publicTypePicker.setPicker(publicTypes);
        tvPublicType.setOnClickListener(v -> publicTypePicker.show());
    }

    /**
     * Injects the ARouter-autowired services and sets the local night mode to match
     * MiscUtils.isDarkMode. It then returns the layout to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.notice_activity_publish_gwdb;
    }


    /**
     * Builds the Dagger component from the app component with this activity as its module, then
     * injects this activity's fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PublishGwdbComponentApi.Builder builder = PublishGwdbComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    /**
     * A contact result replaces the matching id and name lists wholesale, while a cancelled pick
     * leaves them as they were. File-selector results are forwarded whatever the resultCode, so
     * the selector sees cancels as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == selectContactRequestCode) {
                // The picker returns the book it was showing, and that book replaces bookId.
                bookId = data.getStringExtra("curBookId");
                selectUserIds = data.getStringExtra("selectUserIds");
                selectDeptIds = data.getStringExtra("selectDeptIds");
                selectUserNames.clear();
                selectUserNames.addAll(data.getStringArrayListExtra("selectUserNameList"));
                selectUserUniqueIds.clear();
                selectUserUniqueIds.addAll(data.getStringArrayListExtra("selectUserUniqueIdList"));
                /**
                 * 发给自己时拦截，只能选自己的情况时提示
                 */
                List<String> tempSelecetUserId = new ArrayList<>();
                // Splits selectUserIds into a list so entries can be removed by index, together
                // with the unique-id and name lists.
                if (!TextUtils.isEmpty(selectUserIds)) {
                    String[] split = selectUserIds.split(",");
                    int size = split.length;
                    for (int i = 0; i < size; i++) {
                        String dd = split[i] + "";
                        tempSelecetUserId.add(dd);
                    }
                }
                List<String> tempSelectDep = new ArrayList<>();
                if (!TextUtils.isEmpty(selectDeptIds)) {
                    String[] split = selectDeptIds.split(",");
                    tempSelectDep.addAll(Arrays.asList(split));
                }
                // The current user's id in this book, found by the stored phone number. Without
                // the service it stays null, and no entry is removed.
                String myid = null;
                if (contactsInfoService != null) {
                    myid = contactsInfoService.getUserIdByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone());
                }
                boolean isOnlyMyself = false;
                // Walks backwards so removals don't shift indexes still to be visited. The same
                // index is dropped from all three lists, which relies on them being in the same
                // order. Example: ids "11,22,33" with unique ids [a, me, c] removes index 1 and
                // leaves "11,33".
                for (int i = selectUserUniqueIds.size() - 1; i >= 0; i--) {
                    if (selectUserUniqueIds.get(i).equals(myid)) {
                        selectUserUniqueIds.remove(i);
                        selectUserNames.remove(i);
                        tempSelecetUserId.remove(i);
                        isOnlyMyself = true;
                    }
                }

                // Only the user was picked, so nothing is left after removal. A blocking dialog is
                // shown whose negative button reopens the picker by clicking choice_group_linear.
                if (selectUserUniqueIds.size() <= 0 && isOnlyMyself) { //只有选择自己的情况
                    MaterialDialog.Builder exitbuilder = new MaterialDialog.Builder(this);
                    exitbuilder.cancelable(false);
                    exitbuilder.content("不能转发给自己");
                    exitbuilder.positiveText("知道了");
                    exitbuilder.negativeText("重选");
                    exitbuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            choiceGroupLinear.performClick();
                        }
                    });
                    exitbuilder.show();
                }
                // Re-joins the remaining ids with commas; an empty list gives an empty string.
                StringBuilder selectIdTemp = new StringBuilder();
                for (int i = 0; i < tempSelecetUserId.size(); i++) {
                    selectIdTemp.append(tempSelecetUserId.get(i));
                    if (i != tempSelecetUserId.size() - 1) {
                        selectIdTemp.append(",");
                    }
                }
                selectUserIds = selectIdTemp.toString();
                // Department ids are split and joined again in the same order, with no filtering.
                StringBuilder selectDepTemp = new StringBuilder();
                for (int i = 0; i < tempSelectDep.size(); i++) {
                    selectDepTemp.append(tempSelectDep.get(i));
                    if (i != tempSelectDep.size() - 1) {
                        selectDepTemp.append(",");
                    }
                }
                selectDeptIds = selectDepTemp.toString();
                refreshSelectedMembers(selectUserNames, false);
            } else if (requestCode == 255) {
                // Code 255 carries a list of paths from DefaultSelectorActivity. Only the first
                // path goes to queryAttachList, and an empty list is ignored.
                List<String> list = DefaultSelectorActivity.getDataFromIntent(data);
                if (com.duke.dfileselector.util.ListUtils.isEmpty(list))
                    return;
                mPresenter.queryAttachList(list.get(0));
            } else if (requestCode == copyContactRequestCode) {
                bookId = data.getStringExtra("curBookId");
                copyUserIds = data.getStringExtra("selectUserIds");
                copyUserNames.clear();
                copyUserNames.addAll(data.getStringArrayListExtra("selectUserNameList"));
                copyUserUniqueIds.clear();
                copyUserUniqueIds.addAll(data.getStringArrayListExtra("selectUserUniqueIdList"));

                // Removes duplicate unique ids, keeping the first occurrence and recording later
                // positions. Example: [a, b, a] keeps [a, b] and records position 2, and the name
                // at that position is then removed.
                if (!TextUtils.isEmpty(copyUserIds)) {
                    List<String> tempId = new ArrayList<>();
                    List<Integer> tempPosition = new ArrayList<>();
                    for (int i = 0; i < copyUserUniqueIds.size(); i++) {
                        String s = copyUserUniqueIds.get(i);
                        if (tempId.contains(s)) {
                            tempPosition.add(i);
                        } else {
                            tempId.add(copyUserUniqueIds.get(i));
                        }
                    }
                    if (tempId.size() > 0) {
                        copyUserUniqueIds.clear();
                        copyUserUniqueIds.addAll(tempId);
                    }
                    // 从后往前删除重复项对应的名称
                    for (int i = tempPosition.size() - 1; i >= 0; i--) {
                        int position = tempPosition.get(i);
                        // Positions past the end of the name list are skipped.
                        if (position < copyUserNames.size()) {
                            copyUserNames.remove(position);
                        }
                    }
                }
                refreshSelectedMembers(copyUserNames, true);
            }
        }


        // Checked outside the RESULT_OK branch so the selector also receives cancelled results.
        if (requestCode == FILE_SELECT_CODE) {
            if (fileSelector != null) {
                fileSelector.obtainResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on null before the snackbar is shown.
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Dispatches clicks on the recipient picker, the copy picker, the attach entry, the
     * attachment-count toggle and submit.
     */
    @OnClick({R2.id.choice_group_linear, R2.id.layFile, R2.id.lay_file_count, R2.id.choice_group_linear_chaosong, R2.id.btnSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.choice_group_linear) {
            // Opens the contact picker with the current ids and bookId. The result comes back to
            // onActivityResult under selectContactRequestCode.
            ARouter.getInstance().build("/contacts/SelectContact3Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withString("selectUserIds", selectUserIds).withString("govid", bookId).navigation(PublishGwdbActivity.this, selectContactRequestCode);
        } else if (view.getId() == R.id.layFile) {
            if (fileSelectDialog != null)
                fileSelectDialog.show();
        } else if (view.getId() == R.id.lay_file_count) {
            // The tag holds whether the list is showing. With no tag yet it counts as hidden, so
            // the first tap shows the list and stores true.
            boolean isShow;
            if (layFileCount.getTag() != null)
                isShow = (boolean) layFileCount.getTag();
            else
                isShow = false;
            if (isShow) {
                layFileCount.setTag(!isShow);
                rcvSelectFile.setVisibility(View.GONE);
            } else {
                layFileCount.setTag(!isShow);
                rcvSelectFile.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.choice_group_linear_chaosong) {
            // The copy picker gets the current copy ids but no book id. Its result comes back
            // under copyContactRequestCode.
            ARouter.getInstance().build("/contacts/SelectContact3Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withString("selectUserIds", copyUserIds).navigation(PublishGwdbActivity.this, copyContactRequestCode);
        } else if (view.getId() == R.id.btnSubmit) {
            // Checks run in order: permission, at least one recipient id, then a non-blank title.
            // The first failure shows a toast and stops.
            if (!canOperate) {
                ToastUtils.showShort(tvCall.getText().toString());
                return;
            }
            if (TextUtils.isEmpty(selectUserIds)) {
                ToastUtils.showShort("请先选择联系人");
                return;
            }
            String title = publicNoticEdit.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showShort("标题不能为空");
                return;
            }
            // Copies the list so the presenter gets a list that later edits to attachFiles do not
            // change.
            ArrayList<String> tempFiles = new ArrayList<>();
            for (int i = 0; i < attachFiles.size(); i++) {
                tempFiles.add(attachFiles.get(i));
            }
            // 1 unless there is exactly one unique recipient id, in which case it is 0.
            int isMutiple = 1;
            if (selectUserUniqueIds.size() == 1) {
                isMutiple = 0;
            }
            String requiredCode = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(requiredCode))
                requiredCode = "";
            // The body, sender unit and document number are trimmed. The two picker indexes may
            // still be -1.
            mPresenter.publishGwdb(bookId, selectUserUniqueIds, title, contentEdit.getText().toString().trim(), selectUserNames, tempFiles, isMutiple, copyUserUniqueIds, copyUserNames, sendNameEdit.getText().toString().trim(), textNoEdit.getText().toString().trim(), selectDeptIds, requiredCode,infoTypeIndex,publicTypeIndex);
        }
    }

    /**
     * Decides canOperate and fills in the not-enabled bar. Without contactsInfoService the bar
     * stays hidden and canOperate keeps its default of false. A book without permission, or a
     * missing funcModuleInfoService, also leaves it false.
     */
    private void setupNotOperateView() {
        layNotOperate.setVisibility(View.GONE);
        layNotOperate.setOnClickListener(view -> {
            // The tag holds the number set below. When it is null or empty, the click falls back
            // to the hotline.
            Object tag = layNotOperate.getTag();
            String phone = (String) tag;
            if (TextUtils.isEmpty(phone)) {
                PhoneUtils.callHotline(PublishGwdbActivity.this);
            } else {
                PhoneUtils.dial(PublishGwdbActivity.this, phone);
            }
        });
        if (contactsInfoService != null) {
            if (contactsInfoService.isNoPermissionBookById(bookId)) {
                canOperate = false;
            } else {
                if (funcModuleInfoService != null) {
                    canOperate = funcModuleInfoService.isCanOperateByGovId(bookId, "papercirculation");
                }
            }
            if (!canOperate) {
                layNotOperate.setVisibility(View.VISIBLE);
            }
            // The book manager's mobile is preferred. Otherwise the 400 number from preferences is
            // used, and the text leaves out the number when that is empty too.
            String bookManagerMobile = contactsInfoService.getBookManagerMobile(bookId);
            if (!TextUtils.isEmpty(bookManagerMobile)) {
                layNotOperate.setTag(bookManagerMobile);
                tvCall.setText("未开通，请联系管理员开通，联系电话：" + bookManagerMobile);
            } else {
                String phone = AppPrefs.get400Tel();
                tvCall.setText("未开通，请联系管理员开通" + (TextUtils.isEmpty(phone) ? "" : ",联系电话：" + phone));
                layNotOperate.setTag(phone);
            }
        }
    }

    /**
     * Passes the current user's record in this book to the presenter. Nothing happens if the
     * service or the user is missing.
     */
    private void fillSenderInfo() {
        if (contactsInfoService != null) {
            User user = contactsInfoService.getUserInfoByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone());
            if (user != null) {
                mPresenter.setUser(user);
            }
        }
    }

    /**
     * Offers to keep only the first recipient. Confirming cuts selectUserIds to its first id,
     * removes names and unique ids from the end down to index 1, and redraws the row. Cancelling
     * sets the radio back to multiple.
     */
    private void showSingleMemberDialog() {
        MaterialDialog.Builder exitbuilder = new MaterialDialog.Builder(this);
        exitbuilder.content("您已选择多位联系人，是否只保留第一个联系人？");
        exitbuilder.positiveText("确定");
        exitbuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                selectUserIds = selectUserIds.split(",")[0];
                for (int i = selectUserNames.size() - 1; i > 0; i--) {
                    selectUserNames.remove(i);
                    selectUserUniqueIds.remove(i);
                }
                refreshSelectedMembers(selectUserNames, false);
            }
        });
        exitbuilder.negativeText("取消");
        exitbuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                rbtnMult.setChecked(true);
            }
        });
        exitbuilder.show();
    }

    /**
     * Rebuilds the avatar row for recipients or copy recipients. It shows at most four ovals,
     * coloured from notice_colorList by index mod 10. A list longer than four adds a count such as
     * "...等7人", and above 99 this becomes "...等99+人". A null list clears the row and hides the
     * count. For copy recipients the given list also becomes copyUserNames.
     */
    private void refreshSelectedMembers(ArrayList<String> names, boolean isChaosong) {
        if (isChaosong)
            copyUserNames = names;
        if (isChaosong)
            chaosongContainer.removeAllViews();
        else
            laySelectMembers.removeAllViews();
        if (names == null) {
            if (isChaosong)
                tvSelectCountChaosong.setVisibility(View.INVISIBLE);
            else
                tvSelectCount.setVisibility(View.INVISIBLE);
            return;
        }
        for (int i = 0; i < names.size(); i++) {
            LinearLayout itemLayout = new LinearLayout(this);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            itemLayout.setLayoutParams(memberItemParams);
            // Stops after four avatars; the rest show only in the count label below.
            if (i >= 4)
                break;
            TextView tvAvatar = new TextView(this);
            tvAvatar.setLayoutParams(memberAvatarParams);
            tvAvatar.setTextColor(getResources().getColor(R.color.public_white));
            tvAvatar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvAvatar.setGravity(Gravity.CENTER);
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            // Index mod 10 picks the colour, so the color array must hold at least ten entries.
            drawable.getPaint().setColor(Color.parseColor(getResources().getStringArray(R.array.notice_colorList)[i % 10]));
            tvAvatar.setBackgroundDrawable(drawable);

            // Shows only the last character of the trimmed name; for a two-character name this is
            // the second character. A single character gets text size 16.
            String strName = names.get(i).trim();
            if (!TextUtils.isEmpty(strName)) {
                strName = strName.substring(strName.length() - 1);
                int len = strName.length();
                if (len >= 3) { //取后三位 ,字体小一些
                    tvAvatar.setTextSize(13);
                    if (len > 3) {
                        strName = strName.substring(len - 3);
                    }
                } else {
                    tvAvatar.setTextSize(16);
                }
            }
            tvAvatar.setText(strName);
            itemLayout.addView(tvAvatar);
            if (isChaosong)
                chaosongContainer.addView(itemLayout);
            else
                laySelectMembers.addView(itemLayout);
        }
        if (names.size() > 4) {
            String text = "...等" + names.size() + "人";
            if (names.size() > 99)
                text = "...等99+人";
            if (isChaosong) {
                tvSelectCountChaosong.setVisibility(View.VISIBLE);
                tvSelectCountChaosong.setText(text);
            } else {
                tvSelectCount.setVisibility(View.VISIBLE);
                tvSelectCount.setText(text);
            }
        } else if (isChaosong)
            tvSelectCountChaosong.setVisibility(View.INVISIBLE);
        else
            tvSelectCount.setVisibility(View.INVISIBLE);
    }

    /**
     * jpeg, jpg and png paths, matched without regard to case, open in a read-only album gallery.
     * Other types go to appInfoService's X5 viewer, or nowhere if that service is absent.
     */
    @Override
    public void openFileByPath(String fileId, String filePath) {
        String extension = FileUtils.getFileExtension(filePath);
        ArrayList<String> files = new ArrayList<>();
        files.add(filePath);
        if ("jpeg".equalsIgnoreCase(extension)
                || "jpg".equalsIgnoreCase(extension)
                || "png".equalsIgnoreCase(extension)) {
            com.yanzhenjie.album.api.BasicGalleryWrapper<com.yanzhenjie.album.api.GalleryWrapper, String, String, String> listener = Album.gallery(this);
            listener.checkable(false);
            listener.checkedList(files);
            listener.widget(Widget.newLightBuilder(this).title("附件查看").build()).start();
        } else {
            if (null != appInfoService)
                appInfoService.openFileByX5(getActivity(), filePath);
        }
    }

    @Override
    public void selectFiles() {
        // At maxFileCount no selector is opened.
        if (attachFiles.size() >= maxFileCount) {
            ToastUtils.showShort("最多只支持上传三个文件");
            return;
        }
        ando.file.selector.FileSelectOptions word = new ando.file.selector.FileSelectOptions();
        // Adds the preview extensions to FileType.WORD before that type is applied to the options.
        FileType.Companion.supplement(FileType.WORD, ZwtUtils.previewExtensions);
        word.setFileType(FileType.WORD);
        FileSelector.Builder builder = FileSelector.with(PublishGwdbActivity.this, null);
        builder.setMaxCount(1, "一次最多只能选择一个文件");
        builder.setMaxCount(1);
        builder.setMimeTypes(new String[]{"application/*"});
        builder.setRequestCode(FILE_SELECT_CODE);
        builder.applyOptions(new ando.file.selector.FileSelectOptions[]{word});
        builder.callback(new ando.file.selector.FileSelectCallBack() {
            @Override
            public void onSuccess(List<FileSelectResult> list) {
                // Uploads only when the presenter exists and at least one file came back.
                if (mPresenter != null && list != null && !list.isEmpty()) {
                    mPresenter.uploadSelectedFile(PublishGwdbActivity.this, list.get(0));
                }
                Timber.tag("dev0001").d("" + list.size());
            }

            @Override
            public void onError(Throwable e) {
                // Shows the error's localized text when there is any; an error without a message
                // shows nothing.
                if (e != null) {
                    String err = e.getLocalizedMessage();
                    if (!TextUtils.isEmpty(err))
                        ToastUtils.showShort(err);
                }
                Timber.tag("dev0001").d("error");
            }
        });
        fileSelector = builder.choose();
    }

    /**
     * Presenter callback once an attachment is ready: appends its path and redraws.
     */
    @Override
    public void refreshAttachList(String filePath) {
        attachFiles.add(filePath);
        refreshAttachView();
    }

    /**
     * Shows the grid and the count when attachments exist and hides both otherwise. The add entry
     * is hidden once maxFileCount is reached.
     */
    private void refreshAttachView() {
        if (attachFiles.size() > 0) {
            rcvSelectFile.setVisibility(View.VISIBLE);
            tvFileCount.setText("" + attachFiles.size());
            layFileCount.setVisibility(View.VISIBLE);
        } else {
            rcvSelectFile.setVisibility(View.GONE);
            layFileCount.setVisibility(View.GONE);
        }
        fileAdapter.notifyDataSetChanged();
        if (attachFiles.size() >= maxFileCount) {
            layFile.setVisibility(View.GONE);
        } else {
            layFile.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists each attachment path by its file name, the part after the last slash. iv_head acts as
     * a tap target that deletes the entry.
     */
    class AttachFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AttachFileAdapter(List<String> data) {
            super(R.layout.notice_adapter_file_select_item_gwdb, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            String fileName = item.substring(item.lastIndexOf("/") + 1);
            helper.setText(R.id.tvName, fileName);
            helper.setGone(R.id.iv_head, true);
            View mengban = helper.getView(R.id.iv_head);
            mengban.setOnClickListener(view -> {//删除
                // Uses the holder's current position so the right entry is removed after earlier
                // deletions. refreshAttachView then updates the counts and the add entry.
                getData().remove(helper.getAdapterPosition());
                refreshAttachView();
            });
        }
    }

    /**
     * 从相册或拍照
     *
     * @param isCamera
     */
    @Override
    public void selectPhoto(boolean isCamera) {
        // The camera path needs all three permissions to be granted, which checkPermissions
        // verifies one by one.
        if (isCamera) {

            if (checkPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Writes the photo to a random jpg path in the image directory. The photo is then
                // compressed and uploaded, and the media scanner is asked to index it.
                com.yanzhenjie.album.api.ImageCameraWrapper builder = Album.camera(this).image();
                builder.filePath(com.yanzhenjie.album.util.AlbumUtils.randomJPGPath(new File(ZwtUtils.getImageDir())));
                builder.onResult(result -> {
                    List<String> list = new ArrayList<>();
                    list.add(result);
                    compressImages(list);
                    //通知相册更新
                    new com.yanzhenjie.mediascanner.MediaScanner(PublishGwdbActivity.this).scan(list);
                });
                builder.start();
            } else {
                // Explains the purpose and lets the presenter request the permissions; the camera
                // does not open in this call.
                PermissionPopup.getInstance().show(this, "用于拍照上传附件等场景");
                if (mPresenter != null) {
                    mPresenter.requestPhotoSelect(true, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        } else {

            // Image-only gallery with Glide loading, sandbox handling, Luban compression and a
            // permission explanation. It has no camera tile and starts with nothing selected.
            PictureSelectionModel pictureSelectionModel = com.luck.picture.lib.basic.PictureSelector.create(this).openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage());
            pictureSelectionModel.setImageEngine(GlideImageEngine.getInstance());

            pictureSelectionModel.setSandboxFileEngine(new PictureResultHandler());
            pictureSelectionModel.setCompressEngine(new LubanCompressEngine());
            pictureSelectionModel.setPermissionDescriptionListener(new PermissionExplainer("权限说明", "用于浏览相册,上传图片等场景"));
            pictureSelectionModel.isDisplayCamera(false);
            pictureSelectionModel.setSelectedData(new ArrayList());
            pictureSelectionModel.forResult(new com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    for (LocalMedia media : result) {
                        // Fills in a zero width or height by reading the image's real size from
                        // its path.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {

                            if (com.luck.picture.lib.config.PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = com.luck.picture.lib.utils.MediaUtils.getImageSize(PublishGwdbActivity.this, media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            }
                        }
                    }
                    for (LocalMedia media : result) {
                        String p = media.getAvailablePath();
                        // Content URIs that were neither cropped nor compressed are passed through
                        // Uri.parse before use.
                        if (com.luck.picture.lib.config.PictureMimeType.isContent(p)) {
                            if (!media.isCut() && !media.isCompressed()) {
                                p = Uri.parse(p).toString();
                            }
                        }
                        // Each usable path is recorded and uploaded on its own, one upload per
                        // selected image.
                        uploadedPaths.put(p, p);
                        if (mPresenter != null) {
                            mPresenter.uploadFile(p);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    // 压缩图片
    private void compressImages(List<String> selectList) {
        // Compresses captured photos into ZwtUtils.getImageDir and uploads each result.
        Luban.Builder builder = top.zibin.luban.Luban.with(this);
        builder.load(selectList);
        // Files of 800 KB or less are left uncompressed.
        builder.ignoreBy(800);
        builder.setTargetDir(ZwtUtils.getImageDir());
        // Skips empty paths and GIFs.
        builder.filter(new top.zibin.luban.CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCompressListener(new top.zibin.luban.OnCompressListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int index, File file) {
                // Each compressed file is recorded and uploaded. A failure reaches onError, which
                // shows a toast and produces no upload.
                uploadedPaths.put(file.getAbsolutePath(), file.getAbsolutePath());
                mPresenter.uploadFile(file.getAbsolutePath());
            }

            @Override
            public void onError(int index, Throwable e) {
                ToastUtils.showShort("图片压缩失败");
            }
        });
        builder.launch();
    }

    /**
     * Returns false at the first denied permission. Otherwise every permission is counted, so pms
     * equals the length; an empty list gives true.
     */
    private boolean checkPermissions(String... permissions) {
        int pms = 0;
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            pms++;
        }
        return pms == permissions.length;
    }

    /**
     * Lets NoticeFileView callers reach this screen as a FragmentActivity.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
