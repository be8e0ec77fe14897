/*
 * Handles publishing notices. searchNotice downloads up to three images with Glide, uploads them
 * as Base64, then uploads attachment files one at a time, calls addNotice and stores the returned
 * Notice in Realm. queryNoticeList calls addNotice directly with the same Realm save, and
 * fetchNotice reads a notice from NoticeCache. submitNoticeList forwards to
 * sendFileCirculatedEmail, and deleteNotice downloads a URL into the image directory. searchNotice
 * blocks inside its operators on Glide and network calls, so it needs a background scheduler, and
 * it uses the injected Application that onDestroy clears.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.app.util.BitmapBase64Utils;
import com.talrivex.modulenotice.contract.NoticeListModel2;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;
import com.talrivex.modulenotice.mvp.model.local.NoticeCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.realm.ImportFlag;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/*
 * 通告公告发布model
 */
public class PublishNoticeModel extends BaseModel implements NoticeListModel2 {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PublishNoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits exactly one Notice, either the cached one for recordId or a new empty Notice when the
     * cache has none, so subscribers never receive null.
     */
    @Override
    public Observable<Notice> fetchNotice(String recordId) {
        return Observable.create((ObservableOnSubscribe<Notice>) e -> {
            //通知本地数据库获取数据
            Notice notice = NoticeCache.getInstance().getNoticeByRecordId(recordId);
            if (notice == null) {
                e.onNext(new Notice());
            } else {
                e.onNext(notice);
            }
            e.onComplete();
        });
    }

