/*
 * Model with only lifecycle handling: it takes the repository manager, holds gson and application
 * fields it never reads, and adds no queries of its own.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactImportModel;

public class ServiceTeamListModel extends BaseModel implements ContactImportModel {

    Gson gson;
    Application application;

    public ServiceTeamListModel(com.jess.arms.integration.IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
