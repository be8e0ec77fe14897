/*
 * Runs the user's own page: a header with avatar, name, post and department for the selected unit,
 * a unit spinner, a work-state picker, badges, a grid of function modules, a list of dynamic web
 * links and rows that open settings, scanning and service screens. User data, unit index and
 * permissions come from the injected FuncModuleInfoService, login state from AppPrefs, and
 * refreshUserView turns them into text and visibility. Events posted on the tags it subscribes to
 * drive updates, and it posts its own ValueHolder codes on "mine/page", a tag it also listens to.
 * MinePresenter does the loading and reaches the page through the overridden view methods such as
 * showDynamicUrls, refreshWorkStateListView and refreshUserWorkState.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.contract.DynamicUrlView;
import com.talrivex.modulemine.component.DaggerMineComponent;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;
import com.talrivex.modulemine.mvp.presenter.MinePresenter;
import com.talrivex.modulemine.mvp.ui.activity.AnnouncementCheckPeriodActivity;
import com.talrivex.modulemine.mvp.ui.activity.CallAlertSetActivity;
import com.talrivex.modulemine.mvp.ui.activity.ContactLableListActivity;
import com.talrivex.modulemine.mvp.ui.activity.CurrentServiceActivity;
import com.talrivex.modulemine.mvp.ui.activity.DiningActivity;
import com.talrivex.modulemine.mvp.ui.activity.InviteInvitationActivity;
import com.talrivex.modulemine.mvp.ui.activity.ReportSuggestActivity;
import com.talrivex.modulemine.mvp.ui.activity.ReviewErrorRecordActivity;
import com.talrivex.modulemine.mvp.ui.activity.SecuritySetActivity;
import com.talrivex.modulemine.mvp.ui.adapter.DynamicUrlAdapter;
import com.talrivex.modulemine.mvp.ui.adapter.MineModuleAdapter;
import com.talrivex.modulemine.mvp.ui.view.MineArcView;
import com.talrivex.workplatform.mvp.ui.view.VerticalScrollView;
import com.talrivex.modulemine.mvp.ui.view.VerticalSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.picker.PickerOption;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.bean.DynamicUrlBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.armscomponent.commonservice.safeJson.SimpleArrayList;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/mine/MineFragment")
public class MineFragment extends BaseFragment<MinePresenter> implements DynamicUrlView {
    /**
     * Stays null until initView runs ARouter inject, which fills this and the two fields below
     * through the generated syringe.
     */
    @Autowired(name = "/app/service/AppInfoService")
    AppInfoService appInfoService;
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    /**
     * Source of the user list, the default unit index, the permission tree and the module lists
     * that refreshUserView, hasPermission and loadModuleList read.
     */
    @Autowired(name = "/workplatform/service/FuncModuleInfoService")
    FuncModuleInfoService funcModuleInfoService;
    @BindView(R2.id.laySecurityTool)
    LinearLayout laySecurityTool;
    @BindView(R2.id.laySuggestion)
    LinearLayout laySuggestion;
    @BindView(R2.id.laySendErrorReview)
    LinearLayout laySendErrorReview;
    @BindView(R2.id.layManageCRM)
    LinearLayout layManageCRM;
    @BindView(3204)
    ImageView ivHeader;
    @BindView(3782)
    TextView tvName;
    @BindView(3796)
    TextView tvPosition;
    @BindView(3757)
    TextView tvDepartment;
    @BindView(3489)
    ProgressBar pb_spinner;
    @BindView(3769)
    NiceSpinner niceSpinner;
    @BindView(R2.id.layMineInfo)
    LinearLayout layMineInfo;
    @BindView(R2.id.ivCode_QR)
    ImageView ivCode_QR;
    @BindView(R2.id.layHelp)
    LinearLayout layHelp;
    @BindView(R2.id.layCheckVerison)
    LinearLayout layCheckVerison;
    @BindView(R2.id.layCallAlertSet)
    LinearLayout layCallAlertSet;
    @BindView(R2.id.tvDining)
    LinearLayout tvDining;
    @BindView(R2.id.tvVisit)
    ConstraintLayout tvVisit;
    @BindView(R2.id.tvTraffic)
    LinearLayout tvTraffic;
    @BindView(3319)
    ConstraintLayout llTemp;
    @BindView(R2.id.layAttention)
    LinearLayout layAttention;
    @BindView(R2.id.layCollect)
    LinearLayout layCollect;
    @BindView(3220)
    ImageView ivWorkStaute;
    @BindView(3836)
    TextView tvWorkStaute;
    @BindView(R2.id.layWorkStaute)
    LinearLayout layWorkStaute;
    @BindView(3329)
    LinearLayout ll_spinner_loading;
    @BindView(3290)
    View layUnreadMsg;
    @BindView(3829)
    TextView tvUnReadCount;
    @BindView(3832)
    TextView tvVersionCode;
    @BindView(3833)
    TextView tvVersionCodeOld;
    @BindView(3561)
    ImageView redMsgPointVersion;
    @BindView(3597)
    VerticalScrollView scrollView;
    @BindView(3662)
    VerticalSwipeRefreshLayout srlRefresh;
    @BindView(3527)
    View publicToolbar;
    @BindView(R2.id.ll_announce)
    LinearLayout ll_announce;

    /**
     * The picker is built from this list, and onOptionsSelect and both tag lookups read codes from
     * it by index, so its order must match the picker's rows.
     */
    private List<PickerOption> workStateList = new ArrayList<>();

    /**
     * Built once, on the first refreshWorkStateListView call with data; while null,
     * showWorkStatePicker only asks the presenter for the list.
     */
    private OptionsPickerView workStatePicker;
    /**
     * Row to preselect, taken from the last selection or from the code stored in tvWorkStaute's
     * tag before each show.
     */
    private int workStateIndex = 0;
    /**
     * Indexed directly by the rounded jobOnline value in updateWorkStateIcon: values 0 to 6 pick
     * one of the seven drawables, anything else is caught there and only logged.
     */
    int[] workStateIcons = {R.drawable.public_img_state_10, R.drawable.public_img_state_11,
            R.drawable.public_img_state_12, R.drawable.public_img_state_13,
            R.drawable.public_img_state_14, R.drawable.public_img_state_15,
            R.drawable.public_img_state_16};
    private MineArcView arcView;

    /**
     * Set back to true in onStop, so the permission sync in onResume runs on the first resume
     * after every stop, not on every resume.
     */
    boolean isFirstResume = true;
    /**
     * Created in initData; showLoadingDialog and dismissLoadingDialog dereference it, so the
     * attention request in onViewClicked relies on initData having run.
     */
    LoadingDialog loadingDialog;
    boolean isRefreshing;
    private TextView tvVisitCount;
    private RecyclerView workRecyclerView;
    private LinearLayout labelLayout;
    private MineModuleAdapter moduleAdapter;
    private RecycleViewMaxHeight urlRecyclerView;
    private DynamicUrlAdapter urlAdapter;

    /**
     * Injects mPresenter, with this fragment passed in as the presenter's view.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        //ARouter需要注入该对象
        ARouter.getInstance().inject(this);
        // These views are kept in plain fields through findViewById rather than annotation
        // binding; each id must exist in mine_fragment_mine, or later calls such as
        // refreshUserView fail on null.
        View view = inflater.inflate(R.layout.mine_fragment_mine, container, false);
        workRecyclerView = view.findViewById(R.id.rcy_wode);
        tvVisitCount = view.findViewById(R.id.tvCountVisit);
        arcView = view.findViewById(R.id.iv_arc);
        urlRecyclerView = view.findViewById(R.id.rcvUrl);
        labelLayout = view.findViewById(R.id.layLabel);
        return view;
    }

    /**
     * The grid starts without data; loadModuleList fills it later through setNewData.
     */
    private void setupModuleGrid() {
// 使用 GridLayoutManager 管理 RecycleView，每行展示3个格子
        workRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        moduleAdapter = new MineModuleAdapter(null);
        moduleAdapter.setFuncModuleService(funcModuleInfoService);
        // The listener reads the item from moduleAdapter at the clicked position, so it sees
        // whatever data loadModuleList last set, and passes it with the clicked view's context to
        // the service.
        moduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (funcModuleInfoService != null)
                    funcModuleInfoService.handleItemClick(moduleAdapter.getItem(position), view.getContext());
            }
        });
        workRecyclerView.setAdapter(moduleAdapter);
    }

    /**
     * Sets up the page once its views are bound. Order matters where methods share state:
     * refreshUserView reaches loadModuleList, which fills the grid only when moduleAdapter exists,
     * and it runs before setupModuleGrid, so on this first pass only the grid's visibility can
     * change.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // ImmersionBar.setTitleBar adjusts the toolbar's layout params to leave room for the
        // status bar, so a view without params gets match-parent by wrap-content first.
        if (publicToolbar != null) {
            if (publicToolbar.getLayoutParams() == null) {
                ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                publicToolbar.setLayoutParams(layoutParam);
            }
            ImmersionBar.setTitleBar(getActivity(), publicToolbar);
        }

        // With a saved token the unit data may not be loaded yet, so the spinner row starts in its
        // loading state; while ll_spinner_loading is visible the pull-to-refresh handler refuses
        // to refresh.
        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
            ll_spinner_loading.setVisibility(View.VISIBLE);
            pb_spinner.setVisibility(View.VISIBLE);
            niceSpinner.setVisibility(View.GONE);
            if (tvName != null)
                tvName.setText("正在载入数据");
        }
        setupSpinner();
        setupRefreshAndScroll();
        startCallListener();
        setupUrlList();
        refreshUserView();
        setupModuleGrid();
        // Non-cancelable with a light dim; it is shown and dismissed around the attention request
        // in onViewClicked.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        // Silent version check at startup; a tap on the version row passes true, true instead.
        mPresenter.checkUpdate(false, false);
    }

    /**
     * The spinner holds one unit name per entry of the service's user list, as bookChangeEvent
     * fills it, so position indexes that list directly. Picking an entry posts code 30012 on
     * "mine/page" with that User as payload, then loadWorkState reloads the dynamic link list.
     */
    private void setupSpinner() {
        niceSpinner.setTextColor(ContextCompat.getColor(mContext, R.color.public_color_FFFFFFFF));
        niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner niceSpinner, View view, int position, long id) {
                if (funcModuleInfoService != null) {
                    List<User> userList = funcModuleInfoService.getUserList();
                    if (userList != null && !userList.isEmpty() && userList.size() >= position) {
                        User user = userList.get(position);
                        ValueHolder valueHolder = new ValueHolder(30012);
                        valueHolder.payload = user;
                        EventBus.getDefault().post(valueHolder, "mine/page");
                        loadWorkState();
                    }
                }
            }
        });
    }

    private void setupRefreshAndScroll() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the unit data is still loading, the gesture is cancelled at once and no
                // refresh event is posted.
                if (ll_spinner_loading.getVisibility() == View.VISIBLE) {
                    srlRefresh.setRefreshing(false);
                    return;
                }

                // The reload itself is left to the handler of code 30008 on "mine/page"; the
                // spinner keeps turning until hideLoading or a type-1 unit event in
                // bookChangeEvent stops it.
                isRefreshing = true;
                ValueHolder valueHolder = new ValueHolder(30008);
                EventBus.getDefault().post(valueHolder, "mine/page");
            }
        });

        /**
         * 下拉刷新 控件 设置触摸事件阻断
         */
        scrollView.getViewTreeObserver().
                addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        //判断ScrollView是否到达顶部
                        SwipeRefreshLayout refreshLayout = srlRefresh;
                        // Swipe refresh is enabled only at scrollY 0, so a downward drag in the
                        // middle of the page scrolls the content instead of refreshing; the null
                        // check covers scroll callbacks that arrive while srlRefresh is not bound.
                        if (refreshLayout != null)
                            refreshLayout.setEnabled(scrollView.getScrollY() == 0);
                    }
                });
    }

    /**
     * When the call alert window is not allowed, code 30007 is posted on "mine/page" after 500 ms,
     * with layCallAlertSet's handler as the timer; otherwise the call listener service starts at
     * once.
     */
    private void startCallListener() {
        if (!AppPrefs.isAlertWindowCanShow()) {
            layCallAlertSet.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ValueHolder valueHolder = new ValueHolder(30007);
                    EventBus.getDefault().post(valueHolder, "mine/page");
                }
            }, 500);
        } else {
            if (appInfoService != null) {
                appInfoService.startCallListenerService(getActivity());
            }
        }
    }

    private void setupUrlList() {
        urlAdapter = new DynamicUrlAdapter(R.layout.mine_fragment_url);
        urlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches below open the same browser route with the link's label as title
                // and its url as address, with sharing and pull-to-refresh turned off.
                DynamicUrlBean url = urlAdapter.getData().get(position);

                // The button color follows the same isExemptCode(null) test that updateBgColor
                // uses for the arc background.
                int color = ZwtUtils.isExemptCode(null) ? R.color.public_color_4C776D : R.color.public_color_CE2A20;

                // The confirmation appears only for the link with this exact label, and only until
                // the user confirms once: the positive callback clears the AppPrefs flag, so later
                // taps go straight to the browser, while cancelling keeps the flag and the prompt
                // comes back next time.
                if ("疫情防控人员管理".equals(url.getLabel()) && AppPrefs.isShowCovidDialog()) {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(mContext);
                    dialog.title("提醒");
                    dialog.content("当前单位【" + AppPrefs.getCurBookName() + "】，请确认是否在该单位填报疫情防控信息？");
                    dialog.positiveText("确定");
                    dialog.positiveColorRes(color);
                    dialog.negativeColorRes(R.color.public_color_title_sub);
                    dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            AppPrefs.setShowCovidDialog(false);
                            ARouter.getInstance().build("/app/BrowserActivity")
                                    .withString("newsTitle", url.getLabel())
                                    .withString("domainUrl", url.getUrl())
                                    .withBoolean("isShowShare", false)
                                    .withBoolean("isCanPullRefresh", false)
                                    .navigation(mContext);
                        }
                    });
                    dialog.negativeText("取消");
                    dialog.build().show();
                } else {
                    ARouter.getInstance().build("/app/BrowserActivity")
                            .withString("newsTitle", url.getLabel())
                            .withString("domainUrl", url.getUrl())
                            .withBoolean("isShowShare", false)
                            .withBoolean("isCanPullRefresh", false)
                            .navigation(mContext);
                }
            }
        });
        // Nested scrolling is turned off so the link list moves with the outer scroll view instead
        // of scrolling on its own.
        urlRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        urlRecyclerView.setNestedScrollingEnabled(false);
        urlRecyclerView.setAdapter(urlAdapter);
    }

    /**
     * Each branch either navigates at once through ARouter or leaves an Intent in intent, which is
     * started once at the end; branches that only toast, open a dialog or start a request leave it
     * null. Most rows check the saved token first and send a signed-out user to the login route.
     */
    @OnClick({R2.id.layMineInfo,
            R2.id.ivCode_QR,
            R2.id.layHelp,
            R2.id.layCheckVerison,
            R2.id.layCallAlertSet,
            R2.id.laySecurityTool,
            R2.id.laySuggestion,
            R2.id.laySendErrorReview,
            R2.id.layManageCRM,
            R2.id.layCollect,
            R2.id.layWorkStaute,
            R2.id.tvDining,
            R2.id.tvVisit,
            R2.id.tvTraffic,
            R2.id.ll_announce,
            R2.id.layAttention,
            R2.id.layLabel,
    })
    public void onViewClicked(View view) {
        // 防止快速重复点击
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        Intent intent = null;
        int id = view.getId();
        if (id == R.id.layMineInfo) {
            // The bundle is filled only when the default unit's user exists: with 2 users,
            // defaultGovIndex 1 uses the second user, while index 2 leaves the bundle empty but
            // still opens the detail screen. isCanOperate is added only for a user with a unit id.
            if (!(TextUtils.isEmpty(AppPrefs.getUserToken()))) {
                Bundle bundle = new Bundle();
                if (funcModuleInfoService != null) {
                    List<User> userList = funcModuleInfoService.getUserList();
                    int defaultGovIndex = funcModuleInfoService.getDefaultGovIndex();
                    if (userList != null && userList.size() > defaultGovIndex) {
                        User user = userList.get(defaultGovIndex);
                        if (!TextUtils.isEmpty(user.getGovId())) {
                            bundle.putBoolean("isCanOperate", true);
                        }
                        bundle.putString("user_phone", user.getMobile());
                        bundle.putString("user_imgurl", user.getImgUrl());
                        bundle.putString("user_name", user.getName());
                    }
                }
                ARouter.getInstance().build("/contacts/ContactDetailActivity").with(bundle)
                        .navigation(getActivity());
            } else {
                ARouter.getInstance().build("/login/HomeActivity")
                        .navigation(getActivity());
            }
        } else if (id == R.id.layAttention) {
            // Asks the server for the module address of the current unit. The loading dialog is
            // shown on subscribe and dismissed in doFinally, so it closes on success, error and
            // disposal alike; an empty result shows the not-enabled toast, a failed response shows
            // the server's message.
            ArmsUtils.obtainAppComponentFromContext(requireContext()).repositoryManager().obtainRetrofitService(MineApiService.class)
                    .getModuleUrl(AppPrefs.getUserPhone(), "44", AppPrefs.getCurBookId())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::dismissLoadingDialog)
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(requireContext()).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<String> result) {
                            if (result.isSuccess()) {
                                if (result.getResult().isEmpty()) {
                                    ToastUtils.showShort("当前单位没有开通");
                                } else {
                                    ARouter.getInstance()
                                            .build("/workplatform/ModuleWebActivity")
                                            .withString("selectBookType", result.getResult())
                                            .withBoolean("isAlreadyInterceptor", true)
                                            .navigation();
                                }
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    });
        } else if (id == R.id.ivCode_QR) {
            if (!(TextUtils.isEmpty(AppPrefs.getUserToken()))) {
                // With the camera permission already granted the scan starts at once; otherwise a
                // dialog explains the camera use first, and confirming it calls the same
                // scanQrCode.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.scanQrCode();
                } else {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(requireContext());
                    String msg = "申请拍摄照片和视频权限用于拍照、扫一扫等场景";
                    dialog.content(msg);
                    dialog.positiveText("确定");
                    dialog.negativeText("取消");
                    dialog.onPositive((dialogFragment, dialogAction) -> {
                        if (mPresenter != null)
                            ((MinePresenter) mPresenter).scanQrCode();
                    });
                    dialog.show();
                }
            } else {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            }
        } else if (id == R.id.layHelp) {
            ARouter.getInstance().build("/app/BrowserActivity")
                    .withString("domainUrl", ZwtUtils.helpUrl)
                    .navigation(getActivity());
        } else if (id == R.id.layCheckVerison) {
            // User-started check with both flags true, unlike the silent check at the end of
            // initData.
            mPresenter.checkUpdate(true, true);
        } else if (id == R.id.layCallAlertSet) {
            intent = new Intent(mContext, CallAlertSetActivity.class);
        } else if (id == R.id.laySecurityTool) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            } else {
                intent = new Intent(getActivity(), SecuritySetActivity.class);
            }
        } else if (id == R.id.laySuggestion) {
            intent = new Intent(getActivity(), ReportSuggestActivity.class);
        } else if (id == R.id.laySendErrorReview) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            } else {
                intent = new Intent(getActivity(), ReviewErrorRecordActivity.class);
            }
        } else if (id == R.id.layManageCRM) {
            // Token, phone and agent id are appended to ZwtUtils.crmUrl as name=value pairs and
            // the result is opened in the browser route.
            String tempUrl = ZwtUtils.crmUrl + "token=" + AppPrefs.getUserToken() + "&phone=" + AppPrefs.getUserPhone() + "&agentId=" + AppPrefs.getAgentId();
            ARouter.getInstance().build("/app/BrowserActivity")
                    .withString("domainUrl", tempUrl)
                    .withBoolean("isShowShare", false)
                    .withBoolean("isCanPullRefresh", false)
                    .navigation(getActivity());
        } else if (id == R.id.layCollect) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            } else {
                ARouter.getInstance().build("/news/CollectNewsActivity").navigation(getActivity());
            }
        } else if (id == R.id.layWorkStaute) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            } else {
                showWorkStatePicker();
            }
        } else if (id == R.id.tvDining) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            } else {
                // hasPermission looks up this service id in the current unit's permission list; a
                // missing entry counts as off and shows the device-not-bound toast, as do the
                // visit and traffic rows below.
                boolean hasPermission = hasPermission("yongcanfuwu");
                if (hasPermission) {
                    intent = new Intent(mContext, DiningActivity.class);
                } else {
                    ToastUtils.showShort("未绑定设备");
                }
            }
        } else if (id == R.id.tvVisit) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            } else {
                boolean hasPermission = hasPermission("fangkefuwu");
                if (hasPermission) {
                    intent = new Intent(mContext, InviteInvitationActivity.class);
                    intent.putExtra("title", "访客服务");
                } else {
                    ToastUtils.showShort("未绑定设备");
                }
            }
        } else if (id == R.id.tvTraffic) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            } else {
                boolean hasPermission = hasPermission("tongxingfuwu");
                if (hasPermission) {
                    intent = new Intent(mContext, CurrentServiceActivity.class);
                } else {
                    ToastUtils.showShort("未绑定设备");
                }
            }
        } else if (id == R.id.ll_announce) {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
            } else {
                intent = new Intent(mContext, AnnouncementCheckPeriodActivity.class);
            }
        } else if (id == R.id.layLabel) {
            intent = new Intent(requireContext(), ContactLableListActivity.class);
        }
        if (intent != null) {
            ArmsUtils.startActivity(intent);
        }
    }

    /**
     * Receives the scanner that openQrCapture starts with request code 100. result_type 1 carries
     * the decoded text, 2 reports a failed decode, and other types are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.getInt("result_type") == 1) {
                String result = extras.getString("result_string");
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort("二维码数据不正确，请确认后重试");
                } else if (result.startsWith("http")) {
                    // Web links open in the module web view. The token is appended only when the
                    // link's isToken parameter is "1" and its host matches, ignoring case, the
                    // host of one of the two saved server addresses: such a link on the area
                    // server becomes link + "&token=" + token, while the same link on any other
                    // host opens unchanged.
                    String isToken = ZwtUtils.getParameter(result, "isToken");
                    // 仅向本应用的服务器附带 token
                    String host = Uri.parse(result).getHost();
                    boolean ownServer = host != null && (host.equalsIgnoreCase(Uri.parse(AppPrefs.getServiceUrlAndPort()).getHost())
                            || host.equalsIgnoreCase(Uri.parse(AppPrefs.getAreaUrl()).getHost()));
                    String url = !TextUtils.isEmpty(isToken) && "1".equals(isToken) && ownServer
                            ? result + "&token=" + AppPrefs.getUserToken() : result;
                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                            .withString("selectBookType", url)
                            .withBoolean("isAlreadyInterceptor", true)
                            .navigation(getActivity());
                } else {
                    // Any other text must contain the login marker, or the scan is dropped without
                    // a message.
                    if (!result.contains("zwt_qr_login_")) {
                        return;
                    }
                    // 二维码内容与 token 逐字符交替拼接
                    String[] codeChars = result.substring(13).split("");
                    String[] tokenChars = AppPrefs.getUserToken().split("");
                    List<String> mixedChars = new ArrayList<>();
                    for (int i = 0; i < codeChars.length; i++) {
                        mixedChars.add(codeChars[i]);
                        if (i < tokenChars.length) {
                            mixedChars.add(tokenChars[i]);
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    for (String s : mixedChars) {
                        builder.append(s);
                    }
                    // The second argument to submitRequest is the lowercase MD5 hex of tomorrow's
                    // date as yyyy-MM-dd, taken from the device clock in the default locale.
                    Date date = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, 1);
                    Date tomorrow = calendar.getTime();
                    String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(tomorrow);
                    if (mPresenter != null) {
                        ((MinePresenter) mPresenter).submitRequest(builder.toString(), com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(day).toLowerCase());
                    }
                }
            } else if (extras.getInt("result_type") == 2) {
                ToastUtils.showShort("解析二维码失败");
            }
        }
    }

    /**
     * Presenter loading is shown as the swipe-refresh spinner, not as loadingDialog.
     */
    @Override
    public void showLoading() {
        srlRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (srlRefresh != null)
            srlRefresh.setRefreshing(false);
    }

    /**
     * Messages appear as a snackbar through ArmsUtils; a null message throws from checkNotNull
     * before anything is shown.
     */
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
    public void setData(Object data) {
    }

    /**
     * Walks the service's permission list for the entry whose numeric id equals the current book
     * id, then that entry's newapplicationpowerList for the item whose id equals permissionID, and
     * returns that item's isOnOff. For example, book "12" with a unit entry of id 12 holding id
     * "fangkefuwu" and isOnOff true yields true. Without the service, a matching unit or a
     * matching item, the result is false.
     */
    private Boolean hasPermission(String permissionID) {
        if (funcModuleInfoService != null) {
            JsonList jsonList = funcModuleInfoService.getPermissionList();
            for (int i = 0; i < jsonList.size(); i++) {
                JsonMap jsonMap = jsonList.getJsonMap(i);
                String curBookId = String.valueOf(jsonMap.getInt("id"));
                String govId = AppPrefs.getCurBookId();
                if (!TextUtils.isEmpty(govId) && govId.equals(curBookId)) {
                    SimpleArrayList list = jsonMap.getList("newapplicationpowerList");
                    for (int j = 0; j < list.size(); j++) {
                        JsonMap map = (JsonMap) list.get(j);
                        String id = map.getString("id");
                        if (permissionID.equals(id)) {
                            return map.getBoolean("isOnOff");
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Turning the card off also clears the outgoing and anyone flags; turning it on leaves them as
     * they were and shows a success message.
     */
    public void setBusinessCardEnabled(boolean isEnabled) {
        AppPrefs.setAlertWindowCanShow(isEnabled);
        if (!isEnabled) {
            AppPrefs.setAlertWindowCanShowOutgoing(isEnabled);
            AppPrefs.setAlertWindowCanShowAnyone(isEnabled);
        }
        if (isEnabled) {
            showMessage("来电名片开启成功");
        }
        // This block reads the stored flag rather than isEnabled; when it is set, the call
        // listener service starts and code 30006 is posted on "mine/page".
        if (AppPrefs.isAlertWindowCanShow()) {
            if (appInfoService != null) {
                appInfoService.startCallListenerService(getActivity());
            }
            ValueHolder valueHolder = new ValueHolder(30006);
            EventBus.getDefault().post(valueHolder, "mine/page");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            // Keeps the call-card setting in step with permissions. If phone or floating-window
            // permission is missing, the first-open flag is set and an enabled card is switched
            // off; once both are granted, that flag switches the card on a single time and is
            // cleared, so a later manual switch-off is not overridden.
            if (!hasPhonePermissions() || !com.talrivex.modulemine.app.utils.FloatPermission.FloatPermissionManager.getInstance().checkPermission(getActivity())) {
                AppPrefs.setFirstOpenAlertPermission(true);
                if (AppPrefs.isAlertWindowCanShow()) {
                    setBusinessCardEnabled(false);
                }
            } else {
                if (AppPrefs.isFirstOpenAlertPermission()) {
                    AppPrefs.setFirstOpenAlertPermission(false);
                    setBusinessCardEnabled(true);
                }
            }

            // Signed-in users get code 30016 posted on "mine/page" on the first resume after each
            // stop.
            if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ValueHolder valueHolder = new ValueHolder(30016);
                EventBus.getDefault().post(valueHolder, "mine/page");
            }
        }
    }

    /**
     * Runtime permission checks exist only from API 23, so older versions count as granted; from
     * there on, phone state, call log and outgoing-call processing must all be granted.
     */
    private boolean hasPhonePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPhoneState = getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            int readCallLog = getActivity().checkSelfPermission(Manifest.permission.READ_CALL_LOG);
            int processOutgoingCalls = getActivity().checkSelfPermission(Manifest.permission.PROCESS_OUTGOING_CALLS);
            return readPhoneState == PackageManager.PERMISSION_GRANTED && readCallLog == PackageManager.PERMISSION_GRANTED && processOutgoingCalls == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFirstResume = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Listens on the tag spelled "worklatform/page", so senders must use that exact string. 110001
     * reloads the module grid for the current book; 110003 carries a HashMap with Integer "type"
     * and "defaultGovIndex".
     */
    @SuppressWarnings("unchecked")
    @Subscriber(mode = ThreadMode.MAIN, tag = "worklatform/page")
    public void bookChangeEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 110001: {
                if (funcModuleInfoService != null)
                    loadModuleList(AppPrefs.getCurBookId());
            }
            break;
            case 110003: {
                Object object = valueHolder.payload;
                if (object instanceof HashMap) {
                    HashMap payload = (HashMap) object;

                    Integer widgetType = (Integer) payload.get("type");
                    Integer defaultGovIndex = (Integer) payload.get("defaultGovIndex");
                    List<User> userList = funcModuleInfoService.getUserList();
                    // Type 1 rebuilds the spinner from the unit names of the whole user list and
                    // reloads everything for the default unit, and any failure in that block is
                    // only printed. Other types keep the spinner data and just move the selection,
                    // header text, modules and work state to the given index.
                    if (widgetType == 1) {
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (funcModuleInfoService != null) {
                            if (userList != null && !userList.isEmpty() && userList.size() >= defaultGovIndex) {
                                try {
                                    List<String> mData = new ArrayList<>();
                                    for (User u : userList) {
                                        mData.add(u.getGovName());
                                    }
                                    niceSpinner.attachDataSource(mData);
                                    niceSpinner.setSelectedIndex(defaultGovIndex);
                                    User user = userList.get(defaultGovIndex);
                                    // Work state is requested for the selected unit's id and the
                                    // stored phone, then the header and the dynamic link list are
                                    // refreshed.
                                    mPresenter.loadWorkState(user.getGovId(), AppPrefs.getUserPhone());
                                    refreshUserView();
                                    loadWorkState();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                refreshUserView();
                                niceSpinner.attachDataSource(new ArrayList<>());
                            }
                        }
                    } else {
                        // The index must be below the list size: with 3 users, indexes 0 to 2
                        // update the header and anything higher does nothing.
                        if (userList != null && userList.size() > defaultGovIndex) {
                            User user = userList.get(defaultGovIndex);
                            niceSpinner.setSelectedIndex(defaultGovIndex);
                            tvName.setText(user.getName());
                            tvPosition.setText(user.getPosition());
                            tvDepartment.setText(user.getDeptName());
                            refreshModules(user.getGovId());
                            mPresenter.loadWorkState(user.getGovId(), AppPrefs.getUserPhone());
                            updateBgColor();
                        }
                    }
                }
            }
            break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 50001: {
                // 50001 carries the new avatar address; null is stored as an empty string, both on
                // the current user and in AppPrefs, before the header is redrawn.
                String avatar = (String) valueHolder.payload;
                if (TextUtils.isEmpty(avatar)) {
                    avatar = "";
                }
                if (funcModuleInfoService != null) {
                    List<User> userList = funcModuleInfoService.getUserList();
                    int defaultIndex = funcModuleInfoService.getDefaultGovIndex();
                    if (userList != null && userList.size() > defaultIndex) {
                        User user = userList.get(defaultIndex);
                        user.setImgUrl(avatar);
                    }
                }
                AppPrefs.setUserImg(avatar);
                refreshUserView();
            }
            break;
            case 50011: {
                try {
                    // The payload is an array holding bookId and phone; parseInt only checks that
                    // bookId is numeric, and a non-numeric id, a wrong payload type or a short
                    // array ends in the catch below with no update.
                    Object[] data = (Object[]) valueHolder.payload;
                    String bookId = (String) data[0];
                    String phone = (String) data[1];
                    Integer.parseInt(bookId);
                    if (funcModuleInfoService != null) {
                        List<User> userList = funcModuleInfoService.getUserList();
                        if (userList != null && !userList.isEmpty()) {
                            int idx = -1;
                            String govId = AppPrefs.getCurBookId();
                            if (!TextUtils.isEmpty(govId)) {
                                for (int i = 0; i < userList.size(); i++) {
                                    if (govId.equals(phone)) {
                                        idx = i;
                                    }
                                }
                            }
                            if (idx != -1) {
                                mPresenter.loadWorkState(phone, AppPrefs.getUserPhone());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void loginPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            // 登录之后刷新视图
            case 40001:
                // The scroll to the top runs 200 ms later, after refreshUserView below has already
                // changed which rows are visible.
                if (scrollView != null) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    }, 200);
                }
                refreshUserView();
                hideLoading();
                break;
        }
    }

    public void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "mine/page")
    public void minePageEvent(ValueHolder valueHolder) {
        // 30003 reloads the mobile number, scrolls to the top after 200 ms and redraws the header;
        // 30010 updates the badges.
        switch (valueHolder.code) {
            case 30003: {
                mPresenter.loadMobile();
                if (scrollView != null) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    }, 200);
                }
                refreshUserView();
            }
            break;
            case 30010: {
                Object payload = valueHolder.payload;
                // The JsonMap's "Items" hold counts per unit; only the item whose GovId matches
                // the current book id updates the two badges.
                if (payload instanceof JsonMap) {
                    JsonMap idmap = (JsonMap) payload;
                    String govId = AppPrefs.getCurBookId();
                    JsonList list = idmap.getList("Items");
                    for (int i = 0; i < list.size(); i++) {
                        JsonMap m = list.getJsonMap(i);
                        final String tempId = String.valueOf(m.getInt("GovId"));
                        // 判断是否是当前单位
                        if (tempId.equals(govId)) {
                            //消息变化数量
                            int ChangeNum = m.getInt("ChangeNum");
                            //访客未处理数量
                            int visitListNotCount = m.getInt("VisitListNotCount");
                            updateUnreadMsgBadge(ChangeNum);
                            updateVisitBadge(visitListNotCount);
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Text size shrinks as digits grow: 7 shows "7" at size 10, 42 shows "42" at size 8, and 100
     * or more shows "99+" at size 6. Zero or a negative count hides the badge.
     */
    private void updateUnreadMsgBadge(int count) {
        if (count > 0) {
            layUnreadMsg.setVisibility(View.VISIBLE);
            tvUnReadCount.setText("" + count);
            if (count < 10) {
                tvUnReadCount.setTextSize(10);
            } else if (count < 100) {
                tvUnReadCount.setTextSize(8);
            } else if (count >= 100) {
                tvUnReadCount.setTextSize(6);
                tvUnReadCount.setText("99+");
            }
        } else {
            layUnreadMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Same sizing rules as updateUnreadMsgBadge, applied to the visit count label, which is hidden
     * for zero or less.
     */
    private void updateVisitBadge(int count) {
        if (count > 0) {
            tvVisitCount.setVisibility(View.VISIBLE);
            tvVisitCount.setText("" + count);
            if (count < 10) {
                tvVisitCount.setTextSize(10);
            } else if (count < 100) {
                tvVisitCount.setTextSize(8);
            } else if (count >= 100) {
                tvVisitCount.setTextSize(6);
                tvVisitCount.setText("99+");
            }
        } else {
            tvVisitCount.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the dynamic link list for the current book id and token from the presenter; no work
     * state is loaded here.
     */
    private void loadWorkState() {
        if (mPresenter != null) {
            ((MinePresenter) mPresenter).loadDynamicUrls(
                    AppPrefs.getCurBookId(),
                    AppPrefs.getUserToken()
            );
        }
    }

    /**
     * An empty list hides the link section; a non-empty one shows it and replaces the adapter's
     * data.
     */
    @Override
    public void showDynamicUrls(List<DynamicUrlBean> list) {
        if (list.isEmpty()) {
            urlRecyclerView.setVisibility(View.GONE);
        } else {
            urlRecyclerView.setVisibility(View.VISIBLE);
            if (urlAdapter != null) {
                urlAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void openQrCapture() {
        // The fragment starts the scanner itself, so the scan comes back to its onActivityResult.
        Postcard postcard = ARouter.getInstance().build("/app/CaptureCustomActivity");
        // completion resolves the route path to its destination Activity class, so a plain Intent
        // can be started for a result instead of going through ARouter navigation.
        LogisticsCenter.completion(postcard);
        startActivityForResult(new Intent(requireActivity(), postcard.getDestination()), 100);
    }

    /**
     * Shows either a placeholder header or the default unit's user. The placeholder is used with
     * no token, no user list or too few users; for example, 2 users with default index 2 takes it.
     * With a token but no usable user, the loading text and spinner are shown, which also blocks
     * swipe refresh until data arrives. Without the service, only the background color is updated.
     */
    public void refreshUserView() {
        if (funcModuleInfoService != null) {
            List<User> userList = funcModuleInfoService.getUserList();
            int defaultIndex = funcModuleInfoService.getDefaultGovIndex();
            if (TextUtils.isEmpty(AppPrefs.getUserToken()) || userList == null || userList.size() <= defaultIndex) {
                ivHeader.setImageResource(R.drawable.mine_img_head_default);
                tvName.setText("点击登录");
                urlRecyclerView.setVisibility(View.GONE);
                tvPosition.setVisibility(View.GONE);
                tvDepartment.setVisibility(View.GONE);
                niceSpinner.setVisibility(View.INVISIBLE);
                laySendErrorReview.setVisibility(View.GONE);
                layManageCRM.setVisibility(View.GONE);


                // A token without user data still shows the security row; only a signed-out user
                // loses it.
                if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                    laySecurityTool.setVisibility(View.GONE);
                } else {
                    laySecurityTool.setVisibility(View.VISIBLE);
                }

                layAttention.setVisibility(View.GONE);
                layCollect.setVisibility(View.GONE);
                layWorkStaute.setVisibility(View.GONE);

                ll_spinner_loading.setVisibility(View.GONE);
                pb_spinner.setVisibility(View.GONE);
                labelLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
                    tvName.setText("正在载入数据");
                    ll_spinner_loading.setVisibility(View.VISIBLE);
                    pb_spinner.setVisibility(View.VISIBLE);
                }
            } else {
                User user = userList.get(defaultIndex);
                String imgUrl = ZwtUtils.fixUrl(user.getImgUrl());
                if (TextUtils.isEmpty(imgUrl)) {
                    ivHeader.setImageResource(R.drawable.mine_img_head_default);
                } else {
                    ImageConfigImpl.Builder configBuilder = ImageConfigImpl.newBuilder();
                    configBuilder.setUrl(imgUrl);
                    configBuilder.setImageView(ivHeader);
                    configBuilder.setCircleCrop(true);
                    configBuilder.setImageHeight(R.drawable.mine_img_head_default);
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(getActivity(), configBuilder.build());
                }
                tvName.setText(user.getName());
                // The error-review row is shown only for managers, and the CRM row below follows
                // the presenter's hasUnreadItems.
                if (user.isManager()) {
                    laySendErrorReview.setVisibility(View.VISIBLE);
                } else {
                    laySendErrorReview.setVisibility(View.GONE);
                }

                if (mPresenter.hasUnreadItems()) {
                    layManageCRM.setVisibility(View.VISIBLE);
                } else {
                    layManageCRM.setVisibility(View.GONE);
                }

                laySecurityTool.setVisibility(View.VISIBLE);
                layCollect.setVisibility(View.VISIBLE);
                layWorkStaute.setVisibility(View.VISIBLE);
                tvPosition.setVisibility(View.VISIBLE);
                tvDepartment.setVisibility(View.VISIBLE);
                layAttention.setVisibility(View.VISIBLE);
                tvPosition.setText(user.getPosition());
                tvDepartment.setText(user.getDeptName());

                ll_spinner_loading.setVisibility(View.GONE);
                pb_spinner.setVisibility(View.GONE);
                niceSpinner.setVisibility(View.VISIBLE);
                labelLayout.setVisibility(View.VISIBLE);
                // Loads the module grid for this user's unit; the grid only gets data once
                // setupModuleGrid has created the adapter.
                refreshModules(user.getGovId());
            }
        }
        updateBgColor();
    }

    /**
     * Uses the same isExemptCode(null) test as the link dialog to choose between two arc
     * background colors.
     */
    private void updateBgColor() {
        if (ZwtUtils.isExemptCode(null)) {
            arcView.setmBgColor(ContextCompat.getColor(mContext, R.color.public_color_4C776D));
        } else {
            arcView.setmBgColor(ContextCompat.getColor(mContext, R.color.public_colorAccent));
        }
    }

    public void showWorkStatePicker() {
        KeyboardUtils.hideSoftInput(getActivity());
        // The first tap only asks the presenter for the option list; refreshWorkStateListView
        // builds and shows the picker when it is called with data. Later taps preselect the row
        // whose code equals tvWorkStaute's tag, keeping the previous index when no code matches.
        if (workStatePicker == null) {
            mPresenter.loadWorkStateList();
        } else {
            if (tvWorkStaute.getTag() != null) {
                String currentCode = (String) tvWorkStaute.getTag();
                for (int i = 0; i < workStateList.size(); i++) {
                    if (currentCode.equals(workStateList.get(i).getCode())) {
                        workStateIndex = i;
                        break;
                    }
                }
            }
            workStatePicker.setSelectOptions(workStateIndex);
            workStatePicker.show();
        }
    }

    @Override
    public void refreshWorkStateListView(List<Map<String, Object>> data) {
        // Empty data leaves the picker unbuilt, so the next tap asks for the list again.
        if (data.size() <= 0) {
            return;
        }
        if (workStatePicker == null) {
            String[] optionTexts = new String[data.size()];
            String[] optionValues = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                try {
                    optionTexts[i] = (String) data.get(i).get("text");
                    // Values arrive as doubles and are rounded to integer strings, so 2.0 becomes
                    // "2"; an entry whose text is not a String or whose value is not a double gets
                    // empty text and an empty value.
                    optionValues[i] = String.valueOf(Math.round((double) data.get(i).get("value")));
                } catch (Exception ex) {
                    optionTexts[i] = "";
                    optionValues[i] = "";
                }
            }
            workStatePicker = PickerDialogs.buildOptionPickerFromArrays(
                    getActivity(),
                    "", new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // entry[0] is the text shown and entry[1] the code; the code goes into
                            // tvWorkStaute's tag, where refreshUserWorkState also stores codes, so
                            // later shows can find the row again.
                            String[] entry = PickerDialogs.getSelectedOptions(options1, workStateList);
                            String value = entry[0];
                            String code = entry[1];
                            tvWorkStaute.setText(value);
                            tvWorkStaute.setTag(code);
                            workStateIndex = options1;
                            tvWorkStaute.setHint("");

                            if (funcModuleInfoService != null) {
                                List<User> userList = funcModuleInfoService.getUserList();
                                if (userList == null || userList.isEmpty()) {
                                    return;
                                }
                                // The state is bound for the user whose unit id equals the current
                                // book id; when none matches or no book id is stored, the first
                                // user is used.
                                int defaultIndex = 0;
                                String govId = AppPrefs.getCurBookId();
                                if (!TextUtils.isEmpty(govId)) {
                                    for (int i = 0; i < userList.size(); i++) {
                                        if (govId.equals(userList.get(i).getGovId())) {
                                            defaultIndex = i;
                                            break;
                                        }
                                    }
                                }
                                ((MinePresenter) mPresenter).bindUser(
                                        userList.get(defaultIndex).getGovId(),
                                        code
                                );
                            }

                        }
                    },
                    workStateList,
                    optionTexts, optionValues, 0
            );
            // 设置初始值：按 tag 找到当前状态的索引
            if (tvWorkStaute.getTag() != null) {
                String currentCode = (String) tvWorkStaute.getTag();
                for (int i = 0; i < workStateList.size(); i++) {
                    if (currentCode.equals(workStateList.get(i).getCode())) {
                        workStateIndex = i;
                        break;
                    }
                }
            }
        }
        // Also reached when the picker already exists, so a repeated list response just shows it
        // again.
        workStatePicker.setSelectOptions(workStateIndex);
        workStatePicker.show();
    }

    @Override
    public void refreshUserWorkState(Map<String, Object> data) {
        try {
            // jobOnline must be a Double and is rounded into both the tag code and the icon index,
            // so 3.0 gives tag "3" and the fourth icon. A missing or differently typed value ends
            // in the ignored catch and leaves the label unchanged.
            String jobCode = String.valueOf(Math.round((Double) data.get("jobOnline")));
            String workState = (String) data.get("OnlineText");
            tvWorkStaute.setText(workState);
            tvWorkStaute.setTag(jobCode);
            updateWorkStateIcon((int) Math.round((Double) data.get("jobOnline")));
        } catch (Exception ignored) {
        }
    }

    /**
     * An index outside workStateIcons throws, and the throw is caught and only logged, so the
     * previous icon stays.
     */
    private void updateWorkStateIcon(int index) {
        try {
            ivWorkStaute.setImageResource(workStateIcons[index]);
        } catch (Exception ex) {
            LogUtils.debugInfo("接口返回icon发生变化了");
        }
    }

    private void refreshModules(String govId) {
        loadModuleList(govId);

    }

    /**
     * An empty module list for the unit hides the grid; otherwise the grid is shown and the
     * adapter's data replaced when the adapter exists.
     */
    private void loadModuleList(String govId) {
        if (funcModuleInfoService != null) {
            List<WorkAppMultipleItem> list = funcModuleInfoService.getWodeModuleListByGovId(govId);
            if (list.isEmpty()) {
                workRecyclerView.setVisibility(View.GONE);
            } else {
                workRecyclerView.setVisibility(View.VISIBLE);
                if (null != moduleAdapter) {
                    moduleAdapter.setNewData(list);
                }
            }
        }
    }

    /**
     * Builds a dialog with a download button, a cancel button unless isForce, and a neutral button
     * chosen by curState: 1 adds the authorize button, 2 the settings button, and any other value
     * adds none.
     */
    @Override
    public void updateDynamicStatus(String msg, boolean isForce, int curState) {
        // curState：1 去授权，2 去设置
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.cancelable(isForce);
        dialog.content(msg);
        dialog.positiveText("去官网下载");
        // Null callbacks here; the real handlers are set on the buttons after show().
        dialog.onPositive((MaterialDialog.SingleButtonCallback) null);
        if (!isForce) {
            dialog.negativeText("取消");
        }

        if (curState != 0)
            switch (curState) {
                case 1:
                    dialog.neutralText("去授权");
                    dialog.onNeutral((MaterialDialog.SingleButtonCallback) null);
                    break;
                case 2:
                    dialog.neutralText("去设置");
                    dialog.onNeutral((MaterialDialog.SingleButtonCallback) null);
                    break;
            }
        MaterialDialog dlg = dialog.show();
        // Listeners set on the action buttons after show() replace the dialog's own listeners on
        // them. The authorize path dismisses and reruns the silent update check, the settings path
        // opens this app's system details page, and the download button opens the site through a
        // VIEW intent.
        dlg.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action for 'GOTO OFFICIAL WEBSITE' Button
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://official-site.example");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        dlg.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curState == 2) {
                    com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
                } else if (curState == 1) {
                    dlg.dismiss();
                    mPresenter.checkUpdate(false, false);
                }
            }
        });
    }

    /**
     * Shows the update dialog for remoteVersion with updateMessage as its text.
     */
    @Override
    public void updateWorkState(boolean isForce, String remoteVersion, String updateMessage, String URL) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());
        builder.title("更新最新版本V" + remoteVersion);
        builder.content(updateMessage);
        // A forced update can't be closed by back, an outside touch or a cancel button.
        builder.cancelable(!isForce);
        builder.canceledOnTouchOutside(!isForce);
        builder.positiveText("确定");
        // Confirming starts the APK download from URL in the background and only shows a toast on
        // this page.
        builder.onPositive((dialog, which) -> {
            com.talrivex.modulemine.mvp.ui.view.download.ApkDownloader downloadClient = com.talrivex.modulemine.mvp.ui.view.download.ApkDownloader.getInstance();
            downloadClient.init(requireActivity(), URL);
            downloadClient.start();
            ToastUtils.showShort("后台下载升级中···");
        });
        if (!isForce) {
            builder.negativeText("取消");
        }
        builder.show();
    }
}
