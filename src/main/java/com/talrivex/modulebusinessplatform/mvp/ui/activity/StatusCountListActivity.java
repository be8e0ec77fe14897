/*
 * Shows a paged, pull-to-refresh list of task status counts of one type, fetched from
 * OaStatisticsApi through a single shared query map holding govId, keywords, page and type.
 * initData finds the views and reads the intent extras, may jump straight to one task's detail
 * screen, then installs the adapter, refresh and search listeners. The first load runs either once
 * in initData or on every onResume, depending on the backToFresh extra. Refresh, search, clear,
 * load-more and the event-bus handler all go through loadList, which owns the page counter and the
 * statusCountList shared with the adapter. Item taps route through ARouter by the item's numeric
 * type, or to a web screen when the item carries a URL.
 */
package com.talrivex.modulebusinessplatform.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulebusinessplatform.R;
import com.talrivex.modulebusinessplatform.api.statistics.OaStatisticsApi;
import com.talrivex.modulebusinessplatform.mvp.ui.adapter.StatusCountAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.StatusCountListBean;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

@Route(path = "/businessplatform/StatusCountListActivity")
public class StatusCountListActivity extends BaseActivity {


    private SwipeRefreshLayout refreshLayout;//下拉刷新控件
    private RecyclerView recyclerView;//列表
    private StatusCountAdapter adapter;
    /**
     * The adapter is given this same instance, and loadList changes it in place before calling
     * setNewData or notifyDataSetChanged.
     */
    private List<StatusCountListBean> statusCountList;//所有数据

    /**
     * Sent as the type query parameter on every request; when an id extra is present it is also
     * parsed as an integer task type for direct navigation.
     */
    private String statusType;//任务类型状态
    private ViewGroup emptyView;
    /**
     * Next page number for load-more requests. Refreshes reset it to 1 and each non-empty page
     * increments it, so after a refresh that returns rows it is 2.
     */
    int page = 1;
    private EditText searchEdit;
    private LinearLayout searchLayout;
    /**
     * One map reused for every request: keywords, page and type are overwritten in place before
     * each call, while govId is set once in initData.
     */
    private Map<String, Object> queryParams;//查询条件
    private TitleBar titleBar;
    /**
     * Comes from the backToFresh extra (default true). When true, the list reloads on every
     * onResume; otherwise it loads once in initData.
     */
    private boolean refreshOnResume;
    private ImageView clearButton;
    /**
     * A nonzero value makes initData open that task's detail screen immediately.
     */
    private int itemId; // 任务事件id
    /**
     * Holds each request's subscription so onDestroy can dispose requests that are still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sets only the type extra, so the started screen gets a null title, id 0 and the default
     * backToFresh of true.
     */
    public static void actionStart(Context context, String fromType) {
        Intent intent = new Intent(context, StatusCountListActivity.class);
        intent.putExtra("type", fromType);
        context.startActivity(intent);
    }

    /**
     * Besides setting the title, makes a double tap on the title bar smooth-scroll the list back
     * to its first item.
     */
    private void setupTitleBar(String title) {
        titleBar.setTitle(title);
        final GestureDetector gestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(0);
                        }

