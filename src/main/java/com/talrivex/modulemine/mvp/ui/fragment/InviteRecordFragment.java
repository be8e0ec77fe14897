/*
 * Inflates the invite record layout and hooks itself into dependency injection, but loads no data
 * itself: initData, both loading hooks, setData and killMyself have empty bodies. Messages go to a
 * snackbar and intents are started through ArmsUtils, in each case after checkNotNull has rejected
 * a null argument.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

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
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.component.DaggerInviteRecordComponent;
import com.talrivex.modulemine.mvp.contract.ModuleView;
import com.talrivex.modulemine.mvp.presenter.InviteRecordPresenter;

public class InviteRecordFragment extends BaseFragment<InviteRecordPresenter> implements
        ModuleView {

    public static InviteRecordFragment newInstance() {
        return new InviteRecordFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.mine_fragment_invite_record, container, false);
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
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the module argument, then injects it.
        DaggerInviteRecordComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object event) {
    }
}
