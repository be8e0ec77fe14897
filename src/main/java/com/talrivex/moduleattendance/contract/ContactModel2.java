package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ContactEnter;

/**
 * <p>描述：通讯录</p>
 */
public interface ContactModel2 extends IModel {

    /**
     * 获取进厂人员列表
     *
     * @param govId
     * @param keyword
     * @param type
     * @param page
     */
    Observable<BaseResponse<List<ContactEnter>>> getContactEnterList(String govId, String keyword, int type, int page);
}
