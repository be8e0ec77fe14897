/*
 * Declares the Retrofit endpoints of the attendance module. They cover leave requests and
 * approvals, vehicle use and driving licences, clock-in records, duty scheduling, job-online
 * status, meeting devices, uploads and device member photos. Each method stands for one HTTP call
 * and returns an RxJava Observable of BaseResponse, whose type argument sets how the payload is
 * decoded; the call runs only when the Observable is subscribed. @Query values go into the URL,
 * @Body objects are serialized by the configured converter, and @Header values become request
 * headers. No state is kept, and some paths are declared twice with different payload types.
 */
package com.talrivex.moduleattendance.mvp.model.config.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceStateInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarApproval;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ContactEnter;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyAttendanceDetail;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaDetailInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ShenpiQingjiaInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ShenpiUseCarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.TongXunLu;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarDetailInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleButtonBean;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoAdd;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoNew;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTongXunLu;
import me.jessyan.armscomponent.commonservice.meeting.bean.AttentDevice;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
public interface AttendanceApi {
    //请假
    @GET("/v2/Leave/GetLeaveConfigsMultilevel")
    Observable<BaseResponse<List<QingjiaUserInfo>>> getLeaveConfigsMultilevel(@Query("govId") String govId,
                                                 @Query("leaveId") String leaveId);

    /**
     * A raw BaseResponse declares no payload type, so callers can rely only on the response
     * envelope; the same holds for every other raw BaseResponse below.
     */
    @POST("/v2/Leave/Create")
    Observable<BaseResponse> submitQingjia(@Body Map<String,Object> map);

    /**
     * page is an int and is always sent, including 0; a null String query value is left out of the
     * URL.
     */
    @GET("/v2/Leave/LeaveRecords")
    Observable<BaseResponse<List<QingjiaInfo>>> getLeaveRecords(@Query("govId") String govId,
                                           @Query("page") int page);
    /**
     * leaveId is a long here but a String in getLeaveConfigsMultilevel; either way it reaches the
     * query as text, for example leaveId=42.
     */
    @GET("/v2/Leave/LeaveDetails")
    Observable<BaseResponse<QingjiaDetailInfo>> getLeaveDetails(@Query("leaveId") long leaveId);
    /**
     * Query keys are sent exactly as spelled, and this one is govid in lower case, unlike the
     * govId used by the other leave calls.
     */
    @GET("/v2/Leave/GetLeaveDuration")
    Observable<BaseResponse<Integer>> getLeaveDuration(@Query("start") String startTime, @Query("end") String endTime,@Query("govid") String id);

    //审批
    @GET("/v2/Leave/ApprovalRecords")
    Observable<BaseResponse<List<ShenpiQingjiaInfo>>> getApprovalRecords(@Query("govId") String govId,
                                                           @Query("page") int page);
    /**
     * The approval data travels as a map body, so the keys and values are whatever the caller puts
     * in the map.
     */
    @POST("/v2/Leave/AddNextAudit")
    Observable<BaseResponse> submitShenPiQingjia(@Body Map<String,Object> map);

    /**
     * The record is removed through a GET with leaveId in the query, and the payload is typed only
     * as Object.
     */
    @GET("/v2/Leave/Del")
    Observable<BaseResponse<Object>> cancelQingjia(@Query("leaveId") long id);

    /**
     * The govId value goes out twice, as a query parameter and as a request header, and the caller
     * supplies each one separately.
     */
    @GET("/v2/Leave/GetTotalUrl")
    Observable<BaseResponse<String>> getTotalUrl(@Query("govId") String govId,@Header("govId") String headerGovId);
    //用车

    @GET("/v2/VehiceManager/GetMyApprovalList")
    Observable<BaseResponse<List<ShenpiUseCarInfo>>> getMyApprovalList(@Query("govId") String govId, @Query("page") int page);

    /**
     * Both page and type are ints, so both are always present in the query.
     */
    @GET("/v2/VehiceManager/GetVehiceInfoStatusList")
    Observable<BaseResponse<List<VechicleInfoBean>>> getVechicleInfoStatusList(@Query("govId") String govId, @Query("page") int page, @Query("type") int type);

    @GET("/v2/VehiceManager/GetMyApplyList")
    Observable<BaseResponse<List<UseCarInfo>>> getMyApplyList(@Query("govId") String govId, @Query("page") int page);

