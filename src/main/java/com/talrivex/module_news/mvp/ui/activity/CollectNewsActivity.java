/*
 * Screen with two tabs in a ViewPager and an edit mode for deleting selected items. initData
 * builds the tabs: a fragment resolved through ARouter, and a BrowserFragment loading a page on
 * the stored service URL with the user token. It also wires the title bar's right button to toggle
 * edit mode. In edit mode a selection bar offers select-all and delete, which both act on the
 * fragment chosen by currentTab; delete confirms in a dialog and then calls
 * mPresenter.cancelBookmark with the selected ids. Edit state lives in the right button's tag and
 * select-all state in the tags of ivSelect and tvSelect.
 */
package com.talrivex.module_news.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.talrivex.module_news.R;
import com.talrivex.module_news.R2;
import com.talrivex.module_news.contract.NewsCollectView;
import com.talrivex.module_news.component.CollectNewsActivityComponent;
import com.talrivex.module_news.component.DaggerCollectNewsActivityComponent;
import com.talrivex.module_news.mvp.presenter.CollectNewsPresenter;
import com.talrivex.module_news.mvp.ui.fragment.BrowserFragment;
import com.talrivex.module_news.mvp.ui.fragment.CollectNewsSubGovFragment;
import com.talrivex.module_news.mvp.ui.fragment.CollectNewsSubPersonFragment;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

import org.simple.eventbus.Subscriber;

