/*
 * Declares the contacts module's Retrofit calls, each returning an RxJava Observable that sends
 * its request when subscribed. Calls with a fixed path resolve against the Retrofit base URL.
 * Calls that take an @Url argument go to whatever address the caller builds, such as a book's
 * dynamic base URL. Most replies are parsed into BaseResponse with the shown result type, but
 * postContactList and downloadFile return the raw ResponseBody. A few calls add Timeout-* request
 * headers with fixed values.
 */
package com.talrivex.modulecontacts.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactCommonUse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactOften;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;
import me.jessyan.armscomponent.commonservice.contacts.bean.ManagerBookInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ContactApi {

    @GET("/v1/User/GetGroupTreeList")
    Observable<BaseResponse<List<ContactsTag>>> getContactsTags(@Query("govId") String govId,
                                                                @Query("label") int label);

    @GET
    Observable<BaseResponse<List<ContactsTag>>> getContactsTagsByUrl(@Url String dynamicUrl,
                                                                     @Query("govId") String govId,
                                                                     @Query("label") int label);

    /**
     * The parameter named url is sent as the key query value, and qrCode travels in the QrCodeKey
     * header rather than the query.
     */
    @GET("/v2/QrCode/QrCodeLoginAsync")
    Observable<BaseResponse<Object>> loginByQrCode(@Query("key") String url,
                                                   @Header("QrCodeKey") String qrCode);

    /**
     * The parameter names do not match the query keys: siccode is sent as userId, id as name, and
     * mobile as toUserId.
     */
    @GET("/v2/PushMessage/GetUserCall")
    Observable<BaseResponse> getUserCall(@Query("userId") String siccode, @Query("name") String id, @Query("toUserId") String mobile);

    /**
     * Returns the raw body unparsed, so the caller must read it and close it.
     */
    @POST
    Observable<ResponseBody> postContactList(@Url String url, @Body List<Map<String, Object>> list);

    @POST
    Observable<BaseResponse> postMapToUrl(@Url String dynamicUrl, @Body Map<String, Object> params);

    /**
     * The body is a raw List, serialized by the configured converter from whatever element type
     * the caller passes.
     */
    @POST(value = "/v2/WorkScheduling/WorkSchedulingAddContact")
    Observable<BaseResponse> addWorkSchedulingContacts(@Body List params);

    @POST("/v2/Contacts/Add")
    Observable<BaseResponse> addContact(@Body Map<String, Object> params);

    @POST
    Observable<BaseResponse> postIdListToUrl(@Body List<String> ids, @Url String url);

    @POST("/v1/Image/UploadImg")
    Observable<BaseResponse<List<String>>> uploadImage(@Body Map<String, String> params);

    @GET
    Observable<BaseResponse<List<Map<String, Object>>>> getUrlMaps(@Url String url);

    @GET
    @Streaming
    Observable<okhttp3.ResponseBody> downloadFile(@Url String url);

    /**
     * Fetches one book from baseUrl with every Timeout-* header set to 60, where the token-based
     * calls use 30.
     */
    @GET
    @Headers({"Timeout-Connect: 60", "Timeout-Write: 60", "Timeout-Read: 60"})
    Observable<BaseResponse<Book>> getBookInfo(@Url String baseUrl, @Query("govId") String govId);

    @GET("/v1/OAOther/GetModuleUrl")
    Observable<BaseResponse<String>> getModuleUrl(@Query("mobile") String mobile,
                                                  @Query("type") String type,
                                                  @Query("govId") String govId);

    @POST
    Observable<BaseResponse<List<Map<String, Object>>>> postForMapList(@Url String url, @Body Map<String, Object> params);

    @GET
    Observable<BaseResponse<String>> getUrlString(@Url String url);

    @GET
    Observable<BaseResponse<List<Map<String, Object>>>> getUrlMapsByMobile(@Url String url, @Query("mobile") String mobile);

    /**
     * Sends govId and value as query parameters on a POST with no body. updateJobOnline below
     * follows the same pattern, with its online argument sent as value.
     */
    @POST
    Observable<BaseResponse> postGovValue(@Url String url, @Query("govId") String govId, @Query("value") String value);

    @POST
    Observable<BaseResponse> postUpdate(@Url String url, @Body Map<String, Object> params);

    /**
     * Sends the token as a query parameter, as getTokenUserMaps and getGovList also do.
     */
    @GET
    @Headers({"Timeout-Connect: 30", "Timeout-Write: 30", "Timeout-Read: 30"})
    Observable<BaseResponse<List<Book>>> getBooksByToken(@Url String url, @Query("token") String token);

    @GET
    Observable<BaseResponse<Map<String, Object>>> getUserMapByMobile(@Url String dynamicBaseUrl, @Query("govId") String govId, @Query("mobile") String mobile);

    @POST
    Observable<BaseResponse<List<ContactsTagUser>>> getContactsTagUsers(@Url String url, @Body Map<String, Object> map);

    @POST
    Observable<BaseResponse<Map<String, Object>>> postForMap(@Url String url, @Body Map<String, Object> params);

    @GET("/v2/UseHelp/GetHot")
    Observable<BaseResponse<String>> getHotHelp();

    @POST("/v1/User/GetContactsByGroup")
    Observable<BaseResponse<List<ContactsTagUser>>> getContactsByGroup(@Body Map<String, Object> params);

    @POST("/v2/UserApi/ModifyInfo")
    Observable<BaseResponse> modifyUserInfo(@Body Map<String, String> params);

    @POST("/v1/User/UpdateImgUrl")
    Observable<BaseResponse> updateImgUrl(@Body Map<String, String> params);

    @GET("/v2/ModifyTheError/WarnContactInfo")
    Observable<BaseResponse> warnContactInfo(@Query("Id") String govId);

    @GET("/v2/ModifyTheError/GetModifyContactInfo")
    Observable<BaseResponse<UserErrorRecord>> getModifyContactInfo(@Query("Id") String govId);

    @POST("/v2/ModifyTheError/AuditContactInfo")
    Observable<BaseResponse> auditContactInfo(@Body Map<String, String> params);

    @GET("/v1/User/GetOAContacts")
    Observable<BaseResponse<List<ContactCommonUse>>> getOaContacts(@Query("govId") String govId);

    @GET
    Observable<BaseResponse<List<ContactOften>>> getOftenContacts(@Url String s);

    @GET
    @Headers({"Timeout-Connect: 30", "Timeout-Write: 30", "Timeout-Read: 30"})
    Observable<BaseResponse<List<Map<String, String>>>> getTokenUserMaps(@Url String url,@Query("token") String token);

    @GET("/v2/UserApi/GetAllDepartManagerGovList")
    Observable<BaseResponse<List<ManagerBookInfo>>> getManagerBooks();

    @GET
    Observable<BaseResponse<List<Book>>> getGovList(@Url String url, @Query("token") String token);

    /**
     * The reply's result is encrypted; the app's global HTTP handler decrypts it into the diff map.
     */
    @POST
    Observable<BaseResponse<Map<String, Object>>> getDiffInfo(@Url String url, @Body Map<String, Object> params);

    @GET
    Observable<BaseResponse<List<Map<String, String>>>> getDiffGovByRole(@Url String url, @Query("token") String token);

    /**
     * The reply's result is encrypted; the app's global HTTP handler decrypts it into the book.
     */
    @GET
    Observable<BaseResponse<Book>> getContactsListByGov(@Url String url, @Query("govId") String govId);

    @GET
    Observable<BaseResponse<String>> getHelpByVideo(@Url String url);

    @GET
    Observable<BaseResponse<List<Map<String, Object>>>> getWorkStateList(@Url String url, @Query("mobile") String mobile);

    @POST
    Observable<BaseResponse<List<Map<String, Object>>>> queryJobOnline(@Url String url, @Body Map<String, Object> params);

    @POST
    Observable<BaseResponse> updateJobOnline(@Url String url, @Query("govId") String govId, @Query("value") String online);

    @POST
    Observable<BaseResponse> modifyInfo(@Url String url, @Body Map params);

    @GET
    Observable<BaseResponse<List<Map<String, Object>>>> getJobOnlineItems(@Url String url);

    @GET
    Observable<BaseResponse<Map<String, Object>>> getJobOnline(@Url String url, @Query("govId") String govId, @Query("mobile") String mobile);
}
