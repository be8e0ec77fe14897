package com.talrivex.zwtcontacts.mvp.contract.newslist;

import com.jess.arms.mvp.IModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NewsListContractModel extends IModel {
    /** The newspapers of a province and city (either may be null: all). */
    Observable<BaseResponse<List<Map<String, String>>>> loadNewspapers(String province, String city);
}
