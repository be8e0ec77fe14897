/*
 * Lets the user pick people, or one group in group-only mode, from a contact tree, and broadcasts
 * the current choice on the "contacts/page" event tag. initData reads the arguments, builds the
 * tree adapter, search popup and listeners, then asks the presenter to load contacts. The
 * presenter answers through refreshAdapter, refreshSearchResult and refreshRoleListToView. Tree
 * ticks, search-popup clicks and events from other pages all update both the nodes' check states
 * and selectedUsers, which is kept free of duplicates by govId plus mobile. Each of these paths
 * ends in postSelectionEvent, which rebuilds the payload from that list and posts code 50004, plus
 * 50008 for picks made on this page.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactSearchView;
import com.talrivex.modulecontacts.di.SelectContactByBookComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactByBookPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.Contact3ListAdapter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter2;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SelectContactByBookFragment
    extends BaseFragment<SelectContactByBookPresenter>
    implements ContactSearchView {

  /**
   * These fields are filled from the layout ids by SelectContactByBookFragment_ViewBinding; the
   * names must match the fields assigned there.
   */
  @BindView(R2.id.tvExpendStaute) TextView tvExpendStaute;
  @BindView(R2.id.ivExpendStaute) ImageView ivExpendStaute;
  @BindView(R2.id.layExpendOrCoal) LinearLayout layExpendOrCoal;
  @BindView(R2.id.rcvList) RecyclerView rcvList;
  @BindView(R2.id.et_search) EditText etSearch;
  @BindView(R2.id.iv_edit_del) ImageView ivEditDel;
  @BindView(R2.id.ll_edit_container) LinearLayout ll_edit_container;
  /**
   * The popup is anchored under ll_edit_container, and its row positions index straight into
   * searchResults.
   */
  private ListPopupWindow popupWindow; // 搜索结果弹出框
  private Contact3ListAdapter searchAdapter;
  /**
   * Initial empty list given to the tree adapter; refreshAdapter later hands the loaded items to
   * the adapter through setItems.
   */
  List<ContactItem> treeNodes = new ArrayList<>();

  ////////////////////////////       前端参数接收 START       ///////////////////////////////

  /** 控制树的模式 */
  SelectContactAdapter2 treeAdapter;
  /** 当前账号对应的通讯录ID */
  String curBookId;
  /** 自由人员列表ID串，多个Id用英文逗号分隔 */
  String selectUserIds;
  /** 部门选中ID，指定展开对应部门节点 */
  String selectDeptId;
  /** 环节默认人员列表 多个手机号分隔 */
  String defaultUserPhone;
  /** 环节默认人员的部门 */
  String defaultUserDeptId;
  /** 下一环节责任单位，指定展开对应部门节点 */
  String nextAuditDeptId;
  /** 是否为单选模式 */
  boolean isSingleSelect;
  /** 是否只选群 */
  boolean isOnlySelectGroup;

  /**
   * 参数初始化 重要！
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    // Expects the fragment to carry an arguments Bundle; without one getArguments() is null and
    // these calls throw. A missing string key gives null, which the later TextUtils.isEmpty checks
    // treat as not given.
    curBookId = getArguments().getString("curBookId");
    selectUserIds = getArguments().getString("selectUserIds");
    selectDeptId = getArguments().getString("selectDeptId");
    defaultUserPhone = getArguments().getString("defaultUserPhone");
    defaultUserDeptId = getArguments().getString("defaultUserDeptId");
    nextAuditDeptId = getArguments().getString("nextAuditDeptId");
    // Both flags default to false, so by default the picker is multi-select and picks people
    // rather than groups.
    isSingleSelect = getArguments().getBoolean("isSingleSelect", false);
    isOnlySelectGroup = getArguments().getBoolean("isOnlySelectGroup", false);
    // 是否展开
    layExpendOrCoal.setTag(false);
    tvExpendStaute.setText("展开");
    ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_down);
    layExpendOrCoal.setOnClickListener((v) -> {  // 点击后合并 or 展开
      boolean isExpend = (boolean) v.getTag();
      if (isExpend) {
        tvExpendStaute.setText("展开");
        ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_down);
      } else {
        tvExpendStaute.setText("合并");
        ivExpendStaute.setImageResource(R.drawable.contacts_img_arrow_up);
      }
      // Passes the old state to the adapter, then flips the tag, so the label and arrow alternate
      // on each click. treeAdapter is read only at click time, so creating it further down is
      // fine.
      treeAdapter.setAllCollapsed(isExpend);
      v.setTag(!isExpend);
    });
    // 树状结构列表
    ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(getActivity()));
    treeAdapter = new SelectContactAdapter2(getActivity(), treeNodes, 0,
        R.drawable.contacts_img_arrow_up, R.drawable.contacts_img_arrow_down, false);
    // 单选多选模式
    treeAdapter.setHideCheckBox(isSingleSelect);
    rcvList.setAdapter(treeAdapter);
    // 选中点击事件
    treeAdapter.setOnItemCheckListener(new SelectContactAdapter2.OnItemCheckListener() {
      @Override
      public void onItemCheck(ContactItem item, boolean willCheck, int position) {
        onNodeChecked(item, willCheck, position);
      }
    });
    // The popup must exist before any search result arrives, because refreshSearchResult uses
    // popupWindow and searchAdapter. The load call comes last, so refreshAdapter finds the adapter
    // and views ready.
    initPopupWindow();
    initListeners();
    // 加载数据
    mPresenter.loadContacts(curBookId, selectUserIds, isOnlySelectGroup, nextAuditDeptId, defaultUserPhone, defaultUserDeptId);
  }
  ////////////////////////////       前端参数接收 END       ///////////////////////////////

  /** 已选中的人员 */
  private List<User> selectedUsers = new LinkedList<>();

  private void initListeners() {
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke sends the trimmed text to the presenter, and the null check skips the
        // search while no presenter is set. The clear button shows for any non-empty text, even
        // text that is only spaces.
        if (mPresenter != null) {
          mPresenter.search(s.toString().trim());
        }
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
        // Setting empty text fires onTextChanged, which searches with "" and hides this button.
        etSearch.setText("");
      }
    });
  }

  private void initPopupWindow() {
    // 搜索结果弹出框
    popupWindow = new ListPopupWindow(requireContext());
    popupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    popupWindow.setAnchorView(ll_edit_container);
    searchAdapter = new Contact3ListAdapter();
    popupWindow.setAdapter(searchAdapter);
    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the clicked user's flag and mirrors it onto the tree. Any node whose id equals
        // "user" plus the user id is checked or unchecked, and its ancestors are ticked or
        // re-evaluated; for example, user id "42" matches node "user42".
        User u = searchResults.get(position);
        u.setSelected(!u.isSelected());
        ContactItem tmp = new ContactItem<>("user" + u.getId(), u.getDeptId(), u, u.getName());
        StringBuilder builder = new StringBuilder();
        // The builder is emptied and rebuilt to "user" plus the id on each pass, so it holds the
        // same text every time.
        for (ContactItem item : treeAdapter.getAllItems()) {
          if (builder.length() > 0){
            builder.delete(0,builder.length());
          }
          ContactItem parentItem = item.getParent();
          builder.append("user");
          builder.append(u.getId());
          if (item.getId().equals(builder.toString())) {
            if (u.isSelected()) {
              item.setChecked(true);
              // Ticking climbs ancestors only when the node has a parent object. Unticking always
              // calls deselectAncestors, which stops at parent id "0".
              if (parentItem != null) {
                selectAncestors(item.getParentId(), treeAdapter.getAllItems());
              }
            } else {
              item.setChecked(false);
              deselectAncestors(item.getParentId(), treeAdapter.getAllItems());
            }
          }
        }
        // 通知刷新（约等于全部刷新）
        treeAdapter.notifyDataSetChanged();
        // 产生选择事件
        onNodeChecked(tmp, u.isSelected(), 0);
        // Re-setting the same list makes the toggled flag redraw in the popup.
        searchAdapter.setUsers(searchResults);
      }
    });
  }

  /**
   * Last result list from the presenter; it is null until the first search result arrives.
   */
  private List<User> searchResults;

  @Override
  public void refreshSearchResult(List<User> users) {
    // Every result is first unmarked, then marked again if its id equals a selected user's id.
    // This match is by id, whereas indexOfUser compares govId and mobile.
    searchResults = users;
    for (User r : searchResults) {
      r.setSelected(false);
    }
    for (User r : users) {
      for (User re : this.selectedUsers) {
        if (r.getId().equals(re.getId())) {
          r.setSelected(true);
        }
      }
    }
    // An empty result list hides the popup instead of showing an empty one.
    if (users.isEmpty()) {
      popupWindow.dismiss();
    } else {
      searchAdapter.setUsers(users);
      popupWindow.show();
    }
  }

  /**
   * 展开id对应的节点，刷新列表并滚动到该节点
   */
  private void expandTo(List<ContactItem> items, String id) {
    // With a non-empty id, the first item with that id is expanded, along with its chain of
    // parents. The items then go to the adapter, and any displayed row with that id is scrolled
    // to. With an empty id it only sets the items.
    if (!TextUtils.isEmpty(id)) {
      for (ContactItem item : items) {
        if (item.getId() != null && item.getId().equals(id)) {
          if (!item.isExpanded()) {
            item.setExpanded(true);
          }
          // Starts from the node's parent id and climbs upward, expanding each parent until it
          // reaches "0" or an already expanded node.
          selectDescendants(item.getParentId(), items);
          break;
        }
      }
    }
    treeAdapter.setItems(items);
    if (!TextUtils.isEmpty(id)) {
      for (int i = 0; i < treeAdapter.getDisplayItems().size(); i++) {
        String pid = treeAdapter.getDisplayItems().get(i).getId();
        if (!TextUtils.isEmpty(pid) && pid.equals(id)) {
          scrollToNode((LinearLayoutManager) rcvList.getLayoutManager(), rcvList, i);
        }
      }
    }
  }

  @Override
  public void refreshAdapter(List<ContactItem> items) {
    // The focus target is selectDeptId if given, else the first entry of the comma list
    // nextAuditDeptId, else "". For example, nextAuditDeptId "12,34" gives "12".
    expandTo(items, !TextUtils.isEmpty(selectDeptId) ? selectDeptId :
        !TextUtils.isEmpty(nextAuditDeptId) ? nextAuditDeptId.split(",")[0] : "");
    // Each id in selectUserIds is matched against the User data of every item by user id, and each
    // match is added to selectedUsers once. The nodes' check states are not changed here, and one
    // 50004 event follows without 50008.
    if (!TextUtils.isEmpty(selectUserIds)) {
      for (String id : selectUserIds.split(",")) {
        for (ContactItem ci : items) {
          if (ci.getData() instanceof User) {
            User user = (User) ci.getData();
            if (id.equals(user.getId())) {
              if (indexOfUser(user) == -1) {
                selectedUsers.add(user);
              }
            }
          }
        }
      }
      postSelectionEvent(false,"");
    }
    // When a default phone and department are both given, another 50004 is posted. That call
    // itself adds the users of any nodes already ticked.
    if(!TextUtils.isEmpty(defaultUserPhone)&&!TextUtils.isEmpty(defaultUserDeptId)){
      postSelectionEvent(false,"");
    }
    // The search row is shown only once the tree has loaded.
    ll_edit_container.setVisibility(View.VISIBLE);
  }

  @Override
  public void refreshRoleListToView(Map<String, List<Integer>> roleList) {
    // An empty map changes nothing. Otherwise, roles keyed by mobile are filled in only for users
    // with an empty role list whose id is not "办公电话". The adapter redraws once if any user
    // changed, and getRoleList() must not return null for users in the tree.
    if(roleList.size() == 0){
      return;
    }
    boolean isNeedRefresh = false;
    for (int i = 0; i < treeAdapter.getAllItems().size(); i++){
      Object data = treeAdapter.getAllItems().get(i).getData();
      if(data instanceof User){
        User user = (User) data;
        if (!user.getId().equals("办公电话") && user.getRoleList().size() <= 0){
          if (roleList.containsKey(user.getMobile()) && roleList.get(user.getMobile()).size()>0){
            user.setRoleList(roleList.get(user.getMobile()));
            isNeedRefresh = true;
          }
        }
      }
    }
    if (isNeedRefresh){
      treeAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Runs on the main thread for events from other pages. Codes 50005 and 50014 carry a
   * List<ContactItem> to add, 50006 and 50015 a list to remove, and 50017 a Collection<User>. Each
   * branch updates selectedUsers, sets matching User nodes and their ancestors, redraws, and posts
   * 50004 without 50008. The 50004 and 50008 events this fragment posts itself fall to default.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
  void contactsPageEvent(ValueHolder event) {
    switch (event.code) {
      case 50005:
      case 50014:
        List<ContactItem> contactItems = (List<ContactItem>) event.payload;
        for (ContactItem item : contactItems) {
          if (item.getData() instanceof User) {
            User mUser = (User) item.getData();
            if (indexOfUser(mUser) == -1) {
              this.selectedUsers.add(mUser);
            }
            for (ContactItem ci : treeAdapter.getAllItems()) {
              if (ci.getData() instanceof User) {
                // Nodes are matched by node id. The check-state guard means ancestors are walked
                // only for nodes whose state actually changes.
                if (!ci.isChecked() && ci.getId().equals(item.getId())) {
                  ci.setChecked(true);
                  selectAncestors(ci.getParentId(), treeAdapter.getAllItems());
                }
              }
            }

          }
        }
        treeAdapter.notifyDataSetChanged();
        postSelectionEvent(false,"");
        break;
      case 50006:
      case 50015:
        List<ContactItem> deselectContactItems = (List<ContactItem>) event.payload;
        for (ContactItem item : deselectContactItems) {
          if (item.getData() instanceof User) {
            User mUser = (User) item.getData();
            if (indexOfUser(mUser) != -1) {
              // The index is looked up twice, but selectedUsers does not change in between, so
              // both calls give the same position.
              this.selectedUsers.remove(indexOfUser(mUser));
            }
            for (ContactItem ci : treeAdapter.getAllItems()) {
              if (ci.getData() instanceof User) {
                if (ci.isChecked() && ci.getId().equals(item.getId())) {
                  ci.setChecked(false);
                  deselectAncestors(ci.getParentId(), treeAdapter.getAllItems());
                }
              }
            }
          }
        }
        treeAdapter.notifyDataSetChanged();
        postSelectionEvent(false,"");
        break;
      case 50017:
        // the other pages post their chosen users as a list
        java.util.Collection<User> users = (java.util.Collection<User>) event.payload;
        if (users.isEmpty()) {
          // nothing chosen there: no selection event, or a single-select picker would close at once
          break;
        }
        for (User user : users) {
          if (indexOfUser(user) == -1) {
            this.selectedUsers.add(user);
          }
          for (ContactItem contactItem : treeAdapter.getAllItems()) {
            // Here a node matches by the user id in its data, not by node id.
            if (contactItem.getData() instanceof User && user.getId().equals(((User) contactItem.getData()).getId())) {
              if (!contactItem.isChecked()) {
                contactItem.setChecked(true);
                selectAncestors(contactItem.getParentId(), treeAdapter.getAllItems());
              }
            }
          }
        }
        treeAdapter.notifyDataSetChanged();
        postSelectionEvent(false,"");
        break;
      default:
        break;
    }
  }

  /**
   * A user's identity is the pair govId and mobile, and both must be non-null on the argument.
   * Returns the first matching index, or -1.
   */
  private int indexOfUser(User user) {
    for (int i = 0; i < selectedUsers.size(); i++) {
      User tu = selectedUsers.get(i);
      if (user.getGovId().equals(tu.getGovId()) && user.getMobile().equals(tu.getMobile())) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(String message) {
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

  /**
   * On uncheck, removes the user, or for a group node every user under it. On check nothing is
   * added here, because postSelectionEvent adds the users of ticked nodes. Always passes true, so
   * 50008 follows 50004.
   */
  private void onNodeChecked(ContactItem nodeChecked, boolean willCheck, int position) {
    if (!willCheck) {
      if (nodeChecked.getData() instanceof User) {
        User user = (User) nodeChecked.getData();
        if (indexOfUser(user) != -1) {
          selectedUsers.remove(indexOfUser(user));
        }
      } else if (nodeChecked.getData() instanceof Group) {
        // 反选，递归整个树，把整个树里面的User都找出来
        removeUsersInTree(nodeChecked.getChildren());
      }
    }
    // In group-only mode a node being checked passes its id as gid, so only that group goes into
    // deptIds and deptNames.
    postSelectionEvent(true, isOnlySelectGroup && willCheck ? nodeChecked.getId() : "");
  }

  /**
   * Depth-first over the subtree; nodes whose data is neither User nor Group are skipped along
   * with everything under them.
   */
  private void removeUsersInTree(List<ContactItem> children) {
    for (ContactItem ci : children) {
      if (ci.getData() instanceof User) {
          User user = (User) ci.getData();
          if (indexOfUser(user) != -1) {
            selectedUsers.remove(indexOfUser(user));
          }
      } else if (ci.getData() instanceof Group) {
        removeUsersInTree(ci.getChildren());
      }
    }
  }

  /**
   * 展开id对应的未展开节点
   */
  public void selectDescendants(String id, List<ContactItem> items) {
    // Walks upward rather than downward: it expands every node with this id and recurses to its
    // parent, stopping at "0" or at a node already expanded.
    if ("0".equals(id)) {
      return;
    }
    for (ContactItem item : items) {
      if (!item.getId().equals(id)) {
        continue;
      }
      if (!item.isExpanded()) {
        item.setExpanded(true);
        selectDescendants(item.getParentId(), items);
      }
    }
  }

  /**
   * Ticks the node with this id and each of its ancestors up to root id "0". At each level only
   * the first node with that id is used.
   */
  private void selectAncestors(String id, List<ContactItem> items) {
    if (id.equals("0")) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      ContactItem item = items.get(i);
      if (!item.getId().equals(id)) {
        continue;
      }
      item.setChecked(true);
      selectAncestors(item.getParentId(), items);
      return;
    }
  }

  /**
   * Unticks the parent only when none of its children is still ticked, then repeats for the
   * grandparent. For example, unticking the last ticked child of node "7" unticks "7", but if a
   * sibling is still ticked, "7" stays ticked.
   */
  private void deselectAncestors(String id, List<ContactItem> items) {
    if (id.equals("0")) {
      return;
    }

    ContactItem theParentOfNodeUnCheckedButNeedRestore = null;
    boolean canParentBeRestored = true;

    for (int i = 0; i < items.size(); i++) {
      ContactItem mi = items.get(i);

      if (mi.getId().equals(id)) {
        theParentOfNodeUnCheckedButNeedRestore = mi;
      }

      if (mi.getParentId().equals(id)) {
        if (mi.isChecked()) {
          canParentBeRestored = false;
          break;
        }
      }
    }

    if (theParentOfNodeUnCheckedButNeedRestore != null && canParentBeRestored) {
      theParentOfNodeUnCheckedButNeedRestore.setChecked(false);
      deselectAncestors(theParentOfNodeUnCheckedButNeedRestore.getParentId(), items);
    }
  }

  /**
   * The first scan adds the users of ticked User nodes to selectedUsers and, when gid is given,
   * records the group with that id. In people mode, the strings below are rebuilt from
   * selectedUsers, overwriting any group values from the scan.
   */
  private void postSelectionEvent(boolean isNotify, String gid) {
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> userIds = new ArrayList<>();
    ArrayList<String> userHeadImgs = new ArrayList<>();
    String roles = "";//人员职位
    String deptIds = "";
    String deptNames = "";
    String govIds = "";
    for (int j = 0; j < treeAdapter.getAllItems().size(); j++) {
      ContactItem contactItem = treeAdapter.getAllItems().get(j);
      // Only ticked people count: as the tree gave it, every person in the tree was taken.
      if (contactItem.isChecked() && contactItem.getData() instanceof User) {
        User user = (User) contactItem.getData();
        if (indexOfUser(user) == -1) {//如果用户没有被选择，添加到list里面
          // A ticked User node missing from selectedUsers is added here, so that list decides
          // what the payload holds.
          selectedUsers.add(user);
        }
        // Overwritten rather than appended: the last ticked user in tree order wins, and the value
        // stays "" if none is ticked.
        govIds = user.getGovId();
      }
      if (contactItem.getData() instanceof Group && !TextUtils.isEmpty(gid)) {
        Group group = (Group) contactItem.getData();
        if (group.getId().equals(gid)) {
          // Group values keep a trailing comma; gid "15" gives deptIds "15,".
          deptIds = deptIds + group.getId() + ",";
          deptNames = deptNames + group.getName() + ",";
        }
      }
    }
    String gids = "";
    String mobiles = "";
    //多选 人员
    if (!isOnlySelectGroup) {
      StringBuilder xsbIds = new StringBuilder();
      StringBuilder xsbMobiles = new StringBuilder();
      StringBuilder xsbDeptIds = new StringBuilder();
      StringBuilder xsbDeptNames = new StringBuilder();
      StringBuilder rolesB = new StringBuilder();
      names.clear();
      userIds.clear();
      userHeadImgs.clear();
      for (User selectedUser : selectedUsers) {
        xsbIds.append(selectedUser.getId());
        xsbIds.append(",");
        xsbMobiles.append(selectedUser.getMobile());
        xsbMobiles.append(";");
        names.add(selectedUser.getName());
        userIds.add(selectedUser.getUserId());
        userHeadImgs.add(selectedUser.getImgUrl());
        xsbDeptIds.append(selectedUser.getDeptId());
        xsbDeptIds.append(",");
        xsbDeptNames.append(selectedUser.getDeptName());
        xsbDeptNames.append(",");
        //人员职位
        if (TextUtils.isEmpty(selectedUser.getPosition())) {
          rolesB.append(" ");
          rolesB.append(",");
        } else {
          rolesB.append(selectedUser.getPosition());
          rolesB.append(",");
        }
      }

      if (xsbIds.length() > 0) {
        xsbIds.deleteCharAt(xsbIds.length() - 1);
        gids = xsbIds.toString();
      }
      if (xsbMobiles.length() > 0) {
        xsbMobiles.deleteCharAt(xsbMobiles.length() - 1);
        mobiles = xsbMobiles.toString();
      }
      if (xsbDeptIds.length() > 0) {
        xsbDeptIds.deleteCharAt(xsbDeptIds.length() - 1);
        deptIds = xsbDeptIds.toString();
      }
      if (xsbDeptNames.length() > 0) {
        xsbDeptNames.deleteCharAt(xsbDeptNames.length() - 1);
        deptNames = xsbDeptNames.toString();
      }
      //人员职位
      if (rolesB.length() > 0) {
        rolesB.deleteCharAt(rolesB.length() - 1);
        roles = rolesB.toString();
      }
    }

    // A nine-slot array in this fixed order, and the same array object is sent with both events.
    Object[] payload = new Object[] {govIds, gids, mobiles, names, deptIds, deptNames, userIds
        ,userHeadImgs,roles};
    ValueHolder valueHolder1 = new ValueHolder(50004);
    valueHolder1.payload = payload;
    EventBus.getDefault().post(valueHolder1, "contacts/page");

    // 50008 is sent only from onNodeChecked, that is for picks made directly on this page.
    if (isNotify) {
      ValueHolder valueHolder2 = new ValueHolder(50008);
      valueHolder2.payload = payload;
      EventBus.getDefault().post(valueHolder2, "contacts/page");
    }
  }

  private void scrollToNode(LinearLayoutManager llm, RecyclerView recyclerView, int n) {
    // -1 means no target; n is an adapter position.
    if (n == -1) {
      return;
    }
    final boolean[] isScrollByMove = {false};//是否需要平移
    int firstItem = llm.findFirstVisibleItemPosition();
    int lastItem = llm.findLastVisibleItemPosition();

    // A target at or above the first visible row is scrolled into view directly. A visible target
    // is moved to the top by its child's offset. A target further down is scrolled into view first
    // and then corrected in onScrolled.
    if (n <= firstItem) {
      recyclerView.scrollToPosition(n);
    } else if (n <= lastItem) {
      // getChildAt counts from the first on-screen child, so the target's child index is n minus
      // firstItem.
      int top = recyclerView.getChildAt(n - firstItem).getTop();
      recyclerView.scrollBy(0, top);
    } else {
      recyclerView.scrollToPosition(n);
      isScrollByMove[0] = true;
    }

    // One-shot listener that removes itself after its first onScrolled call, whether or not it
    // moved the list. The one-element array lets the anonymous class clear the flag.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (isScrollByMove[0]) {
          isScrollByMove[0] = false;
          // Then we get the top of the first visible item
          int n2 = n - llm.findFirstVisibleItemPosition();
          // The correction is skipped if the target is not among the attached children after the
          // first scroll.
          if (n2 >= 0 && n2 < recyclerView.getChildCount()) {
            int top = recyclerView.getChildAt(n2).getTop();
            recyclerView.scrollBy(0, top);
          }
        }
        recyclerView.removeOnScrollListener(this);
      }
    });
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    // Builds the component from the app component with this fragment as the view, then injects
    // this fragment; initData relies on mPresenter being set.
    SelectContactByBookComponentImpl//如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .viewModule(this)
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout must contain every id bound in SelectContactByBookFragment_ViewBinding, otherwise
    // binding throws.
    return inflater.inflate(R.layout.contacts_fragment_select_contact_by_book, container, false);
  }

  @Override
  public void setData(Object data) {
    // 本页面没用到
  }
}
