/*
 * Shows a contact book as a checkable tree and keeps its check marks in step with the other pages
 * of the picker through tagged EventBus messages. initData reads the arguments, wires the expand
 * button, refresh, list, search popup and search box, then asks the presenter for contacts. The
 * presenter answers through showSelectedContacts, refreshSearchResult, refreshRoleListToView and
 * the loading callbacks. Each local check or uncheck is posted under the "contacts/page" tag.
 * Events from other pages come back into contactsPageEvent. The adapter's item list and the
 * selectedUsers list are the shared state that these paths update together.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.talrivex.modulecontacts.contract.ContactSelectView;
import com.talrivex.modulecontacts.di.SelectContactByCommonUseComponent;
import com.talrivex.modulecontacts.di.SelectContactByCommonUseComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactByCommonUsePresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.Contact3ListAdapter;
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
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 选择通讯录联系人
 */
public class SelectContactByCommonUseFragment extends BaseFragment<SelectContactByCommonUsePresenter>
        implements ContactSelectView {

    /**
     * Passed to the adapter as its first data set; later loads replace the adapter's items through
     * setItems.
     */
    List<ContactItem> treeNodes=new ArrayList<>();
    SelectContactAdapter2 adapter;
    /**
     * Found by id in initRecyclerView, so they are null until the view exists; the loading
     * callbacks toggle them.
     */
    private ViewGroup layContent,layEmptyView;
    private String curBookId;
    @BindView(R2.id.iv_edit_del)
    ImageView ivEditDel;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.ll_edit_container)
    LinearLayout ll_edit_container;
    @BindView(R2.id.layExpendOrCoal)
    LinearLayout layExpendOrCoal;
    @BindView(R2.id.tvExpendStaute)
    TextView tvExpendStaute;
    @BindView(R2.id.ivExpendStaute)
    ImageView ivExpendStaute;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;
    private Contact3ListAdapter popupAdapter;
    /**
     * Null until the first search returns; then it holds the users the popup rows are indexed by.
     */
    private List<User> searchResult;
    private ListPopupWindow popupWindow;
    /**
     * Comma-separated user ids from the arguments, used to restore checks after each load.
     */
    String selectedUserIds;
    boolean isSingleSelect;
    /**
     * Users this page counts as chosen, matched by govId and mobile through indexOfSelectedUser;
     * it is posted to other pages as it stands.
     */
    private List<User> selectedUsers = new LinkedList<>();

    /**
     * <h3>在展开或者关闭组织时的图标改变</h3><br/>
     */
    private void initExpandButton(){
        // The tag records the next action: false means the next click expands. On the first click
        // toClose is false, so the label becomes "合并", setAllCollapsed(false) runs and the tag
        // flips to true. The second click collapses again.
        layExpendOrCoal.setTag(false);
        tvExpendStaute.setText("展开");
        ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_down);
        layExpendOrCoal.setOnClickListener(view -> {
            boolean toClose = (boolean) view.getTag();
            if (toClose) {
                tvExpendStaute.setText("展开");
                ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_down);
            } else {
                tvExpendStaute.setText("合并");
                ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_up);
            }
            adapter.setAllCollapsed(toClose);
            view.setTag(!toClose);// switch flag
        });
    }

    /**
     * Needs adapter to exist, because a row click updates the tree; initData calls
     * initRecyclerView first.
     */
    private void initPopupWindow(){
        popupWindow = new ListPopupWindow(requireContext());
        popupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnchorView(ll_edit_container);

        popupAdapter = new Contact3ListAdapter();
        popupWindow.setAdapter(popupAdapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes searchResult, which refreshSearchResult handed to
                // popupAdapter, so the two lists line up.
                User user = searchResult.get(position);
                // 将所有层级的都选中
                user.setSelected(!user.isSelected());

                // A stand-alone node with the same "user"+id form as the tree ids, built only to
                // be posted to other pages.
                ContactItem<User> userContactItem = new ContactItem<>("user"+user.getId(), user.getDeptId(), user, user.getName());

                // One user can sit under several departments, so the loop visits every tree node
                // whose id matches, not just the first.
                StringBuilder idBuilder = new StringBuilder();
                for (ContactItem item : adapter.getAllItems()) {
                    // 清空
                    if (idBuilder.length() > 0) {
                        idBuilder.delete(0, idBuilder.length());
                    }
                    ContactItem parentNode = item.getParent();
                    idBuilder.append("user").append(user.getId());
                    if (!item.getId().equals(idBuilder.toString())) continue;
                    if (user.isSelected()) {
                        item.setChecked(true);
                        // Ancestors are checked only for nodes that have a parent object, but
                        // uncheckAncestors below runs for every match.
                        if (parentNode != null) {
                            checkAncestors(item.getParentId(), adapter.getAllItems());
                        }
                    } else {
                        item.setChecked(false);
                        uncheckAncestors(item.getParentId(), adapter.getAllItems());
                    }
                }

                adapter.notifyDataSetChanged();

                postNodeChange(userContactItem, user.isSelected());

                // Redraws the popup so the row shows the toggled selected flag.
                popupAdapter.setUsers(searchResult);
            }
        });
    }
    private void initSearchView(){
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mPresenter != null) {
                    // Runs on every keystroke with the trimmed text. Clearing the box through
                    // ivEditDel also lands here and searches with "".
                    mPresenter.search(s.toString().trim());
                }
                // Visibility uses the untrimmed text, so a box holding only spaces still shows the
                // clear button.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivEditDel.setVisibility(View.VISIBLE);
                } else {
                    ivEditDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivEditDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
    }
    private void readArguments() {
        // Requires an arguments bundle. A missing isSingleSelect defaults to false, and the two
        // string keys may come back null.
        selectedUserIds = getArguments().getString("selectUserIds");
        isSingleSelect = getArguments().getBoolean("isSingleSelect", false);
        curBookId = getArguments().getString("curBookId");
    }
    /**
     * Must run after readArguments, because it uses isSingleSelect and curBookId, and after the
     * view exists, since it calls getView().
     */
    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(rcvList,new LinearLayoutManager(getActivity()));
        adapter = new SelectContactAdapter2(getActivity(), treeNodes, 0, R.drawable.contacts_img_arrow_up,R.drawable.contacts_img_arrow_down, true);
        // In single-select mode the checkboxes are hidden.
        adapter.setHideCheckBox(isSingleSelect);
        rcvList.setAdapter(adapter);
        adapter.setOnItemCheckListener(new SelectContactAdapter2.OnItemCheckListener() {
            @Override
            public void onItemCheck(ContactItem checkedItem, boolean check, int position) {
                if (checkedItem.getData() instanceof Group) {
                    if (check) {
                        // Checking a group posts the checked user nodes, the group's own users
                        // among them.
                        postSelectedUsers();
                    } else {
                        // remove all child selection
                        List<ContactItem> itemsToBeRemoved = new ArrayList<>();
                        // Every item beneath the group, at any depth, is collected.
                        for (int i = 0; i < adapter.getAllItems().size(); i++) {
                            ContactItem contactItem = adapter.getAllItems().get(i);
                            // isUnder walks parent links, so grandchildren count as well, and
                            // departments as well as users are collected.
                            if (isUnder(contactItem, checkedItem)){
                                itemsToBeRemoved.add(contactItem);
                            }
                        }
                        postRemovedNodes(itemsToBeRemoved);
                    }
                } else {
                    postNodeChange(checkedItem, check);
                }
            }
        });

        layContent = (ViewGroup) getView().findViewById(R.id.layContent);
        layEmptyView = (ViewGroup) getView().findViewById(R.id.layEmptyView);
        layEmptyView.setOnClickListener(v -> {

        });
        if (mPresenter != null) {
            // The false flag marks a first load; the swipe refresh passes true.
            mPresenter.loadContacts(curBookId, false);
        }
    }

    /**
     * Compares by reference while walking up from item's parent to the root; an item is never
     * counted as under itself.
     */
    private static boolean isUnder(ContactItem item, ContactItem group) {
        for (ContactItem parent = item.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    private void initRefreshListener() {
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    mPresenter.loadContacts(curBookId, true);
                }
            }
        });
    }

    /**
     * Runs on the main thread for every ValueHolder posted under "contacts/page", including the
     * ones this page posts itself.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder holder) {
        switch (holder.code) {
            // This case has no break, so codes 50004 and 50008 share one body: clear every check
            // and selectedUsers, then re-check the ids.
            case 50004:
                //清除全部选中
            case 50008:
                //父页面选中的人员
                String userIds = (String) ((Object[]) holder.payload)[1];
                for (int k = 0; k < adapter.getAllItems().size(); k++) {
                    ContactItem checkedItem = adapter.getAllItems().get(k);
                    checkedItem.setChecked(false);
                }
                selectedUsers.clear();
                adapter.notifyDataSetChanged();

                selectUsersByIds(userIds);
                break;
            case 50005:
                // Only unchecked user nodes whose id equals a payload node's id are checked, so
                // nodes that are already checked are left alone. Each newly checked user is added
                // to selectedUsers at most once, and its ancestors are checked too.
                for (ContactItem userNode : eventItems(holder.payload)) {
                for (ContactItem item : adapter.getAllItems()) {
                    if (!(item.getData() instanceof User)) continue;
                    if (item.isChecked()) continue;
                    if (item.getId().equals(userNode.getId())) {
                        User user = (User) item.getData();
                        if (indexOfSelectedUser(user) == -1) {
                            selectedUsers.add(user);
                        }
                        item.setChecked(true);
                        //向上移动选中
                        checkAncestors(item.getParentId(), adapter.getAllItems());
                    }
                }
                }
                adapter.notifyDataSetChanged();
                break;
            case 50006:
                // The reverse of 50005. Checked user nodes with a matching id are unchecked and
                // dropped from selectedUsers. Their ancestors are unchecked unless another child
                // is still checked. After that, an open search result is re-marked.
                for (ContactItem userNode : eventItems(holder.payload)) {
                for (ContactItem item : adapter.getAllItems()) {
                    if (!(item.getData() instanceof User)) continue;
                    if (!item.isChecked()) continue;
                    if (!item.getId().equals(userNode.getId())) {
                        continue;
                    }
                    User user = (User) item.getData();
                    if (indexOfSelectedUser(user) != -1) {
                        selectedUsers.remove(indexOfSelectedUser(user));
                    }
                    item.setChecked(false);
                    uncheckAncestors(item.getParentId(), adapter.getAllItems());
                }
                }
                adapter.notifyDataSetChanged();
                if (searchResult != null) {
                    refreshSearchResult(searchResult);
                }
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

    @Override
    public void setData(Object data) {

    }

    /**
     * parentId为0说明到了最顶层
     * 选中所有上级节点
     * @param parentId
     * @param treeNodes
     */
    private void checkAncestors(String parentId, List<ContactItem> treeNodes) {
        // Ids compare as strings, and "0" ends the climb. For a user with parentId "d3", where
        // d3's parent is "d1" and d1's parent is "0", d3 and then d1 become checked. Only the
        // first node with a matching id is checked at each level.
        if (parentId.equals("0")){
            return;
        }
        for (int i = 0; i < treeNodes.size(); i++) {
            ContactItem item = treeNodes.get(i);
            if (item.getId().equals(parentId)) {
                //找到一个
                item.setChecked(true);
                checkAncestors(item.getParentId(), treeNodes);
                break;
            }
        }
    }

    /**
     * 从选中的用户Id Set中选中选中用户对应的tree nodes
     * @param ids
     */
    private void selectUsersByIds(String ids) {
        // Null or empty input changes nothing. For "7,9", each user node whose getId equals "7" or
        // "9" is checked, together with its ancestors. Its user is added to selectedUsers unless
        // an entry with the same govId and mobile is already there.
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        String[] idArrays = ids.split(",");
        List<String> idsTobeSelected = Arrays.asList(idArrays);
        List<String> ids2 = new ArrayList<>(idsTobeSelected);
        for (int i = 0; i < adapter.getAllItems().size(); i++) {
            ContactItem item = adapter.getAllItems().get(i);
            if (!(item.getData() instanceof User)) continue;
            User user = (User) item.getData();
            for (int j = 0; j < ids2.size(); j++) {
                if (ids2.get(j).equals(user.getId())) {
                    if (indexOfSelectedUser(user) == -1) {
                        selectedUsers.add(user);
                    }
                    item.setChecked(true);
                    checkAncestors(item.getParentId(), adapter.getAllItems());
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the app component and this fragment as the view, then injects
        // into this fragment, which supplies mPresenter.
        SelectContactByCommonUseComponent.SelectContactByCommonUseComponentBuilder builder = SelectContactByCommonUseComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.viewModule(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 步骤1：引入布局
        return inflater.inflate(R.layout.contacts_fragment_select_contact_by_common_use, container, false);
    }

    @Override
    public void killMyself() {

    }


    /**
     * The order matters: arguments first, then the refresh listener and list before the popup,
     * whose click handler uses adapter, and the search box last, since its results open the popup.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        readArguments();
        initExpandButton();
        initRefreshListener();
        initRecyclerView();
        initPopupWindow();
        initSearchView();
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
    /**
     * Two users match when both govId and mobile are equal, not by id; the result is -1 when there
     * is no match.
     */
    private int indexOfSelectedUser(User user) {
        for (int i = 0; i < selectedUsers.size(); i++) {
            User selected = selectedUsers.get(i);
            if (user.getGovId().equals(selected.getGovId()) && user.getMobile().equals(selected.getMobile())) {
                return i;
            }
        }
        return -1;
    }
    //消除重复数据
    private static void dedupeNodes(List<ContactItem> nodes){
        // Keeps the first node seen for each id. The list is then refilled from the HashMap, so
        // the input order is not kept.
        Map<String,ContactItem> map = new HashMap<>();
        for (ContactItem node : nodes) {
            String key = node.getId();
            if (!map.containsKey(key)){
                map.put(key,node);
            }
        }
        nodes.clear();
        nodes.addAll(map.values());
    }
    /**
     * 通知父页面，当前页选中所有的条目
     */
    private void postSelectedUsers() {
        // Collects every checked user node, so checking one group also re-posts users checked
        // earlier under other groups.
        List<ContactItem> dataList = new ArrayList<>();
        for (int i = 0; i < adapter.getAllItems().size(); i++) {
            ContactItem item = adapter.getAllItems().get(i);
            if (item.isChecked() && item.getData() instanceof User) {
                dataList.add(item);
            }
        }
        //消除重复数据
        dedupeNodes(dataList);
        ValueHolder holder = new ValueHolder(50014);
        holder.payload = dataList;
        EventBus.getDefault().post(holder, "contacts/page");
    }

    /**
     * 发送通知给父页面，说明选中/未选中了某个节点
     *
     * @param node
     * @param isSelected true的话就是选中，false就是取消掉选中的
     */
    private void postNodeChange(ContactItem<User> node, boolean isSelected) {
        // A check posts code 50014 and an uncheck posts 50015, each with a one-node list. Only the
        // uncheck path touches selectedUsers here, removing the user when an entry with the same
        // govId and mobile exists.
        List<ContactItem> addNodes = new ArrayList<>();
        addNodes.add(node);
        ValueHolder holder;
        if (isSelected) {
            holder = new ValueHolder(50014);
        } else {
            holder = new ValueHolder(50015);
            Object payload = node.getData();
            if (payload instanceof User) {
                User user = (User) payload;
                if (indexOfSelectedUser(user) != -1) {
                    selectedUsers.remove(indexOfSelectedUser(user));
                }
            }
        }
        holder.payload = addNodes;
        EventBus.getDefault().post(holder, "contacts/page");
    }

    /**
     * 通知父页面，取消选中某些条目
     *
     * @param nodes
     */
    private void postRemovedNodes(List<ContactItem> nodes) {
        // Posts the given nodes unchanged under code 50015, whatever their type.
        ValueHolder holder = new ValueHolder(50015);
        holder.payload = nodes;
        EventBus.getDefault().post(holder, "contacts/page");
    }

    @Override
    public void refreshRoleListToView(Map<String, List<Integer>> roleList) {
        // The map is keyed by mobile number. A user is skipped when its id is "办公电话" or it already
        // has roles, and it gets roles only from a non-empty entry. The list is redrawn only when
        // at least one user changed.
        if(roleList.size()==0){
            return;
        }
        //标识数据是否有更新
        boolean isUpdate = false;
        for (int i = 0; i < adapter.getAllItems().size(); i++) {
            ContactItem item = adapter.getAllItems().get(i);
            Object obj = item.getData();
            if(obj instanceof User){
                User user = (User) obj;
                if(!user.getId().equals("办公电话")){
                    if(user.getRoleList().size()>0){
                        continue;
                    }
                    if(roleList.containsKey(user.getMobile())){
                        if(roleList.get(user.getMobile()).size()>0){
                            user.setRoleList(roleList.get(user.getMobile()));
                            isUpdate=true;
                        }
                    }
                }
            }
        }
        if(isUpdate){
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void hideLoading() {
        // ptrLayout is checked for null here, unlike in showLoading. The empty view replaces the
        // list only when the adapter holds no items.
        if (ptrLayout != null) {
            ptrLayout.setRefreshing(false);
        }
        if(adapter!=null && adapter.getAllItems().size()<=0){
            layContent.setVisibility(View.INVISIBLE);
            layEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        ptrLayout.setRefreshing(true);
        layContent.setVisibility(View.VISIBLE);
        StatusViewHelper.hideView(layEmptyView);
    }

    /**
     * With no nodes, the search box is hidden and code 50020 is posted. Otherwise the tree is
     * loaded, then either 50007 is posted to ask for select-all, or the argument ids are
     * re-checked.
     */
    @Override
    public void showSelectedContacts(List<ContactItem> treeNodes, boolean selectAllNodes) {
        if (treeNodes.isEmpty()) {
            //编辑框容器Gone
            ll_edit_container.setVisibility(View.GONE);
            EventBus.getDefault().post(new ValueHolder(50020), "contacts/page");

        } else {
            adapter.setItems(treeNodes, 0);
            //如果通知全选，则写入全选，如果通知是编辑框选择。则写入回选
            if (selectAllNodes) {
                ValueHolder holder = new ValueHolder(50007);
                EventBus.getDefault().post(holder, "contacts/page");
            } else if (!TextUtils.isEmpty(selectedUserIds)) {
                //回选当前人员的选中状态
                selectUsersByIds(selectedUserIds);
            }
            ll_edit_container.setVisibility(View.VISIBLE);


            // Adds the argument users to selectedUsers as well, so the select-all path, which
            // skips selectUsersByIds, still reports them.
            if(!TextUtils.isEmpty(selectedUserIds)){
                String[] selectIds = selectedUserIds.split(",");
                for (String selectId : selectIds) {
                    for (ContactItem contactItem : treeNodes) {
                        if(contactItem.getData() instanceof User){
                            User user = (User) contactItem.getData();
                            if(selectId.equals(user.getId())){
                                if (indexOfSelectedUser(user) == -1) {
                                    selectedUsers.add(user);
                                }
                            }
                        }
                    }
                }
            }
            ValueHolder holder = new ValueHolder(50017);
            // The selectedUsers list itself is the payload, so receivers see later changes to it.
            holder.payload = selectedUsers;
            EventBus.getDefault().post(holder, "contacts/page");
        }
    }

    @Override
    public void refreshSearchResult(List<User> users) {
        // Every result is first unmarked, then marked when its id equals a selectedUsers entry's
        // id. That match is by id, while indexOfSelectedUser matches by govId and mobile. An empty
        // result closes the popup.
        this.searchResult = users;
        for (User user : searchResult) {
            user.setSelected(false);
        }

        for (User searchUser : searchResult) {
            for (User sUser : selectedUsers) {
                if (searchUser.getId().equals(sUser.getId())) {
                    searchUser.setSelected(true);
                }
            }
        }
        if (users.isEmpty()) {
            popupWindow.dismiss();
        } else {
            popupAdapter.setUsers(searchResult);
            popupWindow.show();
        }


    }
    /**
     * 从当前未的子节点往父亲节点方向找。只要其中一个子节点是选中的，就不取消父亲的选中状态
     * 兼容同名不同个人的例子
     * @param parentId
     * @param treeNodes
     */
    private void uncheckAncestors(String parentId, List<ContactItem> treeNodes) {
        // The scan stops as soon as any checked child of parentId is found, and the parent is then
        // left checked. For example, if d1 has u1 just unchecked and u2 still checked, d1 stays
        // checked. Otherwise the parent is unchecked and the climb continues until "0".
        if (parentId.equals("0")){
            return;
        }
        ContactItem parentItem = null;
        boolean shouldntUncheck = true;
        for (int i = 0; i < treeNodes.size(); i++) {
            ContactItem item = treeNodes.get(i);
            if (item.getId().equals(parentId)) {
                parentItem = item;
            }
            if (item.getParentId().equals(parentId) && item.isChecked()) {
                shouldntUncheck = false;
                break;
            }
        }
        if (parentItem != null && shouldntUncheck) {
            parentItem.setChecked(false);
            uncheckAncestors(parentItem.getParentId(), treeNodes);
        }
    }
}
