/*
 * Empty view contract for the circulated-document list; it adds nothing to IView.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface FileCirculatedListView extends IView {

}
