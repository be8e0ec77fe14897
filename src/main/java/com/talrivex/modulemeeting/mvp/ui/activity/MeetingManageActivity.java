/*
 * Drives the meeting management home screen, which runs in one of two layouts chosen from govId
 * and sgjFlagCode. initData reads the intent extras, falls back to the current book id, builds the
 * shared paging map and wires the refresh, click and load-more listeners. onResume then resets
 * paging and asks the presenter for either the meeting-room data or the home data plus the manager
 * check. The presenter answers through the MeetingHomeView callbacks, which fill the notice,
 * review count, personal meetings and room list and record canApply and canReview. Those flags
 * gate the review and lost-item entries and are forwarded to screens opened from here.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.contract.MeetingHomeView;
import com.talrivex.modulemeeting.di.component.DaggerMeetingManageComponent;
import com.talrivex.modulemeeting.mvp.presenter.MeetingManagePresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomHomeAdapter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingIndexNewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.meeting.bean.LostThingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingHomeInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingMultipleItem;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 会议管理主页
 */
@Route(path = "/meeting/MeetingManageActivity")
public class MeetingManageActivity extends BaseActivity<MeetingManagePresenter> implements MeetingHomeView {

    /**
     * Type tags passed to checkHaveRegion and returned through isHaveRegion as the nexPageType
     * extra; APPLY_TYPE comes from the apply entries and DETAIL_TYPE from tapping a home info item
     * whose type is not "0".
     */
    public static final String APPLY_TYPE = "apply";
    public static final String DETAIL_TYPE = "detail";
    //顶部工具栏
    @BindView(3095)
    TitleBar publicToolbar;
    //公告内容
    @BindView(3282)
    TextView tvMeetingNotice;
    //失物信息刷新
    @BindView(2901)
    SwipeRefreshLayout layPullDownRefresh;
    //会议申请
    @BindView(2878)
    LinearLayout layApply;
    @BindView(2897)
    LinearLayout layOperate;
    //会议审核
    @BindView(2903)
    LinearLayout layReview;
    //失物列表
    @BindView(2946)
    RecyclerView lvMeetingInfo;
    /**
     * Dagger-provided adapter for the single mixed list in the normal layout; its items can be
     * MeetingHomeInfo or LostThingBean, and the click handlers branch on which one was tapped.
     */
    @Inject
    MeetingManageAdapter meetingAdapter;

    //会议信息刷新控件
    private SwipeRefreshLayout meetingRefresh;
    private ImageView backImage;
    private TextView checkReview;
    private TextView moreMeetingMine;
    //个人会议列表Adapter
    private MyMeetingIndexNewAdapter myMeetingAdapter;
    //会议室列表
    private RecycleViewMaxHeight roomList;
    private MeetingRoomHomeAdapter roomAdapter;
    //会议室列表数据
    private List<MeetingMultipleItem> displayItems;
    /**
     * roomItems keeps every row last delivered by the presenter, collapsed ones included, while
     * displayItems is the filtered subset handed to roomAdapter and rebuilt by filterRoomItems.
     */
    private List<MeetingMultipleItem> roomItems;
    private RecyclerView myMeetingList;
    private LoadingDialog progressDialog;
    /**
     * Shared paging query for the lost-item list; page is reset to "1" on pull-to-refresh and in
     * onResume, and the load-more listener parses it as an int, so it has to hold a numeric
     * string.
     */
    private Map<String, String> requestParams;

    //用户可以发起会议
    private boolean canApply;
    //用户可以审核会议
    private boolean canReview;
    //sgj和政务id
    private String sgjFlagCode;
    /**
     * Taken from the govid extra, or from the current book id when that extra is empty; used by
     * the data requests and passed to most screens opened from here.
     */
    private String govId;
    //右上角按钮
    private TextView rightButton;


