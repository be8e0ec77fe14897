/*
 * View contract that hands out its list of tab Fragments as an ArrayList.
 */
package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import com.jess.arms.mvp.IView;

/**
 * 标签视图接口，定义标签页相关的视图操作
 */
public interface TabFragmentView extends IView {


    ArrayList<Fragment> getmFragments();
}
