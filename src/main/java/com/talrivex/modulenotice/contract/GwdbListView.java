/*
 * Empty view contract, carrying just what IView already declares.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface GwdbListView extends IView {
}
