/*
 * Declares how NoticeListActivity is injected: a Builder collects an AppComponent and a
 * GwdbListView, and build() returns the component that injects the activity.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.GwdbListView;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeListActivity;

public interface NoticeListComponent {
	void inject(NoticeListActivity activity);

	interface Builder {
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder module(GwdbListView v);

		NoticeListComponent build();
	}
}
