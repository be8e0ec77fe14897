/*
 * Declares the Retrofit endpoints for reading, adding, updating and listing work plans, and for
 * uploading or downloading images and files. Each method returns an RxJava Observable, and the
 * request is sent only once that Observable is subscribed.
 */
package com.talrivex.moduleworkdynamic.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface WorkPlanService {
    @GET("/v1/WorkingPlan/Read")
    Observable<BaseResponse> getWorkPlan(@Query("id") String id, @Query("govId") String govId);


    @POST("/v1/Image/UploadImg")
    Observable<BaseResponse<List<String>>> uploadImage(@Body Map<String, String> params);

    /**
     * This is a multipart form upload. The caller builds the single file part, including its field
     * name and media type.
     */
    @Multipart
    @POST("/v1/image/FileUpload")
    Observable<BaseResponse<String>> uploadFile(@Part MultipartBody.Part file);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @POST("/v1/WorkingPlan/UpdateWorkingPlan")
    Observable<BaseResponse> updateWorkPlan(@Body Map<String, String> params);

    /**
     * The filter travels as one string in the jsonStr query parameter, next to the token. The
     * personal list below uses the same shape.
     */
    @GET("/v1/WorkingPlan/GetShareWorkingPlans")
    Observable<BaseResponse<WorkPlan>> getShareWorkPlans(@Query("token") String token, @Query("jsonStr") String jsonStr);

    @GET("/v1/WorkingPlan/GetPersonWorkingPlans")
    Observable<BaseResponse<WorkPlan>> getPersonWorkPlans(@Query("token") String token, @Query("jsonStr") String jsonStr);

    @POST("/v1/WorkingPlan/AddWorkingPlan")
    Observable<BaseResponse> addWorkPlan(@Body Map<String, String> params);
}
