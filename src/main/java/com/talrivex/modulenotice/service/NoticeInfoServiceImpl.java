/*
 * Exposes the notice module to other modules as a routed service. It names the detail activity,
 * returns unread notices from the local cache, and fetches notices or circulated files from the
 * server. Both fetch methods copy the returned rows into the default Realm and send only the row
 * count to the caller's Handler on the main thread, as Message.arg1, with 0 on any error. init
 * must run first, because the fetches get the app component from the stored context.
 */
package com.talrivex.modulenotice.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;
import com.talrivex.modulenotice.mvp.model.local.NoticeCache;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeDetailActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.ImportFlag;
import io.realm.Realm;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.armscomponent.commonservice.notice.service.NoticeInfoService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Other modules look this implementation up through this route path.
 */
@Route(path = "/notice/service/NoticeInfoService", name = "通知公告模块服务")
public class NoticeInfoServiceImpl implements NoticeInfoService {
    /**
     * Set only by init and null until init is called.
     */
    Context context;

    @Override
    public Class getNoticeDetailActivityClass() {
        return NoticeDetailActivity.class;
    }

    @Override
    public void getUnReadFileListFromNet(Handler mhandler) {
        // The request body is {"recordId":"-1"}, sent as a string together with the stored user
        // token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recordId", "-1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NoticeApi api = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(NoticeApi.class);
        api.getFileCirculatedAll(AppPrefs.getUserToken(), jsonObject.toString())
                .flatMap(new Function<BaseResponse<Map<String, List<FileCirculated>>>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseResponse<Map<String, List<FileCirculated>>> mapBaseResponse) throws Exception {
                        // Rewraps the map-shaped response: only the "rows" list is kept, and the
                        // success flag, code and message are copied over.
                        BaseResponse<List<FileCirculated>> baseResponse = new BaseResponse<>();
                        baseResponse.setSuccess(mapBaseResponse.isSuccess());
                        baseResponse.setCode(mapBaseResponse.getCode());
                        baseResponse.setMsg(mapBaseResponse.getMsg());
                        // A null result throws here, and a missing "rows" entry throws at size()
                        // below. Either way the error reaches onError, which reports 0.
                        baseResponse.setResult((List<FileCirculated>) mapBaseResponse.getResult().get("rows"));
                        if(baseResponse.isSuccess()){
                            // The Realm instance is opened and closed within this call, so it
                            // never leaves the thread that runs it.
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                realm.copyToRealm((Iterable) baseResponse.getResult(), new ImportFlag[0]);
                                realm.commitTransaction();
                            } finally {
                                // If copyToRealm or the commit throws, the open transaction is
                                // cancelled before closing, so nothing partial is kept; the
                                // exception still reaches onError.
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                                realm.close();
                            }
                        }
                        // Emits the number of rows received, even when success is false. For
                        // example, 3 rows give arg1 = 3.
                        return Observable.fromArray(baseResponse.getResult().size());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer count) {
                        Message message = new Message();
                        message.arg1 = count;
                        mhandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported the same way as an empty result, with arg1 = 0.
                        Message message = new Message();
                        message.arg1 = 0;
                        mhandler.sendMessage(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Reads only from the local NoticeCache; no request is made.
     */
    @Override
    public List<Notice> getUnReadLocalNoticeList() {
        return NoticeCache.getInstance().getUnreadNotices();
    }

    /**
     * Same flow as getUnReadFileListFromNet, but for notices; the third request argument is passed
     * as null.
     */
    @Override
    public void getUnReadNoticeListFromNet(Handler mhandler) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recordId", "-1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NoticeApi api = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(NoticeApi.class);
        api.getNoticeList(AppPrefs.getUserToken(), jsonObject.toString(), null)
                .flatMap(new Function<BaseResponse<Map<String, List<Notice>>>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseResponse<Map<String, List<Notice>>> mapBaseResponse) throws Exception {
                        BaseResponse<List<Notice>> baseResponse = new BaseResponse<>();
                        baseResponse.setSuccess(mapBaseResponse.isSuccess());
                        baseResponse.setCode(mapBaseResponse.getCode());
                        baseResponse.setMsg(mapBaseResponse.getMsg());
                        baseResponse.setResult((List<Notice>) mapBaseResponse.getResult().get("rows"));
                        if(baseResponse.isSuccess()){
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                realm.copyToRealm((Iterable) baseResponse.getResult(), new ImportFlag[0]);
                                realm.commitTransaction();
                            } finally {
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                                realm.close();
                            }
                        }
                        return Observable.fromArray(baseResponse.getResult().size());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer count) {
                        Message message = new Message();
                        message.arg1 = count;
                        mhandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Message message = new Message();
                        message.arg1 = 0;
                        mhandler.sendMessage(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Must be called before either fetch method, because they use this context to obtain the app
     * component.
     */
    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Returns a fixed label for the module entry.
     */
    @Override
    public String getNoticeInfo() {
        return "通知公告入口";
    }
}
