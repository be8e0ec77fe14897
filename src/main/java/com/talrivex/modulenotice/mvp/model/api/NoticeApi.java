/*
 * Declares the HTTP endpoints this module calls, as a Retrofit interface whose methods each return
 * an RxJava Observable that runs the request when subscribed and emits the decoded response. Most
 * methods fix their path, with request data sent as query parameters, a JSON-style body map or a
 * form field. Others take the target as a @Url argument, so one signature can serve any endpoint
 * the caller names with a matching request and response shape. Most results use the BaseResponse
 * envelope. The file-circulated list calls use BaseResponseFileCirculated, and
 * canMultipleNextApprove and downloadFile return the raw ResponseBody.
 */
package com.talrivex.modulenotice.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.CwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.FwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbDetailInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbLiuChengInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.InstructionRecordBean;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetStauteInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglLiuChengInfo;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations. A fixed path starting with a slash
 * replaces any path in the base URL and keeps only its scheme and host. So with a base URL whose
 * path is /api/, getSign still goes to /v1/Message/GetSign on that host.
 */
public interface NoticeApi {

    /**
     * Retrofit URL-encodes each query value, so jsonStr can carry JSON text. Passing null for
     * token or jsonStr drops that parameter from the URL instead of sending an empty one.
     */
    @GET("/v1/Message/GetSign")
    public Observable<BaseResponse<Map<String, Object>>> getSign(@Query("token") String token, @Query("jsonStr") String jsonStr);

    /**
     * The map is turned into the request body by the converter registered with Retrofit, so the
     * server receives exactly the keys the caller puts in. The List_new endpoints for send,
     * petition and receive documents take the same kind of map and also return GwdbInfo items.
     */
    @POST("/v2/PaperCirculation/PaperChirculation_new")
    public Observable<BaseResponse<List<GwdbInfo>>> listNewPaperDocuments(@Body Map<String, Object> map);

    /**
     * A raw BaseResponse leaves the payload type open, so callers can rely only on the envelope
     * here and not on typed data.
     */
    @POST("/v2/PaperCirculation/CreatePaperCirculation")
    public Observable<BaseResponse> createPaperCirculation(@Body Map<String, Object> map);

    @GET("/v2/PaperCirculation/GetPaperChirculation_Statistics")
    public Observable<BaseResponse<GwdbLiuChengInfo>> getPaperStatistics(@Query("id") String id);

    /**
     * The send and receive list calls below use the same four query strings but decode different
     * item types. The page number travels as a string, and a null keyword or type is left out of
     * the query.
     */
    @GET("/v2/PetitionOfficialDocuments/List")
    public Observable<BaseResponse<List<CwglInfo>>> getPetitionList(@Query("page") String page,
                                                                    @Query("type") String type,
                                                                    @Query("keyword") String keyword,
                                                                    @Query("govId") String govId);

    @GET("/v2/SendOfficialDocuments/List")
    public Observable<BaseResponse<List<FwglInfo>>> getSendDocumentList(@Query("page") String page,
                                                                        @Query("type") String type,
                                                                        @Query("keyword") String keyword,
                                                                        @Query("govId") String govId);

    @POST("/v2/SendOfficialDocuments/List_new")
    public Observable<BaseResponse<List<GwdbInfo>>> listNewSendDocuments(@Body Map<String, Object> map);

    @POST("/v2/PetitionOfficialDocuments/List_new")
    public Observable<BaseResponse<List<GwdbInfo>>> listNewPetitionDocuments(@Body Map<String, Object> map);

    /**
     * @param page  页数
     * @param govId 机构ID
     */
    @GET("/v2/ReceiveOfficialDocuments/List")
    public Observable<BaseResponse<List<SwglInfo>>> getReceiveDocumentList(@Query("page") String page,
                                                                           @Query("type") String type,
                                                                           @Query("keyword") String keyword,
                                                                           @Query("govId") String govId);


