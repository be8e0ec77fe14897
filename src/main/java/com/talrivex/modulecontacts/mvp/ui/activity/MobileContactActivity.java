/*
 * Lists the phone's contacts with pinned section rows and an A–Z side bar. The presenter is asked
 * to check the contacts permission on start and again when the no-permission banner or the empty
 * view is tapped. The presenter drives the screen through PermissionTipView: showLoading hides the
 * banner and puts the empty view into its loading state, hideLoading switches it to its empty
 * state, and showPermissionTipView shows the banner. Tapping a contact opens its detail page.
 * Tapping its call icon lists the contact's numbers in a dialog and dials the one chosen. The
 * toolbar's right view opens the contact search screen.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.PermissionTipView;
import com.talrivex.modulecontacts.di.MobileContactComponent;
import com.talrivex.modulecontacts.di.MobileContactComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.MobileContactPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;
import com.talrivex.modulecontacts.mvp.ui.view.PinnedSectionHelper;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.SortSideBar;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;

/**
 * <h1>通讯录-手机联系人</h1>
 */
public class MobileContactActivity extends BaseActivity<MobileContactPresenter> implements PermissionTipView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;
    @BindView(R2.id.text_dialog)
    TextView textDialog;
    @BindView(R2.id.sort_sidr_bar)
    SortSideBar sortSidrBar;
    @BindView(R2.id.rl_no_permission)
    RelativeLayout rlNoPermission;

    MobileContactAdapter contactAdapter;


    private ViewGroup emptyView;

    @Override
    public void hideLoading() {
        // Sets the empty view to its empty state; the adapter displays it only while it has no
        // rows.
        StatusViewHelper.showEmpty(emptyView);
    }

    @Override
    public void initData(Bundle bundle) {
        publicToolbar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MobileContactActivity.this, SearchMobileContactActivity.class);
                startActivity(intent);
            }
        });
        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(contactAdapter);


        // Pins rows of view type 0 to the top of the list while scrolling past them.
        rcvList.addItemDecoration(new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(0).create());
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        // Tapping the empty view runs the permission check again, the same entry point used by the
        // banner and by the first load.
        emptyView.setOnClickListener(view -> mPresenter.checkContactPermission());
        contactAdapter.setEmptyView(emptyView);
        contactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the call icon are handled; other child views in the row do nothing
                // here.
                if (view.getId() == R.id.iv_call) {
                    User item = (User) contactAdapter.getItem(position);
                    String[] list = User.getPhoneList(item);
                    // A contact with no numbers gets a short toast and no dialog.
                    if (list.length <= 0) {
                        ToastUtils.showShort("你没有权限");
                        return;
                    }
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(MobileContactActivity.this);
                    builder.title("拨打电话");
                    builder.items(list);
                    builder.itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // The number is read back from the dialog's own items at index which,
                            // so the text shown is exactly what gets dialled.
                            String phone = dialog.getItems().get(which).toString();
                            PhoneUtils.dial(view.getContext(), phone);
                        }
                    });
                    builder.show();
                }
            }
        });
        contactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // Only User items open the detail page; other item types are ignored.
                if (item instanceof User) {
                    //Go手机详情
                    User user = (User) item;
                    Intent intent = new Intent(MobileContactActivity.this, MobileContactDetailActivity.class);
                    // The User travels as an Intent extra, so it has to be Serializable or
                    // Parcelable.
                    intent.putExtra("item_info", user);
                    startActivity(intent);
                }
            }
        });
        // Captured by the side-bar listener below to scroll rcvList to a computed position.
        PinnedSectionHelper pinnedSectionHelper = new PinnedSectionHelper(rcvList);
        //设置右侧[A-Z]快速导航栏触摸监听
        sortSidrBar.setTextView(textDialog);
        sortSidrBar.setOnTouchingLetterChangedListener(new SortSideBar.OnTouchingLetterChangedListener() {
            // Looks up the touched letter string in the adapter data and adds the header count to
            // turn a data index into an adapter position. For example, "C" at data index 12 with
            // one header scrolls to position 13.
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int index = contactAdapter.getData().indexOf(s) + contactAdapter.getHeaderLayoutCount();
                if (index != -1) {
                    pinnedSectionHelper.scrollToPosition(index);
                }
            }
        });
        // The first load goes through the permission check rather than loading contacts directly.
        mPresenter.checkContactPermission();
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.contacts_activity_mobile_contact;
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

    @OnClick(R2.id.rl_no_permission)
    public void onViewClicked() {
        mPresenter.checkContactPermission();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MobileContactComponent.Builder builder = MobileContactComponentImpl.newBuilder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        // Hides the banner while loading so it does not stay up from an earlier denied check.
        rlNoPermission.setVisibility(View.GONE);
        StatusViewHelper.showLoading(emptyView);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showPermissionTipView() {
        rlNoPermission.setVisibility(View.VISIBLE);
    }

    /**
     * Returns this screen as the FragmentActivity that PermissionTipView asks for.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }


}
