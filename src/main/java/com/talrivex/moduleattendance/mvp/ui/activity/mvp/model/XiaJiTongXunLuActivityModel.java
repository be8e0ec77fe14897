/*
 * Model for the XiaJiTongXunLu screen. The constructor hands the IRepositoryManager to BaseModel,
 * while gson and application are left null for the package's members injector to fill after
 * construction.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.GovEmptyView;

public class XiaJiTongXunLuActivityModel extends BaseModel implements GovEmptyView {
    Gson gson;
    Application application;

    public XiaJiTongXunLuActivityModel(IRepositoryManager lifecycles) {
        super(lifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
