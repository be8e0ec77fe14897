/*
 * Implements ContactStatusModel on top of BaseModel, which holds the repository manager, and adds
 * no data methods of its own; onDestroy only defers to BaseModel.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactStatusModel;

import javax.inject.Inject;

public class EditMyInfoModel extends BaseModel implements ContactStatusModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public EditMyInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
