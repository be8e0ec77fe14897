/*
 * Model calls for service regions, a service image and a config value, each returned as an RxJava
 * Observable of BaseResponse. Three methods yield a List of CurrentServiceRegion from a
 * String-to-String map, getServiceImage yields one CurrentServiceImage, and getServiceConfig takes
 * a single type name instead of a map and yields a String.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceImage;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceRegion;

import retrofit2.http.Body;

public interface CurrentServiceModel2 extends IModel {

    public Observable<BaseResponse<List<CurrentServiceRegion>>> getServiceRegions(Map<String,String> map);

    public Observable<BaseResponse<CurrentServiceImage>> getServiceImage(Map<String,String> map);

    public Observable<BaseResponse<List<CurrentServiceRegion>>> getServiceRegionList(Map<String,String> map);

    public Observable<BaseResponse<String>> getServiceConfig(String typeName);


    public Observable<BaseResponse<List<CurrentServiceRegion>>> queryServiceRegions(@Body Map<String, String> hashMap);

}
