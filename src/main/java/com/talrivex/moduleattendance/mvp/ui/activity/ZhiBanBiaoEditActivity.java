/*
 * Lets the user edit one month's duty schedule: entries fetched through the presenter fill a list,
 * each row can have its people replaced through a contact picker or be removed, and save sends the
 * remaining list plus the removed ids. initData sets things up in order: views and intent extras
 * first, because the fetch in initRecyclerView needs month and govId. Then come the loading
 * dialog, the delete dialog builder, the list with its fetch, and the click listeners. The
 * presenter fills the list by calling refreshWorkSchedulingWorkDayList. onActivityResult writes
 * the picker's result into the row saved in editPosition, and deletedIds collects removed ids
 * until saveSchedule.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.contract.ZhiBanListView;
import com.talrivex.moduleattendance.di.DaggerAttendanceComponent;
import com.talrivex.moduleattendance.di.ZhiBanBiaoEditComponent;
import com.talrivex.moduleattendance.mvp.presenter.ZhiBanBiaoEditPresenter;
import com.talrivex.moduleattendance.mvp.ui.adapter.ZhiBanBiaoEditAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoNew;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTarget;

public class ZhiBanBiaoEditActivity extends BaseActivity<ZhiBanBiaoEditPresenter> implements ZhiBanListView, View.OnClickListener {


    private RecycleViewMaxHeight recyclerView;
    private TitleBar titleBar;
    private TextView tvCancel, tvSave;
    private ZhiBanBiaoEditAdapter adapter;

    private String month; //所选的月份
    private String govId;
    private List<String> deletedIds;
    /**
     * Matches the picker's result in onActivityResult to the launch made from a row's alter
     * button.
     */
    int requestCode = 101;
    /**
     * The three picker results are parallel: index i of each describes the same person.
     */
    private String selectedUserIds;
    private String selectedUserPhones;
    private List<String> selectedUserNames;
    /**
     * Row whose people are being replaced; set before the picker opens and read when its result
     * returns.
     */
    private int editPosition;
    private LoadingDialog loadingDialog;
    /**
     * Day passed in by the caller; its entry is moved to the top of the list.
     */
    private String selectedDay;


    /**
     * 构建删除确认dialog,未显示
     */
    private void showDeleteDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content("\u662f\u5426\u5220\u9664\u8be5\u5929\u6392\u73ed?")
                .positiveText("\u786e\u5b9a")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The callback expects dialog.getTag() to hold a map with an Integer "position"
                        // and a String "id".
                        Map<String, Object> data = (Map<String, Object>) dialog.getTag();
                        int position = (int) data.get("position");
                        String id = (String) data.get("id");
                        // The id is recorded before the row is removed, so a later save can still
                        // tell the server to delete it.
                        deletedIds.add(id);
                        adapter.remove(position);
                    }
                });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The built component injects mPresenter; later code null-checks it before use.
        ZhiBanBiaoEditComponent.Builder builder = DaggerAttendanceComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // setLocalNightMode changes only this activity's delegate, so the screen follows
        // MiscUtils.isDarkMode whatever the app-wide mode is.
        if (MiscUtils.isDarkMode(this)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.attendance_activity_zhi_ban_biao_edit;
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the user cannot dismiss it while a request is still running.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    private void setClickListeners() {
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive only through refreshWorkSchedulingWorkDayList after the fetch
        // below.
        List<ZhiBanBiaoNew> data = new ArrayList<>();


        adapter = new ZhiBanBiaoEditAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every row is cleared, then the tapped one is marked. With row
                // 0 selected, tapping row 2 leaves only row 2 selected.
                for (ZhiBanBiaoNew bean : ZhiBanBiaoEditActivity.this.adapter.getData()) {
                    bean.setSelected(false);
                }

                ZhiBanBiaoEditActivity.this.adapter.getData().get(position).setSelected(true);
                ZhiBanBiaoEditActivity.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tvAlter) {
                    editPosition = position;
                    ArrayList<ZhiBanBiaoTarget> target = ZhiBanBiaoEditActivity.this.adapter.getData().get(position).getTarget();
                    // Builds the row's contact ids joined by commas; ids 7 and 9 give "7,9," and
                    // the trailing comma is trimmed to "7,9". With no targets the builder stays
                    // empty and nothing is trimmed.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ZhiBanBiaoTarget target1 : target) {
                        stringBuilder.append(target1.getContactId());
                        stringBuilder.append(",");
                    }
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);//去掉多余逗号
                    }

                    // The picker opens with the row's current people preselected; its answer comes
                    // back to onActivityResult under requestCode.
                    ARouter.getInstance()
                            .build("/contacts/SelectContact3Activity")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withString("selectUserIds", stringBuilder.toString())
                            .navigation(ZhiBanBiaoEditActivity.this, requestCode);
                } else if (id == R.id.tvDelete) {
                    // The row leaves the list at once, but the server learns of the deletion only
                    // on save, through deletedIds.
                    deletedIds.add(String.valueOf(ZhiBanBiaoEditActivity.this.adapter.getData().get(position).getId()));
                    ZhiBanBiaoEditActivity.this.adapter.remove(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        if (mPresenter != null) {
            // Fetch arguments match those sent by updateWorkSchedule in saveSchedule.
            mPresenter.queryWorkDayList("4", govId, 0, month);

        }
    }


    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("\u503c\u73ed\u6392\u73ed");

        tvCancel = findViewById(R.id.tvCancel);
        tvSave = findViewById(R.id.tvSave);

        // Extras are read here because initRecyclerView, which runs later, needs month and govId
        // for its fetch.
        if (getIntent() != null) {
            month = getIntent().getStringExtra("month");
            govId = getIntent().getStringExtra("govId");
            selectedDay = getIntent().getStringExtra("selectedDay");


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other request codes leave the list untouched.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            selectedUserIds = data.getStringExtra("selectUserIds");
            selectedUserPhones = data.getStringExtra("selectUserPhones");
            selectedUserNames = data.getStringArrayListExtra("selectUserNameList");
            ArrayList<ZhiBanBiaoTarget> nowTargets = new ArrayList<>();
            // Ids are split on commas and phones on semicolons, and names are taken by index. For
            // example, "7,9" with "a;b" and names [x, y] gives two targets, (7, a, x) and (9, b,
            // y). The three results must have equal counts, or the indexing throws.
            List<String> idList = Arrays.asList(selectedUserIds.split(","));
            for (int i = 0; i < idList.size(); i++) {
                ZhiBanBiaoTarget target = new ZhiBanBiaoTarget();
                target.setContactId(idList.get(i));
                target.setTargetmobile(selectedUserPhones.split(";")[i]);
                target.setTargetname(selectedUserNames.get(i));
                nowTargets.add(target);
            }
            // Replaces the row's whole target list instead of merging it with the old one.
            adapter.getData().get(editPosition).setTarget(nowTargets);
            adapter.notifyItemChanged(editPosition);
        }
    }


    private void saveSchedule() {

        Map<String, Object> params = new HashMap<>();
        // Sends every remaining row, changed or not, with the removed ids as an array.
        params.put("list", adapter.getData());
        params.put("ids", deletedIds.toArray());
        if (mPresenter != null) {
            mPresenter.updateWorkSchedule(params, month, govId, "4", 0);
        }
    }


    @Override
    public void refreshWorkSchedulingWorkDayList(List<ZhiBanBiaoNew> datas) {
        // Keeps only entries whose workday's first seven characters equal month, so month must be
        // written in the same form as that prefix.
        List<ZhiBanBiaoNew> list = new ArrayList<>();
        for (ZhiBanBiaoNew bean : datas) {
            if (month.equals(bean.getWorkday().substring(0, 7))) {
                list.add(bean);
            }
        }
        if (!TextUtils.isEmpty(selectedDay)) {
            // Works on a copy so the filtered list is not reordered in place.
            List<ZhiBanBiaoNew> tempList = new ArrayList<>(list);
            ZhiBanBiaoNew bean = null;
            // Scans from the end, so if several entries fall on selectedDay, only the last one is
            // moved. The date part is the text before "T".
            for (int i = tempList.size() - 1; i >= 0; i--) {//循环删除
                if (tempList.get(i).getWorkday().split("T")[0].equals(selectedDay)) {
                    bean = tempList.get(i);
                    tempList.remove(i);
                    break;
                }
            }
            if (bean != null) {
                // The matched entry goes to index 0; when no entry matches, the order stays as it
                // is.
                tempList.add(0, bean);
            }
            adapter.setNewData(tempList);
        } else {
            adapter.setNewData(list);
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSave) {
            saveSchedule();
        } else if (id == R.id.tvCancel) {
            finish();
        }
    }


    @Override
    public void showLoading() {
        // The isShowing check stops a second show when loading is requested twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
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
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        initLoadingDialog();

        showDeleteDialog();

        initRecyclerView();

        setClickListeners();
        // Created last in setup; the delete paths that add ids run only after this point, on user
        // clicks.
        deletedIds = new ArrayList<>();



    }
}