@Route(path = "/news/CollectNewsActivity")
public class CollectNewsActivity extends BaseActivity<CollectNewsPresenter> implements NewsCollectView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    /**
     * Right view of the title bar, taken in initData rather than bound; its Boolean tag records
     * whether edit mode is on.
     */
    TextView editButton;
    @BindView(R2.id.stlTab)
    SlidingTabLayout stlTab;
    @BindView(R2.id.vpPage)
    ViewPager vpPage;
    @BindView(R2.id.laySelect)
    View laySelect;
    @BindView(R2.id.ivSelect)
    ImageView ivSelect;
    @BindView(R2.id.tvSelect)
    TextView tvSelect;
    @BindView(R2.id.tvDelete)
    TextView tvDelete;

    BrowserFragment browserFragment;
    CollectNewsSubGovFragment govFragment;
    CollectNewsSubPersonFragment personFragment;
    /**
     * Tab index that decides which fragment gets select-all and delete actions: 0 picks
     * govFragment, any other value picks personFragment.
     */
    int currentTab=0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.news_activity_collect_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("通讯录成员信息变更");
       // The button starts hidden with tag false, meaning edit mode is off. The click listener
       // casts and unboxes this tag, so it must always hold a Boolean.
       editButton=publicToolbar.getRightView();
        editButton.setVisibility(View.GONE);
        editButton.setTag(false);
        editButton.setText("编辑");
        editButton.setTextColor(getResources().getColor(R.color.public_black));
        editButton.setOnClickListener(v -> {
            boolean isEdit = (boolean) editButton.getTag();
            this.showOrHideSelectView(isEdit);
        });
        String[] titles = new String[]{"我的申请","变更记录"};
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
         Bundle b=new Bundle();
            Fragment fragment1= (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/SendErrorRecordTabFragment").navigation();
            fragmentArrayList.add(fragment1);
        browserFragment=new BrowserFragment();
        Bundle browserBundle=new Bundle();
        // The sn parameter carries the current time in milliseconds, so URLs built at different
        // moments differ.
        browserBundle.putSerializable("domainUrl",AppPrefs.getServiceUrlAndPort() +"/Html/DiffContact.html?"
                +"token="+ AppPrefs.getUserToken()+"&sn="+System.currentTimeMillis());
        browserFragment.setArguments(browserBundle);
        fragmentArrayList.add(browserFragment);
        stlTab.setViewPager(vpPage, titles, this, fragmentArrayList);
        stlTab.setCurrentTab(currentTab);
        stlTab.onPageSelected(currentTab);
        vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Toggles edit mode from the state passed in. With isEdit false, the button shows the cancel
     * label, its tag becomes true and the selection bar appears; with isEdit true, the reverse
     * happens. Either way select-all is reset to off, so it never carries over into or out of edit
     * mode.
     */
    private void showOrHideSelectView(boolean isEdit) {
        if (isEdit == true) {
            editButton.setText("编辑");
        } else {
            editButton.setText("取消");
        }

        editButton.setTag(!isEdit);
        laySelect.setVisibility(isEdit?View.GONE:View.VISIBLE);
        ivSelect.setTag(false);
        tvSelect.setTag(false);
        ivSelect.setImageResource(R.drawable.news_img_select_no);
        tvSelect.setText("全选");
        Message m=new Message();
        m.what=1;
        m.obj=!isEdit;

    }

    @OnClick({R2.id.ivSelect, R2.id.tvSelect, R2.id.tvCancel, R2.id.tvDelete})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivSelect || viewId == R.id.tvSelect) {
            // A null tag counts as not selected. Example: with both tags false, the fragment gets
            // a what=2 message with obj true; both tags then become true and the controls show the
            // selected image and the deselect label.
            boolean allSelected = view.getTag() == null ? false : (boolean) view.getTag();

            Message m=new Message();
            m.what=2;
            m.obj=!allSelected;
            if (currentTab == 0) {
                govFragment.setData(m);
            } else {
                personFragment.setData(m);
            }

            // Both views get the same tag so a click on either one reads the same state next time.
            ivSelect.setTag(!allSelected);
            tvSelect.setTag(!allSelected);
            if (allSelected) {
                ivSelect.setImageResource(R.drawable.news_img_select_no);
                tvSelect.setText("全选");
            } else {
                ivSelect.setImageResource(R.drawable.news_img_select_ok);
                tvSelect.setText("取消全选");
            }

        } else if (viewId == R.id.tvCancel) {

        } else if (viewId == R.id.tvDelete) {
            this.showDeleteDialog();
        }
    }

    /**
     * Sets the select-all controls to state allSelected without sending anything to a fragment.
     */
    public void refreshSelectView(boolean allSelected) {
        // Unlike onViewClicked, this takes the new state directly instead of flipping the old one,
        // so repeated calls with the same value change nothing.
        ivSelect.setTag(allSelected);
        tvSelect.setTag(allSelected);
        if (allSelected) {
            ivSelect.setImageResource(R.drawable.news_img_select_ok);
            tvSelect.setText("取消全选");
        } else {
            ivSelect.setImageResource(R.drawable.news_img_select_no);
            tvSelect.setText("全选");
        }
    }

    /**
     * Reads comma-separated ids from the current tab's fragment and, if any exist, asks for
     * confirmation showing the count. Example: "12,15,20" gives 3, and since split drops trailing
     * empty strings, "12,15," gives 2. The ids are carried on the dialog tag and checked again
     * before cancelBookmark is called. An empty selection shows no dialog.
     */
    private void showDeleteDialog() {
        String selectIds;
        if (currentTab == 0) {
            selectIds = govFragment.getSelectedIds();
        } else {
            selectIds = personFragment.getSelectedIds();
        }
        if (!TextUtils.isEmpty(selectIds)){
            int length = selectIds.split(",").length;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.tag(selectIds);
            builder.content("确定要删除这"+length+"条新闻吗?");
            builder.positiveText("确定");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    String selectIds = (String) dialog.getTag();
                    if(!TextUtils.isEmpty(selectIds))
                        mPresenter.cancelBookmark(selectIds);
                }
            });
            builder.negativeText("取消");
            builder.show();

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();

    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component from the app component, with this activity as the module
        // input, then injects into this activity.
        CollectNewsActivityComponent.Builder b = DaggerCollectNewsActivityComponent.builder();
        b.appComponent(appComponent);
        b.module(this);
        CollectNewsActivityComponent c = b.build();
        c.inject(this);
    }


    /**
     * Listens on the "news/page" tag and acts only on code 80001, which turns edit mode off and
     * resets select-all. Other codes on the same tag, such as the 80000 posted by
     * EditNewsTabActivity, are ignored here.
     */
    @Subscriber(tag = "news/page")
    void mainPageEvent(ValueHolder v) {
        if (v.code == 80001) {
            this.showOrHideSelectView(true);
        }
    }
}
