/*
 * Holds no request methods: the repository manager goes to BaseModel, Gson and Application are
 * injected, and onDestroy only calls the parent.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.ContactModel2;

import javax.inject.Inject;

public class ModuleIntroModel extends BaseModel implements ContactModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public ModuleIntroModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
