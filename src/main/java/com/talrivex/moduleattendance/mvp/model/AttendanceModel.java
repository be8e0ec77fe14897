/*
 * Attendance model that adds nothing to BaseModel: it keeps the repository manager passed to the
 * constructor and defers onDestroy to BaseModel.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class AttendanceModel extends BaseModel implements com.talrivex.moduleattendance.contract.AttendanceModel {
    Application application;
    Gson gson;

    public AttendanceModel(com.jess.arms.integration.IRepositoryManager aReappLifecycles) {
        super(aReappLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
