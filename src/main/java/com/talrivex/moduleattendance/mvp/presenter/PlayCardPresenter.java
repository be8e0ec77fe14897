/*
 * Presenter over WorkModel and a plain IView that sends no requests; onDestroy only runs the base
 * class teardown.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;
import com.talrivex.moduleattendance.contract.WorkModel;

@ActivityScope
public class PlayCardPresenter extends BasePresenter<WorkModel, IView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
