/*
 * Declares the DI component that injects ContactDetailSubFragment; its Builder takes a
 * ContactTabView and the AppComponent, then build() returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactTabView;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactDetailSubFragment;

public interface ContactDetailSubComponent {
    void inject(ContactDetailSubFragment fragment);

    public interface Builder {

        Builder subModule(ContactTabView view);

        Builder appComponent(AppComponent appComponent);

        ContactDetailSubComponent build();
    }

}
