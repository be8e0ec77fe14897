/*
 * Shows one meeting room passed in the intent: its text fields, an image banner or fallback
 * picture, a device grid, and today's bookings fetched from the server. initData reads the extras,
 * fills the views through bindRoomInfo, sets up the booking list and then requests it.
 * bindRoomInfo runs again whenever a page event delivers a new room, so it reuses the device
 * adapter and resets the picture state on each call. roomInfo and imgUrls are the state shared by
 * binding, the event handler, the edit action and the picture click handler.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;
import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MettingTimeAdapter;
import com.talrivex.modulemeeting.holder.BannerImageHolder;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MeetingRoomDetailActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    /**
     * Room currently shown. It comes from the intent, is replaced by a 60002 page event, and is
     * read again when the edit action is tapped.
     */
    MeetingRoomInfo roomInfo;
    /**
     * URLs split from the room's imgUrl, or null when that is empty. onViewClicked checks it
     * before opening the gallery.
     */
    String[] imgUrls;

    /**
     * Looked up with findViewById rather than bound. onResume and onStop start and stop its
     * automatic paging.
     */
    private ConvenientBanner banner;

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
    /**
     * Created on the first bindRoomInfo call and only refilled on later ones, so rebinding does
     * not set a second layout manager on the grid.
     */
    DeviceAdapter deviceAdapter;
    private RecyclerView timeRecycler;
    private MettingTimeAdapter timeAdapter;
    private String regionId;
    private String regionName;
    private TextView regionText;
    private String govId;
    /**
     * A non-empty value hides the edit action and is added to the booking-list request.
     */
    private String sgjFlagCode;
    private TextView roomStatusText;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras give false here and null for the string extras below.
        boolean isCanReview = getIntent().getBooleanExtra("isCanReview", false);
        roomInfo = (MeetingRoomInfo) getIntent().getSerializableExtra("roomInfo");
        timeRecycler = findViewById(R.id.rcyTime);
        regionId = getIntent().getStringExtra("regionId");
        regionName = getIntent().getStringExtra("regionName");
        govId = getIntent().getStringExtra("govId");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");

        regionText = findViewById(R.id.tvRegion);
        roomStatusText = findViewById(R.id.tvRoomStatus);
        banner = findViewById(R.id.banner);
        publicToolbar.setTitle("会议室详情");
        // The edit action appears only when the caller allows review and sgjFlagCode is null or
        // empty.
        if (isCanReview && TextUtils.isEmpty(sgjFlagCode)) {
            publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
            publicToolbar.setRightTitle("编辑");
            // The listener reads roomInfo at tap time, so after a 60002 event the edit screen
            // receives the updated room.
            publicToolbar.getRightView().setOnClickListener(view -> {
                Intent intent = new Intent(this, AddMeetingRoomActivity.class);
                intent.putExtra("meetingRoom", roomInfo);
                intent.putExtra("regionId", regionId);
                intent.putExtra("regionName", regionName);
                intent.putExtra("govId", govId);
                intent.putExtra("sgjFlagCode", sgjFlagCode);
                startActivity(intent);
            });
        }

        // Order matters: the views and timeAdapter must exist before loadMeetingTimes can deliver
        // rows into the adapter.
        bindRoomInfo();
        initTimeList();
        loadMeetingTimes();
    }

    private void initTimeList() {
        timeRecycler.setNestedScrollingEnabled(false);
        timeRecycler.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new MettingTimeAdapter(R.layout.meeting_item_meeting_room_time);
        // Rows are JsonMap objects from the server result. Only a tap on the call icon reacts, and
        // it dials the booker's mobile number only when that number is non-empty.
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (R.id.ivCall == viewId) {
                    JsonMap item = (JsonMap) timeAdapter.getItem(position);
                    String createUserMobile = item.getString("createUserMobile");
                    if (!TextUtils.isEmpty(createUserMobile)) {
                        PhoneUtils.dial(view.getContext(), createUserMobile);
                    }
                }
            }
        });
        timeRecycler.setAdapter(timeAdapter);
    }

    /**
     * Fills every room view from roomInfo. It is called from initData and again for each 60002
     * event, so both branches set the banner and fallback visibility explicitly.
     */
    private void bindRoomInfo() {
        tvRoomName.setText(roomInfo.getName());
        tvRoomIntro.setText(roomInfo.getDescribe());
        tvRoomSeatNum.setText(roomInfo.getSeats());
        tvCharge.setText(roomInfo.getPrincipalUserName());
        tvRoomAddress.setText(roomInfo.getAddress());

        // With no image URL, imgUrls is reset to null so that a later picture tap opens nothing,
        // and the static drawable replaces the banner.
        if (TextUtils.isEmpty(roomInfo.getImgUrl())) {
            imgUrls = null;
            ivRoomPic.setImageResource(R.drawable.meeting_img_meeting_bg);
            ivRoomPic.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            ivRoomPic.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // Example: "a.jpg,b.jpg" gives two banner pages. "a.jpg,b.jpg," also gives two,
            // because split drops trailing empty strings.
            imgUrls = roomInfo.getImgUrl().split(",");
            ArrayList<String> imgUrlList = new ArrayList<>(Arrays.asList(imgUrls));
            // Each page is inflated from meeting_room_banner_item and bound by BannerImageHolder.
            // startTurning begins automatic paging at once.
            banner.setPages(new CBViewHolderCreator() {
                                @Override
                                public Holder createHolder(View itemView) {
                                    return new BannerImageHolder(itemView);
                                }

                                @Override
                                public int getLayoutId() {
                                    return R.layout.meeting_room_banner_item;
                                }
                            }, imgUrlList)
                    //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.drawable.meeting_banner_indicator, R.drawable.meeting_banner_indicator_focused})
                    .startTurning()
            ;
            // Opens a read-only gallery of the same URL list at the tapped page. Any exception
            // while building it is printed and the tap has no further effect.
            banner.setOnItemClickListener(position -> {
                try {
                    Widget widget = Widget.newLightBuilder(MeetingRoomDetailActivity.this).build();
                    Album.gallery(MeetingRoomDetailActivity.this)
                            .checkedList(imgUrlList)
                            .checkable(false)
                            .currentPosition(position)
                            .itemClick(new MeetingRoomDetailImageCallback(this))
                            .widget(widget).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        roomStatusText.setText(roomInfo.getStatusText());
        if (deviceAdapter == null) {
            // The adapter takes the equipment data straight from roomInfo and lays it out three
            // items per row.
            deviceAdapter = new DeviceAdapter(roomInfo.getEquJsonStr());
            ArmsUtils.configRecyclerView(gvDevice, new GridLayoutManager(this, 3));
            gvDevice.setAdapter(deviceAdapter);
        } else {
            deviceAdapter.setNewData(roomInfo.getEquJsonStr());
        }
        // findViewById returns null when the layout has no tvRegion, and this check tolerates that
        // case.
        if (regionText != null) {
            regionText.setText(roomInfo.getRegionName());
        }

    }

    /**
     * Requests today's bookings for the current room. The jsonStr parameter holds roomId and the
     * date as yyyy-MM-dd and is sent together with the user token. The response is parsed on the
     * main thread, and its result list replaces the adapter's rows.
     */
    private void loadMeetingTimes() {
        String token = AppPrefs.getUserToken();
        String format = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomId", roomInfo.getId());
            jsonObject.put("date", format);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("jsonStr", jsonObject.toString());
        // Sent only when non-empty; otherwise the parameter is left out entirely.
        if (! TextUtils.isEmpty(sgjFlagCode)) {
            params.put("sgjFlagCode", sgjFlagCode);
        }
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(MeetingApi.class)
                .getMeetingTimeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseBody>bindToLifecycle())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // An OkHttp body can be read only once. On IOException the error goes
                            // to the error handler and the list keeps its previous rows.
                            String string = responseBody.string();
                            JsonMap jsonMap = JsonMap.parse(string);
                            // A false success flag only shows msg. The result list is still read
                            // and applied afterwards.
                            if (!jsonMap.getBoolean("success")) {
                                ArmsUtils.snackbarText(jsonMap.getString("msg"));
                            }
                            JsonList result = jsonMap.getList("result");
                            timeAdapter.setNewData((List) result);
                        } catch (IOException e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }
                });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.meeting_activity_meeting_room_detail;
    }

    /**
     * Builds no component, so nothing is injected here. The booking request gets its service from
     * the app component instead.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // banner is assigned in initData. The null check skips the call while banner is still
        // unset.
        if (banner != null) {
            banner.startTurning();
        }
    }


    @Override
    protected void onStop() {
        // Paging stops whenever the screen is no longer visible and restarts in onResume.
        super.onStop();
        if (banner != null) {
            banner.stopTurning();
        }
    }

    /**
     * Receives page events tagged meeting/page on the main thread. Code 60002 carries a
     * MeetingRoomInfo payload and rebinds the views without reloading the booking list. Code 60003
     * closes the screen, and other codes are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "meeting/page")
    void meetingPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 60002:
                roomInfo = (MeetingRoomInfo) valueHolder.payload;
                bindRoomInfo();
                break;
            case 60003:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.ivRoomPic})
    public void onViewClicked() {
        // Does nothing unless the current room has a non-empty imgUrl. Otherwise the viewer chain gets
        // every URL and position 0.
        if (imgUrls != null && imgUrls.length > 0) {
            // A fresh ArrayList is built because Arrays.asList returns a fixed-size view over the
            // array.
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.addAll(Arrays.asList(imgUrls));
            Widget widget = Widget.newLightBuilder(this).build();
            Album.gallery(this)
                    .checkedList(imgUrlList)
                    .checkable(false)
                    .currentPosition(0)
                    .itemClick(new MeetingRoomDetailImageCallback(this))
                    .widget(widget).start();
        }
    }

}