    /**
     * Takes no page, so the whole vehicle list for the govId comes back in one response.
     */
    @GET("/v2/VehiceManager/GetVehiceInfoList")
    Observable<BaseResponse<List<CarInfo>>> getVehiceInfoList(@Query("govId") String govId);

    /**
     * Uses govid in lower case as the key, together with the numeric record id.
     */
    @GET("/v2/VehiceManager/GetVehiceManagerDetails")
    Observable<BaseResponse<UseCarDetailInfo>> getVehiceManagerDetails(@Query("govid") String govid, @Query("id") long id);

    /**
     * Same path as getDrivingLicense below; this variant types the payload only as Object, while
     * that one decodes it into MyLicenseInfo.
     */
    @GET("/v1/VehiceManager/GetDrivingLicense")
    Observable<BaseResponse<Object>> getDrivingLicenseBean();

    /**
     * The body map allows only String keys and values, and the reply payload is read as a String.
     */
    @POST("/v1/VehiceManager/UpdateDrivingLicense")
    Observable<BaseResponse<String>> updateDrivingLicense(@Body  Map<String,String> map);

    @GET("/v1/VehiceManager/GetDrivingLicense")
    Observable<BaseResponse<MyLicenseInfo>> getDrivingLicense();


    @GET("/v2/VehiceManager/GetButtonStatus")
    Observable<BaseResponse<VechicleButtonBean>> getButtonStatus(@Query("govId") String govId);

    @POST("/v2/VehiceManager/CreateVehiceManager")
    Observable<BaseResponse> submitVehicleManager(@Body Map<String,Object> map);

    /**
     * A POST with no parameters and no body, with the reply decoded as MyLicenseInfo.
     */
    @POST("/v1/VehiceManager/DelDrivingLicense")
    Observable<BaseResponse<MyLicenseInfo>> delDrivingLicense();
    @POST("/v2/VehiceManager/ReturnVehice")
    Observable<BaseResponse<String>> returnVehice(@Body Map<String,Object> map);

    @POST("/v2/VehiceManager/VehiceManageroperation")
    Observable<BaseResponse> operateCar(@Body Map<String,Object> map);

    @GET("/v1/VehiceManager/GetAuditList")
    Observable<BaseResponse<List<CarApproval>>> getAuditList(@Query("govId") String govId);

    //打卡
    @POST("/v1/Attendance/Clock")
    Observable<BaseResponse<AttendanceStateInfo>> getAttendanceStatus(@Body Map<String,String> map);

    /**
     * token and jsonStr travel in the query string, and Retrofit URL-encodes them, so a JSON
     * string built by the caller arrives intact but makes the URL longer.
     */
    @GET("/v1/Attendance/GetAttendanceRecord")
    Observable<BaseResponse<List<PlayCardRecord>>> getPlayCardRecords(@Query("token")String token, @Query("jsonStr")String jsonStr);

    /**
     * Takes the same token and jsonStr pair as the record list but returns one
     * AttendanceStateInfo, the type the clock POST also returns.
     */
    @GET("/v1/Attendance/GetListState")
    Observable<BaseResponse<AttendanceStateInfo>> getPlayCardToday(@Query("token")String token, @Query("jsonStr")String jsonStr);

    /**
     * Each element is a String-to-String map, so every field of a row arrives as text.
     */
    @GET("/v1/Attendance/GetList")
    Observable<BaseResponse<List<Map<String,String>>>> getMyAttendanceInfo(@Query("token") String token,
                                                                           @Query("jsonStr") String jsonStr);

    @GET("/v1/Attendance/GetDetail")
    Observable<BaseResponse<MyAttendanceDetail>> getMyAttendanceDetails(@Query("token") String token,
                                                                           @Query("jsonStr") String jsonStr);

    //智班表
    @POST("/v2/WorkScheduling/SaveWorkScheduling")
    Observable<BaseResponse<String>> commitZhiBanBiao(@Body Map<String,Object> map);

    /**
     * type and years are Strings and page is an int; the same path is declared again as
     * getWorkSchedulingWorkDayList_New.
     */
    @GET("/v2/WorkScheduling/GetWorkSchedulingWorkDayList")
    Observable<BaseResponse<List<ZhiBanBiao>>> getWorkSchedulingWorkDayList(@Query("type") String type,@Query("govid") String id,@Query("page") int page,@Query("years") String years);

    /**
     * This POST sends govid only in the query string and declares no body parameter.
     */
    @POST("/v2/WorkScheduling/WorkSchedulingAdd")
    Observable<BaseResponse<List<ZhiBanBiao>>> getHolidayCalendar(@Query("govid") String id );

