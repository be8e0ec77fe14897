/*
 * Shows one level of an organization's contact book: a horizontal breadcrumb row built from a list
 * of maps with "id", "name" and an optional "firstItemPosition", and a vertical list of groups,
 * users and book descriptions that the presenter fills. Every drill-down, breadcrumb jump and back
 * press edits the shared structureList and relaunches this activity with FLAG_ACTIVITY_SINGLE_TOP.
 * onNewIntent then re-runs handleIntent, which reads the extras, rebuilds the breadcrumb, clears
 * the list and asks the presenter to load the department named by the last map. The presenter
 * answers through BookContactView callbacks, which update rows, the footer count and the saved
 * scroll offset. EventBus events on the "contacts/page" tag trigger reloads or work-state
 * refreshes, and a "login/page" event closes the page.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.level.ContactLevels;
import com.talrivex.modulecontacts.contract.BookContactView;
import com.talrivex.modulecontacts.di.ContactStructureComponentImpl;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.presenter.ContactStructurePresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureDataAdapter;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureNavigateAdapter;
import com.talrivex.modulecontacts.mvp.ui.listener.RecyclerScrollListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.api.GalleryWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDesc;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.LevelBean;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 通讯录组织结构页面
 */
public class ContactStructureActivity extends BaseActivity<ContactStructurePresenter> implements BookContactView {

    /**
     * The toolbar's right custom view holds the service-phone, settings/search and theme icons
     * that initData looks up by id.
     */
    @BindView(3348)
    TitleBar publicToolbar;

    /**
     * Horizontal breadcrumb of the department path, backed by structureList.
     */
    @BindView(3355)
    RecyclerView rcvStructure;
    /**
     * Main list of the current department, backed by dataAdapter, whose scroll offset
     * restoreScrollPosition saves and restores.
     */
    @BindView(3352)
    RecyclerView rcvDataList;

    /**
     * A pull-to-refresh goes through addSuccess(bookId), and hideDialog stops the spinner once the
     * presenter reports back.
     */
    @BindView(2968)
    SwipeRefreshLayout refreshLayout;

    /**
     * Visible only when no user token is stored; tapping it opens the login route.
     */
    @BindView(3131)
    View layNoLoginOrNone;
    @BindView(3541)
    TextView tvLoginTip;

    /**
     * Used as a search button once the user is logged in, and tinted together with serviceTelIcon
     * by updateToolbarIconTint.
     */
    private ImageView settingIcon;

    private ImageView serviceTelIcon;

    /**
     * Organization id from the "book_id" extra; showAddContactDialog parses it as an int.
     */
    String bookId;
    String bookName;
    /**
     * Id of the department being shown, always taken from the last entry of structureList.
     */
    String groupId;
    /**
     * Name of the last breadcrumb entry, used in the search page's description text.
     */
    String deptName;
    boolean showAllDept;
    /**
     * Read from the "isNewIntent" extra, then overwritten in handleIntent from the breadcrumb
     * length before loadContacts receives it.
     */
    boolean isNewIntentFlag;
    /**
     * Breadcrumb path from the root to the current department. The activity edits it in place
     * before each relaunch, and entries keep the "firstItemPosition" saved while the user drilled
     * deeper.
     */
    List<Map<String, String>> structureList;
    /**
     * Holds mixed rows (Group, User and BookDesc), so click handlers check or cast the item type
     * per row or per child view id.
     */
    ContactStructureDataAdapter dataAdapter;

    /**
     * Footer views are inflated once, on the first handleIntent call, and reused on later intents.
     */
    LinearLayout footerLayout;
    TextView footerTipView;
    RecyclerScrollListener scrollListener;
    /**
     * Created lazily by createLoadingDialog, shown by showDialog and dismissed by hideDialog or
     * hideLoading.
     */
    private LoadingDialog loadingDialog;
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;

    /**
     * First visible row index to return to after data loads; -1 means no restore.
     */
    int scrollPosition = -1;

