/*
 * Declares injection for PersonnelChangesNewsActivity. DaggerPersonnelChangesNewsComponent
 * implements it, and its build() throws unless both appComponent and module were set beforehand.
 */
package com.talrivex.module_news.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.module_news.contract.PersonnelChangesView;
import com.talrivex.module_news.mvp.ui.activity.PersonnelChangesNewsActivity;

public interface PersonnelChangesNewsComponent {
    void inject(PersonnelChangesNewsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(PersonnelChangesView module);

        PersonnelChangesNewsComponent build();
    }
}
