/*
 * Shows two four-column grids of function modules: the user's own modules and all modules, each
 * with its own adapter and ModuleMenu click listener. setupActivityComponent injects the presenter
 * through a Dagger component. initData reads the govIds extra, which the presenter can read back
 * through getGovIds, wires both grids, and only then asks the presenter to load the book list. The
 * refreshAppList and refreshAppListAll callbacks hand each new list to the matching menu and
 * redraw that grid. The add entry opens EditModuleActivity with a slide-up transition.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.contract.AppListView;
import com.talrivex.modulemine.component.AllModuleComponent;
import com.talrivex.modulemine.component.DaggerAllModuleComponent;
import com.talrivex.modulemine.mvp.presenter.AllModulePresenter;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.modulemine.mvp.ui.menu.ModuleMenu;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ActivityTransitionUtils;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.UnReadCountInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Deprecated
public class AllModuleActivity extends BaseActivity<AllModulePresenter> implements AppListView {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvMyModule)
    TextView tvMyModule;
    @BindView(R2.id.rcvModule)
    RecycleViewMaxHeight rcvModule;

    /**
     * Read from the launching intent in initData; null when that extra is absent.
     */
    String govIds;

    @BindView(R2.id.layAddModule)
    LinearLayout layAddModule;
    @BindView(R2.id.tvAllModule)
    TextView tvAllModule;
    @BindView(R2.id.rcvAllModule)
    RecycleViewMaxHeight rcvAllModule;

    /**
     * One menu per grid: each is its adapter's item click listener and receives that grid's
     * modules in the refresh callbacks.
     */
    ModuleMenu moduleClickListener = new ModuleMenu();
    ModuleMenu allModuleClickListener = new ModuleMenu();



    @Override
    public String getGovIds() {
        return govIds;
    }

    /**
     * Never assigned in this class; initData calls setOnItemClickListener on both, so they must be
     * set before it runs.
     */
    FuncModuleAdapter moduleAdapter;
    FuncModuleAdapter allModuleAdapter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this activity as the AppListView, then
        // injects into this activity, which supplies the mPresenter that initData calls.
        AllModuleComponent.AllModuleComponentBuilder builder = DaggerAllModuleComponent.builder();
        builder.appComponent(appComponent);
        builder.appListView(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_all_module;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        govIds = getIntent().getStringExtra("govIds");
        publicToolbar.setTitle("工作台");

        // Four items per row, and the grid does not scroll vertically on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ArmsUtils.configRecyclerView(rcvModule, gridLayoutManager);
        // Tells RecyclerView that adapter changes do not change the grid's own size.
        rcvModule.setHasFixedSize(true);
        rcvModule.setNestedScrollingEnabled(false);
        rcvModule.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(moduleClickListener);


        GridLayoutManager allModuleLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ArmsUtils.configRecyclerView(rcvAllModule, allModuleLayoutManager);
        rcvAllModule.setHasFixedSize(true);
        rcvAllModule.setNestedScrollingEnabled(false);
        rcvAllModule.setAdapter(allModuleAdapter);
        allModuleAdapter.setOnItemClickListener(allModuleClickListener);


        // Only the all-modules menu skips filtering; the user's own grid keeps the menu's default.
        allModuleClickListener.setSkipFilter(true);

        // Loading starts after both adapters and listeners are attached, so the refresh callbacks
        // find them ready.
        mPresenter.loadBookList();

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "mine/page")
    public void minePageEvent(ValueHolder eventBusMessage) {
        switch (eventBusMessage.code) {

        }
    }

    @OnClick({R2.id.layAddModule})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layAddModule) {
            startActivity(new Intent(AllModuleActivity.this, EditModuleActivity.class));
            // Applies the slide-up transition to the editor screen just started.
            ActivityTransitionUtils.openWithSlideUp(this);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String s) {
        // Throws on a null message before showing it in a snackbar.
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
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
    public void refreshAppList(Book book, List<FuncModuleInfo> funcModuleList) {
        // When no user token is stored and the list is not empty, the first module gets a fresh
        // UnReadCountInfo and an IM unread count of 0; an empty list skips this, so get(0) is
        // never called on it.
        if (TextUtils.isEmpty(AppPrefs.getUserToken()) && funcModuleList.size() > 0) {
            funcModuleList.get(0).setUnReadCountInfo(new UnReadCountInfo());
            funcModuleList.get(0).setUnReadCountIM(0);
        }
        // Hands the book and list to the menu, then notifyDataSetChanged redraws every cell of
        // this grid.
        moduleClickListener.buildFuncModules(book, funcModuleList);
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAppListAll(Book book, List<FuncModuleInfo> funcModuleList) {
        // Same no-token rule as refreshAppList, applied to the all-modules grid.
        if (TextUtils.isEmpty(AppPrefs.getUserToken()) && funcModuleList.size() > 0) {
            funcModuleList.get(0).setUnReadCountInfo(new UnReadCountInfo());
            funcModuleList.get(0).setUnReadCountIM(0);
        }
        allModuleClickListener.buildFuncModules(book, funcModuleList);
        allModuleAdapter.notifyDataSetChanged();
    }

}
