/*
 * Shows the current user's contact tags in a pull-to-refresh list and lets the user open a tag's
 * contacts, add a tag through a bottom sheet, and delete tags one at a time or in bulk from a
 * select mode. The injected presenter reloads tags on every onResume and on each pull. It answers
 * through refreshList or refreshEmptyView, which replace the adapter data and reset the bottom bar
 * and the title bar's manage button. Select mode is a flag on the adapter plus a checked flag on
 * each row. The select-all icon and text each carry a Boolean view tag that onClick reads back.
 * Select-all counts and toggles only rows whose isOwn is true, but a bulk delete sends every
 * checked row.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.mvp.contract.ContactsTagChildrenView;
import com.talrivex.modulemine.component.ContactComponentFactory;
import com.talrivex.modulemine.mvp.presenter.ContactLableListPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.ContactListLabelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;

public class ContactLableListActivity extends BaseActivity<ContactLableListPresenter> implements ContactsTagChildrenView, View.OnClickListener {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Exactly one of these two bars is visible: selectLayout in select mode, addLabelLayout
     * otherwise.
     */
    private LinearLayout addLabelLayout, selectLayout;
    private TextView selectAllText, cancelText, deleteText;
    /**
     * Its Boolean tag, mirrored on selectAllText, records whether every own row is checked.
     */
    private ImageView selectIcon;
    private ContactListLabelAdapter labelAdapter;
    /**
     * Built once in initAddLabelDialog and reused on each show; its dismiss listener clears the
     * input between uses.
     */
    private BottomSheetDialog addLabelDialog;
    private ViewGroup emptyView;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Binds this activity as the presenter's view and fills mPresenter, which every later
        // presenter call null-checks.
        ContactComponentFactory
                .builder()
                .appComponent(appComponent)
                .contactsTagChildrenView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain every id looked up in initData, or the listener calls
        // there throw on a null view.
        return R.layout.mine_activity_contact_lable;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.public_toolbar);
        recyclerView = findViewById(R.id.rcyList);
        addLabelLayout = findViewById(R.id.llAddLabel);
        selectLayout = findViewById(R.id.laySelect);
        refreshLayout = findViewById(R.id.ptr_layout);

        selectIcon = findViewById(R.id.ivSelect);
        selectAllText = findViewById(R.id.tvSelect);
        cancelText = findViewById(R.id.tvCancel);
        deleteText = findViewById(R.id.tvDelete);

        // All five views share onClick below, which tells them apart by view id.
        selectIcon.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        addLabelLayout.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        initTitleBar();
        // Runs after the views are looked up because initAdapter reads recyclerView's parent and
        // sets its adapter.
        initAdapter();
        initAddLabelDialog();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != mPresenter)
                    mPresenter.loadTags();
            }
        });
    }


    private void initAdapter() {
        // Inflated against the list's parent with attach set to false so it gets proper layout
        // params without being added there; the adapter shows it when the data is empty.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        labelAdapter = new ContactListLabelAdapter(R.layout.mine_contact_label_list_item);
        labelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read before the branches, so position must be a valid index whichever
                // child was tapped.
                ContactsTag.ChildrenBean bean = labelAdapter.getData().get(position);
                // Outside select mode a tap opens the tag's contacts; in select mode a tap on the
                // content area does nothing.
                if (R.id.content == view.getId()) {
                    //标记点击
                    if (!labelAdapter.isEditMode()) {
                        //查看标签联系人
                        Intent intent = new Intent(ContactLableListActivity.this, ContactLableDetailActivity.class);
                        intent.putExtra("markIds", bean.getId());
                        intent.putExtra("title", bean.getName());
                        intent.putExtra("isOwn", bean.isOwn());
                        intent.putExtra("isPublic", bean.isPublic());
                        launchActivity(intent);
                    }
                } else if (R.id.right == view.getId()) {
                    //删除
                    if (null != mPresenter) {
                        // A single delete goes straight to the presenter, with no confirmation
                        // dialog, unlike the bulk delete.
                        mPresenter.deleteTags(bean.getId());
                    }
                } else if (R.id.iv_select == view.getId()) {
                    if (labelAdapter.isEditMode()) {
                        toggleItemSelection(position);
                    }
                }
            }
        });

        labelAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(labelAdapter);
    }

    private void initTitleBar() {
        titleBar.setTitle("联系人标签");
        titleBar.setRightTitle("管理");
        titleBar.setRightColor(ContextCompat.getColor(this, R.color.public_colorAccent));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(View v) {
                // An empty right title means the list has no own tag (see updateManageButton), so
                // the click is ignored. Passing -1 toggles no row and only recomputes the
                // select-all state.
                if (!TextUtils.isEmpty(titleBar.getRightView().getText())) {
                    showOrHideSelectView(true);
                    toggleItemSelection(-1);
                }
            }

            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    public void showOrHideSelectView(boolean isShowSelect) {
        if (labelAdapter == null)
            return;
        // Returning early when the mode is unchanged keeps current checks from being wiped by a
        // repeated call.
        if (labelAdapter.isEditMode() == isShowSelect)
            return;
        labelAdapter.setEditMode(isShowSelect);
        List<ContactsTag.ChildrenBean> allDatas = labelAdapter.getData();
        for (ContactsTag.ChildrenBean bean : allDatas) {
            // Each mode switch clears every check, so no selection carries over between sessions.
            bean.setChecked(false);
        }
        labelAdapter.notifyDataSetChanged();
        selectIcon.setTag(false);
        selectAllText.setTag(false);
        selectIcon.setImageResource(R.drawable.public_img_select_no);

        if (isShowSelect) {
            selectLayout.setVisibility(View.VISIBLE);
            addLabelLayout.setVisibility(View.GONE);
        } else {
            selectLayout.setVisibility(View.GONE);
            addLabelLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选中条目
     */
    private void toggleItemSelection(int position) {
        // Out-of-range positions such as -1 skip the toggle but still run the select-all check
        // below.
        if (position >= 0 && position < labelAdapter.getData().size()) {
            ContactsTag.ChildrenBean bean = labelAdapter.getData().get(position);
            bean.setChecked(!bean.isChecked());
            labelAdapter.notifyDataSetChanged();
        }
        // Only own rows count. Own A checked, own B unchecked and shared C unchecked give false; a
        // list that is empty or has no own rows gives true.
        boolean isSelectAll = true;
        for (int i = 0; i < labelAdapter.getData().size(); ++i) {
            ContactsTag.ChildrenBean bean = labelAdapter.getData().get(i);
            if (bean.isOwn()&&!bean.isChecked()){
                isSelectAll=false;
                break;
            }
        }
        // The tags must match the icon because onClick decides the next select-all action from
        // them.
        if (isSelectAll) {
            selectIcon.setImageResource(R.drawable.public_img_select_ok);
            selectIcon.setTag(true);
            selectAllText.setText("取消全选");
            selectAllText.setTag(true);
        } else {
            selectIcon.setImageResource(R.drawable.public_img_select_no);
            selectIcon.setTag(false);
            selectAllText.setText("全选");
            selectAllText.setTag(false);
        }
    }

    private void initAddLabelDialog() {
        addLabelDialog = new BottomSheetDialog(this, R.style.public_bottom_sheet_dialog);
        addLabelDialog.setContentView(R.layout.mine_bottom_dialog_label_add);
        // Each lookup may be null if the dialog layout lacks the id, hence the guards below.
        Button doButton = addLabelDialog.findViewById(R.id.btnDo);
        EditText searchEditText = addLabelDialog.findViewById(R.id.et_search_s);
        CheckBox shareCheckBox = addLabelDialog.findViewById(R.id.cb_share);

        ImageView clearIcon = addLabelDialog.findViewById(R.id.iv_edit_del_s);
        View closeIcon = addLabelDialog.findViewById(R.id.iv_close);

        if (closeIcon != null)
            closeIcon.setOnClickListener(v -> addLabelDialog.dismiss());

        if (clearIcon != null) {
            clearIcon.setOnClickListener(v -> {
                searchEditText.setText("");
            });
        }

        if (searchEditText != null) {
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Enabled only for non-blank input. For example, "  " trims to empty and
                    // leaves the button disabled.
                    if (doButton != null)
                        doButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        if (doButton != null) {
            doButton.setOnClickListener(v -> {
                // Request body for a new tag: the trimmed name, the current book id from
                // preferences, and whether the share box is ticked.
                Map<String, Object> params = new HashMap<>();
                params.put("name", searchEditText.getText().toString().trim());
                params.put("govId", AppPrefs.getCurBookId());
                params.put("isPublic", shareCheckBox.isChecked());
                if (null != mPresenter) {
                    mPresenter.addTag(params);
                    // The sheet closes only when a presenter exists to take the request.
                    addLabelDialog.dismiss();
                }
            });
        }
        // Dismissing by any route clears the text and disables the button, so the next show starts
        // blank.
        addLabelDialog.setOnDismissListener(dialog -> {
            if (searchEditText != null)
                searchEditText.setText("");
            if (doButton != null)
                doButton.setEnabled(false);
        });
    }

    @Override
    public void showLoading() {
        // Both loading methods check the current state first, so a spinner a user started by
        // pulling is not toggled twice.
        if (refreshLayout != null && !refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of passing it to the snackbar.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void refreshList(List<ContactsTag.ChildrenBean> datas) {
        // New data always arrives outside select mode. updateManageButton then switches the bottom
        // bar back to add.
        labelAdapter.setEditMode(false);
        labelAdapter.setNewData(datas);
        //更新titlebar 右侧管理按钮显示隐藏
        updateManageButton(datas);
    }

    @Override
    public void refreshEmptyView() {
        // The last tags deleted leave no rows behind.
        labelAdapter.setNewData(new ArrayList<>());
        StatusViewHelper.showEmpty(emptyView);
        updateManageButton(new ArrayList<>());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes after returning from the tag detail screen.
        if (mPresenter != null)
            mPresenter.loadTags();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivSelect || view.getId() == R.id.tvSelect) {
            // A missing tag counts as false, so the first tap selects all.
            boolean isSelected = view.getTag() != null ? (Boolean) view.getTag() : false;
            List<ContactsTag.ChildrenBean> allDatas = labelAdapter.getData();
            for (ContactsTag.ChildrenBean bean : allDatas) {
                // Own rows follow the new state; rows that are not own keep whatever check they
                // had.
                if (bean.isOwn())
                    bean.setChecked(!isSelected);
            }
            labelAdapter.notifyDataSetChanged();
            // Both views get the same flipped tag, so tapping either one next acts the same.
            selectIcon.setTag(!isSelected);
            selectAllText.setTag(!isSelected);
            if (isSelected) {
                selectIcon.setImageResource(R.drawable.public_img_select_no);
                selectAllText.setText("全选");
            } else {
                selectIcon.setImageResource(R.drawable.public_img_select_ok);
                selectAllText.setText("取消全选");
            }
        } else if (view.getId() == R.id.llAddLabel) {
            if (addLabelDialog != null) {
                addLabelDialog.show();
            }
        } else if (view.getId() == R.id.tvDelete) {
            deleteSelectedLabels();
        } else if (view.getId() == R.id.tvCancel) {
            showOrHideSelectView(false);
        }
    }

    private void updateManageButton(List<ContactsTag.ChildrenBean> datas) {
        // Every refresh leaves select mode's bar hidden and the add bar shown.
        selectLayout.setVisibility(View.GONE);
        addLabelLayout.setVisibility(View.VISIBLE);
        // Manage is offered only when at least one own tag exists. For example, [shared, own]
        // shows "管理", while [shared] or an empty list shows none.
        if (!datas.isEmpty()) {
            boolean containOwn = false;
            for (ContactsTag.ChildrenBean b : datas) {
                if (b.isOwn()) {
                    containOwn = true;
                    break;
                }
            }
            if (containOwn == false) {//不包含属于自己的分组则关闭管理按钮
                titleBar.setRightTitle("");
            } else
                titleBar.setRightTitle("管理");
        } else {
            if (titleBar != null)
                titleBar.setRightTitle("");
        }
    }

    private void deleteSelectedLabels() {
        // Builds a comma-separated id list with a trailing comma. For example, checked ids 3 and 7
        // give "3,7,", and the confirm callback trims it to "3,7".
        StringBuilder ids = new StringBuilder();
        List<ContactsTag.ChildrenBean> datas = labelAdapter.getData();
        for (ContactsTag.ChildrenBean bean : datas) {
            if (bean.isChecked())
                ids.append(bean.getId()).append(",");
        }
        // With nothing checked, the user gets a toast and no dialog opens.
        if (!TextUtils.isEmpty(ids)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("提示");
            builder.content("确定要删除吗?");
            builder.positiveText("确定");
            builder.negativeText("取消");
            builder.onPositive((dialog, which) -> {
                ids.deleteCharAt(ids.length() - 1);
                if (null != mPresenter) {
                    mPresenter.deleteTags(ids.toString());
                }
            });
            builder.show();
        } else {
            ToastUtils.showShort("请选择");
        }
    }
}
