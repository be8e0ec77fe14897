/*
 * Shows the service team that AppPrefs stores as a JSON array of users. loadTeamList parses it
 * with Gson, copies the users into the injected teamUsers list and refreshes the injected adapter.
 * Nothing here calls the model or the network.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactImportModel;
import com.talrivex.modulecontacts.contract.ContactEmptyView;
import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ServiceTeamListPresenter extends BasePresenter<ContactImportModel, ContactEmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    List<User> teamUsers;
    @Inject
    ServiceTeamAdapter adapter;

    @Inject
    public ServiceTeamListPresenter(ContactImportModel model, ContactEmptyView rootView) {
        super(model, rootView);
    }

    public void loadTeamList(){
        List<User> result = new ArrayList<>();
        String list =  AppPrefs.getServiceTeamList();
        // An empty or missing pref leaves result as an empty list, so teamUsers is cleared and the
        // adapter shows no users.
        if(!TextUtils.isEmpty(list)){
            Type type = new TypeToken<List<User>>(){}.getType();
            result = new Gson().fromJson(list, type);

        }
        // teamUsers is refilled in place rather than replaced, so holders of the same injected
        // list see the new entries.
        teamUsers.clear();
        for(int i = 0 ; i<result.size();i++){
            teamUsers.add(result.get(i));
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