    /**
     * recordId is sent under the query name id. The same pairing of id and type is used by
     * getPetitionDetail and getSendDetail, which all decode into SwglDetailInfo.
     */
    @GET("/v2/ReceiveOfficialDocuments/Details_new")
    public Observable<BaseResponse<SwglDetailInfo>> getSwglDetail(@Query("id") String recordId, @Query("type") String type);

    /**
     * Unlike the other statistics calls, this one decodes straight into a list of the nested
     * DetailsListBean rather than a whole SwglLiuChengInfo.
     */
    @GET("/v2/ReceiveOfficialDocuments/GetReceiveOfficialDocumentsAuxiliary_Statistics")
    public Observable<BaseResponse<List<SwglLiuChengInfo.DetailsListBean>>> getReceiveAuxiliaryStatistics(@Query("id") String id);

    @POST("/v2/ReceiveOfficialDocuments/Create")
    public Observable<BaseResponse> createReceiveDocument(@Body Map<String, Object> requestBody);

    @POST("/v2/ReceiveOfficialDocuments/List_new")
    public Observable<BaseResponse<List<GwdbInfo>>> listNewReceiveDocuments(@Body Map<String, Object> requestBody);

    @GET("/v2/ReceiveOfficialDocuments/GetReceiveOfficialDocuments_Statistics")
    public Observable<BaseResponse<SwglLiuChengInfo>> getReceiveStatistics(@Query("id") String id);

    @GET("/v2/ReceiveOfficialDocuments/GetReceiveOfficialDocumentsTransmit_Statistics")
    public Observable<BaseResponse<SwglLiuChengInfo>> getReceiveTransmitStatistics(@Query("id") String id);

    /**
     * The argument named period is sent as the type query parameter.
     */
    @GET("/v2/PetitionOfficialDocuments/Details_new")
    public Observable<BaseResponse<SwglDetailInfo>> getPetitionDetail(@Query("id") String recordId, @Query("type") String period);

    @GET("/v2/PetitionOfficialDocuments/GetPetitionOfficialDocuments_Statistics")
    public Observable<BaseResponse<SwglLiuChengInfo>> getPetitionStatistics(@Query("id") String id);

    @GET("/v2/PetitionOfficialDocuments/GetPetitionOfficialDocumentsTransmit_Statistics")
    public Observable<BaseResponse<SwglLiuChengInfo>> getPetitionTransmitStatistics(@Query("id") String id);

    @GET("/v2/SendOfficialDocuments/Details_new")
    public Observable<BaseResponse<SwglDetailInfo>> getSendDetail(@Query("id") String sendId, @Query("type") String period);

    @GET("/v2/SendOfficialDocuments/GetSendOfficialDocuments_Statistics")
    public Observable<BaseResponse<SwglLiuChengInfo>> getSendStatistics(@Query("id") String id);

    @GET("/v2/SendOfficialDocuments/GetSendOfficialDocumentsTransmit_Statistics")
    public Observable<BaseResponse<SwglLiuChengInfo>> getSendTransmitStatistics(@Query("id") String id);

    @GET("/v2/PaperCirculation/GetPaperChirculationInfo_new")
    public Observable<BaseResponse<GwdbDetailInfo>> getPaperInfo(@Query("id") String id);

    /**
     * The four Warn calls send only the record id and read nothing typed from the reply.
     */
    @GET("/v2/SendOfficialDocuments/GetSendOfficialDocumentsWarn")
    public Observable<BaseResponse> getSendWarn(@Query("id") String id);

    @GET("/v2/ReceiveOfficialDocuments/GetReceiveOfficialDocumentsWarn")
    public Observable<BaseResponse> getReceiveWarn(@Query("id") String id);

    @GET("/v2/PetitionOfficialDocuments/GetPetitionOfficialDocumentsWarn")
    public Observable<BaseResponse> getPetitionWarn(@Query("id") String id);

    @GET("/v2/PaperCirculation/GetPaperCirulationWarn")
    public Observable<BaseResponse> getPaperWarn(@Query("id") String id);

