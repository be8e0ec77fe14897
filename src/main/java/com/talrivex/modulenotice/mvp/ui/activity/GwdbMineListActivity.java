/*
 * Lists documents under a toolbar whose title can be swapped for a search box, and
 * GwdbListSubFragment does the listing. initData sets up the toolbar, then adds the fragment to
 * layContent with bookId 3 unless one was restored. Tapping the search icon hides the title and
 * the icon, shows the search box and installs a listener that passes each trimmed keyword to the
 * fragment's setData.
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
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbListSubFragment;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class GwdbMineListActivity extends BaseActivity {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    /**
     * Looked up from the toolbar's title view in initData rather than bound by annotation.
     */
    CustomSearchView searchView;
    TextView customTitle;
    /**
     * Read by the search listener, which only runs after a tap; by then initData has assigned it.
     */
    GwdbListSubFragment subFragment;


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity_gwdb_mine_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        searchView = publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        searchView.setVisibility(View.GONE);
        searchView.setSearchHintText("");

        customTitle = publicToolbar.getTitleCustomView().findViewById(R.id.tvCustomTitle);
        customTitle.setVisibility(View.VISIBLE);
        customTitle.setText("我主办的");
        publicToolbar.getRightCustomView().findViewById(R.id.ivSearch).setOnClickListener(view -> {
            // The icon hides itself, so this branch runs once per activity and the listener is
            // installed once.
            if (searchView.getVisibility() == View.GONE) {
                customTitle.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                searchView.setSearchHintText("在此搜索全部公文流转");
                searchView.setVisibility(View.VISIBLE);
                searchView.setCustomSearchListener((text, isSearch) -> {
                    if (isSearch) {
                        String key = text.trim();
                        subFragment.setData(key);
                    }
                });
                // Refreshes the toolbar after the visible title views change.
                publicToolbar.refreshTitleBar();
            }
        });
        // The tvMine button is hidden on this screen.
        publicToolbar.getRightCustomView().findViewById(R.id.tvMine).setVisibility(View.GONE);
        publicToolbar.refreshTitleBar();

        // A fragment restored after recreation is kept instead of adding a second one.
        subFragment = (GwdbListSubFragment) getSupportFragmentManager().findFragmentById(R.id.layContent);
        if (subFragment != null) {
            return;
        }
        subFragment = new GwdbListSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookId", "3");
        subFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.layContent, subFragment);
        transaction.commit();
    }

}
