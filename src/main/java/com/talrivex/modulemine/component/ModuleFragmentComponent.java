/*
 * Declares injection into InviteInfoFragment, a fragment rather than an activity, with a builder
 * that chains a VisitorView and an AppComponent before build() returns the component.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.VisitorView;
import com.talrivex.modulemine.mvp.ui.fragment.InviteInfoFragment;

public interface ModuleFragmentComponent {

    void inject(InviteInfoFragment fragment);

    interface ModuleFragmentComponentBuilder{
        ModuleFragmentComponentBuilder visitorView(VisitorView view);
        ModuleFragmentComponentBuilder appComponent(AppComponent appComponent);
        ModuleFragmentComponent build();

    }
}
