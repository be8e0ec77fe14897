/*
 * Static builders for recharge-record data: a new empty ArrayList of RechargeItemBean per call,
 * and a RechargerRecordeAdapter constructed around whatever list is passed in; the factories in
 * this package call both.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.RechargerRecordeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;

/**
 * 充值记录的提供
 */
public abstract class RechargeRecordModule {

    static List<RechargeItemBean> provideRechargeItemList(){
        return new ArrayList<>();
    }

    static RechargerRecordeAdapter provideRechargerRecordeAdapter(List<RechargeItemBean> list){
        return new RechargerRecordeAdapter(list);
    }

}
