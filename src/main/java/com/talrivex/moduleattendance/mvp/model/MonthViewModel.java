/*
 * Builds a month of per-day punch-card rows from the server's raw punch records. getMonthPlayCards
 * turns the given date into the first and last second of its month. It sends that range as a JSON
 * body together with the user token. In a flatMap it then creates one MonthPlayCardRecord for each
 * calendar day and attaches each day's PlayCardRecords by matching formatted day labels. The
 * Calendar set up before the request is captured by the mapping function, so the month, year and
 * day count used there all come from the same input date.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.MonthPlayCardModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.MonthPlayCardRecord;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.armscomponent.commonservice.commoninterface.ComparatorSortCard;

import org.json.JSONObject;

/**
 * Describe: 月卡片数据模块
 */
public class MonthViewModel extends BaseModel implements MonthPlayCardModel {

    Gson gson;
    Application application;

    /*---------------------------------------方法---------------------------------------*/

    public MonthViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<MonthPlayCardRecord>>> getMonthPlayCards(final Date date) {

        // The day and clock parts of this pattern are literal digits, so only the year and month
        // come from the date. A date in month 4 gives "yyyy/04/01 00:00:00" with that date's year.
        String formatStartDate = TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM/01 00:00:00", Locale.getDefault()));
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum returns the real length of this month, from 28 to 31. That number is
        // spliced into the next pattern as a literal, so month 4 yields ".../04/30 23:59:59".
        String formatLastDate = String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String formatEndDate = TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM/" + formatLastDate + " 23:59:59", Locale.getDefault()));


        // Parsing both strings back in the default time zone gives the local start and end of the
        // month in milliseconds.
        long startTimestamp = TimeUtils.string2Millis(formatStartDate, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));
        long endTimestamp = TimeUtils.string2Millis(formatEndDate, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));

        // Both bounds go through the module's toSeconds helper before they are placed in the
        // request body.
        startTimestamp = com.talrivex.moduleattendance.app.util.TimeUtils.toSeconds(startTimestamp);
        endTimestamp = com.talrivex.moduleattendance.app.util.TimeUtils.toSeconds(endTimestamp);

        JSONObject timeJson = new JSONObject();
        // JSONObject.put declares a checked exception. If it were thrown, the body would lack that
        // key and the request would still be sent.
        try {
            timeJson.put("startTimeSpan", startTimestamp);
            timeJson.put("endTimeSpan", endTimestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable<BaseResponse<List<MonthPlayCardRecord>>> listObservable = mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                .getPlayCardRecords(AppPrefs.getUserToken(), timeJson.toString())
                .flatMap(new Function<BaseResponse<List<PlayCardRecord>>, ObservableSource<BaseResponse<List<MonthPlayCardRecord>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<MonthPlayCardRecord>>> apply(BaseResponse<List<PlayCardRecord>> listBaseResponse) throws Exception {
                        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
                        int month = calendar.get(Calendar.MONTH) + 1;//获得当前月份
                        int totalDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//获得当前月份总天数
                        int year = calendar.get(Calendar.YEAR);
                        List<MonthPlayCardRecord> monthPlayCardRecords = new ArrayList<>();
                        BaseResponse<List<MonthPlayCardRecord>> response = new BaseResponse<>();
                        response.setCode(listBaseResponse.getCode());
                        response.setMsg(listBaseResponse.getMsg());
                        response.setSuccess(listBaseResponse.isSuccess());
                        // One placeholder row is created for every day, so days without punches
                        // still appear in the result. iDay runs from 0 to totalDay-1, which maps
                        // to day numbers 1 to totalDay.
                        for (int iDay = 0; iDay < totalDay; iDay++) {
                            MonthPlayCardRecord record = new MonthPlayCardRecord();
                            String busM;
                            // Two-digit padding makes the label match the "MM月dd日" format used for
                            // the punch records below, and the matching depends on that. Month 4
                            // with iDay 8 gives "04月09日", and iDay 9 gives "04月10日".
                            if (month < 10) {
                                busM = "0" + month;
                            } else {
                                busM = String.valueOf(month);
                            }
                            String busD;
                            if (iDay < 9) {
                                busD = "0" + (iDay + 1);
                            } else {
                                busD = String.valueOf(iDay + 1);
                            }
                            record.setData_str(busM + "月" + busD + "日");
                            record.setTime_str(year + "-" + busM + "-" + busD);
                            monthPlayCardRecords.add(record);
                        }
                        // 获取原始返回数据后遍历数据
                        if (listBaseResponse.isSuccess()) {
                            List<PlayCardRecord> cardRecords = listBaseResponse.getResult();
                            for (PlayCardRecord card : cardRecords) {
                                // check_time is parsed as a number, and a non-numeric value throws
                                // and ends the Observable with an error. The converted time is
                                // formatted into day and clock strings that are stored on the
                                // record itself.
                                long timeMillis = com.talrivex.moduleattendance.app.util.TimeUtils.toMillis(Long.parseLong(card.getCheck_time()));
                                card.setDate(TimeUtils.millis2String(timeMillis, new SimpleDateFormat("MM月dd日", Locale.getDefault())));
                                card.setTime(TimeUtils.millis2String(timeMillis, new SimpleDateFormat("HH:mm:ss", Locale.getDefault())));
                            }
                            for (MonthPlayCardRecord mRecord : monthPlayCardRecords) {
                                List<PlayCardRecord> temCard = new ArrayList<>();
                                for (PlayCardRecord cardRecord : cardRecords) {
                                    // A record joins a day only when its "MM月dd日" string equals
                                    // that day's label. The year is not compared.
                                    if (mRecord.getData_str().equals(cardRecord.getDate())) {
                                        temCard.add(cardRecord);
                                    }
                                    mRecord.setDayList(temCard);
                                }
                                // 设定记录排序 给上下班打卡和早晚打卡进行赋值(按照当天记录排序正确即可)
                                if (!temCard.isEmpty() && temCard.size() != 1) {
                                    Collections.sort(temCard, new ComparatorSortCard());
                                    mRecord.setFirstTimestamp(Long.parseLong(temCard.get(0).getCheck_time()));
                                    mRecord.setLastTimestamp(Long.parseLong(temCard.get(temCard.size() - 1).getCheck_time()));
                                }
                            }
                        }
                        response.setResult(monthPlayCardRecords);
                        return Observable.just(response);
                    }
                });
        return listObservable;
    }
}
