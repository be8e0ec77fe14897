/*
 * Screen that loads a list of ZhiBanBiao rows for the current book, lets the user pick contacts
 * for each row, and submits all rows at once. initData needs a govid extra; with one, it sets up
 * the adapter and pull-to-refresh and calls the presenter's addWorkSchedule, whose result comes
 * back through refreshWorkSchedulingAdd. Tapping a child view of a row stores that row in
 * selectedBiao and opens a contact picker. The picked contacts arrive as EventBus events on the
 * tag "contacts/page" and are written into that row's target list. The finish button turns every
 * row into a map for addContacts, and refreshWorkSchedulingAddContact posts code 50012 and closes
 * the screen.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.mvp.presenter.XinZengZhiBanBiaoActivityPresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoView;
import com.talrivex.moduleattendance.mvp.ui.activity.di.DaggerXinZengZhiBanBiaoComponent;
import com.talrivex.moduleattendance.mvp.ui.activity.di.XinZengZhiBanBiaoComponent;
import com.talrivex.moduleattendance.mvp.ui.adapter.ZhiBanBiaoXinZengAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTarget;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/attendance/XinZengZhiBanBiaoActivityActivity")
public class XinZengZhiBanBiaoActivityActivity extends BaseActivity<XinZengZhiBanBiaoActivityPresenter> implements ZhiBanBiaoView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R2.id.layHeader)
    View layHeader;

    /**
     * Request code passed with the contact picker navigation.
     */
    int requestCode = 999;
    /**
     * Last contact ids (comma-separated), mobiles (semicolon-separated) and names received with a
     * code 50004 event; case 50013 reads all three.
     */
    String contactIds = "";
    String contactMobiles = "";
    ArrayList<String> selectedContactNames = new ArrayList<>();

    private ZhiBanBiaoXinZengAdapter adapter;

    private String govId;

    /**
     * Row whose child view was last tapped. Case 50013 finds it again with indexOf, which uses
     * equals, so after a refresh replaces the data the lookup can return -1 and the event is
     * ignored.
     */
    private ZhiBanBiao selectedBiao;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_xin_zeng_zhi_ban_biao;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbar.setTitle("新增值班排班");
        govId = getIntent().getStringExtra("govid");
        // Without a govid the screen stays empty: no adapter, no refresh listener and no load, and
        // onViewClicked then returns at its null-adapter check.
        if(TextUtils.isEmpty(govId)){
            return;
        }

        initAdapter();

        initRefreshListener();

        // The schedule is loaded for the current book id from preferences, not for govId.
        final String curBookId = AppPrefs.getCurBookId();
        mPresenter.addWorkSchedule(curBookId);
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
        adapter = new ZhiBanBiaoXinZengAdapter(new ArrayList<>());
        elvDataList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedBiao = (ZhiBanBiao) adapter.getItem(position);
                // Builds the row's current contact ids as a comma list so the picker can preselect
                // them; targets with ids 7 and 9 give "7,9". The trailing comma is removed only
                // when at least one id was added, so a row with no targets sends "".
                StringBuffer sb = new StringBuffer();
                if (selectedBiao.getTarget() != null && selectedBiao.getTarget().size() > 0) {
                    for (ZhiBanBiaoTarget t : selectedBiao.getTarget()) {
                        sb.append(t.getContactId());
                        sb.append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                }
                // The picker is started for a result with requestCode, and the row itself travels
                // as a Serializable under "item".
                ARouter.getInstance().build("/contacts/SelectContact4Activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withString("from", "0")
                        .withString("govid", govId)
                        .withString("selectUserIds", sb.toString())
                        .withSerializable("item", selectedBiao)
                        .navigation(XinZengZhiBanBiaoActivityActivity.this, requestCode);
            }
        });
    }

    private void initRefreshListener() {
        // Pull-to-refresh repeats the initial load; the spinner is driven by showLoading and
        // hideLoading.
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                final String curBookId = AppPrefs.getCurBookId();
                mPresenter.addWorkSchedule(curBookId);
            }
        });
    }

    /**
     * Runs on the main thread for events posted with the tag "contacts/page"; codes without a
     * case, including the 50012 this screen posts itself, do nothing.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder e) {
        switch (e.code) {
            case 50004:
                // The 50004 payload must be an Object array with at least eight entries in this
                // order, or the casts and index reads throw; entries 1 to 3 are stored for a later
                // 50013 event.
                Object[] objs = (Object[]) e.payload;
                String curGovSchemeId = (String) objs[0];
                contactIds = (String) objs[1];
                contactMobiles = (String) objs[2];
                selectedContactNames = (ArrayList<String>) objs[3];
                String source = (String) objs[4];
                String govId = (String) objs[5];
                ArrayList<String> _names = (ArrayList<String>) objs[6];
                ArrayList<String> IDs = (ArrayList<String>) objs[7];

                break;

            case 50013:
                // Applies the contacts stored by the last 50004 event to selectedBiao, and only if
                // that row is still in the adapter data.
                if (selectedContactNames != null) {
                    int index = adapter.getData().indexOf(selectedBiao);
                    if (index >= 0) {
                        //去除重复项
                        List<String> ids = new ArrayList<>();
                        // Ids, mobiles and names are paired by position and de-duplicated by id.
                        // With ids "1,2", mobiles "a;b" and names [x, y], this gives
                        // (1,a,x) and (2,b,y). There must be at least as many ids and
                        // mobiles as names, or the lookup throws.
                        String[] _ids = contactIds.split(",");
                        List<String> mobiles = new ArrayList<>();
                        String[] _mobiles = contactMobiles.split(";");
                        List<String> names = new ArrayList<>();
                        for (int i = 0; i < selectedContactNames.size(); i++) {
                            if (!ids.contains(_ids[i])) {
                                ids.add(_ids[i]);
                                mobiles.add(_mobiles[i]);
                                names.add(selectedContactNames.get(i));
                            }
                        }

                        // One target is built per unique id, in the order the ids were first seen.
                        ArrayList<ZhiBanBiaoTarget> targets = new ArrayList<>();
                        for (int i = 0; i < names.size(); i++) {
                            ZhiBanBiaoTarget t = new ZhiBanBiaoTarget();
                            t.setContactId(ids.get(i));
                            t.setTargetmobile(mobiles.get(i));
                            t.setTargetname(names.get(i));
                            targets.add(t);
                        }
                        ZhiBanBiao selected = adapter.getItem(index);
                        selected.setTarget(targets);
                        // Only that row is notified, with the new target list as the change
                        // payload.
                        adapter.notifyItemChanged(index, targets);
                    }
                }
                break;

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component is built from the app component with this activity as the view, and
        // it injects mPresenter.
        XinZengZhiBanBiaoComponent.Builder builder = DaggerXinZengZhiBanBiaoComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);

    }


    @Override
    public void showLoading() {
        // The refresh spinner also serves as the loading indicator.
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void refreshWorkSchedulingAdd(List<ZhiBanBiao> data) {
        adapter.setNewData(data);
        // The header is visible only when at least one row was loaded.
        if (adapter.getData().size() == 0) {
            layHeader.setVisibility(View.GONE);
        } else {
            layHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshWorkSchedulingAddContact() {
        // Posts code 50012 on "contacts/page" for other subscribers before closing.
        EventBus.getDefault().post(new ValueHolder(50012), "contacts/page");
        finish();
    }

    @OnClick(R2.id.btnComplate)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnComplate) {
            if (adapter == null) {
                return;
            }
            // Each row becomes a map of govid, id, workday, week and target, with mobile always
            // empty; target holds the row's own list object.
            List list = new ArrayList<>();
            for (ZhiBanBiao zhiBanBiao : adapter.getData()) {
                Map map = new HashMap();
                map.put("govid", zhiBanBiao.getGovid());
                map.put("mobile", "");
                map.put("id", zhiBanBiao.getId());
                map.put("workday", zhiBanBiao.getWorkday());
                map.put("week", zhiBanBiao.getWeek());
                map.put("target", zhiBanBiao.getTarget());

                list.add(map);
            }
            com.jess.arms.utils.LogUtils.debugInfo("list:" + list.toArray());
            // All rows go in one call, including rows whose target list is still null or empty.
            mPresenter.addContacts(list);
        }
    }
}
