/*
 * Saves a meeting room together with up to three images, and forwards equipment, meeting list and
 * room deletion queries to MeetingApi. fetchResultMap runs a three-stage chain. Local image files
 * are decoded through Glide and Base64-encoded. Any encoded images are uploaded in one request and
 * merged back in slot order with images already on the server. The joined URL list is then written
 * into the params map before the room is edited. Each stage blocks its thread, so the chain
 * belongs on a background scheduler. The application field supplies the Glide context and is
 * cleared in onDestroy.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.app.utils.BitmapEncoder;
import com.talrivex.modulemeeting.contract.MeetingRoomModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public class AddMeetingRoomModel extends BaseModel implements MeetingRoomModel {
    Gson gson;
    Application application;

    public AddMeetingRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>>> queryEquipments(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getEquipmentList(params);
    }

    @Override
    public Observable<BaseResponse> deleteMeetingRoom(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).deleteMeetingRoom(params);
    }

    /**
     * Emits the edit response, and on success its result map also gets an imgUrl entry. imagePaths
     * holds at most three entries, one per slot, and params is modified in place by gaining the
     * imgUrl key.
     */
    @Override
    public Observable<BaseResponse<Map<String, String>>> fetchResultMap(final Map<String, String> params, final List<String> imagePaths) {
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // The three fixed slots map to imgByteStr1 to imgByteStr3. An empty string means
                // the slot has no image, and a failed local decode leaves the slot in that same
                // state.
                String[] imgByteStrs = new String[]{"", "", ""};
                for (int i = 0; i < imagePaths.size(); i++) {
                    // Paths under /storage are local files to be encoded. Every other path is
                    // stored with an extra "http" prefix that marks the slot as remote, and the
                    // next stage strips the first "http". So "/img/a.jpg" becomes "http/img/a.jpg"
                    // here and returns to "/img/a.jpg" there.
                    if (imagePaths.get(i).startsWith("/storage")) {
                        //本地有的图片
                        FutureTarget<Bitmap> futureTarget = Glide.with(application)
                                .asBitmap()
                                .load(imagePaths.get(i))
                                .submit();
                        try {
                            // futureTarget.get() blocks until Glide has decoded the bitmap. The
                            // finally block then clears the target so Glide can release that
                            // bitmap, whether or not decoding succeeded.
                            imgByteStrs[i] = BitmapEncoder.encodeToBase64(futureTarget.get());
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            Glide.with(application).clear(futureTarget);
                        }
                    } else {
                        //在中间或者是网络地址
                        imgByteStrs[i] = "http" + (imagePaths.get(i));
                    }
                }
                emitter.onNext(imgByteStrs);
                emitter.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> apply(String[] strings) throws Exception {
                List<String> imgUrls = new ArrayList<>();
                // When all three slots are empty, nothing is uploaded and imgUrls stays empty,
                // which yields an empty imgUrl in the last stage.
                if (!TextUtils.isEmpty(strings[0]) || !TextUtils.isEmpty(strings[1]) || !TextUtils.isEmpty(strings[2])) {//列表有数据
                    Map<String, String> upLoadFileMap = new HashMap<>();
                    upLoadFileMap.put("token", AppPrefs.getUserToken());
                    // imUrlIndex keeps each remote slot's index with its URL minus the marker
                    // prefix, while the upload map gets an empty string for that slot.
                    Map<Integer, String> imUrlIndex = new HashMap<>();
                    // true while no local image needs to be uploaded
                    boolean isC = false;
                    if (strings[0].startsWith("http")) {
                        imUrlIndex.put(0, strings[0].replaceFirst("http", ""));
                        upLoadFileMap.put("imgByteStr1", "");
                        isC = true;
                    } else {
                        upLoadFileMap.put("imgByteStr1", strings[0]);
                        // Slot 0 seeds isC: a remote or empty slot 0 leaves it true. Slots 1 and 2
                        // can only clear it, and only when they hold encoded data.
                        isC = TextUtils.isEmpty(strings[0]);
                    }
                    if (strings[1].startsWith("http")) {
                        imUrlIndex.put(1, strings[1].replaceFirst("http", ""));
                        upLoadFileMap.put("imgByteStr2", "");
                    } else {
                        upLoadFileMap.put("imgByteStr2", strings[1]);
                        if (!TextUtils.isEmpty(strings[1])) {
                            isC = false;
                        }
                    }
                    if (strings[2].startsWith("http")) {
                        imUrlIndex.put(2, strings[2].replaceFirst("http", ""));
                        upLoadFileMap.put("imgByteStr3", "");
                    } else {
                        upLoadFileMap.put("imgByteStr3", strings[2]);
                        if (!TextUtils.isEmpty(strings[2])) {
                            isC = false;
                        }
                    }

                    if (isC) {
                        //如果为空字符串
                        Set<Map.Entry<Integer, String>> entrySet = imUrlIndex.entrySet();
                        // With nothing to upload, the result is just the remote URLs, in the
                        // entry-set iteration order of imUrlIndex.
                        for (Map.Entry<Integer, String> entry : entrySet) {
                            imgUrls.add(entry.getValue());
                        }
                    } else {
                        //有字符串，表示有图片
                        BaseResponse<List<String>> baseResponse = mRepositoryManager.obtainRetrofitService(MeetingApi.class).uploadImage(upLoadFileMap).blockingFirst();
                        // The upload above runs synchronously through blockingFirst inside this
                        // stage. When it reports failure, imgUrls is left empty and the edit call
                        // receives an empty imgUrl.
                        if (baseResponse.isSuccess()) {//保存本地图片到服务器成功
                            for (int i1 = 0; i1 < baseResponse.getResult().size(); i1++) {
                                imgUrls.add(baseResponse.getResult().get(i1));
                            }
                            // Uploaded URLs go in first, then add(index, ...) shifts them so
                            // remote URLs return to their slots. If the upload returns [U1, U2]
                            // and slot 1 held remote A, the list becomes [U1, A, U2]. An index past
                            // the end, left by an empty slot, appends.
                            Set<Map.Entry<Integer, String>> entrySet = imUrlIndex.entrySet();
                            for (Map.Entry<Integer, String> entry : entrySet) {
                                imgUrls.add(Math.min(entry.getKey(), imgUrls.size()), entry.getValue());
                            }
                        }
                    }
                }
                // fromArray with a single List argument emits that list as one item; it does not
                // flatten the list into its elements.
                return Observable.fromArray(imgUrls);
            }
        }).flatMap(new Function<List<String>, ObservableSource<BaseResponse<Map<String, String>>>>() {
            @Override
            public ObservableSource<BaseResponse<Map<String, String>>> apply(List<String> list) throws Exception {
                String imgUrlStr = "";
                // Joins the non-empty URLs with commas and trims the trailing comma. So [U1, "",
                // A] gives "U1,A", and an empty list gives "".
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        imgUrlStr += (list.get(i) + ",");
                    }
                }
                if (!TextUtils.isEmpty(imgUrlStr)) {
                    imgUrlStr = imgUrlStr.substring(0, imgUrlStr.length() - 1);
                }
                // The caller's params map is changed here, and then the edit request runs
                // synchronously.
                params.put("imgUrl", imgUrlStr);
                BaseResponse<Map<String, String>> sureMeetingBaseResponse = mRepositoryManager.obtainRetrofitService(MeetingApi.class).editMeetingRoom(params).blockingFirst();
                if (sureMeetingBaseResponse.isSuccess()) {
                    // On success the joined string is also copied into the response's result map,
                    // so the caller sees the stored image URLs.
                    sureMeetingBaseResponse.getResult().put("imgUrl", imgUrlStr);
                }
                return Observable.just(sureMeetingBaseResponse);
            }
        });
    }

    @Override
    public Observable<BaseResponse<List<MeetingBean>>> queryMeetingList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getRegionList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application reference so this model no longer holds the Glide context after
        // teardown.
        this.application = null;
    }
}
