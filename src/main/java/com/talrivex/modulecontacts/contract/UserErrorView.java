package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

/**
 * 错误类型视图接口，定义错误类型相关的视图操作
 */
public interface UserErrorView extends IView {

    /**
     * 刷新视图
     * @param item 错误记录项
     */
    void refreshView(UserErrorRecord item);

    /**
     * 隐藏通知按钮
     */
    void hideNoticeButton();
}
