package com.talrivex.moduleattendance.mvp.model.playcard;

import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.h0;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

/**
 * Created on the first getInstance() call. The private constructor makes getInstance() the only
 * way to obtain one.
 */
public class PlayCardRecordDao {
    private static PlayCardRecordDao instance;

    private PlayCardRecordDao() {
    }

    public static PlayCardRecordDao getInstance() {
        if (instance == null) {
            instance = new PlayCardRecordDao();
        }
        return instance;
    }

    /**
     * Each method obtains its own h0 instance from h0.B() and closes it before returning, so none
     * is held between calls. Every result is computed before close().
     */
    public List<PlayCardRecord> getRecordsByDate(String dateStr) {
        h0 realm = h0.B();
        RealmQuery<PlayCardRecord> query = realm.c(PlayCardRecord.class);
        query.b("date", dateStr);
        query.a("check_time", Sort.DESCENDING);

        List<PlayCardRecord> resultRecords = query.e();
        List<PlayCardRecord> datas = realm.a(resultRecords);
        realm.close();
        return datas;
    }

    public boolean hasRecordOnDate(String dateStr) {
        h0 realm = h0.B();
        RealmQuery<PlayCardRecord> query = realm.c(PlayCardRecord.class);
        query.a("date", dateStr);

        boolean isEmpty = query.c() > 0;
        realm.close();
        return isEmpty;
    }

    public String getLatestCheckTime() {
        h0 realm = h0.B();
        RealmQuery<PlayCardRecord> query = realm.c(PlayCardRecord.class);
        query.a("check_time", Sort.DESCENDING);

        PlayCardRecord record = query.f();
        // Returns the string "0" rather than null when query.f() yields no record.
        String latestTime = record != null ? record.getCheck_time() : "0";
        realm.close();
        return latestTime;
    }
}
