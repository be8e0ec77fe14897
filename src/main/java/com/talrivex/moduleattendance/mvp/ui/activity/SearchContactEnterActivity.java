/*
 * Lists the contacts of one book, filtered by a person status chosen from the toolbar and by a
 * search term, and opens face entry for the contact tapped. Every load goes through
 * mPresenter.loadContacts(refresh, bookId, keyword, type): the first load at the end of initData,
 * a submitted or cleared search, pull-to-refresh, and an "attendance/page" event with code 90000
 * all pass true, while load-more passes false. keyword, bookId and type are shared state read by
 * each of these calls, so every reload keeps the current filter. The presenter reports back
 * through showLoading, hideLoading, refreshEmptyView and showMessage.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.ContactView;
import com.talrivex.moduleattendance.di.SearchContactEnterSubcomponent;
import com.talrivex.moduleattendance.di.SearchContactEnterComponent;
import com.talrivex.moduleattendance.mvp.presenter.SearchContactEnterPresenter;
import com.talrivex.moduleattendance.mvp.ui.adapter.SearchContactEnterAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.attendance.bean.ContactEnter;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path; the caller must supply a "bookId" string extra.
 */
@Route(path = "/attendance/SearchContactEnterActivity")
public class SearchContactEnterActivity extends BaseActivity<SearchContactEnterPresenter> implements ContactView {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rvList)
    RecyclerView rvList;
    @BindView(R2.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R2.id.custom_search_view)
    CustomSearchView customSearchView;

    /**
     * Last search term applied; refresh, load-more and event reloads reuse it, so they keep the
     * filtered list.
     */
    String keyword = "";
    /**
     * Labels shown both as the toolbar's right title and as the items of the status dialog,
     * indexed by selectedIndex.
     */
    String[] statusOptions = {"未录入", "已录入"};
    /**
     * Read in initData to choose the right title and to derive type.
     */
    int selectedIndex = 0;
    int type = 0;
    SearchContactEnterAdapter adapter;
    private ViewGroup emptyView;
    /**
     * Taken from the launching intent, sent with every load and passed on to the face-entry
     * screen.
     */
    String bookId;

    @Override
    public void hideLoading() {
        // Checked for null here, unlike in showLoading, so a late hideLoading does not throw once
        // the view is gone.
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        bookId = getIntent().getStringExtra("bookId");
        publicToolbar.setTitle("选择录入人员");
        // type is derived from the status choice, not from a page position: index 0 gives 1 and
        // index 1 gives 2. Every load, including load-more, sends this same value.
        type = selectedIndex + 1;
        publicToolbar.setRightTitle(statusOptions[selectedIndex]);
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_EB4D42));
        // Tapping the right title opens a list of statusOptions; the pick is handled by
        // SearchContactEnterSelectListener, which is given this activity.
        publicToolbar.getRightView().setOnClickListener(view -> {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(SearchContactEnterActivity.this);
            builder.title("选择人员类型");
            builder.items(statusOptions);
            builder.itemsCallback(new SearchContactEnterSelectListener(SearchContactEnterActivity.this));
            builder.show();
        });
        // Lets ImmersionBar shift the layout when the soft keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true, 20);
        customSearchView.getSearchRootView().setPadding(SizeUtils.dp2px(20.0F), SizeUtils.dp2px(5.0F), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(5.0F));
        customSearchView.getSearchEditView().setBackgroundResource(R.drawable.public_bg_search_edit);
        customSearchView.setSearchHintText("输入手机号快速搜索");
        // Keeps the keyboard closed on entry even though the search box is on screen.
        KeyboardUtils.hideSoftInput(customSearchView.getSearchEditView());
        customSearchView.setCustomSearchListener(new CustomSearchView.SearchListener() {
            @Override
            public void onQueryChanged(String searchWord, boolean isEnter) {
                // Typing alone sends no request: only a submitted search or a box cleared to empty
                // reloads. Typing "138" does nothing until enter, and deleting back to empty
                // reloads the full list.
                if (isEnter) {
                    keyword = searchWord;
                    mPresenter.loadContacts(true, bookId, keyword, type);
                } else {
                    if (TextUtils.isEmpty(searchWord)) {
                        keyword = searchWord;
                        mPresenter.loadContacts(true, bookId, keyword, type);
                    }
                }
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadContacts(true, bookId, keyword, type);
            }
        });
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvList, new LinearLayoutManager(this));

        rvList.setAdapter(adapter);
        // Hides the keyboard as soon as the list is touched; returning false leaves the touch to
        // the list for scrolling and clicks.
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(rvList);
                return false;
            }
        });
        // Load-more passes false, so the presenter continues from the current list rather than
        // starting over.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadContacts(false, bookId, keyword, type);
            }
        }, rvList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Cast is needed because the listener hands over a raw BaseQuickAdapter.
                ContactEnter item = (ContactEnter) adapter.getData().get(i);
                // A photo status of 1 is treated as "face already recorded", so the user must
                // confirm before recording again; any other value opens face entry at once.
                if (item.getPhotoStatus() == 1) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(SearchContactEnterActivity.this);
                    builder.content("该人员人脸已录入，是否重新录入?");
                    builder.positiveText("重新录入");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            openEnterFace(item);
                        }
                    });
                    builder.negativeText("取消");
                    builder.show();
                } else {
                    openEnterFace(item);
                }
            }
        });
        // 空页面
        adapter.setHeaderAndEmpty(true);
        // Inflated against the list's parent for layout params but not attached; the adapter
        // places it itself.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Runs last, after the listeners and empty view exist, so the first result and the empty
        // state can be shown.
        mPresenter.loadContacts(true, bookId, keyword, type);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.attendance_activity_search_contact_enter;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Delivered on the main thread; only code 90000 reloads, and other codes on this tag, such as
     * 90006 from SelectUserCarActivity, are ignored.
     */
    @Subscriber(tag = "attendance/page", mode = ThreadMode.MAIN)
    void newsPageEvent(ValueHolder valueHolder) {
        if (valueHolder.code == 90000) {
            mPresenter.loadContacts(true, bookId, keyword, type);
        }
    }

    @Override
    public void refreshEmptyView(String msg) {
        // An empty message hides the empty view; any other text is shown in it.
        if (TextUtils.isEmpty(msg)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, msg, false);
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the DI component that injects the presenter with this activity as its view.
        SearchContactEnterSubcomponent.Builder builder = SearchContactEnterComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        srlRefresh.setRefreshing(true);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    /**
     * The contact goes into the intent as an extra, so ContactEnter must be Serializable or
     * Parcelable.
     */
    private void openEnterFace(ContactEnter item) {
        Intent intent = new Intent(SearchContactEnterActivity.this, EnterFaceAwayActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("contactEnter", item);
        startActivity(intent);
    }

    /** The presenter, for the selection listener of the status list. */
    SearchContactEnterPresenter presenter() {
        return mPresenter;
    }
}
