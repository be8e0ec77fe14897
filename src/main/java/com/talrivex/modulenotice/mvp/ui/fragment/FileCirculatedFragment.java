/*
 * Shows a paged, searchable list of circulated files for one area, driven by the injected
 * presenter and adapter. The arguments supply the area URL and whether this is the sent-file list.
 * Search, swipe refresh, the empty view and several event-bus tags all call loadCirculatedList
 * with the current keyword: true reloads from the first page, and false appends the next page when
 * scrolling reaches the end. Tapping an item opens its detail screen, while a long press or the
 * select button enters a multi-select mode whose bottom bar offers select all, delete after
 * confirmation, and cancel. Select mode is left on resume, on visibility changes, on cancel and on
 * back press through handleBackPress.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.ListEmptyView;
import com.talrivex.modulenotice.app.widget.animation.ItemLoadAnimation;
import com.talrivex.modulenotice.di.DaggerFileCirculatedComponent;
import com.talrivex.modulenotice.mvp.presenter.FileCirculatedPresenter;
import com.talrivex.modulenotice.mvp.ui.activity.FilecirculDetailActivity;
import com.talrivex.modulenotice.mvp.ui.adapter.FileCirculatedListAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 传阅文件
 */

@Route(path = "/notice/FileCirculatedFragment")
public class FileCirculatedFragment extends BaseFragment<FileCirculatedPresenter> implements ListEmptyView {


    @BindView(R2.id.btn_select)
    ImageView btn_select;

    @BindView(R2.id.custom_search_view)
    CustomSearchView custom_search_view;

    /**
     * Area base URL, passed unchanged to every presenter call and to the detail screen.
     */
    private String areaUrl;
    /**
     * Last submitted search term. It is null until the first search, and refresh, load-more and
     * event reloads all reuse it.
     */
    private String keyword;

    @BindView(R2.id.elvDataList)
    RecyclerView elvDataList;

    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;

    @BindView(R2.id.laySelect)
    LinearLayout laySelect;

    @BindView(R2.id.ivSelect)
    ImageView ivSelect;

    @BindView(R2.id.tvSelect)
    TextView tvSelect;

    @BindView(R2.id.tvDelete)
    TextView tvDelete;

    @BindView(R2.id.tvCancel)
    TextView tvCancel;

    @Inject
    FileCirculatedListAdapter adapter;

    /**
     * The adapter's empty view, which refreshEmptyView switches between the empty and
     * network-error states.
     */
    private ViewGroup emptyView;
    /**
     * Comes from the isSendFile argument, defaulting to true, and is passed on to
     * deleteCirculated.
     */
    boolean sendFile;

