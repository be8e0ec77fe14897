/*
 * Shows one of two attendance fragments, chosen by the intent. When isPlayCardRecordPage is true
 * it adds PlayCardTodayFragment with the intent's index, isOnlyStartWork, locationName and govId
 * as arguments. Otherwise it adds PlayCardFragment with no arguments. The toolbar's ivSet view
 * opens MonthViewActivity. The public refreshScanFaceView shows or hides ivServiceTel and sets the
 * bookId that that button's click handler reads.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.di.DaggerAttendanceComponent3;
import com.talrivex.moduleattendance.contract.QingjiaListView;
import com.talrivex.moduleattendance.mvp.presenter.AttendancePresenter;
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardFragment;
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardTodayFragment;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * 我的考勤(打卡记录和工作状态分界页)
 */
@Route(path = "/attendance/AttendanceActivity")
public class AttendanceActivity extends BaseActivity<AttendancePresenter> implements QingjiaListView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    /**
     * Set only by refreshScanFaceView and read when ivServiceTel is clicked, so the value from the
     * latest call is the one used.
     */
    String bookId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAttendanceComponent3.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.attendance_activity_attendance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Missing extras fall back to false, null or 0, so an intent without isPlayCardRecordPage
        // shows PlayCardFragment.
        boolean isTodayPlayCardRecord = getIntent().getBooleanExtra("isPlayCardRecordPage", false);
        boolean isOnlyStartWork = getIntent().getBooleanExtra("isOnlyStartWork", false);
        String location = getIntent().getStringExtra("locationName");
        int index = getIntent().getIntExtra("index", 0);
        int govId = getIntent().getIntExtra("govId", 0);

        // ivServiceTel starts hidden, and only refreshScanFaceView makes it visible.
        publicToolbar.getRightCustomView().findViewById(R.id.ivServiceTel).setVisibility(View.INVISIBLE);
        // The ivSet view is made visible and opens MonthViewActivity on every page type.
        View ivRefreshMap = publicToolbar.getRightCustomView().findViewById(R.id.ivSet);
        ivRefreshMap.setVisibility(View.VISIBLE);
        ivRefreshMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AttendanceActivity.this, MonthViewActivity.class));
            }
        });

        // The title is set before the saved-state check, so a recreated activity still gets its
        // title even though no fragment is added.
        if(isTodayPlayCardRecord)
        {
            publicToolbar.setTitle("打卡记录");
            // A fragment restored after recreation is kept instead of adding a second one.
            if (savedInstanceState != null) {
                return;
            }
            Fragment frag = new PlayCardTodayFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index",index);
            bundle.putBoolean("isOnlyStartWork",isOnlyStartWork);
            bundle.putString("locationName",location);
            bundle.putInt("govId",govId);
            frag.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.layContent, frag);
            ft.commit();
        }
        else
        {
            publicToolbar.setTitle("工作状态");
            // Same guard as the record page: after recreation the restored PlayCardFragment is
            // kept rather than a second one being added.
            if (savedInstanceState != null) {
                return;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.layContent, new PlayCardFragment());
            ft.commit();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws before the snackbar is shown.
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
        finish();
    }


    /**
     * The button is shown when either flag is true, and each such call replaces the click
     * listener, which captures that call's flags. For example, isContect=false, isScanface=true
     * and bookId "b1" make a tap open TackPhotoFaceActivity with bookId "b1".
     */
    public void refreshScanFaceView(boolean isContect, boolean isScanface, String bookId) {
        if (isContect || isScanface) {
            this.bookId = bookId;
            publicToolbar.getRightCustomView().findViewById(R.id.ivServiceTel).setVisibility(View.VISIBLE);
            publicToolbar.getRightCustomView().findViewById(R.id.ivServiceTel).setOnClickListener(v -> {

                // With a null or empty bookId, a tap does nothing.
                if (TextUtils.isEmpty(this.bookId)) {
                    return;
                }

                // isContect is checked first, so when both flags are true the contact search opens
                // rather than the face capture.
                if (isContect) {
                    Intent intent = new Intent(this, SearchContactEnterActivity.class);
                    intent.putExtra("bookId", this.bookId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, TackPhotoFaceActivity.class);
                    // This passes the captured parameter, whose value the assignment above also
                    // copied into this.bookId.
                    intent.putExtra("bookId", bookId);
                    startActivity(intent);
                }
            });
        } else {
            // Clearing bookId makes any tap on the now hidden button return early.
            this.bookId = null;
            publicToolbar.getRightCustomView().findViewById(R.id.ivServiceTel).setVisibility(View.INVISIBLE);
        }
    }
}
