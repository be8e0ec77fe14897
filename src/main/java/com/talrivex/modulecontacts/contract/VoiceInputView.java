/*
 * View contract that shows the YuYin dialog for a book flag and exposes its FragmentActivity.
 */
package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

/**
 * 语音输入视图接口，定义语音输入相关的视图操作
 */
public interface VoiceInputView extends IView {
    void showYuYinDialog(boolean isBook);

    FragmentActivity getActivity();
}
