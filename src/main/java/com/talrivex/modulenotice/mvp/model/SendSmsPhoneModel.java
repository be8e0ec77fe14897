/*
 * Satisfies FileCirculatedModel2 without making any requests; apart from the constructor it only
 * forwards onDestroy to BaseModel.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.FileCirculatedModel2;

public class SendSmsPhoneModel extends BaseModel implements FileCirculatedModel2 {

    Gson gson;

    Application application;

    public SendSmsPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
