/*
 * Empty view contract; implementers carry only what IView requires.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ModuleView extends IView {

}
