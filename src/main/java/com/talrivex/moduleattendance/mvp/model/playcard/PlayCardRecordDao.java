package com.talrivex.moduleattendance.mvp.model.playcard;

import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.Realm;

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
     * Each method obtains its own Realm instance from Realm.getDefaultInstance() and closes it before returning, so none
     * is held between calls. Every result is computed before close().
     */
    public List<PlayCardRecord> getRecordsByDate(String dateStr) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<PlayCardRecord> query = realm.where(PlayCardRecord.class);
        query.beginsWith("date", dateStr);
        query.sort("check_time", Sort.DESCENDING);

        List<PlayCardRecord> resultRecords = query.findAll();
        List<PlayCardRecord> datas = realm.copyFromRealm(resultRecords);
        realm.close();
        return datas;
    }

    public boolean hasRecordOnDate(String dateStr) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<PlayCardRecord> query = realm.where(PlayCardRecord.class);
        query.contains("date", dateStr);

        boolean isEmpty = query.count() > 0;
        realm.close();
        return isEmpty;
    }

    public String getLatestCheckTime() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<PlayCardRecord> query = realm.where(PlayCardRecord.class);
        query.sort("check_time", Sort.DESCENDING);

        PlayCardRecord record = query.findFirst();
        // Returns the string "0" rather than null when query.findFirst() yields no record.
        String latestTime = record != null ? record.getCheck_time() : "0";
        realm.close();
        return latestTime;
    }
}
