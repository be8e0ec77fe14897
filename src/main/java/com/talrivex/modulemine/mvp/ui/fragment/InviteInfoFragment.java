/*
 * Shows a visitor list for sending invitations: rows can be toggled selected, edited or deleted,
 * new visitors are added through one shared dialog, and the selected rows are submitted together.
 * initData runs view lookup, click binding, list setup, refresh setup and dialog creation in that
 * order, and list setup also asks the presenter for the first load. Every request goes to the
 * injected presenter as a string map, and the presenter answers through showVisitorList,
 * refreshEmptyView and the loading hooks. operationType and editingId are shared between the edit
 * icon, the add buttons and the dialog's confirm handler, which reads them to decide whether to
 * send an id.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.component.InviteInfoComponent;
import com.talrivex.modulemine.mvp.contract.VisitorView;
import com.talrivex.modulemine.mvp.presenter.InviteInfoPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;
import com.talrivex.modulemine.mvp.ui.view.ButtonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

/**
 * 发送邀请页面
 */
public class InviteInfoFragment extends BaseFragment<InviteInfoPresenter> implements VisitorView, View
  .OnClickListener {
  private SwipeRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private RelativeLayout sendInviteLayout;
  private View rootView;
  /**
   * Set by setupFragmentComponent or InviteInfoAdapterInjector; initRecyclerView dereferences it,
   * so it must be set before initData runs.
   */
  @Inject
  InviteInfoAdapter adapter;
  private ViewGroup emptyView;

  private ButtonDialog addVisitorDialog;
  /**
   * The add buttons set this to 1 and the edit icon sets it to 2; the confirm handler adds an id
   * only when it is 2 and editingId is nonzero.
   */
  private int operationType; //1 add,2 edit
  private int editingId;

  /**
   * Builds the single dialog used for both add and edit. Its confirm button checks the two fields
   * and hands them to the presenter, and the dialog stays open until showVisitorList dismisses it.
   */
  private void createAddVisitorDialog() {
    addVisitorDialog = new ButtonDialog(mContext, R.layout.mine_dialog_add_visitor);
    addVisitorDialog.withClickIds(new int[]{R.id.slCancel, R.id.slConfirm});
    addVisitorDialog.withListener(new ButtonDialog.ButtonClickListener() {
      @Override
      public void onButtonClick(ButtonDialog dialog, View view) {
        // Returns without doing anything when ClickFilter reports a double click.
        if (ClickFilter.isDoubleClick()) {
          return;
        }
        int id = view.getId();
        if (id == R.id.slCancel) {
          dialog.dismiss();
        } else if (id == R.id.slConfirm) {
          EditText etName = addVisitorDialog.findViewById(R.id.etName);
          EditText etPhone = addVisitorDialog.findViewById(R.id.etPhone);
          String name = etName.getText().toString().trim();
          String phone = etPhone.getText().toString().trim();
          // Because trim runs first, a name made only of spaces is also rejected here with a
          // toast.
          if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入访客姓名");
            return;
          }

          if (!com.blankj.utilcode.util.RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
          }

          if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("Mobile", phone);
            params.put("Name", name);
            // Example: after editing the row with id 12, the params are Mobile, Name and id=12. In
            // add mode, or when editingId is 0, no id key is sent.
            if (operationType == 2 && editingId != 0) {
              params.put("id", String.valueOf(editingId));
            }
            mPresenter.searchVisitors(params);
          }
        }

      }
    });


  }

  private void bindSendInviteClick () {
    sendInviteLayout.setOnClickListener(this);
  }


  /**
   * Sets up the header, the footer, the empty view and the click handlers on the adapter before
   * attaching it, then requests the first load with loadVisitors(true).
   */
  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    View headerView = LayoutInflater.from(mContext).inflate(R.layout
        .mine_header_recyclerview, recyclerView, false);
    View footerView = LayoutInflater.from(mContext).inflate(R.layout.mine_invite_info_recycler_footer, recyclerView,
        false);
    // onClick handles both slAdd and slFooter by opening the dialog in add mode.
    View addMoreView = footerView.findViewById(R.id.slAdd);
    adapter.addHeaderView(headerView);
    adapter.addFooterView(footerView);
    // Keeps the header and footer visible while the empty view shows, so the add footer can still
    // be reached when there are no visitors.
    adapter.setHeaderFooterEmpty(true, true);

    // The list's parent is used only for layout params; the view goes to the adapter, not into the
    // parent.
    emptyView =
        (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) recyclerView.getParent(), false);
    adapter.setEmptyView(emptyView);

    addMoreView.setOnClickListener(this);
    footerView.setOnClickListener(this);


    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the data list, but notifyItemRangeChanged needs an adapter position, so
        // the header count is added. With one header, data row 0 is adapter row 1.
        VisitorItemBean itemBean = InviteInfoFragment.this.adapter.getData().get(position);
        itemBean.setSelect(!itemBean.isSelect());
        InviteInfoFragment.this.adapter.notifyItemRangeChanged(position + InviteInfoFragment.this.adapter
          .getHeaderLayoutCount(), 1);

      }
    });

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilter.isDoubleClick()) {
          return;
        }
        // The row is captured here, so the delete confirmation sends this row's id even though it
        // runs later.
        VisitorItemBean itemBean = InviteInfoFragment.this.adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.ivDelete) {
          MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
          builder.content("确定要删除这条记录吗");
          builder.positiveText("确定");
          builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
              if (mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                // Sends one id under the same ids key that submitInvite uses for its comma-joined
                // ids.
                params.put("ids", String.valueOf(itemBean.getId()));
                mPresenter.queryVisitors(params);
              }

            }
          });
          builder.show();
        } else if (id == R.id.ivEdit) {
          // Edit mode fills the dialog's fields from the row and stores editingId for the confirm
          // handler. Nothing happens if the dialog has not been created yet.
          if (addVisitorDialog != null) {
            operationType = 2;
            editingId = itemBean.getId();
            EditText etName = addVisitorDialog.findViewById(R.id.etName);
            EditText etPhone = addVisitorDialog.findViewById(R.id.etPhone);
            etName.setText(itemBean.getName());
            etPhone.setText(itemBean.getMobile());
            if (!addVisitorDialog.isShowing()) {
              addVisitorDialog.show();
            }
          }
        }
      }
    });
    recyclerView.setAdapter(adapter);

    // mPresenter may be null, so every presenter call in this class is guarded.
    if (mPresenter != null) {
      mPresenter.loadVisitors(true);
    }
  }

  /**
   * A pull-to-refresh makes the same loadVisitors(true) call as the first load.
   */
  private void initRefreshLayout() {
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        if (mPresenter != null) {
          mPresenter.loadVisitors(true);
        }
      }
    });
  }

  /**
   * If initView has not set rootView, the three fields stay null and the later setup steps would
   * dereference null.
   */
  private void findViews() {
    if (rootView != null) {
      refreshLayout = rootView.findViewById(R.id.sflLayout);
      recyclerView = rootView.findViewById(R.id.recyclerInfo);
      sendInviteLayout = rootView.findViewById(R.id.llSendInvite);
    }
  }

  /**
   * Joins the ids of all selected rows with commas. For example, selected ids 3 and 7 give "3,7,",
   * which becomes "3,7" once the trailing comma is removed.
   */
  private void submitInvite() {
    StringBuilder ids = new StringBuilder();
    for (int i = 0; i < adapter.getData().size(); i++) {
      VisitorItemBean itemBean = adapter.getData().get(i);
      if (itemBean.isSelect()) {
        ids.append(itemBean.getId());
        ids.append(",");
      }
    }
    // With no row selected the builder is empty, so a toast is shown and the method returns before
    // deleteCharAt could run on an empty builder.
    if (TextUtils.isEmpty(ids.toString())) {
      ToastUtils.showShort("至少选择一个");
      return;
    }

    ids.deleteCharAt(ids.length() - 1);
    Map<String, String> params = new HashMap<>();
    params.put("ids", ids.toString());
    params.put("createGovId", AppPrefs.getCurBookId());
    if (mPresenter != null) {
      mPresenter.submitVisitors(params);
    }

  }

  public static InviteInfoFragment newInstance() {
    return new InviteInfoFragment();
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.mine_fragment_invite_info, container, false);
    return rootView;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // findViews must run first because every later step uses the views it finds. The dialog is
    // created last, and the add and edit paths null-check it.
    findViews();
    bindSendInviteClick();
    initRecyclerView();
    initRefreshLayout();
    createAddVisitorDialog();
  }

  @Override
  public void showMessage(@NonNull String message) {
    checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }


  /**
   * The swipe refresh spinner also serves as the loading indicator for presenter work.
   */
  @Override
  public void showLoading() {
    refreshLayout.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Passes this fragment in as the VisitorView and injects it, which sets the @Inject adapter
    // that initData uses.
    InviteInfoComponent.builder()
        .appComponent(appComponent)
        .visitorView(this)
        .build()
        .inject(this);
  }

  @Override
  public void onClick(View view) {
    if (ClickFilter.isDoubleClick()) {
      return;
    }
    int id = view.getId();
    if (id == R.id.llSendInvite) {
      submitInvite();
    } else if (id == R.id.slAdd || id == R.id.slFooter) {
      if (addVisitorDialog != null) {
        EditText etName = addVisitorDialog.findViewById(R.id.etName);
        EditText etPhone = addVisitorDialog.findViewById(R.id.etPhone);
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        operationType = 1;
        addVisitorDialog.show();
      }
    }
  }

  @Override
  public void setData(@Nullable Object event) {
  }

  @Override
  public void postponeEnterTransition() {
  }

  @Override
  public void showVisitorList(List<VisitorItemBean> visitorItemBeanList) {
    // Any open add or edit dialog is closed whenever a list arrives. A null list leaves the shown
    // data unchanged.
    if (addVisitorDialog!=null && addVisitorDialog.isShowing()) {
      addVisitorDialog.dismiss();
    }

    if (visitorItemBeanList!=null) {
      adapter.setNewData(visitorItemBeanList);
    }

  }

  @Override
  public void killMyself() {

  }

  @Override
  public void refreshEmptyView(String s) {
    // A null or empty message hides the empty view; any other text is shown inside it.
    if (TextUtils.isEmpty(s)) {
      StatusViewHelper.hideView(emptyView);
    } else {
      StatusViewHelper.showMessage(emptyView, s, false);
    }
  }
}
