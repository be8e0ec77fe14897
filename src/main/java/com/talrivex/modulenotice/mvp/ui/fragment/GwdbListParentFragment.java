/*
 * Shows a tabbed, filterable list of document-flow records. initData reads the launch arguments
 * and picks parallel arrays of tab labels and book ids, with other sets for some govId and
 * pageType values. It then builds one GwdbListSubFragment per tab and attaches them to the
 * ViewPager and sliding tab strip. The filter panel keeps three FilterInfo lists (state, creation
 * time, finish time) shown in FilterAdapter grids. Confirming, searching or sorting sends one
 * Object[] to every child through setData; changing tabs resets the filters, and updateTabTitles
 * adds counts to the labels.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeReadView;
import com.talrivex.modulenotice.di.DaggerGwdbListParentComponent;
import com.talrivex.modulenotice.di.GwdbListParentComponent;
import com.talrivex.modulenotice.mvp.presenter.GwdbListParentPresenter;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbSearchActivity;
import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.notice.bean.FilterInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Registered under a route path so other modules can open it through ARouter by path.
 */
@Route(path = "/notice/GwdbListParentFragment")
public class GwdbListParentFragment extends BaseFragment<GwdbListParentPresenter> implements NoticeReadView {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    @BindView(R2.id.stlTab)
    CustomSlidingTabLayout stlTab;
    @BindView(R2.id.vpPage)
    ViewPager vpPage;
    private View rootView;

    /**
     * tabNames and tabBookIds are parallel arrays: index i of each describes the same tab.
     * initData replaces both together, and tab creation and updateTabTitles index both with one
     * counter, so they must keep equal lengths.
     */
    String[] tabNames = {"我申请的", "待我审", "我已审", "待我阅", "我已阅"};
    /**
     * Built in initData as a copy of tabNames, then rewritten by updateTabTitles with counts;
     * TabPagerAdapter reads it for the strip labels.
     */
    String[] tabTitles;
    String[] tabBookIds = {"3", "1", "2", "4", "5"};
    /**
     * Child pages in tab order, replaced in initData. Filter broadcasts, title double-taps and
     * page selection cast each entry to BaseFragment.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();


    boolean isSearchPage;
    boolean isFromMinePage;//是否公文流转我的页面
    int pageType;//0、公文流转、1、收文管理、2、发文管理、3、呈文管理
    /**
     * When true, the pager opens on the last tab and updateTabTitles never switches tabs by
     * itself.
     */
    private boolean isFromStatics;

    @BindView(R2.id.ivTimeCreate)
    ImageView ivTimeCreate;
    @BindView(R2.id.ivTimeEnd)
    ImageView ivTimeEnd;

    @BindView(R2.id.ivSearch)
    ImageView ivSearch;//搜索
    @BindView(R2.id.layFilter)
    LinearLayout layFilter;//筛选
    @BindView(R2.id.rcvState)
    RecycleViewMaxHeight rcvState;
    FilterAdapter stateAdapter;
    @BindView(R2.id.rcvTimeCreate)
    RecycleViewMaxHeight rcvTimeCreate;
    FilterAdapter timeCreateAdapter;
    @BindView(R2.id.rcvTimeEnd)
    RecycleViewMaxHeight rcvTimeEnd;
    @BindView(R2.id.tvTimeCreateStart)
    TextView tvTimeCreateStart;
    @BindView(R2.id.tvTimeCreateEnd)
    TextView tvTimeCreateEnd;
    @BindView(R2.id.tvTimeEndStart)
    TextView tvTimeEndStart;
    @BindView(R2.id.tvTimeEndEnd)
    TextView tvTimeEndEnd;
    @BindView(R2.id.tvReset)
    TextView tvReset;
    @BindView(R2.id.tvConfirm)
    TextView tvConfirm;
    FilterAdapter timeEndAdapter;
    @BindView(R2.id.layTimeCreate)
    LinearLayout layTimeCreate;
    @BindView(R2.id.layTimeEnd)
    LinearLayout layTimeEnd;
    @BindView(R2.id.layStateSelect)
    LinearLayout layStateSelect;
    @BindView(R2.id.layTimeEndSelect)
    LinearLayout layTimeEndSelect;


