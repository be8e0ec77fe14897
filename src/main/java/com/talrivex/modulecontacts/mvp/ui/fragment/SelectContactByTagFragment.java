/*
 * Shows contacts grouped by tag in a checkable tree and keeps its check state in step with other
 * pages of a contact picker, using events posted under the "contacts/page" tag. The presenter
 * hands loaded items to showRoleContacts, which fills SelectContactAdapter2, re-checks preselected
 * ids and seeds selectedUsers. Checking a user or a group posts code 50005 or 50006.
 * contactsPageEvent handles those codes and others by checking or unchecking items, and
 * checkParents and uncheckParents walk up the ancestors. When label is above zero,
 * postSelectionResult joins the accumulated selectedUsers into a 50004 payload. The adapter is
 * created in initData, so initData must run before any event or load result arrives.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactRoleView;
import com.talrivex.modulecontacts.di.SelectContactByTagComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactByTagPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter2;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 通过标签选择通讯录
 */
public class SelectContactByTagFragment extends BaseFragment<SelectContactByTagPresenter> implements ContactRoleView {

    @BindView(R2.id.tvExpendStaute)
    TextView tvExpendStaute;       // 展开/合并
    @BindView(R2.id.ivExpendStaute)
    ImageView ivExpendStaute;      // 展开/合并
    @BindView(R2.id.layExpendOrCoal)
    LinearLayout layExpendOrCoal;  // 展开/合并
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;  // 刷新控件
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    /**
     * Backing list given to the adapter when it is built; later loads go through adapter.setItems
     * rather than this field.
     */
    List<ContactItem> items = new ArrayList<>();

    /**
     * Read from the isSingleSelect argument, default false, and passed to adapter.setHideCheckBox.
     */
    boolean singleSelect;
    SelectContactAdapter2 adapter;
    /**
     * Comma-separated user ids from the arguments, matched against User.getId() after each load to
     * pre-check items and seed selectedUsers.
     */
    String selectUserIds;

    private ViewGroup contentLayout;
    private ViewGroup emptyView;

    /**
     * From the label argument, default 0; only a value above zero makes this fragment post the
     * joined 50004 selection result.
     */
    private int label;
    String curBookId;
    /**
     * When non-empty, every load goes through loadContactsByTagAndKeyword with this URL instead of
     * loadContactsByTag.
     */
    private String areaUrl;


    /// 已选择的用户
    private List<User> selectedUsers = new LinkedList<>();

    /**
     * 汇总已选择的用户并发送选择结果
     **/
    private void postSelectionResult(boolean isHasAllRole, String pubFrom) {
        // Each string below is built with a trailing separator that is cut after the loop; for ids
        // "a" and "b", mUuids becomes "a,b," and then "a,b". Mobiles are joined with ';' instead
        // of ','.
        ArrayList<String> mNames = new ArrayList<>();
        ArrayList<String> mUserIds = new ArrayList<>();
        ArrayList<String> mImgUrls = new ArrayList<>();
        StringBuffer roleNames = new StringBuffer();
        String mUuids = "";
        String mMobiles = "";
        String mDeptIds = ""; //部门
        String mDeptNames = "";
        String govId = "";

        ///将已勾选且尚未记录的用户加入已选列表
        for (int i = 0; i < adapter.getCheckedItems().size(); i++) {
            ContactItem item = adapter.getCheckedItems().get(i);
            if (item.getData() instanceof User) {
                User user = (User) item.getData();
                if (!isAlreadySelected(user)) {
                    selectedUsers.add((User) item.getData());
                }
                // govId ends up as the govId of the last checked User in checked-item order, even
                // when that user was already recorded.
                govId = user.getGovId();
            }
        }

        // Iterates selectedUsers, not just the checked items, so users kept from earlier loads or
        // events still appear in the result.
        for (User user : selectedUsers) {
            mUuids = mUuids + user.getId() + ",";
            mMobiles = mMobiles + user.getMobile() + ";";
            mNames.add(user.getName());
            mUserIds.add(user.getUserId());
            mDeptIds = mDeptIds + user.getDeptId() + ",";
            mDeptNames = mDeptNames + user.getDeptName() + ",";
            mImgUrls.add(user.getImgUrl());
            roleNames.append(user.getPosition()).append(",");
        }

        // A trim runs only when something was appended, so with no users every field stays empty
        // instead of losing a character.
        if (!TextUtils.isEmpty(mUuids)) {
            mUuids = mUuids.substring(0, mUuids.length() - 1);
        }

        if (!TextUtils.isEmpty(mDeptIds)) {
            mDeptIds = mDeptIds.substring(0, mDeptIds.length() - 1);
        }

        if (!TextUtils.isEmpty(mDeptNames)) {
            mDeptNames = mDeptNames.substring(0, mDeptNames.length() - 1);
        }

        if (!mMobiles.isEmpty()) {
            mMobiles = mMobiles.substring(0, mMobiles.length() - 1);
        }

        if (roleNames.length() != 0) {
            roleNames.deleteCharAt(roleNames.length() - 1);
        }

        // contactsPageEvent relies on this order, since it reads index 1, the comma-joined ids,
        // for codes 50004 and 50008.
        Object[] payload = new Object[]{govId, mUuids, mMobiles, mNames, mDeptIds, mDeptNames,
                mUserIds, mImgUrls, roleNames.toString()};

        ValueHolder valueHolder = new ValueHolder(50004);
        valueHolder.payload = payload;
        EventBus.getDefault().post(valueHolder, "contacts/page");
    }

