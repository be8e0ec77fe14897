/*
 * Supplies GwdbDetailSubFragment's router dependencies when ARouter.inject is called on it: a
 * SerializationService is looked up, then the fragment's appInfoService is set from the
 * "/app/service/AppInfoService" route.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

public class GwdbDetailSubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a GwdbDetailSubFragment, or this cast throws ClassCastException.
    GwdbDetailSubFragment substitute = (GwdbDetailSubFragment)target;
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
  }
}
