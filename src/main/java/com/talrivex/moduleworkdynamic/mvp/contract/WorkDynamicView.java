/*
 * View contract for the work-plan list: it refreshes level statistics in the header, shows a
 * status text when the list is empty, and answers isOnlyShowShareMe.
 */
package com.talrivex.moduleworkdynamic.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

public interface WorkDynamicView extends IView {

    void refreshHeaderView(List<WorkPlan.LevelStatisticsBean> levelStatistics);

    void refreshEmptyView(String statusText);

    boolean isOnlyShowShareMe();
}
