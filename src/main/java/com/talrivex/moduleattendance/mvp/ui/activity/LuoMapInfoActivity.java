/*
 * Routed screen that shows the attendance_activity_luo_map_info layout, loads no data and sets up
 * no injection. Each lifecycle override calls its superclass first and then calls isMapReady,
 * ignoring the result. So these overrides behave as the base activity does.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.R;

/**
 * ARouter opens this screen by the path "/attendance/LuoMapInfoActivity", so callers must use
 * exactly this string.
 */
@Route(path = "/attendance/LuoMapInfoActivity")
public class LuoMapInfoActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout id is used as the activity's content layout.
        return R.layout.attendance_activity_luo_map_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    // No map view is attached, so this always reports not ready.
    private boolean isMapReady(){
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isMapReady();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        isMapReady();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        isMapReady();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isMapReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isMapReady();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isMapReady();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isMapReady();
    }
}