                        return super.onDoubleTap(e);
                    }
                });
        titleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture
                // coming to this listener; without that the detector would never see the second
                // tap.
                return true;
            }
        });
    }

    /**
     * Always uses the shared queryParams, so the current keyword filter is kept.
     */
    private void loadData(boolean isRefresh) {
        loadList(isRefresh, queryParams);
    }

    private void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    private void setupSearch() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; other actions return false so
                // the editor's default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(searchEdit);
                    // Blank or whitespace-only input stores null under keywords instead of
                    // removing the key; for example, typing only spaces gives keywords = null.
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim()))
                        queryParams.put("keywords", null);
                    else
                        queryParams.put("keywords", searchEdit.getText().toString().trim());
                    // A search always restarts from page 1.
                    loadList(true, queryParams);
                    return true;
                }
                return false;
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets both the text and the keywords entry, then reloads page 1
                // without a filter.
                searchEdit.setText("");
                queryParams.put("keywords", null);
                loadList(true, queryParams);
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // Passing statusCountList by reference means the changes made in loadList are what the
        // adapter displays.
        adapter = new StatusCountAdapter(R.layout.businessplatform_adapter_gwdb_list_item, statusCountList);
        adapter.setStatusType(statusType);
        // The empty view is inflated against the list's parent only for its layout params and is
        // not attached (false); the adapter hosts it, and refreshEmptyView later fills it with a
        // message or hides it.
        ViewGroup parentViewGroup = (ViewGroup) recyclerView.getParent();
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, parentViewGroup, false);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests the current page counter, with isRefresh false.
                loadList(false, queryParams);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named adapter hides the field, so the outer instance is
                // named explicitly to read the field's data.
                StatusCountListBean entity = StatusCountListActivity.this.adapter.getData().get(position);
                int taskType = entity.getType();
                // Items with no web URL open a native detail screen chosen by type, with isFinish
                // false so this list stays open behind it; otherwise the URL is passed as
                // selectBookType to the generic web screen.
                if (TextUtils.isEmpty(entity.getWebUrl())) {
                    navigateToDetail(taskType, entity.getId(), entity.getOriginatorsMobile(), false);
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType",
                            entity.getWebUrl()).withBoolean("isAlreadyInterceptor", true).navigation();

                }


            }
        });


        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and keeps the current filters, including
                // any keyword.
                loadList(true, queryParams);
            }
        });
    }

    private void showLoading() {
        refreshLayout.setRefreshing(true);
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The list must exist before setupRecyclerView hands it to the adapter.
        statusCountList = new ArrayList<>();
        titleBar = findViewById(R.id.public_toolbar);
        recyclerView = findViewById(R.id.recyclerStatusList);

        searchEdit = findViewById(R.id.et_search);
        searchLayout = findViewById(R.id.ll_search);
        refreshLayout = findViewById(R.id.srlLayout);
        clearButton = findViewById(R.id.iv_del);

        queryParams = new HashMap<>();
        // govId is read once here and stays in the map for every later request of this screen.
        queryParams.put("govId", AppPrefs.getCurBookId());

        Intent intent = getIntent();

        statusType = intent.getStringExtra("type");
        // Default 0 means no direct navigation.
        itemId = intent.getIntExtra("id", 0);

        String pageTitle = intent.getStringExtra("title");
        // Defaults to true when the extra is absent.
        refreshOnResume = intent.getBooleanExtra("backToFresh", true);

        setupTitleBar(pageTitle);

        // The search bar starts visible only for these two exact titles and hidden for every other
        // title.
        if ("我已审".equals(pageTitle) || "我已阅".equals(pageTitle)) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        // 根据id和type直接进入相应任务的详情页面
        if (itemId != 0) {
            // When id is nonzero, the type extra must be a numeric string or parseInt throws.
            // Passing true finishes this activity once the detail screen arrives.
            navigateToDetail(Integer.parseInt(statusType), itemId, "", true);
        }

        // Setup still runs after direct navigation, because the finish happens later in the
        // navigation callback.
        setupRecyclerView();
        setupRefresh();
        setupSearch();

        // When resumes don't refresh, the list loads once here; onResume covers the other case. In
        // this mode the search bar is also forced visible, whatever the title.
        if (!refreshOnResume) {
            loadData(true);
            if (searchLayout.getVisibility() == View.GONE) {
                searchLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.businessplatform_activity_status_count_list;
    }

    @Subscriber(tag = "notice/page")
    void noticePageEvent(ValueHolder code) {
        // Only code 20014 reloads page 1; any other code on this tag is ignored.
        if (code.code == 20014) {
            loadList(true, queryParams);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With backToFresh true (the default), every return to this screen reloads page 1, for
        // example after coming back from a detail screen.
        if (refreshOnResume) {
            loadData(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests first stops their callbacks from touching the views of a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    public void refreshEmptyView(String data) {
        // Null or empty text hides the empty view; any other text is shown in it as a message.
        if (TextUtils.isEmpty(data)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, data, false);
        }
    }


    /**
     * Maps a numeric task type to an ARouter route with type-specific extras. Every branch
     * finishes this activity only in onArrival and only when isFinish is true, so the list stays
     * open if routing is lost or interrupted. Types not handled below, such as 0 or 11, do
     * nothing.
     */
    private void navigateToDetail(int taskType, int taskId, String mobile, boolean isFinish) {
        if (taskType == 4) {
            // Type 4 passes the id as the string noticId together with a fixed type of "1".
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/NOTICE_ACTIVITY_GWDB_DETAIL_NEW").withString("noticId", taskId + "").withString("type", "1").navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (taskType == 1 || taskType == 2 || taskType == 3) {
            // Types 1, 2 and 3 share one screen and are told apart by pageType.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/SWGLDetailNewActivity").withInt("pageType", taskType).withString("noticId", taskId + "").withString("type", "1").navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (taskType == 5) {
            int dataType = 0;
            boolean isRead = true;
            // Type 5 reads the extras from the current title: either of the two pending titles
            // gives dataType 1 and isRead false; any other title gives 0 and true.
            if ("待我审".contentEquals(titleBar.getTitle()) || "待办".contentEquals(titleBar.getTitle())) {
                dataType = 1;
                isRead = false;
            } else {
                dataType = 0;
                isRead = true;
            }
            // The id goes out as a long leaveId.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/attendance/QingjiaDetailActivity").withInt("dataType", dataType).withBoolean("isRead", isRead).withLong("leaveId", taskId).navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (taskType == 6) {
            int dataType = 0;
            boolean isRead = true;
            // This local variable hides the statusType field, so it only sets the status extra
            // below.
            int statusType = 0;
            // Type 6 checks just one title: that title gives dataType 1, isRead false and status
            // 0; otherwise it gives 0, true and 2.
            if ("待我审".contentEquals(titleBar.getTitle())) {
                dataType = 1;
                isRead = false;
                statusType = 0;
            } else {
                dataType = 0;
                isRead = true;
                statusType = 2;
            }
            // Also sends govId, read from AppPrefs at the moment of the tap.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/attendance/UseCarDetailActivityActivity").withLong("leaveId", taskId).withInt("dataType", dataType)
                    .withInt("status", statusType).withBoolean("isRead", isRead).withString("govId", AppPrefs.getCurBookId()).navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });


        } else if (taskType == 8) {
            // Type 8 passes only the id, as noticId.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/NoticeDetailActivity").withString("noticId", String.valueOf(taskId)).navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (taskType == 9) {
            // Type 9 is the only branch that uses mobile, which is an empty string when reached
            // from initData; isReaded is always false.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/FilecirculDetailActivity").withString("noticId", String.valueOf(taskId)).withString("sendMobile", mobile).withBoolean("isReaded", false)
                    .navigation(StatusCountListActivity.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {

                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            if (isFinish) {
                                finish();
                            }
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {

                        }
                    });
        } else if (taskType == 10) {
            // Type 10 passes the id as recordId.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/SmsInternetDetailActivity").withString("recordId", String.valueOf(taskId)).navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (taskType == 7) {
            // Type 7 ignores taskId and opens the web screen with a fixed selectBookType.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType",
                    "voteManager").navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (taskType == 12) {
            // Types 12 and 13 open the web screen with their own selectBookType and pass the id as
            // a string.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType",
                    "MeetingTopicReportDetail").withString("id", taskId + "").navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        } else if (taskType == 13) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity").withString("selectBookType",
                    "InformationDeliveryDetail").withString("id", taskId + "").navigation(StatusCountListActivity.this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
    }

    /**
     * Every trigger loads through here. Without a user token, the list resets to an empty page-1
     * state and no request is sent. Otherwise page and type are written into params, the request
     * is subscribed on io, and results are applied on the main thread.
     */
    private void loadList(final boolean isRefresh, final Map<String, Object> params) {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            page = 1;
            statusCountList.clear();
            adapter.setNewData(statusCountList);
            adapter.loadMoreComplete();
            hideLoading();
            adapter.setEnableLoadMore(true);

            return;
        }
        // A refresh always asks for page 1 and leaves the counter alone until results arrive; a
        // load-more asks for the current counter, which is 2 right after one successful refresh.
        params.put("page", isRefresh ? 1 : page);
        params.put("type", statusType);
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(OaStatisticsApi.class)
                .fetchStatusCounts(
                        params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {//在执行请求前切换到主线程
                    // Only refreshes show the spinner and turn off load-more, so a
                    // scroll-triggered load-more does not run alongside the page-1 request.
                    if (isRefresh) {
                        showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, on error and on disposal, so for a refresh the
                    // spinner is always cleared and load-more turned back on.
                    if (isRefresh) {
                        hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .doOnSubscribe(disposables::add)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<StatusCountListBean>>>(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        // Errors go to the shared error handler first. A failed load-more also
                        // marks the footer as failed, while a failed refresh leaves the current
                        // list as it was.
                        super.onError(t);
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                    }
                    @Override
                    public void onNext(BaseResponse<List<StatusCountListBean>> response) {
                        // A non-success response shows the server message and ends load-more,
                        // whatever kind of load it was.
                        if (response.isSuccess()) {
                            if (response.getRows().size() > 0) {
                                // A non-empty refresh replaces the list and a non-empty load-more
                                // appends to it; page then advances. For example, a refresh leaves
                                // page at 2, and the next load-more requests page 2 and leaves 3.
                                if (isRefresh) {
                                    page = 1;
                                    statusCountList.clear();
                                }
                                statusCountList.addAll(response.getRows());
                                if (isRefresh)
                                    adapter.setNewData(statusCountList);
                                else
                                    adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                                page++;
                            } else {
                                // An empty refresh clears the list, sets page to 2 and at once
                                // chains a load-more for page 2. That request appends any rows it
                                // gets or, if it too is empty, ends loading and shows the no-data
                                // message.
                                if (isRefresh) {
                                    page = 1;
                                    statusCountList.clear();
                                    adapter.setNewData(statusCountList);
                                    adapter.loadMoreComplete();
                                    page++;
                                    loadList(false, queryParams);
                                } else {
                                    // The no-data message is set only when a load-more comes back
                                    // empty, including the one chained after an empty refresh.
                                    adapter.loadMoreEnd();
                                    refreshEmptyView("^_^没有任何数据");
                                }

                            }

                        } else {
                            ToastUtils.showShort(response.getMsg());
                            adapter.loadMoreEnd();
                        }
                    }
                });
    }

}
