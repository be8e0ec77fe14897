/*
 * Declares how ReceiveSmsNetActivity gets its dependencies: the builder needs a ContactsTabView
 * and an AppComponent before build returns the component.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.ContactsTabView;
import com.talrivex.modulenotice.mvp.ui.activity.ReceiveSmsNetActivity;

public interface ReceiveSmsNetComponent {
    void inject(ReceiveSmsNetActivity activity);

    interface Builder {
        Builder viewModule(ContactsTabView view);
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        ReceiveSmsNetComponent build();
    }
}
