/*
 * View contract that redraws without arguments and exposes its FragmentActivity.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface FileCirculatedShowView extends IView {
    void showViewByData();
    FragmentActivity getActivity();
}
