/*
 * Implements AttendanceModel but adds no requests. It holds the repository manager through
 * BaseModel plus two injectable fields, and onDestroy only runs BaseModel's teardown.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.AttendanceModel;

public class MyMeetingInitiatedModel extends BaseModel implements AttendanceModel {

    Gson gson;
    Application application;

    public MyMeetingInitiatedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
