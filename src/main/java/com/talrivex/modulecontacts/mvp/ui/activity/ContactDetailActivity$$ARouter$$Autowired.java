/*
 * ARouter injector for ContactDetailActivity: inject casts the target to that activity, so any
 * other target type throws ClassCastException, and fills its funcModuleInfoService by navigating
 * to the service at "/workplatform/service/FuncModuleInfoService", after fetching the
 * SerializationService into a field.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public class ContactDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactDetailActivity substitute = (ContactDetailActivity)target;
    substitute.funcModuleInfoService = (FuncModuleInfoService) ARouter.getInstance().build("/workplatform/service/FuncModuleInfoService").navigation();
  }
}