    /**
     * Set by ARouter.inject in initView through the generated syringe, then returned by
     * getContactsInfoService.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;


    private AppBarLayout appBar;

    /**
     * Looks up the views that ButterKnife does not bind; initData has to call this before
     * refreshModeViews and before attaching the meetingRefresh listener, because both dereference
     * these fields.
     */
    private void initViews() {
        meetingRefresh = findViewById(R.id.srf_meeting);
        myMeetingList = findViewById(R.id.rcy_meeting_my);
        roomList = findViewById(R.id.rcy_room);
        moreMeetingMine = findViewById(R.id.tv_more_meeting_mine);
        checkReview = findViewById(R.id.tvCheck);

        backImage = findViewById(R.id.meetingBack);
        rightButton = findViewById(R.id.v_right);
        appBar = (AppBarLayout) findViewById(R.id.appBar);


        // The outer refresh is allowed only while the app bar is fully expanded (offset 0); any
        // collapse gives a negative offset, for example -120, which disables it until the bar
        // returns to the top.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset >= 0) {
                    if (layPullDownRefresh != null) {
                        layPullDownRefresh.setEnabled(true);  // 当滑动到纵向偏移为0的时候，表示列表内容在顶部，可以刷新
                    }
                } else {
                    if (layPullDownRefresh != null) {
                        layPullDownRefresh.setEnabled(false); // 有偏移时，列表内容不在顶部，不可以刷新
                    }
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injection runs before the layout id is returned, so contactsInfoService is already set
        // when initData runs.
        ARouter.getInstance().inject(this);
        return R.layout.meeting_activity_meeting_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("会议管理");

        govId = getIntent().getStringExtra("govid");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");

        if (TextUtils.isEmpty(govId)) {

            govId = AppPrefs.getCurBookId();
        }

        // Hidden at first; refreshModeViews and refreshScanFaceView later decide its visibility.
        // setBounds is required because setCompoundDrawables draws nothing for a drawable without
        // bounds, here 24dp square.
        publicToolbar.getRightView().setVisibility(View.INVISIBLE);

        Drawable drawable = getResources().getDrawable(R.drawable.meeting_skin_img_device_play_card_face);
        drawable.setBounds(0, 0, SizeUtils.dp2px(24f), SizeUtils.dp2px(24f));
        publicToolbar.getRightView().setCompoundDrawables(null, null, drawable, null);
        initViews();

        // First page of 10, scoped to govId, with sgjFlagCode added only when present; onResume
        // writes the same entries again.
        requestParams = new HashMap<>();
        requestParams.put("page", "1");
        requestParams.put("size", "10");
        requestParams.put("govId", govId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            requestParams.put("sgjFlagCode", sgjFlagCode);
        }

        //顶部标题刷新绑定事件
        layPullDownRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging at page 1 and reloads the home data along with
                // the manager check for the current book.
                requestParams.put("page", "1");
                mPresenter.loadHomeData(sgjFlagCode, govId);
                mPresenter.checkCurBookManager(AppPrefs.getCurBookId());
            }
        });
        //会议中心刷新绑定事件
        meetingRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // In the room layout a refresh reloads both the room list and the personal meeting
                // info.
                mPresenter.loadMeetingRoomHome(govId, sgjFlagCode);
                mPresenter.loadMeetingHomeInfo(govId, sgjFlagCode);
            }
        });
        ArmsUtils.configRecyclerView(lvMeetingInfo, new LinearLayoutManager(this));
        lvMeetingInfo.setAdapter(meetingAdapter);
        meetingAdapter.setHeaderText(sgjFlagCode);
        //设置不可加载更多
        meetingAdapter.setEnableLoadMore(false);
        //设置加载更多监听
        meetingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //失物列表请求加载更多
                String page = requestParams.get("page");
                // Advances the page before the request, so "1" becomes "2"; parseInt throws if
                // page is not numeric.
                requestParams.put("page", String.valueOf(Integer.parseInt(page) + 1));
                if (mPresenter != null) {
                    mPresenter.loadLostItems(requestParams);
                }
            }
        }, lvMeetingInfo);


        // Taps branch on the item's class: a home info item of type "0" opens the personal meeting
        // list, any other type asks the presenter whether a region step is needed (answered in
        // isHaveRegion), and a lost item opens its detail screen.
        meetingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object o = meetingAdapter.getItem(position);
                if (o instanceof MeetingHomeInfo) {
                    if ("0".equals(((MeetingHomeInfo) o).getType())) {
                        ARouter.getInstance().build("/meeting/MyMeetingListActivity")
                                .withBoolean("isCanApply", canApply)
                                .withString("sgjFlagCode", sgjFlagCode)
                                .withString("govId", govId)
                                .navigation(MeetingManageActivity.this);

                    } else {
                        if (mPresenter != null) {
                            mPresenter.checkHaveRegion(govId, sgjFlagCode, DETAIL_TYPE);
                        }
                    }
                } else if (o instanceof LostThingBean) {
                    LostThingBean bean = ((LostThingBean) o);
                    // Opens the lost-item screen in detail mode carrying every field of the tapped
                    // bean; the numeric id is converted to a String first.
                    Intent intent = new Intent(MeetingManageActivity.this, LostThingsAddActivity.class);
                    intent.putExtra("mode", "detail");
                    intent.putExtra("sgjFlagCode", sgjFlagCode);
                    intent.putExtra("govId", govId);
                    intent.putExtra("content", bean.getContent());
                    intent.putExtra("mobile", bean.getMobile());
                    intent.putExtra("time", bean.getCreateTime());
                    intent.putExtra("attach", bean.getAttachment());
                    intent.putExtra("receiveAttach", bean.getReceiveAttachment());
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    intent.putExtra("owner", bean.getOwner());
                    intent.putExtra("isCanReview", canReview);
                    MeetingManageActivity.this.startActivity(intent);
                }
            }
        });


        meetingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone child view reacts, dialing the lost item's mobile number; taps on
                // other child views are ignored.
                if (view.getId() == R.id.tvTel) {
                    Object o = meetingAdapter.getItem(position);
                    if (o instanceof LostThingBean) {
                        LostThingBean bean = ((LostThingBean) o);
                        PhoneUtils.dial(view.getContext(), bean.getMobile());
                    }
                }
            }
        });
        // Created before refreshModeViews so the room click handler and filterRoomItems always
        // have lists to work on.
        displayItems = new ArrayList<>();
        roomItems = new ArrayList<>();
        //根据政务id切换会议室模式或普通模式
        refreshModeViews();

        //有sgj标识时隐藏审核会议和失物登记入口
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            layReview.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);

        } else {
            layReview.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
        }

        // Non-cancelable loading dialog with a light 0.1 dim, shown and dismissed through
        // showProgressDialog and hideProgressDialog.
        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setDimAmount(0.1f);
    }

    @Override
    public ContactsInfoService getContactsInfoService() {
        return contactsInfoService;
    }

    /**
     * Chooses the layout: govId "6650" with no sgj flag shows the room layout (meetingRefresh,
     * personal meeting list, room list); any other case shows the outer refresh layout with the
     * mixed list. onResume repeats the same test to decide what to load, so both must change
     * together.
     */
    private void refreshModeViews() {
        if ("6650".equals(govId) && TextUtils.isEmpty(sgjFlagCode)) {//加载会议室列表
            //隐藏下拉刷新
            meetingRefresh.setVisibility(View.VISIBLE);
            meetingRefresh.setEnabled(true);
            layPullDownRefresh.setVisibility(View.GONE);
            layPullDownRefresh.setEnabled(false);
            publicToolbar.getRightView().setVisibility(View.GONE);


            //个人会议列表
            myMeetingAdapter = new MyMeetingIndexNewAdapter(R.layout.meeting_item_my_meeting);
            // Nested scrolling is off so these lists move with the enclosing scroll container
            // instead of scrolling on their own.
            myMeetingList.setNestedScrollingEnabled(false);
            myMeetingList.setLayoutManager(new LinearLayoutManager(this));
            myMeetingList.setAdapter(myMeetingAdapter);
            //会议室信息
            roomList.setNestedScrollingEnabled(false);
            roomList.setLayoutManager(new LinearLayoutManager(this));
            List<MeetingMultipleItem> data = new ArrayList<>();
            // Starts empty; rows arrive through refreshMeetingRoomHomeView.
            roomAdapter = new MeetingRoomHomeAdapter(data);
            roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Type 3 rows are room headers: tapping one flips isExpand on every item in
                    // roomItems with the same roomId, then rebuilds the visible rows from
                    // roomItems. Taps on other row types do nothing.
                    int itemType = adapter.getItemViewType(position);
                    MeetingMultipleItem item = roomAdapter.getData().get(position);
                    // 点击会议室头部时展开或收起该会议室的会议
                    if (itemType == 3) {
                        for (MeetingMultipleItem meetingItem : roomItems) {

                            if (meetingItem.getRoomId() == item.getRoomId()) {
                                meetingItem.setExpand(!meetingItem.isExpand());
                            }
                        }
                        filterRoomItems(roomItems);
                    }
                }
            });
            roomList.setAdapter(roomAdapter);
        } else {
            meetingRefresh.setVisibility(View.GONE);
            meetingRefresh.setEnabled(false);
            layPullDownRefresh.setVisibility(View.VISIBLE);
            layPullDownRefresh.setEnabled(true);
            publicToolbar.getRightView().setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void refreshScanFaceView(boolean canSearchContact, boolean canScanFace, String sgjCode) {
        // With neither action permitted the button is hidden and no click handler is set.
        // Otherwise contact search takes priority over face capture when both are allowed, and the
        // click does nothing while no current book id is stored.
        if (!canSearchContact && !canScanFace) {
            publicToolbar.getRightView().setVisibility(View.INVISIBLE);
            return;
        }

        publicToolbar.getRightView().setVisibility(View.VISIBLE);

        publicToolbar.getRightView().setOnClickListener(view -> {

            if (TextUtils.isEmpty(AppPrefs.getCurBookId())){
                return;
            }

            if (canSearchContact) {

                ARouter.getInstance().build("/attendance/SearchContactEnterActivity")
                        .withString("bookId", AppPrefs.getCurBookId())
                        .withString("sgjFlagCode", sgjFlagCode)
                        .navigation(MeetingManageActivity.this);


            } else {
                ARouter.getInstance().build("/attendance/TackPhotoFaceActivity")
                        .withString("bookId", AppPrefs.getCurBookId())
                        .withString("sgjFlagCode", sgjFlagCode)
                        .navigation(MeetingManageActivity.this);

            }


        });
    }

    /**
     * Main-thread event bus hook for the meeting/page tag; codes 60000 and 60004 reload whichever
     * layout is showing, judged by the outer refresh layout's visibility as set in
     * refreshModeViews.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "meeting/page")
    void meetingPageEvent(ValueHolder event) {
        if (event.code == 60000 || event.code == 60004) {
            if (layPullDownRefresh.getVisibility() == View.VISIBLE) {
                mPresenter.loadHomeData(sgjFlagCode, govId);

            } else {
                mPresenter.loadMeetingHomeInfo(govId, sgjFlagCode);
                mPresenter.loadMeetingRoomHome(govId, sgjFlagCode);

            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so data is fetched again each time and paging
        // restarts at page 1; the map is recreated only if it is null.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.put("page", "1");
        requestParams.put("size", "10");
        requestParams.put("govId", govId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            requestParams.put("sgjFlagCode", sgjFlagCode);
        }
        // The room layout loads the rooms and the personal meetings; the normal layout loads the
        // home data and runs the manager check for the current book.
        if ("6650".equals(govId) && TextUtils.isEmpty(sgjFlagCode)) {//加载会议室列表

            mPresenter.loadMeetingRoomHome(govId, sgjFlagCode);
            mPresenter.loadMeetingHomeInfo(govId, sgjFlagCode);
        } else {
            mPresenter.loadHomeData(sgjFlagCode, govId);
            mPresenter.checkCurBookManager(AppPrefs.getCurBookId());
        }
    }

    /**
     * Stores the apply and review permissions that later clicks and forwarded screens read, sets
     * the notice, and labels the review entry: an empty or "0" count shows the plain label, while
     * "3" shows 审核会议(3).
     */
    @Override
    public void refreshMeetingView(boolean isManage, boolean isReview, String notice, String checkCount) {
        canApply = isManage;
        canReview = isReview;
        tvMeetingNotice.setText(notice);
        if (checkReview != null) {
            if (!TextUtils.isEmpty(checkCount)) {
                if ("0".equals(checkCount)) {
                    checkReview.setText("审核会议");
                } else {
                    checkReview.setText("审核会议(" + checkCount + ")");
                }
            } else {
                checkReview.setText("审核会议");
            }


        }
    }

    /**
     * Shows at most the first two personal meetings, so a list of 5 shows items 0 and 1; subList
     * is a view backed by the incoming list. myMeetingAdapter is created only in the room layout.
     */
    @Override
    public void refreshMeetingHomeView(MeetingInfo list) {
        List<MeetingInfo.ListBean> myMeeting;
        if (list.getList().size() > 2) {
            myMeeting = list.getList().subList(0, 2);
            myMeetingAdapter.setNewData(myMeeting);
        } else {
            myMeetingAdapter.setNewData(list.getList());
        }
    }

    @Override
    public void refreshMeetingRoomHomeView(List<MeetingMultipleItem> list) {
        // Copies the full delivery into roomItems for later expand and collapse, then filters it
        // for display.
        roomItems.clear();
        roomItems.addAll(list);
        filterRoomItems(list);
    }

    /**
     * Rebuilds displayItems: type 2 meeting rows are kept when their index within the room is 0 or
     * 1 or when they are expanded, and all other rows always pass. For example, collapsed rows
     * with indexes 0 to 3 show only 0 and 1, and after expanding all four show. The same list
     * instance goes to the adapter each time.
     */
    private void filterRoomItems(List<MeetingMultipleItem> list) {
        displayItems.clear();
        for (MeetingMultipleItem meetingMultipleItem : list) {
            // 每个会议室默认只显示前两条会议，其余在展开时显示
            if (meetingMultipleItem.getItemType() == 2) {
                if (meetingMultipleItem.getMeetingInfoIndex() < 2) {
                    displayItems.add(meetingMultipleItem);
                } else {
                    if (meetingMultipleItem.isExpand()) {
                        displayItems.add(meetingMultipleItem);

                    }
                }
            } else {
                displayItems.add(meetingMultipleItem);
            }
        }
        roomAdapter.setNewData(displayItems);
    }

    @Override
    public void refreshBackImage(String url) {
        // Loads the header background through the app-wide image loader after ZwtUtils.fixUrl
        // adjusts the URL; nothing happens if the view is missing.
        if (backImage != null) {
            ImageLoader  imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setCacheStrategy(1);
            builder
                    .setUrl(ZwtUtils.fixUrl(url))
                    .setImageView(backImage);
            imageLoader.loadImage(this, builder.build());
        }
    }

    /**
     * Presenter answer to checkHaveRegion: a region step opens MeetingRegionActivity, otherwise
     * MeetingRoomActivity is opened directly, and the type (apply or detail) travels on as
     * nexPageType along with the review flag, govId and sgj flag.
     */
    @Override
    public void isHaveRegion(boolean haveRegion, String type) {
        Intent intent;
        if (haveRegion) {//进入区域选择

            intent = new Intent(this, MeetingRegionActivity.class);
        } else {//直接进入会议室
            intent = new Intent(this, MeetingRoomActivity.class);
        }
        intent.putExtra("isCanReview", canReview);
        intent.putExtra("govId", govId);
        intent.putExtra("nexPageType", type);
        intent.putExtra("sgjFlagCode", sgjFlagCode);
        launchActivity(intent);

    }

    /**
     * Both apply views go through the region check. The review and lost-item entries check
     * canReview, set by refreshMeetingView, and show a notice dialog instead when it is false; the
     * more-meetings link passes canApply on.
     */
    @OnClick({2878, 2903, 3402, 3367, 3348})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layApply || view.getId() == R.id.tv_start_meeting) {
            if (mPresenter != null) {
                mPresenter.checkHaveRegion(govId, sgjFlagCode, APPLY_TYPE);
            }


        } else if (view.getId() == R.id.layReview) {
            if (canReview) {
                Intent intent = new Intent(this, MeetingReviewActivity.class);
                intent.putExtra("govId", govId);
                intent.putExtra("sgjFlagCode", sgjFlagCode);
                startActivity(intent);
            } else {
                MaterialDialog.Builder build = new MaterialDialog.Builder(this);
                build.content("你无审核会议权限，请联系管理员");
                build.positiveText("知道了");
                build.show();
            }
        } else if (view.getId() == R.id.v_right) {
            if (canReview) {
                Intent intent = new Intent(this, LostThingsAddActivity.class);
                intent.putExtra("mode", "add");
                intent.putExtra("sgjFlagCode", sgjFlagCode);
                intent.putExtra("govId", govId);
                intent.putExtra("isCanReview", canReview);
                startActivity(intent);
            } else {
                MaterialDialog.Builder build = new MaterialDialog.Builder(this);
                build.content("你无失物登记权限，请联系管理员");
                build.positiveText("知道了");
                build.show();
            }
        } else if (view.getId() == R.id.tv_more_meeting_mine) {
            ARouter.getInstance().build("/meeting/MyMeetingListActivity")
                    .withBoolean("isCanApply", canApply)
                    .withString("sgjFlagCode", sgjFlagCode)
                    .withString("govId", govId)
                    .navigation(this);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component and injects this activity, which supplies meetingAdapter
        // before initData uses it.
        DaggerMeetingManageComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
        // Starts the spinner of whichever refresh layout is visible, checking the outer one first;
        // hideLoading checks both layouts separately instead of stopping at the first.
        if (layPullDownRefresh != null && layPullDownRefresh.getVisibility() == View.VISIBLE) {
            layPullDownRefresh.setRefreshing(true);
        } else if (meetingRefresh != null && meetingRefresh.getVisibility() == View.VISIBLE) {
            meetingRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (layPullDownRefresh != null && layPullDownRefresh.getVisibility() == View.VISIBLE) {
            layPullDownRefresh.setRefreshing(false);

        }
        if (meetingRefresh != null && meetingRefresh.getVisibility() == View.VISIBLE) {
            meetingRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message; launchActivity applies the same check to its
        // intent.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
