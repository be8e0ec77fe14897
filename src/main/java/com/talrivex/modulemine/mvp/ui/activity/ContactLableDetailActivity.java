/*
 * Shows the contacts filed under one contact tag and lets the tag's owner add and remove contacts,
 * bulk-delete them, rename the tag, change its shared flag or delete the tag. initData reads the
 * tag id, title and owner/shared flags from the launching intent, builds the edit sheet, the menu
 * sheet and the list, then asks the presenter to load users. The presenter answers through
 * refreshList, refreshTitle and the loading hooks. Selection lives in each ContactsTagUser's
 * checked flag inside the adapter's data, and the select-all icon and text each carry a Boolean
 * view tag saying whether every item is currently checked.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.mvp.contract.ContactsTagView;
import com.talrivex.modulemine.component.DaggerContactLableDetailComponent;
import com.talrivex.modulemine.mvp.presenter.ContactLableDetailPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.ContactDetailLabelAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;

public class ContactLableDetailActivity extends BaseActivity<ContactLableDetailPresenter>
        implements ContactsTagView, View.OnClickListener {

    /**
     * Filters the visible list through the presenter. It is separate from dialogSearchEdit, which
     * holds the tag name in the edit sheet.
     */
    private EditText searchEdit;
    private ImageView clearSearchIcon;

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private LinearLayout selectBar;
    private SwipeRefreshLayout refreshLayout;

    private ImageView selectAllIcon;
    private TextView selectAllText;
    private TextView deleteText;
    private TextView cancelText;

    private ConstraintLayout addRemoveLayout;
    private TextView addText;
    private TextView removeText;

    /**
     * Wraps the list search box; refreshList hides it whenever the presenter holds no users at
     * all.
     */
    private FrameLayout editContainer;
    private ConstraintLayout bottomLayout;
    /**
     * Owner-only sheet opened from the title bar's right label, offering rename, delete-tag and
     * cancel.
     */
    private BottomSheetDialog menuDialog;
    /**
     * Tag-name field inside the edit sheet; it is prefilled with the current title each time the
     * sheet is opened or the title changes.
     */
    private EditText dialogSearchEdit;
    private Button confirmButton;
    private BottomSheetDialog editDialog;
    private ContactDetailLabelAdapter adapter;

    /**
     * Seeds the shared checkbox in the edit sheet and is sent back unchanged unless the user
     * toggles it.
     */
    private boolean isPublic;
    /**
     * Gates the title-bar menu, swipe deletion, the empty view's add link and the bottom
     * add/remove bar.
     */
    private boolean isOwner;
    private String title;
    /**
     * Tag id taken from the intent extra "markIds" and sent with every load, delete, submit and
     * update request.
     */
    private String markId;

    /**
     * Called from the empty view's add link and from the tvAdd branch of onClick.
     */
    private void openContactSelector() {
        // the selected ids come back in onActivityResult with request code 4353
        ARouter.getInstance().build("/contacts/SelectContact3Activity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withBoolean("isSingleSelect", false)
                .navigation(this, 4353);
    }

    /**
     * Joins the ids of checked items with a trailing comma, e.g. checked ids 7 and 9 give "7,9,".
     * An empty result means nothing is checked, so only a toast is shown.
     */
    private void confirmDeleteContacts() {
        StringBuilder builder = new StringBuilder();
        List<ContactsTagUser> list = adapter.getData();
        for (ContactsTagUser contact : list) {
            if (contact.isChecked()) {
                builder.append(contact.getId()).append(",");
            }
        }
        String contactIdsStr = builder.toString();
        if (TextUtils.isEmpty(contactIdsStr)) {
            ToastUtils.showShort("请选择");
            return;
        }
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title("提示");
        dialog.content("确认要删除吗?");
        dialog.positiveText("确定");
        dialog.negativeText("取消");
        dialog.onPositive((dialog1, which) -> {
            // Strips the trailing comma, turning "7,9," into "7,9". Because this happens inside
            // the confirm callback, cancelling the dialog leaves the builder unchanged.
            String trimmedContactIds = builder.deleteCharAt(builder.length() - 1).toString();
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("markId", markId);
                map.put("govId", AppPrefs.getCurBookId());
                map.put("contactIdsStr", trimmedContactIds);
                mPresenter.deleteAndReload(map, markId);
            }
        });
        dialog.show();
    }

    /**
     * Falls back to a fixed title when the intent carried none. Non-owners get an empty right
     * label, and onRightClick checks isOwner again, so the menu cannot open for them.
     */
    private void setupTitleBar() {
        titleBar.setTitle(TextUtils.isEmpty(title) ? "联系人标签" : title);
        titleBar.setRightTitle(isOwner ? "编辑" : "");
        titleBar.setRightColor(ContextCompat.getColor(this, R.color.public_colorAccent));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                if (isOwner && menuDialog != null) {
                    menuDialog.show();
                }
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    /**
     * Wires the three rows of the menu sheet. The rename row opens the edit sheet, the delete row
     * asks for confirmation before removing the whole tag, and cancel hides the sheet.
     */
    private void setupMenuDialog() {
        menuDialog = new BottomSheetDialog(this, R.style.public_bottom_sheet_dialog);
        menuDialog.setContentView(R.layout.mine_bottom_dialog_label_user);
        View changeTextView = menuDialog.findViewById(R.id.tvChange);
        if (changeTextView != null) {
            changeTextView.setOnClickListener(v -> {
                if (editDialog != null) {
                    // The sheet is hidden rather than dismissed, so the same instance can be shown
                    // again from the title bar.
                    menuDialog.hide();
                    editDialog.show();
                    if (dialogSearchEdit != null) {
                        // Prefills the current name with the caret at the end. The confirm button
                        // is re-enabled because a non-empty name is already valid, even if an
                        // earlier empty edit left it disabled.
                        if (!TextUtils.isEmpty(title)) {
                            dialogSearchEdit.setText(title);
                            dialogSearchEdit.setSelection(title.length());
                            if (confirmButton != null && !confirmButton.isEnabled()) {
                                confirmButton.setEnabled(true);
                            }
                        }
                    }
                }
            });
        }
        View deleteTextView = menuDialog.findViewById(R.id.tvDelete);
        if (deleteTextView != null) {
            deleteTextView.setOnClickListener(v -> {
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
                dialog.title("提示");
                dialog.content("确认删除标签及标签下的联系人吗?");
                dialog.positiveText("确定");
                dialog.negativeText("取消");
                dialog.onPositive((dialog1, which) -> {
                    // The menu sheet is closed before the delete request goes to the presenter.
                    menuDialog.dismiss();
                    if (mPresenter != null) {
                        mPresenter.deleteTag(markId);
                    }
                });
                dialog.show();
            });
        }
        View cancelTextView = menuDialog.findViewById(R.id.tvCancel);
        if (cancelTextView != null) {
            cancelTextView.setOnClickListener(v -> menuDialog.hide());
        }
    }

    /**
     * Builds the list with swipe actions enabled only for the owner. The empty view's add link
     * appears only for the owner and does nothing while the refresh spinner is running, so no
     * picker opens during a load.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactDetailLabelAdapter(R.layout.mine_contact_label_detail_item);
        adapter.setSwipeEnabled(isOwner);
        ViewGroup emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.mine_contact_lable_detail_empty, (ViewGroup) recyclerView.getParent(), false);
        View addTextView = emptyView.findViewById(R.id.tvAdd);
        if (isOwner) {
            addTextView.setOnClickListener(v -> {
                if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                    openContactSelector();
                }
            });
            addTextView.setVisibility(View.VISIBLE);
        } else {
            addTextView.setVisibility(View.GONE);
        }
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Content clicks are ignored. The "right" child deletes that single contact through the
        // same deleteAndReload call used for bulk deletion, with one id in contactIdsStr. The
        // select icon toggles the item only in edit mode.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ContactsTagUser contactsTagUser = adapter.getData().get(position);
                int viewId = view.getId();
                if (R.id.content != viewId) {
                    if (R.id.right == viewId) {
                        if (mPresenter != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("markId", markId);
                            map.put("govId", AppPrefs.getCurBookId());
                            map.put("contactIdsStr", contactsTagUser.getId());
                            mPresenter.deleteAndReload(map, markId);
                        }
                    } else if (R.id.iv_select == viewId && adapter.isEditMode()) {
                        toggleItemChecked(position);
                    }
                }
            }
        });
    }

    /**
     * Builds the rename sheet once; later calls to show() reuse it. The shared checkbox starts
     * from isPublic. The confirm button starts enabled only if a title exists.
     */
    private void setupEditDialog() {
        editDialog = new BottomSheetDialog(this, R.style.public_bottom_sheet_dialog);
        editDialog.setContentView(R.layout.mine_bottom_dialog_label_add);
        confirmButton = editDialog.findViewById(R.id.btnDo);
        dialogSearchEdit = editDialog.findViewById(R.id.et_search_s);
        CheckBox checkBox = editDialog.findViewById(R.id.cb_share);
        TextView tvTitle = editDialog.findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText("编辑标签");
        }
        if (checkBox != null) {
            checkBox.setChecked(isPublic);
        }
        // This local shadows the field of the same name and clears the tag-name field in the
        // sheet, not the list search.
        ImageView clearSearchIcon = editDialog.findViewById(R.id.iv_edit_del_s);
        View closeIcon = editDialog.findViewById(R.id.iv_close);
        if (closeIcon != null) {
            closeIcon.setOnClickListener(v -> editDialog.dismiss());
        }
        if (clearSearchIcon != null) {
            clearSearchIcon.setOnClickListener(v -> dialogSearchEdit.setText(""));
        }
        if (dialogSearchEdit != null) {
            dialogSearchEdit.setText(title);
            dialogSearchEdit.setSelection(dialogSearchEdit.length());
            // Keeps confirm enabled only while the trimmed name is non-empty; for example, typing
            // only spaces disables it.
            dialogSearchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (confirmButton != null) {
                        String trim = s.toString().trim();
                        confirmButton.setEnabled(!TextUtils.isEmpty(trim));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        if (confirmButton != null) {
            if (!TextUtils.isEmpty(title)) {
                confirmButton.setEnabled(true);
            }
            // Sends the trimmed name, tag id and shared flag to the presenter and hides the sheet.
            // The new title reaches the screen later through refreshTitle.
            confirmButton.setOnClickListener(v -> {
                if (mPresenter != null) {
                    String trim = dialogSearchEdit.getText().toString().trim();
                    mPresenter.updateTagInfo(trim, markId, checkBox.isChecked());
                    editDialog.hide();
                }
            });
        }
    }

    /**
     * Turns the spinner off only when it is running. showLoading does the reverse, so repeated
     * calls do nothing.
     */
    @Override
    public void hideLoading() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * View lookups come first because the listeners below need them. The intent extras must be
     * read before setupTitleBar, the sheets and the list are built, since all of them read title,
     * isOwner or isPublic.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.public_toolbar);
        recyclerView = findViewById(R.id.rcyList);
        selectBar = findViewById(R.id.laySelect);
        refreshLayout = findViewById(R.id.ptr_layout);

        selectAllIcon = findViewById(R.id.ivSelect);
        selectAllText = findViewById(R.id.tvSelect);
        cancelText = findViewById(R.id.tvCancel);
        deleteText = findViewById(R.id.tvDelete);

        addRemoveLayout = findViewById(R.id.csAddAndRemove);
        addText = findViewById(R.id.tvAdd);
        removeText = findViewById(R.id.tvRemove);

        editContainer = findViewById(R.id.ll_edit_container_s);
        bottomLayout = findViewById(R.id.csBottom);
        searchEdit = findViewById(R.id.et_search_s);
        clearSearchIcon = findViewById(R.id.iv_edit_del_s);

        selectAllIcon.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        removeText.setOnClickListener(this);
        addText.setOnClickListener(this);

        Intent intent = getIntent();
        // Without an intent the activity finishes, but the setup below still runs against the
        // unset fields.
        if (intent != null) {
            title = intent.getStringExtra("title");
            markId = intent.getStringExtra("markIds");
            isOwner = intent.getBooleanExtra("isOwn", false);
            isPublic = intent.getBooleanExtra("isPublic", false);
            setupTitleBar();
            if (mPresenter != null) {
                mPresenter.loadTagUsers(markId);
            }
            // Pull-to-refresh reloads the same tag through the same presenter call as the first
            // load.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (mPresenter != null) {
                        mPresenter.loadTagUsers(markId);
                    }
                }
            });
        } else {
            finish();
        }
        setupEditDialog();
        setupMenuDialog();
        setupRecyclerView();

        // Each keystroke sends the trimmed query to the presenter, which answers with refreshList.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mPresenter != null) {
                    mPresenter.filterTagUsers(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Routes the list search's clear icon to onClick, which empties searchEdit and so
        // re-filters with an empty query.
        if (clearSearchIcon != null) {
            clearSearchIcon.setOnClickListener(this);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_contact_lable_detail;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Request code 4353 matches openContactSelector. The picker's id string is passed through as
     * it is, and the submission reloads the list afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4353) {
            if (data != null) {
                String selectUserIds = data.getStringExtra("selectUserIds");
                if (mPresenter != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("govId", AppPrefs.getCurBookId());
                    map.put("markId", markId);
                    map.put("contactIdsStr", selectUserIds);
                    mPresenter.submitAndReload(map, markId);
                }
            }
        }
    }

    /**
     * Dispatches clicks from the bottom bars and the search clear icon.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tvRemove == id) {
            // Enters select mode, then calls toggleItemChecked(-1). The index fails the range
            // check, so only the select-all icon and text are synced to the freshly cleared
            // checks.
            showOrHideSelectView(true);
            toggleItemChecked(-1);
        } else if (R.id.ivSelect == id ||
                R.id.tvSelect == id) {
            // The view tag records whether all items were already selected. A missing tag counts
            // as false, so the first tap selects everything. Both views then get the inverted tag,
            // so tapping either one flips the state again next time.
            boolean isSelectedAll = false;
            if (v.getTag() != null) {
                isSelectedAll = (Boolean) v.getTag();
            }
            List<ContactsTagUser> list = adapter.getData();
            for (ContactsTagUser contact : list) {
                contact.setChecked(!isSelectedAll);
            }
            adapter.notifyDataSetChanged();
            selectAllIcon.setTag(!isSelectedAll);
            selectAllText.setTag(!isSelectedAll);
            if (isSelectedAll) {
                selectAllIcon.setImageResource(R.drawable.public_img_select_no);
                selectAllText.setText("全选");
            } else {
                selectAllIcon.setImageResource(R.drawable.public_img_select_ok);
                selectAllText.setText("取消全选");
            }
        } else if (R.id.tvAdd == id) {
            openContactSelector();
        } else if (R.id.tvDelete == id) {
            confirmDeleteContacts();
        } else if (R.id.tvCancel == id) {
            showOrHideSelectView(false);
        } else if (R.id.iv_edit_del_s == id) {
            if (searchEdit != null) {
                searchEdit.setText("");
            }
        }
    }

    /**
     * New data always leaves edit mode. The search box follows the presenter's full list rather
     * than the filtered one, so it stays visible when a filter matches nothing.
     */
    @Override
    public void refreshList(List<ContactsTagUser> tagUsers) {
        adapter.setEditMode(false);
        adapter.setNewData(tagUsers);
        if (mPresenter != null) {
            List<ContactsTagUser> presenterTagUsers = mPresenter.getTagUsers();
            if (presenterTagUsers == null) {
                editContainer.setVisibility(View.GONE);
            } else {
                if (presenterTagUsers.isEmpty()) {
                    editContainer.setVisibility(View.GONE);
                } else {
                    editContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        // For the owner, the bottom area is hidden when the shown list is empty. The add/remove
        // bar replaces the select bar after every reload.
        if (isOwner) {
            bottomLayout.setVisibility(tagUsers.isEmpty() ? View.GONE : View.VISIBLE);
            selectBar.setVisibility(View.GONE);
            addRemoveLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before titleBar is bound. Storing the name in the title field makes later
     * rename prefills use it.
     */
    @Override
    public void refreshTitle(String title) {
        if (titleBar != null) {
            this.title = title;
            titleBar.setTitle(title);
            if (dialogSearchEdit != null) {
                dialogSearchEdit.setText(title);
                dialogSearchEdit.setSelection(title.length());
            }
            if (menuDialog != null) {
                menuDialog.hide();
            }
        }
    }

    /**
     * Injects the presenter with this activity as its ContactsTagView, so mPresenter is set before
     * initData runs.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContactLableDetailComponent.builder()
                .appComponent(appComponent)
                .contactsTagView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Returns early when the requested mode is already active, so a repeated call does not clear
     * the user's checks. Each real switch unchecks every item and resets both select-all tags to
     * false.
     */
    public void showOrHideSelectView(boolean isSelectModel) {
        if (adapter == null) {
            return;
        }
        if (adapter.isEditMode() == isSelectModel) {
            return;
        }
        adapter.setEditMode(isSelectModel);
        List<ContactsTagUser> selectList = adapter.getData();
        for (ContactsTagUser selectSharedMark : selectList) {
            selectSharedMark.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        selectAllIcon.setTag(false);
        selectAllText.setTag(false);
        selectAllIcon.setImageResource(R.drawable.public_img_select_no);
        if (isSelectModel) {
            selectBar.setVisibility(View.VISIBLE);
            addRemoveLayout.setVisibility(View.GONE);
        } else {
            selectBar.setVisibility(View.GONE);
            addRemoveLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An out-of-range position, such as -1, skips the toggle and only recomputes the select-all
     * state. With an empty list the scan finds no unchecked item, so the all-selected state is
     * shown.
     */
    private void toggleItemChecked(int position) {
        if (position >= 0 && position < adapter.getData().size()) {
            ContactsTagUser usersInTopic = adapter.getData().get(position);
            usersInTopic.setChecked(!usersInTopic.isChecked());
            adapter.notifyDataSetChanged();
        }
        boolean isSelectedAll = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isChecked()) {
                isSelectedAll = false;
                break;
            }
        }
        // Both views get the same tag, which the select-all branch of onClick reads to decide the
        // next toggle.
        if (isSelectedAll) {
            selectAllIcon.setImageResource(R.drawable.public_img_select_ok);
            selectAllIcon.setTag(true);
            selectAllText.setText("取消全选");
            selectAllText.setTag(true);
        } else {
            selectAllIcon.setImageResource(R.drawable.public_img_select_no);
            selectAllIcon.setTag(false);
            selectAllText.setText("全选");
            selectAllText.setTag(false);
        }
    }

}
