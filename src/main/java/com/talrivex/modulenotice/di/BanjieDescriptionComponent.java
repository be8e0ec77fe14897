/*
 * Declares how BanjieDescriptionActivity gets its dependencies: the builder needs a
 * NoticeAttachView and an AppComponent before build returns the component.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeAttachView;
import com.talrivex.modulenotice.mvp.ui.activity.BanjieDescriptionActivity;

public interface BanjieDescriptionComponent {
	void inject(BanjieDescriptionActivity activity);

	interface Builder {
		Builder viewModule(NoticeAttachView view);
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
		BanjieDescriptionComponent build();
	}
}
