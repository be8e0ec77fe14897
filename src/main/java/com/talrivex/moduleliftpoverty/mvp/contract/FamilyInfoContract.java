/*
 * Pairs the household screen with its data. The model fetches member lists as an Observable of a
 * wrapped response, and the view receives the members along with a message.
 */
package com.talrivex.moduleliftpoverty.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyMemberInfo;

/**
 * One household's page and its members.
 */
public interface FamilyInfoContract {

    interface FamilyInfoView extends IView {
        void showFamilyMembers(List<FamilyMemberInfo> members, String message);
    }

    interface FamilyInfoModel extends IModel {
        /**
         * Takes the same url and jsonStr pair as the matching service call.
         */
        Observable<BaseResponse<List<FamilyMemberInfo>>> getFamilyMemberList(String url, String jsonStr);
    }
}
