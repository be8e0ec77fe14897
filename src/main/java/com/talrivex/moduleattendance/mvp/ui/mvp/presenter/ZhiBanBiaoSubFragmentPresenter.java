/*
 * Presenter that pairs ZhiBanBiaoSubModelContract with a plain IView. It adds no behaviour, and
 * onDestroy only defers to BasePresenter.
 */
package com.talrivex.moduleattendance.mvp.ui.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoSubModelContract;

public class ZhiBanBiaoSubFragmentPresenter extends BasePresenter<ZhiBanBiaoSubModelContract, IView> {


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
