/*
 * Model for the XinZengZhiBanBiao screen that forwards its IRepositoryManager to BaseModel. gson
 * and application stay null until the members injector in this package sets them once construction
 * has finished.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.DeptEmptyView;

public class XinZengZhiBanBiaoActivityModel extends BaseModel implements DeptEmptyView {
    Gson gson;
    Application application;

    public XinZengZhiBanBiaoActivityModel(IRepositoryManager lifecycles) {
        super(lifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