    @GET("/v2/WorkScheduling/GetDeptGovRelationallist")
    Observable<BaseResponse<List<TongXunLu>>> getDeptGovRelationallist(@Query("govid") String govid);

    /**
     * The body is a raw List, so element types are unchecked at compile time and the converter
     * serializes whatever the list holds.
     */
    @POST("/v2/WorkScheduling/WorkSchedulingAddContact")
    Observable<BaseResponse> postSetPeople(@Body List map);

    //智班表 新的
    @POST("/v2/WorkScheduling/WorkSchedulingAdd_New")
    Observable<BaseResponse<String>> workSchedulingAdd_New(@Body ZhiBanBiaoAdd map);

    /**
     * Identical request to getWorkSchedulingWorkDayList; only the element type the response is
     * decoded into differs.
     */
    @GET("/v2/WorkScheduling/GetWorkSchedulingWorkDayList")
    Observable<BaseResponse<List<ZhiBanBiaoNew>>> getWorkSchedulingWorkDayList_New(@Query("type") String type, @Query("govid") String id, @Query("page") int page, @Query("years") String years);

    /**
     * Both values go in the query string, and the POST has no body.
     */
    @POST("/v2/UserApi/UpdateJobOnline")
    Observable<BaseResponse> updateJobOnline(@Query("govId") String id,@Query("value") String value);

    /**
     * The payload is an untyped String-to-Object map, so callers must cast each entry they read.
     */
    @GET("/v2/UserApi/GetJobOnline")
    Observable<BaseResponse<Map<String,Object>>> getJobOnline(@Query("govId") String id,@Query("mobile") String mobile);

    @POST("/v2/WorkScheduling/SubordinateUnitWorkSchedulingUpdate")
    Observable<BaseResponse> subordinateUnitWorkSchedulingUpdate(@Body Map<String,Object> map);

    @GET("/v2/WorkScheduling/GetWorkSchedulingGovList")
    Observable<BaseResponse<List<ZhiBanBiaoTongXunLu>>> getWorkSchedulingGovList(@Query("govid") String govid);
    //会议模块

    @GET("/v1/Meeting/GetMeetingDeviceList")
    Observable<BaseResponse<List<AttentDevice>>> getMeetingDeviceList(@Query("govId") String id, @Query("type") String type);

    /**
     * Images are sent as String values inside a map body rather than as multipart, and the reply
     * is a list of Strings.
     */
    @POST("/v1/Image/UploadImg")
    Observable<BaseResponse<List<String>>> getUploadImg(@Body Map<String,String> map);

    /**
     * type and page are ints and always sent, while a null keyword is left out of the query.
     */
    @GET("/v1/DeviceMember/GetDeviceMember")
    Observable<BaseResponse<List<ContactEnter>>> getDeviceMember(@Query("govId") String govId, @Query("keyword") String keyword, @Query("type") int type, @Query("page") int page);

    @Multipart
    @POST("/v1/image/FileUpload")
    Observable<BaseResponse<String>> getFileUpload(@Part MultipartBody.Part file);

    @GET("/v2/DeviceMember/GetDevicePhoto") // 获取设备照片
    Observable<BaseResponse> getDevicePhoto(@Query("phone") String phone,@Query("deviceSn") String deviceSn);

    /**
     * These are three literal headers, each valued 30; Retrofit adds them as given and does not
     * itself change any timeout.
     */
    @Headers({"Timeout-Connect: 30", "Timeout-Write: 30", "Timeout-Read: 30"})
    @POST("/v2/DeviceMember/SetDeviceMemberPhoto") // 设置设备照片
    Observable<BaseResponse> setDeviceMemberPhoto(@Body Map<String,Object> map);

    @GET("/v2/DeviceMember/GetCheckDevicePhoto") // 校验设备照片
    Observable<BaseResponse> getCheckDevicePhoto(@Query("phone") String phone);

    @GET("/v2/DeviceMember/GetMemberPhotoSignInRole")
    Observable<BaseResponse> getMemberPhotoSignInRole(@Query("govId") String govId);

    /**
     * Acts on a leave record through a GET that puts leaveId, opinion and an int type in the
     * query, and a null opinion is dropped from the URL.
     */
    @GET("/v2/Leave/TransitLeave")
    Observable<BaseResponse> transitLeave(@Query("leaveId") long id, @Query("opinion") String opinion, @Query("type") int type);
}
