/*
 * Implements MeetingBaseModel with no requests of its own. It only holds the repository manager
 * and two injectable fields, and onDestroy defers to BaseModel.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.MeetingBaseModel;

public class MeetingRoomListModel extends BaseModel implements MeetingBaseModel {

    Gson gson;
    Application application;

    public MeetingRoomListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
