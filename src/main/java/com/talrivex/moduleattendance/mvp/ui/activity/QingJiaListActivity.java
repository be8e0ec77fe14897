/*
 * Runs a tabbed record screen in one of two modes, chosen by the isCarManage extra. Vehicle mode
 * shows a vehicle-status tab followed by application and approval records, and leave mode shows
 * approval and leave-record tabs. initData resolves the book id and name from intent extras,
 * falling back to saved preferences. It then sets the toolbar title and right-hand action, builds
 * one fragment per tab and selects the starting tab. In leave mode the presenter is also asked for
 * a statistics URL, which arrives in refreshTotalUrl and shows or hides the toolbar icon. Later,
 * event-bus messages and refreshMyLicense adjust the current tab and the toolbar.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.TotalUrlView;
import com.talrivex.moduleattendance.di.DaggerQingJiaListComponent;
import com.talrivex.moduleattendance.mvp.presenter.QingJiaListPresenter;
import com.talrivex.moduleattendance.mvp.ui.fragment.CarInfoListFragment;
import com.talrivex.moduleattendance.mvp.ui.fragment.QingjiaListSubFragment;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 请假 + 用车 记录列表
 */
@Route(path = "/attendance/QingJiaListActivity")
public class QingJiaListActivity extends BaseActivity<QingJiaListPresenter> implements TotalUrlView {


