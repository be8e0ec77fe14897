/*
 * Supplies a notice's server details, its cached copy from NoticeCache, an unread count, a form
 * post, and a file download saved to the image directory. Server calls build their URL by
 * appending a fixed path to the given base url. Cache reads go through the NoticeCache singleton.
 * downloadFile chains the raw response body into a local write and reports the result as a
 * BaseResponse whose message holds either the saved path or an error text.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeDetailModel3;
import com.talrivex.modulenotice.mvp.model.local.NoticeCache;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;

import okhttp3.ResponseBody;

public class NoticeDetailModel extends BaseModel implements NoticeDetailModel3 {

    @Inject
    Gson gson;
    @Inject
    Application application;

    public NoticeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<NoticeDetailInfo>> getNoticeDetail(String url, String recordId, String areaKey, boolean isOld) {
        // The endpoint path, with its #url_ignore suffix, is appended to url. recordId and areaKey
        // are passed as separate request arguments.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getNoticeDetail(url + "/v1/Notice/GetDetail#url_ignore", recordId, areaKey);
    }

    @Override
    public Observable<Notice> getNotice(final String recordId, boolean isOld) {
        // The cache lookup runs on each subscribe, not when this method is called, so it sees the
        // cache as it is at subscription time.
        return Observable.create(new ObservableOnSubscribe<Notice>() {
            @Override
            public void subscribe(ObservableEmitter<Notice> emitter) throws Exception {
                Notice notice = NoticeCache.getInstance().getNoticeByRecordId(recordId);
                // A record missing from the cache gives a new empty Notice instead of an error, so
                // each subscriber gets exactly one item and then completion.
                if (notice == null) {
                    notice = new Notice();
                }
                emitter.onNext(notice);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Integer> getNoticeUnreadCount(String recordId) {
        // This runs at once on the calling thread, before anything subscribes, so the record is
        // marked read even if the Observable is never subscribed.
        final Integer count = NoticeCache.getInstance().markAsReadAndCountUnread(recordId);
        return Observable.just(count);
    }

    @Override
    public Observable<BaseResponse> postNoticeForm(String url, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).pushFormToUrl(url + "/v1/Notice/PushNotice#url_ignore", params);
    }

    @Override
    public Observable<BaseResponse> downloadFile(String url) {
        // The body is written to disk inside flatMap, so the write runs on whichever scheduler
        // delivers the download.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).downloadFile(url).flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception {
                BaseResponse response = new BaseResponse();
                if (responseBody != null) {
                    String imagePath = null;
                    if (com.blankj.utilcode.util.FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                        // The file name is the part of url from its last slash on, slash included.
                        // For example, url a/b/pic.png gives the image directory followed by
                        // /pic.png. A url with no slash leaves imagePath null.
                        int index = url.lastIndexOf('/');
                        if (index != -1) {
                            imagePath = ZwtUtils.getImageDir() + url.substring(index);
                        }
                    }
                    // With no usable path the body is never read, so it is closed here. success is
                    // never set, and the message is 保存失败.
                    if (TextUtils.isEmpty(imagePath)) {
                        responseBody.close();
                        response.setMsg("保存失败");
                    } else if (com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(imagePath, responseBody.byteStream())) {
                        response.setMsg(imagePath);
                        response.setSuccess(true);
                    } else {
                        response.setMsg("保存失败");
                    }
                } else {
                    // A null body gives the message 下载失败, and success is never set.
                    response.setMsg("下载失败");
                }
                return Observable.fromArray(response);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
