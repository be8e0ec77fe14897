package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.bean.UnReadCountInfo;

/**
 * 获取所需要的数据
 */
public interface MineDataModel extends IModel {

    /**
     * 获取未读消息总数
     */
    Observable<BaseResponse<UnReadCountInfo>> queryUnreadCount(String communityId, String userId);

    /**
     * 获取帐套信息
     */
    Observable<BaseResponse<List<Book>>> queryBooks(String useTag, Map<String, String> params);

    /**
     * 获取帐套信息
     */
    Observable<BaseResponse<List<Book>>> queryBookList(Map<String, String> params);
}
