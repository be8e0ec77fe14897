/*
 * Shows a paged, pull-to-refresh list of GwdbInfo records and opens a detail screen when a row is
 * tapped. initData reads the arguments, wires refresh, load-more and item clicks, then asks for
 * the first page; each load sends a map built fresh from the current filter fields. Outside code
 * changes those filters through setData, and event-bus posts with certain codes trigger a reload.
 * The presenter reports back through the loading, empty-view and showUserList callbacks, and the
 * last of these passes counts up to a GwdbListParentFragment host.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.NoticeUserView;
import com.talrivex.modulenotice.di.DaggerGwdbListSubComponent;
import com.talrivex.modulenotice.di.GwdbListSubComponent;
import com.talrivex.modulenotice.mvp.presenter.GwdbListSubPresenter;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbDetailActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLDetailNewActivity;
import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GwdbListSubFragment extends BaseFragment<GwdbListSubPresenter> implements NoticeUserView {
        
    @BindView(3326)
    RecyclerView elvDataList;
    @BindView(3689)
    SwipeRefreshLayout ptrLayout;

    /**
     * This class never creates the adapter, yet initData calls it with no null check, so it must
     * already be assigned by then.
     */
    GwdbListAdapter adapter;

    /**
     * Overwritten by the "bookId" argument, which is null when that key is missing; it is sent as
     * "type" in every query and every detail Intent.
     */
    String bookType = "";
    /**
     * 0 unless the "pageType" argument is set; values 1 to 3 change the detail screen that opens
     * and which notice events reload the list.
     */
    int pageType;

    /**
     * Filter state read by buildQueryParams; an empty status or orderBy is replaced by a default
     * there, while the other fields are sent as they are.
     */
    String keyword = "";
    String orderBy = "";
    String status = "";
    String createTimeStart = "";
    String createTimeEnd = "";
    String finishTimeStart = "";
    String finishTimeEnd = "";
    private ViewGroup emptyView;
    /**
     * Null when missing from the arguments; buildQueryParams then falls back to
     * AppPrefs.getCurBookId(), but the detail Intent receives it unchanged.
     */
    private String govId;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            bookType = getArguments().getString("bookId");
            pageType = getArguments().getInt("pageType", 0);
            govId = getArguments().getString("govId");
        }
        mPresenter.setCategory(pageType);
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The first argument is true for a refresh and false from load-more; both read the
                // current filters through a freshly built map.
                mPresenter.loadData(true, buildQueryParams());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadData(false, buildQueryParams());
            }
        }, elvDataList);
        adapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));
        elvDataList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GwdbInfo item = (GwdbInfo) adapter.getItem(position);
                Intent intent = new Intent(view.getContext(), GwdbDetailActivity.class);
                intent.putExtra("govId",GwdbListSubFragment.this.govId);
                // For special page types the Intent is replaced, which drops the extras already
                // put on the first one, so govId is put again along with pageType.
                if (isSpecialPageType()) {
                    intent = new Intent(view.getContext(), SWGLDetailNewActivity.class);
                    intent.putExtra("pageType", pageType);
                    intent.putExtra("govId",GwdbListSubFragment.this.govId);

                }
                // The id is turned into a String by concatenation, so an id of 42 is sent as "42".
                intent.putExtra("noticId", item.getId() + "");
                intent.putExtra("type", bookType);
                startActivity(intent);
            }
        });
        adapter.setMode(pageType);
        adapter.setHeaderAndEmpty(true);
        // It is inflated against the list's parent to get layout params but not attached, because
        // the adapter places the empty view itself.
        emptyView = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyView);
        mPresenter.loadData(true, buildQueryParams());
    }

    /**
     * A new map is built on each call, so a later filter change leaves earlier maps unchanged. For
     * example, status "" is sent as "0" and status "2" as "2"; an empty orderBy gets the default
     * sort string.
     */
    private Map<String, Object> buildQueryParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("type", bookType);
        map.put("createTimeStart", createTimeStart);
        map.put("createTimeEnd", createTimeEnd);
        map.put("finishTimeStart", finishTimeStart);
        map.put("finishTimeEnd", finishTimeEnd);
        map.put("govId", TextUtils.isEmpty(govId) ? AppPrefs.getCurBookId() : govId);
        map.put("status", TextUtils.isEmpty(status) ? "0" : status);
        map.put("orderBy", TextUtils.isEmpty(orderBy) ? "CreateTime\u00a0desc" : orderBy);
        return map;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notice_fragment_gwdb_list_sub, container, false);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "mine/page")
    void minePageEvent(ValueHolder value) {
        if (value.code == 30003) {
            mPresenter.loadData(true, buildQueryParams());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    void loginPageEvent(ValueHolder value) {
        if (value.code == 40001) {
            mPresenter.loadData(true, buildQueryParams());
        }
    }

    /**
     * No thread mode is set here, unlike the two handlers above. The first group of codes reloads
     * for every page type and the second only when isSpecialPageType is true; any other code does
     * nothing.
     */
    @Subscriber(tag = "notice/page")
    void noticePageEvent(ValueHolder value) {
        switch (value.code) {
            case 20008:
            case 20009:
            case 20010:
            case 20014:
                mPresenter.loadData(true, buildQueryParams());
                break;
            case 20012:
            case 20013:
            case 20015:
                if (isSpecialPageType()) {
                    mPresenter.loadData(true, buildQueryParams());
                }
                break;
            default:
        }

    }

    boolean isSpecialPageType() {
        return pageType == 1 || pageType == 2 || pageType == 3;
    }

    /**
     * Dispatches on the runtime type of data: a String sets the keyword, a MotionEvent scrolls to
     * the top, an Object[] replaces every filter and a Boolean clears them; any other type is
     * ignored.
     */
    @Override
    public void setData(Object data) {
        if (data instanceof String) {
            keyword = (String) data;
            // The keyword is stored before this check, so the next load still uses it even when no
            // presenter exists yet.
            if (mPresenter == null) return;
            mPresenter.loadData(true, buildQueryParams());
        } else if (data instanceof MotionEvent) {
            if (elvDataList != null) {
                elvDataList.smoothScrollToPosition(0);
            }
        } else if (data instanceof Object[]) {
            // Filter values: orderBy, status, create time range, finish time range, keyword
            Object[] objectArray = (Object[]) data;
            // Needs at least seven entries, each a String or null, in the order given above;
            // otherwise a ClassCastException or ArrayIndexOutOfBoundsException is thrown after
            // some fields have already changed.
            orderBy = (String) objectArray[0];
            status = (String) objectArray[1];
            createTimeStart = (String) objectArray[2];
            createTimeEnd = (String) objectArray[3];
            finishTimeStart = (String) objectArray[4];
            finishTimeEnd = (String) objectArray[5];
            keyword = (String) objectArray[6];
            if (mPresenter == null) return;
            mPresenter.loadData(true, buildQueryParams());
        } else if (data instanceof Boolean) {
            // Reset all filters and reload
            if (mPresenter == null) return;
            // The Boolean's value is never read, so true and false both reset; when there is no
            // presenter the method returns before clearing anything.
            orderBy = "";
            status = "";
            createTimeStart = "";
            createTimeEnd = "";
            finishTimeStart = "";
            finishTimeEnd = "";
            keyword = "";
            mPresenter.loadData(true, buildQueryParams());
        }

    }


    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    @Override
    public void refreshEmptyView(String tips) {
        if (TextUtils.isEmpty(tips)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, tips, false);
        }
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // inject(this) fills this fragment's injected members, and initData uses mPresenter
        // without a null check.
        GwdbListSubComponent.Builder builder = DaggerGwdbListSubComponent.builder();
        builder.appComponent(appComponent);
        builder.gwdbListSubModule(this);
        builder.build().inject(this);
    }

    @Override
    public void showUserList(Map<String, Integer> map) {
        // Counts reach the parent only when this fragment is a child of GwdbListParentFragment;
        // otherwise the map is dropped.
        if (getParentFragment() instanceof GwdbListParentFragment) {
            ((GwdbListParentFragment) getParentFragment()).updateTabTitles(map, bookType);
        }

    }
}
