/*
 * Holds the two provision methods for the work-plan list: one returns a new empty row list, the
 * other builds an adapter around whatever list it is given.
 */
package com.talrivex.moduleworkdynamic.di.module;

import com.talrivex.moduleworkdynamic.mvp.ui.adapter.WorkDynamicAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

public abstract class WorkDynamicModule {

    static List<WorkPlan.RowsBean> provideRowsList() {
        return new ArrayList<>();
    }

    static WorkDynamicAdapter provideAdapter(List<WorkPlan.RowsBean> mList) {
        return new WorkDynamicAdapter(mList);
    }

}
