/*
 * Connects the list screen to its data. Four model calls, each taking a query part and a JSON
 * request text, return town, village or household lists wrapped in a response. The view shows an
 * empty message, hides the empty view, or is given a result size.
 */
package com.talrivex.moduleliftpoverty.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

/**
 * The town, village and household lists: the list screen and its data.
 */
public interface PoorTownContract {

    interface PoorTownView extends IView {
        void showEmptyMessage(String message);

        void hideEmptyView();

        void showEmptyResult(int size);
    }

    interface PoorTownModel extends IModel {
        Observable<BaseResponse<List<TownInfo>>> getTownList(String url, String jsonStr);

        Observable<BaseResponse<List<VillageInfo>>> getVillageList(String url, String jsonStr);

        Observable<BaseResponse<List<FamilyInfo>>> getFamilyList(String url, String jsonStr);

        /**
         * Returns the same household list type as getFamilyList, so the same code can show both
         * results.
         */
        Observable<BaseResponse<List<FamilyInfo>>> queryFamilyList(String url, String jsonStr);
    }
}
