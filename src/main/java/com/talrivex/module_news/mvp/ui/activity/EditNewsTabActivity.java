/*
 * Screen for choosing and ordering followed regions, shown as a four-column grid of tab maps from
 * the injected adapter. Items can be dragged to reorder. Tapping an item whose Status is "1" flips
 * its IsAttention between "1" and "0"; any other Status shows a dialog with a hotline number and a
 * call button. Reorders and flips set dataChanged, and onBackPressed then saves the followed tabs
 * as JSON in AppPrefs and posts code 80000 on "news/page". The tab data is loaded by
 * mPresenter.loadTabs.
 */
package com.talrivex.module_news.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.talrivex.module_news.R;
import com.talrivex.module_news.R2;
import com.talrivex.module_news.contract.EditNewsTabView;
import com.talrivex.module_news.di.component.DaggerEditNewsTabComponentImpl;
import com.talrivex.module_news.component.EditNewsTabComponent;
import com.talrivex.module_news.mvp.presenter.EditNewsTabPresenter;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.SpaceItemDecoration;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;

import org.simple.eventbus.EventBus;

public class EditNewsTabActivity extends BaseActivity<EditNewsTabPresenter> implements EditNewsTabView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rvIndex)
    RecyclerView rvIndex;

    EditNewsTabAdapter newsTabAdapter;
    LoadingDialog loadingDialog;

    /**
     * Set by a drag that ends at a different position or by any attention flip. Nothing here
     * resets it, so once it is true the list is saved on back.
     */
    boolean dataChanged;
    int dragStartPosition=0;
    int dragEndPosition=0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.news_activity_edit_news_tab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("切换关注地区");
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvIndex, new GridLayoutManager(this,4));
        rvIndex.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(8.0F), getResources().getColor(R.color.public_color_theme_primary)));
        // Joins the drag callback, touch helper and adapter. newsTabAdapter must already be
        // injected, because this class uses it without assigning it.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(newsTabAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvIndex);
        newsTabAdapter.enableDragItem(itemTouchHelper);

        newsTabAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                dragStartPosition=pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Compares against the position recorded at drag start: a drag from 2 to 5 marks a
                // change, while a drag released where it began does not.
                dragEndPosition=pos;
                if (dragStartPosition != dragEndPosition) {
                    dataChanged = true;
                }
            }
        });

        rvIndex.setAdapter(newsTabAdapter);
        newsTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item map must hold Status and IsAttention; a missing key gives null, and
                // the equals call then throws NullPointerException.
                Map<String,String>map= newsTabAdapter.getData().get(position);
                if(!map.get("Status").equals("1")){
                    String tel= AppPrefs.get400Tel();
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(EditNewsTabActivity.this);
                    builder.title("该区域尚未开通政务通服务");
                    builder.content("如有业务对接，请拨打电话："+tel);
                    builder.positiveText("确定");
                    builder.negativeText("打电话");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            PhoneUtils.callHotline(dialog.getContext());
                        }
                    });
                    builder.show();
                }else{
                    if(map.get("IsAttention").equals("1"))
                        map.put("IsAttention","0");//未关注
                    else
                        map.put("IsAttention","1");
                    // The map is changed in place inside the adapter's data, so a full refresh
                    // redraws it; only items with Status "1" reach this branch.
                    newsTabAdapter.notifyDataSetChanged();
                    dataChanged=true;

                }
            }
        });

        // showLoading and hideLoading use this dialog, so it is created before loadTabs starts.
        // The user cannot dismiss it, and it dims the screen only slightly.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        mPresenter.loadTabs();

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();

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
        EditNewsTabComponent.Builder b = DaggerEditNewsTabComponentImpl.newBuilder();
        b.appComponent(appComponent);
        b.module(this);
        EditNewsTabComponent c = b.build();
        c.inject(this);


    }

    @Override
    public void onBackPressed() {

        // The saved list holds the presenter's header tab first, when there is one, then the
        // followed items in their current grid order. Example: header H and items A(1), B(0), C(1)
        // save [H, A, C]. Nothing is saved when dataChanged is false, and the back action proceeds
        // either way.
        if(dataChanged){
            //保存关注列表
            List<Map<String,String>> attentionTabs=new ArrayList<>();
            if(mPresenter.getHeaderTab()!=null)
                attentionTabs.add(0,mPresenter.getHeaderTab());
            for(int i=0;i<newsTabAdapter.getData().size();i++){
                Map<String, String> tab = newsTabAdapter.getData().get(i);
                if(tab.get("IsAttention").equals("1"))
                    attentionTabs.add(tab);
            }
            AppPrefs.setAttentionNews(new Gson().toJson( attentionTabs));
            EventBus.getDefault().post(new ValueHolder(80000),"news/page");
        }

        super.onBackPressed();
    }
}
