/*
 * Shows contacts as a collapsible tree in a RecyclerView and returns the checked users to the
 * caller as an activity result. initData reads the extras, wires the title bar and the
 * SelectContactAdapter2, then asks the injected presenter to search with the preselected IDs; the
 * presenter answers through refreshAdapter. Each check event, and each data refresh when
 * preselected IDs were passed, rebuilds the selection fields from the adapter's checked items.
 * returnResult packs those fields into the result Intent and finishes. In single-select mode the
 * checkboxes and the done button are hidden, and the first check returns at once.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactListView;
import com.talrivex.modulecontacts.di.SelectContact2Component;
import com.talrivex.modulecontacts.di.SelectContact2ComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.SelectContact2Presenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter2;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * 联系人选择 按树形列表显示
 */
@Route(path = "/contacts/SelectContact2Activity")
public class SelectContact2Activity extends BaseActivity<SelectContact2Presenter> implements ContactListView {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    SelectContactAdapter2 adapter;

    List<ContactItem> contactItems = new ArrayList<>();
    boolean isSingleSelect;
    String initialUserIds;

    String curBookId = "", selectedUserIds = "", selectedUserPhones = "";
    ArrayList<String> selectedUserNames = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects into this
        // activity; the mPresenter that initData calls at its end comes from this injection.
        SelectContact2Component.Builder builder = SelectContact2ComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.selectContact2Module(this);
        builder.build().inject(this);
    }

    /**
     * 获取选中的所有人员的信息,更新标题
     */
    private void refreshSelectionState() {
        //重新获取选中的人 重置所有seleted属性
        curBookId = "";
        // Every field is reset first, so repeated calls rebuild the selection from the adapter
        // instead of appending to the previous result.
        selectedUserIds = "";selectedUserPhones = "";selectedUserNames = new ArrayList<>();
        for (int i = 0; i < adapter.getCheckedItems().size(); i++) {
            ContactItem item = adapter.getCheckedItems().get(i);
            // Only checked items whose data is a User are counted; any other checked item adds
            // nothing.
            if (item.getData() instanceof User) {
                User user = (User) item.getData();
                selectedUserIds += user.getId() + ",";
                selectedUserPhones += user.getMobile() + ";";
                selectedUserNames.add(user.getName());
                // curBookId keeps the gov ID of the last checked user in adapter order, and stays
                // empty when no user is checked.
                curBookId = user.getGovId();//所有人应该在同一个通讯录
            }
        }
        // Drops the trailing comma: users 3 and 7 give "3,7," and then "3,7". The phone string
        // keeps its trailing semicolon.
        if (!TextUtils.isEmpty(selectedUserIds)) {
            selectedUserIds = selectedUserIds.substring(0, selectedUserIds.length() - 1);
        }
        // The done label shows the count, e.g. two checked users give 完成(2).
        if (selectedUserNames.size() > 0) {
            publicToolbar.setRightTitle("完成" + "(" + selectedUserNames.size() + ")");
        } else {
            publicToolbar.setRightTitle("完成");
        }
    }

    /**
     * 返回选择人员结果
     */
    private void returnResult() {
        // Sends the fields as refreshSelectionState last built them; with nothing checked, the
        // strings and the name list are empty.
        Intent intent = new Intent();
        intent.putExtra("curBookId", curBookId);
        intent.putExtra("selectUserIds", selectedUserIds);
        intent.putExtra("selectUserPhones", selectedUserPhones);
        intent.putStringArrayListExtra("selectUserNameList", selectedUserNames);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initialUserIds = getIntent().getStringExtra("selectUserIds");
        isSingleSelect = getIntent().getBooleanExtra("isSingleSelect", false);

        publicToolbar.setTitle("选择联系人");
        publicToolbar.seTitleIcon(R.drawable.contacts_img_arrow_down);
        // The title view's tag holds a Boolean that onTitleClick casts and flips, so it must be
        // set here before any title click.
        publicToolbar.getTitleView().setTag(false);//是否展开显示
        if (isSingleSelect) {
            publicToolbar.getRightView().setVisibility(View.GONE);
        }
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("完成");
        publicToolbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {
                // With the tag still false, the first click shows the up arrow, calls
                // setAllCollapsed(false) and stores true; the next click reverses all three.
                boolean isState = (boolean) view.getTag();
                if (isState) {
                    publicToolbar.seTitleIcon(R.drawable.contacts_img_arrow_down);
                } else {
                    publicToolbar.seTitleIcon(R.drawable.contacts_img_arrow_up);
                }
                adapter.setAllCollapsed(isState);
                view.setTag(!isState);
            }

            @Override
            public void onRightClick(View view) {
                returnResult();
            }

            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        adapter = new SelectContactAdapter2(this, contactItems,
                0,R.drawable.contacts_img_arrow_up, R.drawable.contacts_img_arrow_down,false);
        // Single-select mode hides the checkboxes, and the listener below then ends the selection
        // on the first check.
        adapter.setHideCheckBox(isSingleSelect);
        rcvList.setAdapter(adapter);
        adapter.setOnItemCheckListener(new SelectContactAdapter2.OnItemCheckListener() {
            @Override
            public void onItemCheck(ContactItem clickedItem, boolean isSelected, int selectedCount) {
                // The values passed in are not used; the state is recomputed from the adapter's
                // checked items.
                refreshSelectionState();
                //单选就立即返回
                if (isSingleSelect) {
                    returnResult();
                }
            }
        });

        // The search results come back through refreshAdapter.
        mPresenter.searchContacts(initialUserIds);
    }



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_select_contact2;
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

    @Override
    public void refreshAdapter(List<ContactItem> items) {
        adapter.setItems(items);
        // New items replace the old ones, so the selection is recomputed, but only when
        // preselected IDs were passed in; otherwise the toolbar keeps its current label.
        if (!TextUtils.isEmpty(initialUserIds)) {
            refreshSelectionState();//因为设置了新数据 所以要重新刷新选中状态
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws if the message is null instead of showing a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
