/*
 * Searches documents under a toolbar search box, and GwdbListSubFragment shows the results.
 * pageType from the Intent picks the search hint and is passed to the fragment with bookId 6 when
 * no fragment was restored. Each submitted search trims the text into keyword and hands the
 * fragment a filter array built by submitSearch.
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

public class GwdbSearchActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    GwdbListSubFragment listFragment;

    /**
     * It is 0 when absent; values 1 to 3 pick specific hints and any other value picks the general
     * one.
     */
    int pageType;
    /**
     * Starts empty and is replaced on each search.
     */
    String keyword = "";

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity_gwdb_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pageType = getIntent().getIntExtra("pageType", 0);

        CustomSearchView searchView = publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        TextView customTitle = publicToolbar.getTitleCustomView().findViewById(R.id.tvCustomTitle);
        searchView.setVisibility(View.VISIBLE);
        customTitle.setVisibility(View.GONE);
        searchView.setSearchHintText(searchHint());
        searchView.setCustomSearchListener((text, isSearch) -> {
            if (isSearch) {
                keyword = text.trim();
                submitSearch();
            }
        });

        // A fragment restored after recreation is kept instead of adding a second one.
        listFragment = (GwdbListSubFragment) getSupportFragmentManager().findFragmentById(R.id.layContent);
        if (listFragment != null) {
            return;
        }
        listFragment = new GwdbListSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookId", "6");
        bundle.putInt("pageType", pageType);
        listFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.layContent, listFragment);
        transaction.commit();
    }

    /**
     * Only 1, 2 and 3 have their own hint; any other pageType gets the general one.
     */
    String searchHint() {
        if (pageType == 1) {
            return "在此搜索全部收文管理";
        } else if (pageType == 2) {
            return "在此搜索全部发文管理";
        } else if (pageType == 3) {
            return "在此搜索全部呈文管理";
        } else {
            return "在此搜索全部公文流转";
        }
    }

    // Only the keyword is set; the other filter slots stay empty.
    private void submitSearch() {
        String startTime = "";
        String endTime = "";
        String fileType = "";
        String liuchengType = "";
        String ziLiao = "";
        String zhuBan = "";
        String key = keyword;
        // The slot order is fixed: start time, end time, file type, flow type, ziLiao, zhuBan,
        // then the keyword at index 6.
        final Object[] list = {startTime, endTime, fileType, liuchengType, ziLiao, zhuBan, key};
        listFragment.setData(list);
    }
}
