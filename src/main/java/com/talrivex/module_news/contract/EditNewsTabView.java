/*
 * View contract for the tab editor; it adds nothing beyond IView.
 */
package com.talrivex.module_news.contract;

import com.jess.arms.mvp.IView;

public interface EditNewsTabView extends IView {
}
