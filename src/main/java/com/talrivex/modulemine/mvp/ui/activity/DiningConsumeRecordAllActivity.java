/*
 * Lists all dining consumption records for one chosen month, with pull-to-refresh, load-more and a
 * month picker, and lets the user pick records and delete them after confirmation. The presenter
 * is injected with this activity as RecordFilterView and reads the month through
 * getSelectedTimeString; the activity calls loadRecords with a different pair of flags for each
 * trigger. Selection lives in each record's select flag inside the adapter data, and the adapter's
 * edit mode decides whether taps toggle it. The select-all icon and label store the all-selected
 * state as Boolean view tags. showOrHideSelectView is the single way into and out of edit mode,
 * and it clears every selection either way.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talrivex.modulemine.mvp.contract.RecordFilterView;
import com.talrivex.modulemine.component.DiningConsumeRecordAllComponent;
import com.talrivex.modulemine.component.DiningConsumeRecordAllComponentImpl;
import com.talrivex.modulemine.mvp.presenter.DiningConsumeRecordAllPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public class DiningConsumeRecordAllActivity extends BaseActivity<DiningConsumeRecordAllPresenter> implements RecordFilterView, View.OnClickListener {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private FrameLayout selectTimeLayout;
    private TextView selectedTimeView;

    private TextView selectAllView;
    private TextView cancelView;
    private TextView deleteView;
    private LinearLayout selectLayout;

    /**
     * Built on the first showTimePicker call and reused after that, so its select listener is
     * attached only once.
     */
    private TimePickerView pickerView;

    /**
     * Label text for the chosen month, shown in the header and parsed back to position the picker.
     */
    private String selectedTimeText;

    /**
     * The month the presenter's requests use, read through getSelectedTimeString; it is updated
     * together with the label text.
     */
    private Date selectedDate;

    @Inject
    DiningConsumeRecordAdapter adapter;

    private ImageView ivSelect;
    private ViewGroup emptyLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DiningConsumeRecordAllComponent.DiningConsumeRecordAllComponentBuilder builder = DiningConsumeRecordAllComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.recordFilterView(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_dining_consume_record_all;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titleBar = findViewById(R.id.public_toolbar);
        selectAllView = findViewById(R.id.tvSelect);
        cancelView = findViewById(R.id.tvCancel);
        deleteView = findViewById(R.id.tvDelete);
        selectLayout = findViewById(R.id.laySelect);
        ivSelect = findViewById(R.id.ivSelect);
        titleBar.setTitle(getString(R.string.mine_bill_all));
        titleBar.setRightTitle(getString(R.string.mine_clear_all_bill));
        // The clear-all action starts hidden; isDeleteEnable reveals it once the list holds
        // records.
        titleBar.getRightView().setVisibility(View.INVISIBLE);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Tapping clear-all enters edit mode and hides the action itself until edit mode
                // ends.
                v.setVisibility(View.INVISIBLE);
                showOrHideSelectView(true);
                // -1 toggles no item and only refreshes the select-all state
                toggleItemSelected(-1);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        recyclerView = findViewById(R.id.recycler_all);
        refreshLayout = findViewById(R.id.srlRefresh);
        selectTimeLayout = findViewById(R.id.fm_select_time);
        selectedTimeView = findViewById(R.id.tv_selected_time);

        selectTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        // Pull-to-refresh passes true, false, the same flags as the first load in initList.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadRecords(true, false);
            }
        });

        // Both the date and its label default to the current month.
        selectedDate = Calendar.getInstance().getTime();
        selectedTimeText = TimeUtils.date2String(Calendar.getInstance().getTime(), new SimpleDateFormat("yyyy年MM月", Locale.getDefault()));
        selectedTimeView.setText(selectedTimeText);
        bindClickListeners();
        initList();
    }

    private void bindClickListeners() {
        selectAllView.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    private void initList() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more passes false, false.
                mPresenter.loadRecords(false, false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode a plain tap does nothing.
                if (DiningConsumeRecordAllActivity.this.adapter.isEditMode()) {
                    toggleItemSelected(position);
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Entering edit mode first clears all selections, so the pressed item ends up
                // selected; if edit mode was already on, the first call is a no-op and the item
                // simply flips.
                showOrHideSelectView(true);
                toggleItemSelected(position);
                return true;
            }
        });
        adapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
        // Inflated against the RecyclerView's parent without attaching, like the empty view on the
        // dining home screen; refreshEmptyView later fills or hides it.
        emptyLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(emptyLayout);
        // The first load runs only after the adapter, its listeners and the empty view are in
        // place.
        mPresenter.loadRecords(true, false);

    }

    @Override
    public String getSelectedTimeString() {
        // Formats selectedDate, not the label, as a four-digit year followed by a two-digit month
        // with no separator.
        return TimeUtils.date2String(selectedDate, "yyyyMM");
    }

    @Override
    public void refreshEmptyView(String text) {
        // Empty or null text hides the empty layout; any other text is shown in it.
        if (TextUtils.isEmpty(text)) {
            StatusViewHelper.hideView(emptyLayout);
        } else {
            StatusViewHelper.showMessage(emptyLayout, text, false);
        }
    }

    @Override
    public void isDeleteEnable(boolean isEnable) {
        // Visibility follows whether the adapter currently holds records.
        if (adapter.getData().isEmpty()) {
            titleBar.getRightView().setVisibility(View.INVISIBLE);
        } else {
            titleBar.getRightView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown through the swipe indicator rather than a dialog.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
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

    private void showTimePicker() {
        if (pickerView == null) {
            pickerView = PickerDialogs.buildYearMonthPicker(this, "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    selectedDate = date;
                    selectedTimeText = TimeUtils.date2String(date, new SimpleDateFormat("yyyy年MM月", Locale.getDefault()));
                    selectedTimeView.setText(selectedTimeText);
                    // Choosing a month passes false, true.
                    mPresenter.loadRecords(false, true);
                }
            });
        }

        // The picker opens at the month in the label, and falls back to the current month when the
        // label is empty or fails to parse.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(selectedTimeText)) {
            Date date = TimeUtils.string2Date(selectedTimeText, new SimpleDateFormat("yyyy年MM月", Locale.getDefault()));
            if (date != null) {
                calendar.setTime(date);
            }
        }
        pickerView.setDate(calendar);
        pickerView.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The icon and the label share this handler. The tag holds whether everything is selected
        // now, and a missing tag counts as false. With tag false every record becomes selected,
        // both tags become true, and the icon and text switch to the deselect state.
        if (id == R.id.ivSelect || id == R.id.tvSelect) {
            boolean isSelect = false;
            if (v.getTag() != null) {
                isSelect = (boolean) v.getTag();
            }
            for (int j = 0; j < adapter.getData().size(); j++) {
                adapter.getData().get(j).setSelect(!isSelect);
            }
            adapter.notifyDataSetChanged();
            ivSelect.setTag(!isSelect);
            selectAllView.setTag(!isSelect);
            if (isSelect) {
                ivSelect.setImageResource(R.drawable.mine_img_select_no);
                selectAllView.setText("全选");
            } else {
                ivSelect.setImageResource(R.drawable.mine_img_select_ok);
                selectAllView.setText("取消全选");
            }
        } else if (id == R.id.tvDelete) {
            // Joins the ids of the selected records with commas and drops the trailing comma, so
            // ids 3 and 7 give "3,7"; an empty buffer means nothing is selected, so a toast is
            // shown and no dialog opens.
            StringBuffer buffer = new StringBuffer();
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (adapter.getData().get(j).isSelect()) {
                    buffer.append(adapter.getData().get(j).getId());
                    buffer.append(",");
                }
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            } else {
                ToastUtils.showShort("您还没有选择");
                return;
            }
            // The count in the dialog text comes from splitting the joined string, so "3,7" gives
            // 2.
            int leng = buffer.toString().split(",").length;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            // the selected ids travel with the dialog as its tag
            builder.tag(buffer.toString());
            builder.content("确定要删除这" + leng + "条记录?");
            builder.positiveText("确定");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Reads the ids back from the dialog tag and sends them with the current book
                    // id as the delete request.
                    String value = (String) dialog.getTag();
                    if (!TextUtils.isEmpty(value)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("ids", value);
                        params.put("govId", AppPrefs.getCurBookId());
                        mPresenter.deleteRecords(params);
                    }
                }
            });
            builder.show();
        } else if (id == R.id.tvCancel) {
            showOrHideSelectView(false);
        }
    }

    private void toggleItemSelected(int position) {
        // Positions outside the data, such as the -1 passed from clear-all, skip the toggle, but
        // the select-all state is still recomputed.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getData().get(position).setSelect(!adapter.getData().get(position).isSelect());
            adapter.notifyDataSetChanged();
        }
        checkAllItemSelect();
    }

    private void checkAllItemSelect() {
        // The loop stops at the first unselected record; with an empty list it stays true, so the
        // controls show the all-selected state.
        boolean isSelectAll = true;
        for (int j = 0; j < adapter.getData().size(); j++) {
            if (!adapter.getData().get(j).isSelect()) {
                isSelectAll = false;
                break;
            }
        }
        if (isSelectAll) {
            ivSelect.setImageResource(R.drawable.mine_img_select_ok);
            ivSelect.setTag(isSelectAll);
            selectAllView.setText("取消全选");
            selectAllView.setTag(isSelectAll);
        } else {
            ivSelect.setImageResource(R.drawable.mine_img_select_no);
            ivSelect.setTag(isSelectAll);
            selectAllView.setText("全选");
            selectAllView.setTag(isSelectAll);
        }
    }

    @Override
    public void showOrHideSelectView(boolean isShow) {
        if (adapter == null) return;

        // Calls with the mode already in place are no-ops, so the call on every resume changes
        // nothing outside edit mode.
        if (adapter.isEditMode() != isShow) {
            adapter.setEditMode(isShow);

            // Both entering and leaving clear every selection and reset both tags to false, so
            // select-all always starts from nothing selected.
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();

            ivSelect.setTag(false);
            selectAllView.setTag(false);
            ivSelect.setImageResource(R.drawable.mine_img_select_no);
            selectAllView.setText("全选");
            if (isShow) {
                selectLayout.setVisibility(View.VISIBLE);
                // While editing, the clear-all action is removed; on leaving, isDeleteEnable
                // decides its visibility again from the data.
                titleBar.getRightView().setVisibility(View.GONE);
            } else {
                selectLayout.setVisibility(View.GONE);
                isDeleteEnable(!adapter.getData().isEmpty());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen always leaves edit mode.
        showOrHideSelectView(false);
    }

    @Override
    public void onBackPressed() {
        // While in edit mode the first back press only leaves edit mode; the next one finishes the
        // screen.
        if (!exitSelectModeIfShown()) {
            super.onBackPressed();
        }
    }

    private boolean exitSelectModeIfShown() {
        if (adapter != null && adapter.isEditMode()) {
            showOrHideSelectView(false);
            return true;
        }
        return false;
    }
}
