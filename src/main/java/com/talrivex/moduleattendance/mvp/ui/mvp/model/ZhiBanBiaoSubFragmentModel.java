/*
 * Model for ZhiBanBiaoSubModelContract that holds no repository, because its protected constructor
 * passes null to BaseModel. onDestroy only defers to the base class.
 */
package com.talrivex.moduleattendance.mvp.ui.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoSubModelContract;

public class ZhiBanBiaoSubFragmentModel extends BaseModel implements ZhiBanBiaoSubModelContract {


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected ZhiBanBiaoSubFragmentModel() {
        super(null);
    }

}
