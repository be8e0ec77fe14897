/*
 * Shows a paged list of personnel-change news for one area and lets the user pick another area
 * from a grid overlay. initData reads the area name and code from the intent and wires
 * pull-to-refresh, load-more and item clicks. It then asks the presenter for the first page, and
 * the presenter calls back through the view methods to drive the spinner and the two empty views.
 * newsCode and newsName are shared state: the filter grid rewrites them, and every later refresh
 * or load-more passes the current newsCode. The filter list is fetched when the overlay opens
 * while the presenter holds no filter items yet.
 */
package com.talrivex.module_news.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.module_news.R;
import com.talrivex.module_news.contract.PersonnelChangesView;
import com.talrivex.module_news.component.DaggerPersonnelChangesNewsComponent;
import com.talrivex.module_news.mvp.presenter.PersonnelChangesNewsPresenter;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.SpaceItemDecoration;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

/**
 * 人事变更 专题
 **/
@Route(path = "/news/PersonnelChangesNewsActivity")
public class PersonnelChangesNewsActivity extends BaseActivity<PersonnelChangesNewsPresenter> implements PersonnelChangesView {

    /**
     * Injected by the component built in setupActivityComponent; both adapters must be set before
     * initData runs, since it configures them right away.
     */
    @Inject
    PersonnChangesNewsAdapter personnelAdapter;

    @Inject
    EditNewsTabAdapter filterAdapter;

