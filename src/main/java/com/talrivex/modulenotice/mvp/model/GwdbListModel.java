/*
 * Model with no calls of its own beyond the base teardown; it satisfies the NoticeHeaderModel
 * contract through BaseModel and its repository manager.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeHeaderModel;

public class GwdbListModel extends BaseModel implements NoticeHeaderModel {

    Gson gson;
    Application application;

    public GwdbListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