    public FileCirculatedFragment() {
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder msg){
        if(msg.code==50001){
            String mobile=(String)msg.payload;
        }

    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notice_fragment_file_circulated, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getArguments() is dereferenced without a check, so the fragment must be created with
        // arguments; missing keys fall back to the defaults given here.
        boolean isCanOperate=getArguments().getBoolean("isCanOperate",false);
        sendFile=getArguments().getBoolean("isSendFile",true);
        areaUrl = getArguments().getString("areaUrl");
        String areaKey=getArguments().getString("areaKey");
        TextView tvSearch = custom_search_view.findViewById(R.id.search_logo);
        tvSearch.setText("请输入内容关键词");
        View searchEdit =  custom_search_view.findViewById(R.id.search_edit);
        searchEdit.setBackgroundResource(R.drawable.notice_custom_search_view_bg);
        // Each search restarts from the first page. The request uses str directly, and storing it
        // in keyword afterwards lets later refreshes and page loads reuse the same term.
        custom_search_view.setCustomSearchListener((str, edit) -> {

            if (mPresenter != null) {
                mPresenter.loadCirculatedList(areaUrl, str, true);
            }
            keyword = str;
        });

        //选中传阅
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters select mode with nothing ticked. -1 matches no position, so nothing
                // toggles and only the select-all bar is recomputed.
                showOrHideSelectView(true);
                toggleItemSelect(-1);
            }
        });



        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    mPresenter.loadCirculatedList(areaUrl, keyword, true);
                }
            }
        });

        // Inflated with the list's parent only for layout parameters, not attached; the adapter
        // shows it when it has no data.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view,
                (ViewGroup) elvDataList.getParent(), false);
        //绑定点击事件,刷新空数据界面时要使用
        emptyView.setOnClickListener(view -> {
            if (mPresenter != null) {
                mPresenter.loadCirculatedList( areaUrl, keyword, true);
            }
        });
        adapter.setEmptyView(emptyView);
        // Called when the list scrolls to its end; false asks the presenter for the next page
        // instead of restarting from the first.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public void onLoadMoreRequested() {
                if (mPresenter != null) {
                    mPresenter.loadCirculatedList( areaUrl, keyword, false);
                }
            }
        }, elvDataList);

        adapter.openLoadAnimation(new ItemLoadAnimation());
        // The load animation plays only the first time each row appears.
        adapter.isFirstOnly(true);
        adapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));

        elvDataList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode a tap toggles the item's selection instead of opening it.
                if (FileCirculatedFragment.this.adapter.getSelectMode()) {
                    FileCirculatedFragment.this.toggleItemSelect(position);
                } else {
                    FileCirculated item = (FileCirculated) FileCirculatedFragment.this.adapter.getData().get(position);
                    final Intent intent = new Intent(FileCirculatedFragment.this.getActivity(), FilecirculDetailActivity.class);
                    intent.putExtra("noticId", item.getRecordId());
                    intent.putExtra("sendMobile", item.getSenderMobile());
                    intent.putExtra("isReaded", item.isReadStatus());
                    intent.putExtra("areaUrl", areaUrl);
                    FileCirculatedFragment.this.startActivity(intent);
                }
            }
        });

        //长按选中
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            // A long press enters select mode and toggles the pressed item; returning true
            // consumes the press.
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                FileCirculatedFragment.this.showOrHideSelectView(true);
                FileCirculatedFragment.this.toggleItemSelect(position);
                return true;
            }
        });
        if(!sendFile){
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    FileCirculatedFragment.this.showOrHideSelectView(true);
                    FileCirculatedFragment.this.toggleItemSelect(position);
                    return true;
                }
            });
        }

        // Initial first-page load, with keyword still null.
        mPresenter.loadCirculatedList( areaUrl, keyword, true);

    }

    @Override
    public void showLoading() {
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // The null check lets this run even when the view field is not bound.
        if (ptrLayout != null) {
            ptrLayout.setRefreshing(false);
        }

    }

    @Override
    public void showMessage(String message) {

        // A null message throws here, before any snackbar is shown.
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
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component with this fragment passed as the module and fills the
        // @Inject fields, so adapter stays null until this has run.
        DaggerFileCirculatedComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    /**
     * Returns true when the back press was used to leave select mode, and false to leave the press
     * to the caller.
     */
    public boolean handleBackPress() {
        if (this.adapter != null && this.adapter.getSelectMode()) {
            this.showOrHideSelectView(false);
            return true;
        }
        return false;
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void loginPageEvent(ValueHolder valueHolder) {
        // On this tag only code 40001 reloads the first page; other codes are ignored.
        if (valueHolder.code == 40001){
            mPresenter.loadCirculatedList( areaUrl, keyword, true);
        }
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "mine/page")
    void minePageEvent(ValueHolder valueHolder){
        if(valueHolder.code == 30003){
            // Code 30003 clears the presenter's list before reloading the first page.
            mPresenter.clearList();
            mPresenter.loadCirculatedList( areaUrl,  keyword, true);
        }
    }


    /**
     * 通知页面事件:刷新列表或标记已读
     */
    @Subscriber(tag = "notice/page")
    void noticePageEvent(ValueHolder valueHolder){
        // Codes 20000 and 20003 reload the first page. Code 20002 carries a record id String as
        // payload, which is passed to markAsRead. Any other code is ignored.
        switch (valueHolder.code){
            case 20000:
            case 20003:
                mPresenter.loadCirculatedList( areaUrl, keyword, true);
                break;
            case 20002:
                String recordId=(String) valueHolder.payload;
                mPresenter.markAsRead(recordId);
                break;
        }
    }

    @Subscriber(tag = "app/mainPage")
    void mainPageEvent(ValueHolder valueHolder) {

        switch (valueHolder.code) {
            case 10002:

                boolean isSimMobile=(boolean)valueHolder.payload;
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Leaving select mode here and on visibility changes drops any partial selection whenever
        // the page returns or is switched.
        showOrHideSelectView(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        showOrHideSelectView(false);
    }

    @Override
    public void showOrHideSelectView(boolean show) {

        // Returns early while the adapter is still null, which is the case before injection.
        if (this.adapter == null) {
            return;
        }
        // Does nothing when the adapter is already in the requested mode, so repeated calls
        // neither clear selections nor redraw the list.
        if (this.adapter.getSelectMode() == show) {
            return;
        }
        this.adapter.setSelectMode(show);

        // On both entering and leaving, every item is deselected and the select-all bar is reset
        // to unchecked.
        for(int i = 0; i < this.adapter.getData().size(); ++i) {
            ((FileCirculated)this.adapter.getData().get(i)).setSelect(false);
        }
        this.adapter.notifyDataSetChanged();
        // These tags hold the select-all state that onViewClicked reads back, so they must stay in
        // step with the image and text.
        this.ivSelect.setTag(false);
        this.tvSelect.setTag(false);
        this.ivSelect.setImageResource(R.drawable.notice_img_select_no);
        this.tvSelect.setText("全选");

        // The bottom bar and the select button swap visibility, so only one of them shows at a
        // time.
        if (show) {
            this.laySelect.setVisibility(View.VISIBLE);
            btn_select.setVisibility(View.GONE);//隐藏选择按钮
        } else {
            this.laySelect.setVisibility(View.GONE);
            btn_select.setVisibility(View.VISIBLE);//显示选择按钮
        }

    }

    private void toggleItemSelect(int position) {

        // Out-of-range positions, including -1, skip the toggle but still recompute the select-all
        // bar below.
        if (position >= 0 && position < adapter.getData().size()) {
            FileCirculated item = adapter.getData().get(position);
            item.setSelect(!item.isSelect());
            adapter.notifyDataSetChanged();
        }

        // All-selected becomes false as soon as one item is unticked; for example, three items
        // with one unticked show 全选 again. An empty list leaves it true.
        boolean isAllSelect = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            FileCirculated temp = adapter.getData().get(i);
            if (!temp.isSelect()) {
                isAllSelect = false;
                break;
            }
        }

        if (isAllSelect) {
            ivSelect.setImageResource(R.drawable.notice_img_select_ok);
            ivSelect.setTag(isAllSelect);
            tvSelect.setText("取消全选");
            tvSelect.setTag(isAllSelect);

        } else {
            ivSelect.setImageResource(R.drawable.notice_img_select_no);
            ivSelect.setTag(isAllSelect);
            tvSelect.setText("全选");
            tvSelect.setTag(isAllSelect);
        }
    }

    @OnClick({R2.id.ivSelect, R2.id.tvSelect, R2.id.tvDelete, R2.id.tvCancel})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvDelete) {
                //根据选择删除
                StringBuffer ids = new StringBuffer();
                for (int i = 0; i < this.adapter.getData().size(); ++i) {
                    if (((FileCirculated)this.adapter.getData().get(i)).isSelect()) {
                        ids.append(((FileCirculated)this.adapter.getData().get(i)).getRecordId());
                        ids.append(",");
                    }
                }
                // With nothing selected, a toast is shown and no dialog opens.
                if (ids.length() <= 0) {
                    ToastUtils.showShort("您还没有选择");
                    return;
                }
                ids.deleteCharAt(ids.length() - 1);
                //是否删除
                int id_length = ids.toString().split(",").length;

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getActivity());
                // The id string travels on the dialog's tag and is read back when the user
                // confirms. Only then is deleteCirculated called, with the area URL and the
                // sendFile flag.
                builder.tag(ids.toString());
                builder.content("确定要删除这"+id_length+"条消息?");
                builder.positiveText("确定");
                builder.onPositive(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String ids = (String)dialog.getTag();
                        if (!TextUtils.isEmpty((CharSequence)ids)) {

                            mPresenter.deleteCirculated(areaUrl, ids,sendFile);
                        }

                    }
                });
                builder.show();

        } else if (viewId == R.id.ivSelect || viewId == R.id.tvSelect) {
                //全选
                boolean isAllSelect = (boolean) ((view.getTag() != null) ? view.getTag() : false);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelect(!isAllSelect);
                }
                adapter.notifyDataSetChanged();
                ivSelect.setTag(!isAllSelect);
                tvSelect.setTag(!isAllSelect);

                if (isAllSelect) {
                    ivSelect.setImageResource(R.drawable.notice_img_select_no);
                    tvSelect.setText("全选");
                } else {
                    ivSelect.setImageResource(R.drawable.notice_img_select_ok);
                    tvSelect.setText("取消全选");
                }
        } else if (viewId == R.id.tvCancel) {
                this.showOrHideSelectView(false);
        }
    }

    @Override
    public void refreshFirstPageEmptyView(boolean isEmpty) {
        // An empty first page hides the select button, since there is nothing to select.
        if (isEmpty) {
            btn_select.setVisibility(View.GONE);

        } else {

            btn_select.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void refreshEmptyView(String recordsError) {

        // null means records were loaded, so the select button returns. An empty string shows the
        // empty state, and any other text shows the network-error state; in both cases the select
        // button is hidden.
        if (recordsError == null) {
            btn_select.setVisibility(View.VISIBLE);
            return;
        }
        btn_select.setVisibility(View.GONE);
        if (TextUtils.isEmpty((recordsError))) {
            StatusViewHelper.showEmpty(emptyView);
        } else {
            StatusViewHelper.showNetworkError(emptyView);
        }
    }
}
