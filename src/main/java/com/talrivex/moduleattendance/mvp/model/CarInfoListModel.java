/*
 * ScanModel implementation that only passes the repository manager to BaseModel; onDestroy defers
 * to BaseModel, and the class defines no data calls.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.ScanModel;

public class CarInfoListModel extends BaseModel implements ScanModel {
    Application application;
    Gson gson;

    public CarInfoListModel(com.jess.arms.integration.IRepositoryManager aReappLifecycles) {
        super(aReappLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
