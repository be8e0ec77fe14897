/*
 * Declares the component contract for SetBookShowStatusActivity: its Builder takes an AppComponent
 * and a TabFragmentView, and the built component's inject accepts the activity.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.TabFragmentView;
import com.talrivex.modulecontacts.mvp.ui.activity.SetBookShowStatusActivity;

public interface SetBookShowStatusComponent {
	void inject(SetBookShowStatusActivity activity);


	interface Builder {
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder module(TabFragmentView module);

		SetBookShowStatusComponent build();
	}
}