    /**
     * Single-select lists: each tap handler leaves at most one item selected, and the adapters
     * hold these exact list objects.
     */
    List<FilterInfo> stateFilters = new ArrayList<>();
    List<FilterInfo> timeCreateFilters = new ArrayList<>();
    List<FilterInfo> timeEndFilters = new ArrayList<>();

    /**
     * Stays empty until a sort header is tapped; the reset button leaves it unchanged.
     */
    String sortOrder = "";//"CreateTime asc/desc", FinishTime asc/desc
    /**
     * Only set from the toolbar search box, which exists only when isSearchPage is true.
     */
    String keyword = "";//搜索关键词放到一处

    /**
     * A new picker is built on every showDatePicker call.
     */
    private TimePickerView datePicker;//日期选择
    /**
     * May be null when the arguments lack it; comparisons use "6927".equals(govId), so a null
     * value takes the default branch.
     */
    private String govId;


    @OnClick({R2.id.ivSearch, R2.id.layTimeCreate, R2.id.layTimeEnd, R2.id.ivFitler, R2.id.tvReset,
            R2.id.tvConfirm, R2.id.layFilter, R2.id.tvTimeCreateStart, R2.id.tvTimeCreateEnd, R2.id.tvTimeEndStart,
            R2.id.tvTimeEndEnd, R2.id.layNoLoginOrNone, R2.id.btnDone})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, so one tap cannot open two screens or run two searches.
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivSearch) {
            //跳转搜索界面
            Intent intent = new Intent(getActivity(), GwdbSearchActivity.class);
            // The search screen gets pageType so it can show the same kind of list.
            intent.putExtra("pageType", pageType);
            startActivity(intent);
        } else if (id == R.id.layTimeCreate) {
            // Passes the arrow's current selected flag; updateTimeSortState flips it, so taps
            // alternate descending and ascending.
            updateTimeSortState(true, ivTimeCreate.isSelected(), true);
        } else if (id == R.id.layTimeEnd) {
            updateTimeSortState(false, ivTimeEnd.isSelected(), true);
        } else if (id == R.id.ivFitler) {
            // The filter icon toggles the panel open and closed.
            if (layFilter.getVisibility() == View.VISIBLE) {
                layFilter.setVisibility(View.GONE);
            } else {
                layFilter.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tvReset) {
            //重置
            initFilterData();
            // initFilterData clears and refills the lists in place, so the adapters see fresh,
            // unselected items once notified.
            stateAdapter.notifyDataSetChanged();
            timeCreateAdapter.notifyDataSetChanged();
            timeEndAdapter.notifyDataSetChanged();
            //清空选择日期
            setTimeRange(tvTimeCreateStart, tvTimeCreateEnd, "");
            setTimeRange(tvTimeEndStart, tvTimeEndEnd, "");
        } else if (id == R.id.tvConfirm) {
            //请求数据
            layFilter.setVisibility(View.GONE);
            // The panel closes before the new filter array is sent to the children.
            searchWithFilters();
        } else if (id == R.id.layFilter) {
            // Tapping the panel container itself closes it without applying the selection.
            layFilter.setVisibility(View.GONE);
        } else if (id == R.id.tvTimeCreateStart) {
            // The date picker writes into that field only; the quick-range grid selection is left
            // as it is.
            showDatePicker(tvTimeCreateStart);
        } else if (id == R.id.tvTimeCreateEnd) {
            showDatePicker(tvTimeCreateEnd);
        } else if (id == R.id.tvTimeEndStart) {
            showDatePicker(tvTimeEndStart);
        } else if (id == R.id.tvTimeEndEnd) {
            showDatePicker(tvTimeEndEnd);
        } else if (id == R.id.layNoLoginOrNone) {
            ARouter.getInstance().build("/login/HomeActivity").navigation(getActivity());
        } else if (id == R.id.btnDone) {
            // Pages where isProcessingType is false open the publish screen with govId as
            // curBookId. Processing pages open the web module only after showReadStatus has stored
            // a non-empty doneBookType; otherwise the tap does nothing.
            if (!isProcessingType()) {
                ARouter.getInstance().build("/notice/PublishGwdbActivity")
                        .withString("curBookId", govId)
                        .withString("selectBookType", "papercirculation")
                        .navigation(getActivity());
            } else {
                if (!TextUtils.isEmpty(doneBookType)) {
                    ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                            .withString("selectBookType", doneBookType)
                            .navigation(getActivity());
                }
            }
        }
    }

    /**
     * Holds btnDone. Its visibility is set by initData, showReadStatus and both event-bus
     * handlers.
     */
    @BindView(R2.id.layDone)
    LinearLayout layDone;

    /**
     * Rebuilds all three option lists with nothing selected. Processing pages get state codes 1, 3
     * and 2, with labels that vary by govId and pageType; other pages get codes 2 and 3. Both time
     * lists get codes 1 to 5, which setTimeRange maps to periods.
     */
    private void initFilterData() {
        //状态
        stateFilters.clear();
        if (isProcessingType()) {
            stateFilters.add(new FilterInfo("签批中", "1"));
            // Only the label changes with govId; the code sent for this option is "3" either way.
            if ("6927".equals(govId)) {
                stateFilters.add(new FilterInfo("争议", "3"));
            } else {
                stateFilters.add(new FilterInfo("已驳回", "3"));
            }
            // The code-2 label differs only when govId is 6927 and pageType is 1.
            if (!TextUtils.isEmpty(govId) && govId.equals("6927") && pageType == 1) {
                stateFilters.add(new FilterInfo("已归档", "2"));
            } else {
                stateFilters.add(new FilterInfo("已办结", "2"));
            }
        } else {
            stateFilters.add(new FilterInfo("待审", "2"));
            stateFilters.add(new FilterInfo("结束", "3"));
        }


        //申请时间
        timeCreateFilters.clear();
        timeCreateFilters.add(new FilterInfo("近一周", "1"));
        timeCreateFilters.add(new FilterInfo("近一个月", "2"));
        timeCreateFilters.add(new FilterInfo("近三个月", "3"));
        timeCreateFilters.add(new FilterInfo("近半年", "4"));
        timeCreateFilters.add(new FilterInfo("近一年", "5"));
        //办结时间
        timeEndFilters.clear();
        timeEndFilters.add(new FilterInfo("近一周", "1"));
        timeEndFilters.add(new FilterInfo("近一个月", "2"));
        timeEndFilters.add(new FilterInfo("近三个月", "3"));
        timeEndFilters.add(new FilterInfo("近半年", "4"));
        timeEndFilters.add(new FilterInfo("近一年", "5"));
    }

    /**
     * Depends on pageType and govId being read first, so initData calls it near its end. The
     * adapters wrap the field lists directly, so later in-place rebuilds show up after
     * notifyDataSetChanged.
     */
    private void initFilterViews() {
        initFilterData();
        stateAdapter = new FilterAdapter(stateFilters);
        // Three-column grid with vertical scrolling turned off.
        ArmsUtils.configRecyclerView(rcvState, new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvState.setAdapter(stateAdapter);
        // Toggles the tapped item and clears every other one. Tapping the selected item again
        // leaves nothing selected, which searchWithFilters sends as an empty state.
        stateAdapter.setOnItemClickListener((adapter, view, position) -> {
            stateFilters.get(position).setSelect(!stateFilters.get(position).isSelect());
            for (int i = 0; i < stateFilters.size(); i++) {
                if (i != position) {
                    stateFilters.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        });


        timeCreateAdapter = new FilterAdapter(timeCreateFilters);
        ArmsUtils.configRecyclerView(rcvTimeCreate, new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvTimeCreate.setAdapter(timeCreateAdapter);
        // Same single-select rule. The creation date fields then follow the choice: filled from
        // the item's code when selected, cleared when deselected.
        timeCreateAdapter.setOnItemClickListener((adapter, view, position) -> {
            timeCreateFilters.get(position).setSelect(!timeCreateFilters.get(position).isSelect());
            for (int i = 0; i < timeCreateFilters.size(); i++) {
                if (i != position) {
                    timeCreateFilters.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
            // For example, selecting code "2" sets the start to one month before today and the end
            // to today.
            if (timeCreateFilters.get(position).isSelect()) {
                setTimeRange(tvTimeCreateStart, tvTimeCreateEnd, timeCreateFilters.get(position).getCode());
            } else {
                setTimeRange(tvTimeCreateStart, tvTimeCreateEnd, "");
            }
        });


        timeEndAdapter = new FilterAdapter(timeEndFilters);
        ArmsUtils.configRecyclerView(rcvTimeEnd, new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvTimeEnd.setAdapter(timeEndAdapter);
        // Same single-select rule, driving the finish-time date fields.
        timeEndAdapter.setOnItemClickListener((adapter, view, position) -> {
            timeEndFilters.get(position).setSelect(!timeEndFilters.get(position).isSelect());
            for (int i = 0; i < timeEndFilters.size(); i++) {
                if (i != position) {
                    timeEndFilters.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
            if (timeEndFilters.get(position).isSelect()) {
                setTimeRange(tvTimeEndStart, tvTimeEndEnd, timeEndFilters.get(position).getCode());
            } else {
                setTimeRange(tvTimeEndStart, tvTimeEndEnd, "");
            }
        });
    }

    /**
     * An empty code clears both fields. Otherwise the end is today and the start is today moved
     * back by the code's period, both as yyyy-MM-dd.
     */
    private void setTimeRange(TextView timeStart, TextView timeEnd, String code) {
        if (TextUtils.isEmpty(code)) {
            timeStart.setText("");
            timeEnd.setText("");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Captured before the calendar is moved back, because getTime returns a separate Date
        // snapshot.
        Date nowDate = calendar.getTime();

        // An unknown code leaves the calendar unchanged, so start and end are both today. Calendar
        // month steps clamp the day: going back one month from the 31st lands on the last day of a
        // shorter month.
        if (code.equals("1")) {
            // 近一周
            calendar.add(Calendar.DAY_OF_YEAR, -7);
        } else if (code.equals("2")) {
            // 近一个月
            calendar.add(Calendar.MONTH, -1);
        } else if (code.equals("3")) {
            // 近三个月
            calendar.add(Calendar.MONTH, -3);
        } else if (code.equals("4")) {
            // 近半年
            calendar.add(Calendar.MONTH, -6);
        } else if (code.equals("5")) {
            // 近一年
            calendar.add(Calendar.YEAR, -1);
        }

        timeStart.setText(TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd"));
        timeEnd.setText(TimeUtils.date2String(nowDate, "yyyy-MM-dd"));
    }

    /**
     * Collects the selected state code and the four date texts. If several state items were
     * selected the last one would win, but the tap handlers allow at most one.
     */
    private void searchWithFilters() {
        String state = "";
        for (int i = 0; i < stateFilters.size(); i++) {
            if (stateFilters.get(i).isSelect()) {
                state = stateFilters.get(i).getCode();
            }
        }

        String tvTimeCreateStartStr = tvTimeCreateStart.getText().toString();
        String tvTimeCreateEndStr = tvTimeCreateEnd.getText().toString();
        String tvTimeEndStartStr = tvTimeEndStart.getText().toString();
        String tvTimeEndEndStr = tvTimeEndEnd.getText().toString();

        // A start date gains " 00:00:00" and an end date " 23:59:59", so both boundary days are
        // included whole. Empty fields stay empty and mean no bound.
        if (!TextUtils.isEmpty(tvTimeCreateStartStr)) {
            tvTimeCreateStartStr = tvTimeCreateStartStr + " 00:00:00";
        }
        if (!TextUtils.isEmpty(tvTimeCreateEndStr)) {
            tvTimeCreateEndStr = tvTimeCreateEndStr + " 23:59:59";
        }
        if (!TextUtils.isEmpty(tvTimeEndStartStr)) {
            tvTimeEndStartStr = tvTimeEndStartStr + " 00:00:00";
        }
        if (!TextUtils.isEmpty(tvTimeEndEndStr)) {
            tvTimeEndEndStr = tvTimeEndEndStr + " 23:59:59";
        }

        // Position matters: sort order, state, creation start, creation end, finish start, finish
        // end, keyword. Children read the values by index.
        Object[] objects = new Object[]{sortOrder, state, tvTimeCreateStartStr, tvTimeCreateEndStr,
                tvTimeEndStartStr, tvTimeEndEndStr, keyword};
        // Sent to every child, not just the visible tab, so all tabs use the same filters.
        for (int i = 0; i < fragments.size(); i++) {
            ((BaseFragment) fragments.get(i)).setData(objects);
        }
    }

    /**
     * Stays empty until showReadStatus receives a non-empty value. Until then btnDone does nothing
     * on processing pages.
     */
    private String doneBookType = "";

    /**
     * Callback from NoticeReadView; initData asks the presenter through loadParentInfo only when
     * pageType is 1. An empty value hides the button and keeps any earlier doneBookType.
     */
    @Override
    public void showReadStatus(String bookType) {
        //为空时不显示按钮
        if (TextUtils.isEmpty(bookType)) {
            layDone.setVisibility(View.GONE);
        } else {
            doneBookType = bookType;
            // doneButton is looked up in initData, so this callback relies on initData having run.
            doneButton.setText("创建收文处理签");
            layDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parent ignores data sent to it; only the children act on setData.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    private Button doneButton;

    /**
     * Steps run in order: read arguments, choose tab sets, set up the toolbar, build the children
     * and pager, pick the first tab, set filter-row visibility, add the page listener, check
     * login, set up filter grids, then handle title double-taps.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(getActivity(), publicToolbar);
        // rootView comes from initView, which runs before initData.
        doneButton = rootView.findViewById(R.id.btnDone);
        // Without arguments the defaults hold: not a search page, not from the mine page, pageType
        // 0, govId null, not from statistics.
        if (getArguments() != null) {
            isSearchPage = getArguments().getBoolean("isSearchPage", false);
            isFromMinePage = getArguments().getBoolean("isFromMinePage", false);
            pageType = getArguments().getInt("pageType", 0);
            govId = getArguments().getString("govId");
            isFromStatics = getArguments().getBoolean("isFromStatics");
        }
        //保存pageType
        SchedulePrefs.setPageType(pageType);
        //6927根据pageType有所调整
        if ("6927".equals(govId)) {
            // The replacement arrays keep the parallel rule: eight names with eight ids, or five
            // with five.
            if (pageType == 1 || pageType == 2) {
                tabNames = new String[]{"待签收", "待办", "转办", "已办", "我申请的", "待阅", "已阅", "全部"};
                tabBookIds = new String[]{"8", "1", "9", "2", "3", "4", "5", "6"};
            } else {
                tabNames = new String[]{"待办", "已办", "我申请的", "待阅", "已阅"};
                tabBookIds = new String[]{"1", "2", "3", "4", "5"};
            }
        } else if ("6447".equals(govId) && pageType == 1) {
            // Seven names paired with seven ids.
            tabNames = new String[]{"我申请的", "待我审", "我已审", "待我阅", "我已阅", "待呈", "已呈"};
            tabBookIds = new String[]{"3", "1", "2", "4", "5", "16", "17"};
        }

        // Both views live inside the toolbar's custom title view. Search mode shows the search
        // box; otherwise the plain title is shown.
        CustomSearchView customSearchView = publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        TextView textTitle = publicToolbar.getTitleCustomView().findViewById(R.id.tvCustomTitle);
        if (isSearchPage) {
            publicToolbar.getLeftView().setVisibility(View.VISIBLE);
            customSearchView.setVisibility(View.VISIBLE);
            textTitle.setVisibility(View.GONE);
            customSearchView.setSearchHintText(getSearchHint());
            // Only fires a search when the search flag is true. The keyword is trimmed, then the
            // full filter set goes to the children.
            customSearchView.setCustomSearchListener((content, search) -> {
                if (search) {
                    //处理搜索
                    keyword = content.trim();
                    searchWithFilters();
                }
            });
            // The search page has its own search box, so the icon that opens the search screen is
            // hidden.
            ivSearch.setVisibility(View.GONE);
        } else {
            // The back arrow shows on the search page and when opened from the mine page;
            // otherwise it is hidden.
            if (isFromMinePage) {
                publicToolbar.getLeftView().setVisibility(View.VISIBLE);
            } else {
                publicToolbar.getLeftView().setVisibility(View.GONE);
            }
            customSearchView.setVisibility(View.GONE);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(getTitleText());
            ivSearch.setVisibility(View.VISIBLE);
        }
        // Back delegates to the host activity's back handling.
        publicToolbar.getLeftView().setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        // Hidden on search and processing pages. On pageType 1 the presenter may later bring it
        // back through showReadStatus. The null check skips the request if no presenter was
        // injected.
        if (isSearchPage || isProcessingType()) {
            layDone.setVisibility(View.GONE);
            if (1 == pageType && null != mPresenter) {
                mPresenter.loadParentInfo(govId);
            }
        } else {
            layDone.setVisibility(View.VISIBLE);
        }

        // Each child receives its bookId plus the shared pageType and govId. The titles start as
        // plain names.
        tabTitles = new String[tabNames.length];
        fragments = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            String bookId = tabBookIds[i];
            String tab = tabNames[i];
            tabTitles[i] = tab;
            GwdbListSubFragment fragment = new GwdbListSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("bookId", bookId);
            bundle.putInt("pageType", pageType);
            bundle.putString("govId", govId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Uses the child fragment manager, so the pages live inside this fragment's lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

        vpPage.setAdapter(adapter);
        stlTab.setViewPager(vpPage);
        // An offscreen limit equal to the tab count keeps every page alive instead of only the
        // neighbours of the current one.
        vpPage.setOffscreenPageLimit(fragments.size());
        // 从统计页面进入时定位到最后一个标签
        if (isFromStatics) {
            // The last index comes from the tab count; with eight tabs it is 7. The strip and the
            // pager are both moved.
            stlTab.setCurrentTab(tabBookIds.length - 1, false);
            stlTab.onPageSelected(tabBookIds.length - 1);
            vpPage.setCurrentItem(tabBookIds.length - 1, false);
        } else {
            stlTab.setCurrentTab(0);
            stlTab.onPageSelected(0);
        }
        //6927初始隐藏办结时间和状态筛选
        if ("6927".equals(govId)) {
            layTimeEnd.setVisibility(View.GONE);
            layStateSelect.setVisibility(View.GONE);
            layTimeEndSelect.setVisibility(View.GONE);
        } else {
            layTimeEnd.setVisibility(View.VISIBLE);
            layStateSelect.setVisibility(View.VISIBLE);
            layTimeEndSelect.setVisibility(View.VISIBLE);
        }
        // Added after the initial tab is set, so it runs only on later tab changes.
        vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hidden positions: for govId 6927 with pageType 1 or 2, the first two tabs; for
                // govId 6927 with other page types, the first tab; for any other govId, the second
                // tab.
                if ("6927".equals(govId)) {
                    if (pageType == 1 || pageType == 2) {
                        if (position == 0 || position == 1) {
                            layTimeEnd.setVisibility(View.GONE);
                            layStateSelect.setVisibility(View.GONE);
                            layTimeEndSelect.setVisibility(View.GONE);
                        } else {
                            layTimeEnd.setVisibility(View.VISIBLE);
                            layStateSelect.setVisibility(View.VISIBLE);
                            layTimeEndSelect.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //由办结与否决定是否显示
                        if (position == 0) {
                            layTimeEnd.setVisibility(View.GONE);
                            layStateSelect.setVisibility(View.GONE);
                            layTimeEndSelect.setVisibility(View.GONE);
                        } else {
                            layTimeEnd.setVisibility(View.VISIBLE);
                            layStateSelect.setVisibility(View.VISIBLE);
                            layTimeEndSelect.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (position == 1) {
                        layTimeEnd.setVisibility(View.GONE);
                        layStateSelect.setVisibility(View.GONE);
                        layTimeEndSelect.setVisibility(View.GONE);
                    } else {
                        layTimeEnd.setVisibility(View.VISIBLE);
                        layStateSelect.setVisibility(View.VISIBLE);
                        layTimeEndSelect.setVisibility(View.VISIBLE);
                    }

                }
                ((BaseFragment) fragments.get(position)).setData(true);
                //初始化筛选
                initFilterData();
                stateAdapter.notifyDataSetChanged();
                timeCreateAdapter.notifyDataSetChanged();
                timeEndAdapter.notifyDataSetChanged();
                //清空选择日期
                setTimeRange(tvTimeCreateStart, tvTimeCreateEnd, "");
                setTimeRange(tvTimeEndStart, tvTimeEndEnd, "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With no stored token the no-login overlay shows and the create button hides.
        // loginPageEvent reverses this.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            layNoLoginOrNone.setVisibility(View.VISIBLE);
            layDone.setVisibility(View.GONE);
        }
        // Runs after pageType and govId are known, since the state options depend on them.
        initFilterViews();

        // 双击标题栏时通知各子页面
        final GestureDetector gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (int i = 0; i < fragments.size(); i++) {
                    ((BaseFragment) fragments.get(i)).setData(e);
                }
                return super.onDoubleTap(e);
            }
        });

        // Returning true consumes every toolbar touch, so the detector sees the complete down and
        // up sequence it needs to recognise a double tap.
        publicToolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * True for pageType 1, 2 and 3; 0 and any other value count as not processing.
     */
    boolean isProcessingType() {
        return pageType == 1 || pageType == 2 || pageType == 3;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it in a snackbar.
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

    }

    /**
     * Closes a filter panel left open; selections made but not confirmed stay in the lists. The
     * null check covers views that are not yet bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (layFilter != null && layFilter.getVisibility() == View.VISIBLE) {
            layFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment passed to the module; inject sets
        // mPresenter.
        GwdbListParentComponent.Builder builder = DaggerGwdbListParentComponent.builder();
        builder.appComponent(appComponent);
        builder.gwdbListParentModule(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so initData can look up btnDone.
        rootView = inflater.inflate(R.layout.notice_fragment_gwdb_list_parent, container, false);
        return rootView;
    }


    /**
     * Any pageType other than 1, 2 or 3 gets the default title, matching the trailing branch.
     */
    String getTitleText() {
        if (pageType == 1) {
            return "收文管理";
        } else if (pageType == 2) {
            return "发文管理";
        } else if (pageType == 3) {
            return "呈文管理";
        } else {//0
            return "公文流转";
        }
    }

    /**
     * Same pageType mapping as getTitleText, for the search box hint.
     */
    String getSearchHint() {
        if (pageType == 1) {
            return "在此搜索全部收文管理";
        } else if (pageType == 2) {
            return "在此搜索全部发文管理";
        } else if (pageType == 3) {
            return "在此搜索全部呈文管理";
        } else {//0
            return "在此搜索全部公文流转";
        }
    }

    /**
     * Reads the outer fields live, so updated tabTitles appear after stlTab.notifyDataSetChanged.
     * fragments must not be replaced while the pager uses this adapter.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


    /**
     * 筛选
     */

    private void showDatePicker(final TextView textView) {
        // Hides the keyboard, then builds a new picker whose selection writes yyyy-MM-dd into the
        // given field.
        KeyboardUtils.hideSoftInput(getActivity());
        datePicker = PickerDialogs.buildDatePicker(getActivity(), "", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
            }
        });
        Calendar calender = Calendar.getInstance();
        String dateCurrent = textView.getText().toString().trim();
        // The picker opens on the field's current date. Empty or unparseable text (string2Date
        // returns null) leaves it on today.
        if (!TextUtils.isEmpty(dateCurrent)) {
            Date date = TimeUtils.string2Date(dateCurrent, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            if (null != date) {
                calender.setTime(date);
            }
        }
        datePicker.setDate(calender);
        datePicker.show();
    }

    /**
     * Only one sort header can be active: the other gets the neutral icon and is deselected.
     * selected is the header's current flag: false gives descending, true gives ascending, and the
     * flag is then flipped. Three taps on the creation header give desc, asc, desc. Both callers
     * pass needRefresh true, so each tap searches.
     */
    private void updateTimeSortState(boolean isTypeCreate, boolean selected, boolean needRefresh) {
        if (isTypeCreate) {
            ivTimeEnd.setImageResource(R.drawable.notice_img_filter_gwdb_none);
            ivTimeEnd.setSelected(false);
            if (!selected) {
                ivTimeCreate.setImageResource(R.drawable.notice_img_filter_gwdb_bottom);
                // The field name and direction are joined by U+00A0, a non-breaking space, and
                // children receive the string unchanged.
                this.sortOrder = "CreateTime\u00a0desc";
            } else {
                ivTimeCreate.setImageResource(R.drawable.notice_img_filter_gwdb_top);
                this.sortOrder = "CreateTime\u00a0asc";
            }
            ivTimeCreate.setSelected(!selected);
            if (needRefresh) {
                searchWithFilters();
            }
        } else {
            ivTimeCreate.setImageResource(R.drawable.notice_img_filter_gwdb_none);
            ivTimeCreate.setSelected(false);
            if (!selected) {
                ivTimeEnd.setImageResource(R.drawable.notice_img_filter_gwdb_bottom);
                this.sortOrder = "FinishTime\u00a0desc";
            } else {
                ivTimeEnd.setImageResource(R.drawable.notice_img_filter_gwdb_top);
                this.sortOrder = "FinishTime\u00a0asc";
            }
            ivTimeEnd.setSelected(!selected);
            if (needRefresh) {
                searchWithFilters();
            }
        }


    }


    /**
     * Shared by all three grids. A selected item gets the active background and highlight text
     * colour; others get the plain ones.
     */
    private class FilterAdapter extends BaseQuickAdapter<FilterInfo, BaseViewHolder> {

        public FilterAdapter(List<FilterInfo> data) {
            super(R.layout.notice_adapter_filter_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterInfo item) {
            helper.setText(R.id.tvName, item.getTitle());
            if (item.isSelect()) {
                helper.setBackgroundRes(R.id.tvName, R.drawable.notice_bg_filter_item_active);
                helper.setTextColor(R.id.tvName, getResources().getColor(R.color.public_color_title_special));
            } else {
                helper.setBackgroundRes(R.id.tvName, R.drawable.notice_bg_filter_item);
                helper.setTextColor(R.id.tvName, getResources().getColor(R.color.public_text_color_primary));
            }
        }
    }


    //更新tab标题上的数量
    public void updateTabTitles(Map<String, Integer> tabCounts, String id) {
        // Each label is rebuilt from tabNames, with the count appended only when above zero: a
        // count of 3 gives "name(3)", and a missing id counts as 0. A null map does nothing.
        if (tabCounts == null) {
            return;
        }

        // Returns early if called before initData has bound the strip and built the titles.
        if (stlTab == null || tabTitles == null) {
            return;
        }

        for (int i = 0; i < tabBookIds.length; i++) {
            tabTitles[i] = tabNames[i];
            int count = tabCounts.containsKey(tabBookIds[i]) ? tabCounts.get(tabBookIds[i]) : 0;
            if (count > 0) {
                tabTitles[i] = tabNames[i] + "(" + count + ")";
            }
        }

        // Finds the first tab whose count is non-zero. It switches only when that is not the first
        // tab, this is the first pass since onStop, and no automatic switch has happened yet.
        if (!isFromStatics) {
            // 切换到第一个不为0的bookId
            int index = 0;
            for (int i = 0; i < tabBookIds.length; i++) {
                if (tabCounts.containsKey(tabBookIds[i])) {
                    if (tabCounts.get(tabBookIds[i]) != 0) {
                        index = i;
                        break;
                    }
                }
            }
            // autoSelectPending is never set back to true, so this switch happens at most once per
            // fragment instance, even though onStop resets loadCount.
            if (index != 0 && loadCount == 0 && autoSelectPending) {
                // 只自动切换一次
                autoSelectPending = false;
                vpPage.setCurrentItem(index);
            }
            loadCount++;
            // The strip is refreshed, then told the current page again after the title change.
            stlTab.notifyDataSetChanged();
            stlTab.onPageSelected(vpPage.getCurrentItem());
        }
    }

    /**
     * Number of updateTabTitles passes since the last onStop.
     */
    int loadCount = 0;
    boolean autoSelectPending = true;

    /**
     * 消息事件总线
     */

    @Subscriber(tag = "login/page", mode = ThreadMode.MAIN)
    void loginPageEvent(ValueHolder holder) {
        // Code 40001 hides the overlay and shows the create button only where initData would: not
        // a search page and not a processing page.
        if (holder.code == 40001) {
            layNoLoginOrNone.setVisibility(View.GONE);
            if (!isSearchPage && !isProcessingType()) {
                layDone.setVisibility(View.VISIBLE);
            }
        }
    }

    @BindView(R2.id.layNoLoginOrNone)
    LinearLayout layNoLoginOrNone;

    @Subscriber(tag = "mine/page", mode = ThreadMode.MAIN)
    void minePageEvent(ValueHolder holder) {
        // Code 30003 shows the no-login overlay and hides the create button.
        if (holder.code == 30003) {
            layNoLoginOrNone.setVisibility(View.VISIBLE);
            layDone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting here lets the next updateTabTitles pass count as the first one again.
        loadCount = 0;
    }

}
