/*
 * Empty model contract extending IModel, declaring no members of its own.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.contract;

import com.jess.arms.mvp.IModel;

public interface GovEmptyView extends IModel {
}
