/*
 * Declares injection into DiningConsumeRecordAllActivity. Its builder collects a RecordFilterView
 * and an AppComponent through chained setters, and build() returns the component that performs the
 * injection.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.RecordFilterView;
import com.talrivex.modulemine.mvp.ui.activity.DiningConsumeRecordAllActivity;

public interface DiningConsumeRecordAllComponent {

    void inject(DiningConsumeRecordAllActivity activity);

    interface DiningConsumeRecordAllComponentBuilder{ //通过构造者模式,实例化对象
        DiningConsumeRecordAllComponentBuilder recordFilterView(RecordFilterView view);
        DiningConsumeRecordAllComponentBuilder appComponent(AppComponent appComponent);
        DiningConsumeRecordAllComponent build();
    }

}
