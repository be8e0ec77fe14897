/*
 * Declares injection for SwglDetailSubFragment: a builder gathers an AppComponent and a
 * NoticeSelectListView, and build() yields the component whose inject() fills the fragment.
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.NoticeSelectListView;
import com.talrivex.modulenotice.mvp.ui.fragment.SwglDetailSubFragment;

public interface SwglDetailSubComponent {
    void inject(SwglDetailSubFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder swglDetailSubModule(NoticeSelectListView swglDetailSubModule);

        SwglDetailSubComponent build();
    }
}
