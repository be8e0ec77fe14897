/*
 * When inject is called with a GwdbTongGuoActivity, it fetches a SerializationService into a field
 * and fills the target's contactsInfoService from the "/contacts/service/ContactsInfoService"
 * route; any other target type fails the cast with a ClassCastException.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class GwdbTongGuoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GwdbTongGuoActivity substitute = (GwdbTongGuoActivity)target;
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}
