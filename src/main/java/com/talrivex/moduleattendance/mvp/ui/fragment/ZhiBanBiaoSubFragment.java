/*
 * Lists ZhiBanBiao entries for the current book id, in a mode picked by the "type" argument.
 * initData reads the arguments, sets up the adapter and swipe refresh, then asks the presenter for
 * the first page. The presenter answers through refreshWorkSchedulingWorkDayList, which clears or
 * appends to dataList before notifying the adapter. In mode "2" the list pages with load-more and
 * filters by a year-month picker; in other modes a row's child click opens a contact selector.
 * Refresh, picker and event handlers reset page to 1 before querying, while load-more sends the
 * current page.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.di.component.DaggerZhiBanBiaoSubComponent;
import com.talrivex.moduleattendance.contract.WorkDayView;
import com.talrivex.moduleattendance.mvp.presenter.ZhiBanBiaoSubPresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.ZhiBanBiaoActivity;
import com.talrivex.moduleattendance.mvp.ui.adapter.ZhiBanBiaoAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTarget;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 值班表子界面
 */
public class ZhiBanBiaoSubFragment extends BaseFragment<ZhiBanBiaoSubPresenter> implements WorkDayView {

    /**
     * ZhiBanBiaoSubFragment_ViewBinding fills these four fields and nulls them on unbind. Clicks
     * on iv_arrow and tv_date both reach onViewClicked.
     */
    @BindView(R2.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R2.id.tv_date)
    TextView tv_date;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    private ZhiBanBiaoAdapter adapter;
    /**
     * Built on the first showDatePicker call and reused after that, so its listener is created
     * only once.
     */
    private TimePickerView pickerView;