    /**
     * int query values are converted with String.valueOf, so they are always sent, 0 included.
     * Only this variant sends rows. The receive and paper variants send id and page alone.
     */
    @GET("/v2/SendOfficialDocuments/GetInstructionLog")
    public Observable<BaseResponse<List<InstructionRecordBean>>> getSendInstructionLog(@Query("id") int id, @Query("page") int page, @Query("rows") int rows);

    @GET("/v2/ReceiveOfficialDocuments/GetInstructionLog")
    public Observable<BaseResponse<List<InstructionRecordBean>>> getReceiveInstructionLog(@Query("id") int id, @Query("page") int page);

    @GET("/v2/PaperCirculation/GetInstructionLog")
    public Observable<BaseResponse<List<InstructionRecordBean>>> getPaperInstructionLog(@Query("id") int id, @Query("page") int page);

    /**
     * The request map goes out as the body, and the reply payload comes back as an untyped map
     * that the caller must read by key.
     */
    @POST("/v2/SendOfficialDocuments/GainNextAudit")
    public Observable<BaseResponse<Map<String, Object>>> getSendNextAudit(@Body Map<String, Object> map);

    @POST("/v2/ReceiveOfficialDocuments/GainNextAudit")
    public Observable<BaseResponse<Map<String, Object>>> getReceiveNextAudit(@Body Map<String, Object> map);

    @POST("/v2/PetitionOfficialDocuments/GainNextAudit")
    public Observable<BaseResponse<Map<String, Object>>> getPetitionNextAudit(@Body Map<String, Object> map);

    @POST("/v1/Meeting/PushNotice")
    public Observable<BaseResponse> pushMeetingNotice(@Body Map<String, String> map);

    @POST("/v2/PaperCirculation/SaveFeedback")
    public Observable<BaseResponse> savePaperFeedback(@Body Map<String, Object> map);

    /**
     * The body map takes string values only, and the reply carries a String payload.
     */
    @POST("/v2/SendOfficialDocuments/SaveChangeInstruction")
    public Observable<BaseResponse<String>> saveSendInstructionChange(@Body Map<String, String> map);

    @POST("/v2/ReceiveOfficialDocuments/SaveChangeInstruction")
    public Observable<BaseResponse<String>> saveReceiveInstructionChange(@Body Map<String, String> map);

    @POST("/v2/PaperCirculation/SaveChangeInstruction")
    public Observable<BaseResponse<String>> saveInstructionChange(@Body Map<String, String> map);

    /**
     * The body is handed back unparsed, so the caller must read and close it itself. An unclosed
     * ResponseBody keeps its connection from being released.
     */
    @GET("/v2/ReceiveOfficialDocuments/CanMulitiplieNextApprove")
    public Observable<ResponseBody> canMultipleNextApprove(@Query("account") String account,
                                                           @Query("govId") String govId);

    @POST("/v2/PaperCirculation/CreateTransmit")
    public Observable<BaseResponse> createTransmitRecord(@Body Map<String, Object> map);

    @POST("/v2/PaperCirculation/PaperCirculationOpinion")
    public Observable<BaseResponse> submitPaperOpinion(@Body Map<String, Object> map);

    @GET("/v2/PaperCirculation/GetPaperChirculationTransmit_Statistics")
    public Observable<BaseResponse<GwdbLiuChengInfo>> getPaperTransmitStatistics(@Query("id") String id);

    @GET("/v2/PaperCirculation/GetPaperCirculationEnd")
    public Observable<BaseResponse> getPaperEnd(@Query("id") String id);

    @POST("/v2/PaperCirculation/UpdateTransmitStatus")
    public Observable<BaseResponse> updateTransmitStatus(@Body Map<String, Object> map);

    /**
     * Interface methods are implicitly public, so the missing modifier makes no difference from
     * the others.
     */
    @GET("/v1/Notice/GetALL")
    Observable<BaseResponse<Map<String, List<Notice>>>> getNoticeList(@Query("token") String token, @Query("jsonStr") String jsonStr, @Query("type") String type);