    /**
     * Two users count as the same when both govId and mobile match by equals; getId is not
     * compared.
     */
    private boolean isAlreadySelected(User mainUser) {
        for (User selectedUser : selectedUsers) {
            if (mainUser.getGovId().equals(selectedUser.getGovId()) && mainUser.getMobile().equals(selectedUser.getMobile())) {
                return true;
            }
        }
        return false;
    }

    // 通知取消选中这些条目
    private void postRemovedItems(List<ContactItem> items) {
        // The 50006 branch of contactsPageEvent matches these entries against checked items by
        // getId.
        ValueHolder valueHolder = new ValueHolder(50006);
        valueHolder.payload = items;
        EventBus.getDefault().post(valueHolder, "contacts/page");
    }

    /**
     * Keeps the first item seen for each getId() value. The list is then rebuilt from the HashMap
     * values, so its order follows hash order, not input order. For example, ids [u2, u1, u2]
     * leave one u1 and one u2.
     */
    private static void removeDuplicates(List<ContactItem> items) {
        Map<String, ContactItem> uniqueMap = new HashMap<>();

        // 遍历列表，将 ContactItem 实例放入 Map 中
        for (ContactItem item : items) {
            String uniqueKey = item.getId();

            // 如果 Map 中已经存在相同的键，则跳过当前元素
            if (!uniqueMap.containsKey(uniqueKey)) {
                uniqueMap.put(uniqueKey, item);
            }
        }

        // 将 Map 中的值重新放回列表
        items.clear();
        items.addAll(uniqueMap.values());
    }

    private void postSelectedUsers() {
        // Collects every checked User item in the whole tree, not only those under the group that
        // was clicked.
        List<ContactItem> selectUsers = new ArrayList<>();
        for (int i = 0; i < adapter.getCheckedItems().size(); i++) {
            ContactItem contactItem = adapter.getCheckedItems().get(i);
            if (contactItem.getData() instanceof User) {
                selectUsers.add(contactItem);
            }
        }
        removeDuplicates(selectUsers);
        ValueHolder valueHolder = new ValueHolder(50005);
        valueHolder.payload = selectUsers;
        EventBus.getDefault().post(valueHolder, "contacts/page");
    }


