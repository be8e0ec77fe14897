/*
 * Data source for leave requests: fetches leave approver configuration for a govId and submits a
 * leave form after uploading its attachments. submitQingjia builds a one-shot RxJava chain whose
 * last stage uploads each attachment synchronously. It then joins the returned URLs and stores
 * them in the form before posting it. Nothing runs until the returned Observable is subscribed,
 * and the uploads block the thread of that subscription.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.QingjiaModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyQingjiaModel extends BaseModel implements QingjiaModel {
    Application application;
    Gson gson;

    public ApplyQingjiaModel(com.jess.arms.integration.IRepositoryManager aReappLifecycles) {
        super(aReappLifecycles);
    }

    @Override
    public Observable<BaseResponse<List<QingjiaUserInfo>>> getQingjiaUsers(String govId) {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                .getLeaveConfigsMultilevel(govId, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> submitQingjia(Map<String, Object> paramMap, ArrayList<String> fileUrls) {
        // The first two stages each emit exactly once, so the upload stage below runs exactly once
        // per subscription.
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                String[] rtnStr = new String[]{"", "", ""};
                emitter.onNext(rtnStr);
                emitter.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> apply(String[] strings) throws Exception {
                List<String> rtnList = new ArrayList<>();
                return Observable.fromArray(rtnList);
            }
        }).flatMap(new Function<List<String>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(List<String> list) throws Exception {
                // newParam is the same map object as paramMap, so the AccessoryUrl written below
                // also appears in the caller's map.
                Map<String, Object> newParam = paramMap;
                List<String> rtnList = new ArrayList<>();
                File file = null;
                // Uploads run one at a time in list order, and blockingFirst waits for each
                // response. An error from any upload ends the whole Observable with that error.
                if (fileUrls != null && fileUrls.size() > 0) {
                    for (int i = 0; i < fileUrls.size(); i++) {
                        boolean isPDf = false;
                        String fileFormat = FileUtils.getFileExtension(fileUrls.get(i));

                        // Only an extension exactly equal to "pd" takes this branch. The file is
                        // copied into ZwtUtils.getImageDir() under the same base name with a .pdf
                        // suffix, and that copy is uploaded.
                        if (!TextUtils.isEmpty(fileFormat) && fileFormat.equals("pd")) {
                            isPDf = true;
                            //1.如果上传的file是pdf文档,先把它copy到目标位置
                            String fileName = FileUtils.getFileNameNoExtension(fileUrls.get(i));
                            file = new File(ZwtUtils.getImageDir(), fileName + ".pdf");
                            FileUtils.copy(new File(fileUrls.get(i)), file);
                        } else {
                            file = new File(fileUrls.get(i));
                        }

                        RequestBody requestBody = RequestBody.create(MediaType.parse("Auto"), file);
                        //2.文件上传
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        BaseResponse<String> response = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getFileUpload(part).blockingFirst();
                        // A failed upload adds nothing, so its URL is left out of the result and
                        // the loop continues with the next file.
                        if (response.isSuccess()) {
                            rtnList.add(response.getResult());
                            if (isPDf) {
                                //3.上传以后，如果是pdf要把copy的文件删掉
                                FileUtils.delete(file);
                            }
                        }
                    }
                }
                // Joins URLs with commas and no trailing separator. Results "u1" and "u2" give
                // "u1,u2", a single result gives "u1", and no files or no successful upload give
                // the empty string.
                String rtnStr = "";
                for (int i = 0; i < rtnList.size(); i++) {
                    rtnStr += rtnList.get(i);
                    if (i != (rtnList.size() - 1)) rtnStr += ",";
                }
                ((Map<String, String>) newParam.get("Leave")).put("AccessoryUrl", rtnStr);
                return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).submitQingjia(newParam);
            }
        });
    }

}
