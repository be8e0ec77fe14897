/*
 * Marker model contract that adds no data calls beyond IModel.
 */
package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IModel;

public interface ContactStatusModel extends IModel {
}