    /**
     * Checks each User item whose getId() appears in the comma-separated selectIds, then checks
     * its ancestors. For example, "u1,u7" with u1 under group g1 checks u1 and g1, and an id with
     * no matching item is ignored. Nothing is unchecked here, so a caller that needs a fresh state
     * must clear the checks first.
     */
    private void selectByIds(String selectIds) {
        if (TextUtils.isEmpty(selectIds)) {
            return;
        }
        String[] strings = selectIds.split(",");
        List<String> stringList = Arrays.asList(strings);

        List<String> deleteIds = new ArrayList<>(stringList);

        for (int i = 0; i < adapter.getAllItems().size(); i++) {
            ContactItem contactItem = adapter.getAllItems().get(i);
            if (contactItem.getData() instanceof User) {
                User user = (User) contactItem.getData();
                for (int j = 0; j < deleteIds.size(); j++) {
                    if (deleteIds.get(j).equals(user.getId())) {
                        contactItem.setChecked(true);
                        // 同时选中父节点
                        checkParents(contactItem.getParentId(), adapter.getAllItems());
                        // One match per item is enough; the break moves on to the next item.
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged(); // 通知适配器数据更新

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder valueHolder) {
        // Codes not listed here are ignored.
        switch (valueHolder.code) {
            case 50004:
            case 50008://按已选用户id重新勾选
                // Index 1 of the Object[] payload holds the comma-joined user ids. Every item is
                // unchecked before selectByIds runs, so the tree ends with only those users and
                // their ancestors checked.
                String confirmedIds = (String) ((Object[]) valueHolder.payload)[1];
                for (int i = 0; i < adapter.getAllItems().size(); i++) {
                    adapter.getAllItems().get(i).setChecked(false);
                }
                adapter.notifyDataSetChanged();
                selectByIds(confirmedIds);
                break;
            case 50005:
                // With label above zero, merges the currently checked users into selectedUsers and
                // posts the joined result as 50004.
                if (label > 0) {
                    postSelectionResult(false, "");
                }
                break;
            case 50006:
                // Unchecks each currently checked item whose id appears in the payload; items that
                // are not checked are left alone.
                List<ContactItem> removeSelItems = (List<ContactItem>) valueHolder.payload;
                for (ContactItem item : adapter.getCheckedItems()) {
                    for (ContactItem removeItem : removeSelItems) {
                        if (item.getId().equals(removeItem.getId())) {
                            item.setChecked(false);
                        }
                    }
                }
                if (label > 0) {
                    for (ContactItem item : removeSelItems) {
                        if (item.getData() instanceof User) {
                            User user = (User) item.getData();
                            // List.remove matches by User.equals, not by the govId and mobile test
                            // used when users are added.
                            selectedUsers.remove(user);
                        }
                    }
                    postSelectionResult(false, "");
                }
                break;
            case 50014://点击了选择
                // The payload may be one ContactItem or a list. Only unchecked User items with a
                // matching id are checked, each together with its ancestors.
                for (ContactItem selectUser : eventItems(valueHolder.payload)) {
                for (ContactItem item : adapter.getAllItems()) {
                    if (item.getData() instanceof User && !item.isChecked() && item.getId().equals(selectUser.getId())) {
                        item.setChecked(true);
                        checkParents(item.getParentId(), adapter.getAllItems());
                    }
                }
                }
                adapter.notifyDataSetChanged();
                break;
            case 50015://点击了取消选择
                // Each matching checked User is unchecked, and then each ancestor is unchecked in
                // turn for as long as it has no checked child left.
                for (ContactItem unSelectUser : eventItems(valueHolder.payload)) {
                for (ContactItem item : adapter.getAllItems()) {
                    if (item.getData() instanceof User && item.isChecked() && item.getId().equals(unSelectUser.getId())) {
                        item.setChecked(false);
                        uncheckParents(item.getParentId(), adapter.getAllItems());
                    }
                }
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * The item or items an event names: the pages of the picker post one item or a list of them
     * under the same code.
     */
    @SuppressWarnings("unchecked")
    private static List<ContactItem> eventItems(Object payload) {
        return payload instanceof List ? (List<ContactItem>) payload : java.util.Collections.singletonList((ContactItem) payload);
    }

    /**
     * Walks up the parent chain and checks each ancestor, stopping at the id "0" that ends the
     * chain or at an id no item has. For example, pid "g2", whose item has parent "g1", whose
     * parent is "0", checks g2 and then g1.
     */
    private void checkParents(String pid, List<ContactItem> items) {
        if (pid.equals("0")) {
            return;
        }
        ContactItem item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (item.getId().equals(pid)) {
                item.setChecked(true);
                checkParents(item.getParentId(), items);
                return;
            }
        }

    }

    /**
     * Returns true when groupId appears anywhere on the ancestor chain that starts at pid, so
     * items in nested subgroups count too. The walk stops at null, at "0" or at an id no item has.
     * For example, pid "g3" with parent "g1" and groupId "g1" gives true. Each step scans the
     * whole list.
     */
    private static boolean isUnder(String pid, String groupId, List<ContactItem> items) {
        while (pid != null && !pid.equals("0")) {
            if (pid.equals(groupId)) {
                return true;
            }
            String next = null;
            for (ContactItem it : items) {
                if (it.getId().equals(pid)) {
                    next = it.getParentId();
                    break;
                }
            }
            pid = next;
        }
        return false;
    }

    /**
     * Unchecks the parent pid only when none of its direct children is checked, then repeats one
     * level up; a single checked sibling stops the climb. For example, unchecking u1 under g1
     * leaves g1 checked while its sibling u2 is still checked.
     */
    private void uncheckParents(String pid, List<ContactItem> items) {
        if (pid.equals("0"))
            return;

        boolean allBrother = true;
        ContactItem item;
        ContactItem pItem = null; // 父标签
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (item.getId().equals(pid)) {
                pItem = item;
            }
            // The break can come before the parent item is found, leaving pItem null, but
            // allBrother is already false then, so nothing changes.
            if (item.getParentId().equals(pid) && item.isChecked()) {
                allBrother = false;
                break;
            }
        }
        if (pItem != null && allBrother) {
            pItem.setChecked(false);
            uncheckParents(pItem.getParentId(), items);
        }
    }

    @Override
    public void refreshRoleListToView(Map<String, List<Integer>> contactRoleMap) {
        if (contactRoleMap.size() == 0) {
            return;
        }
        boolean updateView = false;
        // Fills roles only for users whose role list is empty and whose mobile maps to a non-empty
        // list, skipping the item whose id equals the fixed string below. The User is updated in
        // place, and the adapter redraws only when at least one user changed.
        for (int i = 0; i < adapter.getAllItems().size(); i++) {
            Object item = adapter.getAllItems().get(i).getData();
            if (item instanceof User) {
                User user = (User) item;
                if (!user.getId().equals("办公电话")) {
                    if (user.getRoleList().size() <= 0) {
                        if (contactRoleMap.containsKey(user.getMobile())) {
                            if (contactRoleMap.get(user.getMobile()).size() > 0) {
                                user.setRoleList(contactRoleMap.get(user.getMobile()));
                                updateView = true;
                            }
                        }
                    }
                }
            }
        }
        if (updateView) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // getArguments() must not be null, because every option is read from it. curBookId falls
        // back to AppPrefs.getCurBookId() when it is absent or empty.
        selectUserIds = getArguments().getString("selectUserIds");
        singleSelect = getArguments().getBoolean("isSingleSelect", false);
        label = getArguments().getInt("label", 0);
        curBookId = getArguments().getString("curBookId");
        areaUrl = getArguments().getString("areaUrl");

        if (TextUtils.isEmpty(curBookId)) {
            curBookId = AppPrefs.getCurBookId();
        }
        // 展开/合并
        layExpendOrCoal.setTag(false);// 当前状态 false：合并，true：展开
        tvExpendStaute.setText("展开");
        ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_down);
        layExpendOrCoal.setOnClickListener(view -> {
            // The tag holds the state before the click. When it is true (expanded),
            // setAllCollapsed(true) collapses everything and the label returns to the expand text,
            // and then the tag flips.
            boolean isExpend = (Boolean) view.getTag();
            if (isExpend) {
                tvExpendStaute.setText("展开");
                ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_down);
            } else {
                tvExpendStaute.setText("合并");
                ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_up);
            }
            adapter.setAllCollapsed(isExpend);
            view.setTag(!isExpend);
        });


        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh uses the same query as the first load.
                if (!TextUtils.isEmpty(areaUrl)) {
                    mPresenter.loadContactsByTagAndKeyword(areaUrl, curBookId, true, label);
                } else {
                    mPresenter.loadContactsByTag(curBookId, true, label);
                }
            }
        });

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(getActivity()));
        adapter = new SelectContactAdapter2(getActivity(), items, 0, R.drawable.contacts_img_arrow_up, R.drawable.contacts_img_arrow_down, true);
        adapter.setHideCheckBox(singleSelect);
        rcvList.setAdapter(adapter);
        adapter.setOnItemCheckListener(new SelectContactAdapter2.OnItemCheckListener() {
            @Override
            public void onItemCheck(ContactItem item, boolean isCheck, int position) {
                //点击group，做true false的判断
                if (item.getData() instanceof Group) {
                    // Checking a group posts all checked users as code 50005. Unchecking it posts
                    // every item beneath the group, at any depth, as code 50006.
                    if (isCheck) {
                        postSelectedUsers();
                    } else {
                        List<ContactItem> selectUsers = new ArrayList<>();
                        for (int i = 0; i < adapter.getAllItems().size(); i++) {
                            ContactItem contactItem = adapter.getAllItems().get(i);
                            if (isUnder(contactItem.getParentId(), item.getId(), adapter.getAllItems())) {//将子部门下的人取消勾选
                                selectUsers.add(contactItem);
                            }
                        }
                        postRemovedItems(selectUsers);
                    }
                } else {
                    //点击user
                    List<ContactItem> selectUsers = new ArrayList<>();
                    // A single user is posted in a one-item list, the same shape the group paths
                    // use.
                    selectUsers.add(item);
                    ValueHolder valueHolder;
                    if (isCheck) {
                        valueHolder = new ValueHolder(50005);
                    } else {
                        valueHolder = new ValueHolder(50006);
                    }
                    valueHolder.payload = selectUsers;
                    EventBus.getDefault().post(valueHolder, "contacts/page");
                }
            }
        });

        // Both views are switched by showDialog and hideLoading, and tapping emptyView retries the
        // load.
        contentLayout = getView().findViewById(R.id.layContent);
        emptyView = getView().findViewById(R.id.layEmptyView);
        emptyView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(areaUrl)) {
                mPresenter.loadContactsByTagAndKeyword(areaUrl, curBookId, true, label);
            } else {
                mPresenter.loadContactsByTag(curBookId, true, label);
            }
        });
        // The first load passes false where refresh and the empty-view tap pass true, and the same
        // areaUrl choice applies to all three.
        if (!TextUtils.isEmpty(areaUrl)) {
            //自定义了查询地址
            mPresenter.loadContactsByTagAndKeyword(areaUrl, curBookId, false, label);//此处表示的是查询哪个通讯录中的联系人
        } else {
            mPresenter.loadContactsByTag(curBookId, false, label);
        }
    }

    @Override
    public void showRoleContacts(List<ContactItem> items, boolean isZone) {
        // The items are replaced first, because selectByIds below reads the adapter's items.
        adapter.setItems(items, 0);

        //返回成功，还原选中状态
        if (isZone) {
            // With isZone, re-checking is left to whatever handles 50007, which carries no
            // payload; otherwise selectUserIds is applied here.
            ValueHolder valueHolder = new ValueHolder(50007);
            EventBus.getDefault().post(valueHolder, "contacts/page");
        } else {
            if (!TextUtils.isEmpty(selectUserIds)) {
                //回显选中用户
                selectByIds(selectUserIds);
            }
        }

        // Runs whatever isZone is: preselected users found in the new list join selectedUsers,
        // skipping govId and mobile duplicates.
        if (!TextUtils.isEmpty(selectUserIds)) {
            String[] ids = selectUserIds.split(",");
            for (String id : ids) {
                for (ContactItem item : items) {
                    if (item.getData() instanceof User) {
                        User user = (User) item.getData();
                        if (id.equals(user.getId())) {
                            if (!isAlreadySelected(user)) {
                                selectedUsers.add(user);
                            }
                        }
                    }
                }
            }
        }

        // With label above zero, the full joined result goes out as 50004. Otherwise the
        // selectedUsers list itself, not a copy, is posted as 50017, and only when it is
        // non-empty.
        if (label > 0) {
            postSelectionResult(false, "");
        } else {
            if (selectedUsers.size() > 0) {
                ValueHolder valueHolder = new ValueHolder(50017);
                valueHolder.payload = selectedUsers;
                EventBus.getDefault().post(valueHolder, "contacts/page");
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component with this fragment as the view, then injects
        // into this fragment.
        SelectContactByTagComponentImpl
                .builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contacts_fragment_select_contact_by_tag, container, false);
    }

    @Override
    public void setData(Object event) {
    }

    @Override
    public void showDialog() {
        // Starts the spinner only if it is not already running, shows the content and hides the
        // empty view, so a retry starts from the list layout.
        if (ptrLayout != null && !ptrLayout.isRefreshing()) {
            ptrLayout.setRefreshing(true);
        }
        //在请求数据之前，先把布局显示出来
        contentLayout.setVisibility(View.VISIBLE);
        StatusViewHelper.hideView(emptyView);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.setRefreshing(false);
        }
        // When no items are present after loading, the content is hidden with INVISIBLE, keeping
        // its space, and the empty view is shown.
        if (adapter != null && adapter.getAllItems().size() <= 0) {
            contentLayout.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws through Preconditions before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
