/*
 * Declares one parameterless reactive query that emits a list of User contacts.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface ContactListModel extends IModel {

    Observable<List<User>> queryContactList();
}
