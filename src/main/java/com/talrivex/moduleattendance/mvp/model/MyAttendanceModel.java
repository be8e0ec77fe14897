/*
 * Fetches the user's attendance history and turns it into a single list of strings for display.
 * Each record is a map read through its "is_normal" and "check_time" keys. Records are split into
 * normal and abnormal groups. Each non-empty group is added as a count header followed by its
 * check times, with the abnormal group first. A failed response yields an empty list.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.DateModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * Describe: 进场历史模块
 */
public class MyAttendanceModel extends BaseModel implements DateModel {

    Gson gson;
    Application application;

    /*---------------------------------------方法---------------------------------------*/

    public MyAttendanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<String>> getDateList(String token, String jsonStr) {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                .getMyAttendanceInfo(token, jsonStr)
                .flatMap(new Function<BaseResponse<List<Map<String, String>>>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(BaseResponse<List<Map<String, String>>> listBaseResponse) throws Exception {

                        List<String> resultList = new ArrayList<>();
                        if (listBaseResponse.isSuccess()) {
                            List<Map<String, String>> historyList = listBaseResponse.getResult();//  获取历史记录列表

                            //按照返回的进场数据的 is_normal 字段 构建正常天数和异常天数数据

                            List<String> normalList = new ArrayList<>();
                            List<String> abnormalList = new ArrayList<>();

                            // Within each group, check times keep the order the server returned
                            // them in.
                            for (int i = 0; i < historyList.size(); i++) {
                                // Only the exact value "1" counts as normal and every other value
                                // counts as abnormal. A record without "is_normal" throws a
                                // NullPointerException here.
                                if (historyList.get(i).get("is_normal").equals("1")) {
                                    normalList.add(historyList.get(i).get("check_time"));
                                } else {
                                    abnormalList.add(historyList.get(i).get("check_time"));
                                }
                            }
                            // For example, one abnormal and two normal records give ["异常1天", t1,
                            // "正常2天", t2, t3], where each header carries its group's size.
                            if (abnormalList.size() > 0) {
                                resultList.add("异常" + abnormalList.size() + "天");
                                resultList.addAll(abnormalList);
                            }
                            if (normalList.size() > 0) {
                                resultList.add("正常" + normalList.size() + "天");
                                resultList.addAll(normalList);
                            }
                        }
                        return Observable.just(resultList);
                    }
                });
    }
}
