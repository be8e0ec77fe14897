/*
 * Empty model contract; implementers carry only what IModel requires.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface ModuleModel extends IModel {
 
}
