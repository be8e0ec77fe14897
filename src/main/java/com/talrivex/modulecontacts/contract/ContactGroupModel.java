package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

/**
 * 通讯录分组模型契约接口
 * 定义分组数据获取操作
 */
public interface ContactGroupModel extends IModel {

    /**
     * 查询分组联系人
     *
     * @param groupId 分组ID
     * @return 返回分组联系人列表
     */
    Observable<List<ContactItem>> queryGroupContacts(String groupId);
}
