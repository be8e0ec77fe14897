/*
 * Model for the GengDuoZhiBanBiao screen that passes its IRepositoryManager to BaseModel. gson and
 * application are package-private and stay null until the members injector in this package assigns
 * them after construction.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoEmptyView;

public class GengDuoZhiBanBiaoActivityModel extends BaseModel implements ZhiBanBiaoEmptyView {
    Gson gson;
    Application application;

    public GengDuoZhiBanBiaoActivityModel(IRepositoryManager lifecycles) {
        super(lifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
