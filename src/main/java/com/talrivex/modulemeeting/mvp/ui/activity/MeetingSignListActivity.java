/*
 * Shows a meeting's sign-in list as two swipeable tabs, each holding its own sub-fragment.
 * initData reads meetingId and sgjFlagCode from the launching intent. It passes both to each
 * fragment along with a typeId ("0" for the first tab, "1" for the second) and its position. The
 * tab layout and pager share one fragment list, so a tab index, a page index and a title index all
 * point at the same fragment. refreshTabView rewrites one tab title with a head count.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.mvp.ui.fragment.MeetingSignListSubFragment;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * 类描述：会议签到列表Activity
 */

public class MeetingSignListActivity extends BaseActivity {


    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.stlTab)
    SlidingTabLayout stlTab;
    @BindView(R2.id.vpPage)
    ViewPager vpPage;
    private String sgjFlagCode;

    String[] tabTitles;
    /**
     * Base titles that are never changed. refreshTabView builds from these so counts never pile up
     * in tabTitles.
     */
    String[] originalTitles;

    @Override
    public void initData(Bundle savedInstanceState) {
        String meetingId = getIntent().getStringExtra("meetingId");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");
        publicToolbar.setTitle("会议签到");
        originalTitles = new String[]{"未签到", "已签到"};
        tabTitles = new String[]{"未签到", "已签到"};

        ArrayList<Fragment> fragments = new ArrayList<>();

        Fragment subFragment1 = new MeetingSignListSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meetingId", meetingId);
        // typeId "0" goes with the 未签到 tab and "1" with the 已签到 tab, matching the title order
        // above.
        bundle.putString("typeId", "0");
        bundle.putInt("position", 0);
        bundle.putString("sgjFlagCode",sgjFlagCode);
        subFragment1.setArguments(bundle);
        fragments.add(subFragment1);

        Fragment subFragment2 = new MeetingSignListSubFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("meetingId", meetingId);
        bundle2.putString("typeId", "1");
        bundle2.putInt("position", 1);
        bundle2.putString("sgjFlagCode", sgjFlagCode);
        subFragment2.setArguments(bundle2);
        fragments.add(subFragment2);
        stlTab.setViewPager(vpPage, tabTitles, this, fragments);
        stlTab.setCurrentTab(0);
        // Calls the tab layout's page callback directly so its indicator matches tab 0 at start.
        // The pager listener below is added afterwards, so this first selection sends no Message
        // to a fragment.
        stlTab.onPageSelected(0);
        vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every fragment in the list must be castable to BaseFragment, or this cast throws
                // ClassCastException.
                Message message = new Message();
                message.what = 1;
                ((BaseFragment) fragments.get(position)).setData(message);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.meeting_activity_meeting_sign_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Sets a tab title to its base text plus a count. Position 1 with count 5 gives "已签到(5人)", and
     * a later count of 6 gives "已签到(6人)" rather than a second suffix. Position must be 0 or 1, the
     * only indexes of both title arrays.
     */
    public void refreshTabView(int position, int count){
        // Returns quietly if the views are unbound or initData has not yet set up the titles.
        if (stlTab == null || tabTitles == null)
            return;
        tabTitles[position] = originalTitles[position] + "("+count+"人)";
        stlTab.notifyDataSetChanged();
    }
}
