/*
 * Declares the dependency-injection component for ZhiBanBiaoTongXunLuSubFragment: a builder
 * collects the AppComponent and the ZhiBanBiaoTongXunLuSubView, build produces the component, and
 * inject fills in the fragment's dependencies.
 */
package com.talrivex.moduleattendance.di.component;

import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoTongXunLuSubView;
import com.talrivex.moduleattendance.mvp.ui.fragment.ZhiBanBiaoTongXunLuSubFragment;

public abstract interface ZhiBanBiaoTongXunLuSubComponent
{
  public abstract void inject(ZhiBanBiaoTongXunLuSubFragment paramZhiBanBiaoTongXunLuSubFragment);
  
  public static abstract interface Builder
  {
    public abstract Builder appComponent(com.jess.arms.di.component.AppComponent paramAppComponent);
    
    public abstract ZhiBanBiaoTongXunLuSubComponent build();
    
    public abstract Builder contract(ZhiBanBiaoTongXunLuSubView paramZhiBanBiaoTongXunLuSubView);
  }
}
