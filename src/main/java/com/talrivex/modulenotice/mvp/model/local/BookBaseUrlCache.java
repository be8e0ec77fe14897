/*
 * Looks up a contact book's dynamic base URL in the default Realm, through a lazily created
 * singleton that opens and closes a Realm for every query.
 */
package com.talrivex.modulenotice.mvp.model.local;

import io.realm.Realm;
import io.realm.RealmQuery;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

/**
 * 通讯录 baseUrl 本地缓存
 */
public class BookBaseUrlCache {

    private static BookBaseUrlCache instance;

    private BookBaseUrlCache() {
    }

    public static BookBaseUrlCache getInstance() {
        if (instance == null) {
            instance = new BookBaseUrlCache();
        }
        return instance;
    }

    /**
     * 查询通讯录的 baseUrl 地址
     *
     * @param ownerId 通讯录的 id
     * @return baseUrl，未找到时为 null
     */
    public String getBookBaseUrl(String ownerId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        query.equalTo("id", ownerId);
        Book unique = query.findFirst();
        String url = null;
        if (unique != null) {
            // The URL is read before realm.close(), since the managed Book can no longer be
            // accessed once its Realm is closed; only the String leaves the method.
            url = unique.getDynamicBaseUrl();
        }
        realm.close();
        return url;
    }
}
