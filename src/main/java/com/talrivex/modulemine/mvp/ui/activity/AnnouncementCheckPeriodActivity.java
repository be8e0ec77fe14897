/*
 * Lets the user pick an announcement check period from a radio group, storing the checked button's
 * id in selectedPeriod. The screen closes when the right-hand text of the title bar is tapped.
 * Views are looked up with findViewById in initData rather than bound by annotation.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class AnnouncementCheckPeriodActivity extends BaseActivity {

    private TitleBar toolbar;
    private RadioGroup announceRadioGroup;
    /**
     * Holds the checked RadioButton's view id, not a period length; it is 0 until a button is
     * checked.
     */
    private int selectedPeriod;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_announcement_check_period;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar=findViewById(R.id.public_toolbar);
        announceRadioGroup=findViewById(R.id.rg_announce);
        // Right-hand title text, colored with the shared public_color_CE241D resource.
        toolbar.setRightTitle("完成");
        toolbar.setRightColor(ContextCompat.getColor(this,R.color.public_color_CE241D));
        // Finishing the screen is the only action of the right-hand text.
        toolbar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        announceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Overwritten on every change of the checked button, so it keeps the latest
                // choice.
                selectedPeriod=checkedId;
            }
        });

    }


}
