/*
 * Marker contract extending the Arms IModel with no methods of its own.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

public interface MeetingBaseModel extends IModel {
}
