/*
 * View interface that declares nothing beyond IView.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface MineBaseView extends IView {

}
