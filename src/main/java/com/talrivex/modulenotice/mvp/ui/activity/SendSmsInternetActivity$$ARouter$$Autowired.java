/*
 * Generated ARouter injector for SendSmsInternetActivity that fills its two service fields through
 * route lookups. ARouter calls inject with the activity as target. The SerializationService
 * fetched first is stored here but never used by these assignments.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public class SendSmsInternetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendSmsInternetActivity substitute = (SendSmsInternetActivity)target;
    // Each field gets whatever the router returns for that path, cast to the service interface.
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
    substitute.funcModuleInfoService = (FuncModuleInfoService) ARouter.getInstance().build("/workplatform/service/FuncModuleInfoService").navigation();
    
  }
}
