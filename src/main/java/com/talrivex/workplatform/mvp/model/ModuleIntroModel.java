/*
 * Model that only ties into the repository manager through BaseModel; it declares no requests of
 * its own, and onDestroy just runs BaseModel's cleanup.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.workplatform.contract.WorkPlatformModel2;

public class ModuleIntroModel extends BaseModel implements WorkPlatformModel2 {
    Gson gson;
    Application application;

    public ModuleIntroModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
