/*
 * Shows one full-screen image for a first-install page: initView inflates the layout, and initData
 * puts into the bound ivFirstInstall the drawable id passed as the "drawableId" argument, falling
 * back to a fixed first-install drawable when the fragment has no arguments.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.R;

public class FirstInstallFragment extends BaseFragment {

  @BindView(R.id.ivFirstInstall)
  ImageView ivFirstInstall;

  @Override public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_first_install, container, false);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // A null arguments Bundle selects the third first-install drawable, while a Bundle that lacks
    // the "drawableId" key yields 0 from getInt's default.
    int img=getArguments()==null? R.drawable.img_first_install_3:getArguments().getInt("drawableId",0);
    ivFirstInstall.setImageResource(img);
  }

  @Override public void setData(@Nullable Object data) {

  }


  /**
   * Left empty, so this fragment builds no component and nothing is injected into it.
   */
  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {

  }

}
