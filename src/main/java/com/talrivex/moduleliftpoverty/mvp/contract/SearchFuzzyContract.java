/*
 * Links the search form to its pickers' data. The model loads towns and villages as Observables of
 * wrapped lists, and the view is handed each list to show.
 */
package com.talrivex.moduleliftpoverty.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

/**
 * The household search form: the towns and villages its pickers offer.
 */
public interface SearchFuzzyContract {

    interface SearchFuzzyView extends IView {
        void showTowns(List<TownInfo> towns);

        void showVillages(List<VillageInfo> villages);
    }

    interface SearchFuzzyModel extends IModel {
        Observable<BaseResponse<List<TownInfo>>> getTownList(String url, String jsonStr);

        /**
         * Takes the same url and jsonStr pair as getTownList, so both requests are built the same
         * way.
         */
        Observable<BaseResponse<List<VillageInfo>>> getVillageList(String url, String jsonStr);
    }
}
