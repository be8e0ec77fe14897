package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IView;

/**
 * 通讯录书籍联系人契约接口
 * 定义书籍联系人页面视图操作
 */
public interface BookContactView extends IView {
    
    /**
     * 添加成功
     * 
     * @param msg 添加成功提示信息
     */
    void addSuccess(String msg);
    
    /**
     * 刷新角色列表数据
     * 
     * @param listMap 角色列表数据映射
     */
    void refreshRoleListToView(Map<String, List<Integer>> listMap);
    
    /**
     * 移动适配器前一位置
     */
    void moveAdapterPrePosition();
    
    /**
     * 刷新适配器底部视图
     * 
     * @param count 数据数量
     */
    void refreshAdapterFooterView(int count);

    /**
     * 获取书籍ID
     *
     * @return 书籍ID
     */
    String getBook_id();

    /**
     * Returns the FragmentActivity hosting this view, for calls that need an activity rather than
     * the view interface. It carries no setup of its own.
     */
    FragmentActivity getActivity();

    /**
     * 转发到设置页面
     */
    void forwardToSetting(String path);

    /**
     * 打开文件
     *
     * @param path 文件路径
     * @param fileName 文件名
     */
    void openFileByPath(String path, String fileName);
}
