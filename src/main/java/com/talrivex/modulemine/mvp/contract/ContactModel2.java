/*
 * Marker model interface that adds no methods beyond IModel.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface ContactModel2 extends IModel {

}
