/*
 * Shows a paged, pull-to-refresh list whose title and search hint depend on the "dataInfo" extra:
 * none gives towns, type 0 gives villages and type 1 gives households. A non-empty search type in
 * the "searchCondition" extra switches to a search-result view. Every load goes through the
 * presenter's loadByType with a first-page flag, the data type and the one SearchCondition object
 * kept in this screen. The presenter reports back through the view methods, which drive the
 * refresh spinner and the empty view. Tapping a town or village reopens this screen with the
 * narrowed condition, and tapping a household opens FamilyInfoActivity.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleliftpoverty.di.component.DaggerPoorTownComponent;
import com.talrivex.moduleliftpoverty.mvp.contract.PoorTownContract;
import com.talrivex.moduleliftpoverty.mvp.presenter.PoorTownPresenter;
import com.talrivex.moduleliftpoverty.mvp.ui.adapter.PoorTownAdapter;
import com.talrivex.moduleliftpoverty.R2;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.IDataType;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.SearchCondition;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

/**
 * 贫困镇、村、户列表
 */
@Route(path = "/liftpoverty/PoorTownActivity")
public class PoorTownActivity extends BaseActivity<PoorTownPresenter> implements PoorTownContract.PoorTownView {

    /**
     * The bound views below are assigned from these layout ids by PoorTownActivity_ViewBinding.
     */
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.customSpeechView)
    CustomSearchView customSpeechView;
    @BindView(R2.id.tvPosition)
    TextView tvPosition;
    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;

    /**
     * Filled by the Dagger component built in setupActivityComponent; its listeners and empty view
     * are set up in initData.
     */
    @Inject
    PoorTownAdapter adapter;


    /**
     * Last text passed to search, read by showEmptyResult for its no-result message; it stays null
     * until the first search.
     */
    private String keyword;
    /**
     * Inflated in initData and handed to the adapter; the empty-state methods change what it shows
     * through StatusViewHelper.
     */
    private ViewGroup emptyView;
    /**
     * 查询条件数据封装对象
     */
    SearchCondition searchCondition;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is given the app component and this view, then injects this activity's
        // @Inject fields, such as adapter.
        DaggerPoorTownComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.talrivex.moduleliftpoverty.R.layout.liftpoverty_activity_poor_town;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取类型封装类
        IDataType dataType = (IDataType) getIntent().getSerializableExtra("dataInfo");
        //获取查询条件封装类
        searchCondition = (SearchCondition) getIntent().getSerializableExtra("searchCondition");
        //判断查询对象是否为空
        if (searchCondition == null) {
            // Without a passed condition, a fixed default area id and name are used, so the first
            // screen still has an area to query.
            searchCondition = new SearchCondition();
            searchCondition.setAreaId("15");
            searchCondition.setAreaName("洛宁县");
        }

        // A null type means the top-level town list; any type other than 0 or 1 sets neither title
        // nor hint here.
        if (dataType == null) {
            publicToolbar.setTitle("贫困镇列表");
            customSpeechView.setSearchHintText("输入镇名");
        } else {
            if (dataType.getType() == 0) {
                publicToolbar.setTitle("贫困村列表");
                customSpeechView.setSearchHintText("输入村名");
            } else if (dataType.getType() == 1) {
                publicToolbar.setTitle("贫困户列表");
                customSpeechView.setSearchHintText("输入户主姓名");

                // A non-empty search type marks results coming from the search page, so the search
                // bar and query button are hidden and a breadcrumb is shown instead.
                if (!TextUtils.isEmpty(searchCondition.getSearchType())) {
                    publicToolbar.getRightView().setVisibility(View.GONE);
                    customSpeechView.setVisibility(View.GONE);
                    tvPosition.setVisibility(View.VISIBLE);

                    // Only "type_search_family" selects the per-household wording; every other
                    // search type gets the per-person wording.
                    if (searchCondition.getSearchType().equals("type_search_family")) {
                        publicToolbar.setTitle("按户查询结果");
                        tvPosition.setText("查询 > 符合查询条件贫困户列表");
                    } else {
                        publicToolbar.setTitle("按人查询结果");
                        tvPosition.setText("查询 > 符合查询条件贫困人员列表");
                    }
                }
            }
        }

        // The query button gets its title and handler in every mode, even when the branch above
        // has hidden it.
        publicToolbar.setRightTitle("查询");
        publicToolbar.getRightView().setOnClickListener(this::openSearchPage);
        // The isEnter flag is ignored, so each callback from the search view starts a search.
        customSpeechView.setCustomSearchListener((searchWord, isEnter) -> search(searchWord));
        mPresenter.setupSearch();
        View searchView = customSpeechView.getSearchRootView();
        searchView.setBackgroundColor(getResources().getColor(com.talrivex.moduleliftpoverty.R.color.public_color_E5E5E5));
        searchView.setPadding(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(8.0F),
                SizeUtils.dp2px(12.0F), SizeUtils.dp2px(8.0F));
        customSpeechView.getSearchEditView()
                .setBackgroundResource(com.talrivex.moduleliftpoverty.R.drawable.liftpoverty_shape_radius_light_white_rect);

        // Pull-to-refresh passes true to reload from the first page, while load-more below passes
        // false to continue. Both capture the same dataType and the same searchCondition object,
        // so changes an item click makes to it reach later loads.
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadByType(true, dataType, searchCondition);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadByType(false, dataType, searchCondition);
            }
        }, elvDataList);
        adapter.setEnableLoadMore(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's typed adapter field instead of the listener's raw parameter,
                // so getItem gives an IDataType without a cast.
                IDataType iDataType = PoorTownActivity.this.adapter.getItem(position);
                //设置查询条件,并传递给下一个页面
                if (iDataType instanceof TownInfo) {
                    // A town reopens this same screen with the town as dataInfo, so its getType()
                    // picks the next title. Its id is stored as text, for example 7 becomes "7".
                    TownInfo id = (TownInfo) iDataType;
                    Intent intent = new Intent(PoorTownActivity.this, PoorTownActivity.class);
                    intent.putExtra("dataInfo", iDataType);
                    // This writes into this screen's own condition object before it is put into
                    // the intent.
                    searchCondition.setTownId("" + id.getCityId());
                    searchCondition.setTownName(id.getName());
                    intent.putExtra("searchCondition", searchCondition);
                    launchActivity(intent);
                } else if (iDataType instanceof VillageInfo) {
                    // A village follows the same path as a town but fills the village id and name.
                    VillageInfo id = (VillageInfo) iDataType;
                    Intent intent = new Intent(PoorTownActivity.this, PoorTownActivity.class);
                    intent.putExtra("dataInfo", iDataType);
                    searchCondition.setVillageId("" + id.getCityId());
                    searchCondition.setVillageName(id.getName());
                    intent.putExtra("searchCondition", searchCondition);
                    launchActivity(intent);
                } else if (iDataType instanceof FamilyInfo) {
                    // A household leaves this list and opens FamilyInfoActivity with the household
                    // id and owner name in the condition.
                    FamilyInfo id = (FamilyInfo) iDataType;
                    Intent intent = new Intent(PoorTownActivity.this, FamilyInfoActivity.class);
                    intent.putExtra("dataInfo", iDataType);
                    searchCondition.setId("" + id.getId());
                    searchCondition.setName(id.getOwner());
                    intent.putExtra("searchCondition", searchCondition);
                    launchActivity(intent);
                }
            }
        });

        // The layout manager is configured here, and the load-more listener was attached with this
        // same list above.
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
        elvDataList.setAdapter(adapter);

        elvDataList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the keyboard. Returning false leaves the touch to
                // the list, so scrolling and item clicks still work.
                KeyboardUtils.hideSoftInput(elvDataList);
                return false;
            }
        });

        adapter.setHeaderAndEmpty(true);
        // The view is inflated against the list's parent with attachToRoot false, so it takes the
        // parent's layout params but is added only by the adapter.
        emptyView = (ViewGroup) getLayoutInflater().inflate(com.talrivex.moduleliftpoverty.R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyView);


        // The first load runs last, after the listeners, adapter and empty view are in place.
        mPresenter.loadByType(true, dataType, searchCondition);


    }

    /**
     * 查询功能
     */
    private void openSearchPage(View view) {
        //跳转
        Intent intent = new Intent(this, SearchPoorActivity.class);
        // Only the area id is passed to the search page; the town, village and household choices
        // held in this screen are not.
        intent.putExtra("areaId", searchCondition.getAreaId());
        startActivity(intent);
    }

    private void search(String searchWord) {
        // Hands the word to the presenter, then keeps it for showEmptyResult's message.
        mPresenter.search(searchWord);
        this.keyword = searchWord;

    }


    @Override
    public void showLoading() {
        // The refresh spinner doubles as the loading indicator for the first load, for refreshes
        // and for searches.
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message, despite the annotation only declaring it.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Every navigation from this screen, including item clicks, goes through this method.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showEmptyMessage(String message) {
        // An empty or null message shows the default empty state; otherwise the given text is
        // shown.
        if (TextUtils.isEmpty(message)) {
            StatusViewHelper.showEmpty(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, message, false);
        }
    }

    @Override
    public void hideEmptyView() {
        // Hides the empty view through StatusViewHelper.
        StatusViewHelper.hideView(emptyView);
    }

    @Override
    public void showEmptyResult(int size) {
        // A size above zero shows the default empty state; zero or less shows a message naming the
        // last keyword. For example, keyword 张 gives 没有"张"的相关数据.
        if (size > 0) {
            StatusViewHelper.showEmpty(emptyView);
        } else {
            String message = "没有\"" + keyword + "\"的相关数据";
            StatusViewHelper.showMessage(emptyView, message, false);
        }
    }
}
