/*
 * Loads the device contacts through ContactDataHelper and fills each one's pinyin spelling, index
 * abbreviation and first abbreviation from PathIndexHelper.splitPath. It returns them sorted by
 * PinyinComparator. The work runs when queryContactList is called, not on subscription, and
 * Observable.just wraps the finished list.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.app.helper.ContactDataHelper;
import com.talrivex.modulecontacts.app.helper.PinyinComparator;
import com.talrivex.modulecontacts.app.util.helper.PathIndexHelper;
import com.talrivex.modulecontacts.contract.ContactListModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SearchMobileContactModel extends BaseModel implements ContactListModel {
    Gson gson;
    Application application;

    public SearchMobileContactModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<List<User>> queryContactList() {
        List<User> contacts = ContactDataHelper.loadContacts(application, "");
        // A null result becomes an empty list, so an empty payload is emitted instead of a
        // failure.
        if(contacts == null) {
            contacts = new ArrayList<>();
        }
        for (int i = contacts.size() - 1; i >= 0; i--) {
            User contact = contacts.get(i);
            // splitPath returns three slots: the pinyin array, the abbreviation string and the
            // first abbreviation.
            Object[] obj = PathIndexHelper.splitPath(contact.getName());
            contact.setPinyinArray((String[]) obj[0]);
            String abbr = (String) obj[1];
            // An abbreviation that does not start with an ASCII letter goes into the "#" bucket.
            // For example, "zs" stays "zs", while "3a" or an empty value becomes "#".
            if(abbr == null || abbr.equals("")) {
                contact.setAbbr("#");
            } else {
                int ch = abbr.charAt(0);
                if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                    contact.setAbbr(abbr);
                } else {
                    contact.setAbbr("#");
                }
            }
            contact.setFirstAbbr((String) obj[2]);
        }
        Collections.sort(contacts, new PinyinComparator());
        return Observable.just(contacts);
    }
}