    /**
     * Builds the dialog only once, so handleIntent can call this on every new intent without
     * creating duplicates.
     */
    private void createLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
    }

    /**
     * Shows a custom dialog to add a member to the current department. The level row opens a
     * single-choice picker, and "done" validates the input and sends it to the presenter.
     */
    private void showAddContactDialog() {
        // The picker items are the level names in the same order as levels, so picker index i
        // refers to levels.get(i).
        List<LevelBean> levels = ContactLevels.buildLevels();
        List<String> items = new ArrayList<>();
        for (LevelBean bean : levels) {
            items.add(bean.getName());
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.contacts_layout_material_dialog_add_contact, true);
        MaterialDialog dialog = builder.build();

        View view = dialog.getCustomView();
        TextView tvDone = view.findViewById(R.id.tv_done);
        EditText edtName = view.findViewById(R.id.et_name);
        EditText edtPhone = view.findViewById(R.id.et_phone);
        ConstraintLayout layoutLevel = view.findViewById(R.id.cls_level);
        EditText edtPosition = view.findViewById(R.id.et_position);

        TextView tvLevel = view.findViewById(R.id.tv_level);

        layoutLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects the level whose name matches the current text; for example, if the
                // text equals the name of levels.get(2), selectLevel is 2, and it stays -1 when
                // nothing matches, as with an empty field.
                String level = tvLevel.getText().toString().trim();
                int selectLevel = -1;
                for (int i = 0; i < levels.size(); i++) {
                    if (levels.get(i).getName().equals(level)) {
                        selectLevel = i;
                        break;
                    }
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ContactStructureActivity.this);
                builder.items(items.toArray(new String[0]));
                builder.itemsCallbackSingleChoice(selectLevel, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        tvLevel.setText(text);
                        return false;
                    }
                });
                builder.show();
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, then an exact mobile-number match, then level. The
                // first failure shows a toast and returns, leaving the dialog open for correction.
                String userName = edtName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }

                String contactsPhone = edtPhone.getText().toString().trim();
                if (!RegexUtils.isMobileExact(contactsPhone)) {
                    ToastUtils.showShort("手机号码格式不正确");
                    return;
                }

                String contactsJobTitle = edtPosition.getText().toString().trim();

                String contactsLevel = tvLevel.getText().toString().trim();
                if (TextUtils.isEmpty(contactsLevel)) {
                    ToastUtils.showShort("请选择级别");
                    return;
                }

                // Maps the chosen level name back to its id. Because the text can only come from
                // the picker's names, a match is found once the empty check passes.
                int roleId = -1;
                for (int i = 0; i < levels.size(); i++) {
                    LevelBean bean = levels.get(i);
                    if (bean.getName().equals(contactsLevel)) {
                        roleId = bean.getId();
                        break;
                    }
                }
                // Integer.parseInt requires bookId and groupId to be decimal strings; otherwise it
                // throws before the request is made.
                Map<String, Object> map = new HashMap<>();
                map.put("govId", Integer.parseInt(bookId));
                map.put("deptId", Integer.parseInt(groupId));
                map.put("name", userName);
                map.put("mobile", contactsPhone);
                map.put("roles", String.valueOf(roleId));
                map.put("position", contactsJobTitle);

                // Shows the loading dialog before the request. refreshAdapterFooterView later
                // calls hideDialog once the presenter reports back.
                if (mPresenter != null) {
                    showDialog();
                    mPresenter.addMember(map, bookId);
                }

                // Closes the dialog by simulating the positive action button, relying on the
                // builder's default auto-dismiss. This runs even when mPresenter is null.
                dialog.getActionButton(DialogAction.POSITIVE).performClick();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog the same way as done, without sending anything.
                dialog.getActionButton(DialogAction.POSITIVE).performClick();
            }
        });

        dialog.show();
    }

    /**
     * Picks the icon colour from ZwtUtils.isExemptCode(null). On API 21 and above both icons get a
     * tint list. Below 21 the drawables are replaced: tinted copies in the exempt case, the
     * untinted resources otherwise.
     */
    private void updateToolbarIconTint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ZwtUtils.isExemptCode((String) null)) {
                serviceTelIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_4C776D)));
                settingIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_4C776D)));
            } else {
                serviceTelIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_981f24)));
                settingIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.public_color_981f24)));
            }
        } else {
            if (ZwtUtils.isExemptCode((String) null)) {
                serviceTelIcon.setImageDrawable(getTintedDrawable(this, R.drawable.contacts_img_service_tel, R.color.public_color_4C776D));
                settingIcon.setImageDrawable(getTintedDrawable(this, R.drawable.contacts_ic_set, R.color.public_color_4C776D));
            } else {
                serviceTelIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.contacts_img_service_tel));
                settingIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.contacts_ic_set));
            }
        }
    }

    /**
     * Convenience overload that passes true for both showAllDept and isNewIntentFlag.
     */
    public static void toContactStructureActivity(Context context, String bookId, String bookName, List<Map<String, String>> structureList) {
        toContactStructureActivity(context, bookId, bookName, structureList, true, true);
    }

    /**
     * The extra keys here must match the ones handleIntent reads. FLAG_ACTIVITY_SINGLE_TOP makes a
     * launch from this activity reuse the instance on top and deliver the intent to onNewIntent
     * instead of stacking a new page.
     */
    public static void toContactStructureActivity(Context context, String bookId, String bookName, List<Map<String, String>> structureList, boolean showAllDept, boolean isNewIntentFlag) {
        Intent intent = new Intent(context, ContactStructureActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_name", bookName);
        // The list must be a Serializable implementation such as ArrayList, because handleIntent
        // reads it back with getSerializableExtra.
        intent.putExtra("structure_list", (Serializable) structureList);
        intent.putExtra("isShowAllDept", showAllDept);
        intent.putExtra("isNewIntent", isNewIntentFlag);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The presenter calls this after a member is added, and pull-to-refresh calls it too. It posts
     * code 50019 with the given string on the "contacts/page" tag instead of reloading directly.
     */
    @Override
    public void addSuccess(String data) {
        ValueHolder holder = new ValueHolder(50019);
        holder.payload = data;
        EventBus.getDefault().post(holder, "contacts/page");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder data) {
        switch (data.code) {
            case 50018:
                mPresenter.loadContacts(bookId, groupId, showAllDept, isNewIntentFlag);
                break;
            case 50011:
                try {
                    String userId;
                    String userPhone;
                    Object[] objs = (Object[]) data.payload;
                    userId = (String) objs[0];
                    userPhone = (String) objs[1];
                    // Acts as a check: a non-numeric userId throws here, and the catch below
                    // swallows it, as it does a payload of the wrong shape.
                    Integer.parseInt(userId);
                    boolean refresh = false;
                    if (dataAdapter.getData().size() > 0) {
                        // The labelled break stops the scan at the first matching row, so
                        // refreshWorkStates runs at most once per event.
                        out:
                        for (int i = 0; i < dataAdapter.getData().size(); i++) {
                            Object pojo = dataAdapter.getData().get(i);
                            if (pojo instanceof Group) {
                                if (((Group) pojo).getGovId().equals(userPhone)) {
                                    refresh = true;
                                    break out;
                                }
                            } else if (pojo instanceof User) {
                                if (((User) pojo).getGovId().equals(userPhone)) {
                                    refresh = true;
                                    break out;
                                }
                            }
                        }
                        if (refresh) {
                            mPresenter.refreshWorkStates();
                        }
                    }
                } catch (Exception ex) {
                }
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void loginPageEvent(ValueHolder data) {
        if (data.code == 40001) {
            finish();
        }
    }

    @Override
    public void forwardToSetting(String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(content);
        builder.cancelable(false);
        builder.positiveText("去设置");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (getActivity() != null) {//跳转权限设置界面
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivityForResult(localIntent, 1);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the settings page, external-storage permission is requested again and the
        // outcome is reported with a toast. The user has to reopen the attachment themselves.
        if (requestCode == 1) {//权限设置界面
            PermissionUtil.externalStorage(
                    new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            ToastUtils.showShort("授权成功,请重新打开附件");
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            ToastUtils.showShort("您没有打开存储权限，将无法查看附件");
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort("您没有打开存储权限，将无法查看附件");
                        }
                    },
                    new RxPermissions(this),
                    ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component, passing this activity to the module, and injects the
        // presenter and other fields.
        ContactStructureComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injects the ARouter @Autowired fields before the layout id is returned, so
        // appInfoService is set before initData runs.
        ARouter.getInstance().inject(this);
        return R.layout.contacts_activity_contact_structure;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.getRightCustomView().findViewById(R.id.ivServiceTel).setOnClickListener((View v) -> {
            // Without a user token the icon dials the hotline; with one it opens the service team
            // list.
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                PhoneUtils.callHotline(getActivity());
            } else {
                startActivity(new Intent(getActivity(), ServiceTeamListActivity.class));
            }

        });
        settingIcon = publicToolbar.getRightCustomView().findViewById(R.id.ivSet);
        serviceTelIcon = publicToolbar.getRightCustomView().findViewById(R.id.ivServiceTel);
        View ivTheme = publicToolbar.getRightCustomView().findViewById(R.id.ivTheme);
        if (ivTheme != null) {
            ivTheme.setVisibility(View.GONE);
        }
        // The login state is checked only here, so after logging in the page's toolbar changes
        // only when initData runs again.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            layNoLoginOrNone.setVisibility(View.VISIBLE);
            settingIcon.setVisibility(View.GONE);
        } else {
            layNoLoginOrNone.setVisibility(View.GONE);
            settingIcon.setVisibility(View.VISIBLE);
            settingIcon.setImageResource(R.drawable.contacts_ic_index_search);
            settingIcon.setOnClickListener((View v) -> {
                // deptName is read when the icon is clicked, so the search description follows the
                // department loaded by the latest handleIntent.
                ARouter.getInstance().build("/contacts/SearchContactActivity")
                        .withString("book_id", bookId)//传递机构id
                        .withString("group_id", groupId)//传递部门id
                        .withString("desc", "搜索\"" + deptName + "\"下的联系人及值班电话")//传递描述信息
                        .navigation(this);

            });
        }
        layNoLoginOrNone.setOnClickListener((View v) -> {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance()
                        .build("/login/HomeActivity")
                        .navigation(getActivity());
            }
        });
        bookId = getIntent().getStringExtra("book_id");
        updateToolbarIconTint();
        handleIntent(getIntent());
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Precondition: "structure_list" must be present and non-empty, or get(size() - 1) throws.
        // The last entry decides groupId, deptName and the scroll position to restore.
        createLoadingDialog();

        bookId = intent.getStringExtra("book_id");
        bookName = intent.getStringExtra("book_name");
        showAllDept = intent.getBooleanExtra("isShowAllDept", true);
        isNewIntentFlag = intent.getBooleanExtra("isNewIntent", true);
        structureList = (List<Map<String, String>>) intent.getSerializableExtra("structure_list");
        groupId = structureList.get(structureList.size() - 1).get("id");
        deptName = structureList.get(structureList.size() - 1).get("name");
        String firstVisible = structureList.get(structureList.size() - 1).get("firstItemPosition");
        // A saved position such as "7" restores to row 7 after loading; a missing value gives -1
        // and no restore.
        if (TextUtils.isEmpty(firstVisible)) {
            scrollPosition = -1;
        } else {
            scrollPosition = Integer.valueOf(firstVisible);
        }

        publicToolbar.setTitle(bookName);

        // The breadcrumb is rebuilt with a new adapter on every intent, so it always reflects the
        // current structureList.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(rcvStructure, manager);

        BaseQuickAdapter<Map<String, String>, BaseViewHolder> adapter = new ContactStructureNavigateAdapter(
                structureList
        );

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping the last crumb (the current department) does nothing. Tapping the first
                // crumb closes every activity except those of the class of the first tracked
                // activity. Tapping any other crumb trims the path and relaunches.
                if (position == baseQuickAdapter.getData().size() - 1) {
                    return;
                }

                if (position == 0) {
                    AppManager appManager = AppManager.getAppManager();
                    if (appManager.getActivityList().size() > 0) {
                        appManager.killAll(appManager.getActivityList().get(0).getClass());
                    }
                } else {
                    // Trims the path to position + 1 entries. For example, [root, A, B, C] with a
                    // tap on index 1 removes indices 3 and 2, leaving [root, A], and the relaunch
                    // loads A.
                    for (int index = structureList.size() - 1; index > position; index--) {
                        structureList.remove(index);
                    }
                    toContactStructureActivity(
                            ContactStructureActivity.this,
                            bookId,
                            bookName,
                            structureList
                    );
                }
            }
        });

        rcvStructure.setAdapter(adapter);
        // Clears the previous department's rows so they are not shown while the new department
        // loads.
        if (dataAdapter != null) dataAdapter.setOrgId(bookId);
        if (dataAdapter != null) {
            if (dataAdapter.getData() != null) {
                dataAdapter.getData().clear();
                dataAdapter.notifyDataSetChanged();
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ArmsUtils.configRecyclerView(rcvDataList, layoutManager);
        // The same dataAdapter instance is reattached on every intent, so the listeners set below
        // are replaced on each call.
        rcvDataList.setAdapter(dataAdapter);

        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // A group with a file URL is treated as an attachment. A PDF opens in the web
                // route when both the book's base URL and the relative PDF path are known; every
                // other case goes to the presenter download.
                if (item instanceof Group) {
                    Group group = (Group) item;
                    if (!TextUtils.isEmpty(group.getFileUrl())) {
                        if ("PDF".equalsIgnoreCase(FileUtils.getFileExtension(group.getFileUrl()))) {
                            String bookType = BookRepository.getInstance().getBookBaseUrl(group.getGovId());
                            String pdfUrl = AppPrefs.getRelativePdfUrl();
                            if (!TextUtils.isEmpty(bookType) && !TextUtils.isEmpty(pdfUrl)) {
                                // The web URL is base URL + relative PDF path + file URL, joined
                                // with no separator added.
                                ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", bookType + pdfUrl + group.getFileUrl())
                                        .withBoolean("isAlreadyInterceptor", true)
                                        .navigation(view.getContext());
                            } else {
                                mPresenter.downloadAttachment(group.getFileUrl(), true);
                            }
                        } else {
                            mPresenter.downloadAttachment(group.getFileUrl(), true);
                        }
                    } else {
                        // Saves the current first fully visible row into the current crumb before
                        // drilling down. That crumb stays in structureList, so returning by back
                        // or breadcrumb reads it back as scrollPosition; for example, "7" brings
                        // row 7 back to the top.
                        structureList.get(structureList.size() - 1).put("firstItemPosition", "" + layoutManager.findFirstCompletelyVisibleItemPosition());
                        Map<String, String> data = new HashMap<>();
                        data.put("id", group.getId());
                        data.put("name", group.getName());
                        structureList.add(data);
                        toContactStructureActivity(
                                ContactStructureActivity.this,
                                bookId,
                                bookName,
                                structureList
                        );
                    }

                } else if (item instanceof User) {
                    User user = (User) item;
                    // A User whose id is the office-phone marker is a department phone entry, not
                    // a person, and gets a six-field info dialog instead of the detail page.
                    if (user.getId().equals("办公电话")) {
                        String[] strs = new String[]{
                                "部门：" + user.getDeptName(),
                                "电话：" + user.getMobile(),
                                "座机：" + user.getTel(),
                                "传真：" + user.getFax(),
                                "邮箱：" + user.getEmail(),
                                "房间号：" + user.getRoomNum()
                        };
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(ContactStructureActivity.this);
                        builder.title("办公电话");
                        builder.items(strs);
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Items follow the array order: 0 department, 1 mobile, 2
                                // landline, 3 fax, 4 email, 5 room. Department and room are
                                // ignored, email is copied, and the rest are dialled.
                                if (which == 0 || which == 5) {//部门名称或房间号，点击不处理
                                    return;
                                }
                                String content = text.toString();
                                // Splits on the full-width colon. For example, "传真：" has the colon
                                // as its last character, so it counts as empty and shows "no
                                // number".
                                int index = content.indexOf("：");
                                if (index == content.length() - 1) {//无数值
                                    if (which == 4) {
                                        ToastUtils.showShort("暂无邮箱");
                                    } else {
                                        ToastUtils.showShort("暂无号码");
                                    }
                                } else {
                                    content = content.substring(index + 1);
                                    if (which == 4) {
                                        // The HONEYCOMB check chooses between the ClipData
                                        // clipboard API and the older text clipboard.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setPrimaryClip(ClipData.newPlainText("zwtApkUrl", content));
                                        } else {
                                            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setText(content);
                                        }
                                        ToastUtils.showShort("邮箱地址复制成功!");
                                    } else {
                                        PhoneUtils.dial(view.getContext(), content);
                                    }
                                }
                            }
                        });
                        builder.show();
                    } else {
                        // An ordinary user opens the contact detail route keyed by phone, avatar
                        // URL and book id.
                        Bundle bundle = new Bundle();
                        bundle.putString("user_phone", user.getMobile());
                        bundle.putString("user_imgurl", user.getImgUrl());//设置用户头像
                        bundle.putString("user_bookId", user.getGovId()); //设置通讯录id
                        bundle.putBoolean("jumpToMainPage", true);
                        ARouter.getInstance().
                                build("/contacts/ContactDetailActivity")
                                .with(bundle)
                                .navigation(ContactStructureActivity.this);
                    }
                }
            }
        });
        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                if (v.getId() == R.id.iv_call) { //拨打电话
                    // The call icon is assumed to belong only to User rows, since the cast is
                    // unchecked.
                    User user = (User) dataAdapter.getItem(position);
                    final String[] phoneNumbers = User.getPhoneList(user);
                    if (phoneNumbers.length <= 0) {
                        if (user.getId().equals("办公电话")) {
                            ToastUtils.showShort("没有电话号码");
                        } else {
                            ToastUtils.showShort("该联系人暂无电话号码");
                        }
                        return;
                    }
                    // The office-phone row lets the user choose one of its numbers to dial; a
                    // person row gets the call dialog with extra options.
                    if (user.getId().equals("办公电话")) {//电话号码
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(ContactStructureActivity.this);
                        builder.title("拨打办公电话");
                        builder.items(phoneNumbers);
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                PhoneUtils.dial(view.getContext(), dialog.getItems().get(which).toString());
                            }
                        });
                        builder.show();
                    } else {
                        showCallPhoneDialog(user);
                    }
                } else if (v.getId() == R.id.tvManagerName) {
                    BookDesc bookDesc = (BookDesc) dataAdapter.getItem(position);
                    if (TextUtils.isEmpty(bookDesc.getBookManagerName())) {
                        return;
                    }
                    mPresenter.openContactDetail(bookDesc.getBookManagerMobile(), bookDesc.getBookId());
                } else if (v.getId() == R.id.tvDeptManagerName) {
                    BookDesc bookDesc = (BookDesc) dataAdapter.getItem(position);
                    // Only the first department manager is used, so the list must be non-empty or
                    // get(0) throws.
                    if (TextUtils.isEmpty(bookDesc.getBookDeptManagerInfoList().get(0).getBookDeptManagerName())) {
                        return;
                    }

                    //跳转详情
                    mPresenter.openContactDetail(
                            bookDesc.getBookDeptManagerInfoList().get(0).getBookDeptManagerMobile(),
                            bookDesc.getBookId()
                    );
                } else if (v.getId() == R.id.ll_add_contact) {
                    showAddContactDialog();
                }
            }
        });
        // handleIntent runs again on every new intent, so the footer is added only once. Later
        // calls hide it until refreshAdapterFooterView shows the new count.
        if (footerLayout == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footerView = layoutInflater.inflate(R.layout.contacts_activity_contact_structure_footer_view, null);
            dataAdapter.addFooterView(footerView);
            footerLayout = (LinearLayout) footerView.findViewById(R.id.layTipDisPlay);
            footerTipView = (TextView) footerView.findViewById(R.id.tvTipDisplay);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
        // Attached only on the first call so repeated intents do not stack listeners on the same
        // RecyclerView.
        if (scrollListener == null) {
            scrollListener = new RecyclerScrollListener();
            scrollListener.attachToRecyclerView(rcvDataList);

            scrollListener.setScrollCallback(new RecyclerScrollListener.ScrollCallback() {
                @Override
                public void onFirstVisibleItem(int firstItem) {

                }

                @Override
                public void onLastVisibleItem(int lastItem) {
                    if (lastItem >= 0 && lastItem < dataAdapter.getData().size()) {
                        Object item = dataAdapter.getData().get(lastItem);
                        if (item instanceof User) {
                            User user = (User) item;
                            if (!user.getId().equals("办公电话")) {//用户
                                if (!user.isIMCallEnable()) {

                                }
                            }
                        }
                    }
                }
            });
        }

        // A path of exactly two crumbs (root plus one level) sends false to loadContacts; any
        // other length sends true. This overrides the value read from the intent.
        if (adapter.getData().size() == 2) {
            isNewIntentFlag = false;
        } else {
            isNewIntentFlag = true;
        }
        // Pull-to-refresh goes through the same event as a successful add.
        refreshLayout.setOnRefreshListener(() -> {
            addSuccess(bookId);
        });
        mPresenter.loadContacts(bookId, groupId, showAllDept, isNewIntentFlag);
    }


    /**
     * Custom call dialog. "Call" shares a contact card when the number is not the user's own, then
     * dials. "More ways" opens the detail page. Each action closes the dialog through the positive
     * button.
     */
    private void showCallPhoneDialog(User user) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ContactStructureActivity.this);
        builder.customView(R.layout.contacts_layout_materia_dialog_call_phone, true);
        MaterialDialog dialog = builder.build();
        View v = dialog.getCustomView();
        TextView tvCallName = (TextView) v.findViewById(R.id.tvCallName);
        LinearLayout layCallPhone = (LinearLayout) v.findViewById(R.id.layCallPhone);
        TextView tvPhoneNum = (TextView) v.findViewById(R.id.tvPhoneNum);
        LinearLayout layMoreCallWay = (LinearLayout) v.findViewById(R.id.layMoreCallWay);
        TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
        tvCallName.setText("呼叫 " + user.getName());
        layCallPhone.setOnClickListener(view -> {
            String mobile = user.getMobile();
            //上传分享名片
            if (mobile.equals(AppPrefs.getUserPhone())) {
            } else {
                mPresenter.shareContactCard(false,
                        user.getGovId(),
                        user.getGovName(),
                        AppPrefs.getUserPhone(),
                        mobile,
                        user.getName(),
                        user.getUserId());
            }
            PhoneUtils.dial(v.getContext(), mobile);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        });
        tvPhoneNum.setText("(" + user.getMobile() + ")");
        layMoreCallWay.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("user_phone", user.getMobile());
            bundle.putString("user_imgurl", user.getImgUrl());//设置用户头像
            bundle.putString("user_bookId", user.getGovId()); //设置通讯录id
            bundle.putBoolean("jumpToMainPage", true);
            ARouter.getInstance().
                    build("/contacts/ContactDetailActivity")
                    .with(bundle)
                    .navigation(this);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        });
        tvCancel.setOnClickListener(view -> {
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // With more than two crumbs, back drops the last crumb and relaunches the parent level in
        // this same instance; for example, [root, A, B] becomes [root, A]. With two or fewer
        // crumbs, the default back behaviour applies.
        if (structureList.size() > 2) {
            structureList.remove(structureList.size() - 1);
            toContactStructureActivity(
                    this,
                    bookId,
                    bookName,
                    structureList
            );
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getBook_id() {
        return bookId;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void openFileByPath(String filename, String path) {
        // Images (jpeg, jpg, png, case-insensitive) open in a non-checkable dark Album gallery;
        // any other type goes to appInfoService.openFileByX5.
        String fileType = FileUtils.getFileExtension(path);
        ArrayList<String> mAlbumFiles = new ArrayList<>();
        mAlbumFiles.add(path);
        if ("jpeg".equalsIgnoreCase(fileType) || "jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType)) {
            // The builder is cast to GalleryWrapper at each step so the configuration calls and
            // start() resolve on that type.
            com.yanzhenjie.album.api.BasicGalleryWrapper<GalleryWrapper, String, String, String> gallery = com.yanzhenjie.album.Album.gallery(this);
            gallery.checkable(false);
            com.yanzhenjie.album.api.BasicGalleryWrapper checkedGallery = (GalleryWrapper) gallery;
            checkedGallery.checkedList(mAlbumFiles);
            com.yanzhenjie.album.api.BasicAlbumWrapper albumWrapper = (GalleryWrapper) checkedGallery;
            Widget.Builder widget = Widget.newDarkBuilder(this);
            widget.title("查看图片");
            albumWrapper.widget(widget.build());
            ((GalleryWrapper) albumWrapper).start();

        } else {
            if (appInfoService != null) {
                appInfoService.openFileByX5(getActivity(), path);
            }
        }
    }

    @Override
    public void refreshAdapterFooterView(int size) {
        if (size > 0) {
            String tip = "共" + size + "人";
            footerTipView.setText(tip);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
        hideDialog();
        restoreScrollPosition((LinearLayoutManager) rcvDataList.getLayoutManager(), rcvDataList, scrollPosition);
    }

    public void refreshCallPhoneDialog(MaterialDialog dialog, String mobile) {
        // Marks as IM-call-enabled every person row that is not yet enabled and whose userId
        // equals the given value, then redraws once if any row changed.
        boolean refresh = false;
        for (int index = 0; index < dataAdapter.getData().size(); index++) {
            Object item = dataAdapter.getData().get(index);
            if (item instanceof User) {
                User user = (User) item;
                if (!user.getId().equals("办公电话")) {//用户
                    if (!user.isIMCallEnable()) {
                        if (user.getUserId().equals(mobile)) {
                            user.setIMCallEnable(true);
                            refresh = true;
                        }
                    }
                }
            }
        }
        if (refresh) {
            dataAdapter.notifyDataSetChanged();
            restoreScrollPosition((LinearLayoutManager) rcvDataList.getLayoutManager(), rcvDataList, scrollPosition);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only the loading dialog; hideDialog also stops the pull-to-refresh spinner.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void moveAdapterPrePosition() {
        // Lets the presenter ask for the saved scroll position to be reapplied after it changes
        // the list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rcvDataList.getLayoutManager();
        restoreScrollPosition(layoutManager, rcvDataList, scrollPosition);
    }

    @Override
    public void showLoading() {

    }

    /**
     * The null check means nothing is shown until createLoadingDialog has run in handleIntent.
     */
    public void showDialog() {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refreshRoleListToView(Map<String, List<Integer>> roleMap) {
        if (roleMap.size() == 0) {
            return;
        }
        boolean refresh = false;
        for (int index = 0; index < dataAdapter.getData().size(); index++) {
            Object item = dataAdapter.getData().get(index);
            if (item instanceof User) {
                User user = (User) item;
                if (!user.getId().equals("办公电话")) {//用户
                    if (user.getRoleList().size() <= 0) {
                        if (roleMap.containsKey(user.getMobile())) {
                            List<Integer> roleList = roleMap.get(user.getMobile());
                            if (roleList.size() > 0) {
                                user.setRoleList(roleList);
                                refresh = true;
                            }
                        }
                    }
                }
            }
        }
        if (refresh) {
            dataAdapter.notifyDataSetChanged();
            restoreScrollPosition((LinearLayoutManager) rcvDataList.getLayoutManager(), rcvDataList, scrollPosition);
        }

    }

    /**
     * 恢复滚动位置
     *
     * @param layoutManager 列表的布局管理器
     * @param recyclerView  rcv
     * @param position      保存的索引位置
     */
    private void restoreScrollPosition(LinearLayoutManager layoutManager, RecyclerView recyclerView, final int position) {
        // Aligns the saved row to the top of the list. A row at or above the first visible row is
        // reached with scrollToPosition. A visible row is scrolled up by its child's top offset. A
        // row below the view is scrolled into view first and aligned on the next scroll callback.
        if (position == -1) {
            return;
        }
        // An array holds the flag because the anonymous listener must be able to clear it, and
        // captured locals must be effectively final.
        final boolean[] positionExist = {false};
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // Child indexes count from the first visible row. For example, with first = 3 and
            // position = 5, child 2 is used; if its top is 240 px, the list scrolls by 240.
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            positionExist[0] = true;
        }
        // Each call adds a new listener, but the flag makes each one act at most once, on the
        // first scroll after a far jump.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (positionExist[0]) {
                    positionExist[0] = false;
                    int n = position - layoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
    }


    /**
     * 获得着色后的图片
     *
     * @param context    context
     * @param drawableId drawableId
     * @param colorId    colorId
     * @return drawable
     */
    private Drawable getTintedDrawable(Context context, int drawableId, int colorId) {
        // Used only on the pre-Lollipop path, where ImageView tint lists are not available.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int tintColor = ContextCompat.getColor(context, colorId);
        return tintDrawable(drawable, tintColor);
    }

    /**
     * 改变图片颜色
     *
     * @param drawable  drawable
     * @param tintColor tintColor
     * @return 着色后的 drawable
     */
    private Drawable tintDrawable(Drawable drawable, int tintColor) {
        // Wrapping and then mutating gives this drawable its own state, so the tint does not
        // change other users of the same resource.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);

        wrappedDrawable = wrappedDrawable.mutate();
        DrawableCompat.setTint(wrappedDrawable, tintColor);
        return wrappedDrawable;
    }

}
