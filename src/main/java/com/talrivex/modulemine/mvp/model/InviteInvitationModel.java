/*
 * Declares no requests of its own: it passes the repository manager to BaseModel, holds the
 * injected Gson and Application, and onDestroy only defers to BaseModel.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.MineModel2;

import javax.inject.Inject;

public class InviteInvitationModel extends BaseModel implements MineModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public InviteInvitationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
