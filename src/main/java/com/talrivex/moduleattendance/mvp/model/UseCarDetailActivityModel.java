/*
 * Adds no calls beyond BaseModel. It keeps the injected Gson and Application fields and passes
 * onDestroy straight to the superclass.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.VehicleModel;

public class UseCarDetailActivityModel extends BaseModel implements VehicleModel {
    Gson gson;
    Application application;

    public UseCarDetailActivityModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
