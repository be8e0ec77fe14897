/*
 * Reads and updates locally stored Notice and FileCirculated records in the default Realm through
 * a lazily created singleton. Each method opens its own Realm instance, runs one query, and closes
 * it before returning, so no open Realm is held between calls. Lists and single notices are
 * returned as detached copies made with copyFromRealm, which stay usable after the Realm is
 * closed; counts come back as ints. List queries sort by createTime, newest first.
 */
package com.talrivex.modulenotice.mvp.model.local;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public class NoticeCache {

    private static NoticeCache instance;

    private NoticeCache() {

    }

    /**
     * Created on the first call and reused afterwards; the instance holds no fields, so all state
     * lives in Realm.
     */
    public static NoticeCache getInstance() {
        if (instance == null) {
            instance = new NoticeCache();
        }
        return instance;
    }

    /**
     * 根据消息的类型查询出消息列表
     *
     * 按照 createTime 降序排序
     * @param type 通知类型
     */
    public List<Notice> getNoticesByType(int type) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Notice> query = realm.where(Notice.class);
        query.equalTo("type", Integer.valueOf(type));
        query.sort("createTime", Sort.DESCENDING);
        Iterable<Notice> results = query.findAll();
        // Copying must happen before close(): managed results become invalid once their Realm is
        // closed, while these copies are plain objects the caller may keep, and changes to them
        // are not written back.
        List<Notice> unmanaged = realm.copyFromRealm(results);
        realm.close();
        return unmanaged;
    }

    /**
     * 查询未读消息条数
     */
    public int getUnreadNoticeCount() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Notice> query = realm.where(Notice.class);
        query.equalTo("readStatus", Boolean.valueOf(false));
        // Counts Notice records only; unread FileCirculated records are counted separately by
        // getUnreadFileCount.
        int size = (int) query.count();
        realm.close();
        return size;
    }

    /**
     * 查询流转文件的未读消息条数
     */
    public int getUnreadFileCount() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<FileCirculated> query = realm.where(FileCirculated.class);
        query.equalTo("readStatus", Boolean.valueOf(false));
        int size = (int) query.count();
        realm.close();
        return size;
    }

    /**
     * 查询未读消息列表
     */
    public List<Notice> getUnreadNotices() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Notice> query = realm.where(Notice.class);
        query.equalTo("readStatus", Boolean.valueOf(false));
        query.sort("createTime", Sort.DESCENDING);
        Iterable<Notice> results = query.findAll();
        List<Notice> unmanaged = realm.copyFromRealm(results);
        realm.close();
        return unmanaged;
    }

    /**
     * 根据消息的唯一标识 recordId 获取指定的消息
     * @param recordId 消息唯一标识
     * @return 未找到时为 null
     */
    public Notice getNoticeByRecordId(String recordId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Notice> query = realm.where(Notice.class);
        query.equalTo("recordId", recordId);
        // If several notices share a recordId, only the first match is copied.
        Notice result = query.findFirst();
        Notice unmanaged = null;
        if (result != null) {
            unmanaged = realm.copyFromRealm(result);
        }
        realm.close();
        return unmanaged;
    }

    /**
     * 获取指定类型之外的消息列表
     * @param type 通知类型
     */
    public List<Notice> getNoticesNotOfType(int type) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Notice> query = realm.where(Notice.class);
        // notEqualTo keeps every other type, e.g. passing 2 keeps notices of type 1 or 3 and drops
        // only those of type 2.
        query.notEqualTo("type", Integer.valueOf(type));
        query.sort("createTime", Sort.DESCENDING);
        Iterable<Notice> results = query.findAll();
        List<Notice> unmanaged = realm.copyFromRealm(results);
        realm.close();
        return unmanaged;
    }

    /**
     * 消息设置为已读，并返回未读消息数
     * @param recordId 消息唯一标识
     * @return 未找到消息时为 -1
     */
    public int markAsReadAndCountUnread(String recordId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Notice> query = realm.where(Notice.class);
        query.equalTo("recordId", recordId);
        Notice result = query.findFirst();
        // A missing recordId returns -1 without opening a transaction, so callers can tell "not
        // found" apart from a real count of zero.
        if (result == null) {
            realm.close();
            return -1;
        }

        // The update and the follow-up count share one write transaction; the count is taken after
        // setReadStatus, so it already excludes this notice. Example: 3 unread including this one
        // gives 2; if it was already read, 3 unread gives 3.
        realm.beginTransaction();

        result.setReadStatus(true);

        RealmQuery<Notice> queryUnread = realm.where(Notice.class);
        queryUnread.equalTo("readStatus", Boolean.valueOf(false));
        int size = (int) queryUnread.count();

        realm.commitTransaction();

        realm.close();
        return size;
    }

    /**
     * 查询指定类型 + areaKey 的已读列表
     *
     * @param type 通知类型
     */
    public List<Notice> getReadNoticesByArea(int type, String areaKey) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Notice> query = realm.where(Notice.class);
        // The three conditions are combined with AND: only read notices matching both the area key
        // and the type are returned.
        query.equalTo("areaKey", areaKey);
        query.equalTo("type", Integer.valueOf(type));
        query.equalTo("readStatus", Boolean.valueOf(true));
        query.sort("createTime", Sort.DESCENDING);
        Iterable<Notice> results = query.findAll();
        List<Notice> unmanaged = realm.copyFromRealm(results);
        realm.close();
        return unmanaged;
    }

    /**
     * 查询流转文件的本地缓存，按照 createTime 降序排序
     */
    public List<FileCirculated> getFileCirculatedList() {
        // Unlike the Notice queries, no filter is applied: every FileCirculated record, read or
        // not, is returned.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<FileCirculated> query = realm.where(FileCirculated.class);
        query.sort("createTime", Sort.DESCENDING);
        Iterable<FileCirculated> results = query.findAll();
        List<FileCirculated> unmanaged = realm.copyFromRealm(results);
        realm.close();
        return unmanaged;
    }

    /**
     * 查询指定 areaKey 的已读列表
     * 排除指定的通知类型
     *
     * @param type 要排除的通知类型
     */
    public List<Notice> getReadNoticesNotOfType(int type, String areaKey) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Notice> query = realm.where(Notice.class);
        query.equalTo("areaKey", areaKey);
        // Mirror of getReadNoticesByArea with the type test inverted: read notices in the area
        // whose type differs from the argument.
        query.notEqualTo("type", Integer.valueOf(type));
        query.equalTo("readStatus", Boolean.valueOf(true));
        query.sort("createTime", Sort.DESCENDING);
        Iterable<Notice> results = query.findAll();
        List<Notice> unmanaged = realm.copyFromRealm(results);
        realm.close();
        return unmanaged;
    }

}
