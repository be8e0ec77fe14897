/*
 * Fills SelectBookActivity's router-injected field when inject receives that activity, resolving
 * the service registered at the workplatform FuncModuleInfoService path through ARouter.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public class SelectBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any object other than a
    // SelectBookActivity.
    SelectBookActivity substitute = (SelectBookActivity)target;
    // The router returns the path's provider as Object, so it is cast to FuncModuleInfoService
    // before assignment.
    substitute.funcModuleInfoService = (FuncModuleInfoService) ARouter.getInstance().build("/workplatform/service/FuncModuleInfoService").navigation();
  }
}
