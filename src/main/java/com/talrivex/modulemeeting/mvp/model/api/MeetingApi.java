/*
 * Declares the Retrofit endpoints the meeting module calls: meetings (listing, detail, audit,
 * cancel, countermand, edit, delete, time-conflict check), meeting rooms and their equipment,
 * regions, sign-in lists, message statistics, lost-and-found entries, image upload and file
 * download. Each method only describes an HTTP request, and nothing is sent until the returned
 * Observable is subscribed. Callers build the parameter maps themselves. Most responses are
 * wrapped in BaseResponse, whose success flag the callers check; getMeetingTimeList and
 * downloadFile instead return the raw ResponseBody, which the caller must read itself.
 */
package com.talrivex.modulemeeting.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.meeting.bean.AttentDevice;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingHomeLostBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomAndMeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetStauteInfo;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MeetingApi {
    //分页获取所有会议室的会议列表
    @GET("/v1/Meeting/GetAllMeeting")
    Observable<BaseResponse<List<MeetingRoomAndMeetingBean>>> getAllMeetings(@QueryMap Map<String, String> map);

    /**
     * 审核会议
     */
    @POST("/v1/Meeting/AuditMeeting")
    Observable<BaseResponse> auditMeeting(@Body Map<String, String> map);

    /**
     * 失物招领列表查询
     */
    @POST("/v1/LostFound/GetList")
    Observable<BaseResponse<MeetingHomeLostBean>> getLostFoundList(@Body Map<String, String> paramMap);

    /**
     * 获取我参加的会议
     */
    @GET("/v1/Meeting/GetMyMeetingList")
    Observable<BaseResponse<MeetingInfo>> getMyMeetingList(@QueryMap Map<String, String> map);

    //GET  /v1/Meeting/GetMeetingDeviceList 获取会议要使用的设备
    @GET("/v1/Meeting/GetMeetingDeviceList")
    Observable<BaseResponse<List<AttentDevice>>> getMeetingDevices(@QueryMap Map<String, String> map);

    /**
     * 发布失物招领
     */
    @POST("/v1/LostFound/Add")
    Observable<BaseResponse<Map<String, Object>>> addLostFound(@Body Map<String, Object> map);

    /**
     * 会议的取消
     */
    @POST("/v1/Meeting/Cancel")
    Observable<BaseResponse<Boolean>> cancelMeeting(@Body Map<String, Object> map);

    /**
     * 会议的撤销
     */
    @POST("/v1/Meeting/CountermandMeeting")
    Observable<BaseResponse> countermandMeeting(@Body Map<String, String> map);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    //获取消息统计
    @GET("/v2/UserMessageInfo/GetSendMessageInfo")
    Observable<BaseResponse<SmsNetStauteInfo>> getSendMessageInfo(@Query("msgId") String businessId, @Query("type") String type, @Query("status") int status, @QueryMap Map<String, String> parmaMap);

    /**
     * 获取会议签到列表
     */
    @GET("/v1/Meeting/GetMeetingSignList")
    Observable<BaseResponse<List<MeetingSign>>> getMeetingSignList(@Query("page") String page, @Query("meetingId") String meetingId, @Query("type") String type, @QueryMap Map<String, String> map);

    /**
     * 上传图片
     */
    @POST("/v1/Image/UploadImg")
    Observable<BaseResponse<List<String>>> uploadImage(@Body Map<String, String> map);

    /**
     * 获取首页我参加的会议
     */
    @GET("/v1/Meeting/GetHomeMyMeetingList")
    Observable<BaseResponse<MeetingInfo>> getHomeMyMeetingList(@QueryMap Map<String, String> map);

    //获取可以用于发布会议的区域列表
    @GET("/v1/Meeting/GetRegionList")
    Observable<BaseResponse<List<MeetingBean>>> getRegionList(@QueryMap Map<String, String> map);

    /**
     * 获取照片签到的成员角色
     */
    @GET("/v2/DeviceMember/GetMemberPhotoSignInRole")
    Observable<BaseResponse> getMemberPhotoSignInRole(@Query("govId") String govId);

    //会议室的编辑保存
    @POST("/v1/MeetingRoom/EditMeetingRoom")
    Observable<BaseResponse<Map<String, String>>> editMeetingRoom(@Body Map<String, String> param);


    //查询会议室的使用时间安排
    @GET("/v2/MeetingRoom/GetMeetingTimeList")
    Observable<ResponseBody> getMeetingTimeList(@QueryMap Map<String, String> map);

    //GET  /v1/Meeting/GetMeetingDetail 获取会议详情
    @GET("/v1/Meeting/GetMeetingDetail")
    Observable<BaseResponse<MeetingDetailInfo>> getMeetingDetail(@Query("token") String token, @Query("jsonStr") String jsonStr);


    //获取会议室的指定设备列表
    @GET("/v1/MeetingRoom/GetEquipmentList")
    Observable<BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>>> getEquipmentList(@QueryMap Map<String, String> map);

    //会议参会审核
    @POST("/v1/Meeting/CheckParticipants")
    Observable<BaseResponse> checkParticipants(@Body Map<String, String> map);

    // 查询会议室列表
    @GET("/v1/MeetingRoom/GetMeetingRoomList")
    Observable<BaseResponse<List<MeetingRoomInfo>>> getMeetingRoomList(@QueryMap Map<String, String> map);


    /*
     * 获取会议审核人的列表
     */
    @GET("/v1/Meeting/GetReviewUsers")
    Observable<BaseResponse<List<User>>> getReviewUsers(@Query("token") String token, @Query("jsonStr") String jsonStr);

    /*获取会议首页信息*/
    @GET("/v1/Meeting/GetMeetingHomePage")
    Observable<BaseResponse<Map<String, String>>> getMeetingHomePage(@QueryMap Map<String, String> parmaMap);

    /**
     * 根据二维码信息下载文件
     */
    @GET("/v1/Meeting/DownQR")
    Observable<BaseResponse<String>> downloadQrCode(@Query("code") String code);

    /**
     * 获取自己审核会议列表
     */
    @GET("/v1/Meeting/GetAuditMeetingList")
    Observable<BaseResponse<List<MeetingReviewInfo>>> getAuditMeetingList(@Query("token") String token, @Query("jsonStr") String jsonStr);

    /**
     * The request is built only from the caller's map. The raw BaseResponse type means callers can
     * read the success flag and the message, but no typed result.
     */
    @POST("/v1/Meeting/DeleteMeeting")
    Observable<BaseResponse> deleteMeeting(@Body Map<String, String> map);

    // 检查会议时间是否有冲突
    @POST("/v1/Meeting/CheckMeetingTime")
    Observable<BaseResponse> checkMeetingTime(@Body Map<String, String> map);


    // 删除会议室
    @POST("/v1/MeetingRoom/DeleteMeetingRoom")
    Observable<BaseResponse> deleteMeetingRoom(@Body Map<String, String> map);

    // 编辑会议
    @POST("/v1/Meeting/EditMeeting")
    Observable<BaseResponse> editMeeting(@Body Map<String, String> map);


}
