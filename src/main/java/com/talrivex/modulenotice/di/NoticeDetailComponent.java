/*
 * Declares how NoticeDetailActivity is injected: a Builder collects an AppComponent and a
 * NoticeDetailView2, and build() returns the component that injects the activity.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeDetailView2;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeDetailActivity;

public interface NoticeDetailComponent {
	void inject(NoticeDetailActivity activity);

	interface Builder {
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder module(NoticeDetailView2 v);

		NoticeDetailComponent build();
	}
}
