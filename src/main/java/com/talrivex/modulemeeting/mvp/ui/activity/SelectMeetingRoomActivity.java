/*
 * Lets the user pick a meeting room. The presenter loads rooms for the sgjFlagCode and regionId
 * from the intent and hands them to initTabContent, which builds one tab and one sub-fragment per
 * room. The title bar's 提交 button returns the room of the current tab. It posts a 60005 event on
 * the "meeting/page" bus tag when nexPageType is "select", and sets an activity result otherwise.
 * meetingRooms holds the rooms in tab order, so a tab index is also a list index.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.contract.RoomTabView;
import com.talrivex.modulemeeting.di.SelectMeetingRoomComponentProvider;
import com.talrivex.modulemeeting.mvp.presenter.SelectMeetingRoomPresenter;
import com.talrivex.modulemeeting.mvp.ui.fragment.SelectMeetingRoomSubFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

import org.simple.eventbus.EventBus;

/**
 * 类描述：选择会议室Activity
 */
public class SelectMeetingRoomActivity extends BaseActivity<SelectMeetingRoomPresenter> implements RoomTabView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tl_title)
    SlidingTabLayout tlTitle;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    /**
     * Room id to preselect; initTabContent compares it with each loaded room's id.
     */
    String selectMeetingRoomId;
    String sgjFlagCode;
    String regionId;
    List<MeetingRoomInfo> meetingRooms = new ArrayList<>();
    /**
     * Only the exact value "select" picks the bus route; null or any other value returns a result
     * intent.
     */
    String nexPageType;

    @Override
    public void initData(Bundle savedInstanceState) {
        selectMeetingRoomId = getIntent().getStringExtra("selectMeetingRoomId");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");
        regionId = getIntent().getStringExtra("regionId");
        nexPageType = getIntent().getStringExtra("nexPageType");
        publicToolbar.setTitle("选择会议室");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("提交");
        // With no rooms loaded, the screen just finishes with no event posted and no result set.
        publicToolbar.getRightView().setOnClickListener(v -> {
            if (meetingRooms.size()>0){
                if ("select".equals(nexPageType)){
                    ValueHolder valueHolder = new ValueHolder(60005);
                    Map<String,Object> map = new HashMap<>();
                    // getCurrentTab indexes meetingRooms directly; this works because
                    // initTabContent builds the tabs in list order.
                    map.put("selectMeetingRoomId",meetingRooms.get(tlTitle.getCurrentTab()).getId());
                    map.put("selectMeetingRoomName",meetingRooms.get(tlTitle.getCurrentTab()).getName());
                    map.put("roomInfo",meetingRooms.get(tlTitle.getCurrentTab()));
                    // Payload keys match the extras used in the result branch below.
                    valueHolder.payload = map;
                    EventBus.getDefault().post(valueHolder, "meeting/page");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("selectMeetingRoomId",meetingRooms.get(tlTitle.getCurrentTab()).getId());
                    intent.putExtra("selectMeetingRoomName",meetingRooms.get(tlTitle.getCurrentTab()).getName());
                    intent.putExtra("roomInfo",meetingRooms.get(tlTitle.getCurrentTab()));
                    // roomInfo travels as a Serializable extra.
                    setResult(RESULT_OK,intent);
                }
            }
            // Runs in both branches and also when the list is empty.
            finish();
        });
        // Created before the request below, because showLoading and hideLoading use it.
        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setDimAmount(.1f);
        mPresenter.loadMeetingRooms(sgjFlagCode,regionId);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.meeting_activity_select_meeting_room;
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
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
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SelectMeetingRoomComponentProvider.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private LoadingDialog progressDialog;
    /**
     * Replaces meetingRooms with the new list (null leaves it empty), then builds tabs only for a
     * non-empty list and shows a toast otherwise.
     */
    @Override
    public void initTabContent(List<MeetingRoomInfo> meetingRooms) {
        // Cleared first so the list never mixes rooms from an earlier load with the new tabs.
        this.meetingRooms.clear();
        if (meetingRooms != null) {
            this.meetingRooms.addAll(meetingRooms);
        }
        if (meetingRooms!=null&&meetingRooms.size()>0){
            String[] tabTitles = new String[meetingRooms.size()];
            ArrayList<Fragment> fragments = new ArrayList<>();
            int currentPosition = 0;
            for (int i = 0; i <meetingRooms.size() ; i++) {
                tabTitles[i] = meetingRooms.get(i).getName();
                SelectMeetingRoomSubFragment meetingRoomSubFragment = new SelectMeetingRoomSubFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its room as a Serializable along with sgjFlagCode.
                bundle.putSerializable("meetingRoom",meetingRooms.get(i));
                bundle.putString("sgjFlagCode",sgjFlagCode);
                meetingRoomSubFragment.setArguments(bundle);
                fragments.add(meetingRoomSubFragment);
                // Selects the tab whose room id equals selectMeetingRoomId. With room ids "3" and
                // "7" and a preselected "7", tab 1 opens; a null or unmatched id leaves tab 0. If
                // ids repeat, the last match wins.
                if (meetingRooms.get(i).getId().equals(selectMeetingRoomId)){
                    currentPosition = i;
                }
            }
            tlTitle.setViewPager(vpContent, tabTitles, this, fragments);
            tlTitle.setCurrentTab(currentPosition);
        }else {
            ToastUtils.showShort("没有任何信息");
        }
    }
}
