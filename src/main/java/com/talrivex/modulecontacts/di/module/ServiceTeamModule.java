/*
 * Static providers: a new empty ArrayList of User per call, and a ServiceTeamAdapter wrapping the
 * list passed in; abstract, so not instantiated directly.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public abstract class ServiceTeamModule {
    static List<User> provideServiceTeamUsers() {
        return new ArrayList<>();
    }

    static ServiceTeamAdapter provideServiceTeamAdapter(List<User> list) {
        return new ServiceTeamAdapter(list);
    }
}
