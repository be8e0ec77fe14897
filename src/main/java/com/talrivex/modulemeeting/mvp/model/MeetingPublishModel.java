/*
 * Implements UploadModel without adding any calls. It holds the repository manager through
 * BaseModel plus two injectable fields, and onDestroy only runs BaseModel's teardown.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.UploadModel;

public class MeetingPublishModel extends BaseModel implements UploadModel {

    Gson gson;
    Application application;

    public MeetingPublishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
