/*
 * Shows a full-screen introduction for the function named by the "type" intent extra. initData
 * matches that label against seven fixed labels and, for the match, sets the background colour and
 * introduction image. It also sets the second image or, for one label, hides it. A tap anywhere on
 * the main container closes the screen like the back key.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.talrivex.zwtcontacts.R;

public class FunctionIntroductionActivity extends BaseActivity {
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.iv_introduction)
    ImageView ivIntroduction;
    @BindView(R.id.rl_main_container)
    RelativeLayout rlMainContainer;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_function_introduction;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must supply this extra, because equals is called on it directly.
        String type = getIntent().getStringExtra("type");
        // Labels are compared exactly. A label that matches no branch leaves both images as the
        // layout defines them.
        if (type.equals("考勤")) {
            ivIntroduction.setBackgroundColor(Color.rgb(23, 112, 128));
            ivIntroduction.setImageResource(R.drawable.img_introduction_work_attend);
            ivTel.setImageResource(R.drawable.img_introduction_work_attend_tel);
        } else if (type.equals("审批")) {
            ivIntroduction.setBackgroundColor(Color.rgb(71, 184, 200));
            ivIntroduction.setImageResource(R.drawable.img_introduction_approval);
            ivTel.setImageResource(R.drawable.img_introduction_approval_tel);
        } else if (type.equals("工作动态")) {
            ivIntroduction.setBackgroundColor(Color.rgb(249, 194, 103));
            ivIntroduction.setImageResource(R.drawable.img_introduction_work_report);
            ivTel.setImageResource(R.drawable.img_introduction_work_report_tel);
        } else if (type.equals("会议管理")) {
            ivIntroduction.setBackgroundColor(Color.rgb(108, 198, 196));
            ivIntroduction.setImageResource(R.drawable.img_introduction_meeting);
            ivTel.setImageResource(R.drawable.img_introduction_meeting_tel);
        } else if (type.equals("内参")) {
            ivIntroduction.setBackgroundColor(Color.rgb(89, 86, 157));
            ivIntroduction.setImageResource(R.drawable.img_introduction_reference);
            ivTel.setImageResource(R.drawable.img_introduction_reference_tel);
        } else if (type.equals("添加应用")) {
            ivIntroduction.setBackgroundColor(Color.rgb(98, 213, 181));
            ivIntroduction.setImageResource(R.drawable.img_introduction_open_custom);
            // This is the only branch that hides the second image instead of setting it.
            ivTel.setVisibility(View.GONE);
        } else if (type.equals("语音通知")) {
            ivIntroduction.setBackgroundColor(Color.rgb(234, 190, 179));
            ivIntroduction.setImageResource(R.drawable.img_introduction_voice);
            ivTel.setImageResource(R.drawable.img_introduction_voice_tel);
        }
    }

    @OnClick(R.id.rl_main_container)
    public void onViewClicked() {
        onBackPressed();
    }
}
