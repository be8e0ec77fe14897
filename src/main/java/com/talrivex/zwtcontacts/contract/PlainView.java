package com.talrivex.zwtcontacts.contract;

import com.jess.arms.mvp.IView;

/**
 * Declares no methods beyond IView.
 */
public interface PlainView  extends IView {
    /** The server's news check allows news: the news tab is shown. */
    void showNewsTab();

}
