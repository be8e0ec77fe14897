/*
 * Search screen for the phone's own contacts. It sets a fixed hint, routes search-box text to
 * mPresenter.search, and keeps the latest query in searchKey for the empty-state text. Tapping a
 * row opens MobileContactDetailActivity with that User, and the call icon lists the user's numbers
 * in a dialog and dials the chosen one. Setup ends by asking the presenter for contacts permission
 * and then starting its search; showPermissionTipView shows a toast if permission is needed.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.di.DaggerSearchMobileContactComponent;
import com.talrivex.modulecontacts.contract.PermissionView;
import com.talrivex.modulecontacts.mvp.presenter.SearchMobileContactPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchMobileContactAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SearchMobileContactActivity extends BaseActivity<SearchMobileContactPresenter> implements PermissionView {
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;
    @BindView(R2.id.fab)
    FloatingActionButton fab;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    SearchMobileContactAdapter mobileAdapter;

    private ViewGroup emptyView;

    String defaultHint;
    private String searchKey;

    @Override
    public void hideLoading() {
        // With no query the hint is shown; otherwise contacts_search_more formatted with the
        // query. For example, "ann" puts "ann" into that string.
        String defAbout = TextUtils.isEmpty(searchKey) ? defaultHint : getString(R.string.contacts_search_more, searchKey);
        StatusViewHelper.showMessage(emptyView, defAbout, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        defaultHint = "在此搜索手机联系人";

        CustomSearchView customSearchView = publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        customSearchView.setCustomSearchListener((searchText, isEdit) -> {
            mPresenter.search(searchText);
            // Stored after the search call so hideLoading can name the term that was searched.
            searchKey = searchText;
        });
        if (!TextUtils.isEmpty(defaultHint)) {
            customSearchView.setSearchHintText(defaultHint);
        }


        //region List
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(mobileAdapter);
        // Touching the list hides the keyboard; returning false leaves scrolling and clicks to the
        // RecyclerView.
        rcvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(rcvList);
                return false;
            }
        });

        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        // Tapping the empty view and tapping the fab both go to onEmptyClick.
        emptyView.setOnClickListener((View.OnClickListener) v -> onEmptyClick());
        mobileAdapter.setEmptyView(emptyView);
        mobileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Only taps on the call icon are handled among child clicks.
            if (id == R.id.iv_call) {
                User user = mobileAdapter.getItem(position);
                String[] phoneArray = User.getPhoneList(user);
                // Each number becomes one dialog item; an empty array shows a toast and no dialog.
                if (phoneArray.length > 0) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("拨打电话");
                    builder.items(phoneArray);
                    // Dials the text of the tapped item, read back from the dialog's own item
                    // list.
                    builder.itemsCallback((MaterialDialog.ListCallback) (dialogInter, view1, position1, text) -> PhoneUtils.dial(view1.getContext(), dialogInter.getItems().get(position1).toString()));
                    builder.show();
                } else {
                    ToastUtils.showShort("你没有权限");
                }
            }
        });
        mobileAdapter.setOnItemClickListener((adapter, view, position) -> {
            User user = mobileAdapter.getItem(position);
            Intent intent = new Intent(SearchMobileContactActivity.this, MobileContactDetailActivity.class);
            // The whole User travels as the "item_info" extra, so it must be a type putExtra
            // accepts, such as Parcelable or Serializable.
            intent.putExtra("item_info", user);
            startActivity(intent);
        });
        fab.setOnClickListener(v -> onEmptyClick());
        //endregion


        mPresenter.requestContactPermission();
        mPresenter.initSearch();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_search_mobile_contact;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSearchMobileContactComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        StatusViewHelper.showLoading(emptyView);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    //region Permission
    @Override
    public void showPermissionTipView() {
        ToastUtils.showShort("请授权读取手机通讯录权限");
    }
    //endregion

    //region Action
    private void onEmptyClick() {

    }
    //endregion

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
