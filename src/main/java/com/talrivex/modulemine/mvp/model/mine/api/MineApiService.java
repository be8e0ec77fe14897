/*
 * Declares the Retrofit endpoints for the personal-area module: dining faces, balance and
 * consumption records, recharge orders and payment, visitor invitations, contact tags and their
 * members, service regions and applications, account changes such as password and mobile number,
 * contact error reports, job-status settings, feedback and QR-code web login. Retrofit builds the
 * implementation, and each method returns an RxJava Observable that performs the HTTP call when
 * subscribed and emits a BaseResponse wrapping the decoded payload. Most POST methods send a
 * key-value map as the request body, while GET methods pass their arguments as query parameters or
 * headers.
 */
package com.talrivex.modulemine.mvp.model.mine.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;
import me.jessyan.armscomponent.commonservice.mine.bean.BookAuthInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceImage;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceRegion;
import me.jessyan.armscomponent.commonservice.mine.bean.DingMealsFace;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.armscomponent.commonservice.mine.bean.DynamicUrlBean;
import me.jessyan.armscomponent.commonservice.mine.bean.MineBalance;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeResult;
import me.jessyan.armscomponent.commonservice.mine.bean.UnReadCountInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitManagerServiceBean;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MineApiService {

    /**
     * 删除就餐人脸/v2/HaveMealsManger/DelHaveMealsFace
     *
     * @param map
     * @return
     */
    @POST("/v2/HaveMealsManger/DelHaveMealsFace")
    Observable<BaseResponse<String>> deleteDiningFace(@Body Map<String, String> map);

    /**
     * The response is decoded directly into a list of the nested ContactsTag.ChildrenBean type,
     * not into ContactsTag itself. Unlike createContactMark and updateContactName, whose bodies
     * are Map<String, Object>, this body only allows string values.
     */
    @POST("/v1/ContactsMark/GetList")
    Observable<BaseResponse<List<ContactsTag.ChildrenBean>>> getContactTags(@Body Map<String, String> map);

    /**
     * 获取充值记录
     */
    @POST("/v2/Orders/GainRechargeRecord")
    Observable<BaseResponse<List<RechargeItemBean>>> getRechargeRecords(@Body Map<String, String> map);

    /**
     * The payload is a plain string and carries no structured data, so the outcome is read from
     * the BaseResponse envelope.
     */
    @POST("/v2/VisitorManager/DelVisitor")
    Observable<BaseResponse<String>> deleteVisitor(@Body Map<String, String> map);

    /**
     * Decodes the reply into CurrentServiceRegion entries. An empty JSON array becomes an empty
     * list, so callers must not assume a first element exists.
     */
    @POST("/v2/CurrentServices/GainUserRegionList")
    Observable<BaseResponse<List<CurrentServiceRegion>>> getServiceRegions(@Body Map<String, String> map);

    /**
     * 创建通信录标签
     *
     * @param map
     * @return
     */
    @POST("/v1/ContactsMark/CreateMark")
    Observable<BaseResponse> createContactMark(@Body Map<String, Object> map);

    /**
     * Unlike the region list above, this call decodes its payload into a single
     * CurrentServiceImage object rather than a list.
     */
    @POST("/v2/CurrentServices/GainCurrentServices")
    Observable<BaseResponse<CurrentServiceImage>> getCurrentServiceImage(@Body Map<String, String> map);

    /**
     * Applies for one service. createAllServiceApply posts to a separate CreateALL path, and both
     * calls return only a string payload.
     */
    @POST("/v2/CurrentServices/CreateCurrentServicesApply")
    Observable<BaseResponse<String>> createServiceApply(@Body Map<String, String> map);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @POST("/v1/User/UpdatePwd")
    Observable<BaseResponse> updatePassword(@Body Map<String, String> map);

    /**
     * 修改手机号码 获取验证码
     *
     * @param map
     * @return
     */
    @POST("/v1/User/GetVerifyCodeForUpdateMobile")
    Observable<BaseResponse> getVerifyCodeForMobile(@Body Map<String, String> map);


    /**
     * 通信录纠错
     *
     * @param map
     * @return
     */
    @POST("/v2/ModifyTheError/ModifyContactInfo")
    Observable<BaseResponse> modifyContactInfo(@Body Map<String, String> map);

    /**
     * 获取二次开发菜单/v2/Setting/CustomDevelopment
     *
     * @return
     */
    @GET("/v2/Setting/CustomDevelopment")
    Observable<BaseResponse<Map<String, Object>>> getCustomDevelopmentSettings();

    /**
     * 创建充值订单
     *
     * @return
     */
    @GET("/v2/Orders/Create")
    Observable<BaseResponse<String>> createOrder(@Query("govId") int govId, @Query("money") String money, @Query("paymentChannelId") int paymentChannelId);


    /**
     * 支付订单
     *
     * @return
     */
    @GET("/v2/Orders/Pay")
    Observable<BaseResponse<String>> payOrder(@Query("orderId") String orderId);


    /**
     * 访客模块 URL /v2/VisitorManager/GetInviteVisitorApplyForm
     *
     * @return
     */
    @GET("/v2/VisitorManager/GetInviteVisitorApplyForm")
    Observable<BaseResponse<String>> getInviteVisitorForm(@Query("phone") String phone, @Query("govId") int govId, @Query("govName") String govName, @Query("departId") int departId);


    /**
     * 扫二维码登录网页 /v2/QrCode/QrCodeLoginAsync?key=
     *
     * @return
     */
    @GET("/v2/QrCode/QrCodeLoginAsync")
    Observable<BaseResponse<Object>> qrCodeLogin(@Query("key") String qrCode, @Header("QrCodeKey") String qrKey);

    /**
     * 获取首页所有模块URL
     *
     * @return
     */
    @GET("/v1/User/GetCustomerNav")
    Observable<BaseResponse<List<DynamicUrlBean>>> getCustomerNav(@Query("govId") String govId, @Query("token") String token, @Header("token") String headToken);

    /**
     * 获取动态模块Url
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Observable<BaseResponse> postDynamicUrl(@Url String url, @Body Map<String, String> map);

    /**
     * Sends the image inside a map body of strings rather than as a multipart part, so any image
     * content must be placed in a string value. The reply is a list of strings.
     */
    @POST("/v1/Image/UploadImg")
    Observable<BaseResponse<List<String>>> uploadImage(@Body Map<String, String> map);

    /**
     * Takes no arguments and returns each item as a loosely typed Map<String, Object>, so callers
     * must cast the values they read.
     */
    @GET("/v2/Setting/GetJobOnlineItems")
    Observable<BaseResponse<List<Map<String, Object>>>> getJobOnlineItems();

    /**
     * 获取手机号纠错列表
     *
     * @return
     */
    @GET("/v2/ModifyTheError/UserModifyContactInfoList")
    Observable<BaseResponse<List<UserErrorRecord>>> getUserErrorRecords(@Query("userId") String userId, @Query("page") String page);


    /**
     * 获取模块 URL
     *
     * @return
     */
    @GET("/v1/OAOther/GetModuleUrl")
    Observable<BaseResponse<String>> getModuleUrl(@Query("mobile") String mobile, @Query("type") String type, @Query("govId") String govId);

    /**
     * 获取权限信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Observable<BaseResponse<BookAuthInfo>> postBookAuthInfo(@Url String url, @Body Map<String, String> map);

    /**
     * 创建服务 /v2/CurrentServices/CreateCurrentServices
     *
     * @param map
     * @return
     */
    @POST("/v2/CurrentServices/CreateCurrentServices")
    Observable<BaseResponse<String>> createCurrentService(@Body Map<String, String> map);

    /**
     * Takes no parameters at all, unlike the other user queries that pass govId or mobile, and
     * returns a single UnReadCountInfo object.
     */
    @GET("/v2/userApi/GetNotReadCount")
    Observable<BaseResponse<UnReadCountInfo>> getUnReadCount();

    /**
     * 修改求职模块状态
     *
     * @param govId
     * @param token
     * @return
     */
    @POST("/v2/UserApi/UpdateJobOnline")
    Observable<BaseResponse> updateJobOnline(@Query("govId") String govId, @Query("value") String token);

    /**
     * 删除联系人标签
     *
     * @return
     */
    @POST("/v1/ContactsMark/DeleteMark")
    Observable<BaseResponse> deleteContactMark(@Body Map<String, String> map);

    /**
     * 获取求职模块状态
     *
     * @param govId
     * @param token
     * @return
     */
    @GET("/v2/UserApi/GetJobOnline")
    Observable<BaseResponse<Map<String, Object>>> getJobOnline(@Query("govId") String govId, @Query("mobile") String token);

    /**
     * 获取就餐人脸/v2/HaveMealsManger/GainHaveMealsFace
     *
     * @param map
     * @return
     */
    @POST("/v2/HaveMealsManger/GainHaveMealsFace")
    Observable<BaseResponse<List<DingMealsFace>>> getDiningFaces(@Body Map<String, String> map);

    /**
     * 修改手机号码
     *
     * @param map
     * @return
     */
    @POST("/v1/User/UpdateMobile")
    Observable<BaseResponse> updateMobile(@Body Map<String, String> map);


    /**
     * 获取动态URl
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseResponse<Map<String, String>>> getDynamicMap(@Url String url, @Query("jsonStr") String json);

    /**
     * 餐饮消费记录 /v2/HaveMealsManger/GainHaveMealsConsumption
     *
     * @param map
     * @return
     */
    @POST("/v2/HaveMealsManger/GainHaveMealsConsumption")
    Observable<BaseResponse<List<DiningConsumeRecord>>> getDiningConsumptions(@Body Map<String, String> map);

    /**
     * 通信录纠错提交记录
     *
     * @return
     */
    @GET("/v2/ModifyTheError/ManagerModifyContactInfoList")
    Observable<BaseResponse<List<UserErrorRecord>>> getManagerErrorRecords(@Query("phone") String phone, @Query("page") String page);

    /**
     * 获取访客模块通知消息
     *
     * @param map
     * @return
     */
    @POST("/v2/VisitorManager/GainNotReadCount")
    Observable<BaseResponse<VisitManagerServiceBean>> getVisitManagerService(@Body Map<String, String> map);

    /**
     * Returns a raw BaseResponse, so success is judged only from the envelope's status and
     * message.
     */
    @POST("/v1/Feedback/SubmitFeedback")
    Observable<BaseResponse> submitFeedback(@Body Map<String, String> map);

    /**
     * Returns a list of ContactsTagUser entries for the body map. It shares the /v1/ContactsMark
     * prefix with getContactTags, addContacts and deleteContactDetails.
     */
    @POST("/v1/ContactsMark/GetContactList")
    Observable<BaseResponse<List<ContactsTagUser>>> getContactUsers(@Body Map<String, String> map);

    /**
     * 创建就餐人脸/v2/HaveMealsManger/CreateHaveMealsFace
     *
     * @param map
     * @return
     */
    @POST("/v2/HaveMealsManger/CreateHaveMealsFace")
    Observable<BaseResponse<String>> createDiningFace(@Body Map<String, String> map);

    /**
     * 获取全部权限/v1/User/GetAllJurisdiction_new
     *
     * @param map
     * @return
     */
    @POST("/v1/User/GetAllJurisdiction_new")
    Observable<BaseResponse<BookAuthInfo>> getAllJurisdiction(@Body Map<String, String> map);

    /**
     * v2/VisitorManager/LaunchInvitation
     *
     * @param map
     * @return
     */
    @POST("/v2/VisitorManager/LaunchInvitation")
    Observable<BaseResponse<String>> launchInvitation(@Body Map<String, String> map);


    /**
     * 修改标签名/v1/ContactsMark/UpdateName
     *
     * @param map
     * @return
     */
    @POST("/v1/ContactsMark/UpdateName")
    Observable<BaseResponse> updateContactName(@Body Map<String, Object> map);


    /**
     * 删除餐饮消费记录/v2/HaveMealsManger/DelHaveMealsConsumption
     *
     * @param map
     * @return
     */
    @POST("/v2/HaveMealsManger/DelHaveMealsConsumption")
    Observable<BaseResponse<String>> deleteDiningConsumption(@Body Map<String, String> map);

    /**
     * 删除充值记录/v2/Orders/DelRechargeRecord
     *
     * @param map
     * @return
     */
    @POST("/v2/Orders/DelRechargeRecord")
    Observable<BaseResponse<String>> deleteRechargeRecord(@Body Map<String, String> map);

    /**
     * 删除联系人/v1/ContactsMark/DeleteDetailByContactIds
     *
     * @param map
     * @return
     */
    @POST("/v1/ContactsMark/DeleteDetailByContactIds")
    Observable<BaseResponse> deleteContactDetails(@Body Map<String, String> map);

    /**
     * 我的页面余额查询/v1/HaveMealsManger/GainBalance
     *
     * @param map
     * @return
     */
    @POST("/v1/HaveMealsManger/GainBalance")
    Observable<BaseResponse<MineBalance>> getMineBalance(@Body Map<String, Object> map);

    /**
     * /v2/Orders/Query?orderId=
     *
     * @return
     */
    @GET("/v2/Orders/Query")
    Observable<BaseResponse<RechargeResult>> queryRechargeResult(@Query("orderId") String orderId);

    /**
     * 邀请访客
     *
     * @param map
     * @return
     */
    @POST("/v2/VisitorManager/AddVisitor")
    Observable<BaseResponse<String>> addVisitor(@Body Map<String, String> map);

    /**
     * 获取邀请得访客列表
     *
     * @param map
     * @return
     */
    @POST("/v2/VisitorManager/GainVisitor")
    Observable<BaseResponse<List<VisitorItemBean>>> getVisitors(@Body Map<String, String> map);

    /**
     * 添加到通信录/v1/ContactsMark/AddContacts
     *
     * @param map
     * @return
     */
    @POST("/v1/ContactsMark/AddContacts")
    Observable<BaseResponse> addContacts(@Body Map<String, Object> map);

    /**
     * 申请全部服务 /v2/CurrentServices/CreateALLCurrentServicesApply
     *
     * @param map
     * @return
     */
    @POST("/v2/CurrentServices/CreateALLCurrentServicesApply")
    Observable<BaseResponse<String>> createAllServiceApply(@Body Map<String, String> map);



}
