/*
 * One callback that hands the view a JsonList to display.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.safeJson.JsonList;

public interface JsonListView extends IView {
	void showJsonList(JsonList jsonList);
}
