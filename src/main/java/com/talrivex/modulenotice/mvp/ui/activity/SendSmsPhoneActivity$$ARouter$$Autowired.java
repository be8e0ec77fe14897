/*
 * Fills SendSmsPhoneActivity's two service fields when ARouter.inject is called on it. Each
 * service is looked up by the route path given in its Autowired annotation and cast to the service
 * interface. It also fetches the router's SerializationService into its own field. The target
 * passed in must be a SendSmsPhoneActivity, or the cast throws.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;

public class SendSmsPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendSmsPhoneActivity substitute = (SendSmsPhoneActivity)target;
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
    substitute.funcModuleInfoService = (FuncModuleInfoService) ARouter.getInstance().build("/workplatform/service/FuncModuleInfoService").navigation();
  }
}
