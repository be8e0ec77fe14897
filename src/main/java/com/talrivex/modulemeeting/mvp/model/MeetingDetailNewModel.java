/*
 * Implements ScanModel with no operations of its own beyond the constructor, which takes the
 * repository manager, and onDestroy, which defers entirely to BaseModel.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.ScanModel;

public class MeetingDetailNewModel extends BaseModel implements ScanModel {
    Gson gson;
    Application application;

    public MeetingDetailNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
