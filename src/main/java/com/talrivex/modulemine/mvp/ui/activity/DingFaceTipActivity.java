/*
 * Tip screen whose only button opens FaceIdentifyActivity, ignoring taps that follow too quickly;
 * it keeps no state and sets up no injected component.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.lihang.ShadowLayout;
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;

public class DingFaceTipActivity extends BaseActivity implements View.OnClickListener {
    private ShadowLayout startButton;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_ding_face_tip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        // This screen is not finished when the next one starts, so pressing back returns here.
        Intent intent = new Intent(DingFaceTipActivity.this,FaceIdentifyActivity.class);
        startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
