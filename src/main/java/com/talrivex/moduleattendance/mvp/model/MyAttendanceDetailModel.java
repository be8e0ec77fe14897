/*
 * Fetches a user's attendance detail and flattens it into one sectioned list for display. Shift
 * descriptions from workshift_list are looked up by work_shift_id and written onto each clock
 * entry. The entries are then split into two groups by clocks_type. Each non-empty group is
 * emitted as a String header followed by its ClocksListBean items. A failed response yields an
 * empty list.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.ScheduleDateModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyAttendanceDetail;

/**
 * Describe: 获取进场详情
 */
public class MyAttendanceDetailModel extends BaseModel implements ScheduleDateModel {

    Gson gson;
    Application application;

    /*---------------------------------------方法---------------------------------------*/

    public MyAttendanceDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<Object>> getScheduleList(String token, String jsonStr) {

        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                .getMyAttendanceDetails(token, jsonStr)
                .flatMap(new Function<BaseResponse<MyAttendanceDetail>, ObservableSource<List<Object>>>() {
                    @Override
                    public ObservableSource<List<Object>> apply(BaseResponse<MyAttendanceDetail> listBaseResponse) throws Exception {

                        List<Object> resultList = new ArrayList<>();
                        if (listBaseResponse.isSuccess()) {
                            MyAttendanceDetail workDetail = listBaseResponse.getResult();


                            // 用于存储工作shift 排班数据
                            Map<String, String> workMap = new HashMap<>();
                            for (int i = 0; i < workDetail.getWorkshift_list().size(); i++) {
                                MyAttendanceDetail.WorkshiftListBean bean = workDetail.getWorkshift_list().get(i);
                                String timeStr = bean.getTime_range_str();
                                timeStr = TextUtils.isEmpty(timeStr) ? "" : timeStr;
                                workMap.put(bean.getWork_shift_id(), bean.getTitle() + timeStr);
                            }
                            List<Object> referrerList = new ArrayList<>();
                            List<Object> detailList = new ArrayList<>();
                            for (int i = 0; i < workDetail.getClocks_list().size(); i++) {
                                MyAttendanceDetail.ClocksListBean bean = workDetail.getClocks_list().get(i);
                                // Entries whose shift id is not in the map get an empty
                                // description rather than null.
                                bean.setWork_shift_desc(workMap.containsKey(bean.getWork_shift_id()) ? workMap.get(bean.getWork_shift_id()) : "");

                                // Type "3" goes to the second group and every other type goes to
                                // the first. A null clocks_type would throw here.
                                if (bean.getClocks_type().equals("3")) {
                                    detailList.add(bean);
                                } else {
                                    referrerList.add(bean);
                                }
                            }
                            // Each header is the shift description of its group's first entry, so
                            // the list mixes String and ClocksListBean items. For example, two
                            // type "1" entries and one type "3" entry give [desc, bean, bean,
                            // desc, bean].
                            if (referrerList.size() > 0) {
                                resultList.add(((MyAttendanceDetail.ClocksListBean) referrerList.get(0)).getWork_shift_desc());
                                resultList.addAll(referrerList);
                            }
                            if (detailList.size() > 0) {
                                resultList.add(((MyAttendanceDetail.ClocksListBean) detailList.get(0)).getWork_shift_desc());
                                resultList.addAll(detailList);
                            }
                        }
                        return Observable.just(resultList);
                    }
                });
    }
}