    /**
     * Clears the Application reference that searchNotice uses for its Glide loads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> submitNoticeList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).sendFileCirculatedEmail(params);
    }

    /**
     * On success the returned Notice is copied into the default Realm in its own transaction
     * before the response is passed on. A failed response is passed on without touching Realm.
     */
    @Override
    public Observable<BaseResponse<Notice>> queryNoticeList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).addNotice(params)
                .flatMap(new Function<BaseResponse<Notice>, ObservableSource<BaseResponse<Notice>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Notice>> apply(BaseResponse<Notice> response) throws Exception {
                        if (response.isSuccess()) {
                            Notice notice = response.getResult();
                            // A default Realm is opened and closed around each write. The empty
                            // ImportFlag array means copyToRealm runs with no import flags.
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            realm.copyToRealm(notice, new ImportFlag[0]);
                            realm.commitTransaction();
                            realm.close();
                        }
                        return Observable.fromArray(response);
                    }
                });
    }


    /*
     * 通告公告发布
     *
     * 先下载图片，再上传图片，获取图片url,再上传文件，获取文件url,再调用发布接口
     */
    @Override
    public Observable<BaseResponse<Notice>> searchNotice(final Map<String, Object> params, final ArrayList<String> imgs, ArrayList<String> files) {
        // Mutates the caller's params by adding imgUrlStr1..3 and attachFiles before addNotice.
        // Exactly one response is emitted, coming from either the first failed file upload or
        // addNotice.
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                //图片下载
                String[] imgUrls = new String[3];
                for (int i = 0; i < imgUrls.length; i++) {
                    imgUrls[i] = "";
                }
                Bitmap bitmap;
                // Slot i takes image i, so imgs can hold at most three entries; a failed load is
                // only logged and leaves its slot as "".
                for (int i = 0; i < imgs.size(); i++) {
                    FutureTarget<Bitmap> futureTarget = Glide.with(application).asBitmap().load(imgs.get(i)).submit();
                    try {
                        bitmap = futureTarget.get();
                        imgUrls[i] = BitmapBase64Utils.encodeToBase64(bitmap);
                    } catch (ExecutionException e1) {
                        e1.printStackTrace();
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                e.onNext(imgUrls);
                e.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> apply(String[] strings) throws Exception {
                //接口调用--图片上传
                List<String> conclusionFileID = new ArrayList<>();
                // The upload is skipped when all three slots are empty, which yields an empty
                // list. Unlike PublishGwdbModel, an exception from uploadImage is not caught here
                // and ends the chain with an error.
                if (!(TextUtils.isEmpty(strings[0]) && TextUtils.isEmpty(strings[1]) && TextUtils.isEmpty(strings[2]))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", AppPrefs.getUserToken());
                    map.put("imgByteStr1", strings[0]);
                    map.put("imgByteStr2", strings[1]);
                    map.put("imgByteStr3", strings[2]);
                    BaseResponse<List<String>> baseResponse = mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadImage(map).blockingFirst();
                    if (baseResponse.isSuccess()) {
                        // Every returned key is kept in order, whereas PublishGwdbModel keeps only
                        // the last one.
                        for (int i = 0; i < baseResponse.getResult().size(); i++) {
                            conclusionFileID.add(baseResponse.getResult().get(i));
                        }
                    }
                }
                return Observable.fromArray(conclusionFileID);
            }
        }).flatMap(new Function<List<String>, ObservableSource<BaseResponse<Notice>>>() {
            @Override
            public ObservableSource<BaseResponse<Notice>> apply(List<String> list) throws Exception {

                String[] imgUrls = new String[3];
                for (int i = 0; i < imgUrls.length; i++) {
                    imgUrls[i] = "";
                }
                // Keys fill the slots in order and the rest stay ""; for example, two returned
                // keys leave imgUrlStr3 as "".
                for (int i = 0; i < list.size(); i++) {
                    imgUrls[i] = list.get(i);
                }
                params.put("imgUrlStr1", imgUrls[0]);
                params.put("imgUrlStr2", imgUrls[1]);
                params.put("imgUrlStr3", imgUrls[2]);

                //文件上传
                List<String> fileurls = new ArrayList<>();
                // Files are uploaded one at a time, and attachFiles holds their URLs in input
                // order. A failed upload ends the chain with a failure carrying its message, so
                // the notice is not published.
                if (files != null && files.size() > 0) {
                    BaseResponse<String> baseResponse;
                    for (int i = 0; i < files.size(); i++) {
                        File file = null;
                        boolean isdelete = false;
                        String suffix = FileUtils.getFileExtension(files.get(i));
                        // When suffix is "pd", the upload uses a file under the image directory
                        // named from the original path plus ".pdf". isdelete marks that file for
                        // FileUtils.delete once the upload has ended.
                        if (!TextUtils.isEmpty(suffix) && suffix.equals("pd")) {
                            File tempfile = new File(files.get(i));
                            // getFileName keeps the extension, so a path ending in a.pd is copied
                            // to a.pd.pdf in the image directory.
                            file = new File(ZwtUtils.getImageDir(), FileUtils.getFileName(files.get(i)) + ".pdf");
                            FileUtils.copy(tempfile, file);
                            isdelete = true;
                        } else {
                            file = new File(files.get(i));
                            isdelete = false;
                        }
                        RequestBody requestFile = RequestBody.create(MediaType.parse("Auto"), file); //得到请求体
                        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // The finally block deletes the copy even when uploadFile throws, and in
                        // that case the exception leaves the chain as an error rather than a
                        // failed response.
                        try {
                            baseResponse = mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(parts).blockingFirst();
                        } finally {
                            if (isdelete) {
                                FileUtils.delete(file);
                            }
                        }
                        if (baseResponse.isSuccess()) {
                            fileurls.add(baseResponse.getResult());
                        } else {
                            // The failure response copies only the upload's message, and addNotice
                            // is never reached.
                            BaseResponse<Notice> failed = new BaseResponse<>();
                            failed.setMsg(baseResponse.getMsg());
                            return Observable.just(failed);
                        }
                    }
                }
                // attachFiles is a List<String>, which is empty when files is null or empty.
                params.put("attachFiles", fileurls);

                // addNotice is called blocking here, and a successful response saves the Notice to
                // Realm in the same way as queryNoticeList.
                BaseResponse<Notice> response = mRepositoryManager.obtainRetrofitService(NoticeApi.class).addNotice(params).blockingFirst();
                if (response.isSuccess()) {
                    Notice notice = response.getResult();
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.copyToRealm(notice, new ImportFlag[0]);
                    realm.commitTransaction();
                    realm.close();
                }
                return Observable.just(response);
            }
        });
    }

    /**
     * Uses the same download-and-save steps as PublishGwdbModel.deleteAttach: the file lands under
     * the url's last segment in the image dir, and the saved path comes back in the message.
     */
    @Override
    public Observable<BaseResponse> deleteNotice(String url) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).downloadFile(url)
                .flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(ResponseBody body) throws Exception {
                        BaseResponse response = new BaseResponse();
                        if (!(body == null)) {
                            String imageName = null;
                            if (FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                                int index = url.lastIndexOf('/');
                                if (index != -1) {
                                    imageName = ZwtUtils.getImageDir() + url.substring(index);
                                }
                            }
                            if (TextUtils.isEmpty(imageName)) {
                                body.close();
                                response.setMsg("保存失败");
                            } else if (FileIOUtils.writeFileFromIS(imageName, body.byteStream())) {
                                response.setMsg(imageName);
                                response.setSuccess(true);
                            } else {
                                response.setMsg("保存失败");
                            }
                        } else {
                            response.setMsg("下载失败");
                        }
                        return Observable.fromArray(response);
                    }
                });
    }
}
