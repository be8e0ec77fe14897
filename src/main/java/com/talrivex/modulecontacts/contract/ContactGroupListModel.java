/*
 * Declares one reactive query that emits the Group list for a book id, taking an extra remoteParam
 * string alongside the id.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;

public interface ContactGroupListModel extends IModel {
    /**
     * 查询分组列表数据
     *
     * @param bookId      书籍ID
     * @param remoteParam 远程参数
     */
    Observable<List<Group>> queryGroupList(String bookId, String remoteParam);
}
