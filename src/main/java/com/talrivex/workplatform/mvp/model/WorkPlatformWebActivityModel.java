/*
 * Model with no data calls of its own; its protected constructor hands BaseModel a null repository
 * manager.
 */
package com.talrivex.workplatform.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.talrivex.workplatform.contract.WorkModuleModel;

public class WorkPlatformWebActivityModel extends BaseModel implements WorkModuleModel {

    protected WorkPlatformWebActivityModel() {
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
