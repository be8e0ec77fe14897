/*
 * Produces today's attendance state by combining server calls with a local Realm store of punch
 * records. getTodayAttendanceState and getAttendanceStateByParams run one chain. It decides
 * whether the current month's records need fetching, fetches and stores them, and passes the last
 * check time found to a state request. It then stores the records that request returns and pairs
 * the returned groups with today's records read back through PlayCardRecordDao. getAttendanceState
 * makes no network call and returns only local records with an empty group. The network stages
 * call blockingFirst, so they hold the subscribing thread until each reply arrives.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.AttendanceStateModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.talrivex.moduleattendance.mvp.model.playcard.PlayCardRecordDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.realm.ImportFlag;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceBook;
import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceStateInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayCardTodayModel extends BaseModel implements AttendanceStateModel {
    Gson gson;
    Application application;

    public PlayCardTodayModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }

    /**
     * A null params selects getPlayCardToday with a JSON body. A non-null map selects
     * getAttendanceStatus, and the key lastTimeSpan is written into the caller's map, so the map
     * is changed.
     */
    private Observable<AttendanceStateInfo> queryPlayCardState(Map<String, String> params) {
        return Observable.create(new ObservableOnSubscribe<Long[]>() {
            @Override
            public void subscribe(ObservableEmitter<Long[]> e) throws Exception {
                long startTimeSpan = -1;
                long endTimeSpan = -1;
                Date date = new Date();
                Date startDate = null;
                Date endDate = null;
                // Both strings hold the current year and month in yyyy/MM form, so the two DAO
                // checks below test the same value.
                String dateStart = TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM", Locale.getDefault()));
                String dateEnd = TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM", Locale.getDefault()));

                // A month with no stored record is marked for fetching by keeping today's date.
                if (!PlayCardRecordDao.getInstance().hasRecordOnDate(dateStart)) {
                    startDate = date;
                }
                if (!PlayCardRecordDao.getInstance().hasRecordOnDate(dateEnd)) {
                    endDate = date;
                }

                // Both spans stay -1 when neither date is set
                if (startDate != null || endDate != null) {
                    // If only one side is set, the other takes its date, so the span covers a
                    // single month.
                    if (startDate == null) {
                        startDate = endDate;
                    }
                    if (endDate == null) {
                        endDate = startDate;
                    }
                    // Digits, spaces and colons in the pattern are literal text, so only the year
                    // and month come from the date. The start is therefore the first day of the
                    // month at midnight.
                    String dateStartStr = TimeUtils.date2String(startDate, new SimpleDateFormat("yyyy/MM/01 00:00:00", Locale.getDefault()));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDate);
                    // getActualMaximum gives the month's last day. For example, a February outside
                    // a leap year gives 28, so dateEndStr ends in /28 23:59:59.
                    int s = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    String dateEndStr = TimeUtils.date2String(endDate, new SimpleDateFormat("yyyy/MM/" + s + " 23:59:59", Locale.getDefault()));
                    // Both strings are parsed back with a full pattern into millis in the default
                    // time zone, then passed through the module's toSeconds to form the request
                    // bounds.
                    long time1 = TimeUtils.string2Millis(dateStartStr, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));
                    long time2 = TimeUtils.string2Millis(dateEndStr, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));
                    startTimeSpan = com.talrivex.moduleattendance.app.util.TimeUtils.toSeconds(time1);
                    endTimeSpan = com.talrivex.moduleattendance.app.util.TimeUtils.toSeconds(time2);
                }

                if (e.isDisposed()) {
                    return;
                } else {
                    e.onNext(new Long[]{startTimeSpan, endTimeSpan});
                    e.onComplete();
                }
            }
        }).flatMap(new Function<Long[], ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Long[] longs) throws Exception {
                // Negative bounds mean no fetch is made, and the last check time comes from the
                // local store instead.
                long s = longs[0];
                long e = longs[1];
                // lastTimeSpan stays "0" when the record request is null, fails or returns an
                // empty list.
                String lastTimeSpan = "0";
                if (s < 0 && e < 0) {
                    lastTimeSpan = PlayCardRecordDao.getInstance().getLatestCheckTime();
                } else {
                    // A JSONException from put is only printed, and the chain carries on with
                    // whatever the body holds.
                    JSONObject param = new JSONObject();
                    try {
                        param.put("startTimeSpan", s);
                        param.put("endTimeSpan", e);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    Observable<BaseResponse<List<PlayCardRecord>>> observable
                            = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getPlayCardRecords(AppPrefs.getUserToken(), param.toString());
                    if (observable != null) {
                        // blockingFirst waits on this thread for the first reply. A network error
                        // is thrown here and ends the chain with onError.
                        BaseResponse<List<PlayCardRecord>> result = observable.blockingFirst();
                        if (result.isSuccess()) {
                            // Store the fetched records locally with formatted date and time
                            Realm realm = Realm.getDefaultInstance();
                            // The Realm is opened and closed within this block, so it never leaves
                            // the thread running this stage. Any RuntimeException, such as a
                            // non-numeric check_time failing Long.valueOf, cancels the open
                            // transaction and is rethrown after the Realm closes.
                            try {
                            realm.beginTransaction();
                            List<PlayCardRecord> list = result.getResult();
                            for (int i = 0; i < list.size(); i++) {
                                PlayCardRecord record = list.get(i);
                                // Each record overwrites lastTimeSpan, so after the loop it holds
                                // the check_time of the last record in list order. That value is
                                // what the state request receives.
                                lastTimeSpan = record.getCheck_time();
                                long time = com.talrivex.moduleattendance.app.util.TimeUtils.toMillis(Long.valueOf(lastTimeSpan));
                                // The date and time are set before copyToRealm so the stored
                                // copies carry them. The yyyy/MM/dd format matches the lookup
                                // string that buildStateInfo builds for today.
                                record.setDate(TimeUtils.millis2String(time, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())));
                                record.setTime(TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm:ss", Locale.getDefault())));
                            }
                            realm.copyToRealm(list, new ImportFlag[0]);
                            realm.commitTransaction();
                            } catch (RuntimeException ex) {
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                                throw ex;
                            } finally {
                            realm.close();
                            }
                        }
                    }

                }
                return Observable.just(lastTimeSpan);
            }
        }).flatMap(new Function<String, ObservableSource<List<AttendanceBook>>>() {
            @Override
            public ObservableSource<List<AttendanceBook>> apply(String lastTimeSpan) throws Exception {
                List<AttendanceBook> list = new ArrayList<>();
                BaseResponse<AttendanceStateInfo> result;
                if (params == null) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("lastTimeSpan", lastTimeSpan);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The token is passed as its own argument, so the JSON body carries only
                    // lastTimeSpan.
                    result = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getPlayCardToday(AppPrefs.getUserToken(), o.toString()).blockingFirst();
                } else {
                    params.put("lastTimeSpan", lastTimeSpan);
                    result = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getAttendanceStatus(params).blockingFirst();
                }

                // A null or failed result leaves the group list empty, and buildStateInfo still
                // runs and returns the local records.
                if (result != null) {
                    if (result.isSuccess()) {
                        // Groups go straight into the result. Records go only to Realm and reach
                        // the caller through the DAO read in buildStateInfo.
                        list.addAll(result.getResult().getGroup());

                        Realm realm = Realm.getDefaultInstance();
                        try {
                        realm.beginTransaction();

                        List<PlayCardRecord> records = result.getResult().getRecords();
                        for (int i = 0; i < records.size(); i++) {
                            PlayCardRecord record = records.get(i);
                            long time = com.talrivex.moduleattendance.app.util.TimeUtils.toMillis(Long.valueOf(record.getCheck_time()));
                            record.setDate(TimeUtils.millis2String(time, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())));
                            record.setTime(TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm:ss", Locale.getDefault())));
                        }
                        realm.copyToRealm(records, new ImportFlag[0]);
                        realm.commitTransaction();
                        } catch (RuntimeException ex) {
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                            throw ex;
                        } finally {
                        realm.close();
                        }
                    }
                }
                return Observable.just(list);
            }
        }).flatMap(new Function<List<AttendanceBook>, ObservableSource<AttendanceStateInfo>>() {
            @Override
            public ObservableSource<AttendanceStateInfo> apply(List<AttendanceBook> books) throws Exception {
                return buildStateInfo(books);
            }
        });
    }

    @Override
    public Observable<AttendanceStateInfo> getAttendanceState() {
        // Makes no server call. It returns an empty group plus whatever records the local store
        // holds for today.
        return buildStateInfo(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<AttendanceStateInfo> getAttendanceStateByParams(Map<String, String> params) {
        return queryPlayCardState(params);
    }

    @Override
    public Observable<AttendanceStateInfo> getTodayAttendanceState() {
        return queryPlayCardState(null);
    }

    /**
     * Copies the given books into a new list, so a null argument gives an empty group. Today's
     * records are read when the observable is subscribed, not when this method is called.
     */
    private Observable<AttendanceStateInfo> buildStateInfo(final List<AttendanceBook> attendanceBooks) {
        return Observable.create(new ObservableOnSubscribe<AttendanceStateInfo>() {
            @Override
            public void subscribe(ObservableEmitter<AttendanceStateInfo> e) throws Exception {
                AttendanceStateInfo info = new AttendanceStateInfo();
                List<AttendanceBook> list = new ArrayList<>();
                if (attendanceBooks != null) {
                    list.addAll(attendanceBooks);
                }
                info.setGroup(list);
                Date date = new Date();
                String dateStr = TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()));
                info.setRecords(PlayCardRecordDao.getInstance().getRecordsByDate(dateStr));
                e.onNext(info);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<BaseResponse> checkInAttendance(String govId) {
        // Returns the Retrofit observable as is, with govId passed unchanged and no local store
        // involved.
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getMemberPhotoSignInRole(govId);
    }
}
