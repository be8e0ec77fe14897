/*
 * Implements ReviewModel with no requests of its own. It keeps the repository manager through
 * BaseModel and two injectable fields, and onDestroy only calls BaseModel's.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.ReviewModel;

public class MyMeetingNewModel extends BaseModel implements ReviewModel {

    Gson gson;
    Application application;

    public MyMeetingNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
