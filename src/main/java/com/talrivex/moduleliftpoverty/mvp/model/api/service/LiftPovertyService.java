package com.talrivex.moduleliftpoverty.mvp.model.api.service;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyMemberInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryName;

/**
 * The poverty-relief data: each call carries the common signed parameters in its query (url) and the
 * request itself as a JSON text (jsonStr).
 */
public interface LiftPovertyService {

    @FormUrlEncoded
    @POST("/v1/Poverty/GetTownList")
    Observable<BaseResponse<List<TownInfo>>> getTownList(@QueryName(encoded = true) String url, @Field("jsonStr") String jsonStr);

    @FormUrlEncoded
    @POST("/v1/Poverty/GetVillageList")
    Observable<BaseResponse<List<VillageInfo>>> getVillageList(@QueryName(encoded = true) String url, @Field("jsonStr") String jsonStr);

    @FormUrlEncoded
    @POST("/v1/Poverty/GetFamilyList")
    Observable<BaseResponse<List<FamilyInfo>>> getFamilyList(@QueryName(encoded = true) String url, @Field("jsonStr") String jsonStr);

    /** Households by a member: name, ID number, phone, relation to the owner. */
    @FormUrlEncoded
    @POST("/v1/Poverty/QueryFamilyList")
    Observable<BaseResponse<List<FamilyInfo>>> queryFamilyList(@QueryName(encoded = true) String url, @Field("jsonStr") String jsonStr);

    @FormUrlEncoded
    @POST("/v1/Poverty/GetFamilyMemberList")
    Observable<BaseResponse<List<FamilyMemberInfo>>> getFamilyMemberList(@QueryName(encoded = true) String url, @Field("jsonStr") String jsonStr);
}
