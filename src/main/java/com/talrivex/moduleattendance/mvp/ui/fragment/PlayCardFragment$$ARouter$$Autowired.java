/*
 * Generated ARouter injector for PlayCardFragment. inject casts the target to the fragment and
 * fills its contactsInfoService field from the "/contacts/service/ContactsInfoService" route.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class PlayCardFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target passed to inject is a PlayCardFragment.
    PlayCardFragment substitute = (PlayCardFragment)target;
    substitute.contactsInfoService = (ContactsInfoService) ARouter.getInstance().build("/contacts/service/ContactsInfoService").navigation();
  }
}
