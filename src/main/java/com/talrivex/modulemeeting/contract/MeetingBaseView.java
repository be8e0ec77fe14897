/*
 * Marker contract extending the Arms IView, adding no methods.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

public interface MeetingBaseView extends IView {
}
