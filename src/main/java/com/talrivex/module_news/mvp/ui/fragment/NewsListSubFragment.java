/*
 * Shows a pull-to-refresh, paged news list whose header holds an auto-turning image banner with a
 * numbered indicator, a related-news marquee with a bar indicator, an ad image and a link to the
 * personnel-changes screen. setupFragmentComponent injects the adapter and presenter, and then
 * initData reads the arguments, wires every listener, builds the header and starts four presenter
 * loads. The presenter answers through the NewsListSubView callbacks below, and the banner and
 * marquee indicators read the presenter's shared lists through getNewsList and getRelatedNews.
 * Tapping a list row, banner page or marquee line opens /app/BrowserActivity through ARouter with
 * the item's URL, id, title and first image.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.module_news.R;
import com.talrivex.module_news.R2;
import com.talrivex.module_news.contract.NewsListSubView;
import com.talrivex.module_news.banner.NewsBannerHolder;
import com.talrivex.module_news.component.NewsListSubComponentImpl;
import com.talrivex.module_news.mvp.presenter.NewsListSubPresenter;
import com.talrivex.module_news.mvp.ui.activity.PersonnelChangesNewsActivity;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.view.CustomMarqueeView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class NewsListSubFragment extends BaseFragment<NewsListSubPresenter> implements NewsListSubView {

    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;

    /**
     * Not bound from the layout; it must be set by injection before initData, which dereferences
     * it straight away.
     */
    NewsListAdapter adapter;

    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;

    /**
     * Inflated once in initData and handed to the adapter as its empty view; refreshEmptyView
     * shows a message in it or hides it.
     */
    private ViewGroup emptyViewContainer;

    private View bannerLayout;

    private LinearLayout bannerIndexLayout;

    private ConvenientBanner banner;

    private CustomMarqueeView marqueeView;

    private LinearLayout marqueeIndexLayout;

    private ImageView adBannerView;

    String newsName;

    String newsCode;

    String adcode;

    /**
     * Filled by showNewsItem and read by the ad image's click handler; while adTargetUrl is empty,
     * a tap on the ad does nothing.
     */
    String adNewsId = "";

    String adImageUrl = "";

    String adTargetUrl = "";

    /**
     * A newsCode equal to this value is treated like an empty one, and lookups fall back to adcode
     * instead.
     */
    String defaultNewsCode = "000000";

    /**
     * The component is built with this fragment as its module; initData uses adapter and
     * mPresenter without null checks, so this injection has to have filled them first.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        NewsListSubComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_news_list_sub, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // argument Bundle; missing values are turned into "" below so later equals calls cannot
        // hit null.
        newsName = getArguments().getString("newsName");
        newsCode = getArguments().getString("newsCode");
        adcode = getArguments().getString("adcode");
        if(TextUtils.isEmpty(newsName)){
            newsName = "";
        }
        if(TextUtils.isEmpty(newsCode)){
            newsCode = "";
        }
        if(TextUtils.isEmpty(adcode)){
            adcode = "";
        }
        //不使用参数中的地区编码
        adcode = "";

        // Each pull recomputes cid and repeats the same four loads as the first load at the end of
        // initData, with loadPage(true, ...) restarting from the first page.
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String cid;
                // Example: newsCode "abc" gives cid "abc"; newsCode "" or "000000" gives cid =
                // adcode, which is "" after initData clears it.
                if(!TextUtils.isEmpty(newsCode) && !newsCode.equals(defaultNewsCode)){
                    cid = newsCode;
                }else{
                    cid = adcode;
                }
                // Top news is keyed by the raw newsCode, while related news and the paged list use
                // the resolved cid.
                mPresenter.loadTopNews(newsCode);
                mPresenter.loadTabs();
                mPresenter.loadRelatedNews(cid);
                mPresenter.loadPage(true, cid);
            }
        });
        // Passing false asks the presenter for the next page to append, and the RecyclerView
        // argument lets the adapter detect when the list end is reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                String cid;
                if(!TextUtils.isEmpty(newsCode) && !newsCode.equals(defaultNewsCode)){
                    cid = newsCode;
                }else{
                    cid = adcode;
                }
                mPresenter.loadPage(false, cid);
            }
        }, elvDataList);
        adapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));
        elvDataList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is named explicitly because the listener's own parameter is also
                // called adapter.
                NewsInfo newsInfo = NewsListSubFragment.this.adapter.getItem(position);
                String image = "";
                if(!TextUtils.isEmpty(newsInfo.getContentImage())){
                    // Only the first image is forwarded; for example, "a.jpg;b.jpg" sends "a.jpg",
                    // and an empty contentImage sends "".
                    String[] imageArray = newsInfo.getContentImage().split(";");
                    image = imageArray[0];
                }
                ARouter.getInstance().build("/app/BrowserActivity").withString("domainUrl", newsInfo.getUrl()).withString("newsId", newsInfo.getId()).withString("newsTitle", newsInfo.getNewsTitle()).withString("newsImg", image).navigation(getActivity());
            }
        });
        // Keeps the header visible even while the empty view is displayed, so the banner and
        // marquee area stays on screen when the list has no rows.
        adapter.setHeaderAndEmpty(true);
        emptyViewContainer =  (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyViewContainer);
        // Clearing first means a second run of initData on the same adapter does not stack another
        // header above the list.
        adapter.removeAllHeaderView();
        View header_view = getLayoutInflater().inflate(R.layout.news_fragment_news_header, (ViewGroup) elvDataList.getParent(), false);
        adapter.addHeaderView(header_view);
        bannerLayout = header_view.findViewById(R.id.layNewsBanner);
        bannerIndexLayout = header_view.findViewById(R.id.layNewsBannerIndex);
        bannerLayout.setVisibility(View.VISIBLE);
        banner = header_view.findViewById(R.id.convenientBanner);
        // The banner is given the presenter's list itself, and completeRefresh later only calls
        // notifyDataSetChanged rather than setting the pages again.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public NewsBannerHolder createHolder(View itemView) {
                return new NewsBannerHolder(itemView);
            }
            @Override
            public int getLayoutId() {
                return R.layout.news_adapter_ad_item_image;
            }
        }, mPresenter.getNewsList());
        // Unlike list rows, a banner page with an empty URL is ignored instead of opening the
        // browser.
        banner.setOnItemClickListener(position -> {
            NewsInfo newsInfo = mPresenter.getNewsList().get(position);
            if((!TextUtils.isEmpty(newsInfo.getUrl()))){
                String image = "";
                if(!TextUtils.isEmpty(newsInfo.getContentImage())){
                    String[] imageArray = newsInfo.getContentImage().split(";");
                    image = imageArray[0];
                }
                ARouter.getInstance().build("/app/BrowserActivity").withString("domainUrl", newsInfo.getUrl()).withString("newsId", newsInfo.getId()).withString("newsTitle", newsInfo.getNewsTitle()).withString("newsImg", image).navigation(getActivity());
            }
        });
        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The banner's tag stores the last position the indicator was drawn for, and a
                // null tag counts as 0. Example: after completeRefresh clears the tag, selecting
                // page 1 compares 0 with 1, redraws the indicator and stores 1; selecting page 0
                // right after a refresh redraws nothing, since completeRefresh already drew it.
                if(banner == null){
                    return;
                }
                int current = 0;
                if(banner.getTag() != null){
                    current = (int)banner.getTag();
                }
                if (current != position){
                    updateBannerIndicator(position);
                    banner.setTag(position);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        adBannerView = header_view.findViewById(R.id.ivAdBanner);
        // adImageUrl was already passed through fixUrl in showNewsItem before it reaches this
        // handler.
        adBannerView.setOnClickListener(v -> {
            if(TextUtils.isEmpty(adTargetUrl)){
                return ;
            }
            ARouter.getInstance().build("/app/BrowserActivity").withString("domainUrl", adTargetUrl).withString("newsId", adNewsId).withString("newsTitle", "").withString("newsImg", ZwtUtils.fixUrl(adImageUrl)).navigation(getActivity());
        });

        // The personnel-changes screen uses the same fallback to adcode, and the resolved value is
        // passed as its newsCode extra.
        header_view.findViewById(R.id.layPersonChange).setOnClickListener(v -> {
            String code = newsCode;
            if(TextUtils.isEmpty(code) || code.equals(defaultNewsCode)){
                code = adcode;
            }
            Intent intent = new Intent(getActivity(), PersonnelChangesNewsActivity.class);
            intent.putExtra("newsName", newsName);
            intent.putExtra("newsCode", code);
            startActivity(intent);
        });

        marqueeView = header_view.findViewById(R.id.marqueeView);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The cast holds because showNewsInfos starts the marquee with a List<NewsInfo>.
                NewsInfo newsInfo = (NewsInfo) marqueeView.getMessages().get(position);
                String image = "";
                if(!TextUtils.isEmpty(newsInfo.getContentImage())){
                    String[] imageArray = newsInfo.getContentImage().split(";");
                    image = imageArray[0];
                }
                ARouter.getInstance().build("/app/BrowserActivity").withString("domainUrl", newsInfo.getUrl()).withString("newsId", newsInfo.getId()).withString("newsTitle", newsInfo.getNewsTitle()).withString("newsImg", image).navigation(getActivity());
            }
        });
        // Each time the marquee flips, the bar indicator is redrawn so the highlighted bar follows
        // the visible line.
        marqueeView.setOnViewChangeListener(new CustomMarqueeView.OnViewChangeListener() {
            @Override
            public void onViewChange(int view) {
                updateMarqueeIndicator(view);
            }
        });
        marqueeIndexLayout = header_view.findViewById(R.id.layMarqueeIndex);
        // Initial load, the same sequence the refresh listener runs.
        String cid;
        if(!TextUtils.isEmpty(newsCode) && !newsCode.equals(defaultNewsCode)){
            cid = newsCode;
        }else{
            cid = adcode;
        }
        mPresenter.loadTopNews(newsCode);
        mPresenter.loadTabs();
        mPresenter.loadRelatedNews(cid);
        mPresenter.loadPage(true, cid);
    }

    @Override
    public void showLoading() {
        ptrLayout.setRefreshing(true);
    }

    /**
     * Null-checked because unbind sets ptrLayout to null, so a late callback would otherwise fail.
     */
    @Override
    public void hideLoading() {
        if(ptrLayout != null){
            ptrLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Stops any running flip before restarting with the new list, then highlights the first bar to
     * match the first line shown.
     */
    @Override
    public void showNewsInfos(List<NewsInfo> newsInfos) {
        if(marqueeView != null){
            marqueeView.stopFlipping();
            marqueeView.startWithList(newsInfos);
            updateMarqueeIndicator(0);
        }
    }

    /**
     * A non-empty banner list is redrawn, its indicator is reset to page 0 with the tag cleared,
     * and it turns every 3000 ms; an empty or null list stops turning and hides the whole banner
     * block.
     */
    @Override
    public void completeRefresh() {
        if(banner != null){
            if(mPresenter.getNewsList() != null && mPresenter.getNewsList().size() > 0){
                banner.notifyDataSetChanged();
                banner.setTag(null);
                updateBannerIndicator(0);
                banner.startTurning(3000);
                bannerLayout.setVisibility(View.VISIBLE);
            }else{
                banner.stopTurning();
                bannerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty or null message hides the empty-state view; any other text is shown inside it.
     */
    @Override
    public void refreshEmptyView(String message) {
        if(TextUtils.isEmpty(message)){
            StatusViewHelper.hideView(emptyViewContainer);
        }else{
            StatusViewHelper.showMessage(emptyViewContainer, message, false);
        }
    }

    /**
     * Turning resumes only when the banner has pages, and the marquee is stopped before starting
     * so it is restarted rather than started a second time.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(banner != null){
            if(mPresenter.getNewsList() != null && mPresenter.getNewsList().size() > 0){
                banner.startTurning(3000);
            }
        }
        if(marqueeView != null){
            marqueeView.stopFlipping();
            marqueeView.startFlipping();
        }

    }

    /**
     * Pauses the banner and marquee while the fragment is not visible; onStart resumes them.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(banner != null){
            if(mPresenter.getNewsList() != null && mPresenter.getNewsList().size() > 0){
                banner.stopTurning();
            }
        }
        if(marqueeView != null){
            marqueeView.stopFlipping();
        }
    }

    /**
     * Rebuilds one bar per related-news item, with the bar at index in the highlight colour and
     * the rest grey; each bar has zero height and weight 1, so the bars share the layout's height
     * equally. Nothing is drawn when there are no related items.
     */
    private void updateMarqueeIndicator(int index){
        marqueeIndexLayout.removeAllViews();
        if(mPresenter.getRelatedNews() != null && mPresenter.getRelatedNews().size() > 0){
            for (int i = 0; i < mPresenter.getRelatedNews().size(); i++){
                View view = new View(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams.weight = 1;
                // A 5sp gap goes below every bar except the last, so there are only gaps between
                // bars. Example: 3 items give 3 bars and 2 gaps.
                if(i != mPresenter.getRelatedNews().size() - 1) {
                    layoutParams.bottomMargin = SizeUtils.sp2px(5.0F);
                }
                if (index == i) {
                    view.setBackgroundResource(R.color.public_color_CE2A20);
                } else {
                    view.setBackgroundResource(R.color.public_color_CDD3D7);
                }
                marqueeIndexLayout.addView(view, layoutParams);
            }
        }
    }

    /**
     * Rebuilds the banner indicator with one child per page: the selected page is shown as its
     * bold red 1-based number, and every other page is shown as a 10dp dot.
     */
    private void updateBannerIndicator(int index){
        if(bannerIndexLayout == null){
            return;
        }
        bannerIndexLayout.removeAllViews();
        if(mPresenter.getNewsList() != null && mPresenter.getNewsList().size() > 0){
            for (int i = 0; i < mPresenter.getNewsList().size(); i++){
                if (index == i) {
                    TextView text = new TextView(mContext);
                    // Numbers are padded to two digits: index 2 shows "03", and index 11 shows
                    // "12".
                    text.setText(index + 1 < 10 ? "0" + (index + 1) : "" + (index + 1));
                    text.setTextColor(getResources().getColor(R.color.public_color_CE2A20));
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    Paint paint = text.getPaint();
                    paint.setFakeBoldText(true);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    bannerIndexLayout.addView(text, layoutParams);
                } else {
                    ImageView image = new ImageView(mContext);
                    image.setImageResource(R.drawable.news_ic_page_indicator);
                    image.setScaleType(ImageView.ScaleType.CENTER);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F));
                    bannerIndexLayout.addView(image, layoutParams);
                }
            }
        }
    }

    @Override
    public void showNewsItem(Map<String, String> item) {
        // Reads the keys "Id", "ImgUrl" and "TargetUrl"; an empty map clears all three ad fields
        // and hides the ad image.
        if(adBannerView != null && item.size() > 0){
            adNewsId = item.get("Id");
            adImageUrl = ZwtUtils.fixUrl(item.get("ImgUrl"));
            adTargetUrl = item.get("TargetUrl");
            // Visibility depends only on the image URL, so an ad with a target but no image stays
            // hidden.
            if(!TextUtils.isEmpty(adImageUrl)){
                adBannerView.setVisibility(View.VISIBLE);
                ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                loader.loadImage(mContext, ImageConfigImpl.newBuilder().setUrl(adImageUrl).setImageView(adBannerView).setImageWidth(R.drawable.public_img_load_error).build());
            }else{
                adBannerView.setVisibility(View.GONE);
            }
        }else{
            adNewsId = "";
            adImageUrl = "";
            adTargetUrl = "";
            adBannerView.setVisibility(View.GONE);
        }
    }
}
