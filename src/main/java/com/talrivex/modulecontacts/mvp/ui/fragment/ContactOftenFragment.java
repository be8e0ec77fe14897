/*
 * Shows a swipe-refreshable list of frequently used contacts that the user can open, dial, select
 * and delete. Every reload goes through the presenter's loadOftenContacts with the shared adapter.
 * showLoading and hideLoading toggle the spinner and load-more around that loading. Messages
 * passed to setData switch select mode and the refreshing flag, which decides whether
 * pull-to-refresh reloads. Selection is kept on each ContactOften item and read back from the
 * adapter data by getSelectedMobiles and showDeleteDialog.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactProgressView;
import com.talrivex.modulecontacts.di.ContactOftenComponent;
import com.talrivex.modulecontacts.di.ContactOftenComponentImpl;
import com.talrivex.modulecontacts.mvp.model.cache.ContactRealmDao;
import com.talrivex.modulecontacts.mvp.presenter.ContactOftenPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactOfterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.EmptyViewFactory;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactOften;

public class ContactOftenFragment extends BaseFragment<ContactOftenPresenter> implements
        ContactProgressView {


    /**
     * Both views are assigned from the inflated layout by ContactOftenFragment_ViewBinding and set
     * back to null when it unbinds.
     */
    @BindView(R2.id.rcvList)
    RecyclerView        rcvList;
    @BindView(R2.id.srlRefresh)
    SwipeRefreshLayout  srlRefresh;


    /**
     * Backing list handed to the adapter as the field is initialised, so the adapter exists before
     * any view is created.
     */
    List<ContactOften>  contacts = new ArrayList<>();
    ContactOfterAdapter adapter  = new ContactOfterAdapter(contacts);
    /**
     * When true, a pull-to-refresh only stops the spinner instead of reloading; setData sets it
     * for message 2 and clears it for 1 and 3.
     */
    private boolean refreshing;

    public static ContactOftenFragment newInstance() {
        return new ContactOftenFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component with this fragment as its module, then
        // injects into this fragment, supplying the injected members used later.
        ContactOftenComponent.Builder builder = ContactOftenComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build()
                .inject(this);
    }


    @Override
    public void showProgress(boolean isFirst) {
        // Passes the inverse of isFirst as the last flag, so a first call gives false and a later
        // one true.
        mPresenter.loadOftenContacts(true, adapter, false, !isFirst);
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void hideLoading() {
        // The null checks cover calls arriving before the views are bound; load-more is re-enabled
        // here after showLoading disabled it.
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
        if (adapter != null)
            adapter.setEnableLoadMore(true);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        refreshing = false;
        setupList();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contacts_fragment_contact_often, container, false);
    }

    @Override
    public void showMessage(String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    private void setupList() {
        //设置列表
        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(getActivity()));
        rcvList.setAdapter(adapter);
        try {
            // Exceptions from binding are printed and swallowed, so the list still runs with the
            // adapter set just above.
            adapter.bindToRecyclerView(rcvList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(EmptyViewFactory.create());


        //设置下拉刷新
        srlRefresh.setOnRefreshListener(() -> {
            // While refreshing is set, the gesture is dismissed at once rather than starting
            // another load.
            if (refreshing) {
                srlRefresh.setRefreshing(false);
            } else {
                mPresenter.loadOftenContacts(true, adapter, false, false);
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Rapid repeat taps are dropped so the detail screen is not opened twice.
            if (ClickFilter.isDoubleClick()) {
                return;
            }
            ContactOften item = (ContactOften) adapter1.getData()
                    .get(position);
            openContactDetail(item.getMobile());
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactOften item = (ContactOften) adapter.getData()
                        .get(position);
                // The call icon dials the item's mobile; the select icon flips the item's own
                // selection flag and redraws only that row.
                if (view.getId() == R.id.iv_call) {
                    PhoneUtils.dial(view.getContext(), item.getMobile());
                } else if (view.getId() == R.id.ivSelect) {
                    item.setSelect(!item.isSelect());
                    ContactOftenFragment.this.adapter.notifyItemChanged(position);
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-press deletion is offered only with ZwtUtils.debugEnabled and outside
                // select mode; returning true consumes the press, false lets it pass on.
                if (ZwtUtils.debugEnabled && !ContactOftenFragment.this.adapter.isSelectMode()) {
                    ContactOften item = ContactOftenFragment.this.adapter.getData()
                            .get(position);
                    // Wraps the one item in the area-key map shape that showDeleteDialog builds
                    // for a multi-item delete, e.g. {areaKey: [item]}.
                    List<ContactOften> contacts = new ArrayList<>();
                    contacts.add(item);
                    Map<String, List<ContactOften>> map = new HashMap<>();
                    map.put(item.getAreaKey(), contacts);

                    showDeleteDialog(
                            true,
                            map);
                    return true;
                }
                return false;
            }
        });
        mPresenter.loadOftenContacts(true, adapter, false, false);
    }


    @Override
    public void showLoading() {
        // Shows the spinner only if it is not already showing, and disables load-more until
        // hideLoading runs.
        if (srlRefresh != null && !srlRefresh.isRefreshing())
            srlRefresh.setRefreshing(true);
        adapter.setEnableLoadMore(false);
    }


    private void openContactDetail(String item) {
        ContactRealmDao dao = ContactRealmDao.getInstance();
        // Navigates only when the local contact cache has a user for this mobile, passing it under
        // "user_phone"; otherwise a short toast is shown.
        if (dao.findUserByMobile(item) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("user_phone", item);
            ARouter.getInstance().build("/contacts/ContactDetailActivity")
                    .with(bundle)
                    .navigation(getActivity());
        } else {
            ToastUtils.showShort("信息不存在");
        }
    }


    @Override
    public void setData(Object obj) {
        if (obj != null && obj instanceof Message) {
            // Code 1 leaves select mode and reloads; 2 enters select mode and blocks
            // pull-to-refresh; 3 enters select mode without blocking it. Other codes and
            // non-Message objects are ignored.
            switch (((Message) obj).what) {
                case 1:
                    //handle exit delete mode
                    adapter.setSelectMode(false);
                    refreshing = false;
                    mPresenter.loadOftenContacts(true, adapter, false, false);
                    break;
                case 2:
                    //handle enter delete mode
                    refreshing = true;
                    adapter.setSelectMode(true);
                    mPresenter.loadOftenContacts(true, adapter, true, true);

                    break;
                case 3:
                    refreshing = false;
                    adapter.setSelectMode(true);
                    mPresenter.loadOftenContacts(true, adapter, false, true);
                    break;
            }
        }
    }

    /**
     * Joins the mobiles of selected items in adapter order and drops the trailing comma, e.g.
     * selected 111 and 222 give "111,222"; with none selected the result is empty.
     */
    public String getSelectedMobiles() {
        StringBuilder sb = new StringBuilder();
        for (ContactOften contact : adapter.getData()) {
            if (contact.isSelect()) {
                sb.append(contact.getMobile())
                        .append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    public void showDeleteDialog(boolean single, Map<String, List<ContactOften>> all) {


        String title = single ? "确定要删除吗?" : "确定要删除所选常用联系人吗?";

        Map<String, List<ContactOften>> contacts;
        // For a multi delete the passed map is ignored and selected adapter items are grouped by
        // area key, e.g. a(x), b(x), c(y) give {x: [a, b], y: [c]}.
        if (!single) {
            // group the selected contacts by area key
            List<ContactOften> allContacts = adapter.getData();
            Map<String, List<ContactOften>> allMap = new HashMap<>();
            for (ContactOften oneCon : allContacts) {
                if (oneCon.isSelect()) {
                    String key = oneCon.getAreaKey();
                    if (allMap.get(key) == null) {
                        List<ContactOften> list = new ArrayList<>();
                        list.add(oneCon);
                        allMap.put(key, list);
                    } else {
                        List<ContactOften> list = allMap.get(key);
                        list.add(oneCon);
                        allMap.put(key, list);
                    }
                }
            }
            contacts = allMap;
        } else {
            contacts = all;
        }

        final Map<String, List<ContactOften>> finalMap = contacts;

        // The dialog cannot be dismissed by back or outside taps; only the positive button sends
        // the map and single flag to the presenter, and only if one is present.
        new MaterialDialog.Builder(requireContext()).content(title)
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    if (ContactOftenFragment.this.mPresenter != null) {
                        ContactOftenFragment.this.mPresenter.syncContacts(finalMap, single);
                    }
                })
                .negativeText("取消")
                .onNegative((dialog, which) -> dialog.cancel())
                .cancelable(false)
                .show();
    }
}
