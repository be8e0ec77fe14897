package com.talrivex.workplatform.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

/** The "all functions" list of modules, each with the user's permission and its unread count. */
public interface PermissionView extends IView {
    void showModules(List<FuncModuleInfo> modules, boolean inUnit);
}
