/*
 * Shows a two-tab screen for the book named by the intent. A SegmentTabLayout swaps the fl_change
 * container between MyAttendanceFragment and BookAttendanceSubFragment, and both get one Bundle
 * holding bookId and locationName. setupActivityComponent is empty, so nothing is injected for
 * this activity.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.mvp.ui.fragment.MyAttendanceFragment;
import com.talrivex.moduleattendance.mvp.ui.fragment.BookAttendanceSubFragment;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

@Route(path = "/attendance/BookAttendanceActivity")
public class BookAttendanceActivity extends BaseActivity
{
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    @BindView(R2.id.tl_title)
    SegmentTabLayout tlTitle;

    String bookId;

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {

    }

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.attendance_activity_book_attendance;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Missing extras come back as null. bookName is used only as the toolbar title.
        bookId = getIntent().getStringExtra("bookId");
        String bookName = getIntent().getStringExtra("bookName");
        String location = getIntent().getStringExtra("locationName");
        publicToolbar.setTitle(bookName);
        publicToolbar.setLineVisible(false);

        String[] mTitles = {"我的考勤", "单位考勤"};

        ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

        Fragment frag1, frag2;
        // One Bundle object is given to both fragments as their arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookId", bookId);
        bundle.putString("locationName", location);

        frag1 = new MyAttendanceFragment();
        frag1.setArguments(bundle);
        mFragments.add(frag1);

        frag2 = new BookAttendanceSubFragment();
        frag2.setArguments(bundle);
        mFragments.add(frag2);

        // Titles and fragments pair by index: tab 0 shows MyAttendanceFragment and tab 1 shows
        // BookAttendanceSubFragment, both inside fl_change.
        tlTitle.setTabData(mTitles, this, R.id.fl_change, mFragments);

        //设置tab切换的监听器
        tlTitle.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {

            }

            @Override
            public void onTabReselect(int position)
            {

            }
        });

    }

}
