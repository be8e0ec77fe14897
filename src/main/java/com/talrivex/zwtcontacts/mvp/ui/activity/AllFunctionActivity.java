/*
 * Shows every function module of a book in a four-column grid. The "book" extra from the intent is
 * handed to a FuncModuleClickListener, which fills the funcModules list that was given to the
 * adapter and also receives item clicks. No dependency injection or presenter is set up.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.zwtcontacts.mvp.ui.listener.FuncModuleClickListener;
import com.talrivex.zwtcontacts.mvp.ui.view.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.app.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

/**
 * 功能模块界面
 */
public class AllFunctionActivity extends BaseActivity {

    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.fragment_more_rv)
    RecyclerView fragmentMoreRv;

    List<FuncModuleInfo> funcModules;
    FuncModuleAdapter adapter;

    /**
     * One listener instance both loads the modules and handles taps, so both work from the same
     * state.
     */
    FuncModuleClickListener itemClickListener = new FuncModuleClickListener();

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_function;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbar.setTitle("全部应用");
        // getSerializableExtra returns null when the extra is absent, and that null is passed on
        // to loadModules.
        Book book = (Book) getIntent().getSerializableExtra("book");
        funcModules = new ArrayList<>();
        // The adapter is built on the same list that loadModules fills later.
        adapter = new FuncModuleAdapter(funcModules);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(fragmentMoreRv, new GridLayoutManager(this, 4));
        // Cell dividers are 1 dp wide, converted to pixels for the current screen density.
        fragmentMoreRv.addItemDecoration(new GridDividerDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(1.0F), getResources().getColor(R.color.public_color_E5E5E5)));
        fragmentMoreRv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        // This runs last, after the adapter is attached and the click listener is set.
        itemClickListener.loadModules(book, funcModules, true);
    }
}