    @GET("/v2/UserMessageInfo/GetUserMessageInfo")
    public Observable<BaseResponse<SmsNetInfo>> getUserMessageInfo(@Query("recordId") String recordId, @Query("phone") String phone);

    @POST
    public Observable<BaseResponse<FileCirculated>> postMapToUrlForFile(@Url() String url, @Body Map<String, Object> map);

    @GET
    public Observable<BaseResponse> getUrlById(@Url() String url, @Query("id") String id);

    /**
     * The list is serialized as an array of objects rather than a single object.
     */
    @POST
    public Observable<BaseResponse> postMapListToUrl(@Url() String url, @Body List<Map<String, Object>> map);

    @POST
    public Observable<BaseResponse> postMapToUrl(@Url() String url, @Body Map<String, Object> map);

    @POST
    public Observable<BaseResponse<Map<String, Object>>> postMapToUrlForResult(@Url() String url, @Body Map<String, Object> map);

    /**
     * This has the same signature and annotations as postMapToUrlForResult, so the two differ only
     * in name. The same holds for the run of Url-taking POST methods below that share a body type.
     */
    @POST
    public Observable<BaseResponse<Map<String, Object>>> submitMapToUrlForResult(@Url() String url, @Body Map<String, Object> map);

    @POST
    public Observable<BaseResponse> postStringsToUrl(@Url() String url, @Body Map<String, String> map);

    @POST
    public Observable<BaseResponse> sendMapToUrl(@Url() String url, @Body Map<String, Object> map);

    @POST
    public Observable<BaseResponse> pushFormToUrl(@Url() String url, @Body Map<String, String> map);

    /**
     * The value passed as opinion is sent under the query name zhuanfaInfo. transmitIds is passed
     * through as one string, so any joining of several ids is up to the caller.
     */
    @GET
    public Observable<BaseResponse> transmitInfo(@Url() String url, @Query("id") String id, @Query("transmitIds") String transmitIds, @Query("zhuanfaInfo") String opinion);

    @POST
    public Observable<BaseResponse> submitMapToUrl(@Url() String url, @Body Map<String, Object> map);

    @POST
    public Observable<BaseResponse> submitStringsToUrl(@Url() String url, @Body Map<String, String> map);

    @POST
    public Observable<BaseResponse> deliverMapToUrl(@Url() String url, @Body Map<String, Object> map);

    @POST
    public Observable<BaseResponse> forwardMapToUrl(@Url() String url, @Body Map<String, Object> map);

    @POST
    public Observable<BaseResponse> dispatchMapToUrl(@Url() String url, @Body Map<String, Object> map);

    /**
     * The upload goes out as a string-valued body map, and the reply decodes into a list of
     * strings.
     */
    @POST("/v1/Image/UploadImg")
    public Observable<BaseResponse<List<String>>> uploadImage(@Body Map<String, String> map);

    /**
     * num is sent as status and is always present, since an int cannot be null.
     */
    @GET("/v2/UserMessageInfo/GetSendMessageInfo")
    public Observable<BaseResponse<SmsNetStauteInfo>> getSendMessageStatus(@Query("msgId") String msgId, @Query("type") String type, @Query("status") int num);

    @GET
    public Observable<BaseResponse<Map<String, List<Notice>>>> getNoticeListByUrl(@Url() String url, @Query("token") String token, @Query("jsonStr") String jsonStr, @Query("type") String type);

    @POST("/v1/Notice/AddNotice")
    public Observable<BaseResponse<Notice>> addNotice(@Body Map<String, Object> map);

    @GET("/v2/FileCirculated/GetALL")
    public Observable<BaseResponse<Map<String, List<FileCirculated>>>> getFileCirculatedAll(@Query("token") String token, @Query("jsonStr") String jsonStr);

    @POST("/v2/FileCirculated/PushNotice")
    public Observable<BaseResponse> pushFileCirculatedNotice(@Body Map<String, String> map);

