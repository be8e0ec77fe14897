/*
 * Notice list model that only hands the repository manager to BaseModel and cleans up through
 * BaseModel.onDestroy. It adds no requests of its own, and its Gson and Application come from
 * injection.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.GwdbListModel2;

import javax.inject.Inject;

public class NoticeListModel extends BaseModel implements GwdbListModel2 {

    @Inject
    Gson gson;
    @Inject
    Application application;

    public NoticeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
