/*
 * Declares how ReceiveSmsNetSubFragment gets its dependencies: the builder needs a
 * NoticeEmptyListView and an AppComponent before build returns the component.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeEmptyListView;
import com.talrivex.modulenotice.mvp.ui.fragment.ReceiveSmsNetSubFragment;

public interface ReceiveSmsNetSubComponent {
	void inject(ReceiveSmsNetSubFragment fragment);

	interface Builder {
		Builder viewModule(NoticeEmptyListView view);
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		ReceiveSmsNetSubComponent build();
	}
}
