/*
 * Empty model contract that inherits IModel and declares no calls.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

public interface GwdbListModel2 extends IModel {
}
