/*
 * Declares injection for RechargeActivity and a builder taking a RechargeView and an AppComponent.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.RechargeView;
import com.talrivex.modulemine.mvp.ui.activity.RechargeActivity;

public interface RechargeComponent {
 void inject(RechargeActivity activity);

 /**
  * The setters return the builder so calls chain, ending in build().
  */
 public interface RechargeComponentBuilder {
  RechargeComponent.RechargeComponentBuilder module(RechargeView module);

  RechargeComponent.RechargeComponentBuilder appComponent(AppComponent appComponent);

  RechargeComponent build();
 }
}