    /**
     * An area code equal to this is treated like no code and clears the toolbar title, but it is
     * still passed to the presenter unchanged.
     */
    String defaultCode = "000000";
    /**
     * Current area: taken from the intent extras, replaced when a filter cell is picked, and both
     * cleared when the selection is undone.
     */
    String newsCode, newsName;

    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.rcvList)
    RecyclerView rcvList;
    @BindView(R.id.rcvFilter)
    RecyclerView rcvFilter;
    @BindView(R.id.layPullDownRefresh)
    SwipeRefreshLayout layPullDownRefresh;
    @BindView(R.id.layFilter)
    LinearLayout layFilter;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.news_activity_personnel_changes_news;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        //接收传入的参数  地区名称和地区编号
        newsName = getIntent().getStringExtra("newsName");
        newsCode = getIntent().getStringExtra("newsCode");

        //如果新闻名称为NULL  那么就默认

        newsName = TextUtils.isEmpty(newsName) == true ? "" : newsName;
        // Together with the line above, this turns missing extras into empty strings, so
        // newsCode.equals below cannot hit null.
        newsCode = TextUtils.isEmpty(newsCode) == true ? "" : newsCode;
        String currentCityName = "";
        // Example: newsCode "000000" or empty clears the title; any other code builds the title
        // from newsName.
        if (TextUtils.isEmpty(newsCode) || newsCode.equals(defaultCode)) {
            currentCityName = "";
        } else {
            currentCityName = currentCityName + newsName + ")";
        }
        publicToolbar.setTitle(currentCityName);

        publicToolbar.setRightIcon(R.drawable.news_img_filter_person_change);
        // Toggles the filter overlay. Opening it fetches filters only while the presenter's list
        // is empty, so later openings reuse the loaded cells and keep the current selection.
        publicToolbar.getRightView().setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layFilter.getVisibility() == View.VISIBLE) {
                    layFilter.setVisibility(View.GONE);
                } else {
                    layFilter.setVisibility(View.VISIBLE);
                    if (mPresenter.getFilterItems().size() <= 0) {
                        mPresenter.loadFilters(newsCode);
                    }
                }
            }
        }));

        // Pull-to-refresh reloads using whichever area code is current at that moment, which may
        // differ from the one in the intent.
        layPullDownRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadPage(true, newsCode);
            }
        });

        //加载更多
        personnelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多数据
                mPresenter.loadPage(false, newsCode);
            }
        }, rcvList);
        // Load-more is registered against rcvList before the adapter is attached below. Its
        // requests pass false, unlike the refresh, filter and start paths, which pass true.
        personnelAdapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(personnelAdapter);
        //点击事件
        personnelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the browser route with the article's URL, id and title and only the first
                // image. Example: content image "a.jpg;b.jpg" gives "a.jpg", and no image gives an
                // empty string.
                NewsInfo newsModel = personnelAdapter.getItem(position);

                //切割字符串
                String contentImage = TextUtils.isEmpty(newsModel.getContentImage()) != true ?
                        newsModel.getContentImage().split(";")[0] : "";

                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("domainUrl", newsModel.getUrl())
                        .withString("newsId", newsModel.getId())
                        .withString("newsTitle", newsModel.getNewsTitle())
                        .withString("newsImg", contentImage)
                        .navigation(PersonnelChangesNewsActivity.this);
            }
        });


        //加载无数据情况下
        personnelAdapter.setHeaderAndEmpty(true);
        // Inflated against the list's parent with attachToRoot false, so it gets layout params
        // without being added there; refreshEmptyView later hides it or fills it.
        listEmptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        personnelAdapter.setEmptyView(listEmptyView);


        //筛选区域
        ArmsUtils.configRecyclerView(rcvFilter, new GridLayoutManager(this, 4));
        // Four-column grid with 8dp spacing drawn in the theme colour.
        rcvFilter.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(8.0F), getResources().getColor(R.color.public_color_theme_primary)));

        rcvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Cells are string maps. Any Status other than "1" shows a dialog with the
                // AppPrefs phone number and returns, leaving the selection and the list untouched.
                Map<String, String> cityItem = filterAdapter.getData().get(position);
                if (!cityItem.get("Status").equals("1")) {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(PersonnelChangesNewsActivity.this);
                    dialog.content("该区域尚未开通政务通服务，如有业务对接，请拨打电话：" + AppPrefs.get400Tel());
                    dialog.show();

                    return;
                }

                Map<String, String> selectItem = null;
                // IsAttention "1" marks the selected cell. Tapping the selected cell unmarks it
                // and then looks for another marked cell; tapping an unmarked one first clears
                // every cell, so at most one stays marked.
                boolean isChecked = cityItem.get("IsAttention").equals("1") ? true : false;
                if (isChecked) {
                    cityItem.put("IsAttention", "0");
                    for (int i = 0; i < filterAdapter.getData().size(); i++) {
                        String item = filterAdapter.getData().get(i).get("IsAttention");
                        if (item.equals("1")) {
                            selectItem = filterAdapter.getData().get(i);
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < filterAdapter.getData().size(); i++) {
                        filterAdapter.getData().get(i).put("IsAttention", "0");
                    }
                    cityItem.put("IsAttention", "1");
                    selectItem = cityItem;
                }

                // Redraws every cell, since the branches above may have changed any of them.
                filterAdapter.notifyDataSetChanged();

                String title = "";
                // Example: with cells A(1) and B(0), tapping A sets A to 0 and the search finds
                // nothing. selectItem stays null, so name, code and title are cleared and the next
                // load runs without an area code.
                if (selectItem != null) {
                    newsName = selectItem.get("Name");
                    newsCode = selectItem.get("Code");
                    title = title + newsName + ")";
                } else {
                    newsName = "";
                    newsCode = "";
                }
                publicToolbar.setTitle(title);
                // Reloads the list for the new area, then closes the overlay.
                mPresenter.loadPage(true, newsCode);
                layFilter.setVisibility(View.GONE);
            }
        });


        //加载无数据情况下
        filterEmptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvFilter.getParent(), false);
        // Empty view for the filter grid; showOrHideEmptyViewFilter switches it between loading,
        // hidden and a message.
        filterAdapter.setEmptyView(filterEmptyView);


        //点击切换的布局  隐藏
        layFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the overlay that the grid does not consume close it without changing
                // the selection.
                layFilter.setVisibility(View.GONE);
            }
        });

        //加载信息
        mPresenter.loadPage(true, newsCode);

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter overlay, and only a further press leaves the activity.
        if (layFilter.getVisibility() == View.VISIBLE) {
            layFilter.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the module
        // argument, then injects the fields marked @Inject.
        DaggerPersonnelChangesNewsComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // A null message or intent throws here rather than further down.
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
    public void showLoading() {
        layPullDownRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after unbind has cleared the view fields.
        if (layPullDownRefresh != null)
            layPullDownRefresh.setRefreshing(false);
    }

    /**
     * Assigned in initData, so refreshEmptyView relies on initData having run.
     */
    private ViewGroup listEmptyView;

    @Override
    public void refreshEmptyView(String message) {
        // An empty message hides the list's empty view; any other text is shown in it.
        if (TextUtils.isEmpty(message))
            StatusViewHelper.hideView(listEmptyView);
        else
            StatusViewHelper.showMessage(listEmptyView, message, false);
    }

    private ViewGroup filterEmptyView;

    @Override
    public void showOrHideEmptyViewFilter(boolean isShowLoading, String message) {
        // Loading takes priority over the message; otherwise an empty message hides the view and
        // any other text is shown.
        if (isShowLoading)
            StatusViewHelper.showLoading(filterEmptyView);
        else if (TextUtils.isEmpty(message))
            StatusViewHelper.hideView(filterEmptyView);
        else
            StatusViewHelper.showMessage(filterEmptyView, message, false);
    }

}
