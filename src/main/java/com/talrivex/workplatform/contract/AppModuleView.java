package com.talrivex.workplatform.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;

/** The "all functions" list of workbench groups as its presenter drives it. */
public interface AppModuleView extends IView {
    void showWorkApps(List<WorkAppMultipleItem> items, boolean inUnit);
}
