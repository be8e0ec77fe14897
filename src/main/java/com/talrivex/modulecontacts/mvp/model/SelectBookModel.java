/*
 * Model for the book selection screen. It inherits repository access from BaseModel, adds no
 * queries of its own, and its onDestroy only defers to the base class.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.SearchContactModel2;

public class SelectBookModel extends BaseModel implements SearchContactModel2 {
    Gson gson;
    Application application;

    public SelectBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
