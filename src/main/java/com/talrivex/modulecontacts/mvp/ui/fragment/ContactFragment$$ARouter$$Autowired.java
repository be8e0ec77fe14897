/*
 * Injects ContactFragment's two routed service fields when ARouter's inject is called on it. Each
 * service is resolved by its route path and cast to the field's interface type.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;
import me.jessyan.armscomponent.commonservice.gesturelock.service.GesturelockInfoService;

public class ContactFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a ContactFragment makes this cast throw ClassCastException.
    ContactFragment substitute = (ContactFragment)target;
    substitute.gesturelockInfoService = (GesturelockInfoService) ARouter.getInstance().build("/gesturelock/service/GesturelockInfoService").navigation();
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
  }
}
