/*
 * Holds the static construction steps that the Factory classes in this package call: a permissions
 * helper bound to a view's activity, an empty function-module list, and an adapter over a given
 * list.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.contract.DynamicUrlView;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

/**
 * 用于在模块中提供功能模块的List集合
 */
public abstract class FuncModuleModule2 {

    static RxPermissions provideRxPermissions(DynamicUrlView view){
        return new RxPermissions(view.getActivity());
    }

    static List<FuncModuleInfo> provideFuncModuleList(){
        return new ArrayList<>();
    }

    static FuncModuleAdapter provideFuncModuleAdapter(List<FuncModuleInfo> list){
        return new FuncModuleAdapter(list);
    }

}
