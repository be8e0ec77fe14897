/*
 * Shows a single list, titled with a fixed string, inside the `layContent` container. The list is
 * one SWGLListSubFragment whose "bookId" is fixed at "3" and whose `pageType` comes from the
 * launching intent. The search icon swaps the title for a search view with a hint chosen by
 * `pageType`, and each trimmed query is passed to that one fragment. The toolbar's "mine" button
 * is hidden here.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.mvp.ui.fragment.SWGLListSubFragment;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * @Description: 我主办的
 */
public class SWGLMineListActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    TextView titleView;
    CustomSearchView searchView;

    /**
     * Set at the end of `initData`. The search listener uses this field when a query is submitted,
     * which happens only after that point.
     */
    SWGLListSubFragment listFragment;

    int pageType; //pageType: 0收文管理  1 发文管理  2 呈文管理

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity_swglmine_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extra present, `pageType` is 0, and that selects the last hint branch below.
        pageType = getIntent().getIntExtra("pageType",0);
        searchView = publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        searchView.setVisibility(View.GONE);
        searchView.setSearchHintText("");
        titleView = publicToolbar.getTitleCustomView().findViewById(R.id.tvCustomTitle);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("我主办的");
        // Acts only while the search view is hidden. It hides the title and the tapped icon before
        // showing the search view.
        publicToolbar.getRightCustomView().findViewById(R.id.ivSearch).setOnClickListener(v -> {
            if (searchView.getVisibility() == View.GONE) {
                titleView.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                if (pageType == 1) { //0收文管理  1 发文管理  2 呈文管理
                    searchView.setSearchHintText("在此搜索全部发文管理");
                } else if (pageType == 2) {
                    searchView.setSearchHintText("在此搜索全部呈文管理");
                } else {
                    searchView.setSearchHintText("在此搜索全部收文管理");
                }
                searchView.setVisibility(View.VISIBLE);
                searchView.setCustomSearchListener((text, start) -> {
                    if (start) {
                        text = text.trim();
                        //start search key
                        listFragment.setData(text);
                    }
                });
                publicToolbar.refreshTitleBar();
            }
        });

        // Hides the button that opens this screen from the tabbed list, so it cannot be reached
        // from here.
        publicToolbar.getRightCustomView().findViewById(R.id.tvMine).setVisibility(View.GONE);
        publicToolbar.refreshTitleBar();

        // A fragment already attached to `layContent` is reused, and a new one is added only when
        // none is found. This stops a second list being stacked on the first when the fragment
        // manager has restored it. The cast requires any fragment found there to be a
        // SWGLListSubFragment.
        listFragment = (SWGLListSubFragment) getSupportFragmentManager().findFragmentById(R.id.layContent);
        if (listFragment == null) {
            listFragment = new SWGLListSubFragment();
            Bundle bundle = new Bundle();;
            // Uses a fixed "bookId" of "3", which none of the four tabs in SWGLListActivity uses.
            bundle.putString("bookId","3");
            bundle.putInt("pageType",pageType);
            listFragment.setArguments(bundle);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.layContent,listFragment);
            tx.commit();
        }
    }
}