    /**
     * ButterKnife fills these three views through QingJiaListActivity_ViewBinding.
     */
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.stlTab)
    CustomSlidingTabLayout stlTab;
    @BindView(R2.id.vpPage)
    ViewPager vpPage;

    /**
     * tabTitles and tabTypes are parallel arrays: tabTypes[i] is the type string that tab i's
     * record fragment receives.
     */
    String [] tabTitles;
    String [] tabTypes;
    String [] pageTitles;

    ArrayList<Fragment> fragments = new ArrayList<>();

    String govId;
    String bookName;
    boolean isCarManage;//是否是用车管理

    /**
     * The statistics icon inside the toolbar's right custom view. refreshTotalUrl sets its
     * visibility and click action.
     */
    private View rightView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.attendance_activity_qing_jia_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //初始化数据
        govId = getIntent().getStringExtra("bookId");
        // The book id is looked up in this order: the bookId extra, then the govid extra, then the
        // current book id from AppPrefs. An empty string counts as missing at each step.
        if(TextUtils.isEmpty(govId)){
            govId = getIntent().getStringExtra("govid");
        }

        if(TextUtils.isEmpty(govId)){
            govId = AppPrefs.getCurBookId();
        }
        bookName = getIntent().getStringExtra("bookName");
        if(TextUtils.isEmpty(bookName)){
            bookName = AppPrefs.getCurBookName();
        }

        isCarManage = getIntent().getBooleanExtra("isCarManage",false);

        rightView = publicToolbar.getRightCustomView().findViewById(R.id.iv_total);



        TextView textView = publicToolbar.getRightCustomView().findViewById(R.id.tv_title);
        if(isCarManage){//用车管理
            publicToolbar.setTitle("用车管理");
            textView.setText("我的驾驶证");
            publicToolbar.setRightColor(ContextCompat.getColor(QingJiaListActivity.this, R.color.public_color_title));

            // In vehicle mode, the right-hand text opens MyDriverLicenseActivity.
            textView.setOnClickListener(v -> {
                QingJiaListActivity.this.startActivity(new Intent(QingJiaListActivity.this, MyDriverLicenseActivity.class));
            });

            // Types are positional: tab 0 is status "2", tab 1 is applications "0" and tab 2 is
            // approvals "1". The vehicle-status fragment itself receives no type.
            tabTitles = new String[]{"车辆状态", "申请记录", "审批记录"};
            tabTypes = new String[]{ "2","0", "1"};

        }else{//请假
            publicToolbar.setTitle("请假");
            textView.setText("我要请假");
            // Only leave mode requests the statistics URL, and the answer arrives in
            // refreshTotalUrl.
            if (mPresenter != null) {
                mPresenter.fetchTotalUrl(govId);
            }

            textView.setOnClickListener(v -> {
                Intent intent = new Intent(QingJiaListActivity.this, ApplyQingjiaActivity.class);
                // The apply screen gets the resolved book id, so it works on the same book as
                // these lists.
                intent.putExtra("bookId",govId);
                startActivity(intent);
            });


            tabTitles = new String[]{"审批记录", "请假记录"};
            tabTypes = new String[]{  "1", "0"};

        }
        pageTitles = new String[tabTitles.length];
        // The fragment list is rebuilt from empty, so it ends up with one fragment per tab in tab
        // order.
        fragments = new ArrayList<>();

        for (int i = 0; i < tabTitles.length; i++) {
            String pageTitle = tabTitles[i];
            pageTitles[i] = pageTitle;

            //我的车辆
            if(isCarManage ){
                // Tabs 1 and 2 are record lists that receive type, govId and the mode flag. Tab 0
                // is the vehicle list, which needs only govId.
                if( i == 1 || i == 2 ){
                    //0:申请记录 1:审批记录 2:车辆状态
                    QingjiaListSubFragment listFragment = new QingjiaListSubFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type",tabTypes[i]);
                    bundle.putString("govId",govId);
                    bundle.putBoolean("isCarManage",isCarManage);
                    listFragment.setArguments(bundle);
                    fragments.add(listFragment);
                }else if(i == 0){//车辆管理
                    CarInfoListFragment carInfoListFragment = new CarInfoListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("govId",govId);
                    carInfoListFragment.setArguments(bundle);
                    fragments.add(carInfoListFragment);
                }

            }else{
                //请假
                QingjiaListSubFragment listFragment = new QingjiaListSubFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type",tabTypes[i]);
                bundle.putString("govId",govId);
                bundle.putBoolean("isCarManage",isCarManage);
                listFragment.setArguments(bundle);
                fragments.add(listFragment);

            }
        }

        // Attaches the titles and fragments to the pager. Setting the offscreen limit to the tab
        // count keeps every page alive once it has been created.
        stlTab.setViewPager(vpPage, tabTitles, this, fragments);
        vpPage.setOffscreenPageLimit(fragments.size());

        //默认进入审批记录界面
        if(isCarManage){
            // Vehicle mode starts on index 2 (approvals), and leave mode starts on index 0, which
            // is also approvals there. onPageSelected is called directly so that the selection
            // handling runs as well as the tab move.
            stlTab.setCurrentTab(fragments.size() - 1);
            stlTab.onPageSelected(fragments.size() - 1);
        }else{
            stlTab.setCurrentTab(0);
            stlTab.onPageSelected(0);
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQingJiaListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * This screen has no loading indicator, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    
    //接受传递数据
    @Subscriber(tag = "attendance/page", mode = ThreadMode.MAIN)
    void newsPageEvent(ValueHolder newsRefreshEvent) {
        // Code 90001 moves to index 1, which is applications in vehicle mode and leave records in
        // leave mode.
        if (newsRefreshEvent.code == 90001) {
            stlTab.setCurrentTab(1);
        }
    }

    public void refreshMyLicense(boolean isExist){

        // In leave mode the right toolbar area stays visible whatever isExist is. In vehicle mode
        // it shows only when a licence exists, and otherwise it is hidden but keeps its space.
        if(isExist){
            //有驾驶证
            publicToolbar.getRightCustomView().setVisibility(View.VISIBLE);
        }else{
            if(!isCarManage){
                publicToolbar.getRightCustomView().setVisibility(View.VISIBLE);
            }else{
                publicToolbar.getRightCustomView().setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void refreshTotalUrl(String url) {
        // An empty or null URL removes the icon from the layout. Otherwise a tap opens the browser
        // route with this URL and a fixed title, with sharing and pull-to-refresh turned off.
        if(TextUtils.isEmpty(url)){
            //隐藏
            rightView.setVisibility(View.GONE);
        }else{
            rightView.setVisibility(View.VISIBLE);

            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app/BrowserActivity")
                            .withString("newsTitle", "请假统计")
                            .withString("domainUrl", url)
                            .withBoolean("isShowShare", false)
                            .withBoolean("isCanPullRefresh", false)
                            .navigation(QingJiaListActivity.this);
                }
            });
        }

    }
}
