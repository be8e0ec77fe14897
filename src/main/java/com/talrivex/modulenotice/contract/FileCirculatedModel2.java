/*
 * Empty model contract; any IModel implementation satisfies it.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

public interface FileCirculatedModel2 extends IModel {

}
