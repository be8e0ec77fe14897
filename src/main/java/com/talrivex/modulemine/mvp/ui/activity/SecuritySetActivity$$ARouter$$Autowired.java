/*
 * On each inject, looks up the serialization service and then fills SecuritySetActivity's
 * gesture-lock service field by navigating to that route path and casting the result. The activity
 * has to call inject before it reads the field.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.gesturelock.service.GesturelockInfoService;

public class SecuritySetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecuritySetActivity substitute = (SecuritySetActivity)target;
    substitute.gesturelockInfoService = (GesturelockInfoService) ARouter.getInstance().build("/gesturelock/service/GesturelockInfoService").navigation();
  }
}
