/*
 * Shows a schedule view whose presenter is injected through a Dagger component built from the app
 * component, with this fragment as the view. It only inflates its layout and passes messages and
 * activity launches to ArmsUtils; the loading, data and close callbacks do nothing.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.di.component.DaggerBookAttendanceSubComponent;
import com.talrivex.moduleattendance.contract.ScheduleView;
import com.talrivex.moduleattendance.mvp.presenter.BookAttendanceSubPresenter;

public class BookAttendanceSubFragment extends BaseFragment<BookAttendanceSubPresenter> implements ScheduleView {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Run this before anything uses the presenter, because inject fills it in. Passing this
        // fragment as the view routes the presenter's callbacks back here.
        DaggerBookAttendanceSubComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is not added to it here.
        return inflater.inflate(R.layout.attendance_fragment_book_attendance_sub, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message or intent fails here, before it reaches the ArmsUtils helper.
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

    }

    @Override
    public void setData(Object message) {

    }
}
