/*
 * Declares the component contract for SetBookShowStatusChildFragment: a Builder takes an
 * AppComponent and a ContactBlankView and builds a component whose inject accepts the fragment.
 */
package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.ContactBlankView;
import com.talrivex.modulecontacts.mvp.ui.fragment.SetBookShowStatusChildFragment;

public interface SetBookShowStatusChildComponent {
	void inject(SetBookShowStatusChildFragment fragment);


	interface Builder {
		Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

		Builder module(ContactBlankView module);

		SetBookShowStatusChildComponent build();
	}
}
