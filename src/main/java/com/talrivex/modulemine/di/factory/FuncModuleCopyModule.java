/*
 * Four static creation methods in two pairs with matching bodies. Each adapter method wraps the
 * given list in a new FuncModuleAdapter. Each list method returns a new empty ArrayList, so the
 * plain and Copy variants give equivalent results. Within this package, FuncModuleAdapterSupplier
 * calls provideFuncModuleAdapterCopy.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

public abstract class FuncModuleCopyModule {

    static FuncModuleAdapter provideFuncModuleAdapter(List<FuncModuleInfo> list) {
        return new FuncModuleAdapter(list);
    }

    static List<FuncModuleInfo> provideFuncModuleInfoList() {
        return new ArrayList<>();
    }

    static FuncModuleAdapter provideFuncModuleAdapterCopy(List<FuncModuleInfo> list) {
        return new FuncModuleAdapter(list);
    }

    static List<FuncModuleInfo> provideFuncModuleInfoListCopy() {
        return new ArrayList<>();
    }
}
