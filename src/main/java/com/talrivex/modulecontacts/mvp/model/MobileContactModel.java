/*
 * Turns the device contacts, loaded through ContactDataHelper with the injected Application, into
 * an alphabetic list. Each User gets pinyin data from PathIndexHelper.splitPath, the list is
 * sorted with PinyinComparator, and a header String goes before each run of users with the same
 * first abbreviation.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.app.helper.ContactDataHelper;
import com.talrivex.modulecontacts.app.helper.PinyinComparator;
import com.talrivex.modulecontacts.app.util.helper.PathIndexHelper;
import com.talrivex.modulecontacts.contract.ContactHistoryModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class MobileContactModel extends BaseModel implements ContactHistoryModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MobileContactModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, queryContactHistory must not be called, since it passes application to
        // loadContacts.
        application = null;
    }

    @Override
    public Observable<List<Object>> queryContactHistory() {
        // The load runs when queryContactHistory is called, not on subscription, because
        // Observable.just receives the finished list. A null result becomes an empty list.
        List<User> userList = ContactDataHelper.loadContacts(application, "");
        if (userList == null) {
            userList = new ArrayList<>();
        }
        // splitPath yields the pinyin array, the abbreviation and the first abbreviation in slots
        // 0, 1 and 2. An abbreviation that is empty or doesn't start with an ASCII letter becomes
        // "#".
        for (int i = userList.size() - 1; i >= 0; i--) {
            User temp = userList.get(i);
            Object[] objs = PathIndexHelper.splitPath(temp.getName());
            temp.setPinyinArray((String[]) objs[0]);
            String str = (String) objs[1];
            if (str != null && !str.equals("")) {
                char ch = str.charAt(0);
                if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                    temp.setAbbr(str);
                } else {
                    temp.setAbbr("#");
                }
            } else {
                temp.setAbbr("#");
            }
            str = (String) objs[2];
            temp.setFirstAbbr(str);
        }
        Collections.sort(userList, new PinyinComparator());
        String firstAbbr = "";
        List<Object> itemList = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            User temp = userList.get(i);
            String currentFirstAbbr = temp.getFirstAbbr();
            // Users with an empty first abbreviation are left out. Headers compare
            // case-insensitively, so first abbreviations "a", "A", "b" give "a", user, user, "b",
            // user.
            if (!TextUtils.isEmpty(currentFirstAbbr)) {
                if (!currentFirstAbbr.equalsIgnoreCase(firstAbbr)) {
                    firstAbbr = currentFirstAbbr;
                    itemList.add(firstAbbr);
                }
                itemList.add(temp);
            }
        }
        return Observable.just(itemList);
    }
}
