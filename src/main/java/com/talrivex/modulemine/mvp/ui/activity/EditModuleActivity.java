/*
 * Lets the user edit a grid of "my" function modules, using a second grid that shows all modules.
 * In the first grid, items can be removed with their image_edit child or reordered by dragging. In
 * the second grid, the image_edit child appends that item to the first grid. initData wires both
 * grids and asks the presenter to load. The presenter answers through refreshAppList and
 * refreshAppListAll, which fill the grids via their ModuleMenu listeners. Every edit goes through
 * markChanged, which sets the shared modified flag. On exit, onBackPressed saves the titles of my
 * grid, in order, to preferences and posts an event, but only when something changed.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.component.EditModuleComponent2;
import com.talrivex.modulemine.mvp.contract.AppListAllView;
import com.talrivex.modulemine.mvp.presenter.EditModulePresenter;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.modulemine.mvp.ui.menu.ModuleMenu;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ActivityTransitionUtils;
import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

import org.simple.eventbus.EventBus;

/**
 * 编辑工作台
 */
@Deprecated
public class EditModuleActivity extends BaseActivity<EditModulePresenter> implements AppListAllView {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvMyModule)
    TextView tvMyModule;
    @BindView(R2.id.rcvModule)
    RecycleViewMaxHeight rcvModule;
    @BindView(R2.id.tvAllModule)
    TextView tvAllModule;
    @BindView(R2.id.rcvAllModule)
    RecycleViewMaxHeight rcvAllModule;

    /**
     * The adapters for my grid and the full grid. They are not created here and must be non-null
     * before initData runs, because initData binds and configures them directly.
     */
    FuncModuleAdapter myModuleAdapter;
    FuncModuleAdapter allModuleAdapter;
    /**
     * Each ModuleMenu serves two roles: it is the item-click listener of its grid, and it receives
     * the loaded book and module list through buildFuncModules in the presenter callbacks.
     */
    ModuleMenu mySectionListener = new ModuleMenu();
    ModuleMenu allSectionListener = new ModuleMenu();


    /**
     * Set by any removal, any add or any drag that ends at a new position, and read by
     * onBackPressed to decide whether to save. The left toolbar button clears it, so leaving that
     * way throws the edits away.
     */
    boolean modified;
    /**
     * Redraws both grids, not only the one edited, because the full grid was handed my grid's data
     * list through setAllModules. Then it marks the session as changed.
     */
    private void markChanged() {
        myModuleAdapter.notifyDataSetChanged();
        allModuleAdapter.notifyDataSetChanged();
        modified = true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_edit_module;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("管理工作台");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_colorAccent));
        publicToolbar.getRightView().setOnClickListener(view -> EditModuleActivity.this.onBackPressed());
        publicToolbar.setRightTitle("完成");

        // Vertical scrolling is turned off, so the grid never scrolls by itself and leaves
        // vertical gestures to its parent. Fixed size and disabled nested scrolling go with that
        // choice.
        ArmsUtils.configRecyclerView(rcvModule, new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvModule.setHasFixedSize(true);
        rcvModule.setNestedScrollingEnabled(false);
        rcvModule.setAdapter(myModuleAdapter);
        myModuleAdapter.setOnItemClickListener(mySectionListener);
        mySectionListener.setBusy(true);
        myModuleAdapter.setEditMode(true);
        myModuleAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // Quick repeat taps are filtered out, so a second tap cannot remove the item that has
            // just slid into the same position.
            if (ClickFilter.isDoubleClick()) return;

            int id = view.getId();
            if (id == R.id.image_edit) {//删除按钮
                myModuleAdapter.remove(position);
                markChanged();
            }
        });
        // Dragging uses an ItemTouchHelper over the same adapter, so a reorder moves entries
        // inside myModuleAdapter's data list. onBackPressed later reads that list in order.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(myModuleAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rcvModule);
        myModuleAdapter.enableDragItem(touchHelper);

        myModuleAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                dragStartPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Only a drag that ends at a different position counts as a change. For example,
                // lifting item 2 and dropping it back at 2 leaves modified untouched, while moving
                // it from 2 to 0 marks it.
                dragEndPosition = pos;
                if (dragStartPosition != dragEndPosition)
                    markChanged();
            }
        });


        ArmsUtils.configRecyclerView(rcvAllModule, new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvAllModule.setHasFixedSize(true);
        rcvAllModule.setNestedScrollingEnabled(false);
        rcvAllModule.setAdapter(allModuleAdapter);
        allModuleAdapter.setOnItemClickListener(allSectionListener);
        allSectionListener.setBusy(true);
        // The full grid differs from my grid in two ways: its listener gets setSkipFilter(true)
        // and its adapter gets setAddMode(true). Its image_edit child is handled below as an add
        // button rather than a delete button.
        allSectionListener.setSkipFilter(true);
        allModuleAdapter.setEditMode(true);
        allModuleAdapter.setAddMode(true);
        allModuleAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (ClickFilter.isDoubleClick()) return;

            int id = view.getId();
            if (id == R.id.image_edit) {//添加按钮
                // Appends the item at the tapped position of the full list to the end of my list,
                // by reference. markChanged then redraws both grids.
                myModuleAdapter.getData().add(allModuleAdapter.getData().get(position));
                markChanged();
            }
        });

        // Starts the load; the results come back through refreshAppList and refreshAppListAll.
        mPresenter.loadBooks();
    }

    /**
     * Positions reported by the drag listener; only their comparison when the drag ends matters.
     */
    int dragStartPosition = 0;
    int dragEndPosition = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph with this activity as the AppListAllView, then injects it.
        EditModuleComponent2.builder()
                .appComponent(appComponent)
                .appListAllView(this).build().inject(this);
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

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity first. The saving below still runs, because
        // finishing only schedules the teardown.
        super.onBackPressed();
        if (modified) {
            // Joins my module titles with commas in their current grid order and drops the
            // trailing comma. Titles A, B and C give "A,B,C"; an empty list leaves moduleTitles as
            // the empty string.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < myModuleAdapter.getData().size(); i++) {
                String title = myModuleAdapter.getData().get(i).getTitle();
                sb.append(title).append(",");
            }
            String moduleTitles = "";
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                moduleTitles = sb.toString();
            }
            // Stores the title list and a flag that the user edited it, then posts a ValueHolder
            // event under the "mine/page" tag.
            AppPrefs.setMyModuleList(moduleTitles);
            AppPrefs.setEditMyModule(true);

            EventBus.getDefault().post(new ValueHolder(30011), "mine/page");
        }
        // Runs on every exit, whether or not anything was saved, to play the slide-down close
        // transition.
        ActivityTransitionUtils.closeWithSlideDown(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The left button discards the edits: it clears modified before calling onBackPressed, so
        // nothing is saved or posted. This listener is set here, after initData has already
        // configured the toolbar.
        publicToolbar.getLeftView().setOnClickListener(v -> {
            modified = false;
            onBackPressed();
        });
    }

    @Override
    public void refreshAppList(Book book, List<FuncModuleInfo> modles) {
        // Lets the listener rebuild my grid's module data from the loaded book and list, then
        // redraws my grid.
        mySectionListener.buildFuncModules(book, modles);
        myModuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAppListAll(Book book, List<FuncModuleInfo> modles) {
        allSectionListener.buildFuncModules(book, modles);
        // Also passes my grid's data list to the full grid through setAllModules before redrawing
        // it.
        allModuleAdapter.setAllModules(myModuleAdapter.getData());
        allModuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
