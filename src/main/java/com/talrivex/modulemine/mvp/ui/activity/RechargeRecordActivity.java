/*
 * Lists the user's recharge records with pull-to-refresh, load-more paging, a year-month filter
 * and multi-select deletion. The presenter loads pages through loadRecords and reports back
 * through refreshEmptyView, showLoading, hideLoading and showOrHideSelectView. Select mode is
 * entered from the title's right view or a long press, and left by Cancel or Back. On every entry
 * and exit showOrHideSelectView clears all item flags. toggleItemSelect and the select-all click
 * keep a shared "all selected" Boolean in the tags of the select icon and text. Delete gathers the
 * selected ids into a comma list and, after a confirm dialog, sends them to submitRecharge.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.component.DaggerRechargeRecordComponent;
import com.talrivex.modulemine.mvp.contract.TimeFilterView;
import com.talrivex.modulemine.mvp.presenter.RechargeRecordPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.RechargerRecordeAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;

public class RechargeRecordActivity extends BaseActivity<RechargeRecordPresenter> implements TimeFilterView, View.OnClickListener {

    private TitleBar titleBar;

    private ImageView selectImage;           // 全选

    private TextView selectText;           // 全选

    private TextView cancelText;           // 取消

    private LinearLayout selectLayout;       // 选择

    private TextView deleteText;           // 删除

    private TextView selectedTimeText;

    private TextView totalText;

    /**
     * Built lazily on the first showTimePicker call and reused afterwards.
     */
    private TimePickerView timePicker;

    /**
     * The displayed filter text; showTimePicker parses it back to preset the picker.
     */
    private String selectedTimeString;

    /**
     * The chosen date, which the presenter reads through getSelectedTimeString.
     */
    private Date selectedDate;

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Not assigned anywhere in this class, yet initRecyclerView dereferences it directly, so it
     * has to be filled before initData runs.
     */
    RechargerRecordeAdapter adapter;

    private ViewGroup emptyViewGroup;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_recharge_record;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same flags as the first load in initRecyclerView; load-more and the month picker
                // pass different ones.
                mPresenter.loadRecords(true, false);
            }
        });
    }

    private void bindClickListeners() {
        selectedTimeText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        selectText.setOnClickListener(this);
        selectImage.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    private void initDefaultTime() {
        // Both fields start at the current time, so the first load is filtered to now.
        selectedDate = Calendar.getInstance().getTime();
        selectedTimeString = TimeUtils.date2String(Calendar.getInstance().getTime(), "");
        selectedTimeText.setText(selectedTimeString);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar = findViewById(R.id.public_toolbar);

        titleBar = findViewById(R.id.public_toolbar);

        selectImage = findViewById(R.id.ivSelect);
        selectText = findViewById(R.id.tvSelect);
        cancelText = findViewById(R.id.tvCancel);
        selectLayout = findViewById(R.id.laySelect);
        deleteText = findViewById(R.id.tvDelete);
        selectedTimeText = findViewById(R.id.tv_selected_time);
        totalText = findViewById(R.id.tv_record_total);
        refreshLayout = findViewById(R.id.srlRefresh);
        recyclerView = findViewById(R.id.recycler_all);


        titleBar.setTitle(getString(R.string.mine_bill_all));

        titleBar.setRightTitle(getString(R.string.mine_clear_all_bill));

        titleBar.getRightView().setTextColor(ContextCompat.getColor(this, R.color.public_color_title));
        titleBar.getRightView().setVisibility(View.INVISIBLE);
        // The right view starts invisible and is shown by refreshEmptyView(null) or on leaving
        // select mode when the list has items.
        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.INVISIBLE);

                showOrHideSelectView(true);
                // -1 is out of range, so no item is flipped and only the select-all state is
                // recomputed. On an empty list the check loop never runs, so it shows the "all
                // selected" icon.
                toggleItemSelect(-1);
            }
        });
        initDefaultTime();
        initRecyclerView();
        initRefresh();
        bindClickListeners();

    }

    /**
     * Ends with the first page load, so the adapter must be attached before loadRecords is called.
     */
    private void initRecyclerView() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadRecords(false,false);
            }

        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the outer field, because the callback parameter of the same name shadows
                // it.
                if (RechargeRecordActivity.this.adapter.isSelectMode()) {
                    toggleItemSelect(position);
                } else {
                    RechargeAccountDetailActivity.actionStart(RechargeRecordActivity.this, RechargeRecordActivity.this.adapter.getData().get(position));
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // If select mode is already on, showOrHideSelectView returns early, so earlier
                // selections survive and only this item flips.
                showOrHideSelectView(true);
                toggleItemSelect(position);
                return true;
            }
        });

        adapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setHeaderAndEmpty(true);
        // The parent is passed only for layout params; false keeps it unattached so the adapter
        // can own it.
        emptyViewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(emptyViewGroup);
        mPresenter.loadRecords(true,false);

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

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRechargeRecordComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // While select mode is on, Back only leaves select mode and stays on the screen.
        if (!dismissSelectMode()){
            super.onBackPressed();
        }
    }


    private boolean dismissSelectMode() {
        if (adapter != null && adapter.isSelectMode()) {

            showOrHideSelectView(false);

            return true;
        } else {
            return false;
        }
    }


    @Override
    public void showOrHideSelectView(boolean show) {

        // Returning when the mode is unchanged keeps repeated calls from wiping the current
        // selections.
        if (adapter == null) {
            return;
        } else if (adapter.isSelectMode() == show) {
            return;
        }
        adapter.setSelectMode(show);
        // Every item is deselected both on entering and on leaving, so a new session starts empty.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(false);
        }

        adapter.notifyDataSetChanged();
        // The false tags mean the next select-all click selects every item.
        selectImage.setTag(false);
        selectText.setTag(false);
        selectImage.setImageResource(R.drawable.mine_img_select_no);
        selectText.setText("");

        if (show) {
            selectLayout.setVisibility(View.VISIBLE);
            titleBar.getRightView().setVisibility(View.INVISIBLE);

        } else {
            selectLayout.setVisibility(View.GONE);
            // On leaving, the right view reappears only when the list has records.
            isDeleteEnable(!adapter.getData().isEmpty());
        }
    }


    private void toggleItemSelect(int position) {
        // Out-of-range positions flip nothing but still recompute the select-all state below.
        if (position >= 0 && position < adapter.getData().size()) {
            RechargeItemBean item = adapter.getData().get(position);
            item.setSelect(!item.isSelect());
            adapter.notifyDataSetChanged();
        }
        // The loop stops at the first unselected item. For example, with 3 items of which 2 are
        // selected, isAllSelect ends false and the tags become false.
        boolean isAllSelect = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isSelect()) {
                isAllSelect = false;
                break;
            }
        }
        if (isAllSelect) {
            selectImage.setImageResource(R.drawable.mine_img_select_ok);
            selectImage.setTag(isAllSelect);
            selectText.setText("");
            selectText.setTag(isAllSelect);
        } else {
            selectImage.setImageResource(R.drawable.mine_img_select_no);
            selectImage.setTag(isAllSelect);
            selectText.setText("");
            selectText.setTag(isAllSelect);
        }
    }


    @Override
    public void refreshEmptyView(String s) {

        // Three cases: null only reveals the right view; an empty string hides the empty view; any
        // other text is shown in the empty view and hides the right view.
        if (s == null) {
            titleBar.getRightView().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightView().setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(s)) {
                StatusViewHelper.hideView(emptyViewGroup);
            } else {
                StatusViewHelper.showMessage(emptyViewGroup, s, false);
            }

        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_selected_time) {
            showTimePicker();
        } else if (id == R.id.ivSelect || id == R.id.tvSelect) {
            // A missing tag counts as false. A true tag deselects every item and flips both tags
            // to false; otherwise all items are selected.
            boolean curSelect = false;
            if (v.getTag() != null) {
                curSelect = (Boolean) v.getTag();
            }

            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(!curSelect);
            }
            adapter.notifyDataSetChanged();
            selectImage.setTag(!curSelect);
            selectText.setTag(!curSelect);
            if (curSelect) {
                selectImage.setImageResource(R.drawable.mine_img_select_no);
                selectText.setText("");
            } else {
                selectImage.setImageResource(R.drawable.mine_img_select_ok);

                selectText.setText("");
            }
        } else if (id == R.id.tvDelete) {
            // Builds a comma list of selected ids. For example, selected ids 3 and 7 give "3,7,",
            // which the trailing-comma removal turns into "3,7" with a count of 2.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect()) {
                    sb.append(adapter.getData().get(i).getId());
                    sb.append(",");
                }
            }
            // With nothing selected, no dialog is built and the user only gets a toast.
            if (sb.length() <= 0) {
                ToastUtils.showShort("您还没有选择");
                return;
            }
            sb.deleteCharAt(sb.length() - 1);
            final int count = sb.toString().split(",").length;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

            // The id list travels on the dialog's tag and is read back in the confirm callback.
            builder.tag(sb.toString());
            builder.content("确定要删除这" + count + "");
            builder.positiveText("");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    String ids = (String) dialog.getTag();
                    if (!TextUtils.isEmpty(ids)) {

                        // The request carries the id list together with the current book id from
                        // AppPrefs.
                        Map<String, String> params = new HashMap<>();
                        params.put("ids", ids);
                        params.put("", AppPrefs.getCurBookId());
                        mPresenter.submitRecharge(params);
                    }
                }
            });
            builder.show();
        } else if (id == R.id.tvCancel) {
            showOrHideSelectView(false);
        }
    }

    /**
     * Shows the right view whenever the adapter holds any records and hides it when the list is
     * empty.
     */
    public void isDeleteEnable(boolean enable) {
        if(adapter.getData().isEmpty()){
            titleBar.getRightView().setVisibility(View.INVISIBLE);
        } else {
            titleBar.getRightView().setVisibility(View.VISIBLE);
        }

    }

    //显示日期选择器
    private void showTimePicker() {

        // The picker's callback stores the date, updates the label and reloads with the flags used
        // for a filter change.
        if (timePicker == null) {
            timePicker =
                    PickerDialogs.buildYearMonthPicker(this, "", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            selectedDate = date;
                            SimpleDateFormat sdf = new SimpleDateFormat("", Locale.getDefault());
                            selectedTimeString = TimeUtils.date2String(date, sdf);
                            selectedTimeText.setText(selectedTimeString);
                            mPresenter.loadRecords(false,true);
                        }
                    });
        }

        // Presets the picker from the displayed text; if the text is empty or fails to parse, the
        // picker opens at the current time.
        Calendar calendar = Calendar.getInstance();
        String timeStr = selectedTimeString;
        if (!TextUtils.isEmpty(timeStr)) {
            SimpleDateFormat sdf = new SimpleDateFormat("", Locale.getDefault());
            Date date = TimeUtils.string2Date(timeStr, sdf);
            if (date != null) {
                calendar.setTime(date);
            }
        }

        timePicker.setDate(calendar);
        timePicker.show();
    }

    @Override
    public String getSelectedTimeString() {
        // The presenter calls this when it builds a request, so it always reflects the last picked
        // date.
        return TimeUtils.date2String(selectedDate, "");
    }

}
