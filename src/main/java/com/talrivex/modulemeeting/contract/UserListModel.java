package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface UserListModel extends IModel {
    /**
     * Loads users for the given token and JSON query string.
     */
    Observable<BaseResponse<List<User>>> getUserList(String token, String jsonStr);
}
