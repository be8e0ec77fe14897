/*
 * Guide page that inflates the layout id passed in its arguments and hands control back to the
 * host FirstInstallActivity, either at once when no layout is given or when the fourth guide page
 * is tapped.
 */
package com.talrivex.zwtcontacts.guide.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.ui.activity.FirstInstallActivity;

public class FirstInstallFragment extends BaseFragment {


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
       // Arguments must be set before this runs; a missing key reads as 0, meaning no page.
       int fragmentLayoutId = getArguments().getInt("layoutId",0);
       // With no layout the host is told to launch at once and no view is returned; a host that is
       // not a FirstInstallActivity makes the cast throw.
       if(fragmentLayoutId==0){
           ((FirstInstallActivity)getActivity()).launchActivity();
           return null;
       }
       View view = layoutInflater.inflate(fragmentLayoutId,viewGroup,false);
        // Only the fourth guide layout is clickable, and a tap anywhere on it calls
        // launchActivity.
        if(fragmentLayoutId==R.layout.fragment_first_install4){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((FirstInstallActivity)getActivity()).launchActivity();
                }
            });
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }
}
