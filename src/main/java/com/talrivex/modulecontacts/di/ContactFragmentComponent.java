/*
 * Declares the DI component that injects ContactFragment; its Builder takes a ContactMainView and
 * the AppComponent, then build() returns the component.
 */
package com.talrivex.modulecontacts.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulecontacts.contract.ContactMainView;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactFragment;

public interface ContactFragmentComponent {
    void inject(ContactFragment fragment);

    public interface Builder {

        Builder contactModule(ContactMainView view);

        Builder appComponent(AppComponent appComponent);

        ContactFragmentComponent build();
    }

}
