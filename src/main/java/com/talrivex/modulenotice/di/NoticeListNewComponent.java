/*
 * Declares how NoticeListNewActivity is injected: a Builder collects an AppComponent and a
 * NoticeTabView, and build() returns the component that injects the activity.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeTabView;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeListNewActivity;

public interface NoticeListNewComponent {
	void inject(NoticeListNewActivity activity);

	interface Builder {
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder module(NoticeTabView v);

		NoticeListNewComponent build();
	}
}
