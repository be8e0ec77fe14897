/*
 * Shows the details of one meeting room passed in the arguments, plus a time list that the
 * presenter loads for it. initData reads the room, fills the text views, picture and device grid
 * through bindRoomInfo, builds the time list, then asks the presenter for the room schedule, which
 * comes back through showJsonList. The room's comma-separated image URLs are kept in imageUrls so
 * a tap on the picture can open them all in a gallery.
 */
package com.talrivex.modulemeeting.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.contract.JsonListView;
import com.talrivex.modulemeeting.di.component.DaggerSelectMeetingRoomSubComponent;
import com.talrivex.modulemeeting.mvp.presenter.SelectMeetingRoomSubPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MettingTimeAdapter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;

public class SelectMeetingRoomSubFragment extends BaseFragment<SelectMeetingRoomSubPresenter> implements JsonListView {

    @BindView(R2.id.ivRoomPic)
    ImageView ivRoomPic;
    @BindView(R2.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R2.id.tvRoomIntro)
    TextView tvRoomIntro;
    @BindView(R2.id.tvRoomSeatNum)
    TextView tvRoomSeatNum;
    @BindView(R2.id.tvCharge)
    TextView tvCharge;
    @BindView(R2.id.tvRoomAddress)
    TextView tvRoomAddress;
    @BindView(R2.id.gvDevice)
    RecyclerView gvDevice;
    @BindView(R2.id.layDevice)
    LinearLayout layDevice;

    MeetingRoomInfo meetingRoom;
    /**
     * Stays null when the room has no image URL, which turns the picture tap into a no-op.
     */
    String[] imageUrls;

    /**
     * Created on the first bindRoomInfo call and reused afterwards.
     */
    DeviceAdapter deviceAdapter;

    private String sgjFlagCode;
    private RecyclerView timeRecyclerView;
    private MettingTimeAdapter timeAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSelectMeetingRoomSubComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.meeting_fragment_select_meeting_room_sub, container, false);
        // The time list is looked up by hand rather than through @BindView, and kept for
        // setupTimeList.
        timeRecyclerView = inflate.findViewById(R.id.rcyTime);
        return inflate;
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its surrounding layout rather than
     * on its own.
     */
    private void setupTimeList() {
        timeRecyclerView.setNestedScrollingEnabled(false);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        timeAdapter = new MettingTimeAdapter(R.layout.meeting_item_meeting_room_time);
        timeRecyclerView.setAdapter(timeAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "meetingRoom" argument must be present, since bindRoomInfo and loadRoomSchedule
        // dereference it.
        meetingRoom = (MeetingRoomInfo) getArguments().getSerializable("meetingRoom");
        sgjFlagCode = getArguments().getString("sgjFlagCode");
        bindRoomInfo();
        // Must run before loadRoomSchedule so timeAdapter exists when showJsonList delivers the
        // result.
        setupTimeList();
        if (mPresenter != null) {
            mPresenter.loadRoomSchedule(meetingRoom.getId(), sgjFlagCode);
        }
    }

    @Override
    public void showMessage(String message) {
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

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 赋值会议室data
     */
    private void bindRoomInfo() {
        // All views are filled from the single MeetingRoomInfo read in initData; no network call
        // is made here.
        tvRoomName.setText(meetingRoom.getName());
        tvRoomIntro.setText(meetingRoom.getDescribe());
        tvRoomSeatNum.setText(meetingRoom.getSeats());
        tvCharge.setText(meetingRoom.getPrincipalUserName());
        tvRoomAddress.setText(meetingRoom.getAddress());
        // An empty or null URL string falls back to the bundled default image.
        if (TextUtils.isEmpty(meetingRoom.getImgUrl())) {
            ivRoomPic.setImageResource(R.drawable.meeting_img_meeting_bg);
        } else {
            // For "a.jpg,b.jpg" imageUrls becomes ["a.jpg", "b.jpg"]; only a.jpg is loaded into
            // ivRoomPic, while both go to the gallery.
            imageUrls = meetingRoom.getImgUrl().split(",");
            ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader()
                    .loadImage(getActivity(), ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(imageUrls[0])).setImageView(ivRoomPic).build());
        }
        // Building the adapter once and swapping its data later avoids reconfiguring gvDevice on
        // each bind.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(meetingRoom.getEquJsonStr());
            // The device grid is laid out three items per row.
            ArmsUtils.configRecyclerView(gvDevice, new GridLayoutManager(getActivity(), 3));
            gvDevice.setAdapter(deviceAdapter);
        } else {
            deviceAdapter.setNewData(meetingRoom.getEquJsonStr());
        }
    }

    @OnClick({R2.id.ivRoomPic, R2.id.tvRoomName})
    public void onViewClicked(View view) {
        // Clicks on tvRoomName also reach this method but match no branch.
        if (view.getId() == R.id.ivRoomPic) {
            if (imageUrls != null && imageUrls.length > 0) {
                ArrayList<String> photos = new ArrayList<>();
                // The URLs are copied into an ArrayList because checkedList takes a list rather
                // than an array.
                photos.addAll(Arrays.asList(imageUrls));

                // Opens a read-only gallery of every image URL, starting at the first; taps on an
                // item do nothing.
                Album.gallery(requireContext())
                        .checkedList(photos)
                        .checkable(false)
                        .currentPosition(0)
                        .itemClick(new com.yanzhenjie.album.ItemAction<String>() {
                            @Override
                            public void onAction(Context context, String url) {

                            }
                        })
                        .widget(Widget.newLightBuilder(getActivity()).build())
                        .start();
            }
        }
    }

    @Override
    public void setData(Object message) {

    }

    @Override
    public void showJsonList(JsonList timeList) {
        // Results that arrive before setupTimeList has run are dropped.
        if (timeAdapter != null) {
            // The raw List cast assumes the JsonList object is itself a List of items the adapter
            // can show.
            timeAdapter.setNewData((List) timeList);
        }
    }


}
