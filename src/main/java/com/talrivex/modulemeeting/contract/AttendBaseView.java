/*
 * Adds no methods, so implementers only need IView's contract.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

public interface AttendBaseView extends IView {
}