    private LinearLayoutManager layoutManager;
    /**
     * Stays "" until initData, which takes it from the arguments and falls back to "1" when the
     * key is absent.
     */
    private String type = "";
    private String govId = "";
    /**
     * The next page to request. Only mode "2" increments it after a response; every other path
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * Starts as "0" and is sent to the presenter as-is until a month is picked. After that it
     * holds the picker's yyyy-MM text.
     */
    private String date = "0";//日期 yyyy-MM 格式
    /**
     * Never reassigned. Responses clear or append to this same list in place, and then
     * notifyDataSetChanged is called.
     */
    private List<ZhiBanBiao> dataList = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter. initData and every listener below call into it, so this must
        // run first.
        DaggerZhiBanBiaoSubComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.attendance_fragment_zhi_ban_biao_sub, container, false);
    }

    /**
     * Builds the adapter over dataList and gives it the mode. Mode "2" then gets load-more paging,
     * and every other mode gets the row contact-selector click.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(elvDataList, layoutManager);
        adapter = new ZhiBanBiaoAdapter(dataList);
        adapter.setMode(type);
        elvDataList.setAdapter(adapter);
        if ("2".equals(type)) {
            adapter.setEnableLoadMore(true);
            // The book id is read once here and captured by the load-more lambda, so later changes
            // in AppPrefs do not reach load-more requests.
            String bookId = AppPrefs.getCurBookId();
            // Sends the current page value, which the previous response has already advanced. For
            // example, after page 1 arrives, page is 2.
            adapter.setOnLoadMoreListener(() -> mPresenter.querySubWorkDayList(type, bookId, page, date), elvDataList);
        } else {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ZhiBanBiao item = (ZhiBanBiao) adapter.getItem(position);
                    // Joins the row's target contact ids with commas. For ids 7 and 9, the buffer
                    // becomes "7,9," and then "7,9" once the trailing comma is removed. A null or
                    // empty target list leaves the string empty.
                    StringBuffer buffer = new StringBuffer();
                    if (item.getTarget() != null && !item.getTarget().isEmpty()) {
                        for (ZhiBanBiaoTarget target : item.getTarget()) {
                            buffer.append(target.getContactId());
                            buffer.append(",");
                        }
                        buffer.deleteCharAt(buffer.length() - 1);
                    }
                    // Opens the contact selector with a single-top flag, passing govId, the joined
                    // ids and the clicked row as a Serializable.
                    ARouter.getInstance().build("/contacts/SelectContact4Activity")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withString("from", "1")
                            .withString("govid", govId)
                            .withString("selectUserIds", buffer.toString())
                            .withSerializable("item", ((ZhiBanBiao) adapter.getItem(position)))
                            .navigation(getActivity());
                }
            });
        }
    }

    private void setupRefresh() {
        // Captured once for every later pull-to-refresh, just as in setupRecyclerView.
        String bookId = AppPrefs.getCurBookId();
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Assumes the host is a ZhiBanBiaoActivity. Clearing its add flag first means this
                // manual refresh will not trigger scrollToBottom when the response arrives.
                ZhiBanBiaoActivity activity = (ZhiBanBiaoActivity) getActivity();
                if (activity.isAdd()) {
                    activity.setAdd(false);
                }
                // Back to page 1 so that refreshWorkSchedulingWorkDayList replaces the list
                // instead of appending to it.
                page = 1;
                mPresenter.querySubWorkDayList(type, bookId, page, date);
            }
        });
    }

    /**
     * 展开、收起
     */
    public void toggleExpandAll() {
        // Only mode "1" toggles. The selected index goes from 0 to 1, and any other value goes
        // back to 0 (1 becomes 0, and 2 also becomes 0).
        if ("1".equals(type)) {
            if (adapter.getSelectedIndex() == 0) {
                adapter.setSelectedIndex(1);
            } else {
                adapter.setSelectedIndex(0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setData(Object message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type", "1");
        govId = getArguments().getString("govid", "");
        boolean isManager = getArguments().getBoolean("isManager", false);
        // getString falls back to "1" only when the value is absent or null, so only an explicit
        // "" argument reaches this return. In that case no adapter, listeners or query are set up.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        String bookId = AppPrefs.getCurBookId();
        // With no current book id, the method also stops before any setup or query.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }

        setupRecyclerView();
        setupRefresh();
        if ("1".equals(type)) {
            // INVISIBLE hides the arrow but keeps its space in the layout.
            iv_arrow.setVisibility(View.INVISIBLE);
        } else {
            iv_arrow.setVisibility(View.VISIBLE);
        }
        // This must follow setupRecyclerView, which is where the adapter is created.
        adapter.setShowActions(isManager);
        // The first request uses page 1 and the initial date "0".
        mPresenter.querySubWorkDayList(type, bookId, page, date);
    }

    @Override
    public void showLoading() {
        // The presenter's loading state drives the same spinner as pull-to-refresh.
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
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

    @Override
    public void killMyself() {

    }

    @OnClick({R2.id.iv_arrow, R2.id.tv_date})
    public void onViewClicked(View view) {
        // Only mode "2" opens the month picker; clicks in other modes are ignored.
        if ("2".equals(type)) {
            showDatePicker();
        }
    }

    /**
     * 值班表已加载
     */
    @Override
    public void refreshWorkSchedulingWorkDayList(List<ZhiBanBiao> list) {
        // The list is replaced on page 1, and always in mode "1"; otherwise the new rows are
        // appended. For example, in mode "2" with page 3, ten rows are appended, loadMoreComplete
        // runs and page becomes 4.
        if (page == 1 || "1".equals(type)) {
            dataList.clear();
        }
        if ("2".equals(type)) {
            if (list.size() > 0) {
                adapter.loadMoreComplete();
            } else {
                // An empty page ends load-more. page still increments below, so a later load-more
                // request would skip ahead.
                adapter.loadMoreEnd();
            }
            page++;
        }
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        // Casts the host again. If its add flag is set, the view jumps to the newest rows after
        // the update.
        ZhiBanBiaoActivity activity = (ZhiBanBiaoActivity) getActivity();
        if (activity.isAdd()) {
            scrollToBottom();
        }
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottom() {
        // Acts only in mode "1". The delayed post reads getItemCount when it runs and scrolls to
        // the last index, itemCount - 1.
        if ("1".equals(type)) {
            try {
                elvDataList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //将 RecyclerView 定位到最后一行
                        elvDataList.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                }, 100);
            } catch (Exception e) {
                LogUtils.debugInfo("滚动到底部出错了");
            }
        }
    }

    /**
     * 通讯录页面事件，刷新列表
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void newsPageEvent(ValueHolder event) {
        // Both listed codes reload page 1; any other code on this tag is ignored.
        switch (event.code) {
            case 50013:
            case 50012:
                page = 1;
                // Reads the book id fresh, unlike refresh and load-more, which captured it during
                // setup.
                String bookId = AppPrefs.getCurBookId();
                mPresenter.querySubWorkDayList(type, bookId, page, date);
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        // Hides the soft keyboard so it does not cover the picker.
        KeyboardUtils.hideSoftInput(getActivity());
        if (pickerView == null) {
            pickerView = PickerDialogs.buildYearMonthPicker(getActivity(), "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    page = 1;
                    // The qualified name is needed because the listener's date parameter shadows
                    // the field. The selection is stored as yyyy-MM, for example "2024-03" style
                    // text.
                    ZhiBanBiaoSubFragment.this.date = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
                    tv_date.setText(ZhiBanBiaoSubFragment.this.date);
                    String bookId = AppPrefs.getCurBookId();
                    mPresenter.querySubWorkDayList(type, bookId, page, ZhiBanBiaoSubFragment.this.date);
                }
            });
        }

        // The picker opens on the stored month only when that text parses. "0" or an unparsable
        // value gives null, so the picker keeps the current time.
        Calendar selectedDate = Calendar.getInstance();
        String curSelectDate = this.date;
        if (!TextUtils.isEmpty(curSelectDate)) {
            Date date = TimeUtils.string2Date(curSelectDate, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
            if (date != null) {
                selectedDate.setTime(date);
            }
        }
        pickerView.setDate(selectedDate);
        pickerView.show();
    }
}