    @POST("/v2/FileCirculated/AddNotice")
    public Observable<BaseResponse<FileCirculated>> addFileCirculatedNotice(@Body Map<String, Object> map);
    @POST("/v2/FileCirculated/SendToEMail")
    public Observable<BaseResponse> sendFileCirculatedEmail(@Body Map<String, Object> map);

    @GET
    public Observable<BaseResponse<NoticeDetailInfo>> getNoticeDetail(@Url() String url, @Query("token") String token, @Query("jsonStr") String jsonStr);

    @GET
    public Observable<BaseResponse<FilecirculDetailInfo>> getFilecirculDetail(@Url() String url, @Query("token") String token, @Query("jsonStr") String jsonStr);

    /**
     * The argument named token is sent as the keywords query parameter. Results use the
     * BaseResponseFileCirculated envelope instead of BaseResponse.
     */
    @GET("/v2/FileCirculated/GetList")
    public Observable<BaseResponseFileCirculated<List<FileCirculated>>> getFileCirculatedList(@Query("page") int page, @Query("size") int size, @Query("keywords") String token);

    @GET
    public Observable<BaseResponseFileCirculated<List<FileCirculated>>> getFileCirculatedListByUrl(@Url() String url, @Query("page") int page, @Query("size") int size, @Query("keywords") String token);

    @GET
    @Streaming
    public Observable<ResponseBody> downloadFile(@Url() String url);

    @GET("/v2/OAOther/GetShouWenCreateUrl")
    public Observable<BaseResponse<String>> getShouWenCreateUrl(@Query("govId") String govId);

    /**
     * govId is sent twice, once as a query parameter and once as a request header taken from
     * govIdHeader. A null header value is omitted.
     */
    @GET("/v2/UserMessageInfo/GetSendMessageList")
    public Observable<BaseResponse<List<SmsNetInfo>>> getSendMessageList(@Query("page") String page, @Query("govId") String govId, @Query("userId") String userId, @Header("govId") String govIdHeader);

    @GET
    public Observable<BaseResponse<List<SmsNetInfo>>> getSmsListByUrl(@Url() String url, @Query("page") String page, @Query("govId") String govId, @Query("phone") String userId);

    @GET("/v2/UserMessageInfo/GetGovMessageCount")
    public Observable<BaseResponse<List<Map<String, Object>>>> getGovMessageCount(@Query("phone") String phone, @Query("govIds") String govIds);

    @GET("/v2/UserMessageInfo/GetMessageInfiIsRead")
    public Observable<BaseResponse> getMessageIsRead(@Query("msgId") String msgId);

    @POST("/v2/UserMessageInfo/SetALLRead")
    public Observable<BaseResponse> setALLRead();

    /**
     * jsonStr goes into a form-encoded body instead of the URL, so long text is not bound by URL
     * length and is not logged as part of the path.
     */
    @FormUrlEncoded
    @POST("/v1/Message/CheckBlackWord")
    public Observable<BaseResponse> checkBlackWord(@Field("jsonStr") String jsonStr);

    @POST("/v2/UserMessageInfo/SendMessage")
    public Observable<BaseResponse> sendMessage(@Body Map<String, String> map);

    @GET("/v2/UserMessageInfo/GetCancelSendMessage")
    public Observable<BaseResponse> cancelSendMessage(@Query("sendId") String sendId);

    @GET("/v2/UserMessageInfo/DeleteSendSms")
    public Observable<BaseResponse> deleteSendSms(@Query("ids") String ids);

    @POST("/v2/UserMessageInfo/PostReplyMessage")
    public Observable<BaseResponse> postReplyMessage(@Body Map<String, String> map);

    @GET("/v2/UserMessageInfo/DeleteReceiveSms")
    public Observable<BaseResponse> deleteReceiveSms(@Query("ids") String ids);

    @POST("/v1/image/FileUpload")
    @Multipart
    public Observable<BaseResponse<String>> uploadFile(@Part MultipartBody.Part file);

}
