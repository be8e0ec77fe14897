/*
 * Adds no requests of its own. It keeps the repository manager through BaseModel, declares two
 * fields for injection, and onDestroy only defers to BaseModel.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.RoomModel;

public class MeetingManagerNewModel extends BaseModel implements RoomModel {

    Gson gson;
    Application application;

    public MeetingManagerNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
