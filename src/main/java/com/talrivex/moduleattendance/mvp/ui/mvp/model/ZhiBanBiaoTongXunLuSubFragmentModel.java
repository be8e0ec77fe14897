/*
 * Model for ZhiBanBiaoDetailModelContract that is built with a repository manager. gson and
 * application are filled in by its members injector after construction, and none of the shown
 * methods read them.
 */
package com.talrivex.moduleattendance.mvp.ui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoDetailModelContract;

public class ZhiBanBiaoTongXunLuSubFragmentModel extends BaseModel implements ZhiBanBiaoDetailModelContract {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    Gson gson;
    Application application;

    public ZhiBanBiaoTongXunLuSubFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


}
