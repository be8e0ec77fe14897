package com.talrivex.workplatform.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnHandleCountInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkPlatformData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The workbench's calls. Those that take a {@code @Url} go to one server area ("{area}/path#url_ignore"),
 * the others to the current base address.
 */
public interface WorkPlatformApi {

    /**
     * 获取全部权限：the units the user belongs to (goveList), each with its modules switched on or off.
     */
    @POST
    Observable<ResponseBody> getAllJurisdiction(@Url String url, @Body Map<String, String> map);

    @POST("/v1/User/GetAllJurisdiction_new")
    Observable<ResponseBody> getAllJurisdiction(@Body Map<String, String> map);

    /**
     * 未读消息数：per unit (Items, each with its GovId) the unread count of each module.
     */
    @GET
    Observable<ResponseBody> getNotReadCount(@Url String url);

    @GET("/v2/userApi/GetNotReadCount")
    Observable<ResponseBody> getUnreadCount();

    /**
     * 单位服务到期提醒
     */
    @GET
    Observable<BaseResponse<List<ExpirationEntity>>> checkGovExpireTip(@Url String url);

    /**
     * OA 统计各状态数量（待签收、待办、待阅…）
     */
    @GET("/v2/OABase/GainOAStatisticsCount")
    Observable<BaseResponse<PlatformUnHandleCountInfo>> getUnHandleCount();

    /**
     * 工作台配置：the unit's groups of modules, the statistics modules and the modules in no group.
     */
    @GET("/v2/WorkBench/GetUserWorkBenchConfig")
    Observable<BaseResponse<WorkPlatformData>> getWorkPlatformData(@Query("govId") String govId);

    @GET("/v2/WorkBench/GetWorkInfo")
    Observable<BaseResponse> getWorkInfo(@Query("userId") String userId, @Query("code") String code);

    @POST("/v2/WorkBench/GetWorkList")
    Observable<ResponseBody> getWorkList(@Body Map<String, String> map);

    @GET("/v2/WorkBench/GetAppList")
    Observable<ResponseBody> getAppList();

    /**
     * 获取模块 URL：an empty result means the module's native screen, any other the web module's address.
     */
    @GET("/v1/OAOther/GetModuleUrl")
    Observable<BaseResponse<String>> getModuleUrl(@Query("mobile") String mobile, @Query("type") String type, @Query("govId") String govId);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @Multipart
    @POST("/v1/image/FileUpload")
    Observable<BaseResponse<String>> uploadFile(@Part MultipartBody.Part file);
}
